/*
 * Maps PromoteDetail objects to rows of a SQLite table through greenDAO's AbstractDao, which calls
 * the methods here to create and drop the table, bind an entity into a prepared insert or update
 * statement, and rebuild an entity from a query cursor. Each of the 28 fields has a fixed ordinal
 * in Properties. That ordinal is the cursor column read relative to an offset, and ordinal plus
 * one is the statement parameter it is bound to, so the table definition, both bindValues
 * overloads and both readEntity overloads must list the fields in the same order. The key is the
 * Long id stored in the auto-increment _id column, which is written back to the entity after an
 * insert. Apart from id every column is TEXT, and only SheetNo must be non-null.
 */
package com.garsavel.merchantassistant.db.promotion;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garsavel.merchantassistant.db.bean.DaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "PromoteDetail".
*/
public class PromoteDetailDao extends AbstractDao<PromoteDetail, Long> {

    /**
     * Table name used in every SQL string below; it is quoted there, so the mixed case is kept
     * exactly as written.
     */
    public static final String TABLENAME = "PromoteDetail";

    /**
     * Properties of entity PromoteDetail.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, property name, primary-key flag and column name.
         * Only Id is a primary key, and only Id has a column name that differs from its property
         * name, mapping to _id. Query conditions built from these objects, such as
         * Properties.SheetNo.eq(x), resolve to the column names given here.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * SheetNo is the one column declared NOT NULL and is the leading column of the unique
         * index created in createTable.
         */
        public final static Property SheetNo = new Property(1, String.class, "SheetNo", false, "SheetNo");
        public final static Property FlowId = new Property(2, String.class, "FlowId", false, "FlowId");
        /**
         * Dates, times, quantities, prices and amounts from here to DeductAmt are all stored as
         * strings, so ordering and comparison in queries are text comparisons: for example "10"
         * sorts before "9".
         */
        public final static Property OutBeginDate = new Property(3, String.class, "OutBeginDate", false, "OutBeginDate");
        public final static Property OutEndDate = new Property(4, String.class, "OutEndDate", false, "OutEndDate");
        public final static Property OutBeginTime = new Property(5, String.class, "OutBeginTime", false, "OutBeginTime");
        public final static Property OutEndTime = new Property(6, String.class, "OutEndTime", false, "OutEndTime");
        public final static Property ItemId = new Property(7, String.class, "ItemId", false, "ItemId");
        public final static Property ItemSubNo = new Property(8, String.class, "ItemSubNo", false, "ItemSubNo");
        public final static Property UnitNo = new Property(9, String.class, "UnitNo", false, "UnitNo");
        public final static Property Gn = new Property(10, String.class, "Gn", false, "Gn");
        public final static Property OneBuyQty = new Property(11, String.class, "OneBuyQty", false, "OneBuyQty");
        public final static Property RequireBuyQty = new Property(12, String.class, "RequireBuyQty", false, "RequireBuyQty");
        public final static Property TotalBuyQty = new Property(13, String.class, "TotalBuyQty", false, "TotalBuyQty");
        public final static Property DayBuyQty = new Property(14, String.class, "DayBuyQty", false, "DayBuyQty");
        public final static Property DmTimes = new Property(15, String.class, "DmTimes", false, "DmTimes");
        public final static Property Doubles = new Property(16, String.class, "Doubles", false, "Doubles");
        public final static Property OldInPrice = new Property(17, String.class, "OldInPrice", false, "OldInPrice");
        public final static Property NewInPrice = new Property(18, String.class, "NewInPrice", false, "NewInPrice");
        public final static Property OldSalePrice = new Property(19, String.class, "OldSalePrice", false, "OldSalePrice");
        public final static Property NewSalePrice = new Property(20, String.class, "NewSalePrice", false, "NewSalePrice");
        public final static Property Discount = new Property(21, String.class, "Discount", false, "Discount");
        public final static Property ScaleRate = new Property(22, String.class, "ScaleRate", false, "ScaleRate");
        public final static Property Memo = new Property(23, String.class, "Memo", false, "Memo");
        public final static Property DeductJf = new Property(24, String.class, "DeductJf", false, "DeductJf");
        public final static Property SpecJf = new Property(25, String.class, "SpecJf", false, "SpecJf");
        public final static Property FullAmt = new Property(26, String.class, "FullAmt", false, "FullAmt");
        public final static Property DeductAmt = new Property(27, String.class, "DeductAmt", false, "DeductAmt");
    }


    /**
     * Builds the DAO without a session, so no DaoSession is available to it; the config passed to
     * the superclass holds the table and property metadata.
     */
    public PromoteDetailDao(DaoConfig config) {
        super(config, null);
    }
    
    /**
     * Constructor used when the DAO belongs to a DaoSession, which is handed on to AbstractDao.
     */
    public PromoteDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The same prefix guards both the table statement and the index statement, so calling this
        // with ifNotExists true on a database that already has the schema runs without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the Properties ordinals. Declaring _id as INTEGER PRIMARY KEY
        // makes it the SQLite rowid, so an insert with no id bound gets a new value that
        // AUTOINCREMENT never reuses. The unique index that follows forbids two rows with the same
        // SheetNo, ItemId and ItemSubNo. Because SQLite treats NULLs as distinct in a unique
        // index, two rows with SheetNo A and a null ItemId do not collide.
        db.execSQL("CREATE TABLE " + constraint + "\"PromoteDetail\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SheetNo\" TEXT NOT NULL ," + // 1: SheetNo
                "\"FlowId\" TEXT," + // 2: FlowId
                "\"OutBeginDate\" TEXT," + // 3: OutBeginDate
                "\"OutEndDate\" TEXT," + // 4: OutEndDate
                "\"OutBeginTime\" TEXT," + // 5: OutBeginTime
                "\"OutEndTime\" TEXT," + // 6: OutEndTime
                "\"ItemId\" TEXT," + // 7: ItemId
                "\"ItemSubNo\" TEXT," + // 8: ItemSubNo
                "\"UnitNo\" TEXT," + // 9: UnitNo
                "\"Gn\" TEXT," + // 10: Gn
                "\"OneBuyQty\" TEXT," + // 11: OneBuyQty
                "\"RequireBuyQty\" TEXT," + // 12: RequireBuyQty
                "\"TotalBuyQty\" TEXT," + // 13: TotalBuyQty
                "\"DayBuyQty\" TEXT," + // 14: DayBuyQty
                "\"DmTimes\" TEXT," + // 15: DmTimes
                "\"Doubles\" TEXT," + // 16: Doubles
                "\"OldInPrice\" TEXT," + // 17: OldInPrice
                "\"NewInPrice\" TEXT," + // 18: NewInPrice
                "\"OldSalePrice\" TEXT," + // 19: OldSalePrice
                "\"NewSalePrice\" TEXT," + // 20: NewSalePrice
                "\"Discount\" TEXT," + // 21: Discount
                "\"ScaleRate\" TEXT," + // 22: ScaleRate
                "\"Memo\" TEXT," + // 23: Memo
                "\"DeductJf\" TEXT," + // 24: DeductJf
                "\"SpecJf\" TEXT," + // 25: SpecJf
                "\"FullAmt\" TEXT," + // 26: FullAmt
                "\"DeductAmt\" TEXT);"); // 27: DeductAmt
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PromoteDetail_SheetNo_DESC_ItemId_DESC_ItemSubNo_DESC" +
                " ON \"PromoteDetail\"" +
                " (\"SheetNo\" DESC," + // 1: SheetNo
                "\"ItemId\" DESC," + // 7: ItemId
                "\"ItemSubNo\" DESC);"); // 8: ItemSubNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Dropping the table also removes its unique index. With ifExists false, calling this when
        // the table is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PromoteDetail\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement for an insert or update. Each parameter index is the
     * Properties ordinal plus one: for example DeductAmt, ordinal 27, goes to index 28.
     */
    @Override
    public final void bindValues(DatabaseStatement databaseStatement, PromoteDetail entity) {
        DatabaseStatement stmt = databaseStatement;
        // Clearing first matters because prepared statements are reused across entities. Without
        // it, a null field of this entity would keep the value bound for the previous entity
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert stores NULL into _id and SQLite assigns the
        // next rowid. A non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check, matching the NOT NULL column: the entity must carry a
        // SheetNo before it is inserted or updated.
        stmt.bindString(2, entity.getSheetNo());
 
        // Each optional field from here on is bound only when non-null. An unbound parameter stays
        // NULL after clearBindings.
        String FlowId = entity.getFlowId();
        if (FlowId != null) {
            stmt.bindString(3, FlowId);
        }
 
        String OutBeginDate = entity.getOutBeginDate();
        if (OutBeginDate != null) {
            stmt.bindString(4, OutBeginDate);
        }
 
        String OutEndDate = entity.getOutEndDate();
        if (OutEndDate != null) {
            stmt.bindString(5, OutEndDate);
        }
 
        String OutBeginTime = entity.getOutBeginTime();
        if (OutBeginTime != null) {
            stmt.bindString(6, OutBeginTime);
        }
 
        String OutEndTime = entity.getOutEndTime();
        if (OutEndTime != null) {
            stmt.bindString(7, OutEndTime);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(8, ItemId);
        }
 
        String ItemSubNo = entity.getItemSubNo();
        if (ItemSubNo != null) {
            stmt.bindString(9, ItemSubNo);
        }
 
        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(10, UnitNo);
        }
 
        String Gn = entity.getGn();
        if (Gn != null) {
            stmt.bindString(11, Gn);
        }
 
        String OneBuyQty = entity.getOneBuyQty();
        if (OneBuyQty != null) {
            stmt.bindString(12, OneBuyQty);
        }
 
        String RequireBuyQty = entity.getRequireBuyQty();
        if (RequireBuyQty != null) {
            stmt.bindString(13, RequireBuyQty);
        }
 
        String TotalBuyQty = entity.getTotalBuyQty();
        if (TotalBuyQty != null) {
            stmt.bindString(14, TotalBuyQty);
        }
 
        String DayBuyQty = entity.getDayBuyQty();
        if (DayBuyQty != null) {
            stmt.bindString(15, DayBuyQty);
        }
 
        String DmTimes = entity.getDmTimes();
        if (DmTimes != null) {
            stmt.bindString(16, DmTimes);
        }
 
        String Doubles = entity.getDoubles();
        if (Doubles != null) {
            stmt.bindString(17, Doubles);
        }
 
        String OldInPrice = entity.getOldInPrice();
        if (OldInPrice != null) {
            stmt.bindString(18, OldInPrice);
        }
 
        String NewInPrice = entity.getNewInPrice();
        if (NewInPrice != null) {
            stmt.bindString(19, NewInPrice);
        }
 
        String OldSalePrice = entity.getOldSalePrice();
        if (OldSalePrice != null) {
            stmt.bindString(20, OldSalePrice);
        }
 
        String NewSalePrice = entity.getNewSalePrice();
        if (NewSalePrice != null) {
            stmt.bindString(21, NewSalePrice);
        }
 
        String Discount = entity.getDiscount();
        if (Discount != null) {
            stmt.bindString(22, Discount);
        }
 
        String ScaleRate = entity.getScaleRate();
        if (ScaleRate != null) {
            stmt.bindString(23, ScaleRate);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(24, Memo);
        }
 
        String DeductJf = entity.getDeductJf();
        if (DeductJf != null) {
            stmt.bindString(25, DeductJf);
        }
 
        String SpecJf = entity.getSpecJf();
        if (SpecJf != null) {
            stmt.bindString(26, SpecJf);
        }
 
        String FullAmt = entity.getFullAmt();
        if (FullAmt != null) {
            stmt.bindString(27, FullAmt);
        }
 
        // DeductAmt is the last parameter, index 28, matching the 28 columns of the table.
        String DeductAmt = entity.getDeductAmt();
        if (DeductAmt != null) {
            stmt.bindString(28, DeductAmt);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement. A field that is added or moved must be changed in both overloads.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PromoteDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's SQLiteStatement.bindString throws IllegalArgumentException for a null value,
        // so a PromoteDetail without a SheetNo fails here before reaching the database.
        stmt.bindString(2, entity.getSheetNo());
 
        String FlowId = entity.getFlowId();
        if (FlowId != null) {
            stmt.bindString(3, FlowId);
        }
 
        String OutBeginDate = entity.getOutBeginDate();
        if (OutBeginDate != null) {
            stmt.bindString(4, OutBeginDate);
        }
 
        String OutEndDate = entity.getOutEndDate();
        if (OutEndDate != null) {
            stmt.bindString(5, OutEndDate);
        }
 
        String OutBeginTime = entity.getOutBeginTime();
        if (OutBeginTime != null) {
            stmt.bindString(6, OutBeginTime);
        }
 
        String OutEndTime = entity.getOutEndTime();
        if (OutEndTime != null) {
            stmt.bindString(7, OutEndTime);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(8, ItemId);
        }
 
        String ItemSubNo = entity.getItemSubNo();
        if (ItemSubNo != null) {
            stmt.bindString(9, ItemSubNo);
        }
 
        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(10, UnitNo);
        }
 
        String Gn = entity.getGn();
        if (Gn != null) {
            stmt.bindString(11, Gn);
        }
 
        String OneBuyQty = entity.getOneBuyQty();
        if (OneBuyQty != null) {
            stmt.bindString(12, OneBuyQty);
        }
 
        String RequireBuyQty = entity.getRequireBuyQty();
        if (RequireBuyQty != null) {
            stmt.bindString(13, RequireBuyQty);
        }
 
        String TotalBuyQty = entity.getTotalBuyQty();
        if (TotalBuyQty != null) {
            stmt.bindString(14, TotalBuyQty);
        }
 
        String DayBuyQty = entity.getDayBuyQty();
        if (DayBuyQty != null) {
            stmt.bindString(15, DayBuyQty);
        }
 
        String DmTimes = entity.getDmTimes();
        if (DmTimes != null) {
            stmt.bindString(16, DmTimes);
        }
 
        String Doubles = entity.getDoubles();
        if (Doubles != null) {
            stmt.bindString(17, Doubles);
        }
 
        String OldInPrice = entity.getOldInPrice();
        if (OldInPrice != null) {
            stmt.bindString(18, OldInPrice);
        }
 
        String NewInPrice = entity.getNewInPrice();
        if (NewInPrice != null) {
            stmt.bindString(19, NewInPrice);
        }
 
        String OldSalePrice = entity.getOldSalePrice();
        if (OldSalePrice != null) {
            stmt.bindString(20, OldSalePrice);
        }
 
        String NewSalePrice = entity.getNewSalePrice();
        if (NewSalePrice != null) {
            stmt.bindString(21, NewSalePrice);
        }
 
        String Discount = entity.getDiscount();
        if (Discount != null) {
            stmt.bindString(22, Discount);
        }
 
        String ScaleRate = entity.getScaleRate();
        if (ScaleRate != null) {
            stmt.bindString(23, ScaleRate);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(24, Memo);
        }
 
        String DeductJf = entity.getDeductJf();
        if (DeductJf != null) {
            stmt.bindString(25, DeductJf);
        }
 
        String SpecJf = entity.getSpecJf();
        if (SpecJf != null) {
            stmt.bindString(26, SpecJf);
        }
 
        String FullAmt = entity.getFullAmt();
        if (FullAmt != null) {
            stmt.bindString(27, FullAmt);
        }
 
        String DeductAmt = entity.getDeductAmt();
        if (DeductAmt != null) {
            stmt.bindString(28, DeductAmt);
        }
    }

    /**
     * offset is the cursor column where this entity's columns start. The key is its first column
     * and comes back null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PromoteDetail readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, reading column offset plus ordinal for each
        // field: for example, with offset 5, id comes from column 5 and DeductAmt from column 32.
        // SheetNo is read without an isNull check because its column is NOT NULL, while every
        // other column maps SQL NULL to a Java null.
        PromoteDetail entity = new PromoteDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // SheetNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FlowId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // OutBeginDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // OutEndDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // OutBeginTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // OutEndTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ItemId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ItemSubNo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // UnitNo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Gn
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // OneBuyQty
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // RequireBuyQty
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // TotalBuyQty
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // DayBuyQty
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // DmTimes
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Doubles
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // OldInPrice
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // NewInPrice
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // OldSalePrice
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // NewSalePrice
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Discount
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ScaleRate
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // Memo
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // DeductJf
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // SpecJf
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // FullAmt
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // DeductAmt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromoteDetail entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row, using the same offsets
        // as the constructing overload. Fields whose columns are NULL therefore become null rather
        // than keeping their old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSheetNo(cursor.getString(offset + 1));
        entity.setFlowId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOutBeginDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOutEndDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOutBeginTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOutEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItemId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItemSubNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUnitNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGn(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOneBuyQty(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRequireBuyQty(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTotalBuyQty(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDayBuyQty(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDmTimes(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDoubles(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOldInPrice(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNewInPrice(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOldSalePrice(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNewSalePrice(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDiscount(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setScaleRate(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMemo(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDeductJf(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSpecJf(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFullAmt(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // DeductAmt is read at offset + 27, so one entity spans 28 consecutive cursor columns.
        entity.setDeductAmt(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PromoteDetail entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Because _id is INTEGER PRIMARY KEY,
        // it equals the stored _id, so keeping it on the entity lets later updates and deletes by
        // key find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PromoteDetail entity) {
        // Accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PromoteDetail entity) {
        // Unlike getKey, this dereferences entity, so the argument must not be null. An entity
        // with no id set reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true marks PromoteDetail entities as updatable by AbstractDao. The
        // setter-based readEntity overload and updateKeyAfterInsert are what tie an existing
        // object to its row and refresh it from that row.
        return true;
    }
    
}
