/*
 * Holds one user's identity, roles, block state, transfer limits and app-version details. It is
 * built either fresh with a single USER role or from a stored item's attributes. The private
 * constructor first fills the version and login fields from AppVersion2, so record attributes read
 * afterward override them. Role checks search the access list, and the limit getters return -1
 * when the record held no value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class UserAccount {
	
	private static final String TAG = UserAccount.class.getSimpleName();
	
	private String id;
	private String name;
	/**
	 * Roles in the order they were added. Duplicates are kept when a record repeats a role.
	 */
	private ArrayList<Role> access = new ArrayList<Role>(1);
	private boolean block = false;
	private String blockComment;
	/**
	 * Exists only in memory: it is never read from a record and changes only through
	 * addCountDownload.
	 */
	private long countDownload = 0;
	
	/**
	 * -1 means no value was read for this limit.
	 */
	private long limitUpload = -1;
	private long limitDownload = -1;
	private long limitMaxSize = -1;
	
	private AppVersion appVersion;
	private String versionCode;
	private long lastLogin;
	private int sngH;
	
	
	
	/**
	 * Defaults come from AppVersion2, and lastLogin is set to the current time; fromRecord may
	 * then replace each of them.
	 */
	private UserAccount(Context ctx) {
		final AppVersion2 appVersion2 = AppVersion2.getInstance(ctx);
		this.appVersion = appVersion2.getLicense();
		this.versionCode = appVersion2.getAppKey();
		this.lastLogin = System.currentTimeMillis();
		this.sngH = appVersion2.getSignColor();
	}


	public static UserAccount create(Context ctx, String userId, String userName) {
		final UserAccount item = new UserAccount(ctx);
		item.id = userId;
		item.name = userName;
		item.access.add(Role.USER);
		return item;
	}

	
	
	/**
	 * The item name becomes the user id. Unlike create, no role is added by default, so a record
	 * with no access attributes gives an account with no roles.
	 */
	public static UserAccount fromRecord(Context ctx, Item aItem) {
		StringBuilder sb0 = new StringBuilder(TAG).append(".readItem");
		DebugLog.db();
		
		UserAccount item = new UserAccount(ctx);
		item.id = aItem.name;
		
		@SuppressWarnings("unchecked")
		final ArrayList<ItemAttribute> attrs = (ArrayList<ItemAttribute>) aItem.getAttributes();
		for (int n = 0; n < attrs.size(); n++) {
			final ItemAttribute attr = attrs.get(n);
			final String key = attr.name;
			final String value = attr.value;
			// Access is checked before the empty test, so every access attribute, even an empty
			// one, goes to addAccessRole. There, a value that names no role is dropped.
			if("access".equals(key)) {
				item.addAccessRole(value);
				continue;
			} else if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) continue;
			
			if(key.equals("name")) item.name = value;
			else if(key.equals("block")) item.block = DataFormats.parseBool(value);
			else if(key.equals("limit_upload")) item.limitUpload = DataFormats.parseLongValue(value);
			else if(key.equals("limit_download")) item.limitDownload = DataFormats.parseLongValue(value);
			else if(key.equals("limit_max_size")) item.limitMaxSize = DataFormats.parseLongValue(value);
			
			else if(key.equals("version_app")) item.appVersion = LimitsManager.getVersionByName(ctx, value);
			else if(key.equals("version_code")) item.versionCode = value;
			else if(key.equals("sng_h")) item.sngH = (int) DataFormats.parseOffsetLong(value);
			else if(key.equals("last_login")) item.lastLogin = DataFormats.parseTimestamp(value);
			else if(key.equals("block_comment")) item.blockComment = value;
			else {
				// An unknown name only builds a message; the rest of the record still loads.
				StringBuilder sb1 = new StringBuilder(TAG).append(".setInnerFieldValue: unknown field name: ").append(key);
				DebugLog.db();
			}
			
		}
		
		return item;
	}
	
	/**
	 * Adds the role whose stored string equals the value exactly, so a case difference means no
	 * match; "Admin" adds nothing.
	 */
	private void addAccessRole(String value) {
		final Role[] roles = Role.values();
		for(Role role : roles) {
			if(role.getValue().equals(value)) {
				this.access.add(role);
			}
		}
	}

	public final String getName() {
		return name;
	}

	

	/**
	 * Adds to the running total, so adding 3 and then 2 gives 5.
	 */
	public final void addCountDownload(long count) {
		this.countDownload += count;
	}

	public final boolean isBlocked() {
		return block;
	}

	public final String getId() {
		return id;
	}


	/**
	 * Converts the roles back to their stored strings in list order: [USER, ADMIN] gives {"user",
	 * "admin"}.
	 */
	public final String[] getAccessNames() {
		final String[] result = new String[access.size()];
		for(int i = 0; i < access.size(); i++) result[i] = access.get(i).getValue();
		return result;
	}


	public final long getLimitUpload() {
		return limitUpload;
	}


	public final long getLimitDownload() {
		return limitDownload;
	}


	public final long getLimitMaxSize() {
		return limitMaxSize;
	}


	public final long getCountDownload() {
		return countDownload;
	}

	public final boolean isModerator() {
		return this.access.contains(Role.MODERATOR);
	}
	
	public final boolean isAdvertiser() {
		return this.access.contains(Role.ADVERTISER);
	}
	
	public final boolean isAdmin() {
		return this.access.contains(Role.ADMIN);
	}


	public final String getBlockComment() {
		return blockComment;
	}

	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("id: ").append(id);
		sb.append("name: ").append(name);
		sb.append(" access: ").append(access);
		sb.append(" block: ").append(block);
		sb.append(" countDownload: ").append(countDownload);
		sb.append(" limitUpload: ").append(limitUpload);
		sb.append(" limitDownload: ").append(limitDownload);
		sb.append(" limitMaxSize: ").append(limitMaxSize);
		sb.append(" appVersion: ").append(appVersion.versionName);
		sb.append(" versionCode: ").append(versionCode);
				
		return sb.toString();
	}



}
