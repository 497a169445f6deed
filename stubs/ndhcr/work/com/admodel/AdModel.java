// Stand-in for the ad model SDK: it shows no ads. Each reward video it is asked for
// (ADPlugin.isVideoID) is reported to the game as played to the end; every other request is
// only logged.
package ndhcr.work.com.admodel;

import android.app.Activity;
import android.util.Log;

import com.dorronix.sdk.U3dPlugin;
import com.dorronix.ui.ADPlugin;

public class AdModel {
    private static final String TAG = "AdModel";
    public static boolean adModelInitAdSdk = false;

    public AdModel(Activity activity) {
    }

    public void setAct(Activity activity) {
    }

    public static void doAd(String id, Activity activity) {
        if (ADPlugin.isVideoID(activity, id)) {
            U3dPlugin.SendMessage(id, U3dPlugin.ADTYPE_VIDEO_REWARD, U3dPlugin.ADSTATE_SHOWORPLAY);
            U3dPlugin.SendMessage(id, U3dPlugin.ADTYPE_VIDEO_REWARD, U3dPlugin.ADSTATE_VIDEO_REWARD);
        } else {
            Log.i(TAG, "ad " + id);
        }
    }

    public static void doKaipingAD(String id, Activity activity) {
        Log.i(TAG, "splash ad " + id);
    }

    public static void setFreeAdInfo(String id, String ag1, String ag2) {
    }

    public static void doClearCad() {
        Log.i(TAG, "close interstitial");
    }

    public static void doClearBanner(String id) {
        Log.i(TAG, "close banner");
    }

    public static void setBannerVisible() {
        Log.i(TAG, "show banner");
    }

    public static void loadCad() {
        Log.i(TAG, "preload interstitial");
    }
}
