/*
 * Maps DeliverySpecPrice objects to and from the DeliverySpecPrice SQLite table for greenDAO,
 * keyed by a Long id. Properties, the CREATE TABLE text, both bindValues overloads and both
 * readEntity forms share one column order, from ordinal 0 (id) to 12 (MinQty). A row is written by
 * binding ordinal k at statement index k + 1 and read from cursor column offset + k. On insert, a
 * null id lets SQLite assign the key, which updateKeyAfterInsert then copies back into the entity.
 */
package com.garsavel.merchantassistant.db.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class DeliverySpecPriceDao extends AbstractDao<DeliverySpecPrice, Long> {

    public static final String TABLENAME = "DeliverySpecPrice";

    /**
     * Properties of entity DeliverySpecPrice, one per column.
     */
    public static class Properties {
        /**
         * Arguments are the ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal must equal the column's position in createTable and the index the read
         * methods use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property ItemId = new Property(1, String.class, "ItemId", false, "ItemId");
        public final static Property BranchId = new Property(2, String.class, "BranchId", false, "BranchId");
        public final static Property Barcode = new Property(3, String.class, "Barcode", false, "Barcode");
        public final static Property SpecialType = new Property(4, String.class, "SpecialType", false, "SpecialType");
        /**
         * Primitive double properties map to REAL NOT NULL columns, so SpePrice, Discount and
         * MinQty are always bound and never read back as null.
         */
        public final static Property SpePrice = new Property(5, double.class, "SpePrice", false, "SpePrice");
        public final static Property Discount = new Property(6, double.class, "Discount", false, "Discount");
        public final static Property StartDate = new Property(7, String.class, "StartDate", false, "StartDate");
        public final static Property EndDate = new Property(8, String.class, "EndDate", false, "EndDate");
        public final static Property UnitNo = new Property(9, String.class, "UnitNo", false, "UnitNo");
        public final static Property UnitFactor = new Property(10, String.class, "UnitFactor", false, "UnitFactor");
        public final static Property ApproveDate = new Property(11, String.class, "ApproveDate", false, "ApproveDate");
        public final static Property MinQty = new Property(12, double.class, "MinQty", false, "MinQty");
    }


    /**
     * Passes a null session to AbstractDao; the second constructor is the one that supplies a
     * DaoSession.
     */
    public DeliverySpecPriceDao(DaoConfig config) {
        super(config, null);
    }

    public DeliverySpecPriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists; with
        // false, it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DeliverySpecPrice\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ItemId\" TEXT," + // 1: ItemId
                "\"BranchId\" TEXT," + // 2: BranchId
                "\"Barcode\" TEXT," + // 3: Barcode
                "\"SpecialType\" TEXT," + // 4: SpecialType
                "\"SpePrice\" REAL NOT NULL ," + // 5: SpePrice
                "\"Discount\" REAL NOT NULL ," + // 6: Discount
                "\"StartDate\" TEXT," + // 7: StartDate
                "\"EndDate\" TEXT," + // 8: EndDate
                "\"UnitNo\" TEXT," + // 9: UnitNo
                "\"UnitFactor\" TEXT," + // 10: UnitFactor
                "\"ApproveDate\" TEXT," + // 11: ApproveDate
                "\"MinQty\" REAL NOT NULL );"); // 12: MinQty
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error from SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DeliverySpecPrice\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DeliverySpecPrice entity) {
        // Statements are reused across entities, so clearing first matters. A null field is
        // skipped rather than bound, and without this call it would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter indices are 1-based, one above the property ordinal: id (ordinal 0) is
            // parameter 1, and MinQty (ordinal 12) is parameter 13.
            stmt.bindLong(1, id);
        }

        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }

        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            stmt.bindString(3, BranchId);
        }

        String Barcode = entity.getBarcode();
        if (Barcode != null) {
            stmt.bindString(4, Barcode);
        }

        String SpecialType = entity.getSpecialType();
        if (SpecialType != null) {
            stmt.bindString(5, SpecialType);
        }
        // The double fields have no null check, matching their NOT NULL columns; a zero price or
        // discount is stored as 0.0.
        stmt.bindDouble(6, entity.getSpePrice());
        stmt.bindDouble(7, entity.getDiscount());

        String StartDate = entity.getStartDate();
        if (StartDate != null) {
            stmt.bindString(8, StartDate);
        }

        String EndDate = entity.getEndDate();
        if (EndDate != null) {
            stmt.bindString(9, EndDate);
        }

        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(10, UnitNo);
        }

        String UnitFactor = entity.getUnitFactor();
        if (UnitFactor != null) {
            stmt.bindString(11, UnitFactor);
        }

        String ApproveDate = entity.getApproveDate();
        if (ApproveDate != null) {
            stmt.bindString(12, ApproveDate);
        }
        stmt.bindDouble(13, entity.getMinQty());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DeliverySpecPrice entity) {
        // Same bindings as the DatabaseStatement overload. Both must change together, or the two
        // paths would store columns at different positions.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(2, ItemId);
        }

        String BranchId = entity.getBranchId();
        if (BranchId != null) {
            stmt.bindString(3, BranchId);
        }

        String Barcode = entity.getBarcode();
        if (Barcode != null) {
            stmt.bindString(4, Barcode);
        }

        String SpecialType = entity.getSpecialType();
        if (SpecialType != null) {
            stmt.bindString(5, SpecialType);
        }
        stmt.bindDouble(6, entity.getSpePrice());
        stmt.bindDouble(7, entity.getDiscount());

        String StartDate = entity.getStartDate();
        if (StartDate != null) {
            stmt.bindString(8, StartDate);
        }

        String EndDate = entity.getEndDate();
        if (EndDate != null) {
            stmt.bindString(9, EndDate);
        }

        String UnitNo = entity.getUnitNo();
        if (UnitNo != null) {
            stmt.bindString(10, UnitNo);
        }

        String UnitFactor = entity.getUnitFactor();
        if (UnitFactor != null) {
            stmt.bindString(11, UnitFactor);
        }

        String ApproveDate = entity.getApproveDate();
        if (ApproveDate != null) {
            stmt.bindString(12, ApproveDate);
        }
        stmt.bindDouble(13, entity.getMinQty());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row. With offset 0 the
        // key is column 0; with offset 13 it would be column 13.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public DeliverySpecPrice readEntity(Cursor cursor, int offset) {
        // Nullable text columns map SQL NULL to Java null through isNull, while the three REAL
        // columns are read straight into doubles because the schema forbids NULL there. Each
        // column is read at offset + ordinal; with offset 2, for example, MinQty comes from column
        // 14.
        DeliverySpecPrice entity = new DeliverySpecPrice(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ItemId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BranchId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Barcode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SpecialType
                cursor.getDouble(offset + 5), // SpePrice
                cursor.getDouble(offset + 6), // Discount
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // StartDate
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // EndDate
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // UnitNo
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // UnitFactor
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ApproveDate
                cursor.getDouble(offset + 12) // MinQty
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeliverySpecPrice entity, int offset) {
        // Fills an existing instance instead of allocating one, using the same offset + ordinal
        // mapping as the constructor-based readEntity. Every field is overwritten, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBranchId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBarcode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSpecialType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSpePrice(cursor.getDouble(offset + 5));
        entity.setDiscount(cursor.getDouble(offset + 6));
        entity.setStartDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEndDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUnitNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUnitFactor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setApproveDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMinQty(cursor.getDouble(offset + 12));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DeliverySpecPrice entity, long rowId) {
        // rowId is the SQLite rowid of the new row, which for an INTEGER PRIMARY KEY column is the
        // id itself, so the entity's id now matches the stored key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DeliverySpecPrice entity) {
        // Returns null for a null entity instead of throwing, and also for an entity not yet
        // inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DeliverySpecPrice entity) {
        // Unlike getKey, a null entity makes this throw a NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Reports that entities may be updated in place, which the in-place readEntity supports.
        return true;
    }

}
