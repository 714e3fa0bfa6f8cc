package unnamed;

import java.io.File;

import okhttp3.Callback;

/**
 * Fetches the detail list and downloads detail files into AppConfig.Local.dir, through the app's
 * one HTTP client, in the background.
 */
public class OssManager {
    public static final OssManager instance = new OssManager();

    public static OssManager getInstance() {
        return instance;
    }

    public void fetch(String url, Callback callback) {
        HttpClient.client.newCall(HttpClient.request(url)).enqueue(callback);
    }

    public void download(String url, String name, DownloadListener listener) {
        File file = new File(AppConfig.Local.dir + name);
        HttpClient.client.newCall(HttpClient.request(url))
                .enqueue(new OssDownloadCallback(this, listener, file, name));
    }
}
