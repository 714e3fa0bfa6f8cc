/*
 * OkHttp callback for the detail list request. On a successful status the whole body is read into
 * memory and written over the local list file, and then VersionCallback.onSuccess runs. A network
 * failure, a non-2xx status or a write error goes through onFailure, which logs it and reports its
 * text through onFailed.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes the fetched detail list to AppConfig.Local.dir + listFileName and tells the callback. A
 * failed request or an error status writes nothing.
 */
public class ConfigCallback implements Callback {
    public final VersionCallback callback;

    public ConfigCallback(VersionCallback versionCallback) {
        this.callback = versionCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.error(AnalyticsHelper.TAG, "列表下载失败，" + e.toString());
        callback.onFailed(e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            // A non-2xx status becomes an IOException so it takes the same failure path as a write
            // error; a 404, for example, reports "java.io.IOException: HTTP 404".
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            byte[] list = body.bytes();
            try (FileOutputStream out = new FileOutputStream(AppConfig.Local.dir + AppConfig.Local.listFileName)) {
                out.write(list);
            }
        } catch (IOException e) {
            // The return keeps onSuccess from running after a failure has already been reported.
            onFailure(call, e);
            return;
        }
        callback.onSuccess();
    }
}
