package io.torvilio.core.http;

/**
 * The HTTP methods that are part of the HTTP/1.1 standard.
 */
public enum HttpMethod {

    /**
     * The GET method requests a representation of the target resource.
     */
    GET,

    /**
     * The POST method asks the target resource to process the enclosed body.
     */
    POST,

    /**
     * request asks the server to store the enclosed entity body at the
     * requested URI.
     */
    PUT,

    /**
     * The PATCH method requests that the origin server modify the target
     * resource according to the enclosed patch document.
     */
    PATCH,

    /**
     * The DELETE method requests that the origin server delete the target.
     */
    DELETE
}
