package unnamed;

import android.content.Context;

/**
 * Runs the update check on the version file that HttpClient.download has just written, then tells
 * the callback.
 */
public class VersionCheckCallback implements DownloadListener {
    public final String filePath;
    public final Context context;
    public final VersionCallback callback;

    public VersionCheckCallback(String filePath, Context context, VersionCallback versionCallback) {
        this.filePath = filePath;
        this.context = context;
        this.callback = versionCallback;
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onSuccess(String name) {
        AnalyticsHelper.checkUpdate(context, FileUtils.readText(filePath));
        callback.onSuccess();
    }

    @Override
    public void onFailed(String message) {
        callback.onFailed(message);
    }
}
