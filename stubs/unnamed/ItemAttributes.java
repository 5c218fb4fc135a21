package unnamed;

import java.util.List;

/**
 * Stand-in for SimpleDB's put-attributes request: the domain, the item and the pairs to put.
 */
public class ItemAttributes {
    public final String domain;
    public final String itemName;
    public final List attributes;

    public ItemAttributes(String domain, String itemName, List attributes) {
        this.domain = domain;
        this.itemName = itemName;
        this.attributes = attributes;
    }
}
