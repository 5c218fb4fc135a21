package unnamed;

import com.amazonaws.services.simpledb.AmazonSimpleDBClient;

public class SimpleDbClientHolder {
	private static final String TAG = SimpleDbClientHolder.class.getSimpleName();
	private static SimpleDb client = null;

	public static SimpleDb getClient() {
		if (client == null) {
			String s = String.valueOf(TAG);
			new StringBuilder(s).append(": init AmazonSimpleDB").toString();
			AppPaths.prepare();
			AwsCredentialsProvider.getInstance();
			Credentials credentials = AwsCredentialsProvider.getCredentials();
			client = new AmazonSimpleDBClient(credentials);
		}
		return client;
	}
}
