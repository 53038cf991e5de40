/*
 * Starts a reactor-netty TCP server that gives every connection to the one handler's function,
 * logs the bound port and returns the server for the caller to dispose.
 */
package io.torvilio.core.tcp;

import io.torvilio.core.support.logging.LoggerFactory;
import io.torvilio.core.tcp.handler.TcpHandler;

import reactor.netty.DisposableServer;

/**
 * Serves a TCP handler with reactor-netty.
 */
public final class TcpServer {

    /**
     * Binds the port (0 takes any free one) and hands every connection to the handler.
     */
    public static DisposableServer start(int port, TcpHandler handler) {
        // bindNow blocks until the socket is bound, so server.port() is valid on return.
        DisposableServer server = reactor.netty.tcp.TcpServer.create()
            .port(port)
            .handle(handler.handle())
            .bindNow();
        LoggerFactory.getLogger(TcpServer.class)
            .info("TCP server listening on port " + server.port());
        return server;
    }

}
