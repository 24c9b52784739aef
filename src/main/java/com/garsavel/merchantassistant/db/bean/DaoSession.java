/*
 * Builds one greenDAO session over a single database and gives access to every entity it lists,
 * both those in this package and those imported from the freshLog, kpos, promotion, net.request
 * and net.response packages. The constructor works in a fixed order. First it copies each DAO's
 * configuration from the supplied map and sets up an identity scope on that copy. Then it builds
 * every DAO from its copy and this session, and last it registers each DAO under its entity class
 * so the inherited generic methods can find it. Configs and DAOs sit in paired final fields:
 * clear() empties the caches held by the configs, and the getters return the DAO instances made
 * once here.
 */
package com.garsavel.merchantassistant.db.bean;

import com.garsavel.merchantassistant.db.bean.freshLog.OperateLogData;
import com.garsavel.merchantassistant.db.bean.freshLog.OperateLogDataDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadData;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadDataDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadDetail;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadDetailDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadPay;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadPayDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadReq;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadReqDao;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadShare;
import com.garsavel.merchantassistant.db.bean.kpos.SaleUploadShareDao;
import com.garsavel.merchantassistant.db.promotion.PromoteBranch;
import com.garsavel.merchantassistant.db.promotion.PromoteBranchDao;
import com.garsavel.merchantassistant.db.promotion.PromoteDetail;
import com.garsavel.merchantassistant.db.promotion.PromoteDetailDao;
import com.garsavel.merchantassistant.db.promotion.PromoteDetailExclude;
import com.garsavel.merchantassistant.db.promotion.PromoteDetailExcludeDao;
import com.garsavel.merchantassistant.db.promotion.PromoteDetailItem;
import com.garsavel.merchantassistant.db.promotion.PromoteDetailItemDao;
import com.garsavel.merchantassistant.db.promotion.PromoteItemClsNo;
import com.garsavel.merchantassistant.db.promotion.PromoteItemClsNoDao;
import com.garsavel.merchantassistant.db.promotion.PromoteMaster;
import com.garsavel.merchantassistant.db.promotion.PromoteMasterDao;
import com.garsavel.merchantassistant.db.promotion.PromoteReduceAmount;
import com.garsavel.merchantassistant.db.promotion.PromoteReduceAmountDao;
import com.garsavel.merchantassistant.db.promotion.PromoteVip;
import com.garsavel.merchantassistant.db.promotion.PromoteVipDao;
import com.garsavel.merchantassistant.net.request.WholeSalePosPayssReq;
import com.garsavel.merchantassistant.net.request.WholeSalePosPayssReqDao;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.DetailBeanDao;
import com.garsavel.merchantassistant.net.response.XddRetail;
import com.garsavel.merchantassistant.net.response.XddRetailDao;
import com.garsavel.merchantassistant.net.response.XddRetailEntry;
import com.garsavel.merchantassistant.net.response.XddRetailEntryDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;

