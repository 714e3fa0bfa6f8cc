package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.dalsarel.gen.shiwu.main.activity.MainActivity;

/**
 * The download offer of 《小学乐学助手》: confirming opens its store page and marks the install
 * pending, so MainActivity grants the coins on return once it is installed.
 */
public class LexueDownloadListener implements DialogUtils.ConfirmListener {
    public final MainActivity activity;

    public LexueDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        UserDataManager.getInstance().lexueInstallPending = true;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=cn.zcc.primarylexueassistant")));
    }

    @Override
    public void onCancel() {
    }
}
