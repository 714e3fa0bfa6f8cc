package unnamed;

import com.dalsarel.gen.shiwu.base.BaseActivity;

/**
 * Confirm and cancel handler that charges 2 points on confirm; with a listener and fewer than 2
 * points it finishes the activity without charging.
 */
public class ExitDialogListener2 implements DialogUtils.ConfirmListener {
    public final BaseActivity activity;
    public final ExitCallback listener;

    public ExitDialogListener2(BaseActivity activity, ExitCallback exitCallback) {
        this.activity=activity;
        this.listener=exitCallback;
    }

    @Override
    public void onConfirm() {
        if(this.listener!=null){
            if(UserDataManager.getInstance().getPoints()<2){
                activity.finish();
                return;
            }else{
                this.listener.onConfirm();
            }
        }
        // Runs after listener.onConfirm, so the listener sees the balance before deduction, and 5
        // points become 3; with no listener, 2 points are deducted with no balance check.
        UserDataManager.getInstance().deductPoints(2);
    }

    @Override
    public void onCancel() {
        if (this.listener != null) {
            this.listener.onCancel();
        }
    }
}
