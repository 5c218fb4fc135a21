/*
 * Wraps another Connection so it can also serve as an HTTP request entity: the Connection methods
 * forward to the wrapped object, while the entity methods work on the body bytes and content type
 * held here. A static helper opens sockets through a HostSocketFactory on a separate daemon thread
 * and gives up after a timeout.
 */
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
public class GuardedConnection implements Connection, RequestEntity
{      
    /**
     * Written whole on every writeRequest call; its length is the reported content length.
     */
    private byte[] body;
    private Connection connection;
    private String contentType;

    private GuardedConnection() {
    	super();
    }
    
	public GuardedConnection(Connection conn) {    	
        this.connection = conn;
	}
    
    public static Socket createSocket(HostSocketFactory factory, String host, int port, InetAddress localAddress, int timeout)
        throws IOException
    {
    	// The task creates the socket on a guard thread while TimeoutController waits at most
    	// timeout ms; setDaemon(true) means a guard thread still blocked in connect does not keep
    	// the JVM alive.
    	SocketTask task = new FactorySocketTask(factory, host, port, localAddress, 0);
    	try
    	{
    		Thread thread = new Thread(task, "Timeout guard");
    		thread.setDaemon(true);
            TimeoutController.execute(thread, timeout);
    	}
    	catch(TimeoutController.TimeoutException notalive)
    	{
    		// Turns the expiry into a ConnectTimeoutException naming the limit, e.g. 5000 gives
    		// "...within timeout of 5000 ms".
    		throw new ConnectTimeoutException(new StringBuffer("The host did not accept the connection within timeout of ")
            .append(timeout).append(" ms").toString());
    	}
        // An IOException caught inside the task is rethrown here, so connection errors reach the
        // caller as if the call were direct; otherwise the task's socket is returned.
        Socket socket = task.getSocket();
        if(task.exception != null)
            throw task.exception;
        else
            return socket;
    }


	@Override
    public final String getContentType() {
    	return contentType;
    }
	
	/**
	 * Each lettered method forwards to the wrapped connection with the same argument and returns
	 * its result unchanged, letting ConnectionException from d() and e() pass through.
	 */
	@Override
    public final String a(int i) {
    	return connection.a(i);
    }
	
	@Override
	public final void writeRequest(OutputStream os) throws IOException {
        // A null stream is rejected before anything is written; the flush pushes the whole body
        // out at once.
        if(os == null)
            throw new IllegalArgumentException("Output stream may not be null");
        os.write(body);
        os.flush();
    }
	
	@Override
    public final String b(int i) {
    	return connection.b(i);    	
    }
	@Override    
    public final boolean isRepeatable() {
		return true;
	}
	
	@Override
    public final long getContentLength() {
    	return body.length;    	
    }
	
	@Override
    public final String c(int i) {
    	return connection.c(i);    	
    }

	@Override
	public int d() throws ConnectionException {
		return connection.d();
	}

	@Override
    public final String d(int i) {
    	return connection.d(i);    	
    }
	
	@Override
    public final String e(int i) {
    	return connection.e(i);    	
    }
	
	@Override
	public boolean e() throws ConnectionException {
		return connection.e();
	}

	@Override
    public final String f(int i) {
    	return connection.f(i);    	
    }

	@Override
    public final boolean f() {
		return connection.f();
	}
	
	@Override
    public final int g() {
    	return connection.g();
    }
	
	@Override
    public final String g(int i) {
    	return connection.g(i);    	
    }
	
	@Override
    public final int h() {
    	return connection.h();    	
    }
	
	@Override
    public final int i() {
    	return connection.i();    	
    }
	@Override    
    public final String j() {
    	return connection.j();    	
    }
	@Override
    public final char[] k() {
    	return connection.k();     	
	}

	@Override
    public final int n() {
    	return connection.n();    	
    }
	@Override    
	public final int o() {
		return connection.o();
	}
	
	@Override
    public final String p() {
    	return connection.p();    	
    }
	
	@Override  
    public final String q() {
    	return connection.q();    	
    }
	@Override
    public final String r() {
    	return connection.r();    	
    }    	
	@Override
    public final String s() {
    	return connection.s();    	
    }
	@Override
    public final boolean t() {
    	return connection.t();    	
    }
	@Override  
    public final String u() {
    	return connection.u();    	
    }
	@Override
    public final String v() {
    	return connection.v();    	
    }
	@Override
    public final String w() {
    	return connection.w();    	
    }    	
}
