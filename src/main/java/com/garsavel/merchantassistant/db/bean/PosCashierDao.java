/*
 * Maps PosCashier to the SQLite table PosCashier through greenDAO's AbstractDao, keyed by the
 * CashierId string. createTable and dropTable manage the schema. The two bindValues methods write
 * fields into parameters 1 to 7, and readEntity reads columns offset+0 to offset+6 in that same
 * order. The key comes from the entity, not from SQLite, so updateKeyAfterInsert ignores the row
 * id and returns the cashier id already set.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PosCashier".
*/
public class PosCashierDao extends AbstractDao<PosCashier, String> {

    public static final String TABLENAME = "PosCashier";

    /**
     * Properties of entity PosCashier.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals equal the bind index minus one and the cursor offset. Only CashierId is marked
         * as the primary key.
         */
        public final static Property CashierId = new Property(0, String.class, "CashierId", true, "CashierId");
        public final static Property CashierName = new Property(1, String.class, "CashierName", false, "CashierName");
        public final static Property CashierPw = new Property(2, String.class, "CashierPw", false, "CashierPw");
        public final static Property SpecFlag = new Property(3, String.class, "SpecFlag", false, "SpecFlag");
        public final static Property DctLimitedGrant = new Property(4, String.class, "DctLimitedGrant", false, "DctLimitedGrant");
        public final static Property AmtLimitedGrant = new Property(5, String.class, "AmtLimitedGrant", false, "AmtLimitedGrant");
        public final static Property ProdDctLimitedGrant = new Property(6, String.class, "ProdDctLimitedGrant", false, "ProdDctLimitedGrant");
    }


    public PosCashierDao(DaoConfig config) {
        super(config, null);
    }
    
    public PosCashierDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CashierId is TEXT PRIMARY KEY NOT NULL, so each cashier row needs a distinct, non-null
        // id. Every other column may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PosCashier\" (" + //
                "\"CashierId\" TEXT PRIMARY KEY NOT NULL ," + // 0: CashierId
                "\"CashierName\" TEXT," + // 1: CashierName
                "\"CashierPw\" TEXT," + // 2: CashierPw
                "\"SpecFlag\" TEXT," + // 3: SpecFlag
                "\"DctLimitedGrant\" TEXT," + // 4: DctLimitedGrant
                "\"AmtLimitedGrant\" TEXT," + // 5: AmtLimitedGrant
                "\"ProdDctLimitedGrant\" TEXT);"); // 6: ProdDctLimitedGrant
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PosCashier\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PosCashier entity) {
        // Clearing first stops a reused statement from keeping the previous cashier's values in
        // slots whose fields are now null.
        stmt.clearBindings();
 
        // Bound without a null check. Android's SQLiteStatement.bindString throws
        // IllegalArgumentException for null, so a cashier without an id fails here.
        stmt.bindString(1, entity.getCashierId());
 
        // getCashierName never returns null, so slot 2 is always bound. A cashier with no name is
        // saved as "".
        String CashierName = entity.getCashierName();
        if (CashierName != null) {
            stmt.bindString(2, CashierName);
        }
 
        String CashierPw = entity.getCashierPw();
        if (CashierPw != null) {
            stmt.bindString(3, CashierPw);
        }
 
        String SpecFlag = entity.getSpecFlag();
        if (SpecFlag != null) {
            stmt.bindString(4, SpecFlag);
        }
 
        String DctLimitedGrant = entity.getDctLimitedGrant();
        if (DctLimitedGrant != null) {
            stmt.bindString(5, DctLimitedGrant);
        }
 
        String AmtLimitedGrant = entity.getAmtLimitedGrant();
        if (AmtLimitedGrant != null) {
            stmt.bindString(6, AmtLimitedGrant);
        }
 
        String ProdDctLimitedGrant = entity.getProdDctLimitedGrant();
        if (ProdDctLimitedGrant != null) {
            stmt.bindString(7, ProdDctLimitedGrant);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PosCashier entity) {
        DatabaseStatement statement = stmt;
        // Same binding as the SQLiteStatement variant, through greenDAO's Database abstraction.
        // Both must change together.
        statement.clearBindings();
 
        statement.bindString(1, entity.getCashierId());
 
        String CashierName = entity.getCashierName();
        if (CashierName != null) {
            statement.bindString(2, CashierName);
        }
 
        String CashierPw = entity.getCashierPw();
        if (CashierPw != null) {
            statement.bindString(3, CashierPw);
        }
 
        String SpecFlag = entity.getSpecFlag();
        if (SpecFlag != null) {
            statement.bindString(4, SpecFlag);
        }
 
        String DctLimitedGrant = entity.getDctLimitedGrant();
        if (DctLimitedGrant != null) {
            statement.bindString(5, DctLimitedGrant);
        }
 
        String AmtLimitedGrant = entity.getAmtLimitedGrant();
        if (AmtLimitedGrant != null) {
            statement.bindString(6, AmtLimitedGrant);
        }
 
        String ProdDctLimitedGrant = entity.getProdDctLimitedGrant();
        if (ProdDctLimitedGrant != null) {
            statement.bindString(7, ProdDctLimitedGrant);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // No isNull check is needed, because the key column is declared NOT NULL.
        return cursor.getString(offset + 0);
    }    

    @Override
    public PosCashier readEntity(Cursor cursor, int offset) {
        PosCashier entity = new PosCashier( //
            cursor.getString(offset + 0), // CashierId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CashierName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CashierPw
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SpecFlag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DctLimitedGrant
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // AmtLimitedGrant
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // ProdDctLimitedGrant
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PosCashier entity, int offset) {
        // Overwrites every field of an existing instance in place.
        entity.setCashierId(cursor.getString(offset + 0));
        entity.setCashierName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCashierPw(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSpecFlag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDctLimitedGrant(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAmtLimitedGrant(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProdDctLimitedGrant(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    public final String updateKeyAfterInsert(PosCashier entity, long rowId) {
        // rowId is ignored: the text key already sits in the entity and does not change on insert.
        return entity.getCashierId();
    }
    
    @Override
    public String getKey(PosCashier entity) {
        if(entity != null) {
            // A null entity yields a null key instead of an exception.
            return entity.getCashierId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PosCashier entity) {
        // Always throws, so callers cannot use this method to ask whether a cashier has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh on cashier entities.
        return true;
    }
    
}
