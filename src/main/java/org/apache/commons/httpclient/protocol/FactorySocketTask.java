package org.apache.commons.httpclient.protocol;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Connect task that holds the factory arguments until the guard thread runs it.
 */
final class FactorySocketTask extends SocketTask
{
    private final HostSocketFactory factory;
    private final String host;
    private final int port;
    private final InetAddress localAddress;
    private final int localPort;

    FactorySocketTask(HostSocketFactory factory, String host, int port, InetAddress localAddress, int localPort)
    {
    	super();
        this.factory = factory;
        this.host = host;
        this.port = port;
        this.localAddress = localAddress;
        this.localPort = localPort;
    }
    
    @Override
	public final void connect()
        throws IOException
    {
    	socket = factory.createSocket(host, port, localAddress, localPort);
    }    
}
