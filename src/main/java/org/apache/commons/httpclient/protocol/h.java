package org.apache.commons.httpclient.protocol;

import java.io.IOException;
import java.net.Socket;

/**
 * Runnable that keeps either the created socket or the IOException, so another thread can read
 * whichever one was produced.
 */
public abstract class h
implements Runnable
{
	Socket a;
	IOException b;
	public abstract void a() throws IOException;

	protected final Socket b()
	{
		return a;
	}

	@Override
	public void run()
	{
		try
		{
			a();
		}
		catch(IOException e)
		{
			b = e;
		}        
	}
}
