// Stand-in for the CSJ (Pangle / bytedance openadsdk) base of an app's own dislike dialog: nothing leaves the machine.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
