package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.SparseArray;

/**
 * Builds and upgrades the schema from newline-separated SQL asset files.
 */
final class VideoDbHelper extends SQLiteOpenHelper {
	private Context context;

	public VideoDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.context = context;
	}

	/**
	 * Runs the statements as one transaction. A failing statement is logged and skipped inside
	 * executeStatements, so the transaction still commits.
	 */
	private static void executeTransaction(SQLiteDatabase db, String statements[]) {
	    //begin transaction
	    try {
	        db.beginTransaction();

	        //execute queries
	        executeStatements(db, statements);

	        //set transaction state as successful
	        db.setTransactionSuccessful();

	        Db.prepare();
	    } catch (SQLException e) {
	        Db.prepare();
	        throw e;
	    } finally {
	        //end transaction
	        db.endTransaction();
	    }
	}//executeTransaction

	private static void executeStatements(SQLiteDatabase db, String statements[]) {
	    //execute each statement
	    for (final String statement : statements) {
	        //do not execute blank statements
	        if (!TextUtils.isEmpty(statement)) {
	            //execute statement
	            try {
	                db.execSQL(statement);
	            } catch (SQLException e) {
	                Db.prepare();
	            }
	        }
	    }
	}//executeStatements

	@Override
	public final void onCreate(SQLiteDatabase db) {
		Db.prepare();
	    final String[] sqls = AppLogSetup.readAssetFile(context, "db/onCreate.sql").split("\n");
	    executeTransaction(db, sqls);
	}//onCreate

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Db.prepare();
		// Going from version 1, or to a target below 3, reruns the create script. Because of this
		// check, the version 4 branch below never runs for version 1.
		if(newVersion < 3 || oldVersion == 1) {
            onCreate(db);
        } else if (newVersion == 4 && oldVersion == 1) {//free to demo
			Db.prepare();
	    	executeTransaction(db, AppLogSetup.readAssetFile(context, "db/onUpdate_FreeToDemo.sql").split("\n"));
	    } else {
	        SparseArray<String> upgradeFileMap = new SparseArray<String>();
	        upgradeFileMap.put(3, "onUpdate3.sql");
	        upgradeFileMap.put(4, "onUpdate4.sql");
	        upgradeFileMap.put(5, "onUpdate5.sql");
	        upgradeFileMap.put(6, "onUpdate6.sql");

	        //upgrade db
	        try {
	            db.beginTransaction();

	            // Applies each step's file in order, e.g. going from 3 to 6 runs files 4, 5 and 6.
	            // Steps with no file are skipped.
	            for (int version = oldVersion;version < newVersion;) {
	                //get sql file name for the target version
					Db.prepare();
	                final String fileName = upgradeFileMap.get(++version);

	                //execute upgrade
	                if (fileName != null) {
						executeStatements(db, AppLogSetup.readAssetFile(context, "db/" + fileName).split("\n"));
	                }
	            }

	            db.setTransactionSuccessful();
				Db.prepare();
	        }
	        catch (SQLException e) {
				Db.prepare();
	            throw e;
	        }
	        finally {
	            //end transaction
	            db.endTransaction();
	        }
	    }
	}//onUpgrade
}//SQLiteOpenHelper
