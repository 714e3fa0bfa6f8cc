/*
 * Callback for the SDK dislike dialog of the native insert ad: a chosen reason is logged, counted
 * in Umeng under the insert-ad dislike event and dismisses the activity's native insert dialog,
 * while cancelling only logs and leaves the insert dialog open.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * A reason chosen in the native insert ad's dislike dialog closes the insert dialog.
 */
public class DislikeInteractionCallback implements TTAdDislike.DislikeInteractionCallback {
    public final BaseActivity activity;

    public DislikeInteractionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position, String value) {
        Logger.info(BaseActivity.TAG, "不感兴趣：" + value);
        MobclickAgent.onEvent(this.activity, "EventIdInsertAdDislike", "BaseActivity");
        // The dialog is only dismissed here; nothing is handed to handleAdMode, as the close icon
        // does.
        BaseActivity.getNativeInsertDialog(this.activity).dismiss();
    }

    @Override
    public void onCancel() {
        Logger.info(BaseActivity.TAG, "取消不感兴趣");
    }
}
