package unnamed;

import android.view.View;

import com.dalsarel.gen.shiwu.main.activity.ActionCompleteBannerActivity;

/**
 * The completion page's yes: answers COMPLETE, so the page that opened it closes too.
 */
public class BannerYesClickListener implements View.OnClickListener {
    public final ActionCompleteBannerActivity activity;

    public BannerYesClickListener(ActionCompleteBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(AppCodes.Action.COMPLETE);
        activity.finish();
    }
}
