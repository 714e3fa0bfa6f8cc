package unnamed;

import android.graphics.Bitmap;

/**
 * This class provides a transformation for ImageWrapper resources. If the wrapper holds a bitmap
 * and a Bitmap transformation is supplied, only that transformation is applied. Otherwise the
 * GifDrawable transformation is applied when the wrapper holds a Gif and that transformation is
 * supplied. If nothing applies, the wrapper is returned unchanged.
 */
public class ImageWrapperTransformation implements Transformation<ImageWrapper> {
    public final Transformation<Bitmap> bitmapTransformation;
    public final Transformation<GifDrawable> gifTransformation;

    /**
     * The same bitmap transformation is also applied to GIF frames through
     * GifDrawableTransformation.
     */
    public ImageWrapperTransformation(BitmapPool bitmapPool, Transformation<Bitmap> wrapped) {
        this(wrapped, new GifDrawableTransformation(wrapped, bitmapPool));
    }

    public ImageWrapperTransformation(Transformation<Bitmap> bitmapTransformation, Transformation<GifDrawable> gifTransformation) {
        this.bitmapTransformation = bitmapTransformation;
        this.gifTransformation = gifTransformation;
    }

    @Override
    public Resource<ImageWrapper> transform(Resource<ImageWrapper> resource, int outWidth, int outHeight) {
        Resource<ImageWrapper> ret = resource;

        Resource<Bitmap> bitmapResource = ret.get().getBitmapResource();
        Resource<GifDrawable> gifResource = ret.get().getGifResource();

        final boolean hasBitmap = bitmapResource != null && bitmapTransformation != null;
        final boolean hasGif = gifResource != null && gifTransformation != null;

        if (hasBitmap) {
            Resource<Bitmap> transformed = bitmapTransformation.transform(bitmapResource, outWidth, outHeight);
            // Compared with equals. A different resource is rewrapped alongside the untouched GIF
            // resource. An equal one returns the original resource, so callers can see that
            // nothing changed.
            if (!bitmapResource.equals(transformed)) {
                return new ImageResource(new ImageWrapper(transformed, ret.get().getGifResource()));
            }
            return ret;
        }

        if (hasGif) {
            Resource<GifDrawable> transformed = gifTransformation.transform(gifResource, outWidth, outHeight);
            if (!gifResource.equals(transformed)) {
                // The bitmap resource here is the one from the original wrapper.
                ret = new ImageResource(new ImageWrapper(ret.get().getBitmapResource(), transformed));
            }
        }

        return ret;
    }

    @Override
    public String getId() {
        // The id comes from the bitmap transformation alone. Two instances that differ only in
        // their GIF transformation therefore report the same id.
        return bitmapTransformation.getId();
    }
}
