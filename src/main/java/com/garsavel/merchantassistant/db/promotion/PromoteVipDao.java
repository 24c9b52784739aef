/*
 * Maps PromoteVip objects to the PromoteVip SQLite table through greenDAO's AbstractDao, keyed by
 * the Long id stored in column _id. It uses the same three-column layout rule as
 * PromoteReduceAmountDao: Properties ordinal n is bind position n+1 and cursor column offset+n.
 * Every column besides _id allows NULL, so each field is bound and read with a null check.
 * updateKeyAfterInsert writes the new row id back to the entity.
 */
package com.garsavel.merchantassistant.db.promotion;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;



import app.text.ComposeUtils;

/**
 * DAO for table "PromoteVip".
*/
public class PromoteVipDao extends AbstractDao<PromoteVip, Long> {

    public static final String TABLENAME = "PromoteVip";

    /**
     * Properties of entity PromoteVip.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must stay in step with the CREATE TABLE order and the indexes used in
         * bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SheetNo = new Property(1, String.class, "SheetNo", false, "SheetNo");
        public final static Property VipType = new Property(2, String.class, "VipType", false, "VipType");
    }


    public PromoteVipDao(DaoConfig config) {
        super(config, null);
    }
    
    public PromoteVipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SheetNo and VipType have no NOT NULL constraint, so a row can exist without a sheet
        // number. Inserting a null id lets SQLite assign the AUTOINCREMENT row id.
        String sql = "CREATE TABLE " + constraint + ("\"PromoteVip\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SheetNo\" TEXT," + // 1: SheetNo
                "\"VipType\" TEXT);"); // 2: VipType
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PromoteVip\"");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PromoteVip entity) {
        DatabaseStatement sqlStatement = stmt;
        // Clearing first means each field skipped for being null binds as NULL, rather than
        // keeping a value from an earlier use of the same statement.
        sqlStatement.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            sqlStatement.bindLong(1, id);
        }
 
        String SheetNo = entity.getSheetNo();
        // Unlike in PromoteReduceAmountDao, SheetNo is checked for null before binding, matching
        // its nullable column.
        if (SheetNo != null) {
            sqlStatement.bindString(2, SheetNo);
        }
 
        String VipType = entity.getVipType();
        if (VipType != null) {
            sqlStatement.bindString(3, VipType);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PromoteVip entity) {
        // Uses the same bindings as the DatabaseStatement overload; change both together when
        // columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SheetNo = entity.getSheetNo();
        if (SheetNo != null) {
            stmt.bindString(2, SheetNo);
        }
 
        String VipType = entity.getVipType();
        if (VipType != null) {
            stmt.bindString(3, VipType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset+0, giving null for a NULL key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PromoteVip readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset+1 and offset+2; with offset 3, VipType comes from
        // column 5.
        PromoteVip entity = new PromoteVip( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SheetNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // VipType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromoteVip entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSheetNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVipType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PromoteVip entity, long rowId) {
        // Stores the insert's row id in the entity so it can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PromoteVip entity) {
        // A null entity and an entity that has not been inserted both give null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(PromoteVip entity) {
        // Calls getId directly, so a null entity is not allowed here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
