// Stand-in for the ad SDK's splash ad: a placeholder view, a solid colour with the word 跳过
// (skip). Once the listener is set, a tap skips the ad, or the countdown ends it; never both.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    public static final int COUNTDOWN_MS = 5000;

    private final TextView splashView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        splashView = new TextView(context);
        splashView.setText("跳过");
        splashView.setTextColor(Color.WHITE);
        splashView.setTextSize(24);
        splashView.setGravity(Gravity.CENTER);
        splashView.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    public View getSplashView() {
        return splashView;
    }

    /**
     * Never calls onAdShow or onAdClicked, unlike the SDK, which reports the ad being shown and
     * clicked.
     */
    public void setSplashInteractionListener(final AdInteractionListener listener) {
        final Runnable timeOver = new Runnable() {
            @Override
            public void run() {
                splashView.setOnClickListener(null);
                listener.onAdTimeOver();
            }
        };
        splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeCallbacks(timeOver);
                splashView.setOnClickListener(null);
                listener.onAdSkip();
            }
        });
        handler.postDelayed(timeOver, COUNTDOWN_MS);
    }
}
