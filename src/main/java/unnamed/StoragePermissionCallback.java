/*
 * Wraps a PermissionCallback for a download task: a grant is forwarded as is, while a denial shows
 * a notice, cancels the task, then forwards the denial.
 */
package unnamed;

public class StoragePermissionCallback implements PermissionCallback {
    public final DownloadTask task;
    public final PermissionCallback callback;

    public StoragePermissionCallback(DownloadTask downloadTask, PermissionCallback permissionCallback) {
        this.task=downloadTask;
        this.callback=permissionCallback;
    }

    @Override
    public void onGranted() {
        this.callback.onGranted();
    }

    @Override
    public void onDenied(String permission) {
        DialogHelper.getInstance().show(DialogHelper.getContext(), "您已禁止使用存储权限，请授权后再下载",null,1);
        this.task.cancel();
        this.callback.onDenied(permission);
    }
}
