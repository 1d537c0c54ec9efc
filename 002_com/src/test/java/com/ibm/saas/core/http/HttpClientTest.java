/*
 * Starts one local HTTP server for all tests that answers every request with its method and raw
 * query. The tests then check what the client classes actually put on the wire.
 */
package com.ibm.saas.core.http;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * HttpUtil and HttpRequest against a local server that answers each request with its method and
 * raw query.
 */
public class HttpClientTest
{
    private static HttpServer s_server;
    private static String s_base;

    @BeforeAll
    static void start() throws Exception
    {
        // Port 0 lets the system pick a free port, and the real port is read back when the base
        // URL is built.
        s_server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s_server.createContext("/", exchange -> {
            // The raw query keeps percent escapes as sent, so any re-encoding or decoding by the
            // client shows up in the answer.
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery()).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        s_server.start();
        s_base = "http://127.0.0.1:" + s_server.getAddress().getPort() + "/echo";
    }

    @AfterAll
    static void stop()
    {
        s_server.stop(0);
    }

    @Test
    public void getWithPayloadStaysGetWithThePayloadAsQuery() throws Exception
    {
        // The payload must arrive unchanged as the query string, and the method must stay GET.
        assertEquals("GET a=1&b=x+y", new String(HttpUtil.doGet(s_base, (Object) "a=1&b=x+y", null).getData(), "UTF-8"));
    }

    @Test
    public void encodedQueryValueOfTheURLReachesTheServerAsGiven() throws Exception
    {
        // If the client decoded %26, the server would see "name=a&b", which splits into two
        // parameters.
        assertEquals("GET name=a%26b", new String(new HttpRequest(RequestMethod.GET, s_base + "?name=a%26b").send().getData(), "UTF-8"));
    }
}
