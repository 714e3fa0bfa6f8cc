// Stand-in for the OPPO mobad SDK's manager: it holds nothing, nothing leaves the machine.
package com.oppo.mobad.api;

import android.content.Context;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    /** The stand-in opened no session, so leaving has nothing to release. */
    public void exit(Context context) {
    }
}
