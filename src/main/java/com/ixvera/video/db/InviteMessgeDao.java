/*
 * Wraps one SQLite table of invitation messages with the sender's username in each row. The
 * database file is created on first use. The only operation shown is deleting all rows from one
 * sender.
 */
package com.ixvera.video.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The invitation messages kept on the device, by the user they came from; deleting a conversation deletes them.
 */
public class InviteMessgeDao {

    static final String TABLE_NAME = "new_friends_msgs";
    static final String COLUMN_NAME_FROM = "username";

    private final SQLiteOpenHelper helper;

    public InviteMessgeDao(Context context) {
        // The application context keeps the helper from holding on to an activity. Version 1 is
        // the only schema version.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "invite_messages.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when the database file does not exist yet.
                db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_NAME_FROM + " TEXT, reason TEXT, time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void deleteMessage(String from) {
        // The username is passed as a bound argument, not joined into the SQL. The first call
        // opens the database, and creates it if needed, on the calling thread.
        helper.getWritableDatabase().delete(TABLE_NAME, COLUMN_NAME_FROM + " = ?", new String[]{from});
    }
}
