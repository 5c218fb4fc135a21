package unnamed;

/**
 * Stand-in for the HTTP method a presigned S3 URL is made for.
 */
public enum HttpVerb {
    /**
     * Only GET here; the SDK's enum also has PUT, DELETE and other methods.
     */
    GET
}
