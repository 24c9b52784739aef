/*
 * Maps CookPrint objects to the CookPrint table, whose INTEGER PRIMARY KEY AUTOINCREMENT id SQLite
 * assigns on insert. bindValues writes the nullable fields, and readEntity and readKey read them
 * back by column offset. updateKeyAfterInsert then copies the new row id into the entity, so an
 * unsaved CookPrint carries a null id until it is inserted and hasKey reports that state.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;



public class CookPrintDao extends AbstractDao<CookPrint, Long> {

    public static final String TABLENAME = "CookPrint";

    
    public static class Properties {
        /**
         * The column name is lowercase "id", unlike the other columns; createTable uses the same
         * spelling, and the two must match.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property ItemId = new Property(1, String.class, "ItemId", false, "ItemId");
        public final static Property PrintName = new Property(2, String.class, "PrintName", false, "PrintName");
        public final static Property ItemSubNo = new Property(3, String.class, "ItemSubNo", false, "ItemSubNo");
    };


    public CookPrintDao(DaoConfig config) {
        super(config, null);
    }
    
    public CookPrintDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "CookPrint" (...), which
        // makes repeated calls harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Under SQLite's AUTOINCREMENT, the row id of a deleted row is not handed out again, so
        // new ids keep rising past every id used before.
        db.execSQL("CREATE TABLE " + constraint + "\"CookPrint\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ItemId\" TEXT," + // 1: ItemId
                "\"PrintName\" TEXT," + // 2: PrintName
                "\"ItemSubNo\" TEXT);"); // 3: ItemSubNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CookPrint\"";
        db.execSQL(sql);
    }

    /**
     * Every column here is nullable, so each field is checked first. A null id leaves index 1
     * NULL, which lets SQLite choose the next id on insert.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CookPrint entity) {
        DatabaseStatement statement = stmt;
        // Clearing first stops a value from an earlier entity surviving where this one holds null;
        // for example, a leftover id would make a second insert collide with the first row.
        statement.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            statement.bindString(2, ItemId);
        }
 
        String PrintName = entity.getPrintName();
        if (PrintName != null) {
            statement.bindString(3, PrintName);
        }
 
        String ItemSubNo = entity.getItemSubNo();
        if (ItemSubNo != null) {
            statement.bindString(4, ItemSubNo);
        }
    }

    /**
     * Same mapping as the overload above, for a raw SQLiteStatement; the two overloads must stay
     * in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CookPrint entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }
 
        String PrintName = entity.getPrintName();
        if (PrintName != null) {
            stmt.bindString(3, PrintName);
        }
 
        String ItemSubNo = entity.getItemSubNo();
        if (ItemSubNo != null) {
            stmt.bindString(4, ItemSubNo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 for a NULL column, so a missing key is not confused with id
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CookPrint readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 3 follow the column order id, ItemId, PrintName, ItemSubNo, which is also
        // the constructor's argument order.
        CookPrint entity = new CookPrint(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PrintName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ItemSubNo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CookPrint entity, int offset) {
        // In-place refresh using the same offsets as the constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrintName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemSubNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(CookPrint entity, long rowId) {
        // For example, an insert that returns row id 12 sets the entity's id to 12 and returns 12
        // as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CookPrint entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CookPrint entity) {
        // A null id marks an entity that has not been inserted yet; this throws if the entity
        // itself is null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Matches the setter-based readEntity overload, which fills existing instances.
        return true;
    }
    
}
