/*
 * Reacts to the GDT unified banner's load result for one BaseActivity. On receipt it logs, records
 * a banner-show event with Umeng and makes the banner container visible. On failure it logs the
 * error code and message, records an error event, takes the GDT banner view out of the container
 * and asks the activity to load the CSJ express banner into that same container.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

/**
 * The GDT banner: a received banner shows its container; without one, the CSJ express banner
 * fills the same container.
 */
public class BannerAdListener implements UnifiedBannerADListener {
    public final BaseActivity activity;

    public BannerAdListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADReceive() {
        Logger.info(BaseActivity.TAG, "广点通横幅广告加载成功");
        MobclickAgent.onEvent(this.activity, "EventIdBannerAdShow", "BaseActivity");
        BaseActivity.getBannerContainer(this.activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoAD(AdError error) {
        Logger.warn(BaseActivity.TAG, "广点通横幅广告加载失败：" + error.getErrorCode() + ", " + error.getErrorMsg());
        MobclickAgent.onEvent(this.activity, "EventIdBannerAdError", "BaseActivity");
        ViewGroup container = BaseActivity.getBannerContainer(this.activity);
        // The GDT view is removed first so the container is free for the express banner.
        container.removeView(BaseActivity.getBannerView(this.activity));
        this.activity.showExpressBanner((FrameLayout) container);
    }
}
