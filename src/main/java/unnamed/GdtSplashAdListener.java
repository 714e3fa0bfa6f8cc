package unnamed;

import android.view.View;

import com.dalsarel.gen.shiwu.guide.ExitSplashActivity;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * The GDT splash of the exit screen: the skip view counts the seconds down, and the end of the ad
 * or no ad at all enables the exit button.
 */
public class GdtSplashAdListener implements SplashADListener {
    public final ExitSplashActivity activity;

    public GdtSplashAdListener(ExitSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADDismissed() {
        ExitSplashActivity.enableExit(activity);
    }

    @Override
    public void onNoAD(AdError error) {
        Logger.warn(ExitSplashActivity.TAG, "广点通开屏无广告: " + error.getErrorCode() + ", " + error.getErrorMsg());
        ExitSplashActivity.enableExit(activity);
    }

    @Override
    public void onADPresent() {
        ExitSplashActivity.getSplashHolder(activity).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADClicked() {
        Logger.debug(ExitSplashActivity.TAG, "广点通开屏被点击");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        ExitSplashActivity.getSkipView(activity).setText(
                String.format(ExitSplashActivity.getSkipText(), Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {
        Logger.debug(ExitSplashActivity.TAG, "广点通开屏曝光");
    }
}
