/*
 * Gives the same width and height for every item, returning a new copy each call so callers cannot
 * change the stored size.
 */
package unnamed;

import com.bumptech.glide.ListPreloader;

import java.util.Arrays;

public class FixedSizeProvider<T>
        implements ListPreloader.PreloadSizeProvider<T> {
    public final int[] size;

    public FixedSizeProvider(int width, int height) {
        size = new int[]{width, height};
    }

    @Override
    public int[] getPreloadSize(T item, int adapterPosition, int perItemPosition) {
        return Arrays.copyOf(size, size.length);
    }
}
