package org.apache.commons.httpclient.protocol;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Socket factory. The first form takes an explicit local address and port; the second takes a
 * params object.
 */
public interface HostSocketFactory
{
    public abstract Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException;

    public abstract Socket createSocket(String host, int port, InetAddress localAddress, org.apache.commons.httpclient.params.HttpConnectionParams params)
        throws IOException;
}
