package unnamed;

import java.util.List;

/**
 * Stand-in for SimpleDB's delete-attributes request: without pairs it deletes the whole item.
 */
public class DeleteItemRequest {
    public final String domain;
    public final String itemName;
    public final List<ItemAttribute> attributes;

    public DeleteItemRequest(String domain, String itemName) {
        this(domain, itemName, null);
    }

    public DeleteItemRequest(String domain, String itemName, List<ItemAttribute> attributes) {
        this.domain = domain;
        this.itemName = itemName;
        this.attributes = attributes;
    }
}
