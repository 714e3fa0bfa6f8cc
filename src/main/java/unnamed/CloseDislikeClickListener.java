package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.dalsarel.gen.shiwu.base.BaseActivity;

/**
 * The native insert dialog's dislike text: opens the ad's dislike dialog, or closes the insert
 * dialog when the ad has none.
 */
public class CloseDislikeClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final TTAdDislike dislike;

    public CloseDislikeClickListener(BaseActivity activity, TTAdDislike dislike) {
        this.activity = activity;
        this.dislike = dislike;
    }

    @Override
    public void onClick(View view) {
        if (this.dislike != null) {
            this.dislike.showDislikeDialog();
        } else {
            BaseActivity.getNativeInsertDialog(this.activity).dismiss();
        }
    }
}
