// Stand-in for the ad config and analytics SDK: nothing is sent anywhere. It starts at once and
// writes the analytics events it is given to the log.
package com.work.ad;

import android.content.Context;
import android.util.Log;

public class AdConfigUtil {
    private static final String TAG = "AdConfigUtil";

    public static void setContext(Context context) {
    }

    public static void setDebug(boolean debug) {
    }

    public static void setAppidCpId(Context context, String appId, String cpId) {
        Log.i(TAG, "appid " + appId + " cpid " + cpId);
    }

    public static void initAdConfigSdk(Context context, AdSdkInterface adSdkInterface) {
        adSdkInterface.onSuccess();
    }

    public static void pauseTime() {
        Log.i(TAG, "pauseTime");
    }

    public static void resumeTime() {
        Log.i(TAG, "resumeTime");
    }

    public static void upLogAD(String type, String id, String ag1, String ag2) {
        Log.i(TAG, "ad " + type + " " + id + " " + ag1 + " " + ag2);
    }

    public static void uploadCustomizeLog(String key, String content) {
        Log.i(TAG, key + " " + content);
    }
}
