/*
 * Persists ItemSup rows in the ItemSup SQLite table through greenDAO's AbstractDao, using an
 * autoincrement Long id as the key and eight nullable TEXT columns. createTable also builds a
 * unique index over ItemId, Barcode, SupId and BranchId, so no two rows may share all four values
 * when none of them is null. bindValues, readEntity and the Properties ordinals all follow one
 * column order, from id at 0 through StockFlag at 8. An insert leaves id unbound so SQLite assigns
 * a rowid, and updateKeyAfterInsert writes that rowid back into the entity.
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
 * Each Object-typed override casts its argument and delegates to the ItemSup overload, so the
 * generic AbstractDao paths and typed calls share one implementation.
 */
public class ItemSupDao extends AbstractDao {

    public static final String TABLENAME = "ItemSup";

    /**
     * Each ordinal equals the cursor column index minus offset, and also the statement slot minus
     * one; only Id has the primary-key flag set.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        public static final Property ItemId = new Property(1, String.class, "ItemId", false, "ItemId");
        public static final Property Barcode = new Property(2, String.class, "Barcode", false, "Barcode");
        public static final Property SupId = new Property(3, String.class, "SupId", false, "SupId");
        public static final Property BranchId = new Property(4, String.class, "BranchId", false, "BranchId");
        public static final Property PurchasePrice = new Property(5, String.class, "PurchasePrice", false, "PurchasePrice");
        public static final Property PrimarySupplierFlag = new Property(6, String.class, "PrimarySupplierFlag", false, "PrimarySupplierFlag");
        public static final Property SaleWay = new Property(7, String.class, "SaleWay", false, "SaleWay");
        public static final Property StockFlag = new Property(8, String.class, "StockFlag", false, "StockFlag");
    }


    public ItemSupDao(DaoConfig config) {
        super(config, null);
    }

    /**
     * The session form gives the base class the owning DaoSession, while the one-argument form
     * passes null.
     */
    public ItemSupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index below, so with ifNotExists true the table and
        // the index are each skipped if they already exist.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ItemSup\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ItemId\" TEXT," + // 1: ItemId
                "\"Barcode\" TEXT," + // 2: Barcode
                "\"SupId\" TEXT," + // 3: SupId
                "\"BranchId\" TEXT," + // 4: BranchId
                "\"PurchasePrice\" TEXT," + // 5: PurchasePrice
                "\"PrimarySupplierFlag\" TEXT," + // 6: PrimarySupplierFlag
                "\"SaleWay\" TEXT," + // 7: SaleWay
                "\"StockFlag\" TEXT);"); // 8: StockFlag
        // Must run after the table exists. SQLite treats NULLs as distinct in a unique index, so
        // two rows that match on ItemId, SupId and BranchId but both have a null Barcode do not
        // conflict. When all four values are equal and non-null, the second insert fails with a
        // constraint error.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ItemSup_ItemId_DESC_Barcode_DESC_SupId_DESC_BranchId_DESC" +
                " ON \"ItemSup\"" +
                " (\"ItemId\" DESC,\"Barcode\" DESC,\"SupId\" DESC,\"BranchId\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes along with the table, so the unique index needs no
        // separate statement.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ItemSup\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ItemSup) entity);
    }

    public final void bindValues(SQLiteStatement stmt, ItemSup entity) {
        // clearBindings resets all nine slots to NULL, so each null field skipped below is stored
        // as NULL rather than as a value left over from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving slot 1 as NULL when id is null lets the autoincrement key take the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }

        String Barcode = entity.getBarcode();
        if (Barcode != null) {
            stmt.bindString(3, Barcode);
        }

        String SupId = entity.getSupId();
        if (SupId != null) {
            stmt.bindString(4, SupId);
        }

        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            stmt.bindString(5, BranchId);
        }

        // The price goes in as the string it already is, with no numeric conversion on the way to
        // the database.
        String PurchasePrice = entity.getPurchasePrice();
        if (PurchasePrice != null) {
            stmt.bindString(6, PurchasePrice);
        }

        String PrimarySupplierFlag = entity.getPrimarySupplierFlag();
        if (PrimarySupplierFlag != null) {
            stmt.bindString(7, PrimarySupplierFlag);
        }

        String SaleWay = entity.getSaleWay();
        if (SaleWay != null) {
            stmt.bindString(8, SaleWay);
        }

        String StockFlag = entity.getStockFlag();
        if (StockFlag != null) {
            stmt.bindString(9, StockFlag);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues(stmt, (ItemSup) entity);
    }

    /**
     * Binds the same values as the SQLiteStatement overload, but through greenDAO's Database
     * wrapper, so any column change must be applied to both.
     */
    public final void bindValues(DatabaseStatement stmt, ItemSup entity) {
        DatabaseStatement boundStatement = stmt;
        boundStatement.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            boundStatement.bindLong(1, id);
        }

        String ItemId = entity.getItemId();
        if (ItemId != null) {
            boundStatement.bindString(2, ItemId);
        }

        String Barcode = entity.getBarcode();
        if (Barcode != null) {
            boundStatement.bindString(3, Barcode);
        }

        String SupId = entity.getSupId();
        if (SupId != null) {
            boundStatement.bindString(4, SupId);
        }

        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            boundStatement.bindString(5, BranchId);
        }

        String PurchasePrice = entity.getPurchasePrice();
        if (PurchasePrice != null) {
            boundStatement.bindString(6, PurchasePrice);
        }

        String PrimarySupplierFlag = entity.getPrimarySupplierFlag();
        if (PrimarySupplierFlag != null) {
            boundStatement.bindString(7, PrimarySupplierFlag);
        }

        String SaleWay = entity.getSaleWay();
        if (SaleWay != null) {
            boundStatement.bindString(8, SaleWay);
        }

        String StockFlag = entity.getStockFlag();
        if (StockFlag != null) {
            boundStatement.bindString(9, StockFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 the id is read from column 0; if a join puts another entity's nine columns
        // first, offset is 9 and the id comes from column 9.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ItemSup readEntity(Cursor cursor, int offset) {
        // Every column, including id, passes through isNull so that NULL becomes a null field; the
        // argument order must match ItemSup's nine-argument constructor.
        ItemSup entity = new ItemSup(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Barcode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SupId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BranchId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PurchasePrice
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PrimarySupplierFlag
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SaleWay
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // StockFlag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (ItemSup) entity, offset);
    }

    /**
     * Refreshes an existing instance in place, column by column, in the same order as the
     * constructor form above.
     */
    public void readEntity(Cursor cursor, ItemSup entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBarcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSupId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBranchId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPurchasePrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrimarySupplierFlag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSaleWay(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStockFlag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((ItemSup) entity, rowId);
    }

    /**
     * Stores the SQLite-assigned rowid in the entity through setId(long) and returns the same
     * value as the key for greenDAO to record.
     */
    public final Long updateKeyAfterInsert(ItemSup entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Object getKey(Object entity) {
        return getKey((ItemSup) entity);
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    public Long getKey(ItemSup entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Object entity) {
        return hasKey((ItemSup) entity);
    }

    /**
     * True once an id has been set. This dereferences the entity, so a null argument throws
     * NullPointerException.
     */
    public boolean hasKey(ItemSup entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
