package unnamed;

import android.content.Intent;

import com.dalsarel.gen.shiwu.guide.GuideActivity;
import com.dalsarel.gen.shiwu.main.activity.MainActivity;

/**
 * Runs after the splash delay of the delayed channels: with ads hidden for the channel the main
 * screen opens at once, otherwise the CSJ splash loads.
 */
public class SplashDelayTask implements Runnable {
    public final GuideActivity activity;

    public SplashDelayTask(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AnalyticsHelper.isAdHidden()) {
            Logger.debug(GuideActivity.TAG, "广告已屏蔽，直接进入主页");
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            activity.loadCsjSplashAd();
        }
    }
}
