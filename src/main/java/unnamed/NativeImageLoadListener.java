package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalsarel.gen.shiwu.base.BaseActivity;

/**
 * The native insert ad's image: once it is loaded it goes into the dialog, which is then shown.
 * Either way the loading dialog closes.
 */
public class NativeImageLoadListener extends SimpleTarget<GlideDrawable> {
    public final BaseActivity activity;

    public NativeImageLoadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        this.activity.dismissLoadingDialog();
        BaseActivity.getNativeAdImage(this.activity).setImageDrawable(resource);
        BaseActivity.callShowDialogIfAllowed(this.activity);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        Logger.warn(BaseActivity.TAG, "原生插屏图片加载失败：" + e);
        this.activity.dismissLoadingDialog();
    }
}
