/*
 * Maps SaleUploadShare entities to the SQLite table "SaleUploadShare" through greenDAO. The table
 * has 19 columns: one auto-incremented integer key followed by 18 TEXT columns. Each Property's
 * ordinal fixes three positions: the column's place in the CREATE TABLE statement, its statement
 * bind index (ordinal + 1), and its cursor offset (offset + ordinal). The static createTable and
 * dropTable manage the schema. AbstractDao calls bindValues when writing, readEntity and readKey
 * when reading, and updateKeyAfterInsert after an insert, so all of these must keep the same
 * column order.
 */
package com.garsavel.merchantassistant.db.bean.kpos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the nullable id column and the Long returned by readKey, getKey and
 * updateKeyAfterInsert.
 */
public class SaleUploadShareDao extends AbstractDao<SaleUploadShare, Long> {

    /**
     * The same name appears in double quotes in both the CREATE and DROP statements, so a rename
     * here changes both together.
     */
    public static final String TABLENAME = "SaleUploadShare";


    /**
     * Each Property holds, in order, the ordinal, the Java type, the entity property name, the
     * primary-key flag and the SQL column name. The column name differs from the property name, so
     * "order_id" is stored in the column "OrderId". Query conditions built from these constants
     * use the column name.
     */
    public static class Properties {
        /**
         * Only this property has its primary-key flag set. Its column stays lowercase "id", unlike
         * the camel-cased columns that follow.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Order_id = new Property(1, String.class, "order_id", false, "OrderId");
        public final static Property Line_id = new Property(2, String.class, "line_id", false, "LineId");
        public final static Property Detail_line_id = new Property(3, String.class, "detail_line_id", false, "DetailLineId");
        public final static Property Item_id = new Property(4, String.class, "item_id", false, "ItemId");
        public final static Property Discount_type = new Property(5, String.class, "discount_type", false, "DiscountType");
        public final static Property Discount_no = new Property(6, String.class, "discount_no", false, "DiscountNo");
        public final static Property Discount_id = new Property(7, String.class, "discount_id", false, "DiscountId");
        public final static Property Discount_step_id = new Property(8, String.class, "discount_step_id", false, "DiscountStepId");
        /**
         * Amounts, quantities and prices are Strings stored as TEXT. SQLite therefore compares and
         * sorts them as text, so "10" orders before "9" unless a query casts them.
         */
        public final static Property Discount_amt = new Property(9, String.class, "discount_amt", false, "DiscountAmt");
        public final static Property Discount_qty = new Property(10, String.class, "discount_qty", false, "DiscountQty");
        public final static Property Discount_price = new Property(11, String.class, "discount_price", false, "DiscountPrice");
        public final static Property Discount_sup_amt = new Property(12, String.class, "discount_sup_amt", false, "DiscountSupAmt");
        public final static Property Discount_plt_amt = new Property(13, String.class, "discount_plt_amt", false, "DiscountPltAmt");
        public final static Property Discount_cpn_amt = new Property(14, String.class, "discount_cpn_amt", false, "DiscountCpnAmt");
        public final static Property Discount_brh_amt = new Property(15, String.class, "discount_brh_amt", false, "DiscountBrhAmt");
        public final static Property Promote_name = new Property(16, String.class, "promote_name", false, "PromoteName");
        public final static Property Promote_category = new Property(17, String.class, "promote_category", false, "PromoteCategory");
        public final static Property Promote_type = new Property(18, String.class, "promote_type", false, "PromoteType");
    }


    /**
     * Passes a null DaoSession to AbstractDao, so this DAO is built from its config alone.
     */
    public SaleUploadShareDao(DaoConfig config) {
        super(config, null);
    }

