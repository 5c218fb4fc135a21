package unnamed;

/**
 * Stand-in for the AWS credentials; the local stores ask for none, so it holds no key.
 */
public class Credentials {
}
