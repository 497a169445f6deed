/*
 * Stores and reads string and int values in the private shared-preferences file "savaData", all
 * through one process-wide instance.
 */
package com.dorronix.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class DataUtil {
    private final Activity activity;
    private SharedPreferences.Editor mEdit;
    private SharedPreferences mTable;
    private static volatile DataUtil instance;

    private DataUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Double-checked locking on the volatile field. Only the first caller's activity is kept; the
     * argument of any later call is ignored.
     */
    public static DataUtil getInstance(Activity activity) {
        if (instance == null) {
            synchronized (DataUtil.class) {
                if (null == instance) {
                    instance = new DataUtil(activity);
                }
            }
        }
        return instance;
    }

    public void saveData(String key, String value) {
        // The preferences are looked up on every call and mEdit or mTable is overwritten, so those
        // fields only hold the last use. commit writes synchronously and blocks until the value is
        // stored.
        mEdit = activity.getSharedPreferences("savaData", Context.MODE_PRIVATE).edit();
        mEdit.putString(key, value);
        mEdit.commit();
    }

    public String getData(String key, String defaultValue) {
        mTable = activity.getSharedPreferences("savaData", Context.MODE_PRIVATE);
        // defaultValue is returned when the key is absent.
        return mTable.getString(key, defaultValue);
    }

    public void saveIntData(String key, int value) {
        mEdit = activity.getSharedPreferences("savaData", Context.MODE_PRIVATE).edit();
        mEdit.putInt(key, value);
        mEdit.commit();
    }

    public int getIntData(String key, int defaultValue) {
        mTable = activity.getSharedPreferences("savaData", Context.MODE_PRIVATE);
        // If the key was saved as a string, SharedPreferences throws ClassCastException here
        // instead of returning the default.
        return mTable.getInt(key, defaultValue);
    }

}
