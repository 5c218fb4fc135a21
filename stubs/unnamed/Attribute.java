package unnamed;

/**
 * Stand-in for a SimpleDB name/value pair to put, with its replace flag (the SDK's
 * ReplaceableAttribute).
 */
public class Attribute {
    public String name;
    public String value;
    public boolean replace;
}
