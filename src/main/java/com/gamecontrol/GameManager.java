package com.gamecontrol;

import com.common.UnityApi;
import com.dorronix.sdk.AssetsUtils;
import com.telsara.boot.FakerActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the ad that assets/adData names for a point of the game, on the game activity.
 */
public class GameManager {

    /**
     * Reward videos "Video_<point>": 1 add coins, 2 remove ads, 3 plant.
     */
    public static void post_show_video(int point) {
        showAd("Video_" + point);
    }

    /**
     * Interstitials "Inter_<point>" of the windows: 1 menu, 2 settings, 3 banner, 4 map, 5 hints,
     * 6 plant.
     */
    public static void post_show_inter(int point) {
        showAd("Inter_" + point);
    }

    private static void showAd(String key) {
        FakerActivity activity = FakerActivity.getActivity();
        try {
            String id = new JSONObject(AssetsUtils.getJson(activity, "adData")).optString(key);
            if (!id.isEmpty()) {
                UnityApi.showAd(activity, id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
