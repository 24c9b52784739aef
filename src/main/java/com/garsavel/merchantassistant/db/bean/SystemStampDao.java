/*
 * Maps SystemStamp objects to and from the SystemStamp SQLite table through greenDAO, keyed by the
 * text column ParamCode. createTable and dropTable manage the schema, bindValues fills insert or
 * update statements, and readKey and readEntity rebuild values from a cursor. Unlike the other two
 * columns, ParamCode is handled as never null both when binding and when reading.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SystemStamp".
 */
public class SystemStampDao extends AbstractDao<SystemStamp, String> {

    public static final String TABLENAME = "SystemStamp";

    /**
     * Properties of entity SystemStamp.
     */
    public static class Properties {
        /**
         * Only ParamCode carries the primary-key flag; ordinals 0 to 2 match the column order in
         * createTable and the cursor offsets.
         */
        public final static Property ParamCode = new Property(0, String.class, "ParamCode", true, "ParamCode");
        public final static Property ParamValue = new Property(1, String.class, "ParamValue", false, "ParamValue");
        public final static Property Describle = new Property(2, String.class, "Describle", false, "Describle");
    }


    public SystemStampDao(DaoConfig config) {
        super(config, null);
    }
    
    public SystemStampDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so a repeated call on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SystemStamp\" (" + //
                "\"ParamCode\" TEXT PRIMARY KEY NOT NULL ," + // 0: ParamCode
                "\"ParamValue\" TEXT," + // 1: ParamValue
                "\"Describle\" TEXT);"); // 2: Describle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SystemStamp\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SystemStamp entity) {
        // Clearing leaves skipped null fields bound as NULL instead of a value left over from an
        // earlier use of the statement.
        stmt.clearBindings();
 
        // ParamCode is bound with no null check; for a plain Android SQLiteStatement, bindString
        // rejects null with IllegalArgumentException, so the code must be set first.
        stmt.bindString(1, entity.getParamCode());
 
        String ParamValue = entity.getParamValue();
        if (ParamValue != null) {
            stmt.bindString(2, ParamValue);
        }
 
        String Describle = entity.getDescrible();
        if (Describle != null) {
            stmt.bindString(3, Describle);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SystemStamp entity) {
        stmt.clearBindings();
 
        // Same parameter layout as the DatabaseStatement overload: ParamCode at 1, ParamValue at
        // 2, Describle at 3.
        stmt.bindString(1, entity.getParamCode());
 
        String ParamValue = entity.getParamValue();
        if (ParamValue != null) {
            stmt.bindString(2, ParamValue);
        }
 
        String Describle = entity.getDescrible();
        if (Describle != null) {
            stmt.bindString(3, Describle);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // No isNull check, because the key column is declared NOT NULL.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SystemStamp readEntity(Cursor cursor, int offset) {
        // With offset 2, ParamCode, ParamValue and Describle are read from columns 2, 3 and 4;
        // only the last two map NULL to Java null.
        SystemStamp entity = new SystemStamp( //
            cursor.getString(offset + 0), // ParamCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ParamValue
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // Describle
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SystemStamp entity, int offset) {
        entity.setParamCode(cursor.getString(offset + 0));
        entity.setParamValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescrible(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(SystemStamp entity, long rowId) {
        // The key is the ParamCode text, so the SQLite rowId is ignored.
        return entity.getParamCode();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SystemStamp entity) {
        if(entity != null) {
            return entity.getParamCode();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SystemStamp entity) {
        // Every call throws UnsupportedOperationException, so whether an instance has a key can be
        // learned only from getParamCode.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
