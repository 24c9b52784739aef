/*
 * Maps DraftMaster entities to the "DraftMaster" SQLite table for greenDAO: it creates and drops
 * the table, copies an entity's id, sheet type and content into insert or update statements, and
 * rebuilds entities from query cursors. Column positions are shared by four things: the Properties
 * ordinals, the CREATE TABLE column order, the bind indexes (ordinal plus one) and the cursor
 * offsets, so all of them must change together. After an insert, greenDAO hands the new row id to
 * updateKeyAfterInsert, which writes it back into the entity.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import app.text.ComposeUtils;

import org.greenrobot.greendao.AbstractDao;

public class DraftMasterDao extends AbstractDao<DraftMaster, Long> {

    public static final String TABLENAME = "DraftMaster";

    /**
     * Property ordinals 0 to 2 are the cursor offsets used by readEntity. The last argument is the
     * SQL column name, so the key column is "_id" while the Java property is "id".
     */
    public static class Properties {
        public static final org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, long.class, "id", true, "_id");

        public static final org.greenrobot.greendao.Property SheetType = new org.greenrobot.greendao.Property(1, String.class, "sheetType", false, "SheetType");

        public static final org.greenrobot.greendao.Property MasterContent = new org.greenrobot.greendao.Property(2, String.class, "masterContent", false, "MasterContent");
    }

    public DraftMasterDao(DaoConfig config) {
        // Passes a null session, for use without a DaoSession.
        super(config, null);
    }

    public DraftMasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "DraftMaster"
        // (...), so calling it when the table already exists does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared NOT NULL, matching the primitive long key property, so readKey and
        // readEntity read it without an isNull check.
        String sql = "CREATE TABLE " + constraint + ("\"DraftMaster\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"SheetType\" TEXT," + // 1: sheetType
                "\"MasterContent\" TEXT);"); // 2: masterContent
        db.execSQL(sql);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // The keyword, the optional IF EXISTS clause and the quoted table name are passed to
        // ComposeUtils.buildString, and its result is executed as the statement.
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"DraftMaster\"");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DraftMaster entity) {
        DatabaseStatement statement = stmt;
        // Clearing first leaves every parameter NULL, so a string bind skipped below stores SQL
        // NULL instead of a value left over from an entity bound earlier on the same statement.
        statement.clearBindings();
        // The id is bound whatever its value, unlike the two string columns, which are bound only
        // when non-null.
        statement.bindLong(1, entity.getId());

        String sheetType = entity.getSheetType();
        if (sheetType != null) {
            statement.bindString(2, sheetType);
        }

        String masterContent = entity.getMasterContent();
        if (masterContent != null) {
            statement.bindString(3, masterContent);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement. Both
     * overloads must keep the same indexes: 1 for id, 2 for sheetType and 3 for masterContent.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DraftMaster entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String sheetType = entity.getSheetType();
        if (sheetType != null) {
            stmt.bindString(2, sheetType);
        }

        String masterContent = entity.getMasterContent();
        if (masterContent != null) {
            stmt.bindString(3, masterContent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public DraftMaster readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so with offset 4
        // the id comes from column 4 and masterContent from column 6. The isNull checks turn SQL
        // NULL back into null strings.
        DraftMaster entity = new DraftMaster( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sheetType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // masterContent
        );
        return entity;
    }

    /**
     * Refills an existing entity in place, using the same column mapping as the constructor-based
     * overload.
     */
    @Override
    public void readEntity(Cursor cursor, DraftMaster entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setSheetType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMasterContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Copies the row id SQLite assigned to the inserted row into the entity and returns it as the
     * key.
     */
    @Override
    public final Long updateKeyAfterInsert(DraftMaster entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DraftMaster entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Every call throws UnsupportedOperationException, whatever entity is passed.
     */
    @Override
    public boolean hasKey(DraftMaster entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
