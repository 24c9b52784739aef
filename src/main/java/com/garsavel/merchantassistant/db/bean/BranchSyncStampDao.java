/*
 * Maps BranchSyncStamp objects to the BranchSyncStamp SQLite table for greenDAO, keyed by the text
 * Id column. createTable and dropTable build and remove the table. The two bindValues methods
 * write an entity's fields into statement parameters 1 to 5, and readKey and both readEntity
 * methods read the same five columns back by position from a cursor. Column order in createTable,
 * the Properties ordinals, the bind indexes and the cursor offsets all follow Id, BranchId,
 * DataType, StampValue, UpdateTime, and they must stay in step.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.text.ComposeUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BranchSyncStampDao extends AbstractDao<BranchSyncStamp, String> {

    public static final String TABLENAME = "BranchSyncStamp";

    /**
     * Ordinals 0 to 4 match the cursor offsets used in readEntity; the true flag marks Id as the
     * primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "Id", true, "Id");
        public final static Property BranchId = new Property(1, String.class, "BranchId", false, "BranchId");
        public final static Property DataType = new Property(2, String.class, "DataType", false, "DataType");
        public final static Property StampValue = new Property(3, String.class, "StampValue", false, "StampValue");
        public final static Property UpdateTime = new Property(4, Long.class, "UpdateTime", false, "UpdateTime");
    }

    public BranchSyncStampDao(DaoConfig config) {
        super(config, null);
    }

    public BranchSyncStampDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, SQLite leaves an existing table as it is instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        String sql = "CREATE TABLE " + constraint + "\"BranchSyncStamp\" ("
                + "\"Id\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"BranchId\" TEXT,"
                + "\"DataType\" TEXT,"
                + "\"StampValue\" TEXT,"
                + "\"UpdateTime\" INTEGER);";
        db.execSQL(sql);
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), (ifExists ? "IF EXISTS " : ""), "\"BranchSyncStamp\"");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BranchSyncStamp entity) {
        DatabaseStatement statement = stmt;
        // A statement may be reused for the next entity, and fields that are null below are not
        // bound, so clearing makes them NULL instead of keeping the last entity's value.
        statement.clearBindings();
        // Id is bound without a null check, so every entity must have its Id set before insert or
        // update; the column is also NOT NULL.
        statement.bindString(1, entity.getId());

        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            statement.bindString(2, BranchId);
        }

        String DataType = entity.getDataType();
        if (DataType != null) {
            statement.bindString(3, DataType);
        }

        String StampValue = entity.getStampValue();
        if (StampValue != null) {
            statement.bindString(4, StampValue);
        }

        Long UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            statement.bindLong(5, UpdateTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is the first
        // of them.
        return cursor.getString(offset + 0);
    }

    @Override
    public BranchSyncStamp readEntity(Cursor cursor, int offset) {
        // Id is read without an isNull check because the column is NOT NULL; every other column
        // maps NULL to null.
        BranchSyncStamp entity = new BranchSyncStamp( //
                cursor.getString(offset + 0), // Id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BranchId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DataType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // StampValue
                cursor.isNull(offset + 4) ? null : Long.valueOf(cursor.getLong(offset + 4)) // UpdateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BranchSyncStamp entity, int offset) {
        entity.setId(cursor.getString(offset + 0));
        entity.setBranchId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDataType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStampValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.isNull(offset + 4) ? null : Long.valueOf(cursor.getLong(offset + 4)));
    }

    @Override
    public final String updateKeyAfterInsert(BranchSyncStamp entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(BranchSyncStamp entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BranchSyncStamp entity) {
        // Calling this always throws, unlike the Long-keyed BranchTemplateListDao, which checks
        // for a null id.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BranchSyncStamp entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());

        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            stmt.bindString(2, BranchId);
        }

        String DataType = entity.getDataType();
        if (DataType != null) {
            stmt.bindString(3, DataType);
        }

        String StampValue = entity.getStampValue();
        if (StampValue != null) {
            stmt.bindString(4, StampValue);
        }

        Long UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindLong(5, UpdateTime);
        }
    }
}
