/*
 * Turns each stage of the app download that a native feed ad starts into the label of the one
 * button it was given: idle, progress, failure, finish and install each set their own text, so the
 * button always shows the latest stage.
 */
package unnamed;

import android.widget.Button;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.dalsarel.gen.shiwu.base.BaseActivity;

/**
 * Download progress of a native feed ad that offers an app, shown on its button.
 */
public class NativeDownloadListener implements TTAppDownloadListener {
    public final BaseActivity activity;
    public final Button button;

    public NativeDownloadListener(BaseActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onIdle() {
        this.button.setText("开始下载");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Whole-number percent from bytes: for example, 3000 of 12000 gives 3000*100/12000 = 25; a
        // total of zero or less shows 0 instead of dividing by it.
        long percent = totalBytes > 0 ? currBytes * 100 / totalBytes : 0;
        this.button.setText("下载中 " + percent + "%");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        this.button.setText("重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        this.button.setText("点击安装");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        this.button.setText("点击打开");
    }
}
