/*
 * Runs one OPPO reward video. A successful load goes straight to
 * BaseActivity.callShowOppoRewardAd; a failed load is logged and counted. The reward callback
 * records the time, credits the coins and shows a toast. Play start and close are only logged.
 */
package unnamed;

import android.widget.Toast;

import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.umeng.analytics.MobclickAgent;

/**
 * The OPPO reward video: shown as soon as it is loaded; the reward adds 5 coins.
 */
public class OppoRewardAdListener implements IRewardVideoAdListener {
    public final BaseActivity activity;

    public OppoRewardAdListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdSuccess() {
        Logger.info(BaseActivity.TAG, "Oppo视频广告加载成功.");
        BaseActivity.callShowOppoRewardAd(this.activity);
    }

    @Override
    public void onAdFailed(String errMsg) {
        Logger.warn(BaseActivity.TAG, "Oppo视频广告加载失败：" + errMsg);
        // A failed load stops here: no retry and no other ad is tried.
        MobclickAgent.onEvent(this.activity, "EventIdAdverRewardError", "BaseActivity");
    }

    @Override
    public void onVideoPlayStart() {
        Logger.info(BaseActivity.TAG, "Oppo视频广告开始播放.");
    }

    @Override
    public void onReward(Object... data) {
        // Stores the reward time in milliseconds on the activity before 5 points are added through
        // the UserDataManager singleton.
        BaseActivity.setLastRewardTime(this.activity, System.currentTimeMillis());
        UserDataManager.getInstance().addPoints(5);
        Toast.makeText(this.activity, BaseActivity.CONGRATS_TASK_TIP, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVideoPlayClose(long currentPosition) {
        Logger.info(BaseActivity.TAG, "Oppo视频广告关闭.");
    }
}
