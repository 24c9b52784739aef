/*
 * Maps BranchInfo objects to the BranchInfo SQLite table through greenDAO, keyed by the BranchId
 * text column. The Properties ordinals 0 to 11 fix one shared column order: createTable declares
 * the columns in it, bindValues binds property n at index n + 1, and readEntity reads property n
 * from cursor column offset + n into the constructor or the setters. A change to any column must
 * be made in all of these places together, or values land in the wrong field. BranchInfo fields
 * with no property here, such as RegionName or RowVersion, are never written or read by this DAO.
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

public class BranchInfoDao extends AbstractDao<BranchInfo, String> {
    public static final String TABLENAME = "BranchInfo";

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * true marks BranchId as the primary key. The last argument is the SQL column name, which
         * equals the property name in every entry.
         */
        public static final org.greenrobot.greendao.Property BranchId = new org.greenrobot.greendao.Property(0, String.class, "BranchId", true, "BranchId");
        public static final org.greenrobot.greendao.Property BranchName = new org.greenrobot.greendao.Property(1, String.class, "BranchName", false, "BranchName");
        public static final org.greenrobot.greendao.Property BranchMan = new org.greenrobot.greendao.Property(2, String.class, "BranchMan", false, "BranchMan");
        public static final org.greenrobot.greendao.Property Address = new org.greenrobot.greendao.Property(3, String.class, "Address", false, "Address");
        public static final org.greenrobot.greendao.Property BranchTel = new org.greenrobot.greendao.Property(4, String.class, "BranchTel", false, "BranchTel");
        public static final org.greenrobot.greendao.Property DisplayFlag = new org.greenrobot.greendao.Property(5, String.class, "DisplayFlag", false, "DisplayFlag");
        public static final org.greenrobot.greendao.Property Property = new org.greenrobot.greendao.Property(6, String.class, "Property", false, "Property");
        public static final org.greenrobot.greendao.Property Dispatching = new org.greenrobot.greendao.Property(7, String.class, "Dispatching", false, "Dispatching");
        public static final org.greenrobot.greendao.Property UpbranchId = new org.greenrobot.greendao.Property(8, String.class, "UpbranchId", false, "UpbranchId");
        public static final org.greenrobot.greendao.Property LogbranchId = new org.greenrobot.greendao.Property(9, String.class, "LogbranchId", false, "LogbranchId");
        public static final org.greenrobot.greendao.Property DeliveryPriceClass = new org.greenrobot.greendao.Property(10, String.class, "DeliveryPriceClass", false, "DeliveryPriceClass");
        /**
         * Double.TYPE is the primitive double, so this column is read with getDouble and never
         * checked for NULL.
         */
        public static final org.greenrobot.greendao.Property DeliveryPriceDiscount = new org.greenrobot.greendao.Property(11, Double.TYPE, "DeliveryPriceDiscount", false, "DeliveryPriceDiscount");
    }

    public BranchInfoDao(DaoConfig daoConfig) {
        super(daoConfig, null);
    }

    public BranchInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database database, boolean ifNotExists) {
        // Only BranchId and DeliveryPriceDiscount are NOT NULL. Every other column accepts NULL,
        // which is how bindValues stores null fields.
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"BranchInfo\" (" + "\"BranchId\" TEXT PRIMARY KEY NOT NULL ," + "\"BranchName\" TEXT," + "\"BranchMan\" TEXT," + "\"Address\" TEXT," + "\"BranchTel\" TEXT," + "\"DisplayFlag\" TEXT," + "\"Property\" TEXT," + "\"Dispatching\" TEXT," + "\"UpbranchId\" TEXT," + "\"LogbranchId\" TEXT," + "\"DeliveryPriceClass\" TEXT," + "\"DeliveryPriceDiscount\" REAL NOT NULL );";
        // SQL is executed through the concrete database implementation
        database.execSQL(sql);
    }

    public static void dropTable(Database database, boolean ifExists) {
        // With ifExists true, the drop still succeeds when the table is absent. Without it, a
        // missing table makes execSQL fail.
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"BranchInfo\"");
        database.execSQL(sql);
    }

    public final void bindValues(SQLiteStatement stmt, BranchInfo entity) {
        // Null strings below are skipped rather than bound, and a cleared parameter is NULL.
        // Without this call, a reused statement could carry the previous entity's value into that
        // column.
        stmt.clearBindings();
        // BranchId is bound without a null check. Android's bindString throws
        // IllegalArgumentException for null, so the key must be set before an insert or update.
        stmt.bindString(1, entity.getBranchId());
        String BranchName = entity.getBranchName();
        if (BranchName != null) {
            stmt.bindString(2, BranchName);
        }
        String BranchMan = entity.getBranchMan();
        if (BranchMan != null) {
            stmt.bindString(3, BranchMan);
        }
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(4, Address);
        }
        String BranchTel = entity.getBranchTel();
        if (BranchTel != null) {
            stmt.bindString(5, BranchTel);
        }
        String DisplayFlag = entity.getDisplayFlag();
        if (DisplayFlag != null) {
            stmt.bindString(6, DisplayFlag);
        }
        String Property = entity.getProperty();
        if (Property != null) {
            stmt.bindString(7, Property);
        }
        String Dispatching = entity.getDispatching();
        if (Dispatching != null) {
            stmt.bindString(8, Dispatching);
        }
        String UpbranchId = entity.getUpbranchId();
        if (UpbranchId != null) {
            stmt.bindString(9, UpbranchId);
        }
        String LogbranchId = entity.getLogbranchId();
        if (LogbranchId != null) {
            stmt.bindString(10, LogbranchId);
        }
        // An empty DeliveryPriceClass, the BranchInfo default, is bound as '' and not as NULL.
        // Only a null value leaves the column NULL.
        String DeliveryPriceClass = entity.getDeliveryPriceClass();
        if (DeliveryPriceClass != null) {
            stmt.bindString(11, DeliveryPriceClass);
        }
        // Example: a discount of 0.85 is bound at index 12, which is ordinal 11 plus one, and is
        // read back from cursor column offset + 11.
        stmt.bindDouble(12, entity.getDeliveryPriceDiscount());
    }

    public final void bindValues(DatabaseStatement stmt, BranchInfo entity) {
        // binding goes through the concrete statement implementation
        StandardDatabaseStatement statement = (StandardDatabaseStatement) stmt;
        // These steps mirror the SQLiteStatement overload index for index, so an edit to one must
        // be copied to the other.
        statement.clearBindings();
        statement.bindString(1, entity.getBranchId());
        String BranchName = entity.getBranchName();
        if (BranchName != null) {
            statement.bindString(2, BranchName);
        }
        String BranchMan = entity.getBranchMan();
        if (BranchMan != null) {
            statement.bindString(3, BranchMan);
        }
        String Address = entity.getAddress();
        if (Address != null) {
            statement.bindString(4, Address);
        }
        String BranchTel = entity.getBranchTel();
        if (BranchTel != null) {
            statement.bindString(5, BranchTel);
        }
        String DisplayFlag = entity.getDisplayFlag();
        if (DisplayFlag != null) {
            statement.bindString(6, DisplayFlag);
        }
        String Property = entity.getProperty();
        if (Property != null) {
            statement.bindString(7, Property);
        }
        String Dispatching = entity.getDispatching();
        if (Dispatching != null) {
            statement.bindString(8, Dispatching);
        }
        String UpbranchId = entity.getUpbranchId();
        if (UpbranchId != null) {
            statement.bindString(9, UpbranchId);
        }
        String LogbranchId = entity.getLogbranchId();
        if (LogbranchId != null) {
            statement.bindString(10, LogbranchId);
        }
        String DeliveryPriceClass = entity.getDeliveryPriceClass();
        if (DeliveryPriceClass != null) {
            statement.bindString(11, DeliveryPriceClass);
        }
        statement.bindDouble(12, entity.getDeliveryPriceDiscount());
    }

    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 0, the key is
        // column 0.
        return cursor.getString(offset + 0);
    }

    public BranchInfo readEntity(Cursor cursor, int offset) {
        // Column 0 is read without isNull because it is NOT NULL, while columns 1 to 10 turn SQL
        // NULL into null explicitly. A NULL DeliveryPriceClass therefore yields null, not the
        // empty-string default of new BranchInfo().
        return new BranchInfo(cursor.getString(offset + 0), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), cursor.getDouble(offset + 11));
    }

    public void readEntity(Cursor cursor, BranchInfo entity, int offset) {
        // Refills an existing object in place. Every mapped field is overwritten, while unmapped
        // fields such as RegionName keep whatever they held.
        entity.setBranchId(cursor.getString(offset + 0));
        entity.setBranchName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBranchMan(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBranchTel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDisplayFlag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProperty(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDispatching(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpbranchId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLogbranchId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // A NULL column here overwrites the entity's DeliveryPriceClass with null, as in the
        // constructor path above.
        entity.setDeliveryPriceClass(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeliveryPriceDiscount(cursor.getDouble(offset + 11));
    }

    public final String updateKeyAfterInsert(BranchInfo entity, long rowId) {
        // rowId is ignored because the key is the BranchId text, not the SQLite rowid, so the
        // entity's own id is returned unchanged.
        return entity.getBranchId();
    }

    public String getKey(BranchInfo entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getBranchId();
        }
        return null;
    }

    public boolean hasKey(BranchInfo entity) {
        // Throws on every call, whatever entity is passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
}
