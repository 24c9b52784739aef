/*
 * Keeps the rows of the app's greenDAO tables across a schema version change by rebuilding each
 * table and copying its data back. onUpgrade first copies every listed table that exists into a
 * temporary _TEMP table. It then passes dropTable and createTable by name to IpcUtil.reflectMethod
 * with all listed DAO classes. Finally it fills each new table from its copy, matching columns by
 * name and giving newly added columns their defaults. The old and new version numbers are not
 * consulted, so every listed table goes through this on any upgrade.
 */
package com.garsavel.merchantassistant.db;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.garsavel.merchantassistant.db.bean.AlreadyDownloadDeliveryPriceClassDao;
import com.garsavel.merchantassistant.db.bean.AlreadyDownloadTemplateDao;
import com.garsavel.merchantassistant.db.bean.BranchInfoDao;
import com.garsavel.merchantassistant.db.bean.BranchSyncStampDao;
import com.garsavel.merchantassistant.db.bean.BranchTemplateListDao;
import com.garsavel.merchantassistant.db.bean.ClientInfoDao;
import com.garsavel.merchantassistant.db.bean.CookPrintDao;
import com.garsavel.merchantassistant.db.bean.CustPriceDao;
import com.garsavel.merchantassistant.db.bean.DaoMaster;
import com.garsavel.merchantassistant.db.bean.DeliverySpecPriceDao;
import com.garsavel.merchantassistant.db.bean.DeliverySpecPriceSystemStampDao;
import com.garsavel.merchantassistant.db.bean.DraftMasterDao;
import com.garsavel.merchantassistant.db.bean.ItemBarcodeDao;
import com.garsavel.merchantassistant.db.bean.ItemBranchPriceDao;
import com.garsavel.merchantassistant.db.bean.ItemClsDao;
import com.garsavel.merchantassistant.db.bean.ItemDao;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryClassPriceDao;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryPriceDao;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryPriceSystemStampDao;
import com.garsavel.merchantassistant.db.bean.ItemGradeDao;
import com.garsavel.merchantassistant.db.bean.ItemPriceSystemStampDao;
import com.garsavel.merchantassistant.db.bean.ItemSmpriceDao;
import com.garsavel.merchantassistant.db.bean.ItemSupDao;
import com.garsavel.merchantassistant.db.bean.ItemSupSystemStampDao;
import com.garsavel.merchantassistant.db.bean.ItemTemplateListDao;
import com.garsavel.merchantassistant.db.bean.ItemUnitBranchPriceDao;
import com.garsavel.merchantassistant.db.bean.ItemUnitDao;
import com.garsavel.merchantassistant.db.bean.ItemUnitSubBarcodeDao;
import com.garsavel.merchantassistant.db.bean.MarkDetailDao;
import com.garsavel.merchantassistant.db.bean.OperGrantDao;
import com.garsavel.merchantassistant.db.bean.OperatorDao;
import com.garsavel.merchantassistant.db.bean.PendingTakeBeanDao;
import com.garsavel.merchantassistant.db.bean.PosCashierDao;
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBeanDao;
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBeanDao;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBeanDao;
import com.garsavel.merchantassistant.db.bean.PosVipTypdDiscDao;
import com.garsavel.merchantassistant.db.bean.SpecPriceDao;
import com.garsavel.merchantassistant.db.bean.SupInfoDao;
import com.garsavel.merchantassistant.db.bean.SyncVipPayDao;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.db.bean.SystemStampDao;
import com.garsavel.merchantassistant.db.bean.TemplateListDao;
import com.garsavel.merchantassistant.db.bean.VipTypeBranchInfoDao;
import com.garsavel.merchantassistant.db.bean.VipTypeInfoDao;
import com.garsavel.merchantassistant.db.bean.freshLog.OperateLogDataDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadDataDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadDetailDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadPayDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadReqDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadShareDao;
import com.garsavel.merchantassistant.db.promotion.PromoteBranchDao;
import com.garsavel.merchantassistant.db.promotion.PromoteDetailDao;
import com.garsavel.merchantassistant.db.promotion.PromoteDetailExcludeDao;
import com.garsavel.merchantassistant.db.promotion.PromoteDetailItemDao;
import com.garsavel.merchantassistant.db.promotion.PromoteItemClsNoDao;
import com.garsavel.merchantassistant.db.promotion.PromoteMasterDao;
import com.garsavel.merchantassistant.db.promotion.PromoteReduceAmountDao;
import com.garsavel.merchantassistant.db.promotion.PromoteVipDao;
import com.garsavel.merchantassistant.net.request.WholeSalePosPayssReqDao;
import com.garsavel.merchantassistant.net.response.DetailBeanDao;
import com.garsavel.merchantassistant.net.response.XddRetailDao;
import com.garsavel.merchantassistant.net.response.XddRetailEntryDao;

