/*
 * Builds and opens the app's whole greenDAO schema. createAllTables and dropAllTables run each
 * listed DAO's createTable or dropTable, the constructor registers the same DAO classes, and
 * newSession passes their configurations to a DaoSession. OpenHelper creates every table when a
 * database file has no schema yet, and DevOpenHelper handles a version change by dropping and
 * recreating everything. SCHEMA_VERSION is the number stored with the file that decides whether
 * creation, upgrade or neither runs. A DAO added to the schema has to be listed in all three
 * places, or the step that leaves it out skips it.
 */
package com.garsavel.merchantassistant.db.bean;

import org.greenrobot.greendao.database.StandardDatabase;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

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


import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and AbstractDaoMaster; when a file's stored version is lower,
     * onUpgrade runs, so raising this from 206 to 207 makes DevOpenHelper wipe and rebuild every
     * table on the next open.
     */
    public static final int SCHEMA_VERSION = 206;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, the first table that already exists makes execSQL throw, and the
        // calls after it do not run.
        AlreadyDownloadDeliveryPriceClassDao.createTable(db, ifNotExists);
        AlreadyDownloadTemplateDao.createTable(db, ifNotExists);
        BranchInfoDao.createTable(db, ifNotExists);
        BranchSyncStampDao.createTable(db, ifNotExists);
        BranchTemplateListDao.createTable(db, ifNotExists);
        ClientInfoDao.createTable(db, ifNotExists);
        CookPrintDao.createTable(db, ifNotExists);
        CustPriceDao.createTable(db, ifNotExists);
        DeliverySpecPriceDao.createTable(db, ifNotExists);
        DeliverySpecPriceSystemStampDao.createTable(db, ifNotExists);
        DraftMasterDao.createTable(db, ifNotExists);
        ItemDao.createTable(db, ifNotExists);
        ItemBarcodeDao.createTable(db, ifNotExists);
        ItemBranchPriceDao.createTable(db, ifNotExists);
        ItemClsDao.createTable(db, ifNotExists);
        ItemDeliveryClassPriceDao.createTable(db, ifNotExists);
        ItemDeliveryPriceDao.createTable(db, ifNotExists);
        ItemDeliveryPriceSystemStampDao.createTable(db, ifNotExists);
        ItemGradeDao.createTable(db, ifNotExists);
        ItemPriceSystemStampDao.createTable(db, ifNotExists);
        ItemSmpriceDao.createTable(db, ifNotExists);
        ItemSupDao.createTable(db, ifNotExists);
        ItemSupSystemStampDao.createTable(db, ifNotExists);
        ItemTemplateListDao.createTable(db, ifNotExists);
        ItemUnitDao.createTable(db, ifNotExists);
        ItemUnitBranchPriceDao.createTable(db, ifNotExists);
        ItemUnitSubBarcodeDao.createTable(db, ifNotExists);
        MarkDetailDao.createTable(db, ifNotExists);
        OperGrantDao.createTable(db, ifNotExists);
        OperatorDao.createTable(db, ifNotExists);
        PendingTakeBeanDao.createTable(db, ifNotExists);
        PosCashierDao.createTable(db, ifNotExists);
        PosPayssDetailBeanDao.createTable(db, ifNotExists);
        PosSalessDetailBeanDao.createTable(db, ifNotExists);
        PosSalessMasterBeanDao.createTable(db, ifNotExists);
        PosVipTypdDiscDao.createTable(db, ifNotExists);
        SpecPriceDao.createTable(db, ifNotExists);
        SupInfoDao.createTable(db, ifNotExists);
        SyncVipPayDao.createTable(db, ifNotExists);
        SysSettingDao.createTable(db, ifNotExists);
        SystemStampDao.createTable(db, ifNotExists);
        TemplateListDao.createTable(db, ifNotExists);
        VipTypeBranchInfoDao.createTable(db, ifNotExists);
        VipTypeInfoDao.createTable(db, ifNotExists);
        // DAOs from the freshLog, kpos, promotion and net packages are created in the same pass,
        // so they share one database file and one schema version with the bean-package tables.
        OperateLogDataDao.createTable(db, ifNotExists);
        SaleUploadDataDao.createTable(db, ifNotExists);
        SaleUploadDetailDao.createTable(db, ifNotExists);
        SaleUploadPayDao.createTable(db, ifNotExists);
        SaleUploadReqDao.createTable(db, ifNotExists);
        SaleUploadShareDao.createTable(db, ifNotExists);
        PromoteBranchDao.createTable(db, ifNotExists);
        PromoteDetailDao.createTable(db, ifNotExists);
        PromoteDetailExcludeDao.createTable(db, ifNotExists);
        PromoteDetailItemDao.createTable(db, ifNotExists);
        PromoteItemClsNoDao.createTable(db, ifNotExists);
        PromoteMasterDao.createTable(db, ifNotExists);
        PromoteReduceAmountDao.createTable(db, ifNotExists);
        PromoteVipDao.createTable(db, ifNotExists);
        WholeSalePosPayssReqDao.createTable(db, ifNotExists);
        DetailBeanDao.createTable(db, ifNotExists);
        XddRetailDao.createTable(db, ifNotExists);
        XddRetailEntryDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirrors createAllTables entry for entry; with ifExists false, dropping a table that was
        // never created throws, so code that may meet a partly built database passes true, as
        // DevOpenHelper does.
        AlreadyDownloadDeliveryPriceClassDao.dropTable(db, ifExists);
        AlreadyDownloadTemplateDao.dropTable(db, ifExists);
        BranchInfoDao.dropTable(db, ifExists);
        BranchSyncStampDao.dropTable(db, ifExists);
        BranchTemplateListDao.dropTable(db, ifExists);
        ClientInfoDao.dropTable(db, ifExists);
        CookPrintDao.dropTable(db, ifExists);
        CustPriceDao.dropTable(db, ifExists);
        DeliverySpecPriceDao.dropTable(db, ifExists);
        DeliverySpecPriceSystemStampDao.dropTable(db, ifExists);
        DraftMasterDao.dropTable(db, ifExists);
        ItemDao.dropTable(db, ifExists);
        ItemBarcodeDao.dropTable(db, ifExists);
        ItemBranchPriceDao.dropTable(db, ifExists);
        ItemClsDao.dropTable(db, ifExists);
        ItemDeliveryClassPriceDao.dropTable(db, ifExists);
        ItemDeliveryPriceDao.dropTable(db, ifExists);
        ItemDeliveryPriceSystemStampDao.dropTable(db, ifExists);
        ItemGradeDao.dropTable(db, ifExists);
        ItemPriceSystemStampDao.dropTable(db, ifExists);
        ItemSmpriceDao.dropTable(db, ifExists);
        ItemSupDao.dropTable(db, ifExists);
        ItemSupSystemStampDao.dropTable(db, ifExists);
        ItemTemplateListDao.dropTable(db, ifExists);
        ItemUnitDao.dropTable(db, ifExists);
        ItemUnitBranchPriceDao.dropTable(db, ifExists);
        ItemUnitSubBarcodeDao.dropTable(db, ifExists);
        MarkDetailDao.dropTable(db, ifExists);
        OperGrantDao.dropTable(db, ifExists);
        OperatorDao.dropTable(db, ifExists);
        PendingTakeBeanDao.dropTable(db, ifExists);
        PosCashierDao.dropTable(db, ifExists);
        PosPayssDetailBeanDao.dropTable(db, ifExists);
        PosSalessDetailBeanDao.dropTable(db, ifExists);
        PosSalessMasterBeanDao.dropTable(db, ifExists);
        PosVipTypdDiscDao.dropTable(db, ifExists);
        SpecPriceDao.dropTable(db, ifExists);
        SupInfoDao.dropTable(db, ifExists);
        SyncVipPayDao.dropTable(db, ifExists);
        SysSettingDao.dropTable(db, ifExists);
        SystemStampDao.dropTable(db, ifExists);
        TemplateListDao.dropTable(db, ifExists);
        VipTypeBranchInfoDao.dropTable(db, ifExists);
        VipTypeInfoDao.dropTable(db, ifExists);
        OperateLogDataDao.dropTable(db, ifExists);
        SaleUploadDataDao.dropTable(db, ifExists);
        SaleUploadDetailDao.dropTable(db, ifExists);
        SaleUploadPayDao.dropTable(db, ifExists);
        SaleUploadReqDao.dropTable(db, ifExists);
        SaleUploadShareDao.dropTable(db, ifExists);
        PromoteBranchDao.dropTable(db, ifExists);
        PromoteDetailDao.dropTable(db, ifExists);
        PromoteDetailExcludeDao.dropTable(db, ifExists);
        PromoteDetailItemDao.dropTable(db, ifExists);
        PromoteItemClsNoDao.dropTable(db, ifExists);
        PromoteMasterDao.dropTable(db, ifExists);
        PromoteReduceAmountDao.dropTable(db, ifExists);
        PromoteVipDao.dropTable(db, ifExists);
        WholeSalePosPayssReqDao.dropTable(db, ifExists);
        DetailBeanDao.dropTable(db, ifExists);
        XddRetailDao.dropTable(db, ifExists);
        XddRetailEntryDao.dropTable(db, ifExists);
    }
    
    /**
     * Ties the database file to SCHEMA_VERSION and creates the full schema on first open; it
     * defines no upgrade step of its own, so behaviour on a version change comes from a subclass
     * such as DevOpenHelper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Nothing is opened here; onCreate or onUpgrade runs when getWritableDb or
            // getReadableDb first opens the file.
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * factory supplies custom Cursor objects; null keeps the platform default.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate only runs for a file with no schema, so ifNotExists is false and any table
            // already present surfaces as an exception.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every row in every listed table is lost: a file at version 205 opened with version
            // 206 is emptied and rebuilt, sale upload and log tables included.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so a table the old version never had does not stop the drop before
            // recreation.
            dropAllTables(db, true);
            // Reuses onCreate so the rebuilt schema is exactly what a new install gets.
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // The raw SQLiteDatabase is wrapped in a StandardDatabase so that it can go through the Database constructor
        // below, which does all the registration.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // super keeps db and SCHEMA_VERSION; each registerDaoClass call then builds that DAO's
        // DaoConfig from its static TABLENAME and Properties and stores it in daoConfigMap keyed
        // by class.
        super(db, SCHEMA_VERSION);
        // A DAO left out of this list has no entry in daoConfigMap, so newSession has no config to
        // pass for it even if createAllTables made its table.
        registerDaoClass(AlreadyDownloadDeliveryPriceClassDao.class);
        registerDaoClass(AlreadyDownloadTemplateDao.class);
        registerDaoClass(BranchInfoDao.class);
        registerDaoClass(BranchSyncStampDao.class);
        registerDaoClass(BranchTemplateListDao.class);
        registerDaoClass(ClientInfoDao.class);
        registerDaoClass(CookPrintDao.class);
        registerDaoClass(CustPriceDao.class);
        registerDaoClass(DeliverySpecPriceDao.class);
        registerDaoClass(DeliverySpecPriceSystemStampDao.class);
        registerDaoClass(DraftMasterDao.class);
        registerDaoClass(ItemDao.class);
        registerDaoClass(ItemBarcodeDao.class);
        registerDaoClass(ItemBranchPriceDao.class);
        registerDaoClass(ItemClsDao.class);
        registerDaoClass(ItemDeliveryClassPriceDao.class);
        registerDaoClass(ItemDeliveryPriceDao.class);
        registerDaoClass(ItemDeliveryPriceSystemStampDao.class);
        registerDaoClass(ItemGradeDao.class);
        registerDaoClass(ItemPriceSystemStampDao.class);
        registerDaoClass((Class) ItemSmpriceDao.class);
        registerDaoClass((Class) ItemSupDao.class);
        registerDaoClass((Class) ItemSupSystemStampDao.class);
        registerDaoClass(ItemTemplateListDao.class);
        registerDaoClass(ItemUnitDao.class);
        registerDaoClass(ItemUnitBranchPriceDao.class);
        registerDaoClass(ItemUnitSubBarcodeDao.class);
        registerDaoClass(MarkDetailDao.class);
        registerDaoClass(OperGrantDao.class);
        registerDaoClass(OperatorDao.class);
        registerDaoClass(PendingTakeBeanDao.class);
        registerDaoClass(PosCashierDao.class);
        registerDaoClass(PosPayssDetailBeanDao.class);
        registerDaoClass(PosSalessDetailBeanDao.class);
        registerDaoClass(PosSalessMasterBeanDao.class);
        registerDaoClass(PosVipTypdDiscDao.class);
        registerDaoClass(SpecPriceDao.class);
        registerDaoClass(SupInfoDao.class);
        registerDaoClass(SyncVipPayDao.class);
        registerDaoClass(SysSettingDao.class);
        registerDaoClass(SystemStampDao.class);
        registerDaoClass(TemplateListDao.class);
        registerDaoClass(VipTypeBranchInfoDao.class);
        registerDaoClass(VipTypeInfoDao.class);
        registerDaoClass(OperateLogDataDao.class);
        registerDaoClass(SaleUploadDataDao.class);
        registerDaoClass(SaleUploadDetailDao.class);
        registerDaoClass(SaleUploadPayDao.class);
        registerDaoClass(SaleUploadReqDao.class);
        registerDaoClass(SaleUploadShareDao.class);
        registerDaoClass(PromoteBranchDao.class);
        registerDaoClass(PromoteDetailDao.class);
        registerDaoClass(PromoteDetailExcludeDao.class);
        registerDaoClass(PromoteDetailItemDao.class);
        registerDaoClass(PromoteItemClsNoDao.class);
        registerDaoClass(PromoteMasterDao.class);
        registerDaoClass(PromoteReduceAmountDao.class);
        registerDaoClass(PromoteVipDao.class);
        registerDaoClass(WholeSalePosPayssReqDao.class);
        registerDaoClass(DetailBeanDao.class);
        registerDaoClass(XddRetailDao.class);
        registerDaoClass((Class) XddRetailEntryDao.class);
    }

    public DaoSession newSession() {
        // Session identity scope: inside one session, loading the same key twice returns the same
        // cached entity object rather than a new one.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the scope, for example IdentityScopeType.None for a fresh object on
     * every load; each session receives the same daoConfigMap.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Goes through DevOpenHelper, so a file holding an older schema version has all its data
        // dropped at this point; each call also builds a new helper and DaoMaster instead of
        // reusing one.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
}
