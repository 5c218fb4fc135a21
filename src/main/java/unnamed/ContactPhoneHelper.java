/*
 * Queries the contacts provider's phone table for one contact and turns each row into a number
 * followed by its type label.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;

public final class ContactPhoneHelper {

    /**
     * The contact's numbers with their type labels, e.g. "123(Home)"; an empty list when it has
     * none.
     */
    public static ArrayList getPhoneNumbers(Context context, int contactId) {
        ArrayList<String> numbers = new ArrayList<String>();
        String[] projection = {Phone.NUMBER, Phone.TYPE, Phone.LABEL};
        // The id is passed as a bound selection argument; a null cursor from the resolver leaves
        // the list empty.
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, projection,
                Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Columns are read by projection index: 0 number, 1 type, 2 custom label,
                    // which getTypeLabel uses only for the custom type.
                    CharSequence label = Phone.getTypeLabel(context.getResources(), cursor.getInt(1), cursor.getString(2));
                    numbers.add(cursor.getString(0) + "(" + label + ")");
                }
            } finally {
                // Closing in finally releases the cursor even if a row fails.
                cursor.close();
            }
        }
        return numbers;
    }
}
