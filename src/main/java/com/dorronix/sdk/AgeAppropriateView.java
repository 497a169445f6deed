package com.dorronix.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galdavik.mi.R;

/**
 * The age-rating icon laid over the top left of an activity. The rating and the ids come from
 * the app's manifest meta-data.
 */
public class AgeAppropriateView {
    private static AgeAppropriateView instance;
    private ImageView ageView;
    private String age = "12";

    public static synchronized AgeAppropriateView getInstance() {
        if (instance == null) {
            instance = new AgeAppropriateView();
        }
        return instance;
    }

    /**
     * Reads the app's age rating (meta-data "age"); 12 when it has none.
     */
    public void setAge(Activity activity) {
        String rating = getMetaData(activity, "age");
        if (!rating.isEmpty()) {
            age = rating;
        }
    }

    /**
     * Shows the icon on the activity, taking it off the screen it was on before.
     */
    public void insertAgeView(Activity activity) {
        hideAgeView();
        ageView = new ImageView(activity);
        ageView.setImageResource(R.drawable.age_icon);
        ageView.setContentDescription(age + "+");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        ((FrameLayout) activity.getWindow().getDecorView()).addView(ageView, params);
    }

    public void hideAgeView() {
        if (ageView != null && ageView.getParent() != null) {
            ((ViewGroup) ageView.getParent()).removeView(ageView);
        }
        ageView = null;
    }

    public static String getCompanyId(Context context) {
        return getMetaData(context, "companyId");
    }

    public static String getAppKey(Context context) {
        return getMetaData(context, "appKey");
    }

    /**
     * The meta-data value as text, "" when absent.
     */
    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
