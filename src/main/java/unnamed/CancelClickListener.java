/*
 * Dismisses the activity's tip dialog when cancel is tapped; unlike the confirm listener, it runs
 * no callback.
 */
package unnamed;

import com.dalsarel.gen.shiwu.base.BaseActivity;

/**
 * The ensure dialog's cancel button: closes the dialog.
 */
public class CancelClickListener implements CustomDialog.OnConfirmListener {
    public final BaseActivity activity;

    public CancelClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        BaseActivity.getTipDialog(activity).dismiss();
    }
}
