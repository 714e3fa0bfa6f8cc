// Stand-in for the CSJ (Pangle / bytedance openadsdk) native ad: nothing leaves the machine.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * One plain ad made from the request: its code id as title, the app's own icon (a local
 * android.resource address) as image and icon, a grey logo drawn in code. Registered views report
 * clicks; the ad reports its show once its root is on screen.
 */
public class TTNativeAd {
    static final List<FilterWord> FILTER_WORDS = Collections.singletonList(new FilterWord("不感兴趣"));

    private final String title;
    private final TTImage image;

    public TTNativeAd(Context context, AdSlot slot) {
        this.title = slot.getCodeId();
        String url = "android.resource://" + context.getPackageName() + "/" + context.getApplicationInfo().icon;
        this.image = new TTImage(slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight(), url);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return "广告";
    }

    public TTImage getIcon() {
        return image;
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(image);
    }

    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(48, 16, Bitmap.Config.ARGB_8888);
        logo.eraseColor(0xFF9E9E9E);
        return logo;
    }

    public int getInteractionType() {
        return 3;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike(activity, FILTER_WORDS);
    }

    /** The stand-in ads are never download ads (type 4), so nothing downloads. */
    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * The dislike view keeps the click listener that the app gave it.
     */
    public void registerViewForInteraction(ViewGroup root, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(v, TTNativeAd.this);
                }
            });
        }
        for (View view : creativeViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdCreativeClick(v, TTNativeAd.this);
                }
            });
        }
        root.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(TTNativeAd.this);
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
