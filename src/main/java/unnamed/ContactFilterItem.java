package unnamed;

/**
 * Item used to show a contact filter type
 * 
 */
public final class ContactFilterItem {
	/**
	 * String resource id for the row text, not the text itself.
	 */
	public int label;
	public ContactFilterType filter;
	/**
	 * Back reference to the owning adapter; nothing here reads it.
	 */
	final ContactFilterAdapter adapter;

	public ContactFilterItem(ContactFilterAdapter adapter,
			ContactFilterType filter, int label) {
		this.adapter = adapter;
		this.filter = filter;
		this.label = label;
	}
}
