/*
 * Builds and shows three kinds of dialog on a given Context: a one-button TipDialog, a two-button
 * CustomDialog from showMessageDialog (which showConfirmDialog and showDownloadDialog fill with
 * fixed confirm texts), and a three-button choice dialog. Every CustomDialog button here dismisses
 * the dialog before calling its listener, so a listener that opens another dialog or page does so
 * with the first one already closed. Each method returns the dialog after it has been shown.
 */
package unnamed;

import android.content.Context;

import com.dalsarel.gen.shiwu.R;

/**
 * The app's dialogs, each shown at once on the given screen.
 */
public class DialogUtils {

    /**
     * The single action of the tip dialog; it may be null and is passed, together with the dialog,
     * to DismissCallback.
     */
    public interface Callback {
        void onConfirm();
    }

    /**
     * The listener passed to showMessageDialog is called without a null check, so it must be
     * non-null.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Each method belongs to one button of showChoiceDialog: first is the positive button, second
     * the neutral one and third the negative one.
     */
    public interface ChoiceListener {
        void onFirst();

        void onSecond();

        void onThird();
    }

    /**
     * One button ("知道了" unless another text is given); the callback, if any, runs after it.
     */
    public static TipDialog showTipDialog(Context context, String title, String message, String buttonText, Callback callback) {
        TipDialog dialog = new TipDialog(context);
        dialog.setTitleText(title);
        dialog.setMessageText(message);
        // A null buttonText falls back to "知道了".
        dialog.setButton(buttonText != null ? buttonText : "知道了", new DismissCallback(dialog, callback));
        dialog.show();
        return dialog;
    }

    public static CustomDialog showConfirmDialog(Context context, String message, ConfirmListener listener) {
        // The confirm text comes from the R.string.ensure resource, and the title is null, so the
        // title view is hidden.
        return showMessageDialog(context, null, message, context.getString(R.string.ensure), listener);
    }

    public static CustomDialog showDownloadDialog(Context context, String message, ConfirmListener listener) {
        return showMessageDialog(context, null, message, "立即下载", listener);
    }

    /**
     * A title, a message, the confirm button (its text, or "立即升级" when null) and "取消".
     */
    public static CustomDialog showMessageDialog(Context context, String title, String message, String confirmText,
                                                 final ConfirmListener listener) {
        final CustomDialog dialog = new CustomDialog(context, R.style.MyDialog);
        dialog.setTitleText(title);
        dialog.setMessageText(message);
        // A null confirmText gives "立即升级", so showMessageDialog(ctx, null, msg, null, l) shows an
        // upgrade offer.
        dialog.setPositiveButton(confirmText != null ? confirmText : "立即升级", new CustomDialog.OnConfirmListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                // The dialog is closed before the listener runs; the listener is called without a
                // null check.
                listener.onConfirm();
            }
        });
        dialog.setNegativeButton("取消", new CustomDialog.OnConfirmListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                listener.onCancel();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Three buttons, first to third from right to left as in the other dialogs.
     */
    public static CustomDialog showChoiceDialog(Context context, String message, String first, String second, String third,
                                                final ChoiceListener listener) {
        final CustomDialog dialog = new CustomDialog(context, R.style.MyDialog);
        // A null title hides the title view, leaving only the message and the buttons.
        dialog.setTitleText(null);
        dialog.setMessageText(message);
        // The listener is called without a null check, so it must be non-null; each button
        // dismisses the dialog first.
        dialog.setPositiveButton(first, new CustomDialog.OnConfirmListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                listener.onFirst();
            }
        });
        dialog.setNeutralButton(second, new CustomDialog.OnConfirmListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                listener.onSecond();
            }
        });
        dialog.setNegativeButton(third, new CustomDialog.OnConfirmListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                listener.onThird();
            }
        });
        dialog.show();
        return dialog;
    }
}
