/*
 * Answers settings questions for the app from three stores: SpHelper preference files (mostly the
 * default "" file), the PrefStore "KMACachePDA" object cache, and the greenDAO SysSetting table
 * queried by SysVarId. Each static method reads one key and applies its own fallback, so the
 * default for a missing value differs from method to method and is decided in that method. Many
 * fresh-purchase methods only delegate to another getter, so differently named callers read one
 * shared key. Instance fields hold runtime state on the AppSettings object kept in
 * SettingsHolder.settings, and getPrintSetting lazily caches a PrefStore object on that instance.
 */
package app.config;

import android.os.Build;

import com.garsavel.device.devices.newland.ext.SnIdBean;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.bean.SysSettingDao;
import com.garsavel.merchantassistant.module.business.payment.XddPayBean;
import com.garsavel.merchantassistant.module.business.payment.XddPayWay;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp;
import com.garsavel.merchantassistant.net.response.GetPrintSettingResp;
import com.garsavel.merchantassistant.net.response.ShoppeListResp;
import com.garsavel.merchantassistant.util.DevicesUtils;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.ArrayList;
import java.util.Random;

import app.db.ToStringBuilderHelper;
import app.defaults.AppHelper;
import prefs.SpHelper;
import app.util.CommonUtils;
import app.util.PrefStore;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 配置类，实例由 SettingsHolder 持有
 */
public final class AppSettings {


    /**
     * Read by isLogin through SettingsHolder.settings, so only the value on that shared instance
     * affects isLogin; setting it on any other AppSettings object changes nothing there.
     */
    public boolean loggedIn;

    public boolean printerEnabled;

    /** 收银模式，销售界面每次回到前台时把 2 复位为 1 */
    public int mode;

    /** 新建供应商时以当前操作员为默认采购员 */
    public boolean useCurrentOperatorAsBuyer;

    /**
     * 缓存打印机配置信息
     */
    public GetPrintSettingResp printSettingCache;

    /** 汉印蓝牙打印机（HM-）的连接，BluetDevice 首次连接时创建 */
    public static NorneZo.HPRTPrinterHelper printerHelper;

    /**
     * Returns null on the YuYun edition, or when either the saved id or the saved name is blank; a
     * BranchInfo is built only when both are non-blank, e.g. id "01" with a blank name gives null.
     */
    public static BranchInfo getDefaultWarehouse() {
        BranchInfo branchInfo = null;
        if (!ErpVersionType.isYuYun()) {
            String temp1 = SpHelper.getInstance("").getString("DefaultWarehouseId");
            String temp2 = SpHelper.getInstance("").getString("DefaultWarehouseName");
            if (!CommonUtils.isNullOrBlank(temp1) && !CommonUtils.isNullOrBlank(temp2)) {
                branchInfo = new BranchInfo(temp1, temp2);
            }
        }
        return branchInfo;
    }

    /**
     * Reads the raw preferences with "" as the fallback, so a missing key yields an empty string
     * instead of null.
     */
    public static String getXddBranchNo() {
        return SpHelper.getInstance("").preferences.getString("xddBranchNo", "");
    }

    /** 收银场景：1 销售，2 会员充值（SaleActivity、VipChargeActivity 设置）。 */
    public int pageSize = 1;


    /**
     * When nothing is cached under "SNID", a new empty SnIdBean is returned instead of null;
     * otherwise the cache is read a second time and that object is cast and returned.
     */
    public static SnIdBean getSnIdBean() {
        if (PrefStore.getInstance(MyApplication.getContext(), "KMACachePDA").getAsObject("SNID") == null) {
            return new SnIdBean();
        }
        return (SnIdBean) PrefStore.getInstance(MyApplication.getContext(), "KMACachePDA").getAsObject("SNID");
    }


    /**
     * 是否首次使用
     */
    public static boolean isFirstUse() {
        // Uses its own "FirstUse" preference file, and defaults to true until something stores
        // false there.
        return SpHelper.getInstance("FirstUse").preferences.getBoolean("isFirstUse", true);
    }

    /**
     * The reference is final, so callers change these lists in place (add, remove, clear) rather
     * than replacing them.
     */
    public final ArrayList pendingItems = new ArrayList<>();

    public final ArrayList pendingQueue = new ArrayList<>();

    /** 享钱支付方式（XddPayToolNew 载入） */
    public final ArrayList<XddPayWay> payWayList = new ArrayList<>();

