package unnamed;

/**
 * Stand-in for the app's source of AWS credentials; the local stores need none, so it hands out
 * empty credentials.
 */
public final class AwsCredentialsProvider {
    private static AwsCredentialsProvider instance;

    public static synchronized AwsCredentialsProvider getInstance() {
        if (instance == null) {
            instance = new AwsCredentialsProvider();
        }
        return instance;
    }

    public static Credentials getCredentials() {
        return new Credentials();
    }
}
