/*
 * Loads InputStreams for String models by handing a Uri-to-InputStream model loader to
 * UriLoaderBase. The nested Factory builds one from the registry's Uri loader, and its teardown
 * has nothing to release.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class StringStreamLoader extends UriLoaderBase<InputStream> implements StringLoader<String> {

    public StringStreamLoader(Context context) {
        // Builds the Uri stream loader through LoaderUtils from the given Context, for callers
        // without a factory registry.
        this(LoaderUtils.buildStreamModelLoader(Uri.class, context));
    }

    public StringStreamLoader(ModelLoader<Uri, InputStream> uriLoader) {
        super(uriLoader);
    }

    public static class Factory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> build(Context context, MultiModelLoaderFactory factories) {
            return new StringStreamLoader(factories.buildModelLoader(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
