/*
 * Shows a flickering full-screen image over an activity's window and removes it again. One shared
 * instance keeps the activity's decor view and a lazily inflated layout. showAnimation attaches
 * that layout and picks its image, hideAnimation detaches it, and the same layout is reused across
 * calls.
 */
package com.dorronix.ui;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mi.R;

import java.lang.ref.WeakReference;

public class AnimationManager {
    private WeakReference<Activity> mActivity;
    private static AnimationManager mInstance = null;
    private FrameLayout mDecorView;
    private LinearLayout mGoAnimation;
    public boolean mShowAnimation = false;

    private AnimationManager(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mDecorView = (FrameLayout) activity.getWindow().getDecorView();
        Log.e("tianhou","screenWidth1 "+mDecorView.getWidth()+" screenHeight1 "+mDecorView.getHeight());

    }

    /**
     * The activity is used only on the first call. Later calls return the instance bound to that
     * first activity, whatever activity is passed.
     */
    public static synchronized AnimationManager getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new AnimationManager(activity);
        }
        return mInstance;
    }

    public void showAnimation(int type) {
        Log.e("XYZ", "showAnimation");
        if (mDecorView == null) {
            return;
        }
        if (mGoAnimation == null) {
            createAnimation();
        }
        // A view can have only one parent, so a layout still attached from an earlier show is
        // detached before it is added again.
        if (mGoAnimation.getParent() != null) {
            ViewGroup parentGroup = (ViewGroup) mGoAnimation.getParent();
            parentGroup.removeView(mGoAnimation);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDecorView.addView(mGoAnimation, params);
        ImageView imageView = mGoAnimation.findViewById(R.id.background);
        // Types 1 and 2 choose the image. Any other type keeps whatever image the view already
        // had.
        if (type == 1) {
            imageView.setImageResource(com.galdavik.mi.R.drawable.nodie_ani);
        } else if (type == 2) {
            imageView.setImageResource(com.galdavik.mi.R.drawable.crazy_ani);
        }
        setFlickerAnimation(imageView);


    }

    public void hideAnimation() {
        Log.e("XYZ", "hideAnimation");
        // Recovers the decor view from the weak activity reference. A manager whose layout was
        // never inflated has nothing to remove.
        if (mDecorView == null) {
            mDecorView = (FrameLayout) mActivity.get().getWindow().getDecorView();
        }
        if (mDecorView == null) {
            return;
        }
        if (mGoAnimation == null) {
            return;
        }
        mDecorView.removeView(mGoAnimation);
    }

    private void createAnimation() {
        // The layout is inflated with no parent, so its full-screen layout params come from
        // showAnimation when it adds the view.
        mGoAnimation = (LinearLayout) LayoutInflater.from(mActivity.get()).inflate(com.galdavik.mi.R.layout.layout_animation, null);
    }

    private void setFlickerAnimation(ImageView iv) {
        // Alpha runs from 1 to 0 in 500 ms and back again, repeating forever, so one full blink
        // takes a second.
        final Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        iv.setAnimation(animation);
    }
}
