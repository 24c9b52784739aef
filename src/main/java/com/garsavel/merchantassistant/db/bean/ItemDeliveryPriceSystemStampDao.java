/*
 * Stores ItemDeliveryPriceSystemStamp entities in a two-column table whose primary key is the
 * BranchId text, so a branch has at most one row. bindValues, readKey and readEntity share the
 * order BranchId, then ParamValue. The entity supplies its key rather than having one generated,
 * so updateKeyAfterInsert only hands that key back.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;


import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.text.ComposeUtils;


/**
 * DAO for table "ItemDeliveryPriceSystemStamp".
 */
public class ItemDeliveryPriceSystemStampDao extends AbstractDao<ItemDeliveryPriceSystemStamp,String> {

    public static final String TABLENAME = "ItemDeliveryPriceSystemStamp";

    /**
     * Properties of entity ItemDeliveryPriceSystemStamp.
     */
    public static class Properties {
        /**
         * The true flag marks BranchId as the primary key, matching TEXT PRIMARY KEY NOT NULL in
         * createTable.
         */
        public final static org.greenrobot.greendao.Property BranchId = new org.greenrobot.greendao.Property(0, String.class, "BranchId", true, "BranchId");
        public final static org.greenrobot.greendao.Property ParamValue = new org.greenrobot.greendao.Property(1, String.class, "ParamValue", false, "ParamValue");
    }


    public ItemDeliveryPriceSystemStampDao(DaoConfig config) {
        super(config, null);
    }
    
    public ItemDeliveryPriceSystemStampDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because BranchId is the primary key, a plain insert of a second row for the same branch
        // fails, while an insert-or-replace overwrites the existing row.
        db.execSQL("CREATE TABLE " + constraint + ("\"ItemDeliveryPriceSystemStamp\" (" +
                "\"BranchId\" TEXT PRIMARY KEY NOT NULL ," + // 0: BranchId
                "\"ParamValue\" TEXT);")); // 1: ParamValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"ItemDeliveryPriceSystemStamp\"");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ItemDeliveryPriceSystemStamp entity) {
        stmt.clearBindings();
        // Bound with no null check, so BranchId has to be set before the entity is inserted or
        // updated.
        stmt.bindString(1, entity.getBranchId());
 
        // A null ParamValue is skipped after clearBindings and so is stored as SQL NULL.
        String ParamValue = entity.getParamValue();
        if (ParamValue != null) {
            stmt.bindString(2, ParamValue);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ItemDeliveryPriceSystemStamp entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getBranchId());
 
        String ParamValue = entity.getParamValue();
        if (ParamValue != null) {
            stmt.bindString(2, ParamValue);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // No isNull check here because the key column cannot hold NULL.
        return cursor.getString(offset + 0);
    }    

    @Override
    public ItemDeliveryPriceSystemStamp readEntity(Cursor cursor, int offset) {
        ItemDeliveryPriceSystemStamp entity = new ItemDeliveryPriceSystemStamp(
            cursor.getString(offset + 0), // BranchId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // ParamValue
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ItemDeliveryPriceSystemStamp entity, int offset) {
        entity.setBranchId(cursor.getString(offset + 0));
        entity.setParamValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final String updateKeyAfterInsert(ItemDeliveryPriceSystemStamp entity, long rowId) {
        // rowId is ignored, since the key is the BranchId text the entity already holds.
        return entity.getBranchId();
    }
    
    @Override
    public String getKey(ItemDeliveryPriceSystemStamp entity) {
        if(entity != null) {
            return entity.getBranchId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemDeliveryPriceSystemStamp entity) {
        // Every call throws UnsupportedOperationException, whatever entity is passed; getKey reads
        // the key instead.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
