/*
 * Maps ItemSmprice objects to and from the ItemSmprice SQLite table through greenDAO's
 * AbstractDao. The Properties ordinals fix the column order, and three places rely on it:
 * createTable lays out the columns in that order, bindValues writes field n to statement slot n+1,
 * and readEntity reads field n from cursor column offset+n. A change to the columns must therefore
 * be made in all three. The Long id is an autoincrement key, and updateKeyAfterInsert copies it
 * back into the entity after an insert.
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
 * Each Object-typed override casts its argument and passes it to the matching ItemSmprice
 * overload, so AbstractDao's generic calls and typed calls share one implementation; an argument
 * of another type throws ClassCastException.
 */
public class ItemSmpriceDao extends AbstractDao {

    public static final String TABLENAME = "ItemSmprice";

    /**
     * Each Property records ordinal, Java type, field name, primary-key flag and column name, and
     * only Id carries the key flag. SalesPrice is a primitive double, which matches the NOT NULL
     * REAL column.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        public static final Property ItemId = new Property(1, String.class, "ItemId", false, "ItemId");
        public static final Property ItemSubno = new Property(2, String.class, "ItemSubno", false, "ItemSubno");
        public static final Property PriceClass = new Property(3, String.class, "PriceClass", false, "PriceClass");
        public static final Property SalesPrice = new Property(4, double.class, "SalesPrice", false, "SalesPrice");
    }

    /**
     * Builds the DAO without a session, handing null to the base class in place of a DaoSession.
     */
    public ItemSmpriceDao(DaoConfig config) {
        super(config, null);
    }

    public ItemSmpriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ItemSmprice\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ItemId\" TEXT," + // 1: ItemId
                "\"ItemSubno\" TEXT," + // 2: ItemSubno
                "\"PriceClass\" TEXT," + // 3: PriceClass
                "\"SalesPrice\" REAL NOT NULL );"); // 4: SalesPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist is a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ItemSmprice\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ItemSmprice) entity);
    }

    public final void bindValues(SQLiteStatement stmt, ItemSmprice entity) {
        // Clearing first resets every slot to NULL, so a field skipped below because it is null is
        // written as NULL rather than keeping the value bound for a previous entity on this reused
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, and SQLite then assigns the next autoincrement rowid on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }
 
        String ItemSubno = entity.getItemSubno();
        if (ItemSubno != null) {
            stmt.bindString(3, ItemSubno);
        }
 
        String PriceClass = entity.getPriceClass();
        if (PriceClass != null) {
            stmt.bindString(4, PriceClass);
        }
        // SalesPrice is a primitive and cannot be null, so it is bound unconditionally; an unset
        // price is stored as 0.0, not NULL.
        stmt.bindDouble(5, entity.getSalesPrice());
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        bindValues(stmt, (ItemSmprice) entity);
    }

    /**
     * Binds the same values as the SQLiteStatement overload, but through greenDAO's Database
     * wrapper, so column changes must be made in both.
     */
    public final void bindValues(DatabaseStatement stmt, ItemSmprice entity) {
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
 
        String ItemSubno = entity.getItemSubno();
        if (ItemSubno != null) {
            boundStatement.bindString(3, ItemSubno);
        }
 
        String PriceClass = entity.getPriceClass();
        if (PriceClass != null) {
            boundStatement.bindString(4, PriceClass);
        }
        boundStatement.bindDouble(5, entity.getSalesPrice());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin: 0 for a plain query, or 5
        // if another entity's five columns come first, which puts id at column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemSmprice readEntity(Cursor cursor, int offset) {
        // The isNull guards turn NULL columns into null fields, so a NULL id comes back as null
        // rather than as the 0 that getLong would give. SalesPrice is read without a guard because
        // its column is NOT NULL.
        ItemSmprice entity = new ItemSmprice(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ItemSubno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PriceClass
            cursor.getDouble(offset + 4) // SalesPrice
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (ItemSmprice) entity, offset);
    }
     
    /**
     * Refills an existing instance in place, using the same column order as the constructor form
     * above.
     */
    public void readEntity(Cursor cursor, ItemSmprice entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemSubno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPriceClass(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSalesPrice(cursor.getDouble(offset + 4));
     }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        return updateKeyAfterInsert((ItemSmprice) entity, rowId);
    }
    
    /**
     * Receives the rowid that SQLite assigned on insert and stores it as the id, so later updates
     * and deletes can find the row by key.
     */
    public final Long updateKeyAfterInsert(ItemSmprice entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Object getKey(Object entity) {
        return getKey((ItemSmprice) entity);
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    public Long getKey(ItemSmprice entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Object entity) {
        return hasKey((ItemSmprice) entity);
    }

    /**
     * True once an id is set, either by the caller or by updateKeyAfterInsert. Unlike getKey, this
     * dereferences the entity, so a null argument throws NullPointerException.
     */
    public boolean hasKey(ItemSmprice entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
