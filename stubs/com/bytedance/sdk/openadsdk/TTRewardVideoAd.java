// Stand-in for the CSJ (Pangle / bytedance openadsdk) reward video: nothing is played, nothing leaves the machine.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A show plays through at once: shown, rewarded with the request's reward, closed.
 */
public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    public TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onAdShow();
        listener.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName());
        listener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onAdClose();
    }
}
