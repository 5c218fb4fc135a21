package org.apache.commons.httpclient.protocol;

import java.io.IOException;
import java.net.Socket;

/**
 * Adds a method that takes an already open socket along with the target host and port.
 */
public interface c extends b
{
    public abstract Socket a(Socket socket, String host, int port)
        throws IOException;
}
