/*
 * Maps Operator objects to and from a SQLite table of 26 TEXT columns for greenDAO, with OperId as
 * the string primary key. On writes, the base class hands a prepared insert or update statement to
 * one of the two bindValues methods, which copy the entity's fields into 1-based parameters. On
 * reads, readKey and the two readEntity methods take values from a cursor, starting at a
 * caller-supplied offset. Each column has one ordinal that must agree in four places: the
 * Properties constants, the column order in createTable, the bind index (ordinal plus one) and the
 * cursor position (offset plus ordinal). Tables are created and dropped through the static
 * helpers, apart from any DAO instance.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;


import app.text.ComposeUtils;

/**
 * Keyed by String rather than a numeric row id, so the AbstractDao identity and lookup machinery
 * works with OperId values.
 */
public class OperatorDao extends AbstractDao<Operator, String> {

    /**
     * Must match the quoted table name in createTable and dropTable, because those build their SQL
     * text by hand instead of reading this constant.
     */
    public static final String TABLENAME = "Operator";

    /**
     * Properties of entity Operator.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, Java type, property name, primary-key flag and column
         * name. Only OperId has the flag set to true. The ordinal is the column's position in
         * createTable and its cursor offset, so inserting a column mid-list means renumbering
         * every later constant and every later bind and cursor index.
         */
        public final static Property OperId = new Property(0, String.class, "OperId", true, "OperId");
        public final static Property OperName = new Property(1, String.class, "OperName", false, "OperName");
        public final static Property OperPw = new Property(2, String.class, "OperPw", false, "OperPw");
        public final static Property OperStatus = new Property(3, String.class, "OperStatus", false, "OperStatus");
        public final static Property PurchasePriceFlag = new Property(4, String.class, "PurchasePriceFlag", false, "PurchasePriceFlag");
        public final static Property SalesPriceLowerRateFlag = new Property(5, String.class, "SalesPriceLowerRateFlag", false, "SalesPriceLowerRateFlag");
        public final static Property SalesPriceLowerRate = new Property(6, String.class, "SalesPriceLowerRate", false, "SalesPriceLowerRate");
        public final static Property OperGrant = new Property(7, String.class, "OperGrant", false, "OperGrant");
        public final static Property OperRole = new Property(8, String.class, "OperRole", false, "OperRole");
        public final static Property PriceRange = new Property(9, String.class, "PriceRange", false, "PriceRange");
        public final static Property Tel = new Property(10, String.class, "Tel", false, "Tel");
        public final static Property GrantBranch = new Property(11, String.class, "GrantBranch", false, "GrantBranch");
        public final static Property GrantSup = new Property(12, String.class, "GrantSup", false, "GrantSup");
        public final static Property GrantCls = new Property(13, String.class, "GrantCls", false, "GrantCls");
        public final static Property GrantDept = new Property(14, String.class, "GrantDept", false, "GrantDept");
        public final static Property LoginBranch = new Property(15, String.class, "LoginBranch", false, "LoginBranch");
        public final static Property FreshItemPriceToHig = new Property(16, String.class, "FreshItemPriceToHig", false, "FreshItemPriceToHig");
        public final static Property FreshItemPriceToHigVal = new Property(17, String.class, "FreshItemPriceToHigVal", false, "FreshItemPriceToHigVal");
        public final static Property NormalItemPriceToHig = new Property(18, String.class, "NormalItemPriceToHig", false, "NormalItemPriceToHig");
        public final static Property NormalItemPriceToHigVal = new Property(19, String.class, "NormalItemPriceToHigVal", false, "NormalItemPriceToHigVal");
        public final static Property PurchasePriceToHig = new Property(20, String.class, "PurchasePriceToHig", false, "PurchasePriceToHig");
        public final static Property PurchasePriceToHigVal = new Property(21, String.class, "PurchasePriceToHigVal", false, "PurchasePriceToHigVal");
        public final static Property NormalItemPriceFlag = new Property(22, String.class, "NormalItemPriceFlag", false, "NormalItemPriceFlag");
        public final static Property FreshItemPriceFlag = new Property(23, String.class, "FreshItemPriceFlag", false, "FreshItemPriceFlag");
        public final static Property OpenId = new Property(24, String.class, "OpenId", false, "OpenId");
        /**
         * BranchNo is ordinal 25, the last column. It binds at parameter 26 and is read from
         * cursor offset + 25.
         */
        public final static Property BranchNo = new Property(25, String.class, "BranchNo", false, "BranchNo");
    }


    /**
     * Passes a null session to the base class, for use of the DAO outside a DaoSession.
     */
    public OperatorDao(DaoConfig config) {
        super(config, null);
    }

    /**
     * Passes the owning DaoSession to the base class along with the table configuration.
     */
    public OperatorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes "CREATE TABLE IF NOT EXISTS ..." and does
        // nothing when the table already exists. Without it, SQLite raises an error on a second
        // call.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All 26 columns are TEXT, so rates, flags and values are stored and read back as strings.
        // Only OperId carries PRIMARY KEY NOT NULL, which lets the read methods skip the null
        // check on column 0.
        String sql = "CREATE TABLE " + constraint + ("\"Operator\" (" +
                "\"OperId\" TEXT PRIMARY KEY NOT NULL ," + // 0: OperId
                "\"OperName\" TEXT," + // 1: OperName
                "\"OperPw\" TEXT," + // 2: OperPw
                "\"OperStatus\" TEXT," + // 3: OperStatus
                "\"PurchasePriceFlag\" TEXT," + // 4: PurchasePriceFlag
                "\"SalesPriceLowerRateFlag\" TEXT," + // 5: SalesPriceLowerRateFlag
                "\"SalesPriceLowerRate\" TEXT," + // 6: SalesPriceLowerRate
                "\"OperGrant\" TEXT," + // 7: OperGrant
                "\"OperRole\" TEXT," + // 8: OperRole
                "\"PriceRange\" TEXT," + // 9: PriceRange
                "\"Tel\" TEXT," + // 10: Tel
                "\"GrantBranch\" TEXT," + // 11: GrantBranch
                "\"GrantSup\" TEXT," + // 12: GrantSup
                "\"GrantCls\" TEXT," + // 13: GrantCls
                "\"GrantDept\" TEXT," + // 14: GrantDept
                "\"LoginBranch\" TEXT," + // 15: LoginBranch
                "\"FreshItemPriceToHig\" TEXT," + // 16: FreshItemPriceToHig
                "\"FreshItemPriceToHigVal\" TEXT," + // 17: FreshItemPriceToHigVal
                "\"NormalItemPriceToHig\" TEXT," + // 18: NormalItemPriceToHig
                "\"NormalItemPriceToHigVal\" TEXT," + // 19: NormalItemPriceToHigVal
                "\"PurchasePriceToHig\" TEXT," + // 20: PurchasePriceToHig
                "\"PurchasePriceToHigVal\" TEXT," + // 21: PurchasePriceToHigVal
                "\"NormalItemPriceFlag\" TEXT," + // 22: NormalItemPriceFlag
                "\"FreshItemPriceFlag\" TEXT," + // 23: FreshItemPriceFlag
                "\"OpenId\" TEXT," + // 24: OpenId
                "\"BranchNo\" TEXT);"); // 25: BranchNo
        // Runs immediately on the given Database. Any SQLite error, such as the table already
        // existing without the IF NOT EXISTS clause, comes back from this call.
        db.execSQL(sql);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // The pieces handed to ComposeUtils.buildString are the DROP TABLE prefix, an optional "IF
        // EXISTS " (present only when ifExists is true) and the quoted table name. Its result is
        // run as the statement.
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"Operator\"");
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through greenDAO's DatabaseStatement wrapper. It must
     * stay in step with the SQLiteStatement overload below, because the base class may call either
     * one depending on the statement type in use.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Operator entity) {
        DatabaseStatement statement = stmt;
        // Statements can be reused across entities. Clearing resets every parameter to NULL, which
        // the null-skipping branches below rely on: without it, a field that is null now would
        // keep the previous entity's value.
        statement.clearBindings();
 
        // OperId is bound without a null check, so callers must set it before saving. Android's
        // bindString does not accept a null value.
        statement.bindString(1, entity.getOperId());
 
        // Every other column follows this pattern: a null field is left unbound and so stays NULL
        // after the clear above. The bind index is the Property ordinal plus one, for example
        // OperName, ordinal 1, binds at 2.
        String OperName = entity.getOperName();
        if (OperName != null) {
            statement.bindString(2, OperName);
        }
 
        String OperPw = entity.getOperPw();
        if (OperPw != null) {
            statement.bindString(3, OperPw);
        }
 
        String OperStatus = entity.getOperStatus();
        if (OperStatus != null) {
            statement.bindString(4, OperStatus);
        }
 
        String PurchasePriceFlag = entity.getPurchasePriceFlag();
        if (PurchasePriceFlag != null) {
            statement.bindString(5, PurchasePriceFlag);
        }
 
        String SalesPriceLowerRateFlag = entity.getSalesPriceLowerRateFlag();
        if (SalesPriceLowerRateFlag != null) {
            statement.bindString(6, SalesPriceLowerRateFlag);
        }
 
        String SalesPriceLowerRate = entity.getSalesPriceLowerRate();
        if (SalesPriceLowerRate != null) {
            statement.bindString(7, SalesPriceLowerRate);
        }
 
        String OperGrant = entity.getOperGrant();
        if (OperGrant != null) {
            statement.bindString(8, OperGrant);
        }
 
        String OperRole = entity.getOperRole();
        if (OperRole != null) {
            statement.bindString(9, OperRole);
        }
 
        String PriceRange = entity.getPriceRange();
        if (PriceRange != null) {
            statement.bindString(10, PriceRange);
        }
 
        String Tel = entity.getTel();
        if (Tel != null) {
            statement.bindString(11, Tel);
        }
 
        String GrantBranch = entity.getGrantBranch();
        if (GrantBranch != null) {
            statement.bindString(12, GrantBranch);
        }
 
        String GrantSup = entity.getGrantSup();
        if (GrantSup != null) {
            statement.bindString(13, GrantSup);
        }
 
        String GrantCls = entity.getGrantCls();
        if (GrantCls != null) {
            statement.bindString(14, GrantCls);
        }
 
        String GrantDept = entity.getGrantDept();
        if (GrantDept != null) {
            statement.bindString(15, GrantDept);
        }
 
        String LoginBranch = entity.getLoginBranch();
        if (LoginBranch != null) {
            statement.bindString(16, LoginBranch);
        }
 
        String FreshItemPriceToHig = entity.getFreshItemPriceToHig();
        if (FreshItemPriceToHig != null) {
            statement.bindString(17, FreshItemPriceToHig);
        }
 
        String FreshItemPriceToHigVal = entity.getFreshItemPriceToHigVal();
        if (FreshItemPriceToHigVal != null) {
            statement.bindString(18, FreshItemPriceToHigVal);
        }
 
        String NormalItemPriceToHig = entity.getNormalItemPriceToHig();
        if (NormalItemPriceToHig != null) {
            statement.bindString(19, NormalItemPriceToHig);
        }
 
        String NormalItemPriceToHigVal = entity.getNormalItemPriceToHigVal();
        if (NormalItemPriceToHigVal != null) {
            statement.bindString(20, NormalItemPriceToHigVal);
        }
 
        String PurchasePriceToHig = entity.getPurchasePriceToHig();
        if (PurchasePriceToHig != null) {
            statement.bindString(21, PurchasePriceToHig);
        }
 
        String PurchasePriceToHigVal = entity.getPurchasePriceToHigVal();
        if (PurchasePriceToHigVal != null) {
            statement.bindString(22, PurchasePriceToHigVal);
        }
 
        String NormalItemPriceFlag = entity.getNormalItemPriceFlag();
        if (NormalItemPriceFlag != null) {
            statement.bindString(23, NormalItemPriceFlag);
        }
 
        String FreshItemPriceFlag = entity.getFreshItemPriceFlag();
        if (FreshItemPriceFlag != null) {
            statement.bindString(24, FreshItemPriceFlag);
        }
 
        String OpenId = entity.getOpenId();
        if (OpenId != null) {
            statement.bindString(25, OpenId);
        }
 
        String BranchNo = entity.getBranchNo();
        if (BranchNo != null) {
            // Parameter 26 is the last one, matching the 26 columns in createTable.
            statement.bindString(26, BranchNo);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, applied directly to Android's
     * SQLiteStatement. Index changes must be made in both methods.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Operator entity) {
        // Resets all parameters to NULL before binding, for the same reuse reason as in the other
        // overload.
        stmt.clearBindings();
 
        // Again requires a non-null OperId, since a null here reaches Android's bindString
        // directly.
        stmt.bindString(1, entity.getOperId());
 
        String OperName = entity.getOperName();
        if (OperName != null) {
            stmt.bindString(2, OperName);
        }
 
        String OperPw = entity.getOperPw();
        if (OperPw != null) {
            stmt.bindString(3, OperPw);
        }
 
        String OperStatus = entity.getOperStatus();
        if (OperStatus != null) {
            stmt.bindString(4, OperStatus);
        }
 
        String PurchasePriceFlag = entity.getPurchasePriceFlag();
        if (PurchasePriceFlag != null) {
            stmt.bindString(5, PurchasePriceFlag);
        }
 
        String SalesPriceLowerRateFlag = entity.getSalesPriceLowerRateFlag();
        if (SalesPriceLowerRateFlag != null) {
            stmt.bindString(6, SalesPriceLowerRateFlag);
        }
 
        String SalesPriceLowerRate = entity.getSalesPriceLowerRate();
        if (SalesPriceLowerRate != null) {
            stmt.bindString(7, SalesPriceLowerRate);
        }
 
        String OperGrant = entity.getOperGrant();
        if (OperGrant != null) {
            stmt.bindString(8, OperGrant);
        }
 
        String OperRole = entity.getOperRole();
        if (OperRole != null) {
            stmt.bindString(9, OperRole);
        }
 
        String PriceRange = entity.getPriceRange();
        if (PriceRange != null) {
            stmt.bindString(10, PriceRange);
        }
 
        String Tel = entity.getTel();
        if (Tel != null) {
            stmt.bindString(11, Tel);
        }
 
        String GrantBranch = entity.getGrantBranch();
        if (GrantBranch != null) {
            stmt.bindString(12, GrantBranch);
        }
 
        String GrantSup = entity.getGrantSup();
        if (GrantSup != null) {
            stmt.bindString(13, GrantSup);
        }
 
        String GrantCls = entity.getGrantCls();
        if (GrantCls != null) {
            stmt.bindString(14, GrantCls);
        }
 
        String GrantDept = entity.getGrantDept();
        if (GrantDept != null) {
            stmt.bindString(15, GrantDept);
        }
 
        String LoginBranch = entity.getLoginBranch();
        if (LoginBranch != null) {
            stmt.bindString(16, LoginBranch);
        }
 
        String FreshItemPriceToHig = entity.getFreshItemPriceToHig();
        if (FreshItemPriceToHig != null) {
            stmt.bindString(17, FreshItemPriceToHig);
        }
 
        String FreshItemPriceToHigVal = entity.getFreshItemPriceToHigVal();
        if (FreshItemPriceToHigVal != null) {
            stmt.bindString(18, FreshItemPriceToHigVal);
        }
 
        String NormalItemPriceToHig = entity.getNormalItemPriceToHig();
        if (NormalItemPriceToHig != null) {
            stmt.bindString(19, NormalItemPriceToHig);
        }
 
        String NormalItemPriceToHigVal = entity.getNormalItemPriceToHigVal();
        if (NormalItemPriceToHigVal != null) {
            stmt.bindString(20, NormalItemPriceToHigVal);
        }
 
        String PurchasePriceToHig = entity.getPurchasePriceToHig();
        if (PurchasePriceToHig != null) {
            stmt.bindString(21, PurchasePriceToHig);
        }
 
        String PurchasePriceToHigVal = entity.getPurchasePriceToHigVal();
        if (PurchasePriceToHigVal != null) {
            stmt.bindString(22, PurchasePriceToHigVal);
        }
 
        String NormalItemPriceFlag = entity.getNormalItemPriceFlag();
        if (NormalItemPriceFlag != null) {
            stmt.bindString(23, NormalItemPriceFlag);
        }
 
        String FreshItemPriceFlag = entity.getFreshItemPriceFlag();
        if (FreshItemPriceFlag != null) {
            stmt.bindString(24, FreshItemPriceFlag);
        }
 
        String OpenId = entity.getOpenId();
        if (OpenId != null) {
            stmt.bindString(25, OpenId);
        }
 
        String BranchNo = entity.getBranchNo();
        if (BranchNo != null) {
            stmt.bindString(26, BranchNo);
        }
    }

    /**
     * Reads only the primary key, at the entity's first column. The base class can use it to check
     * its identity scope before building a whole Operator.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the row. It is 0 for a plain table
        // query, and larger when the entity's columns follow others in a wider result.
        return cursor.getString(offset + 0);
    }    

    @Override
    public Operator readEntity(Cursor cursor, int offset) {
        // Builds a new Operator through the all-fields constructor, so the argument order must
        // match that constructor and the column ordinals. Column 0 is read directly because the
        // primary key is NOT NULL. Every other column is turned into null when the cursor holds
        // NULL, so SQL NULL never turns into an empty string. With offset 3, for example, OperId
        // comes from column 3 and BranchNo from column 28.
        Operator entity = new Operator(
            cursor.getString(offset + 0), // OperId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // OperName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // OperPw
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // OperStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PurchasePriceFlag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SalesPriceLowerRateFlag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SalesPriceLowerRate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // OperGrant
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // OperRole
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PriceRange
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Tel
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // GrantBranch
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // GrantSup
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // GrantCls
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // GrantDept
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // LoginBranch
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // FreshItemPriceToHig
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // FreshItemPriceToHigVal
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // NormalItemPriceToHig
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // NormalItemPriceToHigVal
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // PurchasePriceToHig
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // PurchasePriceToHigVal
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // NormalItemPriceFlag
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // FreshItemPriceFlag
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // OpenId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // BranchNo
        );
        // A new instance on each call; the base class decides whether to cache it.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing Operator from the cursor, including the key, instead
     * of allocating a new one. The same offset arithmetic applies.
     */
    @Override
    public void readEntity(Cursor cursor, Operator entity, int offset) {
        // The key column is read without a null check, for the same NOT NULL reason as in the
        // constructor-based overload.
        entity.setOperId(cursor.getString(offset + 0));
        // Each setter receives null when the column holds SQL NULL, so a field that had a value
        // before is cleared rather than left unchanged.
        entity.setOperName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOperPw(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOperStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPurchasePriceFlag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSalesPriceLowerRateFlag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSalesPriceLowerRate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOperGrant(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOperRole(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPriceRange(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGrantBranch(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGrantSup(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGrantCls(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGrantDept(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLoginBranch(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFreshItemPriceToHig(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFreshItemPriceToHigVal(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNormalItemPriceToHig(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setNormalItemPriceToHigVal(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPurchasePriceToHig(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPurchasePriceToHigVal(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setNormalItemPriceFlag(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFreshItemPriceFlag(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setOpenId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBranchNo(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /**
     * The rowId SQLite returns is ignored: the key is the string OperId the caller set before
     * inserting, and it is returned unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(Operator entity, long rowId) {
        // Returns whatever OperId was bound at parameter 1 during the insert.
        return entity.getOperId();
    }
    
    /**
     * Gives the base class the key used for identity-scope lookups, updates and deletes by entity.
     */
    @Override
    public String getKey(Operator entity) {
        // A null entity yields a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getOperId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Operator entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true marks Operator instances as updatable in place, which is what the
     * three-argument readEntity above is for.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
