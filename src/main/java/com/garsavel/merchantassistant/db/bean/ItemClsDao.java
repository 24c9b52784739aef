/*
 * Maps ItemCls objects to the SQLite table ItemCls through greenDAO's AbstractDao, keyed by the
 * text column ItemClsNo rather than a generated number. createTable and dropTable manage the
 * schema, the bindValues pair writes the four persisted fields into statement parameters 1 to 4,
 * and the readEntity pair builds or refreshes entities from a cursor at a given offset. Because
 * the key comes from the entity itself, it has to be set before any insert, and
 * updateKeyAfterInsert only returns it.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * The key type is String, matching ItemClsNo.
 */
public class ItemClsDao extends AbstractDao<ItemCls, String> {

    public static final String TABLENAME = "ItemCls";

    /**
     * Properties of entity ItemCls.
     */
    public static class Properties {
        /**
         * Only these four fields are mapped; ItemCls's paging, count, flag and child-list fields
         * have no Property.
         */
        public final static Property ItemClsNo = new Property(0, String.class, "ItemClsNo", true, "ItemClsNo");
        public final static Property ItemClsParentNo = new Property(1, String.class, "ItemClsParentNo", false, "ItemClsParentNo");
        public final static Property ItemClsName = new Property(2, String.class, "ItemClsName", false, "ItemClsName");
        public final static Property ItemClsLevel = new Property(3, String.class, "ItemClsLevel", false, "ItemClsLevel");
    }


    public ItemClsDao(DaoConfig config) {
        super(config, null);
    }
    
    public ItemClsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ItemClsNo is TEXT PRIMARY KEY NOT NULL with no AUTOINCREMENT, so an insert reusing an
        // existing ItemClsNo violates the key, and one without a key violates NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ItemCls\" (" + //
                "\"ItemClsNo\" TEXT PRIMARY KEY NOT NULL ," + // 0: ItemClsNo
                "\"ItemClsParentNo\" TEXT," + // 1: ItemClsParentNo
                "\"ItemClsName\" TEXT," + // 2: ItemClsName
                "\"ItemClsLevel\" TEXT);"); // 3: ItemClsLevel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ItemCls\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ItemCls entity) {
        DatabaseStatement statement = stmt;
        // Clearing matters because the nullable fields below are skipped when null and would
        // otherwise keep the previous entity's bindings.
        statement.clearBindings();
 
        // The key is bound without a null check: the column is NOT NULL and ItemClsNo must already
        // be set.
        statement.bindString(1, entity.getItemClsNo());
 
        String ItemClsParentNo = entity.getItemClsParentNo();
        if (ItemClsParentNo != null) {
            statement.bindString(2, ItemClsParentNo);
        }
 
        String ItemClsName = entity.getItemClsName();
        if (ItemClsName != null) {
            statement.bindString(3, ItemClsName);
        }
 
        String ItemClsLevel = entity.getItemClsLevel();
        if (ItemClsLevel != null) {
            statement.bindString(4, ItemClsLevel);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ItemCls entity) {
        stmt.clearBindings();
 
        // Same binding as the DatabaseStatement overload; both must change together.
        stmt.bindString(1, entity.getItemClsNo());
 
        String ItemClsParentNo = entity.getItemClsParentNo();
        if (ItemClsParentNo != null) {
            stmt.bindString(2, ItemClsParentNo);
        }
 
        String ItemClsName = entity.getItemClsName();
        if (ItemClsName != null) {
            stmt.bindString(3, ItemClsName);
        }
 
        String ItemClsLevel = entity.getItemClsLevel();
        if (ItemClsLevel != null) {
            stmt.bindString(4, ItemClsLevel);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // No null check on the key, since the primary key column cannot hold NULL.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemCls readEntity(Cursor cursor, int offset) {
        // Uses the four-argument constructor, so pageNum, itemCount, the two flags and subItemCls
        // start at 0, false and null.
        ItemCls entity = new ItemCls( //
            cursor.getString(offset + 0), // ItemClsNo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemClsParentNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ItemClsName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ItemClsLevel
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemCls entity, int offset) {
        // Overwrites only the four persisted fields; in-memory fields such as subItemCls keep
        // whatever the instance already held.
        entity.setItemClsNo(cursor.getString(offset + 0));
        entity.setItemClsParentNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemClsName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemClsLevel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(ItemCls entity, long rowId) {
        // rowId is ignored: the key is the caller-supplied ItemClsNo, not the SQLite rowid.
        return entity.getItemClsNo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ItemCls entity) {
        if(entity != null) {
            return entity.getItemClsNo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ItemCls entity) {
        // Always throws UnsupportedOperationException, so any path that calls hasKey on an ItemCls
        // fails.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Allows update() on these entities.
        return true;
    }
    
}
