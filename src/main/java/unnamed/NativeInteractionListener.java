/*
 * Reports the native feed ad's interactions to the analytics service: both click callbacks send
 * one click event, and each show sends the show event.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * The native feed ad on screen: shows and clicks are recorded.
 */
public class NativeInteractionListener implements TTNativeAd.AdInteractionListener {
    public final BaseActivity activity;

    public NativeInteractionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        MobclickAgent.onEvent(this.activity, "EventIdFeedAdClick", "BaseActivity");
    }

    /**
     * A creative click is counted as a plain click, so analytics cannot tell the two apart.
     */
    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        MobclickAgent.onEvent(this.activity, "EventIdFeedAdClick", "BaseActivity");
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        MobclickAgent.onEvent(this.activity, "EventIdFeedAdShow", "BaseActivity");
    }
}
