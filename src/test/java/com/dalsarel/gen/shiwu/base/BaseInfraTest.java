/*
 * Drives a real BaseActivity under Robolectric to check its loading and confirmation dialogs, the
 * coin-charging no-network dialog, the rest tip raised by AdEvent posts, and the status bar
 * colours. Each test starts from an activity built in setUp after the UserDataManager singleton is
 * cleared, so coins and flags from one test do not leak into the next, and tearDown runs the
 * lifecycle down to destroy. The click helper presses a button in the latest dialog and then idles
 * the main looper, so any work the click posts has run before the assertions read state.
 * latestMessage reads the message view of whichever dialog was shown last.
 */
package com.dalsarel.gen.shiwu.base;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import com.dalsarel.gen.shiwu.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityStackManager;
import unnamed.AdEvent;
import unnamed.CustomDialog;
import unnamed.PageAccessRequest;
import unnamed.UserDataManager;

/** BaseActivity's own dialogs, the rest tip and the status bar colours. */
@RunWith(RobolectricTestRunner.class)
public class BaseInfraTest {
    private ActivityController<BaseActivity> controller;
    private BaseActivity activity;
    /**
     * Shared log of callbacks in call order, so one string checks both which callbacks ran and
     * their sequence, e.g. "confirm;cancel;".
     */
    private final StringBuilder calls = new StringBuilder();

    @Before
    public void setUp() {
        // Nulling the static instance makes the next getInstance build a new store; it happens
        // before the activity is built so the activity also sees the fresh store.
        UserDataManager.instance = null;
        controller = Robolectric.buildActivity(BaseActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Each call returns a new request whose two callbacks append to the shared calls log.
     */
    private PageAccessRequest request() {
        return new PageAccessRequest() {
            public void onConfirm() { calls.append("confirm;"); }
            public void onCancel() { calls.append("cancel;"); }
        };
    }

    private void click(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        // Runs whatever the click posted to the main looper before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private String latestMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString();
    }

    @Test
    public void loadingDialogIsShownOneAtATime() {
        activity.showLoadingDialog();
        Dialog first = activity.loadingDialog;
        // A second show while one dialog is open must reuse it; dismiss nulls the field, so the
        // show after it builds a new dialog.
        activity.showLoadingDialog();
        assertSame(first, activity.loadingDialog);
        assertTrue(first.isShowing());
        activity.dismissLoadingDialog();
        assertFalse(first.isShowing());
        assertNull(activity.loadingDialog);
        activity.showLoadingDialog();
        assertNotSame(first, activity.loadingDialog);
    }

    @Test
    public void ensureDialogRunsTheCallbackOnlyOnConfirm() {
        activity.showEnsureDialog(activity, "确认吗", () -> calls.append("ok;"));
        assertEquals("确认吗", latestMessage());
        // The negative button only closes the dialog, so calls stays empty until the positive
        // click below runs the callback.
        click(R.id.btn_dialog_negative);
        assertFalse(activity.tipDialog.isShowing());
        activity.showEnsureDialog(activity, "再来", () -> calls.append("ok;"));
        click(R.id.btn_dialog_positive);
        assertEquals("ok;", calls.toString());
        assertFalse(activity.tipDialog.isShowing());
    }

    @Test
    public void noNetworkDialogCostsTwoCoins() {
        // Three coins and a cost of two: the first confirm leaves 1, which is below the cost, so
        // the third dialog below cannot be paid for.
        UserDataManager.getInstance().addPoints(3);
        activity.showNoNetworkDialog(request());
        assertTrue(latestMessage().endsWith("现有金币：3"));
        click(R.id.btn_dialog_positive);
        assertEquals("confirm;", calls.toString());
        assertEquals(1, UserDataManager.getInstance().getPoints());

        activity.showNoNetworkDialog(request());
        click(R.id.btn_dialog_negative);
        assertEquals("confirm;cancel;", calls.toString());
        // A null request is accepted: the negative click just closes the dialog.
        activity.showNoNetworkDialog(null);
        click(R.id.btn_dialog_negative);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With one coin left the positive click neither calls onConfirm nor charges; the activity
        // finishes instead.
        activity.showNoNetworkDialog(request());
        click(R.id.btn_dialog_positive);
        assertEquals("confirm;cancel;", calls.toString());
        assertEquals(1, UserDataManager.getInstance().getPoints());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restTipShowsOnceWhileVisibleAndAdsAllowed() {
        // The tip is blocked while ads are disabled and while the activity is stopped; each case
        // is tried before the one post that does show it.
        BaseActivity.setAdDisabled(activity, true);
        EventBus.getDefault().post(new AdEvent());
        assertNull(ShadowDialog.getLatestDialog());
        BaseActivity.setAdDisabled(activity, false);

        controller.pause().stop();
        EventBus.getDefault().post(new AdEvent());
        assertNull(ShadowDialog.getLatestDialog());
        controller.start().resume();

        EventBus.getDefault().post(new AdEvent());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof CustomDialog && tip.isShowing());
        assertEquals(activity.getString(R.string.rest_tip), latestMessage());
        // Once the tip has been shown and dismissed, another AdEvent opens no new dialog, so the
        // tip appears at most once per activity.
        tip.dismiss();
        EventBus.getDefault().post(new AdEvent());
        assertSame(tip, ShadowDialog.getLatestDialog());
        assertFalse(tip.isShowing());
    }

    @Test
    public void statusBarTakesThePageColours() {
        activity.initPage();
        assertEquals(activity.getResources().getColor(R.color.headBlueLittleGreen), activity.getWindow().getStatusBarColor());
        activity.setStatusBarOrange();
        assertEquals(activity.getResources().getColor(R.color.headOrange), activity.getWindow().getStatusBarColor());
        // initStackedPage also registers the activity with ActivityStackManager.
        activity.initStackedPage();
        assertTrue(ActivityStackManager.getInstance().activities.contains(activity));
    }
}
