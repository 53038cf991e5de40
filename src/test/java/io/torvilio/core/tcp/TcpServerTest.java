/*
 * Runs the echo handler on a free port and checks over one socket that each line comes back, and
 * that a multi-byte character split across two writes returns whole.
 */
package io.torvilio.core.tcp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import io.torvilio.core.tcp.handler.EchoTcpHandler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import org.junit.Test;

import reactor.netty.DisposableServer;

public class TcpServerTest {

    @Test
    public void echoesEachLineOnTheSameConnection() throws Exception {
        DisposableServer server = TcpServer.start(0, new EchoTcpHandler());
        try (Socket socket = new Socket("localhost", server.port())) {
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            out.println("first");
            assertEquals("first", in.readLine());
            out.println("second");
            assertEquals("second", in.readLine());
            // The euro sign takes three bytes in UTF-8; sending one, pausing, then sending the
            // other two tests a character split across separate packets.
            byte[] euro = "\u20ac".getBytes("UTF-8");
            socket.getOutputStream().write(euro, 0, 1);
            Thread.sleep(200);
            socket.getOutputStream().write(euro, 1, 2);
            assertArrayEquals(euro, socket.getInputStream().readNBytes(3));
        } finally {
            // Disposing in finally frees the port even when an assertion fails.
            server.disposeNow();
        }
    }

}
