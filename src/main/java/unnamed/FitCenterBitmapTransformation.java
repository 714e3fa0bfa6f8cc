/*
 * Plugs Glide's fitCenter scaling into the BitmapTransformation hook. The base class keeps the
 * pool, taken from the Context or given directly, and passes it to transform along with the target
 * size.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 经过转换后，bitmap最适合给定的宽度和高度，不会被拉伸
 */
public class FitCenterBitmapTransformation extends BitmapTransformation {

    public FitCenterBitmapTransformation(Context context) {
        super(context);
    }

    public FitCenterBitmapTransformation(BitmapPool bitmapPool) {
        super(bitmapPool);
    }

    @Override
    public String getId() {
        // Glide uses this id in cache keys for transformed results, so it must differ from other
        // transformations' ids.
        return "FitCenter.com.bumptech.glide.load.resource.bitmap";
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        // The pool lets fitCenter reuse a bitmap for the output.
        return TransformationUtils.fitCenter(bitmap, bitmapPool, outWidth, outHeight);
    }
}
