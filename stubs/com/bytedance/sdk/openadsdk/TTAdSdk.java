// Stand-in for the CSJ (Pangle / bytedance openadsdk) SDK entry: nothing leaves the machine.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
