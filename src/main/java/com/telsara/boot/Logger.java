package com.telsara.boot;

import android.util.Log;

/**
 * Logs the messages that arrive from the game.
 */
public class Logger {
    public static void log(String msg) {
        Log.i("JniBridge", msg);
    }
}
