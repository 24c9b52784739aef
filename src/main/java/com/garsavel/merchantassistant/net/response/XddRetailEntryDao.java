/*
 * Maps XddRetailEntry objects to rows of a SQLite table of the same name through greenDAO. The
 * Properties list, the CREATE TABLE text, the bind methods and the read methods all use one fixed
 * column order, with id first and upc last. Writes go through bindValues, which fills 1-based
 * statement parameters 1 to 15. Reads go through readEntity or readKey, which take 0-based cursor
 * columns from offset to offset+14. The key is the text id column, set on the entity rather than
 * by SQLite, so insert returns it unchanged, and the Object-typed methods cast their argument and
 * forward to the typed overloads.
 */
package com.garsavel.merchantassistant.net.response;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import app.text.ComposeUtils;

/**
 * Extends the raw AbstractDao, so the base class handles entities and keys as Object; that is why
 * the Object-typed overrides at the end of the class exist.
 */
public class XddRetailEntryDao extends AbstractDao {
    /**
     * Unquoted table name; the CREATE and DROP statements below write it quoted as
     * "XddRetailEntry".
     */
    public static final String TABLENAME = "XddRetailEntry";

    /** Column metadata of the XddRetailEntry table. */
    public static class Properties {
        /**
         * Ordinal 0 pairs with cursor column offset+0 and bind parameter 1. Id is the only
         * property whose fourth argument, the primary-key flag, is true.
         */
        public static final Property Id = new Property(0, String.class, "id", true, "id");
        public static final Property AppFoodCode = new Property(1, String.class, "appFoodCode", false, "appFoodCode");
        public static final Property AppSkusId = new Property(2, String.class, "appSkusId", false, "appSkusId");
        /**
         * These are assigned in the static block below. Their ordinals 3 to 14 continue the column
         * order, so a Property with ordinal n always pairs with bind index n+1 and cursor column
         * offset+n.
         */
        public static final Property BoxNum;
        public static final Property BoxPrice;
        public static final Property CartId;
        public static final Property FoodId;
        public static final Property FoodName;
        public static final Property FoodProperty;
        public static final Property OrderId;
        public static final Property Price;
        public static final Property Quantity;
        public static final Property Spec;
        public static final Property Unit;
        public static final Property Upc;

        static {
            // int.class is the primitive type, matching the INTEGER NOT NULL columns that the bind
            // methods fill without a null check.
            Class<Integer> intClass = int.class;
            BoxNum = new Property(3, intClass, "boxNum", false, "boxNum");
            Class<Double> doubleClass = double.class;
            BoxPrice = new Property(4, doubleClass, "boxPrice", false, "boxPrice");
            CartId = new Property(5, intClass, "cartId", false, "cartId");
            FoodId = new Property(6, intClass, "foodId", false, "foodId");
            FoodName = new Property(7, String.class, "foodName", false, "foodName");
            FoodProperty = new Property(8, String.class, "foodProperty", false, "foodProperty");
            OrderId = new Property(9, intClass, "orderId", false, "orderId");
            Price = new Property(10, doubleClass, "price", false, "price");
            Quantity = new Property(11, intClass, "quantity", false, "quantity");
            Spec = new Property(12, String.class, "spec", false, "spec");
            Unit = new Property(13, String.class, "unit", false, "unit");
            Upc = new Property(14, String.class, "upc", false, "upc");
        }
    }

    /**
     * Constructor that takes a DaoSession; the constructor further down passes a null session
     * instead.
     */
    public XddRetailEntryDao(org.greenrobot.greendao.internal.DaoConfig daoConfig, DaoSession session) {
        super(daoConfig, session);
    }

