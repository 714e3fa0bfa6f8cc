// Stand-in for the OPPO mobad SDK's splash ad: nothing leaves the machine.
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

/**
 * One plain splash made from the request, shown over the activity's content on the main looper:
 * the position id above the app's bottom area. It reports onAdShow, then onAdDismissed after
 * DURATION_MS, and removes itself; a tap on the ad reports onAdClick.
 */
public class SplashAd {
    public static final long DURATION_MS = 3000;

    public SplashAd(final Activity activity, final String posId, final ISplashAdListener listener,
                    final SplashAdParams params) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                final LinearLayout page = new LinearLayout(activity);
                page.setOrientation(LinearLayout.VERTICAL);
                TextView ad = new TextView(activity);
                ad.setText(posId);
                ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                });
                page.addView(ad, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
                if (params.bottomArea != null) {
                    page.addView(params.bottomArea);
                }
                activity.addContentView(page, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onAdShow();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) page.getParent()).removeView(page);
                        listener.onAdDismissed();
                    }
                }, DURATION_MS);
            }
        });
    }
}
