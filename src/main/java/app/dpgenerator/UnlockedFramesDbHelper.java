/*
 * Wraps a single-column SQLite table in a helper whose schema version comes from the caller. Any
 * version change reruns the create statement.
 */
package app.dpgenerator;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of unlocked DP frames (Dp_sub_genertor.dbHelper): table dpFrames holds the id of
 * every frame unlocked through the rewarded ad (CallbackDispatcher.onRewardResult inserts it), and
 * the frame list reads it back to leave those frames unmarked.
 */
public final class UnlockedFramesDbHelper extends SQLiteOpenHelper {

    public UnlockedFramesDbHelper(Context context, int version) {
        // Every instance opens the same file, dpFrames.db, with the default cursor factory.
        super(context, "dpFrames.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade reuse this statement without failing on an existing table,
        // so an upgrade keeps the stored ids.
        db.execSQL("CREATE TABLE IF NOT EXISTS dpFrames (id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /**
     * True once the frame's id has been stored in dpFrames. The database is closed after the
     * query, as after the unlock's insert, so no connection outlives the screen.
     */
    public boolean isUnlocked(String id) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("dpFrames", new String[]{"id"}, "id = ?", new String[]{id}, null, null, null);
        try {
            // moveToFirst is true when at least one row matches, so an id inserted twice still
            // reads as a single unlock.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
            db.close();
        }
    }
}