    /**
     * With ifNotExists true the statement adds IF NOT EXISTS, so it does nothing when the table
     * already exists; with false, SQLite rejects it in that case. The text columns are nullable
     * and every numeric column is NOT NULL.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String sql = "CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"XddRetailEntry\" (\"id\" TEXT PRIMARY KEY NOT NULL ,\"appFoodCode\" TEXT,\"appSkusId\" TEXT,\"boxNum\" INTEGER NOT NULL ,\"boxPrice\" REAL NOT NULL ,\"cartId\" INTEGER NOT NULL ,\"foodId\" INTEGER NOT NULL ,\"foodName\" TEXT,\"foodProperty\" TEXT,\"orderId\" INTEGER NOT NULL ,\"price\" REAL NOT NULL ,\"quantity\" INTEGER NOT NULL ,\"spec\" TEXT,\"unit\" TEXT,\"upc\" TEXT);";
        db.execSQL(sql);
    }

    /**
     * The statement is built from DROP TABLE, an optional IF EXISTS and the quoted table name.
     * With ifExists false, SQLite fails if the table is missing.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        db.execSQL(ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"XddRetailEntry\""));
    }

    /**
     * clearBindings runs first and removes values left from the previous entity, so a null string
     * field is simply left unbound and stored as SQL NULL. Each parameter index is the Property
     * ordinal plus one; for example, Price (ordinal 10) goes to parameter 11.
     */
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, XddRetailEntry entity) {
        org.greenrobot.greendao.database.DatabaseStatement configEntry = stmt;
        configEntry.clearBindings();
        // The id is bound without a null check into a NOT NULL primary key column, so an entity
        // needs an id before it is saved.
        configEntry.bindString(1, entity.getId());
        String appFoodCode = entity.getAppFoodCode();
        if (appFoodCode != null) {
            configEntry.bindString(2, appFoodCode);
        }
        String appSkusId = entity.getAppSkusId();
        if (appSkusId != null) {
            configEntry.bindString(3, appSkusId);
        }
        // Numeric fields are bound on every call with no null branch, matching their NOT NULL
        // columns.
        configEntry.bindLong(4, entity.getBoxNum());
        configEntry.bindDouble(5, entity.getBoxPrice());
        configEntry.bindLong(6, entity.getCartId());
        configEntry.bindLong(7, entity.getFoodId());
        String foodName = entity.getFoodName();
        if (foodName != null) {
            configEntry.bindString(8, foodName);
        }
        String foodProperty = entity.getFoodProperty();
        if (foodProperty != null) {
            configEntry.bindString(9, foodProperty);
        }
        configEntry.bindLong(10, entity.getOrderId());
        configEntry.bindDouble(11, entity.getPrice());
        configEntry.bindLong(12, entity.getQuantity());
        String spec = entity.getSpec();
        if (spec != null) {
            configEntry.bindString(13, spec);
        }
        String unit = entity.getUnit();
        if (unit != null) {
            configEntry.bindString(14, unit);
        }
        String upc = entity.getUpc();
        if (upc != null) {
            configEntry.bindString(15, upc);
        }
    }

    /**
     * Returns the id as the key, and returns null for a null entity instead of throwing.
     */
    public String getKey(XddRetailEntry entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    /**
     * Throws UnsupportedOperationException on every call, and the Object overload below reaches it
     * too.
     */
    public boolean hasKey(XddRetailEntry entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * rowId is ignored because the key is the text id column, not SQLite's rowid, so the entity's
     * own id is returned.
     */
    public final String updateKeyAfterInsert(XddRetailEntry entity, long rowId) {
        return entity.getId();
    }

    /**
     * Constructor without a session; it passes null to the base class.
     */
    public XddRetailEntryDao(org.greenrobot.greendao.internal.DaoConfig daoConfig) {
        super(daoConfig, null);
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but against Android's
     * SQLiteStatement. When a column is added or reordered, both overloads must change together.
     */
    public final void bindValues(SQLiteStatement stmt, XddRetailEntry entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());
        String appFoodCode = entity.getAppFoodCode();
        if (appFoodCode != null) {
            stmt.bindString(2, appFoodCode);
        }
        String appSkusId = entity.getAppSkusId();
        if (appSkusId != null) {
            stmt.bindString(3, appSkusId);
        }
        stmt.bindLong(4, entity.getBoxNum());
        stmt.bindDouble(5, entity.getBoxPrice());
        stmt.bindLong(6, entity.getCartId());
        stmt.bindLong(7, entity.getFoodId());
        String foodName = entity.getFoodName();
        if (foodName != null) {
            stmt.bindString(8, foodName);
        }
        String foodProperty = entity.getFoodProperty();
        if (foodProperty != null) {
            stmt.bindString(9, foodProperty);
        }
        stmt.bindLong(10, entity.getOrderId());
        stmt.bindDouble(11, entity.getPrice());
        stmt.bindLong(12, entity.getQuantity());
        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(13, spec);
        }
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(14, unit);
        }
        String upc = entity.getUpc();
        if (upc != null) {
            stmt.bindString(15, upc);
        }
    }

    /**
     * Builds a new entity from the cursor's current row. offset is the index of the id column, so
     * the 15 columns run from offset to offset+14; with offset 2, for instance, foodName is read
     * from index 9. Nullable text columns are checked with isNull first and become null, while
     * numeric columns are read directly.
     */
    @Override
    public XddRetailEntry readEntity(Cursor cursor, int offset) {
        String string = cursor.getString(offset + 0);
        int appFoodCodeIndex = offset + 1;
        int appSkusIdIndex = offset + 2;
        return new XddRetailEntry(string, cursor.isNull(appFoodCodeIndex) ? null : cursor.getString(appFoodCodeIndex), cursor.isNull(appSkusIdIndex) ? null : cursor.getString(appSkusIdIndex), cursor.getInt(offset + 3), cursor.getDouble(offset + 4), cursor.getInt(offset + 5), cursor.getInt(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.getInt(offset + 9), cursor.getDouble(offset + 10), cursor.getInt(offset + 11), cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    /**
     * Overwrites every field of an existing entity, using the same column layout as the other
     * readEntity, so one instance can be refilled from another row.
     */
    public void readEntity(Cursor cursor, XddRetailEntry entity, int offset) {
        entity.setId(cursor.getString(offset + 0));
        int appFoodCodeIndex = offset + 1;
        String str = null;
        entity.setAppFoodCode(cursor.isNull(appFoodCodeIndex) ? null : cursor.getString(appFoodCodeIndex));
        int appSkusIdIndex = offset + 2;
        entity.setAppSkusId(cursor.isNull(appSkusIdIndex) ? null : cursor.getString(appSkusIdIndex));
        entity.setBoxNum(cursor.getInt(offset + 3));
        entity.setBoxPrice(cursor.getDouble(offset + 4));
        entity.setCartId(cursor.getInt(offset + 5));
        entity.setFoodId(cursor.getInt(offset + 6));
        entity.setFoodName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFoodProperty(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrderId(cursor.getInt(offset + 9));
        entity.setPrice(cursor.getDouble(offset + 10));
        entity.setQuantity(cursor.getInt(offset + 11));
        entity.setSpec(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUnit(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // str stays null when the upc column is NULL, so the setter also clears any upc left on a
        // reused entity.
        int upcIndex = offset + 14;
        if (!cursor.isNull(upcIndex)) {
            str = cursor.getString(upcIndex);
        }
        entity.setUpc(str);
    }

    /**
     * Each Object-typed override casts to XddRetailEntry and forwards to the typed method, so any
     * other argument type fails with ClassCastException.
     */
    @Override
    public void bindValues(SQLiteStatement sQLiteStatement, Object xddRetailEntry) {
        bindValues(sQLiteStatement, (XddRetailEntry) xddRetailEntry);
    }

    @Override
    public Object getKey(Object xddRetailEntry) {
        return getKey((XddRetailEntry) xddRetailEntry);
    }

    @Override
    public boolean hasKey(Object xddRetailEntry) {
        return hasKey((XddRetailEntry) xddRetailEntry);
    }

    @Override
    public Object updateKeyAfterInsert(Object xddRetailEntry, long rowId) {
        return updateKeyAfterInsert((XddRetailEntry) xddRetailEntry, rowId);
    }

    @Override
    public void bindValues(org.greenrobot.greendao.database.DatabaseStatement databaseStatement, Object xddRetailEntry) {
        bindValues(databaseStatement, (XddRetailEntry) xddRetailEntry);
    }

    @Override
    public void readEntity(Cursor cursor, Object xddRetailEntry, int offset) {
        readEntity(cursor, (XddRetailEntry) xddRetailEntry, offset);
    }

    /**
     * Reads only the id at offset+0, the same column readEntity takes as the key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }
}
