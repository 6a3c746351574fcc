// Stand-in for the ad SDK's entry point, which is not served here: init only reports success.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        callback.success();
    }
}
