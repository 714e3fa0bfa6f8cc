// Stand-in for the OPPO mobad SDK's reward video: nothing is played, nothing leaves the machine.
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;

/**
 * loadAd makes the ad ready and reports success on the main looper; showAd plays through at once
 * (start, reward, close) and uses the ad up.
 */
public class RewardVideoAd {
    private IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    ready = true;
                    listener.onAdSuccess();
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        listener.onVideoPlayStart();
        listener.onReward();
        listener.onVideoPlayClose(0);
    }

    public void destroyAd() {
        ready = false;
        listener = null;
    }
}
