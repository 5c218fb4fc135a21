/*
 * Reads and writes user and session records in the users domain through the shared database
 * client. readUser loads a user by item name and then adds the download count from
 * QueryBuilder.countDownloadsQuery. saveUser writes the profile attributes and then calls
 * saveSession to stamp version, key, signature value and login time. saveDeviceRecord adds one new
 * item per download, and those items are what the download count query counts. blockUser
 * overwrites the block flag and its comment.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UserRecords {
	
	private static final String TAG = UserRecords.class.getSimpleName();
	
	/**
	 * A count(*) select returns its number in an attribute named "Count". Only that attribute is
	 * read from each returned item, and the last item's value wins. With no items the result is 0.
	 */
	private static long getCountDownload(AppVersion version, UserAccount user) {
		String selectUploads = QueryBuilder.countDownloadsQuery(version, user.getId());
		SelectRequest select = new SelectRequest(selectUploads);
		select.consistentRead = true;
    		
    	SelectResult result = SimpleDbClientHolder.getClient().select(select); 

    	ArrayList items = (ArrayList) result.getItems();
		Item item;
		ArrayList attributes;
		ItemAttribute attr;
		long countDownLoad = 0;
			
		for (int i = 0; i < items.size(); i++) {
			item = (Item) items.get(i);
			
			attributes = (ArrayList) item.getAttributes();
			
			for (int y = 0; y < attributes.size(); y++) {
				attr = (ItemAttribute) attributes.get(y);
				
				if ("Count".equals(attr.name)) {
					countDownLoad = DataFormats.parseLongValue(attr.value);
					break;
				}
			}
			String debugString = TAG + ".getCountDownLoad: " + countDownLoad;
			AppLog.debug();
		}
		return countDownLoad;
	}
	
	/**
	 * If several items come back, the last one read becomes the user. With none, null is returned
	 * and no count query is made.
	 */
	public static UserAccount readUser(Context context, AppVersion version, String id) {
		AppLog.debug();
		
		String selectCurrentUser = QueryBuilder.selectCurrentUser(id);
		SelectRequest select = new SelectRequest(selectCurrentUser);
		select.consistentRead = true;
		
		SelectResult result = SimpleDbClientHolder.getClient().select(select); 

		ArrayList items = (ArrayList) result.getItems();
		Item item;
		UserAccount user = null;
			
		for (int i = 0; i < items.size(); i++) {
			item = (Item) items.get(i);
			user = UserAccount.fromRecord(context, item);
			AppLog.debug();
		}
		if (user != null) {
			// The count follows the same edition rule as countDownloadsQuery, so for PAID it
			// covers only the current month.
			user.addCountDownload(getCountDownload(version, user));
		}
		
    		return user;
	}

	public static void saveUser(Context context, UserAccount user) {
		AppLog.debug();

		Attribute attrName, attrBlocked, attrAccess;
		// name and block are single attributes; each access name becomes its own "access"
		// attribute on the same item.
		List attributes = new ArrayList(5);

		attrName = new Attribute();
		attrName.name = "name";
		attrName.value = DataFormats.escapeQuotes(user.getName());
		attributes.add(attrName);

		attrBlocked = new Attribute();
		attrBlocked.name = "block";
		attrBlocked.value = DataFormats.booleanToString(user.isBlocked());
		attributes.add(attrBlocked);
		
		String[] access = user.getAccessNames();
		if (access != null) {
			for (String a: access) {
				attrAccess = new Attribute();
				attrAccess.name = "access";
				attrAccess.value = a;
				attributes.add(attrAccess);
			}
		}
		
		// The user id is the item name, which selectCurrentUser later matches with itemName().
		ItemAttributes userAttributes = new ItemAttributes("vciUsers", user.getId(), attributes);
		
		SimpleDbClientHolder.getClient().putAttributes(userAttributes);
		// Runs after the profile put, so every saveUser also refreshes the session attributes on
		// the same item.
		saveSession(context, user.getId());
	}
	
	public static void saveSession(Context context, String id) {
		List attributes = new ArrayList(4);
		Attribute attr;
					
		AppVersion2 appVersion = AppVersion2.getInstance(context);

		attr = new Attribute();
		attr.name = "version_app";
		attr.value = DataFormats.escapeQuotes(appVersion.getLicense().versionName);
		// replace is set on each session attribute so a new login overwrites the stored value
		// instead of adding another value beside it.
		attr.replace = true;
		attributes.add(attr);

		attr = new Attribute();
		attr.name = "version_code";
		attr.value = DataFormats.escapeQuotes(appVersion.getAppKey());
		attr.replace = true;
		attributes.add(attr);
		
		attr = new Attribute();
		attr.name = "sng_h";
		// The signature value is written in formatOffsetLong form; LimitsManager reads its hashes
		// with parseOffsetLong.
		attr.value = DataFormats.formatOffsetLong(appVersion.getSignColor());
		attr.replace = true;
		attributes.add(attr);
	
		attr = new Attribute();
		attr.name = "last_login";
		attr.value = DataFormats.formatTimestamp(System.currentTimeMillis());
		attr.replace = true;
		attributes.add(attr);
		
		ItemAttributes session = new ItemAttributes("vciUsers", id, attributes);
		SimpleDbClientHolder.getClient().putAttributes(session);
	}

    public static void saveDeviceRecord(String id) {
		long currentTime = System.currentTimeMillis();
		
		DownloadInfo info = new DownloadInfo();
		// A fresh random item name per call, so each download is a separate item rather than an
		// update to one record.
		info.id = DataFormats.newUuid();
		info.deviceId = id;
		info.downloadTime = currentTime;
		
		List attributes = new ArrayList(2);
		Attribute attr;
			
		attr = new Attribute();
		attr.name = "deviceId";
		attr.value = info.deviceId;
		attributes.add(attr);
			
		attr = new Attribute();
		// Written with formatTimestamp, the same format monthRangeClause uses for its bounds, so
		// the PAID month filter can compare the two.
		attr.name = "dt_down";
		attr.value = DataFormats.formatTimestamp(info.downloadTime);
		attributes.add(attr);
			
		ItemAttributes down = new ItemAttributes("vciUsers", info.id, 
				attributes);
		SimpleDbClientHolder.getClient().putAttributes(down);
    }
	
	public final static void blockUser(String id, String comment) {
		AppLog.debug();
		
		List attributes = new ArrayList(2);
		Attribute attr;
			
		attr = new Attribute();
		attr.name = "block";
		attr.value = DataFormats.booleanToString(true);
		attr.replace = true;
		attributes.add(attr);
	
		attr = new Attribute();
		attr.name = "block_comment";
		attr.value = DataFormats.escapeQuotes(comment);
		attr.replace = true;
		attributes.add(attr);
		
		ItemAttributes userAttributes = new ItemAttributes("vciUsers", id, attributes);
		SimpleDbClientHolder.getClient().putAttributes(userAttributes);
	}
}
