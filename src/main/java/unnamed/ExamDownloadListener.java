package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.dalsarel.gen.shiwu.main.activity.MainActivity;

/**
 * The download offer of 《小升初试题练习》: confirming opens its store page and marks the install
 * pending, so MainActivity grants the coins on return once it is installed.
 */
public class ExamDownloadListener implements DialogUtils.ConfirmListener {
    public final MainActivity activity;

    public ExamDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        UserDataManager.getInstance().examInstallPending = true;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=cn.zcc.primary.exam")));
    }

    @Override
    public void onCancel() {
    }
}
