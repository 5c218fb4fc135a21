package unnamed;

/**
 * Stand-in for one SimpleDB name/value pair as read or deleted (the SDK's Attribute).
 */
public class ItemAttribute {
    public String name;
    public String value;

    public ItemAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
