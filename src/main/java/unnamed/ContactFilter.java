/*
 * Filters the adapter's contacts on Filter's worker thread by a case-insensitive substring match
 * against display name or phone numbers, limited by the adapter's contactProvider type. The result
 * then replaces the adapter's visible list on the UI thread and observers are notified. A null
 * query skips matching and returns the full list itself.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.mitarex.avesha.vcicore.VideoContact;

final class ContactFilter extends Filter {

	final ContactListAdapter adapter;

	ContactFilter(final ContactListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected final FilterResults performFiltering(CharSequence searchQuery) {
		FilterResults results = new FilterResults();
		ArrayList<VideoContact> filteredContacts = new ArrayList<VideoContact>();
		if (searchQuery != null) {
			// An empty query leaves the pattern as .*, which matches everything, so the list is
			// still narrowed by provider type. Example: query Ann becomes .*\Qann\E.*, matching
			// any lowercased name or numbers string containing ann.
			String regexp = ".*";
			if (searchQuery.length() > 0) {
				// the query is matched as plain text
				regexp += Pattern.quote(searchQuery.toString().toLowerCase());
				regexp += ".*";
			}

			for (int i = 0; i < adapter.allContacts.size(); i++) {
				VideoContact contact = (VideoContact) adapter.allContacts.get(i);
				String name = contact.getDisplayName().toLowerCase();
				String telefons = contact.getTelefonNumbers().toLowerCase();
				// A contact is added by each provider branch whose condition holds; with
				// ALL_CONTACT only this first branch can apply.
				if (adapter.contactProvider == ContactFilterType.ALL_CONTACT) {
					if (name.matches(regexp) || telefons.matches(regexp)) {
						filteredContacts.add(contact);
					}
				}
				if (adapter.contactProvider == ContactFilterType.STARRED_CONTACT) {
					if (contact.isStarred()
							&& (name.matches(regexp) || telefons
							.matches(regexp))) {
						filteredContacts.add(contact);
					}
				} else if (adapter.contactProvider == ContactFilterType.VIDEO_CONTACT) {
					if (contact.isVideoContact()
							&& (name.matches(regexp) || telefons
							.matches(regexp))) {
						filteredContacts.add(contact);
					}
				}
			}
			results.values = filteredContacts;
			results.count = filteredContacts.size();
		} else {
			synchronized (adapter.allContacts) {
				results.values = adapter.allContacts;
				results.count = adapter.allContacts.size();
			}
		}
		return results;
	}

	@Override
	protected final void publishResults(CharSequence searchQuery,
										FilterResults results) {
		@SuppressWarnings("unchecked")
		ArrayList<VideoContact> filteredContacts = (ArrayList<VideoContact>) results.values;
		// When the results carry no list, the full contact list is shown instead.
		if (filteredContacts != null) {
			synchronized (filteredContacts) {
				adapter.visibleContacts = filteredContacts;
			}
		} else {
			synchronized (adapter.allContacts) {
				adapter.visibleContacts = adapter.allContacts;
			}
		}
		adapter.notifyDataSetChanged();
	}

}
