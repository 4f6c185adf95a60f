/*
 * Robolectric tests for the webkit and ads roles of ProviderWrapper. They cover casting provider
 * factory handlers to boundary interfaces, JS messages that start and finish sessions, pinging a
 * URL in the background, and handing a result and an exception to an o70 object. Messages and
 * factories are faked with dynamic proxies whose handlers answer by method name.
 */
package app.webview;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.bx0;
import com.google.android.gms.internal.ads.m0_2;
import com.google.android.gms.internal.ads.m30;
import com.google.android.gms.internal.ads.o70;
import com.google.android.gms.internal.ads.xw0;
import com.google.android.gms.internal.ads.zr0;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import webkitcompat.WebkitFeature;

@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    /**
     * providerFeatures is static, so it is reset after each test; a feature enabled in one test
     * would otherwise change isEnabled for later tests.
     */
    @After
    public void resetFeatures() {
        WebkitFeature.providerFeatures = new String[0];
    }

    /**
     * The fake factory returns a distinct handler for each method and a two-name array for
     * anything else. The wrapper's results must be proxies built on exactly those handlers, and
     * getSupportedFeatures must list its own two names even though the factory reports only A and
     * B.
     */
    @Test
    public void castsFactoryHandlers() {
        InvocationHandler webView = (proxy, method, args) -> null;
        InvocationHandler statics = (proxy, method, args) -> null;
        InvocationHandler converter = (proxy, method, args) -> null;
        Object factory = Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {WebViewProviderFactoryBoundaryInterface.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "createWebView": return webView;
                case "getStatics": return statics;
                case "getWebkitToCompatConverter": return converter;
                default: return new String[] {"A", "B"};
            }
        });
        ProviderWrapper wrapper = new ProviderWrapper(factory);
        assertSame(webView, Proxy.getInvocationHandler(wrapper.createWebView(null)));
        assertSame(statics, Proxy.getInvocationHandler(wrapper.getStatics()));
        assertSame(converter, Proxy.getInvocationHandler(wrapper.getWebkitToCompatConverter()));
        assertArrayEquals(new String[] {"A", "B"}, wrapper.getFeatureNames());
        assertArrayEquals(new String[] {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"},
        wrapper.getSupportedFeatures());
    }

    /**
     * Whatever method is called, this handler runs the Callable passed as the first argument and
     * returns its result.
     */
    static final InvocationHandler REPLY =
    (proxy, method, args) -> ((Callable) args[0]).call();

    /**
     * Sends one message through onPostMessage. The message has no ports; its payload answers
     * getType with payloadType and every other call with text, and every other message call also
     * returns text.
     */
    static void post(ProviderWrapper service, String text, int payloadType) {
        InvocationHandler payload = (proxy, method, args) ->
        method.getName().equals("getType") ? payloadType : text;
        service.onPostMessage(null, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getPorts": return new InvocationHandler[0];
                case "getMessagePayload": return payload;
                default: return text;
            }
        }, null, true, REPLY);
    }

    /**
     * Builds JSON such as {"method":"startSession","data":{"adSessionId":"a1"}}.
     */
    static String session(String method, String id) {
        return "{\"method\":\"" + method + "\",\"data\":{\"adSessionId\":\"" + id + "\"}}";
    }

    /**
     * startSession with id a1 adds an entry under a1 in sessions.c, and finishSession marks that
     * entry finished and removes it. A repeated finish for the removed id and a message that is
     * not JSON must not throw, and across them exactly one log line under the tag Ads is expected.
     */
    @Test
    public void jsMessagesStartAndFinishSessions() {
        zr0 service = new zr0();
        bx0 sessions = new bx0();
        service.z = sessions;
        ProviderWrapper listener = new ProviderWrapper(service);
        post(listener, session("startSession", "a1"), 0);
        xw0 started = sessions.c.get("a1");
        assertNotNull(started);
        post(listener, session("finishSession", "a1"), 0);
        assertTrue(started.finished);
        assertTrue(sessions.c.isEmpty());
        post(listener, session("finishSession", "a1"), 0);
        post(listener, "not json", 0);
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    /**
     * With WEB_MESSAGE_ARRAY_BUFFER listed, a payload of type 2 must not start a session, while
     * type 0 does.
     */
    @Test
    public void jsPayloadsReadOnlyAsString() {
        WebkitFeature.providerFeatures = new String[] {"WEB_MESSAGE_ARRAY_BUFFER"};
        zr0 service = new zr0();
        bx0 sessions = new bx0();
        service.z = sessions;
        ProviderWrapper listener = new ProviderWrapper(service);
        post(listener, session("startSession", "a2"), 2);
        assertTrue(sessions.c.isEmpty());
        post(listener, session("startSession", "a2"), 0);
        assertTrue(sessions.c.containsKey("a2"));
    }

    @Test
    public void pingsUrlInBackground() throws Exception {
        // Port 0 asks the system for any free loopback port, which is read back below to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        BlockingQueue<String> requests = new LinkedBlockingQueue<>();
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // Answers 204, and the length -1 means no response body is sent.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ping?id=1";
            // The call must return true. The request may arrive later, so the test waits up to ten
            // seconds for it, then 200 ms more to check that no second request follows.
            assertTrue(new ProviderWrapper(0).h(url));
            assertEquals("GET /ping?id=1", requests.poll(10, TimeUnit.SECONDS));
            assertNull(requests.poll(200, TimeUnit.MILLISECONDS));
        }
        finally {
            // Stopping with delay 0 frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    /**
     * A result passed to i must arrive first as an m30 with kind 7 and that same result. The
     * exception passed to o must arrive second as an m0_2 with message boom, kind 7 and code 0.
     */
    @Test
    public void handsUpdatesToAdSdk() {
        o70 updates = new o70();
        ProviderWrapper forwarder = new ProviderWrapper(updates);
        results.UpdateResult result = new results.UpdateResult();
        forwarder.i(result);
        forwarder.o(new Exception("boom"));
        m30 update = (m30) updates.updates.get(0);
        assertEquals(List.of(7, result), List.of(update.kind, update.value));
        m0_2 failure = (m0_2) updates.updates.get(1);
        assertEquals(List.of("boom", 7, 0), List.of(failure.message, failure.kind, failure.code));
    }
}
