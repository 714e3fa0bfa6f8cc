package unnamed;

import android.view.View;

import com.dalsarel.gen.shiwu.mogu.MoGu5wei5qingActivity;

/**
 * The page's back button: opens the completion banner, as the back key does.
 */
public class MoGu5wei5qingBackListener implements View.OnClickListener {
    public final MoGu5wei5qingActivity activity;

    public MoGu5wei5qingBackListener(MoGu5wei5qingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MoGu5wei5qingActivity.openCompleteBanner(activity);
    }
}
