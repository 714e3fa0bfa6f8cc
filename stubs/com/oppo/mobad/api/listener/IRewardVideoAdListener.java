// Stand-in for the OPPO mobad SDK's reward video listener: nothing leaves the machine.
package com.oppo.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String errMsg);

    void onVideoPlayStart();

    void onReward(Object... data);

    void onVideoPlayClose(long currentPosition);
}
