/*
 * Maps PromoteBranch objects to and from the SQLite table PromoteBranch through greenDAO's
 * AbstractDao, which calls these hooks on insert, update and load. Columns sit at fixed positions,
 * id 0, SheetNo 1 and BranchId 2, as listed in Properties. Every bind and read method depends on
 * that order, so a column change must be made in all of them. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.garsavel.merchantassistant.db.promotion;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;


import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;


/**
 * DAO for table "PromoteBranch".
*/
public class PromoteBranchDao extends AbstractDao<PromoteBranch, Long> {

    public static final String TABLENAME = "PromoteBranch";

    /**
     * Properties of entity PromoteBranch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key; its column is named _id, not id.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property SheetNo = new org.greenrobot.greendao.Property(1, String.class, "SheetNo", false, "SheetNo");
        public final static org.greenrobot.greendao.Property BranchId = new org.greenrobot.greendao.Property(2, String.class, "BranchId", false, "BranchId");
    }


    public PromoteBranchDao(DaoConfig config) {
        super(config, null);
    }
    
    public PromoteBranchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against an existing table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT on _id, an insert that leaves id unbound gets a new row id from
        // SQLite; SheetNo and BranchId are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"PromoteBranch\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SheetNo\" TEXT," + // 1: SheetNo
                "\"BranchId\" TEXT);"); // 2: BranchId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PromoteBranch\"";
        db.execSQL(sql);
    }

    /**
     * Bind positions are 1-based, one above each Properties ordinal: id 1, SheetNo 2, BranchId 3.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PromoteBranch entity) {
        DatabaseStatement adapter = stmt;
        // Clearing first drops values left from an earlier use of the statement, so a null field
        // that is skipped below binds as SQL NULL.
        adapter.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            adapter.bindLong(1, id);
        }
 
        String SheetNo = entity.getSheetNo();
        if (SheetNo != null) {
            adapter.bindString(2, SheetNo);
        }
 
        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            adapter.bindString(3, BranchId);
        }
    }

    /**
     * Same bindings for a plain Android SQLiteStatement; keep both overloads in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PromoteBranch entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SheetNo = entity.getSheetNo();
        if (SheetNo != null) {
            stmt.bindString(2, SheetNo);
        }
 
        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            stmt.bindString(3, BranchId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, and a NULL _id yields
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PromoteBranch readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+2: with offset 3, id comes from column 3 and BranchId
        // from column 5. NULL columns become null fields.
        PromoteBranch entity = new PromoteBranch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SheetNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // BranchId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromoteBranch entity, int offset) {
        // Fills an existing entity instead of creating one, with the same columns and null
        // handling.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSheetNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBranchId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PromoteBranch entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the insert's row id is the _id value, so the entity now
        // holds its stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PromoteBranch entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PromoteBranch entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
