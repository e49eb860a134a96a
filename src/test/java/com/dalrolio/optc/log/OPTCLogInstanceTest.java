/*
 * Tests OPTCLogInstance under Robolectric against a MockWebServer: the init post and its sig,
 * event posts, history files for events that fail, their upload on a later init, prefs cleanup on
 * destory and debug logging. Each test queues one answer per post it expects, since a post with no
 * answer queued waits, and awaitIdle polls OkHttp's dispatcher until posts and callbacks end.
 */
package com.dalrolio.optc.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.dalrolio.optc.log.http.OkHttpUtils;

import java.io.File;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The reporter as the game calls it. The collector is a MockWebServer reached as the JVM's HTTP
 * proxy, since the reporter names the collector's host itself.
 */
@RunWith(RobolectricTestRunner.class)
public class OPTCLogInstanceTest {

    /**
     * Answer bodies: OK counts as accepted, while REFUSED makes the reporter keep the event in a
     * history file.
     */
    private static final String OK = "{\"code\":0}";
    private static final String REFUSED = "{\"code\":1}";
    /**
     * Must match the key the reporter signs with, or the sig assert fails.
     */
    private static final String SECRET = "YOUR_SECRET";

    private final MockWebServer collector = new MockWebServer();
    private Context context;
    private OPTCLogInstance log;

    @Before
    public void setUp() throws Exception {
        collector.start();
        // Going through a proxy makes the request line carry the absolute URL, which the tests
        // assert on.
        System.setProperty("http.proxyHost", collector.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(collector.getPort()));
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // Waits first so posts still in flight end before destory and the server's shutdown.
        awaitIdle();
        if (log != null) {
            log.destory();
        }
        collector.shutdown();
        // Cleared so the proxy does not reach other tests in the same JVM.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void initPostsDeviceDetailWithValidSig() throws Exception {
        // An earlier init with another appId; still only one post reaches the collector, and its
        // sig uses app1.
        OPTCLogInstance.getInstance().init(context, "", "u1", "s1");
        init(OK);

        assertEquals(1, collector.getRequestCount());
        RecordedRequest request = collector.takeRequest();
        assertEquals("POST http://collector.example/collect/tick HTTP/1.1", request.getRequestLine());
        Map<String, String> form = form(request);
        assertEquals("LogSDKInit", form.get("event"));
        String time = form.get("sendTime");
        // For sendTime T the sig is the MD5 of T, the secret, T, the appId, T and the secret
        // joined in that order.
        assertEquals(md5(time + SECRET + time + "app1" + time + SECRET), form.get("sig"));
        JSONObject detail = new JSONObject(form.get("detail"));
        assertEquals("com.y.empireorigin.gp", detail.getString("appBundleId"));
        assertEquals("1.0.0", detail.getString("appVer"));
    }

    @Test
    public void eventIsPostedWithDetailAndLevelThenItsFileDeleted() throws Exception {
        init(OK);
        // Discards the init post so the next takeRequest is the event.
        collector.takeRequest();
        collector.enqueue(new MockResponse().setBody(OK));

        log.event("battle", Collections.singletonMap("k", "v"), ReportLogLevel.WARN);
        awaitIdle();

        Map<String, String> form = form(collector.takeRequest());
        assertEquals("battle", form.get("event"));
        // WARN is sent as level 100, and the detail map as a JSON object.
        assertEquals("100", form.get("level"));
        assertEquals("{\"k\":\"v\"}", form.get("detail"));
        // A delivered event leaves no file behind in the reporter's folder.
        assertEquals(0, FileUtil.getFileRootPath(context).listFiles().length);
    }

    @Test
    public void refusedAndUndeliveredEventsGoToHistoryFile() throws Exception {
        init(OK);
        collector.enqueue(new MockResponse().setBody(REFUSED));
        log.event("refused");
        awaitIdle();
        // With the server stopped, the second event cannot be posted at all.
        collector.shutdown();
        log.event("dead");
        awaitIdle();

        List<String> history = historyFiles();
        // A refused event and an undeliverable one end in the same history file, which is the
        // folder's only file.
        assertEquals(1, history.size());
        String content = FileUtil.readFile(context, history.get(0));
        assertTrue(content, content.contains("\"event\":\"refused\""));
        assertTrue(content, content.contains("\"event\":\"dead\""));
        assertEquals(1, FileUtil.getFileRootPath(context).listFiles().length);
    }

