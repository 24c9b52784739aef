/*
 * Maps PosSalessDetailBean objects to and from the SQLite table "PosSalessDetailBean" through
 * greenDAO's AbstractDao, keyed by a Long id. Each field has a fixed ordinal in Properties.
 * createTable declares the columns in that order, bindValues writes field N to statement parameter
 * N+1, and both readEntity methods read field N from cursor column offset+N. Those four places
 * must stay aligned, so a column added or moved in one must be changed in all of them. On insert,
 * bindValues runs first, then updateKeyAfterInsert copies the generated row id back into the
 * entity.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The generic arguments fix the entity type and the primary-key type; Long matches the INTEGER
 * PRIMARY KEY column "id".
 */
public class PosSalessDetailBeanDao extends AbstractDao<PosSalessDetailBean, Long> {

    /**
     * createTable and dropTable spell this table name out in their own SQL strings instead of
     * using the constant, so a rename must be made in all three places.
     */
    public static final String TABLENAME = "PosSalessDetailBean";

    /**
     * Each Property's first argument is the ordinal shared with the cursor and statement code; for
     * example ItemName, ordinal 4, is bound as parameter 5 and read from cursor column offset+4.
     * The last argument is the column name used when building queries from a Property.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key; it is the only property that sets it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property SheetNo = new Property(1, String.class, "SheetNo", false, "SheetNo");
        public final static Property FlowId = new Property(2, String.class, "flowId", false, "flowId");
        public final static Property ItemNo = new Property(3, String.class, "ItemNo", false, "ItemNo");
        public final static Property ItemName = new Property(4, String.class, "itemName", false, "itemName");
        public final static Property ItemSubno = new Property(5, String.class, "ItemSubno", false, "ItemSubno");
        public final static Property SourcePrice = new Property(6, String.class, "SourcePrice", false, "SourcePrice");
        public final static Property SalePrice = new Property(7, String.class, "SalePrice", false, "SalePrice");
        public final static Property SaleQty = new Property(8, String.class, "SaleQty", false, "SaleQty");
        public final static Property SaleAmt = new Property(9, String.class, "SaleAmt", false, "SaleAmt");
        public final static Property DeductRate = new Property(10, String.class, "DeductRate", false, "DeductRate");
        public final static Property SpecFlag = new Property(11, String.class, "SpecFlag", false, "SpecFlag");
        public final static Property SpecFlowId = new Property(12, String.class, "SpecFlowId", false, "SpecFlowId");
        public final static Property ItemClsNo = new Property(13, String.class, "ItemClsNo", false, "ItemClsNo");
        public final static Property ResItem = new Property(14, String.class, "ResItem", false, "ResItem");
        /**
         * Stored as INTEGER NOT NULL holding 1 or 0, since SQLite has no boolean column type; this
         * is the only non-String field besides the id.
         */
        public final static Property IsFresh = new Property(15, boolean.class, "isFresh", false, "isFresh");
        public final static Property ClerNo = new Property(16, String.class, "ClerNo", false, "ClerNo");

        //优惠券付款金额
        public final static Property CouponDeductionMoneyDouble = new Property(17, String.class, "couponDeductionMoneyDouble", false, "couponDeductionMoneyDouble");

        /**
         * Counted in text like the other numeric-looking fields, so the database sorts and
         * compares it as text, not as a number.
         */
        public final static Property LineNumber = new Property(18, String.class, "lineNumber", false, "lineNumber");

