/*
 * Maps SysSetting objects to and from the SysSetting SQLite table through greenDAO, keyed by the
 * text column SysVarId instead of a row id. createTable and dropTable manage the schema,
 * bindValues copies an entity into an insert or update statement, and readKey and readEntity
 * rebuild values from a cursor row. All of them share one column order: SysVarId, SysVarName,
 * SysVarValue.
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
 * DAO for table "SysSetting".
 */
public class SysSettingDao extends AbstractDao<SysSetting, String> {

    public static final String TABLENAME = "SysSetting";

    /**
     * Properties of entity SysSetting.
     */
    public static class Properties {
        /**
         * Each Property lists ordinal, Java type, property name, primary-key flag and column name;
         * the ordinals must match the column order in createTable and the cursor reads below.
         */
        public final static Property SysVarId = new Property(0, String.class, "SysVarId", true, "SysVarId");
        public final static Property SysVarName = new Property(1, String.class, "SysVarName", false, "SysVarName");
        public final static Property SysVarValue = new Property(2, String.class, "SysVarValue", false, "SysVarValue");
    }


    public SysSettingDao(DaoConfig config) {
        super(config, null);
    }
    
    public SysSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it again on an
        // existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SysSetting\" (" + //
                "\"SysVarId\" TEXT PRIMARY KEY NOT NULL ," + // 0: SysVarId
                "\"SysVarName\" TEXT," + // 1: SysVarName
                "\"SysVarValue\" TEXT);"); // 2: SysVarValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SysSetting\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SysSetting entity) {
        // Null fields are skipped below, so clearing first leaves them bound as NULL; without it a
        // reused statement could keep a value bound for an earlier entity.
        stmt.clearBindings();
 
        String SysVarId = entity.getSysVarId();
        if (SysVarId != null) {
            // Statement parameters are 1-based, one above the Property ordinal: SysVarId with
            // ordinal 0 goes to parameter 1 and SysVarValue with ordinal 2 goes to parameter 3.
            stmt.bindString(1, SysVarId);
        }
 
        String SysVarName = entity.getSysVarName();
        if (SysVarName != null) {
            stmt.bindString(2, SysVarName);
        }
 
        String SysVarValue = entity.getSysVarValue();
        if (SysVarValue != null) {
            stmt.bindString(3, SysVarValue);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SysSetting entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement;
        // both must stay in step with the column order.
        stmt.clearBindings();
 
        String SysVarId = entity.getSysVarId();
        if (SysVarId != null) {
            stmt.bindString(1, SysVarId);
        }
 
        String SysVarName = entity.getSysVarName();
        if (SysVarName != null) {
            stmt.bindString(2, SysVarName);
        }
 
        String SysVarValue = entity.getSysVarValue();
        if (SysVarValue != null) {
            stmt.bindString(3, SysVarValue);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SysSetting readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset so the entity can sit inside a wider row: with
        // offset 4, SysVarId, SysVarName and SysVarValue come from columns 4, 5 and 6, and a NULL
        // column becomes a Java null.
        SysSetting entity = new SysSetting( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // SysVarId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SysVarName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // SysVarValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SysSetting entity, int offset) {
        entity.setSysVarId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSysVarName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSysVarValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(SysSetting entity, long rowId) {
        // The key is the entity's own SysVarId string, so the SQLite rowId is ignored and the key
        // stays as it was.
        return entity.getSysVarId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SysSetting entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getSysVarId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SysSetting entity) {
        return entity.getSysVarId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
