/*
 * Reads and writes system settings stored as SysSetting rows keyed by sysVarId, through one
 * greenDAO session taken when the object is first used. Most members call queryValue, which runs a
 * new single-row query on every read. Nothing is cached, so a value changed by updateSetting is
 * seen on the next read. Flags mostly treat only the exact string "1" as on. Each getter supplies
 * its own fallback for a missing row or value, and some are also gated by ErpVersionType checks.
 * saveSettingToLocal takes server-sent settings, normalizes some into existing rows, and mirrors
 * them into SpHelper, AppSettings, WMSConfig and SettingStore.
 */
package com.garsavel.merchantassistant.db.helper

import app.config.AppSettings
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.DaoSession
import com.garsavel.merchantassistant.db.bean.SysSetting
import com.garsavel.merchantassistant.db.bean.SysSettingDao
import com.garsavel.merchantassistant.net.response.GetFreashPrBillSystemSetResponseDATA1
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.logFile
import app.util.CommonUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import settings.SettingStore
import prefs.SpHelper
import toast.ToastUtils2

/**
 * 系统设置的帮助类
 *
 */
object SysSettingHelper {

    /**
     * Resolved once, when this object is first accessed, so GlobeUtil.dbManager must already hold
     * a session before any member here is read; both DAO references are then reused by every query
     * and update below.
     */
    private val daoSession: DaoSession = GlobeUtil.dbManager.session
    private val sysSettingDao: SysSettingDao = daoSession.sysSettingDao

    //是否允许多次收货
    @JvmStatic
    val allowMultipleReceiving: Boolean
        get() = "1" == queryValue("allowMultipleReceiving")

    val piPoLimit: String?
        @JvmStatic get() = queryValue("pi_po_limit")

    /**
     * The "1" fallback applies only when the row or its value is null; an existing value goes to
     * CommonUtils.parseIntSafe as stored, so what a non-numeric value yields depends on that
     * helper, not on this default.
     */
    @JvmStatic
    val validThresholdPrefix: Int
        get() = CommonUtils.parseIntSafe(queryValue("PurValidDayThresPrefix") ?: "1")

    /**
     * Same pattern as validThresholdPrefix, with "3" used only when the setting is absent.
     */
    @JvmStatic
    val validThresholdSuffix: Int
        get() = CommonUtils.parseIntSafe(queryValue("PurValidDayThresSuffix") ?: "3")

    @JvmStatic
    val isAllowDrawTaskMoreQty: Boolean
        get() = "1" == queryValue("allowDrawTaskMoreQty")

    /**
     * Reads Purchase_Returning_PriceAdjust rather than allowDrawTaskMoreQty; true only for the
     * exact value "1", so a missing row gives false.
     */
    @JvmStatic
    val isAllowDrawTaskMoreQty2: Boolean
        get() = "1" == queryValue("Purchase_Returning_PriceAdjust")

    @JvmStatic
    val allowItemSize: String
        get() = queryValue("allowItemSize") ?: "0"

    @JvmStatic
    val vipPayAvoidPassword: Boolean
        get() = "1" == queryValue("VipPayAvoidPassword")

    //是否允许代客充值
    val isVipDepositAllowByRechargeScheme: Boolean
        get() = "1" == queryValue("VipDepositAllowByRechargeScheme")

    val isPiNoApproveTips: Boolean
        get() = "1" == queryValue("PiNoApproveTips")

    @JvmStatic
    val isWeightAutoGenerateBarcode: Boolean
        get() {
            val value = queryValue("weightAutoGenerateBarcode")
            // The Elvis operator binds tighter than ==, so this is "1" == (value ?: "1"): a
            // missing row or null value counts as on, and only a stored value other than "1" turns
            // it off.
            return "1" == value ?: "1"
        }

    //单据是否必填部门，1：必填
    @JvmStatic
    val isRequiredDepartment: Boolean
        get() = isBillDptCtrl == "1"

    //单据是否显示部门，1：显示且必填，2：显示但非必填
    @JvmStatic
    val isShowDepartment: Boolean
        get() = isBillDptCtrl == "1" || isBillDptCtrl == "2"

    //单据要显示部门的类型，以;分隔
    val forceDptOrders: String?
        get() = queryValue("ForceDptOrders")

