/*
 * Stores ItemSupSystemStamp objects in a two-column table keyed by the text BranchId, so each
 * branch has at most one row holding its ParamValue. The key is a string the caller supplies, not
 * a SQLite rowid. As a result, updateKeyAfterInsert ignores the rowid and returns BranchId,
 * readKey reads the key as a string, and hasKey throws instead of answering.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;



public class ItemSupSystemStampDao extends AbstractDao {

    public static final String TABLENAME = "ItemSupSystemStamp";

    public static class Properties {
        /**
         * BranchId is the key property at ordinal 0, matching the TEXT PRIMARY KEY NOT NULL
         * column.
         */
        public static final Property BranchId = new Property(0, String.class, "BranchId", true, "BranchId");
        public static final Property ParamValue = new Property(1, String.class, "ParamValue", false, "ParamValue");
    }


    public ItemSupSystemStampDao(DaoConfig config) {
        super(config, null);
    }

    public ItemSupSystemStampDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because BranchId is the NOT NULL primary key, a plain insert of a second row with the
        // same branch id fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"ItemSupSystemStamp\" (" +
                "\"BranchId\" TEXT PRIMARY KEY NOT NULL ," + // 0: BranchId
                "\"ParamValue\" TEXT);"); // 1: ParamValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ItemSupSystemStamp\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ItemSupSystemStamp) entity);
    }

    public final void bindValues(SQLiteStatement stmt, ItemSupSystemStamp entity) {
        stmt.clearBindings();
        // BranchId is bound without a null check, and Android's SQLiteStatement.bindString throws
        // IllegalArgumentException on null, so the branch id must be set before this runs.
        stmt.bindString(1, entity.getBranchId());

        String ParamValue = entity.getParamValue();
        // A null ParamValue is skipped here and stays NULL after clearBindings.
        if (ParamValue != null) {
            stmt.bindString(2, ParamValue);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues(stmt, (ItemSupSystemStamp) entity);
    }

    public final void bindValues(DatabaseStatement stmt, ItemSupSystemStamp entity) {
        DatabaseStatement boundStatement = stmt;
        boundStatement.clearBindings();
        boundStatement.bindString(1, entity.getBranchId());

        String ParamValue = entity.getParamValue();
        if (ParamValue != null) {
            boundStatement.bindString(2, ParamValue);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // There is no isNull guard, because the key column is NOT NULL and always holds a value.
        return cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ItemSupSystemStamp readEntity(Cursor cursor, int offset) {
        // BranchId is read directly, while ParamValue is guarded so that a NULL column becomes a
        // null field.
        ItemSupSystemStamp entity = new ItemSupSystemStamp(
                cursor.getString(offset + 0), // BranchId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // ParamValue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (ItemSupSystemStamp) entity, offset);
    }

    public void readEntity(Cursor cursor, ItemSupSystemStamp entity, int offset) {
        entity.setBranchId(cursor.getString(offset + 0));
        entity.setParamValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((ItemSupSystemStamp) entity, rowId);
    }

    /**
     * The key comes from the entity's own BranchId rather than from SQLite's rowid, so the rowid
     * argument has no effect here.
     */
    public final String updateKeyAfterInsert(ItemSupSystemStamp entity, long rowId) {
        return entity.getBranchId();
    }

    @Override
    public Object getKey(Object entity) {
        return getKey((ItemSupSystemStamp) entity);
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    public String getKey(ItemSupSystemStamp entity) {
        if (entity != null) {
            return entity.getBranchId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Object entity) {
        return hasKey((ItemSupSystemStamp) entity);
    }

    /**
     * Always throws UnsupportedOperationException, so callers must not ask this DAO whether an
     * entity has a key; getKey returns the branch id instead.
     */
    public boolean hasKey(ItemSupSystemStamp entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
