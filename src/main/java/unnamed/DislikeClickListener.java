package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.dalsarel.gen.shiwu.base.BaseActivity;

/**
 * The native feed ad's dislike control: opens the ad's dislike dialog when it has one.
 */
public class DislikeClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final TTAdDislike dislike;

    public DislikeClickListener(BaseActivity activity, TTAdDislike dislike) {
        this.activity = activity;
        this.dislike = dislike;
    }

    @Override
    public void onClick(View view) {
        if (this.dislike != null) {
            this.dislike.showDislikeDialog();
        }
    }
}
