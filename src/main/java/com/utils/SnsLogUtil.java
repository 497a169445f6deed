package com.utils;

import android.util.Log;

/**
 * SDK log, written only while isDebug is on.
 */
public class SnsLogUtil {
    public static boolean isDebug = false;

    public static void i(String msg) {
        if (isDebug) {
            Log.i("SNSSDK", msg);
        }
    }
}
