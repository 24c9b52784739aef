/*
 * Maps SaleUploadPay entities to and from the SQLite table of the same name through greenDAO's
 * AbstractDao, keyed by a Long id. Several places share one column order, from id at 0 to pay_qty
 * at 29: the Properties ordinals, the columns in createTable, the 1-based bind indexes in both
 * bindValues methods and the cursor offsets in both readEntity methods. A column added or moved
 * must therefore be changed in every one of them. On insert the base class calls bindValues and
 * then updateKeyAfterInsert to write the new row id back; on load it calls readKey and readEntity
 * with the cursor offset where this entity's columns begin. Every field except id is stored and
 * read as TEXT, amounts and quantities included.
 */
package com.garsavel.merchantassistant.db.bean.kpos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garsavel.merchantassistant.db.bean.DaoSession;



import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "SaleUploadPay".
*/
public class SaleUploadPayDao extends AbstractDao<SaleUploadPay, Long> {

    /**
     * The table name also appears as a quoted literal inside createTable and dropTable, so a
     * rename must change all three places.
     */
    public static final String TABLENAME = "SaleUploadPay";

    /**
     * Properties of entity SaleUploadPay.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. Only Id has the flag set, and its ordinal 0 is both its cursor offset and,
         * plus one, its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Column names differ from property names, here OrderId for order_id, so query conditions
         * should take the column name from these Property objects rather than from the field name.
         */
        public final static Property Order_id = new Property(1, String.class, "order_id", false, "OrderId");
        /**
         * org_line_id at ordinal 2 and line_id at ordinal 3 are separate TEXT columns; the table
         * itself enforces no relation between them.
         */
        public final static Property Org_line_id = new Property(2, String.class, "org_line_id", false, "OrgLineId");
        public final static Property Line_id = new Property(3, String.class, "line_id", false, "LineId");
        public final static Property Pay_no = new Property(4, String.class, "pay_no", false, "PayNo");
        public final static Property Pay_name = new Property(5, String.class, "pay_name", false, "PayName");
        public final static Property Pay_rate = new Property(6, String.class, "pay_rate", false, "PayRate");
        /**
         * Though it holds an amount, cur_amt is a String stored as TEXT, so SQL comparisons on it
         * compare text; for example '10' sorts before '9'.
         */
        public final static Property Cur_amt = new Property(7, String.class, "cur_amt", false, "CurAmt");
        public final static Property Pay_amt = new Property(8, String.class, "pay_amt", false, "PayAmt");
        public final static Property Pay_src = new Property(9, String.class, "pay_src", false, "PaySrc");
        /**
         * Ordinals 10 through 15 follow the same order as the columns PayLocalOrder to
         * PayRemoteChannel in createTable and as bind indexes 11 through 16.
         */
        public final static Property Pay_local_order = new Property(10, String.class, "pay_local_order", false, "PayLocalOrder");
        public final static Property Pay_remote_order = new Property(11, String.class, "pay_remote_order", false, "PayRemoteOrder");
        public final static Property Pay_remote_trade = new Property(12, String.class, "pay_remote_trade", false, "PayRemoteTrade");
        public final static Property Pay_remote_time = new Property(13, String.class, "pay_remote_time", false, "PayRemoteTime");
        public final static Property Pay_remote_no = new Property(14, String.class, "pay_remote_no", false, "PayRemoteNo");
        public final static Property Pay_remote_channel = new Property(15, String.class, "pay_remote_channel", false, "PayRemoteChannel");
        public final static Property Pay_gift_name = new Property(16, String.class, "pay_gift_name", false, "PayGiftName");
        public final static Property Pay_show_info = new Property(17, String.class, "pay_show_info", false, "PayShowInfo");
        public final static Property Pay_balance = new Property(18, String.class, "pay_balance", false, "PayBalance");
        public final static Property Strategy = new Property(19, String.class, "strategy", false, "Strategy");
        /**
         * This column is spelled payNoSys, with a lower-case first letter unlike its neighbours,
         * and createTable uses the same spelling.
         */
        public final static Property Pay_no_sys = new Property(20, String.class, "pay_no_sys", false, "payNoSys");
        public final static Property Pay_no_sys_child = new Property(21, String.class, "pay_no_sys_child", false, "PayNoSysChild");
        public final static Property Pay_type_id = new Property(22, String.class, "pay_type_id", false, "PayTypeId");
        public final static Property Memo = new Property(23, String.class, "memo", false, "Memo");
        public final static Property Pay_coupon_amt = new Property(24, String.class, "pay_coupon_amt", false, "PayCouponAmt");
        public final static Property Pay_shop_coupon_amt = new Property(25, String.class, "pay_shop_coupon_amt", false, "PayShopCouponAmt");
        public final static Property Pay_recharge_balance = new Property(26, String.class, "pay_recharge_balance", false, "PayRechargeBalance");
        public final static Property Pay_gift_balance = new Property(27, String.class, "pay_gift_balance", false, "PayGiftBalance");
        public final static Property Pay_e_change_balance = new Property(28, String.class, "pay_e_change_balance", false, "PayEChangeBalance");
        /**
         * Ordinal 29 is the last one, which gives 30 columns; this field is bound at index 30 and
         * read at cursor offset plus 29.
         */
        public final static Property Pay_qty = new Property(29, String.class, "pay_qty", false, "PayQty");
    }


    /**
     * Builds the DAO without a DaoSession; the base class receives null for the session.
     */
    public SaleUploadPayDao(DaoConfig config) {
        super(config, null);
    }
    
    /**
     * Builds the DAO bound to a DaoSession, which is handed to the base class together with the
     * config.
     */
    public SaleUploadPayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "SaleUploadPay"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a fresh row id when the bound
        // id is NULL and never reuses the ids of deleted rows. Every other column is nullable TEXT
        // with no constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"SaleUploadPay\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OrderId\" TEXT," + // 1: order_id
                "\"OrgLineId\" TEXT," + // 2: org_line_id
                "\"LineId\" TEXT," + // 3: line_id
                "\"PayNo\" TEXT," + // 4: pay_no
                "\"PayName\" TEXT," + // 5: pay_name
                "\"PayRate\" TEXT," + // 6: pay_rate
                "\"CurAmt\" TEXT," + // 7: cur_amt
                "\"PayAmt\" TEXT," + // 8: pay_amt
                "\"PaySrc\" TEXT," + // 9: pay_src
                "\"PayLocalOrder\" TEXT," + // 10: pay_local_order
                "\"PayRemoteOrder\" TEXT," + // 11: pay_remote_order
                "\"PayRemoteTrade\" TEXT," + // 12: pay_remote_trade
                "\"PayRemoteTime\" TEXT," + // 13: pay_remote_time
                "\"PayRemoteNo\" TEXT," + // 14: pay_remote_no
                "\"PayRemoteChannel\" TEXT," + // 15: pay_remote_channel
                "\"PayGiftName\" TEXT," + // 16: pay_gift_name
                "\"PayShowInfo\" TEXT," + // 17: pay_show_info
                "\"PayBalance\" TEXT," + // 18: pay_balance
                "\"Strategy\" TEXT," + // 19: strategy
                "\"payNoSys\" TEXT," + // 20: pay_no_sys
                "\"PayNoSysChild\" TEXT," + // 21: pay_no_sys_child
                "\"PayTypeId\" TEXT," + // 22: pay_type_id
                "\"Memo\" TEXT," + // 23: memo
                "\"PayCouponAmt\" TEXT," + // 24: pay_coupon_amt
                "\"PayShopCouponAmt\" TEXT," + // 25: pay_shop_coupon_amt
                "\"PayRechargeBalance\" TEXT," + // 26: pay_recharge_balance
                "\"PayGiftBalance\" TEXT," + // 27: pay_gift_balance
                "\"PayEChangeBalance\" TEXT," + // 28: pay_e_change_balance
                "\"PayQty\" TEXT);"); // 29: pay_qty
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no such table, execSQL fails with an SQLite error; with ifExists
        // true the drop is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SaleUploadPay\"";
        // This static method only runs the SQL and touches no DAO instance. Dropping removes every
        // stored row along with the table.
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, using greenDAO's statement abstraction.
     * The SQLiteStatement overload below does the same work with the same indexes, so the two must
     * be edited together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SaleUploadPay entity) {
        // Statements are reused across rows, and a null field is simply not bound. Without this
        // clear, that parameter would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is NULL and SQLite picks a new row id; an id
        // that is set is written exactly as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameters are 1-based, so each field is bound at its Property ordinal plus one;
        // order_id, ordinal 1, goes to parameter 2.
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(2, order_id);
        }
 
        // Each remaining field follows the same pattern: it is bound when non-null and left NULL
        // otherwise, so an empty string and null stay distinct in the table.
        String org_line_id = entity.getOrg_line_id();
        if (org_line_id != null) {
            stmt.bindString(3, org_line_id);
        }
 
        String line_id = entity.getLine_id();
        if (line_id != null) {
            stmt.bindString(4, line_id);
        }
 
        String pay_no = entity.getPay_no();
        if (pay_no != null) {
            stmt.bindString(5, pay_no);
        }
 
        String pay_name = entity.getPay_name();
        if (pay_name != null) {
            stmt.bindString(6, pay_name);
        }
 
        String pay_rate = entity.getPay_rate();
        if (pay_rate != null) {
            stmt.bindString(7, pay_rate);
        }
 
        // Amounts are bound with bindString exactly as held; nothing here parses or formats them.
        String cur_amt = entity.getCur_amt();
        if (cur_amt != null) {
            stmt.bindString(8, cur_amt);
        }
 
        String pay_amt = entity.getPay_amt();
        if (pay_amt != null) {
            stmt.bindString(9, pay_amt);
        }
 
        String pay_src = entity.getPay_src();
        if (pay_src != null) {
            stmt.bindString(10, pay_src);
        }
 
        String pay_local_order = entity.getPay_local_order();
        if (pay_local_order != null) {
            stmt.bindString(11, pay_local_order);
        }
 
        String pay_remote_order = entity.getPay_remote_order();
        if (pay_remote_order != null) {
            stmt.bindString(12, pay_remote_order);
        }
 
        String pay_remote_trade = entity.getPay_remote_trade();
        if (pay_remote_trade != null) {
            stmt.bindString(13, pay_remote_trade);
        }
 
        String pay_remote_time = entity.getPay_remote_time();
        if (pay_remote_time != null) {
            stmt.bindString(14, pay_remote_time);
        }
 
        String pay_remote_no = entity.getPay_remote_no();
        if (pay_remote_no != null) {
            stmt.bindString(15, pay_remote_no);
        }
 
        String pay_remote_channel = entity.getPay_remote_channel();
        if (pay_remote_channel != null) {
            stmt.bindString(16, pay_remote_channel);
        }
 
        String pay_gift_name = entity.getPay_gift_name();
        if (pay_gift_name != null) {
            stmt.bindString(17, pay_gift_name);
        }
 
        String pay_show_info = entity.getPay_show_info();
        if (pay_show_info != null) {
            stmt.bindString(18, pay_show_info);
        }
 
        String pay_balance = entity.getPay_balance();
        if (pay_balance != null) {
            stmt.bindString(19, pay_balance);
        }
 
        String strategy = entity.getStrategy();
        if (strategy != null) {
            stmt.bindString(20, strategy);
        }
 
        // pay_no_sys, ordinal 20, reaches the column payNoSys through parameter 21.
        String pay_no_sys = entity.getPay_no_sys();
        if (pay_no_sys != null) {
            stmt.bindString(21, pay_no_sys);
        }
 
        String pay_no_sys_child = entity.getPay_no_sys_child();
        if (pay_no_sys_child != null) {
            stmt.bindString(22, pay_no_sys_child);
        }
 
        String pay_type_id = entity.getPay_type_id();
        if (pay_type_id != null) {
            stmt.bindString(23, pay_type_id);
        }
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(24, memo);
        }
 
        String pay_coupon_amt = entity.getPay_coupon_amt();
        if (pay_coupon_amt != null) {
            stmt.bindString(25, pay_coupon_amt);
        }
 
        String pay_shop_coupon_amt = entity.getPay_shop_coupon_amt();
        if (pay_shop_coupon_amt != null) {
            stmt.bindString(26, pay_shop_coupon_amt);
        }
 
        String pay_recharge_balance = entity.getPay_recharge_balance();
        if (pay_recharge_balance != null) {
            stmt.bindString(27, pay_recharge_balance);
        }
 
        String pay_gift_balance = entity.getPay_gift_balance();
        if (pay_gift_balance != null) {
            stmt.bindString(28, pay_gift_balance);
        }
 
        String pay_e_change_balance = entity.getPay_e_change_balance();
        if (pay_e_change_balance != null) {
            stmt.bindString(29, pay_e_change_balance);
        }
 
        // pay_qty, ordinal 29, is bound at 30, the last parameter.
        String pay_qty = entity.getPay_qty();
        if (pay_qty != null) {
            stmt.bindString(30, pay_qty);
        }
    }

    /**
     * Android SQLiteStatement overload of the method above. greenDAO may call either form
     * depending on the database wrapper in use, so its indexes must stay identical to those above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SaleUploadPay entity) {
        // On a reused statement a null field in this entity would otherwise inherit the value
        // bound for the previous row.
        stmt.clearBindings();
 
        // As in the other overload, a null id stays unbound so that SQLite chooses the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(2, order_id);
        }
 
        String org_line_id = entity.getOrg_line_id();
        if (org_line_id != null) {
            stmt.bindString(3, org_line_id);
        }
 
        String line_id = entity.getLine_id();
        if (line_id != null) {
            stmt.bindString(4, line_id);
        }
 
        String pay_no = entity.getPay_no();
        if (pay_no != null) {
            stmt.bindString(5, pay_no);
        }
 
        String pay_name = entity.getPay_name();
        if (pay_name != null) {
            stmt.bindString(6, pay_name);
        }
 
        String pay_rate = entity.getPay_rate();
        if (pay_rate != null) {
            stmt.bindString(7, pay_rate);
        }
 
        String cur_amt = entity.getCur_amt();
        if (cur_amt != null) {
            stmt.bindString(8, cur_amt);
        }
 
        String pay_amt = entity.getPay_amt();
        if (pay_amt != null) {
            stmt.bindString(9, pay_amt);
        }
 
        String pay_src = entity.getPay_src();
        if (pay_src != null) {
            stmt.bindString(10, pay_src);
        }
 
        String pay_local_order = entity.getPay_local_order();
        if (pay_local_order != null) {
            stmt.bindString(11, pay_local_order);
        }
 
        String pay_remote_order = entity.getPay_remote_order();
        if (pay_remote_order != null) {
            stmt.bindString(12, pay_remote_order);
        }
 
        String pay_remote_trade = entity.getPay_remote_trade();
        if (pay_remote_trade != null) {
            stmt.bindString(13, pay_remote_trade);
        }
 
        String pay_remote_time = entity.getPay_remote_time();
        if (pay_remote_time != null) {
            stmt.bindString(14, pay_remote_time);
        }
 
        String pay_remote_no = entity.getPay_remote_no();
        if (pay_remote_no != null) {
            stmt.bindString(15, pay_remote_no);
        }
 
        String pay_remote_channel = entity.getPay_remote_channel();
        if (pay_remote_channel != null) {
            stmt.bindString(16, pay_remote_channel);
        }
 
        String pay_gift_name = entity.getPay_gift_name();
        if (pay_gift_name != null) {
            stmt.bindString(17, pay_gift_name);
        }
 
        String pay_show_info = entity.getPay_show_info();
        if (pay_show_info != null) {
            stmt.bindString(18, pay_show_info);
        }
 
        String pay_balance = entity.getPay_balance();
        if (pay_balance != null) {
            stmt.bindString(19, pay_balance);
        }
 
        String strategy = entity.getStrategy();
        if (strategy != null) {
            stmt.bindString(20, strategy);
        }
 
        String pay_no_sys = entity.getPay_no_sys();
        if (pay_no_sys != null) {
            stmt.bindString(21, pay_no_sys);
        }
 
        String pay_no_sys_child = entity.getPay_no_sys_child();
        if (pay_no_sys_child != null) {
            stmt.bindString(22, pay_no_sys_child);
        }
 
        String pay_type_id = entity.getPay_type_id();
        if (pay_type_id != null) {
            stmt.bindString(23, pay_type_id);
        }
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(24, memo);
        }
 
        String pay_coupon_amt = entity.getPay_coupon_amt();
        if (pay_coupon_amt != null) {
            stmt.bindString(25, pay_coupon_amt);
        }
 
        String pay_shop_coupon_amt = entity.getPay_shop_coupon_amt();
        if (pay_shop_coupon_amt != null) {
            stmt.bindString(26, pay_shop_coupon_amt);
        }
 
        String pay_recharge_balance = entity.getPay_recharge_balance();
        if (pay_recharge_balance != null) {
            stmt.bindString(27, pay_recharge_balance);
        }
 
        String pay_gift_balance = entity.getPay_gift_balance();
        if (pay_gift_balance != null) {
            stmt.bindString(28, pay_gift_balance);
        }
 
        String pay_e_change_balance = entity.getPay_e_change_balance();
        if (pay_e_change_balance != null) {
            stmt.bindString(29, pay_e_change_balance);
        }
 
        // This final bind at 30 matches the 30 columns listed in createTable. A column missing or
        // added there would shift every later index.
        String pay_qty = entity.getPay_qty();
        if (pay_qty != null) {
            stmt.bindString(30, pay_qty);
        }
    }

    /**
     * Reads only the primary key, from the entity's first column. offset is where this entity's
     * columns start in the cursor, and it is nonzero when they follow other columns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id gives null rather than the 0 that getLong alone would return; with offset 3
        // the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from 30 consecutive cursor columns starting at offset. With offset 5, id
     * comes from column 5 and pay_qty from column 34.
     */
    @Override
    public SaleUploadPay readEntity(Cursor cursor, int offset) {
        // The arguments are positional, so their order must match the constructor's parameter
        // order. The isNull checks turn NULL columns into null, which for id avoids the 0 that
        // getLong would give.
        SaleUploadPay entity = new SaleUploadPay(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // order_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // org_line_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // line_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pay_no
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pay_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pay_rate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cur_amt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pay_amt
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pay_src
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pay_local_order
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pay_remote_order
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pay_remote_trade
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pay_remote_time
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // pay_remote_no
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // pay_remote_channel
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // pay_gift_name
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pay_show_info
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // pay_balance
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // strategy
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // pay_no_sys
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // pay_no_sys_child
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // pay_type_id
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // memo
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // pay_coupon_amt
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // pay_shop_coupon_amt
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // pay_recharge_balance
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // pay_gift_balance
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // pay_e_change_balance
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // pay_qty
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor so that the object matches the
     * row. A field whose column is NULL is set to null, not left unchanged.
     */
    @Override
    public void readEntity(Cursor cursor, SaleUploadPay entity, int offset) {
        // The id is set from the same offset+0 column that readKey reads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrder_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrg_line_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLine_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPay_no(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPay_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPay_rate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCur_amt(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPay_amt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPay_src(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPay_local_order(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPay_remote_order(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPay_remote_trade(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPay_remote_time(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPay_remote_no(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPay_remote_channel(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPay_gift_name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPay_show_info(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPay_balance(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStrategy(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPay_no_sys(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPay_no_sys_child(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPay_type_id(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMemo(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPay_coupon_amt(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPay_shop_coupon_amt(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPay_recharge_balance(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPay_gift_balance(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPay_e_change_balance(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // Unlike the constructor path, this keeps the same object, so any references held
        // elsewhere see the reloaded values.
        entity.setPay_qty(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /**
     * Called after an insert with the row id SQLite returned. Storing it on the entity lets a
     * later update or delete of the same object find its row. For example, inserting with a null
     * id into a table whose largest id ever used was 41 gives a row id above 41, such as 42.
     */
    @Override
    public final Long updateKeyAfterInsert(SaleUploadPay entity, long rowId) {
        // The same value is returned so the base class can use it as this entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet, so a
     * caller cannot tell the two apart from the result.
     */
    @Override
    public Long getKey(SaleUploadPay entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so the entity must not be null. true means only
     * that an id is set, not that a matching row exists in the table.
     */
    @Override    
    public boolean hasKey(SaleUploadPay entity) {
        return entity.getId() != null;
    }

    /**
     * Always returns true, marking entities of this type as updatable by the base class's update
     * operations.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
