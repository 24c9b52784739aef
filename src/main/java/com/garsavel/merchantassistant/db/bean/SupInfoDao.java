/*
 * Maps SupInfo objects to the SupInfo table through greenDAO, keyed by the text SupId. createTable
 * and dropTable manage the schema. bindValues writes an entity into statement parameters 1 to 4,
 * readEntity rebuilds it from cursor columns offset+0 to offset+3, and Properties describes the
 * same four columns. Column order must stay identical across createTable, both bindValues methods,
 * both readEntity methods and Properties, or values land in the wrong fields.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SupInfoDao extends AbstractDao<SupInfo, String> {

    public static final String TABLENAME = "SupInfo";

    public SupInfoDao(DaoConfig config) {
        // Builds the DAO without a session, so session-level features are not wired in.
        super(config, null);
    }
    
    public SupInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS "SupInfo" (", so
        // running it on an existing table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SupInfo\" (" +
                "\"SupId\" TEXT PRIMARY KEY NOT NULL ," + // 0: SupId
                "\"SupName\" TEXT NOT NULL ," + // 1: SupName
                "\"py_str\" TEXT," + // 2: py_str
                "\"OrderMan\" TEXT);"); // 3: OrderMan
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this becomes DROP TABLE IF EXISTS "SupInfo", which does not fail when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SupInfo\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SupInfo entity) {
        // clearBindings comes first because statements are reused; otherwise a null py_str or
        // OrderMan would keep the previous entity's value instead of becoming NULL.
        DatabaseStatement configEntry = stmt;
       configEntry.clearBindings();

        // Parameter positions are 1-based and follow the column order; SupId and SupName are bound
        // without a null check, matching their NOT NULL columns.
        configEntry.bindString(1, entity.getSupId());
        configEntry.bindString(2, entity.getSupName());
 
        String py_str = entity.getPy_str();
        if (py_str != null) {
            configEntry.bindString(3, py_str);
        }
 
        String OrderMan = entity.getOrderMan();
        if (OrderMan != null) {
            configEntry.bindString(4, OrderMan);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SupInfo entity) {
        // Same binding as the DatabaseStatement overload, for the raw SQLiteStatement path; keep
        // the two in step.
        stmt.clearBindings();

        stmt.bindString(1, entity.getSupId());
        stmt.bindString(2, entity.getSupName());
 
        String py_str = entity.getPy_str();
        if (py_str != null) {
            stmt.bindString(3, py_str);
        }
 
        String OrderMan = entity.getOrderMan();
        if (OrderMan != null) {
            stmt.bindString(4, OrderMan);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; offset lets the cursor carry other
        // columns before them.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SupInfo readEntity(Cursor cursor, int offset) {
        // Only the nullable columns are checked with isNull; SupId and SupName are NOT NULL, so
        // they are read directly.
        SupInfo entity = new SupInfo(
            cursor.getString(offset + 0), // SupId
            cursor.getString(offset + 1), // SupName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // py_str
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // OrderMan
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SupInfo entity, int offset) {
        // Overwrites all four persisted fields of an existing object, for example when reloading
        // it, without creating a new instance.
        entity.setSupId(cursor.getString(offset + 0));
        entity.setSupName(cursor.getString(offset + 1));
        entity.setPy_str(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderMan(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(SupInfo entity, long rowId) {
        // Unsupported or missing PK type
        return entity.getSupId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SupInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getSupId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SupInfo entity) {
        // Any call throws UnsupportedOperationException, so code paths that ask whether a SupInfo
        // has a key cannot be used with this DAO.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite rows by SupId.
        return true;
    }
    
    /** Properties of entity SupInfo.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; each
         * ordinal equals the cursor offset and is one less than the bind position.
         */
        public final static Property SupId = new Property(0, String.class, "SupId", true, "SupId");
        public final static Property SupName = new Property(1, String.class, "SupName", false, "SupName");
        public final static Property Py_str = new Property(2, String.class, "py_str", false, "py_str");
        public final static Property OrderMan = new Property(3, String.class, "OrderMan", false, "OrderMan");
    }

}
