package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dalsarel.gen.shiwu.guide.GuideActivity;

/**
 * The CSJ splash of the start screen: the ad goes into the splash container and its end leads to
 * the main screen. A failed or late load falls back to the GDT splash, or to the OPPO splash when
 * the stored splash choice is not GDT.
 */
public class CsjSplashListener implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    public final GuideActivity activity;

    public CsjSplashListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Logger.warn(GuideActivity.TAG, "穿山甲开屏加载失败: " + code + ", " + message);
        fallBack();
    }

    @Override
    public void onTimeout() {
        Logger.warn(GuideActivity.TAG, "穿山甲开屏加载超时");
        fallBack();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        ad.setSplashInteractionListener(this);
        activity.splashHolder.setVisibility(View.INVISIBLE);
        activity.splashContainer.removeAllViews();
        activity.splashContainer.addView(ad.getSplashView());
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.debug(GuideActivity.TAG, "穿山甲开屏被点击");
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.debug(GuideActivity.TAG, "穿山甲开屏展示");
    }

    @Override
    public void onAdSkip() {
        GuideActivity.callJumpToMain(activity);
    }

    @Override
    public void onAdTimeOver() {
        GuideActivity.callJumpToMain(activity);
    }

    private void fallBack() {
        if (UserDataManager.getInstance().isSplashGdt()) {
            activity.showGdtSplash(activity, activity.splashContainer, activity.skipView, "YOUR_GDT_APP_ID",
                    GuideActivity.getPosId(activity), GuideActivity.AD_TIMEOUT_MS);
        } else {
            GuideActivity.callInitOppoSplash(activity);
        }
    }
}
