/*
 * Loads and plays a reward video for a BaseActivity, with one object acting both as the load
 * listener and, once the ad arrives, as the ad's interaction listener, so every callback reports
 * back to the same activity. A load error or a successful load dismisses the loading dialog. The
 * loaded ad stays stored on the activity until it closes. Only a verified reward stamps the reward
 * time and credits 5 points.
 */
package unnamed;

import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * The CSJ reward video: the loaded video is kept on the activity and shown at once; a verified
 * reward adds 5 coins.
 */
public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
    public final BaseActivity activity;

    public RewardVideoLoadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Logger.warn(BaseActivity.TAG, "激励视频加载失败：" + code + ", " + message);
        MobclickAgent.onEvent(this.activity, "EventIdAdverRewardError", "BaseActivity");
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        this.activity.dismissLoadingDialog();
        BaseActivity.setRewardVideoAd(this.activity, ad);
        // Registered before showRewardVideoAd so that the show, reward and close callbacks of this
        // ad reach this object.
        ad.setRewardAdInteractionListener(this);
        ad.showRewardVideoAd(this.activity);
    }

    @Override
    public void onAdShow() {
        MobclickAgent.onEvent(this.activity, "EventIdAdverRewardShow", "BaseActivity");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // An unverified reward changes nothing: no time stamp, no points and no toast.
        if (!rewardVerify) {
            return;
        }
        BaseActivity.setLastRewardTime(this.activity, System.currentTimeMillis());
        UserDataManager.getInstance().addPoints(5);
        Toast.makeText(this.activity, BaseActivity.CONGRATS_TASK_TIP, Toast.LENGTH_SHORT).show();
    }

    /**
     * Because the stored ad is cleared on close, a later request has to load a new ad.
     */
    @Override
    public void onAdClose() {
        // 激励视频只能播放一次
        BaseActivity.setRewardVideoAd(this.activity, null);
    }
}
