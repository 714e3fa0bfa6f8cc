package unnamed;

/**
 * Hears about one detail file: onReady when it is already on disk, otherwise what its download
 * reports.
 */
public interface DownloadCheckListener extends DownloadListener {
    void onReady();
}
