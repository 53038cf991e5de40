package io.torvilio.core.http.handler;

import io.torvilio.core.http.HttpMethod;

import java.util.function.BiFunction;

import org.reactivestreams.Publisher;

import reactor.netty.http.server.HttpServerRequest;
import reactor.netty.http.server.HttpServerResponse;

/**
 * Describes one HTTP route: the method and URI it matches, and the function that writes the
 * response.
 */
public interface HttpHandler {

    /**
     * A route HTTP method.
     */
    HttpMethod getMethod();

    /**
     * A route HTTP path.
     */
    String getUri();

    /**
     * A route HTTP handler.
     */
    BiFunction<HttpServerRequest, HttpServerResponse, Publisher<Void>> handle();

}
