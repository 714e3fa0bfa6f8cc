/*
 * Takes the result of a native feed ad load. A failure is logged and counted as an analytics
 * event. A success inflates the feed layout into the caller's container and passes that view, the
 * first ad and the container to BaseActivity.callBindNativeView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dalsarel.gen.shiwu.R;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Load callback of the native feed ad: the first ad fills the given container.
 */
public class NativeFeedLoadListener implements TTAdNative.NativeAdListener {
    public final BaseActivity activity;
    public final FrameLayout insertAdLayout;

    public NativeFeedLoadListener(BaseActivity activity, FrameLayout insertAdLayout) {
        this.activity = activity;
        this.insertAdLayout = insertAdLayout;
    }

    @Override
    public void onError(int code, String message) {
        Logger.warn(BaseActivity.TAG, "信息流广告加载失败：" + code + ", " + message);
        MobclickAgent.onEvent(this.activity, "EventIdFeedAdError", "BaseActivity");
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        // A null or empty list returns early and leaves the container as it was.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        // With attachToRoot false, the view gets the container's layout params without being
        // added; removeAllViews then drops any earlier ad, so only one is shown.
        View convertView = LayoutInflater.from(this.activity).inflate(R.layout.native_feed_ad_layout, this.insertAdLayout, false);
        this.insertAdLayout.removeAllViews();
        this.insertAdLayout.addView(convertView);
        BaseActivity.callBindNativeView(this.activity, convertView, ads.get(0), this.insertAdLayout);
    }
}
