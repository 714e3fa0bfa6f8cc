package unnamed;

/**
 * What a download reports: progress in percent, the file's name when it is written, a message
 * when it fails.
 */
public interface DownloadListener {
    void onProgress(int percent);

    void onSuccess(String name);

    void onFailed(String message);
}
