/*
 * Maps Item entities to rows of the SQLite table Item and back, as a greenDAO AbstractDao keyed by
 * the String ItemId. The table has 52 columns, and each column's position is fixed in several
 * places that must agree: the Properties ordinal, the column order in createTable, the 1-based
 * parameter index in both bindValues methods, and the cursor offset in readKey and both readEntity
 * methods. On write, bindValues clears the statement and binds each non-null field, so null fields
 * end up as SQL NULL. On read, readEntity turns NULL cells back into Java null. The key comes from
 * the entity itself rather than from the SQLite row id, so updateKeyAfterInsert and getKey both
 * return ItemId.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Item".
 */
public class ItemDao extends AbstractDao<Item, String> {

    /**
     * Table name held for greenDAO. createTable and dropTable write the same name as a quoted
     * literal instead of reading this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "Item";

    /**
     * Properties of entity Item, each holding its column name.
     */
    public static class Properties{
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * ItemId is the only entry with the primary-key flag set, matching the TEXT PRIMARY KEY
         * NOT NULL column in createTable. Its ordinal 0 is cursor column offset+0 and statement
         * parameter 1.
         */
        public final static org.greenrobot.greendao.Property ItemId = new org.greenrobot.greendao.Property(0, String.class, "ItemId", true, "ItemId");
        public final static org.greenrobot.greendao.Property Barcode = new org.greenrobot.greendao.Property(1, String.class, "Barcode", false, "Barcode");
        public final static org.greenrobot.greendao.Property Name = new org.greenrobot.greendao.Property(2, String.class, "Name", false, "Name");
        public final static org.greenrobot.greendao.Property SubName = new org.greenrobot.greendao.Property(3, String.class, "SubName", false, "SubName");
        public final static org.greenrobot.greendao.Property ItemClsId = new org.greenrobot.greendao.Property(4, String.class, "ItemClsId", false, "ItemClsId");
        public final static org.greenrobot.greendao.Property ItemBrand = new org.greenrobot.greendao.Property(5, String.class, "ItemBrand", false, "ItemBrand");
        public final static org.greenrobot.greendao.Property ItemDeptno = new org.greenrobot.greendao.Property(6, String.class, "ItemDeptno", false, "ItemDeptno");
        public final static org.greenrobot.greendao.Property ItemDeptName = new org.greenrobot.greendao.Property(7, String.class, "ItemDeptName", false, "ItemDeptName");
        public final static org.greenrobot.greendao.Property ItemSize = new org.greenrobot.greendao.Property(8, String.class, "ItemSize", false, "ItemSize");
        public final static org.greenrobot.greendao.Property UnitNo = new org.greenrobot.greendao.Property(9, String.class, "UnitNo", false, "UnitNo");
        /**
         * Prices other than MinSalePrice are declared as String and stored in TEXT columns. SQL
         * comparisons or ORDER BY on such a column therefore compare text, so "9" sorts after
         * "10".
         */
        public final static org.greenrobot.greendao.Property PurchasePrice = new org.greenrobot.greendao.Property(10, String.class, "PurchasePrice", false, "PurchasePrice");
        public final static org.greenrobot.greendao.Property SalesPrice = new org.greenrobot.greendao.Property(11, String.class, "SalesPrice", false, "SalesPrice");
        /**
         * One of only two properties typed as primitive double; the other is PsSpec at ordinal 28.
         * Both map to REAL NOT NULL columns and are bound and read with no null check, so every
         * row holds a number in these columns.
         */
        public final static org.greenrobot.greendao.Property MinSalePrice = new org.greenrobot.greendao.Property(12, double.class, "MinSalePrice", false, "MinSalePrice");
        public final static org.greenrobot.greendao.Property RetailPrice = new org.greenrobot.greendao.Property(13, String.class, "RetailPrice", false, "RetailPrice");
        public final static org.greenrobot.greendao.Property SupNo = new org.greenrobot.greendao.Property(14, String.class, "SupNo", false, "SupNo");
        public final static org.greenrobot.greendao.Property SupName = new org.greenrobot.greendao.Property(15, String.class, "SupName", false, "SupName");
        public final static org.greenrobot.greendao.Property PyStr = new org.greenrobot.greendao.Property(16, String.class, "PyStr", false, "PyStr");
        public final static org.greenrobot.greendao.Property ShelfName = new org.greenrobot.greendao.Property(17, String.class, "ShelfName", false, "ShelfName");
        public final static org.greenrobot.greendao.Property FreshFlag = new org.greenrobot.greendao.Property(18, String.class, "FreshFlag", false, "FreshFlag");
        public final static org.greenrobot.greendao.Property LifecycleFlag = new org.greenrobot.greendao.Property(19, String.class, "LifecycleFlag", false, "LifecycleFlag");
        public final static org.greenrobot.greendao.Property DeliveryPrice = new org.greenrobot.greendao.Property(20, String.class, "DeliveryPrice", false, "DeliveryPrice");
        public final static org.greenrobot.greendao.Property PoolFlag = new org.greenrobot.greendao.Property(21, String.class, "PoolFlag", false, "PoolFlag");
        public final static org.greenrobot.greendao.Property CtrlStockFlag = new org.greenrobot.greendao.Property(22, String.class, "CtrlStockFlag", false, "CtrlStockFlag");
        public final static org.greenrobot.greendao.Property ItemType = new org.greenrobot.greendao.Property(23, String.class, "ItemType", false, "ItemType");
        public final static org.greenrobot.greendao.Property ProductArea = new org.greenrobot.greendao.Property(24, String.class, "ProductArea", false, "ProductArea");
        public final static org.greenrobot.greendao.Property VipPrice = new org.greenrobot.greendao.Property(25, String.class, "VipPrice", false, "VipPrice");
        public final static org.greenrobot.greendao.Property VipPrice2 = new org.greenrobot.greendao.Property(26, String.class, "VipPrice2", false, "VipPrice2");
        public final static org.greenrobot.greendao.Property VipPrice3 = new org.greenrobot.greendao.Property(27, String.class, "VipPrice3", false, "VipPrice3");
        /**
         * Ordinal 28 maps to parameter 29 and cursor column offset+28. It is the second REAL NOT
         * NULL column and is handled the same way as MinSalePrice.
         */
        public final static org.greenrobot.greendao.Property PsSpec = new org.greenrobot.greendao.Property(28, double.class, "PsSpec", false, "PsSpec");
        public final static org.greenrobot.greendao.Property PsUnitNo = new org.greenrobot.greendao.Property(29, String.class, "PsUnitNo", false, "PsUnitNo");
        public final static org.greenrobot.greendao.Property PsSize = new org.greenrobot.greendao.Property(30, String.class, "PsSize", false, "PsSize");
        public final static org.greenrobot.greendao.Property POSBargainingFlag = new org.greenrobot.greendao.Property(31, String.class, "POSBargainingFlag", false, "POSBargainingFlag");
        public final static org.greenrobot.greendao.Property GradeItem = new org.greenrobot.greendao.Property(32, String.class, "GradeItem", false, "GradeItem");
        public final static org.greenrobot.greendao.Property ServesItemFlag = new org.greenrobot.greendao.Property(33, String.class, "ServesItemFlag", false, "ServesItemFlag");
        public final static org.greenrobot.greendao.Property ItemPicUrl = new org.greenrobot.greendao.Property(34, String.class, "ItemPicUrl", false, "ItemPicUrl");
        public final static org.greenrobot.greendao.Property ComboFlag = new org.greenrobot.greendao.Property(35, String.class, "ComboFlag", false, "ComboFlag");
        public final static org.greenrobot.greendao.Property ClassifyFlag = new org.greenrobot.greendao.Property(36, String.class, "ClassifyFlag", false, "ClassifyFlag");
        public final static org.greenrobot.greendao.Property PosDiscount = new org.greenrobot.greendao.Property(37, String.class, "PosDiscount", false, "PosDiscount");
        public final static org.greenrobot.greendao.Property LogisticsMode = new org.greenrobot.greendao.Property(38, String.class, "LogisticsMode", false, "LogisticsMode");
        public final static org.greenrobot.greendao.Property XDDFlag = new org.greenrobot.greendao.Property(39, String.class, "XDDFlag", false, "XDDFlag");
        public final static org.greenrobot.greendao.Property PfFactor = new org.greenrobot.greendao.Property(40, String.class, "PfFactor", false, "PfFactor");
        public final static org.greenrobot.greendao.Property PfUnitNo = new org.greenrobot.greendao.Property(41, String.class, "PfUnitNo", false, "PfUnitNo");
        public final static org.greenrobot.greendao.Property CgSpec = new org.greenrobot.greendao.Property(42, String.class, "CgSpec", false, "CgSpec");
        public final static org.greenrobot.greendao.Property CgUnitNo = new org.greenrobot.greendao.Property(43, String.class, "CgUnitNo", false, "CgUnitNo");
        /**
         * Here the property name and the column name differ. The entity field is ValidDate, but
         * the SQL column is VALID_DATE, and ValidDays on the next line works the same way. Query
         * conditions built from this Property use the column name, so hand-written SQL must also
         * say VALID_DATE.
         */
        public final static org.greenrobot.greendao.Property ValidDate = new org.greenrobot.greendao.Property(44, String.class, "ValidDate", false, "VALID_DATE");
        public final static org.greenrobot.greendao.Property ValidDays = new org.greenrobot.greendao.Property(45, String.class, "ValidDays", false, "VALID_DAYS");
        public final static org.greenrobot.greendao.Property ProductDate = new org.greenrobot.greendao.Property(46, String.class, "ProductDate", false, "ProductDate");
        public final static org.greenrobot.greendao.Property ValidDateFlag = new org.greenrobot.greendao.Property(47, String.class, "ValidDateFlag", false, "ValidDateFlag");
        public final static org.greenrobot.greendao.Property POSPresentFlag = new org.greenrobot.greendao.Property(48, String.class, "POSPresentFlag", false, "POSPresentFlag");
        /**
         * Unlike most entries, the property and column names here begin with a lower-case letter,
         * as bottleCode does on the next line. The Java constant is still UniqueCodeFlag. The
         * column name string matches what createTable declares.
         */
        public final static org.greenrobot.greendao.Property UniqueCodeFlag = new org.greenrobot.greendao.Property(49, String.class, "uniqueCodeFlag", false, "uniqueCodeFlag");
        public final static org.greenrobot.greendao.Property BottleCode = new org.greenrobot.greendao.Property(50, String.class, "bottleCode", false, "bottleCode");
        /**
         * This is the last ordinal, 51, so an Item spans 52 columns. Bind indices run from 1 to
         * 52, and cursor reads run from offset+0 to offset+51.
         */
        public final static org.greenrobot.greendao.Property TurnoverBoxFlag = new org.greenrobot.greendao.Property(51, String.class, "TurnoverBoxFlag", false, "TurnoverBoxFlag");
    }


