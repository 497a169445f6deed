/*
 * Turns screen-relative ratios from the game into absolute pixel geometry for an ad view and its
 * button, and returns both as JSON strings. The screen size comes from FakerActivity's current
 * activity. result[0] holds the view's width, height, x, y, alpha and scene name; result[1] holds
 * the button's geometry and name, plus a fixed alpha and scale flag.
 */
package com.dorronix.sdk;

import com.telsara.boot.FakerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ADPlugin {

    public static String[] generateWKArgs(double width_ratio, double height_ratio, double x_ratio, double y_ratio, double alpha, double btn_width_ratio, double btn_height_ratio, double btn_x_ratio, double btn_y_ratio, String btn_name){
        String[] result = new String[2];
        FakerActivity activity = FakerActivity.getActivity();
        int[] screen = activity.getScreen(activity);
        double realWidth = screen[0]; //当前屏幕宽度
        double realHeight = screen[1]; //当前屏幕高度
        double width = width_ratio * realWidth; //游戏里传过来的width为整个页面的宽度比例
        double height = height_ratio * realHeight; //游戏里传过来的height为整个页面的高度比例
        // x_ratio places the view across the free space, as x = x_ratio*(screen - width). On a
        // 1080-wide screen with width_ratio 0.5 the width is 540, so x_ratio 0.5 gives 270
        // (centered), 0 gives the left edge and 1 gives 540 (right-aligned). y is not adjusted
        // this way and scales the full height.
        double x = x_ratio * realWidth - x_ratio * width; //x
        double y = y_ratio * realHeight; //y

        JSONObject extras = new JSONObject();
        try {
            // Numbers are stored as strings by concatenation, e.g. "540.0". A JSONException is
            // only printed, and every key after the failing one is left out.
            extras.put("width", width + "");
            extras.put("height", height + "");
            extras.put("x", x + "");
            extras.put("y", y + "");
            extras.put("alpha", alpha + "");
            extras.put("scene_name", "VIP礼包");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        double btn_width = btn_width_ratio * realWidth; //游戏里传过来的width为整个页面的宽度比例
        double btn_height = btn_height_ratio * realHeight; //游戏里传过来的height为整个页面的高度比例
        double btn_x = btn_x_ratio * realWidth - btn_x_ratio * btn_width; //x
        double btn_y = btn_y_ratio * realHeight; //y

        JSONObject extrasBtn = new JSONObject();
        try {
            extrasBtn.put("btn_width", btn_width + "");
            extrasBtn.put("btn_height", btn_height + "");
            extrasBtn.put("btn_x", btn_x + "");
            extrasBtn.put("btn_y", btn_y + "");
            extrasBtn.put("btn_alpha", "1.0");
            extrasBtn.put("btn_name", btn_name);
            // btn_isscale goes in as a boolean, not as a string like the other values.
            extrasBtn.put("btn_isscale", true);
            extrasBtn.put("scene_name", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        result[0] = extras.toString();
        result[1] = extrasBtn.toString();

        return result;
    }
}
