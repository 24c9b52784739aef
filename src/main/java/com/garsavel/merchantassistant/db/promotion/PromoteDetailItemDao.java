/*
 * Maps PromoteDetailItem objects to and from the SQLite table "PromoteDetailItem" for greenDAO's
 * AbstractDao, which calls these methods during inserts, updates and queries. createTable and
 * dropTable manage the table itself. The two bindValues overloads copy an entity's eleven fields
 * into statement parameters. readKey and both readEntity forms read a cursor row back into keys
 * and objects. updateKeyAfterInsert, getKey and hasKey let the base class track the Long "_id"
 * key. The column order in CREATE TABLE, the Property ordinals, the bind indexes and the cursor
 * offsets all follow one sequence, so a change to any one of them must be made in all the others.
 */
package com.garsavel.merchantassistant.db.promotion;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.text.ComposeUtils;

import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;



/**
 * DAO for table "PromoteDetailItem".
*/
public class PromoteDetailItemDao extends AbstractDao<PromoteDetailItem, Long> {

    /**
     * The SQL in createTable and dropTable writes the quoted table name out by hand rather than
     * reading this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "PromoteDetailItem";

    /**
     * Properties of entity PromoteDetailItem.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. Only Id is flagged as the key, and it maps to the "_id" column. A
         * property's ordinal is its cursor offset relative to the start of the row, and its bind
         * index is the ordinal plus one.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property SheetNo = new org.greenrobot.greendao.Property(1, String.class, "SheetNo", false, "SheetNo");
        public final static org.greenrobot.greendao.Property FlowId = new org.greenrobot.greendao.Property(2, String.class, "FlowId", false, "FlowId");
        public final static org.greenrobot.greendao.Property ItemId = new org.greenrobot.greendao.Property(3, String.class, "ItemId", false, "ItemId");
        public final static org.greenrobot.greendao.Property ItemSubNo = new org.greenrobot.greendao.Property(4, String.class, "ItemSubNo", false, "ItemSubNo");
        public final static org.greenrobot.greendao.Property UnitNo = new org.greenrobot.greendao.Property(5, String.class, "UnitNo", false, "UnitNo");
        /**
         * The prices, factors and quantities from here on are all String and are stored as TEXT,
         * so any arithmetic on them has to parse the text outside this class.
         */
        public final static org.greenrobot.greendao.Property SalePrice = new org.greenrobot.greendao.Property(6, String.class, "SalePrice", false, "SalePrice");
        public final static org.greenrobot.greendao.Property UnitFactor = new org.greenrobot.greendao.Property(7, String.class, "UnitFactor", false, "UnitFactor");
        public final static org.greenrobot.greendao.Property ScaleRate = new org.greenrobot.greendao.Property(8, String.class, "ScaleRate", false, "ScaleRate");
        public final static org.greenrobot.greendao.Property SpecQty = new org.greenrobot.greendao.Property(9, String.class, "SpecQty", false, "SpecQty");
        public final static org.greenrobot.greendao.Property SpecPrice = new org.greenrobot.greendao.Property(10, String.class, "SpecPrice", false, "SpecPrice");
    }



    /**
     * Passes a null session to the base class, for when the DAO is used without a DaoSession.
     */
    public PromoteDetailItemDao(DaoConfig config) {
        super(config, null);
    }
    
    public PromoteDetailItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is true, the statement does nothing when the table already exists. If it
        // is false, SQLite raises an error for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here is the order that bindValues and readEntity rely on, with _id
        // first and SpecPrice last.
        String sql = "CREATE TABLE " + constraint + ("\"PromoteDetailItem\" (" +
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
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The DROP statement is built by ComposeUtils.buildString from the fixed prefix, the
        // optional "IF EXISTS " clause and the quoted table name.
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"PromoteDetailItem\"");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PromoteDetailItem entity) {
        // A statement may be reused for many entities, so clearing it first resets every parameter
        // to NULL. Any field skipped below because it is null is then stored as NULL rather than
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so the AUTOINCREMENT "_id" column receives a new
        // key from SQLite on insert.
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
            // Bind indexes are one-based while property ordinals are zero-based. SpecPrice has
            // ordinal 10 and therefore binds at index 11.
            stmt.bindString(11, SpecPrice);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement databaseStatement, PromoteDetailItem entity) {
        // This overload uses the same mapping through greenDAO's Database wrapper statement, and
        // its indexes must stay identical to the SQLiteStatement version above.
        DatabaseStatement stmt = databaseStatement;
        stmt.clearBindings();
 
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
        // Reads only the key column at the row's starting offset and returns null when that column
        // is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PromoteDetailItem readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order from offset+0 to offset+10. A nonzero offset
        // covers rows where this table's columns start later in the cursor; with an offset of 3,
        // for example, SheetNo is read from column 4.
        PromoteDetailItem entity = new PromoteDetailItem(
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
     
    @Override
    public void readEntity(Cursor cursor, PromoteDetailItem entity, int offset) {
        // Overwrites every field of an existing object in place, so a refreshed entity keeps its
        // identity. A NULL column sets the field to null.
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
    
    @Override
    public final Long updateKeyAfterInsert(PromoteDetailItem entity, long rowId) {
        // Stores the row id that SQLite assigned during the insert into the entity, so a later
        // update or delete finds the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PromoteDetailItem entity) {
        // A null entity returns a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PromoteDetailItem entity) {
        // Unlike getKey, this method dereferences the entity directly, so a null argument throws a
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class write changes back to existing rows and reload
        // entities from them.
        return true;
    }
    
}
