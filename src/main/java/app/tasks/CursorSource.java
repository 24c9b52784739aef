/*
 * Source of cursors for URI queries, with a close method.
 */
package app.tasks;

import android.database.Cursor;
import android.net.Uri;

public interface CursorSource {

    void close();

    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
