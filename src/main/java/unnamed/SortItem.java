/*
 * Pairs a sort order with the title shown for it in SortAdapter's list.
 */
package unnamed;

public final class SortItem {

    final SortAdapter adapter;

    public SortOrder sortType;

    public String title;

    public SortItem(final SortAdapter adapter, SortOrder sort, String title) {
        this.adapter = adapter;
        this.sortType = sort;
        this.title = title;
    }

}
