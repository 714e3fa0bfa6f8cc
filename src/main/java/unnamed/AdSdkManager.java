package unnamed;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The one CSJ (toutiao) ad manager of the app.
 */
public class AdSdkManager {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
