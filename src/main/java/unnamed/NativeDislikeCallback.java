/*
 * Handles the native feed ad's dislike dialog: choosing a reason logs it and empties the ad's
 * container, while cancelling only logs.
 */
package unnamed;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.dalsarel.gen.shiwu.base.BaseActivity;

/**
 * A reason chosen in the native feed ad's dislike dialog clears the ad's container.
 */
public class NativeDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final BaseActivity activity;
    public final FrameLayout container;

    public NativeDislikeCallback(BaseActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onSelected(int position, String value) {
        Logger.info(BaseActivity.TAG, "不感兴趣：" + value);
        // Emptying the container removes the view NativeFeedLoadListener inflated into it, so the
        // ad leaves the screen.
        this.container.removeAllViews();
    }

    @Override
    public void onCancel() {
        Logger.info(BaseActivity.TAG, "取消不感兴趣");
    }
}
