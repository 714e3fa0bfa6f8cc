/*
 * Contract for a store of download entries identified by d.a objects: listener registration,
 * status updates, existence checks, removal and lookup of a segment at an offset.
 */
package unnamed;

public interface DownloadCacheStore {
    void addListener(DownloadStatusListener downloadStatusListener);

    void removeListener(StatusListener statusListener);

    void updateStatus(com.ss.android.socialbase.downloader.d.a uniVerEvent, boolean z);

    boolean exists(com.ss.android.socialbase.downloader.d.a uniVerEvent);

    void remove(com.ss.android.socialbase.downloader.d.a uniVerEvent);

    com.ss.android.socialbase.downloader.d.h getSegment(com.ss.android.socialbase.downloader.d.a uniVerEvent, long offset);

    /**
     * Task lookups take an id, as a long here but as an int in getTaskInfo.
     */
    boolean hasTask(long taskId);

    com.ss.android.socialbase.downloader.f.b getTaskInfo(int taskId);
}
