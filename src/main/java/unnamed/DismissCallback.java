/*
 * When the tip dialog reports a dismiss, closes that dialog and then calls the callback's
 * onConfirm if one was given.
 */
package unnamed;

/**
 * Dismiss Listener
 */
public final class DismissCallback implements TipDialog.DismissListener {
  public final TipDialog dialog;

  public final DialogUtils.Callback callback;

  public DismissCallback(TipDialog dialog, DialogUtils.Callback callback) {
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public void onDismiss() {
    dialog.dismiss();
    if (callback != null) {
      callback.onConfirm();
    }
  }
}