        public final static Property SourceNo = new Property(19, String.class, "SourceNo", false, "SourceNo");
        /**
         * Here the column name differs from the property name: SOURCE_DETAIL_ID here and
         * DEDUCT_AMT on the next line, while earlier columns reuse the field name. Raw SQL must
         * use these upper-case names.
         */
        public final static Property SourceDetailId = new Property(20, String.class, "SourceDetailId", false, "SOURCE_DETAIL_ID");
        public final static Property DeductAmt = new Property(21, String.class, "DeductAmt", false, "DEDUCT_AMT");


    }

    /**
     * Builds the DAO with a null session, so it has no DaoSession attached.
     */
    public PosSalessDetailBeanDao(DaoConfig config) {
        super(config, null);
    }

    /**
     * The usual constructor, tying the DAO to the session that owns it.
     */
    public PosSalessDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes a no-op when the table already exists; with
        // false, creating it twice makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SheetNo and isFresh are the only NOT NULL columns besides the key. AUTOINCREMENT means
        // an insert with a NULL id gets a new id above any id used before, even after deletes.
        String sql = "CREATE TABLE " + constraint + "\"PosSalessDetailBean\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SheetNo\" TEXT NOT NULL ," + // 1: SheetNo
                "\"flowId\" TEXT," + // 2: flowId
                "\"ItemNo\" TEXT," + // 3: ItemNo
                "\"itemName\" TEXT," + // 4: itemName
                "\"ItemSubno\" TEXT," + // 5: ItemSubno
                "\"SourcePrice\" TEXT," + // 6: SourcePrice
                "\"SalePrice\" TEXT," + // 7: SalePrice
                "\"SaleQty\" TEXT," + // 8: SaleQty
                "\"SaleAmt\" TEXT," + // 9: SaleAmt
                "\"DeductRate\" TEXT," + // 10: DeductRate
                "\"SpecFlag\" TEXT," + // 11: SpecFlag
                "\"SpecFlowId\" TEXT," + // 12: SpecFlowId
                "\"ItemClsNo\" TEXT," + // 13: ItemClsNo
                "\"ResItem\" TEXT," + // 14: ResItem
                "\"isFresh\" INTEGER NOT NULL ," + // 15: isFresh
                "\"ClerNo\" TEXT," + // 16: ClerNo
                "\"couponDeductionMoneyDouble\" TEXT," + // 17: couponDeductionMoneyDouble
                "\"lineNumber\" TEXT," + // 18: lineNumber
                "\"SourceNo\" TEXT," + // 19:SourceNo
                "\"SOURCE_DETAIL_ID\" TEXT," + // 20:SourceDetailId
                "\"DEDUCT_AMT\" TEXT);"; // 21:DeductAmt
        db.execSQL(sql);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PosSalessDetailBean\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PosSalessDetailBean entity) {
        DatabaseStatement statement = stmt;
        // Prepared statements are reused across entities, so bindings left from the previous row
        // are cleared first. A parameter skipped below because its field is null then stays NULL
        // instead of holding the old row's value.
        statement.clearBindings();

        // A null id is left unbound, so NULL is inserted and SQLite assigns the next id. A set id
        // is written as is, so an insert with an id already in use fails on the primary key.
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }
        // SheetNo is bound without a null check, so callers must set it before saving; the column
        // is also NOT NULL.
        statement.bindString(2, entity.getSheetNo());

        String flowId = entity.getFlowId();
        if (flowId != null) {
            statement.bindString(3, flowId);
        }

        String ItemNo = entity.getItemNo();
        if (ItemNo != null) {
            statement.bindString(4, ItemNo);
        }

        String itemName = entity.getItemName();
        if (itemName != null) {
            statement.bindString(5, itemName);
        }

        String ItemSubno = entity.getItemSubno();
        if (ItemSubno != null) {
            statement.bindString(6, ItemSubno);
        }

        String SourcePrice = entity.getSourcePrice();
        if (SourcePrice != null) {
            statement.bindString(7, SourcePrice);
        }

        String SalePrice = entity.getSalePrice();
        if (SalePrice != null) {
            statement.bindString(8, SalePrice);
        }

        String SaleQty = entity.getSaleQty();
        if (SaleQty != null) {
            statement.bindString(9, SaleQty);
        }

        String SaleAmt = entity.getSaleAmt();
        if (SaleAmt != null) {
            statement.bindString(10, SaleAmt);
        }

        String DeductRate = entity.getDeductRate();
        if (DeductRate != null) {
            statement.bindString(11, DeductRate);
        }

        String SpecFlag = entity.getSpecFlag();
        if (SpecFlag != null) {
            statement.bindString(12, SpecFlag);
        }

        String SpecFlowId = entity.getSpecFlowId();
        if (SpecFlowId != null) {
            statement.bindString(13, SpecFlowId);
        }

        String ItemClsNo = entity.getItemClsNo();
        if (ItemClsNo != null) {
            statement.bindString(14, ItemClsNo);
        }

        String ResItem = entity.getResItem();
        if (ResItem != null) {
            statement.bindString(15, ResItem);
        }
        // Always bound because the column is NOT NULL; true becomes 1 and false becomes 0.
        statement.bindLong(16, entity.getIsFresh() ? 1L : 0L);

        String ClerNo = entity.getClerNo();
        if (ClerNo != null) {
            statement.bindString(17, ClerNo);
        }


        // Parameter 18 is ordinal 17 plus one; from here on each index keeps that one-higher
        // offset.
        String couponDeductionMoneyDouble = entity.getCouponDeductionMoneyDouble();
        if (couponDeductionMoneyDouble != null) {
            statement.bindString(18, couponDeductionMoneyDouble);
        }
        String lineNumber = entity.getLineNumber();
        if (lineNumber != null) {
            statement.bindString(19, lineNumber);
        }

        String SourceNo = entity.getSourceNo();
        if (SourceNo != null) {
            statement.bindString(20, SourceNo);
        }
        // Parameter 21 fills the SOURCE_DETAIL_ID column, and parameter 22 below fills DEDUCT_AMT,
        // matching the last two columns of createTable.
        String SourceDetailId = entity.getSourceDetailId();
        if (SourceDetailId != null) {
            statement.bindString(21, SourceDetailId);
        }
        String DeductAmt = entity.getDeductAmt();
        if (DeductAmt != null) {
            statement.bindString(22, DeductAmt);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PosSalessDetailBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // As in the other overload, a null SheetNo is not skipped here, so it must be set before
        // saving.
        stmt.bindString(2, entity.getSheetNo());

        String flowId = entity.getFlowId();
        if (flowId != null) {
            stmt.bindString(3, flowId);
        }

        String ItemNo = entity.getItemNo();
        if (ItemNo != null) {
            stmt.bindString(4, ItemNo);
        }

        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(5, itemName);
        }

        String ItemSubno = entity.getItemSubno();
        if (ItemSubno != null) {
            stmt.bindString(6, ItemSubno);
        }

        String SourcePrice = entity.getSourcePrice();
        if (SourcePrice != null) {
            stmt.bindString(7, SourcePrice);
        }

        String SalePrice = entity.getSalePrice();
        if (SalePrice != null) {
            stmt.bindString(8, SalePrice);
        }

        String SaleQty = entity.getSaleQty();
        if (SaleQty != null) {
            stmt.bindString(9, SaleQty);
        }

        String SaleAmt = entity.getSaleAmt();
        if (SaleAmt != null) {
            stmt.bindString(10, SaleAmt);
        }

        String DeductRate = entity.getDeductRate();
        if (DeductRate != null) {
            stmt.bindString(11, DeductRate);
        }

        String SpecFlag = entity.getSpecFlag();
        if (SpecFlag != null) {
            stmt.bindString(12, SpecFlag);
        }

        String SpecFlowId = entity.getSpecFlowId();
        if (SpecFlowId != null) {
            stmt.bindString(13, SpecFlowId);
        }

        String ItemClsNo = entity.getItemClsNo();
        if (ItemClsNo != null) {
            stmt.bindString(14, ItemClsNo);
        }

        String ResItem = entity.getResItem();
        if (ResItem != null) {
            stmt.bindString(15, ResItem);
        }
        stmt.bindLong(16, entity.getIsFresh() ? 1L : 0L);

        String ClerNo = entity.getClerNo();
        if (ClerNo != null) {
            stmt.bindString(17, ClerNo);
        }


        String couponDeductionMoneyDouble = entity.getCouponDeductionMoneyDouble();
        if (couponDeductionMoneyDouble != null) {
            stmt.bindString(18, couponDeductionMoneyDouble);
        }

        String lineNumber = entity.getLineNumber();
        if (lineNumber != null) {
            stmt.bindString(19, lineNumber);
        }

        String SourceNo = entity.getSourceNo();
        if (SourceNo != null) {
            stmt.bindString(20, SourceNo);
        }
        String SourceDetailId = entity.getSourceDetailId();
        if (SourceDetailId != null) {
            stmt.bindString(21, SourceDetailId);
        }
        String DeductAmt = entity.getDeductAmt();
        if (DeductAmt != null) {
            stmt.bindString(22, DeductAmt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's starting offset; a NULL column gives a null
        // key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PosSalessDetailBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, which lets the same code
        // read rows from joins; with offset 5, SheetNo comes from column 6 and DeductAmt from
        // column 26. Arguments follow the constructor's parameter order, which matches the
        // ordinals. isFresh is taken as getShort(...) != 0, so any nonzero stored value reads as
        // true.
        PosSalessDetailBean entity = new PosSalessDetailBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // SheetNo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // flowId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ItemNo
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // itemName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ItemSubno
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SourcePrice
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SalePrice
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // SaleQty
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SaleAmt
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DeductRate
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // SpecFlag
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // SpecFlowId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ItemClsNo
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ResItem
                cursor.getShort(offset + 15) != 0, // isFresh
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ClerNo
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // couponDeductionMoneyDouble
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // lineNumber
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // SourceNo
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // SourceDetailId
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // DeductAmt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PosSalessDetailBean entity, int offset) {
        // Fills an existing instance in place, setting every field including the id, so values not
        // present in the row become null rather than keeping their old contents.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSheetNo(cursor.getString(offset + 1));
        entity.setFlowId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItemSubno(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSourcePrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSalePrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSaleQty(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSaleAmt(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeductRate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSpecFlag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSpecFlowId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setItemClsNo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setResItem(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Same 0/1 decoding as the constructor path; the column is NOT NULL, so no isNull check is
        // made.
        entity.setIsFresh(cursor.getShort(offset + 15) != 0);
        entity.setClerNo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCouponDeductionMoneyDouble(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLineNumber(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSourceNo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSourceDetailId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDeductAmt(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    public final Long updateKeyAfterInsert(PosSalessDetailBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the SQLite rowid is the id column itself, so the
        // returned rowId is the entity's new id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PosSalessDetailBean entity) {
        // Null-safe: a null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PosSalessDetailBean entity) {
        // Unlike getKey there is no null check, so a null entity throws NullPointerException. A
        // false result means the entity has no id yet and an insert would assign one.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update operations on this entity type, matching each
        // row by its id.
        return true;
    }

}
