// Stand-in for the GDT (Tencent ads) interstitial: nothing leaves the machine.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * loadAD reports it received on the main looper; showAsPopupWindow opens a plain popup showing
 * the position id and reports it opened. Leaving the popup, or close(), reports it closed.
 */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private UnifiedInterstitialADListener listener;
    private Dialog popup;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADReceive();
                }
            }
        });
    }

    public void showAsPopupWindow() {
        TextView content = new TextView(activity);
        content.setText(posId);
        popup = new Dialog(activity);
        popup.setContentView(content);
        popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                popup = null;
                if (listener != null) {
                    listener.onADClosed();
                }
            }
        });
        popup.show();
        if (listener != null) {
            listener.onADOpened();
        }
    }

    public void close() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public void destroy() {
        listener = null;
    }
}
