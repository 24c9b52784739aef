/*
 * Maps PosVipTypdDisc objects to and from the SQLite table of the same name for greenDAO.
 * createTable builds the table with an autoincrement _id key and a unique index over the four
 * lookup columns. The bindValues pair turns an object into statement parameters, the readEntity
 * pair turns a cursor row back into an object, and the key methods let AbstractDao track identity.
 * One numbering ties them together: a field's Property ordinal is its zero-based cursor column
 * after the offset, and its bind index is always the ordinal plus one.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "PosVipTypdDisc".
*/
public class PosVipTypdDiscDao extends AbstractDao<PosVipTypdDisc, Long> {

    public static final String TABLENAME = "PosVipTypdDisc";

    /**
     * Properties of entity PosVipTypdDisc.
     */
    public static class Properties {
        /**
         * Each Property pairs an ordinal with a field name and a column name; only Id has the
         * primary-key flag set, and it maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BranchId = new Property(1, String.class, "BranchId", false, "BranchId");
        public final static Property VipType = new Property(2, String.class, "VipType", false, "VipType");
        public final static Property ItemClsNo = new Property(3, String.class, "ItemClsNo", false, "ItemClsNo");
        public final static Property ItemFlag = new Property(4, String.class, "ItemFlag", false, "ItemFlag");
        public final static Property Discount = new Property(5, String.class, "Discount", false, "Discount");
    }


    public PosVipTypdDiscDao(DaoConfig config) {
        super(config, null);
    }
    
    public PosVipTypdDiscDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index, so a repeated call with
        // ifNotExists true leaves both in place, while with false a second call fails because the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PosVipTypdDisc\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BranchId\" TEXT," + // 1: BranchId
                "\"VipType\" TEXT," + // 2: VipType
                "\"ItemClsNo\" TEXT," + // 3: ItemClsNo
                "\"ItemFlag\" TEXT," + // 4: ItemFlag
                "\"Discount\" TEXT);"); // 5: Discount
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PosVipTypdDisc_BranchId_VipType_ItemClsNo_ItemFlag ON \"PosVipTypdDisc\"" +
                " (\"BranchId\" ASC,\"VipType\" ASC,\"ItemClsNo\" ASC,\"ItemFlag\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PosVipTypdDisc\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, PosVipTypdDisc entity) {
        DatabaseStatement statement = stmt;
        // The statement is reused and null fields are skipped below, so without the clear a
        // skipped parameter would keep the previous entity's value instead of NULL.
        statement.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so SQLite's AUTOINCREMENT assigns the key on
            // insert.
            statement.bindLong(1, id);
        }
 
        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            statement.bindString(2, BranchId);
        }
 
        String VipType = entity.getVipType();
        if (VipType != null) {
            statement.bindString(3, VipType);
        }
 
        String ItemClsNo = entity.getItemClsNo();
        if (ItemClsNo != null) {
            statement.bindString(4, ItemClsNo);
        }
 
        String ItemFlag = entity.getItemFlag();
        if (ItemFlag != null) {
            statement.bindString(5, ItemFlag);
        }
 
        String Discount = entity.getDiscount();
        if (Discount != null) {
            // The bind index is the Property ordinal plus one: Discount has ordinal 5, so it goes
            // to parameter 6.
            statement.bindString(6, Discount);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, PosVipTypdDisc entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            stmt.bindString(2, BranchId);
        }
 
        String VipType = entity.getVipType();
        if (VipType != null) {
            stmt.bindString(3, VipType);
        }
 
        String ItemClsNo = entity.getItemClsNo();
        if (ItemClsNo != null) {
            stmt.bindString(4, ItemClsNo);
        }
 
        String ItemFlag = entity.getItemFlag();
        if (ItemFlag != null) {
            stmt.bindString(5, ItemFlag);
        }
 
        String Discount = entity.getDiscount();
        if (Discount != null) {
            stmt.bindString(6, Discount);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key sits at offset
        // + 0; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PosVipTypdDisc readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first so a NULL column becomes a null field; with
        // offset 2, Discount (ordinal 5) is read from cursor column 7.
        PosVipTypdDisc entity = new PosVipTypdDisc( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BranchId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // VipType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ItemClsNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ItemFlag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // Discount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PosVipTypdDisc entity, int offset) {
        // Overwrites every field of an existing object from the row, at the same positions as the
        // constructor form, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBranchId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVipType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemClsNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemFlag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDiscount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PosVipTypdDisc entity, long rowId) {
        // Called after insert with the SQLite row id; since _id is an INTEGER PRIMARY KEY, the row
        // id and the key are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PosVipTypdDisc entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PosVipTypdDisc entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao change stored rows in place through update().
        return true;
    }
    
}
