/*
 * Maps PromoteDetailExclude objects to the PromoteDetailExclude SQLite table for greenDAO's
 * AbstractDao, which calls the methods here. createTable and dropTable manage the schema, and
 * bindValues copies an entity's eleven fields into a prepared statement. readEntity and readKey
 * turn a cursor row back into an object or a key, and updateKeyAfterInsert stores the generated
 * row id in the entity. The Properties ordinals, the column order in createTable, the bind indices
 * and the cursor offsets all describe one column sequence, id at 0 through SpecPrice at 10. Adding
 * or moving a column means changing all four together.
 */
package com.garsavel.merchantassistant.db.promotion;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;

public class PromoteDetailExcludeDao extends AbstractDao<PromoteDetailExclude, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable, which repeat it as literals
     * rather than using this constant.
     */
    public static final String TABLENAME = "PromoteDetailExclude";

    /**
     * Properties of entity PromoteDetailExclude.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name;
         * only Id is the primary key and maps to column _id, while the other ten use the field
         * name as the column name.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property SheetNo = new org.greenrobot.greendao.Property(1, String.class, "SheetNo", false, "SheetNo");
        public final static org.greenrobot.greendao.Property FlowId = new org.greenrobot.greendao.Property(2, String.class, "FlowId", false, "FlowId");
        public final static org.greenrobot.greendao.Property ItemId = new org.greenrobot.greendao.Property(3, String.class, "ItemId", false, "ItemId");
        public final static org.greenrobot.greendao.Property ItemSubNo = new org.greenrobot.greendao.Property(4, String.class, "ItemSubNo", false, "ItemSubNo");
        public final static org.greenrobot.greendao.Property UnitNo = new org.greenrobot.greendao.Property(5, String.class, "UnitNo", false, "UnitNo");
        public final static org.greenrobot.greendao.Property SalePrice = new org.greenrobot.greendao.Property(6, String.class, "SalePrice", false, "SalePrice");
        public final static org.greenrobot.greendao.Property UnitFactor = new org.greenrobot.greendao.Property(7, String.class, "UnitFactor", false, "UnitFactor");
        public final static org.greenrobot.greendao.Property ScaleRate = new org.greenrobot.greendao.Property(8, String.class, "ScaleRate", false, "ScaleRate");
        public final static org.greenrobot.greendao.Property SpecQty = new org.greenrobot.greendao.Property(9, String.class, "SpecQty", false, "SpecQty");
        public final static org.greenrobot.greendao.Property SpecPrice = new org.greenrobot.greendao.Property(10, String.class, "SpecPrice", false, "SpecPrice");
    }

    /**
     * Config-only form passes no DaoSession to AbstractDao; the other constructor also hands the
     * session over.
     */
    public PromoteDetailExcludeDao(DaoConfig config) {
        super(config);
    }

    public PromoteDetailExcludeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the prefix apart from the quoted table name, producing CREATE
        // TABLE IF NOT EXISTS "PromoteDetailExclude" when ifNotExists is true and a plain CREATE
        // TABLE otherwise.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite fills it when an insert leaves it
        // NULL and does not hand out a deleted row's id again; the ten other columns are nullable
        // TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"PromoteDetailExclude\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SheetNo\" TEXT," + // 1: SheetNo
                "\"FlowId\" TEXT," + // 2: FlowId
                "\"ItemId\" TEXT," + // 3: ItemId
                "\"ItemSubNo\" TEXT," + // 4: ItemSubNo
                "\"UnitNo\" TEXT," + // 5: UnitNo
                "\"SalePrice\" TEXT," + // 6: SalePrice
                "\"UnitFactor\" TEXT," + // 7: UnitFactor
                "\"ScaleRate\" TEXT," + // 8: ScaleRate
                "\"SpecQty\" TEXT," + // 9: SpecQty
                "\"SpecPrice\" TEXT);"); // 10: SpecPrice
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PromoteDetailExclude\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PromoteDetailExclude entity) {
        // Clearing first matters because a statement is reused across entities: null fields are
        // skipped below, and without this they would keep the previous entity's bound value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // Bind positions are 1-based while Property ordinals start at 0, so ordinal n binds at
        // n+1, e.g. SpecPrice, ordinal 10, binds at 11; a null id stays unbound, so the insert
        // stores NULL and SQLite generates the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SheetNo = entity.getSheetNo();
        if (SheetNo != null) {
            stmt.bindString(2, SheetNo);
        }
 
        String FlowId = entity.getFlowId();
        if (FlowId != null) {
            stmt.bindString(3, FlowId);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(4, ItemId);
        }
 
        String ItemSubNo = entity.getItemSubNo();
        if (ItemSubNo != null) {
            stmt.bindString(5, ItemSubNo);
        }
 
        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(6, UnitNo);
        }
 
        String SalePrice = entity.getSalePrice();
        if (SalePrice != null) {
            stmt.bindString(7, SalePrice);
        }
 
        String UnitFactor = entity.getUnitFactor();
        if (UnitFactor != null) {
            stmt.bindString(8, UnitFactor);
        }
 
        String ScaleRate = entity.getScaleRate();
        if (ScaleRate != null) {
            stmt.bindString(9, ScaleRate);
        }
 
        String SpecQty = entity.getSpecQty();
        if (SpecQty != null) {
            stmt.bindString(10, SpecQty);
        }
 
        String SpecPrice = entity.getSpecPrice();
        if (SpecPrice != null) {
            stmt.bindString(11, SpecPrice);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for the raw Android SQLiteStatement; the
     * two bodies must stay identical or the two paths would store different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PromoteDetailExclude entity) {
        stmt.clearBindings();
 
        // Example: an entity with id 5, a SheetNo and every other field null binds 5 at position 1
        // and the sheet number at 2, and leaves positions 3 to 11 as NULL.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SheetNo = entity.getSheetNo();
        if (SheetNo != null) {
            stmt.bindString(2, SheetNo);
        }
 
        String FlowId = entity.getFlowId();
        if (FlowId != null) {
            stmt.bindString(3, FlowId);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(4, ItemId);
        }
 
        String ItemSubNo = entity.getItemSubNo();
        if (ItemSubNo != null) {
            stmt.bindString(5, ItemSubNo);
        }
 
        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(6, UnitNo);
        }
 
        String SalePrice = entity.getSalePrice();
        if (SalePrice != null) {
            stmt.bindString(7, SalePrice);
        }
 
        String UnitFactor = entity.getUnitFactor();
        if (UnitFactor != null) {
            stmt.bindString(8, UnitFactor);
        }
 
        String ScaleRate = entity.getScaleRate();
        if (ScaleRate != null) {
            stmt.bindString(9, ScaleRate);
        }
 
        String SpecQty = entity.getSpecQty();
        if (SpecQty != null) {
            stmt.bindString(10, SpecQty);
        }
 
        String SpecPrice = entity.getSpecPrice();
        if (SpecPrice != null) {
            stmt.bindString(11, SpecPrice);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so with offset 0 the key
        // is column 0; checking isNull first keeps a NULL _id as a null Long instead of depending
        // on how getLong handles NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PromoteDetailExclude readEntity(Cursor cursor, int offset) {
        // Values are passed positionally, so column offset+k must feed the k-th constructor
        // parameter; with offset 3, for example, id comes from column 3, SheetNo from 4 and
        // SpecPrice from 13.
        PromoteDetailExclude entity = new PromoteDetailExclude(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SheetNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FlowId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ItemId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ItemSubNo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // UnitNo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SalePrice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // UnitFactor
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ScaleRate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SpecQty
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // SpecPrice
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromoteDetailExclude entity, int offset) {
        // Refreshes an existing instance in place; all eleven setters run, so a NULL column clears
        // the field rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSheetNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFlowId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemSubNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnitNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSalePrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnitFactor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setScaleRate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSpecQty(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSpecPrice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PromoteDetailExclude entity, long rowId) {
        // rowId is the id SQLite assigned to the new row; writing it back means getKey and hasKey
        // now see a key for this object, and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PromoteDetailExclude entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PromoteDetailExclude entity) {
        // Unlike getKey this dereferences entity directly, so callers must pass a non-null entity;
        // false means no id has been assigned.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
