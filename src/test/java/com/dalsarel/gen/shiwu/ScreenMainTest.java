/*
 * Robolectric tests of MainActivity driven through its views, dialogs and started intents, using
 * ScreenTestBase's launch, click and next helpers. UserDataManager is fresh for each test, and
 * mainController stores privacy as agreed first so the privacy dialog does not cover the screen.
 * Tests tap with performClick or with real touch events, idle the main looper, then check texts,
 * toasts, the latest dialog, the next started intent, and the store's flags and coin count.
 */
package com.dalsarel.gen.shiwu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalsarel.gen.shiwu.main.activity.MainActivity;
import com.dalsarel.gen.shiwu.main.activity.PrivacyProtocolActivity;
import com.dalsarel.gen.shiwu.ponits.PonitsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.UserDataManager;

/** The main screen: coins, privacy, promotion, share and back. */
@RunWith(RobolectricTestRunner.class)
public class ScreenMainTest extends ScreenTestBase {

    private static UserDataManager data() {
        return UserDataManager.getInstance();
    }

    /**
     * Privacy must be stored as agreed before launch; otherwise the screen opens the privacy
     * dialog and asks for the privacy screen, as the privacy tests show.
     */
    private ActivityController<MainActivity> mainController() {
        data().setPrivacyProtectEnsured(true);
        return launch(MainActivity.class, null);
    }

    private MainActivity main() {
        return mainController().get();
    }

