package unnamed;

import com.dalsarel.gen.shiwu.main.activity.MainActivity;

/**
 * The privacy dialog: agreeing stores the agreement; refusing closes the main screen.
 */
public class PrivacyAgreeListener implements DialogUtils.ConfirmListener {
    public final MainActivity activity;

    public PrivacyAgreeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        UserDataManager.getInstance().setPrivacyProtectEnsured(true);
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