import java.util.ArrayList;


import org.greenrobot.greendao.internal.DaoConfig;

import schema.ColumnInfo;

import util.IpcUtil;

/**
 * description    : DBOpenHelper 数据库升级迁移更新改变
 */
public class DBOpenHelper extends DaoMaster.OpenHelper {

    /**
     * A null factory leaves cursor creation to the platform default.
     */
    public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each class here goes through copy, drop, recreate and restore; one whose table is absent
        // before the upgrade is skipped by both the copy and the restore loops.
        Class[] clazz = new Class[]{
                ItemDao.class, ItemBarcodeDao.class, ItemBranchPriceDao.class, ItemUnitBranchPriceDao.class, ItemSmpriceDao.class,
                ItemSupDao.class, ItemUnitDao.class, OperatorDao.class, OperGrantDao.class, SysSettingDao.class,
                BranchInfoDao.class, CustPriceDao.class, SystemStampDao.class, PosCashierDao.class, SpecPriceDao.class,
                ClientInfoDao.class, SupInfoDao.class, ItemDeliveryClassPriceDao.class, ItemDeliveryPriceDao.class, DeliverySpecPriceDao.class,
                PosSalessMasterBeanDao.class, PosSalessDetailBeanDao.class, PosPayssDetailBeanDao.class, DetailBeanDao.class, ItemClsDao.class,
                SyncVipPayDao.class, ItemSupSystemStampDao.class, WholeSalePosPayssReqDao.class, TemplateListDao.class, BranchTemplateListDao.class,
                ItemTemplateListDao.class, AlreadyDownloadTemplateDao.class, AlreadyDownloadDeliveryPriceClassDao.class, DeliverySpecPriceSystemStampDao.class, ItemDeliveryPriceSystemStampDao.class,
                CookPrintDao.class, XddRetailDao.class, XddRetailEntryDao.class, MarkDetailDao.class, PendingTakeBeanDao.class,
                ItemPriceSystemStampDao.class, ItemGradeDao.class, SaleUploadReqDao.class, SaleUploadDetailDao.class, SaleUploadDataDao.class,
                SaleUploadPayDao.class, SaleUploadShareDao.class, DraftMasterDao.class, OperateLogDataDao.class, PromoteMasterDao.class,
                PromoteBranchDao.class, PromoteVipDao.class, PromoteItemClsNoDao.class, PromoteDetailExcludeDao.class, PromoteDetailDao.class,
                PromoteDetailItemDao.class, PromoteReduceAmountDao.class, VipTypeInfoDao.class, PosVipTypdDiscDao.class, ItemUnitSubBarcodeDao.class,
                VipTypeBranchInfoDao.class, BranchSyncStampDao.class
        };
        db.getVersion();
        // Wraps the raw database in greenDAO's Database interface, which DaoConfig and IpcUtil
        // take.
        Database wrapDb = new StandardDatabase(db);
        for (int v = 0; v < clazz.length; v++) {
            // DaoConfig reads the table name and column list declared by the DAO class.
            DaoConfig daoConfig = new DaoConfig(wrapDb, clazz[v]);
            String tableName = daoConfig.tablename;
            // Tables that don't exist yet, such as ones new in this version, get no copy and so
            // have nothing restored later.
            if (IpcUtil.tableExists(wrapDb, false, tableName)) {
                String copyTableName = null;
                try {
                    copyTableName = tableName.concat("_TEMP");
                    // Clears a leftover copy of the same name so the CREATE below cannot fail on
                    // it.
                    wrapDb.execSQL("DROP TABLE IF EXISTS " + copyTableName + ";");
                    // Copies every row and column as they stand in the old schema; a table built
                    // by CREATE ... AS SELECT keeps no keys or constraints, and a TEMPORARY one
                    // lasts only for this connection.
                    wrapDb.execSQL("CREATE TEMPORARY TABLE " + copyTableName + " AS SELECT * FROM " + tableName + ";");
                    StringBuilder columnsSQL = new StringBuilder();
                    for (int i = 0; i < daoConfig.allColumns.length; i++) {
                        columnsSQL.append(daoConfig.allColumns[i]).append(",");
                    }
                    if (columnsSQL.length() > 0) {
                        columnsSQL.deleteCharAt(columnsSQL.length() - 1); // Remove last ',' safely
                    }
                } catch (SQLException e) {
                    // A failed copy is logged and rethrown, so the upgrade aborts before any
                    // table is dropped.
                    Log.e("MigrationHelper", "【Failed to generate temp table】" + copyTableName, e);
                    throw e;
                }
            }
        }

