/*
 * Maps OperateLogData objects to and from the SQLite table OperateLogData through greenDAO's
 * AbstractDao, keyed by the text column batchNumber. createTable and dropTable manage the schema.
 * The two bindValues methods copy an entity's seventeen fields into statement parameters 1 to 17
 * for writes, and the readEntity methods copy cursor columns offset+0 to offset+16 back into an
 * entity for reads. The column order in the CREATE statement, the Properties ordinals, the bind
 * positions and the cursor indices must all agree, so a new field has to be added at the same
 * place in every one of them.
 */
package com.garsavel.merchantassistant.db.bean.freshLog;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import com.garsavel.merchantassistant.db.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import app.text.ComposeUtils;

/**
 * DAO for table "OperateLogData".
*/
public class OperateLogDataDao extends AbstractDao<OperateLogData, String> {

    /**
     * Table name, the same as the quoted name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "OperateLogData";

    /**
     * Properties of entity OperateLogData.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column index that readEntity adds to offset and is one less than
         * the bind position used in bindValues. For example, OperationStatus has ordinal 12, is
         * read at offset+12 and is bound at position 13. BatchNumber is the only property whose
         * primary-key flag is true.
         */
        public final static org.greenrobot.greendao.Property BatchNumber = new org.greenrobot.greendao.Property(0, String.class, "batchNumber", true, "batchNumber");
        public final static org.greenrobot.greendao.Property CustId = new org.greenrobot.greendao.Property(1, String.class, "custId", false, "custId");
        public final static org.greenrobot.greendao.Property DateTime = new org.greenrobot.greendao.Property(2, String.class, "dateTime", false, "dateTime");
        public final static org.greenrobot.greendao.Property CenterBranch = new org.greenrobot.greendao.Property(3, String.class, "centerBranch", false, "centerBranch");
        public final static org.greenrobot.greendao.Property CenterBranchNo = new org.greenrobot.greendao.Property(4, String.class, "centerBranchNo", false, "centerBranchNo");
        public final static org.greenrobot.greendao.Property GatherOperName = new org.greenrobot.greendao.Property(5, String.class, "gatherOperName", false, "gatherOperName");
        public final static org.greenrobot.greendao.Property GatherOperNo = new org.greenrobot.greendao.Property(6, String.class, "gatherOperNo", false, "gatherOperNo");
        public final static org.greenrobot.greendao.Property BranchName = new org.greenrobot.greendao.Property(7, String.class, "branchName", false, "branchName");
        public final static org.greenrobot.greendao.Property ItemName = new org.greenrobot.greendao.Property(8, String.class, "itemName", false, "itemName");
        public final static org.greenrobot.greendao.Property ItemId = new org.greenrobot.greendao.Property(9, String.class, "itemId", false, "itemId");
        public final static org.greenrobot.greendao.Property OperType = new org.greenrobot.greendao.Property(10, String.class, "operType", false, "operType");
        public final static org.greenrobot.greendao.Property OperMemo = new org.greenrobot.greendao.Property(11, String.class, "operMemo", false, "operMemo");
        /**
         * The only int property; it maps to the INTEGER NOT NULL column, while every other
         * property maps to a nullable TEXT column apart from the key.
         */
        public final static org.greenrobot.greendao.Property OperationStatus = new org.greenrobot.greendao.Property(12, int.class, "operationStatus", false, "operationStatus");
        public final static org.greenrobot.greendao.Property OperQty = new org.greenrobot.greendao.Property(13, String.class, "operQty", false, "operQty");
        public final static org.greenrobot.greendao.Property Spare_1 = new org.greenrobot.greendao.Property(14, String.class, "spare_1", false, "spare_1");
        public final static org.greenrobot.greendao.Property Spare_2 = new org.greenrobot.greendao.Property(15, String.class, "spare_2", false, "spare_2");
        public final static org.greenrobot.greendao.Property Spare_3 = new org.greenrobot.greendao.Property(16, String.class, "spare_3", false, "spare_3");
    }


    /**
     * Builds the DAO without a DaoSession by passing null to AbstractDao.
     */
    public OperateLogDataDao(DaoConfig config) {
        super(config, null);
    }
    
    /**
     * Builds the DAO tied to the given session, which AbstractDao keeps alongside the config.
     */
    public OperateLogDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "OperateLogData"
        // (...). Running it when the table already exists then does nothing instead of raising an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // batchNumber is TEXT PRIMARY KEY NOT NULL and operationStatus is INTEGER NOT NULL. The
        // other fifteen columns are plain TEXT and accept NULL, which is why only those fifteen
        // get null checks when binding and reading.
        String sql = "CREATE TABLE " + constraint + ("\"OperateLogData\" (" +
                "\"batchNumber\" TEXT PRIMARY KEY NOT NULL ," + // 0: batchNumber
                "\"custId\" TEXT," + // 1: custId
                "\"dateTime\" TEXT," + // 2: dateTime
                "\"centerBranch\" TEXT," + // 3: centerBranch
                "\"centerBranchNo\" TEXT," + // 4: centerBranchNo
                "\"gatherOperName\" TEXT," + // 5: gatherOperName
                "\"gatherOperNo\" TEXT," + // 6: gatherOperNo
                "\"branchName\" TEXT," + // 7: branchName
                "\"itemName\" TEXT," + // 8: itemName
                "\"itemId\" TEXT," + // 9: itemId
                "\"operType\" TEXT," + // 10: operType
                "\"operMemo\" TEXT," + // 11: operMemo
                "\"operationStatus\" INTEGER NOT NULL ," + // 12: operationStatus
                "\"operQty\" TEXT," + // 13: operQty
                "\"spare_1\" TEXT," + // 14: spare_1
                "\"spare_2\" TEXT," + // 15: spare_2
                "\"spare_3\" TEXT);"); // 16: spare_3
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The pieces are handed to ComposeUtils.buildString and the resulting DROP TABLE
        // statement, with or without IF EXISTS, is executed directly.
        String sql = ComposeUtils.buildString(new StringBuilder("DROP TABLE "), ifExists ? "IF EXISTS " : "", "\"OperateLogData\"");
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OperateLogData entity) {
        DatabaseStatement statement = stmt;
        // Statements can be reused for several entities, and the null fields below are skipped
        // rather than bound. Clearing first resets every parameter to NULL, so a skipped field
        // writes NULL instead of keeping the value bound for the previous entity.
        statement.clearBindings();
 
        // The key is bound without a null check, so every entity must carry a non-null
        // batchNumber. The column is also declared NOT NULL.
        statement.bindString(1, entity.getBatchNumber());
 
        // Each nullable field follows the same pattern: bind it only when it is non-null,
        // otherwise leave the parameter NULL from clearBindings. Positions run from 2 for custId
        // through 17 for spare_3.
        String custId = entity.getCustId();
        if (custId != null) {
            statement.bindString(2, custId);
        }
 
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            statement.bindString(3, dateTime);
        }
 
        String centerBranch = entity.getCenterBranch();
        if (centerBranch != null) {
            statement.bindString(4, centerBranch);
        }
 
        String centerBranchNo = entity.getCenterBranchNo();
        if (centerBranchNo != null) {
            statement.bindString(5, centerBranchNo);
        }
 
        String gatherOperName = entity.getGatherOperName();
        if (gatherOperName != null) {
            statement.bindString(6, gatherOperName);
        }
 
        String gatherOperNo = entity.getGatherOperNo();
        if (gatherOperNo != null) {
            statement.bindString(7, gatherOperNo);
        }
 
        String branchName = entity.getBranchName();
        if (branchName != null) {
            statement.bindString(8, branchName);
        }
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            statement.bindString(9, itemName);
        }
 
        String itemId = entity.getItemId();
        if (itemId != null) {
            statement.bindString(10, itemId);
        }
 
        String operType = entity.getOperType();
        if (operType != null) {
            statement.bindString(11, operType);
        }
 
        String operMemo = entity.getOperMemo();
        if (operMemo != null) {
            statement.bindString(12, operMemo);
        }
        // The int status is widened to long and always bound, with no null case, matching the NOT
        // NULL INTEGER column at position 13.
        statement.bindLong(13, entity.getOperationStatus());
 
        String operQty = entity.getOperQty();
        if (operQty != null) {
            statement.bindString(14, operQty);
        }
 
        String spare_1 = entity.getSpare_1();
        if (spare_1 != null) {
            statement.bindString(15, spare_1);
        }
 
        String spare_2 = entity.getSpare_2();
        if (spare_2 != null) {
            statement.bindString(16, spare_2);
        }
 
        String spare_3 = entity.getSpare_3();
        if (spare_3 != null) {
            statement.bindString(17, spare_3);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OperateLogData entity) {
        // This overload does the same work as the DatabaseStatement version for a raw Android
        // SQLiteStatement, and both must stay identical. Android's SQLiteStatement.bindString
        // throws IllegalArgumentException when given null, so a null batchNumber fails at the next
        // line.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getBatchNumber());
 
        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(2, custId);
        }
 
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(3, dateTime);
        }
 
        String centerBranch = entity.getCenterBranch();
        if (centerBranch != null) {
            stmt.bindString(4, centerBranch);
        }
 
        String centerBranchNo = entity.getCenterBranchNo();
        if (centerBranchNo != null) {
            stmt.bindString(5, centerBranchNo);
        }
 
        String gatherOperName = entity.getGatherOperName();
        if (gatherOperName != null) {
            stmt.bindString(6, gatherOperName);
        }
 
        String gatherOperNo = entity.getGatherOperNo();
        if (gatherOperNo != null) {
            stmt.bindString(7, gatherOperNo);
        }
 
        String branchName = entity.getBranchName();
        if (branchName != null) {
            stmt.bindString(8, branchName);
        }
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(9, itemName);
        }
 
        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(10, itemId);
        }
 
        String operType = entity.getOperType();
        if (operType != null) {
            stmt.bindString(11, operType);
        }
 
        String operMemo = entity.getOperMemo();
        if (operMemo != null) {
            stmt.bindString(12, operMemo);
        }
        stmt.bindLong(13, entity.getOperationStatus());
 
        String operQty = entity.getOperQty();
        if (operQty != null) {
            stmt.bindString(14, operQty);
        }
 
        String spare_1 = entity.getSpare_1();
        if (spare_1 != null) {
            stmt.bindString(15, spare_1);
        }
 
        String spare_2 = entity.getSpare_2();
        if (spare_2 != null) {
            stmt.bindString(16, spare_2);
        }
 
        String spare_3 = entity.getSpare_3();
        if (spare_3 != null) {
            stmt.bindString(17, spare_3);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor, so it sits at offset+0
        // whatever columns come before it.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OperateLogData readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position in column order, so their order has to match the
        // OperateLogData constructor's parameter order. The offset lets the entity's columns start
        // anywhere in the row: with offset 3, batchNumber is read from column 3 and spare_3 from
        // column 19. SQL NULLs in the TEXT columns are mapped to Java null through the isNull
        // checks.
        OperateLogData entity = new OperateLogData( //
            cursor.getString(offset + 0), // batchNumber
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // custId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dateTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // centerBranch
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // centerBranchNo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gatherOperName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gatherOperNo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // branchName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // itemName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // itemId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // operType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // operMemo
            cursor.getInt(offset + 12), // operationStatus
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // operQty
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // spare_1
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // spare_2
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // spare_3
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OperateLogData entity, int offset) {
        // Fills an existing object instead of building a new one, overwriting every field
        // including the key with the cursor's values. It uses the same column indices as the
        // two-argument readEntity.
        entity.setBatchNumber(cursor.getString(offset + 0));
        entity.setCustId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCenterBranch(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCenterBranchNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGatherOperName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGatherOperNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBranchName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItemName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItemId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOperType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOperMemo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // No isNull check is made here because the column is NOT NULL, so a row always holds a
        // status value to read as an int.
        entity.setOperationStatus(cursor.getInt(offset + 12));
        entity.setOperQty(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSpare_1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSpare_2(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSpare_3(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(OperateLogData entity, long rowId) {
        // The rowId SQLite returns after an insert is ignored. The key is the string batchNumber
        // the entity already carries, so the entity is returned with that key unchanged.
        return entity.getBatchNumber();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OperateLogData entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getBatchNumber();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OperateLogData entity) {
        // Any call ends in UnsupportedOperationException, so callers get no answer about whether
        // the entity has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing entity objects may be filled in place,
        // which it does through the three-argument readEntity.
        return true;
    }
    
}
