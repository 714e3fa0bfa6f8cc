/*
 * Runs the detail list and detail file code under Robolectric against a MockWebServer on this
 * machine, with HttpClient's base URL pointed at that server and the local dir at the app's root
 * dir. Each test queues server responses and calls AnalyticsHelper. It waits in awaitEnd until a
 * recorded callback ends in ok or failed, then checks the recorded calls, the request paths and
 * the files left on disk.
 */
package unnamed;

import static org.junit.Assert.*;

import com.dalsarel.gen.shiwu.mogu.DetailBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The detail list and the detail files, served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDetailTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Callbacks append here while awaitEnd reads the list from the test thread; a copy-on-write
     * list lets both happen without a ConcurrentModificationException.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Clears the shared static instance so nothing from an earlier test is reused.
        UserDataManager.instance = null;
        server.start();
        // Every request the code builds from the base URL reaches the mock server, so the tests
        // can read paths such as /primary/shiwu_list.json.
        HttpClient.baseUrl = server.url("/").toString();
        AppConfig.Local.dir = PathUtils.getRootDir() + File.separator;
        // Removes any saved list so each test starts as if the list had never been fetched.
        new File(AppConfig.Local.dir + AppConfig.Local.listFileName).delete();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private final VersionCallback callback = new VersionCallback() {
        public void onSuccess() { calls.add("ok"); }
        // The failure message is kept in the entry, so a test can assert on it, for example
        // "failed java.io.IOException: HTTP 404".
        public void onFailed(String message) { calls.add("failed " + message); }
    };

    private final DownloadCheckListener listener = new DownloadCheckListener() {
        public void onReady() { calls.add("ready"); }
        public void onProgress(int percent) { calls.add(percent + "%"); }
        public void onSuccess(String name) { calls.add("ok " + name); }
        // The message is dropped, so a download failure always records just "failed".
        public void onFailed(String message) { calls.add("failed"); }
    };

    private void awaitEnd() throws InterruptedException {
        // Polls at most 250 times with 20 ms sleeps, about 5 s, until the last entry holds ok or
        // failed with no comma after it. For example, "[ready, 100%, ok 02-b.docx]" matches but
        // "[ready, 40%]" does not. On timeout it returns quietly and the asserts that follow fail.
        for (int i = 0; i < 250 && !calls.toString().matches(".*(ok|failed)[^,]*]"); i++) Thread.sleep(20);
    }

    private static DetailBean bean(String name) {
        DetailBean bean = new DetailBean();
        bean.name = name;
        // This url names another host, yet the test at 104 sees the request on the mock server
        // under /primary/ with the bean's name.
        bean.url = "http://files.example/primary/" + name;
        return bean;
    }

    @Test
    public void detailListIsFetchedOnceAndParsed() throws Exception {
        // The second entry's url "u" is not a full address, and the first name is not ASCII; the
        // asserts check that the first name and url come back unchanged.
        server.enqueue(new MockResponse().setBody("[{\"name\":\"01-柿子.docx\",\"url\":\"http://files.example/a.docx\"},"
                + "{\"name\":\"02-b.docx\",\"url\":\"u\"}]"));
        AnalyticsHelper.prepareDetailList(callback);
        awaitEnd();
        assertEquals("[ok]", calls.toString());
        assertEquals("/primary/shiwu_list.json", server.takeRequest().getPath());
        List<DetailBean> beans = AnalyticsHelper.loadDetailList();
        assertEquals(2, beans.size());
        assertEquals("01-柿子.docx", beans.get(0).getName());
        assertEquals("http://files.example/a.docx", beans.get(0).getUrl());
        // The list is already there, so this call sends nothing and the count stays at 1.
        AnalyticsHelper.prepareDetailList(callback);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void failedListFetchWritesNoList() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        AnalyticsHelper.prepareDetailList(callback);
        awaitEnd();
        // A 404 ends in onFailed carrying the exception's text, and no list file is written.
        assertEquals("[failed java.io.IOException: HTTP 404]", calls.toString());
        assertFalse(new File(AppConfig.Local.dir + AppConfig.Local.listFileName).exists());
    }

    @Test
    public void presentDetailFileIsReadyAtOnce() throws Exception {
        // An empty file is enough to count as present. ready is reported at once, without
        // awaitEnd, and no request is made.
        new FileOutputStream(AppConfig.Local.dir + "01-a.docx").close();
        AnalyticsHelper.downloadDetail(bean("01-a.docx"), listener);
        assertEquals("[ready]", calls.toString());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void absentDetailFileIsDownloadedWithProgress() throws Exception {
        // The body is 5000 'x' characters, made by replacing the zero chars of a new char array.
        server.enqueue(new MockResponse().setBody(new String(new char[5000]).replace('\0', 'x')));
        AnalyticsHelper.downloadDetail(bean("02-b.docx"), listener);
        awaitEnd();
        assertEquals("/primary/02-b.docx", server.takeRequest().getPath());
        assertTrue(calls.size() > 2);
        // The last progress report just before the success is 100%.
        assertEquals("100%", calls.get(calls.size() - 2));
        assertEquals("ok 02-b.docx", calls.get(calls.size() - 1));
        assertEquals(5000, new File(AppConfig.Local.dir + "02-b.docx").length());
    }

    @Test
    public void failedDownloadsReportOnFailed() throws Exception {
        // The server cuts the connection during the 5000-byte body, so the download fails partway
        // and no partial file may be left.
        server.enqueue(new MockResponse().setBody(new String(new char[5000]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        AnalyticsHelper.downloadDetail(bean("03-c.docx"), listener);
        awaitEnd();
        assertEquals("failed", calls.get(calls.size() - 1));
        assertFalse(new File(AppConfig.Local.dir + "03-c.docx").exists());
        calls.clear();
        // An error status with a body must fail without saving that body as the file.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        AnalyticsHelper.downloadDetail(bean("05-e.docx"), listener);
        awaitEnd();
        assertEquals("[failed]", calls.toString());
        assertFalse(new File(AppConfig.Local.dir + "05-e.docx").exists());
        calls.clear();
        // With the server down, the connection itself fails.
        server.shutdown();
        AnalyticsHelper.downloadDetail(bean("04-d.docx"), listener);
        awaitEnd();
        assertEquals("[failed]", calls.toString());
    }

    @Test
    public void docxNameAndTitle() {
        assertEquals("03-Reading", AnalyticsHelper.getNameWithoutExtension("03-Reading.docx"));
        assertEquals("Reading", AnalyticsHelper.getTitle("03-Reading.docx"));
        // The title is the name without its "NN-" prefix and extension; "03-Reading.docx" gives
        // name "03-Reading" and title "Reading", and a name with no such prefix gives null.
        assertNull(AnalyticsHelper.getTitle("Reading.docx"));
    }
}
