/*
 * Stand-in for the phone's media store (authority media), which the host, Robolectric, lacks. It keeps the media
 * items that are inserted into it in an in-memory SQLite table and runs queries on them for real:
 * content://media/<volume>/<video|audio>/media[/<id>]. Tests and the start register it with
 * Robolectric.setupContentProvider(MediaProviderStandIn.class, MediaStore.AUTHORITY).
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.List;

public class MediaProviderStandIn extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, volume TEXT, kind TEXT, _data TEXT,"
                + " title TEXT, album TEXT, mime_type TEXT, date_added INTEGER)");
        return true;
    }

    /**
     * The volume and kind of a uri, and its item id or null.
     */
    private static String[] parts(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3 || !"media".equals(segments.get(2))) {
            throw new IllegalArgumentException("unknown uri " + uri);
        }
        return new String[] {segments.get(0), segments.get(1), segments.size() > 3 ? segments.get(3) : null};
    }

    private static String where(String[] path, String selection) {
        String where = "volume = ? AND kind = ?" + (path[2] != null ? " AND _id = ?" : "");
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    private static String[] args(String[] path, String[] selectionArgs) {
        int own = path[2] != null ? 3 : 2;
        String[] all = new String[own + (selectionArgs == null ? 0 : selectionArgs.length)];
        System.arraycopy(path, 0, all, 0, own);
        if (selectionArgs != null) {
            System.arraycopy(selectionArgs, 0, all, own, selectionArgs.length);
        }
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] path = parts(uri);
        return db.query("files", projection, where(path, selection), args(path, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String[] path = parts(uri);
        ContentValues row = new ContentValues(values);
        row.put("volume", path[0]);
        row.put("kind", path[1]);
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] path = parts(uri);
        return db.delete("files", where(path, selection), args(path, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] path = parts(uri);
        return db.update("files", values, where(path, selection), args(path, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        // Every uri gives a null type in this stub, unlike the platform's media provider, which
        // answers its media uris with their MIME types.
        return null;
    }
}
