/*
 * Snapshot of one download task's id, status, lengths and file path, filled from a downloader
 * record and compared by value.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

/**
 * 下载任务信息对象
 */
public class DownloadTaskInfo {
    public String filePath;

    /**
     * -1 here and in the other numeric fields marks a value that has not been filled in yet.
     */
    public long downloadId = -1;

    //下载状态
    public int statusCode = -1;

    //下载进度
    public long totalLength = -1;

    public long currentLength = -1;

    /**
     * Copies five values from info in one go; a null info leaves every field as it was.
     */
    public void fillFrom(com.ss.android.socialbase.downloader.f.c info) {
        if (info == null) return;
        downloadId = info.ga();
        statusCode = info.qa();
        currentLength = info.m();
        totalLength = info.o();
        filePath = info.na();
    }

    @Override
    public boolean equals(Object object) {
        // currentLength is left out, so two snapshots of one task that differ only in progress are
        // equal; a null path and an empty path count as the same.
        if (object instanceof DownloadTaskInfo) {
            if (object == null) return false;
            DownloadTaskInfo otherTaskInfo = (DownloadTaskInfo) object;
            boolean isIdsEqual = (downloadId == otherTaskInfo.downloadId);
            boolean isStatusEqual = (statusCode == otherTaskInfo.statusCode);
            boolean isTotalLengthEqual = (totalLength == otherTaskInfo.totalLength);
            boolean isFilePathEqual = false;
            if (TextUtils.isEmpty(filePath) && TextUtils.isEmpty(otherTaskInfo.filePath)) {
                isFilePathEqual = true;
            } else if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(otherTaskInfo.filePath)
                    && filePath.equals(otherTaskInfo.filePath)) {
                isFilePathEqual = true;
            }
            return isIdsEqual && isStatusEqual && isTotalLengthEqual && isFilePathEqual;
        }
        // Any other type falls back to identity comparison, which is false here.
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        // An empty path equals a null one in equals, so both hash alike.
        return Objects.hash(downloadId, statusCode, totalLength, TextUtils.isEmpty(filePath) ? "" : filePath);
    }
}
