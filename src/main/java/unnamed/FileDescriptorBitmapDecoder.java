/*
 * Glide decoder that gets a Bitmap from a ParcelFileDescriptor through VideoBitmapDecoder and
 * wraps it in a pooled BitmapResource. The constructors chain down to the three-argument one. The
 * Context forms take the shared bitmap pool from Glide, and the format is DecodeFormat.DEFAULT
 * when none is given. The stored decoder, pool and format are reused on every decode call.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.DecodeFormat;

import java.io.IOException;

public class FileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {

    public final VideoBitmapDecoder bitmapDecoder;

    public final BitmapPool bitmapPool;

    /**
     * Not final, unlike the other fields, so reassigning it changes the format for every later
     * decode.
     */
    public DecodeFormat decodeFormat;

    public FileDescriptorBitmapDecoder(Context context) {
        this(Glide.get(context).getBitmapPool(), DecodeFormat.DEFAULT);
    }

    public FileDescriptorBitmapDecoder(Context context, DecodeFormat decodeFormat) {
        this(Glide.get(context).getBitmapPool(), decodeFormat);
    }

    public FileDescriptorBitmapDecoder(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this(new VideoBitmapDecoder(), bitmapPool, decodeFormat);
    }

    public FileDescriptorBitmapDecoder(VideoBitmapDecoder bitmapDecoder, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.bitmapDecoder = bitmapDecoder;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    @Override
    public Resource<Bitmap> decode(ParcelFileDescriptor parcelFileDescriptor, int width, int height) throws IOException {
        // The pool given to the decoder is also handed to the wrapping resource, and width and height pass
        // through unchanged as the target size.
        return BitmapResource.obtain(this.bitmapDecoder.decode(parcelFileDescriptor, this.bitmapPool, width, height, this.decodeFormat), this.bitmapPool);
    }

    @Override
    public String getId() {
        // Glide uses this id in cache keys for decoded results, so changing it leaves earlier
        // cached results unused.
        return "FileDescriptorBitmapDecoder.com.bumptech.glide.load.data.bitmap";
    }
}
