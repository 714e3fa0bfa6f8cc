package com.dalsarel.gen.shiwu.base;

import android.app.Application;
import android.content.Context;

import unnamed.UserDataManager;

/**
 * The application: keeps the one application context that the helpers use, and counts launches.
 */
public class AppContext extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        UserDataManager.getInstance().addLaunchCount();
    }
}
