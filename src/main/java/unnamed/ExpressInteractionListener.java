/*
 * Listener bound to each CSJ express banner: clicks and shows become Umeng events, and a
 * successful render puts the rendered view into the activity's banner layout in place of any
 * earlier view and makes the layout visible.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dalsarel.gen.shiwu.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * The rendered express banner replaces whatever its container held.
 */
public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final BaseActivity activity;

    public ExpressInteractionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, int type) {
        MobclickAgent.onEvent(this.activity, "EventIdExpressBannerClick", "BaseActivity");
    }

    @Override
    public void onAdShow(View view, int type) {
        MobclickAgent.onEvent(this.activity, "EventIdExpressBannerShow", "BaseActivity");
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        FrameLayout bannerLayout = BaseActivity.getBannerLayout(this.activity);
        // Clearing first keeps the layout at one banner, so a second rendered ad replaces the
        // first instead of being added next to it.
        bannerLayout.removeAllViews();
        bannerLayout.addView(view);
        bannerLayout.setVisibility(View.VISIBLE);
    }
}
