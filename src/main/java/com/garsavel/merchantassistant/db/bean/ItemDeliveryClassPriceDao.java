/*
 * Maps ItemDeliveryClassPrice entities to a seven-column SQLite table through greenDAO.
 * createTable and dropTable manage the schema. bindValues copies entity fields into insert or
 * update statements by 1-based parameter index, and the readEntity and readKey methods rebuild
 * entities from cursor columns starting at an offset the caller gives. Properties, the CREATE
 * statement, the bind indexes and the cursor offsets all share one column order, so a column
 * change has to be made in all four places together.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;


import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.text.ComposeUtils;


/**
 * DAO for table "ItemDeliveryClassPrice".
 */
public class ItemDeliveryClassPriceDao extends AbstractDao<ItemDeliveryClassPrice,Long> {

    public static final String TABLENAME = "ItemDeliveryClassPrice";

    /**
     * Properties of entity ItemDeliveryClassPrice.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its 0-based column position. bindValues uses the
         * position plus one, and readEntity reads offset plus the position: for example,
         * PriceClass at 2 is bound at index 3 and read at offset + 2.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "id");
        public final static org.greenrobot.greendao.Property ItemId = new org.greenrobot.greendao.Property(1, String.class, "ItemId", false, "ItemId");
        public final static org.greenrobot.greendao.Property PriceClass = new org.greenrobot.greendao.Property(2, String.class, "PriceClass", false, "PriceClass");
        public final static org.greenrobot.greendao.Property Type = new org.greenrobot.greendao.Property(3, String.class, "Type", false, "Type");
        /**
         * DeliveryPrice and Discount are primitive doubles and match the REAL NOT NULL columns, so
         * neither side ever holds null for them.
         */
        public final static org.greenrobot.greendao.Property DeliveryPrice = new org.greenrobot.greendao.Property(4, double.class, "DeliveryPrice", false, "DeliveryPrice");
        public final static org.greenrobot.greendao.Property Discount = new org.greenrobot.greendao.Property(5, double.class, "Discount", false, "Discount");
        public final static org.greenrobot.greendao.Property SysClass = new org.greenrobot.greendao.Property(6, String.class, "SysClass", false, "SysClass");
    }


    public ItemDeliveryClassPriceDao(DaoConfig config) {
        super(config, null);
    }
    
    public ItemDeliveryClassPriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats an INTEGER PRIMARY KEY column as the rowid, so an insert that leaves id
        // unbound gets a generated value. AUTOINCREMENT also stops the ids of deleted rows from
        // being handed out again.
        db.execSQL("CREATE TABLE " + constraint + ("\"ItemDeliveryClassPrice\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ItemId\" TEXT," + // 1: ItemId
                "\"PriceClass\" TEXT," + // 2: PriceClass
                "\"Type\" TEXT," + // 3: Type
                "\"DeliveryPrice\" REAL NOT NULL ," + // 4: DeliveryPrice
                "\"Discount\" REAL NOT NULL ," + // 5: Discount
                "\"SysClass\" TEXT);")); // 6: SysClass
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not raise an SQL
        // error.
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"ItemDeliveryClassPrice\"");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ItemDeliveryClassPrice entity) {
        // Statements are reused, so the bindings are cleared first. Each null field below is
        // skipped, and without the clear it would keep the previous entity's value instead of
        // becoming SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the next rowid on insert, and
        // updateKeyAfterInsert then copies it into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }
 
        String PriceClass = entity.getPriceClass();
        if (PriceClass != null) {
            stmt.bindString(3, PriceClass);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(4, Type);
        }
        // Bound without a check because primitives cannot be null, which the NOT NULL columns
        // depend on.
        stmt.bindDouble(5, entity.getDeliveryPrice());
        stmt.bindDouble(6, entity.getDiscount());
 
        String SysClass = entity.getSysClass();
        if (SysClass != null) {
            stmt.bindString(7, SysClass);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ItemDeliveryClassPrice entity) {
        // Binds the same values at the same indexes as the DatabaseStatement overload, but for the
        // raw Android statement. When columns change, both overloads must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }
 
        String PriceClass = entity.getPriceClass();
        if (PriceClass != null) {
            stmt.bindString(3, PriceClass);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(4, Type);
        }
        stmt.bindDouble(5, entity.getDeliveryPrice());
        stmt.bindDouble(6, entity.getDiscount());
 
        String SysClass = entity.getSysClass();
        if (SysClass != null) {
            stmt.bindString(7, SysClass);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. It is 0 when the row
        // holds only this table's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ItemDeliveryClassPrice readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, columns 0 to 6 map in turn to id through SysClass. A NULL ItemId
        // cell gives a null field, while DeliveryPrice and Discount are read directly because
        // their columns cannot be NULL.
        ItemDeliveryClassPrice entity = new ItemDeliveryClassPrice(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PriceClass
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Type
            cursor.getDouble(offset + 4), // DeliveryPrice
            cursor.getDouble(offset + 5), // Discount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // SysClass
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ItemDeliveryClassPrice entity, int offset) {
        // Refills an existing entity in place, in the constructor's column order, and overwrites
        // every field, so NULL cells clear strings that were set before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPriceClass(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeliveryPrice(cursor.getDouble(offset + 4));
        entity.setDiscount(cursor.getDouble(offset + 5));
        entity.setSysClass(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(ItemDeliveryClassPrice entity, long rowId) {
        // Stores the SQLite row id in the entity; because id is the INTEGER PRIMARY KEY, that row
        // id is the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ItemDeliveryClassPrice entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemDeliveryClassPrice entity) {
        // Unlike getKey, this dereferences entity, so it must not be null. It is true exactly when
        // an id is set, for example after updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write cursor values back into existing instances through
        // the in-place readEntity.
        return true;
    }
    
}
