/*
 * Tests PGHttpUtil against an in-process JDK HTTP server on a free loopback port. It covers GET
 * with encoded query parameters, POST with a map or raw string body, and downloads on a worker
 * thread with progress and completion reported on the main looper. It also covers HTTPS to a
 * self-signed server once PanguActivity has started. One handler serves every path and stores the
 * last request's query, content type and body, which the tests read after each call returns.
 */
package com.tallevia.pangu.android.util;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.tallevia.pangu.android.PanguActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@RunWith(RobolectricTestRunner.class)
public class PGHttpUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Download payload: filled with a repeating byte ramp in the download test and left as zeros
     * otherwise.
     */
    private final byte[] file = new byte[10000];
    private HttpServer server;
    /**
     * Volatile because the server's dispatcher thread writes these fields and the test thread
     * reads them.
     */
    private volatile String query;
    private volatile String contentType;
    private volatile String body;

    /** Serves "hello", the 10000-byte file at /file, and 404 at /missing, noting each request. */
    private String serve(HttpServer server) {
        this.server = server;
        // One context at / catches every path, so routing happens inside handle.
        server.createContext("/", this::handle);
        server.start();
        // The server was bound to port 0, so the system picked a free port, which is read back
        // here.
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        query = exchange.getRequestURI().getRawQuery();
        contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        // The body is read fully even for GET, where body then holds an empty string.
        body = new String(PGUtil.readAll(exchange.getRequestBody()), UTF_8);
        // /file answers the array and every other path answers hello.
        byte[] out = path.equals("/file") ? file : "hello".getBytes(UTF_8);
        // Only /missing gets 404, still with hello as its body. The exact length is sent, so the
        // client sees a fixed Content-Length.
        exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private String http() throws IOException {
        return "http://" + serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
    }

    @After
    public void stop() {
        // Each test starts a server through serve, so stopping it here frees the port; a delay of
        // 0 stops it at once.
        server.stop(0);
    }

    private static String text(InputStream in) throws IOException {
        return new String(PGUtil.readAll(in), UTF_8);
    }

    private static Map<String, String> params() {
        Map<String, String> params = new LinkedHashMap<>();
        // a b&c checks encoding: the space becomes + and the ampersand %26, giving q=a+b%26c&n=1,
        // with q ahead of n because of the LinkedHashMap.
        params.put("q", "a b&c");
        params.put("n", "1");
        return params;
    }

    @Test
    public void getSendsEncodedParamsAndAnswersTheBodyOnlyOn200() throws Exception {
        String base = http();

        assertEquals("hello", text(PGHttpUtil.doGet(base + "/ok", params())));
        assertEquals("q=a+b%26c&n=1", query);
        // A 404 gives null rather than a stream or an exception.
        assertNull(PGHttpUtil.doGet(base + "/missing", null));
    }

    @Test
    public void postSendsAFormBody() throws Exception {
        String base = http();

        assertEquals("hello", text(PGHttpUtil.doPost(base + "/form", params())));
        assertEquals("q=a+b%26c&n=1", body);
        // The map form of the post sets the urlencoded content type.
        assertEquals("application/x-www-form-urlencoded", contentType);

        // A String body is sent as given, with its percent escapes untouched.
        PGHttpUtil.doPost(base + "/form", "raw=%E4%BD%A0");
        assertEquals("raw=%E4%BD%A0", body);
    }

    @Test
    public void downloadWritesTheFileAndReportsOnTheMainLooper() throws Exception {
        String base = http();
        for (int i = 0; i < file.length; i++) {
            // The cast wraps every 256 values, so the file repeats 0 to 255, which exposes bytes
            // that arrive out of place.
            file[i] = (byte) i;
        }
        final List<String> events = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        final PGHttpUtil.DownloadDelegate delegate = new PGHttpUtil.DownloadDelegate() {
            @Override
            public void onFinish() {
                record("finish");
            }

            @Override
            public void onError(String errMsg) {
                record("error " + errMsg);
            }

            @Override
            public void onUpdateProgress(int progress) {
                record("" + progress);
            }

            private void record(String event) {
                events.add(event);
                threads.add(Thread.currentThread());
            }
        };
        final File saved = new File(folder.getRoot(), "file.bin");
        // The download runs on a worker, so its callbacks only appear on the main thread after the
        // looper is idled.
        Thread worker = new Thread(() -> PGHttpUtil.downloadFile(base + "/file", saved.getPath(), delegate));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(file, Files.readAllBytes(saved.toPath()));
        // Only the last progress value is checked: it is 100, and finish follows it, while earlier
        // values depend on read sizes.
        assertEquals("100", events.get(events.size() - 2));
        assertEquals("finish", events.get(events.size() - 1));
        for (Thread thread : threads) {
            assertEquals(Looper.getMainLooper().getThread(), thread);
        }

        events.clear();
        // This download runs on the test thread. The 404 must give exactly one event: an error
        // whose message contains the path.
        PGHttpUtil.downloadFile(base + "/missing", new File(folder.getRoot(), "missing").getPath(), delegate);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("error ") && events.get(0).contains("/missing"));
    }

    @Test
    public void httpsReachesASelfSignedServerOnceStarted() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        // The server's key and self-signed certificate come from a PKCS12 test resource.
        try (InputStream in = getClass().getResourceAsStream("/localhost.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        // Without trust managers the server still serves with its key managers; it does not ask
        // for a client certificate.
        context.init(managers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        String base = "https://" + serve(https);

        // Starting the activity installs the accept-all HTTPS defaults. Before that, the
        // self-signed certificate would not be accepted by the client.
        Robolectric.buildActivity(PanguActivity.class, new Intent(Intent.ACTION_MAIN)).setup();

        InputStream in = PGHttpUtil.doGet(base + "/ok", params());
        assertNotNull(in);
        assertEquals("hello", text(in));
    }
}
