package unnamed;

import com.dalsarel.gen.shiwu.guide.GuideActivity;
import com.oppo.mobad.api.listener.ISplashAdListener;

/**
 * The OPPO splash of the start screen: its end or its failure leads to the main screen.
 */
public class OppoSplashListener implements ISplashAdListener {
    public final GuideActivity activity;

    public OppoSplashListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
        Logger.debug(GuideActivity.TAG, "OPPO开屏展示");
    }

    @Override
    public void onAdFailed(String errMsg) {
        Logger.warn(GuideActivity.TAG, "OPPO开屏失败: " + errMsg);
        GuideActivity.callJumpToMain(activity);
    }

    @Override
    public void onAdClick() {
        Logger.debug(GuideActivity.TAG, "OPPO开屏被点击");
    }

    @Override
    public void onAdDismissed() {
        GuideActivity.callJumpToMain(activity);
    }
}
