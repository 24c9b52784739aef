/*
 * Maps PromoteReduceAmount objects to the PromoteReduceAmount SQLite table through greenDAO's
 * AbstractDao, keyed by the Long id stored in column _id. createTable and dropTable manage the
 * schema, bindValues writes an entity's fields into statements, and readEntity and readKey rebuild
 * objects from query cursors. All of these share one column order: Properties ordinal n is bind
 * position n+1 and cursor column offset+n. After an insert, updateKeyAfterInsert copies the new
 * row id back into the entity.
 */
package com.garsavel.merchantassistant.db.promotion;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;



import app.text.ComposeUtils;

/**
 * DAO for table "PromoteReduceAmount".
*/
public class PromoteReduceAmountDao extends AbstractDao<PromoteReduceAmount, Long> {

    public static final String TABLENAME = "PromoteReduceAmount";

    /**
     * Properties of entity PromoteReduceAmount.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 must match the CREATE TABLE column order and the indexes used in
         * bindValues and readEntity; reordering one without the others would shift values into the
         * wrong columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SheetNo = new Property(1, String.class, "SheetNo", false, "SheetNo");
        public final static Property FlowId = new Property(2, String.class, "FlowId", false, "FlowId");
        public final static Property FullAmt = new Property(3, String.class, "FullAmt", false, "FullAmt");
        public final static Property DeductAmt = new Property(4, String.class, "DeductAmt", false, "DeductAmt");
        public final static Property Discount = new Property(5, String.class, "Discount", false, "Discount");
    }


    /**
     * Builds the DAO without a DaoSession; the second constructor passes a session on to
     * AbstractDao.
     */
    public PromoteReduceAmountDao(DaoConfig config) {
        super(config, null);
    }
    
    public PromoteReduceAmountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting with a null id lets SQLite assign
        // a new row id that is never reused. SheetNo is the only NOT NULL column.
        String sql = "CREATE TABLE " + constraint + ("\"PromoteReduceAmount\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SheetNo\" TEXT NOT NULL ," + // 1: SheetNo
                "\"FlowId\" TEXT," + // 2: FlowId
                "\"FullAmt\" TEXT," + // 3: FullAmt
                "\"DeductAmt\" TEXT," + // 4: DeductAmt
                "\"Discount\" TEXT);"); // 5: Discount
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, dropping a table that is absent is not an error; when it is
        // false, the statement fails in that case.
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PromoteReduceAmount\"");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PromoteReduceAmount entity) {
        DatabaseStatement sqlStatement = stmt;
        // Clearing first means each field skipped below for being null binds as NULL, instead of
        // keeping a value left from an earlier use of the same statement.
        sqlStatement.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based: id (ordinal 0) goes to position 1, and Discount (ordinal
            // 5) goes to position 6.
            sqlStatement.bindLong(1, id);
        }
        // SheetNo is bound with no null check, matching its NOT NULL column, so an entity must
        // have SheetNo set before it is written.
        sqlStatement.bindString(2, entity.getSheetNo());
 
        String FlowId = entity.getFlowId();
        if (FlowId != null) {
            sqlStatement.bindString(3, FlowId);
        }
 
        String FullAmt = entity.getFullAmt();
        if (FullAmt != null) {
            sqlStatement.bindString(4, FullAmt);
        }
 
        String DeductAmt = entity.getDeductAmt();
        if (DeductAmt != null) {
            sqlStatement.bindString(5, DeductAmt);
        }
 
        String Discount = entity.getDiscount();
        if (Discount != null) {
            sqlStatement.bindString(6, Discount);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for Android's SQLiteStatement;
     * keep the two in step when columns change.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PromoteReduceAmount entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getSheetNo());
 
        String FlowId = entity.getFlowId();
        if (FlowId != null) {
            stmt.bindString(3, FlowId);
        }
 
        String FullAmt = entity.getFullAmt();
        if (FullAmt != null) {
            stmt.bindString(4, FullAmt);
        }
 
        String DeductAmt = entity.getDeductAmt();
        if (DeductAmt != null) {
            stmt.bindString(5, DeductAmt);
        }
 
        String Discount = entity.getDiscount();
        if (Discount != null) {
            stmt.bindString(6, Discount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0, and a NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PromoteReduceAmount readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 0, FullAmt is
        // read from column 3; with offset 6, it is read from column 9. SheetNo is read without an
        // isNull check, relying on its NOT NULL column.
        PromoteReduceAmount entity = new PromoteReduceAmount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // SheetNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FlowId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // FullAmt
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DeductAmt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // Discount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromoteReduceAmount entity, int offset) {
        // Refreshes an existing object in place, using the same column layout as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSheetNo(cursor.getString(offset + 1));
        entity.setFlowId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFullAmt(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeductAmt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDiscount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PromoteReduceAmount entity, long rowId) {
        // Copies the row id produced by the insert into the entity so later updates and deletes
        // can find the row, and returns the same value as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PromoteReduceAmount entity) {
        // Returns null for a null entity, and also for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(PromoteReduceAmount entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
}
