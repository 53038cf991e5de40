package io.torvilio.core.tcp.handler;

import java.util.function.BiFunction;

import org.reactivestreams.Publisher;

import reactor.core.publisher.Mono;
import reactor.netty.NettyInbound;
import reactor.netty.NettyOutbound;

/**
 * Sends every inbound message back to the connection it came from.
 */
public final class EchoTcpHandler implements TcpHandler{

    @Override
    public BiFunction<NettyInbound, NettyOutbound, Publisher<Void>> handle() {
        // Each inbound chunk is echoed unchanged, so chunk boundaries follow network reads, not
        // message framing.
        return (input, output) -> input.receive()
            .retain()
            .flatMap(echoPayload -> output.send(Mono.just(echoPayload)));
    }

}
