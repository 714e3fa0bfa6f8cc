/*
 * Static helpers that change an Activity's window so content can draw under a transparent status
 * bar, with a chosen bar colour and light or dark icons, and that choose whether the layout is
 * padded below the bar. Each method acts on the window at once and keeps no state of its own, so
 * callers decide the order in which they apply them.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * The window's status bar: translucency, colour, dark icons, and whether content sits below it.
 */
public class StatusBarHelper {

    public static void setFitsSystemWindows(Activity activity, boolean fits) {
        // Prefers the first child of the content frame, the root of the layout set with
        // setContentView; before any layout is set, the frame itself takes the flag.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fits);
        } else {
            content.setFitsSystemWindows(fits);
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // Clears the translucent flag, which would tint the bar, and lets the window draw the bar
        // background itself, so the transparent colour set next takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Dark icons on the status bar; false where the system cannot draw them (before Android 6).
     */
    public static boolean setDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and toggles only the light-status-bar bit, so other system UI
        // flags set earlier are kept.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
