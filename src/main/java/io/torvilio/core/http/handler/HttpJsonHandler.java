/*
 * Serves one fixed object as a JSON response for a single HTTP method and path. The handle lambda
 * sets the status code and the application/json content type. It then serializes the stored object
 * with Jackson on each request, so the body reflects the object's state at request time.
 */
package io.torvilio.core.http.handler;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.torvilio.core.http.HttpMethod;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpResponseStatus;

import java.util.function.BiFunction;

import org.reactivestreams.Publisher;

import reactor.core.publisher.Mono;
import reactor.netty.http.server.HttpServerRequest;
import reactor.netty.http.server.HttpServerResponse;

public final class HttpJsonHandler implements HttpHandler{

    private final HttpMethod method;

    private final String uri;

    private final int statusCode;

    private final Object jsonResponse;

    private final ObjectMapper objectMapper = new ObjectMapper();

    public HttpJsonHandler(HttpMethod method, String uri, int statusCode, Object jsonResponse) {
        this.method = method;
        this.uri = uri;
        this.statusCode = statusCode;
        this.jsonResponse = jsonResponse;
    }

    /**
     * Defaults the status to 200 through Netty's OK constant.
     */
    public HttpJsonHandler(HttpMethod method, String uri, Object jsonResponse) {
        this(method, uri, HttpResponseStatus.OK.code(), jsonResponse);
    }

    @Override
    public HttpMethod getMethod() {
        return method;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public BiFunction<HttpServerRequest, HttpServerResponse, Publisher<Void>> handle() {
        return (request, response) -> {
            try {
                // Status and header are set before serialization runs, but if Jackson fails,
                // sendString is never called.
                return response
                    .status(statusCode)
                    .header(HttpHeaderNames.CONTENT_TYPE, HttpHeaderValues.APPLICATION_JSON)
                    .sendString(Mono.just(objectMapper.writeValueAsString(jsonResponse)));
            } catch (JsonProcessingException e) {
                // Wraps the checked Jackson exception because the BiFunction signature cannot
                // declare it.
                throw new RuntimeException(e);
            }
        };
    }

}
