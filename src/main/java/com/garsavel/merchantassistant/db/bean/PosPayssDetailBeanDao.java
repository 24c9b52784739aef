/*
 * Maps PosPayssDetailBean objects to rows of a SQLite table of the same name for greenDAO's
 * AbstractDao, keyed by a Long id. Properties lists 35 columns by ordinal, and createTable
 * declares them in that same order. The two bindValues methods write an entity into a statement at
 * ordinal plus one, and the readEntity methods read a cursor row at offset plus ordinal. After an
 * insert, updateKeyAfterInsert copies the new row id back into the entity, and getKey and hasKey
 * pass that id to the base class. Any change to a column has to be made in every one of these
 * places, at the same position.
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
 * DAO for table "PosPayssDetailBean".
 */
public class PosPayssDetailBeanDao extends AbstractDao<PosPayssDetailBean, Long> {

    /**
     * Table name given to greenDAO. createTable and dropTable spell the same name as literals, so
     * a rename has to change all three.
     */
    public static final String TABLENAME = "PosPayssDetailBean";

    /**
     * Properties of entity PosPayssDetailBean.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal is the cursor position that readEntity reads and is one less
         * than the bind index. Id, ordinal 0, is the only key property; it is a nullable Long so a
         * new entity can leave it unset.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "id");
        /**
         * SheetNo is a String, but its column is NOT NULL and bindValues binds it with no null
         * check, so every stored entity needs a SheetNo.
         */
        public final static org.greenrobot.greendao.Property SheetNo = new org.greenrobot.greendao.Property(1, String.class, "SheetNo", false, "SheetNo");
        public final static org.greenrobot.greendao.Property FlowId = new org.greenrobot.greendao.Property(2, String.class, "flowId", false, "flowId");
        /**
         * This and the other String properties without a NOT NULL column may be null; they are
         * stored as SQL NULL.
         */
        public final static org.greenrobot.greendao.Property PayName = new org.greenrobot.greendao.Property(3, String.class, "PayName", false, "PayName");
        public final static org.greenrobot.greendao.Property PayWay = new org.greenrobot.greendao.Property(4, String.class, "PayWay", false, "PayWay");
        /**
         * Stored as REAL NOT NULL; as a primitive double it has no null case on either the Java or
         * the SQL side.
         */
        public final static org.greenrobot.greendao.Property PayAmt = new org.greenrobot.greendao.Property(5, double.class, "PayAmt", false, "PayAmt");
        public final static org.greenrobot.greendao.Property CoinNo = new org.greenrobot.greendao.Property(6, String.class, "CoinNo", false, "CoinNo");
        public final static org.greenrobot.greendao.Property SellWay = new org.greenrobot.greendao.Property(7, String.class, "SellWay", false, "SellWay");
        public final static org.greenrobot.greendao.Property TradeNo = new org.greenrobot.greendao.Property(8, String.class, "TradeNo", false, "TradeNo");
        /**
         * Here the field name and the column name differ: the field OrderNo is stored in column
         * ORDER_NO, and SQL built from this Property refers to ORDER_NO.
         */
        public final static org.greenrobot.greendao.Property OrderNo = new org.greenrobot.greendao.Property(9, String.class, "OrderNo", false, "ORDER_NO");
        public final static org.greenrobot.greendao.Property TradeTime = new org.greenrobot.greendao.Property(10, String.class, "TradeTime", false, "TradeTime");
        public final static org.greenrobot.greendao.Property FreeFlag = new org.greenrobot.greendao.Property(11, String.class, "FreeFlag", false, "FreeFlag");
        /**
         * Boolean properties such as this one are stored as INTEGER 1 or 0, and any non-zero value
         * reads back as true.
         */
        public final static org.greenrobot.greendao.Property IsXddPay = new org.greenrobot.greendao.Property(12, boolean.class, "isXddPay", false, "isXddPay");
        /**
         * Second REAL NOT NULL column; like PayAmt it is always bound.
         */
        public final static org.greenrobot.greendao.Property TicketPrice = new org.greenrobot.greendao.Property(13, double.class, "ticketPrice", false, "ticketPrice");
        public final static org.greenrobot.greendao.Property IsCouponPay = new org.greenrobot.greendao.Property(14, boolean.class, "isCouponPay", false, "isCouponPay");
        public final static org.greenrobot.greendao.Property IsVipPay = new org.greenrobot.greendao.Property(15, boolean.class, "isVipPay", false, "isVipPay");
        public final static org.greenrobot.greendao.Property IsDiscount = new org.greenrobot.greendao.Property(16, boolean.class, "isDiscount", false, "isDiscount");
        public final static org.greenrobot.greendao.Property VipBalance = new org.greenrobot.greendao.Property(17, String.class, "vipBalance", false, "vipBalance");
        public final static org.greenrobot.greendao.Property UserId = new org.greenrobot.greendao.Property(18, String.class, "userId", false, "userId");
        public final static org.greenrobot.greendao.Property Vip_no = new org.greenrobot.greendao.Property(19, String.class, "vip_no", false, "vip_no");
        public final static org.greenrobot.greendao.Property CardSource = new org.greenrobot.greendao.Property(20, String.class, "CardSource", false, "CardSource");
        public final static org.greenrobot.greendao.Property ZTPwd = new org.greenrobot.greendao.Property(21, String.class, "ZTPwd", false, "ZTPwd");
        /**
         * int and long properties are bound with bindLong and have NOT NULL INTEGER columns.
         */
        public final static org.greenrobot.greendao.Property PayType = new org.greenrobot.greendao.Property(22, int.class, "PayType", false, "PayType");
        /**
         * A long, so an entity with no shop card still stores a number here rather than NULL.
         */
        public final static org.greenrobot.greendao.Property ShopCardId = new org.greenrobot.greendao.Property(23, long.class, "ShopCardId", false, "ShopCardId");
        public final static org.greenrobot.greendao.Property IsShopCard = new org.greenrobot.greendao.Property(24, boolean.class, "IsShopCard", false, "IsShopCard");
        /**
         * This and the next two fields are stored under column names with Pay added. For example,
         * the field BalanceMoney lives in column BalancePayMoney. IntegrationMoney keeps its own
         * name.
         */
        public final static org.greenrobot.greendao.Property BalanceMoney = new org.greenrobot.greendao.Property(25, String.class, "BalanceMoney", false, "BalancePayMoney");
        public final static org.greenrobot.greendao.Property GiveMoney = new org.greenrobot.greendao.Property(26, String.class, "GiveMoney", false, "GivePayMoney");
        public final static org.greenrobot.greendao.Property ElectronMoney = new org.greenrobot.greendao.Property(27, String.class, "ElectronMoney", false, "ElectronPayMoney");
        public final static org.greenrobot.greendao.Property IntegrationMoney = new org.greenrobot.greendao.Property(28, String.class, "IntegrationMoney", false, "IntegrationMoney");
        /**
         * CouponType and CouponUseType are primitive ints, always bound, with NOT NULL columns.
         */
        public final static org.greenrobot.greendao.Property CouponType = new org.greenrobot.greendao.Property(29, int.class, "CouponType", false, "CouponType");
        public final static org.greenrobot.greendao.Property CouponUseType = new org.greenrobot.greendao.Property(30, int.class, "CouponUseType", false, "CouponUseType");
        /**
         * Field couponCode starts in lower case while its column CouponCode starts in upper case;
         * the entity accessors are getCouponCode and setCouponCode.
         */
        public final static org.greenrobot.greendao.Property CouponCode = new org.greenrobot.greendao.Property(31, String.class, "couponCode", false, "CouponCode");
        public final static org.greenrobot.greendao.Property CouponName = new org.greenrobot.greendao.Property(32, String.class, "couponName", false, "CouponName");
        public final static org.greenrobot.greendao.Property PayNoSys = new org.greenrobot.greendao.Property(33, String.class, "PayNoSys", false, "PayNoSys");
        /**
         * Last property, ordinal 34. It uses bind index 35 and cursor position offset + 34, so a
         * new column would take ordinal 35 and bind index 36.
         */
        public final static org.greenrobot.greendao.Property PayNoSysChild = new org.greenrobot.greendao.Property(34, String.class, "PayNoSysChild", false, "PayNoSysChild");
    }


    /**
     * Creates the DAO without a session; the base class receives null in place of a DaoSession.
     */
    public PosPayssDetailBeanDao(DaoConfig config) {
        super(config, null);
    }

    /**
     * Session form; daoSession is passed straight through to AbstractDao.
     */
    public PosPayssDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not fail. With false, an existing
        // table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns appear in ordinal order. Primitive fields get NOT NULL. id is INTEGER PRIMARY
        // KEY AUTOINCREMENT, so SQLite assigns it when an insert leaves it unbound.
        String sql = "CREATE TABLE " + constraint + ("\"PosPayssDetailBean\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SheetNo\" TEXT NOT NULL ," + // 1: SheetNo
                "\"flowId\" TEXT," + // 2: flowId
                "\"PayName\" TEXT," + // 3: PayName
                "\"PayWay\" TEXT," + // 4: PayWay
                "\"PayAmt\" REAL NOT NULL ," + // 5: PayAmt
                "\"CoinNo\" TEXT," + // 6: CoinNo
                "\"SellWay\" TEXT," + // 7: SellWay
                "\"TradeNo\" TEXT," + // 8: TradeNo
                "\"ORDER_NO\" TEXT," + // 9: OrderNo
                "\"TradeTime\" TEXT," + // 10: TradeTime
                "\"FreeFlag\" TEXT," + // 11: FreeFlag
                "\"isXddPay\" INTEGER NOT NULL ," + // 12: isXddPay
                "\"ticketPrice\" REAL NOT NULL ," + // 13: ticketPrice
                "\"isCouponPay\" INTEGER NOT NULL ," + // 14: isCouponPay
                "\"isVipPay\" INTEGER NOT NULL ," + // 15: isVipPay
                "\"isDiscount\" INTEGER NOT NULL ," + // 16: isDiscount
                "\"vipBalance\" TEXT," + // 17: vipBalance
                "\"userId\" TEXT," + // 18: userId
                "\"vip_no\" TEXT," + // 19: vip_no
                "\"CardSource\" TEXT," + // 20: CardSource
                "\"ZTPwd\" TEXT," + // 21: ZTPwd
                "\"PayType\" INTEGER NOT NULL ," + // 22: PayType
                "\"ShopCardId\" INTEGER NOT NULL ," + // 23: ShopCardId
                "\"IsShopCard\" INTEGER NOT NULL ," + // 24: IsShopCard
                "\"BalancePayMoney\" TEXT," + // 25: BalanceMoney
                "\"GivePayMoney\" TEXT," + // 26: GiveMoney
                "\"ElectronPayMoney\" TEXT," + // 27: ElectronMoney
                "\"IntegrationMoney\" TEXT," + // 28: IntegrationMoney
                "\"CouponType\" INTEGER NOT NULL ," + // 29: CouponType
                "\"CouponUseType\" INTEGER NOT NULL ," + // 30: CouponUseType
                "\"CouponCode\" TEXT," + // 31: couponCode
                "\"CouponName\" TEXT," + // 32: couponName
                "\"PayNoSys\" TEXT," + // 33: PayNoSys
                "\"PayNoSysChild\" TEXT);"); // 34: PayNoSysChild
        db.execSQL(sql);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // The DROP TABLE text is assembled with ComposeUtils.buildString from the prefix, IF
        // EXISTS when ifExists is true, and the quoted table name. With ifExists false, dropping a
        // missing table makes execSQL throw.
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PosPayssDetailBean\"");
        db.execSQL(sql);
    }

    /**
     * Fills a raw Android SQLiteStatement from the entity, binding each column at ordinal + 1
     * because statement parameters count from 1. Reference-typed fields are bound only when
     * non-null; primitive fields are always bound.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PosPayssDetailBean entity) {
        // The statement is reused across entities, so old bindings are cleared first. Any field
        // skipped below is then bound as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id stays unbound and therefore NULL, which lets AUTOINCREMENT pick the key on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null check here: SheetNo must be non-null, matching its NOT NULL column.
        stmt.bindString(2, entity.getSheetNo());

        String flowId = entity.getFlowId();
        if (flowId != null) {
            stmt.bindString(3, flowId);
        }

        String PayName = entity.getPayName();
        if (PayName != null) {
            stmt.bindString(4, PayName);
        }

        String payWay = entity.getPayWay();
        if (payWay != null) {
            stmt.bindString(5, payWay);
        }
        // PayAmt is a primitive double and is always bound, at parameter 6 for ordinal 5.
        stmt.bindDouble(6, entity.getPayAmt());

        String coinNo = entity.getCoinNo();
        if (coinNo != null) {
            stmt.bindString(7, coinNo);
        }

        String sellWay = entity.getSellWay();
        if (sellWay != null) {
            stmt.bindString(8, sellWay);
        }

        String tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindString(9, tradeNo);
        }

        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(10, orderNo);
        }

        String tradeTime = entity.getTradeTime();
        if (tradeTime != null) {
            stmt.bindString(11, tradeTime);
        }

        String freeFlag = entity.getFreeFlag();
        if (freeFlag != null) {
            stmt.bindString(12, freeFlag);
        }
        // Booleans become 1L or 0L. For example, isXddPay true binds 1 to parameter 13 (ordinal
        // 12).
        stmt.bindLong(13, entity.getIsXddPay() ? 1L : 0L);
        // ticketPrice sits between the boolean flags and is bound as a double.
        stmt.bindDouble(14, entity.getTicketPrice());
        stmt.bindLong(15, entity.getIsCouponPay() ? 1L : 0L);
        stmt.bindLong(16, entity.getIsVipPay() ? 1L : 0L);
        stmt.bindLong(17, entity.getIsDiscount() ? 1L : 0L);

        String vipBalance = entity.getVipBalance();
        if (vipBalance != null) {
            stmt.bindString(18, vipBalance);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(19, userId);
        }

        String vip_no = entity.getVip_no();
        if (vip_no != null) {
            stmt.bindString(20, vip_no);
        }

        String cardSource = entity.getCardSource();
        if (cardSource != null) {
            stmt.bindString(21, cardSource);
        }

        String ztPwd = entity.getZTPwd();
        if (ztPwd != null) {
            stmt.bindString(22, ztPwd);
        }
        // PayType and ShopCardId are primitives bound as longs; the int PayType widens with no
        // loss.
        stmt.bindLong(23, entity.getPayType());
        stmt.bindLong(24, entity.getShopCardId());
        stmt.bindLong(25, entity.getIsShopCard() ? 1L : 0L);

        // The money amounts here are Strings, stored as TEXT, and bound only when set.
        String balanceMoney = entity.getBalanceMoney();
        if (balanceMoney != null) {
            stmt.bindString(26, balanceMoney);
        }

        String giveMoney = entity.getGiveMoney();
        if (giveMoney != null) {
            stmt.bindString(27, giveMoney);
        }

        String electronMoney = entity.getElectronMoney();
        if (electronMoney != null) {
            stmt.bindString(28, electronMoney);
        }

        String integrationMoney = entity.getIntegrationMoney();
        if (integrationMoney != null) {
            stmt.bindString(29, integrationMoney);
        }
        // The coupon ints bind at 30 and 31, one above their ordinals 29 and 30.
        stmt.bindLong(30, entity.getCouponType());
        stmt.bindLong(31, entity.getCouponUseType());

        String couponCode = entity.getCouponCode();
        if (couponCode != null) {
            stmt.bindString(32, couponCode);
        }

        String couponName = entity.getCouponName();
        if (couponName != null) {
            stmt.bindString(33, couponName);
        }

        String payNoSys = entity.getPayNoSys();
        if (payNoSys != null) {
            stmt.bindString(34, payNoSys);
        }

        String payNoSysChild = entity.getPayNoSysChild();
        if (payNoSysChild != null) {
            // PayNoSysChild, ordinal 34, takes the last parameter, 35.
            stmt.bindString(35, payNoSysChild);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, through greenDAO's Database statement type.
     * Both overloads must keep identical indexes and null handling, or rows written by one would
     * read back wrongly.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PosPayssDetailBean entity) {
        // reEntry is only a second reference to stmt, so every bind below goes to the same
        // statement.
        DatabaseStatement reEntry = stmt;
        // Cleared first for the same reason as in the other overload: parameters left unbound must
        // read as NULL.
        reEntry.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            reEntry.bindLong(1, id);
        }
        // SheetNo is again bound unconditionally, so it must be non-null.
        reEntry.bindString(2, entity.getSheetNo());

        String flowId = entity.getFlowId();
        if (flowId != null) {
            reEntry.bindString(3, flowId);
        }

        String PayName = entity.getPayName();
        if (PayName != null) {
            reEntry.bindString(4, PayName);
        }

        String payWay = entity.getPayWay();
        if (payWay != null) {
            reEntry.bindString(5, payWay);
        }
        // PayAmt is always bound, as a double.
        reEntry.bindDouble(6, entity.getPayAmt());

        String coinNo = entity.getCoinNo();
        if (coinNo != null) {
            reEntry.bindString(7, coinNo);
        }

        String sellWay = entity.getSellWay();
        if (sellWay != null) {
            reEntry.bindString(8, sellWay);
        }

        String tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            reEntry.bindString(9, tradeNo);
        }

        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            reEntry.bindString(10, orderNo);
        }

        String tradeTime = entity.getTradeTime();
        if (tradeTime != null) {
            reEntry.bindString(11, tradeTime);
        }

        String freeFlag = entity.getFreeFlag();
        if (freeFlag != null) {
            reEntry.bindString(12, freeFlag);
        }
        // The boolean flags bind as 1 or 0, matching their INTEGER NOT NULL columns.
        reEntry.bindLong(13, entity.getIsXddPay() ? 1L : 0L);
        reEntry.bindDouble(14, entity.getTicketPrice());
        reEntry.bindLong(15, entity.getIsCouponPay() ? 1L : 0L);
        reEntry.bindLong(16, entity.getIsVipPay() ? 1L : 0L);
        reEntry.bindLong(17, entity.getIsDiscount() ? 1L : 0L);

        String vipBalance = entity.getVipBalance();
        if (vipBalance != null) {
            reEntry.bindString(18, vipBalance);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            reEntry.bindString(19, userId);
        }

        String vip_no = entity.getVip_no();
        if (vip_no != null) {
            reEntry.bindString(20, vip_no);
        }

        String cardSource = entity.getCardSource();
        if (cardSource != null) {
            reEntry.bindString(21, cardSource);
        }

        String ztPwd = entity.getZTPwd();
        if (ztPwd != null) {
            reEntry.bindString(22, ztPwd);
        }
        // Primitive int and long values are bound as longs with no null check.
        reEntry.bindLong(23, entity.getPayType());
        reEntry.bindLong(24, entity.getShopCardId());
        reEntry.bindLong(25, entity.getIsShopCard() ? 1L : 0L);

        String balanceMoney = entity.getBalanceMoney();
        if (balanceMoney != null) {
            reEntry.bindString(26, balanceMoney);
        }

        String giveMoney = entity.getGiveMoney();
        if (giveMoney != null) {
            reEntry.bindString(27, giveMoney);
        }

        String electronMoney = entity.getElectronMoney();
        if (electronMoney != null) {
            reEntry.bindString(28, electronMoney);
        }

        String integrationMoney = entity.getIntegrationMoney();
        if (integrationMoney != null) {
            reEntry.bindString(29, integrationMoney);
        }
        reEntry.bindLong(30, entity.getCouponType());
        reEntry.bindLong(31, entity.getCouponUseType());

        String couponCode = entity.getCouponCode();
        if (couponCode != null) {
            reEntry.bindString(32, couponCode);
        }

        String couponName = entity.getCouponName();
        if (couponName != null) {
            reEntry.bindString(33, couponName);
        }

        String payNoSys = entity.getPayNoSys();
        if (payNoSys != null) {
            reEntry.bindString(34, payNoSys);
        }

        String payNoSysChild = entity.getPayNoSysChild();
        if (payNoSysChild != null) {
            // The final parameter, 35, holds PayNoSysChild when it is set.
            reEntry.bindString(35, payNoSysChild);
        }
    }

    /**
     * Reads only the key from column offset + 0, without building an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so that a NULL id comes back as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the cursor row, reading each column at offset + ordinal; offset
     * allows the row to hold other columns before this entity's. Nullable columns go through
     * isNull and become null, while primitive columns are read directly.
     */
    @Override
    public PosPayssDetailBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which must equal the ordinal
        // order. For example, TradeTime, ordinal 10, is read from offset + 10.
        PosPayssDetailBean entity = new PosPayssDetailBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // SheetNo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // flowId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PayName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PayWay
                cursor.getDouble(offset + 5), // PayAmt
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CoinNo
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SellWay
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TradeNo
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // OrderNo
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // TradeTime
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // FreeFlag
                cursor.getShort(offset + 12) != 0, // IsXddPay
                cursor.getDouble(offset + 13), // TicketPrice
                cursor.getShort(offset + 14) != 0, // IsCouponPay
                cursor.getShort(offset + 15) != 0, // IsVipPay
                cursor.getShort(offset + 16) != 0, // IsDiscount
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // VipBalance
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // UserId
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Vip_no
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // CardSource
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ZTPwd
                cursor.getInt(offset + 22), // PayType
                cursor.getLong(offset + 23), // ShopCardId
                cursor.getShort(offset + 24) != 0, // IsShopCard
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // BalanceMoney
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // GiveMoney
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ElectronMoney
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // IntegrationMoney
                cursor.getInt(offset + 29), // CouponType
                cursor.getInt(offset + 30), // CouponUseType
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // couponCode
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // couponName
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // PayNoSys
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // PayNoSysChild
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row instead of creating a new one.
     * Positions and null handling match the other readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, PosPayssDetailBean entity, int offset) {
        // A NULL id sets the id to null, so hasKey afterwards returns false for this entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // SheetNo is read without an isNull check, as in the constructor form.
        entity.setSheetNo(cursor.getString(offset + 1));
        entity.setFlowId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPayName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPayWay(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPayAmt(cursor.getDouble(offset + 5));
        entity.setCoinNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSellWay(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTradeNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrderNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTradeTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFreeFlag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Booleans are read as a short; any non-zero value, for example 2, gives true.
        entity.setIsXddPay(cursor.getShort(offset + 12) != 0);
        entity.setTicketPrice(cursor.getDouble(offset + 13));
        entity.setIsCouponPay(cursor.getShort(offset + 14) != 0);
        entity.setIsVipPay(cursor.getShort(offset + 15) != 0);
        entity.setIsDiscount(cursor.getShort(offset + 16) != 0);
        entity.setVipBalance(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUserId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVip_no(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCardSource(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setZTPwd(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // The int and long columns are read directly, with no null branch.
        entity.setPayType(cursor.getInt(offset + 22));
        entity.setShopCardId(cursor.getLong(offset + 23));
        entity.setIsShopCard(cursor.getShort(offset + 24) != 0);
        entity.setBalanceMoney(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setGiveMoney(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setElectronMoney(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIntegrationMoney(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCouponType(cursor.getInt(offset + 29));
        entity.setCouponUseType(cursor.getInt(offset + 30));
        entity.setCouponCode(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCouponName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setPayNoSys(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // The last column, offset + 34, fills PayNoSysChild.
        entity.setPayNoSysChild(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
    }

    /**
     * Called after an insert with the row id SQLite returned. Storing it in the entity lets later
     * getKey and hasKey calls see the new key, and the same value is returned as the Long key.
     */
    @Override
    public final Long updateKeyAfterInsert(PosPayssDetailBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key, and so does an entity whose id is still unset.
     */
    @Override
    public Long getKey(PosPayssDetailBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity without a check, so the argument must be non-null.
     * It returns true once an id is set, whether by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(PosPayssDetailBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type can be updated.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
