package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SimpleDB's select result: one page of items and the token of the next page (null
 * on the last page).
 */
public class SelectResult {
    public String nextToken;
    private final ArrayList<Item> items;

    public SelectResult(ArrayList<Item> items, String nextToken) {
        this.items = items;
        this.nextToken = nextToken;
    }

    public List getItems() {
        return items;
    }
}
