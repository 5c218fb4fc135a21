package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class ContactDatabase {
	private VideoDbHelper helper;
	private SQLiteDatabase db;
	private Context context;

	static final String TAG = ContactDatabase.class.getSimpleName();

	public ContactDatabase(Context context) {
		this.context = context;
		// Schema version 6 must match the highest entry in the helper's upgrade map.
		helper = new VideoDbHelper(context, "videocallid.db", null, 6);
	}//ContactDatabase

	/**
	 * Removes any old row for the contact first, so each contact keeps at most one video. Returns
	 * the new row id, or -1 when the insert fails.
	 */
	public final long addVideo(int id, String pathToVideo, String pathToFrame, boolean portraitVideo) {
		deleteVideo(id);
		ContentValues values = new ContentValues();
		values.put("id_contact", Integer.valueOf(id));
		values.put("path_to_vodeo", pathToVideo);
		values.put("path_to_frame", pathToFrame);
		values.put("portrait_video", portraitVideo ? 1 : 0);
		return db.insert("vcontacts", null, values);
	}

	/**
	 * Returns null if the query throws, so callers must check for null.
	 */
	public final Cursor queryVideo(long id) {
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT _id, path_to_vodeo,path_to_frame,portrait_video FROM vcontacts WHERE id_contact = ?"
				,new String[] { String.valueOf(id) });
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		return cursor;
	}//queryVideo

	/**
	 * Every method needs open() to have run first, otherwise db is null.
	 */
	public final void close() {
		db.close();
	}

	/**
	 * Replaces the stored options for the contact: old rows are deleted and a new row is inserted.
	 */
	public final void saveSettings(ContactSettings objSettings) {
		deleteOptions(objSettings.contactId);
		ContentValues values = new ContentValues();
		values.put("id_contact", Long.valueOf(objSettings.contactId));
		values.put("videoNotSound", Integer.valueOf(objSettings.videoNotSound ? 1 : 0));
		values.put("ringtoneNoSound", Integer.valueOf(objSettings.ringtoneNoSound ? 1 : 0));
		values.put("startPosVideo", Integer.valueOf(objSettings.startPosVideo));
		values.put("sayName", objSettings.sayName);
		values.put("showPhoto", Integer.valueOf(objSettings.showPhoto ? 1 : 0));
		values.put("showName", Integer.valueOf(objSettings.showName ? 1 : 0));
		values.put("showPhone", Integer.valueOf(objSettings.showPhone ? 1 : 0));
		db.insert("vcontacts_options", null, values);
	}//saveSettings

	/**
	 * The id is joined straight into the WHERE clause. This is fine only because it is numeric.
	 */
	public final boolean deleteVideo(int id) {
		return db.delete("vcontacts"
			,"id_contact=" + id, null) > 0;
	}

	public final Cursor queryOptions(long id) {
		return db.rawQuery("SELECT videoNotSound, ringtoneNoSound,startPosVideo,sayName,showPhoto,showName,showPhone FROM vcontacts_options WHERE id_contact = ?"
			,new String[] { String.valueOf(id) });
	}

	public final void open() {
		try {
			db = helper.getWritableDatabase();
		} catch (SQLiteException sqliteexception) {
			// Opening failures become unchecked exceptions for the caller.
			throw new RuntimeException(sqliteexception);
		}
		return;
	}

	/**
	 * Returns 0 when the count fails, and the cursor is always closed.
	 */
	public final int countVideos() {
		Cursor cursor = null;
		int count = 0;
		try {
			cursor = db.rawQuery("SELECT count(*) FROM vcontacts", null);
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	public final void deleteOptions(long id) {
		db.delete("vcontacts_options"
			,"id_contact=" + id, null);
	}
}//ContactDatabase
