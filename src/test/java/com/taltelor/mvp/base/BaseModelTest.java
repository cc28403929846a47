/*
 * Tests how BaseModel.submitDataRequst turns a reply into a success or an error callback. Before
 * each test a local HTTP server is started, and its address is put into the "zhbf.server"
 * property. The server answers every path with whatever the test has stored in body. request()
 * stores that body and sends one request, then waits until one of the two callbacks has fired.
 * Each test then compares the recorded outcome with what it expects.
 */
package com.taltelor.mvp.base;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import io.dcloud.zhbf.StandIn;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * BaseModel's rule for a reply: status "1" hands the raw reply on, anything else is an error.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseModelTest {

    private HttpServer server;
    private String body;
    private Object success;
    private Object error;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port; the loopback address keeps the server local
        // to the machine.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // With HttpServer a length of -1 means no body is sent, so an empty reply is a real
            // empty response rather than a chunked one.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("zhbf.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * success and error are cleared on each call, so a test that sends two requests reads only the
     * second request's outcome.
     */
    private void request(String reply) {
        body = reply;
        success = null;
        error = null;
        BaseModel.submitDataRequst(0, "https://www.app-host.example/zhbf_api/x", new HashMap<>(), null, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                success = response;
            }

            @Override
            public void OnErrorReturn(Object e) {
                error = e;
            }
        });
        // Returns as soon as either callback has recorded a value; neither outcome is assumed
        // here.
        StandIn.await(() -> success != null || error != null);
    }

    @Test
    public void statusOneHandsTheRawReplyOn() {
        request("{\"status\":\"1\",\"msg\":\"ok\",\"result\":[1]}");
        assertEquals("{\"status\":\"1\",\"msg\":\"ok\",\"result\":[1]}", success);
    }

    @Test
    public void anyOtherStatusHandsItsMsgAsTheError() {
        request("{\"status\":\"0\",\"msg\":\"密码错误\"}");
        assertEquals("密码错误", error);
    }

    @Test
    public void aReplyThatIsNotJsonOrEmptyIsAnError() {
        request("<html>");
        // Only the absence of a success is checked for the non-JSON reply; its error text is not
        // asserted.
        assertEquals(null, success);
        request("");
        assertEquals("服务器没有数据返回", error);
    }

    @Test
    public void aRefusedConnectionReportsTheNetworkError() {
        // With the server stopped the connection is refused, which is reported through
        // OnErrorReturn instead of through a reply.
        server.stop(0);
        request("");
        assertEquals("失败", error);
    }
}
