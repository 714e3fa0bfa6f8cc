/*
 * Handles a TT splash ad request for ExitSplashActivity. On load it hides the placeholder and puts
 * the ad's view into the splash container. When the ad is skipped or its time runs out, leaving
 * the screen is enabled. An error or a load timeout both hand over to the GDT splash in the same
 * container, using the activity's skip view, position id and timeout. The click and show callbacks
 * only log.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dalsarel.gen.shiwu.guide.ExitSplashActivity;

/**
 * The TT splash of the exit screen: the ad goes into the splash container and its end enables the
 * exit button. A failed or late load falls back to the GDT splash.
 */
public class TtSplashAdListener implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    public final ExitSplashActivity activity;

    public TtSplashAdListener(ExitSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Logger.warn(ExitSplashActivity.TAG, "头条开屏加载失败: " + code + ", " + message);
        showGdtSplash();
    }

    @Override
    public void onTimeout() {
        Logger.warn(ExitSplashActivity.TAG, "头条开屏加载超时");
        showGdtSplash();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // Set before the view is added so the skip and time-over callbacks come back here.
        ad.setSplashInteractionListener(this);
        ExitSplashActivity.getSplashHolder(activity).setVisibility(View.INVISIBLE);
        ViewGroup container = ExitSplashActivity.getSplashContainer(activity);
        // Emptied first so the container holds only the ad view.
        container.removeAllViews();
        container.addView(ad.getSplashView());
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.debug(ExitSplashActivity.TAG, "头条开屏被点击");
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.debug(ExitSplashActivity.TAG, "头条开屏展示");
    }

    @Override
    public void onAdSkip() {
        ExitSplashActivity.enableExit(activity);
    }

    @Override
    public void onAdTimeOver() {
        ExitSplashActivity.enableExit(activity);
    }

    /**
     * Shared by onError and onTimeout, so both failures end in the same GDT request in the same
     * container.
     */
    private void showGdtSplash() {
        ExitSplashActivity.startSplashAd(activity, activity, ExitSplashActivity.getSplashContainer(activity),
                ExitSplashActivity.getSkipView(activity), "YOUR_GDT_APP_ID", ExitSplashActivity.getPosId(activity),
                ExitSplashActivity.splashTimeout);
    }
}
