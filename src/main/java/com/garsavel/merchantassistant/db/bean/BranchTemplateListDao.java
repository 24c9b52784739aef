/*
 * Maps BranchTemplateList objects to the BranchTemplateList SQLite table for greenDAO, with an
 * auto-increment INTEGER id as key. Writes go through bindValues, which fills parameters 1 to 4 in
 * column order, and inserts end in updateKeyAfterInsert, which copies the new row id into the
 * entity. Reads use readKey and the readEntity pair, which take the same four columns by position
 * from the cursor. For that reason createTable, Properties, the bind indexes and the offsets must
 * keep the order id, BranchNo, TemplateNo, ManageFlag.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.text.ComposeUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BranchTemplateListDao extends AbstractDao<BranchTemplateList, Long> {

    public static final String TABLENAME = "BranchTemplateList";

    public static class Properties {
        /**
         * The Java property is the lower-case id, unlike the other columns, and the true flag
         * marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property BranchNo = new Property(1, String.class, "BranchNo", false, "BranchNo");
        public final static Property TemplateNo = new Property(2, String.class, "TemplateNo", false, "TemplateNo");
        public final static Property ManageFlag = new Property(3, String.class, "ManageFlag", false, "ManageFlag");
    }

    public BranchTemplateListDao(DaoConfig config) {
        super(config, null);
    }

    public BranchTemplateListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any it used before, so ids of
        // deleted rows are not given out again.
        String sql = "CREATE TABLE " + constraint + "\"BranchTemplateList\" ("
                + "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"BranchNo\" TEXT,"
                + "\"TemplateNo\" TEXT,"
                + "\"ManageFlag\" TEXT);";
        db.execSQL(sql);
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), (ifExists ? "IF EXISTS " : ""), "\"BranchTemplateList\"");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BranchTemplateList entity) {
        DatabaseStatement statement = stmt;
        statement.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so it is NULL and SQLite assigns the next id; an
        // id that is already set is written as given.
        if (id != null) {
            statement.bindLong(1, id);
        }

        String BranchNo = entity.getBranchNo();
        if (BranchNo != null) {
            statement.bindString(2, BranchNo);
        }

        String TemplateNo = entity.getTemplateNo();
        if (TemplateNo != null) {
            statement.bindString(3, TemplateNo);
        }

        String ManageFlag = entity.getManageFlag();
        if (ManageFlag != null) {
            statement.bindString(4, ManageFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the id column is NULL, since the key type is a boxed Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BranchTemplateList readEntity(Cursor cursor, int offset) {
        BranchTemplateList entity = new BranchTemplateList( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BranchNo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TemplateNo
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ManageFlag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BranchTemplateList entity, int offset) {
        // Fills an existing entity in place, using the same column offsets as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBranchNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTemplateNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setManageFlag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(BranchTemplateList entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BranchTemplateList entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BranchTemplateList entity) {
        // An entity counts as having a key once its id is set, whether by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BranchTemplateList entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String BranchNo = entity.getBranchNo();
        if (BranchNo != null) {
            stmt.bindString(2, BranchNo);
        }

        String TemplateNo = entity.getTemplateNo();
        if (TemplateNo != null) {
            stmt.bindString(3, TemplateNo);
        }

        String ManageFlag = entity.getManageFlag();
        if (ManageFlag != null) {
            stmt.bindString(4, ManageFlag);
        }
    }
}
