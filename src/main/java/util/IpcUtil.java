/*
 * Checks whether a table exists through SQLite's master tables and calls DAO table methods by
 * reflection, so a migration can work with any list of DAO classes.
 */
package util;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

import java.lang.reflect.Method;

/**
 * Table helpers for the schema migration in DBOpenHelper.onUpgrade: whether a table exists, and
 * running a static createTable/dropTable(Database, boolean) of each DAO class.
 */
public class IpcUtil {

    /** isTemp looks in sqlite_temp_master (TEMPORARY tables), otherwise in sqlite_master. */
    public static boolean tableExists(Database db, boolean isTemp, String tableName) {
        // A null database or an empty name answers false without touching SQLite.
        if (db == null || tableName == null || tableName.isEmpty()) {
            return false;
        }
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = null;
        try {
            // Type and name are bound as arguments. Only the master table's name is joined into
            // the SQL, and it is always one of two fixed names.
            cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                    new String[]{"table", tableName});
            // COUNT(*) always returns one row, so the count alone decides the answer.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (Exception e) {
            Log.e("MigrationHelper", "tableExists " + tableName, e);
            // A failed query is logged and treated as "no table".
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Calls the static methodName(Database, boolean) of each DAO class with db and flag. */
    public static void reflectMethod(Database db, String methodName, boolean flag, Class[] daoClasses) {
        for (Class daoClass : daoClasses) {
            try {
                // getDeclaredMethod finds only methods that the class itself declares, and only
                // with exactly a Database parameter and a primitive boolean parameter.
                Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
                // The null target works because the method is static. In greenDAO's generated
                // DAOs, the flag is ifNotExists for createTable and ifExists for dropTable.
                method.invoke(null, db, flag);
            } catch (Exception e) {
                // A failure for one DAO is logged, and the loop continues with the rest.
                Log.e("MigrationHelper", methodName + " " + daoClass.getSimpleName(), e);
            }
        }
    }
}