    /**
     * Returns the raw BillDptCtrl string, possibly null, not a Boolean; isRequiredDepartment and
     * isShowDepartment run a separate query on each access, so isShowDepartment may query twice.
     */
    val isBillDptCtrl: String?
        get() = queryValue("BillDptCtrl")

    @JvmStatic
    val isFreshForecastFlag: Boolean
        get() {
            val isFlag = queryValue("FreshForecastFlag")
            // Parsed as ("1" == (isFlag ?: "0")) && ErpVersionType.isYunFan(), so it is on only
            // when the stored value is "1" and that edition check passes; a missing row gives
            // false.
            return "1" == isFlag ?: "0" && ErpVersionType.isYunFan()
        }

    val busParamDSDePriChan: String
        get() {
            val value = queryValue("BusParamDSDePriChan")
            // Null and empty both fall back to "1"; any other value, even whitespace, is returned
            // unchanged.
            return if (value != null && value.length != 0) {
                value
            } else "1" // 默认传1
        }

    val busPramSendReceipt: String
        get() {
            val value = queryValue("BusPramSendReceipt")
            // Same rule as busParamDSDePriChan: null or empty yields "1", anything else is passed
            // through as stored.
            return if (value != null && value.length != 0) {
                value
            } else "1"
        }

    //是否自动生成商品编码
    val itemIdAuto: Boolean
        @JvmStatic get() {
            val value = queryValue("ItemIdAuto")
            // A missing row defaults to off here, unlike autoCustomerCode below, which defaults to
            // on.
            return "1" == value ?: "0"
        }

    //自动编码:是否开启自动生成客户编号
    @JvmStatic
    val autoCustomerCode: Boolean
        get() {
            val value = queryValue("AutoGenerateCustomerCode")
            return "1" == value ?: "1"
        }

    //自动编码:是否开启自动生成供应商编号
    val autoGenerateSupplierCode: Boolean
        @JvmStatic get() {
            if (ErpVersionType.isYunFan()) {
                val value = queryValue("AutoGenerateSupplierCode")
                return "1" == value ?: "1"
            }
            return true
        }

    @JvmStatic
    val autoGenerateContainerCode: Boolean
        get() = "1" == queryValue("autoGenerateContainerCode")

    val baseItemPriceAdjust: Boolean
        @JvmStatic get() {
            val value = queryValue("Base_ItemPriceAdjust")
            // Inverted test, "0" != (value ?: "1"): an absent row or any value except "0" gives
            // true, so for example "2" still reads as enabled.
            return "0" != value ?: "1"
        }

    val clerGrant: String?
        @JvmStatic get() = queryValue("ma_cler_grant")

    @JvmStatic
    val enableCollectManage: Boolean
        get() = "1" == queryValue("enableCollectManage")

    //商品图片上传地址
    @JvmStatic
    val getUploadImgUrl: String?
        get() {
            //如果是云帆 则写死
            return if (ErpVersionType.isYunFan()) {
                "https://erp-api.example/app/api/MerchantAssistant2/UploadItemImg"
            } else queryValue("System_Application_Url")
        }

    /**
     * Returns a fixed base address when ErpVersionType.isYunFan() is true, otherwise the
     * System_Application_UrlDwt value, which may be null.
     */
    val getOrderUploadImgUrl: String?
        get() {
            return if (ErpVersionType.isYunFan()) {
                "https://erp-api.example/app/api"
            } else queryValue("System_Application_UrlDwt")
        }

    @JvmStatic
    val freshCollectItemAdd: String
        get() {
            val value = queryValue("FreshCollectItemAdd")
            return value ?: "0"
        }

    // 18码价格标志，1为开启
    val scaleCode18CodePriceFlag: Boolean
        @JvmStatic get() {
            // Outside isXiaoWaSaas the flag is forced on without a query; within it, an absent or
            // empty value gives false and only "1" gives true.
            if (!ErpVersionType.isXiaoWaSaas()) {
                return true
            }
            val value = queryValue("ScaleCode_18_CodePrice_Flag")
            return if (value != null && value.length != 0) {
                value.toSysValueBoolean()
            } else false
        }

