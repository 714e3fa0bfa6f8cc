package unnamed;

/**
 * Told when a remote file (the config, the version file or the detail list) has been fetched and
 * applied, or why it could not be.
 */
public interface VersionCallback {
    void onSuccess();

    void onFailed(String message);
}