    /** 需人工确认的享钱支付方式（XddPayToolNew 载入，SingleEntryToXddDialog 显示） */
    public final ArrayList<XddPayBean> confirmPayList = new ArrayList<>();

    /**
     * 保存专柜信息，传入为空时清除
     */
    public static void saveShoppe(ShoppeListResp shoppeListResp) {
        // A null argument removes both keys, which makes getShoppe return null afterwards; a
        // non-null argument overwrites both keys together.
        if (shoppeListResp != null) {
            SpHelper.getInstance("").putString("ShoppeNo", shoppeListResp.getCounterNo());
            SpHelper.getInstance("").putString("ShoppeName", shoppeListResp.getCounterName());
        } else {
            SpHelper.getInstance("").remove("ShoppeNo");
            SpHelper.getInstance("").remove("ShoppeName");
        }
    }

    public static ShoppeListResp getShoppe() {
        // Presence is decided by ShoppeNo alone: a saved number with a blank name still returns an
        // object, e.g. No "A1" and no name gives counterNo "A1" with whatever getString returns
        // for the name.
        if (CommonUtils.isNotBlank(SpHelper.getInstance("").getString("ShoppeNo"))) {
            ShoppeListResp shoppe = new ShoppeListResp();
            shoppe.setCounterNo(SpHelper.getInstance("").getString("ShoppeNo"));
            shoppe.setCounterName(SpHelper.getInstance("").getString("ShoppeName"));
            return shoppe;
        } else {
            return null;
        }
    }

    /**
     * Pairs with isEnableTakeaway, which reads the same key and reports true until this stores
     * false.
     */
    public static void setEnableTakeaway(boolean enableTakeaway) {
        SpHelper.getInstance("").putBoolean("EnableTakeaway", enableTakeaway);
    }

    /**
     * 是否启用外卖
     */
    public static boolean isEnableTakeaway() {
        return SpHelper.getInstance("").preferences.getBoolean("EnableTakeaway", true);// 默认启用
    }

    /**
     * 是否设置默认开启打印
     */
    public static boolean isOpenPrintTicket() {
        return SpHelper.getInstance("").preferences.getBoolean("OpenPrintTicket", true);// 默认启用
    }

    /**
     * 获取销售系统出库仓库id，未保存时取 AppHelper 的默认值
     */
    public static String getSaleOutBranchId() {
        // The fallback AppHelper.getShopCode() is evaluated on every call, even when the key is
        // stored, because Java evaluates the argument before getString runs; getSaleOutBranchName
        // below behaves the same with the shop name.
        return SpHelper.getInstance("").preferences.getString("KEY_SaleOutBranchId", AppHelper.getShopCode());
    }

    /**
     * 获取销售系统出库仓库name，未保存时取 AppHelper 的默认值
     */
    public static String getSaleOutBranchName() {
        return SpHelper.getInstance("").preferences.getString("KEY_SaleOutBranchName", AppHelper.getShopName());
    }

    public static String getWxCodeCustId() {
        return SpHelper.getInstance("").getString("WX_CODE_CUSTID");
    }

    /**
     * Density, resolution and the X/Y references live in the "globalSharedPreferences" file rather
     * than the default one; each falls back to its literal default (8, 200, 0.0) when unset.
     */
    public static int getDensity() {
        return SpHelper.getInstance("globalSharedPreferences").preferences.getInt("density", 8);
    }

    public static int getResolution() {
        return SpHelper.getInstance("globalSharedPreferences").preferences.getInt("resolution", 200);
    }

    public static float getXReference() {
        return SpHelper.getInstance("globalSharedPreferences").preferences.getFloat("XReference", 0.0F);
    }

    public static float getYReference() {
        return SpHelper.getInstance("globalSharedPreferences").preferences.getFloat("YReference", 0.0F);
    }

    /**
     * 系统参数 ZtSystem 是否为 1，未配置时为 false
     */
    public static boolean isZtSystem() {
        // Each SysSetting lookup in this class builds a new greenDAO query, filters on SysVarId
        // with no extra conditions and calls unique(), which gives null when no row matches and
        // throws when more than one row does.
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "ZtSystem";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        // A blank stored value counts as unset, so only a non-blank "1" turns this on; "0", "yes"
        // or a blank value all give false.
        if (setting != null && CommonUtils.isNotBlank(setting.getSysVarValue())) {
            return "1".equals(setting.getSysVarValue());
        } else {
            return false;
        }
    }

