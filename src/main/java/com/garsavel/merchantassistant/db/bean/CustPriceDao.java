/*
 * Maps CustPrice entities to rows of the CustPrice SQLite table for greenDAO. createTable and
 * dropTable manage the table. The two bindValues methods copy an entity's eight fields into a
 * statement, and readEntity and readKey copy a cursor row back. All of these rely on one fixed
 * column order: Properties ordinals 0 to 7, the column list in createTable, bind indexes 1 to 8
 * and cursor offsets 0 to 7 must change together. After an insert, updateKeyAfterInsert writes the
 * new row id back into the entity.
 */
package com.garsavel.merchantassistant.db.bean;

import org.greenrobot.greendao.internal.DaoConfig;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class CustPriceDao extends AbstractDao<CustPrice, Long> {

    /**
     * Must match the quoted table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "CustPrice";

    /**
     * Properties of entity CustPrice.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (the true argument); ordinal 0 is the
         * offset readKey reads and bind index 1 in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property ItemId = new Property(1, String.class, "ItemId", false, "ItemId");
        public final static Property BranchId = new Property(2, String.class, "BranchId", false, "BranchId");
        public final static Property CustId = new Property(3, String.class, "CustId", false, "CustId");
        public final static Property PriceType = new Property(4, String.class, "PriceType", false, "PriceType");
        public final static Property CustPrice = new Property(5, String.class, "CustPrice", false, "CustPrice");
        public final static Property Discount = new Property(6, String.class, "Discount", false, "Discount");
        public final static Property UnitNo = new Property(7, String.class, "UnitNo", false, "UnitNo");
    }


    public CustPriceDao(DaoConfig config) {
        super(config, null);
    }

    public CustPriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails if the table is already there;
        // DaoMaster.OpenHelper.onCreate passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // id is an INTEGER PRIMARY KEY, so a row inserted with id unbound gets its key from
        // SQLite; every other column, prices and discount included, is nullable TEXT.
        String sql = "CREATE TABLE " + constraint + "\"CustPrice\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ItemId\" TEXT," + // 1: ItemId
                "\"BranchId\" TEXT," + // 2: BranchId
                "\"CustId\" TEXT," + // 3: CustId
                "\"PriceType\" TEXT," + // 4: PriceType
                "\"CustPrice\" TEXT," + // 5: CustPrice
                "\"Discount\" TEXT," + // 6: Discount
                "\"UnitNo\" TEXT);"; // 7: UnitNo
        db.execSQL(sql);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CustPrice\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CustPrice entity) {
        DatabaseStatement boundStmt = stmt;
        // Prepared statements can be reused, and null fields are skipped below; clearing first
        // makes a skipped field bind as NULL instead of keeping the previous entity's value.
        boundStmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL so SQLite assigns the key on insert;
        // updateKeyAfterInsert then copies it back.
        if (id != null) {
            boundStmt.bindLong(1, id);
        }

        String ItemId = entity.getItemId();
        if (ItemId != null) {
            boundStmt.bindString(2, ItemId);
        }

        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            boundStmt.bindString(3, BranchId);
        }

        String CustId = entity.getCustId();
        if (CustId != null) {
            boundStmt.bindString(4, CustId);
        }

        String PriceType = entity.getPriceType();
        if (PriceType != null) {
            boundStmt.bindString(5, PriceType);
        }

        String CustPrice = entity.getCustPrice();
        if (CustPrice != null) {
            boundStmt.bindString(6, CustPrice);
        }

        String Discount = entity.getDiscount();
        if (Discount != null) {
            boundStmt.bindString(7, Discount);
        }

        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            boundStmt.bindString(8, UnitNo);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CustPrice entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }

        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            stmt.bindString(3, BranchId);
        }

        String CustId = entity.getCustId();
        if (CustId != null) {
            stmt.bindString(4, CustId);
        }

        String PriceType = entity.getPriceType();
        if (PriceType != null) {
            stmt.bindString(5, PriceType);
        }

        String CustPrice = entity.getCustPrice();
        if (CustPrice != null) {
            stmt.bindString(6, CustPrice);
        }

        String Discount = entity.getDiscount();
        if (Discount != null) {
            stmt.bindString(7, Discount);
        }

        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(8, UnitNo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset + 0, giving null rather than a number when it is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustPrice readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 3, id
        // comes from column 3 and UnitNo from column 10; each NULL column becomes a null field.
        CustPrice entity = new CustPrice(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BranchId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CustId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PriceType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CustPrice
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Discount
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // UnitNo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustPrice entity, int offset) {
        // Refills an existing entity in place with the same offset mapping as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBranchId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPriceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDiscount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnitNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public final Long updateKeyAfterInsert(CustPrice entity, long rowId) {
        // rowId is the id SQLite assigned on insert; an insert returning 42 leaves getId() at 42,
        // so hasKey turns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CustPrice entity) {
        // Accepts null, unlike hasKey, which calls getId directly and so needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustPrice entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates against rows of this table.
        return true;
    }
    
}
