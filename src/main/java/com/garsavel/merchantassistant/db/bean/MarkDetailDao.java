/*
 * Maps MarkDetail objects to rows of the MarkDetail SQLite table through greenDAO. createTable and
 * dropTable manage the schema, the two bindValues overloads write an entity's fields into a
 * statement in column order, and readKey and readEntity rebuild them from a cursor at a given
 * offset. Column position is the shared contract: each Property ordinal, SQL column, bind index
 * minus one and cursor offset must agree. After an insert, updateKeyAfterInsert copies the new row
 * id into the entity so getKey and hasKey see it.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.internal.DaoConfig;


public class MarkDetailDao extends AbstractDao<MarkDetail, Long> {

    public static final String TABLENAME = "MarkDetail";

    /**
     * Properties of entity MarkDetail.
     */
    public static class Properties {
        /**
         * The Java property "id" is stored in the column "_id", so raw SQL must refer to it as
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SheetNo = new Property(1, String.class, "SheetNo", false, "SheetNo");
        public final static Property ItemId = new Property(2, String.class, "ItemId", false, "ItemId");
        public final static Property ItemSubno = new Property(3, String.class, "ItemSubno", false, "ItemSubno");
        public final static Property Business = new Property(4, String.class, "Business", false, "Business");
    }


    public MarkDetailDao(DaoConfig config) {
        super(config, null);
    }

    public MarkDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index over SheetNo, ItemId, ItemSubno and Business makes an insert with the
        // same four values fail; SQLite treats NULLs as distinct in unique indexes, so rows with a
        // null among them never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"MarkDetail\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SheetNo\" TEXT," + // 1: SheetNo
                "\"ItemId\" TEXT," + // 2: ItemId
                "\"ItemSubno\" TEXT," + // 3: ItemSubno
                "\"Business\" TEXT);"); // 4: Business
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MarkDetail_SheetNo_DESC_ItemId_DESC_ItemSubno_DESC_Business_DESC ON \"MarkDetail\"" +
                " (\"SheetNo\" DESC,\"ItemId\" DESC,\"ItemSubno\" DESC,\"Business\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its unique index in SQLite, so no DROP INDEX is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MarkDetail\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MarkDetail entity) {
        // greenDAO reuses compiled statements, so without clearing, a field that is null now would
        // keep the value bound for the previous entity; a cleared parameter is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the AUTOINCREMENT column assigns the next key
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SheetNo = entity.getSheetNo();
        if (SheetNo != null) {
            stmt.bindString(2, SheetNo);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(3, ItemId);
        }
 
        String ItemSubno = entity.getItemSubno();
        if (ItemSubno != null) {
            stmt.bindString(4, ItemSubno);
        }
 
        String Business = entity.getBusiness();
        if (Business != null) {
            stmt.bindString(5, Business);
        }
    }

    /**
     * Must stay identical to the DatabaseStatement overload; only the statement type differs.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MarkDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SheetNo = entity.getSheetNo();
        if (SheetNo != null) {
            stmt.bindString(2, SheetNo);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(3, ItemId);
        }
 
        String ItemSubno = entity.getItemSubno();
        if (ItemSubno != null) {
            stmt.bindString(4, ItemSubno);
        }
 
        String Business = entity.getBusiness();
        if (Business != null) {
            stmt.bindString(5, Business);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MarkDetail readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their ordinal: with offset 3, id comes from cursor
        // column 3 and Business from column 7. The null checks turn NULL columns into null fields.
        MarkDetail entity = new MarkDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SheetNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ItemId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ItemSubno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // Business
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MarkDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSheetNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemSubno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBusiness(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MarkDetail entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id is the key itself, so the entity's
        // id now matches its _id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MarkDetail entity) {
        // Returns null for a null entity, unlike hasKey below, which dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MarkDetail entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
