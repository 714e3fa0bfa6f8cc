/*
 * Counts clicks and shows of the native insert ad under the insert-ad analytics events, and on
 * show marks the activity through BaseActivity.setInsertAdShown.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * The native insert ad on screen: its show is recorded on the activity.
 */
public class NativeViewInteractionListener implements TTNativeAd.AdInteractionListener {
    public final BaseActivity activity;

    public NativeViewInteractionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        MobclickAgent.onEvent(this.activity, "EventIdInsertAdClick", "BaseActivity");
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        // A creative click logs the same event as a plain click.
        MobclickAgent.onEvent(this.activity, "EventIdInsertAdClick", "BaseActivity");
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        MobclickAgent.onEvent(this.activity, "EventIdInsertAdShow", "BaseActivity");
        // Only onAdShow sets this flag, so an ad that never reaches the screen leaves it
        // unchanged.
        BaseActivity.setInsertAdShown(this.activity, true);
    }
}
