/*
 * Glide cache key that joins a string id with another key, so keys built from equal parts produce
 * equal digests and match in map lookups.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class CompositeKey implements Key {
    public final String stringId;
    public final Key nextKey;

    public CompositeKey(String appVersion, Key diskCacheKey) {
        this.stringId = appVersion;
        this.nextKey = diskCacheKey;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // The string goes into the digest before the wrapped key; swapping the order would change
        // every digest and so miss existing disk-cache entries.
        messageDigest.update(stringId.getBytes("UTF-8"));
        nextKey.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals a CompositeKey, which
        // keeps equals symmetric.
        if (that == null || CompositeKey.class != that.getClass()) {
            return false;
        }

        CompositeKey other = (CompositeKey) that;

        if (!stringId.equals(other.stringId)) return false;
        if (!nextKey.equals(other.nextKey)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = stringId.hashCode();
        result = 31 * result + nextKey.hashCode();
        return result;
    }
}
