package unnamed;

import android.view.View;

import com.dalsarel.gen.shiwu.mogu.MoGu5XingAllActivity;

/**
 * The page's back button: opens the completion banner, as the back key does.
 */
public class MoGuAllBackListener implements View.OnClickListener {
    public final MoGu5XingAllActivity activity;

    public MoGuAllBackListener(MoGu5XingAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MoGu5XingAllActivity.openCompleteBanner(activity);
    }
}
