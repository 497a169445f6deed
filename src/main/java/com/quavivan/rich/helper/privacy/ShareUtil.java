/*
 * Process-wide wrapper over the private preferences file "p_v_s", created on the first getInstance
 * call and reused after that. Getters fall back to false, 0 and an empty string for absent keys.
 */
package com.quavivan.rich.helper.privacy;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareUtil {

    private Context mContext;
    private static ShareUtil mInstance = null;
    private SharedPreferences mShared;

    private ShareUtil(Context context) {
        // Holding the application context keeps the singleton from retaining whichever activity
        // first asked for it.
        this.mContext = context.getApplicationContext();
        initShared();
    }

    public static synchronized ShareUtil getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ShareUtil(context);
        }
        return mInstance;
    }

    private void initShared() {
        mShared = mContext.getSharedPreferences("p_v_s", Context.MODE_PRIVATE);
    }

    public void setBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after the call sees the new value.
        mShared.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return mShared.getBoolean(key, false);
    }

    public void setInt(String key, int value) {
        mShared.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return mShared.getInt(key, 0);
    }

    public void setString(String key, String value) {
        mShared.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return mShared.getString(key, "");
    }

}
