package unnamed;

/**
 * Stand-in for S3's canned access control lists.
 */
public enum CannedAccessControlList {
    /**
     * The SDK's list also has PublicReadWrite, AuthenticatedRead and others; only these two exist
     * here.
     */
    PublicRead, Private
}
