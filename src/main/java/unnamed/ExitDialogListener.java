package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.dalsarel.gen.shiwu.main.activity.MainActivity;

/**
 * The rating dialog shown on back: rate (this app's store page, stored as rated), exit, or share.
 */
public class ExitDialogListener implements DialogUtils.ChoiceListener {
    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        UserDataManager.getInstance().setMarketScored(true);
    }

    @Override
    public void onSecond() {
        activity.finish();
    }

    @Override
    public void onThird() {
        MainActivity.callShareApp(activity);
    }
}
