// Stand-in for the GDT (Tencent ads) interstitial listener: nothing leaves the machine.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADOpened();

    void onADClosed();
}
