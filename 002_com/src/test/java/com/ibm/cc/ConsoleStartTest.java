package com.ibm.cc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

/**
 * The web app of web.xml (console, web service and event servlets, session listener) starts against
 * the database ccprod (schema.sql and seed.sql loaded, -Dcc.emulate.sequences=true): a GET on the
 * console's URL returns the page shell, and the RPC getPage returns the sign-in page.
 */
class ConsoleStartTest {

    @Test
    void consoleStartsAndServesTheShellAndTheSignInPage() throws Exception {
        // Port 0 lets the system pick a free port; the port actually bound is read back from the
        // first connector below.
        Server server = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/sccwebclient");
        // Classes on the test classpath take precedence over those the webapp would load itself.
        webapp.setParentLoaderPriority(true);
        // Without this, a servlet or listener that fails at start would only be logged, and the
        // test would fail later on an error response instead of here.
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        try {
            String url = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/sccwebclient/console/";

            HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
            String shell = read(get);
            assertEquals(200, get.getResponseCode());
            assertTrue(shell.contains("<script src=\"/sccwebclient/Custom.js\"></script>"), shell);
            // The session cookie from the shell request goes with the RPC so getPage runs in the
            // same session; only the name=value part before the first ';' is sent back.
            String cookie = get.getHeaderField("Set-Cookie");

            HttpURLConnection rpc = (HttpURLConnection) new URL(url + "?action=getPage").openConnection();
            rpc.setDoOutput(true);
            rpc.setRequestProperty("Content-Type", "text/x-10x-rpc; charset=utf-8");
            if (cookie != null) {
                rpc.setRequestProperty("Cookie", cookie.split(";")[0]);
            }
            try (OutputStream out = rpc.getOutputStream()) {
                out.write(("{\"url\":\"" + url + "\",\"clientWidth\":1280,\"clientHeight\":800,\"timezoneOffset\":0,"
                        + "\"standardTimezoneOffset\":0,\"dst\":false,\"engine\":\"NATIVE\",\"newPage\":true,\"parameters\":{}}")
                        .getBytes(StandardCharsets.UTF_8));
            }
            String json = read(rpc);
            assertEquals(200, rpc.getResponseCode(), json);
            JsonObject page = JsonParser.parseString(json).getAsJsonObject();
            assertEquals("PAGE", page.get("type").getAsString());
            assertTrue(page.get("styleSheets").toString().contains("/sccwebclient/console/resources/b2b/css/b2b.css"), json);
            assertTrue(json.contains("\"type\":\"PASSWORD_TEXT_BOX\""), json);

            // parameters outside ASCII, which the shell keeps in its parameters form, count as UTF-8 bytes in its length
            HttpURLConnection cities = (HttpURLConnection) new URL(url + "?cities=Z%C3%BCrich+Gen%C3%A8ve+K%C3%B6ln+M%C3%A1laga").openConnection();
            String shellWithCities = read(cities);
            assertTrue(shellWithCities.contains("Z\u00fcrich Gen\u00e8ve K\u00f6ln M\u00e1laga"), shellWithCities);
            // Content-Length counts bytes. A length taken from characters would be 4 short here,
            // since each of ü, è, ö and á takes two bytes in UTF-8.
            assertEquals(shellWithCities.getBytes(StandardCharsets.UTF_8).length, cities.getContentLengthLong());
        } finally {
            server.stop();
        }
    }

    private static String read(HttpURLConnection con) throws Exception {
        // For 4xx and 5xx responses the body is only available from getErrorStream; getInputStream
        // throws for them.
        InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
        // HttpURLConnection does not unpack a gzip-encoded body itself.
        if ("gzip".equals(con.getContentEncoding())) {
            in = new GZIPInputStream(in);
        }
        try (InputStream is = in) {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
