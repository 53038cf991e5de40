/*
 * Supplies a function that takes a connection's inbound and outbound sides and returns a
 * completion Publisher.
 */
package io.torvilio.core.tcp.handler;

import java.util.function.BiFunction;

import org.reactivestreams.Publisher;

import reactor.netty.NettyInbound;
import reactor.netty.NettyOutbound;

public interface TcpHandler {

    /**
     * A route TCP handler.
     */
    BiFunction<NettyInbound, NettyOutbound, Publisher<Void>> handle();

}
