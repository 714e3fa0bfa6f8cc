// Stand-in for the CSJ (Pangle / bytedance openadsdk) express (template) ad: nothing leaves the machine.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One plain ad made from the request: a row with its code id and a "不感兴趣" control. render()
 * reports success on the main looper; the ad reports its show once the row is on screen, a tap on
 * the row reports a click, and the control opens the app's dislike dialog or the SDK's list.
 */
public class TTNativeExpressAd {
    private final AdSlot slot;
    private final LinearLayout view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike dislike;
    private TTDislikeDialogAbstract dislikeDialog;

    public TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setText(slot.getCodeId());
        view.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView dislikeControl = new TextView(context);
        dislikeControl.setText("不感兴趣");
        view.addView(dislikeControl);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, getInteractionType());
                }
            }
        });
        dislikeControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeDialog != null) {
                    dislikeDialog.show();
                } else if (dislike != null) {
                    dislike.showDislikeDialog();
                }
            }
        });
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdShow(view, getInteractionType());
                        }
                    }
                });
            }
        });
    }

    public int getInteractionType() {
        return 3;
    }

    public List<FilterWord> getFilterWords() {
        return TTNativeAd.FILTER_WORDS;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = new TTAdDislike(activity, TTNativeAd.FILTER_WORDS);
        dislike.setDislikeInteractionCallback(callback);
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }

    /** The stand-in ads are never download ads (type 4), so nothing downloads. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void destroy() {
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);
    }
}
