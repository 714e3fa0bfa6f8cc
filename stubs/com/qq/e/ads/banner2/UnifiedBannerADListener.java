// Stand-in for the GDT (Tencent ads) banner listener: nothing leaves the machine.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();
}
