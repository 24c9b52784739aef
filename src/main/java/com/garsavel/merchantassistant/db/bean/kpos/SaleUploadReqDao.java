/*
 * Maps SaleUploadReq objects to and from the SQLite table "SaleUploadReq" for greenDAO, with id as
 * the long primary key. The Properties ordinals, the column order in createTable, the bind slots
 * in bindValues and the cursor offsets in readEntity must agree: ordinal n is column n and bind
 * slot n + 1. Only the five scalar fields are stored, so the request's data list is never written
 * or read here. After an insert, the new row id is written back to the entity through
 * updateKeyAfterInsert.
 */
package com.garsavel.merchantassistant.db.bean.kpos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import app.text.ComposeUtils;

import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SaleUploadReqDao extends AbstractDao<SaleUploadReq, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SaleUploadReq";


    public static class Properties {
        /**
         * The fourth argument marks id as the primary key; the other properties pass false. Column
         * names differ from field names, for example order_id is stored in "OrderId".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Order_id = new Property(1, String.class, "order_id", false, "OrderId");
        public final static Property ShopAdminId = new Property(2, String.class, "shopAdminId", false, "ShopAdminId");
        public final static Property Brh_no = new Property(3, String.class, "brh_no", false, "BrhNo");
        public final static Property Mac_no = new Property(4, String.class, "mac_no", false, "MacNo");
    }


    public SaleUploadReqDao(DaoConfig config) {
        super(config, null);
    }

    public SaleUploadReqDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields "CREATE TABLE IF NOT EXISTS \"SaleUploadReq\"
        // (...", which does nothing if the table already exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + ("\"SaleUploadReq\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OrderId\" TEXT," + // 1: order_id
                "\"ShopAdminId\" TEXT," + // 2: shopAdminId
                "\"BrhNo\" TEXT," + // 3: brh_no
                "\"MacNo\" TEXT);"); // 4: mac_no
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"SaleUploadReq\"");
        db.execSQL(sql);
    }

    /**
     * Must bind in the same order and under the same null rules as the SQLiteStatement overload
     * below.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SaleUploadReq entity) {
        // The statement may still hold values from an earlier call, so they are cleared first. A
        // null field then leaves its slot unbound, which SQLite treats as NULL, and a null id lets
        // AUTOINCREMENT assign one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(2, order_id);
        }
 
        String shopAdminId = entity.getShopAdminId();
        if (shopAdminId != null) {
            stmt.bindString(3, shopAdminId);
        }
 
        String brh_no = entity.getBrh_no();
        if (brh_no != null) {
            stmt.bindString(4, brh_no);
        }
 
        String mac_no = entity.getMac_no();
        if (mac_no != null) {
            stmt.bindString(5, mac_no);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SaleUploadReq entity) {
        // Bind slots are one higher than the Properties ordinals, for example mac_no has ordinal 4
        // and slot 5.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(2, order_id);
        }
 
        String shopAdminId = entity.getShopAdminId();
        if (shopAdminId != null) {
            stmt.bindString(3, shopAdminId);
        }
 
        String brh_no = entity.getBrh_no();
        if (brh_no != null) {
            stmt.bindString(4, brh_no);
        }
 
        String mac_no = entity.getMac_no();
        if (mac_no != null) {
            stmt.bindString(5, mac_no);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first selected column, so offset + 0 reads id; a NULL id comes back as
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SaleUploadReq readEntity(Cursor cursor, int offset) {
        // Goes through the five-argument constructor, so reading each row also runs the ShopConfig
        // and AppHelper field initializers and the AppSettings.getCashId call before the column
        // values replace them; data stays null.
        SaleUploadReq entity = new SaleUploadReq(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // order_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shopAdminId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // brh_no
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // mac_no
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SaleUploadReq entity, int offset) {
        // Overwrites the five stored fields of an existing object in place and leaves its data
        // list unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrder_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShopAdminId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrh_no(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMac_no(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(SaleUploadReq entity, long rowId) {
        // rowId is the value SQLite assigned to the INTEGER PRIMARY KEY column, so storing it in
        // id lets later updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SaleUploadReq entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SaleUploadReq entity) {
        // Unlike getKey, this dereferences entity directly, so it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
