/*
 * Extends the platform SQLite open helper with schema version 1 and no database name; moving
 * between schema versions leaves the database untouched.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        throw null;
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int n, final int n2) {
    }

    protected DatabaseHelper() {
        super((Context) null, (String) null, 1, (SQLiteDatabase.OpenParams) null);
    }
}
