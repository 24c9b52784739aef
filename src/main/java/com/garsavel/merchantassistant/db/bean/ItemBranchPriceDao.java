/*
 * Maps ItemBranchPrice objects to and from the SQLite table ItemBranchPrice through greenDAO's
 * AbstractDao, keyed by the Long id column. createTable and dropTable manage the schema, including
 * a unique index over ItemId, Barcode and BranchId. The bindValues pair copies an entity into a
 * statement's eleven parameters, and the readEntity pair builds or refreshes an entity from a
 * cursor row starting at a given column offset. Property ordinals, CREATE TABLE column order, bind
 * indexes (ordinal plus one) and constructor argument order must stay aligned, or values land in
 * the wrong fields. After an insert, updateKeyAfterInsert writes the new row id back onto the
 * entity.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class ItemBranchPriceDao extends AbstractDao<ItemBranchPrice, Long> {

    public static final String TABLENAME = "ItemBranchPrice";

    /**
     * Properties of entity ItemBranchPrice.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, used as the cursor offset in
         * readEntity and, plus one, as the bind index; the fourth argument marks the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property ItemId = new Property(1, String.class, "ItemId", false, "ItemId");
        public final static Property BranchId = new Property(2, String.class, "BranchId", false, "BranchId");
        public final static Property Barcode = new Property(3, String.class, "Barcode", false, "Barcode");
        public final static Property PurchasePrice = new Property(4, String.class, "PurchasePrice", false, "PurchasePrice");
        public final static Property SalesPrice = new Property(5, String.class, "SalesPrice", false, "SalesPrice");
        public final static Property RetailPrice = new Property(6, String.class, "RetailPrice", false, "RetailPrice");
        public final static Property UnitNo = new Property(7, String.class, "UnitNo", false, "UnitNo");
        /**
         * The VIP prices are declared with double.class, matching the REAL NOT NULL columns and
         * the entity's primitive fields.
         */
        public final static Property VipPrice = new Property(8, double.class, "VipPrice", false, "VipPrice");
        public final static Property VipPrice2 = new Property(9, double.class, "VipPrice2", false, "VipPrice2");
        public final static Property VipPrice3 = new Property(10, double.class, "VipPrice3", false, "VipPrice3");
    }


    /**
     * Without a session; the base class receives null in place of a DaoSession.
     */
    public ItemBranchPriceDao(DaoConfig config) {
        super(config, null);
    }
    
    public ItemBranchPriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        Database databaseImpl = db;
        // The id column is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with id left unbound
        // gets a fresh row id that is never reused. The unique index on (ItemId, Barcode,
        // BranchId) rejects a second row with the same triple; since SQLite treats NULLs as
        // distinct in unique indexes, rows with any of those three null never conflict. The same
        // constraint prefix is applied to the index, so ifNotExists also skips an existing index.
        databaseImpl.execSQL("CREATE TABLE " + constraint + "\"ItemBranchPrice\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ItemId\" TEXT," + // 1: ItemId
                "\"BranchId\" TEXT," + // 2: BranchId
                "\"Barcode\" TEXT," + // 3: Barcode
                "\"PurchasePrice\" TEXT," + // 4: PurchasePrice
                "\"SalesPrice\" TEXT," + // 5: SalesPrice
                "\"RetailPrice\" TEXT," + // 6: RetailPrice
                "\"UnitNo\" TEXT," + // 7: UnitNo
                "\"VipPrice\" REAL NOT NULL ," + // 8: VipPrice
                "\"VipPrice2\" REAL NOT NULL ," + // 9: VipPrice2
                "\"VipPrice3\" REAL NOT NULL );"); // 10: VipPrice3
        // Add Indexes
        databaseImpl.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ItemBranchPrice_ItemId_DESC_Barcode_DESC_BranchId_DESC" +
                " ON \"ItemBranchPrice\"" +
                " (\"ItemId\" DESC,\"Barcode\" DESC,\"BranchId\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail with an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ItemBranchPrice\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ItemBranchPrice entity) {
        DatabaseStatement statement = stmt;
        // Bindings are cleared first because null fields are skipped below; on a reused statement
        // a skipped parameter would otherwise keep the previous entity's value, while after
        // clearing it binds as NULL.
        statement.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, i.e. NULL, which lets AUTOINCREMENT assign the key on insert.
        if (id != null) {
            statement.bindLong(1, id);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            // Parameter indexes are one-based, one above the Property ordinal: ItemId is ordinal 1
            // and binds at index 2.
            statement.bindString(2, ItemId);
        }
 
        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            statement.bindString(3, BranchId);
        }
 
        String Barcode = entity.getBarcode();
        if (Barcode != null) {
            statement.bindString(4, Barcode);
        }
 
        String PurchasePrice = entity.getPurchasePrice();
        if (PurchasePrice != null) {
            statement.bindString(5, PurchasePrice);
        }
 
        String SalesPrice = entity.getSalesPrice();
        if (SalesPrice != null) {
            statement.bindString(6, SalesPrice);
        }
 
        String RetailPrice = entity.getRetailPrice();
        if (RetailPrice != null) {
            statement.bindString(7, RetailPrice);
        }
 
        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            statement.bindString(8, UnitNo);
        }
        // The doubles are bound unconditionally because primitives cannot be null and the columns
        // are NOT NULL.
        statement.bindDouble(9, entity.getVipPrice());
        statement.bindDouble(10, entity.getVipPrice2());
        statement.bindDouble(11, entity.getVipPrice3());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ItemBranchPrice entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; an
        // edit to one must be copied to the other.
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
 
        String Barcode = entity.getBarcode();
        if (Barcode != null) {
            stmt.bindString(4, Barcode);
        }
 
        String PurchasePrice = entity.getPurchasePrice();
        if (PurchasePrice != null) {
            stmt.bindString(5, PurchasePrice);
        }
 
        String SalesPrice = entity.getSalesPrice();
        if (SalesPrice != null) {
            stmt.bindString(6, SalesPrice);
        }
 
        String RetailPrice = entity.getRetailPrice();
        if (RetailPrice != null) {
            stmt.bindString(7, RetailPrice);
        }
 
        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(8, UnitNo);
        }
        stmt.bindDouble(9, entity.getVipPrice());
        stmt.bindDouble(10, entity.getVipPrice2());
        stmt.bindDouble(11, entity.getVipPrice3());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0; a NULL id comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemBranchPrice readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in the cursor: with offset 4,
        // ItemId is read from column 5 and VipPrice3 from column 14. String columns are
        // null-checked; the REAL columns are not, as the schema forbids NULL there.
        ItemBranchPrice entity = new ItemBranchPrice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BranchId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Barcode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PurchasePrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SalesPrice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // RetailPrice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // UnitNo
            cursor.getDouble(offset + 8), // VipPrice
            cursor.getDouble(offset + 9), // VipPrice2
            cursor.getDouble(offset + 10) // VipPrice3
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemBranchPrice entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBranchId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBarcode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPurchasePrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSalesPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRetailPrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnitNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVipPrice(cursor.getDouble(offset + 8));
        entity.setVipPrice2(cursor.getDouble(offset + 9));
        entity.setVipPrice3(cursor.getDouble(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ItemBranchPrice entity, long rowId) {
        // Stores the inserted row's SQLite row id on the entity through the setId(long) overload
        // and returns it as the key; with INTEGER PRIMARY KEY the id column is the rowid, so both
        // are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ItemBranchPrice entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ItemBranchPrice entity) {
        // True only when id is set; it does not check that a row with that id exists.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Allows update() on these entities.
        return true;
    }
    
}
