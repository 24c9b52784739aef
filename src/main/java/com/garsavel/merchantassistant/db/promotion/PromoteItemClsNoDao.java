/*
 * Maps PromoteItemClsNo objects to and from the SQLite table "PromoteItemClsNo" for greenDAO's
 * AbstractDao. createTable and dropTable manage the table's schema. The bindValues overloads write
 * the id and ten String fields into statement parameters, and readKey and the two readEntity
 * methods read them back from cursor rows. updateKeyAfterInsert, getKey and hasKey handle the Long
 * "_id" key that the base class uses to tell new rows from stored ones. The entity's transient
 * master and detailExcludeList are outside this mapping. The CREATE TABLE column order, the
 * Property ordinals, the one-based bind indexes and the cursor offsets must all agree.
 */
package com.garsavel.merchantassistant.db.promotion;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.text.ComposeUtils;

import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;



/**
 * DAO for table "PromoteItemClsNo".
*/
public class PromoteItemClsNoDao extends AbstractDao<PromoteItemClsNo, Long> {

    /**
     * createTable and dropTable do not read this constant; each has the same table name written
     * into its SQL.
     */
    public static final String TABLENAME = "PromoteItemClsNo";

    /**
     * Properties of entity PromoteItemClsNo.
     */
    public static class Properties {
        /**
         * The first argument is the property's zero-based ordinal, which is also its cursor offset
         * relative to the start of the row. Id is the only property marked as the primary key and
         * is stored in the "_id" column.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property SheetNo = new org.greenrobot.greendao.Property(1, String.class, "SheetNo", false, "SheetNo");
        public final static org.greenrobot.greendao.Property ItemClsNo = new org.greenrobot.greendao.Property(2, String.class, "ItemClsNo", false, "ItemClsNo");
        public final static org.greenrobot.greendao.Property Discount = new org.greenrobot.greendao.Property(3, String.class, "Discount", false, "Discount");
        public final static org.greenrobot.greendao.Property RequireBuyQty = new org.greenrobot.greendao.Property(4, String.class, "RequireBuyQty", false, "RequireBuyQty");
        public final static org.greenrobot.greendao.Property ScaleRate = new org.greenrobot.greendao.Property(5, String.class, "ScaleRate", false, "ScaleRate");
        /**
         * The date and time bounds are String values stored in TEXT columns, so comparing them in
         * SQL orders them as text, not as dates or times.
         */
        public final static org.greenrobot.greendao.Property OutBeginDate = new org.greenrobot.greendao.Property(6, String.class, "OutBeginDate", false, "OutBeginDate");
        public final static org.greenrobot.greendao.Property OutEndDate = new org.greenrobot.greendao.Property(7, String.class, "OutEndDate", false, "OutEndDate");
        public final static org.greenrobot.greendao.Property OutBeginTime = new org.greenrobot.greendao.Property(8, String.class, "OutBeginTime", false, "OutBeginTime");
        public final static org.greenrobot.greendao.Property OutEndTime = new org.greenrobot.greendao.Property(9, String.class, "OutEndTime", false, "OutEndTime");
        public final static org.greenrobot.greendao.Property FlowId = new org.greenrobot.greendao.Property(10, String.class, "FlowId", false, "FlowId");
    }



    /**
     * For use without a DaoSession; the base class receives a null session.
     */
    public PromoteItemClsNoDao(DaoConfig config) {
        super(config, null);
    }
    
