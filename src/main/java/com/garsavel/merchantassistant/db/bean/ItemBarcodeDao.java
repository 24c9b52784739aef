/*
 * Maps ItemBarcode entities to the "ItemBarcode" SQLite table for greenDAO: it creates and drops
 * the table, binds the four fields into statements and reads them back from cursors. The id here
 * may be null. In that case bindValues leaves parameter 1 unbound, SQLite assigns a new row id on
 * insert, and updateKeyAfterInsert writes it into the entity. hasKey reports whether an entity
 * already carries an id. Properties ordinals, CREATE TABLE column order, bind indexes (ordinal
 * plus one) and cursor offsets must stay aligned.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import app.text.ComposeUtils;

import org.greenrobot.greendao.AbstractDao;

public class ItemBarcodeDao extends AbstractDao<ItemBarcode, Long> {

    public static final String TABLENAME = "ItemBarcode";

    public static class Properties {
        /**
         * The key property and its column are both named "id", not "_id". Its type is the boxed
         * Long, so an unsaved entity can carry null.
         */
        public static final org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "id");

        public static final org.greenrobot.greendao.Property ItemNo = new org.greenrobot.greendao.Property(1, String.class, "ItemNo", false, "ItemNo");

        public static final org.greenrobot.greendao.Property ItemSubno = new org.greenrobot.greendao.Property(2, String.class, "ItemSubno", false, "ItemSubno");

        public static final org.greenrobot.greendao.Property Type = new org.greenrobot.greendao.Property(3, String.class, "type", false, "type");
    }

    public ItemBarcodeDao(DaoConfig config) {
        // Passes a null session, for use without a DaoSession.
        super(config, null);
    }

    public ItemBarcodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "ItemBarcode"
        // (...), so an existing table is left as it is.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The id column has no NOT NULL, so an insert with a NULL id lets SQLite choose the row
        // id. AUTOINCREMENT stops SQLite from reusing ids of deleted rows.
        String sql = "CREATE TABLE " + constraint + ("\"ItemBarcode\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ItemNo\" TEXT," + // 1: ItemNo
                "\"ItemSubno\" TEXT," + // 2: ItemSubno
                "\"type\" TEXT);"); // 3: type
        db.execSQL(sql);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // The keyword, the optional IF EXISTS clause and the quoted table name are passed to
        // ComposeUtils.buildString, and its result is executed.
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"ItemBarcode\"");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ItemBarcode entity) {
        DatabaseStatement statement = stmt;
        // Clearing first turns each bind skipped below into SQL NULL rather than a leftover value
        // from an earlier entity.
        statement.clearBindings();

        // A null id is left unbound, so an insert stores NULL in the key column and SQLite assigns
        // the next row id.
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String ItemNo = entity.getItemNo();
        if (ItemNo != null) {
            statement.bindString(2, ItemNo);
        }

        String ItemSubno = entity.getItemSubno();
        if (ItemSubno != null) {
            statement.bindString(3, ItemSubno);
        }

        String type = entity.getType();
        if (type != null) {
            statement.bindString(4, type);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Indexes 1 to 4 must
     * stay the same in both overloads.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ItemBarcode entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ItemNo = entity.getItemNo();
        if (ItemNo != null) {
            stmt.bindString(2, ItemNo);
        }

        String ItemSubno = entity.getItemSubno();
        if (ItemSubno != null) {
            stmt.bindString(3, ItemSubno);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first, so a row whose id column is NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ItemBarcode readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row: with offset 0, id through type
        // come from columns 0 to 3, and each NULL column becomes null.
        ItemBarcode entity = new ItemBarcode( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemNo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ItemSubno
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // type
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity in place, setting each field whose column is
     * NULL to null.
     */
    @Override
    public void readEntity(Cursor cursor, ItemBarcode entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemSubno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * Stores the row id SQLite gave the new row in the entity through ItemBarcode.setId(long), and
     * returns it as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(ItemBarcode entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ItemBarcode entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id, whether loaded from the table or set by
     * updateKeyAfterInsert. A newly built entity with a null id reports false.
     */
    @Override
    public boolean hasKey(ItemBarcode entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
