// Stand-in for the CSJ (Pangle / bytedance openadsdk) ad manager: nothing leaves the machine.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * The stand-in reads nothing from the phone, so it has no permission to ask for.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