    @Test
    public void offlineEventIsUploadedAfterLaterInit() throws Exception {
        refusedInitThenOfflineEvent();
        List<String> history = historyFiles();
        assertEquals(1, history.size());
        // Ends the session so the next init starts a new one.
        log.destory();

        // Together with the one init queues, this answers both the init post and the history
        // upload that follows it.
        collector.enqueue(new MockResponse().setBody(OK));
        init(OK);

        // Skips the refused init post from the first session.
        collector.takeRequest();
        assertEquals("LogSDKInit", form(collector.takeRequest()).get("event"));
        RecordedRequest upload = collector.takeRequest();
        assertEquals("POST http://collector.example/collect/history HTTP/1.1", upload.getRequestLine());
        Map<String, String> form = form(upload);
        assertEquals("app1", form.get("appId"));
        assertEquals("s1", form.get("serverId"));
        assertEquals("com.y.empireorigin.gp", new JSONObject(form.get("info")).getString("appBundleId"));
        assertEquals("offline", new org.json.JSONArray(form.get("events")).getJSONObject(0).getString("event"));
        assertFalse(new File(history.get(0)).exists());
    }

    @Test
    public void eventFailingAfterThisSessionsHistoryWasUploadedIsUploadedAfterLaterInit() throws Exception {
        refusedInitThenOfflineEvent();
        // Init, this session's history upload and the event itself all succeed.
        for (int i = 0; i < 3; i++) {
            collector.enqueue(new MockResponse().setBody(OK));
        }
        log.event("online");
        awaitIdle();
        // Refused after this session's history was already uploaded, so failed is written to a
        // history file again.
        collector.enqueue(new MockResponse().setBody(REFUSED));
        log.event("failed");
        awaitIdle();
        log.destory();

        // Another player, so that this session's history file has another name.
        collector.enqueue(new MockResponse().setBody(OK));
        collector.enqueue(new MockResponse().setBody(OK));
        OPTCLogInstance.getInstance().init(context, "app1", "u2", "s1");
        awaitIdle();

        // Seven posts: the refused init, the three for online, the refused failed event, then the
        // new session's init and history upload.
        assertEquals(7, collector.getRequestCount());
        for (int i = 0; i < 6; i++) {
            collector.takeRequest();
        }
        Map<String, String> upload = form(collector.takeRequest());
        // The seventh post is that upload, and it carries failed.
        assertEquals("failed", new org.json.JSONArray(upload.get("events")).getJSONObject(0).getString("event"));
    }

    @Test
    public void destoryRemovesBaseInfoWhenNoHistoryFileIsLeft() throws Exception {
        init(OK);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        List<String> keys = new ArrayList<>(prefs.getAll().keySet());
        // Init leaves exactly one key in the default prefs, taken here as the saved base info.
        assertEquals(1, keys.size());

        log.destory();

        // With no history file left, destory removes that key.
        assertFalse(prefs.contains(keys.get(0)));
    }

    @Test
    public void logUtilIsSilentUntilDebugEnabled() throws Exception {
        init(OK);
        // Init posted, yet nothing is logged under the reporter's tag while debug is off.
        assertTrue(ShadowLog.getLogsForTag(OPTCLogInstance.TAG).isEmpty());

        log.setDebugEnable(true);
        collector.enqueue(new MockResponse().setBody(OK));
        log.event("battle");
        awaitIdle();

        assertFalse(ShadowLog.getLogsForTag(OPTCLogInstance.TAG).isEmpty());
    }

    private void init(String answer) throws InterruptedException {
        // Queued before init because init posts at once.
        collector.enqueue(new MockResponse().setBody(answer));
        log = OPTCLogInstance.getInstance();
        log.init(context, "app1", "u1", "s1");
        awaitIdle();
    }

    /** Inits against a collector that refuses, then logs "offline" while the network is down. */
    private void refusedInitThenOfflineEvent() throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline event.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        init(REFUSED);
        // No active network, so the event is not posted; the request counts in these tests show no
        // post for it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        log.event("offline");
        shadowOf(connectivity).setActiveNetworkInfo(online);
    }

    /** Waits until the reporter's posts and their callbacks are done. */
    private static void awaitIdle() throws InterruptedException {
        if (OkHttpUtils.getInstance() == null) {
            return;
        }
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // At most 200 polls of 50 ms, about 10 s, then it returns anyway. A call counts as running
        // until its callback returns, and a post enqueued inside a callback is counted before
        // that, so chained posts are waited for too.
        for (int i = 0; i < 200 && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0; i++) {
            Thread.sleep(50);
        }
    }

    private List<String> historyFiles() {
        return FileUtil.getFiles(FileUtil.getFileRootPath(context).getPath(), "log");
    }

    private static Map<String, String> form(RecordedRequest request) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            // Limit 2 splits only at the first =, and decoding turns encoded characters back.
            String[] param = pair.split("=", 2);
            form.put(URLDecoder.decode(param[0], "UTF-8"), URLDecoder.decode(param[1], "UTF-8"));
        }
        return form;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // Signum 1 reads the digest as unsigned and %032x keeps leading zeros, giving 32 lowercase
        // hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
