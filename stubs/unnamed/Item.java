package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a SimpleDB item as a select returns it: its name and its name/value pairs.
 */
public class Item {
    public String name;
    private final ArrayList<ItemAttribute> attributes;

    public Item(String name, ArrayList<ItemAttribute> attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    public List getAttributes() {
        return attributes;
    }
}
