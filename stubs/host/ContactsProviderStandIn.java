/*
 * Stand-in for the phone's contacts provider (authority com.android.contacts), which the host, Robolectric, lacks.
 * It holds the contacts of a small data file in an in-memory SQLite database and runs the queries the app sends for
 * real: contacts, phones, phone lookup by number, and a contact's photo. Tests and the start register it with
 * Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY).
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;

public class ContactsProviderStandIn extends ContentProvider {
    /**
     * One contact a line: id|display name|lookup key|starred (0 or 1)|numbers as type:number, comma-separated|photo
     * file beside the data file (or nothing). Lines starting with # are comments.
     */
    public static File data = new File("stubs/host/contacts.txt");

    private static final int CONTACTS = 1, PHOTO = 2, PHONES = 3, LOOKUP = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#/photo", PHOTO);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/lookup/*/#/photo", PHOTO);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(ContactsContract.AUTHORITY, "phone_lookup/*", LOOKUP);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, lookup TEXT, starred INTEGER,"
                + " has_phone_number INTEGER, data15 BLOB)");
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, data1 TEXT,"
                + " data2 INTEGER, data3 TEXT, min_match TEXT)");
        db.execSQL("CREATE VIEW phone_view AS SELECT phones._id AS _id, contact_id, data1, data2, data3, min_match,"
                + " display_name, lookup, starred FROM phones JOIN contacts ON contacts._id = contact_id");
        try {
            load();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + data, e);
        }
        return true;
    }

    private void load() throws IOException {
        BufferedReader in = new BufferedReader(new FileReader(data));
        try {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.trim().length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\\|", -1);
                ContentValues contact = new ContentValues();
                contact.put("_id", Long.parseLong(fields[0].trim()));
                contact.put("display_name", fields[1].trim());
                contact.put("lookup", fields[2].trim());
                contact.put("starred", Integer.parseInt(fields[3].trim()));
                String[] numbers = fields[4].trim().length() == 0 ? new String[0] : fields[4].split(",");
                contact.put("has_phone_number", numbers.length > 0 ? 1 : 0);
                if (fields.length > 5 && fields[5].trim().length() > 0) {
                    contact.put("data15", readAll(new File(data.getParentFile(), fields[5].trim())));
                }
                db.insert("contacts", null, contact);
                for (String number : numbers) {
                    String[] typed = number.trim().split(":", 2);
                    ContentValues phone = new ContentValues();
                    phone.put("contact_id", Long.parseLong(fields[0].trim()));
                    phone.put("data1", typed[1]);
                    phone.put("data2", Integer.parseInt(typed[0]));
                    phone.put("min_match", PhoneNumberUtils.toCallerIDMinMatch(typed[1]));
                    db.insert("phones", null, phone);
                }
            }
        } finally {
            in.close();
        }
    }

    private static byte[] readAll(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int done = 0;
            for (int count; done < bytes.length && (count = in.read(bytes, done, bytes.length - done)) > 0; ) {
                done += count;
            }
        } finally {
            in.close();
        }
        return bytes;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                return db.query("contacts", projection, selection, selectionArgs, null, null, sortOrder);
            case PHOTO:
                String id = uri.getPathSegments().get(uri.getPathSegments().size() - 2);
                return db.query("contacts", projection, "_id = ? AND data15 IS NOT NULL", new String[] {id}, null, null, null);
            case PHONES:
                return db.query("phone_view", projection, selection, selectionArgs, null, null, sortOrder);
            case LOOKUP:
                // Numbers match on their last digits, as the phone's own lookup does.
                String number = uri.getLastPathSegment();
                // This lookup ignores the projection, selection and sort order it is given and
                // always returns these six columns, unlike the platform's phone lookup, which
                // honours the projection.
                return db.rawQuery("SELECT contact_id AS _id, display_name, data1 AS number, data2 AS type, data3 AS label,"
                        + " lookup FROM phone_view WHERE min_match = ?", new String[] {PhoneNumberUtils.toCallerIDMinMatch(number)});
            // Any uri the matcher does not know gives null here, unlike the platform's contacts
            // provider, which throws IllegalArgumentException for an unknown uri.
            default:
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                return ContactsContract.Contacts.CONTENT_TYPE;
            case PHONES:
                return ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE;
            case LOOKUP:
                return ContactsContract.PhoneLookup.CONTENT_TYPE;
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only: " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only: " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only: " + uri);
    }
}
