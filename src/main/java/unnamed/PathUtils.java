package unnamed;

import com.dalsarel.gen.shiwu.base.AppContext;

/**
 * Where this app keeps the files it downloads.
 */
public class PathUtils {

    /**
     * The app's private files folder, without a trailing separator.
     */
    public static String getRootDir() {
        return AppContext.context.getFilesDir().getPath();
    }
}