    val posPluItemQty13: Int
        get() {
            val value = queryValue("PosPluItemQty13")
            // A value such as "3.5" makes parseInt throw; the stack trace is printed and control
            // falls through to the default 3, the same result as an absent value.
            if (value != null && value.length != 0) {
                try {
                    return Integer.parseInt(value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            return 3
        }

    val posPluJjQtyRate: Int
        get() {
            val value = queryValue("PosPluJjQtyRate")
            // Same parse-or-default rule as posPluItemQty13, with 2 as the fallback.
            if (value != null && value.length != 0) {
                try {
                    return Integer.parseInt(value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            return 2
        }

    val posPluFreshNo13: String
        @JvmStatic get() {
            val value = queryValue("pos_plu_freshno13")
            // Null or empty yields "A"; posPluFreshNo18 below applies the same fallback to its own
            // key.
            return if (value != null && value.length != 0) {
                value
            } else "A"
        }

    val posPluFreshNo18: String
        @JvmStatic get() {
            val value = queryValue("pos_plu_freshno18")
            return if (value != null && value.length != 0) {
                value
            } else "A"
        }

    val pos_plu_freshamt: Int
        @JvmStatic get() {
            val value = queryValue("pos_plu_freshamt")
            // amt keeps its initial 2 unless parseInt succeeds; only NumberFormatException is
            // caught here.
            var amt = 2
            if (value != null && value.length != 0) {
                try {
                    amt = Integer.parseInt(value)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            return amt
        }

    val pos_plu_freshno: String
        @JvmStatic get() {
            val value = queryValue("pos_plu_freshno")
            return if (value != null && value.length != 0) {
                value
            } else "22"
        }

    @JvmStatic
    val pos18PriceFlag: Boolean
        get() {
            val value = queryValue("pos_18sxprc_nochg")
            // Absent or any value other than "1" gives false.
            return "1" == value ?: "0"
        }

    @JvmStatic
    val transferOutCheckOrder: Boolean
        get() {
            val value = queryValue("Delivery_TransferOut_CheckOrder")
            return "1" == value ?: "0"
        }

    @JvmStatic
    fun isDeliveryLoadingByBoard(): Boolean =
        "1" == queryValue("DeliveryByCardBoard")

    @JvmStatic
    val saleTicketCheckOrder: Boolean
        get() {
            val value = queryValue("Sales_SalesTicket_CheckOrder")
            return "1" == value ?: "0"
        }

    @JvmStatic
    val saleTicketPriceAdjust: Boolean
        get() {
            val value = queryValue("Sales_SalesTicketPriceAdjust")
            return "1" == value ?: "1"
        }

    // 获取配送单是否按照订单的顺序排序
    @JvmStatic
    val isDrawTaskInOrder: Boolean
        get() = "1" == queryValue("drawTaskInOrder")

    @JvmStatic
    val isPsCheckQty: Boolean
        get() = "0" != queryValue("PsCheckQty")

    @JvmStatic
    fun isPsMustAllocate(): Boolean =
        "1" == queryValue("PsMustAllocate")

    @JvmStatic
    fun isPsMustReCheck(): Boolean =
        "1" == queryValue("PsMustReCheck")

    @JvmStatic
    fun isPsOrderConfirm(allocate: String?): Boolean {
        // The caller's allocate must be exactly "1", and then at least one stored flag must be
        // "1"; && and || short-circuit, so PsMustReCheck is queried only when PsMustAllocate is
        // off.
        return "1" == allocate && (isPsMustAllocate() || isPsMustReCheck())
    }

    @JvmStatic
    fun isSoMustAllocate(): Boolean =
        "1" == queryValue("SoMustAllocate")

    @JvmStatic
    fun isSoMustReCheck(): Boolean =
        "1" == queryValue("SoMustReCheck")

    @JvmStatic
    fun isSOOrderConfirm(allocate: String?): Boolean {
        // Same rule as isPsOrderConfirm, applied to the SoMustAllocate and SoMustReCheck settings.
        return "1" == allocate && (isSoMustAllocate() || isSoMustReCheck())
    }

    @JvmStatic
    fun isForceDptOrder(sheetType: String): Boolean {
        if (ErpVersionType.isYunFan() || ErpVersionType.isYuShang()) {
            // Only the whole ForceDptOrders string is trimmed before splitting on ";", so each
            // entry must equal sheetType exactly; with "PO;PI" and sheetType "PI" the list
            // matches, and the result is still true only if BillDptCtrl is "1". A null setting
            // yields false through the Elvis.
            val contains = forceDptOrders?.trim()?.split(";")?.contains(sheetType) ?: false
            if (contains && isRequiredDepartment) {
                return true
            }
        }
        return false
    }

    val storeNeedAmendDeliveryCenter: Boolean
        @JvmStatic get() {
            // Within isYunFanOrYuYun the stored flag decides, absent meaning false; every other
            // edition needs no row and gets true unless isZhiYing reports true.
            if (ErpVersionType.isYunFanOrYuYun()) {
                val value = queryValue("StoreNeedAmendDeliveryCenter")
                return "1" == value ?: "0"
            }
            return !ErpVersionType.isZhiYing()
        }

    /**
     * 电子秤相关
     */
    @JvmStatic
    val scalePromote: List<String>
        get() {
            val value = queryValue("DwtScalePromote")
            // An absent setting becomes "", and splitting "" yields a one-element list holding an
            // empty string, not an empty list.
            return (value ?: "").split(",")
        }

    @JvmStatic
    fun itemClsMaxLevel(): String {
        return queryValue("ItemClsMaxLevel") ?: ""
    }

    @JvmStatic
    fun itemClsParam(): String {
        // Falls back to "1", whereas itemClsMaxLevel above falls back to an empty string.
        return queryValue("IteminBottomCls") ?: "1"
    }

    @JvmStatic
    val retailFreshRoundingMethod: String
        get() = queryValue("Retail_Fresh_Rounding_Method") ?: "0"

    @JvmStatic
    val popiCheckItem: Boolean
        get() {
            val value = queryValue("POPI_CHECKITEM")
            // Defaults to on when the row or value is missing.
            return "1" == value ?: "1"
        }

    @JvmStatic
    val workOrderEndProductMulti: Boolean
        get() {
            val value = queryValue("WorkOrderEndProductMulti")
            return "1" == value ?: "0"
        }

    @JvmStatic
    val workOrderMustInputBom: Boolean
        get() = "1" == queryValue("WorkOrderMustInputBom")

    /**
     * 判断单据时间是否超过零售退货限制天数，超过则提示并返回false
     *
     * @param strOperateDate 单据时间，格式 yyyy-MM-dd HH:mm:ss
     * @return 是否允许
     */
    @JvmStatic
    fun getRetailReturnLimit(strOperateDate: String): Boolean {
        // Editions other than isYunFan skip the check entirely; otherwise an absent limit parses
        // from "0", and any limit of 0 or below also allows the return.
        if (!ErpVersionType.isYunFan()) return true
        val limit = queryValue("Retail_ReturnLimit")
        val day = CommonUtils.parseIntSafe(limit ?: "0")
        if (day > 0) {
            val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date: Date
            // An unparseable date falls back to the current time, so the elapsed time is about
            // zero and the return is allowed.
            date = try {
                simpleDateFormat.parse(strOperateDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                Date()
            }
            CommonUtils.calendar = Calendar.getInstance()
            CommonUtils.calendar!!.time = date
            val m1 = CommonUtils.calendar!!.timeInMillis
            // With day = 3 the threshold is 86400 * 3 * 1000 = 259,200,000 ms; an order stamped
            // more than three days before now shows a toast with the day count and returns false.
            if (System.currentTimeMillis() - m1 > 86400 * day * 1000L) {
                ToastUtils2.show("订单时间超过" + day + "天")
                return false
            }
        }
        return true
    }

    @JvmStatic
    val posVipAgainDct: Boolean
        get() {
            val value = queryValue("PosVipAgainDct")
            return "1" == value ?: "0"
        }

    //开启打印前不要求是否已审核
    @JvmStatic
    val printWithoutAudited: Boolean
        get() {
            val value = queryValue("SheetPrintConditon")
            return "1" == value ?: "0"
        }

    @JvmStatic
    fun wmsOpen(): Boolean {
        val isOpen = queryValue("WMSManager")
        return "1" == isOpen
    }

    @JvmStatic
    val forbidInMore: Boolean
        get() {
            val isFlag = queryValue("ForbidInMore")
            return "1" == isFlag
        }

    /**
     * Only the exact string "1" maps to true, so "true", " 1" and "2" give false; being declared
     * inside the object, these extensions are reachable from Kotlin only with SysSettingHelper as
     * a receiver in scope.
     */
    fun String.toSysValueBoolean(): Boolean {
        return this == "1"
    }

    @JvmStatic
    fun Boolean.toSysValueString(): String {
        return if (this) "1" else "0"
    }

    @JvmStatic
    fun SysSetting.toBoolean(): Boolean {
        // A null sysVarValue matches neither branch and falls to false, so the result equals
        // sysVarValue.toSysValueBoolean() for every input.
        return when (this.sysVarValue) {
            "1" -> true
            "0" -> false
            else -> false
        }
    }

    @JvmStatic
    fun updateSetting(sysVarId: String, sysValue: String?) {
        // Only changes a row that already exists: an unknown sysVarId returns silently without
        // inserting, and a failing update goes to logFile instead of being thrown.
        val sysSetting = querySetting(sysVarId) ?: return
        sysSetting.sysVarValue = sysValue
        try {
            sysSettingDao.update(sysSetting)
        } catch (e: Exception) {
            logFile(e)
        }
    }

    @JvmStatic
    fun querySetting(sysVarId: String): SysSetting? {
        val builder = sysSettingDao.queryBuilder()
        builder.where(SysSettingDao.Properties.SysVarId.eq(sysVarId))
        // Builds a new query on every call; greenDAO's unique() returns null when no row has this
        // id and throws when more than one does.
        return builder.unique()
    }

    /**
     * 查询设置
     *
     * @param sysVarId 查询的key
     * @return 这个key的值，没有这个设置则返回null
     */
    @JvmStatic
    fun queryValue(sysVarId: String): String? {
        val sysSetting = querySetting(sysVarId) ?: return null//没有这个设置，就返回null
        return sysSetting.sysVarValue
    }

    @JvmStatic
    fun saveSettingToLocal(SysVarId: String, SysVarValue: String) {
        // Only "1" counts as on, so the rows written below receive a normalized "1" or "0"; for
        // example PdSheetShowStockQty = "2" stores "0" in both rows and false in SpHelper, while a
        // blank value skips that branch.
        val booleanValue = SysVarValue.toSysValueBoolean()
        if (SysVarId == "StockTakingMergeItem") {
            updateSetting("StockTakingMergeItem", booleanValue.toSysValueString())
            // The row update and the preference write are independent: with no
            // StockTakingMergeItem row only the SpHelper value changes.
            SpHelper.getInstance("")
                .putBoolean("StockTakingMergeItem", booleanValue)
        } else if (SysVarId == "PdSheetShowStockQty" && CommonUtils.isNotBlank(SysVarValue)) {
            updateSetting(
                "QUICK_INVENTORY_DETAIL_WATCH_STOCK_QTY",
                booleanValue.toSysValueString()
            )
            updateSetting("PdSheetShowStockQty", booleanValue.toSysValueString())
            SpHelper.getInstance("").putBoolean(
                "QUICK_INVENTORY_DETAIL_WATCH_STOCK_QTY",
                booleanValue
            )
        }

        //先通知仓库的参数进行更新
        WMSConfig.saveSetting(SysVarId, SysVarValue)

        // Same normalized flag as booleanValue; some branches below store it as a Boolean, some as
        // "1"/"0" strings and others keep the raw SysVarValue, so each key must be read back with
        // the matching SpHelper getter.
        val v = SysVarValue.toSysValueBoolean()

        // Ids not listed here skip this step; blank values are filtered only for
        // FreshCollectInTare, FreashPrBillWaveNo and FreshCollectUseJin, so other branches store
        // even a blank value.
        when (SysVarId) {
            "FreshCollectInTare" -> if (CommonUtils.isNotBlank(SysVarValue)) {
                SpHelper.getInstance("").putBoolean("FreshCollectInTare", v)
            }

            "generateSalesMode" -> {
                SpHelper.getInstance("").putString("generateSalesMode", SysVarValue)
            }

            "FreshCollectItemAdd" -> {
                SpHelper.getInstance("")
                    .putBoolean("FreshCollectItemAdd", v)
            }

            "FreshPurchaseListShowBranchRequest" -> {
                SpHelper.getInstance("").putString("FreshPurchaseListShowBranchRequest", if (v) "1" else "0")
            }

            "FreshCollectWaveType" -> {
                SpHelper.getInstance("").putString("FreshCollectWaveType", SysVarValue)
            }

            "appPurchaseFeeShareMode" -> {
                // 保存费用分摊方式
                SpHelper.getInstance("").putString("appPurchaseFeeShareMode", SysVarValue)
            }

            "FreshCollectMultInbound" -> {
                SpHelper.getInstance("").putString("FreshCollectMultInbound", if (v) "1" else "0")
            }

            "ReceiveQtyEqualPsQty" -> {
                SpHelper.getInstance("").putBoolean("ReceiveQtyEqualPsQty", v)
            }

            "RecePriceEqualOrder" -> {
                SpHelper.getInstance("").putString("RecePriceEqualOrder", if (v) "1" else "0")
            }

            "Manage_IndustryAmt" -> {
                SpHelper.getInstance("").putBoolean("Manage_IndustryAmt", v)
            }

            "OrderToFreshWarehouse" -> {
                SpHelper.getInstance("")
                    .putString("OrderToFreshWarehouse", if (v) "1" else "0")
            }

            "FreashPrBillWaveNo" -> if (CommonUtils.isNotBlank(SysVarValue)) {
                SpHelper.getInstance("").putString("FreashPrBillWaveNo", SysVarValue)
            }

            "FreshCollectShareJin" -> {
                SpHelper.getInstance("")
                    .putString("FreshCollectShareJin", if (v) "1" else "0")
            }

            "FreshScaleEditToAppend" -> {
                SpHelper.getInstance("")
                    .putString("FreshScaleEditToAppend", if (v) "1" else "0")
            }

            "FreshAdPriceEqLOrder" -> {
                SpHelper.getInstance("").putString("FreshAdPriceEqLOrder", if (v) "1" else "0")
            }

            "FreshCollectItem" -> {
                SpHelper.getInstance("").putString("FreshCollectItem", (SysVarValue))
            }
            "FreshCollect_Hoop" -> {
                SpHelper.getInstance("").putString("FreshCollect_Hoop", SysVarValue)
            }
            "FreshCollect_Carton" -> {
                SpHelper.getInstance("").putString("FreshCollect_Carton", SysVarValue)
            }

            "FreshCollectUseJin" -> if (CommonUtils.isNotBlank(SysVarValue)) {
                SpHelper.getInstance("").putString("FreshCollectUseJin", SysVarValue)
            }
            "FreshCollectPsPreGen" -> {
                // These four FreshCollect flags (PsPreGen, NoPsQty, MultPs, PsCheck) go to
                // AppSettings setters instead of SpHelper.
                AppSettings.setFreshCollectPsPreGen(v)
            }

            "FreshCollectNoPsQty" -> {
                AppSettings.setFreshCollectNoPsQty(v)
            }

            "FreshCollectMultPs" -> {
                AppSettings.setFreshCollectMultPs(v)
            }

            "FreshCollectStkMode" -> {
                SpHelper.getInstance("")
                    .putBoolean("FreshCollectStkMode", v)
            }

            "FreshCollectPsCheck" -> {
                AppSettings.setFreshCollectPsCheck(v)
            }
        }

        // SettingStore keeps the raw value of every id whose key holds no typed value from above.
        SettingStore.saveSetting(SysVarId, SysVarValue)

        // Runs after SettingStore has stored the raw value; for OnlyXddPayToCharge the existing
        // row and the preference then also receive the normalized flag.
        val onlyXddValue = SysVarValue.toSysValueBoolean()
        if (SysVarId == "OnlyXddPayToCharge") {
            updateSetting("OnlyXddPayToCharge", onlyXddValue.toSysValueString())
            SpHelper.getInstance("").putBoolean("OnlyXddPayToCharge", onlyXddValue)
        }
    }

    @JvmStatic
    fun saveSettingToLocal(settingList: List<GetFreashPrBillSystemSetResponseDATA1>) {
        // Entries run in list order through the single-setting overload, so a later duplicate
        // sysVarId overwrites an earlier one wherever it is stored; an empty list does nothing.
        for (setting in settingList) {
            saveSettingToLocal(setting.SysVarId, setting.SysVarValue)
        }
    }
}
