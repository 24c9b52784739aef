/*
 * Maps ItemTemplateList entities to the ItemTemplateList SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, including a unique index on the ItemId
 * and TemplateNo pair. The two bindValues overloads copy entity fields into insert or update
 * statements, and readKey and both readEntity methods turn cursor rows back into entities. All of
 * these share column positions: Properties ordinals, the CREATE TABLE column order, bind indexes
 * (ordinal plus one) and cursor reads (offset plus ordinal) must stay aligned, or values land in
 * the wrong field. After an insert, updateKeyAfterInsert writes the generated row id back into the
 * entity.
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

public class ItemTemplateListDao extends AbstractDao<ItemTemplateList, Long> {

    /**
     * Quoted in the generated SQL; the index statement in createTable repeats this table name
     * literally, so both must change together.
     */
    public static final String TABLENAME = "ItemTemplateList";

    /**
     * Properties of entity ItemTemplateList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give each column's zero-based position and match the column order in
         * createTable and the cursor offsets in readEntity; only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property ItemId = new Property(1, String.class, "ItemId", false, "ItemId");
        public final static Property TemplateNo = new Property(2, String.class, "TemplateNo", false, "TemplateNo");
        public final static Property LogisticsMode = new Property(3, String.class, "LogisticsMode", false, "LogisticsMode");
        public final static Property SelfPurchaseFlag = new Property(4, String.class, "SelfPurchaseFlag", false, "SelfPurchaseFlag");
    }

    /**
     * Used when no DaoSession is available; the base class gets null in its place.
     */
    public ItemTemplateListDao(DaoConfig config) {
        super(config, null);
    }

    public ItemTemplateListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index statement, so with ifNotExists true
        // a repeat call does nothing, while with false a second call fails on CREATE TABLE because
        // the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";

        // id is AUTOINCREMENT, so inserting with a null id lets SQLite pick the next row id; every
        // other column is nullable TEXT.
        String sql = "CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ItemId\" TEXT," +
                "\"TemplateNo\" TEXT," +
                "\"LogisticsMode\" TEXT," +
                "\"SelfPurchaseFlag\" TEXT);";
        Database handle = db;
        handle.execSQL(sql);
        // Allows at most one row per ItemId/TemplateNo pair: inserting a second row with ItemId
        // "A" and TemplateNo "T1" fails with a constraint error. SQLite treats NULLs as distinct
        // in unique indexes, so rows where either column is null never collide.
        handle.execSQL("CREATE UNIQUE INDEX " + constraint
                + "IDX_ItemTemplateList_ItemId_DESC_TemplateNo_DESC ON \"ItemTemplateList\" (\"ItemId\" DESC,\"TemplateNo\" DESC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Hands the DROP TABLE prefix, the optional IF EXISTS guard and the quoted table name to
        // ComposeUtils.buildString and runs the resulting statement; without the guard, dropping a
        // missing table throws.
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "",
                "\"" + TABLENAME + "\"");
        db.execSQL(sql);
    }

    /**
     * Clears earlier bindings first so a statement reused for the next entity keeps none of the
     * previous entity's values; any field left null is then not bound and is written as SQL NULL.
     * Indexes are 1-based, one above each Properties ordinal.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ItemTemplateList entity) {
        DatabaseStatement entry = stmt;
        entry.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            entry.bindLong(1, id);
        }

        String ItemId = entity.getItemId();
        if (ItemId != null) {
            entry.bindString(2, ItemId);
        }

        String TemplateNo = entity.getTemplateNo();
        if (TemplateNo != null) {
            entry.bindString(3, TemplateNo);
        }

        String LogisticsMode = entity.getLogisticsMode();
        if (LogisticsMode != null) {
            entry.bindString(4, LogisticsMode);
        }

        String SelfPurchaseFlag = entity.getSelfPurchaseFlag();
        if (SelfPurchaseFlag != null) {
            entry.bindString(5, SelfPurchaseFlag);
        }
    }


    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; keep
     * the two in step when columns change.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ItemTemplateList entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }

        String TemplateNo = entity.getTemplateNo();
        if (TemplateNo != null) {
            stmt.bindString(3, TemplateNo);
        }

        String LogisticsMode = entity.getLogisticsMode();
        if (LogisticsMode != null) {
            stmt.bindString(4, LogisticsMode);
        }

        String SelfPurchaseFlag = entity.getSelfPurchaseFlag();
        if (SelfPurchaseFlag != null) {
            stmt.bindString(5, SelfPurchaseFlag);
        }
    }


    /**
     * The key sits in the first column of this entity's block, which starts at offset; a NULL id
     * yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ItemTemplateList readEntity(Cursor cursor, int offset) {
        // Each column goes through an isNull check so absent values come back as null rather than
        // an empty string or zero. With offset 2, for example, id is read from column 2 and
        // SelfPurchaseFlag from column 6.
        ItemTemplateList entity = new ItemTemplateList( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TemplateNo
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // LogisticsMode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // SelfPurchaseFlag
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ItemTemplateList entity, int offset) {
        // Overwrites every field of an existing entity, setting null where the row holds NULL, so
        // no earlier value survives the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTemplateNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogisticsMode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSelfPurchaseFlag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }


    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(ItemTemplateList entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it lets later updates and deletes
        // find the same row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ItemTemplateList entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemTemplateList entity) {
        // Expects a non-null entity; true only once an id is set, as after updateKeyAfterInsert or
        // a read from a row.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
