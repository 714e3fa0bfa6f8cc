/*
 * Handles the result of loading a native insert ad for a BaseActivity. It logs analytics events,
 * then either shows the first loaded ad or resets the activity's ad state.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Load callback for a native insert ad; the ad mode is passed through unchanged when the ad is
 * shown.
 */
public class NativeAdLoadListener implements TTAdNative.NativeAdListener {
    public final BaseActivity activity;
    public final int mode;

    public NativeAdLoadListener(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onError(int code, String message) {
        Logger.log(BaseActivity.TAG, "load error : " + code + ", " + message);
        Logger.log(BaseActivity.TAG, "头条插屏加载失败 ！ ");
        MobclickAgent.onEvent(this.activity, AppConfig.events.INSERT_AD_LOAD_ERROR, "BaseActivity");
        // On failure the activity is marked as not showing an insert ad, and its loading dialog is
        // closed.
        BaseActivity.setInsertAdShown(this.activity, false);
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        MobclickAgent.onEvent(this.activity, AppConfig.events.INSERT_AD_LOADED, "BaseActivity");
        // The loaded event is logged before this check, so it is counted even when a stopped
        // activity skips showing the ad.
        if (BaseActivity.getStopped(this.activity)) {
            return;
        }
        // Only the first ad in the list is used; a null first entry ends here without showing
        // anything.
        if (list.get(0) == null) {
            return;
        }
        BaseActivity.callShowNativeInsertDialog(this.activity, list.get(0), this.mode);
    }
}
