package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Response;

/**
 * Fetches the remote config on the thread that runs it and applies it: the per-channel ad flags,
 * the broadcast, then the update check. The callback, when one is given, hears how it went.
 */
public class RemoteConfigTask implements Runnable {
    /** The one config; the version file check reads the same file. */
    public static final String CONFIG_URL = "http://files.example/primary/app_version.json";
    public final Context context;
    public final VersionCallback versionCallback;

    public RemoteConfigTask(Context context, VersionCallback versionCallback) {
        this.context = context;
        this.versionCallback = versionCallback;
    }

    @Override
    public void run() {
        String config;
        try (Response response = HttpClient.client.newCall(HttpClient.request(CONFIG_URL)).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            config = response.body().string();
        } catch (IOException e) {
            Logger.error(AnalyticsHelper.TAG, "远程配置获取失败，" + e.toString());
            if (versionCallback != null) {
                versionCallback.onFailed(e.toString());
            }
            return;
        }
        AnalyticsHelper.handleAdConfig(config);
        AnalyticsHelper.handleBroadcastConfig(config);
        AnalyticsHelper.checkUpdate(context, config);
        if (versionCallback != null) {
            versionCallback.onSuccess();
        }
    }
}
