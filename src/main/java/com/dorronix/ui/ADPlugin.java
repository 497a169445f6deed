/*
 * Turns screen-fraction ratios into pixel values for an overlay panel and its button, and returns
 * them as two JSON strings. It also checks whether an id matches any "Video_" entry in the adData
 * asset. The two static methods share no state. Each reads from an outside source: the screen size
 * comes from FakerActivity and the asset text from AssetsUtils.
 */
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
     * The ratios are fractions of the screen. Numbers are stored as text such as "540.0".
     */
    public static String[] generateWKArgs(double widthRatio, double heightRatio, double xRatio, double yRatio, double alpha, double btnWidthRatio, double btnHeightRatio, double btnXRatio, double btnYRatio, String btnName) {
        String[] strings = new String[2];
        int[] screen = FakerActivity.getActivity().getScreen(FakerActivity.getActivity());
        int sWidth = screen[0];
        int sHeight = screen[1];
        double width = sWidth * widthRatio;
        double height = sHeight * heightRatio;
        // xRatio is a fraction of the free width, so 0 aligns left and 1 aligns right. Width 1080
        // with widthRatio 0.5 gives 540, and xRatio 0.5 then gives posX 270, centred. Y is not
        // adjusted this way.
        double posX = (sWidth * xRatio) - (width * xRatio);
        // posY uses the raw fraction as the top edge: height 1920 with yRatio 0.25 puts the
        // panel's top at 480.
        double posY = sHeight * yRatio;

        JSONObject panel = new JSONObject();
        // A JSONException is only logged, and the object is still serialised below with whatever
        // keys were put before the failure.
        try {
            panel.put("width", width + "");
            panel.put("height", height + "");
            panel.put("x", posX + "");
            panel.put("y", posY + "");
            panel.put("alpha", alpha + "");
            panel.put("scene_name", "VIP礼包");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        double btn_width = sWidth * btnWidthRatio;
        double btn_height = sHeight * btnHeightRatio;
        // This follows the same free-width rule as the panel: width 1080, btnWidthRatio 0.2 and
        // btnXRatio 1 give btn_width 216 and btn_posX 864, flush right.
        double btn_posX = (sWidth * btnXRatio) - (btn_width * btnXRatio);
        double btn_posY = sHeight * btnYRatio;

        JSONObject button = new JSONObject();
        try {
            button.put("btn_width", btn_width + "");
            button.put("btn_height", btn_height + "");
            button.put("btn_x", btn_posX + "");
            button.put("btn_y", btn_posY + "");
            // Button alpha is fixed at opaque. btn_isscale goes in as a JSON boolean, unlike the
            // other numbers, which are stored as text.
            button.put("btn_alpha", 1.0 + "");
            button.put("btn_name", btnName);
            button.put("btn_isscale", true);
            button.put("scene_name", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        strings[0] = panel.toString();
        strings[1] = button.toString();
        return strings;
    }

    /**
     * Returns true only when a key starting with "Video_" has a value whose string form equals id
     * exactly. A null id, an empty or missing asset, or unparsable JSON all give false.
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
                    // String.valueOf lets numeric values match too: a value 1001 becomes "1001"
                    // and equals the id "1001".
                    String value = String.valueOf(jsonObject.get(key));
                    if(value.equals(id)){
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
