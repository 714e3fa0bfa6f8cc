package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Streams the response body into the file and reports progress as a percentage.
 */
public class OssDownloadCallback implements  Callback {
    public final OssManager downloader;
    public final DownloadListener listener;
    public final File file;
    public final String fileName;

    public OssDownloadCallback(OssManager downloader, DownloadListener downloadListener, File file, String name) {
        this.downloader=downloader;
        this.listener=downloadListener;
        this.file=file;
        this.fileName=name;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.error("dev-OssFileManager",e.toString());
        this.listener.onFailed("下载失败，"+e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream inputStream = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            // The length comes from the response header and is logged before any bytes are read.
            long total = response.body().contentLength();
            Logger.error("dev-OssFileManager", "total------>" + total);
            long sum =0;
            inputStream = response.body().byteStream();
            // An error status writes nothing and is reported as a failure.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            fos = new FileOutputStream(file);
            while ((len = inputStream.read(buf)) != -1) {
                sum+= len;
                fos.write(buf, 0, len);
                Logger.error("dev-OssFileManager", "current------>" + sum);
                // The sum is multiplied in long arithmetic before the cast, so large files don't
                // overflow. For example, 1024 of 4096 bytes gives 25. An unknown length (-1)
                // reports no progress.
                if (total > 0) listener.onProgress((int) (sum * 100 / total));
            }
            fos.flush();
            // Success is reported after the flush but before the streams are closed in finally.
            this.listener.onSuccess(fileName);
        } catch (IOException e) {
            Logger.error("dev-OssFileManager",e.toString());
            // A partly written file is removed, so it is not later taken for a complete one.
            if (fos != null) file.delete();
            this.listener.onFailed("下载失败，"+e.toString());
        } finally {
            // Close errors are only logged, because success or failure has already been reported.
            try {
                if (inputStream != null) inputStream.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                Logger.error("dev-OssFileManager",e.toString());
            }
        }
    }
}
