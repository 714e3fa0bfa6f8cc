/*
 * Builds a Uri from two strings; implementations decide what each one means.
 */
package unnamed;

import android.net.Uri;

public interface UriResolver {
    Uri resolve(String paramString1, String paramString2);
}
