// Stand-in for the CSJ (Pangle / bytedance openadsdk) splash ad: nothing leaves the machine.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * One plain splash ad made from its request: a view showing the code id. Once the view is
 * attached it reports onAdShow and, after COUNTDOWN_MS, onAdTimeOver. A tap reports onAdClicked.
 */
public class TTSplashAd {
    public static final long COUNTDOWN_MS = 3000;

    private final TextView view;
    private AdInteractionListener listener;

    private final Runnable shown = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onAdShow(view, 0);
            }
        }
    };

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onAdTimeOver();
            }
        }
    };

    public TTSplashAd(Context context, AdSlot slot) {
        view = new TextView(context);
        view.setText(slot.getCodeId());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, 0);
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.post(shown);
                v.postDelayed(timeOver, COUNTDOWN_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(shown);
                v.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
