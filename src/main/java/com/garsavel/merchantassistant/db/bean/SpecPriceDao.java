/*
 * Maps SpecPrice objects to and from the SQLite SpecPrice table for greenDAO. createTable defines
 * fourteen columns keyed by an autoincrement column named id. bindValues turns an object into
 * statement parameters, readEntity turns a cursor row back into an object, and
 * updateKeyAfterInsert, getKey and hasKey let AbstractDao track which objects are stored. All of
 * these share one numbering: a field's Property ordinal is its zero-based cursor column after the
 * offset, and the ordinal plus one is its bind index. Text columns may hold NULL, while the double
 * and int columns are NOT NULL and always bound.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "SpecPrice".
*/
public class SpecPriceDao extends AbstractDao<SpecPrice, Long> {

    public static final String TABLENAME = "SpecPrice";

    /**
     * Properties of entity SpecPrice.
     */
    public static class Properties {
        /**
         * Both the field and the key column are named id, not _id; this is the only Property with
         * the primary-key flag set.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property BranchId = new Property(1, String.class, "BranchId", false, "BranchId");
        public final static Property ItemId = new Property(2, String.class, "ItemId", false, "ItemId");
        public final static Property Barcode = new Property(3, String.class, "Barcode", false, "Barcode");
        public final static Property SpecialType = new Property(4, String.class, "SpecialType", false, "SpecialType");
        /**
         * The primitive types (double, int) mark columns that can never be null, which is why
         * bindValues binds them unconditionally and readEntity reads them without an isNull check.
         */
        public final static Property SpePrice = new Property(5, double.class, "SpePrice", false, "SpePrice");
        public final static Property Discount = new Property(6, double.class, "Discount", false, "Discount");
        public final static Property StartDate = new Property(7, String.class, "StartDate", false, "StartDate");
        public final static Property EndDate = new Property(8, String.class, "EndDate", false, "EndDate");
        public final static Property SaleQnty = new Property(9, double.class, "SaleQnty", false, "SaleQnty");
        public final static Property SoldQnty = new Property(10, double.class, "SoldQnty", false, "SoldQnty");
        public final static Property Sn = new Property(11, int.class, "Sn", false, "Sn");
        public final static Property UnitNo = new Property(12, String.class, "UnitNo", false, "UnitNo");
        public final static Property SupId = new Property(13, String.class, "SupId", false, "SupId");
    }


    /**
     * Builds the DAO without a session; the two-argument form hands the DaoSession to AbstractDao.
     */
    public SpecPriceDao(DaoConfig config) {
        super(config, null);
    }
    
