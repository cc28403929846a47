package io.dcloud.zhbf;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Test plumbing: a fresh backend stand-in that the app talks to, a bounded wait for replies on the
 * main looper, and views that record what presenters hand them.
 */
public final class StandIn {

    private static StubServer server;

    public static StubServer start() {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0);
        System.setProperty("zhbf.server", "http://127.0.0.1:" + server.port());
        return server;
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no reply in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A view of the given interface that records each callback but the loading ones.
     */
    public static final class Recorder<V> {
        public final V view;
        private final List<Object[]> calls = new ArrayList<>();
        private final List<String> names = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public Recorder(Class<V> type) {
            view = (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                if (!method.getName().endsWith("Loading")) {
                    names.add(method.getName());
                    calls.add(args);
                }
                return null;
            });
        }

        /**
         * Waits for the first recorded callback, checks it is the expected one and returns its
         * first argument.
         */
        public Object await(String callback) {
            StandIn.await(() -> !names.isEmpty());
            if (!names.get(0).equals(callback)) {
                fail("expected " + callback + " but got " + names.get(0) + " " + java.util.Arrays.toString(calls.get(0)));
            }
            Object[] args = calls.remove(0);
            names.remove(0);
            return args == null ? null : args[0];
        }
    }
}
