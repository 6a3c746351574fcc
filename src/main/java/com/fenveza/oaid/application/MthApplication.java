package com.fenveza.oaid.application;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for the utilities. It starts no SDK: WelComeActivity does that once the
 * agreement is accepted.
 */
public class MthApplication extends Application {
    /**
     * Both fields stay null until onCreate runs, and ScreenUtil reads context from here.
     */
    public static Context context;
    public static MthApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        context = getApplicationContext();
    }
}
