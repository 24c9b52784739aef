/*
 * Maps OperGrant objects to the OperGrant SQLite table through greenDAO: schema creation and
 * removal, two bindValues overloads that write fields in column order, and readers that rebuild
 * entities from a cursor offset. Unlike MarkDetailDao, the key column is named "id" and no index
 * is created. OperId alone passes through a StringTrimConverter, on write and on read, so the
 * stored and loaded value is whatever the converter returns in each direction. Every other field
 * is bound and read unchanged.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import com.garsavel.merchantassistant.db.convert.StringTrimConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.internal.DaoConfig;


public class OperGrantDao extends AbstractDao<OperGrant, Long> {

    public static final String TABLENAME = "OperGrant";

    /**
     * Properties of entity OperGrant.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 must match the column order in createTable, each bind index minus one
         * and each cursor offset; Id maps to column "id", not "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property OperId = new Property(1, String.class, "OperId", false, "OperId");
        public final static Property FuncId = new Property(2, String.class, "FuncId", false, "FuncId");
        public final static Property GrantString = new Property(3, String.class, "GrantString", false, "GrantString");
        public final static Property OperGrant = new Property(4, String.class, "OperGrant", false, "OperGrant");
        public final static Property OperGrantName = new Property(5, String.class, "OperGrantName", false, "OperGrantName");
    }

    /**
     * One converter instance is shared by both bindValues overloads and both readEntity methods,
     * so OperId is converted the same way on every write and read path.
     */
    private final StringTrimConverter OperIdConverter = new StringTrimConverter();


    public OperGrantDao(DaoConfig config) {
        super(config, null);
    }

    public OperGrantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A null id on insert gets a new row id from AUTOINCREMENT; with no unique index,
        // duplicate rows for the same OperId and FuncId are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"OperGrant\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OperId\" TEXT," + // 1: OperId
                "\"FuncId\" TEXT," + // 2: FuncId
                "\"GrantString\" TEXT," + // 3: GrantString
                "\"OperGrant\" TEXT," + // 4: OperGrant
                "\"OperGrantName\" TEXT);"); // 5: OperGrantName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OperGrant\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, OperGrant entity) {
        // Cleared first, because a reused statement would otherwise keep the previous entity's
        // value wherever this entity has a null.
        stmt.clearBindings();
        
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        
        String OperId = entity.getOperId();
        // The null check keeps null away from the converter, so a null OperId is stored as NULL
        // without conversion.
        if (OperId != null) {
            stmt.bindString(2, OperIdConverter.convertToDatabaseValue(OperId));
        }

        String FuncId = entity.getFuncId();
        if (FuncId != null) {
            stmt.bindString(3, FuncId);
        }

        String grantString = entity.getGrantString();
        if (grantString != null) {
            stmt.bindString(4, grantString);
        }

        String OperGrant = entity.getOperGrant();
        if (OperGrant != null) {
            stmt.bindString(5, OperGrant);
        }

        String OperGrantName = entity.getOperGrantName();
        if (OperGrantName != null) {
            stmt.bindString(6, OperGrantName);
        }
    }

    /**
     * Kept identical to the DatabaseStatement overload, including the OperId conversion; changing
     * only one of them would make the two write paths store different values.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OperGrant entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String OperId = entity.getOperId();
        if (OperId != null) {
            stmt.bindString(2, OperIdConverter.convertToDatabaseValue(OperId));
        }
 
        String FuncId = entity.getFuncId();
        if (FuncId != null) {
            stmt.bindString(3, FuncId);
        }

        String grantString = entity.getGrantString();
        if (grantString != null) {
            stmt.bindString(4, grantString);
        }

        String OperGrant = entity.getOperGrant();
        if (OperGrant != null) {
            stmt.bindString(5, OperGrant);
        }

        String OperGrantName = entity.getOperGrantName();
        if (OperGrantName != null) {
            stmt.bindString(6, OperGrantName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }


    /** @inheritdoc */
    @Override
    public OperGrant readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal and null-checked first; for column 1 the
        // check comes before conversion, so a NULL OperId stays null and the converter only sees
        // stored strings.
        OperGrant entity = new OperGrant( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : OperIdConverter.convertToEntityProperty(cursor.getString(offset + 1)), // OperId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FuncId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // GrantString
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // OperGrant
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // OperGrantName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OperGrant entity, int offset) {
        // Overwrites every field of the existing object, running OperId through the same converter
        // as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOperId(cursor.isNull(offset + 1) ? null : OperIdConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setFuncId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGrantString(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOperGrant(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOperGrantName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(OperGrant entity, long rowId) {
        // The returned row id equals the INTEGER PRIMARY KEY value, so the entity's id now matches
        // its stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OperGrant entity) {
        // Accepts null and returns null; hasKey below needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OperGrant entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
