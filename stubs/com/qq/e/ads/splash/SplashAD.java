// Stand-in for the GDT (Tencent ads) splash ad: nothing leaves the machine.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.constants.LoadAdParams;

import java.util.Map;

/**
 * One plain splash made from the request: fetchAndShowIn puts a view showing the position id into
 * the container on the main looper, reports present and exposure, ticks each second from
 * DURATION_MS down to 0 and reports dismissed. A tap on the skip container dismisses it at once;
 * a tap on the ad reports a click.
 */
public class SplashAD {
    public static final long DURATION_MS = 3000;

    private final Activity activity;
    private final View skipContainer;
    private final String posId;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining = DURATION_MS;
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.onADTick(remaining);
            if (remaining <= 0) {
                dismiss();
            } else {
                remaining -= 1000;
                handler.postDelayed(this, 1000);
            }
        }
    };

    public SplashAD(Activity activity, View skipContainer, String appId, String posId,
                    SplashADListener listener, int fetchDelay, Map<String, String> requestExtras) {
        this.activity = activity;
        this.skipContainer = skipContainer;
        this.posId = posId;
        this.listener = listener;
    }

    public SplashAD(Activity activity, View skipContainer, String appId, String posId,
                    SplashADListener listener, int fetchDelay, Map<String, String> requestExtras,
                    View loadingView) {
        this(activity, skipContainer, appId, posId, listener, fetchDelay, requestExtras);
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                TextView view = new TextView(activity);
                view.setText(posId);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                container.removeAllViews();
                container.addView(view);
                if (skipContainer != null) {
                    skipContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
                listener.onADPresent();
                listener.onADExposure();
                tick.run();
            }
        });
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            handler.removeCallbacks(tick);
            listener.onADDismissed();
        }
    }
}
