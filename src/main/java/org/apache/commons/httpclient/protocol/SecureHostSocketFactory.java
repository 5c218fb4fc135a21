/*
 * Adds to HostSocketFactory a method that builds a socket from an existing socket, host and port.
 */
package org.apache.commons.httpclient.protocol;

import java.io.IOException;
import java.net.Socket;

public interface SecureHostSocketFactory extends HostSocketFactory
{
    public abstract Socket createSocket(Socket socket, String host, int port)
        throws IOException;
}
