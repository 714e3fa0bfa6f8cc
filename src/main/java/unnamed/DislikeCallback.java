package unnamed;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * A filter word chosen in the app's own dislike dialog clears the express banner.
 */
public class DislikeCallback implements FilterWordDialog.OnDislikeListener {
    public final BaseActivity activity;

    public DislikeCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(FilterWord word) {
        Logger.info(BaseActivity.TAG, "不感兴趣：" + word.getName());
        MobclickAgent.onEvent(this.activity, "EventIdExpressBannerDislike", "BaseActivity");
        BaseActivity.getBannerLayout(this.activity).removeAllViews();
    }
}
