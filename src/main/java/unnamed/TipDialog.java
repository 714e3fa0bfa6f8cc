package unnamed;

import android.content.Context;

import com.dalsarel.gen.shiwu.R;

/**
 * A notice with one button; its DismissListener decides what the button does.
 */
public class TipDialog extends CustomDialog {

    public interface DismissListener {
        void onDismiss();
    }

    public TipDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public void setButton(String text, final DismissListener listener) {
        setPositiveButton(text, new OnConfirmListener() {
            @Override
            public void onClick() {
                listener.onDismiss();
            }
        });
    }
}
