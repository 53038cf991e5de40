/*
 * Starts one HTTP server on a free port for the whole class and sends real requests with the JDK
 * client, checking status codes, the JSON content type and body, fresh serialization of a shared
 * map, 404 for unmatched routes and 500 for an unserializable object.
 */
package io.torvilio.core.http;

import static org.junit.Assert.assertEquals;

import io.torvilio.core.http.handler.HttpJsonHandler;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import reactor.netty.DisposableServer;

public class HttpServerTest {

    /**
     * Served by the /state route and changed between requests, so a body that matches each change
     * shows it is built per request.
     */
    private static final Map<String, Object> state = new HashMap<>();

    private static DisposableServer server;

    @BeforeClass
    public static void start() {
        // Port 0 lets the OS choose; send reads the real port back from server.port().
        server = HttpServer.start(0, List.of(
            new HttpJsonHandler(HttpMethod.GET, "/hello", Map.of("message", "hello")),
            new HttpJsonHandler(HttpMethod.GET, "/state", state),
            new HttpJsonHandler(HttpMethod.PATCH, "/items", 202, Map.of("accepted", true)),
            new HttpJsonHandler(HttpMethod.GET, "/broken", new Object())));
    }

    @AfterClass
    public static void stop() {
        server.disposeNow();
    }

    private static HttpResponse<String> send(String method, String uri) throws Exception {
        URI address = URI.create("http://localhost:" + server.port() + uri);
        HttpRequest request = HttpRequest.newBuilder(address)
            .method(method, HttpRequest.BodyPublishers.noBody())
            .build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void answersEachRouteWithItsStatusAndJson() throws Exception {
        HttpResponse<String> response = send("GET", "/hello");
        assertEquals(200, response.statusCode());
        assertEquals("application/json", response.headers().firstValue("Content-Type").get());
        assertEquals("{\"message\":\"hello\"}", response.body());

        // The /items handler was built with 202, and that status must come back instead of 200.
        response = send("PATCH", "/items");
        assertEquals(202, response.statusCode());
        assertEquals("{\"accepted\":true}", response.body());
    }

    @Test
    public void serializesTheResponseObjectAgainOnEachRequest() throws Exception {
        state.put("step", 1);
        assertEquals("{\"step\":1}", send("GET", "/state").body());
        state.put("step", 2);
        assertEquals("{\"step\":2}", send("GET", "/state").body());
    }

    @Test
    public void answersAnUnknownMethodOrUriWith404() throws Exception {
        // POST on a URI that exists still misses, because the method has to match too.
        assertEquals(404, send("POST", "/hello").statusCode());
        assertEquals(404, send("GET", "/missing").statusCode());
    }

    @Test
    public void answersAnObjectThatCannotBeSerializedWith500() throws Exception {
        // /broken serves a bare new Object(), and its failed serialization must turn into a 500.
        assertEquals(500, send("GET", "/broken").statusCode());
    }

}
