/*
 * Handles the result of a CSJ express banner load. An error is only logged and counted in Umeng.
 * On success only the first returned ad is used: it is stored in the activity's express ad list,
 * given its listeners through BaseActivity and then rendered.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Load callback of the express banner: the first ad is kept for onDestroy, gets its listeners and
 * is rendered.
 */
public class BannerExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final BaseActivity activity;

    public BannerExpressLoadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Logger.warn(BaseActivity.TAG, "模板横幅广告加载失败：" + code + ", " + message);
        MobclickAgent.onEvent(this.activity, "EventIdExpressBannerError", "BaseActivity");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list is ignored and leaves no banner.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        TTNativeExpressAd ad = ads.get(0);
        // Any ads after the first are dropped and never stored or rendered.
        BaseActivity.getExpressAds(this.activity).add(ad);
        BaseActivity.callBindExpressAdListeners(this.activity, ad);
        ad.render();
    }
}
