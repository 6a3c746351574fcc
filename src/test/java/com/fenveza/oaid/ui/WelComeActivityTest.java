/*
 * Robolectric tests that walk the splash screen through its launch paths: the agreement popup and
 * its links, the permission explanation, and the placeholder splash ad from the stubbed ad SDK,
 * plus a few utilities. Flags saved in SpUtils decide which path a launch takes: XY once the
 * agreement is accepted, PERMISSION once the explanation is answered. Idling the main looper
 * releases the delayed popups and the ad callbacks. Helpers read the latest showing popup and tap
 * its buttons by view id.
 */
package com.fenveza.oaid.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fenveza.oaid.R;
import com.fenveza.oaid.util.PermissionUtil;
import com.fenveza.oaid.util.SpUtils;
import com.fenveza.oaid.util.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelComeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup runs create, start and resume; work the activity posts with a delay runs only when the
     * looper is idled.
     */
    private static WelComeActivity start() {
        return Robolectric.buildActivity(WelComeActivity.class).setup().get();
    }

    /**
     * Runs the main-looper tasks due within the given time and advances the clock, so idle(0) runs
     * only what is due now.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The content of the popup on screen, or null when none is showing. */
    private static View popup() {
        // The latest popup is returned even after it is dismissed, so isShowing decides whether it
        // counts.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing() ? window.getContentView() : null;
    }

    /**
     * These read popup(), which is null when nothing shows, so they throw a NullPointerException
     * if called before a popup appears.
     */
    private static TextView popupMessage() {
        return popup().findViewById(R.id.tv_msg);
    }

    private static void tap(int id) {
        popup().findViewById(id).performClick();
    }

    private static void assertOpened(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /**
     * A forward counts only when MainActivity is started and the splash is also finishing.
     */
    private static void assertMainOpened(Activity activity) {
        assertOpened(MainActivity.class, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    @Test
    public void firstLaunchShowsAgreementWithBothLinks() {
        start();
        assertNull(popup());
        // The agreement popup is not there right after start; it appears once the looper is idled
        // 1000 ms.
        idle(1000);
        TextView msg = popupMessage();
        assertTrue(msg.getText().toString().contains("《服务协议》《隐私政策》"));
        assertEquals(2, ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class).length);
    }

    @Test
    public void acceptSavesAgreementThenExplainsPermissions() {
        start();
        idle(1000);
        // Accepting stores "1" under XY and closes the popup. After another 1000 ms the permission
        // explanation appears.
        tap(R.id.tv_sure);
        assertEquals("1", SpUtils.getStr(SpUtils.XY));
        assertNull(popup());
        idle(1000);
        assertEquals(app.getString(R.string.permission_info), popupMessage().getText().toString());
    }

    @Test
    public void declineFinishesAndAsksAgainNextLaunch() {
        WelComeActivity activity = start();
        idle(1000);
        tap(R.id.tv_cancel);
        assertTrue(activity.isFinishing());
        // Declining stores nothing, so the next launch shows the agreement again.
        assertNull(SpUtils.getStr(SpUtils.XY));
        assertNull(popup());
        XYDialog.disMiss();

        start();
        idle(1000);
        assertTrue(popupMessage().getText().toString().contains("《服务协议》"));
    }

    @Test
    public void linksOpenTheirPagesInHtmlActivity() {
        WelComeActivity activity = start();
        idle(1000);
        TextView msg = popupMessage();
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class);
        // Each title and URL pair must follow the order in which getSpans returns the links.
        String[][] pages = {
                {"服务协议", "http://www.app-site.example/yhxy/"},
                {"隐私政策", "http://www.app-site.example/oaid/ysxy/"}};
        for (int i = 0; i < pages.length; i++) {
            links[i].onClick(msg);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertOpened(HtmlActivity.class, intent);
            // Building HtmlActivity from the started intent checks that both the title and path
            // extras arrive.
            HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
            assertEquals(pages[i][0], page.getTitle().toString());
            assertEquals(pages[i][1], shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void permissionDialogEitherAnswerLoadsAdAndIsNotShownAgain() {
        SpUtils.saveStr(SpUtils.XY, "1");
        for (int button : new int[]{R.id.tv_sure, R.id.tv_cancel}) {
            // PERMISSION is cleared on each pass, so the explanation shows for both buttons.
            SpUtils.saveStr(SpUtils.PERMISSION, null);
            WelComeActivity activity = start();
            idle(1000);
            assertEquals(app.getString(R.string.permission_info), popupMessage().getText().toString());
            tap(button);
            assertEquals("1", SpUtils.getStr(SpUtils.PERMISSION));
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // Only sure asks for the SD card permissions; cancel skips the request but still
            // records the answer.
            if (button == R.id.tv_sure) {
                assertEquals(PermissionUtil.SDCARD_PER, request.requestCode);
                assertArrayEquals(PermissionUtil.sdCardPermissions, request.requestedPermissions);
            } else {
                assertNull(request);
            }
            // idle(0) delivers the ad load that the stub posted, which adds the placeholder view
            // to ad_layout.
            idle(0);
            assertEquals(1, activity.ad_layout.getChildCount());

            // With PERMISSION saved, the next launch shows no popup and goes straight to the ad.
            activity = start();
            idle(1000);
            assertNull(popup());
            assertEquals(1, activity.ad_layout.getChildCount());
        }
    }

    @Test
    public void laterLaunchShowsAdThatSkipsOrCountsDownToMain() {
        SpUtils.saveStr(SpUtils.XY, "1");
        grant(PermissionUtil.sdCardPermissions);
        WelComeActivity activity = start();
        idle(1000);
        assertNull(popup());
        activity.ad_layout.getChildAt(0).performClick();
        assertMainOpened(activity);

        activity = start();
        // Without a tap, the stub's countdown ends the ad after COUNTDOWN_MS, which also leads to
        // main.
        idle(TTSplashAd.COUNTDOWN_MS);
        assertMainOpened(activity);
    }

    @Test
    public void noNetworkOpensMainOneSecondAfterTheError() {
        SpUtils.saveStr(SpUtils.XY, "1");
        grant(PermissionUtil.sdCardPermissions);
        // With no active network, the stub's ad load reports an error instead of an ad.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WelComeActivity activity = start();
        // Nothing starts at once: the error comes on the looper, and main opens 1000 ms later.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(1000);
        assertEquals(0, activity.ad_layout.getChildCount());
        assertMainOpened(activity);
    }

    @Test
    public void leavingBeforeTheAgreementPermissionDialogOrAdComeDoesNotCrash() {
        // Step 0 leaves before the agreement popup, step 1 (XY saved) before the permission popup,
        // and step 2 (permissions granted) before the ad. After idling, none of them may crash or
        // show a popup.
        for (int step = 0; step < 3; step++) {
            if (step == 1) SpUtils.saveStr(SpUtils.XY, "1");
            if (step == 2) grant(PermissionUtil.sdCardPermissions);
            Robolectric.buildActivity(WelComeActivity.class).create().destroy();
            idle(1000);
            assertNull(popup());
        }
    }

    @Test
    public void hasPermissionsIsTrueOnlyWhenAllAreGranted() {
        String[] all = PermissionUtil.sdCardPermissions;
        // One permission missing is enough to make hasPermissions false.
        grant(Arrays.copyOf(all, all.length - 1));
        assertFalse(PermissionUtil.hasPermissions(app, all));
        grant(all);
        assertTrue(PermissionUtil.hasPermissions(app, all));
    }

    @Test
    public void toastShowsTextAndStringResource() {
        ToastUtil.showT("text");
        assertEquals("text", ShadowToast.getTextOfLatestToast());
        ToastUtil.showT(R.string.app_name);
        assertEquals(app.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
    }

    @Test(expected = IllegalStateException.class)
    public void unbindingTwiceThrows() {
        // The generated binding throws IllegalStateException when it is unbound a second time.
        WelComeActivity_ViewBinding binding = new WelComeActivity_ViewBinding(start());
        binding.unbind();
        binding.unbind();
    }
}
