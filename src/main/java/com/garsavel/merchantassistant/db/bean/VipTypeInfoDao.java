/*
 * Maps VipTypeInfo objects to the SQLite table "VipType" for greenDAO, with one TEXT column per
 * property and the VipType string as the primary key. The static createTable and dropTable calls
 * manage the schema. The framework calls bindValues to write an entity into a prepared statement,
 * and readEntity or readKey to rebuild one from a cursor row. All of these share one column order:
 * property ordinal n is cursor column offset+n and statement parameter n+1, so a change to one of
 * them must be mirrored in the others.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;


import app.text.ComposeUtils;


/**
 * DAO for table "VipType".
*/
public class VipTypeInfoDao extends AbstractDao<VipTypeInfo, String> {

    /**
     * The same table name appears again as a literal in the SQL of createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "VipType";

    /**
     * Properties of entity VipTypeInfo.
*/
    public static class Properties {
        /**
         * The first Property argument is the column ordinal that the read and bind methods rely
         * on; the boolean marks VipType as the only primary key column.
         */
        public final static org.greenrobot.greendao.Property VipType = new org.greenrobot.greendao.Property(0, String.class, "vipType", true, "VipType");
        public final static org.greenrobot.greendao.Property VipName = new org.greenrobot.greendao.Property(1, String.class, "vipName", false, "VipName");
        public final static org.greenrobot.greendao.Property PriceType = new org.greenrobot.greendao.Property(2, String.class, "priceType", false, "PriceType");
        public final static org.greenrobot.greendao.Property Discount = new org.greenrobot.greendao.Property(3, String.class, "discount", false, "Discount");
        public final static org.greenrobot.greendao.Property YhFlag = new org.greenrobot.greendao.Property(4, String.class, "yhFlag", false, "YhFlag");
        public final static org.greenrobot.greendao.Property BranchRange = new org.greenrobot.greendao.Property(5, String.class, "branchRange", false, "BranchRange");
    }


    public VipTypeInfoDao(DaoConfig config) {
        // Passes a null session to the base class, for use where no DaoSession is available.
        super(config, null);
    }
    
    public VipTypeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table already exists does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + ("\"VipType\" (" + //
                "\"VipType\" TEXT PRIMARY KEY NOT NULL ," + // 0: vipType
                "\"VipName\" TEXT," + // 1: vipName
                "\"PriceType\" TEXT," + // 2: priceType
                "\"Discount\" TEXT," + // 3: discount
                "\"YhFlag\" TEXT," + // 4: yhFlag
                "\"BranchRange\" TEXT);"); // 5: branchRange
        Database handle = db;
        handle.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The quoted name must match TABLENAME; "IF EXISTS " is added only when ifExists is true,
        // so dropping an absent table does not fail.
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), (ifExists ? "IF EXISTS " : ""),
                "\"VipType\"");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VipTypeInfo entity) {
        DatabaseStatement handle = stmt;
        // Statements are reused across entities, so clearing first makes every parameter skipped
        // below for a null field bind as NULL instead of keeping the previous entity's value.
        handle.clearBindings();
        // The key is bound without a null check, so an entity must have its VipType set before
        // insert or update.
        handle.bindString(1, entity.getVipType());
 
        String vipName = entity.getVipName();
        if (vipName != null) {
            handle.bindString(2, vipName);
        }
 
        String priceType = entity.getPriceType();
        if (priceType != null) {
            handle.bindString(3, priceType);
        }
 
        String discount = entity.getDiscount();
        if (discount != null) {
            handle.bindString(4, discount);
        }
 
        String yhFlag = entity.getYhFlag();
        if (yhFlag != null) {
            handle.bindString(5, yhFlag);
        }
 
        String branchRange = entity.getBranchRange();
        if (branchRange != null) {
            handle.bindString(6, branchRange);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VipTypeInfo entity) {
        // Same binding as the DatabaseStatement version but for the platform statement type; the
        // two must be kept in step.
        stmt.clearBindings();
        stmt.bindString(1, entity.getVipType());
 
        String vipName = entity.getVipName();
        if (vipName != null) {
            stmt.bindString(2, vipName);
        }
 
        String priceType = entity.getPriceType();
        if (priceType != null) {
            stmt.bindString(3, priceType);
        }
 
        String discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindString(4, discount);
        }
 
        String yhFlag = entity.getYhFlag();
        if (yhFlag != null) {
            stmt.bindString(5, yhFlag);
        }
 
        String branchRange = entity.getBranchRange();
        if (branchRange != null) {
            stmt.bindString(6, branchRange);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's slice of the row, read at offset+0.
        return cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public VipTypeInfo readEntity(Cursor cursor, int offset) {
        // The offset lets the entity start partway through a cursor row; with offset 6, columns 6
        // to 11 fill vipType through branchRange. Only the key column is read without an isNull
        // check.
        VipTypeInfo cfd = new VipTypeInfo( //
            cursor.getString(offset + 0), // vipType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vipName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // priceType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // discount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // yhFlag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // branchRange
        );
        return cfd;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VipTypeInfo entity, int offset) {
        // Refills an existing instance in place, using the same column order as the constructor
        // path above.
        entity.setVipType(cursor.getString(offset + 0));
        entity.setVipName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPriceType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDiscount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setYhFlag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBranchRange(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(VipTypeInfo entity, long rowId) {
        // The key is the text VipType that the caller supplied, so the SQLite rowId is not used
        // and nothing on the entity changes.
        return entity.getVipType();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(VipTypeInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getVipType();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VipTypeInfo entity) {
        // Every call throws, so code must not use this method to tell new entities from stored
        // ones.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows rows already stored to be updated through this DAO.
        return true;
    }
    
}
