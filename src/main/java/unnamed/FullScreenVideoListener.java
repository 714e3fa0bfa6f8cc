/*
 * Loads and plays a CSJ full-screen video for a BaseActivity. The loading dialog is dismissed
 * whether the load fails or succeeds. A loaded ad is shown at once with this object as its
 * interaction listener. Show and load-error events are counted in Umeng, and closing the video
 * only logs.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * The CSJ full-screen video: shown as soon as it is loaded.
 */
public class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final BaseActivity activity;

    public FullScreenVideoListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Logger.warn(BaseActivity.TAG, "全屏视频加载失败：" + code + ", " + message);
        MobclickAgent.onEvent(this.activity, "EventIdAdverFullScreenError", "BaseActivity");
        // It is dismissed on error too, so the loading dialog does not stay up after a failed
        // load.
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        this.activity.dismissLoadingDialog();
        // The interaction listener is set before the ad is shown, so onAdShow and onAdClose reach
        // this object.
        ad.setFullScreenVideoAdInteractionListener(this);
        ad.showFullScreenVideoAd(this.activity);
    }

    @Override
    public void onAdShow() {
        MobclickAgent.onEvent(this.activity, "EventIdAdverFullScreenShow", "BaseActivity");
    }

    @Override
    public void onAdClose() {
        Logger.info(BaseActivity.TAG, "全屏视频关闭");
    }
}
