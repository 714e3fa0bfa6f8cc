/*
 * Confirming the update dialog builds a market: URI from this app's own package name, so an app
 * store opens the app's page; cancelling does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.dalsarel.gen.shiwu.main.activity.MainActivity;

/**
 * The update dialog: confirming opens this app's store page.
 */
public class UpdateDialogListener implements DialogUtils.ConfirmListener {
    public final MainActivity activity;

    public UpdateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    @Override
    public void onCancel() {
    }
}
