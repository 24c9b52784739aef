/*
 * Maps SaleUploadDetail objects to rows of a SQLite table named SaleUploadDetail through
 * greenDAO's AbstractDao, with a nullable Long id as the key. The Properties constants, the column
 * list in createTable, the bind positions in both bindValues methods and the cursor indexes in
 * readEntity all follow one column order: id first, then twenty-three text columns. Writes go
 * entity to getters to statement bindings, and reads go cursor columns to constructor or setters.
 * Any column added, removed or moved must be changed in every one of these places, or values will
 * land in the wrong fields.
 */
package com.garsavel.merchantassistant.db.bean.kpos;

import org.greenrobot.greendao.internal.DaoConfig;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garsavel.merchantassistant.db.bean.DaoSession;


import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Keyed by Long so that an unset id can be null; that null is what lets SQLite assign the row id
 * on insert, and the getKey, hasKey, readKey and updateKeyAfterInsert methods all work with that
 * boxed value.
 */
public class SaleUploadDetailDao extends AbstractDao<SaleUploadDetail, Long> {

    /**
     * Table name matching the quoted name in the CREATE and DROP statements below; the literals
     * are written out there rather than built from this constant, so renaming needs both places
     * changed.
     */
    public static final String TABLENAME = "SaleUploadDetail";

    /**
     * Query metadata for each column: the ordinal, the Java type, the property name, whether it is
     * the primary key, and the database column name. The ordinal equals the cursor offset used in
     * readEntity and is one less than the bind position used in bindValues, so Order_id (ordinal
     * 1) is read at offset + 1 and bound at position 2.
     */
    public static class Properties {
        /**
         * Only this property is flagged as the primary key; every other property passes false.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "id");
        public final static org.greenrobot.greendao.Property Order_id = new org.greenrobot.greendao.Property(1, String.class, "order_id", false, "OrderId");
        public final static org.greenrobot.greendao.Property Line_id = new org.greenrobot.greendao.Property(2, String.class, "line_id", false, "LineId");
        public final static org.greenrobot.greendao.Property Org_line_id = new org.greenrobot.greendao.Property(3, String.class, "org_line_id", false, "OrgLineId");
        public final static org.greenrobot.greendao.Property Item_id = new org.greenrobot.greendao.Property(4, String.class, "item_id", false, "ItemId");
        public final static org.greenrobot.greendao.Property Code = new org.greenrobot.greendao.Property(5, String.class, "code", false, "Code");
        public final static org.greenrobot.greendao.Property Plu_code = new org.greenrobot.greendao.Property(6, String.class, "plu_code", false, "PluCode");
        public final static org.greenrobot.greendao.Property Unit = new org.greenrobot.greendao.Property(7, String.class, "unit", false, "Unit");
        public final static org.greenrobot.greendao.Property Qty = new org.greenrobot.greendao.Property(8, String.class, "qty", false, "Qty");
        public final static org.greenrobot.greendao.Property Org_price = new org.greenrobot.greendao.Property(9, String.class, "org_price", false, "OrgPrice");
        public final static org.greenrobot.greendao.Property Org_amt = new org.greenrobot.greendao.Property(10, String.class, "org_amt", false, "OrgAmt");
        public final static org.greenrobot.greendao.Property Promote_amt = new org.greenrobot.greendao.Property(11, String.class, "promote_amt", false, "PromoteAmt");
        /**
         * The column name here, SpePrice, does not follow the property name spec_price, so raw SQL
         * must use SpePrice while query builders that use this constant get the right column.
         */
        public final static org.greenrobot.greendao.Property Spec_price = new org.greenrobot.greendao.Property(12, String.class, "spec_price", false, "SpePrice");
        public final static org.greenrobot.greendao.Property Price = new org.greenrobot.greendao.Property(13, String.class, "price", false, "Price");
        /**
         * Retail_price keeps its underscore as the column name, unlike the CamelCase names of its
         * neighbours.
         */
        public final static org.greenrobot.greendao.Property Retail_price = new org.greenrobot.greendao.Property(14, String.class, "retail_price", false, "Retail_price");
        public final static org.greenrobot.greendao.Property Amt = new org.greenrobot.greendao.Property(15, String.class, "amt", false, "Amt");
        public final static org.greenrobot.greendao.Property Sales_no = new org.greenrobot.greendao.Property(16, String.class, "sales_no", false, "SalesNo");
        public final static org.greenrobot.greendao.Property Counter_no = new org.greenrobot.greendao.Property(17, String.class, "counter_no", false, "CounterNo");
        public final static org.greenrobot.greendao.Property Return_reason = new org.greenrobot.greendao.Property(18, String.class, "return_reason", false, "ReturnReason");
        public final static org.greenrobot.greendao.Property Real_qty = new org.greenrobot.greendao.Property(19, String.class, "real_qty", false, "RealQty");
        public final static org.greenrobot.greendao.Property Exchange_flag = new org.greenrobot.greendao.Property(20, String.class, "exchange_flag", false, "ExchangeFlag");
        public final static org.greenrobot.greendao.Property Strategy = new org.greenrobot.greendao.Property(21, String.class, "strategy", false, "Strategy");
        public final static org.greenrobot.greendao.Property Cook_prints = new org.greenrobot.greendao.Property(22, String.class, "cook_prints", false, "CookPrints");
        public final static org.greenrobot.greendao.Property Fresh_amt = new org.greenrobot.greendao.Property(23, String.class, "fresh_amt", false, "FreshAmt");
    }


