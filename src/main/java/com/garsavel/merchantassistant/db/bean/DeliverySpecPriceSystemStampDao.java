/*
 * Maps DeliverySpecPriceSystemStamp objects to a two-column table keyed by the BranchId text
 * rather than a generated number. BranchId is ordinal 0 and ParamValue ordinal 1 in the schema,
 * the bindings and the reads. Because BranchId is the primary key, at most one row exists per
 * branch id.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class DeliverySpecPriceSystemStampDao extends AbstractDao<DeliverySpecPriceSystemStamp, String> {

    public static final String TABLENAME = "DeliverySpecPriceSystemStamp";

    /**
     * Properties of entity DeliverySpecPriceSystemStamp, one per column.
     */
    public static class Properties {
        /**
         * true marks BranchId as the primary key; its String type matches the DAO's second type
         * argument.
         */
        public final static Property BranchId = new Property(0, String.class, "BranchId", true, "BranchId");
        public final static Property ParamValue = new Property(1, String.class, "ParamValue", false, "ParamValue");
    }


    public DeliverySpecPriceSystemStampDao(DaoConfig config) {
        super(config, null);
    }

    public DeliverySpecPriceSystemStampDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DeliverySpecPriceSystemStamp\" (" +
                "\"BranchId\" TEXT PRIMARY KEY NOT NULL ," + // 0: BranchId
                "\"ParamValue\" TEXT);"); // 1: ParamValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DeliverySpecPriceSystemStamp\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DeliverySpecPriceSystemStamp entity) {
        stmt.clearBindings();
        // Bound without a null check because the column is NOT NULL, so callers must set BranchId
        // before inserting or updating.
        stmt.bindString(1, entity.getBranchId());

        String ParamValue = entity.getParamValue();
        // A null ParamValue is left unbound and so stored as NULL, because clearBindings ran
        // first.
        if (ParamValue != null) {
            stmt.bindString(2, ParamValue);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DeliverySpecPriceSystemStamp entity) {
        stmt.clearBindings();
        // Must bind in the same order as the DatabaseStatement overload above.
        stmt.bindString(1, entity.getBranchId());

        String ParamValue = entity.getParamValue();
        if (ParamValue != null) {
            stmt.bindString(2, ParamValue);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // No isNull test, since the key column cannot hold NULL.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeliverySpecPriceSystemStamp readEntity(Cursor cursor, int offset) {
        // BranchId is read directly and ParamValue is mapped from NULL to null; with offset 4,
        // they come from columns 4 and 5.
        DeliverySpecPriceSystemStamp entity = new DeliverySpecPriceSystemStamp(
                cursor.getString(offset + 0), // BranchId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // ParamValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeliverySpecPriceSystemStamp entity, int offset) {
        // Overwrites both fields of the given instance from the same columns as the constructor
        // form.
        entity.setBranchId(cursor.getString(offset + 0));
        entity.setParamValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(DeliverySpecPriceSystemStamp entity, long rowId) {
        // rowId is ignored, because the key is the text BranchId the caller set and insertion does
        // not change it.
        return entity.getBranchId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DeliverySpecPriceSystemStamp entity) {
        if(entity != null) {
            return entity.getBranchId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DeliverySpecPriceSystemStamp entity) {
        // Throws on every call, so code must use getKey instead of hasKey to inspect this entity's
        // key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
