/*
 * Smooth scroller for a BannerLayoutManager that computes its scroll speed from a value read off
 * that layout manager through BannerLayoutManager.a.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

import com.dingmouren.layoutmanagergroup.banner.BannerLayoutManager;

public class BannerSmoothScroller extends LinearSmoothScroller {
    public final BannerLayoutManager layoutManager;
    public BannerSmoothScroller(BannerLayoutManager layoutManager, Context appContext) {
        super(appContext);
        this.layoutManager = layoutManager;

    }

    // 每像素滚动耗时取自布局管理器的设置
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // LinearSmoothScroller reads this result as milliseconds per pixel; dividing by densityDpi
        // makes the pace per pixel depend on screen density.
        return  BannerLayoutManager.a(this.layoutManager)/displayMetrics.densityDpi;
    }


}
