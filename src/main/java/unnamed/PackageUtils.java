package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dalsarel.gen.shiwu.base.AppContext;

/**
 * Facts about installed packages and this app's manifest.
 */
public class PackageUtils {
    public static final String TAG = "PackageUtils";

    /**
     * A meta-data value of the application's manifest entry, or "" when it is absent.
     */
    public static String getMetaData(String key) {
        try {
            ApplicationInfo info = AppContext.context.getPackageManager()
                    .getApplicationInfo(AppContext.context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, e.toString());
        }
        return "";
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            AppContext.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * This app's version code, or 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Ads run unless the remote config hides them for this channel.
     */
    public static boolean isAdEnabled() {
        return !AnalyticsHelper.isAdHidden();
    }
}
