/*
 * Maps ItemUnitSubBarcode entities to the four-column SQLite table ItemUnitSubBarcode for
 * greenDAO, following the same pattern as ItemUnitDao. Properties fixes the column ordinals,
 * bindValues fills statement parameters at ordinal+1, and readEntity reads cursor columns at
 * offset+ordinal. An insert without an id gets one from SQLite, and updateKeyAfterInsert writes it
 * back into the entity so getKey and hasKey see it.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "ItemUnitSubBarcode".
 */
public class ItemUnitSubBarcodeDao extends AbstractDao<ItemUnitSubBarcode, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "ItemUnitSubBarcode";

    /**
     * Properties of entity ItemUnitSubBarcode.
     */
    public static class Properties {

        /**
         * The only primary-key property; its Long type lets it stay null until the row is
         * inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true,
                "id");

        public final static Property ItemId = new Property(1, String.class, "ItemId",
                false, "ItemId");

        public final static Property UnitNo = new Property(2, String.class, "UnitNo",
                false, "UnitNo");

        public final static Property Barcode = new Property(3, String.class, "Barcode",
                false, "Barcode");

    }

    public ItemUnitSubBarcodeDao(DaoConfig config) {
        super(config, null);
    }

    public ItemUnitSubBarcodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Unlike ItemUnit, no index is created here, so the same ItemId, UnitNo and Barcode may
        // appear in several rows. With ifNotExists true, the call does nothing on an existing
        // table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ItemUnitSubBarcode\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ItemId\" TEXT," + // 1: ItemId
                "\"UnitNo\" TEXT," + // 2: UnitNo
                "\"Barcode\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")
                + "\"ItemUnitSubBarcode\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt,
                                    ItemUnitSubBarcode entity) {
        // Cleared first because the statement is reused; a null field then stays unbound and is
        // stored as NULL rather than as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }

        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(3, UnitNo);
        }

        String Barcode = entity.getBarcode();
        if (Barcode != null) {
            stmt.bindString(4, Barcode);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform SQLiteStatement; keep the two in
     * step when columns change.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt,
                                    ItemUnitSubBarcode entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }

        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(3, UnitNo);
        }

        String Barcode = entity.getBarcode();
        if (Barcode != null) {
            stmt.bindString(4, Barcode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is this entity's first column in the cursor, so the id sits at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ItemUnitSubBarcode readEntity(Cursor cursor, int offset) {
        // Barcode at offset+3 is the last column; for example, with offset 2 the columns read are
        // 2 through 5.
        ItemUnitSubBarcode entity = new ItemUnitSubBarcode(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // UnitNo
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // Barcode
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemUnitSubBarcode entity,
                           int offset) {
        // Overwrites every field of the given entity, setting null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor
                .getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor
                .getString(offset + 1));
        entity.setUnitNo(cursor.isNull(offset + 2) ? null : cursor
                .getString(offset + 2));
        entity.setBarcode(cursor.isNull(offset + 3) ? null : cursor
                .getString(offset + 3));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ItemUnitSubBarcode entity,
                                              long rowId) {
        // For an INTEGER PRIMARY KEY column the row id equals id, so afterwards the entity matches
        // its stored row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ItemUnitSubBarcode entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ItemUnitSubBarcode entity) {
        // Requires a non-null entity; returns true once id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Lets greenDAO write the generated id back into the entity after insert.
        return true;
    }

}
