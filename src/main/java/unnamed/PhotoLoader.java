/*
 * Opens the contact's photo stream from the contacts provider by contact id and decodes it into a
 * Bitmap.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a contact's photo; returns null when the contact has none.
 */
public final class PhotoLoader {

	public static Bitmap loadPhoto(Context context, long contactId) {
		InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(),
				ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId));
		// A contact without a photo gives no stream, hence null.
		if (input == null)
			return null;
		try {
			return BitmapFactory.decodeStream(input);
		} finally {
			// The stream is closed even when decoding throws, and a failure to close is ignored.
			try {
				input.close();
			} catch (IOException e) {
			}
		}
	}
}
