/*
 * Maps SaleUploadData entities to and from the SQLite table of the same name through greenDAO's
 * AbstractDao, which calls the overrides here whenever it writes or reads rows. Each of the 42
 * columns has one fixed position, and that position appears in five places: its Properties
 * ordinal, its place in the CREATE TABLE text, its bind index (ordinal plus one) in both
 * bindValues overloads, and its cursor column (offset plus ordinal) in both readEntity methods.
 * These lists share no code, so adding, removing or reordering a column means editing all of them
 * together. The key is an auto-incremented id that is written back into the entity after an
 * insert.
 */
package com.garsavel.merchantassistant.db.bean.kpos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * GreenDao数据库管理类
 */
public class SaleUploadDataDao extends AbstractDao<SaleUploadData, Long> {

    /**
     * Table name exposed to callers; createTable and dropTable repeat the same name as a quoted
     * literal, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "SaleUploadData";

    /**
     * 基础属性
     */
    public static class Properties {
        /**
         * Each Property takes (ordinal, Java type, property name, isPrimaryKey, column name). The
         * ordinal must equal the column's position in the CREATE TABLE statement and in
         * readEntity. Id is the only property flagged as primary key, which matches the INTEGER
         * PRIMARY KEY column "id".
         */
        public final static org.greenrobot.greendao.Property
                Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "id");
        /**
         * Upload bookkeeping columns (flag, error message, error count) sit at ordinals 1 to 3,
         * ahead of the sale data that begins at ordinal 4.
         */
        public final static org.greenrobot.greendao.Property UploadFlag = new org.greenrobot.greendao.Property(1, String.class, "uploadFlag", false, "UploadFlag");
        public final static org.greenrobot.greendao.Property UploadErrMsg = new org.greenrobot.greendao.Property(2, String.class, "uploadErrMsg", false, "UploadErrMsg");
        /**
         * The property name here is "UploadErrNum" with a capital U, unlike its neighbours. Query
         * code that refers to it by name must use that exact spelling. Its type is primitive int,
         * so it can never be null.
         */
        public final static org.greenrobot.greendao.Property UploadErrNum = new org.greenrobot.greendao.Property(3, int.class, "UploadErrNum", false, "UploadErrNum");
        public final static org.greenrobot.greendao.Property ShopAdminId = new org.greenrobot.greendao.Property(4, String.class, "shopAdminId", false, "ShopAdminId");
        /**
         * The property name and the column name differ here. The Java side uses brh_no, but the
         * SQL column is brhNo, so hand-written SQL must use brhNo.
         */
        public final static org.greenrobot.greendao.Property Brh_no = new org.greenrobot.greendao.Property(5, String.class, "brh_no", false, "brhNo");
        public final static org.greenrobot.greendao.Property Mac_no = new org.greenrobot.greendao.Property(6, String.class, "mac_no", false, "MacNo");
        public final static org.greenrobot.greendao.Property Sync_id = new org.greenrobot.greendao.Property(7, String.class, "sync_id", false, "SyncId");
        public final static org.greenrobot.greendao.Property Order_id = new org.greenrobot.greendao.Property(8, String.class, "order_id", false, "OrderId");
        public final static org.greenrobot.greendao.Property Erp_order_id = new org.greenrobot.greendao.Property(9, String.class, "erp_order_id", false, "ErpOrderId");
        public final static org.greenrobot.greendao.Property Flow_id = new org.greenrobot.greendao.Property(10, String.class, "flow_id", false, "FlowId");
        public final static org.greenrobot.greendao.Property Create_time = new org.greenrobot.greendao.Property(11, String.class, "create_time", false, "CreateTime");
        public final static org.greenrobot.greendao.Property Sale_time = new org.greenrobot.greendao.Property(12, String.class, "sale_time", false, "SaleTime");
        public final static org.greenrobot.greendao.Property Trade_date = new org.greenrobot.greendao.Property(13, String.class, "trade_date", false, "TradeDate");
        public final static org.greenrobot.greendao.Property Sale_way = new org.greenrobot.greendao.Property(14, String.class, "sale_way", false, "SaleWay");
        public final static org.greenrobot.greendao.Property Sale_type = new org.greenrobot.greendao.Property(15, String.class, "sale_type", false, "SaleType");
        public final static org.greenrobot.greendao.Property Sale_src = new org.greenrobot.greendao.Property(16, String.class, "sale_src", false, "SaleSrc");
        public final static org.greenrobot.greendao.Property Link_no = new org.greenrobot.greendao.Property(17, String.class, "link_no", false, "LinkNo");
        public final static org.greenrobot.greendao.Property Oper_no = new org.greenrobot.greendao.Property(18, String.class, "oper_no", false, "OperNo");
        public final static org.greenrobot.greendao.Property Store_house_no = new org.greenrobot.greendao.Property(19, String.class, "store_house_no", false, "StoreHouseNo");
        /**
         * Unlike most properties, the column name keeps its underscore (Vip_no) instead of
         * becoming camel case, so raw SQL must use that spelling.
         */
        public final static org.greenrobot.greendao.Property Vip_no = new org.greenrobot.greendao.Property(20, String.class, "vip_no", false, "Vip_no");
        public final static org.greenrobot.greendao.Property Vip_card_number = new org.greenrobot.greendao.Property(21, String.class, "vip_card_number", false, "VipCardNumber");
        public final static org.greenrobot.greendao.Property Sum_point = new org.greenrobot.greendao.Property(22, String.class, "sum_point", false, "SumPoint");
        public final static org.greenrobot.greendao.Property Current_integral = new org.greenrobot.greendao.Property(23, String.class, "current_integral", false, "CurrentIntegral");
        public final static org.greenrobot.greendao.Property Is_integral_abnormal = new org.greenrobot.greendao.Property(24, String.class, "is_integral_abnormal", false, "IsIntegralAbnormal");
        public final static org.greenrobot.greendao.Property Is_promote_coupon_abnormal = new org.greenrobot.greendao.Property(25, String.class, "is_promote_coupon_abnormal", false, "IsPromoteCouponAbnormal");
        public final static org.greenrobot.greendao.Property Is_market_coupon_abnormal = new org.greenrobot.greendao.Property(26, String.class, "is_market_coupon_abnormal", false, "IsMarketCouponAbnormal");
        /**
         * Amounts, points and quantities from here on are stored as String and TEXT. SQL
         * comparisons or ORDER BY on them are therefore textual: "10" sorts before "9".
         */
        public final static org.greenrobot.greendao.Property Sum_org_amt = new org.greenrobot.greendao.Property(27, String.class, "sum_org_amt", false, "SumOrgAmt");
        public final static org.greenrobot.greendao.Property Sum_promote_amt = new org.greenrobot.greendao.Property(28, String.class, "sum_promote_amt", false, "SumPromoteAmt");
        public final static org.greenrobot.greendao.Property Sum_allowance_amt = new org.greenrobot.greendao.Property(29, String.class, "sum_allowance_amt", false, "SumAllowanceAmt");
        public final static org.greenrobot.greendao.Property Sum_reduce_cash_amt = new org.greenrobot.greendao.Property(30, String.class, "sum_reduce_cash_amt", false, "SumReduceCashAmt");
        public final static org.greenrobot.greendao.Property Sum_amt = new org.greenrobot.greendao.Property(31, String.class, "sum_amt", false, "SumAmt");
        public final static org.greenrobot.greendao.Property Shifts = new org.greenrobot.greendao.Property(32, String.class, "shifts", false, "Shifts");
        public final static org.greenrobot.greendao.Property Shift_id = new org.greenrobot.greendao.Property(33, String.class, "shift_id", false, "ShiftId");
        public final static org.greenrobot.greendao.Property Total_qty = new org.greenrobot.greendao.Property(34, String.class, "total_qty", false, "TotalQty");
        public final static org.greenrobot.greendao.Property Third_order_id = new org.greenrobot.greendao.Property(35, String.class, "third_order_id", false, "ThirdOrderId");
        public final static org.greenrobot.greendao.Property Vip_show_info = new org.greenrobot.greendao.Property(36, String.class, "vip_show_info", false, "VipShowInfo");
        public final static org.greenrobot.greendao.Property Integral_exchange_flag = new org.greenrobot.greendao.Property(37, String.class, "integral_exchange_flag", false, "IntegralExchangeFlag");
        public final static org.greenrobot.greendao.Property Terminal_type = new org.greenrobot.greendao.Property(38, String.class, "terminal_type", false, "TerminalType");
        public final static org.greenrobot.greendao.Property Vip_rebate_amt = new org.greenrobot.greendao.Property(39, String.class, "vip_rebate_amt", false, "VipRebateAmt");
        public final static org.greenrobot.greendao.Property Vip_rebate_gift_balance = new org.greenrobot.greendao.Property(40, String.class, "vip_rebate_gift_balance", false, "VipRebateGiftBalance");
        /**
         * Memo is the last ordinal, 41, which gives 42 columns in all. The highest bind index is
         * 42 and the highest cursor column is offset + 41.
         */
        public final static org.greenrobot.greendao.Property Memo = new org.greenrobot.greendao.Property(41, String.class, "memo", false, "Memo");
    }

    /**
     * Used when the DAO belongs to a DaoSession; the session is passed to AbstractDao together
     * with the table configuration.
     */
    public SaleUploadDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Builds the DAO with no session; whatever AbstractDao does with a session is unavailable in
     * this case.
     */
    public SaleUploadDataDao(DaoConfig config) {
        super(config, null);
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts "CREATE TABLE IF NOT EXISTS", so calling it
        // on an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here defines the positions that bindValues and readEntity rely on. Only id
        // (auto-incremented key) and UploadErrNum (NOT NULL) carry constraints. Every other column
        // is nullable TEXT, matching the null checks in bindValues.
        String sql = "CREATE TABLE " + constraint + "\"SaleUploadData\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UploadFlag\" TEXT," + // 1: uploadFlag
                "\"UploadErrMsg\" TEXT," + // 2: uploadErrMsg
                "\"UploadErrNum\" INTEGER NOT NULL ," + // 3: UploadErrNum
                "\"ShopAdminId\" TEXT," + // 4: shopAdminId
                "\"brhNo\" TEXT," + // 5: brh_no
                "\"MacNo\" TEXT," + // 6: mac_no
                "\"SyncId\" TEXT," + // 7: sync_id
                "\"OrderId\" TEXT," + // 8: order_id
                "\"ErpOrderId\" TEXT," + // 9: erp_order_id
                "\"FlowId\" TEXT," + // 10: flow_id
                "\"CreateTime\" TEXT," + // 11: create_time
                "\"SaleTime\" TEXT," + // 12: sale_time
                "\"TradeDate\" TEXT," + // 13: trade_date
                "\"SaleWay\" TEXT," + // 14: sale_way
                "\"SaleType\" TEXT," + // 15: sale_type
                "\"SaleSrc\" TEXT," + // 16: sale_src
                "\"LinkNo\" TEXT," + // 17: link_no
                "\"OperNo\" TEXT," + // 18: oper_no
                "\"StoreHouseNo\" TEXT," + // 19: store_house_no
                "\"Vip_no\" TEXT," + // 20: vip_no
                "\"VipCardNumber\" TEXT," + // 21: vip_card_number
                "\"SumPoint\" TEXT," + // 22: sum_point
                "\"CurrentIntegral\" TEXT," + // 23: current_integral
                "\"IsIntegralAbnormal\" TEXT," + // 24: is_integral_abnormal
                "\"IsPromoteCouponAbnormal\" TEXT," + // 25: is_promote_coupon_abnormal
                "\"IsMarketCouponAbnormal\" TEXT," + // 26: is_market_coupon_abnormal
                "\"SumOrgAmt\" TEXT," + // 27: sum_org_amt
                "\"SumPromoteAmt\" TEXT," + // 28: sum_promote_amt
                "\"SumAllowanceAmt\" TEXT," + // 29: sum_allowance_amt
                "\"SumReduceCashAmt\" TEXT," + // 30: sum_reduce_cash_amt
                "\"SumAmt\" TEXT," + // 31: sum_amt
                "\"Shifts\" TEXT," + // 32: shifts
                "\"ShiftId\" TEXT," + // 33: shift_id
                "\"TotalQty\" TEXT," + // 34: total_qty
                "\"ThirdOrderId\" TEXT," + // 35: third_order_id
                "\"VipShowInfo\" TEXT," + // 36: vip_show_info
                "\"IntegralExchangeFlag\" TEXT," + // 37: integral_exchange_flag
                "\"TerminalType\" TEXT," + // 38: terminal_type
                "\"VipRebateAmt\" TEXT," + // 39: vip_rebate_amt
                "\"VipRebateGiftBalance\" TEXT," + // 40: vip_rebate_gift_balance
                "\"Memo\" TEXT);"; // 41: memo
        // Runs the DDL directly; any SQL error from the database is thrown to the caller, not
        // caught here.
        db.execSQL(sql);
    }

    /**
     * 实体是否可更新
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO to rewrite existing rows by key.
        return true;
    }

    /**
     * 插入后保存主键
     */
    @Override
    public final Long updateKeyAfterInsert(SaleUploadData entity, long rowId) {
        // Called after an insert with the rowid that SQLite assigned. For example, inserting into
        // an empty table with id null yields rowId 1, so the entity's id becomes 1 and later
        // updates or deletes of that same object target row 1.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * 获取自增长的主键
     */
    @Override
    public Long getKey(SaleUploadData entity) {
        // A null entity yields a null key. A new entity that has not been inserted also yields
        // null, because its id is still unset.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * 实体是否已有主键
     */
    @Override
    public boolean hasKey(SaleUploadData entity) {
        // Unlike getKey, this method dereferences the entity directly, so the entity must not be
        // null. A null id means the row has not been inserted, or was built without a key.
        return entity.getId() != null;
    }

    /**
     * 读取主键
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor, so offset + 0. A NULL
        // column gives a null Long instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * 绑定实体的值到语句
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SaleUploadData entity) {
        // Statements are reused between entities, so earlier values are cleared first. Any column
        // skipped below because its value is null is then bound as SQL NULL, not left with a value
        // from the previous entity.
        stmt.clearBindings();

        // Bind indexes are one-based, so each column binds at its ordinal plus one. When id is
        // null nothing is bound, the key column receives NULL, and SQLite assigns the next
        // AUTOINCREMENT value, which updateKeyAfterInsert then stores.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uploadFlag = entity.getUploadFlag();
        if (uploadFlag != null) {
            stmt.bindString(2, uploadFlag);
        }

        String uploadErrMsg = entity.getUploadErrMsg();
        if (uploadErrMsg != null) {
            stmt.bindString(3, uploadErrMsg);
        }
        // This is the only non-key value bound without a null check. Because getUploadErrNum
        // returns an int, the NOT NULL column always receives a number, defaulting to whatever the
        // entity holds, such as 0.
        stmt.bindLong(4, entity.getUploadErrNum());

        String shopAdminId = entity.getShopAdminId();
        if (shopAdminId != null) {
            stmt.bindString(5, shopAdminId);
        }

        // The value comes from getBrh_no but is written to column index 6, which is the SQL column
        // brhNo (ordinal 5).
        String brh_no = entity.getBrh_no();
        if (brh_no != null) {
            stmt.bindString(6, brh_no);
        }

        String mac_no = entity.getMac_no();
        if (mac_no != null) {
            stmt.bindString(7, mac_no);
        }

        String sync_id = entity.getSync_id();
        if (sync_id != null) {
            stmt.bindString(8, sync_id);
        }

        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(9, order_id);
        }

        String erp_order_id = entity.getErp_order_id();
        if (erp_order_id != null) {
            stmt.bindString(10, erp_order_id);
        }

        String flow_id = entity.getFlow_id();
        if (flow_id != null) {
            stmt.bindString(11, flow_id);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(12, create_time);
        }

        String sale_time = entity.getSale_time();
        if (sale_time != null) {
            stmt.bindString(13, sale_time);
        }

        String trade_date = entity.getTrade_date();
        if (trade_date != null) {
            stmt.bindString(14, trade_date);
        }

        String sale_way = entity.getSale_way();
        if (sale_way != null) {
            stmt.bindString(15, sale_way);
        }

        String sale_type = entity.getSale_type();
        if (sale_type != null) {
            stmt.bindString(16, sale_type);
        }

        String sale_src = entity.getSale_src();
        if (sale_src != null) {
            stmt.bindString(17, sale_src);
        }

        String link_no = entity.getLink_no();
        if (link_no != null) {
            stmt.bindString(18, link_no);
        }

        String oper_no = entity.getOper_no();
        if (oper_no != null) {
            stmt.bindString(19, oper_no);
        }

        String store_house_no = entity.getStore_house_no();
        if (store_house_no != null) {
            stmt.bindString(20, store_house_no);
        }

        // Binds at index 21, which is ordinal 20 and the column spelled Vip_no in the table.
        String vip_no = entity.getVip_no();
        if (vip_no != null) {
            stmt.bindString(21, vip_no);
        }

        String vip_card_number = entity.getVip_card_number();
        if (vip_card_number != null) {
            stmt.bindString(22, vip_card_number);
        }

        String sum_point = entity.getSum_point();
        if (sum_point != null) {
            stmt.bindString(23, sum_point);
        }

        String current_integral = entity.getCurrent_integral();
        if (current_integral != null) {
            stmt.bindString(24, current_integral);
        }

        String is_integral_abnormal = entity.getIs_integral_abnormal();
        if (is_integral_abnormal != null) {
            stmt.bindString(25, is_integral_abnormal);
        }

        String is_promote_coupon_abnormal = entity.getIs_promote_coupon_abnormal();
        if (is_promote_coupon_abnormal != null) {
            stmt.bindString(26, is_promote_coupon_abnormal);
        }

        String is_market_coupon_abnormal = entity.getIs_market_coupon_abnormal();
        if (is_market_coupon_abnormal != null) {
            stmt.bindString(27, is_market_coupon_abnormal);
        }

        String sum_org_amt = entity.getSum_org_amt();
        if (sum_org_amt != null) {
            stmt.bindString(28, sum_org_amt);
        }

        String sum_promote_amt = entity.getSum_promote_amt();
        if (sum_promote_amt != null) {
            stmt.bindString(29, sum_promote_amt);
        }

        String sum_allowance_amt = entity.getSum_allowance_amt();
        if (sum_allowance_amt != null) {
            stmt.bindString(30, sum_allowance_amt);
        }

        String sum_reduce_cash_amt = entity.getSum_reduce_cash_amt();
        if (sum_reduce_cash_amt != null) {
            stmt.bindString(31, sum_reduce_cash_amt);
        }

        // Amounts are bound as strings exactly as the entity holds them; no numeric parsing or
        // formatting happens here.
        String sum_amt = entity.getSum_amt();
        if (sum_amt != null) {
            stmt.bindString(32, sum_amt);
        }

        String shifts = entity.getShifts();
        if (shifts != null) {
            stmt.bindString(33, shifts);
        }

        String shift_id = entity.getShift_id();
        if (shift_id != null) {
            stmt.bindString(34, shift_id);
        }

        String total_qty = entity.getTotal_qty();
        if (total_qty != null) {
            stmt.bindString(35, total_qty);
        }

        String third_order_id = entity.getThird_order_id();
        if (third_order_id != null) {
            stmt.bindString(36, third_order_id);
        }

        String vip_show_info = entity.getVip_show_info();
        if (vip_show_info != null) {
            stmt.bindString(37, vip_show_info);
        }

        // Ordinals 37 to 41 follow the same pattern: each value is bound at its ordinal plus one,
        // and only when it is non-null.
        String integral_exchange_flag = entity.getIntegral_exchange_flag();
        if (integral_exchange_flag != null) {
            stmt.bindString(38, integral_exchange_flag);
        }

        String terminal_type = entity.getTerminal_type();
        if (terminal_type != null) {
            stmt.bindString(39, terminal_type);
        }

        String vip_rebate_amt = entity.getVip_rebate_amt();
        if (vip_rebate_amt != null) {
            stmt.bindString(40, vip_rebate_amt);
        }

        String vip_rebate_gift_balance = entity.getVip_rebate_gift_balance();
        if (vip_rebate_gift_balance != null) {
            stmt.bindString(41, vip_rebate_gift_balance);
        }

        // Memo is the last column, so its bind index is 42, the highest index the INSERT or UPDATE
        // statement accepts for this table.
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(42, memo);
        }
    }

    /**
     * 绑定实体的值到SQLite语句
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SaleUploadData entity) {
        // The same binding as the DatabaseStatement overload, but written against Android's
        // SQLiteStatement. The two bodies must stay identical, or rows would differ depending on
        // which statement type the caller passes.
        stmt.clearBindings();

        // Same rule as the other overload: a null id leaves the key unbound so that SQLite
        // generates it.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uploadFlag = entity.getUploadFlag();
        if (uploadFlag != null) {
            stmt.bindString(2, uploadFlag);
        }

        String uploadErrMsg = entity.getUploadErrMsg();
        if (uploadErrMsg != null) {
            stmt.bindString(3, uploadErrMsg);
        }
        // Always bound because the value is a primitive int, which satisfies the column's NOT NULL
        // constraint.
        stmt.bindLong(4, entity.getUploadErrNum());

        String shopAdminId = entity.getShopAdminId();
        if (shopAdminId != null) {
            stmt.bindString(5, shopAdminId);
        }

        String brh_no = entity.getBrh_no();
        if (brh_no != null) {
            stmt.bindString(6, brh_no);
        }

        String mac_no = entity.getMac_no();
        if (mac_no != null) {
            stmt.bindString(7, mac_no);
        }

        String sync_id = entity.getSync_id();
        if (sync_id != null) {
            stmt.bindString(8, sync_id);
        }

        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(9, order_id);
        }

        String erp_order_id = entity.getErp_order_id();
        if (erp_order_id != null) {
            stmt.bindString(10, erp_order_id);
        }

        String flow_id = entity.getFlow_id();
        if (flow_id != null) {
            stmt.bindString(11, flow_id);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(12, create_time);
        }

        String sale_time = entity.getSale_time();
        if (sale_time != null) {
            stmt.bindString(13, sale_time);
        }

        String trade_date = entity.getTrade_date();
        if (trade_date != null) {
            stmt.bindString(14, trade_date);
        }

        String sale_way = entity.getSale_way();
        if (sale_way != null) {
            stmt.bindString(15, sale_way);
        }

        String sale_type = entity.getSale_type();
        if (sale_type != null) {
            stmt.bindString(16, sale_type);
        }

        String sale_src = entity.getSale_src();
        if (sale_src != null) {
            stmt.bindString(17, sale_src);
        }

        String link_no = entity.getLink_no();
        if (link_no != null) {
            stmt.bindString(18, link_no);
        }

        String oper_no = entity.getOper_no();
        if (oper_no != null) {
            stmt.bindString(19, oper_no);
        }

        String store_house_no = entity.getStore_house_no();
        if (store_house_no != null) {
            stmt.bindString(20, store_house_no);
        }

        // Index 21, same as the DatabaseStatement overload; both overloads must use the same index
        // for each column.
        String vip_no = entity.getVip_no();
        if (vip_no != null) {
            stmt.bindString(21, vip_no);
        }

        String vip_card_number = entity.getVip_card_number();
        if (vip_card_number != null) {
            stmt.bindString(22, vip_card_number);
        }

        String sum_point = entity.getSum_point();
        if (sum_point != null) {
            stmt.bindString(23, sum_point);
        }

        String current_integral = entity.getCurrent_integral();
        if (current_integral != null) {
            stmt.bindString(24, current_integral);
        }

        String is_integral_abnormal = entity.getIs_integral_abnormal();
        if (is_integral_abnormal != null) {
            stmt.bindString(25, is_integral_abnormal);
        }

        String is_promote_coupon_abnormal = entity.getIs_promote_coupon_abnormal();
        if (is_promote_coupon_abnormal != null) {
            stmt.bindString(26, is_promote_coupon_abnormal);
        }

        String is_market_coupon_abnormal = entity.getIs_market_coupon_abnormal();
        if (is_market_coupon_abnormal != null) {
            stmt.bindString(27, is_market_coupon_abnormal);
        }

        String sum_org_amt = entity.getSum_org_amt();
        if (sum_org_amt != null) {
            stmt.bindString(28, sum_org_amt);
        }

        String sum_promote_amt = entity.getSum_promote_amt();
        if (sum_promote_amt != null) {
            stmt.bindString(29, sum_promote_amt);
        }

        String sum_allowance_amt = entity.getSum_allowance_amt();
        if (sum_allowance_amt != null) {
            stmt.bindString(30, sum_allowance_amt);
        }

        String sum_reduce_cash_amt = entity.getSum_reduce_cash_amt();
        if (sum_reduce_cash_amt != null) {
            stmt.bindString(31, sum_reduce_cash_amt);
        }

        String sum_amt = entity.getSum_amt();
        if (sum_amt != null) {
            stmt.bindString(32, sum_amt);
        }

        String shifts = entity.getShifts();
        if (shifts != null) {
            stmt.bindString(33, shifts);
        }

        String shift_id = entity.getShift_id();
        if (shift_id != null) {
            stmt.bindString(34, shift_id);
        }

        String total_qty = entity.getTotal_qty();
        if (total_qty != null) {
            stmt.bindString(35, total_qty);
        }

        String third_order_id = entity.getThird_order_id();
        if (third_order_id != null) {
            stmt.bindString(36, third_order_id);
        }

        String vip_show_info = entity.getVip_show_info();
        if (vip_show_info != null) {
            stmt.bindString(37, vip_show_info);
        }

        String integral_exchange_flag = entity.getIntegral_exchange_flag();
        if (integral_exchange_flag != null) {
            stmt.bindString(38, integral_exchange_flag);
        }

        String terminal_type = entity.getTerminal_type();
        if (terminal_type != null) {
            stmt.bindString(39, terminal_type);
        }

        String vip_rebate_amt = entity.getVip_rebate_amt();
        if (vip_rebate_amt != null) {
            stmt.bindString(40, vip_rebate_amt);
        }

        String vip_rebate_gift_balance = entity.getVip_rebate_gift_balance();
        if (vip_rebate_gift_balance != null) {
            stmt.bindString(41, vip_rebate_gift_balance);
        }

        // Last binding; index 42 again corresponds to Memo, ordinal 41.
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(42, memo);
        }
    }

    /**
     * Builds a new entity from the cursor's current row. The offset is where this entity's columns
     * start; with offset 0 memo is read from column 41, and with offset 10 it is read from column
     * 51. The constructor's argument order must match the ordinals exactly.
     */
    @Override
    public SaleUploadData readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so SQL NULL becomes a Java null
        // instead of 0 or an empty string. UploadErrNum (offset + 3) is read with getInt and no
        // check, since it is a primitive int and the column is NOT NULL.
        SaleUploadData entity = new SaleUploadData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uploadFlag
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uploadErrMsg
                cursor.getInt(offset + 3), // UploadErrNum
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shopAdminId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // brh_no
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mac_no
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sync_id
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // order_id
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // erp_order_id
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // flow_id
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // create_time
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sale_time
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // trade_date
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sale_way
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sale_type
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sale_src
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // link_no
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // oper_no
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // store_house_no
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // vip_no
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // vip_card_number
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // sum_point
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // current_integral
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // is_integral_abnormal
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // is_promote_coupon_abnormal
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // is_market_coupon_abnormal
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // sum_org_amt
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // sum_promote_amt
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // sum_allowance_amt
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // sum_reduce_cash_amt
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // sum_amt
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // shifts
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // shift_id
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // total_qty
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // third_order_id
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // vip_show_info
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // integral_exchange_flag
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // terminal_type
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // vip_rebate_amt
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // vip_rebate_gift_balance
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // memo
        );
        // The new entity holds the id read from the row, so the caller can later update or delete
        // it by key.
        return entity;
    }

    /**
     * Refreshes an existing entity in place from the current row instead of allocating a new one.
     * It uses the same offset-plus-ordinal column positions as the constructor-based overload.
     */
    @Override
    public void readEntity(Cursor cursor, SaleUploadData entity, int offset) {
        // The id is overwritten too, so reading a different row into the same object rebinds that
        // object to the other row's key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUploadFlag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUploadErrMsg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Read without a null check, matching the NOT NULL column and the int setter.
        entity.setUploadErrNum(cursor.getInt(offset + 3));
        entity.setShopAdminId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBrh_no(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMac_no(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSync_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrder_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setErp_order_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFlow_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreate_time(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSale_time(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTrade_date(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSale_way(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSale_type(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSale_src(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLink_no(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOper_no(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStore_house_no(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Column offset + 20 is the Vip_no column; a changed ordinal must be matched here and in
        // the constructor-based overload.
        entity.setVip_no(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVip_card_number(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSum_point(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCurrent_integral(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIs_integral_abnormal(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIs_promote_coupon_abnormal(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIs_market_coupon_abnormal(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSum_org_amt(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSum_promote_amt(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSum_allowance_amt(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSum_reduce_cash_amt(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSum_amt(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setShifts(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setShift_id(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTotal_qty(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setThird_order_id(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setVip_show_info(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setIntegral_exchange_flag(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setTerminal_type(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setVip_rebate_amt(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setVip_rebate_gift_balance(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // Every one of the 42 fields is assigned, so no value from the entity's previous state
        // survives the refresh.
        entity.setMemo(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement becomes DROP TABLE IF EXISTS, so dropping a table that
        // is absent does not raise an error. All rows are lost, and createTable is needed before
        // the DAO can be used again.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SaleUploadData\"";
        // Executed immediately with no transaction of its own; any surrounding transaction is the
        // caller's responsibility.
        db.execSQL(sql);
    }
}
