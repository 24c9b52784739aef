/*
 * Maps TemplateList objects to the TemplateList table through greenDAO, with TemplateNo as a text
 * primary key and TemplateName as an optional text column. readEntity builds objects from the
 * cursor columns at offset and offset+1, and bindValues writes them into statement parameters 1
 * and 2. Both orders must match the Properties ordinals and the CREATE TABLE column order. The key
 * comes from the caller and is never generated by the database.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;


public class TemplateListDao extends AbstractDao<TemplateList,String> {

    public static final String TABLENAME = "TemplateList";
    /**
     * Properties of entity {@link TemplateList}.
     */
    public static class Properties {
        /**
         * The fourth argument, true, marks TemplateNo as the primary key; the last argument is the
         * column name used in SQL.
         */
        public final static Property TemplateNo = new Property(0, String.class, "TemplateNo", true, "TemplateNo");
        public final static Property TemplateName = new Property(1, String.class, "TemplateName", false, "TemplateName");
    }

    public TemplateListDao(DaoConfig config) {
        super(config, null);
    }

    public TemplateListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
      @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "TemplateList", so
        // running it against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TemplateList\" (" + //
                "\"TemplateNo\" TEXT PRIMARY KEY NOT NULL ," + //
                "\"TemplateName\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TemplateList\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // TemplateNo is read without a null check because its column is declared NOT NULL.
        return cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public TemplateList readEntity(Cursor cursor, int offset) {
        TemplateList entity =new TemplateList( //
                cursor.getString(offset + 0), // TemplateNo
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // TemplateName
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TemplateList entity, int offset) {
        entity. setTemplateNo(cursor.getString(offset + 0));
        entity.setTemplateName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));

    }

    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(TemplateList entity, long rowId) {

        // rowId is not used as the key. The TemplateNo text that the caller supplied stays the key
        // after an insert.
        return entity.getTemplateNo();
    }

    /** @inheritdoc */
    @Override
    public String getKey(TemplateList entity) {
        if(entity != null) {
            return entity.getTemplateNo();
        } else {
            return null;
        }
    }
    @Override
    public final void bindValues(DatabaseStatement stmt, TemplateList entity) {
        DatabaseStatement handle = stmt;
        handle.clearBindings();

        // TemplateNo is bound unconditionally, matching its NOT NULL column. A null TemplateName
        // is skipped, which leaves parameter 2 unbound after clearBindings, so the row stores SQL
        // NULL.
        handle.bindString(1, entity.getTemplateNo());

        String TemplateName = entity.getTemplateName();
        if (TemplateName != null) {
            handle.bindString(2, TemplateName);
        }

    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TemplateList entity) {
        stmt.clearBindings();

        // Mirrors the DatabaseStatement overload step for step, so any change to the binding order
        // must be made in both.
        stmt.bindString(1, entity.getTemplateNo());

        String TemplateName = entity.getTemplateName();
        if (TemplateName != null) {
            stmt.bindString(2, TemplateName);
        }

    }

    @Override
    public boolean hasKey(TemplateList entity) {
        // Throws for every entity, so this DAO can never be asked whether an object already has a
        // key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }


}