        // Runs only after the loop above has copied every existing table, since from here on the
        // old data lives only in the _TEMP tables.
        IpcUtil.reflectMethod(wrapDb, "dropTable", true, clazz);
        IpcUtil.reflectMethod(wrapDb, "createTable", false, clazz);

        //将表中数据进行回复还原
        for (int i = 0; i < clazz.length; i++) {
            // A fresh DaoConfig gives the same table name as in the first loop, so the _TEMP name
            // matches the copy made there.
            String tableName = new DaoConfig(wrapDb, clazz[i]).tablename;
            String tempTableName = tableName.concat("_TEMP");
            // Checked with true, where the first loop passed false for the regular table; only
            // tables that were copied are restored.
            if (IpcUtil.tableExists(wrapDb, true, tempTableName)) {
                String selectColumn;
                try {
                    // columnsOri describes the recreated table with its new schema, and columnsTmp
                    // describes the old schema kept in the copy.
                    ArrayList<ColumnInfo> columnsOri = ColumnInfo.queryColumns(wrapDb, tableName);
                    ArrayList<ColumnInfo> columnsTmp = ColumnInfo.queryColumns(wrapDb, tempTableName);
                    ArrayList<String> selectWithColumns = new ArrayList<>(columnsOri.size());
                    ArrayList<String> ovalTableColumns = new ArrayList<>(columnsOri.size());
                    // Keeps the columns present in both schemas, in the copy's order, matched
                    // through ColumnInfo equality; old columns the new table lacks are left out,
                    // and their data is lost.
                    for (ColumnInfo col : columnsTmp) {
                        if (columnsOri.contains(col)) {
                            String column = '`' + col.name + '`';
                            selectWithColumns.add(column);
                            ovalTableColumns.add(column);
                        }
                    }
                    // Columns of the new table missing in the old one get their default value
                    for (ColumnInfo col : columnsOri) {
                        // Only columns flagged as added are filled; a new column that is neither
                        // flagged nor in the copy gets no value from this statement.
                        if (col.added && !columnsTmp.contains(col)) {
                            String column = '`' + col.name + '`';
                            // The default is always written as a quoted literal, or as an empty
                            // string when there is none; for example, an added QTY with default 0
                            // selects '0' AS `QTY`.
                            selectWithColumns.add((col.defaultValue != null ? '\'' + col.defaultValue + "' AS " : "'' AS ") + column);
                            ovalTableColumns.add(column);
                        }
                    }
                    // Skipped when the schemas share no column, though the copy is still dropped.
                    if (ovalTableColumns.size() != 0) {
                        String ovalTableName = tableName;
                        // Example: old columns A, B, C and new columns A, B, D, with D added and
                        // default 1, give REPLACE INTO T (`A`,`B`,`D`) SELECT `A`,`B`,'1' AS `D`
                        // FROM T_TEMP; REPLACE lets a row that clashes on a unique key overwrite
                        // the earlier one instead of aborting.
                        selectColumn = "REPLACE INTO " + ovalTableName + " (" + TextUtils.join(",", ovalTableColumns) + ") SELECT "
                                + TextUtils.join(",", selectWithColumns) + " FROM " + tempTableName + ";";
                        wrapDb.execSQL(selectColumn);
                    }
                    String dropTmp = "DROP TABLE " + tempTableName;
                    // Frees the copy as soon as its rows are back in the rebuilt table.
                    wrapDb.execSQL(dropTmp);
                } catch (SQLException e) {
                    Log.e("MigrationHelper", "【Failed to restore data from temp table 】" + tempTableName, e);
                    // Rethrowing propagates the failure out of onUpgrade after logging which copy
                    // could not be restored.
                    throw e;
                }
            }
        }
    }
}
