/*
 * Places a drawable-backed button directly on an activity's decor view at screen-fraction
 * coordinates, with a small marker image beside it. The public createBtn unpacks its size array
 * and delegates to the private overload, which reuses the same Button and ImageView on later
 * calls. showButton then toggles both views on the UI thread. setText and setTextColor act on the
 * button created earlier.
 */
package com.dorronix.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galdavik.mi.R;
import com.telsara.boot.FakerActivity;

import ndhcr.work.com.admodel.MResource;

public class ButtonUtils {
    Button btn = null;
    ImageView imageView;

    /**
     * This field is static, so each new ButtonUtils replaces the activity used by every instance.
     */
    static Activity activity;

    public ButtonUtils(Activity act) {
        imageView = null;
        activity = act;
    }

    /**
     * sizeinfo holds width and height in pixels, truncated to int, then x and y as fractions of
     * the screen. The method returns null while no activity has been given.
     */
    public Button createBtn(String name, double[] sizeinfo, boolean visible, final ButtonClick click) {
        if (activity == null) {
            return null;
        } else {
            return createBtn(name, (int) sizeinfo[0], (int) sizeinfo[1], sizeinfo[2], sizeinfo[3], visible, click);
        }
    }

    public Button getButton() {
        return btn;
    }

    private Button createBtn(String name,
                             int width, int height, double xpos,
                             double ypos, boolean visible,
                             final ButtonClick click) {
        int[] screen = FakerActivity.getActivity().getScreen(activity);
        int screenWidth = screen[0];
        int screenHeight = screen[1];

        FrameLayout frameLayout = (FrameLayout) activity.getWindow().getDecorView();

        if (btn == null) {
            btn = new Button(activity);
        }
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
        btn.setBackgroundResource(MResource.getIdByName(activity, "drawable", name));

        // If either screen dimension is -1, the code falls back to fixed margins of 500 from the
        // frame top and 20 from the left.
        if ((screenWidth != -1) && (screenHeight != -1)) {
            linearParams.topMargin = (int) (frameLayout.getTop() + screenHeight * ypos);
            linearParams.leftMargin = (int) (frameLayout.getLeft() + screenWidth * xpos);
        } else {
            linearParams.topMargin = frameLayout.getTop() + 500;
            linearParams.leftMargin = 20;
        }
        if (imageView == null) {
            imageView = new ImageView(activity);
        }
        imageView.setImageResource(R.drawable.vad);

        // The marker is 51 by 40 pixels and sits near the button's vertical middle. A button top
        // of 300 and height of 100 put it at 344, two pixels in from the button's left edge.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(51, 40);
        params.topMargin = linearParams.topMargin + height / 2 - 6;
        params.leftMargin = linearParams.leftMargin + 2;

        // A second call moves the views, so they first leave the frame that holds them.
        if (btn.getParent() != null) {
            ((ViewGroup) btn.getParent()).removeView(btn);
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        frameLayout.addView(imageView, params);
        frameLayout.addView(btn, linearParams);
        // The marker starts hidden, and only showButton with adFlag true reveals it.
        imageView.setVisibility(View.GONE);
        btn.setVisibility(visible? View.VISIBLE : View.GONE);
        // Each call replaces the click listener, so only the latest ButtonClick receives taps.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.onClick();
            }
        });
        Log.e("test11111", "createBtn " + name + " " + btn);
        imageView.setZ(100);
        return btn;
    }

    public void showButton(boolean flag, boolean adFlag) {
        Log.e("test11111", "showButton " + btn + " flag " + flag);
        // Before createBtn has run there are no views, so the call does nothing. Otherwise the
        // change is posted to the UI thread, which lets other threads call this method.
        if (btn == null || imageView == null) { return; }
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            btn.setVisibility(flag ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(adFlag ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            Log.e("test11111", e.toString());
                        }
                    }
                });


    }

    public void setText(String str){
        btn.setText(str);
    }

    public void setTextColor(int color){
        btn.setTextColor(color);
    }
}
