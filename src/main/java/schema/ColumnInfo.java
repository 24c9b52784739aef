package schema;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;

/**
 * One column of a table as PRAGMA table_info reports it. Two columns are equal when their names
 * are. added marks a NOT NULL column: when the old table lacks it, the migration must fill it.
 */
public class ColumnInfo {
    public String name;
    public String type;
    public String defaultValue;
    public boolean added;
    public boolean primaryKey;

    public static ArrayList<ColumnInfo> queryColumns(Database db, String tableName) {
        ArrayList<ColumnInfo> columns = new ArrayList<>();
        // The backticks let names that are SQL keywords still parse. A table that doesn't exist
        // returns no rows, which gives an empty list.
        Cursor cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int defaultIndex = cursor.getColumnIndex("dflt_value");
            int pkIndex = cursor.getColumnIndex("pk");
            while (cursor.moveToNext()) {
                ColumnInfo column = new ColumnInfo();
                column.name = cursor.getString(nameIndex);
                column.type = cursor.getString(typeIndex);
                column.added = cursor.getInt(notNullIndex) == 1;
                column.defaultValue = cursor.isNull(defaultIndex) ? null : cursor.getString(defaultIndex);
                // pk is the column's 1-based position in the primary key and 0 when the column is
                // not part of it, so any positive value marks a key column.
                column.primaryKey = cursor.getInt(pkIndex) > 0;
                columns.add(column);
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // A column with a null name equals no other object except itself.
        return name != null && name.equals(((ColumnInfo) o).name);
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
