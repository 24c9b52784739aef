/*
 * Maps ItemUnit entities to the SQLite table ItemUnit for greenDAO. createTable and dropTable
 * manage the schema and its unique index, and the Properties ordinals fix each column's position.
 * bindValues writes an entity's fields into an insert or update statement, and readKey and
 * readEntity rebuild entities from cursor rows. Every method shares the same column positions:
 * ordinal n is read from cursor column offset+n and bound to statement parameter n+1, so adding or
 * reordering a column means changing all of them together. After an insert, updateKeyAfterInsert
 * copies the database row id back into the entity, which getKey and hasKey then report.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "ItemUnit". 
*/
public class ItemUnitDao extends AbstractDao<ItemUnit, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ItemUnit";

    /** 
 * Properties of entity ItemUnit.
*/
    public static class Properties {

        /**
         * Ordinal 0 and the only primary-key property; its Long type lets id stay null until the
         * row is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");

        public final static Property ItemId = new Property(1, String.class, "ItemId", false, "ItemId");

        public final static Property ItemSubno = new Property(2, String.class, "ItemSubno", false, "ItemSubno");

        public final static Property ItemName = new Property(3, String.class, "ItemName", false, "ItemName");

        /**
         * The only primitive property, so UnitFactor can never be null, which matches the NOT NULL
         * REAL column.
         */
        public final static Property UnitFactor = new Property(4, double.class, "UnitFactor", false, "UnitFactor");

        public final static Property UnitNo = new Property(5, String.class, "UnitNo", false, "UnitNo");

        /**
         * Prices are stored as TEXT, so any SQL ordering on them compares strings: '10' sorts
         * before '9'.
         */
        public final static Property SalesPrice = new Property(6, String.class, "SalesPrice", false, "SalesPrice");

        public final static Property RetailPrice = new Property(7, String.class, "RetailPrice", false, "RetailPrice");

        public final static Property PurchasePrice = new Property(8, String.class, "PurchasePrice", false, "PurchasePrice");

        public final static Property VipPrice = new Property(9, String.class, "VipPrice", false, "VipPrice");

        public final static Property VipPrice2 = new Property(10, String.class, "VipPrice2", false, "VipPrice2");

        public final static Property VipPrice3 = new Property(11, String.class, "VipPrice3", false, "VipPrice3");

        public final static Property DeletedFlag = new Property(12, String.class, "DeletedFlag", false, "DeletedFlag");

        /**
         * Stored as INTEGER and read back with getLong; a NULL column stays null in the entity.
         */
        public final static Property ItemPackId = new Property(13, Long.class, "ItemPackId", false, "ItemPackId");

        public final static Property FreshGradingFlag = new Property(14, String.class, "FreshGradingFlag", false, "FreshGradingFlag");

    }


    public ItemUnitDao(DaoConfig config) {
        super(config, null);
    }
    
    public ItemUnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index statement. With ifNotExists true,
        // calling this again on an existing schema does nothing; with false, a second call makes
        // execSQL throw because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, an insert without an id gets a row id larger than any used before in
        // this table. The unique index that follows rejects a second row with the same ItemId,
        // UnitNo and ItemSubno, such as two rows ('A1','box','01'). SQLite treats NULLs as
        // distinct in unique indexes, so rows with a null in any of the three columns never
        // collide.
        db.execSQL("CREATE TABLE " + constraint + "\"ItemUnit\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ItemId\" TEXT," + // 1: ItemId
                "\"ItemSubno\" TEXT," + // 2: ItemSubno
                "\"ItemName\" TEXT," + // 3: ItemName
                "\"UnitFactor\" REAL NOT NULL ," + // 4: UnitFactor
                "\"UnitNo\" TEXT," + // 5: UnitNo
                "\"SalesPrice\" TEXT," + // 6: SalesPrice
                "\"RetailPrice\" TEXT," + // 7: RetailPrice
                "\"PurchasePrice\" TEXT," + // 8: PurchasePrice
                "\"VipPrice\" TEXT," + // 9: VipPrice
                "\"VipPrice2\" TEXT," + // 10: VipPrice2
                "\"VipPrice3\" TEXT," + // 11: VipPrice3
                "\"DeletedFlag\" TEXT," + // 12: DeletedFlag
                "\"ItemPackId\" INTEGER," + // 13: ItemPackId
                "\"FreshGradingFlag\" TEXT);"); // 14: FreshGradingFlag
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ItemUnit_ItemId_DESC_UnitNo_DESC_ItemSubno_DESC" +
                " ON \"ItemUnit\"" +
                " (\"ItemId\" DESC,\"UnitNo\" DESC,\"ItemSubno\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its unique index; with ifExists false, a missing table
        // makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ItemUnit\"";
        db.execSQL(sql);
    }

    /**
     * Binds parameters by position: property ordinal n goes to index n+1, because statement
     * indices start at 1. clearBindings runs first because the statement is reused across
     * entities; without it, a null field would keep the previous entity's value instead of
     * becoming SQL NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ItemUnit entity) {
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }
 
        String ItemSubno = entity.getItemSubno();
        if (ItemSubno != null) {
            stmt.bindString(3, ItemSubno);
        }
 
        String ItemName = entity.getItemName();
        if (ItemName != null) {
            stmt.bindString(4, ItemName);
        }
        // Bound without a null check because the property type is primitive double; 0.0 is stored
        // as 0.0, never as NULL.
        stmt.bindDouble(5, entity.getUnitFactor()); 
        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(6, UnitNo);
        }
 
        String SalesPrice = entity.getSalesPrice();
        if (SalesPrice != null) {
            stmt.bindString(7, SalesPrice);
        }
 
        String RetailPrice = entity.getRetailPrice();
        if (RetailPrice != null) {
            stmt.bindString(8, RetailPrice);
        }
 
        String PurchasePrice = entity.getPurchasePrice();
        if (PurchasePrice != null) {
            stmt.bindString(9, PurchasePrice);
        }
 
        String VipPrice = entity.getVipPrice();
        if (VipPrice != null) {
            stmt.bindString(10, VipPrice);
        }
 
        String VipPrice2 = entity.getVipPrice2();
        if (VipPrice2 != null) {
            stmt.bindString(11, VipPrice2);
        }
 
        String VipPrice3 = entity.getVipPrice3();
        if (VipPrice3 != null) {
            stmt.bindString(12, VipPrice3);
        }
 
        String DeletedFlag = entity.getDeletedFlag();
        if (DeletedFlag != null) {
            stmt.bindString(13, DeletedFlag);
        }
 
        Long ItemPackId = entity.getItemPackId();
        if (ItemPackId != null) {
            stmt.bindLong(14, ItemPackId);
        }
 
        String FreshGradingFlag = entity.getFreshGradingFlag();
        if (FreshGradingFlag != null) {
            stmt.bindString(15, FreshGradingFlag);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for the platform SQLiteStatement;
     * change both together whenever a column changes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ItemUnit entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }
 
        String ItemSubno = entity.getItemSubno();
        if (ItemSubno != null) {
            stmt.bindString(3, ItemSubno);
        }
 
        String ItemName = entity.getItemName();
        if (ItemName != null) {
            stmt.bindString(4, ItemName);
        }
        stmt.bindDouble(5, entity.getUnitFactor());
 
        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(6, UnitNo);
        }
 
        String SalesPrice = entity.getSalesPrice();
        if (SalesPrice != null) {
            stmt.bindString(7, SalesPrice);
        }
 
        String RetailPrice = entity.getRetailPrice();
        if (RetailPrice != null) {
            stmt.bindString(8, RetailPrice);
        }
 
        String PurchasePrice = entity.getPurchasePrice();
        if (PurchasePrice != null) {
            stmt.bindString(9, PurchasePrice);
        }
 
        String VipPrice = entity.getVipPrice();
        if (VipPrice != null) {
            stmt.bindString(10, VipPrice);
        }
 
        String VipPrice2 = entity.getVipPrice2();
        if (VipPrice2 != null) {
            stmt.bindString(11, VipPrice2);
        }
 
        String VipPrice3 = entity.getVipPrice3();
        if (VipPrice3 != null) {
            stmt.bindString(12, VipPrice3);
        }
 
        String DeletedFlag = entity.getDeletedFlag();
        if (DeletedFlag != null) {
            stmt.bindString(13, DeletedFlag);
        }
 
        Long ItemPackId = entity.getItemPackId();
        if (ItemPackId != null) {
            stmt.bindLong(14, ItemPackId);
        }
 
        String FreshGradingFlag = entity.getFreshGradingFlag();
        if (FreshGradingFlag != null) {
            stmt.bindString(15, FreshGradingFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset is the cursor column where this entity's columns
        // begin, such as 0 for a plain query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemUnit readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order of the ItemUnit constructor. Each nullable column is
        // checked with isNull first, because getLong on a NULL column does not return null; an
        // unchecked read would turn a missing id or ItemPackId into a number. For example, with
        // offset 3, id comes from column 3 and FreshGradingFlag from column 17.
        ItemUnit entity = new ItemUnit(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ItemSubno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ItemName
            cursor.getDouble(offset + 4), // UnitFactor
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // UnitNo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SalesPrice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // RetailPrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // PurchasePrice
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // VipPrice
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // VipPrice2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // VipPrice3
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // DeletedFlag
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // ItemPackId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // FreshGradingFlag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemUnit entity, int offset) {
        // Refills an existing entity in place, field by field, in the same column order as the
        // constructor form, so a loaded object can be refreshed without creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemSubno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnitFactor(cursor.getDouble(offset + 4));
        entity.setUnitNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSalesPrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRetailPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPurchasePrice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVipPrice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVipPrice2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVipPrice3(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDeletedFlag(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setItemPackId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setFreshGradingFlag(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ItemUnit entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id equals id, so storing it makes
        // hasKey return true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ItemUnit entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ItemUnit entity) {
        // Requires a non-null entity; returns true once an id is set, for example after
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Tells greenDAO that ItemUnit objects may be modified, so it can write the new id into
        // them after insert through updateKeyAfterInsert.
        return true;
    }
    
}
