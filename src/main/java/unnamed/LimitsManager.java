/*
 * Holds the per-edition limits for uploads, downloads and maximum size, the stop-all flag, and a
 * list of accepted signature hashes, all loaded from a single user-table record. readLimits
 * selects the record named after the edition and passes each returned item to applyAttributes,
 * which maps known attribute names onto fields. checkVersion compares the app's signature value
 * with the loaded hashes, so it must run after readLimits; before that the list is empty and any
 * app is flagged. One shared instance is handed out by getInstance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class LimitsManager {
	
	private static final String TAG = LimitsManager.class.getSimpleName();
	
	/**
	 * Assigned in the constructor, so the first getInstance call creates the object and stores it
	 * here; later calls return the same one.
	 */
	private static LimitsManager instance = null;
	
	private long uploadLimit = 0L;
	private long downloadLimit = 0L;
	private long maxSize = 0L;
	/**
	 * Defaults to true, so all activity stays stopped until a loaded record sets limit_stop_all
	 * otherwise.
	 */
	private boolean stopAll = true;
	
	/**
	 * Filled only by applyAttributes, which appends. Nothing in this class clears the list, so
	 * repeated readLimits calls add the same hashes again.
	 */
	private ArrayList sngHashes = new ArrayList(3);
	
	public final long getUploadLimit() {
		return uploadLimit;
	}

	public final long getDownloadLimit() {
		return downloadLimit;
	}

	public final long getMaxSize() {
		return maxSize;
	}

	public final boolean isStopAll() {
		return stopAll;
	}

	public final ArrayList getSngHashes() {
		return sngHashes;
	}

	private LimitsManager() {
		instance = this;
	}
	
	public static synchronized LimitsManager getInstance() {
		return (instance == null) ? new LimitsManager() : instance;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("upload: ").append(uploadLimit);
		sb.append("download: ").append(downloadLimit);
		sb.append(" maxSize: ").append(maxSize);
		sb.append(" stopAll: ").append(stopAll);
		return sb.toString();
	}
	
	/**
	 * Matches name case-insensitively against each edition's version string; if nothing matches,
	 * including a null name, it falls back to the license from AppVersion2.
	 */
	public static AppVersion getVersionByName(Context context, String name) {
    	AppVersion version = null;

    	for (AppVersion v : AppVersion.values()) {
    		if (v.getVersionName().equalsIgnoreCase(name)) {
    			version = v;
    		}
    	} 
    	return (version == null) ? AppVersion2.getInstance(context).getLicense() : version;
	}
	
	private void applyAttributes(Item item) {
		String debugString = TAG + ".readAttribytes";
		AppLog.debug();

		String attrName, attrValue;
		int sng;
		ArrayList attrs = (ArrayList) item.getAttributes();
		ItemAttribute attr;

		// Scalar limits take the last value seen, while each val_sng_sh value is appended.
		// Attributes with an empty name or value are skipped without changing anything.
		for (int i = 0; i < attrs.size(); i++) {
			attr = (ItemAttribute) attrs.get(i);

			attrName = attr.name;
			attrValue = attr.value;
			if (TextUtils.isEmpty(attrName) || TextUtils.isEmpty(attrValue)) {
				continue;
			}

			if (attrName.equals("limit_upload")) {
				uploadLimit = DataFormats.parseLongValue(attrValue) ;
			} else if (attrName.equals("limit_download")) {
				downloadLimit = DataFormats.parseLongValue(attrValue); 
			} else if (attrName.equals("limit_max_size")) {
				maxSize = DataFormats.parseLongValue(attrValue);
			} else if (attrName.equals("limit_stop_all")) {
				stopAll = DataFormats.parseBool(attrValue);
			} else if (attrName.equals("val_sng_sh")) {
				// The parsed long is narrowed to int before being stored, so later comparisons
				// against the signature value are made with int values.
				sng = (int) DataFormats.parseOffsetLong(attrValue);
				sngHashes.add(sng);
			} else {
				debugString = TAG + ".setInnerFieldValue: unknown field name: " + 
						attrName;
				AppLog.debug();
				continue;
			}
		}
	}
	
	public final void checkVersion(Context context, AppVersion2 appVersion) {
		boolean correctSign = sngHashes.contains(appVersion.getSignColor());
		if (!correctSign) {
			// Called only when the app's signature value is absent from the loaded hash list.
			AppSettings.setInvSingApp(context);
		}
	}
	
	public final void readLimits(AppVersion version) {
		String debugString = TAG + ".readLimits";
		AppLog.debug();

    	// The edition's version string, such as "PAID_VER", is used as the item name of the record
    	// that holds its limits.
    	String selectCurrentUser = QueryBuilder.selectCurrentUser(version.getVersionName());
		SelectRequest select = new SelectRequest(selectCurrentUser);
		// Consistent read, so limits written just before this call are visible.
		select.consistentRead = true;
		SelectResult result = SimpleDbClientHolder.getClient().select(select); 
		ArrayList items = (ArrayList) result.getItems(); 
		Item item;
			
		for (int i = 0; i < items.size(); i++) {
			item = (Item) items.get(i);
			applyAttributes(item);
			debugString = TAG + ".readLimits: " + toString();
			AppLog.debug();
		}
	}
}
