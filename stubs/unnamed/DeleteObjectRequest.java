package unnamed;

/**
 * Stand-in for S3's canned access control lists (the app's DeleteRequest is the same thing).
 */
public enum DeleteObjectRequest {
    PublicRead, Private
}