    /**
     * Builds the DAO with no session, passing null to AbstractDao. Table metadata still comes from
     * config.
     */
    public ItemDao(DaoConfig config) {
        super(config, null);
    }
    
    /**
     * Builds the DAO attached to a session, which AbstractDao receives together with config.
     */
    public ItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against a database that already has the table without an
        // error; without it, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are double-quoted, so SQLite keeps them exactly as spelled, including
        // mixed-case names like ItemId and the upper-case VALID_DATE. The column order matches the
        // Properties ordinals, which is what the bind indices and cursor offsets below assume.
        // Inserting or moving a column would shift every later index in both bindValues methods
        // and both readEntity methods.
        db.execSQL("CREATE TABLE " + constraint + "\"Item\" (" +
                "\"ItemId\" TEXT PRIMARY KEY NOT NULL ," + // 0: ItemId
                "\"Barcode\" TEXT," + // 1: Barcode
                "\"Name\" TEXT," + // 2: Name
                "\"SubName\" TEXT," + // 3: SubName
                "\"ItemClsId\" TEXT," + // 4: ItemClsId
                "\"ItemBrand\" TEXT," + // 5: ItemBrand
                "\"ItemDeptno\" TEXT," + // 6: ItemDeptno
                "\"ItemDeptName\" TEXT," + // 7: ItemDeptName
                "\"ItemSize\" TEXT," + // 8: ItemSize
                "\"UnitNo\" TEXT," + // 9: UnitNo
                "\"PurchasePrice\" TEXT," + // 10: PurchasePrice
                "\"SalesPrice\" TEXT," + // 11: SalesPrice
                "\"MinSalePrice\" REAL NOT NULL ," + // 12: MinSalePrice
                "\"RetailPrice\" TEXT," + // 13: RetailPrice
                "\"SupNo\" TEXT," + // 14: SupNo
                "\"SupName\" TEXT," + // 15: SupName
                "\"PyStr\" TEXT," + // 16: PyStr
                "\"ShelfName\" TEXT," + // 17: ShelfName
                "\"FreshFlag\" TEXT," + // 18: FreshFlag
                "\"LifecycleFlag\" TEXT," + // 19: LifecycleFlag
                "\"DeliveryPrice\" TEXT," + // 20: DeliveryPrice
                "\"PoolFlag\" TEXT," + // 21: PoolFlag
                "\"CtrlStockFlag\" TEXT," + // 22: CtrlStockFlag
                "\"ItemType\" TEXT," + // 23: ItemType
                "\"ProductArea\" TEXT," + // 24: ProductArea
                "\"VipPrice\" TEXT," + // 25: VipPrice
                "\"VipPrice2\" TEXT," + // 26: VipPrice2
                "\"VipPrice3\" TEXT," + // 27: VipPrice3
                "\"PsSpec\" REAL NOT NULL ," + // 28: PsSpec
                "\"PsUnitNo\" TEXT," + // 29: PsUnitNo
                "\"PsSize\" TEXT," + // 30: PsSize
                "\"POSBargainingFlag\" TEXT," + // 31: POSBargainingFlag
                "\"GradeItem\" TEXT," + // 32: GradeItem
                "\"ServesItemFlag\" TEXT," + // 33: ServesItemFlag
                "\"ItemPicUrl\" TEXT," + // 34: ItemPicUrl
                "\"ComboFlag\" TEXT," + // 35: ComboFlag
                "\"ClassifyFlag\" TEXT," + // 36: ClassifyFlag
                "\"PosDiscount\" TEXT," + // 37: PosDiscount
                "\"LogisticsMode\" TEXT," + // 38: LogisticsMode
                "\"XDDFlag\" TEXT," + // 39: XDDFlag
                "\"PfFactor\" TEXT," + // 40: PfFactor
                "\"PfUnitNo\" TEXT," + // 41: PfUnitNo
                "\"CgSpec\" TEXT," + // 42: CgSpec
                "\"CgUnitNo\" TEXT," + // 43: CgUnitNo
                "\"VALID_DATE\" TEXT," + // 44: ValidDate
                "\"VALID_DAYS\" TEXT," + // 45: ValidDays
                "\"ProductDate\" TEXT," + // 46: ProductDate
                "\"ValidDateFlag\" TEXT," + // 47: ValidDateFlag
                "\"POSPresentFlag\" TEXT," + // 48: POSPresentFlag
                "\"uniqueCodeFlag\" TEXT," + // 49: uniqueCodeFlag
                "\"bottleCode\" TEXT," + // 50: bottleCode
                "\"TurnoverBoxFlag\" TEXT);"); // 51: TurnoverBoxFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS avoids an error when the table is absent; either way, all stored Item rows are
        // lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Item\"";
        // The SQL runs at once against db. No transaction is opened here, so a caller that drops
        // and then recreates the table in one step must supply its own transaction if the two must
        // succeed together.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, Item entity) {
        // This variant binds through greenDAO's DatabaseStatement abstraction rather than
        // Android's SQLiteStatement directly. The local alias only gives the statement a second
        // name.
        DatabaseStatement handle = stmt;
        // Clearing first matters because greenDAO reuses prepared insert and update statements.
        // Every null field below is skipped rather than bound. Only this reset makes a skipped
        // parameter SQL NULL instead of the value left over from the previous entity.
        handle.clearBindings();
 