/**
 * Extending AbstractDaoSession supplies registerDao and the generic entity methods such as insert,
 * update, delete, load and queryBuilder. Those methods pick a DAO by looking up the entity's class
 * in the map filled at the end of the constructor. They also provide runInTx and callInTx, which
 * wrap work in a transaction on the database passed to super.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config field holds this session's own copy of the matching map entry, never the entry
     * itself. The copy owns the identity scope used by the DAO built from it, which is why clear()
     * works on these fields and not on the DAOs. All are final, so each must be assigned exactly
     * once in the constructor, and that happens before any DAO is created.
     */
    private final DaoConfig alreadyDownloadDeliveryPriceClassDaoConfig;
    private final DaoConfig alreadyDownloadTemplateDaoConfig;
    private final DaoConfig branchInfoDaoConfig;
    private final DaoConfig branchSyncStampDaoConfig;
    private final DaoConfig branchTemplateListDaoConfig;
    private final DaoConfig clientInfoDaoConfig;
    private final DaoConfig cookPrintDaoConfig;
    private final DaoConfig custPriceDaoConfig;
    private final DaoConfig deliverySpecPriceDaoConfig;
    private final DaoConfig deliverySpecPriceSystemStampDaoConfig;
    private final DaoConfig draftMasterDaoConfig;
    private final DaoConfig itemDaoConfig;
    private final DaoConfig itemBarcodeDaoConfig;
    private final DaoConfig itemBranchPriceDaoConfig;
    private final DaoConfig itemClsDaoConfig;
    private final DaoConfig itemDeliveryClassPriceDaoConfig;
    private final DaoConfig itemDeliveryPriceDaoConfig;
    private final DaoConfig itemDeliveryPriceSystemStampDaoConfig;
    private final DaoConfig itemGradeDaoConfig;
    private final DaoConfig itemPriceSystemStampDaoConfig;
    private final DaoConfig itemSmpriceDaoConfig;
    private final DaoConfig itemSupDaoConfig;
    private final DaoConfig itemSupSystemStampDaoConfig;
    private final DaoConfig itemTemplateListDaoConfig;
    private final DaoConfig itemUnitDaoConfig;
    private final DaoConfig itemUnitBranchPriceDaoConfig;
    private final DaoConfig itemUnitSubBarcodeDaoConfig;
    private final DaoConfig markDetailDaoConfig;
    private final DaoConfig operGrantDaoConfig;
    private final DaoConfig operatorDaoConfig;
    private final DaoConfig pendingTakeBeanDaoConfig;
    private final DaoConfig posCashierDaoConfig;
    private final DaoConfig posPayssDetailBeanDaoConfig;
    private final DaoConfig posSalessDetailBeanDaoConfig;
    private final DaoConfig posSalessMasterBeanDaoConfig;
    private final DaoConfig posVipTypdDiscDaoConfig;
    private final DaoConfig specPriceDaoConfig;
    private final DaoConfig supInfoDaoConfig;
    private final DaoConfig syncVipPayDaoConfig;
    private final DaoConfig sysSettingDaoConfig;
    private final DaoConfig systemStampDaoConfig;
    private final DaoConfig templateListDaoConfig;
    private final DaoConfig vipTypeBranchInfoDaoConfig;
    private final DaoConfig vipTypeInfoDaoConfig;
    /**
     * From here on the configs belong to DAO classes imported from other packages. Their entity
     * classes are imported as well, while every unimported entity and DAO name used in this class
     * resolves in this same package.
     */
    private final DaoConfig operateLogDataDaoConfig;
    private final DaoConfig saleUploadDataDaoConfig;
    private final DaoConfig saleUploadDetailDaoConfig;
    private final DaoConfig saleUploadPayDaoConfig;
    private final DaoConfig saleUploadReqDaoConfig;
    private final DaoConfig saleUploadShareDaoConfig;
    private final DaoConfig promoteBranchDaoConfig;
    private final DaoConfig promoteDetailDaoConfig;
    private final DaoConfig promoteDetailExcludeDaoConfig;
    private final DaoConfig promoteDetailItemDaoConfig;
    private final DaoConfig promoteItemClsNoDaoConfig;
    private final DaoConfig promoteMasterDaoConfig;
    private final DaoConfig promoteReduceAmountDaoConfig;
    private final DaoConfig promoteVipDaoConfig;
    private final DaoConfig wholeSalePosPayssReqDaoConfig;
    private final DaoConfig detailBeanDaoConfig;
    private final DaoConfig xddRetailDaoConfig;
    private final DaoConfig xddRetailEntryDaoConfig;

    /**
     * Each DAO field is set once in the constructor from the config field with the same prefix and
     * from this session. The getters return exactly these objects, and registerDao maps the same
     * objects, so typed and generic access reach the same DAO and the same identity scope.
     */
    private final AlreadyDownloadDeliveryPriceClassDao alreadyDownloadDeliveryPriceClassDao;
    private final AlreadyDownloadTemplateDao alreadyDownloadTemplateDao;
    private final BranchInfoDao branchInfoDao;
    private final BranchSyncStampDao branchSyncStampDao;
    private final BranchTemplateListDao branchTemplateListDao;
    private final ClientInfoDao clientInfoDao;
    private final CookPrintDao cookPrintDao;
    private final CustPriceDao custPriceDao;
    private final DeliverySpecPriceDao deliverySpecPriceDao;
    private final DeliverySpecPriceSystemStampDao deliverySpecPriceSystemStampDao;
    private final DraftMasterDao draftMasterDao;
    private final ItemDao itemDao;
    private final ItemBarcodeDao itemBarcodeDao;
    private final ItemBranchPriceDao itemBranchPriceDao;
    private final ItemClsDao itemClsDao;
    private final ItemDeliveryClassPriceDao itemDeliveryClassPriceDao;
    private final ItemDeliveryPriceDao itemDeliveryPriceDao;
    private final ItemDeliveryPriceSystemStampDao itemDeliveryPriceSystemStampDao;
    private final ItemGradeDao itemGradeDao;
    private final ItemPriceSystemStampDao itemPriceSystemStampDao;
    private final ItemSmpriceDao itemSmpriceDao;
    private final ItemSupDao itemSupDao;
    private final ItemSupSystemStampDao itemSupSystemStampDao;
    private final ItemTemplateListDao itemTemplateListDao;
    private final ItemUnitDao itemUnitDao;
    private final ItemUnitBranchPriceDao itemUnitBranchPriceDao;
    private final ItemUnitSubBarcodeDao itemUnitSubBarcodeDao;
    private final MarkDetailDao markDetailDao;
    private final OperGrantDao operGrantDao;
    private final OperatorDao operatorDao;
    private final PendingTakeBeanDao pendingTakeBeanDao;
    private final PosCashierDao posCashierDao;
    private final PosPayssDetailBeanDao posPayssDetailBeanDao;
    private final PosSalessDetailBeanDao posSalessDetailBeanDao;
    private final PosSalessMasterBeanDao posSalessMasterBeanDao;
    private final PosVipTypdDiscDao posVipTypdDiscDao;
    private final SpecPriceDao specPriceDao;
    private final SupInfoDao supInfoDao;
    private final SyncVipPayDao syncVipPayDao;
    private final SysSettingDao sysSettingDao;
    private final SystemStampDao systemStampDao;
    private final TemplateListDao templateListDao;
    private final VipTypeBranchInfoDao vipTypeBranchInfoDao;
    private final VipTypeInfoDao vipTypeInfoDao;
    /**
     * These DAOs and the ones after them come from imports: freshLog, kpos and promotion under db,
     * plus net.request and net.response. Keys here are Class objects, not simple names, so classes
     * from different packages never collide in the config map or the registration map.
     */
    private final OperateLogDataDao operateLogDataDao;
    private final SaleUploadDataDao saleUploadDataDao;
    private final SaleUploadDetailDao saleUploadDetailDao;
    private final SaleUploadPayDao saleUploadPayDao;
    private final SaleUploadReqDao saleUploadReqDao;
    private final SaleUploadShareDao saleUploadShareDao;
    private final PromoteBranchDao promoteBranchDao;
    private final PromoteDetailDao promoteDetailDao;
    private final PromoteDetailExcludeDao promoteDetailExcludeDao;
    private final PromoteDetailItemDao promoteDetailItemDao;
    private final PromoteItemClsNoDao promoteItemClsNoDao;
    private final PromoteMasterDao promoteMasterDao;
    private final PromoteReduceAmountDao promoteReduceAmountDao;
    private final PromoteVipDao promoteVipDao;
    /**
     * The last three DAO types, and WholeSalePosPayssReqDao above them, are imported from the
     * net.request and net.response packages. They are still built and registered here exactly like
     * the entities of the db packages.
     */
    private final WholeSalePosPayssReqDao wholeSalePosPayssReqDao;
    private final DetailBeanDao detailBeanDao;
    private final XddRetailDao xddRetailDao;
    private final XddRetailEntryDao xddRetailEntryDao;

    /**
     * db is handed to the base class, and type sets the identity scope kind for every config
     * alike, so no DAO can differ from the others here. daoConfigMap must hold an entry for each
     * DAO class this constructor names, keyed by the DAO class. The map is only read: each entry
     * is copied before anything is changed, so the same map can seed further sessions, and each of
     * them gets separate caches.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires super to run before any other statement. The base keeps this database
        // handle for its transaction helpers, and nothing in the base is registered until the
        // registerDao calls at the end.
        super(db);

        // Every entity goes through the same three steps. First its config is fetched by DAO
        // class, not by entity class. The result is cloned, and the identity scope is then
        // initialised on the clone. sourceConfig is reused from one entity to the next and holds
        // only the current map entry; the final field keeps the clone. A DAO class that is absent
        // from daoConfigMap makes get return null, and clone then fails.
        DaoConfig sourceConfig = daoConfigMap.get(AlreadyDownloadDeliveryPriceClassDao.class);
        // Cloning is what keeps sessions apart. initIdentityScope on the next line changes only
        // the clone, so the map entry stays free of any cache. Suppose two sessions are built from
        // one map with IdentityScopeType.Session: each gets its own cache, and an object loaded in
        // one never appears as the cached instance in the other.
        alreadyDownloadDeliveryPriceClassDaoConfig = sourceConfig.clone();
        // With IdentityScopeType.Session, the DAO keeps a cache from primary key to entity object.
        // Loading key 5 twice then returns the same Java object until clear() runs or the entry is
        // removed. With IdentityScopeType.None, each load builds a new object. The same type value
        // is applied to every config below.
        alreadyDownloadDeliveryPriceClassDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(AlreadyDownloadTemplateDao.class);
        alreadyDownloadTemplateDaoConfig = sourceConfig.clone();
        alreadyDownloadTemplateDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(BranchInfoDao.class);
        branchInfoDaoConfig = sourceConfig.clone();
        branchInfoDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(BranchSyncStampDao.class);
        branchSyncStampDaoConfig = sourceConfig.clone();
        branchSyncStampDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(BranchTemplateListDao.class);
        branchTemplateListDaoConfig = sourceConfig.clone();
        branchTemplateListDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ClientInfoDao.class);
        clientInfoDaoConfig = sourceConfig.clone();
        clientInfoDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(CookPrintDao.class);
        cookPrintDaoConfig = sourceConfig.clone();
        cookPrintDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(CustPriceDao.class);
        custPriceDaoConfig = sourceConfig.clone();
        custPriceDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(DeliverySpecPriceDao.class);
        deliverySpecPriceDaoConfig = sourceConfig.clone();
        deliverySpecPriceDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(DeliverySpecPriceSystemStampDao.class);
        deliverySpecPriceSystemStampDaoConfig = sourceConfig.clone();
        deliverySpecPriceSystemStampDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(DraftMasterDao.class);
        draftMasterDaoConfig = sourceConfig.clone();
        draftMasterDaoConfig.initIdentityScope(type);

        // The blocks in this run each read and write only their own entry and field, so their
        // relative order carries no meaning. What matters is that all of them finish before the
        // DAO constructors run, because each DAO reads its field.
        sourceConfig = daoConfigMap.get(ItemDao.class);
        itemDaoConfig = sourceConfig.clone();
        itemDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemBarcodeDao.class);
        itemBarcodeDaoConfig = sourceConfig.clone();
        itemBarcodeDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemBranchPriceDao.class);
        itemBranchPriceDaoConfig = sourceConfig.clone();
        itemBranchPriceDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemClsDao.class);
        itemClsDaoConfig = sourceConfig.clone();
        itemClsDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemDeliveryClassPriceDao.class);
        itemDeliveryClassPriceDaoConfig = sourceConfig.clone();
        itemDeliveryClassPriceDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemDeliveryPriceDao.class);
        itemDeliveryPriceDaoConfig = sourceConfig.clone();
        itemDeliveryPriceDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemDeliveryPriceSystemStampDao.class);
        itemDeliveryPriceSystemStampDaoConfig = sourceConfig.clone();
        itemDeliveryPriceSystemStampDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemGradeDao.class);
        itemGradeDaoConfig = sourceConfig.clone();
        itemGradeDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemPriceSystemStampDao.class);
        itemPriceSystemStampDaoConfig = sourceConfig.clone();
        itemPriceSystemStampDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemSmpriceDao.class);
        itemSmpriceDaoConfig = sourceConfig.clone();
        itemSmpriceDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemSupDao.class);
        itemSupDaoConfig = sourceConfig.clone();
        itemSupDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemSupSystemStampDao.class);
        itemSupSystemStampDaoConfig = sourceConfig.clone();
        itemSupSystemStampDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemTemplateListDao.class);
        itemTemplateListDaoConfig = sourceConfig.clone();
        itemTemplateListDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemUnitDao.class);
        itemUnitDaoConfig = sourceConfig.clone();
        itemUnitDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemUnitBranchPriceDao.class);
        itemUnitBranchPriceDaoConfig = sourceConfig.clone();
        itemUnitBranchPriceDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(ItemUnitSubBarcodeDao.class);
        itemUnitSubBarcodeDaoConfig = sourceConfig.clone();
        itemUnitSubBarcodeDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(MarkDetailDao.class);
        markDetailDaoConfig = sourceConfig.clone();
        markDetailDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(OperGrantDao.class);
        operGrantDaoConfig = sourceConfig.clone();
        operGrantDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(OperatorDao.class);
        operatorDaoConfig = sourceConfig.clone();
        operatorDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(PendingTakeBeanDao.class);
        pendingTakeBeanDaoConfig = sourceConfig.clone();
        pendingTakeBeanDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(PosCashierDao.class);
        posCashierDaoConfig = sourceConfig.clone();
        posCashierDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(PosPayssDetailBeanDao.class);
        posPayssDetailBeanDaoConfig = sourceConfig.clone();
        posPayssDetailBeanDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(PosSalessDetailBeanDao.class);
        posSalessDetailBeanDaoConfig = sourceConfig.clone();
        posSalessDetailBeanDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(PosSalessMasterBeanDao.class);
        posSalessMasterBeanDaoConfig = sourceConfig.clone();
        posSalessMasterBeanDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(PosVipTypdDiscDao.class);
        posVipTypdDiscDaoConfig = sourceConfig.clone();
        posVipTypdDiscDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(SpecPriceDao.class);
        specPriceDaoConfig = sourceConfig.clone();
        specPriceDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(SupInfoDao.class);
        supInfoDaoConfig = sourceConfig.clone();
        supInfoDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(SyncVipPayDao.class);
        syncVipPayDaoConfig = sourceConfig.clone();
        syncVipPayDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(SysSettingDao.class);
        sysSettingDaoConfig = sourceConfig.clone();
        sysSettingDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(SystemStampDao.class);
        systemStampDaoConfig = sourceConfig.clone();
        systemStampDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(TemplateListDao.class);
        templateListDaoConfig = sourceConfig.clone();
        templateListDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(VipTypeBranchInfoDao.class);
        vipTypeBranchInfoDaoConfig = sourceConfig.clone();
        vipTypeBranchInfoDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(VipTypeInfoDao.class);
        vipTypeInfoDaoConfig = sourceConfig.clone();
        vipTypeInfoDaoConfig.initIdentityScope(type);

        // The key is the imported OperateLogDataDao class, so the map must have been filled with
        // that exact class object. A DAO class of the same simple name in another package would be
        // a different key, and get would return null.
        sourceConfig = daoConfigMap.get(OperateLogDataDao.class);
        operateLogDataDaoConfig = sourceConfig.clone();
        operateLogDataDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(SaleUploadDataDao.class);
        saleUploadDataDaoConfig = sourceConfig.clone();
        saleUploadDataDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(SaleUploadDetailDao.class);
        saleUploadDetailDaoConfig = sourceConfig.clone();
        saleUploadDetailDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(SaleUploadPayDao.class);
        saleUploadPayDaoConfig = sourceConfig.clone();
        saleUploadPayDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(SaleUploadReqDao.class);
        saleUploadReqDaoConfig = sourceConfig.clone();
        saleUploadReqDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(SaleUploadShareDao.class);
        saleUploadShareDaoConfig = sourceConfig.clone();
        saleUploadShareDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(PromoteBranchDao.class);
        promoteBranchDaoConfig = sourceConfig.clone();
        promoteBranchDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(PromoteDetailDao.class);
        promoteDetailDaoConfig = sourceConfig.clone();
        promoteDetailDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(PromoteDetailExcludeDao.class);
        promoteDetailExcludeDaoConfig = sourceConfig.clone();
        promoteDetailExcludeDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(PromoteDetailItemDao.class);
        promoteDetailItemDaoConfig = sourceConfig.clone();
        promoteDetailItemDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(PromoteItemClsNoDao.class);
        promoteItemClsNoDaoConfig = sourceConfig.clone();
        promoteItemClsNoDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(PromoteMasterDao.class);
        promoteMasterDaoConfig = sourceConfig.clone();
        promoteMasterDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(PromoteReduceAmountDao.class);
        promoteReduceAmountDaoConfig = sourceConfig.clone();
        promoteReduceAmountDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(PromoteVipDao.class);
        promoteVipDaoConfig = sourceConfig.clone();
        promoteVipDaoConfig.initIdentityScope(type);

        // This entry is keyed by WholeSalePosPayssReqDao from net.request. DetailBeanDao,
        // XddRetailDao and XddRetailEntryDao below are keyed by their net.response classes in the
        // same way.
        sourceConfig = daoConfigMap.get(WholeSalePosPayssReqDao.class);
        wholeSalePosPayssReqDaoConfig = sourceConfig.clone();
        wholeSalePosPayssReqDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(DetailBeanDao.class);
        detailBeanDaoConfig = sourceConfig.clone();
        detailBeanDaoConfig.initIdentityScope(type);

        sourceConfig = daoConfigMap.get(XddRetailDao.class);
        xddRetailDaoConfig = sourceConfig.clone();
        xddRetailDaoConfig.initIdentityScope(type);

        // After this block every final config field is assigned. The compiler requires that before
        // the constructor ends, and the DAO constructors below read these fields, so this block
        // must stay ahead of them.
        sourceConfig = daoConfigMap.get(XddRetailEntryDao.class);
        xddRetailEntryDaoConfig = sourceConfig.clone();
        xddRetailEntryDaoConfig.initIdentityScope(type);

        // Each DAO receives its cloned config and this session. The DAOs are built before any
        // registerDao call, so the session's entity-to-DAO map is still empty while they are
        // constructed. Swapping two config arguments would give a DAO another entity's table
        // settings and cache.
        alreadyDownloadDeliveryPriceClassDao = new AlreadyDownloadDeliveryPriceClassDao(alreadyDownloadDeliveryPriceClassDaoConfig, this);
        alreadyDownloadTemplateDao = new AlreadyDownloadTemplateDao(alreadyDownloadTemplateDaoConfig, this);
        branchInfoDao = new BranchInfoDao(branchInfoDaoConfig, this);
        branchSyncStampDao = new BranchSyncStampDao(branchSyncStampDaoConfig, this);
        branchTemplateListDao = new BranchTemplateListDao(branchTemplateListDaoConfig, this);
        clientInfoDao = new ClientInfoDao(clientInfoDaoConfig, this);
        cookPrintDao = new CookPrintDao(cookPrintDaoConfig, this);
        custPriceDao = new CustPriceDao(custPriceDaoConfig, this);
        deliverySpecPriceDao = new DeliverySpecPriceDao(deliverySpecPriceDaoConfig, this);
        deliverySpecPriceSystemStampDao = new DeliverySpecPriceSystemStampDao(deliverySpecPriceSystemStampDaoConfig, this);
        draftMasterDao = new DraftMasterDao(draftMasterDaoConfig, this);
        // As with all the others, itemDao is paired with itemDaoConfig alone. Its identity scope
        // is the one that clear() empties through itemDaoConfig.
        itemDao = new ItemDao(itemDaoConfig, this);
        itemBarcodeDao = new ItemBarcodeDao(itemBarcodeDaoConfig, this);
        itemBranchPriceDao = new ItemBranchPriceDao(itemBranchPriceDaoConfig, this);
        itemClsDao = new ItemClsDao(itemClsDaoConfig, this);
        itemDeliveryClassPriceDao = new ItemDeliveryClassPriceDao(itemDeliveryClassPriceDaoConfig, this);
        itemDeliveryPriceDao = new ItemDeliveryPriceDao(itemDeliveryPriceDaoConfig, this);
        itemDeliveryPriceSystemStampDao = new ItemDeliveryPriceSystemStampDao(itemDeliveryPriceSystemStampDaoConfig, this);
        itemGradeDao = new ItemGradeDao(itemGradeDaoConfig, this);
        itemPriceSystemStampDao = new ItemPriceSystemStampDao(itemPriceSystemStampDaoConfig, this);
        itemSmpriceDao = new ItemSmpriceDao(itemSmpriceDaoConfig, this);
        itemSupDao = new ItemSupDao(itemSupDaoConfig, this);
        itemSupSystemStampDao = new ItemSupSystemStampDao(itemSupSystemStampDaoConfig, this);
        itemTemplateListDao = new ItemTemplateListDao(itemTemplateListDaoConfig, this);
        itemUnitDao = new ItemUnitDao(itemUnitDaoConfig, this);
        itemUnitBranchPriceDao = new ItemUnitBranchPriceDao(itemUnitBranchPriceDaoConfig, this);
        itemUnitSubBarcodeDao = new ItemUnitSubBarcodeDao(itemUnitSubBarcodeDaoConfig, this);
        markDetailDao = new MarkDetailDao(markDetailDaoConfig, this);
        operGrantDao = new OperGrantDao(operGrantDaoConfig, this);
        operatorDao = new OperatorDao(operatorDaoConfig, this);
        pendingTakeBeanDao = new PendingTakeBeanDao(pendingTakeBeanDaoConfig, this);
        posCashierDao = new PosCashierDao(posCashierDaoConfig, this);
        posPayssDetailBeanDao = new PosPayssDetailBeanDao(posPayssDetailBeanDaoConfig, this);
        posSalessDetailBeanDao = new PosSalessDetailBeanDao(posSalessDetailBeanDaoConfig, this);
        posSalessMasterBeanDao = new PosSalessMasterBeanDao(posSalessMasterBeanDaoConfig, this);
        posVipTypdDiscDao = new PosVipTypdDiscDao(posVipTypdDiscDaoConfig, this);
        specPriceDao = new SpecPriceDao(specPriceDaoConfig, this);
        supInfoDao = new SupInfoDao(supInfoDaoConfig, this);
        syncVipPayDao = new SyncVipPayDao(syncVipPayDaoConfig, this);
        sysSettingDao = new SysSettingDao(sysSettingDaoConfig, this);
        systemStampDao = new SystemStampDao(systemStampDaoConfig, this);
        templateListDao = new TemplateListDao(templateListDaoConfig, this);
        vipTypeBranchInfoDao = new VipTypeBranchInfoDao(vipTypeBranchInfoDaoConfig, this);
        vipTypeInfoDao = new VipTypeInfoDao(vipTypeInfoDaoConfig, this);
        // The DAOs imported from freshLog, kpos and promotion are built in the same pass. Nothing
        // in this constructor orders them after, or makes them depend on, the DAOs of this
        // package.
        operateLogDataDao = new OperateLogDataDao(operateLogDataDaoConfig, this);
        saleUploadDataDao = new SaleUploadDataDao(saleUploadDataDaoConfig, this);
        saleUploadDetailDao = new SaleUploadDetailDao(saleUploadDetailDaoConfig, this);
        saleUploadPayDao = new SaleUploadPayDao(saleUploadPayDaoConfig, this);
        saleUploadReqDao = new SaleUploadReqDao(saleUploadReqDaoConfig, this);
        saleUploadShareDao = new SaleUploadShareDao(saleUploadShareDaoConfig, this);
        promoteBranchDao = new PromoteBranchDao(promoteBranchDaoConfig, this);
        promoteDetailDao = new PromoteDetailDao(promoteDetailDaoConfig, this);
        promoteDetailExcludeDao = new PromoteDetailExcludeDao(promoteDetailExcludeDaoConfig, this);
        promoteDetailItemDao = new PromoteDetailItemDao(promoteDetailItemDaoConfig, this);
        promoteItemClsNoDao = new PromoteItemClsNoDao(promoteItemClsNoDaoConfig, this);
        promoteMasterDao = new PromoteMasterDao(promoteMasterDaoConfig, this);
        promoteReduceAmountDao = new PromoteReduceAmountDao(promoteReduceAmountDaoConfig, this);
        promoteVipDao = new PromoteVipDao(promoteVipDaoConfig, this);
        wholeSalePosPayssReqDao = new WholeSalePosPayssReqDao(wholeSalePosPayssReqDaoConfig, this);
        detailBeanDao = new DetailBeanDao(detailBeanDaoConfig, this);
        xddRetailDao = new XddRetailDao(xddRetailDaoConfig, this);
        xddRetailEntryDao = new XddRetailEntryDao(xddRetailEntryDaoConfig, this);

        // Registration maps an entity class to its DAO, and it is what the inherited generic
        // methods use. For example, session.insert(anItem) looks up Item.class, finds itemDao and
        // calls itemDao.insert(anItem). An entity class without a registration makes those generic
        // calls throw a DaoException, although the typed getter for its DAO still works.
        registerDao(AlreadyDownloadDeliveryPriceClass.class, alreadyDownloadDeliveryPriceClassDao);
        registerDao(AlreadyDownloadTemplate.class, alreadyDownloadTemplateDao);
        registerDao(BranchInfo.class, branchInfoDao);
        registerDao(BranchSyncStamp.class, branchSyncStampDao);
        registerDao(BranchTemplateList.class, branchTemplateListDao);
        registerDao(ClientInfo.class, clientInfoDao);
        registerDao(CookPrint.class, cookPrintDao);
        registerDao(CustPrice.class, custPriceDao);
        registerDao(DeliverySpecPrice.class, deliverySpecPriceDao);
        registerDao(DeliverySpecPriceSystemStamp.class, deliverySpecPriceSystemStampDao);
        registerDao(DraftMaster.class, draftMasterDao);
        // The lookup uses the entity's exact runtime class. An object whose class is a subclass of
        // Item would not match this key, and the generic session methods would not find itemDao
        // for it.
        registerDao(Item.class, itemDao);
        registerDao(ItemBarcode.class, itemBarcodeDao);
        registerDao(ItemBranchPrice.class, itemBranchPriceDao);
        registerDao(ItemCls.class, itemClsDao);
        registerDao(ItemDeliveryClassPrice.class, itemDeliveryClassPriceDao);
        registerDao(ItemDeliveryPrice.class, itemDeliveryPriceDao);
        registerDao(ItemDeliveryPriceSystemStamp.class, itemDeliveryPriceSystemStampDao);
        registerDao(ItemGrade.class, itemGradeDao);
        registerDao(ItemPriceSystemStamp.class, itemPriceSystemStampDao);
        registerDao(ItemSmprice.class, itemSmpriceDao);
        registerDao(ItemSup.class, itemSupDao);
        registerDao(ItemSupSystemStamp.class, itemSupSystemStampDao);
        registerDao(ItemTemplateList.class, itemTemplateListDao);
        registerDao(ItemUnit.class, itemUnitDao);
        registerDao(ItemUnitBranchPrice.class, itemUnitBranchPriceDao);
        registerDao(ItemUnitSubBarcode.class, itemUnitSubBarcodeDao);
        registerDao(MarkDetail.class, markDetailDao);
        registerDao(OperGrant.class, operGrantDao);
        registerDao(Operator.class, operatorDao);
        registerDao(PendingTakeBean.class, pendingTakeBeanDao);
        registerDao(PosCashier.class, posCashierDao);
        registerDao(PosPayssDetailBean.class, posPayssDetailBeanDao);
        registerDao(PosSalessDetailBean.class, posSalessDetailBeanDao);
        registerDao(PosSalessMasterBean.class, posSalessMasterBeanDao);
        registerDao(PosVipTypdDisc.class, posVipTypdDiscDao);
        registerDao(SpecPrice.class, specPriceDao);
        registerDao(SupInfo.class, supInfoDao);
        registerDao(SyncVipPay.class, syncVipPayDao);
        registerDao(SysSetting.class, sysSettingDao);
        registerDao(SystemStamp.class, systemStampDao);
        registerDao(TemplateList.class, templateListDao);
        registerDao(VipTypeBranchInfo.class, vipTypeBranchInfoDao);
        registerDao(VipTypeInfo.class, vipTypeInfoDao);
        // The entity classes registered from here on are imported, and they must be the same
        // classes the matching DAOs were generated for. Otherwise the DAO would be handed objects
        // of a type it cannot bind.
        registerDao(OperateLogData.class, operateLogDataDao);
        registerDao(SaleUploadData.class, saleUploadDataDao);
        registerDao(SaleUploadDetail.class, saleUploadDetailDao);
        registerDao(SaleUploadPay.class, saleUploadPayDao);
        registerDao(SaleUploadReq.class, saleUploadReqDao);
        registerDao(SaleUploadShare.class, saleUploadShareDao);
        registerDao(PromoteBranch.class, promoteBranchDao);
        registerDao(PromoteDetail.class, promoteDetailDao);
        registerDao(PromoteDetailExclude.class, promoteDetailExcludeDao);
        registerDao(PromoteDetailItem.class, promoteDetailItemDao);
        registerDao(PromoteItemClsNo.class, promoteItemClsNoDao);
        registerDao(PromoteMaster.class, promoteMasterDao);
        registerDao(PromoteReduceAmount.class, promoteReduceAmountDao);
        registerDao(PromoteVip.class, promoteVipDao);
        // The entities from the net.request and net.response packages are registered like all the
        // rest. The generic session methods therefore accept WholeSalePosPayssReq, DetailBean,
        // XddRetail and XddRetailEntry objects directly.
        registerDao(WholeSalePosPayssReq.class, wholeSalePosPayssReqDao);
        registerDao(DetailBean.class, detailBeanDao);
        registerDao(XddRetail.class, xddRetailDao);
        // This is the last registration, and the session is complete once it returns. Every DAO
        // and every config field is set by now, and each listed entity class maps to its DAO.
        registerDao(XddRetailEntry.class, xddRetailEntryDao);
    }
    
    /**
     * Empties the identity scope of every config built in the constructor, so the session stops
     * handing back cached objects. Database rows are not touched, and the DAOs stay usable.
     * Objects callers already hold remain valid Java objects. After clear(), however, loading the
     * same key returns a new instance, so a reference comparison between an object loaded before
     * and one loaded after gives false.
     */
    public void clear() {
        // Each scope belongs to one config and is emptied on its own, so the order of these calls
        // carries no meaning. Each call acts only on the cache of one entity's DAO.
        alreadyDownloadDeliveryPriceClassDaoConfig.clearIdentityScope();
        alreadyDownloadTemplateDaoConfig.clearIdentityScope();
        branchInfoDaoConfig.clearIdentityScope();
        branchSyncStampDaoConfig.clearIdentityScope();
        branchTemplateListDaoConfig.clearIdentityScope();
        clientInfoDaoConfig.clearIdentityScope();
        cookPrintDaoConfig.clearIdentityScope();
        custPriceDaoConfig.clearIdentityScope();
        deliverySpecPriceDaoConfig.clearIdentityScope();
        deliverySpecPriceSystemStampDaoConfig.clearIdentityScope();
        draftMasterDaoConfig.clearIdentityScope();
        itemDaoConfig.clearIdentityScope();
        itemBarcodeDaoConfig.clearIdentityScope();
        itemBranchPriceDaoConfig.clearIdentityScope();
        itemClsDaoConfig.clearIdentityScope();
        itemDeliveryClassPriceDaoConfig.clearIdentityScope();
        itemDeliveryPriceDaoConfig.clearIdentityScope();
        itemDeliveryPriceSystemStampDaoConfig.clearIdentityScope();
        itemGradeDaoConfig.clearIdentityScope();
        itemPriceSystemStampDaoConfig.clearIdentityScope();
        itemSmpriceDaoConfig.clearIdentityScope();
        itemSupDaoConfig.clearIdentityScope();
        itemSupSystemStampDaoConfig.clearIdentityScope();
        itemTemplateListDaoConfig.clearIdentityScope();
        itemUnitDaoConfig.clearIdentityScope();
        itemUnitBranchPriceDaoConfig.clearIdentityScope();
        itemUnitSubBarcodeDaoConfig.clearIdentityScope();
        markDetailDaoConfig.clearIdentityScope();
        operGrantDaoConfig.clearIdentityScope();
        operatorDaoConfig.clearIdentityScope();
        pendingTakeBeanDaoConfig.clearIdentityScope();
        posCashierDaoConfig.clearIdentityScope();
        posPayssDetailBeanDaoConfig.clearIdentityScope();
        posSalessDetailBeanDaoConfig.clearIdentityScope();
        posSalessMasterBeanDaoConfig.clearIdentityScope();
        posVipTypdDiscDaoConfig.clearIdentityScope();
        specPriceDaoConfig.clearIdentityScope();
        supInfoDaoConfig.clearIdentityScope();
        syncVipPayDaoConfig.clearIdentityScope();
        sysSettingDaoConfig.clearIdentityScope();
        systemStampDaoConfig.clearIdentityScope();
        templateListDaoConfig.clearIdentityScope();
        vipTypeBranchInfoDaoConfig.clearIdentityScope();
        vipTypeInfoDaoConfig.clearIdentityScope();
        operateLogDataDaoConfig.clearIdentityScope();
        saleUploadDataDaoConfig.clearIdentityScope();
        saleUploadDetailDaoConfig.clearIdentityScope();
        saleUploadPayDaoConfig.clearIdentityScope();
        saleUploadReqDaoConfig.clearIdentityScope();
        saleUploadShareDaoConfig.clearIdentityScope();
        promoteBranchDaoConfig.clearIdentityScope();
        promoteDetailDaoConfig.clearIdentityScope();
        promoteDetailExcludeDaoConfig.clearIdentityScope();
        promoteDetailItemDaoConfig.clearIdentityScope();
        promoteItemClsNoDaoConfig.clearIdentityScope();
        promoteMasterDaoConfig.clearIdentityScope();
        promoteReduceAmountDaoConfig.clearIdentityScope();
        promoteVipDaoConfig.clearIdentityScope();
        wholeSalePosPayssReqDaoConfig.clearIdentityScope();
        detailBeanDaoConfig.clearIdentityScope();
        xddRetailDaoConfig.clearIdentityScope();
        // The list has to match the configs set in the constructor one for one. A config left out
        // here would keep its cached objects after clear() while all the others were emptied.
        xddRetailEntryDaoConfig.clearIdentityScope();
    }

    /**
     * Like every getter below, returns the final field set in the constructor. It is the same
     * instance on every call and the same one registerDao mapped for
     * AlreadyDownloadDeliveryPriceClass.
     */
    public AlreadyDownloadDeliveryPriceClassDao getAlreadyDownloadDeliveryPriceClassDao() {
        return alreadyDownloadDeliveryPriceClassDao;
    }

    public AlreadyDownloadTemplateDao getAlreadyDownloadTemplateDao() {
        return alreadyDownloadTemplateDao;
    }

    public BranchInfoDao getBranchInfoDao() {
        return branchInfoDao;
    }

    public BranchSyncStampDao getBranchSyncStampDao() {
        return branchSyncStampDao;
    }

    public BranchTemplateListDao getBranchTemplateListDao() {
        return branchTemplateListDao;
    }

    public ClientInfoDao getClientInfoDao() {
        return clientInfoDao;
    }

    public CookPrintDao getCookPrintDao() {
        return cookPrintDao;
    }

    public CustPriceDao getCustPriceDao() {
        return custPriceDao;
    }

    public DeliverySpecPriceDao getDeliverySpecPriceDao() {
        return deliverySpecPriceDao;
    }

    public DeliverySpecPriceSystemStampDao getDeliverySpecPriceSystemStampDao() {
        return deliverySpecPriceSystemStampDao;
    }

    public DraftMasterDao getDraftMasterDao() {
        return draftMasterDao;
    }

    /**
     * The typed getter returns ItemDao itself, so its own query and property members are usable
     * without a cast. The inherited getDao(Class) returns only a wildcard AbstractDao.
     */
    public ItemDao getItemDao() {
        return itemDao;
    }

    public ItemBarcodeDao getItemBarcodeDao() {
        return itemBarcodeDao;
    }

    public ItemBranchPriceDao getItemBranchPriceDao() {
        return itemBranchPriceDao;
    }

    public ItemClsDao getItemClsDao() {
        return itemClsDao;
    }

    public ItemDeliveryClassPriceDao getItemDeliveryClassPriceDao() {
        return itemDeliveryClassPriceDao;
    }

    public ItemDeliveryPriceDao getItemDeliveryPriceDao() {
        return itemDeliveryPriceDao;
    }

    public ItemDeliveryPriceSystemStampDao getItemDeliveryPriceSystemStampDao() {
        return itemDeliveryPriceSystemStampDao;
    }

    public ItemGradeDao getItemGradeDao() {
        return itemGradeDao;
    }

    public ItemPriceSystemStampDao getItemPriceSystemStampDao() {
        return itemPriceSystemStampDao;
    }

    public ItemSmpriceDao getItemSmpriceDao() {
        return itemSmpriceDao;
    }

    public ItemSupDao getItemSupDao() {
        return itemSupDao;
    }

    public ItemSupSystemStampDao getItemSupSystemStampDao() {
        return itemSupSystemStampDao;
    }

    public ItemTemplateListDao getItemTemplateListDao() {
        return itemTemplateListDao;
    }

    public ItemUnitDao getItemUnitDao() {
        return itemUnitDao;
    }

    public ItemUnitBranchPriceDao getItemUnitBranchPriceDao() {
        return itemUnitBranchPriceDao;
    }

    public ItemUnitSubBarcodeDao getItemUnitSubBarcodeDao() {
        return itemUnitSubBarcodeDao;
    }

    public MarkDetailDao getMarkDetailDao() {
        return markDetailDao;
    }

    public OperGrantDao getOperGrantDao() {
        return operGrantDao;
    }

    /**
     * Returns the single OperatorDao of this session. Its cache lives in operatorDaoConfig and is
     * emptied only by clear() or by the DAO's own calls.
     */
    public OperatorDao getOperatorDao() {
        return operatorDao;
    }

    public PendingTakeBeanDao getPendingTakeBeanDao() {
        return pendingTakeBeanDao;
    }

    public PosCashierDao getPosCashierDao() {
        return posCashierDao;
    }

    public PosPayssDetailBeanDao getPosPayssDetailBeanDao() {
        return posPayssDetailBeanDao;
    }

    public PosSalessDetailBeanDao getPosSalessDetailBeanDao() {
        return posSalessDetailBeanDao;
    }

    public PosSalessMasterBeanDao getPosSalessMasterBeanDao() {
        return posSalessMasterBeanDao;
    }

    public PosVipTypdDiscDao getPosVipTypdDiscDao() {
        return posVipTypdDiscDao;
    }

    public SpecPriceDao getSpecPriceDao() {
        return specPriceDao;
    }

    public SupInfoDao getSupInfoDao() {
        return supInfoDao;
    }

    public SyncVipPayDao getSyncVipPayDao() {
        return syncVipPayDao;
    }

    public SysSettingDao getSysSettingDao() {
        return sysSettingDao;
    }

    public SystemStampDao getSystemStampDao() {
        return systemStampDao;
    }

    public TemplateListDao getTemplateListDao() {
        return templateListDao;
    }

    public VipTypeBranchInfoDao getVipTypeBranchInfoDao() {
        return vipTypeBranchInfoDao;
    }

    public VipTypeInfoDao getVipTypeInfoDao() {
        return vipTypeInfoDao;
    }

    /**
     * Returns the DAO for OperateLogData from the freshLog package. It shares this session's
     * database with the other DAOs, so its writes can join a transaction started through runInTx.
     */
    public OperateLogDataDao getOperateLogDataDao() {
        return operateLogDataDao;
    }

    /**
     * The kpos sale upload DAOs returned from here to getSaleUploadShareDao were built from
     * configs of one database. Writes to several of them can therefore be grouped in one runInTx
     * call on this session.
     */
    public SaleUploadDataDao getSaleUploadDataDao() {
        return saleUploadDataDao;
    }

    public SaleUploadDetailDao getSaleUploadDetailDao() {
        return saleUploadDetailDao;
    }

    public SaleUploadPayDao getSaleUploadPayDao() {
        return saleUploadPayDao;
    }

    public SaleUploadReqDao getSaleUploadReqDao() {
        return saleUploadReqDao;
    }

    public SaleUploadShareDao getSaleUploadShareDao() {
        return saleUploadShareDao;
    }

    /**
     * The promotion DAOs returned from here to getPromoteVipDao share this session in the same
     * way. Objects they load are cached per DAO, and one clear() empties all of those caches.
     */
    public PromoteBranchDao getPromoteBranchDao() {
        return promoteBranchDao;
    }

    public PromoteDetailDao getPromoteDetailDao() {
        return promoteDetailDao;
    }

    public PromoteDetailExcludeDao getPromoteDetailExcludeDao() {
        return promoteDetailExcludeDao;
    }

    public PromoteDetailItemDao getPromoteDetailItemDao() {
        return promoteDetailItemDao;
    }

    public PromoteItemClsNoDao getPromoteItemClsNoDao() {
        return promoteItemClsNoDao;
    }

    public PromoteMasterDao getPromoteMasterDao() {
        return promoteMasterDao;
    }

    public PromoteReduceAmountDao getPromoteReduceAmountDao() {
        return promoteReduceAmountDao;
    }

    public PromoteVipDao getPromoteVipDao() {
        return promoteVipDao;
    }

    /**
     * Returns the DAO for the net.request type WholeSalePosPayssReq, registered under that class
     * like the db entities.
     */
    public WholeSalePosPayssReqDao getWholeSalePosPayssReqDao() {
        return wholeSalePosPayssReqDao;
    }

    public DetailBeanDao getDetailBeanDao() {
        return detailBeanDao;
    }

    public XddRetailDao getXddRetailDao() {
        return xddRetailDao;
    }

    /**
     * The last getter, for the net.response type XddRetailEntry. As with all the getters, the
     * object returned never changes for the life of this session.
     */
    public XddRetailEntryDao getXddRetailEntryDao() {
        return xddRetailEntryDao;
    }

}
