/*
 * Persists AlreadyDownloadTemplate objects in a single-column SQLite table through greenDAO, with
 * TemplateNo as the text primary key. AbstractDao calls createTable and dropTable for the schema,
 * uses bindValues to copy the entity into a prepared statement, and uses readKey and readEntity to
 * turn a cursor row back into a key or an object, counting columns from the given offset. Because
 * the key is not the SQLite rowid, updateKeyAfterInsert returns the TemplateNo already on the
 * entity.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import app.text.ComposeUtils;

public class AlreadyDownloadTemplateDao extends AbstractDao<AlreadyDownloadTemplate, String> {
    public static final String TABLENAME = "AlreadyDownloadTemplate";

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        public static final org.greenrobot.greendao.Property TemplateNo = new org.greenrobot.greendao.Property(0, String.class, "TemplateNo", true, "TemplateNo");
    }

    public AlreadyDownloadTemplateDao(DaoConfig daoConfig) {
        super(daoConfig, null);
    }

    public AlreadyDownloadTemplateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database database, boolean ifNotExists) {
        // Each TemplateNo may appear once and never as NULL. Passing ifNotExists true makes the
        // statement succeed when the table is already there.
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"AlreadyDownloadTemplate\" (" + "\"TemplateNo\" TEXT PRIMARY KEY NOT NULL );";
        // SQL is executed through the concrete database implementation
        database.execSQL(sql);
    }

    public static void dropTable(Database database, boolean ifExists) {
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"AlreadyDownloadTemplate\"");
        // Without IF EXISTS, SQLite reports an error when the table is missing, so pass ifExists
        // true when that can happen.
        database.execSQL(sql);
    }

    public final void bindValues(SQLiteStatement stmt, AlreadyDownloadTemplate entity) {
        stmt.clearBindings();
        // Index 1 is the first SQLite parameter. A null TemplateNo is not guarded, and Android's
        // bindString rejects null with IllegalArgumentException.
        stmt.bindString(1, entity.getTemplateNo());
    }

    public final void bindValues(DatabaseStatement stmt, AlreadyDownloadTemplate entity) {
        // binding goes through the concrete statement implementation
        StandardDatabaseStatement statement = (StandardDatabaseStatement) stmt;
        statement.clearBindings();
        statement.bindString(1, entity.getTemplateNo());
    }

    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    public AlreadyDownloadTemplate readEntity(Cursor cursor, int offset) {
        return new AlreadyDownloadTemplate(cursor.getString(offset + 0));
    }

    public void readEntity(Cursor cursor, AlreadyDownloadTemplate entity, int offset) {
        entity.setTemplateNo(cursor.getString(offset + 0));
    }

    public final String updateKeyAfterInsert(AlreadyDownloadTemplate entity, long rowId) {
        // The rowId argument is ignored, since TemplateNo, not the rowid, identifies the row.
        return entity.getTemplateNo();
    }

    public String getKey(AlreadyDownloadTemplate entity) {
        if (entity != null) {
            return entity.getTemplateNo();
        }
        return null;
    }

    public boolean hasKey(AlreadyDownloadTemplate entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
}
