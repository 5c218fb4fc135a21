package unnamed;

/**
 * Internal class used to store key-value pair
 */
final class KeyValueEntry extends BaseEntry {
    /**
     * Plain holder for a key, its value and the index it was stored under.
     */
    String key;
    String value;
    int index;
}
