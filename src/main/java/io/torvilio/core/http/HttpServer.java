/*
 * Starts a reactor-netty HTTP server and adds one route per handler, in list order, matching the
 * exact method name and the exact URI string, so a URI that differs at all, even by a trailing
 * slash, falls through to 404. The caller owns the returned server and must dispose it.
 */
package io.torvilio.core.http;

import io.torvilio.core.http.handler.HttpHandler;
import io.torvilio.core.support.logging.LoggerFactory;

import java.util.List;

import reactor.netty.DisposableServer;

/**
 * Serves HTTP routes with reactor-netty.
 */
public final class HttpServer {

    /**
     * Binds the port (0 takes any free one) and routes each request to the handler whose method
     * and URI equal the request's; any other request gets 404.
     */
    public static DisposableServer start(int port, List<HttpHandler> handlers) {
        DisposableServer server = reactor.netty.http.server.HttpServer.create()
            .port(port)
            .route(routes -> handlers.forEach(handler -> routes.route(
                request -> request.method().name().equals(handler.getMethod().name())
                    && request.uri().equals(handler.getUri()),
                handler.handle())))
            .bindNow();
        // server.port() is the port actually bound, so with port 0 the log shows the one chosen.
        LoggerFactory.getLogger(HttpServer.class)
            .info("HTTP server listening on port " + server.port());
        return server;
    }

}
