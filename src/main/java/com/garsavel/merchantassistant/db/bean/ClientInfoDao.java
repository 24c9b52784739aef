/*
 * Maps ClientInfo objects to rows of the ClientInfo SQLite table and back for greenDAO's
 * AbstractDao, which calls these methods when it stores or loads entities. The static createTable
 * and dropTable build and remove the schema. bindValues writes an entity's fields into a prepared
 * statement, and the two readEntity methods and readKey read them back from a cursor. One column
 * order is shared by the Properties ordinals, the CREATE TABLE text, the bind indexes (ordinal
 * plus one) and the cursor offsets, so a change to one must be made in all four. The key is the
 * CustId string, which the caller supplies rather than SQLite assigning it.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;



public class ClientInfoDao extends AbstractDao<ClientInfo, String> {

    /**
     * Must equal the table name written inside the createTable and dropTable SQL, or queries built
     * from it would address a different table.
     */
    public static final String TABLENAME = "ClientInfo";

    
    public static class Properties {
        /**
         * The only property whose primary-key flag (the fourth argument) is true; its ordinal 0
         * makes it the first column and the one readKey reads.
         */
        public final static Property CustId = new Property(0, String.class, "CustId", true, "CustId");
        public final static Property CustName = new Property(1, String.class, "CustName", false, "CustName");
        public final static Property OrderMan = new Property(2, String.class, "OrderMan", false, "OrderMan");
        public final static Property OrderManName = new Property(3, String.class, "OrderManName", false, "OrderManName");
        public final static Property Address = new Property(4, String.class, "Address", false, "Address");
        public final static Property Telephone = new Property(5, String.class, "Telephone", false, "Telephone");
        public final static Property Zip = new Property(6, String.class, "Zip", false, "Zip");
        public final static Property Fax = new Property(7, String.class, "Fax", false, "Fax");
        public final static Property LinkMan = new Property(8, String.class, "LinkMan", false, "LinkMan");
        public final static Property PyStr = new Property(9, String.class, "PyStr", false, "PyStr");
        public final static Property PifaPriceClass = new Property(10, String.class, "PifaPriceClass", false, "PifaPriceClass");
        /**
         * The only non-string column; it is stored as REAL NOT NULL and always bound, since a
         * primitive double cannot be null.
         */
        public final static Property PifaPriceDiscount = new Property(11, double.class, "PifaPriceDiscount", false, "PifaPriceDiscount");
        public final static Property RegionNo = new Property(12, String.class, "RegionNo", false, "RegionNo");
        public final static Property Memo = new Property(13, String.class, "Memo", false, "Memo");
        public final static Property Status = new Property(14, String.class, "Status", false, "Status");
        public final static Property UpFlag = new Property(15, String.class, "UpFlag", false, "UpFlag");
        public final static Property NumberCode = new Property(16, String.class, "NumberCode", false, "NumberCode");
        public final static Property OperDate = new Property(17, String.class, "OperDate", false, "OperDate");
        public final static Property LastSalesDate = new Property(18, String.class, "LastSalesDate", false, "LastSalesDate");
        public final static Property PriceType = new Property(19, String.class, "PriceType", false, "PriceType");
        public final static Property CreditAmt = new Property(20, String.class, "CreditAmt", false, "CreditAmt");
    };


    /**
     * Builds the DAO without a session, passing null to AbstractDao.
     */
    public ClientInfoDao(DaoConfig config) {
        super(config, null);
    }
    
    /**
     * Builds the DAO bound to the given session, which is handed straight to AbstractDao.
     */
    public ClientInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ClientInfo"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are double-quoted so SQLite keeps their mixed case exactly. CustId and
        // CustName are NOT NULL, which bindValues relies on when it binds them without a null
        // check.
        db.execSQL("CREATE TABLE " + constraint + "\"ClientInfo\" (" +
                "\"CustId\" TEXT PRIMARY KEY NOT NULL ," + // 0: custId
                "\"CustName\" TEXT NOT NULL ," + // 1: custName
                "\"OrderMan\" TEXT," + // 2: orderMan
                "\"OrderManName\" TEXT," + // 3: orderManName
                "\"Address\" TEXT," + // 4: address
                "\"Telephone\" TEXT," + // 5: telephone
                "\"Zip\" TEXT," + // 6: zip
                "\"Fax\" TEXT," + // 7: fax
                "\"LinkMan\" TEXT," + // 8: linkMan
                "\"PyStr\" TEXT," + // 9: pyStr
                "\"PifaPriceClass\" TEXT," + // 10: pifaPriceClass
                "\"PifaPriceDiscount\" REAL NOT NULL ," + // 11: pifaPriceDiscount
                "\"RegionNo\" TEXT," + // 12: regionNo
                "\"Memo\" TEXT," + // 13: memo
                "\"Status\" TEXT," + // 14: status
                "\"UpFlag\" TEXT," + // 15: upFlag
                "\"NumberCode\" TEXT," + // 16: numberCode
                "\"OperDate\" TEXT," + // 17: operDate
                "\"LastSalesDate\" TEXT," + // 18: lastSalesDate
                "\"PriceType\" TEXT," + // 19: priceType
                "\"CreditAmt\" TEXT);"); // 20: creditAmt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ClientInfo\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Parameter indexes are 1-based, so
     * Property ordinal n binds at index n + 1; for example, PifaPriceDiscount (ordinal 11) binds
     * at 12.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ClientInfo entity) {
        DatabaseStatement statement = stmt;
        // The statement may be reused for several entities. Clearing it first stops a value from
        // the previous entity staying bound where this entity holds null.
        statement.clearBindings();
 
        // Bound without a null check because both columns are NOT NULL, so an entity missing
        // either value cannot be stored.
        statement.bindString(1, entity.getCustId());
        statement.bindString(2, entity.getCustName());
 
        // Optional fields are bound only when present. A skipped index stays NULL after
        // clearBindings, and readEntity turns it back into null.
        String orderMan = entity.getOrderMan();
        if (orderMan != null) {
            statement.bindString(3, orderMan);
        }
 
        String orderManName = entity.getOrderManName();
        if (orderManName != null) {
            statement.bindString(4, orderManName);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            statement.bindString(5, address);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            statement.bindString(6, telephone);
        }
 
        String zip = entity.getZip();
        if (zip != null) {
            statement.bindString(7, zip);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            statement.bindString(8, fax);
        }
 
        String linkMan = entity.getLinkMan();
        if (linkMan != null) {
            statement.bindString(9, linkMan);
        }
 
        String pyStr = entity.getPyStr();
        if (pyStr != null) {
            statement.bindString(10, pyStr);
        }
 
        String pifaPriceClass = entity.getPifaPriceClass();
        if (pifaPriceClass != null) {
            statement.bindString(11, pifaPriceClass);
        }
        // Bound unconditionally: the primitive value is always written, with no null case to skip.
        statement.bindDouble(12, entity.getPifaPriceDiscount());
 
        String regionNo = entity.getRegionNo();
        if (regionNo != null) {
            statement.bindString(13, regionNo);
        }
 
        String memo = entity.getMemo();
        if (memo != null) {
            statement.bindString(14, memo);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            statement.bindString(15, status);
        }
 
        String upFlag = entity.getUpFlag();
        if (upFlag != null) {
            statement.bindString(16, upFlag);
        }
 
        String numberCode = entity.getNumberCode();
        if (numberCode != null) {
            statement.bindString(17, numberCode);
        }
 
        String operDate = entity.getOperDate();
        if (operDate != null) {
            statement.bindString(18, operDate);
        }
 
        String lastSalesDate = entity.getLastSalesDate();
        if (lastSalesDate != null) {
            statement.bindString(19, lastSalesDate);
        }
 
        String priceType = entity.getPriceType();
        if (priceType != null) {
            statement.bindString(20, priceType);
        }
 
        String creditAmt = entity.getCreditAmt();
        if (creditAmt != null) {
            statement.bindString(21, creditAmt);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement. The
     * two must stay identical in index order and null handling.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ClientInfo entity) {
        // Same reason as above: clearing stops values left from an earlier entity surviving in
        // columns this entity leaves null.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getCustId());
        stmt.bindString(2, entity.getCustName());
 
        String orderMan = entity.getOrderMan();
        if (orderMan != null) {
            stmt.bindString(3, orderMan);
        }
 
        String orderManName = entity.getOrderManName();
        if (orderManName != null) {
            stmt.bindString(4, orderManName);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(6, telephone);
        }
 
        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(7, zip);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(8, fax);
        }
 
        String linkMan = entity.getLinkMan();
        if (linkMan != null) {
            stmt.bindString(9, linkMan);
        }
 
        String pyStr = entity.getPyStr();
        if (pyStr != null) {
            stmt.bindString(10, pyStr);
        }
 
        String pifaPriceClass = entity.getPifaPriceClass();
        if (pifaPriceClass != null) {
            stmt.bindString(11, pifaPriceClass);
        }
        stmt.bindDouble(12, entity.getPifaPriceDiscount());
 
        String regionNo = entity.getRegionNo();
        if (regionNo != null) {
            stmt.bindString(13, regionNo);
        }
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(14, memo);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(15, status);
        }
 
        String upFlag = entity.getUpFlag();
        if (upFlag != null) {
            stmt.bindString(16, upFlag);
        }
 
        String numberCode = entity.getNumberCode();
        if (numberCode != null) {
            stmt.bindString(17, numberCode);
        }
 
        String operDate = entity.getOperDate();
        if (operDate != null) {
            stmt.bindString(18, operDate);
        }
 
        String lastSalesDate = entity.getLastSalesDate();
        if (lastSalesDate != null) {
            stmt.bindString(19, lastSalesDate);
        }
 
        String priceType = entity.getPriceType();
        if (priceType != null) {
            stmt.bindString(20, priceType);
        }
 
        String creditAmt = entity.getCreditAmt();
        if (creditAmt != null) {
            stmt.bindString(21, creditAmt);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first entity column at this offset. It is read without an isNull check
        // because CustId is the NOT NULL primary key.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClientInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so with offset 5 CustId
        // comes from column 5 and CreditAmt from column 25. Nullable text columns are tested with
        // isNull so that NULL becomes a Java null.
        ClientInfo entity = new ClientInfo(
            cursor.getString(offset + 0), // custId
            cursor.getString(offset + 1), // custName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderMan
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orderManName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // telephone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zip
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fax
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // linkMan
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pyStr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pifaPriceClass
            cursor.getDouble(offset + 11), // pifaPriceDiscount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // regionNo
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // memo
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // status
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // upFlag
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // numberCode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // operDate
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // lastSalesDate
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // priceType
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // creditAmt
        );
        // The returned object is new on every call; nothing here caches or reuses instances.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClientInfo entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor-based
        // readEntity, so the two methods must change together.
        entity.setCustId(cursor.getString(offset + 0));
        entity.setCustName(cursor.getString(offset + 1));
        entity.setOrderMan(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderManName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTelephone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZip(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFax(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLinkMan(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPyStr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPifaPriceClass(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPifaPriceDiscount(cursor.getDouble(offset + 11));
        entity.setRegionNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMemo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUpFlag(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNumberCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOperDate(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLastSalesDate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPriceType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCreditAmt(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(ClientInfo entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied CustId, not SQLite's row id; the
        // entity is left unchanged and its CustId is returned.
        return entity.getCustId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ClientInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getCustId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ClientInfo entity) {
        // Throws for every entity, null or not. Code that needs to know whether a ClientInfo has a
        // key must test getCustId directly.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Reports that ClientInfo instances can be changed in place, which matches the
        // setter-based readEntity overload.
        return true;
    }
    
}
