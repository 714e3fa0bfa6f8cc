package unnamed;

import com.dalsarel.gen.shiwu.base.BaseActivity;

/**
 * The ensure dialog's confirm button: closes the dialog, then runs the caller's callback.
 */
public class ConfirmClickListener implements CustomDialog.OnConfirmListener {
    public final BaseActivity activity;
    public final DialogUtils.Callback callback;

    public ConfirmClickListener(BaseActivity activity, DialogUtils.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick() {
        BaseActivity.getTipDialog(activity).dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
