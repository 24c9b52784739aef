/*
 * Maps AlreadyDownloadDeliveryPriceClass objects to a one-column SQLite table through greenDAO,
 * keyed by the PriceClass text. greenDAO's AbstractDao drives these methods: createTable and
 * dropTable manage the schema, bindValues fills insert and update statements from an entity, and
 * readKey and readEntity rebuild the key or the object from a cursor row starting at a given
 * column offset. The key is a text column, not the SQLite rowid, so updateKeyAfterInsert returns
 * the entity's own string.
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

public class AlreadyDownloadDeliveryPriceClassDao extends AbstractDao<AlreadyDownloadDeliveryPriceClass, String> {
    public static final String TABLENAME = "AlreadyDownloadDeliveryPriceClass";

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * Ordinal 0 ties this property to cursor column offset + 0 and bind index 1. The true flag
         * marks it as the primary key.
         */
        public static final org.greenrobot.greendao.Property PriceClass = new org.greenrobot.greendao.Property(0, String.class, "PriceClass", true, "PriceClass");
    }

    public AlreadyDownloadDeliveryPriceClassDao(DaoConfig daoConfig) {
        super(daoConfig, null);
    }

    public AlreadyDownloadDeliveryPriceClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database database, boolean ifNotExists) {
        // PRIMARY KEY NOT NULL makes a plain insert of a second row with an equal PriceClass fail.
        // With ifNotExists true, the statement succeeds even when the table already exists.
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"AlreadyDownloadDeliveryPriceClass\" (" + "\"PriceClass\" TEXT PRIMARY KEY NOT NULL );";
        // SQL is executed through the concrete database implementation
        database.execSQL(sql);
    }

    public static void dropTable(Database database, boolean ifExists) {
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"AlreadyDownloadDeliveryPriceClass\"");
        database.execSQL(sql);
    }

    public final void bindValues(SQLiteStatement stmt, AlreadyDownloadDeliveryPriceClass entity) {
        stmt.clearBindings();
        // SQLite bind indexes start at 1. There is no null check, so a null PriceClass makes
        // Android's bindString throw IllegalArgumentException.
        stmt.bindString(1, entity.getPriceClass());
    }

    public final void bindValues(DatabaseStatement stmt, AlreadyDownloadDeliveryPriceClass entity) {
        // binding goes through the concrete statement implementation
        StandardDatabaseStatement statement = (StandardDatabaseStatement) stmt;
        statement.clearBindings();
        statement.bindString(1, entity.getPriceClass());
    }

    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    public AlreadyDownloadDeliveryPriceClass readEntity(Cursor cursor, int offset) {
        return new AlreadyDownloadDeliveryPriceClass(cursor.getString(offset + 0));
    }

    public void readEntity(Cursor cursor, AlreadyDownloadDeliveryPriceClass entity, int offset) {
        entity.setPriceClass(cursor.getString(offset + 0));
    }

    public final String updateKeyAfterInsert(AlreadyDownloadDeliveryPriceClass entity, long rowId) {
        // rowId is not used, because the key is the text PriceClass that the entity already
        // carries.
        return entity.getPriceClass();
    }

    public String getKey(AlreadyDownloadDeliveryPriceClass entity) {
        if (entity != null) {
            return entity.getPriceClass();
        }
        return null;
    }

    public boolean hasKey(AlreadyDownloadDeliveryPriceClass entity) {
        // Throws for every entity, so a caller of hasKey on this DAO gets an exception instead of
        // a boolean.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
}
