package com.dorronix.ui;

import android.content.Context;
import android.text.TextUtils;

import com.telsara.boot.FakerActivity;
import com.dorronix.sdk.AssetsUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ADPlugin {

    /**
     * Builds two JSON strings for the overlay: [0] holds panel geometry, [1] button geometry.
     * x1/y1 and x3/y3 are size fractions of the screen; x2/y2 and x4/y4 are position fractions.
     * Numbers are stored as text such as "540.0".
     */
    public static String[] generateWKArgs(double x1, double y1, double x2, double y2, double alpha, double x3, double y3, double x4, double y4, String btnName) {
        String[] strings = new String[2];
        int[] screen = FakerActivity.getActivity().getScreen(FakerActivity.getActivity());
        int sWidth = screen[0];
        int sHeight = screen[1];
        double width = sWidth * x1;
        double height = sHeight * y1;
        // x2 is a fraction of the free width, so 0 aligns left and 1 aligns right. Width 1080 with
        // x1 0.5 gives 540, and x2 0.5 then gives posX 270, centred. Y is not adjusted this way.
        double posX = (sWidth * x2) - (width * x2);
        double posY = sHeight * y2;

        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("width", width + "");
            jsonObject1.put("height", height + "");
            jsonObject1.put("x", posX + "");
            jsonObject1.put("y", posY + "");
            jsonObject1.put("alpha", alpha + "");
            jsonObject1.put("scene_name", "VIP礼包");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        double btn_width = sWidth * x3;
        double btn_height = sHeight * y3;
        double btn_posX = (sWidth * x4) - (btn_width * x4);
        double btn_posY = sHeight * y4;

        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("btn_width", btn_width + "");
            jsonObject2.put("btn_height", btn_height + "");
            jsonObject2.put("btn_x", btn_posX + "");
            jsonObject2.put("btn_y", btn_posY + "");
            jsonObject2.put("btn_alpha", 1.0 + "");
            jsonObject2.put("btn_name", btnName);
            jsonObject2.put("btn_isscale", true);
            jsonObject2.put("scene_name", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        strings[0] = jsonObject1.toString();
        strings[1] = jsonObject2.toString();
        return strings;
    }

    /**
     * True only if some "Video_" key in the adData asset has a value whose text equals id. An
     * empty asset or unparsable JSON gives false.
     */
    public static boolean isVideoID(Context context, String id){
        String json = AssetsUtils.getJson(context, "adData");
        if(TextUtils.isEmpty(json)){
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()){
                String key = keys.next();
                if(key.startsWith("Video_")){
                    // Values are compared as text, so 123 matches id "123".
                    String string = String.valueOf(jsonObject.get(key));
                    if(string.equals(id)){
                        return true;
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
