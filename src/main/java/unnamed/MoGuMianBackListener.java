/*
 * Ends the menu page when its back button is tapped.
 */
package unnamed;

import android.view.View;

import com.dalsarel.gen.shiwu.mogu.MoGu5XingMianActivity;

/**
 * The menu page's back button: leaves the page.
 */
public class MoGuMianBackListener implements View.OnClickListener {
    public final MoGu5XingMianActivity activity;

    public MoGuMianBackListener(MoGu5XingMianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Unlike the other back listeners, this opens no completion banner; finish alone closes
        // the page.
        activity.finish();
    }
}
