/*
 * Stores ItemDeliveryPrice rows in SQLite through greenDAO, each with a generated id. createTable
 * also adds a unique index on the ItemId and BranchId pair. bindValues writes fields to 1-based
 * statement parameters, and readEntity and readKey read them back from cursor columns starting at
 * an offset. The Property ordinals, the CREATE column list, the bind indexes and the cursor
 * offsets all use one order: id, ItemId, BranchId, Type, DeliveryPrice, Discount.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;


import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.text.ComposeUtils;


public class ItemDeliveryPriceDao extends AbstractDao<ItemDeliveryPrice, Long> {
    public static final String TABLENAME = "ItemDeliveryPrice";

    public static class Properties {
        /**
         * These are listed out of column order. Only the first argument, the ordinal, fixes a
         * property's column, so BranchId is column 2 wherever it appears here.
         */
        public static final org.greenrobot.greendao.Property BranchId = new org.greenrobot.greendao.Property(2, String.class, "BranchId", false, "BranchId");
        /**
         * Double.TYPE is the primitive double class, matching the primitive entity fields and the
         * NOT NULL columns.
         */
        public static final org.greenrobot.greendao.Property DeliveryPrice = new org.greenrobot.greendao.Property(4, Double.TYPE, "DeliveryPrice", false, "DeliveryPrice");
        public static final org.greenrobot.greendao.Property Discount = new org.greenrobot.greendao.Property(5, Double.TYPE, "Discount", false, "Discount");
        public static final org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "id");
        public static final org.greenrobot.greendao.Property ItemId = new org.greenrobot.greendao.Property(1, String.class, "ItemId", false, "ItemId");
        public static final org.greenrobot.greendao.Property Type = new org.greenrobot.greendao.Property(3, String.class, "Type", false, "Type");
    }

    public ItemDeliveryPriceDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both the table and the index, so with ifNotExists true
        // neither statement fails when the schema already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        Database handle = db;
        handle.execSQL("CREATE TABLE " + constraint + "\"ItemDeliveryPrice\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"ItemId\" TEXT,\"BranchId\" TEXT,\"Type\" TEXT,\"DeliveryPrice\" REAL NOT NULL ,\"Discount\" REAL NOT NULL );");
        // A second row with the same ItemId and BranchId makes a plain insert fail with a
        // constraint error. SQLite treats NULLs as distinct in a unique index, so rows where
        // either column is null are not limited by it.
        handle.execSQL("CREATE UNIQUE INDEX " + constraint
                + "IDX_ItemDeliveryPrice_ItemId_DESC_BranchId_DESC ON \"ItemDeliveryPrice\" (\"ItemId\" DESC,\"BranchId\" DESC);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS. SQLite drops the unique index along with the table.
        db.execSQL(ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"ItemDeliveryPrice\""));
    }

    @Override
    public final void bindValues(DatabaseStatement databaseStatement, ItemDeliveryPrice itemDeliveryPrice) {
        // Clears the previous entity's values so that each null field skipped below ends up as SQL
        // NULL and not a leftover.
        databaseStatement.clearBindings();
        Long id = itemDeliveryPrice.getId();
        if (id != null) {
            // Skipped when null so that SQLite picks the id. For example, a new entity with a null
            // id gets the next rowid, and updateKeyAfterInsert stores it.
            databaseStatement.bindLong(1, id.longValue());
        }
        String itemId = itemDeliveryPrice.getItemId();
        if (itemId != null) {
            databaseStatement.bindString(2, itemId);
        }
        String branchId = itemDeliveryPrice.getBranchId();
        if (branchId != null) {
            databaseStatement.bindString(3, branchId);
        }
        String type = itemDeliveryPrice.getType();
        if (type != null) {
            databaseStatement.bindString(4, type);
        }
        // Parameters 5 and 6 are bound every time because the values are primitives.
        databaseStatement.bindDouble(5, itemDeliveryPrice.getDeliveryPrice());
        databaseStatement.bindDouble(6, itemDeliveryPrice.getDiscount());
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        int idColumn = offset + 0;
        if (cursor.isNull(idColumn)) {
            return null;
        }
        // Checks isNull first because a primitive long from getLong has no way to express a
        // missing id.
        return Long.valueOf(cursor.getLong(idColumn));
    }

    @Override
    public final Long updateKeyAfterInsert(ItemDeliveryPrice itemDeliveryPrice, long rowId) {
        // Puts the new row id into the entity, so later updates and deletes of this instance
        // address the inserted row.
        itemDeliveryPrice.setId(rowId);
        return Long.valueOf(rowId);
    }

    public ItemDeliveryPriceDao(DaoConfig daoConfig) {
        super(daoConfig, null);
    }

    @Override
    public final void bindValues(SQLiteStatement statement, ItemDeliveryPrice itemDeliveryPrice) {
        // Mirrors the DatabaseStatement overload for the raw Android statement; when columns
        // change, both overloads must change together.
        statement.clearBindings();
        Long id = itemDeliveryPrice.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        String itemId = itemDeliveryPrice.getItemId();
        if (itemId != null) {
            statement.bindString(2, itemId);
        }
        String branchId = itemDeliveryPrice.getBranchId();
        if (branchId != null) {
            statement.bindString(3, branchId);
        }
        String type = itemDeliveryPrice.getType();
        if (type != null) {
            statement.bindString(4, type);
        }
        statement.bindDouble(5, itemDeliveryPrice.getDeliveryPrice());
        statement.bindDouble(6, itemDeliveryPrice.getDiscount());
    }

    @Override
    public Long getKey(ItemDeliveryPrice itemDeliveryPrice) {
        if (itemDeliveryPrice != null) {
            return itemDeliveryPrice.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(ItemDeliveryPrice itemDeliveryPrice) {
        // Requires a non-null entity. getKey, by contrast, returns null when the entity is null.
        return itemDeliveryPrice.getId() != null;
    }

    @Override
    public ItemDeliveryPrice readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, columns 0 to 5 go to id, ItemId, BranchId, Type, DeliveryPrice
        // and Discount in that order. Only the four nullable columns get an isNull check.
        return new ItemDeliveryPrice(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.getDouble(offset + 4), cursor.getDouble(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, ItemDeliveryPrice itemDeliveryPrice, int offset) {
        int idColumn = offset + 0;
        // Overwrites every field of the given entity in place, so a NULL cell clears a previously
        // set id or string.
        itemDeliveryPrice.setId(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)));
        int itemIdColumn = offset + 1;
        itemDeliveryPrice.setItemId(cursor.isNull(itemIdColumn) ? null : cursor.getString(itemIdColumn));
        int branchIdColumn = offset + 2;
        itemDeliveryPrice.setBranchId(cursor.isNull(branchIdColumn) ? null : cursor.getString(branchIdColumn));
        int typeColumn = offset + 3;
        itemDeliveryPrice.setType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
        itemDeliveryPrice.setDeliveryPrice(cursor.getDouble(offset + 4));
        itemDeliveryPrice.setDiscount(cursor.getDouble(offset + 5));
    }
}