    public SpecPriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this on a database that already has the table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The REAL and INTEGER columns carry NOT NULL to match the primitive fields; no unique
        // index is created, so several rows may share a branch and item.
        db.execSQL("CREATE TABLE " + constraint + "\"SpecPrice\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BranchId\" TEXT," + // 1: BranchId
                "\"ItemId\" TEXT," + // 2: ItemId
                "\"Barcode\" TEXT," + // 3: Barcode
                "\"SpecialType\" TEXT," + // 4: SpecialType
                "\"SpePrice\" REAL NOT NULL ," + // 5: SpePrice
                "\"Discount\" REAL NOT NULL ," + // 6: Discount
                "\"StartDate\" TEXT," + // 7: StartDate
                "\"EndDate\" TEXT," + // 8: EndDate
                "\"SaleQnty\" REAL NOT NULL ," + // 9: SaleQnty
                "\"SoldQnty\" REAL NOT NULL ," + // 10: SoldQnty
                "\"Sn\" INTEGER NOT NULL ," + // 11: Sn
                "\"UnitNo\" TEXT," + // 12: UnitNo
                "\"SupId\" TEXT);"); // 13: SupId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table with all its rows; with ifExists false, a missing table makes execSQL
        // throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SpecPrice\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, SpecPrice entity) {
        DatabaseStatement statement = stmt;
        // The statement is reused and null text fields are skipped below, so without the clear a
        // skipped parameter would keep the previous entity's value instead of NULL.
        statement.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so SQLite's AUTOINCREMENT chooses the key on
            // insert.
            statement.bindLong(1, id);
        }
 
        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            statement.bindString(2, BranchId);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            statement.bindString(3, ItemId);
        }
 
        String Barcode = entity.getBarcode();
        if (Barcode != null) {
            statement.bindString(4, Barcode);
        }
 
        String SpecialType = entity.getSpecialType();
        if (SpecialType != null) {
            statement.bindString(5, SpecialType);
        }
        // SpePrice has ordinal 5, so it is parameter 6; primitive values are always bound, so an
        // unset price is stored as 0.0, never NULL.
        statement.bindDouble(6, entity.getSpePrice());
        statement.bindDouble(7, entity.getDiscount());
 
        String StartDate = entity.getStartDate();
        if (StartDate != null) {
            statement.bindString(8, StartDate);
        }
 
        String EndDate = entity.getEndDate();
        if (EndDate != null) {
            statement.bindString(9, EndDate);
        }
        statement.bindDouble(10, entity.getSaleQnty());
        statement.bindDouble(11, entity.getSoldQnty());
        // The int sequence number widens to long for bindLong and is read back with getInt.
        statement.bindLong(12, entity.getSn());
 
        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            statement.bindString(13, UnitNo);
        }
 
        String SupId = entity.getSupId();
        if (SupId != null) {
            statement.bindString(14, SupId);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, SpecPrice entity) {
        // Mirrors the DatabaseStatement overload parameter for parameter, for callers holding a
        // raw Android SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            stmt.bindString(2, BranchId);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(3, ItemId);
        }
 
        String Barcode = entity.getBarcode();
        if (Barcode != null) {
            stmt.bindString(4, Barcode);
        }
 
        String SpecialType = entity.getSpecialType();
        if (SpecialType != null) {
            stmt.bindString(5, SpecialType);
        }
        stmt.bindDouble(6, entity.getSpePrice());
        stmt.bindDouble(7, entity.getDiscount());
 
        String StartDate = entity.getStartDate();
        if (StartDate != null) {
            stmt.bindString(8, StartDate);
        }
 
        String EndDate = entity.getEndDate();
        if (EndDate != null) {
            stmt.bindString(9, EndDate);
        }
        stmt.bindDouble(10, entity.getSaleQnty());
        stmt.bindDouble(11, entity.getSoldQnty());
        stmt.bindLong(12, entity.getSn());
 
        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(13, UnitNo);
        }
 
        String SupId = entity.getSupId();
        if (SupId != null) {
            stmt.bindString(14, SupId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; a NULL key is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SpecPrice readEntity(Cursor cursor, int offset) {
        // Builds a new object in constructor order; the id and text columns are null-checked,
        // while the numeric columns are read directly because NOT NULL guarantees a value. With
        // offset 0, SoldQnty (ordinal 10) comes from cursor column 10.
        SpecPrice entity = new SpecPrice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BranchId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ItemId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Barcode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SpecialType
            cursor.getDouble(offset + 5), // SpePrice
            cursor.getDouble(offset + 6), // Discount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // StartDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // EndDate
            cursor.getDouble(offset + 9), // SaleQnty
            cursor.getDouble(offset + 10), // SoldQnty
            cursor.getInt(offset + 11), // Sn
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // UnitNo
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // SupId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SpecPrice entity, int offset) {
        // Refreshes every field of an existing object from the row, at the same positions as the
        // constructor form, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBranchId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBarcode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSpecialType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSpePrice(cursor.getDouble(offset + 5));
        entity.setDiscount(cursor.getDouble(offset + 6));
        entity.setStartDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSaleQnty(cursor.getDouble(offset + 9));
        entity.setSoldQnty(cursor.getDouble(offset + 10));
        entity.setSn(cursor.getInt(offset + 11));
        entity.setUnitNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSupId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SpecPrice entity, long rowId) {
        // Because id is declared INTEGER PRIMARY KEY, the SQLite row id from the insert is the key
        // itself, and it is stored back on the object.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SpecPrice entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SpecPrice entity) {
        // An object whose id is still null is treated as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update stored rows through update().
        return true;
    }
    
}
