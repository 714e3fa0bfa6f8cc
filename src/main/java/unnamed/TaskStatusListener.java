package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Callbacks for the stages of a download task, from start through progress, retry, pause, cancel,
 * completion or failure.
 */
public interface TaskStatusListener
{
  void onCancel(DownloadTaskInfo paramDownloadTaskInfo);
  
  void onComplete(DownloadTaskInfo paramDownloadTaskInfo);
  
  /**
   * The exception is never null, while the extra info may be null.
   */
  void onFailure(@NonNull DownloadException paramDownloadException, @Nullable ExtraInfo paramExtraInfo);
  
  void onPause(DownloadTaskInfo paramDownloadTaskInfo);
  
  void onProgress(DownloadTaskInfo paramDownloadTaskInfo, int paramInt);
  
  void onRetry(DownloadTaskInfo paramDownloadTaskInfo, int paramInt);
  
  void onStart();
}
