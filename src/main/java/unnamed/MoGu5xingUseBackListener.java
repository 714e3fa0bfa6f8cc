package unnamed;

import android.view.View;

import com.dalsarel.gen.shiwu.mogu.MoGu5xingUseActivity;

/**
 * The page's back button: opens the completion banner, as the back key does.
 */
public class MoGu5xingUseBackListener implements View.OnClickListener {
    public final MoGu5xingUseActivity activity;

    public MoGu5xingUseBackListener(MoGu5xingUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MoGu5xingUseActivity.openCompleteBanner(activity);
    }
}
