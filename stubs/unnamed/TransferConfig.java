package unnamed;

/**
 * Stand-in for the transfer manager's settings: above this size an upload goes in parts.
 */
public class TransferConfig {
    public long multipartThreshold = 16L * 1024 * 1024;
}