    /**
     * Builds the DAO with no session, so the base class gets a null session.
     */
    public SaleUploadDetailDao(DaoConfig config) {
        super(config, null);
    }
    
    /**
     * Builds the DAO bound to the given session, which the base class keeps.
     */
    public SaleUploadDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement is CREATE TABLE IF NOT EXISTS "SaleUploadDetail"
        // (...), which does nothing if the table already exists; when it is false, creating a
        // table that already exists makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only id has a numeric type; every other column is TEXT, so quantities, prices and
        // amounts are stored and read back as strings with no numeric conversion in this class.
        // With AUTOINCREMENT, SQLite gives an inserted row with a NULL id a new id greater than
        // any it has used before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"SaleUploadDetail\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OrderId\" TEXT," + // 1: order_id
                "\"LineId\" TEXT," + // 2: line_id
                "\"OrgLineId\" TEXT," + // 3: org_line_id
                "\"ItemId\" TEXT," + // 4: item_id
                "\"Code\" TEXT," + // 5: code
                "\"PluCode\" TEXT," + // 6: plu_code
                "\"Unit\" TEXT," + // 7: unit
                "\"Qty\" TEXT," + // 8: qty
                "\"OrgPrice\" TEXT," + // 9: org_price
                "\"OrgAmt\" TEXT," + // 10: org_amt
                "\"PromoteAmt\" TEXT," + // 11: promote_amt
                "\"SpePrice\" TEXT," + // 12: spec_price
                "\"Price\" TEXT," + // 13: price
                "\"Retail_price\" TEXT," + // 14: retail_price
                "\"Amt\" TEXT," + // 15: amt
                "\"SalesNo\" TEXT," + // 16: sales_no
                "\"CounterNo\" TEXT," + // 17: counter_no
                "\"ReturnReason\" TEXT," + // 18: return_reason
                "\"RealQty\" TEXT," + // 19: real_qty
                "\"ExchangeFlag\" TEXT," + // 20: exchange_flag
                "\"Strategy\" TEXT," + // 21: strategy
                "\"CookPrints\" TEXT," + // 22: cook_prints
                "\"FreshAmt\" TEXT);"); // 23: fresh_amt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is already gone is a no-op; with false, SQLite
        // reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SaleUploadDetail\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, SaleUploadDetail entity) {
        // Fills a prepared insert or update statement from the entity through greenDAO's
        // DatabaseStatement wrapper; the SQLiteStatement overload below must bind the same values
        // at the same positions.
        DatabaseStatement boundStmt = stmt;
        // Statements are reused between calls, so the previous bindings are cleared first; a field
        // that is null is then simply skipped and its parameter stays NULL instead of keeping the
        // last entity's value.
        boundStmt.clearBindings();
 
        // A null id is left unbound, so the row is written with a NULL id, which the INTEGER
        // PRIMARY KEY AUTOINCREMENT column replaces with a new row id.
        Long id = entity.getId();
        if (id != null) {
            boundStmt.bindLong(1, id);
        }
 
        // Bind positions are 1-based and equal the property ordinal plus one; each text field is
        // bound only when non-null, so an empty string is stored as an empty string and only null
        // becomes SQL NULL.
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            boundStmt.bindString(2, order_id);
        }
 
        String line_id = entity.getLine_id();
        if (line_id != null) {
            boundStmt.bindString(3, line_id);
        }
 
        String org_line_id = entity.getOrg_line_id();
        if (org_line_id != null) {
            boundStmt.bindString(4, org_line_id);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            boundStmt.bindString(5, item_id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            boundStmt.bindString(6, code);
        }
 
        String plu_code = entity.getPlu_code();
        if (plu_code != null) {
            boundStmt.bindString(7, plu_code);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            boundStmt.bindString(8, unit);
        }
 
        String qty = entity.getQty();
        if (qty != null) {
            boundStmt.bindString(9, qty);
        }
 
        String org_price = entity.getOrg_price();
        if (org_price != null) {
            boundStmt.bindString(10, org_price);
        }
 
        String org_amt = entity.getOrg_amt();
        if (org_amt != null) {
            boundStmt.bindString(11, org_amt);
        }
 
        String promote_amt = entity.getPromote_amt();
        if (promote_amt != null) {
            boundStmt.bindString(12, promote_amt);
        }
 
        String spec_price = entity.getSpec_price();
        if (spec_price != null) {
            boundStmt.bindString(13, spec_price);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            boundStmt.bindString(14, price);
        }
 
        String retail_price = entity.getRetail_price();
        if (retail_price != null) {
            boundStmt.bindString(15, retail_price);
        }
 
        String amt = entity.getAmt();
        if (amt != null) {
            boundStmt.bindString(16, amt);
        }
 
        String sales_no = entity.getSales_no();
        if (sales_no != null) {
            boundStmt.bindString(17, sales_no);
        }
 
        String counter_no = entity.getCounter_no();
        if (counter_no != null) {
            boundStmt.bindString(18, counter_no);
        }
 
        String return_reason = entity.getReturn_reason();
        if (return_reason != null) {
            boundStmt.bindString(19, return_reason);
        }
 
        String real_qty = entity.getReal_qty();
        if (real_qty != null) {
            boundStmt.bindString(20, real_qty);
        }
 
        String exchange_flag = entity.getExchange_flag();
        if (exchange_flag != null) {
            boundStmt.bindString(21, exchange_flag);
        }
 
        String strategy = entity.getStrategy();
        if (strategy != null) {
            boundStmt.bindString(22, strategy);
        }
 
        String cook_prints = entity.getCook_prints();
        if (cook_prints != null) {
            boundStmt.bindString(23, cook_prints);
        }
 
        // Last parameter, position 24, matching the twenty-fourth column FreshAmt; the statement's
        // column count must agree with this.
        String fresh_amt = entity.getFresh_amt();
        if (fresh_amt != null) {
            boundStmt.bindString(24, fresh_amt);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, SaleUploadDetail entity) {
        // Same binding as the DatabaseStatement overload, but on the raw Android SQLiteStatement;
        // clearing first has the same purpose. For example, an entity with a null id, order_id
        // "A1" and all other fields null binds only position 2, and the other 23 parameters stay
        // NULL.
        stmt.clearBindings();
 
        // As above, a null id is left for SQLite to assign.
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
 
        String org_line_id = entity.getOrg_line_id();
        if (org_line_id != null) {
            stmt.bindString(4, org_line_id);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(5, item_id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(6, code);
        }
 
        String plu_code = entity.getPlu_code();
        if (plu_code != null) {
            stmt.bindString(7, plu_code);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(8, unit);
        }
 
        String qty = entity.getQty();
        if (qty != null) {
            stmt.bindString(9, qty);
        }
 
        String org_price = entity.getOrg_price();
        if (org_price != null) {
            stmt.bindString(10, org_price);
        }
 
        String org_amt = entity.getOrg_amt();
        if (org_amt != null) {
            stmt.bindString(11, org_amt);
        }
 
        String promote_amt = entity.getPromote_amt();
        if (promote_amt != null) {
            stmt.bindString(12, promote_amt);
        }
 
        String spec_price = entity.getSpec_price();
        if (spec_price != null) {
            stmt.bindString(13, spec_price);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(14, price);
        }
 
        String retail_price = entity.getRetail_price();
        if (retail_price != null) {
            stmt.bindString(15, retail_price);
        }
 
        String amt = entity.getAmt();
        if (amt != null) {
            stmt.bindString(16, amt);
        }
 
        String sales_no = entity.getSales_no();
        if (sales_no != null) {
            stmt.bindString(17, sales_no);
        }
 
        String counter_no = entity.getCounter_no();
        if (counter_no != null) {
            stmt.bindString(18, counter_no);
        }
 
        String return_reason = entity.getReturn_reason();
        if (return_reason != null) {
            stmt.bindString(19, return_reason);
        }
 
        String real_qty = entity.getReal_qty();
        if (real_qty != null) {
            stmt.bindString(20, real_qty);
        }
 
        String exchange_flag = entity.getExchange_flag();
        if (exchange_flag != null) {
            stmt.bindString(21, exchange_flag);
        }
 
        String strategy = entity.getStrategy();
        if (strategy != null) {
            stmt.bindString(22, strategy);
        }
 
        String cook_prints = entity.getCook_prints();
        if (cook_prints != null) {
            stmt.bindString(23, cook_prints);
        }
 
        String fresh_amt = entity.getFresh_amt();
        if (fresh_amt != null) {
            stmt.bindString(24, fresh_amt);
        }
    }

    /**
     * Returns the entity's id, or null for a null entity or one not yet inserted; this null check
     * makes the method accept a null argument.
     */
    @Override
    public Long getKey(SaleUploadDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Tells whether the entity already has a row id; the entity must be non-null here, since getId
     * is called on it without a check.
     */
    @Override
    public boolean hasKey(SaleUploadDetail entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class run update operations for this entity type.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public SaleUploadDetail readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, with offset being the cursor column where this
        // entity's columns begin; for example, with offset 5 the id is read from column 5 and
        // fresh_amt from column 28. Each column is checked with isNull first so that a SQL NULL
        // becomes a Java null rather than 0 or a default string. The arguments must follow the
        // constructor's parameter order, which here is the same order as the columns.
        SaleUploadDetail entity = new SaleUploadDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // order_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // line_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // org_line_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // item_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // code
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // plu_code
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // unit
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // qty
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // org_price
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // org_amt
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // promote_amt
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // spec_price
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // price
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // retail_price
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // amt
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sales_no
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // counter_no
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // return_reason
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // real_qty
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // exchange_flag
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // strategy
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // cook_prints
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // fresh_amt
        );
        // The returned object is not yet attached to any session; handling it after this point is
        // left to the caller in the base class.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaleUploadDetail entity, int offset) {
        // Overwrites every field of an existing entity, id included, from the cursor row at the
        // same offsets as the constructor-based readEntity, so a NULL column sets the field back
        // to null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrder_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLine_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrg_line_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItem_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlu_code(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQty(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrg_price(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrg_amt(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPromote_amt(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSpec_price(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPrice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRetail_price(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAmt(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSales_no(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCounter_no(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReturn_reason(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReal_qty(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setExchange_flag(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStrategy(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCook_prints(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFresh_amt(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SaleUploadDetail entity, long rowId) {
        // After an insert, stores the row id that SQLite returned into the entity, so hasKey
        // becomes true and later updates or deletes reach the new row; for example, inserting an
        // entity with a null id that SQLite gives row id 7 leaves getId() returning 7. The same
        // value is returned boxed as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first of this entity's columns, so it is read at offset + 0; a
        // NULL there yields a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
}
