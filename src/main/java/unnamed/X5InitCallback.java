package unnamed;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Logs how the web core came up: the X5 core, or the system WebView when it could not load.
 */
public class X5InitCallback implements QbSdk.PreInitCallback {

    @Override
    public void onCoreInitFinished() {
        Logger.debug(AnalyticsHelper.TAG, "x5内核初始化完成");
    }

    @Override
    public void onViewInitFinished(boolean isX5Core) {
        Logger.debug(AnalyticsHelper.TAG, isX5Core ? "x5内核加载成功" : "x5内核未加载，使用系统WebView");
    }
}
