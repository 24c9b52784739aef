/*
 * Maps PromoteMaster entities onto a SQLite table of 30 TEXT columns through greenDAO's
 * AbstractDao, keyed by the SheetNo string. Properties fixes each column's ordinal and name.
 * createTable and dropTable manage the schema. bindValues writes entity fields into a prepared
 * statement at parameter index ordinal + 1, and both readEntity methods read them back from a
 * cursor at offset + ordinal. The column order in Properties, the CREATE TABLE text, both
 * bindValues methods and both readEntity methods must stay aligned, or values land in the wrong
 * columns. Because the key is the stored SheetNo rather than the SQLite rowid, the insert and key
 * methods return SheetNo unchanged.
 */
package com.garsavel.merchantassistant.db.promotion;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "PromoteMaster".
 */
public class PromoteMasterDao extends AbstractDao<PromoteMaster, String> {

    /**
     * Same table name that createTable and dropTable quote by hand, so a rename has to change all
     * three places.
     */
    public static final String TABLENAME = "PromoteMaster";

    /**
     * Properties of entity PromoteMaster.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal used as the column position. SheetNo is
         * ordinal 0 and the only property whose primary-key flag is true; every other property
         * below passes false.
         */
        public final static Property SheetNo = new Property(0, String.class, "SheetNo", true, "SheetNo");
        /**
         * Every property below is typed String. Query conditions built from them therefore compare
         * text, not numbers.
         */
        public final static Property PromoteType = new Property(1, String.class, "PromoteType", false, "PromoteType");
        public final static Property ErpPromoteType = new Property(2, String.class, "ErpPromoteType", false, "ErpPromoteType");
        public final static Property ValidStatus = new Property(3, String.class, "ValidStatus", false, "ValidStatus");
        /**
         * Dates and times are stored as text, so ordering or range queries compare them character
         * by character. Such comparisons only give chronological order if the stored strings share
         * one fixed-width layout.
         */
        public final static Property OutBeginDate = new Property(4, String.class, "OutBeginDate", false, "OutBeginDate");
        public final static Property OutEndDate = new Property(5, String.class, "OutEndDate", false, "OutEndDate");
        public final static Property OutBeginTime = new Property(6, String.class, "OutBeginTime", false, "OutBeginTime");
        public final static Property OutEndTime = new Property(7, String.class, "OutEndTime", false, "OutEndTime");
        public final static Property ApproveTime = new Property(8, String.class, "ApproveTime", false, "ApproveTime");
        public final static Property DaysMode = new Property(9, String.class, "DaysMode", false, "DaysMode");
        public final static Property WeekType = new Property(10, String.class, "WeekType", false, "WeekType");
        public final static Property MonthType = new Property(11, String.class, "MonthType", false, "MonthType");
        public final static Property VipBirthdayFlag = new Property(12, String.class, "VipBirthdayFlag", false, "VipBirthdayFlag");
        /**
         * The range and flag columns from here on are plain nullable text. Nothing in this DAO
         * parses or checks their contents.
         */
        public final static Property RangeBranch = new Property(13, String.class, "RangeBranch", false, "RangeBranch");//参加店铺范围
        public final static Property RangeCust = new Property(14, String.class, "RangeCust", false, "RangeCust");//会员等级范围
        public final static Property RangeItemClsNo = new Property(15, String.class, "RangeItemClsNo", false, "RangeItemClsNo");//商品类别范围
        public final static Property RangeItemBrandNo = new Property(16, String.class, "RangeItemBrandNo", false, "RangeItemBrandNo");//商品品牌范围
        public final static Property RangeItemSupNo = new Property(17, String.class, "RangeItemSupNo", false, "RangeItemSupNo");//商品供应商范围
        public final static Property RangeItem = new Property(18, String.class, "RangeItem", false, "RangeItem");//参加商品
        public final static Property SpecItemFlag = new Property(19, String.class, "SpecItemFlag", false, "SpecItemFlag");//不参加商品
        public final static Property DiscountType = new Property(20, String.class, "DiscountType", false, "DiscountType");//类型
        public final static Property SaleFlag = new Property(21, String.class, "SaleFlag", false, "SaleFlag");//对应金额类型
        public final static Property JxMode = new Property(22, String.class, "JxMode", false, "JxMode");//换购方式
        /**
         * BuyAmount is text, so a query such as BuyAmount > "20" compares lexically: "100" counts
         * as less than "20" because '1' sorts before '2'. Numeric thresholds need converting after
         * reading.
         */
        public final static Property BuyAmount = new Property(23, String.class, "BuyAmount", false, "BuyAmount");//购物金额
        public final static Property PromotionDiff = new Property(24, String.class, "PromotionDiff", false, "PromotionDiff");//开启与退出差额
        public final static Property VipSpecItemFlag = new Property(25, String.class, "VipSpecItemFlag", false, "VipSpecItemFlag");//是否排除销售商品
        /**
         * Like BuyAmount, these visit counts are strings. Summing or comparing them as numbers
         * must happen after reading, not in a query on these properties.
         */
        public final static Property VipDayCount = new Property(26, String.class, "VipDayCount", false, "VipDayCount");// 每天到店次数
        public final static Property VipMonthCount = new Property(27, String.class, "VipMonthCount", false, "VipMonthCount");//每月到店次数
        public final static Property SpecItemCountFlag = new Property(28, String.class, "SpecItemCountFlag", false, "SpecItemCountFlag");//是否不验证商品
        /**
         * PromotionItemCount has ordinal 29, the last one. It binds at parameter 30 and is read at
         * offset + 29, so a new column would become ordinal 30 and need matching edits in every
         * method below.
         */
        public final static Property PromotionItemCount = new Property(29, String.class, "PromotionItemCount", false, "PromotionItemCount");//购物件数
    }


    /**
     * Hands a null session to AbstractDao, for use of this DAO without a DaoSession.
     */
    public PromoteMasterDao(DaoConfig config) {
        super(config, null);
    }

    /**
     * Session-aware constructor, passing the DaoSession through to AbstractDao.
     */
    public PromoteMasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " is required. With ifNotExists true the statement
        // begins CREATE TABLE IF NOT EXISTS "PromoteMaster" (; with false it begins CREATE TABLE
        // "PromoteMaster" (.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are declared in ordinal order 0 to 29. Only SheetNo is NOT NULL; all the others
        // accept NULL, which bindValues relies on when it skips null fields.
        String sql = "CREATE TABLE " + constraint + "\"PromoteMaster\" (" +
                "\"SheetNo\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: SheetNo
                "\"PromoteType\" TEXT," + // 1: PromoteType
                "\"ErpPromoteType\" TEXT," + // 2: ErpPromoteType
                "\"ValidStatus\" TEXT," + // 3: ValidStatus
                "\"OutBeginDate\" TEXT," + // 4: OutBeginDate
                "\"OutEndDate\" TEXT," + // 5: OutEndDate
                "\"OutBeginTime\" TEXT," + // 6: OutBeginTime
                "\"OutEndTime\" TEXT," + // 7: OutEndTime
                "\"ApproveTime\" TEXT," + // 8: ApproveTime
                "\"DaysMode\" TEXT," + // 9: DaysMode
                "\"WeekType\" TEXT," + // 10: WeekType
                "\"MonthType\" TEXT," + // 11: MonthType
                "\"VipBirthdayFlag\" TEXT," + // 12: VipBirthdayFlag
                "\"RangeBranch\" TEXT," + // 13: RangeBranch
                "\"RangeCust\" TEXT," + // 14: RangeCust
                "\"RangeItemClsNo\" TEXT," + // 15: RangeItemClsNo
                "\"RangeItemBrandNo\" TEXT," + // 16: RangeItemBrandNo
                "\"RangeItemSupNo\" TEXT," + // 17: RangeItemSupNo
                "\"RangeItem\" TEXT," + // 18: RangeItem
                "\"SpecItemFlag\" TEXT," + // 19: SpecItemFlag
                "\"DiscountType\" TEXT," + // 20: DiscountType
                "\"SaleFlag\" TEXT," + // 21: SaleFlag
                "\"JxMode\" TEXT," + // 22: JxMode
                "\"BuyAmount\" TEXT," + // 23: BuyAmount
                "\"PromotionDiff\" TEXT," + // 24: PromotionDiff
                "\"VipSpecItemFlag\" TEXT," + // 25: VipSpecItemFlag
                "\"VipDayCount\" TEXT," + // 26: VipDayCount
                "\"VipMonthCount\" TEXT," + // 27: VipMonthCount
                "\"SpecItemCountFlag\" TEXT," + // 28: SpecItemCountFlag
                "\"PromotionItemCount\" TEXT);"; // 29: PromotionItemCount
        // Runs the DDL directly. With ifNotExists false and the table already present, SQLite
        // reports an error instead of doing nothing.
        db.execSQL(sql);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "PromoteMaster"; with false,
        // dropping a missing table is an SQLite error. Existing rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PromoteMaster\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement whose 30 placeholders follow the column order of createTable; SQLite bind
     * indices start at 1, so index = ordinal + 1.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PromoteMaster entity) {
        // Clearing comes first because null fields below are skipped rather than bound. Without
        // it, a statement reused for another entity would keep that entity's earlier values in the
        // skipped slots instead of NULL.
        stmt.clearBindings();

        // The key is bound without a null check. SheetNo must be set before insert or update,
        // matching the NOT NULL primary key column.
        stmt.bindString(1, entity.getSheetNo());

        // Each nullable field is bound only when non-null. A skipped parameter stays unbound after
        // clearBindings, which SQLite stores as NULL.
        String PromoteType = entity.getPromoteType();
        if (PromoteType != null) {
            stmt.bindString(2, PromoteType);
        }

        // Index 3 here pairs with ordinal 2, and the same +1 shift holds for every field that
        // follows.
        String ErpPromoteType = entity.getErpPromoteType();
        if (ErpPromoteType != null) {
            stmt.bindString(3, ErpPromoteType);
        }

        String ValidStatus = entity.getValidStatus();
        if (ValidStatus != null) {
            stmt.bindString(4, ValidStatus);
        }

        String OutBeginDate = entity.getOutBeginDate();
        if (OutBeginDate != null) {
            stmt.bindString(5, OutBeginDate);
        }

        String OutEndDate = entity.getOutEndDate();
        if (OutEndDate != null) {
            stmt.bindString(6, OutEndDate);
        }

        String OutBeginTime = entity.getOutBeginTime();
        if (OutBeginTime != null) {
            stmt.bindString(7, OutBeginTime);
        }

        String OutEndTime = entity.getOutEndTime();
        if (OutEndTime != null) {
            stmt.bindString(8, OutEndTime);
        }

        String ApproveTime = entity.getApproveTime();
        if (ApproveTime != null) {
            stmt.bindString(9, ApproveTime);
        }

        String DaysMode = entity.getDaysMode();
        if (DaysMode != null) {
            stmt.bindString(10, DaysMode);
        }

        String WeekType = entity.getWeekType();
        if (WeekType != null) {
            stmt.bindString(11, WeekType);
        }

        String MonthType = entity.getMonthType();
        if (MonthType != null) {
            stmt.bindString(12, MonthType);
        }

        String VipBirthdayFlag = entity.getVipBirthdayFlag();
        if (VipBirthdayFlag != null) {
            stmt.bindString(13, VipBirthdayFlag);
        }

        String RangeBranch = entity.getRangeBranch();
        if (RangeBranch != null) {
            stmt.bindString(14, RangeBranch);
        }

        String RangeCust = entity.getRangeCust();
        if (RangeCust != null) {
            stmt.bindString(15, RangeCust);
        }

        String RangeItemClsNo = entity.getRangeItemClsNo();
        if (RangeItemClsNo != null) {
            stmt.bindString(16, RangeItemClsNo);
        }

        String RangeItemBrandNo = entity.getRangeItemBrandNo();
        if (RangeItemBrandNo != null) {
            stmt.bindString(17, RangeItemBrandNo);
        }

        String RangeItemSupNo = entity.getRangeItemSupNo();
        if (RangeItemSupNo != null) {
            stmt.bindString(18, RangeItemSupNo);
        }

        String RangeItem = entity.getRangeItem();
        if (RangeItem != null) {
            stmt.bindString(19, RangeItem);
        }

        String SpecItemFlag = entity.getSpecItemFlag();
        if (SpecItemFlag != null) {
            stmt.bindString(20, SpecItemFlag);
        }

        String DiscountType = entity.getDiscountType();
        if (DiscountType != null) {
            stmt.bindString(21, DiscountType);
        }

        String SaleFlag = entity.getSaleFlag();
        if (SaleFlag != null) {
            stmt.bindString(22, SaleFlag);
        }

        String JxMode = entity.getJxMode();
        if (JxMode != null) {
            stmt.bindString(23, JxMode);
        }

        String BuyAmount = entity.getBuyAmount();
        if (BuyAmount != null) {
            stmt.bindString(24, BuyAmount);
        }

        String PromotionDiff = entity.getPromotionDiff();
        if (PromotionDiff != null) {
            stmt.bindString(25, PromotionDiff);
        }

        String VipSpecItemFlag = entity.getVipSpecItemFlag();
        if (VipSpecItemFlag != null) {
            stmt.bindString(26, VipSpecItemFlag);
        }

        String VipDayCount = entity.getVipDayCount();
        if (VipDayCount != null) {
            stmt.bindString(27, VipDayCount);
        }

        String VipMonthCount = entity.getVipMonthCount();
        if (VipMonthCount != null) {
            stmt.bindString(28, VipMonthCount);
        }

        String SpecItemCountFlag = entity.getSpecItemCountFlag();
        if (SpecItemCountFlag != null) {
            stmt.bindString(29, SpecItemCountFlag);
        }

        String PromotionItemCount = entity.getPromotionItemCount();
        if (PromotionItemCount != null) {
            // The final index 30 is ordinal 29 + 1, so the statement must have exactly 30
            // parameters.
            stmt.bindString(30, PromotionItemCount);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement. Both copies
     * must change together, or one statement path writes different columns than the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PromoteMaster entity) {
        // As in the other overload, clearing keeps skipped null fields from inheriting values
        // bound for an earlier entity.
        stmt.clearBindings();

        // Android's SQLiteStatement.bindString rejects a null value, so a null SheetNo cannot be
        // bound through this path.
        stmt.bindString(1, entity.getSheetNo());

        // Null fields are skipped on the same rule as above. Unbound parameters end up as NULL in
        // the row.
        String PromoteType = entity.getPromoteType();
        if (PromoteType != null) {
            stmt.bindString(2, PromoteType);
        }

        String ErpPromoteType = entity.getErpPromoteType();
        if (ErpPromoteType != null) {
            stmt.bindString(3, ErpPromoteType);
        }

        String ValidStatus = entity.getValidStatus();
        if (ValidStatus != null) {
            stmt.bindString(4, ValidStatus);
        }

        String OutBeginDate = entity.getOutBeginDate();
        if (OutBeginDate != null) {
            stmt.bindString(5, OutBeginDate);
        }

        String OutEndDate = entity.getOutEndDate();
        if (OutEndDate != null) {
            stmt.bindString(6, OutEndDate);
        }

        String OutBeginTime = entity.getOutBeginTime();
        if (OutBeginTime != null) {
            stmt.bindString(7, OutBeginTime);
        }

        String OutEndTime = entity.getOutEndTime();
        if (OutEndTime != null) {
            stmt.bindString(8, OutEndTime);
        }

        String ApproveTime = entity.getApproveTime();
        if (ApproveTime != null) {
            stmt.bindString(9, ApproveTime);
        }

        String DaysMode = entity.getDaysMode();
        if (DaysMode != null) {
            stmt.bindString(10, DaysMode);
        }

        String WeekType = entity.getWeekType();
        if (WeekType != null) {
            stmt.bindString(11, WeekType);
        }

        String MonthType = entity.getMonthType();
        if (MonthType != null) {
            stmt.bindString(12, MonthType);
        }

        String VipBirthdayFlag = entity.getVipBirthdayFlag();
        if (VipBirthdayFlag != null) {
            stmt.bindString(13, VipBirthdayFlag);
        }

        String RangeBranch = entity.getRangeBranch();
        if (RangeBranch != null) {
            stmt.bindString(14, RangeBranch);
        }

        String RangeCust = entity.getRangeCust();
        if (RangeCust != null) {
            stmt.bindString(15, RangeCust);
        }

        String RangeItemClsNo = entity.getRangeItemClsNo();
        if (RangeItemClsNo != null) {
            stmt.bindString(16, RangeItemClsNo);
        }

        String RangeItemBrandNo = entity.getRangeItemBrandNo();
        if (RangeItemBrandNo != null) {
            stmt.bindString(17, RangeItemBrandNo);
        }

        String RangeItemSupNo = entity.getRangeItemSupNo();
        if (RangeItemSupNo != null) {
            stmt.bindString(18, RangeItemSupNo);
        }

        String RangeItem = entity.getRangeItem();
        if (RangeItem != null) {
            stmt.bindString(19, RangeItem);
        }

        String SpecItemFlag = entity.getSpecItemFlag();
        if (SpecItemFlag != null) {
            stmt.bindString(20, SpecItemFlag);
        }

        String DiscountType = entity.getDiscountType();
        if (DiscountType != null) {
            stmt.bindString(21, DiscountType);
        }

        String SaleFlag = entity.getSaleFlag();
        if (SaleFlag != null) {
            stmt.bindString(22, SaleFlag);
        }

        String JxMode = entity.getJxMode();
        if (JxMode != null) {
            stmt.bindString(23, JxMode);
        }

        String BuyAmount = entity.getBuyAmount();
        if (BuyAmount != null) {
            stmt.bindString(24, BuyAmount);
        }

        String PromotionDiff = entity.getPromotionDiff();
        if (PromotionDiff != null) {
            stmt.bindString(25, PromotionDiff);
        }

        String VipSpecItemFlag = entity.getVipSpecItemFlag();
        if (VipSpecItemFlag != null) {
            stmt.bindString(26, VipSpecItemFlag);
        }

        String VipDayCount = entity.getVipDayCount();
        if (VipDayCount != null) {
            stmt.bindString(27, VipDayCount);
        }

        String VipMonthCount = entity.getVipMonthCount();
        if (VipMonthCount != null) {
            stmt.bindString(28, VipMonthCount);
        }

        String SpecItemCountFlag = entity.getSpecItemCountFlag();
        if (SpecItemCountFlag != null) {
            stmt.bindString(29, SpecItemCountFlag);
        }

        // Last parameter, 30 again, keeping this overload's layout identical to the
        // DatabaseStatement one.
        String PromotionItemCount = entity.getPromotionItemCount();
        if (PromotionItemCount != null) {
            stmt.bindString(30, PromotionItemCount);
        }
    }

    /**
     * Throws on every call instead of answering. Key presence for this entity is read through
     * getKey, which returns SheetNo.
     */
    @Override
    public boolean hasKey(PromoteMaster entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true declares that existing instances may be refilled in place, which the
     * three-argument readEntity below supports.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from one cursor row, starting at column offset. The offset lets this
     * entity's columns follow other columns in the row; with offset 5, SheetNo comes from column 5
     * and PromotionItemCount from column 34. Constructor arguments must follow ordinal order.
     */
    @Override
    public PromoteMaster readEntity(Cursor cursor, int offset) {
        // SheetNo is read without an isNull check because its column is NOT NULL. Each other
        // column is checked with isNull first, so SQL NULL becomes Java null.
        PromoteMaster entity = new PromoteMaster( //
                cursor.getString(offset + 0), // SheetNo
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PromoteType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ErpPromoteType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ValidStatus
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // OutBeginDate
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // OutEndDate
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // OutBeginTime
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // OutEndTime
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ApproveTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // DaysMode
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // WeekType
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // MonthType
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // VipBirthdayFlag
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // RangeBranch
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // RangeCust
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // RangeItemClsNo
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RangeItemBrandNo
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // RangeItemSupNo
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // RangeItem
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // SpecItemFlag
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // DiscountType
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // SaleFlag
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // JxMode
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // BuyAmount
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // PromotionDiff
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), //  VipSpecItemFlag
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // VipDayCount
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // VipMonthCount
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // SpecItemCountFlag
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // PromotionItemCount
        );
        // The returned object is fresh; caching or attaching it to a session is left to the base
        // class.
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the row at the given offset, using the
     * same ordinal-to-column mapping as the constructor-based readEntity. Fields whose column is
     * NULL are set to null, not kept.
     */
    @Override
    public void readEntity(Cursor cursor, PromoteMaster entity, int offset) {
        // The key is overwritten too, so the instance takes on whatever SheetNo the row holds.
        entity.setSheetNo(cursor.getString(offset + 0));// SheetNo
        entity.setPromoteType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));// PromoteType
        entity.setErpPromoteType( cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));// ErpPromoteType
        entity.setValidStatus( cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));// ValidStatus
        entity.setOutBeginDate( cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));// OutBeginDate
        entity.setOutEndDate( cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));// OutEndDate
        entity.setOutBeginTime( cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));// OutBeginTime
        entity.setOutEndTime( cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));// OutEndTime
        entity.setApproveTime( cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));// ApproveTime
        entity.setDaysMode( cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));// DaysMode
        entity.setWeekType( cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));// WeekType
        entity.setMonthType( cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));// MonthType
        entity.setVipBirthdayFlag( cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));// VipBirthdayFlag
        entity.setRangeBranch( cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));// RangeBranch
        entity.setRangeCust( cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));// RangeCust
        entity.setRangeItemClsNo( cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));// RangeItemClsNo
        entity.setRangeItemBrandNo( cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));// RangeItemBrandNo
        entity.setRangeItemSupNo( cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));// RangeItemSupNo
        entity.setRangeItem( cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));// RangeItem
        entity.setSpecItemFlag( cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));// SpecItemFlag
        entity.setDiscountType( cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));// DiscountType
        entity.setSaleFlag( cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));// SaleFlag
        entity.setJxMode( cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));// JxMode
        entity.setBuyAmount( cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));// BuyAmount
        entity.setPromotionDiff( cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));// PromotionDiff
        entity.setVipSpecItemFlag( cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));// VipSpecItemFlag
        entity.setVipDayCount( cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));// VipDayCount
        entity.setVipMonthCount( cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));// VipMonthCount
        entity.setSpecItemCountFlag( cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));// SpecItemCountFlag
        // Ordinal 29 is the last column read, matching createTable's final column.
        entity.setPromotionItemCount( cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));// PromotionItemCount
    }

    /**
     * rowId is ignored because the key is the SheetNo string, not the SQLite row id. The entity's
     * existing SheetNo is returned as its key after insert.
     */
    @Override
    public final String updateKeyAfterInsert(PromoteMaster entity, long rowId) {
        return entity.getSheetNo();
    }

    /**
     * Returns null for a null entity instead of throwing. Otherwise the key is SheetNo, the same
     * value bound at parameter 1.
     */
    @Override
    public String getKey(PromoteMaster entity) {
        if (entity != null) {
            return entity.getSheetNo();
        } else {
            return null;
        }
    }

    /**
     * SheetNo is ordinal 0, so the key sits at offset + 0 and is read as a string from that
     * column.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }
}