    /**
     * 未配置时为 true，只有值为 0 时为 false
     */
    public static boolean isBusParamBarcodesFlag() {
        // Inverted compared with isZtSystem: any non-blank value other than "0" is true, so "0"
        // gives false while "2", "1" or a missing row give true.
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "busParamBarcodesFlag";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null && CommonUtils.isNotBlank(setting.getSysVarValue())) {
            return !"0".equals(setting.getSysVarValue());
        } else {
            return true;
        }
    }

    /**
     * A missing row is replaced by "0", and a row whose value is null or blank also fails the "1"
     * comparison, so only an exact "1" returns true.
     */
    public static boolean isRequestFilterByTemplate() {
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "RequestFilterByTemplate";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        String requestFilterByTemplate = setting != null ? setting.getSysVarValue() : "0";
        return "1".equals(requestFilterByTemplate);
    }

    /*
     * 值为 0 或未配置时为 true
     */
    public static boolean isPrint2DCodeForAll() {
        // Inverted flag: a non-blank "0" returns true, any other non-blank value such as "1"
        // returns false, and a missing row or blank value returns true.
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "print2dcodeall";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null && CommonUtils.isNotBlank(setting.getSysVarValue())) {
            return "0".equals(setting.getSysVarValue());
        } else {
            return true;
        }
    }

    /**
     * 未配置时为 true
     */
    public static boolean isDeliveryTransferInOutLeagueFlag() {

        // Only a missing row or blank value falls back to true; a configured non-blank value other
        // than "1", such as "0", returns false.
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "Delivery_TransferInOut_LeagueFlag";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null && CommonUtils.isNotBlank(setting.getSysVarValue())) {
            return "1".equals(setting.getSysVarValue());
        } else {
            return true;
        }
    }

    /**
     * Has no blank check, but a null or blank value fails the "1" comparison, so the result
     * matches a missing row: false.
     */
    public static boolean isVipReaderCardFlag() {
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "Retail_VipReaderCardFlag";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null) {
            return "1".equals(setting.getSysVarValue());
        } else {
            return false;
        }
    }

    /**
     * The fallback is "XW" only on the XiaoWa edition and "" otherwise; a value stored under
     * "cashId" always wins over either fallback.
     */
    public static String getCashId() {
        String defaultId = "";
        if (ErpVersionType.erpIsXiaoWa()) {
            defaultId = "XW";
        }
        return SpHelper.getInstance("").preferences.getString("cashId", defaultId);
    }

    public static void setLogout(boolean logout) {
        SpHelper.getInstance("").putBoolean("logout", logout);
    }

    /**
     * Same "1"-only rule as isZtSystem; a missing row or blank value gives false.
     */
    public static boolean isRequiredAssistant() {

        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "Retail_RequiredAssistant";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null && CommonUtils.isNotBlank(setting.getSysVarValue())) {
            return "1".equals(setting.getSysVarValue());
        } else {
            return false;
        }
    }

    /**
     * 默认时间在 00:00:00 到 05:59:00 之间随机
     */
    public static String getAssistantSyncTime() {
        // The fallback is drawn fresh on every call, so with nothing stored, two calls can return
        // different times; hour 0–5 always gets a leading "0", and minutes below 10 are padded,
        // e.g. hour 3, minute 7 gives "03:07:00", minute 42 gives "03:42:00".
        int hour = new Random().nextInt(6);
        int min = new Random().nextInt(60);
        String hourless = "0";
        String minless = "0";
        String defaultTime = hourless + hour + ":" + (min > 9 ? min : minless + min) + ":00";
        return SpHelper.getInstance("").preferences.getString("PREF_ASSISTANT_SYNC_TIME", defaultTime);
    }

    public static String getEquipmentId() {
        // SUNMI L2s devices always return the live device serial and skip the cache; other devices
        // cache the serial in the "EquipmentId" file on first use and return the stored value
        // afterwards.
        if ("SUNMI".equals(Build.MANUFACTURER) && "L2s".equals(Build.MODEL)) {
            return DevicesUtils.getDeviceSN(MyApplication.getContext());
        }
        String equipmentiId = SpHelper.getInstance("EquipmentId").preferences.getString("EquipmentId", "");
        // If the device serial itself comes back blank, that blank is stored and the serial is
        // looked up again on the next call.
        if (CommonUtils.isNullOrBlank(equipmentiId)) {
            equipmentiId = DevicesUtils.getDeviceSN(MyApplication.getContext());
            SpHelper.getInstance("EquipmentId").putString("EquipmentId", equipmentiId);
        }
        return equipmentiId;
    }

    public static String getProvinceCode() {
        return SpHelper.getInstance("").preferences.getString("PREF_PROVINCE_CODE", "");
    }

    /**
     * Lazy cache: the first call with a non-null stored object keeps it on this instance, so later
     * changes to "PrintSettingResp" in PrefStore are not seen until printSettingCache is set back
     * to null; while the store is empty, every call reads it again.
     */
    public final GetPrintSettingResp getPrintSetting() {
        if (printSettingCache == null) {
            printSettingCache = (GetPrintSettingResp) PrefStore.getInstance(MyApplication.getContext(), "KMACachePDA").getAsObject("PrintSettingResp");
        }
        return printSettingCache;
    }

    /**
     * A non-blank local "refundPwd" preference takes priority; otherwise the SysSetting
     * "xdd_backpass" value is used, and "" is returned when that row is missing or blank.
     */
    public static String getRefundPwd() {
        String refundPwd = SpHelper.getInstance("").getString("refundPwd");
        if (CommonUtils.isNotBlank(refundPwd)) {
            return refundPwd;
        }
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "xdd_backpass";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        String refunPwd = "";
        if (setting != null && CommonUtils.isNotBlank(setting.getSysVarValue())) {
            refunPwd = setting.getSysVarValue();
        }
        return refunPwd;
    }

    /**
     * Returns the stored value unchanged, or "0" when the row is missing or blank; callers compare
     * the string themselves.
     */
    public static String getPsFactorNoUseUnitNum() {
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "PsFactorNoUseUnitNum";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null && CommonUtils.isNotBlank(setting.getSysVarValue())) {
            return setting.getSysVarValue();
        } else {
            return "0";
        }
    }

    /**
     * Same lookup and "0" fallback as getPsFactorNoUseUnitNum, for the "Delivery_NoChangeQty"
     * setting.
     */
    public static String getDeliveryNoChangeQty() {
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "Delivery_NoChangeQty";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null && CommonUtils.isNotBlank(setting.getSysVarValue())) {
            return setting.getSysVarValue();
        } else {
            return "0";
        }
    }

    /**
     * Same "1"-only rule as isZtSystem; a missing row or blank value gives false.
     */
    public static boolean isDeliveryOtherFreshItemInitZero() {
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "DeliveryOther_FreshItemInitZero";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null && CommonUtils.isNotBlank(setting.getSysVarValue())) {
            return "1".equals(setting.getSysVarValue());
        } else {
            return false;
        }
    }

    /**
     * Returns the raw value, with "0" standing in for a missing row or a blank value.
     */
    public static String getDeliveryShowDeliveryStockQtys() {
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "Delivery_ShowDeliveryStockQtys";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null && CommonUtils.isNotBlank(setting.getSysVarValue())) {
            return setting.getSysVarValue();
        } else {
            return "0";
        }
    }

    /**
     * Only a non-blank "1" is true; anything else, including a missing row, is false.
     */
    public static boolean isDeliveryUseOldOrderFreshNumber() {
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "Delivery_UseOldOrder_FreshNumber";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null && CommonUtils.isNotBlank(setting.getSysVarValue())) {
            return "1".equals(setting.getSysVarValue());
        } else {
            return false;
        }
    }

    /**
     * Unlike the methods above there is no blank check: an existing row is returned as stored,
     * even if its value is empty or null, and "0" is used only when no row exists.
     */
    public static String getDeliveryCheckOrderQty() {
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "DeliveryCheckOrderQty";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null) {
            return setting.getSysVarValue();
        } else {
            return "0";
        }
    }

    /**
     * Same rule as getDeliveryCheckOrderQty: an existing row's value is passed through unchanged,
     * and only a missing row yields "0".
     */
    public static String getDeliveryReturningCheckOrderQty() {
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "DeliveryReturningCheckOrderQty";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null) {
            return setting.getSysVarValue();
        } else {
            return "0";
        }
    }

    /**
     * Same "1"-only rule; false when the row is missing or blank.
     */
    public static boolean isWxPrint2dCode() {
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "wx_print2dcode_dz";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null && CommonUtils.isNotBlank(setting.getSysVarValue())) {
            return "1".equals(setting.getSysVarValue());
        } else {
            return false;
        }
    }

    /**
     * 未配置时智海/云井版本默认 2，其余默认 0
     */
    public static String getDoQtyAllowModify() {
        // An existing row is returned as stored, even blank; the edition-based fallback applies
        // only when no row exists, e.g. a missing row on another edition gives "0".
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "DoQtyAllowModify";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null) {
            return setting.getSysVarValue();
        } else {
            if (ErpVersionType.isZhiHaiJingOrYunJing()) {
                return "2";
            } else {
                return "0";
            }
        }
    }

    /**
     * Same "1"-only rule; a missing row or blank value gives false.
     */
    public static boolean isEnquiryRequestAlterCores() {
        QueryBuilder queryBuilder = ToStringBuilderHelper.sysSettingQueryBuilder(GlobeUtil.dbManager);
        String where = "EnquiryRequest_AlterCores";
        WhereCondition whereCondition = SysSettingDao.Properties.SysVarId.eq(where);
        WhereCondition[] moreConditions = new WhereCondition[0];
        queryBuilder.where(whereCondition, moreConditions);
        SysSetting setting = (SysSetting) queryBuilder.unique();
        if (setting != null && CommonUtils.isNotBlank(setting.getSysVarValue())) {
            return "1".equals(setting.getSysVarValue());
        }
        return false;
    }
    // Fresh-purchase settings. SysSettingHelper.saveSettingToLocal and the fresh setting screens
    // store them in the default preferences under their system setting ids.

    private static boolean isStoredOn(String sysVarId) {
        return "1".equals(SpHelper.getInstance("").getString(sysVarId));
    }

    /**
     * Read as a boolean from the default file, unlike the isStoredOn flags, which are compared as
     * strings; isPickAsReceive and isFreshPayForCollect return this same value.
     */
    public static boolean isReceiveQtyEqualPsQty() {
        return SpHelper.getInstance("").getBoolean("ReceiveQtyEqualPsQty");
    }

    public static boolean isIndustryAmtEnabled() {
        return SpHelper.getInstance("").getBoolean("Manage_IndustryAmt");
    }

    /**
     * Backs both isTareQtyEnabled and isTareWeightEnabled, so those two always agree with this
     * key.
     */
    public static boolean isFreshCollectInTare() {
        return SpHelper.getInstance("").getBoolean("FreshCollectInTare");
    }

    public static String getFreshCollectHoop() {
        return SpHelper.getInstance("").getString("FreshCollect_Hoop");
    }

    public static String getFreshCollectCarton() {
        return SpHelper.getInstance("").getString("FreshCollect_Carton");
    }

    /**
     * Returns the raw stored string; the five weight getters further down all return this same
     * value.
     */
    public static String getFreshCollectUseJin() {
        return SpHelper.getInstance("").getString("FreshCollectUseJin");
    }

    public static String getFreshPurchaseWaveNo() {
        return SpHelper.getInstance("").getString("FreashPrBillWaveNo");
    }

    public static boolean isFreshCollectShareJin() {
        return isStoredOn("FreshCollectShareJin");
    }

    public static boolean isFreshScaleEditToAppend() {
        return isStoredOn("FreshScaleEditToAppend");
    }

    public static boolean isOrderToFreshWarehouse() {
        return isStoredOn("OrderToFreshWarehouse");
    }

    public static boolean isFreshPurchaseListShowBranchRequest() {
        return isStoredOn("FreshPurchaseListShowBranchRequest");
    }

    /**
     * Delegates to isFreshPurchaseListShowBranchRequest, so both names read the same
     * "FreshPurchaseListShowBranchRequest" key.
     */
    public static boolean isShowBranchRequest() {
        return isFreshPurchaseListShowBranchRequest();
    }

    /** 可多次生成入库单 */
    public static boolean isFreshMoreTimesGenerateInbound() {
        return isStoredOn("FreshCollectMultInbound");
    }

    /**
     * Delegates to isFreshMoreTimesGenerateInbound, so both read the "FreshCollectMultInbound"
     * key.
     */
    public static boolean isFreshMoreTimesInbound() {
        return isFreshMoreTimesGenerateInbound();
    }

    /** Step i (0 purchase, 1 purchase in, 2 delivery out) of "FreshCollectWaveType", "111" when unset. */
    public static boolean isFreshCollectWaveStepOn(int step) {
        // Indexes into the stored digit string, e.g. "101" means step 0 on, step 1 off, step 2 on;
        // a step at or beyond the string's length, or a null value, gives false. Step must not be
        // negative, because charAt throws for a negative index.
        String type = SpHelper.getInstance("").preferences.getString("FreshCollectWaveType", "111");
        return type != null && type.length() > step && type.charAt(step) == '1';
    }

    /**
     * Delegates to isFreshCollectWaveStepOn with the same step index and "111" default.
     */
    public static boolean isMultiWaveMode(int step) {
        return isFreshCollectWaveStepOn(step);
    }

    /** 可多次生成配送单据 */
    public static boolean isFreshCollectMultPs() {
        // Boolean key written by setFreshCollectMultPs; isFreshMoreTimesGenerateOrder and
        // isAllowMoreTimesGenerateOrder return this same value.
        return SpHelper.getInstance("").getBoolean("FreshCollectMultPs");
    }

    public static void setFreshCollectMultPs(boolean on) {
        SpHelper.getInstance("").putBoolean("FreshCollectMultPs", on);
    }

    public static boolean isFreshMoreTimesGenerateOrder() {
        return isFreshCollectMultPs();
    }

    public static boolean isAllowMoreTimesGenerateOrder() {
        return isFreshCollectMultPs();
    }

    /** 以拣代收实物数量 */
    public static boolean isFreshCollectNoPsQty() {
        // Boolean key written by setFreshCollectNoPsQty and also read through
        // isAllowFreshCollectNoPsQty.
        return SpHelper.getInstance("").getBoolean("FreshCollectNoPsQty");
    }

    public static void setFreshCollectNoPsQty(boolean on) {
        SpHelper.getInstance("").putBoolean("FreshCollectNoPsQty", on);
    }

    public static boolean isAllowFreshCollectNoPsQty() {
        return isFreshCollectNoPsQty();
    }

    /** 门店逐个生成配送单据 */
    public static boolean isFreshFirstCreateDelivery() {
        // Stored under "FreshCollectPsPreGen"; setFreshFirstCreateDelivery and
        // setFreshCollectPsPreGen both write this key, and isFirstCreateDelivery reads it.
        return SpHelper.getInstance("").getBoolean("FreshCollectPsPreGen");
    }

    public static void setFreshFirstCreateDelivery(boolean on) {
        SpHelper.getInstance("").putBoolean("FreshCollectPsPreGen", on);
    }

    public static void setFreshCollectPsPreGen(boolean on) {
        setFreshFirstCreateDelivery(on);
    }

    public static boolean isFirstCreateDelivery() {
        return isFreshFirstCreateDelivery();
    }

    /** 生成的配送单据自动审核 */
    public static boolean isFreshAuditGenerated() {
        // Stored under "FreshCollectPsCheck"; both setFreshAuditGenerated and
        // setFreshCollectPsCheck write this key.
        return SpHelper.getInstance("").getBoolean("FreshCollectPsCheck");
    }

    public static void setFreshAuditGenerated(boolean on) {
        SpHelper.getInstance("").putBoolean("FreshCollectPsCheck", on);
    }

    public static void setFreshCollectPsCheck(boolean on) {
        setFreshAuditGenerated(on);
    }
    /** Operator's login grant, set by LoginModel from the first grant flag. */
    public static boolean isLogin() {
        // Static accessor over an instance field: it always reads the loggedIn field of
        // SettingsHolder.settings, not any other AppSettings object.
        return SettingsHolder.settings.loggedIn;
    }

    /** 以拣待收 */
    public static boolean isPickAsReceive() {
        // Delegates to isReceiveQtyEqualPsQty; isFreshPayForCollect below does the same.
        return isReceiveQtyEqualPsQty();
    }

    public static boolean isFreshPayForCollect() {
        return isReceiveQtyEqualPsQty();
    }

    /** 按斤称重: "1" weighs in jin (half a kilogram). */
    public static String getTakeWeightMode() {
        // One of five weight getters that return the raw "FreshCollectUseJin" string unchanged, so
        // changing that key affects all of them at once.
        return getFreshCollectUseJin();
    }

    public static String getWeightMode() {
        return getFreshCollectUseJin();
    }

    public static String getWeightUnit() {
        return getFreshCollectUseJin();
    }

    public static String getWeightUnitMode() {
        return getFreshCollectUseJin();
    }

    public static String getWeightUnitKey() {
        return getFreshCollectUseJin();
    }

    /** Wave by goods ("1") or by category. */
    public static String getAddItemMode() {
        // Delegates to getFreshPurchaseWaveNo, which reads the "FreashPrBillWaveNo" key.
        return getFreshPurchaseWaveNo();
    }

    /**
     * Delegates to isFreshCollectWaveStepOn, so the same step indexing and "111" default apply.
     */
    public static boolean isSettingEnabled(int step) {
        return isFreshCollectWaveStepOn(step);
    }

    public static boolean isTareQtyEnabled() {
        return isFreshCollectInTare();
    }

    public static boolean isTareWeightEnabled() {
        return isFreshCollectInTare();
    }

    /** 采集时可新增商品 */
    public static boolean isAddEnabled() {
        return SpHelper.getInstance("").getBoolean("FreshCollectItemAdd");
    }
    /** The fresh-purchase delivery center chosen last; null clears it. */
    public static void setFreshPurchaseBranch(GetFreashPrBillPsBranchResp branch) {
        // The object goes into the PrefStore "KMACachePDA" cache, not SharedPreferences;
        // saveDeliveryCenter writes through this method.
        PrefStore.getInstance(MyApplication.getContext(), "KMACachePDA").putObject("FreshPurchaseDeliveryCenter", branch);
    }

    public static void saveDeliveryCenter(GetFreashPrBillPsBranchResp branch) {
        setFreshPurchaseBranch(branch);
    }

    /**
     * Reads and casts the object stored by setFreshPurchaseBranch; each of the getters that follow
     * delegates here, so they all return the same saved center.
     */
    public static GetFreashPrBillPsBranchResp getDeliveryCenter() {
        return (GetFreashPrBillPsBranchResp) PrefStore.getInstance(MyApplication.getContext(), "KMACachePDA").getAsObject("FreshPurchaseDeliveryCenter");
    }

    public static GetFreashPrBillPsBranchResp freshPurchaseBranch() {
        return getDeliveryCenter();
    }

    public static GetFreashPrBillPsBranchResp getFreshPurchaseDeliveryBranch() {
        return getDeliveryCenter();
    }

    public static GetFreashPrBillPsBranchResp getFreshPrBillPsBranch() {
        return getDeliveryCenter();
    }

    public static GetFreashPrBillPsBranchResp getPsBranch() {
        return getDeliveryCenter();
    }

    public static GetFreashPrBillPsBranchResp getSelectedDeliveryCenter() {
        return getDeliveryCenter();
    }

    public static GetFreashPrBillPsBranchResp getSavedDeliveryCenter() {
        return getDeliveryCenter();
    }

    public static GetFreashPrBillPsBranchResp getCurrentBranch() {
        return getDeliveryCenter();
    }

    public static GetFreashPrBillPsBranchResp getDeliveryBranch() {
        return getDeliveryCenter();
    }
    /** 分仓方式: "0" by goods, "1" by category. */
    public static String getWarehouseAllocationMethod() {
        // Returns the raw string; getWarehouseItemType delegates here and returns the same value.
        return SpHelper.getInstance("").getString("FreshCollectItem");
    }

    public static String getWarehouseItemType() {
        return getWarehouseAllocationMethod();
    }
    /** 配送区域（DeliveryAreaModel 保存） */
    public static String getSavedAreaNo() {
        // The area number and area name are stored under separate keys, so either can be read
        // without the other.
        return SpHelper.getInstance("").getString("SavedAreaNo");
    }

    public static String getSavedAreaName() {
        return SpHelper.getInstance("").getString("SavedAreaName");
    }

    /** 享钱门店编码（MainPresenter 保存）与门店名称 */
    public static String getStoreId() {
        // The store id and the store name are kept under the separate keys "XddStoreId" and
        // "XddStoreName".
        return SpHelper.getInstance("").getString("XddStoreId");
    }

    public static String getStoreName() {
        return SpHelper.getInstance("").getString("XddStoreName");
    }

    /** 商品模板编号，空时不按模板屏蔽 */
    public static String goodsTemplateNo() {
        // Returns the raw "GoodsTemplateNo" string from the default preferences.
        return SpHelper.getInstance("").getString("GoodsTemplateNo");
    }

    /** 按商品退货时会员不可更换 */
    public static boolean isVipLockedOnReturn() {
        return SpHelper.getInstance("").getBoolean("VipLockedOnReturn");
    }

    /** 本地记录配送状态 */
    public static boolean isLocalDeliveryStateEnabled() {
        return SpHelper.getInstance("").getBoolean("LocalDeliveryStateEnabled");
    }

    /** 生鲜入库模式（否则为采购入库） */
    public static boolean isFreshMode() {
        return SpHelper.getInstance("").getBoolean("FreshMode");
    }

    /** 生鲜采集按波次 */
    public static boolean isFreshCollectWave() {
        return SpHelper.getInstance("").getBoolean("FreshCollectWave");
    }

    /** 显示毛重 */
    public static boolean isGrossWeightEnabled() {
        return SpHelper.getInstance("").getBoolean("FreshGrossWeightEnabled");
    }

    /** 双单位（数量和重量） */
    public static boolean isOpenDoubleUnit() {
        return SpHelper.getInstance("").getBoolean("FreshOpenDoubleUnit");
    }

    /** 按门店生成配送单 */
    public static boolean isGenerateByBranch() {
        return SpHelper.getInstance("").getBoolean("FreshGenerateByBranch");
    }

    /** 配送数量取扩展信息 */
    public static boolean isExtInfoEnabled() {
        return SpHelper.getInstance("").getBoolean("FreshExtInfoEnabled");
    }

    /** 采购数量取配送数量（否则取收货数量） */
    public static boolean isDeliverQtyMode() {
        // Boolean from the default preferences; the setting's meaning is given in the Javadoc
        // above.
        return SpHelper.getInstance("").getBoolean("FreshDeliverQtyMode");
    }

    /** 生鲜设置已启用 */
    public static boolean freshSettingEnabled() {
        return SpHelper.getInstance("").getBoolean("FreshSettingEnabled");
    }

    /** 分拣按门店范围 */
    public static boolean isSortScopeEnabled() {
        return SpHelper.getInstance("").getBoolean("FreshSortScopeEnabled");
    }

    /** 生鲜费用 */
    public static boolean isShowFreshCost() {
        return SpHelper.getInstance("").getBoolean("FreshCostEnabled");
    }

    /** 按配送标志过滤门店 */
    public static boolean isPsFlagFilterEnabled() {
        return SpHelper.getInstance("").getBoolean("FreshPsFlagFilterEnabled");
    }

    /** 校验配送标志 */
    public static boolean isPsFlagCheckEnabled() {
        return SpHelper.getInstance("").getBoolean("FreshPsFlagCheckEnabled");
    }

    /** 收货页提示 */
    public static boolean isHintVisible() {
        return SpHelper.getInstance("").getBoolean("FreshReceiverHintVisible");
    }

    /** 校验称重数量 */
    public static boolean isCheckWeightQty() {
        return SpHelper.getInstance("").getBoolean("FreshCheckWeightQty");
    }

    /** 自动计算配送数量 */
    public static boolean isAutoCalcDeliveryQtyEnabled() {
        return SpHelper.getInstance("").getBoolean("FreshAutoCalcDeliveryQty");
    }

    /** 导出时换算重量单位 */
    public static boolean isWeightConvertEnabled() {
        return SpHelper.getInstance("").getBoolean("WeightConvertEnabled");
    }

    /** unitNo 是否在换算的重量单位中（逗号分隔） */
    public static boolean isWeightConvertUnit(String unitNo) {
        String units = SpHelper.getInstance("").getString("WeightConvertUnits");
        // Splits the stored list on commas and trims only unitNo, not the list entries: with
        // "kg,g" stored, " g " becomes "g" and matches, but with "kg, g" stored the entry is " g",
        // so "g" does not match. The comparison is case-sensitive, and a null unitNo or unset list
        // gives false.
        return unitNo != null && units != null && java.util.Arrays.asList(units.split(",")).contains(unitNo.trim());
    }

    /** 生鲜分拣按结余库存 */
    public static boolean isBySurplusStock() {
        // Reads the raw preferences with an explicit false default instead of going through
        // SpHelper.getBoolean.
        return SpHelper.getInstance("").preferences.getBoolean("FreshCollectStkMode", false);
    }

    /** unitNo 是否为千克单位 */
    public static boolean isWeightUnit(String unitNo) {
        // Trims and lower-cases unitNo before comparing, so "KG " and "Kg" match "kg"; the Chinese
        // entries are unaffected by lower-casing, and "g" or a null unitNo give false.
        return unitNo != null && java.util.Arrays.asList("kg", "公斤", "千克").contains(unitNo.trim().toLowerCase());
    }
}
