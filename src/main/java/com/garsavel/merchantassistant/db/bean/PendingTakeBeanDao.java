/*
 * Maps PendingTakeBean to the SQLite table PendingTakeOrder through greenDAO's AbstractDao, keyed
 * by a Long id. createTable and dropTable manage the schema. The two bindValues methods write an
 * entity's fields into statement parameters 1 to 8, and the readEntity overloads read them back
 * from cursor columns offset+0 to offset+7 in the same order. The detail list goes to one TEXT
 * column through a single DetailBeanConvert instance held by the DAO. After an insert, the
 * generated row id is copied into the entity, so that later updates and deletes can find the row.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.convert.DetailBeanConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PendingTakeOrder".
*/
public class PendingTakeBeanDao extends AbstractDao<PendingTakeBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "PendingTakeOrder";

    /**
     * Properties of entity PendingTakeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: it equals the bind index minus one and the
         * cursor offset used by readEntity. Only Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property VipCardNo = new Property(1, String.class, "vipCardNo", false, "vipCardNo");
        public final static Property VipName = new Property(2, String.class, "VipName", false, "VipName");
        public final static Property VipTel = new Property(3, String.class, "VipTel", false, "VipTel");
        public final static Property CardTypeName = new Property(4, String.class, "CardTypeName", false, "CardTypeName");
        public final static Property PendingDate = new Property(5, String.class, "pendingDate", false, "pendingDate");
        public final static Property TotalMoney = new Property(6, String.class, "totalMoney", false, "totalMoney");
        /**
         * Typed String because the list is stored as converted text. Its column name,
         * DETAIL_BEAN_LIST, differs in style from the other columns, so queries must use this
         * Property rather than a hand-written name.
         */
        public final static Property DetailBeanList = new Property(7, String.class, "detailBeanList", false, "DETAIL_BEAN_LIST");
    }

    /**
     * One converter per DAO, used both for writing the list to text and for reading it back.
     */
    private final DetailBeanConvert detailBeanListConverter = new DetailBeanConvert();


    public PendingTakeBeanDao(DaoConfig config) {
        super(config, null);
    }
    
    public PendingTakeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table already exists does not raise an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay in step with the Properties ordinals, the bind indexes and
        // the cursor offsets. Because id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns it
        // when the inserted value is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PendingTakeOrder\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"vipCardNo\" TEXT," + // 1: vipCardNo
                "\"VipName\" TEXT," + // 2: VipName
                "\"VipTel\" TEXT," + // 3: VipTel
                "\"CardTypeName\" TEXT," + // 4: CardTypeName
                "\"pendingDate\" TEXT," + // 5: pendingDate
                "\"totalMoney\" TEXT," + // 6: totalMoney
                "\"DETAIL_BEAN_LIST\" TEXT);"); // 7: detailBeanList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PendingTakeOrder\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters are 1-based, so ordinal n binds at index n+1. A null field is left
     * unbound, which SQLite reads as NULL.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PendingTakeBean entity) {
        // A reused statement keeps old bindings, so without this a null field would silently take
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving slot 1 unbound for a new entity lets SQLite generate the id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String vipCardNo = entity.getVipCardNo();
        if (vipCardNo != null) {
            stmt.bindString(2, vipCardNo);
        }
 
        String VipName = entity.getVipName();
        if (VipName != null) {
            stmt.bindString(3, VipName);
        }
 
        String VipTel = entity.getVipTel();
        if (VipTel != null) {
            stmt.bindString(4, VipTel);
        }
 
        String CardTypeName = entity.getCardTypeName();
        if (CardTypeName != null) {
            stmt.bindString(5, CardTypeName);
        }
 
        String pendingDate = entity.getPendingDate();
        if (pendingDate != null) {
            stmt.bindString(6, pendingDate);
        }
 
        String totalMoney = entity.getTotalMoney();
        if (totalMoney != null) {
            stmt.bindString(7, totalMoney);
        }
 
        List<DetailBean> detailBeanList = entity.getDetailBeanList();
        if (detailBeanList != null) {
            // The whole list becomes one string. An empty list is still passed through the
            // converter; only a null list gives a NULL column.
            stmt.bindString(8, detailBeanListConverter.convertToDatabaseValue(detailBeanList));
        }
    }

    /**
     * Same binding as the SQLiteStatement variant, through greenDAO's Database abstraction. Both
     * must change together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PendingTakeBean entity) {
        DatabaseStatement statement = stmt;
        statement.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }
 
        String vipCardNo = entity.getVipCardNo();
        if (vipCardNo != null) {
            statement.bindString(2, vipCardNo);
        }
 
        String VipName = entity.getVipName();
        if (VipName != null) {
            statement.bindString(3, VipName);
        }
 
        String VipTel = entity.getVipTel();
        if (VipTel != null) {
            statement.bindString(4, VipTel);
        }
 
        String CardTypeName = entity.getCardTypeName();
        if (CardTypeName != null) {
            statement.bindString(5, CardTypeName);
        }
 
        String pendingDate = entity.getPendingDate();
        if (pendingDate != null) {
            statement.bindString(6, pendingDate);
        }
 
        String totalMoney = entity.getTotalMoney();
        if (totalMoney != null) {
            statement.bindString(7, totalMoney);
        }
 
        List<DetailBean> detailBeanList = entity.getDetailBeanList();
        if (detailBeanList != null) {
            statement.bindString(8, detailBeanListConverter.convertToDatabaseValue(detailBeanList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id column yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PendingTakeBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 0, column 7
        // holds the detail text, which is turned back into a list.
        PendingTakeBean entity = new PendingTakeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vipCardNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // VipName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // VipTel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CardTypeName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pendingDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // totalMoney
            cursor.isNull(offset + 7) ? null : detailBeanListConverter.convertToEntityProperty(cursor.getString(offset + 7)) // detailBeanList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PendingTakeBean entity, int offset) {
        // Overwrites an existing instance in place. isExpand and hasPreview are not touched, so
        // they keep their in-memory values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVipCardNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVipName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVipTel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCardTypeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPendingDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTotalMoney(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDetailBeanList(cursor.isNull(offset + 7) ? null : detailBeanListConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }
    
    @Override
    public final Long updateKeyAfterInsert(PendingTakeBean entity, long rowId) {
        // Because id is an INTEGER PRIMARY KEY, the SQLite row id is the id. For example, the
        // first insert into an empty table gives rowId 1, which becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PendingTakeBean entity) {
        // Null-tolerant: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PendingTakeBean entity) {
        // True once an id exists, whether the caller set it or updateKeyAfterInsert wrote it.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh on these entities.
        return true;
    }
    
}
