/*
 * Supplies the rows of a contact filter chooser: the constructor fills a fixed list with one item
 * per ContactFilterType, and getView shows each item's title in a platform dialog row. A row
 * position is both the list index and the item id, and getFilterAt turns a chosen position back
 * into its filter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter used to show the contact filters types
 * 
 */
public final class ContactFilterAdapter extends BaseAdapter {
	private ArrayList<ContactFilterItem> filters;
	final LayoutInflater inflater;

	public ContactFilterAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.filters = new ArrayList<ContactFilterItem>();
		// Insertion order fixes row order: position 0 is ALL_CONTACT, 1 is STARRED_CONTACT, 2 is
		// VIDEO_CONTACT.
		this.filters.add(new ContactFilterItem(this,
			ContactFilterType.ALL_CONTACT, ContactFilterType.ALL_CONTACT
				.getTitleResId()));
		this.filters.add(new ContactFilterItem(this,
			ContactFilterType.STARRED_CONTACT, ContactFilterType.STARRED_CONTACT
				.getTitleResId()));
		this.filters.add(new ContactFilterItem(this,
			ContactFilterType.VIDEO_CONTACT, ContactFilterType.VIDEO_CONTACT
				.getTitleResId()));
	}

	/**
	 * Throws IndexOutOfBoundsException for any position outside 0 to 2.
	 */
	public final ContactFilterItem getFilterAt(int position) {
		return this.filters.get(position);
	}

	@Override
	public final int getCount() {
		return this.filters.size();
	}

	@Override
	public final Object getItem(int position) {
		return getFilterAt(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		// label holds a string resource id, so setText(int) below looks up its text rather than
		// showing the number.
		ContactFilterItem filterItem = getFilterAt(position);
		// A fresh row is inflated on every call and convertView is never reused; fine for three
		// rows.
		convertView = this.inflater.inflate(
			android.R.layout.select_dialog_item, parent, false);
		((TextView) convertView.findViewById(android.R.id.text1))
			.setText(filterItem.label);
		return convertView;
	}

}
