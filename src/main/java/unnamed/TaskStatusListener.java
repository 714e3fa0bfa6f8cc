/*
 * Callbacks through a download task's life: start, progress, pause, retries with a count, cancel,
 * completion, and failure with a non-null exception.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface TaskStatusListener
{
  void onCancel(DownloadTaskInfo taskInfo);
  
  void onComplete(DownloadTaskInfo taskInfo);
  
  void onFailure(@NonNull DownloadException exception, @Nullable ExtraInfo extraInfo);
  
  void onPause(DownloadTaskInfo taskInfo);
  
  void onProgress(DownloadTaskInfo taskInfo, int progress);
  
  void onRetry(DownloadTaskInfo taskInfo, int retryCount);
  
  void onStart();
}
