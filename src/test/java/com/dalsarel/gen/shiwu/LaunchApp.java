/*
 * Starts the app under Robolectric the way a launcher would, then prints to standard output which
 * screen ends up showing and its visible texts. The start method follows the chain of screens: it
 * builds each one, idles the main looper, and if that screen finished, the intent it started
 * becomes the next screen. The recursive print walks the view tree and skips hidden branches.
 */
package com.dalsarel.gen.shiwu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The README's start command (not part of the test suite): starts the launcher activity as the
 * launcher would, grants the permissions a user would, lets the splash end, and prints the screen
 * that is showing then, with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // At most five hops, so screens that keep finishing and starting others cannot loop
        // forever; the loop stops early when a screen stays open or starts nothing.
        for (int i = 0; i < 5 && intent != null; i++) {
            // The class is loaded from the intent's component name, so the chain works for
            // whatever activity each step starts.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("started " + type.getSimpleName());
            // Ten seconds of main-looper time lets delayed posts such as a splash timer run before
            // the test checks whether the screen finished.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            // Only a finishing screen is followed. getNextStartedActivity also takes the intent
            // off the queue, which is why the check at the end uses peek.
            intent = screen.isFinishing() ? shadowOf(screen).getNextStartedActivity() : null;
        }
        System.out.println("showing " + screen.getClass().getSimpleName() + ":");
        print(screen.getWindow().getDecorView());
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("with its dialog:");
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        // peek leaves the intent queued and reports a screen that the shown screen started without
        // finishing.
        Intent next = shadowOf(screen).peekNextStartedActivity();
        if (next != null) {
            System.out.println("and it has asked for " + next.getComponent().getShortClassName());
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE hides its whole subtree, so returning here skips all its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
