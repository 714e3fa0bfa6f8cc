// Stand-in for the CSJ (Pangle / bytedance openadsdk) full-screen video: nothing is played, nothing leaves the machine.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A show plays through at once: shown, then closed.
 */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onAdShow();
        listener.onAdClose();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }
}
