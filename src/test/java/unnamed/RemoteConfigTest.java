/*
 * Points HttpClient at a local MockWebServer so each test queues the exact responses the config
 * fetch will read. A served config sets the three ad-hidden flags in UserDataManager and fills the
 * main screen's broadcast bar. A versionCode above the app's 1 posts an UpdateEvent and opens the
 * upgrade dialog, while an equal or missing version only reports success, and a failed fetch
 * reports the error and leaves the stored flags as they were. The test subscribes itself to
 * EventBus, so update events and VersionCallback results land in one list whose order is checked.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import com.dalsarel.gen.shiwu.R;
import com.dalsarel.gen.shiwu.base.AppContext;
import com.dalsarel.gen.shiwu.main.activity.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The remote config, started by the main screen (the manifest's versionCode is 1). */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private static final String CONFIG = "{\"oppoAdHidden\":false,\"aliAdHidden\":true,\"huaweiAdHidden\":false,"
            + "\"content\":\"少吃柿子\",\"url\":\"https://example.org\",\"clickable\":true,\"versionCode\":2}";
    private final MockWebServer server = new MockWebServer();
    /**
     * Copy-on-write because results may be added from the fetch's background thread while the test
     * thread reads the list.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        UserDataManager.instance = null;
        server.start();
        // Set before any fetch, so every request in these tests goes to the mock server.
        HttpClient.baseUrl = server.url("/").toString();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        if (controller != null) controller.pause().stop().destroy();
        server.shutdown();
    }

    @Subscribe
    public void onUpdate(UpdateEvent event) {
        calls.add("update");
    }

    private final VersionCallback callback = new VersionCallback() {
        public void onSuccess() { calls.add("ok"); }
        public void onFailed(String message) { calls.add("failed " + message); }
    };

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString();
    }

    @Test
    public void mainScreenAppliesServedConfig() throws Exception {
        UserDataManager.getInstance().setPrivacyProtectEnsured(true);
        server.enqueue(new MockResponse().setBody(CONFIG));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("/primary/app_version.json", server.takeRequest().getPath());
        // The fetch finishes off the main thread, so the loop polls up to 250 times, 20 ms apart
        // (about 5 seconds), idling the looper each round until the upgrade dialog appears.
        for (int i = 0; i < 250 && !"升级新版本".equals(dialogTitle()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("升级新版本", dialogTitle());
        MainActivity activity = controller.get();
        assertEquals("少吃柿子", activity.broadcastTextView.getText().toString());
        assertTrue(activity.broadcastLayout.isEnabled());
        UserDataManager data = UserDataManager.getInstance();
        // The stored flags now match the served config.
        assertFalse(data.isOppoAdHidden());
        assertTrue(data.isAliAdHidden());
        assertFalse(data.isHuaweiAdHidden());
    }

    @Test
    public void equalOrMissingVersionRaisesNoUpdate() {
        server.enqueue(new MockResponse().setBody("{\"versionCode\":1}"));
        server.enqueue(new MockResponse().setBody("{\"content\":null}"));
        // Each run finishes before returning and reads one queued response; neither version 1,
        // equal to the app's, nor a missing version posts an update.
        new RemoteConfigTask(AppContext.context, callback).run();
        new RemoteConfigTask(AppContext.context, callback).run();
        assertEquals("[ok, ok]", calls.toString());
    }

    @Test
    public void failedFetchKeepsStoredFlags() {
        server.enqueue(new MockResponse().setResponseCode(500).setBody(CONFIG));
        new RemoteConfigTask(AppContext.context, callback).run();
        // A 500 response is reported through the IOException's text, and the first ad-hidden flag
        // keeps the true it has in a fresh store.
        assertEquals("[failed java.io.IOException: HTTP 500]", calls.toString());
        assertTrue(UserDataManager.getInstance().isOppoAdHidden());
    }

    @Test
    public void versionFileCheckRaisesUpdate() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"versionCode\":2}"));
        // checkVersion returns before the fetch ends, so the loop waits up to about 5 seconds for
        // both entries; the update event is recorded before the success callback.
        AnalyticsHelper.checkVersion(AppContext.context, callback);
        for (int i = 0; i < 250 && calls.size() < 2; i++) Thread.sleep(20);
        assertEquals("[update, ok]", calls.toString());
        assertEquals("/primary/app_version.json", server.takeRequest().getPath());
    }
}
