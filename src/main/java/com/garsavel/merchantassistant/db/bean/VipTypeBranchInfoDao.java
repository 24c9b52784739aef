/*
 * Maps VipTypeBranchInfo objects to the VipTypeBranch table through greenDAO, with a Long id in
 * the _id autoincrement primary key column and two optional text columns. Rows come out of cursors
 * through readKey and readEntity and go into statements through bindValues, all using the position
 * order id, VipType, BranchNo. On insert the database picks the key and updateKeyAfterInsert
 * copies it back into the object; after that, hasKey reports true.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;


public class VipTypeBranchInfoDao extends AbstractDao<VipTypeBranchInfo, Long> {
    /**
     * The table name differs from the entity class name, so raw SQL must use VipTypeBranch.
     */
    public static final String TABLENAME = "VipTypeBranch";

    /**
     * Properties of entity {@link VipTypeBranchInfo}.
     */
    public static class Properties {
        /**
         * "id" names the Java field and "_id" names the SQL column. Ordinals 0 to 2 give the
         * cursor offsets that readEntity reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VipType = new Property(1, String.class, "vipType", false, "VipType");

        public final static Property BranchNo = new Property(2, String.class, "branchNo", false, "BranchNo");

    }


    public VipTypeBranchInfoDao(DaoConfig config) {
        super(config, null);
    }

    public VipTypeBranchInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // When NULL is written to an INTEGER PRIMARY KEY AUTOINCREMENT column, SQLite assigns the
        // next key, and a null id in bindValues relies on this.
        db.execSQL("CREATE TABLE " + constraint + "\"VipTypeBranch\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VipType\" TEXT," + // 1: vipType
                "\"BranchNo\" TEXT);"); // 2: branchNo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VipTypeBranch\"";
        db.execSQL(sql);
    }


    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public VipTypeBranchInfo readEntity(Cursor cursor, int offset) {
        VipTypeBranchInfo entity = new VipTypeBranchInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vipType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // branchNo
        );
        return entity;
    }


    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, VipTypeBranchInfo entity, int offset) {
        // Overwrites all three fields of an existing object, so a NULL column clears the matching
        // field to null instead of keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVipType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBranchNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(VipTypeBranchInfo entity, long rowId) {
        // Example: an object is inserted with a null id and SQLite assigns rowId 7. The object's
        // id becomes 7, and 7 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(VipTypeBranchInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }


    @Override
    public final void bindValues(DatabaseStatement stmt, VipTypeBranchInfo entity) {
        DatabaseStatement handle = stmt;
        handle.clearBindings();

        // A null id leaves parameter 1 unbound, so NULL is written and the database generates the
        // key; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            handle.bindLong(1, id);
        }

        String VipType = entity.getVipType();
        if (VipType != null) {
            handle.bindString(2, VipType);
        }
        String BranchNo = entity.getBranchNo();
        if (BranchNo != null) {
            handle.bindString(3, BranchNo);
        }

    }

    /**
     * Mirrors the DatabaseStatement overload. In both, positions 1 to 3 must stay aligned with the
     * column order in createTable.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VipTypeBranchInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String VipType = entity.getVipType();
        if (VipType != null) {
            stmt.bindString(2, VipType);
        }
        String BranchNo = entity.getBranchNo();
        if (BranchNo != null) {
            stmt.bindString(3, BranchNo);
        }


    }

    @Override
    public boolean hasKey(VipTypeBranchInfo entity) {
        // False for a new object until updateKeyAfterInsert has set its id.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