        // ItemId is bound with no null check because it is the NOT NULL primary key. It takes
        // parameter 1, one more than its ordinal 0, because statement parameters are 1-based while
        // ordinals start at 0.
        handle.bindString(1, entity.getItemId());
 
        // Each nullable String follows the same pattern: call the getter once, then bind only when
        // the value is non-null. Barcode is ordinal 1, so its parameter index is 2.
        String Barcode = entity.getBarcode();
        if (Barcode != null) {
            handle.bindString(2, Barcode);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            handle.bindString(3, Name);
        }
 
        String SubName = entity.getSubName();
        if (SubName != null) {
            handle.bindString(4, SubName);
        }
 
        String ItemClsId = entity.getItemClsId();
        if (ItemClsId != null) {
            handle.bindString(5, ItemClsId);
        }
 
        String ItemBrand = entity.getItemBrand();
        if (ItemBrand != null) {
            handle.bindString(6, ItemBrand);
        }
 
        String ItemDeptno = entity.getItemDeptno();
        if (ItemDeptno != null) {
            handle.bindString(7, ItemDeptno);
        }
 
        String ItemDeptName = entity.getItemDeptName();
        if (ItemDeptName != null) {
            handle.bindString(8, ItemDeptName);
        }
 
        String ItemSize = entity.getItemSize();
        if (ItemSize != null) {
            handle.bindString(9, ItemSize);
        }
 
        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            handle.bindString(10, UnitNo);
        }
 
        String PurchasePrice = entity.getPurchasePrice();
        if (PurchasePrice != null) {
            handle.bindString(11, PurchasePrice);
        }
 
        String SalesPrice = entity.getSalesPrice();
        if (SalesPrice != null) {
            handle.bindString(12, SalesPrice);
        }
        // MinSalePrice is bound unconditionally with bindDouble because it is a primitive double
        // stored in a REAL NOT NULL column. Its index, 13, is its ordinal 12 plus one.
        handle.bindDouble(13, entity.getMinSalePrice());
 
        // Numbering continues without a gap after the double: RetailPrice is ordinal 13, so it
        // binds to parameter 14.
        String RetailPrice = entity.getRetailPrice();
        if (RetailPrice != null) {
            handle.bindString(14, RetailPrice);
        }
 
        String SupNo = entity.getSupNo();
        if (SupNo != null) {
            handle.bindString(15, SupNo);
        }
 
        String SupName = entity.getSupName();
        if (SupName != null) {
            handle.bindString(16, SupName);
        }
 
        String PyStr = entity.getPyStr();
        if (PyStr != null) {
            handle.bindString(17, PyStr);
        }
 
        String ShelfName = entity.getShelfName();
        if (ShelfName != null) {
            handle.bindString(18, ShelfName);
        }
 
        String FreshFlag = entity.getFreshFlag();
        if (FreshFlag != null) {
            handle.bindString(19, FreshFlag);
        }
 
        String LifecycleFlag = entity.getLifecycleFlag();
        if (LifecycleFlag != null) {
            handle.bindString(20, LifecycleFlag);
        }
 
        String DeliveryPrice = entity.getDeliveryPrice();
        if (DeliveryPrice != null) {
            handle.bindString(21, DeliveryPrice);
        }
 
        String PoolFlag = entity.getPoolFlag();
        if (PoolFlag != null) {
            handle.bindString(22, PoolFlag);
        }
 
        String CtrlStockFlag = entity.getCtrlStockFlag();
        if (CtrlStockFlag != null) {
            handle.bindString(23, CtrlStockFlag);
        }
 
        String ItemType = entity.getItemType();
        if (ItemType != null) {
            handle.bindString(24, ItemType);
        }
 
        String ProductArea = entity.getProductArea();
        if (ProductArea != null) {
            handle.bindString(25, ProductArea);
        }
 
        String VipPrice = entity.getVipPrice();
        if (VipPrice != null) {
            handle.bindString(26, VipPrice);
        }
 
        String VipPrice2 = entity.getVipPrice2();
        if (VipPrice2 != null) {
            handle.bindString(27, VipPrice2);
        }
 
        String VipPrice3 = entity.getVipPrice3();
        if (VipPrice3 != null) {
            handle.bindString(28, VipPrice3);
        }
        // PsSpec, ordinal 28, is bound to parameter 29 in the same unconditional way. SQLite
        // column types are only affinities and do not reject a value of another type. A wrong
        // index in this list would therefore show up as misplaced data, not as an error.
        handle.bindDouble(29, entity.getPsSpec());
 
        String PsUnitNo = entity.getPsUnitNo();
        if (PsUnitNo != null) {
            handle.bindString(30, PsUnitNo);
        }
 
        String PsSize = entity.getPsSize();
        if (PsSize != null) {
            handle.bindString(31, PsSize);
        }
 
        String POSBargainingFlag = entity.getPOSBargainingFlag();
        if (POSBargainingFlag != null) {
            handle.bindString(32, POSBargainingFlag);
        }
 
        String GradeItem = entity.getGradeItem();
        if (GradeItem != null) {
            handle.bindString(33, GradeItem);
        }
 
        String ServesItemFlag = entity.getServesItemFlag();
        if (ServesItemFlag != null) {
            handle.bindString(34, ServesItemFlag);
        }
 
        String ItemPicUrl = entity.getItemPicUrl();
        if (ItemPicUrl != null) {
            handle.bindString(35, ItemPicUrl);
        }
 
        String ComboFlag = entity.getComboFlag();
        if (ComboFlag != null) {
            handle.bindString(36, ComboFlag);
        }
 
        String ClassifyFlag = entity.getClassifyFlag();
        if (ClassifyFlag != null) {
            handle.bindString(37, ClassifyFlag);
        }
 
        String PosDiscount = entity.getPosDiscount();
        if (PosDiscount != null) {
            handle.bindString(38, PosDiscount);
        }
 
        String LogisticsMode = entity.getLogisticsMode();
        if (LogisticsMode != null) {
            handle.bindString(39, LogisticsMode);
        }
 
        String XDDFlag = entity.getXDDFlag();
        if (XDDFlag != null) {
            handle.bindString(40, XDDFlag);
        }
 
        String PfFactor = entity.getPfFactor();
        if (PfFactor != null) {
            handle.bindString(41, PfFactor);
        }
 
        String PfUnitNo = entity.getPfUnitNo();
        if (PfUnitNo != null) {
            handle.bindString(42, PfUnitNo);
        }
 
        String CgSpec = entity.getCgSpec();
        if (CgSpec != null) {
            handle.bindString(43, CgSpec);
        }
 
        String CgUnitNo = entity.getCgUnitNo();
        if (CgUnitNo != null) {
            handle.bindString(44, CgUnitNo);
        }
 
        String ValidDate = entity.getValidDate();
        if (ValidDate != null) {
            // ValidDate binds to parameter 45 even though its column is spelled VALID_DATE.
            // Binding is by position, so the differing column name has no effect here.
            handle.bindString(45, ValidDate);
        }
 
        String ValidDays = entity.getValidDays();
        if (ValidDays != null) {
            handle.bindString(46, ValidDays);
        }
 
        String ProductDate = entity.getProductDate();
        if (ProductDate != null) {
            handle.bindString(47, ProductDate);
        }
 
        String ValidDateFlag = entity.getValidDateFlag();
        if (ValidDateFlag != null) {
            handle.bindString(48, ValidDateFlag);
        }
 
        String POSPresentFlag = entity.getPOSPresentFlag();
        if (POSPresentFlag != null) {
            handle.bindString(49, POSPresentFlag);
        }
 
        String uniqueCodeFlag = entity.getUniqueCodeFlag();
        if (uniqueCodeFlag != null) {
            handle.bindString(50, uniqueCodeFlag);
        }
 
        String bottleCode = entity.getBottleCode();
        if (bottleCode != null) {
            handle.bindString(51, bottleCode);
        }
 
        String TurnoverBoxFlag = entity.getTurnoverBoxFlag();
        if (TurnoverBoxFlag != null) {
            // TurnoverBoxFlag, ordinal 51, takes the last parameter, 52.
            handle.bindString(52, TurnoverBoxFlag);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement variant above, but directly on Android's
     * SQLiteStatement. greenDAO calls one or the other depending on the kind of statement it
     * holds. Any change to a column's index or null handling therefore has to be made identically
     * in both methods.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Item entity) {
        // As in the other variant, clearing resets every parameter to NULL, so skipped null fields
        // do not inherit values from a previously bound Item.
        stmt.clearBindings();
 
        // Android's SQLiteStatement.bindString rejects a null value with IllegalArgumentException.
        // An Item whose ItemId is null therefore fails at this call, before anything reaches the
        // database.
        stmt.bindString(1, entity.getItemId());
 
        String Barcode = entity.getBarcode();
        if (Barcode != null) {
            stmt.bindString(2, Barcode);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
 
        String SubName = entity.getSubName();
        if (SubName != null) {
            stmt.bindString(4, SubName);
        }
 
        String ItemClsId = entity.getItemClsId();
        if (ItemClsId != null) {
            stmt.bindString(5, ItemClsId);
        }
 
        String ItemBrand = entity.getItemBrand();
        if (ItemBrand != null) {
            stmt.bindString(6, ItemBrand);
        }
 
        String ItemDeptno = entity.getItemDeptno();
        if (ItemDeptno != null) {
            stmt.bindString(7, ItemDeptno);
        }
 
        String ItemDeptName = entity.getItemDeptName();
        if (ItemDeptName != null) {
            stmt.bindString(8, ItemDeptName);
        }
 
        String ItemSize = entity.getItemSize();
        if (ItemSize != null) {
            stmt.bindString(9, ItemSize);
        }
 
        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(10, UnitNo);
        }
 
        String PurchasePrice = entity.getPurchasePrice();
        if (PurchasePrice != null) {
            stmt.bindString(11, PurchasePrice);
        }
 
        String SalesPrice = entity.getSalesPrice();
        if (SalesPrice != null) {
            stmt.bindString(12, SalesPrice);
        }
        // Primitive MinSalePrice goes to parameter 13, exactly as in the DatabaseStatement
        // variant.
        stmt.bindDouble(13, entity.getMinSalePrice());
 
        String RetailPrice = entity.getRetailPrice();
        if (RetailPrice != null) {
            stmt.bindString(14, RetailPrice);
        }
 
        String SupNo = entity.getSupNo();
        if (SupNo != null) {
            stmt.bindString(15, SupNo);
        }
 
        String SupName = entity.getSupName();
        if (SupName != null) {
            stmt.bindString(16, SupName);
        }
 
        String PyStr = entity.getPyStr();
        if (PyStr != null) {
            stmt.bindString(17, PyStr);
        }
 
        String ShelfName = entity.getShelfName();
        if (ShelfName != null) {
            stmt.bindString(18, ShelfName);
        }
 
        String FreshFlag = entity.getFreshFlag();
        if (FreshFlag != null) {
            stmt.bindString(19, FreshFlag);
        }
 
        String LifecycleFlag = entity.getLifecycleFlag();
        if (LifecycleFlag != null) {
            stmt.bindString(20, LifecycleFlag);
        }
 
        String DeliveryPrice = entity.getDeliveryPrice();
        if (DeliveryPrice != null) {
            stmt.bindString(21, DeliveryPrice);
        }
 
        String PoolFlag = entity.getPoolFlag();
        if (PoolFlag != null) {
            stmt.bindString(22, PoolFlag);
        }
 
        String CtrlStockFlag = entity.getCtrlStockFlag();
        if (CtrlStockFlag != null) {
            stmt.bindString(23, CtrlStockFlag);
        }
 
        String ItemType = entity.getItemType();
        if (ItemType != null) {
            stmt.bindString(24, ItemType);
        }
 
        String ProductArea = entity.getProductArea();
        if (ProductArea != null) {
            stmt.bindString(25, ProductArea);
        }
 
        String VipPrice = entity.getVipPrice();
        if (VipPrice != null) {
            stmt.bindString(26, VipPrice);
        }
 
        String VipPrice2 = entity.getVipPrice2();
        if (VipPrice2 != null) {
            stmt.bindString(27, VipPrice2);
        }
 
        String VipPrice3 = entity.getVipPrice3();
        if (VipPrice3 != null) {
            stmt.bindString(28, VipPrice3);
        }
        // PsSpec goes to parameter 29. The String columns on either side keep the ordinal-plus-one
        // rule, so parameters 28 and 30 belong to VipPrice3 and PsUnitNo.
        stmt.bindDouble(29, entity.getPsSpec());
 
        String PsUnitNo = entity.getPsUnitNo();
        if (PsUnitNo != null) {
            stmt.bindString(30, PsUnitNo);
        }
 
        String PsSize = entity.getPsSize();
        if (PsSize != null) {
            stmt.bindString(31, PsSize);
        }
 
        String POSBargainingFlag = entity.getPOSBargainingFlag();
        if (POSBargainingFlag != null) {
            stmt.bindString(32, POSBargainingFlag);
        }
 
        String GradeItem = entity.getGradeItem();
        if (GradeItem != null) {
            stmt.bindString(33, GradeItem);
        }
 
        String ServesItemFlag = entity.getServesItemFlag();
        if (ServesItemFlag != null) {
            stmt.bindString(34, ServesItemFlag);
        }
 
        String ItemPicUrl = entity.getItemPicUrl();
        if (ItemPicUrl != null) {
            stmt.bindString(35, ItemPicUrl);
        }
 
        String ComboFlag = entity.getComboFlag();
        if (ComboFlag != null) {
            stmt.bindString(36, ComboFlag);
        }
 
        String ClassifyFlag = entity.getClassifyFlag();
        if (ClassifyFlag != null) {
            stmt.bindString(37, ClassifyFlag);
        }
 
        String PosDiscount = entity.getPosDiscount();
        if (PosDiscount != null) {
            stmt.bindString(38, PosDiscount);
        }
 
        String LogisticsMode = entity.getLogisticsMode();
        if (LogisticsMode != null) {
            stmt.bindString(39, LogisticsMode);
        }
 
        String XDDFlag = entity.getXDDFlag();
        if (XDDFlag != null) {
            stmt.bindString(40, XDDFlag);
        }
 
        String PfFactor = entity.getPfFactor();
        if (PfFactor != null) {
            stmt.bindString(41, PfFactor);
        }
 
        String PfUnitNo = entity.getPfUnitNo();
        if (PfUnitNo != null) {
            stmt.bindString(42, PfUnitNo);
        }
 
        String CgSpec = entity.getCgSpec();
        if (CgSpec != null) {
            stmt.bindString(43, CgSpec);
        }
 
        String CgUnitNo = entity.getCgUnitNo();
        if (CgUnitNo != null) {
            stmt.bindString(44, CgUnitNo);
        }
 
        String ValidDate = entity.getValidDate();
        if (ValidDate != null) {
            stmt.bindString(45, ValidDate);
        }
 
        String ValidDays = entity.getValidDays();
        if (ValidDays != null) {
            stmt.bindString(46, ValidDays);
        }
 
        String ProductDate = entity.getProductDate();
        if (ProductDate != null) {
            stmt.bindString(47, ProductDate);
        }
 
        String ValidDateFlag = entity.getValidDateFlag();
        if (ValidDateFlag != null) {
            stmt.bindString(48, ValidDateFlag);
        }
 
        String POSPresentFlag = entity.getPOSPresentFlag();
        if (POSPresentFlag != null) {
            stmt.bindString(49, POSPresentFlag);
        }
 
        String uniqueCodeFlag = entity.getUniqueCodeFlag();
        if (uniqueCodeFlag != null) {
            stmt.bindString(50, uniqueCodeFlag);
        }
 
        String bottleCode = entity.getBottleCode();
        if (bottleCode != null) {
            stmt.bindString(51, bottleCode);
        }
 
        String TurnoverBoxFlag = entity.getTurnoverBoxFlag();
        if (TurnoverBoxFlag != null) {
            // This is the last parameter, 52, for ordinal 51.
            stmt.bindString(52, TurnoverBoxFlag);
        }
    }

    /**
     * Reads only the primary key from the row. It uses offset+0 because ItemId is ordinal 0.
     * greenDAO calls this to look up an already-loaded entity in its identity scope before
     * building a new one from the row.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // With offset 0 this reads cursor column 0. If a joined row places the Item columns
        // starting at column 10, offset is 10 and this reads column 10.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Item readEntity(Cursor cursor, int offset) {
        // The 52 values are passed to the Item constructor in ordinal order, so the constructor's
        // parameter order must match the Properties list exactly. Two swapped String parameters
        // would still compile and would quietly store each value in the other's field. Each
        // nullable column is checked with isNull first so SQL NULL becomes Java null. The two REAL
        // columns are read directly with getDouble.
        Item entity = new Item(
            cursor.getString(offset + 0), // ItemId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Barcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SubName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ItemClsId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ItemBrand
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ItemDeptno
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ItemDeptName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ItemSize
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // UnitNo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // PurchasePrice
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // SalesPrice
            cursor.getDouble(offset + 12), // MinSalePrice
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // RetailPrice
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // SupNo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // SupName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // PyStr
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ShelfName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // FreshFlag
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // LifecycleFlag
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // DeliveryPrice
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // PoolFlag
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // CtrlStockFlag
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ItemType
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ProductArea
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // VipPrice
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // VipPrice2
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // VipPrice3
            cursor.getDouble(offset + 28), // PsSpec
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // PsUnitNo
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // PsSize
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // POSBargainingFlag
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // GradeItem
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // ServesItemFlag
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // ItemPicUrl
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // ComboFlag
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // ClassifyFlag
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // PosDiscount
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // LogisticsMode
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // XDDFlag
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // PfFactor
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // PfUnitNo
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // CgSpec
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // CgUnitNo
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // ValidDate
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // ValidDays
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // ProductDate
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // ValidDateFlag
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // POSPresentFlag
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // uniqueCodeFlag
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // bottleCode
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51) // TurnoverBoxFlag
        );
        // Returns a new instance on every call. The overload below fills an existing Item instead
        // of creating one.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Item entity, int offset) {
        // Overwrites every field of an existing Item, including its key, from the row. It uses the
        // same offsets as the constructor form, so an object a caller already holds takes on the
        // stored values in place rather than being replaced.
        entity.setItemId(cursor.getString(offset + 0));
        // A NULL cell passes null to the setter. A stored NULL therefore clears a value previously
        // set on the entity instead of leaving the old value in place.
        entity.setBarcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemClsId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItemBrand(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItemDeptno(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItemDeptName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItemSize(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUnitNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPurchasePrice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSalesPrice(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Worked example: with offset 0, MinSalePrice is cursor column 12, the same column
        // bindValues filled through parameter 13. The difference of one comes from 0-based cursor
        // columns versus 1-based statement parameters.
        entity.setMinSalePrice(cursor.getDouble(offset + 12));
        entity.setRetailPrice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSupNo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSupName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPyStr(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShelfName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFreshFlag(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLifecycleFlag(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDeliveryPrice(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPoolFlag(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCtrlStockFlag(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setItemType(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setProductArea(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVipPrice(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVipPrice2(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVipPrice3(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // PsSpec is read from offset+28 with getDouble and no isNull check. The NOT NULL
        // constraint on its column is what makes skipping that check workable.
        entity.setPsSpec(cursor.getDouble(offset + 28));
        entity.setPsUnitNo(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPsSize(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPOSBargainingFlag(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setGradeItem(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setServesItemFlag(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setItemPicUrl(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setComboFlag(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setClassifyFlag(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setPosDiscount(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setLogisticsMode(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setXDDFlag(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setPfFactor(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setPfUnitNo(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setCgSpec(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setCgUnitNo(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // ValidDate is read by position, offset+44, so the VALID_DATE column name plays no part
        // here either.
        entity.setValidDate(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setValidDays(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setProductDate(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setValidDateFlag(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setPOSPresentFlag(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setUniqueCodeFlag(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setBottleCode(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        // This is the last column, offset+51, so an Item occupies cursor columns offset through
        // offset+51. In a row holding another entity after it, that entity would start at
        // offset+52.
        entity.setTurnoverBoxFlag(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(Item entity, long rowId) {
        // Ignores rowId because the key is the ItemId the caller supplied, not SQLite's internal
        // row id. greenDAO keeps the returned value as the entity's key after the insert.
        return entity.getItemId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Item entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getItemId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Item entity) {
        // Every call throws UnsupportedOperationException, whatever the entity holds. Code that
        // needs to know whether an Item carries a key can call getKey and test the result for
        // null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update operations run for Item entities.
        return true;
    }
    
}