    /**
     * Binds the DAO to the given session, which the superclass keeps alongside the config.
     */
    public SaleUploadShareDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL becomes CREATE TABLE IF NOT EXISTS "SaleUploadShare"
        // (...), so a repeated call does nothing. With false, a second call fails because the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must follow the Property ordinals 0 to 18. AUTOINCREMENT makes SQLite
        // hand out ever-increasing ids and not reuse the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0:id
                "\"OrderId\" TEXT," + // 1: order_id
                "\"LineId\" TEXT," + // 2: line_id
                "\"DetailLineId\" TEXT," + // 3: detail_line_id
                "\"ItemId\" TEXT," + // 4: item_id
                "\"DiscountType\" TEXT," + // 5: discount_type
                "\"DiscountNo\" TEXT," + // 6: discount_no
                "\"DiscountId\" TEXT," + // 7: discount_id
                "\"DiscountStepId\" TEXT," + // 8: discount_step_id
                "\"DiscountAmt\" TEXT," + // 9: discount_amt
                "\"DiscountQty\" TEXT," + // 10: discount_qty
                "\"DiscountPrice\" TEXT," + // 11: discount_price
                "\"DiscountSupAmt\" TEXT," + // 12: discount_sup_amt
                "\"DiscountPltAmt\" TEXT," + // 13: discount_plt_amt
                "\"DiscountCpnAmt\" TEXT," + // 14: discount_cpn_amt
                "\"DiscountBrhAmt\" TEXT," + // 15: discount_brh_amt
                "\"PromoteName\" TEXT," + // 16: promote_name
                "\"PromoteCategory\" TEXT," + // 17: promote_category
                "\"PromoteType\" TEXT);"); // 18: promote_type
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL raise an error.
        // With true, the call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SaleUploadShare entity) {
        // Statements are reused across entities, so old bindings are cleared first. Without this,
        // a null field would keep the previous entity's value instead of being stored as NULL.
        stmt.clearBindings();

        // The id goes to bind index 1 (ordinal 0 plus 1). When the id is null, the parameter stays
        // NULL, and on insert SQLite assigns the next key for the INTEGER PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Every string field follows the same rule: a non-null value binds at its ordinal plus 1,
        // and a null value is skipped so the column stores NULL.
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(2, order_id);
        }

        String line_id = entity.getLine_id();
        if (line_id != null) {
            stmt.bindString(3, line_id);
        }

        String detail_line_id = entity.getDetail_line_id();
        if (detail_line_id != null) {
            stmt.bindString(4, detail_line_id);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(5, item_id);
        }

        String discount_type = entity.getDiscount_type();
        if (discount_type != null) {
            stmt.bindString(6, discount_type);
        }

        String discount_no = entity.getDiscount_no();
        if (discount_no != null) {
            stmt.bindString(7, discount_no);
        }

        String discount_id = entity.getDiscount_id();
        if (discount_id != null) {
            stmt.bindString(8, discount_id);
        }

        String discount_step_id = entity.getDiscount_step_id();
        if (discount_step_id != null) {
            stmt.bindString(9, discount_step_id);
        }

        String discount_amt = entity.getDiscount_amt();
        if (discount_amt != null) {
            stmt.bindString(10, discount_amt);
        }

        String discount_qty = entity.getDiscount_qty();
        if (discount_qty != null) {
            stmt.bindString(11, discount_qty);
        }

        String discount_price = entity.getDiscount_price();
        if (discount_price != null) {
            stmt.bindString(12, discount_price);
        }

        String discount_sup_amt = entity.getDiscount_sup_amt();
        if (discount_sup_amt != null) {
            stmt.bindString(13, discount_sup_amt);
        }

        String discount_plt_amt = entity.getDiscount_plt_amt();
        if (discount_plt_amt != null) {
            stmt.bindString(14, discount_plt_amt);
        }

        String discount_cpn_amt = entity.getDiscount_cpn_amt();
        if (discount_cpn_amt != null) {
            stmt.bindString(15, discount_cpn_amt);
        }

        String discount_brh_amt = entity.getDiscount_brh_amt();
        if (discount_brh_amt != null) {
            stmt.bindString(16, discount_brh_amt);
        }

        String promote_name = entity.getPromote_name();
        if (promote_name != null) {
            stmt.bindString(17, promote_name);
        }

        String promote_category = entity.getPromote_category();
        if (promote_category != null) {
            stmt.bindString(18, promote_category);
        }

        String promote_type = entity.getPromote_type();
        if (promote_type != null) {
            // Index 19 is the last column. The highest bind index must equal the column count of
            // the statement that AbstractDao prepares.
            stmt.bindString(19, promote_type);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SaleUploadShare entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(2, order_id);
        }

        String line_id = entity.getLine_id();
        if (line_id != null) {
            stmt.bindString(3, line_id);
        }

        String detail_line_id = entity.getDetail_line_id();
        if (detail_line_id != null) {
            stmt.bindString(4, detail_line_id);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(5, item_id);
        }

        String discount_type = entity.getDiscount_type();
        if (discount_type != null) {
            stmt.bindString(6, discount_type);
        }

        String discount_no = entity.getDiscount_no();
        if (discount_no != null) {
            stmt.bindString(7, discount_no);
        }

        String discount_id = entity.getDiscount_id();
        if (discount_id != null) {
            stmt.bindString(8, discount_id);
        }

        String discount_step_id = entity.getDiscount_step_id();
        if (discount_step_id != null) {
            stmt.bindString(9, discount_step_id);
        }

        String discount_amt = entity.getDiscount_amt();
        if (discount_amt != null) {
            stmt.bindString(10, discount_amt);
        }

        String discount_qty = entity.getDiscount_qty();
        if (discount_qty != null) {
            stmt.bindString(11, discount_qty);
        }

        String discount_price = entity.getDiscount_price();
        if (discount_price != null) {
            stmt.bindString(12, discount_price);
        }

        String discount_sup_amt = entity.getDiscount_sup_amt();
        if (discount_sup_amt != null) {
            stmt.bindString(13, discount_sup_amt);
        }

        String discount_plt_amt = entity.getDiscount_plt_amt();
        if (discount_plt_amt != null) {
            stmt.bindString(14, discount_plt_amt);
        }

        String discount_cpn_amt = entity.getDiscount_cpn_amt();
        if (discount_cpn_amt != null) {
            stmt.bindString(15, discount_cpn_amt);
        }

        String discount_brh_amt = entity.getDiscount_brh_amt();
        if (discount_brh_amt != null) {
            stmt.bindString(16, discount_brh_amt);
        }

        String promote_name = entity.getPromote_name();
        if (promote_name != null) {
            stmt.bindString(17, promote_name);
        }

        String promote_category = entity.getPromote_category();
        if (promote_category != null) {
            stmt.bindString(18, promote_category);
        }

        String promote_type = entity.getPromote_type();
        if (promote_type != null) {
            stmt.bindString(19, promote_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first column of this entity's block. The offset lets that block
        // start partway along a wider cursor row, such as one that also carries another table's
        // columns. A NULL key reads back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SaleUploadShare readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, so the entity constructor's parameter order must
        // match the column order. For example, with offset 0 the getString at index 9 fills
        // discount_amt.
        SaleUploadShare entity = new SaleUploadShare(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // order_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // line_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // detail_line_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // item_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // discount_type
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // discount_no
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // discount_id
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // discount_step_id
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // discount_amt
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // discount_qty
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // discount_price
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // discount_sup_amt
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // discount_plt_amt
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // discount_cpn_amt
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // discount_brh_amt
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // promote_name
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // promote_category
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // promote_type
        );
        // Returns a new instance each call. The id and all string fields are null wherever the row
        // holds NULL.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SaleUploadShare entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, using the same offsets
        // as the constructing overload. A NULL column resets the field to null instead of leaving
        // its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrder_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLine_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetail_line_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItem_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDiscount_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDiscount_no(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDiscount_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDiscount_step_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDiscount_amt(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDiscount_qty(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDiscount_price(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDiscount_sup_amt(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDiscount_plt_amt(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDiscount_cpn_amt(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDiscount_brh_amt(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPromote_name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPromote_category(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPromote_type(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    public final Long updateKeyAfterInsert(SaleUploadShare entity, long rowId) {
        // The id column is an INTEGER PRIMARY KEY, so the SQLite rowid is the id itself. For
        // example, if an entity with a null id is inserted and SQLite assigns row 5, getId()
        // returns 5 afterward and the value 5 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SaleUploadShare entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SaleUploadShare entity) {
        // Unlike getKey, this dereferences the entity directly, so a null argument throws
        // NullPointerException. A null id means the entity has not been given a key yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated and
        // refreshed, not only inserted and read.
        return true;
    }

}
