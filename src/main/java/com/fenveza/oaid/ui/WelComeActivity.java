/*
 * Runs the splash flow: on first launch it waits one second, then shows the agreement popup, and
 * nothing else starts until the user accepts. Accepting sets up the device identifier, the ad SDK
 * and the X5 web core, runs the permission step and stores the agreement flag. Declining closes
 * the activity. Later launches set up the SDKs at once. permissionSQ shows its popup only while no
 * permission flag is stored, and every way through it ends in loadAD. loadAD requests a splash ad
 * whose outcomes all lead to MainActivity.
 */
package com.fenveza.oaid.ui;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.fenveza.oaid.R;
import com.fenveza.oaid.application.MthApplication;
import com.fenveza.oaid.ui.bean.DialogCallBack;
import com.fenveza.oaid.util.PermissionUtil;
import com.fenveza.oaid.util.ScreenUtil;
import com.fenveza.oaid.util.SpUtils;
import com.tencent.smtt.sdk.QbSdk;

public class WelComeActivity extends BaseActivity {
    /**
     * Host for the splash ad view; bound together with parentView by WelComeActivity_ViewBinding.
     */
    @BindView(R.id.ad_layout)
    LinearLayout ad_layout;
    /**
     * Anchor view that both popups are shown against.
     */
    @BindView(R.id.parentview)
    View parentView;
    /**
     * Replaced on each loadAD call.
     */
    TTAdNative mTTAdNative;

    @Override
    public int getContentView() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        // A null flag means the agreement was never accepted, because only sure() stores it.
        if (SpUtils.getStr(SpUtils.XY) == null){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed runnable can fire after the user has left, and a popup needs a
                    // live window to attach to.
                    if (isDestroyed()) return;
                    XYDialog.show(WelComeActivity.this, parentView, new DialogCallBack() {
                        @Override
                        public void sure() {
                            // When the permission flag is unset, permissionSQ only posts a delayed
                            // popup, so the SDK setup below has run before loadAD is reached.
                            permissionSQ();
                            DeviceIdentifier.register(MthApplication.application);
                            initTTAd();
                            initX5();
                            // Stored last and only on accept, so declining shows the agreement
                            // again on the next launch.
                            SpUtils.saveStr(SpUtils.XY,"1");
                        }

                        @Override
                        public void cancel() {
                            finish();
                        }
                    });
                }
            },1000);
        }else {
            DeviceIdentifier.register(MthApplication.application);
            initTTAd();
            initX5();
            // The ad is loaded directly when every permission is granted. Otherwise it goes
            // through permissionSQ, which either loads the ad or shows the permission dialog once.
            if (PermissionUtil.hasPermissions(this, PermissionUtil.sdCardPermissions)) {
                loadAD();
            }else {
                permissionSQ();
            }
        }
    }

    /**
     * Dismisses the agreement popup, so its static fields do not keep this activity alive.
     */
    @Override
    protected void onDestroy() {
        XYDialog.disMiss();
        super.onDestroy();
    }

    private void permissionSQ() {
        // Once this flag exists the permission popup never reappears, whether it was accepted or
        // declined.
        if (SpUtils.getStr(SpUtils.PERMISSION)!=null){ //已经申请过了，直接加载adUI
            loadAD();
        }else {//第一次
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) return;
                    PermissionDialog.show(WelComeActivity.this, parentView,getResources().getString(R.string.permission_info), new DialogCallBack() {
                        @Override
                        public void sure() {
                            loadAD();
                            // The ad load starts before the system permission request, so it does
                            // not wait for the user's choice.
                            SpUtils.saveStr(SpUtils.PERMISSION,"1");
                            // The result arrives in onRequestPermissionsResult under request code
                            // SDCARD_PER.
                            PermissionUtil.setPermission(WelComeActivity.this, PermissionUtil.sdCardPermissions, PermissionUtil.SDCARD_PER);
                        }

                        @Override
                        public void cancel() {
                            // Declining is stored too, so later launches without the permission go
                            // straight to loadAD through this method.
                            SpUtils.saveStr(SpUtils.PERMISSION,"1");
                            loadAD();
                        }
                    });
                }
            },1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only delegates to super, so the grant result changes nothing here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * Every outcome leads to MainActivity plus finish(): an error, a timeout, a skip, or the
     * countdown ending. A path without these would leave the user stuck on the splash screen. An ad
     * that loads after the splash is destroyed is dropped.
     */
    private void loadAD(){
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // Asks for a 1080 by 1920 image and an express view sized to the full screen as ScreenUtil
        // reports it.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")        //广告位id
                .setImageAcceptedSize(1080, 1920)         //设置广告图裁剪尺寸
                .setExpressViewAcceptedSize(ScreenUtil.getScreenWidth(),ScreenUtil.getScreenHeight())
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener(){
            @Override
            public void onError(int i, String s) {
                // Waits one second before leaving, so the splash stays visible briefly even when
                // no ad is shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startIntent(MainActivity.class);
                        finish();
                    }
                },1000);
            }

            @Override
            public void onTimeout() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startIntent(MainActivity.class);
                        finish();
                    }
                },1000);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if (isDestroyed()) return;
                View view = ttSplashAd.getSplashView();
                // Clears any earlier view so that a second load replaces the ad instead of
                // stacking under it.
                ad_layout.removeAllViews();
                ad_layout.addView(view);
                // Clicks and impressions are ignored; only skip and the countdown ending close the
                // splash.
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                    }

                    @Override
                    public void onAdSkip() {
                        startIntent(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onAdTimeOver() {
                        startIntent(MainActivity.class);
                        finish();
                    }
                });
            }
        },3500);
    }
    /**
     * Uses the application context so the SDK holds no reference to this activity. The init
     * callbacks only log, and loadAD is not held back until they report.
     */
    private void initTTAd(){
        TTAdSdk.getAdManager().requestPermissionIfNecessary(MthApplication.context);
        TTAdConfig config = new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(getResources().getString(R.string.app_name))
                .allowShowNotify(false) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .supportMultiProcess(false)//是否支持多进程
                .build();
        TTAdSdk.init(MthApplication.context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.e("TAG","SUCC");
            }

            @Override
            public void fail(int i, String s) {
                Log.e("TAG","fail");
            }
        });
    }
    /**
     * Starts the X5 web core with the application context; both callbacks are empty, so its result
     * is not used.
     */
    private void initX5(){
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean b) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(MthApplication.context, cb);
    }
}
