/*
 * Robolectric tests of BaseActivity's banner, interstitial, native insert, reward and full-screen
 * video ads, run on a subclass of the completion page. Screen overrides handleAdMode to record
 * modes instead of acting on them, so a test can check which mode a closed ad hands back. Each
 * test starts with a fresh user store and an empty MobclickAgent.EVENTS list. The tests then check
 * the banner view, the loading dialog, the latest dialog, toasts, coins and recorded events.
 */
package com.dalsarel.gen.shiwu.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dalsarel.gen.shiwu.main.activity.ActionCompleteBannerActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BannerAdListener;
import unnamed.InterstitialAdListener;
import unnamed.NativeAdLoadListener;
import unnamed.RewardVideoLoadListener;
import unnamed.UserDataManager;

/** BaseActivity's ads on a screen of the app, answered by the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityAdTest {

    /** The completion page, recording the ad modes handed back to it. */
    public static class Screen extends ActionCompleteBannerActivity {
        /**
         * Filled in call order; an empty list means no ad close has reached handleAdMode.
         */
        final List<Integer> modes = new ArrayList<>();

        @Override
        public void handleAdMode(int mode) {
            modes.add(mode);
        }
    }

    private ActivityController<Screen> controller;
    private Screen activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        // Fresh store so coins start at 0 and the stored ad-hidden flags start from their
        // defaults.
        UserDataManager.instance = null;
        MobclickAgent.EVENTS.clear();
        // Creating the screen already requests a banner, which the first test finds in the
        // container.
        controller = Robolectric.buildActivity(Screen.class).setup();
        activity = controller.get();
        container = activity.bannerContainer;
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private int coins() {
        return UserDataManager.getInstance().getPoints();
    }

    /**
     * Writes UMENG_CHANNEL into the installed package's meta-data, where the ad gates look up the
     * channel.
     */
    private void setChannel(String channel) {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
    }

    /**
     * Picks the first reason from the latest alert dialog, the list that a dislike tap opens.
     */
    private void pickFirstDislikeReason() {
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(reasons).clickOnItem(0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void gdtBannerFillsTheScreensContainerAtMostOnceIn4Seconds() {
        // The banner from setup sits in the screen's container and has logged its show event.
        UnifiedBannerView first = BaseActivity.getBannerView(activity);
        assertSame(container, first.getParent());
        assertTrue(MobclickAgent.EVENTS.contains("EventIdBannerAdShow=BaseActivity"));

        // A second load right away keeps the same view because less than 4 seconds have passed
        // since lastBannerTime.
        activity.loadBannerAd(container);
        assertSame(first, BaseActivity.getBannerView(activity));

        container.setVisibility(View.GONE);
        // Moving lastBannerTime back by 4000 ms makes the gap at least 4 s. With the container
        // hidden, loadBannerIfHidden then loads a new banner, shows the container and leaves one
        // child in it.
        activity.lastBannerTime -= 4000;
        activity.loadBannerIfHidden(container);
        ShadowLooper.idleMainLooper();
        UnifiedBannerView second = BaseActivity.getBannerView(activity);
        assertNotSame(first, second);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());

        // Even after 4 s, a visible container keeps the current banner.
        activity.lastBannerTime -= 4000;
        activity.loadBannerIfHidden(container);
        assertSame(second, BaseActivity.getBannerView(activity));
    }

    @Test
    public void bannerIsGatedByChannelAndStoredAdFlags() {
        UnifiedBannerView first = BaseActivity.getBannerView(activity);
        // On this channel the banner stays blocked while the stored flag hides ads, even with
        // lastBannerTime at 0; clearing the flag lets a new banner load.
        setChannel("huawei");
        activity.lastBannerTime = 0;
        activity.loadBannerAd(container);
        assertSame(first, BaseActivity.getBannerView(activity));

        UserDataManager.getInstance().setHuaweiAdHidden(false);
        activity.loadBannerAd(container);
        UnifiedBannerView second = BaseActivity.getBannerView(activity);
        assertNotSame(first, second);

        // The second channel has its own flag, so clearing the first flag does not unblock it.
        setChannel("oppo");
        activity.lastBannerTime = 0;
        activity.loadBannerAd(container);
        assertSame(second, BaseActivity.getBannerView(activity));
        UserDataManager.getInstance().setOppoAdHidden(false);
        activity.lastBannerTime = 0;
        activity.loadBannerAd(container);
        assertNotSame(second, BaseActivity.getBannerView(activity));
    }

    @Test
    public void gdtFailureFillsTheContainerWithTheExpressBanner() {
        // Calls BannerAdListener.onNoAD directly: the failure puts a different view, the express
        // banner, into the container and keeps one express ad.
        new BannerAdListener(activity).onNoAD(new AdError(5004, "没有广告"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        assertFalse(container.getChildAt(0) instanceof UnifiedBannerView);
        assertEquals(1, activity.expressAds.size());
    }

    @Test
    public void expressBannerRendersIntoItsContainerAndDislikeClearsIt() {
        // showExpressBanner renders into the given container and logs its own show event.
        activity.showExpressBanner(container);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        assertTrue(MobclickAgent.EVENTS.contains("EventIdExpressBannerShow=BaseActivity"));

        ArrayList<View> dislike = new ArrayList<>();
        container.findViewsWithText(dislike, "不感兴趣", View.FIND_VIEWS_WITH_TEXT);
        // Tapping the dislike text and picking a reason empties the container.
        dislike.get(0).performClick();
        pickFirstDislikeReason();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialShowsOncePerScreenAndItsCloseHandsBackTheMode() {
        // While the stored flag still hides ads, no loading dialog appears, so nothing is
        // requested.
        activity.showInterstitialIfAllowed(BaseActivity.MODE_INTERSTITIAL);
        assertNull("hidden by the stored flag", activity.loadingDialog);

        UserDataManager.getInstance().setHuaweiAdHidden(false);
        // A stopped screen also makes no request, even after the flag is cleared.
        controller.pause().stop();
        activity.showInterstitialIfAllowed(BaseActivity.MODE_INTERSTITIAL);
        assertNull("no request while stopped", activity.loadingDialog);
        controller.start().resume();
        activity.showInterstitialIfAllowed(BaseActivity.MODE_INTERSTITIAL);
        // A request shows the loading dialog; idling delivers the ad, which closes that dialog and
        // shows the interstitial popup.
        ProgressDialog loading = activity.loadingDialog;
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper();
        assertFalse(loading.isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());

        // A second call while the popup is showing neither loads nor replaces it.
        activity.showInterstitialIfAllowed(BaseActivity.MODE_INTERSTITIAL);
        assertNull(activity.loadingDialog);
        assertSame(popup, ShadowDialog.getLatestDialog());

        // Dismissing the popup hands MODE_INTERSTITIAL to handleAdMode once and clears
        // interstitialAd.
        popup.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(BaseActivity.MODE_INTERSTITIAL), activity.modes);
        assertNull(activity.interstitialAd);
    }

    @Test
    public void interstitialFailureShowsTheNativeInsertWhoseCloseHandsBackTheMode() throws InterruptedException {
        activity.showLoadingDialog();
        // An interstitial failure falls through to the native insert with the mode it was given.
        new InterstitialAdListener(activity, BaseActivity.MODE_NATIVE).onNoAD(new AdError(5004, "没有广告"));
        // Idles and sleeps in 20 ms steps, up to 500 times, until the loading dialog is gone,
        // because the sleep gives other threads time to finish what the main looper alone does not
        // drive.
        for (int i = 0; i < 500 && activity.loadingDialog != null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog insert = activity.nativeInsertDialog;
        assertTrue(insert.isShowing());
        assertNotNull(activity.nativeAdImage.getDrawable());
        assertTrue(activity.isInsertAdShown);

        // Dislike closes the insert without handing back a mode.
        activity.nativeDislikeText.performClick();
        pickFirstDislikeReason();
        assertFalse(insert.isShowing());
        assertTrue(activity.modes.isEmpty());

        // callShowDialogIfAllowed shows the same insert again, and its close icon then hands back
        // MODE_NATIVE.
        BaseActivity.callShowDialogIfAllowed(activity);
        activity.nativeCloseIcon.performClick();
        assertFalse(insert.isShowing());
        assertEquals(Arrays.asList(BaseActivity.MODE_NATIVE), activity.modes);
    }

    @Test
    public void nativeInsertWithoutImageOnlyClosesTheLoadingDialog() {
        activity.showLoadingDialog();
        // A native ad with an empty image list: the listener closes the loading dialog but never
        // shows the insert.
        TTNativeAd noImage = new TTNativeAd(activity, new AdSlot.Builder().setCodeId("insert").build()) {
            @Override
            public List<TTImage> getImageList() {
                return new ArrayList<>();
            }
        };
        new NativeAdLoadListener(activity, BaseActivity.MODE_NATIVE).onNativeAdLoad(Arrays.asList(noImage));
        assertNull(activity.loadingDialog);
        assertFalse(activity.nativeInsertDialog.isShowing());
    }

    @Test
    public void rewardVideoAddsFiveCoinsOnlyWhenRewarded() {
        // One idle takes the reward video through load, show, verified reward and close: 5 coins,
        // the task toast, and the stored ad cleared.
        activity.showRewardVideoIfAllowed();
        assertTrue(activity.loadingDialog.isShowing());
        ShadowLooper.idleMainLooper();
        assertNull(activity.loadingDialog);
        assertEquals(5, coins());
        assertEquals(BaseActivity.CONGRATS_TASK_TIP, ShadowToast.getTextOfLatestToast());
        assertNull(activity.rewardVideoAd);

        RewardVideoLoadListener listener = new RewardVideoLoadListener(activity);
        // An unverified reward and a load error leave the coins at 5; the error still closes the
        // loading dialog.
        listener.onRewardVerify(false, 5, "金币");
        activity.showLoadingDialog();
        listener.onError(20001, "没有广告");
        assertNull(activity.loadingDialog);
        assertEquals(5, coins());
    }

    @Test
    public void fullScreenVideoIsShownAndClosesTheLoadingDialog() {
        // The full-screen video also closes the loading dialog when it loads, and it logs its show
        // event.
        activity.loadFullScreenVideoIfAllowed();
        ProgressDialog loading = activity.loadingDialog;
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper();
        assertFalse(loading.isShowing());
        assertTrue(MobclickAgent.EVENTS.contains("EventIdAdverFullScreenShow=BaseActivity"));
    }

    @Test
    public void oppoRewardVideoIsShownWhenLoadedAndAddsFiveCoins() {
        // This reward ad is shown once ready, pays the same 5 coins with the same toast, and is no
        // longer ready after showing.
        activity.loadOppoRewardAd();
        ShadowLooper.idleMainLooper();
        assertEquals(5, coins());
        assertEquals(BaseActivity.CONGRATS_TASK_TIP, ShadowToast.getTextOfLatestToast());
        assertTrue(MobclickAgent.EVENTS.contains("EventIdAdverRewardShow=BaseActivity"));
        assertFalse(activity.oppoRewardAd.isReady());
    }
}
