package org.apache.commons.httpclient.protocol;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Connect task that holds the factory arguments until the guard thread runs it.
 */
final class f extends h
{
    private final b b;
    private final String c;
    private final int d;
    private final InetAddress e;
    private final int f;

    f(b factory, String host, int port, InetAddress localAddress, int localPort)
    {
    	super();
        this.b = factory;
        this.c = host;
        this.d = port;
        this.e = localAddress;
        this.f = localPort;
    }
    
    @Override
	public final void a()
        throws IOException
    {
    	a = b.a(c, d, e, f);
    }    
}
