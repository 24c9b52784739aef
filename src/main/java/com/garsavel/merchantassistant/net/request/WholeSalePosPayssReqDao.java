/*
 * Maps WholeSalePosPayssReq entities to and from rows of the SQLite table WholeSalePosPayss
 * through greenDAO. createTable and dropTable manage the schema. The two bindValues overloads copy
 * an entity's 17 fields into a prepared statement for insert or update. The readKey and readEntity
 * methods copy cursor columns back into an entity. One column order is shared by the CREATE
 * statement, the Properties ordinals, the 0-based cursor offsets (0-16) and the 1-based bind slots
 * (1-17), so adding or moving a field means changing all four in step. After an insert,
 * updateKeyAfterInsert writes the row id SQLite assigned back into the entity.
 */
package com.garsavel.merchantassistant.net.request;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.database.StandardDatabaseStatement;

import app.text.ComposeUtils;


/**
 * The generic parameters fix the entity type and a Long key, which is the nullable id column; an
 * entity with a null id is treated as not yet stored.
 */
public class WholeSalePosPayssReqDao extends AbstractDao<WholeSalePosPayssReq, Long> {

    /**
     * The quoted table name in createTable and dropTable is spelled out rather than taken from
     * this constant, so a rename must touch all three places.
     */
    public static final String TABLENAME = "WholeSalePosPayss";

    public WholeSalePosPayssReqDao(DaoConfig dac) {
        super(dac, null);
    }

