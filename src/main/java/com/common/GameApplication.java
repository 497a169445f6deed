/*
 * At process start, passes the application to UnityApi's two init calls, in that order.
 */
package com.common;

import android.app.Application;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UnityApi.initAppliction(this);
        UnityApi.initChannelSDK(this);
    }
}
