/*
 * Shared base for the screen tests. Before each test, both singletons' instance fields are cleared
 * so stores start anew. Every controller made by launch is remembered, then paused, stopped and
 * destroyed after the test. The click helpers idle the main looper after the tap, so work the tap
 * posts has run before the caller asserts.
 */
package com.dalsarel.gen.shiwu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LanguageSettings;
import unnamed.UserDataManager;

/** Fresh stores for each test; screens started here are destroyed after it. */
public abstract class ScreenTestBase {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void resetStores() {
        // Nulling the instance fields means values set in one test are not read by the next
        // through the old instances.
        UserDataManager.instance = null;
        LanguageSettings.instance = null;
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    protected <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        // Idles after setup so work posted during creation, such as dialogs and started intents,
        // has happened before the test looks.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return launch(type, intent).get();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Acts on the most recent dialog only, so that dialog has to be the one holding the button.
     */
    protected static void clickDialog(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
    }
}
