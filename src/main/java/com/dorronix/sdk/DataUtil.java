package com.dorronix.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide wrapper around the private preferences file "savaData"; every getter and setter
 * reads or writes that same file.
 */
public class DataUtil {
    private final Activity activity;
    private SharedPreferences.Editor mEdit;
    private SharedPreferences mTable;
    private static volatile DataUtil instance;

    private DataUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the Activity from the first call is kept; later arguments are ignored. The volatile
     * field plus the second null check inside the lock keep concurrent first calls from creating
     * two instances.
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

    public void saveData(String saveMsg, String msg) {
        mEdit = activity.getSharedPreferences("savaData", Context.MODE_PRIVATE).edit();
        mEdit.putString(saveMsg, msg);
        // commit() writes synchronously and blocks the calling thread until the file is written.
        mEdit.commit();
    }

    public String getData(String msg, String noData) {
        mTable = activity.getSharedPreferences("savaData", Context.MODE_PRIVATE);
        // noData is returned when the key is absent.
        return mTable.getString(msg, noData);
    }

    public void saveIntData(String saveMsg, int msg) {
        mEdit = activity.getSharedPreferences("savaData", Context.MODE_PRIVATE).edit();
        mEdit.putInt(saveMsg, msg);
        mEdit.commit();
    }

    public int getIntData(String msg, int noData) {
        mTable = activity.getSharedPreferences("savaData", Context.MODE_PRIVATE);
        return mTable.getInt(msg, noData);
    }

}
