package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * Per-contact ringer options. The constructor sets the defaults used when the contact has no
 * stored row.
 */
public final class ContactSettings {
	public boolean videoNotSound;
	public boolean loaded;
	public int startPosVideo;
	public boolean ringtoneNoSound;
	public long contactId;
	public String sayName;
	public boolean showPhoto;
	public boolean showName;
	public boolean showPhone;

	public ContactSettings() {
		videoNotSound = false;
		ringtoneNoSound = true;
		startPosVideo = 0;
		contactId = -1L;
		loaded = false;
		sayName = "";
		showPhoto = true;
		showName = true;
		showPhone = true;
	}//ContactSettings

	/**
	 * Always returns an object. loaded is true only when a stored row was found.
	 */
	public static ContactSettings load(Context context, long contactId) {
		ContactDatabase db = null;
		ContactSettings contactSettings = new ContactSettings();
		contactSettings.contactId = contactId;
		try {
			db = new ContactDatabase(context);
			db.open();
			Cursor cursor = db.queryOptions(contactId);
			// Column order must match the SELECT in queryOptions.
			if (cursor.moveToFirst()) {
				contactSettings.videoNotSound = cursor.getInt(0) == 1;
				contactSettings.ringtoneNoSound = cursor.getInt(1) == 1;
				contactSettings.startPosVideo = cursor.getInt(2);
				contactSettings.sayName = cursor.getString(3);
				contactSettings.showPhoto = cursor.getInt(4) == 1;
				contactSettings.showName = cursor.getInt(5) == 1;
				contactSettings.showPhone = cursor.getInt(6) == 1;
				contactSettings.loaded = true;
			}
			// The cursor is not closed if reading a column throws, but the database is still
			// closed.
			cursor.close();
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return contactSettings;
	}

	public static void delete(Context context, long contactId) {
		ContactDatabase db = null;
		try {
			db = new ContactDatabase(context);
			db.open();
			db.deleteOptions(contactId);
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
}
