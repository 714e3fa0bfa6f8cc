/*
 * In-memory bitmap cache keyed by URL, backed by an LruCache sized from the heap limit; errors
 * from the cache are logged, not thrown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * 默认的图片内存缓存
 */

public class DefaultImageCache implements ImageLoadManager.BitmapCache{

    public LruCache<String,Bitmap> memoryCache;
    public DefaultImageCache() {
        int maxMemory = Long.valueOf(Runtime.getRuntime().maxMemory()).intValue();
        // One sixteenth of maxMemory(), so 268435456 gives 16777216; how entries count against it
        // depends on MemoryLruCache's sizing.
        int cacheSize = maxMemory / 16;
        memoryCache = new MemoryLruCache(this, cacheSize);
    }


    @Override
    public Bitmap getBitmap(String url) {
        try {
            // A failure is logged and returned as null, so callers cannot tell an error from a
            // miss.
            return memoryCache.get(url);
        }catch (Throwable e){
            ExceptionLogger.log(e,"DefaultImageCache get bitmap error");
            return null;
        }
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        // Null bitmaps and empty or null URLs are dropped without notice, because LruCache.put
        // throws on null keys and values.
        if(TextUtils.isEmpty(url)){
            return;
        }
        if(bitmap == null){
            return;
        }
        try {
            memoryCache.put(url,bitmap);
        }catch (Throwable e){
            ExceptionLogger.log(e,"DefaultImageCache put bitmap error");
        }
    }

    @Override
    public String getCacheKey(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        return null;
    }
}
