package unnamed;

import android.view.View;

import com.dalsarel.gen.shiwu.mogu.MoGu5seActivity;

/**
 * The page's back button: opens the completion banner, as the back key does.
 */
public class MoGu5seBackListener implements View.OnClickListener {
    public final MoGu5seActivity activity;

    public MoGu5seBackListener(MoGu5seActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MoGu5seActivity.openCompleteBanner(activity);
    }
}
