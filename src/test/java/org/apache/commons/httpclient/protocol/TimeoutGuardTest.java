/*
 * Tests GuardedConnection.createSocket, which opens a socket through a HostSocketFactory within a
 * timeout. A factory that answers promptly yields a connected socket, one that sleeps past the
 * timeout yields ConnectTimeoutException with a fixed message, and an IOException thrown by the
 * factory reaches the caller as the same object. TestFactory picks the case from its delay and
 * failure fields.
 */
package org.apache.commons.httpclient.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.junit.Test;

public class TimeoutGuardTest {

    /** Connects for real, or waits, or fails, as the test asks. */
    private static final class TestFactory implements HostSocketFactory {
        /**
         * Time to sleep before connecting; an interrupt during the sleep is turned into
         * InterruptedIOException.
         */
        final long delayMillis;
        final IOException failure;

        TestFactory(long delayMillis, IOException failure) {
            this.delayMillis = delayMillis;
            this.failure = failure;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException ie) {
                throw new InterruptedIOException();
            }
            if (failure != null) {
                throw failure;
            }
            return new Socket(host, port, localAddress, localPort);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localAddress, HttpConnectionParams params) throws IOException {
            // Ignores the params and binds local port 0, letting the system choose a free port.
            return createSocket(host, port, localAddress, 0);
        }
    }

    @Test
    public void connectsToLoopbackServerWithinTimeout() throws Exception {
        // Port 0 picks a free port, and a backlog of 1 is enough for the single client, which
        // connects before accept is called.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        try {
            String host = InetAddress.getLoopbackAddress().getHostAddress();
            Socket socket = GuardedConnection.createSocket(new TestFactory(0, null), host, server.getLocalPort(), null, 2000);
            Socket accepted = server.accept();
            assertTrue(socket.isConnected());
            // The accepted socket's remote port equals the client's local port, so both ends
            // belong to the same connection.
            assertEquals(socket.getLocalPort(), accepted.getPort());
            socket.close();
            accepted.close();
        } finally {
            server.close();
        }
    }

    @Test
    public void factoryThatDoesNotAnswerInTimeGivesConnectTimeout() throws Exception {
        long start = System.currentTimeMillis();
        try {
            // The factory sleeps 10 seconds against a 200 ms timeout, so the call must give up
            // before port 1 is ever tried.
            GuardedConnection.createSocket(new TestFactory(10000, null), "localhost", 1, null, 200);
            fail();
        } catch (ConnectTimeoutException ex) {
            assertEquals("The host did not accept the connection within timeout of 200 ms", ex.getMessage());
        }
        // Finishing in under 5 seconds shows the call returned without waiting for the sleeping
        // factory.
        assertTrue(System.currentTimeMillis() - start < 5000);
    }

    @Test
    public void factoryIOExceptionIsRethrown() throws Exception {
        IOException refused = new IOException("refused");
        try {
            GuardedConnection.createSocket(new TestFactory(0, refused), "localhost", 1, null, 2000);
            fail();
        } catch (IOException ex) {
            assertSame(refused, ex);
        }
    }
}