    /**
     * The session given here is handed on unchanged to AbstractDao; the one-argument constructor
     * passes null instead.
     */
    public WholeSalePosPayssReqDao(DaoConfig dac, DaoSession genSession) {
        super(dac, genSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the quoted table name. With false, SQLite
        // raises an error if the table already exists.
        String str = ifNotExists ? "IF NOT EXISTS " : "";
        // upLoadEroNum is the only NOT NULL column, and bindValues always binds it. Every other
        // column except the id is TEXT and may hold NULL.
        db.execSQL("CREATE TABLE " + str + ("\"WholeSalePosPayss\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SheetNo\" TEXT," + // 1: SheetNo
                "\"PayWay\" TEXT," + // 2: PayWay
                "\"PayAmount\" TEXT," + // 3: PayAmount
                "\"DisAmount\" TEXT," + // 4: DisAmount
                "\"OperId\" TEXT," + // 5: OperId
                "\"CardId\" TEXT," + // 6: CardId
                "\"AppNo\" TEXT," + // 7: AppNo
                "\"XddNo\" TEXT," + // 8: XddNo
                "\"BranchNo\" TEXT," + // 9: BranchNo
                "\"XqOrderType\" TEXT," + // 10: XqOrderType
                "\"XqOrderNo\" TEXT," + // 11: XqOrderNo
                "\"UpFlag\" TEXT," + // 12: UpFlag
                "\"upEroMsg\" TEXT," + // 13: upLoadEroMsg
                "\"upLoadEroNum\" INTEGER NOT NULL ," + // 14: upLoadEroNum
                "\"EncryptBalance\" TEXT," + // 15: EncryptBalance
                "\"XDD_ORDER_INFO_BEAN\" TEXT);")); // 16: XddOrderInfoBean
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // doing nothing.
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "",
                "\"WholeSalePosPayss\"");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WholeSalePosPayssReq ent) {
        // Statements are reused across rows, and SQLite keeps earlier bindings until they are
        // cleared. Clearing first makes each slot skipped below for a null field bind as NULL
        // rather than as the previous entity's value.
        stmt.clearBindings();

        Long id = ent.getId();
        // A null id leaves slot 1 NULL, so an insert lets SQLite assign a new AUTOINCREMENT id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sheetNo = ent.getSheetNo();
        if (sheetNo != null) {
            // Bind slots are 1-based and sit one above the cursor column index: SheetNo is cursor
            // column 1 and bind slot 2.
            stmt.bindString(2, sheetNo);
        }

        String payWay = ent.getPayWay();
        if (payWay != null) {
            stmt.bindString(3, payWay);
        }

        String payAmount = ent.getPayAmount();
        if (payAmount != null) {
            stmt.bindString(4, payAmount);
        }

        String disAmount = ent.getDisAmount();
        if (disAmount != null) {
            stmt.bindString(5, disAmount);
        }

        String operId = ent.getOperId();
        if (operId != null) {
            stmt.bindString(6, operId);
        }

        String cardId = ent.getCardId();
        if (cardId != null) {
            stmt.bindString(7, cardId);
        }

        String appNo = ent.getAppNo();
        if (appNo != null) {
            stmt.bindString(8, appNo);
        }

        String xddNo = ent.getXddNo();
        if (xddNo != null) {
            stmt.bindString(9, xddNo);
        }

        String branchNo = ent.getBranchNo();
        if (branchNo != null) {
            stmt.bindString(10, branchNo);
        }

        String xqOrderType = ent.getXqOrderType();
        if (xqOrderType != null) {
            stmt.bindString(11, xqOrderType);
        }

        String xqOrderNo = ent.getXqOrderNo();
        if (xqOrderNo != null) {
            stmt.bindString(12, xqOrderNo);
        }

        String upFlag = ent.getUpFlag();
        if (upFlag != null) {
            stmt.bindString(13, upFlag);
        }

        String upLoadEroMsg = ent.getUpLoadEroMsg();
        if (upLoadEroMsg != null) {
            stmt.bindString(14, upLoadEroMsg);
        }
        // This is bound without a null check, so column 14, the NOT NULL one, gets a value for
        // every row.
        stmt.bindLong(15, ent.getUpLoadEroNum());

        String encryptBalance = ent.getEncryptBalance();
        if (encryptBalance != null) {
            stmt.bindString(16, encryptBalance);
        }

        String xddOrderInfoBean = ent.getXddOrderInfoBean();
        if (xddOrderInfoBean != null) {
            stmt.bindString(17, xddOrderInfoBean);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement databaseStatement, WholeSalePosPayssReq ent) {
        // Precondition: the statement must be a StandardDatabaseStatement, or the cast throws
        // ClassCastException. The body repeats the other overload slot for slot, so both must
        // change together.
        StandardDatabaseStatement stmt = (StandardDatabaseStatement) databaseStatement;
        stmt.clearBindings();
        Long id = ent.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sheetNo = ent.getSheetNo();
        if (sheetNo != null) {
            stmt.bindString(2, sheetNo);
        }

        String payWay = ent.getPayWay();
        if (payWay != null) {
            stmt.bindString(3, payWay);
        }

        String payAmount = ent.getPayAmount();
        if (payAmount != null) {
            stmt.bindString(4, payAmount);
        }

        String disAmount = ent.getDisAmount();
        if (disAmount != null) {
            stmt.bindString(5, disAmount);
        }

        String operId = ent.getOperId();
        if (operId != null) {
            stmt.bindString(6, operId);
        }

        String cardId = ent.getCardId();
        if (cardId != null) {
            stmt.bindString(7, cardId);
        }

        String appNo = ent.getAppNo();
        if (appNo != null) {
            stmt.bindString(8, appNo);
        }

        String xddNo = ent.getXddNo();
        if (xddNo != null) {
            stmt.bindString(9, xddNo);
        }

        String branchNo = ent.getBranchNo();
        if (branchNo != null) {
            stmt.bindString(10, branchNo);
        }

        String xqOrderType = ent.getXqOrderType();
        if (xqOrderType != null) {
            stmt.bindString(11, xqOrderType);
        }

        String xqOrderNo = ent.getXqOrderNo();
        if (xqOrderNo != null) {
            stmt.bindString(12, xqOrderNo);
        }

        String upFlag = ent.getUpFlag();
        if (upFlag != null) {
            stmt.bindString(13, upFlag);
        }

        String upLoadEroMsg = ent.getUpLoadEroMsg();
        if (upLoadEroMsg != null) {
            stmt.bindString(14, upLoadEroMsg);
        }
        stmt.bindLong(15, ent.getUpLoadEroNum());

        String encryptBalance = ent.getEncryptBalance();
        if (encryptBalance != null) {
            stmt.bindString(16, encryptBalance);
        }

        String xddOrderInfoBean = ent.getXddOrderInfoBean();
        if (xddOrderInfoBean != null) {
            stmt.bindString(17, xddOrderInfoBean);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row. The key sits at
        // offset+0 and comes back null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WholeSalePosPayssReq readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's column order. For example, with offset 3, SheetNo
        // is read from cursor column 4 and upLoadEroNum from column 17. upLoadEroNum uses getInt
        // with no null check, which relies on its column being NOT NULL.
        WholeSalePosPayssReq entity = new WholeSalePosPayssReq( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SheetNo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PayWay
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PayAmount
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DisAmount
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // OperId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CardId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // AppNo
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // XddNo
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BranchNo
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // XqOrderType
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // XqOrderNo
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // UpFlag
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // upLoadEroMsg
                cursor.getInt(offset + 14), // upLoadEroNum
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // EncryptBalance
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // xddOrderInfoBean
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WholeSalePosPayssReq ent, int offset) {
        // Fills an existing entity in place, using the same column mapping as the constructor
        // form. Every field is overwritten, the id included.
        ent.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        ent.setSheetNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        ent.setPayWay(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        ent.setPayAmount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        ent.setDisAmount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        ent.setOperId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        ent.setCardId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        ent.setAppNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        ent.setXddNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        ent.setBranchNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        ent.setXqOrderType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        ent.setXqOrderNo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        ent.setUpFlag(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        ent.setUpLoadEroMsg(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        ent.setUpLoadEroNum(cursor.getInt(offset + 14));
        ent.setEncryptBalance(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        ent.setXddOrderInfoBean(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    public final Long updateKeyAfterInsert(WholeSalePosPayssReq ent, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid is the id itself, so this keeps the
        // entity in step with its row. For example, an insert returning rowId 42 leaves getId()
        // equal to 42.
        ent.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WholeSalePosPayssReq ent) {
        // A null entity yields a null key instead of an exception.
        if (ent != null) {
            return ent.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WholeSalePosPayssReq ent) {
        // Precondition: ent must be non-null. An entity whose id is still null reports that it has
        // no key.
        return ent.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table by their key.
        return true;
    }

    /**
     * Each Property holds its ordinal, Java type, property name, primary-key flag and column name.
     * The ordinals equal the cursor column indices read in readEntity.
     */
    public static class Properties {
        /**
         * This is the only property with the primary-key flag set; its column is the AUTOINCREMENT
         * id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true,
                "id");
        public final static Property SheetNo = new Property(1, String.class, "SheetNo", false, "SheetNo");
        public final static Property PayWay = new Property(2, String.class, "PayWay", false, "PayWay");
        public final static Property PayAmount = new Property(3, String.class, "PayAmount", false, "PayAmount");
        public final static Property DisAmount = new Property(4, String.class, "DisAmount", false, "DisAmount");
        public final static Property OperId = new Property(5, String.class, "OperId", false, "OperId");
        public final static Property CardId = new Property(6, String.class, "CardId", false, "CardId");
        public final static Property AppNo = new Property(7, String.class, "AppNo", false, "AppNo");
        public final static Property XddNo = new Property(8, String.class, "XddNo", false, "XddNo");
        public final static Property BranchNo = new Property(9, String.class, "BranchNo", false, "BranchNo");
        public final static Property XqOrderType = new Property(10, String.class, "XqOrderType", false, "XqOrderType");
        public final static Property XqOrderNo = new Property(11, String.class, "XqOrderNo", false, "XqOrderNo");
        public final static Property UpFlag = new Property(12, String.class, "UpFlag", false, "UpFlag");
        /**
         * The property name upLoadEroMsg maps to the column upEroMsg, so queries built from this
         * constant reach the right column even though the two names differ.
         */
        public final static Property UpLoadEroMsg = new Property(13, String.class, "upLoadEroMsg", false, "upEroMsg");
        /**
         * The int type matches the NOT NULL INTEGER column and the getInt read in readEntity.
         */
        public final static Property UpLoadEroNum = new Property(14, int.class, "upLoadEroNum", false, "upLoadEroNum");
        public final static Property EncryptBalance = new Property(15, String.class, "EncryptBalance", false, "EncryptBalance");
        /**
         * The column is named XDD_ORDER_INFO_BEAN, not XddOrderInfoBean, so raw SQL must use the
         * column name given here.
         */
        public final static Property XddOrderInfoBean = new Property(16, String.class, "XddOrderInfoBean", false, "XDD_ORDER_INFO_BEAN");
    }

}
