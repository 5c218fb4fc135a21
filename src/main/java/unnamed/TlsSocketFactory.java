/*
 * Apache HTTP socket factory whose sockets come from its own TLS context, while host checks still
 * use the superclass's hostname verifier.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

// Socket factory backed by its own TLS context
final class TlsSocketFactory extends SSLSocketFactory
{

	/**
	 * If TLS is unavailable, getInstance throws NoSuchAlgorithmException, which the constructor
	 * declares.
	 */
	private SSLContext sslContext = SSLContext.getInstance("TLS");

	public TlsSocketFactory(AnalyticsAgent agent, KeyStore truststore) throws KeyManagementException, KeyStoreException,
																		NoSuchAlgorithmException, UnrecoverableKeyException
	{
		super(truststore);

		// Use the platform's default trust managers
		sslContext.init(null, null, null);
	}

	@Override
	public final Socket createSocket() throws IOException
	{
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
	{
		// Layers TLS over an already connected socket; autoClose decides whether closing the TLS
		// socket also closes the one beneath.
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		// A host mismatch throws an IOException here, so the socket is never returned.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

}
