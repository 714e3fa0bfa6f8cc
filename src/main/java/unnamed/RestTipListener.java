package unnamed;

import com.dalsarel.gen.shiwu.base.BaseActivity;

/**
 * The rest tip's button: the break is spent on a full-screen video.
 */
public class RestTipListener implements DialogUtils.Callback {
    public final BaseActivity activity;

    public RestTipListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.loadFullScreenVideoIfAllowed();
    }
}
