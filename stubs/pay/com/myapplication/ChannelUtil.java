// Stand-in for the channel's pay and exit SDK: it has no pay screens, and its exit leaves the game
// at once, without the channel's own exit dialog.
package pay.com.myapplication;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class ChannelUtil {
    private static ChannelUtil instance;

    public static void Init() {
        if (instance == null) {
            instance = new ChannelUtil();
        }
    }

    public static ChannelUtil getInstance() {
        return instance;
    }

    public void initSdk(Context context, String appId, String appKey) {
        Log.i("ChannelUtil", "init " + appId);
    }

    public void doExit(Activity activity) {
        activity.finish();
    }
}
