/*
 * Lazily builds one shared SimpleDB client from the AWS credentials on the first getClient call
 * and returns that instance afterwards.
 */
package unnamed;

import com.amazonaws.services.simpledb.AmazonSimpleDBClient;

public class SimpleDbClientHolder {
	private static final String TAG = SimpleDbClientHolder.class.getSimpleName();
	private static SimpleDb client = null;

	public static SimpleDb getClient() {
		if (client == null) {
			AppPaths.prepare();
			AwsCredentialsProvider.getInstance();
			Credentials credentials = AwsCredentialsProvider.getCredentials();
			client = new AmazonSimpleDBClient(credentials);
		}
		return client;
	}
}
