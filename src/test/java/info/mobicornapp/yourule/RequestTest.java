/*
 * Tests the two Volley request types against a local HttpServer on a loopback port. The server
 * records each request's method, body and User-agent header and answers with a fixed JSON object.
 * The listener asserts it runs on the main thread and collects the replies. Each test stores a
 * user-agent string in the def preferences and sends a request through RequestHelper. It then
 * polls until the reply arrives and checks what the server saw.
 */
package info.mobicornapp.yourule;

import static info.mobicornapp.yourule.StartTest.def;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.ui.InstallCheckerUaRequest;
import app.ui.MainUaRequest;
import app.ui.RequestHelper;

import com.android.volley.Response;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private HttpServer server;
    private String url;
    /** Method, body and User-agent of each request the server got. */
    private final List<String> received = new ArrayList<>();
    private final List<Object> replies = new ArrayList<>();
    private final Response.Listener<JSONObject> listener = reply -> {
        assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
        replies.add(reply);
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL;
        // backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Exchanges run on the server's own thread while the test reads the list on the main
            // thread, so additions are synchronized.
            synchronized (received) {
                received.add(exchange.getRequestMethod() + " " + body + " " + exchange.getRequestHeaders().getFirst("User-agent"));
            }
            byte[] reply = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The declared length must equal the bytes written below, or the exchange is not
            // completed properly.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/check";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void awaitReplies(int count) throws InterruptedException {
        // Volley posts deliveries to the main looper, which Robolectric runs only when idled, so
        // each wait step idles it. 500 rounds of 10 ms give up after about five seconds, and the
        // count assertion then reports the shortfall.
        for (int i = 0; i < 500 && replies.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, replies.size());
        assertEquals("{\"ok\":true}", replies.get(count - 1).toString());
    }

    @Test
    public void installerRequestSendsStoredUa() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The installer request must read the key ua, while the main request below reads uas.
        def().edit().putString("ua", "Installer/1.0").commit();
        new RequestHelper(context).addRequest(
                new InstallCheckerUaRequest(new InstallChecker(context), url, new JSONObject().put("id", 7), listener));
        awaitReplies(1);
        assertEquals("POST {\"id\":7} Installer/1.0", received.get(0));
        // RequestHelper must keep Volley's disk cache in a volley folder under the cache dir.
        assertTrue(new File(context.getCacheDir(), "volley").isDirectory());
    }

    @Test
    public void mainRequestsSendStoredUasThroughOneQueue() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        def().edit().putString("uas", "Main/2.0").commit();
        RequestHelper helper = new RequestHelper(main);
        helper.addRequest(new MainUaRequest(main, url, new JSONObject().put("n", 1), listener));
        awaitReplies(1);
        // The queue is captured after the first reply so the second request can be checked to go
        // through the same instance.
        Object queue = helper.queue;
        helper.addRequest(new MainUaRequest(main, url, new JSONObject().put("n", 2), listener));
        awaitReplies(2);
        assertSame(queue, helper.queue);
        assertEquals("POST {\"n\":2} Main/2.0", received.get(1));
    }
}
