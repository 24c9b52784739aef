/*
 * Builds the grouped function menus of the merchant home screen from the logged-in operator's
 * rights, the ERP edition checks in ErpVersionType, branch properties and system settings.
 * getFromDataModel is the entry point: it empties the two shared group lists, then runs either the
 * portrait (phone) builders or the landscape builders in a fixed order, and each builder appends
 * at most one titled group. The first group is always the cached 常用功能 list, filtered by grant and,
 * in landscape, by the supported-kind set. Landscape builders also fill a second quick-function
 * list, read later through getLandQuickFromDataModel. saveUserFunctions sends the user's chosen
 * functions through the Api.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import app.config.AuthInfo
import app.config.CartPrefs
import app.config.AppSettings
import app.defaults.AppHelper
import io.reactivex.Observable
import app.settings.SysSettingUtil
import app.util.CommonUtils
import app.util3.BaseModel
import com.google.gson.reflect.TypeToken
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.bean.FormItemBean
import com.garsavel.merchantassistant.bean.FunctionGroup
import com.garsavel.merchantassistant.bean.FunctionListBuilder
import com.garsavel.merchantassistant.bean.convertToFormItemBean
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.CashierGrantUtils
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.db.helper.OperatorHelper
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.SaveUserFunctionsRequest
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import com.garsavel.merchantassistant.util.ACacheUtil
import com.garsavel.merchantassistant.util.ktExpand.gson
import io.reactivex.exceptions.UserSession
import kotlin.LazyThreadSafetyMode

class FormCategoryModel : BaseModel() {

    /**
     * Must be assigned before saveUserFunctions is called; reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mApi: Api

    /**
     * 横屏下支持显示的功能
     */
    private val landSupportedOrderKinds: Set<OrderKind> by lazy(LazyThreadSafetyMode.NONE) {
        // Only createCommonModel reads this set, and only in landscape, to drop cached common
        // functions the landscape menu cannot show. LazyThreadSafetyMode.NONE adds no locking, so
        // the first read should happen on a single thread.
        setOf(
            OrderKind.SHANG_PING_LEI_BIE,
            OrderKind.SHANG_PIN_PIN_PAI,
            OrderKind.SHANGPINGDANGAN,
            OrderKind.ZONG_HE_TIAO_JIA,
            OrderKind.SHENGXIAN_TIAO_JIA,
            OrderKind.BRANCH_ARCHIVE,
            OrderKind.PRICE_TAG_DISCOUNT,
            OrderKind.KEHUGUANLI,
            OrderKind.PI_FA_DING_DAN,
            OrderKind.PI_FA_XIAO_SHOU_DAN,
            OrderKind.PI_FA_TUI_HUO,
            OrderKind.GONGYINGSHANGGUANGLI,
            OrderKind.CAIGOUJIHUA,
            OrderKind.CAIGOUDINGDAN,
            OrderKind.CAIGOURUKU,
            OrderKind.CAIGOUTUIHUO,
            OrderKind.JIGOU_SHANGPIN_FUNCTION,
            OrderKind.JIGOU_FENJIAN_FUNCTION,
            OrderKind.SHENGXIAN_SHOUHUO_FUNCTION,
            OrderKind.YAOHUOSHENQING,
            OrderKind.PEISONGCHUKU,
            OrderKind.PEISONGSHOUHUO,
            OrderKind.PEITUICHUKU,
            OrderKind.PEITUISHOUHUO,
            OrderKind.DIAO_BO_SHEN_QING,
            OrderKind.DIAO_BO_DAN,
            OrderKind.DIAO_BO_ZHUAN_RU_DAN,
            OrderKind.YUPAN,
            OrderKind.PANDIANPICI,
            OrderKind.PICIPANDIAN,
            OrderKind.KUAISUPANDIAN,
            OrderKind.JIAQIANDAYIN,
            OrderKind.BAOSUNDAN,
            OrderKind.LINGYONGDAN,
            OrderKind.KUCUNDAN,
            OrderKind.YICHANG
        )
    }

    /**
     * Groups for the current menu, shared by every create* method. getFromDataModel clears it
     * first, and the order of the create* calls sets the order of the groups. In portrait
     * getFromDataModel returns this same list object.
     */
    private val functionGroupList = ArrayList<FunctionGroup>()
    /**
     * Filled only by the landscape builders (basic, sales, purchase, fresh, delivery, stock). It
     * is cleared on every getFromDataModel call, so in portrait it stays empty.
     */
    private val quickFunctionGroupList = ArrayList<FunctionGroup>()

    /**
     * 信息查询权限判断
     */
    private fun checkXinXiChaXunPermission(funcId: String): Boolean {
        // Only for the editions listed here is the query function gated by GrantUtils; every other
        // edition gets true, so all three info-query entries appear there without a rights check.
        if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isWaXiaoV10() ||
            ErpVersionType.isYuYun() || ErpVersionType.isYunFan() || ErpVersionType.isXiaoWaOrSaas()
        ) {
            // funcId is the OrderKind.orderName passed in by the info-search builders.
            return GrantUtils.getInstance().checkOrderView(funcId)
        }

        return true
    }

    /**
     * 将列表转换为行优先顺序
     * 分组为两组，左边一列、右边一列，按行优先排列
     */
    private fun <T> convertListToRowMajor(originalList: List<T>): List<T> {
        // An empty list is returned as the same instance; no copy is made.
        if (originalList.isEmpty()) return originalList
        
        // Example: 5 items give groupSize 3, so the left column holds indices 0..2 and the right
        // column holds 3..4.
        val groupSize = (originalList.size + 1) / 2 // 每组大小（向上取整）
        val rowMajorList = ArrayList<T>()
        
        // 按行优先顺序排列：左组第一个、右组第一个、左组第二个、右组第二个...
        for (i in originalList.indices) {
            val row = i / 2  // 行索引
            val col = i % 2  // 列索引（0为左列，1为右列）
            
            // Tracing 5 items [a,b,c,d,e]: i=0→0, i=1→3, i=2→1, i=3→4, i=4→2, giving [a,d,b,e,c].
            // With 4 items groupSize is 2 and the result is [a,c,b,d]. For any size the computed
            // index stays below size, so the output has as many entries as the input.
            val targetIndex = row + col * groupSize
            if (targetIndex < originalList.size) {
                rowMajorList.add(originalList[targetIndex])
            }
        }
        // A new list is returned and the input is left untouched.
        return rowMajorList
    }

    /**
     * 将功能列表转换为行优先顺序并重新创建FunctionGroup
     */
    private fun convertToRowMajorOrder(groups: List<FunctionGroup>): List<FunctionGroup> {
        // Groups that have items are rebuilt as new FunctionGroup objects with the same name;
        // empty groups are passed through unchanged. The result is a new list, so later changes to
        // functionGroupList do not reach it.
        return groups.map { group ->
            if (group.functionList.isNotEmpty()) {
                val rowMajorList = convertListToRowMajor(group.functionList)
                FunctionGroup(group.groupName, rowMajorList)
            } else {
                group
            }
        }
    }

    //基础档案list
    private fun createBasicModel() {
        val userType = UserSession.getOperType()
        // Built only when UserSession.getOperType() is 0 or 2; the same test guards createLandBasicModel.
        if (userType == 0 || 2 == userType) {
            // Each kind is passed together with its own show() result. ZONG_HE_TIAO_JIA instead
            // uses a condition that combines its own right with the four specific price-adjust
            // rights.
            val items = FunctionListBuilder()
                .addIf(OrderKind.SHANG_PING_LEI_BIE, show = OrderKind.SHANG_PING_LEI_BIE.show())
                .addIf(OrderKind.SHANG_PIN_PIN_PAI, show = OrderKind.SHANG_PIN_PIN_PAI.show())
                .addIf(OrderKind.SHANGPINGDANGAN, show = OrderKind.SHANGPINGDANGAN.show())
                .addWithCondition(OrderKind.ZONG_HE_TIAO_JIA) {
                    // 任一调价权限即显示
                    OrderKind.ZONG_HE_TIAO_JIA.show() ||
                            OrderKind.TIAO_JIN_HUO_JIA.show() ||
                            OrderKind.TIAO_PI_FA_JIA.show() ||
                            OrderKind.TIAO_LING_SHOU_JIA.show() ||
                            OrderKind.TIAO_PEI_SONG_JIA.show()
                }
                .addIf(OrderKind.SHENGXIAN_TIAO_JIA, show = OrderKind.SHENGXIAN_TIAO_JIA.show())
                .addIf(OrderKind.NEW_PRODUCT_APPLY, show = OrderKind.NEW_PRODUCT_APPLY.show())
                .addIf(OrderKind.BRANCH_ARCHIVE, show = OrderKind.BRANCH_ARCHIVE.show())
                .addIf(OrderKind.PRICE_TAG_DISCOUNT, show = OrderKind.PRICE_TAG_DISCOUNT.show())
                .build()
            // The group is added directly with FunctionGroup, not through
            // AdapterHelpers.addFunctionGroup, so an empty builder result adds no group.
            if (!items.isEmpty()) {
                functionGroupList.add(FunctionGroup("基础档案", items))
            }
        }
    }

    /**
     * Same gate as createBasicModel but without NEW_PRODUCT_APPLY, and the one built items list is
     * put into both the full list and the quick list.
     */
    private fun createLandBasicModel() {
        val userType = UserSession.getOperType()
        if (userType == 0 || 2 == userType) {
            val items = FunctionListBuilder()
                .addIf(OrderKind.SHANG_PING_LEI_BIE, show = OrderKind.SHANG_PING_LEI_BIE.show())
                .addIf(OrderKind.SHANG_PIN_PIN_PAI, show = OrderKind.SHANG_PIN_PIN_PAI.show())
                .addIf(OrderKind.SHANGPINGDANGAN, show = OrderKind.SHANGPINGDANGAN.show())
                .addWithCondition(OrderKind.ZONG_HE_TIAO_JIA) {
                    // 任一调价权限即显示
                    OrderKind.ZONG_HE_TIAO_JIA.show() ||
                            OrderKind.TIAO_JIN_HUO_JIA.show() ||
                            OrderKind.TIAO_PI_FA_JIA.show() ||
                            OrderKind.TIAO_LING_SHOU_JIA.show() ||
                            OrderKind.TIAO_PEI_SONG_JIA.show()
                }
                .addIf(OrderKind.SHENGXIAN_TIAO_JIA, show = OrderKind.SHENGXIAN_TIAO_JIA.show())
                .addIf(OrderKind.BRANCH_ARCHIVE, show = OrderKind.BRANCH_ARCHIVE.show())
                .addIf(OrderKind.PRICE_TAG_DISCOUNT, show = OrderKind.PRICE_TAG_DISCOUNT.show())
                .build()
            if (!items.isEmpty()) {
                functionGroupList.add(FunctionGroup("基础档案", items))
                quickFunctionGroupList.add(FunctionGroup("基础档案", items))
            }
        }
    }

    /***
     * 零售开单
     */
    private fun createCashierModel() {
        val items = ArrayList<OrderKind>()
        val userType = UserSession.getOperType()
        // The group is built for YunFan branches that pass yunfanShowCashier, or when UserSession.getOperType() is 1
        // or 2.
        if (yunfanShowCashier() || 1 == userType || 2 == userType) {
            // On YunFan, both retail entries depend on their own show() result.
            if (ErpVersionType.isYunFan()) {
                if (OrderKind.LING_SHOU_KAI_DAN.show()) {
                    items.add(OrderKind.LING_SHOU_KAI_DAN)
                }
                if (OrderKind.LING_SHOU_TUI_HUO.show()) {
                    items.add(OrderKind.LING_SHOU_TUI_HUO)
                }
            } else {
                // On other editions retail billing is added with no rights check here, and retail
                // return depends on CashierGrantUtils.checkRetailReturn.
                items.add(OrderKind.LING_SHOU_KAI_DAN)
                if (CashierGrantUtils.checkRetailReturn()) {
                    items.add(OrderKind.LING_SHOU_TUI_HUO)
                }
            }

            // Sales query is added unconditionally outside ZhiHaiJing/YunJing, WaXiaoV10 and
            // YunFan; on those editions it needs its show() right.
            if (!ErpVersionType.isZhiHaiJingOrYunJing() && !ErpVersionType.isWaXiaoV10() && !ErpVersionType.isYunFan()) {
                items.add(OrderKind.XIAO_SHOU_CHA_XUN)
            } else if (OrderKind.XIAO_SHOU_CHA_XUN.show()) {
                items.add(OrderKind.XIAO_SHOU_CHA_XUN)
            }
            // Shift statistics follow the same split: YunFan uses the OrderKind right, the other
            // editions use CashierGrantUtils.checkBanjie.
            if (ErpVersionType.isYunFan()) {
                if (OrderKind.JIAO_BAN_TONG_JI.show()) {
                    items.add(OrderKind.JIAO_BAN_TONG_JI)
                }
            } else if (CashierGrantUtils.checkBanjie()) {
                items.add(OrderKind.JIAO_BAN_TONG_JI)
            }

            if (OrderKind.HUI_YUAN_KAI_KA.show()) {
                items.add(OrderKind.HUI_YUAN_KAI_KA)
            }

            // Member recharge here depends only on the AuthInfo recharge switch, not on an
            // OrderKind right; the YunFan block below checks the right separately.
            if (AuthInfo.isRechargeEnabled()) {
                items.add(OrderKind.HUI_YUAN_CHONG_ZHI)
            }
            if (ErpVersionType.isYunFan()) {
                if (OrderKind.HUI_YUAN_CHONG_ZHI.show()) {
                    items.add(OrderKind.HUI_YUAN_CHONG_ZHI)
                }
            }

            // The mall-order entry needs the takeaway setting, its right, and an edition other
            // than YunJing.
            if (AppSettings.isEnableTakeaway() && OrderKind.SHANG_CHENG_DING_DAN.show()) {
                if (!ErpVersionType.isYunJing()) {
                    items.add(OrderKind.SHANG_CHENG_DING_DAN)
                }
            }
            // The group is added only if at least one retail entry was collected.
            if (items.isNotEmpty()) {
                val functionItems = items.map { it.convertToFormItemBean() }
                AdapterHelpers.addFunctionGroup("零售开单", functionItems, functionGroupList)
            }
        }
    }

    //营销
    private fun createMarketingModel() {
        // Returns before any list is built when none of the three promotion rights is present, so
        // the items list below is never empty.
        if (!OrderKind.CU_XIAO_DAN.show() && !OrderKind.CHANG_SHANG_CU_XIAO.show() && !OrderKind.CU_XIAO_END.show()) {
            return
        }

        val items = ArrayList<OrderKind>()
        if (OrderKind.CU_XIAO_DAN.show()) {
            items.add(OrderKind.CU_XIAO_DAN)
        }

        if (OrderKind.CHANG_SHANG_CU_XIAO.show()) {
            items.add(OrderKind.CHANG_SHANG_CU_XIAO)
        }

        if (OrderKind.CU_XIAO_END.show()) {
            items.add(OrderKind.CU_XIAO_END)
        }

        // The items keep the fixed order promotion, vendor promotion, promotion end.
        val functionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("营销", functionItems, functionGroupList)
    }

    /***
     * 批发
     */
    private fun createSalesModel() {
        val showKeHu = OrderKind.KEHUGUANLI.show()
        val showDingDan = OrderKind.PI_FA_DING_DAN.show()
        val showXiaoShouDan = OrderKind.PI_FA_XIAO_SHOU_DAN.show()
        val showTuiHuo = OrderKind.PI_FA_TUI_HUO.show()
        val showShouKuan = OrderKind.SOU_KUAN_TONG_JI.show()
        val showMall = OrderKind.MALL_MANAGEMENT.show()
        val showMallCuXiao = OrderKind.SHANG_CHENG_CU_XIAO.show()

        // On YunDing the method goes on even with no wholesale rights, and then passes an empty
        // item list to AdapterHelpers.addFunctionGroup.
        if (!showKeHu && !showDingDan && !showXiaoShouDan && !showTuiHuo && !showShouKuan && !showMall
            && !showMallCuXiao && !ErpVersionType.isYunDing()
        ) {
            return
        }

        val items = ArrayList<OrderKind>()
        if (showKeHu) {
            items.add(OrderKind.KEHUGUANLI)
        }

        if (showDingDan) {
            items.add(OrderKind.PI_FA_DING_DAN)
        }

        if (showXiaoShouDan) {
            items.add(OrderKind.PI_FA_XIAO_SHOU_DAN)
        }

        if (showTuiHuo) {
            items.add(OrderKind.PI_FA_TUI_HUO)
        }

        if (showShouKuan) {
            items.add(OrderKind.SOU_KUAN_TONG_JI)
        }

        if (showMall) {
            items.add(OrderKind.MALL_MANAGEMENT)
        }

        if (showMallCuXiao) {
            items.add(OrderKind.SHANG_CHENG_CU_XIAO)
        }

        // Items appear in the order of the flags above: customers, orders, sales slips, returns,
        // collection statistics, mall management, mall promotion.
        val functionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("批发", functionItems, functionGroupList)
    }

    /**
     * Landscape variant limited to the four wholesale documents; the mall and collection entries
     * are left out.
     */
    private fun createLandSalesModel() {
        val showKeHu = OrderKind.KEHUGUANLI.show()
        val showDingDan = OrderKind.PI_FA_DING_DAN.show()
        val showXiaoShouDan = OrderKind.PI_FA_XIAO_SHOU_DAN.show()
        val showTuiHuo = OrderKind.PI_FA_TUI_HUO.show()

        if (!showKeHu && !showDingDan && !showXiaoShouDan && !showTuiHuo && !ErpVersionType.isYunDing()) {
            return
        }

        val items = ArrayList<OrderKind>()
        if (showKeHu) {
            items.add(OrderKind.KEHUGUANLI)
        }

        if (showDingDan) {
            items.add(OrderKind.PI_FA_DING_DAN)
        }

        if (showXiaoShouDan) {
            items.add(OrderKind.PI_FA_XIAO_SHOU_DAN)
        }

        if (showTuiHuo) {
            items.add(OrderKind.PI_FA_TUI_HUO)
        }

        val functionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("批发", functionItems, functionGroupList)
        // A second, separate conversion is passed to the quick list, so the two groups do not
        // share FormItemBean instances.
        val quickFunctionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("批发", quickFunctionItems, quickFunctionGroupList)
    }

    /***
     * 采购
     */
    private fun createCaiGouModel(branchInfo: BranchInfo) {
        val items = ArrayList<OrderKind>()
        val showSupplier = OrderKind.GONGYINGSHANGGUANGLI.show()
        val showPlan = OrderKind.CAIGOUJIHUA.show()
        val showOrder = OrderKind.CAIGOUDINGDAN.show()
        val showIn = OrderKind.CAIGOURUKU.show()
        val showReturn = OrderKind.CAIGOUTUIHUO.show()
        val showReturnPlan = OrderKind.TUIHUOJIHUA.show()

        if (!showPlan && !showIn && !showOrder && !showReturn && !showSupplier && !showReturnPlan) {
            return
        }
        // True on YuYun, when the branch property is null or blank, or when it is neither "3" nor
        // "5". Example: a non-YuYun branch with property "3" gives false, which hides the supplier
        // entry and keeps the plan only on YunFan and the order only on YunDing or YunFan.
        val codes = (ErpVersionType.isYuYun()
                || CommonUtils.isNullOrBlank(branchInfo.property)
                || ("3" != branchInfo.property && "5" != branchInfo.property))

        // Supplier management needs both its right and the branch check above, with no edition
        // override.
        if (showSupplier && codes) {
            items.add(OrderKind.GONGYINGSHANGGUANGLI)
        }

        // YunFan shows the purchase plan whatever the branch property is.
        if (showPlan && (ErpVersionType.isYunFan() || codes)) {
            items.add(OrderKind.CAIGOUJIHUA)
        }

        // YunDing and YunFan show purchase orders whatever the branch property is.
        if (showOrder && (ErpVersionType.isYunDing() || ErpVersionType.isYunFan() || codes)) {
            items.add(OrderKind.CAIGOUDINGDAN)
        }

        // Purchase receipt, return plan and return are gated only by their rights, never by the
        // branch property.
        if (showIn) {
            items.add(OrderKind.CAIGOURUKU)
        }

        if (showReturnPlan) {
            items.add(OrderKind.TUIHUOJIHUA)
        }

        if (showReturn) {
            items.add(OrderKind.CAIGOUTUIHUO)
        }
        val functionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("采购", functionItems, functionGroupList)
    }

    /**
     * Same rules as createCaiGouModel but without the return plan (TUIHUOJIHUA), and the result is
     * added to both the full list and the quick list.
     */
    private fun createLandCaiGouModel(branchInfo: BranchInfo) {
        val items = ArrayList<OrderKind>()
        val showSupplier = OrderKind.GONGYINGSHANGGUANGLI.show()
        val showPlan = OrderKind.CAIGOUJIHUA.show()
        val showOrder = OrderKind.CAIGOUDINGDAN.show()
        val showIn = OrderKind.CAIGOURUKU.show()
        val showReturn = OrderKind.CAIGOUTUIHUO.show()

        if (!showPlan && !showIn && !showOrder && !showReturn && !showSupplier) {
            return
        }
        val codes = (ErpVersionType.isYuYun()
                || CommonUtils.isNullOrBlank(branchInfo.property)
                || ("3" != branchInfo.property && "5" != branchInfo.property))

        if (showSupplier && codes) {
            items.add(OrderKind.GONGYINGSHANGGUANGLI)
        }

        if (showPlan && (ErpVersionType.isYunFan() || codes)) {
            items.add(OrderKind.CAIGOUJIHUA)
        }

        if (showOrder && (ErpVersionType.isYunDing() || ErpVersionType.isYunFan() || codes)) {
            items.add(OrderKind.CAIGOUDINGDAN)
        }

        if (showIn) {
            items.add(OrderKind.CAIGOURUKU)
        }

        if (showReturn) {
            items.add(OrderKind.CAIGOUTUIHUO)
        }
        val functionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("采购", functionItems, functionGroupList)
        val quickFunctionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("采购", quickFunctionItems, quickFunctionGroupList)
    }

    /**
     * 生鲜采配
     */
    private fun createFreshPurchaseModel() {
        val items = ArrayList<OrderKind>()
        val showFreshPurchase = OrderKind.SHENG_XIAN_CAI_PEI.show()
        val showReport = OrderKind.CAI_PEI_BAO_GAO.show()
        val showFast = OrderKind.KUAI_SU_TIAO_JIA.show()
        // Settings and the sorting log also need the logged-in branch to be the head or a center
        // branch.
        val showSetting = OrderKind.CAI_PEI_SHE_ZHI.show() && BranchInfoHelper.loginBranchIsHeadOrCenterBranch()
        val run = OrderKind.FEN_JIAN_RI_ZHI.show() && BranchInfoHelper.loginBranchIsHeadOrCenterBranch()
        val attributes = OrderKind.CAI_PEI_SHANG_PIN_SHU_XING.show()
        val kehuJiaGe = OrderKind.KE_HU_JIA_GE.show()
        // On YuYun, a branch that is neither head nor center hides the fresh-purchase entry even
        // when the right is present.
        val isYuYunNotHeadBranch = ErpVersionType.isYuYun() && !BranchInfoHelper.loginBranchIsHeadOrCenterBranch()

        // The sorting-log flag (run) is not part of this early-exit test, so that entry alone
        // never makes the group appear.
        if (!showFreshPurchase && !showReport && !showSetting && !showFast && !attributes && !kehuJiaGe) {
            return
        }

        // Items are added in the order purchase, report, quick price change, attributes, customer
        // price, settings, sorting log.
        if (showFreshPurchase && !isYuYunNotHeadBranch) {
            items.add(OrderKind.SHENG_XIAN_CAI_PEI)
        }

        if (showReport) {
            items.add(OrderKind.CAI_PEI_BAO_GAO)
        }

        if (showFast) {
            items.add(OrderKind.KUAI_SU_TIAO_JIA)
        }

        if (attributes) {
            items.add(OrderKind.CAI_PEI_SHANG_PIN_SHU_XING)
        }

        if (kehuJiaGe) {
            items.add(OrderKind.KE_HU_JIA_GE)
        }
        if (showSetting) {
            items.add(OrderKind.CAI_PEI_SHE_ZHI)
        }
        if (run) {
            items.add(OrderKind.FEN_JIAN_RI_ZHI)
        }
        val functionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("生鲜采配", functionItems, functionGroupList)
    }

    private fun createLandFreshPurchaseModel() {
        // Shown only for a head or center branch with FreshWeighConfig.isFreshWeight set; no
        // per-function rights are checked here.
        if (!BranchInfoHelper.loginBranchIsHeadOrCenterBranch() || !FreshWeighConfig.isFreshWeight) {
            return
        }
        val items = ArrayList<OrderKind>()
        // These two entries are always present once the gate above passes.
        items.add(OrderKind.JIGOU_SHANGPIN_FUNCTION)
        items.add(OrderKind.JIGOU_FENJIAN_FUNCTION)
        // The fresh-receipt entry is limited to YunFan, YuShang and ZhiHaiJing.
        if (ErpVersionType.isYunFan() || ErpVersionType.isYuShang() || ErpVersionType.isZhiHaiJing()) {
            items.add(OrderKind.SHENGXIAN_SHOUHUO_FUNCTION)
        }
        val functionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("生鲜采配", functionItems, functionGroupList)
        val quickFunctionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("生鲜采配", quickFunctionItems, quickFunctionGroupList)
    }

    /**
     * 配送
     */
    private fun createDeliveryModel(info: BranchInfo?) {
        // info may be null; each branch-based check below then takes its stricter path.
        val items = ArrayList<OrderKind>()
        val showRequest = OrderKind.YAOHUOSHENQING.show()
        val showOut = OrderKind.PEISONGCHUKU.show()
        val showReceive = OrderKind.PEISONGSHOUHUO.show()
        val showReturnOut = OrderKind.PEITUICHUKU.show()
        val showReturnReceive = OrderKind.PEITUISHOUHUO.show()

        // Transfer rights are part of this test so that a user holding only transfer rights still
        // reaches createDiaoBoModel.
        if (!showRequest && !showOut && !showReceive && !showReturnOut && !showReturnReceive && !isShowDiaoBo()) {
            return
        }

        if (showRequest) {
            items.add(OrderKind.YAOHUOSHENQING)
        }

        // Delivery outbound also needs a non-null branch whose dispatching value is "1".
        if (showOut && info != null && "1" == info.dispatching) {
            items.add(OrderKind.PEISONGCHUKU)
        }

        if (showReceive) {
            items.add(OrderKind.PEISONGSHOUHUO)
        }

        if (showReturnOut) {
            items.add(OrderKind.PEITUICHUKU)
        }

        if (showReturnReceive) {
            // On YuYun, return receiving needs a branch whose property is neither "4" nor "5"; a
            // null branch hides it. Other editions show it on the right alone.
            if (ErpVersionType.isYuYun()) {
                if (info != null && "4" != info.property && "5" != info.property) {
                    items.add(OrderKind.PEITUISHOUHUO)
                }
            } else {
                items.add(OrderKind.PEITUISHOUHUO)
            }
        }

        // Transfer kinds are appended to the same list, so they appear at the end of the 配送 group
        // rather than as a group of their own.
        createDiaoBoModel(info, items)
        val functionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("配送", functionItems, functionGroupList)
    }

    /**
     * Same rules as createDeliveryModel; the result goes to both the full list and the quick list.
     */
    private fun createLandDeliveryModel(info: BranchInfo?) {
        val items = ArrayList<OrderKind>()
        val showRequest = OrderKind.YAOHUOSHENQING.show()
        val showOut = OrderKind.PEISONGCHUKU.show()
        val showReceive = OrderKind.PEISONGSHOUHUO.show()
        val showReturnOut = OrderKind.PEITUICHUKU.show()
        val showReturnReceive = OrderKind.PEITUISHOUHUO.show()

        if (!showRequest && !showOut && !showReceive && !showReturnOut && !showReturnReceive && !isShowDiaoBo()) {
            return
        }

        if (showRequest) {
            items.add(OrderKind.YAOHUOSHENQING)
        }

        if (showOut && info != null && "1" == info.dispatching) {
            items.add(OrderKind.PEISONGCHUKU)
        }

        if (showReceive) {
            items.add(OrderKind.PEISONGSHOUHUO)
        }

        if (showReturnOut) {
            items.add(OrderKind.PEITUICHUKU)
        }

        if (showReturnReceive) {
            if (ErpVersionType.isYuYun()) {
                if (info != null && "4" != info.property && "5" != info.property) {
                    items.add(OrderKind.PEITUISHOUHUO)
                }
            } else {
                items.add(OrderKind.PEITUISHOUHUO)
            }
        }

        createDiaoBoModel(info, items)
        val functionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("配送", functionItems, functionGroupList)
        val quickFunctionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("配送", quickFunctionItems, quickFunctionGroupList)
    }

    /***
     * 调拨
     */
    private fun createDiaoBoModel(info: BranchInfo?, list: MutableList<OrderKind>) {
        // Appends the three transfer kinds to the caller's list instead of creating a group; it
        // has no return value.
        val showDiaoboShenQing = OrderKind.DIAO_BO_SHEN_QING.show()
        val showDiaoBoDan = OrderKind.DIAO_BO_DAN.show()
        val showZhuanRuDan = OrderKind.DIAO_BO_ZHUAN_RU_DAN.show()

        if (!showDiaoboShenQing && !showDiaoBoDan && !showZhuanRuDan) {
            return
        }

        // When this app setting is on, the branch property is not checked at all.
        val feature = AppSettings.isDeliveryTransferInOutLeagueFlag()
        // Unlike the purchase check, a null branch or a null property gives false here, and so do
        // properties "3" and "5".
        val options = (info != null && info.property != null && "3" != info.property && "5" != info.property)

        // Example: with the setting off and property "5" nothing is appended, even if all three
        // rights are present.
        if (feature || options) {
            if (showDiaoboShenQing) {
                list.add(OrderKind.DIAO_BO_SHEN_QING)
            }

            if (showDiaoBoDan) {
                list.add(OrderKind.DIAO_BO_DAN)
            }

            if (showZhuanRuDan) {
                list.add(OrderKind.DIAO_BO_ZHUAN_RU_DAN)
            }
        }
    }

    /**
     * Repeats the three transfer rights checked by createDiaoBoModel; the delivery builders use it
     * in their early-exit tests.
     */
    private fun isShowDiaoBo(): Boolean {
        val showDiaoboShenQing = OrderKind.DIAO_BO_SHEN_QING.show()
        val showDiaoBoDan = OrderKind.DIAO_BO_DAN.show()
        val showZhuanRuDan = OrderKind.DIAO_BO_ZHUAN_RU_DAN.show()

        return showDiaoboShenQing || showDiaoBoDan || showZhuanRuDan
    }

    /**
     * 拣货
     */
    private fun createSortModel() {
        //拣货
        val showGroup = OrderKind.SORT_GROUP.show()
        // All rights and settings are read first; the head/center branch check below then runs
        // before any of them is used.
        val showListOrder = OrderKind.SORT_LIST_ORDER.show()
        val showSowingOrder = OrderKind.SORT_SOWING_ORDER.show()
        val showRecheck = OrderKind.SORT_RECHECK.show()
        val showCargoLoading = OrderKind.SORT_CARGO_LOADING.show()

        // If none of these five distribution or sales allocation, recheck and board-loading
        // settings is on, no picking group is built.
        val psMustAllocate = SysSettingHelper.isPsMustAllocate()
        val psMustReCheck = SysSettingHelper.isPsMustReCheck()
        val soMustAllocate = SysSettingHelper.isSoMustAllocate()
        val soMustReCheck = SysSettingHelper.isSoMustReCheck()
        val deliveryLoadingByBoard = SysSettingHelper.isDeliveryLoadingByBoard()

        if (!BranchInfoHelper.loginBranchIsHeadOrCenterBranch()) {
            return
        }

        if (!psMustAllocate && !psMustReCheck && !soMustAllocate && !soMustReCheck && !deliveryLoadingByBoard) {
            return
        }

        if (!showGroup
            && !showListOrder
            && !showRecheck
            && !showSowingOrder
            && !showCargoLoading
        ) {
            return
        }

        val items = ArrayList<OrderKind>()
        if (showGroup) {
            items.add(OrderKind.SORT_GROUP)
        }

        // SORT_ADD_ORDER has no right of its own here; it follows the list or sowing right and is
        // left out on YunFan.
        if ((showListOrder || showSowingOrder) && !ErpVersionType.isYunFan()) {
            items.add(OrderKind.SORT_ADD_ORDER)
        }

        // List picking also needs allocation to be required for distribution or sales.
        if (showListOrder && (psMustAllocate || soMustAllocate)) {
            items.add(OrderKind.SORT_LIST_ORDER)
        }

        // Sowing is allowed by either allocation setting or by loading by board.
        if (showSowingOrder && (psMustAllocate || soMustAllocate || deliveryLoadingByBoard)) {
            items.add(OrderKind.SORT_SOWING_ORDER)
        }
        
        // recheckAndPickingConflict is itself true only when recheck is open, so this is true
        // exactly when recheck is open and SysSettingUtil.getItemCollectInCarton() is not 1.
        // Example: isPsMustReCheck true and carton value 1 hides recheck.
        if (showRecheck && recheckOpen() && !recheckAndPickingConflict()) {
            items.add(OrderKind.SORT_RECHECK)
        }

        // Cargo loading needs its right together with the loading-by-board setting.
        if (showCargoLoading && deliveryLoadingByBoard) {
            items.add(OrderKind.SORT_CARGO_LOADING)
        }

        val functionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("拣货", functionItems, functionGroupList)
    }

    /**
     * 库管
     */
    private fun createStockModel() {
        // Fifteen separate rights are read; the group is skipped only when all of them are false.
        val items = ArrayList<OrderKind>()
        val showYupan = OrderKind.YUPAN.show()
        val showPandianpici = OrderKind.PANDIANPICI.show()
        val showPicipandian = OrderKind.PICIPANDIAN.show()
        val showKuaisupandian = OrderKind.KUAISUPANDIAN.show()
        val showJiaqiandayin = OrderKind.JIAQIANDAYIN.show()
        val showBaosundan = OrderKind.BAOSUNDAN.show()
        val showLingyongdan = OrderKind.LINGYONGDAN.show()
        val showKucundan = OrderKind.KUCUNDAN.show()

        val showExpire = OrderKind.YICHANG.show()
        val showHuoWeiManage = OrderKind.HUO_WEI_GUAN_LI.show()
        val commodityShelf = OrderKind.SHANG_PIN_HUO_WEI_GUAN_LI.show()
        val filingManage = OrderKind.PAI_MIAN_GUAN_LI.show()
        val showHuoWeiShunXu = OrderKind.HUO_WEI_SHUN_XU.show()
        val showJiaGongDan = OrderKind.JIA_GONG_DAN.show()
        val showKuChunShangXia = OrderKind.KU_CHUN_SHANG_XIA_XIAN.show()

        if (!showYupan
            && !showPandianpici
            && !showPicipandian
            && !showKuaisupandian
            && !showJiaqiandayin
            && !showBaosundan
            && !showLingyongdan
            && !showKucundan
            && !showExpire
            && !showHuoWeiManage
            && !filingManage
            && !commodityShelf
            && !showHuoWeiShunXu
            && !showKuChunShangXia
            && !showJiaGongDan
        ) {
            return
        }

        if (showYupan) {
            items.add(OrderKind.YUPAN)
        }

        if (showPandianpici) {
            items.add(OrderKind.PANDIANPICI)
        }

        if (showPicipandian) {
            items.add(OrderKind.PICIPANDIAN)
        }

        if (showKuaisupandian) {
            items.add(OrderKind.KUAISUPANDIAN)
        }

        if (showJiaqiandayin) {
            items.add(OrderKind.JIAQIANDAYIN)
        }

        if (showBaosundan) {
            items.add(OrderKind.BAOSUNDAN)
        }

        if (showLingyongdan) {
            items.add(OrderKind.LINGYONGDAN)
        }

        if (showKucundan) {
            items.add(OrderKind.KUCUNDAN)
        }

        if (showExpire) {
            items.add(OrderKind.YICHANG)
        }

        if (showHuoWeiManage) {
            items.add(OrderKind.HUO_WEI_GUAN_LI)
        }

        if (commodityShelf) {
            items.add(OrderKind.SHANG_PIN_HUO_WEI_GUAN_LI)
        }

        if (filingManage) {
            items.add(OrderKind.PAI_MIAN_GUAN_LI)
        }

        if (showHuoWeiShunXu) {
            items.add(OrderKind.HUO_WEI_SHUN_XU)
        }

        if (showKuChunShangXia) {
            items.add(OrderKind.KU_CHUN_SHANG_XIA_XIAN)
        }

        if (showJiaGongDan) {
            items.add(OrderKind.JIA_GONG_DAN)
        }
        // Items keep the order of the checks above, from pre-count to processing slip.
        val functionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("库管", functionItems, functionGroupList)
    }

    /**
     * Landscape stock group limited to the nine counting, printing, loss, requisition, stock-slip
     * and anomaly kinds, each of them in landSupportedOrderKinds; it is added to both lists.
     */
    private fun createLandStockModel() {
        val items = ArrayList<OrderKind>()
        val showYupan = OrderKind.YUPAN.show()
        val showPandianpici = OrderKind.PANDIANPICI.show()
        val showPicipandian = OrderKind.PICIPANDIAN.show()
        val showKuaisupandian = OrderKind.KUAISUPANDIAN.show()
        val showJiaqiandayin = OrderKind.JIAQIANDAYIN.show()
        val showBaosundan = OrderKind.BAOSUNDAN.show()
        val showLingyongdan = OrderKind.LINGYONGDAN.show()
        val showKucundan = OrderKind.KUCUNDAN.show()

        val showExpire = OrderKind.YICHANG.show()

        if (!showYupan
            && !showPandianpici
            && !showPicipandian
            && !showKuaisupandian
            && !showJiaqiandayin
            && !showBaosundan
            && !showLingyongdan
            && !showKucundan
            && !showExpire
        ) {
            return
        }

        if (showYupan) {
            items.add(OrderKind.YUPAN)
        }

        if (showPandianpici) {
            items.add(OrderKind.PANDIANPICI)
        }

        if (showPicipandian) {
            items.add(OrderKind.PICIPANDIAN)
        }

        if (showKuaisupandian) {
            items.add(OrderKind.KUAISUPANDIAN)
        }

        if (showJiaqiandayin) {
            items.add(OrderKind.JIAQIANDAYIN)
        }

        if (showBaosundan) {
            items.add(OrderKind.BAOSUNDAN)
        }

        if (showLingyongdan) {
            items.add(OrderKind.LINGYONGDAN)
        }

        if (showKucundan) {
            items.add(OrderKind.KUCUNDAN)
        }

        if (showExpire) {
            items.add(OrderKind.YICHANG)
        }

        val functionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("库管", functionItems, functionGroupList)
        val quickFunctionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("库管", quickFunctionItems, quickFunctionGroupList)
    }

    /**
     * WMS
     */
    private fun createWmsModel() {
        // WMS entries require the WMS setting and a head or center branch before any right is
        // looked at.
        val wmsOpen = SysSettingHelper.wmsOpen()
        if (!wmsOpen || !BranchInfoHelper.loginBranchIsHeadOrCenterBranch()) {
            return
        }

        //WMS列表
        val items = FunctionListBuilder()
            .addIf(OrderKind.WMS_SHOU_HUO, show = OrderKind.WMS_SHOU_HUO.show())
            .addIf(OrderKind.WMS_SHANG_JIA, show = OrderKind.WMS_SHANG_JIA.show())
            .addIf(OrderKind.WMS_XIA_JIA, show = OrderKind.WMS_XIA_JIA.show())
            .addIf(OrderKind.WMS_BU_HUO, show = OrderKind.WMS_BU_HUO.show())
            .addIf(OrderKind.WMS_RECHECK, show = OrderKind.WMS_RECHECK.show())
            .addIf(OrderKind.WMS_HUO_WEI_PAN_DIAN, show = OrderKind.WMS_HUO_WEI_PAN_DIAN.show())
            .addIf(OrderKind.WMS_HUO_WEI_KUAI_SU_PAN_DIAN, show = OrderKind.WMS_HUO_WEI_KUAI_SU_PAN_DIAN.show())
            .addIf(OrderKind.WMS_HUO_WEI_KU_CUN_CHA_XUN, show = OrderKind.WMS_HUO_WEI_KU_CUN_CHA_XUN.show())
            .addIf(OrderKind.WMS_CONTAINER_CODE_PRINT, show = OrderKind.WMS_CONTAINER_CODE_PRINT.show())
            .addIf(OrderKind.WMS_SHE_ZHI, show = OrderKind.WMS_SHE_ZHI.show())
            .build()

        // Added directly as a FunctionGroup, so an empty builder result adds no group.
        if (!items.isEmpty()) {
            functionGroupList.add(FunctionGroup("WMS", items))
        }
    }

    /**
     * 信息查询
     */
    private fun createInfoSearchModel() {
        //信息查询列表
        val items = ArrayList<OrderKind>()

        val productQuery = OrderKind.SHANG_PIN_CHA_XUN
        // The info-query rights are looked up by orderName through checkXinXiChaXunPermission, not
        // through show().
        val showCommodityInquiries = checkXinXiChaXunPermission(productQuery.orderName)

        val showStockInquiries = checkXinXiChaXunPermission(OrderKind.KUCUNCHAXUN.orderName)

        val aroundStockQuery = OrderKind.ZHOU_BIAN_MEN_DIAN_KU_CUN
        val aroundStockQueryShow = checkXinXiChaXunPermission(aroundStockQuery.orderName)

        // On editions outside the list in checkXinXiChaXunPermission all three flags are true, so
        // this return is only reached on the listed editions.
        if (!showCommodityInquiries && !showStockInquiries && !aroundStockQueryShow) {

            return
        }

        if (showCommodityInquiries) {
            items.add(OrderKind.SHANG_PIN_CHA_XUN)
        }

        if (showStockInquiries) {
            items.add(OrderKind.KUCUNCHAXUN)
        }

        if (aroundStockQueryShow) {
            items.add(OrderKind.ZHOU_BIAN_MEN_DIAN_KU_CUN)
        }

        val functionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("信息查询", functionItems, functionGroupList)
    }

    /**
     * Same three queries as createInfoSearchModel, added to both the full list and the quick list.
     */
    private fun createLandInfoSearchModel() {
        //信息查询列表
        val items = ArrayList<OrderKind>()

        val productQuery = OrderKind.SHANG_PIN_CHA_XUN
        val showCommodityInquiries = checkXinXiChaXunPermission(productQuery.orderName)

        val showStockInquiries = checkXinXiChaXunPermission(OrderKind.KUCUNCHAXUN.orderName)

        val aroundStockQuery = OrderKind.ZHOU_BIAN_MEN_DIAN_KU_CUN
        val aroundStockQueryShow = checkXinXiChaXunPermission(aroundStockQuery.orderName)

        if (!showCommodityInquiries && !showStockInquiries && !aroundStockQueryShow) {

            return
        }

        if (showCommodityInquiries) {
            items.add(OrderKind.SHANG_PIN_CHA_XUN)
        }

        if (showStockInquiries) {
            items.add(OrderKind.KUCUNCHAXUN)
        }

        if (aroundStockQueryShow) {
            items.add(OrderKind.ZHOU_BIAN_MEN_DIAN_KU_CUN)
        }
        val functionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("信息查询", functionItems, functionGroupList)
        val quickFunctionItems = items.map { it.convertToFormItemBean() }
        AdapterHelpers.addFunctionGroup("信息查询", quickFunctionItems, quickFunctionGroupList)
    }

    /**
     * 系统管理
     */
    private fun createSystemManagerModel() {
        // The role and user rights are only used inside the systemSettings branch below.
        val jueSeQuanXian = OrderKind.JUE_SE_QUAN_XIAN.show()
        val yongHuGuanLi = OrderKind.YONG_HU_GUAN_LI.show()

        //云经不支持转柜管理
        val showZhuanGui = if (ErpVersionType.isYunJing()) {
            // YunJing never shows transfer-counter management. Editions other than ZhiHaiJing,
            // YunFan and WaXiaoV10 use erpSupport(), and those three use the show() right.
            false
        } else if (!ErpVersionType.isZhiHaiJing()
            && !ErpVersionType.isYunFan()
            && !ErpVersionType.isWaXiaoV10()
        ) {
            OrderKind.ZHUAN_GUI_GUANLI.erpSupport()
        } else {
            OrderKind.ZHUAN_GUI_GUANLI.show()
        }

        val showChuanChen = OrderKind.SXC_CHUAN_CHEN.show()
        val systemSettings = OrderKind.SYSTEM_SETTING.show()

        // A super manager counts as a manager without the system-setting right. Example: a super
        // manager lacking SYSTEM_SETTING on a non-XiaoWa edition still gets SHOU_QUAN_GUAN_LI, and
        // SXC_CHUAN_CHEN if that right is present.
        val isManager: Boolean = OperatorHelper.loginOperatorIsSuperManager() || systemSettings

        if (!systemSettings && !showChuanChen && !showZhuanGui && !isManager) {
            return
        }

        //系统设置列表
        val items = ArrayList<OrderKind>()
        // Role, user, transfer-counter and system-setting entries are offered only to holders of
        // the system-setting right.
        if (systemSettings) {
            if (jueSeQuanXian) {
                items.add(OrderKind.JUE_SE_QUAN_XIAN)
            }

            if (yongHuGuanLi) {
                items.add(OrderKind.YONG_HU_GUAN_LI)
            }

            if (showZhuanGui) {
                items.add(OrderKind.ZHUAN_GUI_GUANLI)
            }

            // The system-setting entry itself is left out on YunFan, YuShang and XiaoWaSaas even
            // when the right is present.
            if (!ErpVersionType.isYunFan()
                && !ErpVersionType.isYuShang()
                && !ErpVersionType.isXiaoWaSaas()
            ) {
                items.add(OrderKind.SYSTEM_SETTING)
            }
        } else if (ErpVersionType.isYunFan() && showZhuanGui) {
            // Without the system-setting right, only YunFan can still show transfer-counter
            // management.
            items.add(OrderKind.ZHUAN_GUI_GUANLI)
        }

        if (showChuanChen) {
            items.add(OrderKind.SXC_CHUAN_CHEN)
        }

        // Authorization management is left out on XiaoWa editions (erpIsXiaoWa).
        if (isManager && !ErpVersionType.erpIsXiaoWa()) {
            items.add(OrderKind.SHOU_QUAN_GUAN_LI)
        }

        // A manager can reach this point with an empty list, for example on XiaoWa with no other
        // entries; then no group is added.
        if (items.isNotEmpty()) {
            val functionItems = items.map { it.convertToFormItemBean() }
            AdapterHelpers.addFunctionGroup("系统管理", functionItems, functionGroupList)
        }
    }

    /**
     * Differs from createSystemManagerModel: no edition-dependent transfer-counter flag and no
     * SXC_CHUAN_CHEN, and any non-manager returns at once.
     */
    private fun createLandSystemManagerModel() {
        val jueSeQuanXian = OrderKind.JUE_SE_QUAN_XIAN.show()
        val yongHuGuanLi = OrderKind.YONG_HU_GUAN_LI.show()
        val systemSettings = OrderKind.SYSTEM_SETTING.show()

        val isManager: Boolean = OperatorHelper.loginOperatorIsSuperManager() || systemSettings

        if (!isManager) {
            return
        }

        //系统设置列表
        val items = ArrayList<OrderKind>()
        if (systemSettings) {
            if (jueSeQuanXian) {
                items.add(OrderKind.JUE_SE_QUAN_XIAN)
            }

            if (yongHuGuanLi) {
                items.add(OrderKind.YONG_HU_GUAN_LI)
            }

            if (!ErpVersionType.isYunFan()
                && !ErpVersionType.isYuShang()
                && !ErpVersionType.isXiaoWaSaas()
            ) {
                items.add(OrderKind.SYSTEM_SETTING)
            }
        } else if (ErpVersionType.isYunFan()) {
            // In this variant YunFan adds transfer-counter management without checking its right.
            items.add(OrderKind.ZHUAN_GUI_GUANLI)
        }

        if (isManager && !ErpVersionType.erpIsXiaoWa()) {
            items.add(OrderKind.SHOU_QUAN_GUAN_LI)
        }

        if (items.isNotEmpty()) {
            val functionItems = items.map { it.convertToFormItemBean() }
            AdapterHelpers.addFunctionGroup("系统管理", functionItems, functionGroupList)
        }
    }

    /**
     * TMS
     */
    private fun createTmsModel() {
        // The group is added only when at least one of the two TMS task rights is present.
        val items = FunctionListBuilder()
            .addIf(OrderKind.TMS_TODAY_TASK, show = OrderKind.TMS_TODAY_TASK.show())
            .addIf(OrderKind.TMS_HISTORY_TASK_QUERY, show = OrderKind.TMS_HISTORY_TASK_QUERY.show())
            .build()

        if (!items.isEmpty()) {
            functionGroupList.add(FunctionGroup("TMS", items))
        }
    }

    /**
     * 临时库管功能：预盘、批次盘点
     */
    fun getTemporaryStockModel(): List<FunctionGroup> {
        // A fixed stock group of pre-count and batch count with no rights check. It uses a fresh
        // list and does not touch the shared group lists.
        val items = ArrayList<OrderKind>()
        items.add(OrderKind.YUPAN)
        items.add(OrderKind.PICIPANDIAN)
        val groups = ArrayList<FunctionGroup>()
        val functionItems = items.map { it.convertToFormItemBean() }
        groups.add(FunctionGroup("库管", functionItems))
        return groups
    }

    private fun yunfanShowCashier(): Boolean {
        if (ErpVersionType.isYunFan()) {
            // Looks up the branch from AppHelper.getShopCode() instead of the BranchInfo passed to
            // getFromDataModel; a missing record gives false.
            val info = BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode()) ?: return false
            // Only branch properties "4", "5" and "1" open the retail group for YunFan users of
            // any operator type.
            return ("4" == info.property || "5" == info.property || "1" == info.property)
        }
        return false
    }

    /**
     * True only when some recheck setting is on and SysSettingUtil.getItemCollectInCarton()
     * returns 1; createSortModel uses it to hide the recheck entry.
     */
    fun recheckAndPickingConflict(): Boolean {
        return recheckOpen() && SysSettingUtil.getItemCollectInCarton() == 1
    }

    /**
     * Recheck counts as open when it is required for distribution or for sales.
     */
    private fun recheckOpen(): Boolean {
        return SysSettingHelper.isPsMustReCheck() || SysSettingHelper.isSoMustReCheck()
    }

    /**
     * 获取功能分组列表
     */
    fun getFromDataModel(branchInfo: BranchInfo): List<FunctionGroup> {
        // Both shared lists are reset before each build, so repeated calls never stack groups.
        if (functionGroupList.isNotEmpty()) {
            functionGroupList.clear()
        }
        quickFunctionGroupList.clear()
        // CartPrefs.screenOrientation chooses the landscape builders. Only that path fills
        // quickFunctionGroupList for getLandQuickFromDataModel.
        if (CartPrefs.screenOrientation) {
            return createLandFromData(branchInfo)
        }
        return createPhoneFromData(branchInfo)
    }

    /**
     * 获取横屏快捷功能列表
     */
    fun getLandQuickFromDataModel(): List<FunctionGroup> {
        // Returns the live field, which holds data only after a landscape getFromDataModel call;
        // the next getFromDataModel call clears it. The groups here keep their original column
        // order, because only the full list is converted to row-major order.
        return quickFunctionGroupList
    }

    private fun createLandFromData(info: BranchInfo): List<FunctionGroup> {
        // The common group must be built first so that it sits at index 0 of the list.
        createCommonModel()

        createLandBasicModel()
        // With UserSession.getOperType() equal to 1 the landscape menu stops here. createLandBasicModel adds nothing
        // for that value, so only the 常用功能 group is returned.
        if (1 == UserSession.getOperType()) {
            return convertToRowMajorOrder(functionGroupList)
        }

        // Landscape leaves out the cashier, marketing, picking, WMS, TMS, info-query and system
        // groups.
        createLandSalesModel()
        createLandCaiGouModel(info)
        createLandFreshPurchaseModel()
        createLandDeliveryModel(info)
        createLandStockModel()
        // The returned list is a new row-major copy, so the phone trim of the first group does not
        // apply in landscape.
        return convertToRowMajorOrder(functionGroupList)
    }

    private fun createPhoneFromData(info: BranchInfo): List<FunctionGroup> {
        createCommonModel()

        createBasicModel()
        createCashierModel()
        // With UserSession.getOperType() equal to 1 only the common and 零售开单 groups are built, because
        // createBasicModel skips that value.
        if (1 == UserSession.getOperType()) {
            return functionGroupList
        }
        // The remaining groups are appended in this order, which is the order they are displayed
        // in.
        createMarketingModel()
        createSalesModel()
        createCaiGouModel(info)
        createFreshPurchaseModel()
        createDeliveryModel(info)
        createSortModel()
        createStockModel()
        createWmsModel()
        createTmsModel()
        createInfoSearchModel()
        createSystemManagerModel()

        // Drops the first group whenever fewer than five groups were built. The first entry is the
        // 常用功能 group when AdapterHelpers.addFunctionGroup added it in createCommonModel. The path
        // for UserSession.getOperType() equal to 1 returns earlier and never reaches this trim.
        if (functionGroupList.size < 5) {
            // When fewer than five groups exist, the first one is removed. If no group at all was
            // added, removeAt(0) throws IndexOutOfBoundsException.
            functionGroupList.removeAt(0)
        }
        return functionGroupList
    }

    /**
     * 常用功能
     */
    private fun createCommonModel() {
        val useFunctions = ArrayList<FormItemBean>()
        val cacheUtils: ACacheUtil = ACacheUtil.getInstance()
        // The cache entry is a JSON array of FormItemBean under "cache_common_function"; a missing
        // or empty value leaves the common list empty.
        val any = cacheUtils.getAsString("cache_common_function")
        if (any != null && any.isNotEmpty()) {
            // The Gson type is built with TypeToken.getParameterized so that the elements are
            // parsed as FormItemBean rather than generic maps.
            val useOrderKinds = gson.fromJson<List<FormItemBean>>(
                any,
                TypeToken.getParameterized(ArrayList::class.java, FormItemBean::class.java).type
            )

            useOrderKinds?.let { useFunctions.addAll(it) }

            if (useFunctions.isNotEmpty()) {
                val iterator = useFunctions.iterator()
                while (iterator.hasNext()) {
                    val function = iterator.next()
                    // In landscape an entry is also dropped when its kind is not in
                    // landSupportedOrderKinds, even if the user still holds its grant.
                    val isLandHidden = CartPrefs.screenOrientation && function.orderKind !in landSupportedOrderKinds
                    if (!function.orderKind.checkGrant() || isLandHidden) {
                        iterator.remove()
                    }
                }
            }
        }
        // Called even when the list is empty; what an empty list does is up to
        // AdapterHelpers.addFunctionGroup.
        AdapterHelpers.addFunctionGroup("常用功能", useFunctions, functionGroupList)
    }

    /**
     * 保存用户快捷功能
     */
    fun saveUserFunctions(custId: String, userNo: String, imei: String, userFunctions: String): Observable<String> {
        // The cached function id defaults to "0" when absent; toInt throws NumberFormatException
        // if the cached text is not an integer.
        val savedFunctionId = ACacheUtil.getInstance().getAsString("cache_user_function_id") ?: "0"
        // The request carries the id together with the caller's customer, user, device and
        // serialized function values; the returned Observable is not subscribed here.
        return mApi.saveUserFunctions(
            "https://api.example/api/MerchantAssistantApi/merchantAssistant/SaveUserFunctions",
            SaveUserFunctionsRequest(savedFunctionId.toInt(), custId, userNo, imei, userFunctions)
        )
    }
}
