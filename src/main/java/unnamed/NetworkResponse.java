/*
 * Holds the outcome of a network request: either a result with its cache entry, or an error. The
 * success and error factories build the two kinds, and isSuccess tells them apart only by whether
 * error is null.
 */
package unnamed;

import com.bytedance.sdk.adnet.err.VAdError;

public class NetworkResponse<T> {
    public final T result;
    public final Cache.Entry cacheEntry;
    public final VAdError error;
    /**
     * These start as false and 0; nothing in this class changes them.
     */
    public boolean intermediate = false;
    public long ttl = 0;
    public long softTtl = 0;

    public interface ResponseListener<T> {
        void onResponse(NetworkResponse<T> response);

        void onIntermediateResponse(NetworkResponse<T> response);
    }

    public static <T> NetworkResponse<T> success(T result, Cache.Entry cacheEntry) {
        return new NetworkResponse<T>(result, cacheEntry);
    }

    public static <T> NetworkResponse<T> error(VAdError error) {
        return new NetworkResponse<T>(error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    public NetworkResponse(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    /**
     * An error response has a null result and cache entry. Passing a null error gives a response
     * that isSuccess reports as a success.
     */
    public NetworkResponse(VAdError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
