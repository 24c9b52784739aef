/*
 * Maps DetailBean objects to rows of the DetailBean SQLite table through greenDAO's AbstractDao,
 * with a Long row id as the key. The Properties class gives each of the 91 fields a fixed ordinal
 * from 0 to 90, and that ordinal drives every other step. createTable lays out the columns in that
 * order. Both bindValues overloads write field n to statement parameter n + 1. Both readEntity
 * methods read field n from cursor column offset + n. updateKeyAfterInsert copies the row id that
 * SQLite chose back into the entity, so the five lists must name the fields in the same order or
 * values end up in the wrong columns.
 */
package com.garsavel.merchantassistant.net.response;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DetailBean".
*/
public class DetailBeanDao extends AbstractDao<DetailBean, Long> {

    /**
     * Table name for this DAO. createTable and dropTable write the name as a quoted literal
     * instead of reading this constant, so renaming the table means editing those statements as
     * well as this line.
     */
    public static final String TABLENAME = "DetailBean";

    /**
     * Properties of entity DetailBean.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, the ordinal, the Java type, the entity field name, the
         * primary-key flag and the SQL column name. Id is the only entry flagged true, and its
         * ordinal 0 is the column that readKey and readEntity read at offset + 0. greenDAO query
         * builders use these constants to name columns in where and orderBy clauses, so the last
         * argument must match the column spelled in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * From here through ServesItemFlag, each String field's column has the same spelling as
         * the field. Every String field maps to a nullable TEXT column, so a null value on the
         * entity round-trips as SQL NULL.
         */
        public final static Property ItemId = new Property(1, String.class, "ItemId", false, "ItemId");
        public final static Property FlowId = new Property(2, String.class, "FlowId", false, "FlowId");
        public final static Property SheetNo = new Property(3, String.class, "SheetNo", false, "SheetNo");
        public final static Property ItemSubno = new Property(4, String.class, "ItemSubno", false, "ItemSubno");
        public final static Property ItemBarcode = new Property(5, String.class, "ItemBarcode", false, "ItemBarcode");
        public final static Property ItemMainBarcode = new Property(6, String.class, "ItemMainBarcode", false, "ItemMainBarcode");
        public final static Property UnitNo = new Property(7, String.class, "UnitNo", false, "UnitNo");
        /**
         * UnitFactor is the first primitive field. The primitive doubles here and at MinSalePrice,
         * DeductRate and PsSpec, and the booleans giveAway, Fresh and select, map to NOT NULL
         * columns. Those fields are bound and read without null checks, while every String field
         * stays nullable.
         */
        public final static Property UnitFactor = new Property(8, double.class, "UnitFactor", false, "UnitFactor");
        /**
         * Prices and quantities are Strings stored as TEXT, so SQL compares them as text. Ordering
         * by ActuralPrice puts "10.00" before "9.50" because the character '1' sorts before '9'. A
         * numeric comparison only holds after the values are parsed in Java.
         */
        public final static Property ActuralPrice = new Property(9, String.class, "ActuralPrice", false, "ActuralPrice");
        public final static Property ActuralQty = new Property(10, String.class, "ActuralQty", false, "ActuralQty");
        public final static Property OriginalPrice = new Property(11, String.class, "OriginalPrice", false, "OriginalPrice");
        public final static Property OriginalQty = new Property(12, String.class, "OriginalQty", false, "OriginalQty");
        public final static Property SubAmt = new Property(13, String.class, "SubAmt", false, "SubAmt");
        public final static Property ProductDate = new Property(14, String.class, "ProductDate", false, "ProductDate");
        public final static Property OldFlowId = new Property(15, String.class, "OldFlowId", false, "OldFlowId");
        public final static Property LifecycleFlag = new Property(16, String.class, "LifecycleFlag", false, "LifecycleFlag");
        public final static Property SupNo = new Property(17, String.class, "SupNo", false, "SupNo");
        public final static Property ItemClsId = new Property(18, String.class, "ItemClsId", false, "ItemClsId");
        /**
         * CheckDate, like ProductDate, is a String in a TEXT column. SQL ordering on it goes
         * character by character, which matches calendar order only when every stored value uses
         * one fixed-width format.
         */
        public final static Property CheckDate = new Property(19, String.class, "CheckDate", false, "CheckDate");
        public final static Property ReCheckFlag = new Property(20, String.class, "ReCheckFlag", false, "ReCheckFlag");
        public final static Property FreshFlag = new Property(21, String.class, "FreshFlag", false, "FreshFlag");
        public final static Property VipPrice = new Property(22, String.class, "VipPrice", false, "VipPrice");
        public final static Property VipPrice2 = new Property(23, String.class, "VipPrice2", false, "VipPrice2");
        public final static Property VipPrice3 = new Property(24, String.class, "VipPrice3", false, "VipPrice3");
        public final static Property ItemBrandId = new Property(25, String.class, "ItemBrandId", false, "ItemBrandId");
        public final static Property ItemName = new Property(26, String.class, "ItemName", false, "ItemName");
        public final static Property ItemSize = new Property(27, String.class, "ItemSize", false, "ItemSize");
        public final static Property RetailPrice = new Property(28, String.class, "RetailPrice", false, "RetailPrice");
        public final static Property SalesPrice = new Property(29, String.class, "SalesPrice", false, "SalesPrice");
        public final static Property PurchasePrice = new Property(30, String.class, "PurchasePrice", false, "PurchasePrice");
        /**
         * The constant is ItemPrice, but the field and column are both "itemPrice" in lower camel
         * case. bindValues reaches this field through getItemPrice.
         */
        public final static Property ItemPrice = new Property(31, String.class, "itemPrice", false, "itemPrice");
        public final static Property SupName = new Property(32, String.class, "SupName", false, "SupName");
        public final static Property DeliveryPrice = new Property(33, String.class, "DeliveryPrice", false, "DeliveryPrice");
        public final static Property PoolFlag = new Property(34, String.class, "PoolFlag", false, "PoolFlag");
        public final static Property CtrlStockFlag = new Property(35, String.class, "CtrlStockFlag", false, "CtrlStockFlag");
        public final static Property ItemType = new Property(36, String.class, "ItemType", false, "ItemType");
        public final static Property Memo = new Property(37, String.class, "Memo", false, "Memo");
        public final static Property ResItem = new Property(38, String.class, "ResItem", false, "ResItem");
        /**
         * MinSalePrice and DeductRate sit among String fields but are doubles, so their columns
         * are REAL NOT NULL and their reads skip the isNull test used for text.
         */
        public final static Property MinSalePrice = new Property(39, double.class, "MinSalePrice", false, "MinSalePrice");
        public final static Property DeductRate = new Property(40, double.class, "DeductRate", false, "DeductRate");
        public final static Property Msg = new Property(41, String.class, "Msg", false, "Msg");
        public final static Property ResAmt = new Property(42, String.class, "ResAmt", false, "ResAmt");
        public final static Property Ret = new Property(43, String.class, "Ret", false, "Ret");
        public final static Property SpecFlag = new Property(44, String.class, "SpecFlag", false, "SpecFlag");
        public final static Property SpecFlowId = new Property(45, String.class, "SpecFlowId", false, "SpecFlowId");
        public final static Property SourceSpecFlag = new Property(46, String.class, "sourceSpecFlag", false, "sourceSpecFlag");
        /**
         * giveAway is a boolean stored in an INTEGER NOT NULL column. It is written as 1 or 0 and
         * read back as true for any nonzero value.
         */
        public final static Property GiveAway = new Property(47, boolean.class, "giveAway", false, "giveAway");
        public final static Property OldPurchasePrice = new Property(48, String.class, "OldPurchasePrice", false, "OldPurchasePrice");
        public final static Property NewPurchasePrice = new Property(49, String.class, "NewPurchasePrice", false, "NewPurchasePrice");
        public final static Property OldRetailPrice = new Property(50, String.class, "OldRetailPrice", false, "OldRetailPrice");
        public final static Property NewRetailPrice = new Property(51, String.class, "NewRetailPrice", false, "NewRetailPrice");
        public final static Property OldSalesPrice = new Property(52, String.class, "OldSalesPrice", false, "OldSalesPrice");
        public final static Property NewSalesPrice = new Property(53, String.class, "NewSalesPrice", false, "NewSalesPrice");
        public final static Property OldVipPrice = new Property(54, String.class, "OldVipPrice", false, "OldVipPrice");
        public final static Property NewVipPrice = new Property(55, String.class, "NewVipPrice", false, "NewVipPrice");
        public final static Property OldVipPrice2 = new Property(56, String.class, "OldVipPrice2", false, "OldVipPrice2");
        public final static Property NewVipPrice2 = new Property(57, String.class, "NewVipPrice2", false, "NewVipPrice2");
        public final static Property OldVipPrice3 = new Property(58, String.class, "OldVipPrice3", false, "OldVipPrice3");
        public final static Property NewVipPrice3 = new Property(59, String.class, "NewVipPrice3", false, "NewVipPrice3");
        public final static Property OldDeliveryPrice = new Property(60, String.class, "OldDeliveryPrice", false, "OldDeliveryPrice");
        public final static Property NewDeliveryPrice = new Property(61, String.class, "NewDeliveryPrice", false, "NewDeliveryPrice");
        public final static Property OrderKind = new Property(62, String.class, "OrderKind", false, "OrderKind");
        public final static Property Fresh = new Property(63, boolean.class, "Fresh", false, "Fresh");
        /**
         * PsSpec is the last double field. Like UnitFactor, it is always bound, so its NOT NULL
         * column is never left empty by an insert from this DAO.
         */
        public final static Property PsSpec = new Property(64, double.class, "PsSpec", false, "PsSpec");
        public final static Property POSBargainingFlag = new Property(65, String.class, "POSBargainingFlag", false, "POSBargainingFlag");
        public final static Property GradeItem = new Property(66, String.class, "GradeItem", false, "GradeItem");
        public final static Property ServesItemFlag = new Property(67, String.class, "ServesItemFlag", false, "ServesItemFlag");
        /**
         * From here on, several column names differ from the field names: Pcs is stored as PCS and
         * OldPcs as OLD_PCS, and the same holds for BUSINESS_UNIT, VOUCHER_ITEM_SEQUENCE,
         * IS_CAL_SCORE, GOODS_ID, BRAND_CODE, VALID_DATE and VALID_DAYS. Hand-written SQL must use
         * the last argument, not the field name.
         */
        public final static Property Pcs = new Property(68, String.class, "Pcs", false, "PCS");
        public final static Property OldPcs = new Property(69, String.class, "OldPcs", false, "OLD_PCS");
        public final static Property BusinessUnit = new Property(70, String.class, "businessUnit", false, "BUSINESS_UNIT");
        public final static Property VoucherItemSequence = new Property(71, String.class, "VoucherItemSequence", false, "VOUCHER_ITEM_SEQUENCE");
        /**
         * InitiallyQty returns to a column named exactly like its field. The naming style changes
         * entry by entry, so the last argument of each Property is the only reliable source for
         * the column name.
         */
        public final static Property InitiallyQty = new Property(72, String.class, "InitiallyQty", false, "InitiallyQty");
        public final static Property ReplayQty = new Property(73, String.class, "ReplayQty", false, "ReplayQty");
        public final static Property PfFactor = new Property(74, String.class, "PfFactor", false, "PfFactor");
        public final static Property PfUnitNo = new Property(75, String.class, "PfUnitNo", false, "PfUnitNo");
        public final static Property CgSpec = new Property(76, String.class, "CgSpec", false, "CgSpec");
        public final static Property CgUnitNo = new Property(77, String.class, "CgUnitNo", false, "CgUnitNo");
        /**
         * The column is named SELECT, which is an SQL keyword. createTable wraps it in double
         * quotes, and any raw SQL that reads or filters this column has to quote it as "SELECT"
         * too, or SQLite will not parse the statement.
         */
        public final static Property Select = new Property(78, boolean.class, "select", false, "SELECT");
        public final static Property DeliveryPriceFlag = new Property(79, String.class, "DeliveryPriceFlag", false, "DeliveryPriceFlag");
        /**
         * The constant is IsCalScore, the entity field is isCalScore and the column is
         * IS_CAL_SCORE: three spellings for one value at ordinal 80.
         */
        public final static Property IsCalScore = new Property(80, String.class, "isCalScore", false, "IS_CAL_SCORE");
        public final static Property GoodsId = new Property(81, String.class, "GoodsId", false, "GOODS_ID");
        public final static Property BrandCode = new Property(82, String.class, "BrandCode", false, "BRAND_CODE");
        public final static Property SourceDetailId = new Property(83, String.class, "SourceDetailId", false, "SourceDetailId");
        public final static Property ValidDate = new Property(84, String.class, "ValidDate", false, "VALID_DATE");
        public final static Property ValidDays = new Property(85, String.class, "ValidDays", false, "VALID_DAYS");
        /**
         * locationCode and detailId turn the pattern around: the fields use lower camel case while
         * the columns are LocationCode and DetailId.
         */
        public final static Property LocationCode = new Property(86, String.class, "locationCode", false, "LocationCode");
        public final static Property DetailId = new Property(87, String.class, "detailId", false, "DetailId");
        public final static Property ValidDateFlag = new Property(88, String.class, "ValidDateFlag", false, "ValidDateFlag");
        public final static Property UniqueCodeFlag = new Property(89, String.class, "uniqueCodeFlag", false, "uniqueCodeFlag");
        /**
         * bottleCode is ordinal 90, the last of 91 properties, so it binds to parameter 91 and is
         * read from cursor column offset + 90. A field added after it would take ordinal 91 and
         * parameter 92.
         */
        public final static Property BottleCode = new Property(90, String.class, "bottleCode", false, "bottleCode");
    }


    /**
     * Constructor without a session. It hands null up to AbstractDao, so the DAO runs with only
     * the table and database details held in its DaoConfig.
     */
    public DetailBeanDao(DaoConfig config) {
        super(config, null);
    }
    
    /**
     * Constructor taking the DaoSession as well. Both are passed to AbstractDao, which keeps the
     * session next to the config.
     */
    public DetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing. With false, SQLite rejects the
        // statement when the table exists, and execSQL reports that error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ").append(constraint);
        // The table and column names are wrapped in double quotes so that SQL keywords such as
        // SELECT can serve as column names without breaking the statement.
        builder.append("\"DetailBean\" (");
        // INTEGER PRIMARY KEY makes id the SQLite rowid. AUTOINCREMENT stops SQLite from reusing
        // the id of a deleted row, so an id once handed out never names a different later row.
        // When bindValues leaves id unbound, the insert supplies NULL here and SQLite picks the
        // next id.
        builder.append("\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        builder.append("\"ItemId\" TEXT,");
        builder.append("\"FlowId\" TEXT,");
        builder.append("\"SheetNo\" TEXT,");
        builder.append("\"ItemSubno\" TEXT,");
        builder.append("\"ItemBarcode\" TEXT,");
        builder.append("\"ItemMainBarcode\" TEXT,");
        builder.append("\"UnitNo\" TEXT,");
        // The NOT NULL on UnitFactor never trips through this DAO, because bindValues binds the
        // primitive double every time; there is no null case to skip.
        builder.append("\"UnitFactor\" REAL NOT NULL ,");
        builder.append("\"ActuralPrice\" TEXT,");
        builder.append("\"ActuralQty\" TEXT,");
        builder.append("\"OriginalPrice\" TEXT,");
        builder.append("\"OriginalQty\" TEXT,");
        builder.append("\"SubAmt\" TEXT,");
        builder.append("\"ProductDate\" TEXT,");
        builder.append("\"OldFlowId\" TEXT,");
        builder.append("\"LifecycleFlag\" TEXT,");
        builder.append("\"SupNo\" TEXT,");
        builder.append("\"ItemClsId\" TEXT,");
        builder.append("\"CheckDate\" TEXT,");
        builder.append("\"ReCheckFlag\" TEXT,");
        builder.append("\"FreshFlag\" TEXT,");
        builder.append("\"VipPrice\" TEXT,");
        builder.append("\"VipPrice2\" TEXT,");
        builder.append("\"VipPrice3\" TEXT,");
        builder.append("\"ItemBrandId\" TEXT,");
        builder.append("\"ItemName\" TEXT,");
        builder.append("\"ItemSize\" TEXT,");
        builder.append("\"RetailPrice\" TEXT,");
        builder.append("\"SalesPrice\" TEXT,");
        builder.append("\"PurchasePrice\" TEXT,");
        builder.append("\"itemPrice\" TEXT,");
        builder.append("\"SupName\" TEXT,");
        builder.append("\"DeliveryPrice\" TEXT,");
        builder.append("\"PoolFlag\" TEXT,");
        builder.append("\"CtrlStockFlag\" TEXT,");
        builder.append("\"ItemType\" TEXT,");
        builder.append("\"Memo\" TEXT,");
        builder.append("\"ResItem\" TEXT,");
        // MinSalePrice and DeductRate are REAL NOT NULL to mirror their double fields. An insert
        // written elsewhere that leaves them NULL would be rejected by SQLite.
        builder.append("\"MinSalePrice\" REAL NOT NULL ,");
        builder.append("\"DeductRate\" REAL NOT NULL ,");
        builder.append("\"Msg\" TEXT,");
        builder.append("\"ResAmt\" TEXT,");
        builder.append("\"Ret\" TEXT,");
        builder.append("\"SpecFlag\" TEXT,");
        builder.append("\"SpecFlowId\" TEXT,");
        builder.append("\"sourceSpecFlag\" TEXT,");
        // SQLite has no boolean type, so giveAway, Fresh and SELECT are INTEGER columns holding 1
        // or 0, and NOT NULL matches the primitive boolean fields.
        builder.append("\"giveAway\" INTEGER NOT NULL ,");
        builder.append("\"OldPurchasePrice\" TEXT,");
        builder.append("\"NewPurchasePrice\" TEXT,");
        builder.append("\"OldRetailPrice\" TEXT,");
        builder.append("\"NewRetailPrice\" TEXT,");
        builder.append("\"OldSalesPrice\" TEXT,");
        builder.append("\"NewSalesPrice\" TEXT,");
        builder.append("\"OldVipPrice\" TEXT,");
        builder.append("\"NewVipPrice\" TEXT,");
        builder.append("\"OldVipPrice2\" TEXT,");
        builder.append("\"NewVipPrice2\" TEXT,");
        builder.append("\"OldVipPrice3\" TEXT,");
        builder.append("\"NewVipPrice3\" TEXT,");
        builder.append("\"OldDeliveryPrice\" TEXT,");
        builder.append("\"NewDeliveryPrice\" TEXT,");
        builder.append("\"OrderKind\" TEXT,");
        builder.append("\"Fresh\" INTEGER NOT NULL ,");
        builder.append("\"PsSpec\" REAL NOT NULL ,");
        builder.append("\"POSBargainingFlag\" TEXT,");
        builder.append("\"GradeItem\" TEXT,");
        builder.append("\"ServesItemFlag\" TEXT,");
        // These column names switch to the upper snake case spellings listed in Properties (PCS,
        // OLD_PCS, BUSINESS_UNIT and so on), so each line must match the Property's last argument,
        // not its field name.
        builder.append("\"PCS\" TEXT,");
        builder.append("\"OLD_PCS\" TEXT,");
        builder.append("\"BUSINESS_UNIT\" TEXT,");
        builder.append("\"VOUCHER_ITEM_SEQUENCE\" TEXT,");
        builder.append("\"InitiallyQty\" TEXT,");
        builder.append("\"ReplayQty\" TEXT,");
        builder.append("\"PfFactor\" TEXT,");
        builder.append("\"PfUnitNo\" TEXT,");
        builder.append("\"CgSpec\" TEXT,");
        builder.append("\"CgUnitNo\" TEXT,");
        // "SELECT" is valid as a column name only because of the surrounding quotes. Without them,
        // the CREATE statement would fail to parse.
        builder.append("\"SELECT\" INTEGER NOT NULL ,");
        builder.append("\"DeliveryPriceFlag\" TEXT,");
        builder.append("\"IS_CAL_SCORE\" TEXT,");
        builder.append("\"GOODS_ID\" TEXT,");
        builder.append("\"BRAND_CODE\" TEXT,");
        builder.append("\"SourceDetailId\" TEXT,");
        builder.append("\"VALID_DATE\" TEXT,");
        builder.append("\"VALID_DAYS\" TEXT,");
        builder.append("\"LocationCode\" TEXT,");
        builder.append("\"DetailId\" TEXT,");
        builder.append("\"ValidDateFlag\" TEXT,");
        builder.append("\"uniqueCodeFlag\" TEXT,");
        // The last column closes the list with ");". A column added after bottleCode means ending
        // this line with a comma and moving the closing parenthesis to the new line.
        builder.append("\"bottleCode\" TEXT);");
        // The whole definition runs as one execSQL call. The StringBuilder only assembles the text
        // so that each of the 91 column definitions stays on its own line.
        db.execSQL(builder.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DetailBean\"";
        // Dropping the table removes every DetailBean row along with it. A later createTable call
        // starts from an empty table.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, DetailBean entity) {
        // clearBindings resets every parameter to NULL before this entity is bound. The base class
        // reuses a compiled statement across entities, so without this step a null field here
        // would keep the value bound for the previous entity, such as the last row's ItemName.
        stmt.clearBindings();
 
        // Parameter indices are ordinal + 1 because statement parameters start at 1 while Property
        // ordinals start at 0. id, at ordinal 0, goes to parameter 1, and bottleCode, at ordinal
        // 90, goes to parameter 91.
        Long id = entity.getId();
        // A null id is left unbound, so the insert passes NULL for the primary key and SQLite
        // assigns the next row id. A non-null id is written as that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ItemId = entity.getItemId();
        // Null strings are skipped rather than bound, which leaves the NULL set by clearBindings.
        // Every nullable field in this method follows the same pattern.
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }
 
        String FlowId = entity.getFlowId();
        if (FlowId != null) {
            stmt.bindString(3, FlowId);
        }
 
        String SheetNo = entity.getSheetNo();
        if (SheetNo != null) {
            stmt.bindString(4, SheetNo);
        }
 
        String ItemSubno = entity.getItemSubno();
        if (ItemSubno != null) {
            stmt.bindString(5, ItemSubno);
        }
 
        String ItemBarcode = entity.getItemBarcode();
        if (ItemBarcode != null) {
            stmt.bindString(6, ItemBarcode);
        }
 
        String ItemMainBarcode = entity.getItemMainBarcode();
        if (ItemMainBarcode != null) {
            stmt.bindString(7, ItemMainBarcode);
        }
 
        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(8, UnitNo);
        }
        // UnitFactor is a primitive double, so it is bound without a null test at parameter 9,
        // which is ordinal 8 plus one.
        stmt.bindDouble(9, entity.getUnitFactor());
 
        String ActuralPrice = entity.getActuralPrice();
        if (ActuralPrice != null) {
            stmt.bindString(10, ActuralPrice);
        }
 
        String ActuralQty = entity.getActuralQty();
        if (ActuralQty != null) {
            stmt.bindString(11, ActuralQty);
        }
 
        String OriginalPrice = entity.getOriginalPrice();
        if (OriginalPrice != null) {
            stmt.bindString(12, OriginalPrice);
        }
 
        String OriginalQty = entity.getOriginalQty();
        if (OriginalQty != null) {
            stmt.bindString(13, OriginalQty);
        }
 
        String SubAmt = entity.getSubAmt();
        if (SubAmt != null) {
            stmt.bindString(14, SubAmt);
        }
 
        String ProductDate = entity.getProductDate();
        if (ProductDate != null) {
            stmt.bindString(15, ProductDate);
        }
 
        String OldFlowId = entity.getOldFlowId();
        if (OldFlowId != null) {
            stmt.bindString(16, OldFlowId);
        }
 
        // LifecycleFlag goes to parameter 17. The index comes only from the field's place in the
        // list, not from its name, so reordering these blocks would move values into other
        // columns.
        String LifecycleFlag = entity.getLifecycleFlag();
        if (LifecycleFlag != null) {
            stmt.bindString(17, LifecycleFlag);
        }
 
        String SupNo = entity.getSupNo();
        if (SupNo != null) {
            stmt.bindString(18, SupNo);
        }
 
        String ItemClsId = entity.getItemClsId();
        if (ItemClsId != null) {
            stmt.bindString(19, ItemClsId);
        }
 
        String CheckDate = entity.getCheckDate();
        if (CheckDate != null) {
            stmt.bindString(20, CheckDate);
        }
 
        String ReCheckFlag = entity.getReCheckFlag();
        if (ReCheckFlag != null) {
            stmt.bindString(21, ReCheckFlag);
        }
 
        String FreshFlag = entity.getFreshFlag();
        if (FreshFlag != null) {
            stmt.bindString(22, FreshFlag);
        }
 
        String VipPrice = entity.getVipPrice();
        if (VipPrice != null) {
            stmt.bindString(23, VipPrice);
        }
 
        String VipPrice2 = entity.getVipPrice2();
        if (VipPrice2 != null) {
            stmt.bindString(24, VipPrice2);
        }
 
        String VipPrice3 = entity.getVipPrice3();
        if (VipPrice3 != null) {
            stmt.bindString(25, VipPrice3);
        }
 
        String ItemBrandId = entity.getItemBrandId();
        if (ItemBrandId != null) {
            stmt.bindString(26, ItemBrandId);
        }
 
        String ItemName = entity.getItemName();
        if (ItemName != null) {
            stmt.bindString(27, ItemName);
        }
 
        String ItemSize = entity.getItemSize();
        if (ItemSize != null) {
            stmt.bindString(28, ItemSize);
        }
 
        String RetailPrice = entity.getRetailPrice();
        if (RetailPrice != null) {
            stmt.bindString(29, RetailPrice);
        }
 
        String SalesPrice = entity.getSalesPrice();
        if (SalesPrice != null) {
            stmt.bindString(30, SalesPrice);
        }
 
        String PurchasePrice = entity.getPurchasePrice();
        if (PurchasePrice != null) {
            stmt.bindString(31, PurchasePrice);
        }
 
        // The local variable follows the field name itemPrice. Its value goes to parameter 32
        // (ordinal 31), the column "itemPrice".
        String itemPrice = entity.getItemPrice();
        if (itemPrice != null) {
            stmt.bindString(32, itemPrice);
        }
 
        String SupName = entity.getSupName();
        if (SupName != null) {
            stmt.bindString(33, SupName);
        }
 
        String DeliveryPrice = entity.getDeliveryPrice();
        if (DeliveryPrice != null) {
            stmt.bindString(34, DeliveryPrice);
        }
 
        String PoolFlag = entity.getPoolFlag();
        if (PoolFlag != null) {
            stmt.bindString(35, PoolFlag);
        }
 
        String CtrlStockFlag = entity.getCtrlStockFlag();
        if (CtrlStockFlag != null) {
            stmt.bindString(36, CtrlStockFlag);
        }
 
        String ItemType = entity.getItemType();
        if (ItemType != null) {
            stmt.bindString(37, ItemType);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(38, Memo);
        }
 
        String ResItem = entity.getResItem();
        if (ResItem != null) {
            stmt.bindString(39, ResItem);
        }
        // MinSalePrice goes to parameter 40 and DeductRate to 41, following ordinals 39 and 40. As
        // doubles, they are bound every time.
        stmt.bindDouble(40, entity.getMinSalePrice());
        stmt.bindDouble(41, entity.getDeductRate());
 
        String Msg = entity.getMsg();
        if (Msg != null) {
            stmt.bindString(42, Msg);
        }
 
        String ResAmt = entity.getResAmt();
        if (ResAmt != null) {
            stmt.bindString(43, ResAmt);
        }
 
        String Ret = entity.getRet();
        if (Ret != null) {
            stmt.bindString(44, Ret);
        }
 
        String SpecFlag = entity.getSpecFlag();
        if (SpecFlag != null) {
            stmt.bindString(45, SpecFlag);
        }
 
        String SpecFlowId = entity.getSpecFlowId();
        if (SpecFlowId != null) {
            stmt.bindString(46, SpecFlowId);
        }
 
        // sourceSpecFlag is ordinal 46 and binds to parameter 47, just before the giveAway boolean
        // at 48. Inserting a field here would shift every later index in both bindValues overloads
        // and both readEntity methods.
        String sourceSpecFlag = entity.getSourceSpecFlag();
        if (sourceSpecFlag != null) {
            stmt.bindString(47, sourceSpecFlag);
        }
        // Booleans are bound as longs, true as 1 and false as 0, to match the INTEGER NOT NULL
        // column giveAway at parameter 48.
        stmt.bindLong(48, entity.getGiveAway() ? 1L: 0L);
 
        String OldPurchasePrice = entity.getOldPurchasePrice();
        if (OldPurchasePrice != null) {
            stmt.bindString(49, OldPurchasePrice);
        }
 
        String NewPurchasePrice = entity.getNewPurchasePrice();
        if (NewPurchasePrice != null) {
            stmt.bindString(50, NewPurchasePrice);
        }
 
        String OldRetailPrice = entity.getOldRetailPrice();
        if (OldRetailPrice != null) {
            stmt.bindString(51, OldRetailPrice);
        }
 
        String NewRetailPrice = entity.getNewRetailPrice();
        if (NewRetailPrice != null) {
            stmt.bindString(52, NewRetailPrice);
        }
 
        String OldSalesPrice = entity.getOldSalesPrice();
        if (OldSalesPrice != null) {
            stmt.bindString(53, OldSalesPrice);
        }
 
        String NewSalesPrice = entity.getNewSalesPrice();
        if (NewSalesPrice != null) {
            stmt.bindString(54, NewSalesPrice);
        }
 
        String OldVipPrice = entity.getOldVipPrice();
        if (OldVipPrice != null) {
            stmt.bindString(55, OldVipPrice);
        }
 
        String NewVipPrice = entity.getNewVipPrice();
        if (NewVipPrice != null) {
            stmt.bindString(56, NewVipPrice);
        }
 
        String OldVipPrice2 = entity.getOldVipPrice2();
        if (OldVipPrice2 != null) {
            stmt.bindString(57, OldVipPrice2);
        }
 
        String NewVipPrice2 = entity.getNewVipPrice2();
        if (NewVipPrice2 != null) {
            stmt.bindString(58, NewVipPrice2);
        }
 
        String OldVipPrice3 = entity.getOldVipPrice3();
        if (OldVipPrice3 != null) {
            stmt.bindString(59, OldVipPrice3);
        }
 
        String NewVipPrice3 = entity.getNewVipPrice3();
        if (NewVipPrice3 != null) {
            stmt.bindString(60, NewVipPrice3);
        }
 
        String OldDeliveryPrice = entity.getOldDeliveryPrice();
        if (OldDeliveryPrice != null) {
            stmt.bindString(61, OldDeliveryPrice);
        }
 
        String NewDeliveryPrice = entity.getNewDeliveryPrice();
        if (NewDeliveryPrice != null) {
            stmt.bindString(62, NewDeliveryPrice);
        }
 
        String OrderKind = entity.getOrderKind();
        if (OrderKind != null) {
            stmt.bindString(63, OrderKind);
        }
        // Fresh (parameter 64) and PsSpec (parameter 65) are primitives bound every time. Fresh is
        // separate from the FreshFlag string at parameter 22, which can be NULL.
        stmt.bindLong(64, entity.getFresh() ? 1L: 0L);
        stmt.bindDouble(65, entity.getPsSpec());
 
        String POSBargainingFlag = entity.getPOSBargainingFlag();
        if (POSBargainingFlag != null) {
            stmt.bindString(66, POSBargainingFlag);
        }
 
        String GradeItem = entity.getGradeItem();
        if (GradeItem != null) {
            stmt.bindString(67, GradeItem);
        }
 
        String ServesItemFlag = entity.getServesItemFlag();
        if (ServesItemFlag != null) {
            stmt.bindString(68, ServesItemFlag);
        }
 
        String Pcs = entity.getPcs();
        if (Pcs != null) {
            stmt.bindString(69, Pcs);
        }
 
        String OldPcs = entity.getOldPcs();
        if (OldPcs != null) {
            stmt.bindString(70, OldPcs);
        }
 
        // businessUnit goes to parameter 71, whose column is BUSINESS_UNIT. Binding is by
        // position, so the different spelling of field and column has no effect here.
        String businessUnit = entity.getBusinessUnit();
        if (businessUnit != null) {
            stmt.bindString(71, businessUnit);
        }
 
        String VoucherItemSequence = entity.getVoucherItemSequence();
        if (VoucherItemSequence != null) {
            stmt.bindString(72, VoucherItemSequence);
        }
 
        String InitiallyQty = entity.getInitiallyQty();
        if (InitiallyQty != null) {
            stmt.bindString(73, InitiallyQty);
        }
 
        String ReplayQty = entity.getReplayQty();
        if (ReplayQty != null) {
            stmt.bindString(74, ReplayQty);
        }
 
        String PfFactor = entity.getPfFactor();
        if (PfFactor != null) {
            stmt.bindString(75, PfFactor);
        }
 
        String PfUnitNo = entity.getPfUnitNo();
        if (PfUnitNo != null) {
            stmt.bindString(76, PfUnitNo);
        }
 
        String CgSpec = entity.getCgSpec();
        if (CgSpec != null) {
            stmt.bindString(77, CgSpec);
        }
 
        String CgUnitNo = entity.getCgUnitNo();
        if (CgUnitNo != null) {
            stmt.bindString(78, CgUnitNo);
        }
        // select at parameter 79 fills the quoted SELECT column and is stored as 1 or 0.
        stmt.bindLong(79, entity.getSelect() ? 1L: 0L);
 
        String DeliveryPriceFlag = entity.getDeliveryPriceFlag();
        if (DeliveryPriceFlag != null) {
            stmt.bindString(80, DeliveryPriceFlag);
        }
 
        // isCalScore, ordinal 80, binds to parameter 81 and lands in the IS_CAL_SCORE column.
        String isCalScore = entity.getIsCalScore();
        if (isCalScore != null) {
            stmt.bindString(81, isCalScore);
        }
 
        String GoodsId = entity.getGoodsId();
        if (GoodsId != null) {
            stmt.bindString(82, GoodsId);
        }
 
        String BrandCode = entity.getBrandCode();
        if (BrandCode != null) {
            stmt.bindString(83, BrandCode);
        }
 
        String SourceDetailId = entity.getSourceDetailId();
        if (SourceDetailId != null) {
            stmt.bindString(84, SourceDetailId);
        }
 
        String ValidDate = entity.getValidDate();
        if (ValidDate != null) {
            stmt.bindString(85, ValidDate);
        }
 
        String ValidDays = entity.getValidDays();
        if (ValidDays != null) {
            stmt.bindString(86, ValidDays);
        }
 
        String locationCode = entity.getLocationCode();
        if (locationCode != null) {
            stmt.bindString(87, locationCode);
        }
 
        // detailId goes to parameter 88, the DetailId column. This is a separate field from the
        // primary key id bound at parameter 1.
        String detailId = entity.getDetailId();
        if (detailId != null) {
            stmt.bindString(88, detailId);
        }
 
        String ValidDateFlag = entity.getValidDateFlag();
        if (ValidDateFlag != null) {
            stmt.bindString(89, ValidDateFlag);
        }
 
        String uniqueCodeFlag = entity.getUniqueCodeFlag();
        if (uniqueCodeFlag != null) {
            stmt.bindString(90, uniqueCodeFlag);
        }
 
        // bottleCode takes the last parameter, 91. The highest parameter index equals the number
        // of Property entries, and a new field would be bound after this block at 92.
        String bottleCode = entity.getBottleCode();
        if (bottleCode != null) {
            stmt.bindString(91, bottleCode);
        }
    }

    /**
     * This overload takes Android's SQLiteStatement instead of greenDAO's DatabaseStatement
     * wrapper. Its body binds the same values at the same indices, so any change to one overload
     * must be copied into the other or the two insert paths will write different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DetailBean entity) {
        // Android's SQLiteStatement keeps bound values between executions. Clearing first is what
        // turns each skipped null field into NULL for this entity.
        stmt.clearBindings();
 
        // As in the other overload, a null id stays unbound so SQLite assigns the key, and
        // parameter 1 carries the id only when the entity already has one.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }
 
        String FlowId = entity.getFlowId();
        if (FlowId != null) {
            stmt.bindString(3, FlowId);
        }
 
        String SheetNo = entity.getSheetNo();
        if (SheetNo != null) {
            stmt.bindString(4, SheetNo);
        }
 
        String ItemSubno = entity.getItemSubno();
        if (ItemSubno != null) {
            stmt.bindString(5, ItemSubno);
        }
 
        String ItemBarcode = entity.getItemBarcode();
        if (ItemBarcode != null) {
            stmt.bindString(6, ItemBarcode);
        }
 
        String ItemMainBarcode = entity.getItemMainBarcode();
        if (ItemMainBarcode != null) {
            stmt.bindString(7, ItemMainBarcode);
        }
 
        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(8, UnitNo);
        }
        // UnitFactor again goes to parameter 9 with no null check, matching its NOT NULL REAL
        // column.
        stmt.bindDouble(9, entity.getUnitFactor());
 
        String ActuralPrice = entity.getActuralPrice();
        if (ActuralPrice != null) {
            stmt.bindString(10, ActuralPrice);
        }
 
        String ActuralQty = entity.getActuralQty();
        if (ActuralQty != null) {
            stmt.bindString(11, ActuralQty);
        }
 
        String OriginalPrice = entity.getOriginalPrice();
        if (OriginalPrice != null) {
            stmt.bindString(12, OriginalPrice);
        }
 
        String OriginalQty = entity.getOriginalQty();
        if (OriginalQty != null) {
            stmt.bindString(13, OriginalQty);
        }
 
        String SubAmt = entity.getSubAmt();
        if (SubAmt != null) {
            stmt.bindString(14, SubAmt);
        }
 
        String ProductDate = entity.getProductDate();
        if (ProductDate != null) {
            stmt.bindString(15, ProductDate);
        }
 
        String OldFlowId = entity.getOldFlowId();
        if (OldFlowId != null) {
            stmt.bindString(16, OldFlowId);
        }
 
        String LifecycleFlag = entity.getLifecycleFlag();
        if (LifecycleFlag != null) {
            stmt.bindString(17, LifecycleFlag);
        }
 
        String SupNo = entity.getSupNo();
        if (SupNo != null) {
            stmt.bindString(18, SupNo);
        }
 
        String ItemClsId = entity.getItemClsId();
        if (ItemClsId != null) {
            stmt.bindString(19, ItemClsId);
        }
 
        String CheckDate = entity.getCheckDate();
        if (CheckDate != null) {
            stmt.bindString(20, CheckDate);
        }
 
        String ReCheckFlag = entity.getReCheckFlag();
        if (ReCheckFlag != null) {
            stmt.bindString(21, ReCheckFlag);
        }
 
        String FreshFlag = entity.getFreshFlag();
        if (FreshFlag != null) {
            stmt.bindString(22, FreshFlag);
        }
 
        String VipPrice = entity.getVipPrice();
        if (VipPrice != null) {
            stmt.bindString(23, VipPrice);
        }
 
        String VipPrice2 = entity.getVipPrice2();
        if (VipPrice2 != null) {
            stmt.bindString(24, VipPrice2);
        }
 
        String VipPrice3 = entity.getVipPrice3();
        if (VipPrice3 != null) {
            stmt.bindString(25, VipPrice3);
        }
 
        String ItemBrandId = entity.getItemBrandId();
        if (ItemBrandId != null) {
            stmt.bindString(26, ItemBrandId);
        }
 
        String ItemName = entity.getItemName();
        if (ItemName != null) {
            stmt.bindString(27, ItemName);
        }
 
        String ItemSize = entity.getItemSize();
        if (ItemSize != null) {
            stmt.bindString(28, ItemSize);
        }
 
        String RetailPrice = entity.getRetailPrice();
        if (RetailPrice != null) {
            stmt.bindString(29, RetailPrice);
        }
 
        String SalesPrice = entity.getSalesPrice();
        if (SalesPrice != null) {
            stmt.bindString(30, SalesPrice);
        }
 
        String PurchasePrice = entity.getPurchasePrice();
        if (PurchasePrice != null) {
            stmt.bindString(31, PurchasePrice);
        }
 
        String itemPrice = entity.getItemPrice();
        if (itemPrice != null) {
            stmt.bindString(32, itemPrice);
        }
 
        String SupName = entity.getSupName();
        if (SupName != null) {
            stmt.bindString(33, SupName);
        }
 
        String DeliveryPrice = entity.getDeliveryPrice();
        if (DeliveryPrice != null) {
            stmt.bindString(34, DeliveryPrice);
        }
 
        String PoolFlag = entity.getPoolFlag();
        if (PoolFlag != null) {
            stmt.bindString(35, PoolFlag);
        }
 
        String CtrlStockFlag = entity.getCtrlStockFlag();
        if (CtrlStockFlag != null) {
            stmt.bindString(36, CtrlStockFlag);
        }
 
        String ItemType = entity.getItemType();
        if (ItemType != null) {
            stmt.bindString(37, ItemType);
        }
 
        String Memo = entity.getMemo();
        if (Memo != null) {
            stmt.bindString(38, Memo);
        }
 
        String ResItem = entity.getResItem();
        if (ResItem != null) {
            stmt.bindString(39, ResItem);
        }
        // MinSalePrice and DeductRate go to parameters 40 and 41, the same positions as in the
        // DatabaseStatement overload.
        stmt.bindDouble(40, entity.getMinSalePrice());
        stmt.bindDouble(41, entity.getDeductRate());
 
        String Msg = entity.getMsg();
        if (Msg != null) {
            stmt.bindString(42, Msg);
        }
 
        String ResAmt = entity.getResAmt();
        if (ResAmt != null) {
            stmt.bindString(43, ResAmt);
        }
 
        String Ret = entity.getRet();
        if (Ret != null) {
            stmt.bindString(44, Ret);
        }
 
        String SpecFlag = entity.getSpecFlag();
        if (SpecFlag != null) {
            stmt.bindString(45, SpecFlag);
        }
 
        String SpecFlowId = entity.getSpecFlowId();
        if (SpecFlowId != null) {
            stmt.bindString(46, SpecFlowId);
        }
 
        String sourceSpecFlag = entity.getSourceSpecFlag();
        if (sourceSpecFlag != null) {
            stmt.bindString(47, sourceSpecFlag);
        }
        // giveAway is written as 1L or 0L at parameter 48, as in the other overload.
        stmt.bindLong(48, entity.getGiveAway() ? 1L: 0L);
 
        String OldPurchasePrice = entity.getOldPurchasePrice();
        if (OldPurchasePrice != null) {
            stmt.bindString(49, OldPurchasePrice);
        }
 
        String NewPurchasePrice = entity.getNewPurchasePrice();
        if (NewPurchasePrice != null) {
            stmt.bindString(50, NewPurchasePrice);
        }
 
        String OldRetailPrice = entity.getOldRetailPrice();
        if (OldRetailPrice != null) {
            stmt.bindString(51, OldRetailPrice);
        }
 
        String NewRetailPrice = entity.getNewRetailPrice();
        if (NewRetailPrice != null) {
            stmt.bindString(52, NewRetailPrice);
        }
 
        String OldSalesPrice = entity.getOldSalesPrice();
        if (OldSalesPrice != null) {
            stmt.bindString(53, OldSalesPrice);
        }
 
        String NewSalesPrice = entity.getNewSalesPrice();
        if (NewSalesPrice != null) {
            stmt.bindString(54, NewSalesPrice);
        }
 
        String OldVipPrice = entity.getOldVipPrice();
        if (OldVipPrice != null) {
            stmt.bindString(55, OldVipPrice);
        }
 
        String NewVipPrice = entity.getNewVipPrice();
        if (NewVipPrice != null) {
            stmt.bindString(56, NewVipPrice);
        }
 
        String OldVipPrice2 = entity.getOldVipPrice2();
        if (OldVipPrice2 != null) {
            stmt.bindString(57, OldVipPrice2);
        }
 
        String NewVipPrice2 = entity.getNewVipPrice2();
        if (NewVipPrice2 != null) {
            stmt.bindString(58, NewVipPrice2);
        }
 
        String OldVipPrice3 = entity.getOldVipPrice3();
        if (OldVipPrice3 != null) {
            stmt.bindString(59, OldVipPrice3);
        }
 
        String NewVipPrice3 = entity.getNewVipPrice3();
        if (NewVipPrice3 != null) {
            stmt.bindString(60, NewVipPrice3);
        }
 
        String OldDeliveryPrice = entity.getOldDeliveryPrice();
        if (OldDeliveryPrice != null) {
            stmt.bindString(61, OldDeliveryPrice);
        }
 
        String NewDeliveryPrice = entity.getNewDeliveryPrice();
        if (NewDeliveryPrice != null) {
            stmt.bindString(62, NewDeliveryPrice);
        }
 
        String OrderKind = entity.getOrderKind();
        if (OrderKind != null) {
            stmt.bindString(63, OrderKind);
        }
        // Fresh (64) and PsSpec (65) are primitives and always bound; keeping these indices equal
        // in both overloads keeps both insert paths consistent.
        stmt.bindLong(64, entity.getFresh() ? 1L: 0L);
        stmt.bindDouble(65, entity.getPsSpec());
 
        String POSBargainingFlag = entity.getPOSBargainingFlag();
        if (POSBargainingFlag != null) {
            stmt.bindString(66, POSBargainingFlag);
        }
 
        String GradeItem = entity.getGradeItem();
        if (GradeItem != null) {
            stmt.bindString(67, GradeItem);
        }
 
        String ServesItemFlag = entity.getServesItemFlag();
        if (ServesItemFlag != null) {
            stmt.bindString(68, ServesItemFlag);
        }
 
        String Pcs = entity.getPcs();
        if (Pcs != null) {
            stmt.bindString(69, Pcs);
        }
 
        String OldPcs = entity.getOldPcs();
        if (OldPcs != null) {
            stmt.bindString(70, OldPcs);
        }
 
        // businessUnit at parameter 71 fills BUSINESS_UNIT, the same position used by the other
        // overload.
        String businessUnit = entity.getBusinessUnit();
        if (businessUnit != null) {
            stmt.bindString(71, businessUnit);
        }
 
        String VoucherItemSequence = entity.getVoucherItemSequence();
        if (VoucherItemSequence != null) {
            stmt.bindString(72, VoucherItemSequence);
        }
 
        String InitiallyQty = entity.getInitiallyQty();
        if (InitiallyQty != null) {
            stmt.bindString(73, InitiallyQty);
        }
 
        String ReplayQty = entity.getReplayQty();
        if (ReplayQty != null) {
            stmt.bindString(74, ReplayQty);
        }
 
        String PfFactor = entity.getPfFactor();
        if (PfFactor != null) {
            stmt.bindString(75, PfFactor);
        }
 
        String PfUnitNo = entity.getPfUnitNo();
        if (PfUnitNo != null) {
            stmt.bindString(76, PfUnitNo);
        }
 
        String CgSpec = entity.getCgSpec();
        if (CgSpec != null) {
            stmt.bindString(77, CgSpec);
        }
 
        String CgUnitNo = entity.getCgUnitNo();
        if (CgUnitNo != null) {
            stmt.bindString(78, CgUnitNo);
        }
        // select goes to parameter 79, the SELECT column, stored as 1 or 0.
        stmt.bindLong(79, entity.getSelect() ? 1L: 0L);
 
        String DeliveryPriceFlag = entity.getDeliveryPriceFlag();
        if (DeliveryPriceFlag != null) {
            stmt.bindString(80, DeliveryPriceFlag);
        }
 
        String isCalScore = entity.getIsCalScore();
        if (isCalScore != null) {
            stmt.bindString(81, isCalScore);
        }
 
        String GoodsId = entity.getGoodsId();
        if (GoodsId != null) {
            stmt.bindString(82, GoodsId);
        }
 
        String BrandCode = entity.getBrandCode();
        if (BrandCode != null) {
            stmt.bindString(83, BrandCode);
        }
 
        String SourceDetailId = entity.getSourceDetailId();
        if (SourceDetailId != null) {
            stmt.bindString(84, SourceDetailId);
        }
 
        String ValidDate = entity.getValidDate();
        if (ValidDate != null) {
            stmt.bindString(85, ValidDate);
        }
 
        String ValidDays = entity.getValidDays();
        if (ValidDays != null) {
            stmt.bindString(86, ValidDays);
        }
 
        String locationCode = entity.getLocationCode();
        if (locationCode != null) {
            stmt.bindString(87, locationCode);
        }
 
        String detailId = entity.getDetailId();
        if (detailId != null) {
            stmt.bindString(88, detailId);
        }
 
        String ValidDateFlag = entity.getValidDateFlag();
        if (ValidDateFlag != null) {
            stmt.bindString(89, ValidDateFlag);
        }
 
        String uniqueCodeFlag = entity.getUniqueCodeFlag();
        if (uniqueCodeFlag != null) {
            stmt.bindString(90, uniqueCodeFlag);
        }
 
        String bottleCode = entity.getBottleCode();
        if (bottleCode != null) {
            // bottleCode is the final parameter, 91, which matches the last column defined by
            // createTable.
            stmt.bindString(91, bottleCode);
        }
    }

    /**
     * Reads only the primary key from the first column of this entity's block in the cursor.
     * offset is where that block starts, so with offset 3 the key comes from cursor column 3.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because getLong returns a primitive and cannot report NULL. A
        // row whose id is NULL yields a null key instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DetailBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 91 column values to DetailBean's constructor in
        // ordinal order, so the constructor's parameter order must match Properties. The column
        // index is offset + ordinal: with offset 0, ItemName (ordinal 26) comes from column 26,
        // and when DetailBean's columns start at column 10 of a wider cursor it comes from column
        // 36. Text and id columns pass through isNull so NULL becomes null; primitive columns are
        // read directly, and booleans become true when getShort is nonzero.
        DetailBean entity = new DetailBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FlowId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SheetNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ItemSubno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ItemBarcode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ItemMainBarcode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // UnitNo
            cursor.getDouble(offset + 8), // UnitFactor
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ActuralPrice
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ActuralQty
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // OriginalPrice
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // OriginalQty
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // SubAmt
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ProductDate
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // OldFlowId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // LifecycleFlag
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // SupNo
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ItemClsId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // CheckDate
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ReCheckFlag
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // FreshFlag
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // VipPrice
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // VipPrice2
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // VipPrice3
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ItemBrandId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ItemName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ItemSize
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // RetailPrice
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // SalesPrice
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // PurchasePrice
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // itemPrice
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // SupName
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // DeliveryPrice
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // PoolFlag
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // CtrlStockFlag
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // ItemType
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // Memo
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // ResItem
            cursor.getDouble(offset + 39), // MinSalePrice
            cursor.getDouble(offset + 40), // DeductRate
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // Msg
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // ResAmt
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // Ret
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // SpecFlag
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // SpecFlowId
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // sourceSpecFlag
            cursor.getShort(offset + 47) != 0, // giveAway
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // OldPurchasePrice
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // NewPurchasePrice
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // OldRetailPrice
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // NewRetailPrice
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // OldSalesPrice
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // NewSalesPrice
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // OldVipPrice
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // NewVipPrice
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // OldVipPrice2
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // NewVipPrice2
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // OldVipPrice3
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // NewVipPrice3
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // OldDeliveryPrice
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // NewDeliveryPrice
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // OrderKind
            cursor.getShort(offset + 63) != 0, // Fresh
            cursor.getDouble(offset + 64), // PsSpec
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // POSBargainingFlag
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // GradeItem
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // ServesItemFlag
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // Pcs
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // OldPcs
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // businessUnit
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // VoucherItemSequence
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // InitiallyQty
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // ReplayQty
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // PfFactor
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // PfUnitNo
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // CgSpec
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // CgUnitNo
            cursor.getShort(offset + 78) != 0, // select
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // DeliveryPriceFlag
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // isCalScore
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // GoodsId
            cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // BrandCode
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // SourceDetailId
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // ValidDate
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // ValidDays
            cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // locationCode
            cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87), // detailId
            cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88), // ValidDateFlag
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // uniqueCodeFlag
            cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90) // bottleCode
        );
        // This method creates a new instance on every call. Any reuse of objects already loaded
        // for the same key happens in the code that calls it, not here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DetailBean entity, int offset) {
        // Refreshes an existing entity in place through its setters, reading the same columns at
        // the same offsets as the constructor path. Every field is overwritten, including id, so
        // no value from the entity's earlier state survives the call.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFlowId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSheetNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemSubno(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItemBarcode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItemMainBarcode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnitNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // UnitFactor is read directly with getDouble and no null check, because its column is
        // declared NOT NULL.
        entity.setUnitFactor(cursor.getDouble(offset + 8));
        entity.setActuralPrice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setActuralQty(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOriginalPrice(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOriginalQty(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSubAmt(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setProductDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOldFlowId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLifecycleFlag(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSupNo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setItemClsId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCheckDate(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setReCheckFlag(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFreshFlag(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVipPrice(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setVipPrice2(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setVipPrice3(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setItemBrandId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setItemName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setItemSize(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRetailPrice(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSalesPrice(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPurchasePrice(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setItemPrice(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSupName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setDeliveryPrice(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPoolFlag(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setCtrlStockFlag(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setItemType(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setMemo(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setResItem(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // MinSalePrice and DeductRate come from offset + 39 and offset + 40, one less than their
        // bind parameters 40 and 41: cursor columns count from 0, statement parameters from 1.
        entity.setMinSalePrice(cursor.getDouble(offset + 39));
        entity.setDeductRate(cursor.getDouble(offset + 40));
        entity.setMsg(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setResAmt(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setRet(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setSpecFlag(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setSpecFlowId(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setSourceSpecFlag(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        // getShort(...) != 0 turns a stored 1 into true and 0 into false. Any other nonzero
        // integer also reads as true, so a 2 written by other SQL comes back as true and is stored
        // as 1 on the next save.
        entity.setGiveAway(cursor.getShort(offset + 47) != 0);
        entity.setOldPurchasePrice(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setNewPurchasePrice(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setOldRetailPrice(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setNewRetailPrice(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setOldSalesPrice(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setNewSalesPrice(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setOldVipPrice(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setNewVipPrice(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setOldVipPrice2(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setNewVipPrice2(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setOldVipPrice3(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setNewVipPrice3(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setOldDeliveryPrice(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setNewDeliveryPrice(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setOrderKind(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        // Fresh comes from offset + 63 as a boolean. It is unrelated to FreshFlag at offset + 21,
        // which is a nullable string.
        entity.setFresh(cursor.getShort(offset + 63) != 0);
        // PsSpec is read with getDouble from offset + 64, the last primitive field before the
        // block of strings that ends the row.
        entity.setPsSpec(cursor.getDouble(offset + 64));
        entity.setPOSBargainingFlag(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setGradeItem(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setServesItemFlag(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setPcs(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setOldPcs(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setBusinessUnit(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setVoucherItemSequence(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setInitiallyQty(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setReplayQty(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setPfFactor(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setPfUnitNo(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setCgSpec(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setCgUnitNo(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        // select is read from offset + 78, the SELECT column, using the same nonzero-means-true
        // rule as giveAway and Fresh.
        entity.setSelect(cursor.getShort(offset + 78) != 0);
        entity.setDeliveryPriceFlag(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setIsCalScore(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setGoodsId(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setBrandCode(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setSourceDetailId(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setValidDate(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setValidDays(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        entity.setLocationCode(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        entity.setDetailId(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
        entity.setValidDateFlag(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
        entity.setUniqueCodeFlag(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        // bottleCode, at offset + 90, is the last column read. A cursor for this entity must hold
        // at least 91 columns starting at offset.
        entity.setBottleCode(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DetailBean entity, long rowId) {
        // Called after an insert with the row id SQLite returned. Storing it on the entity makes a
        // later update or delete of the same object target the new row: an entity inserted with a
        // null id and given rowId 42 then answers getId() with 42. The same value is returned as
        // the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DetailBean entity) {
        // getKey accepts a null entity and returns null. For a non-null entity it returns the id,
        // which is itself null until the first insert sets it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DetailBean entity) {
        // hasKey reads getId() directly, so it expects a non-null entity. It is false for an
        // entity never inserted with a null id and true once updateKeyAfterInsert or the caller
        // has set one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns a constant true. DetailBean is a mutable class with setters, which both
        // readEntity into an existing object and updateKeyAfterInsert rely on.
        return true;
    }
    
}
