/*
 * Passes each download event to the listener the owning hub holds at that moment. When none is
 * set, the event is dropped. A listener set later still gets the events that follow.
 */
package unnamed;

public class ForwardingDownloadListener implements DownloadListener {
    public final DownloadEventHub owner;

    public ForwardingDownloadListener(DownloadEventHub owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadEvent(com.ss.android.socialbase.downloader.f.c downloadInfo, com.ss.android.socialbase.downloader.d.a uniVerEvent, int i) {
        if (DownloadEventHub.getListener(this.owner) != null) {
            DownloadEventHub.getListener(this.owner).onDownloadEvent(downloadInfo, uniVerEvent, i);
        }
    }
}
