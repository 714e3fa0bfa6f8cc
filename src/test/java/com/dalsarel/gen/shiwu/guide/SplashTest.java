/*
 * Checks the launch splash in GuideActivity and the exit splash in ExitSplashActivity by building
 * each under Robolectric and advancing the main looper by fixed amounts of virtual time. On launch
 * the screen requests whichever of the phone, storage and location permissions are lacking, shows
 * a splash view in splashContainer, and ends by starting MainActivity and finishing. When the
 * first splash listener reports an error or a timeout, a fallback splash runs with a skip label
 * whose count drops each second. The exit screen keeps its exit button disabled until its splash
 * ends and answers the exit click with result code 3002. Each test begins with a cleared
 * UserDataManager, so stored splash choices do not carry over.
 */
package com.dalsarel.gen.shiwu.guide;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalsarel.gen.shiwu.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import unnamed.CsjSplashListener;
import unnamed.TtSplashAdListener;
import unnamed.UserDataManager;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStore() {
        UserDataManager.instance = null;
    }

    private void grantAll() {
        shadowOf(app).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION);
    }

    /**
     * idleFor moves Robolectric's virtual clock forward and runs every task due by then, so
     * multi-second delays are checked without real waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Reading the next started activity also removes it from the shadow's queue.
     */
    private static void assertNextIsMain(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Writes the channel into the app's manifest metadata before the activity is built, so the
     * launch screen picks it up at start.
     */
    private void setChannel(String channel) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
    }

    @Test
    public void start_allGranted_csjSplashShowsAndEndsInMain() {
        grantAll();
        GuideActivity activity = start(GuideActivity.class);
        // idle(0) runs only tasks already due: the splash view is attached at once, while
        // MainActivity is started only after the 3500 ms below.
        idle(0);
        assertEquals(1, activity.splashContainer.getChildCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(3500);
        assertNextIsMain(activity);
    }

    @Test
    public void start_asksForLackingPermissions_refusalOpensSettingsAndFinishes() {
        // With one permission already granted, only the two lacking ones are requested, in the
        // order shown.
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        GuideActivity activity = start(GuideActivity.class);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION), Arrays.asList(asked));

        // One denial out of two is enough: the screen shows a toast, opens this app's settings
        // page by its package URI and finishes.
        activity.onRequestPermissionsResult(1024, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNotNull(ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + app.getPackageName(), next.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void start_delayedChannels_runDelayTaskAfterThreeSeconds() {
        grantAll();
        setChannel("huawei"); // ads of this channel are hidden until the remote config says otherwise
        GuideActivity huawei = start(GuideActivity.class);
        // Nothing is started at 2900 ms; by 3100 ms the three-second delay task has run and opened
        // MainActivity.
        idle(2900);
        assertNull(shadowOf(huawei).getNextStartedActivity());
        idle(200);
        assertNextIsMain(huawei);

        setChannel("sumsung"); // ads shown: the CSJ splash loads after the delay
        GuideActivity sumsung = start(GuideActivity.class);
        idle(2900);
        // The container is still empty before the three-second delay and holds the splash view
        // after it.
        assertEquals(0, sumsung.splashContainer.getChildCount());
        idle(200);
        assertEquals(1, sumsung.splashContainer.getChildCount());
    }

    /** Without the permissions the screen only asks (that request is dropped) and shows no splash. */
    private static GuideActivity waitingGuide() {
        GuideActivity activity = start(GuideActivity.class);
        // Draining the queue here means the later assertNextIsMain sees only MainActivity.
        shadowOf(activity).getNextStartedActivity();
        return activity;
    }

    @Test
    public void csjFailure_fallsBackToGdtSplashWithCountdown() {
        GuideActivity activity = waitingGuide();
        // After the error the fallback shows the skip label counting from 3: it reads 2 at 1500
        // ms, and by 3500 ms the count has ended and MainActivity is opened.
        new CsjSplashListener(activity).onError(40001, "no fill");
        idle(0);
        assertEquals(View.VISIBLE, activity.skipView.getVisibility());
        assertEquals("点击跳过 3", activity.skipView.getText().toString());
        idle(1500);
        assertEquals("点击跳过 2", activity.skipView.getText().toString());
        idle(2000);
        assertNextIsMain(activity);
    }

    @Test
    public void csjTimeout_withOppoSplashChosen_showsOppoSplashThenMain() {
        // With splashGdt set to false a timeout picks the other fallback, which keeps the screen
        // for about 3 seconds before MainActivity.
        UserDataManager.getInstance().setSplashGdt(false);
        GuideActivity activity = waitingGuide();
        new CsjSplashListener(activity).onTimeout();
        idle(2900);
        assertNotNull(activity.oppoSplashAd);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(200);
        assertNextIsMain(activity);
    }

    @Test
    public void exit_splashEndsThenExitReturns3002() {
        ExitSplashActivity activity = start(ExitSplashActivity.class);
        idle(0);
        assertEquals(1, activity.splashContainer.getChildCount());
        // The exit button stays disabled while the splash plays and is enabled once it has ended,
        // by 3500 ms.
        assertFalse(activity.exitButton.isEnabled());
        idle(3500);
        assertTrue(activity.exitButton.isEnabled());
        activity.exitButton.performClick();
        assertEquals(3002, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exit_ttFailure_gdtSkipTextCountsDownAndEnablesExit() {
        ExitSplashActivity activity = start(ExitSplashActivity.class);
        // On timeout the fallback label counts from 3 and reads 1 at 2500 ms; the exit button
        // stays disabled until the count ends by 3500 ms.
        new TtSplashAdListener(activity).onTimeout();
        idle(0);
        assertEquals("点击跳过 3", activity.skipView.getText().toString());
        idle(2500);
        assertEquals("点击跳过 1", activity.skipView.getText().toString());
        assertFalse(activity.exitButton.isEnabled());
        idle(1000);
        assertTrue(activity.exitButton.isEnabled());
    }

    @Test
    public void exit_backIsSwallowedAndCancelGivesNoResult() {
        ExitSplashActivity activity = start(ExitSplashActivity.class);
        // Both halves of the key press are sent, so a full back press is dispatched, yet the
        // activity must not finish.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        ((ViewGroup) activity.exitButton.getParent()).getChildAt(1).performClick();
        // The click above, on the second child of the exit button's parent, acts as cancel: the
        // activity finishes without setting a result, so the code stays RESULT_CANCELED.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
