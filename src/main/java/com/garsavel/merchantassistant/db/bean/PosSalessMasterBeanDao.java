/*
 * Maps PosSalessMasterBean entities to and from the SQLite table of the same name through
 * greenDAO's AbstractDao. createTable and dropTable issue the schema statements. The base class
 * then calls bindValues to fill insert and update statements, readKey and readEntity to turn
 * cursor rows back into entities, and updateKeyAfterInsert to copy the generated row id into the
 * entity. Every method here depends on one shared column order: Property ordinal n, DDL column n,
 * statement parameter n + 1 and cursor column offset + n. Adding, removing or reordering a field
 * means changing all of these places together.
 */
package com.garsavel.merchantassistant.db.bean;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
* DAO for table "PosSalessMasterBean".
*/
public class PosSalessMasterBeanDao extends AbstractDao<PosSalessMasterBean, Long> {

    /**
     * The same table name is written out literally in createTable and dropTable, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "PosSalessMasterBean";

    /**
     * Properties of entity PosSalessMasterBean.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, as the true flag shows. Each Property's ordinal has to
         * match its position in createTable, its parameter index minus one in bindValues, and its
         * cursor offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property SheetNo = new Property(1, String.class, "SheetNo", false, "SheetNo");
        public final static Property BranchNo = new Property(2, String.class, "BranchNo", false, "BranchNo");
        public final static Property VipNo = new Property(3, String.class, "VipNo", false, "VipNo");
        /**
         * Declared as primitive double, so the column is REAL NOT NULL and bindValues binds it
         * with no null check. newJf and totalJf follow the same rule.
         */
        public final static Property SaleAmt = new Property(4, double.class, "SaleAmt", false, "SaleAmt");
        public final static Property CashierNo = new Property(5, String.class, "CashierNo", false, "CashierNo");
        public final static Property OperDate = new Property(6, String.class, "OperDate", false, "OperDate");
        public final static Property CashNo = new Property(7, String.class, "CashNo", false, "CashNo");
        public final static Property UpFlag = new Property(8, String.class, "UpFlag", false, "UpFlag");
        public final static Property Memo = new Property(9, String.class, "Memo", false, "Memo");
        public final static Property NewJf = new Property(10, double.class, "newJf", false, "newJf");
        public final static Property TotalJf = new Property(11, double.class, "totalJf", false, "totalJf");
        /**
         * The property name and the column name differ here: the entity field is upLoadEroMsg, but
         * the stored column is upEroMsg. Queries built from this Property use the upEroMsg column
         * name.
         */
        public final static Property UpLoadEroMsg = new Property(12, String.class, "upLoadEroMsg", false, "upEroMsg");
        /**
         * Primitive int becomes INTEGER NOT NULL, as it does for payment below, so an unset value
         * is stored as 0 rather than NULL.
         */
        public final static Property UpLoadEroNum = new Property(13, int.class, "upLoadEroNum", false, "upLoadEroNum");
        public final static Property Payment = new Property(14, int.class, "payment", false, "payment");
        public final static Property SaleWay = new Property(15, String.class, "SaleWay", false, "SaleWay");
        public final static Property SourceSheetNo = new Property(16, String.class, "SourceSheetNo", false, "SourceSheetNo");
        public final static Property CustId = new Property(17, String.class, "CustId", false, "CustId");
        public final static Property DeductJf = new Property(18, String.class, "DeductJf", false, "DeductJf");
        public final static Property Status = new Property(19, String.class, "status", false, "status");
        public final static Property VipBalcace = new Property(20, String.class, "vipBalcace", false, "vipBalcace");
        public final static Property UserId = new Property(21, String.class, "userId", false, "userId");
        public final static Property ZTPwd_D1S = new Property(22, String.class, "ZTPwd_D1S", false, "ZTPwd_D1S");
        public final static Property AppSheetNo = new Property(23, String.class, "AppSheetNo", false, "AppSheetNo");
        public final static Property Oper_num = new Property(24, String.class, "oper_num", false, "oper_num");
        public final static Property Item_sprice = new Property(25, String.class, "item_sprice", false, "item_sprice");
        public final static Property Create_time = new Property(26, String.class, "create_time", false, "create_time");
        public final static Property Open_id = new Property(27, String.class, "open_id", false, "open_id");
        public final static Property VipName = new Property(28, String.class, "vipName", false, "vipName");
        /**
         * Primitive long, so the column is INTEGER NOT NULL and the value is always bound, unlike
         * the nullable Long id.
         */
        public final static Property ShopCardId = new Property(29, long.class, "ShopCardId", false, "ShopCardId");
        /**
         * The last ordinal is 30, giving 31 columns in total. This is why bindValues uses
         * parameters 1 to 31 and readEntity reads offset + 0 through offset + 30.
         */
        public final static Property CounterNo = new Property(30, String.class, "CounterNo", false, "CounterNo");
    }


    /**
     * Passes null as the session to the base class, for use without a DaoSession.
     */
    public PosSalessMasterBeanDao(DaoConfig config) {
        super(config, null);
    }
    
    /**
     * Hands the session to AbstractDao unchanged.
     */
    public PosSalessMasterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists set to true, the statement reads CREATE TABLE IF NOT EXISTS
        // "PosSalessMasterBean" (...), which does nothing when the table already exists. With
        // false, creating an existing table makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are double-quoted so mixed-case names such as SheetNo stay exactly as
        // written. The id column uses AUTOINCREMENT, so SQLite never reuses an id after a delete.
        // Only the primitive-typed properties get NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PosSalessMasterBean\" (" +
            "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
            "\"SheetNo\" TEXT," + // 1: SheetNo
            "\"BranchNo\" TEXT," + // 2: BranchNo
            "\"VipNo\" TEXT," + // 3: VipNo
            "\"SaleAmt\" REAL NOT NULL ," + // 4: SaleAmt
            "\"CashierNo\" TEXT," + // 5: CashierNo
            "\"OperDate\" TEXT," + // 6: OperDate
            "\"CashNo\" TEXT," + // 7: CashNo
            "\"UpFlag\" TEXT," + // 8: UpFlag
            "\"Memo\" TEXT," + // 9: Memo
            "\"newJf\" REAL NOT NULL ," + // 10: newJf
            "\"totalJf\" REAL NOT NULL ," + // 11: totalJf
            "\"upEroMsg\" TEXT," + // 12: upLoadEroMsg
            "\"upLoadEroNum\" INTEGER NOT NULL ," + // 13: upLoadEroNum
            "\"payment\" INTEGER NOT NULL ," + // 14: payment
            "\"SaleWay\" TEXT," + // 15: SaleWay
            "\"SourceSheetNo\" TEXT," + // 16: SourceSheetNo
            "\"CustId\" TEXT," + // 17: CustId
            "\"DeductJf\" TEXT," + // 18: DeductJf
            "\"status\" TEXT," + // 19: status
            "\"vipBalcace\" TEXT," + // 20: vipBalcace
            "\"userId\" TEXT," + // 21: userId
            "\"ZTPwd_D1S\" TEXT," + // 22: ZTPwd_D1S
            "\"AppSheetNo\" TEXT," + // 23: AppSheetNo
            "\"oper_num\" TEXT," + // 24: oper_num
            "\"item_sprice\" TEXT," + // 25: item_sprice
            "\"create_time\" TEXT," + // 26: create_time
            "\"open_id\" TEXT," + // 27: open_id
            "\"vipName\" TEXT," + // 28: vipName
            "\"ShopCardId\" INTEGER NOT NULL ," + // 29: ShopCardId
            "\"CounterNo\" TEXT);"); // 30: CounterNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists set to true, this builds DROP TABLE IF EXISTS "PosSalessMasterBean", which
        // succeeds even when the table is missing. With false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PosSalessMasterBean\"";
        // Dropping the table removes every stored row along with it.
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction.
     */
    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, PosSalessMasterBean entity) {
        DatabaseStatement sqLiteStatement = stmt;
        // The statement is reused from one entity to the next, and null fields below are skipped
        // rather than bound. Clearing first makes each skipped parameter NULL instead of keeping
        // the previous entity's value at that index.
        sqLiteStatement.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // value. A set id targets that exact row.
        if (id != null) {
            sqLiteStatement.bindLong(1, id);
        }
 
        String SheetNo = entity.getSheetNo();
        if (SheetNo != null) {
            // SQL parameters start at 1, so the index is the Property ordinal plus one. For
            // example, SheetNo is ordinal 1 and binds at 2.
            sqLiteStatement.bindString(2, SheetNo);
        }
 
        String BranchNo = entity.getBranchNo();
        if (BranchNo != null) {
            sqLiteStatement.bindString(3, BranchNo);
        }
 
        String VipNo = entity.getVipNo();
        if (VipNo != null) {
            sqLiteStatement.bindString(4, VipNo);
        }
        // SaleAmt is a primitive double, so it is bound unconditionally. An entity that never set
        // it stores 0.0, never NULL.
        sqLiteStatement.bindDouble(5, entity.getSaleAmt());
 
        String CashierNo = entity.getCashierNo();
        if (CashierNo != null) {
            sqLiteStatement.bindString(6, CashierNo);
        }
 
        String OperDate = entity.getOperDate();
        if (OperDate != null) {
            sqLiteStatement.bindString(7, OperDate);
        }
 
        String CashNo = entity.getCashNo();
        if (CashNo != null) {
            sqLiteStatement.bindString(8, CashNo);
        }
 
        String UpFlag = entity.getUpFlag();
        if (UpFlag != null) {
            sqLiteStatement.bindString(9, UpFlag);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            sqLiteStatement.bindString(10, Memo);
        }
        // newJf and totalJf are ordinals 10 and 11 and bind at 11 and 12. Like SaleAmt, they are
        // always bound.
        sqLiteStatement.bindDouble(11, entity.getNewJf());
        sqLiteStatement.bindDouble(12, entity.getTotalJf());
 
        String upLoadEroMsg = entity.getUpLoadEroMsg();
        if (upLoadEroMsg != null) {
            // upLoadEroMsg goes into the upEroMsg column: ordinal 12, parameter 13.
            sqLiteStatement.bindString(13, upLoadEroMsg);
        }
        // Both int values are widened to long for bindLong. Their columns are NOT NULL and receive
        // 0 when unset.
        sqLiteStatement.bindLong(14, entity.getUpLoadEroNum());
        sqLiteStatement.bindLong(15, entity.getPayment());
 
        String SaleWay = entity.getSaleWay();
        if (SaleWay != null) {
            sqLiteStatement.bindString(16, SaleWay);
        }
 
        String SourceSheetNo = entity.getSourceSheetNo();
        if (SourceSheetNo != null) {
            sqLiteStatement.bindString(17, SourceSheetNo);
        }
 
        String CustId = entity.getCustId();
        if (CustId != null) {
            sqLiteStatement.bindString(18, CustId);
        }
 
        String DeductJf = entity.getDeductJf();
        if (DeductJf != null) {
            // DeductJf is held as a String even though the other Jf fields are doubles, so it is
            // stored as TEXT and only when it is non-null.
            sqLiteStatement.bindString(19, DeductJf);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            sqLiteStatement.bindString(20, status);
        }
 
        String vipBalcace = entity.getVipBalcace();
        if (vipBalcace != null) {
            sqLiteStatement.bindString(21, vipBalcace);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            sqLiteStatement.bindString(22, userId);
        }
 
        String ZTPwd_D1S = entity.getZTPwd_D1S();
        if (ZTPwd_D1S != null) {
            sqLiteStatement.bindString(23, ZTPwd_D1S);
        }
 
        String AppSheetNo = entity.getAppSheetNo();
        if (AppSheetNo != null) {
            sqLiteStatement.bindString(24, AppSheetNo);
        }
 
        String oper_num = entity.getOper_num();
        if (oper_num != null) {
            sqLiteStatement.bindString(25, oper_num);
        }
 
        String item_sprice = entity.getItem_sprice();
        if (item_sprice != null) {
            sqLiteStatement.bindString(26, item_sprice);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            sqLiteStatement.bindString(27, create_time);
        }
 
        String open_id = entity.getOpen_id();
        if (open_id != null) {
            sqLiteStatement.bindString(28, open_id);
        }
 
        String vipName = entity.getVipName();
        if (vipName != null) {
            sqLiteStatement.bindString(29, vipName);
        }
        // ShopCardId, ordinal 29, is a primitive long bound at 30 without a null check.
        sqLiteStatement.bindLong(30, entity.getShopCardId());
 
        String CounterNo = entity.getCounterNo();
        if (CounterNo != null) {
            // CounterNo is the last parameter, 31, which matches the 31st column in createTable.
            sqLiteStatement.bindString(31, CounterNo);
        }
    }

    /**
     * Performs the same binding on an Android SQLiteStatement directly. Its indices and null
     * handling must stay identical to the Database overload above, or rows written through one
     * path would read back differently.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PosSalessMasterBean entity) {
        // Clears earlier bindings for the same reason as the other overload: skipped null fields
        // must end up NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SheetNo = entity.getSheetNo();
        if (SheetNo != null) {
            stmt.bindString(2, SheetNo);
        }
 
        String BranchNo = entity.getBranchNo();
        if (BranchNo != null) {
            stmt.bindString(3, BranchNo);
        }
 
        String VipNo = entity.getVipNo();
        if (VipNo != null) {
            stmt.bindString(4, VipNo);
        }
        // Parameter 5 is SaleAmt, bound even when it is zero.
        stmt.bindDouble(5, entity.getSaleAmt());
 
        String CashierNo = entity.getCashierNo();
        if (CashierNo != null) {
            stmt.bindString(6, CashierNo);
        }
 
        String OperDate = entity.getOperDate();
        if (OperDate != null) {
            stmt.bindString(7, OperDate);
        }
 
        String CashNo = entity.getCashNo();
        if (CashNo != null) {
            stmt.bindString(8, CashNo);
        }
 
        String UpFlag = entity.getUpFlag();
        if (UpFlag != null) {
            stmt.bindString(9, UpFlag);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(10, Memo);
        }
        stmt.bindDouble(11, entity.getNewJf());
        stmt.bindDouble(12, entity.getTotalJf());
 
        String upLoadEroMsg = entity.getUpLoadEroMsg();
        if (upLoadEroMsg != null) {
            stmt.bindString(13, upLoadEroMsg);
        }
        stmt.bindLong(14, entity.getUpLoadEroNum());
        stmt.bindLong(15, entity.getPayment());
 
        String SaleWay = entity.getSaleWay();
        if (SaleWay != null) {
            stmt.bindString(16, SaleWay);
        }
 
        String SourceSheetNo = entity.getSourceSheetNo();
        if (SourceSheetNo != null) {
            stmt.bindString(17, SourceSheetNo);
        }
 
        String CustId = entity.getCustId();
        if (CustId != null) {
            stmt.bindString(18, CustId);
        }
 
        String DeductJf = entity.getDeductJf();
        if (DeductJf != null) {
            stmt.bindString(19, DeductJf);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(20, status);
        }
 
        String vipBalcace = entity.getVipBalcace();
        if (vipBalcace != null) {
            stmt.bindString(21, vipBalcace);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(22, userId);
        }
 
        String ZTPwd_D1S = entity.getZTPwd_D1S();
        if (ZTPwd_D1S != null) {
            stmt.bindString(23, ZTPwd_D1S);
        }
 
        String AppSheetNo = entity.getAppSheetNo();
        if (AppSheetNo != null) {
            stmt.bindString(24, AppSheetNo);
        }
 
        String oper_num = entity.getOper_num();
        if (oper_num != null) {
            stmt.bindString(25, oper_num);
        }
 
        String item_sprice = entity.getItem_sprice();
        if (item_sprice != null) {
            stmt.bindString(26, item_sprice);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(27, create_time);
        }
 
        String open_id = entity.getOpen_id();
        if (open_id != null) {
            stmt.bindString(28, open_id);
        }
 
        String vipName = entity.getVipName();
        if (vipName != null) {
            stmt.bindString(29, vipName);
        }
        // Parameter 30 is ShopCardId, bound unconditionally here too.
        stmt.bindLong(30, entity.getShopCardId());
 
        String CounterNo = entity.getCounterNo();
        if (CounterNo != null) {
            stmt.bindString(31, CounterNo);
        }
    }

    /**
     * offset is the cursor index of this entity's first column. It can be nonzero when the
     * entity's columns follow other columns in the same row. Column offset + 0 is id.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL id as null instead of the 0 that getLong would give, so
        // hasKey on the result reports no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity with the all-arguments constructor. Its parameter order must match
     * ordinals 0 to 30 exactly, because everything is passed by position.
     */
    @Override
    public PosSalessMasterBean readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns go through isNull so that NULL becomes null rather than a string.
        // The six primitive columns (SaleAmt, newJf, totalJf, upLoadEroNum, payment, ShopCardId)
        // are read directly and rely on their NOT NULL constraint.
        PosSalessMasterBean entity = new PosSalessMasterBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SheetNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BranchNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // VipNo
            cursor.getDouble(offset + 4), // SaleAmt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CashierNo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // OperDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CashNo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // UpFlag
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Memo
            cursor.getDouble(offset + 10), // newJf
            cursor.getDouble(offset + 11), // totalJf
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // upLoadEroMsg
            cursor.getInt(offset + 13), // upLoadEroNum
            cursor.getInt(offset + 14), // payment
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // SaleWay
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // SourceSheetNo
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CustId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // DeductJf
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // status
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // vipBalcace
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // userId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ZTPwd_D1S
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // AppSheetNo
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // oper_num
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // item_sprice
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // create_time
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // open_id
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // vipName
            cursor.getLong(offset + 29), // ShopCardId
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // CounterNo
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place from the current cursor row, overwriting every field
     * including the id. It reads the same offsets as the constructor-based overload.
     */
    @Override
    public void readEntity(Cursor cursor, PosSalessMasterBean entity, int offset) {
        // The id is overwritten too, so after this call the instance refers to whatever row the
        // cursor is positioned on.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSheetNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBranchNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVipNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Offset + 4 is SaleAmt, read straight into the primitive field.
        entity.setSaleAmt(cursor.getDouble(offset + 4));
        entity.setCashierNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOperDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCashNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpFlag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMemo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNewJf(cursor.getDouble(offset + 10));
        entity.setTotalJf(cursor.getDouble(offset + 11));
        // Offset + 12 is the upEroMsg column, written back into upLoadEroMsg.
        entity.setUpLoadEroMsg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpLoadEroNum(cursor.getInt(offset + 13));
        entity.setPayment(cursor.getInt(offset + 14));
        entity.setSaleWay(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSourceSheetNo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCustId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDeductJf(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStatus(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVipBalcace(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUserId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setZTPwd_D1S(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAppSheetNo(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setOper_num(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setItem_sprice(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCreate_time(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setOpen_id(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setVipName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // Offset + 29 is ShopCardId, read as a primitive long with no null check.
        entity.setShopCardId(cursor.getLong(offset + 29));
        // Offset + 30 is the final column, CounterNo. A query that selects fewer than 31 columns
        // after offset would fail here or earlier.
        entity.setCounterNo(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
     }
    
    /**
     * Runs after an insert with the row id that SQLite returned. Storing it in the entity lets
     * later updates and deletes find the row. For example, with AUTOINCREMENT and a highest id
     * ever used of 41, inserting an entity with a null id returns rowId 42.
     */
    @Override
    public final Long updateKeyAfterInsert(PosSalessMasterBean entity, long rowId) {
        // id is the INTEGER PRIMARY KEY, so it is the SQLite rowid itself and rowId can be copied
        // across without a lookup.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose id is unset, so a null result
     * does not tell these two cases apart.
     */
    @Override
    public Long getKey(PosSalessMasterBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true marks entities of this type as updatable for the base class.
        return true;
    }
    
    /**
     * Unlike getKey, this does not check for a null entity, so a null argument throws a
     * NullPointerException at getId. A false result means the entity has no id yet, typically
     * because it has not been inserted.
     */
    @Override
    public boolean hasKey(PosSalessMasterBean entity) {
        return entity.getId() != null;
    }
    
}
