/*
 * Lazily builds one shared S3 client from the provider's credentials and creates the local storage
 * directories on first use.
 */
package unnamed;

public class S3ClientHolder {
	private static final String TAG = S3ClientHolder.class.getSimpleName();
	private static S3Api client = null;
	
	public static S3Api getClient() {
	    if (client == null) {
	    	AppLog.log();
			AwsCredentialsProvider.getInstance();
	        Credentials credentials = AwsCredentialsProvider.getCredentials();
	        client = new S3ApiImpl(credentials);
	        VideoStorage.createDirs();
	    }
	    return client;
	}

}
