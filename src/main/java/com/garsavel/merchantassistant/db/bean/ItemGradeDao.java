/*
 * Maps ItemGrade objects to the "ItemGrade" SQLite table through greenDAO: createTable and
 * dropTable issue the DDL, the two bindValues overloads write an entity's fourteen fields into
 * statement slots 1–14, and the two readEntity overloads read them back from a cursor starting at
 * a given column offset. Four orderings must stay in step: the Properties ordinals, the CREATE
 * TABLE column list, the bind slots (ordinal + 1) and the cursor offsets (start + ordinal). The id
 * is the row key: hasKey and getKey read it, and updateKeyAfterInsert writes the generated row id
 * back into the entity.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;



public class ItemGradeDao extends AbstractDao<ItemGrade, Long> {
    /**
     * Must match the quoted table name written literally into createTable and dropTable, which do
     * not read this constant.
     */
    public static final String TABLENAME = "ItemGrade";

    /**
     * Each Property gives ordinal, Java type, property name, primary-key flag and column name; the
     * ordinal is also the column's offset from the entity's first cursor column, so ItemPackId
     * (13) is read at start + 13. UnitFactor is the only primitive (Double.TYPE), matching its NOT
     * NULL column.
     */
    public static class Properties {
        public static final org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "id");
        public static final org.greenrobot.greendao.Property ItemId = new org.greenrobot.greendao.Property(1, String.class, "ItemId", false, "ItemId");
        public static final org.greenrobot.greendao.Property ItemSubno = new org.greenrobot.greendao.Property(2, String.class, "ItemSubno", false, "ItemSubno");
        public static final org.greenrobot.greendao.Property ItemName = new org.greenrobot.greendao.Property(3, String.class, "ItemName", false, "ItemName");
        public static final org.greenrobot.greendao.Property UnitFactor = new org.greenrobot.greendao.Property(4, Double.TYPE, "UnitFactor", false, "UnitFactor");
        public static final org.greenrobot.greendao.Property UnitNo = new org.greenrobot.greendao.Property(5, String.class, "UnitNo", false, "UnitNo");
        public static final org.greenrobot.greendao.Property SalesPrice = new org.greenrobot.greendao.Property(6, String.class, "SalesPrice", false, "SalesPrice");
        public static final org.greenrobot.greendao.Property RetailPrice = new org.greenrobot.greendao.Property(7, String.class, "RetailPrice", false, "RetailPrice");
        public static final org.greenrobot.greendao.Property PurchasePrice = new org.greenrobot.greendao.Property(8, String.class, "PurchasePrice", false, "PurchasePrice");
        public static final org.greenrobot.greendao.Property VipPrice = new org.greenrobot.greendao.Property(9, String.class, "VipPrice", false, "VipPrice");
        public static final org.greenrobot.greendao.Property VipPrice2 = new org.greenrobot.greendao.Property(10, String.class, "VipPrice2", false, "VipPrice2");
        public static final org.greenrobot.greendao.Property VipPrice3 = new org.greenrobot.greendao.Property(11, String.class, "VipPrice3", false, "VipPrice3");
        public static final org.greenrobot.greendao.Property DeletedFlag = new org.greenrobot.greendao.Property(12, String.class, "DeletedFlag", false, "DeletedFlag");
        public static final org.greenrobot.greendao.Property ItemPackId = new org.greenrobot.greendao.Property(13, Long.class, "ItemPackId", false, "ItemPackId");
    }

    /**
     * Builds the DAO with a null session.
     */
    public ItemGradeDao(DaoConfig daoConfig) {
        super(daoConfig, null);
    }

    public ItemGradeDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /**
     * With z true both statements get "IF NOT EXISTS ", so calling createTable(db, true) on a
     * database that already has the table and index does nothing instead of failing; with z false
     * a second call raises an SQL error.
     */
    public static void createTable(Database database, boolean z) {
        String str;
        if (z) {
            str = "IF NOT EXISTS ";
        } else {
            str = "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(str);
        sb.append("\"ItemGrade\" (");
        // A row inserted with no id bound gets the next key from SQLite.
        sb.append("\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        sb.append("\"ItemId\" TEXT,");
        sb.append("\"ItemSubno\" TEXT,");
        sb.append("\"ItemName\" TEXT,");
        // The only NOT NULL column, which is why bindValues binds it without a null check and
        // readEntity reads it without isNull.
        sb.append("\"UnitFactor\" REAL NOT NULL ,");
        sb.append("\"UnitNo\" TEXT,");
        sb.append("\"SalesPrice\" TEXT,");
        sb.append("\"RetailPrice\" TEXT,");
        sb.append("\"PurchasePrice\" TEXT,");
        sb.append("\"VipPrice\" TEXT,");
        sb.append("\"VipPrice2\" TEXT,");
        sb.append("\"VipPrice3\" TEXT,");
        sb.append("\"DeletedFlag\" TEXT,");
        sb.append("\"ItemPackId\" INTEGER);");
        Database handle = database;
        handle.execSQL(sb.toString());
        StringBuilder sb2 = new StringBuilder();
        // Rows must differ in at least one of ItemId, UnitNo or ItemSubno, or the insert fails
        // with a constraint error; SQLite treats NULLs as distinct here, so rows with a NULL in
        // any of the three do not collide.
        sb2.append("CREATE UNIQUE INDEX ");
        sb2.append(str);
        sb2.append("IDX_ItemGrade_ItemId_DESC_UnitNo_DESC_ItemSubno_DESC ");
        sb2.append("ON \"ItemGrade\" ");
        sb2.append("(\"ItemId\" DESC,");
        sb2.append("\"UnitNo\" DESC,");
        sb2.append("\"ItemSubno\" DESC);");
        handle.execSQL(sb2.toString());
    }

    /**
     * With z true a missing table is not an error; SQLite drops the unique index together with the
     * table.
     */
    public static void dropTable(Database database, boolean z) {
        String str;
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        if (z) {
            str = "IF EXISTS ";
        } else {
            str = "";
        }
        sb.append(str);
        sb.append("\"ItemGrade\"");
        database.execSQL(sb.toString());
    }

    /**
     * Clearing first matters because null fields are skipped rather than bound: without it a
     * reused statement would keep the previous entity's value in that slot instead of NULL.
     */
    @Override
    public final void bindValues(SQLiteStatement sQLiteStatement, ItemGrade itemGrade) {
        sQLiteStatement.clearBindings();
        Long id = itemGrade.getId();
        // A null id leaves slot 1 unbound (NULL), so on insert SQLite assigns the key.
        if (id != null) {
            sQLiteStatement.bindLong(1, id.longValue());
        }
        String itemId = itemGrade.getItemId();
        if (itemId != null) {
            sQLiteStatement.bindString(2, itemId);
        }
        String itemSubno = itemGrade.getItemSubno();
        if (itemSubno != null) {
            sQLiteStatement.bindString(3, itemSubno);
        }
        String itemName = itemGrade.getItemName();
        if (itemName != null) {
            sQLiteStatement.bindString(4, itemName);
        }
        // Bound unconditionally because getUnitFactor returns a primitive; an entity that never
        // had it set stores 0.0.
        sQLiteStatement.bindDouble(5, itemGrade.getUnitFactor());
        String unitNo = itemGrade.getUnitNo();
        if (unitNo != null) {
            sQLiteStatement.bindString(6, unitNo);
        }
        String salesPrice = itemGrade.getSalesPrice();
        if (salesPrice != null) {
            sQLiteStatement.bindString(7, salesPrice);
        }
        String retailPrice = itemGrade.getRetailPrice();
        if (retailPrice != null) {
            sQLiteStatement.bindString(8, retailPrice);
        }
        String purchasePrice = itemGrade.getPurchasePrice();
        if (purchasePrice != null) {
            sQLiteStatement.bindString(9, purchasePrice);
        }
        String vipPrice = itemGrade.getVipPrice();
        if (vipPrice != null) {
            sQLiteStatement.bindString(10, vipPrice);
        }
        String vipPrice2 = itemGrade.getVipPrice2();
        if (vipPrice2 != null) {
            sQLiteStatement.bindString(11, vipPrice2);
        }
        String vipPrice3 = itemGrade.getVipPrice3();
        if (vipPrice3 != null) {
            sQLiteStatement.bindString(12, vipPrice3);
        }
        String deletedFlag = itemGrade.getDeletedFlag();
        if (deletedFlag != null) {
            sQLiteStatement.bindString(13, deletedFlag);
        }
        Long itemPackId = itemGrade.getItemPackId();
        if (itemPackId != null) {
            sQLiteStatement.bindLong(14, itemPackId.longValue());
        }
    }

    /**
     * True only when the entity already carries an id, i.e. it has been inserted or loaded.
     */
    @Override
    public boolean hasKey(ItemGrade itemGrade) {
        if (itemGrade.getId() != null) {
            return true;
        }
        return false;
    }

    /**
     * Same slot mapping as the SQLiteStatement overload, for greenDAO's Database wrapper; any
     * column change must be made in both.
     */
    @Override
    public final void bindValues(DatabaseStatement databaseStatement, ItemGrade itemGrade) {
        DatabaseStatement configEntry = databaseStatement;
        configEntry.clearBindings();
        Long id = itemGrade.getId();
        if (id != null) {
            configEntry.bindLong(1, id.longValue());
        }
        String itemId = itemGrade.getItemId();
        if (itemId != null) {
            configEntry.bindString(2, itemId);
        }
        String itemSubno = itemGrade.getItemSubno();
        if (itemSubno != null) {
            configEntry.bindString(3, itemSubno);
        }
        String itemName = itemGrade.getItemName();
        if (itemName != null) {
            configEntry.bindString(4, itemName);
        }
        // value first, column index second
        configEntry.bindDouble(5, itemGrade.getUnitFactor());
        String unitNo = itemGrade.getUnitNo();
        if (unitNo != null) {
            configEntry.bindString(6, unitNo);
        }
        String salesPrice = itemGrade.getSalesPrice();
        if (salesPrice != null) {
            configEntry.bindString(7, salesPrice);
        }
        String retailPrice = itemGrade.getRetailPrice();
        if (retailPrice != null) {
            configEntry.bindString(8, retailPrice);
        }
        String purchasePrice = itemGrade.getPurchasePrice();
        if (purchasePrice != null) {
            configEntry.bindString(9, purchasePrice);
        }
        String vipPrice = itemGrade.getVipPrice();
        if (vipPrice != null) {
            configEntry.bindString(10, vipPrice);
        }
        String vipPrice2 = itemGrade.getVipPrice2();
        if (vipPrice2 != null) {
            configEntry.bindString(11, vipPrice2);
        }
        String vipPrice3 = itemGrade.getVipPrice3();
        if (vipPrice3 != null) {
            configEntry.bindString(12, vipPrice3);
        }
        String deletedFlag = itemGrade.getDeletedFlag();
        if (deletedFlag != null) {
            configEntry.bindString(13, deletedFlag);
        }
        Long itemPackId = itemGrade.getItemPackId();
        if (itemPackId != null) {
            configEntry.bindLong(14, itemPackId.longValue());
        }
    }

    /**
     * Lets greenDAO update and refresh ItemGrade rows in place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * i is the cursor column where this entity's columns begin, so the id is at i + 0; a NULL id
     * yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int i) {
        int i2 = i + 0;
        if (cursor.isNull(i2)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(i2));
    }

    /**
     * Builds a new ItemGrade from columns i through i + 13; for a plain query i is 0, so
     * DeletedFlag comes from column 12, while a join that puts this table after five other columns
     * passes i = 5 and reads it from column 17.
     */
    @Override
    public ItemGrade readEntity(Cursor cursor, int i) {
        Long l;
        int i2 = i + 0;
        if (cursor.isNull(i2)) {
            l = null;
        } else {
            l = Long.valueOf(cursor.getLong(i2));
        }
        int i3 = i + 1;
        Long l2 = null;
        String string = cursor.isNull(i3) ? null : cursor.getString(i3);
        int i4 = i + 2;
        String string2 = cursor.isNull(i4) ? null : cursor.getString(i4);
        int i5 = i + 3;
        String string3 = cursor.isNull(i5) ? null : cursor.getString(i5);
        double d = cursor.getDouble(i + 4);
        int i6 = i + 5;
        String string4 = cursor.isNull(i6) ? null : cursor.getString(i6);
        int i7 = i + 6;
        String string5 = cursor.isNull(i7) ? null : cursor.getString(i7);
        int i8 = i + 7;
        String string6 = cursor.isNull(i8) ? null : cursor.getString(i8);
        int i9 = i + 8;
        String string7 = cursor.isNull(i9) ? null : cursor.getString(i9);
        int i10 = i + 9;
        String string8 = cursor.isNull(i10) ? null : cursor.getString(i10);
        int i11 = i + 10;
        String string9 = cursor.isNull(i11) ? null : cursor.getString(i11);
        int i12 = i + 11;
        String string10 = cursor.isNull(i12) ? null : cursor.getString(i12);
        int i13 = i + 12;
        String string11 = cursor.isNull(i13) ? null : cursor.getString(i13);
        int i14 = i + 13;
        if (!cursor.isNull(i14)) {
            l2 = Long.valueOf(cursor.getLong(i14));
        }
        // Constructor arguments follow ordinal order; swapping two String arguments would compile
        // and silently move values between fields.
        return new ItemGrade(l, string, string2, string3, d, string4, string5, string6, string7, string8, string9, string10, string11, l2);
    }

    /**
     * Overwrites every field of an existing entity, setting null wherever the column is NULL,
     * rather than merging.
     */
    @Override
    public void readEntity(Cursor cursor, ItemGrade itemGrade, int i) {
        itemGrade.setId(cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i)));
        int i2 = i + 1;
        itemGrade.setItemId(cursor.isNull(i2) ? null : cursor.getString(i2));
        int i3 = i + 2;
        itemGrade.setItemSubno(cursor.isNull(i3) ? null : cursor.getString(i3));
        int i4 = i + 3;
        itemGrade.setItemName(cursor.isNull(i4) ? null : cursor.getString(i4));
        itemGrade.setUnitFactor(cursor.getDouble(i + 4));
        int i5 = i + 5;
        itemGrade.setUnitNo(cursor.isNull(i5) ? null : cursor.getString(i5));
        int i6 = i + 6;
        itemGrade.setSalesPrice(cursor.isNull(i6) ? null : cursor.getString(i6));
        int i7 = i + 7;
        itemGrade.setRetailPrice(cursor.isNull(i7) ? null : cursor.getString(i7));
        int i8 = i + 8;
        itemGrade.setPurchasePrice(cursor.isNull(i8) ? null : cursor.getString(i8));
        int i9 = i + 9;
        itemGrade.setVipPrice(cursor.isNull(i9) ? null : cursor.getString(i9));
        int i10 = i + 10;
        itemGrade.setVipPrice2(cursor.isNull(i10) ? null : cursor.getString(i10));
        int i11 = i + 11;
        itemGrade.setVipPrice3(cursor.isNull(i11) ? null : cursor.getString(i11));
        int i12 = i + 12;
        itemGrade.setDeletedFlag(cursor.isNull(i12) ? null : cursor.getString(i12));
        int i13 = i + 13;
        itemGrade.setItemPackId(cursor.isNull(i13) ? null : Long.valueOf(cursor.getLong(i13)));
    }

    /**
     * j is the row id returned by the insert; storing it in the entity lets later update or delete
     * calls find the same row, e.g. an insert returning 42 leaves getId() == 42.
     */
    @Override
    public final Long updateKeyAfterInsert(ItemGrade itemGrade, long j) {
        itemGrade.setId(j);
        return Long.valueOf(j);
    }

    /**
     * Returns null both for a null entity and for one not yet inserted.
     */
    @Override
    public Long getKey(ItemGrade itemGrade) {
        if (itemGrade != null) {
            return itemGrade.getId();
        }
        return null;
    }
}
