package unnamed;

import android.view.View;

import com.dalsarel.gen.shiwu.base.BaseActivity;

/**
 * The native insert dialog's close icon: closes the dialog, then hands the mode to the screen.
 */
public class CloseClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int mode;

    public CloseClickListener(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        BaseActivity.getNativeInsertDialog(this.activity).dismiss();
        this.activity.handleAdMode(this.mode);
    }
}
