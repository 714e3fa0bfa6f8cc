/*
 * Logs each stage of an app download started from an express ad: idle, active progress in bytes,
 * failure, finish and install. Nothing here is sent to analytics, and no stage changes the screen.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.dalsarel.gen.shiwu.base.BaseActivity;

/**
 * Download progress of an express banner that offers an app; only logged.
 */
public class ExpressDownloadListener implements TTAppDownloadListener {
    public final BaseActivity activity;

    public ExpressDownloadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIdle() {
        Logger.info(BaseActivity.TAG, "点击开始下载");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress is logged as raw bytes rather than a percent; 512 of 2048 bytes of an app named
        // Name logs "下载中：Name 512/2048".
        Logger.info(BaseActivity.TAG, "下载中：" + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // A failure is logged at warn level with only the app name; the byte counts are not
        // logged.
        Logger.warn(BaseActivity.TAG, "下载失败：" + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Logger.info(BaseActivity.TAG, "下载完成：" + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Logger.info(BaseActivity.TAG, "安装完成：" + appName);
    }
}
