// Stand-in for the OPPO mobad SDK's splash listener: nothing leaves the machine.
package com.oppo.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();

    void onAdFailed(String errMsg);

    void onAdClick();

    void onAdDismissed();
}
