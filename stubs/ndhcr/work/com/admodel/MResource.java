// Stand-in for the ad model SDK's resource lookup: a resource id of the app by type and name.
package ndhcr.work.com.admodel;

import android.content.Context;

public class MResource {

    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
