// Stand-in for the CSJ (Pangle / bytedance openadsdk) dislike dialog: nothing leaves the machine.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

/**
 * A list of the ad's filter words; a tap reports the word, leaving the list reports a cancel.
 */
public class TTAdDislike {
    private final Activity activity;
    private final List<FilterWord> words;
    private DislikeInteractionCallback callback;

    public TTAdDislike(Activity activity, List<FilterWord> words) {
        this.activity = activity;
        this.words = words;
    }

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        final String[] names = new String[words.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = words.get(i).getName();
        }
        // A plain AlertDialog list stands in for the dislike view the SDK draws itself.
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onSelected(which, names[which]);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                })
                .show();
    }

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