    /**
     * Registers a package with the shadow package manager, so the screen's installed check finds
     * it.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Calls onKeyDown directly with a back key-down, which reaches the screen's back handling
     * without dispatching through the window.
     */
    private static void back(MainActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * 7 coins make the line read 7. After the tap, 5 more coins are added before the coins screen
     * starts, and that screen shows 12, so it reads the store when it opens rather than a count
     * carried in the intent.
     */
    @Test
    public void coinsLineOpensTheCoinsScreen() {
        data().addPoints(7);
        MainActivity activity = main();
        assertEquals("拥有金币数:7 点击查看", text(activity, R.id.tv_jinbi));
        // With privacy already agreed, the launch shows no dialog and starts nothing.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(next(activity));

        click(activity, R.id.tv_jinbi);
        Intent intent = next(activity);
        assertEquals(PonitsDetailActivity.class.getName(), intent.getComponent().getClassName());
        data().addPoints(5);
        assertEquals("12", text(start(PonitsDetailActivity.class, intent), R.id.tv_points));
    }

    @Test
    public void privacyScreenUntilAgreedAndRefusalClosesMain() {
        // Started without mainController, so privacy is not agreed and both the privacy dialog and
        // a request for the privacy screen appear.
        MainActivity activity = start(MainActivity.class, null);
        assertEquals("隐私政策", dialogText(R.id.tv_dialog_title));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PrivacyProtocolActivity.class.getName(), request.intent.getComponent().getClassName());
        PrivacyProtocolActivity privacy = start(PrivacyProtocolActivity.class, request.intent);
        click(privacy, R.id.btn_refuse);
        // The privacy screen sets 3001 when refused; fed back to the main screen as its result, it
        // makes the main screen finish.
        assertEquals(3001, shadowOf(privacy).getResultCode());
        assertFalse(data().isPrivacyProtectEnsured());
        shadowOf(activity).receiveResult(request.intent, 3001, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeingOnTheScreenStopsIt() {
        // launch keeps the controller so the screen can be paused and resumed after the privacy
        // screen agrees; with privacy stored, resuming starts nothing more and keeps the main
        // screen open.
        ActivityController<MainActivity> controller = launch(MainActivity.class, null);
        PrivacyProtocolActivity privacy = start(PrivacyProtocolActivity.class, next(controller.get()));
        click(privacy, R.id.btn_agree);
        assertTrue(privacy.isFinishing());
        assertTrue(data().isPrivacyProtectEnsured());
        controller.pause().resume();
        assertNull(next(controller.get()));
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void privacyDialogAgreeStoresAndRefuseCloses() {
        MainActivity activity = start(MainActivity.class, null);
        // Agreeing in the dialog alone stores the flag; the pending privacy screen request is
        // never answered.
        clickDialog(R.id.btn_dialog_positive);
        assertTrue(data().isPrivacyProtectEnsured());
        assertFalse(activity.isFinishing());

        // Reset so the second screen shows the dialog again.
        data().setPrivacyProtectEnsured(false);
        MainActivity second = start(MainActivity.class, null);
        assertEquals("不同意", dialogText(R.id.btn_dialog_negative));
        clickDialog(R.id.btn_dialog_negative);
        assertTrue(second.isFinishing());
    }

    @Test
    public void promotionPanelSwapsWithTheBanner() {
        MainActivity activity = main();
        View banner = activity.findViewById(R.id.ll_main_banner);
        View panel = activity.findViewById(R.id.ll_tuiguang);
        assertEquals(View.GONE, panel.getVisibility());
        // A finger tap, not performClick: a disabled row would swallow it.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling runs the click that the touch-up posts before the visibilities are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        // The close icon swaps the panel and the banner back.
        click(activity, R.id.img_tuiguang_close);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    /**
     * Confirming the offer dialog opens the app's market page and sets lexueInstallPending. After
     * the package is installed, the next resume pays 10 coins with a toast and refreshes the coins
     * line.
     */
    @Test
    public void downloadOfferPaysTenCoinsOnceWhenInstalled() {
        ActivityController<MainActivity> controller = mainController();
        MainActivity activity = controller.get();
        click(activity, R.id.ll_app_lexue);
        assertTrue(dialogText(R.id.tv_dialog_message).contains("《小学乐学助手》"));
        clickDialog(R.id.btn_dialog_positive);
        Intent store = next(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=cn.zcc.primarylexueassistant", store.getDataString());
        assertTrue(data().lexueInstallPending);

        install("cn.zcc.primarylexueassistant");
        controller.pause().resume();
        assertEquals(10, data().getPoints());
        assertEquals("已经成功安装了《小学乐学助手》，获得10金币", ShadowToast.getTextOfLatestToast());
        assertEquals("拥有金币数:10 点击查看", text(activity, R.id.tv_jinbi));
        // A second resume keeps the count at 10, so the pending flag is spent on the first payout.
        controller.pause().resume();
        assertEquals(10, data().getPoints());

        click(activity, R.id.ll_app_lexue);
        // Once the app is installed, tapping the offer only toasts instead of showing the dialog
        // again.
        assertEquals("您已经安装了小学乐学助手", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A resume without the install clears examInstallPending, so installing afterwards and
     * resuming again pays 0: only an app that is present at the first return pays.
     */
    @Test
    public void returningWithoutTheInstallPaysNothing() {
        ActivityController<MainActivity> controller = mainController();
        MainActivity activity = controller.get();
        click(activity, R.id.ll_app_shengchu);
        clickDialog(R.id.btn_dialog_positive);
        assertEquals("market://details?id=cn.zcc.primary.exam", next(activity).getDataString());
        assertTrue(data().examInstallPending);
        controller.pause().resume();
        assertFalse(data().examInstallPending);
        install("cn.zcc.primary.exam");
        controller.pause().resume();
        assertEquals(0, data().getPoints());
    }

    /**
     * The share row wraps a send intent in a chooser; the inner intent is read from EXTRA_INTENT
     * and its text names the app.
     */
    @Test
    public void shareRowOpensAChooser() {
        MainActivity activity = main();
        click(activity, R.id.rl_share);
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("《食物相克小知识》"));
    }

    /**
     * The first back only sets backOnce and toasts. The flag is still set after 1999 ms and
     * cleared at exactly 2000 ms of main-looper time, so the reset runs with a 2000 ms delay.
     * Below the launch threshold no rating dialog appears.
     */
    @Test
    public void firstBackToastsAndArmsExitForTwoSeconds() {
        MainActivity activity = main();
        back(activity);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.backOnce);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(activity.backOnce);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(activity.backOnce);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void afterEightLaunchesBackAsksForARating() {
        // Writes launchCount straight into the store so the screen sees 8 launches, which makes
        // back open the rating dialog instead of the toast.
        data().store.put("launchCount", 8);
        MainActivity activity = main();
        back(activity);
        // In this dialog the negative button leads to a share chooser.
        clickDialog(R.id.btn_dialog_negative);
        assertEquals(Intent.ACTION_CHOOSER, next(activity).getAction());

        back(activity);
        assertEquals("去给好评", dialogText(R.id.btn_dialog_positive));
        clickDialog(R.id.btn_dialog_positive);
        assertEquals("market://details?id=com.dalsarel.gen.shiwu", next(activity).getDataString());
        // Rating sets marketScored and keeps the screen open; after that, back returns to the
        // double-press toast.
        assertTrue(data().isMarketScored());
        assertFalse(activity.isFinishing());
        back(activity);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());

        // Clearing the flag brings the dialog back, and its neutral button closes the screen.
        data().setMarketScored(false);
        back(activity);
        clickDialog(R.id.btn_dialog_neutral);
        assertTrue(activity.isFinishing());
    }
}
