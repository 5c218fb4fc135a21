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

	/**
	 * The list order fixes each filter's position: 0 is ALL_CONTACT, 1 STARRED_CONTACT, 2
	 * VIDEO_CONTACT.
	 */
	public ContactFilterAdapter(Context paramContext) {
		inflater = LayoutInflater.from(paramContext);
		this.filters = new ArrayList<ContactFilterItem>();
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
	 * Throws IndexOutOfBoundsException for a position outside 0 to 2.
	 */
	public final ContactFilterItem getFilterAt(int paramInt) {
		return (ContactFilterItem) this.filters.get(paramInt);
	}

	@Override
	public final int getCount() {
		return this.filters.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return getFilterAt(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		// The position doubles as the item id, so ids stay stable only while the list order is
		// unchanged.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		ContactFilterItem filterItem = getFilterAt(paramInt);
		// A fresh row is inflated on every call and paramView is never reused; fine for three
		// rows.
		paramView = this.inflater.inflate(
			android.R.layout.select_dialog_item, paramViewGroup, false);
		((TextView) paramView.findViewById(android.R.id.text1))
			.setText(filterItem.label);
		return paramView;
	}

}
