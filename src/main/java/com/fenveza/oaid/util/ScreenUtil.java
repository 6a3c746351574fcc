package com.fenveza.oaid.util;

import com.fenveza.oaid.application.MthApplication;

public class ScreenUtil {
    /**
     * Screen size in pixels, from the application's display metrics.
     */
    public static int getScreenWidth() {
        // This needs MthApplication.onCreate to have run, because before that context is null.
        return MthApplication.context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return MthApplication.context.getResources().getDisplayMetrics().heightPixels;
    }
}
