package unnamed;

import android.view.View;

import com.dalsarel.gen.shiwu.guide.GuideActivity;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * The GDT splash of the start screen: the skip view counts the seconds down, and the end of the ad
 * or no ad at all leads to the main screen.
 */
public class GdtSplashListener implements SplashADListener {
    public final GuideActivity activity;

    public GdtSplashListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADDismissed() {
        GuideActivity.callJumpToMain(activity);
    }

    @Override
    public void onNoAD(AdError error) {
        Logger.warn(GuideActivity.TAG, "广点通开屏无广告: " + error.getErrorCode() + ", " + error.getErrorMsg()
                + ", 用时 " + (System.currentTimeMillis() - activity.adRequestTime) + "ms");
        GuideActivity.callJumpToMain(activity);
    }

    @Override
    public void onADPresent() {
        activity.splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADClicked() {
        Logger.debug(GuideActivity.TAG, "广点通开屏被点击");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        activity.skipView.setText(String.format(GuideActivity.SKIP_TEXT_FORMAT, Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {
        Logger.debug(GuideActivity.TAG, "广点通开屏曝光");
    }
}
