package org.apache.commons.httpclient.protocol;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.util.TimeoutController;

import unnamed.ConnectionException;
import unnamed.Connection;

/**
 * Wraps a Connection and delegates almost every call to it. Only the body bytes, the value
 * returned by getContentType() and the repeatable flag are held here.
 */
public class e implements Connection, RequestEntity
{      
    private byte[] b;
    private Connection a;
    private String c;

    private e() {
    	super();
    }
    
	public e(Connection conn) {    	
        this.a = conn;
	}
    
    /**
     * Opens the socket on a daemon thread named "Timeout guard", so a stuck connect cannot keep
     * the JVM alive. The local port is always 0.
     */
    public static Socket a(b factory, String host, int port, InetAddress localAddress, int timeout)
        throws IOException
    {
    	h task = new f(factory, host, port, localAddress, 0);
    	try
    	{
    		Thread thread = new Thread(task, "Timeout guard");
    		thread.setDaemon(true);
            TimeoutController.execute(thread, timeout);
    	}
    	catch(TimeoutController.TimeoutException notalive)
    	{
    		throw new ConnectTimeoutException(new StringBuffer("The host did not accept the connection within timeout of ")
            .append(timeout).append(" ms").toString());
    	}
        Socket socket = task.b();
        // An IOException raised by the connect on the guard thread is rethrown here on the
        // caller's thread.
        if(task.b != null)
            throw task.b;
        else
            return socket;
    }


	@Override
    public final String getContentType() {
    	return c;
    }
	
	@Override
    public final String a(int i) {
    	return a.a(i);
    }
	
	@Override
	public final void writeRequest(OutputStream os) throws IOException {
        if(os == null)
            throw new IllegalArgumentException("Output stream may not be null");
        os.write(b);
        os.flush();
    }
	
	@Override
    public final String b(int i) {
    	return a.b(i);    	
    }
	@Override    
    public final boolean isRepeatable() {
		return true;
	}
	
	@Override
    public final long getContentLength() {
    	return (long)b.length;    	
    }
	
	@Override
    public final String c(int i) {
    	return a.c(i);    	
    }

	@Override
	public int d() throws ConnectionException {
		return a.d();
	}

	@Override
    public final String d(int i) {
    	return a.d(i);    	
    }
	
	@Override
    public final String e(int i) {
    	return a.e(i);    	
    }
	
	@Override
	public boolean e() throws ConnectionException {
		return a.e();
	}

	@Override
    public final String f(int i) {
    	return a.f(i);    	
    }

	@Override
    public final boolean f() {
		return a.f();
	}
	
	@Override
    public final int g() {
    	return a.g();
    }
	
	@Override
    public final String g(int i) {
    	return a.g(i);    	
    }
	
	@Override
    public final int h() {
    	return a.h();    	
    }
	
	@Override
    public final int i() {
    	return a.i();    	
    }
	@Override    
    public final String j() {
    	return a.j();    	
    }
	@Override
    public final char[] k() {
    	return a.k();     	
	}

	@Override
    public final int n() {
    	return a.n();    	
    }
	@Override    
	public final int o() {
		return a.o();
	}
	
	@Override
    public final String p() {
    	return a.p();    	
    }
	
	@Override  
    public final String q() {
    	return a.q();    	
    }
	@Override
    public final String r() {
    	return a.r();    	
    }    	
	@Override
    public final String s() {
    	return a.s();    	
    }
	@Override
    public final boolean t() {
    	return a.t();    	
    }
	@Override  
    public final String u() {
    	return a.u();    	
    }
	@Override
    public final String v() {
    	return a.v();    	
    }
	@Override
    public final String w() {
    	return a.w();    	
    }    	
}
