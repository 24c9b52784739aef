/*
 * Maps ItemUnitBranchPrice entities to the ItemUnitBranchPrice SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema; the two bindValues overloads fill
 * insert and update statements from an entity, and readKey and both readEntity methods rebuild
 * entities from cursor rows. Eleven columns are shared by position: the Properties ordinals 0 to
 * 10, the CREATE TABLE order, the 1-based bind indexes and the offset-relative cursor reads must
 * stay aligned. The three VIP price columns are NOT NULL doubles, so they are always bound and are
 * read without null checks. After an insert, updateKeyAfterInsert stores the generated row id on
 * the entity.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.text.ComposeUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class ItemUnitBranchPriceDao extends AbstractDao<ItemUnitBranchPrice, Long> {

    public static final String TABLENAME = "ItemUnitBranchPrice";

    /**
     * Properties of entity ItemUnitBranchPrice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give each column's zero-based position; only Id is flagged as the primary key.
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
         * These three use the primitive double type, matching the entity's fields and the NOT NULL
         * REAL columns.
         */
        public final static Property VipPrice = new Property(8, double.class, "VipPrice", false, "VipPrice");
        public final static Property VipPrice2 = new Property(9, double.class, "VipPrice2", false, "VipPrice2");
        public final static Property VipPrice3 = new Property(10, double.class, "VipPrice3", false, "VipPrice3");

    }

    /**
     * Used when no DaoSession is available; the base class gets null in its place.
     */
    public ItemUnitBranchPriceDao(DaoConfig config) {
        super(config, null);
    }

    public ItemUnitBranchPriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Used only by CREATE TABLE here, since this table has no index; with false, calling
        // createTable on an existing table throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";

        // The last three columns are REAL NOT NULL, so each insert must supply a number; since the
        // DAO always binds them, unset values go in as 0.0. There is no unique index, so rows
        // repeating the same ItemId, BranchId and UnitNo are all accepted.
        String sql = "CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ItemId\" TEXT," +
                "\"BranchId\" TEXT," +
                "\"Barcode\" TEXT," +
                "\"PurchasePrice\" TEXT," +
                "\"SalesPrice\" TEXT," +
                "\"RetailPrice\" TEXT," +
                "\"UnitNo\" TEXT," +
                "\"VipPrice\" REAL NOT NULL ," +
                "\"VipPrice2\" REAL NOT NULL ," +
                "\"VipPrice3\" REAL NOT NULL );";
        db.execSQL(sql);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Hands the DROP TABLE prefix, the optional IF EXISTS guard and the quoted table name to
        // ComposeUtils.buildString and runs the result; without the guard, dropping a missing
        // table throws.
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "",
                "\"" + TABLENAME + "\"");
        db.execSQL(sql);
    }

    /**
     * Clears previous bindings so a reused statement does not carry over values; a null id or null
     * string is skipped and ends up as SQL NULL, and a null id lets AUTOINCREMENT pick the key.
     * The bind index is ordinal plus one; Barcode, ordinal 3, binds at 4.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ItemUnitBranchPrice entity) {
        DatabaseStatement entry = stmt;
        entry.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            entry.bindLong(1, id);
        }

        String ItemId = entity.getItemId();
        if (ItemId != null) {
            entry.bindString(2, ItemId);
        }

        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            entry.bindString(3, BranchId);
        }

        String Barcode = entity.getBarcode();
        if (Barcode != null) {
            entry.bindString(4, Barcode);
        }

        String PurchasePrice = entity.getPurchasePrice();
        if (PurchasePrice != null) {
            entry.bindString(5, PurchasePrice);
        }

        String SalesPrice = entity.getSalesPrice();
        if (SalesPrice != null) {
            entry.bindString(6, SalesPrice);
        }

        String RetailPrice = entity.getRetailPrice();
        if (RetailPrice != null) {
            entry.bindString(7, RetailPrice);
        }

        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            entry.bindString(8, UnitNo);
        }
        // Bound without a null check because the getters return primitive doubles, which keeps the
        // NOT NULL columns satisfied, with unset values stored as 0.0.
        entry.bindDouble(9, entity.getVipPrice());
        entry.bindDouble(10, entity.getVipPrice2());
        entry.bindDouble(11, entity.getVipPrice3());
    }


    /**
     * Same binding for a raw Android SQLiteStatement; it must mirror the DatabaseStatement
     * overload column for column.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ItemUnitBranchPrice entity) {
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


    /**
     * The key is the first column of the entity's block in the row, at offset; a NULL id yields
     * null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ItemUnitBranchPrice readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which equals column order. Text
        // columns go through isNull, while the VIP prices are read directly, relying on their NOT
        // NULL columns. With offset 3, id comes from column 3 and VipPrice3 from column 13.
        ItemUnitBranchPrice entity = new ItemUnitBranchPrice( //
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

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ItemUnitBranchPrice entity, int offset) {
        // Refreshes an existing entity in place, overwriting every field; the checked columns set
        // null wherever the row holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBranchId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBarcode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPurchasePrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSalesPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRetailPrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnitNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check here, matching the NOT NULL REAL columns.
        entity.setVipPrice(cursor.getDouble(offset + 8));
        entity.setVipPrice2(cursor.getDouble(offset + 9));
        entity.setVipPrice3(cursor.getDouble(offset + 10));

    }


    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(ItemUnitBranchPrice entity, long rowId) {
        // Stores the id SQLite generated so the entity can later be updated or deleted by key; if
        // the insert produced row 42, getId returns 42 from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ItemUnitBranchPrice entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemUnitBranchPrice entity) {
        return entity.getId() != null;
    }

    /**
     * Tells AbstractDao that entities of this type can be updated.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
