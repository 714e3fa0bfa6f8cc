/*
 * Reports a failed download by showing a retry toast, then marking the matching DownloadManager
 * task as failed when the info has a non-empty ja() key.
 */
package unnamed;

import android.text.TextUtils;

public class DownloadFailureTask implements Runnable {

    public final DownloadController owner;
    public final com.ss.android.socialbase.downloader.f.c downloadInfo;

    public DownloadFailureTask(DownloadController owner,
                        com.ss.android.socialbase.downloader.f.c downloadInfo) {
        this.owner = owner;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void run() {
        ToastHelper.getInstance()
                .show(ToastHelper.getContext(),
                        "下载失败，请重试！",
                        null,
                        0);
        // The toast shows in every case; the task lookup is skipped when the info is null or its
        // key is empty.
        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.ja())) {
            return;
        }
        DownloadTask downloadTask = DownloadManager.getInstance()
                .getTask(downloadInfo.ja());
        if (downloadTask != null) {
            downloadTask.fail();
        }
    }
}
