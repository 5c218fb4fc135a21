/*
 * Runs a subclass's connect() as a Runnable, keeping its socket and any IOException in fields for
 * the starting thread to read afterwards.
 */
package org.apache.commons.httpclient.protocol;

import java.io.IOException;
import java.net.Socket;

public abstract class SocketTask
implements Runnable
{
	Socket socket;
	IOException exception;
	public abstract void connect() throws IOException;

	protected final Socket getSocket()
	{
		return socket;
	}

	@Override
	public void run()
	{
		try
		{
			connect();
		}
		catch(IOException e)
		{
			exception = e;
		}        
	}
}
