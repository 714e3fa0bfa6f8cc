/*
 * Callback for the SDK dislike dialog of the express banner: choosing a reason logs it, counts a
 * Umeng dislike event and empties the activity's banner layout, while cancelling only logs.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * The SDK's dislike dialog of the express banner: a chosen reason clears the banner.
 */
public class DislikeCallbackNoFilter implements TTAdDislike.DislikeInteractionCallback {
    public final BaseActivity activity;

    public DislikeCallbackNoFilter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position, String value) {
        Logger.info(BaseActivity.TAG, "不感兴趣：" + value);
        MobclickAgent.onEvent(this.activity, "EventIdExpressBannerDislike", "BaseActivity");
        // Removing all views clears the banner but leaves the layout's visibility unchanged.
        BaseActivity.getBannerLayout(this.activity).removeAllViews();
    }

    @Override
    public void onCancel() {
        Logger.info(BaseActivity.TAG, "取消不感兴趣");
    }
}
