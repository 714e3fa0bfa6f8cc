package unnamed;

import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

/**
 * The GDT interstitial: shown as a popup once received; without one, the CSJ native insert ad is
 * loaded instead. Closing it releases it and hands the mode to the screen.
 */
public class InterstitialAdListener implements UnifiedInterstitialADListener {
    public final BaseActivity activity;
    public final int mode;

    public InterstitialAdListener(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onADReceive() {
        Logger.info(BaseActivity.TAG, "广点通插屏加载成功 ！ ");
        this.activity.dismissLoadingDialog();
        BaseActivity.setInterstitialReady(this.activity, true);
        // 界面已停止不展示
        if (BaseActivity.getStopped(this.activity)) {
            return;
        }
        BaseActivity.getInterstitialAd(this.activity).showAsPopupWindow();
    }

    @Override
    public void onNoAD(AdError error) {
        Logger.warn(BaseActivity.TAG, "广点通插屏加载失败：" + error.getErrorCode() + ", " + error.getErrorMsg());
        MobclickAgent.onEvent(this.activity, "EventIdInterstitialAdError", "BaseActivity");
        // 改用头条原生插屏，由它关闭加载对话框
        BaseActivity.callLoadHeaderInterstitial(this.activity, this.mode);
    }

    @Override
    public void onADOpened() {
        MobclickAgent.onEvent(this.activity, "EventIdInterstitialAdShow", "BaseActivity");
    }

    @Override
    public void onADClosed() {
        BaseActivity.callCloseInterstitial(this.activity);
        this.activity.handleAdMode(this.mode);
    }
}