    public PromoteItemClsNoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A true ifNotExists adds the clause, so the call succeeds when the table already exists.
        // With false, SQLite reports an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column sequence runs from _id through FlowId. bindValues uses the same sequence with
        // indexes one higher, and readEntity uses it with the same offsets.
        String sql = "CREATE TABLE " + constraint + ("\"PromoteItemClsNo\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SheetNo\" TEXT," + // 1: SheetNo
                "\"ItemClsNo\" TEXT," + // 2: ItemClsNo
                "\"Discount\" TEXT," + // 3: Discount
                "\"RequireBuyQty\" TEXT," + // 4: RequireBuyQty
                "\"ScaleRate\" TEXT," + // 5: ScaleRate
                "\"OutBeginDate\" TEXT," + // 6: OutBeginDate
                "\"OutEndDate\" TEXT," + // 7: OutEndDate
                "\"OutBeginTime\" TEXT," + // 8: OutBeginTime
                "\"OutEndTime\" TEXT," + // 9: OutEndTime
                "\"FlowId\" TEXT);"); // 10: FlowId
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ComposeUtils.buildString forms the statement from "DROP TABLE ", the optional "IF EXISTS
        // " clause and the quoted table name.
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PromoteItemClsNo\"");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PromoteItemClsNo entity) {
        // Clearing first makes every parameter NULL, so the null checks below only need to bind
        // the fields that have values. Without this step, a reused statement would carry over
        // values from the entity bound before.
        stmt.clearBindings();
 
        // When id is null, nothing is bound at index 1, and the AUTOINCREMENT column takes a new
        // key chosen by SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SheetNo = entity.getSheetNo();
        if (SheetNo != null) {
            stmt.bindString(2, SheetNo);
        }
 
        String ItemClsNo = entity.getItemClsNo();
        if (ItemClsNo != null) {
            stmt.bindString(3, ItemClsNo);
        }
 
        String Discount = entity.getDiscount();
        if (Discount != null) {
            stmt.bindString(4, Discount);
        }
 
        String RequireBuyQty = entity.getRequireBuyQty();
        if (RequireBuyQty != null) {
            stmt.bindString(5, RequireBuyQty);
        }
 
        String ScaleRate = entity.getScaleRate();
        if (ScaleRate != null) {
            stmt.bindString(6, ScaleRate);
        }
 
        String OutBeginDate = entity.getOutBeginDate();
        if (OutBeginDate != null) {
            // OutBeginDate has ordinal 6 and binds at index 7, because statement parameters count
            // from one.
            stmt.bindString(7, OutBeginDate);
        }
 
        String OutEndDate = entity.getOutEndDate();
        if (OutEndDate != null) {
            stmt.bindString(8, OutEndDate);
        }
 
        String OutBeginTime = entity.getOutBeginTime();
        if (OutBeginTime != null) {
            stmt.bindString(9, OutBeginTime);
        }
 
        String OutEndTime = entity.getOutEndTime();
        if (OutEndTime != null) {
            stmt.bindString(10, OutEndTime);
        }
 
        String FlowId = entity.getFlowId();
        if (FlowId != null) {
            // FlowId is the last column at ordinal 10, which gives bind index 11.
            stmt.bindString(11, FlowId);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement databaseStatement, PromoteItemClsNo entity) {
        // Performs the same binding as the SQLiteStatement overload, but through greenDAO's
        // Database abstraction. Both overloads must be changed together.
        DatabaseStatement stmt = databaseStatement;
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SheetNo = entity.getSheetNo();
        if (SheetNo != null) {
            stmt.bindString(2, SheetNo);
        }
 
        String ItemClsNo = entity.getItemClsNo();
        if (ItemClsNo != null) {
            stmt.bindString(3, ItemClsNo);
        }
 
        String Discount = entity.getDiscount();
        if (Discount != null) {
            stmt.bindString(4, Discount);
        }
 
        String RequireBuyQty = entity.getRequireBuyQty();
        if (RequireBuyQty != null) {
            stmt.bindString(5, RequireBuyQty);
        }
 
        String ScaleRate = entity.getScaleRate();
        if (ScaleRate != null) {
            stmt.bindString(6, ScaleRate);
        }
 
        String OutBeginDate = entity.getOutBeginDate();
        if (OutBeginDate != null) {
            stmt.bindString(7, OutBeginDate);
        }
 
        String OutEndDate = entity.getOutEndDate();
        if (OutEndDate != null) {
            stmt.bindString(8, OutEndDate);
        }
 
        String OutBeginTime = entity.getOutBeginTime();
        if (OutBeginTime != null) {
            stmt.bindString(9, OutBeginTime);
        }
 
        String OutEndTime = entity.getOutEndTime();
        if (OutEndTime != null) {
            stmt.bindString(10, OutEndTime);
        }
 
        String FlowId = entity.getFlowId();
        if (FlowId != null) {
            stmt.bindString(11, FlowId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the "_id" column at the given offset and returns null when it is NULL, for
        // example in a row not yet stored.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PromoteItemClsNo readEntity(Cursor cursor, int offset) {
        // Passes the eleven columns in table order to the matching constructor. Adding offset lets
        // this table's columns be read from anywhere in a wider cursor row; with an offset of 5,
        // for example, Discount comes from column 8.
        PromoteItemClsNo entity = new PromoteItemClsNo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SheetNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ItemClsNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Discount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // RequireBuyQty
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ScaleRate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // OutBeginDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // OutEndDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // OutBeginTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // OutEndTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // FlowId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PromoteItemClsNo entity, int offset) {
        // Fills an existing object field by field instead of creating a new one. Its transient
        // master and detailExcludeList are left as they were.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSheetNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemClsNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDiscount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRequireBuyQty(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScaleRate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOutBeginDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOutEndDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOutBeginTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOutEndTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFlowId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    public final Long updateKeyAfterInsert(PromoteItemClsNo entity, long rowId) {
        // Copies the row id returned by the insert into the entity, so later updates and deletes
        // address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PromoteItemClsNo entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PromoteItemClsNo entity) {
        // This method calls getId on the argument without a null check, so passing null throws a
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Marks entities of this type as writable, so the base class's update and refresh
        // operations apply to them.
        return true;
    }
    
}
