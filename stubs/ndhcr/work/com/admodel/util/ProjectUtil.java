// Stand-in for the ad model SDK's day keeping: it counts no ad clicks.
package ndhcr.work.com.admodel.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProjectUtil {

    /**
     * True the first time it is asked on a new day.
     */
    public static boolean isToday(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ad_model", Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        boolean newDay = !today.equals(prefs.getString("day", ""));
        prefs.edit().putString("day", today).apply();
        return newDay;
    }

    public static void ResetAdClickTimes() {
    }
}
