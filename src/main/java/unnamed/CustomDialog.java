package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalsarel.gen.shiwu.R;

/**
 * A dialog of a title, a message and up to three buttons. A button is shown once it is set; a tap
 * calls its listener, which closes the dialog, or closes it where the button has none.
 */
public class CustomDialog extends Dialog {
    public final TextView titleText;
    public final TextView messageText;
    public final Button positiveButton;
    public final Button negativeButton;
    public final Button neutralButton;

    public interface OnConfirmListener {
        void onClick();
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_custom);
        titleText = findViewById(R.id.tv_dialog_title);
        messageText = findViewById(R.id.tv_dialog_message);
        positiveButton = findViewById(R.id.btn_dialog_positive);
        negativeButton = findViewById(R.id.btn_dialog_negative);
        neutralButton = findViewById(R.id.btn_dialog_neutral);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessageText(String message) {
        messageText.setText(message);
    }

    public void setPositiveButton(String text, OnConfirmListener listener) {
        bind(positiveButton, text, listener);
    }

    public void setNegativeButton(String text, OnConfirmListener listener) {
        bind(negativeButton, text, listener);
    }

    public void setNeutralButton(String text, OnConfirmListener listener) {
        bind(neutralButton, text, listener);
    }

    /**
     * Back to an empty dialog: no title, no message.
     */
    public void reset() {
        setTitleText(null);
        setMessageText("");
    }

    private void bind(Button button, String text, final OnConfirmListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }
}
