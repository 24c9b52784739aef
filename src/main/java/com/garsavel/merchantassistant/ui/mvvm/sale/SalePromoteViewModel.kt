/*
 * Keeps the sale cart, the chosen member and the totals for the sale screen, and exposes them as
 * Compose state and flows. Items enter through addItem, where addItemToShop prices each one
 * (member price or kept discount price), works out its subtotal, folds it into matching rows and
 * inserts it. Quantity edits, deletions, member changes and whole-order discounts remove the
 * matching rows, run them through promotion again and re-insert the results. Rows in goodItems are
 * edited in place and then replaced with clones so the list registers the change. Every mutation
 * must be followed by updateBottom, because summary is only recomputed there.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.promotion.PromoteParam
import com.garsavel.merchantassistant.base.promotion.PromotionFactory
import com.garsavel.merchantassistant.base.promotion.impl.VipBasePriceDeal
import com.garsavel.merchantassistant.db.bean.PendingTakeBean
import com.garsavel.merchantassistant.db.bean.PosCashierDao
import com.garsavel.merchantassistant.db.bean.SysSettingDao
import com.garsavel.merchantassistant.db.helper.CashierGrantUtils
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.request.BaseYSRequest
import com.garsavel.merchantassistant.net.request.GetCounterDetailReq
import com.garsavel.merchantassistant.net.request.GetPosItemDetailListReq
import com.garsavel.merchantassistant.net.request.GetVipListReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetVipListResp
import com.garsavel.merchantassistant.net.response.ShoppeListResp
import com.garsavel.merchantassistant.net.response.VipInfoResp
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.net.youshu.bean.GiftCardParam
import com.garsavel.merchantassistant.net.youshu.bean.GiftCardReq
import com.garsavel.merchantassistant.net.youshu.bean.VipQueryParams
import com.garsavel.merchantassistant.net.youshu.bean.VipQueryReq
import com.garsavel.merchantassistant.net.youshu.bean.convertVipInfoResp
import com.garsavel.merchantassistant.net.youshu.service.YouShuService
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.model.ShoppeModel
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.config.AppSettings
import stock.StockCheck
import app.util.CommonUtils

/**
 * Cart rules used throughout: specFlag "SZ" marks a manual price or a gift, "ZD" marks a
 * whole-order discount, and a retailPrice that parses to 0 counts as a giveaway.
 */
class SalePromoteViewModel : BaseViewModel() {

    /** 促销计算工厂 */
    val promotion = PromotionFactory.create()

    /**
     * Null means no member is attached. promoteParam reads this on every access, so repricing
     * after updateVipInfo uses the new member.
     */
    private val _vipInfo = MutableStateFlow<VipInfoResp?>(null)

    /** 会员信息状态，可被订阅以监听会员身份及折扣信息变化 */
    val vipInfo: StateFlow<VipInfoResp?>
        get() = _vipInfo

    /**
     * A SnapshotStateList, so Compose sees add, remove and set. Edited rows are therefore written
     * back as clones at their index instead of only being changed in place.
     */
    val goodItems = SnapshotStateList<DetailBean>()

    /**
     * Set through updateFindZero. addItemToShop resets show to false, so adding any item hides it.
     */
    private val _findZero = MutableStateFlow(SaleFindZero())

    val findZero: StateFlow<SaleFindZero> = _findZero

    private val _summary = MutableStateFlow(SalePromoteSummary())

    /** 当前购物车汇总信息（总数量、总金额） */
    val summary: StateFlow<SalePromoteSummary>
        get() = _summary

    private val _menuUiState = MutableStateFlow(MenuUiState())

    /** 菜单/挂单相关 UI 状态 */
    val menuUiState: StateFlow<MenuUiState>
        get() = _menuUiState

    /** 当前开单上下文（店员、备注等）及对应状态 */
    private val _orderState = MutableStateFlow(SalePromoteOrderState())

    val orderState: StateFlow<SalePromoteOrderState>
        get() = _orderState

    /**
     * Created with default settings, so it has no replay. A message emitted while nothing is
     * collecting is dropped.
     */
    private val _message = MutableSharedFlow<String>()

    /** 用于向 UI 透传提示/错误消息 */
    val message: SharedFlow<String> = _message

    /**
     * Only one prompt is kept. toTipDialog dismisses a dialog that is still showing before it
     * makes a new one.
     */
    private var tipDialog: PromptDialog? = null

    /** 赠送权限（是否允许对商品赠送），受收银员权限控制 */
    private val _giveAwayPermission by lazy { CashierGrantUtils.checkGiveAway() }

    val giveAwayPermission: Boolean
        get() = _giveAwayPermission

    /** 系统设置 Retail_ForbidDiscount_DiscountByOper 是否开启 */
    private val retailForbidDiscountDiscount by lazy {
        val setting = GlobeUtil.dbManager.session.sysSettingDao.queryBuilder()
            .where(SysSettingDao.Properties.SysVarId.eq("Retail_ForbidDiscount_DiscountByOper"))
            .unique()
        if (setting != null && CommonUtils.isNotEmpty(setting.sysVarValue)) {
            "1" == setting.sysVarValue
        } else {
            false
        }
    }

    /** 特价商品是否允许打折（系统设置 SpecPriceItemDis） */
    private val specialDiscountDiscount by lazy {
        // Same lookup pattern as above. It is consulted only when an item's retailPrice differs
        // from its originalPrice.
        val setting = GlobeUtil.dbManager.session.sysSettingDao.queryBuilder()
            .where(SysSettingDao.Properties.SysVarId.eq("SpecPriceItemDis"))
            .unique()
        if (setting != null && CommonUtils.isNotEmpty(setting.sysVarValue)) {
            "1" == setting.sysVarValue
        } else {
            false
        }
    }

    /** 当前收银员信息 */
    private val posCashier by lazy {
        // Looked up once by the current operator id. updateItem reads prodDctLimitedGrant from it
        // when it enforces the price-change limit.
        GlobeUtil.dbManager
            .session
            .posCashierDao
            .queryBuilder()
            .where(PosCashierDao.Properties.CashierId.eq(io.reactivex.exceptions.UserSession.getOperId()))
            .unique()
    }

    /**
     * Evaluated once and passed into MenuUiState as the whole-discount permission.
     */
    private val _checkWholeDiscount by lazy { CashierGrantUtils.checkWholeDiscount() }

    /**
     * Holds the latest stock-check subscription, so the next check can dispose it if it is still
     * running.
     */
    private var disposable: Disposable? = null

    /**
     * Wraps the base launch so that any failure is turned into text by ApiResultUtils and emitted
     * on message.
     */
    fun launch(loadingMsg: String = "请稍等...", block: suspend () -> Unit) {
        launch(true, false, loadingMsg, { e: Throwable ->
            _message.emit(ApiResultUtils.getHttpErrorMsg(e))
        }, block)
    }

    /** 更新当前订单的会员信息 */
    fun updateVipInfo(vip: VipInfoResp?) {
        _vipInfo.value = vip
    }

    /** 更新开单备注信息 */
    fun updateMemo(memoStr: String) {
        // Copies the current state, so the clerk fields survive a memo update.
        _orderState.value = this.orderState.value.copy(
            memo = memoStr
        )
    }

    /**
     * 查询会员详情
     */
    fun queryVipInfo(pendingOrder: PendingTakeBean) {
        // Two lookup paths. The YunFan path runs as a coroutine against the YouShu service; the
        // other path is an Rx chain against the regular api.
        if (ErpVersionType.isYunFan()) {
            launch("查询会员信息...") {
                val vipList = getYouShuVipList(pendingOrder.vipCardNo)
                if (vipList.isNotEmpty()) {
                    var currentVip: VipInfoResp? = null
                    // The first record whose card number, phone, name and card type all equal the
                    // pending order's values wins. If records come back but none match, the member
                    // is left unchanged and no toast is shown.
                    for (vip in vipList) {
                        if (TextUtils.equals(vip.cardNo, pendingOrder.vipCardNo) &&
                            TextUtils.equals(vip.vipMobile, pendingOrder.vipTel) &&
                            TextUtils.equals(vip.vipName, pendingOrder.vipName) &&
                            TextUtils.equals(vip.cardType, pendingOrder.cardTypeName)){
                                currentVip = vip
                            break
                        }
                    }
                    currentVip?.let { vipResponse ->
                        updateVipInfo(vipResponse)
                    }
                } else {
                    showToast("未查询到该会员信息")
                }
            }
        } else {
            getZhongTaiVipList(pendingOrder)
        }
    }

    /**
     * @Description 会员信息查询，查不到会员时再按礼品卡查询
     */
    private suspend fun getYouShuVipList(cardNo: String): MutableList<VipInfoResp> {
        // Without a login code this returns an empty list, and queryVipInfo then also shows its
        // not-found toast.
        if (CommonUtils.isEmpty(config.YouShuConfig.getLoginCode())) {
            showToast("门店未配置享钱信息，请先配置，如已配置请重新登录")
            return ArrayList()
        }
        // Asks for page 1, 10 per page, by card number. The gift-card query runs only when the
        // member results are null or empty.
        val response = YouShuService.create()
            .queryVipList(BaseYSRequest.create(VipQueryReq(1, 10, VipQueryParams(cardNo)))).handleResult()
        if (!response.results.isNullOrEmpty()) {
            val listResp = response.results.convertVipInfoResp(0)
            return listResp.toMutableList()
        } else {
            val giftResponse = YouShuService.create()
                .queryGiftCard(BaseYSRequest.create(GiftCardReq("1", "10", GiftCardParam("2", cardNo)))).handleResult()
            if (!giftResponse.results.isNullOrEmpty()) {
                val listResp1 = giftResponse.results.convertVipInfoResp(0)
                return listResp1.toMutableList()
            }
        }
        return ArrayList()
    }


    private fun getZhongTaiVipList(pendingOrder: PendingTakeBean) {
        // getVipList feeds flatMap, which picks the matching member and chains into the pay-detail
        // request. A CodeException thrown there reaches the subscriber as an error, not as onNext.
        val request = GlobeUtil.api.getVipList(
            GetVipListReq
                .newBuilder()
                .VipNo(pendingOrder.vipCardNo)
                .build()
        ).flatMap { response -> flatMap(response, pendingOrder) }

        request.subscribe(ProgressSubscriber(null, object : OnSuccessListener<VipInfoResp> {
                override fun onNext(response: VipInfoResp) {
                    updateVipInfo(response)
                }
            }))
    }


    /**
     * 批量添加商品
     */
    fun addGoodItems(list: List<DetailBean>) {
        // addItem starts its own launch for each element, so this launch only dispatches one call
        // per item.
        launch("正在计算促销...") {
            for (item in list) {
                addItem(item)
            }
        }
    }

    /** 是否直接使用条码中的金额：13 码按 FreshNo13 控制，18 码按 FreshNo18 控制 */
    private fun useBarcodeSubAmt(item: DetailBean): Boolean {
        // Example: with posPluFreshNo13 set to "A", a 13-character resItem returns true. With
        // posPluFreshNo18 set to "A" or "C", an 18-character resItem returns true. A null resItem
        // or any other length returns false.
        val amount18Length = SysSettingHelper.posPluFreshNo18

        if (SysSettingHelper.posPluFreshNo13 == "A") {
            val resItem = item.resItem
            if (resItem != null && resItem.length == 13) return true
        }

        if (amount18Length == "A" || amount18Length == "C") {
            val resItem = item.resItem
            if (resItem != null && resItem.length == 18) return true
        }
        return false
    }

    /** 新价格高于最低售价时放行；非小蛙 SaaS、非雨商版本不做限制 */
    private fun judgeMinPrc(minSalePrice: Double, newPrice: Double): Boolean =
        (minSalePrice >= 0.0 && minSalePrice < newPrice) || (!ErpVersionType.isXiaoWaSaas() && !ErpVersionType.isYuShang())

    /** 当前专柜信息，为空表示非专柜模式 */
    private val shoppe: ShoppeListResp? by lazy { AppSettings.getShoppe() }

    /**
     * Defined as a getter, so it reads the backing field declared below only after construction.
     */
    val shoppeItem: StateFlow<DetailBean?>
        get() = _shoppeItem

    private val _shoppeItem = MutableStateFlow<DetailBean?>(null)

    /** 专柜相关接口 */
    val shoppeModel by lazy { ShoppeModel() }

    /** 是否为手动改价(SZ)或整单折扣(ZD)商品 */
    internal fun isDiscount(source: DetailBean): Boolean =
        source.specFlag == "SZ" || source.specFlag == "ZD"

    /**
     * cleanSpec true clears specFlag, so addItemToShop reprices the item at the member price.
     * refreshPrice passes false to keep "SZ" and "ZD" prices. The item is inserted at the top and
     * the totals are refreshed.
     */
    fun addItem(detail: DetailBean, cleanSpec: Boolean = true) {
        launch("正在计算促销...") {
            if (cleanSpec) {
                detail.specFlag = ""
            }
            addItemToShop(detail, 0)
            updateBottom()
        }
    }

    /**
     * Inserts without launch and without updateBottom. Callers that loop over promotion results
     * call updateBottom once at the end.
     */
    fun addItemToList(
        detail: DetailBean, index: Int = 0
    ) {
        addItemToShop(detail, index)
    }

    /** 将商品加入当前购物车，合并相同商品并计算小计 */
    private fun addItemToShop(item: DetailBean, index: Int) {
        // The order's clerk is filled in only when the item carries neither a clerk name nor a
        // clerk number.
        if (item.clerName.isNullOrEmpty() && item.clerNo.isNullOrEmpty()) {
            item.clerName = this.orderState.value.clerkName
            item.clerNo = this.orderState.value.clerkNo
        }
        // 非折扣商品按会员价重新定价，折扣商品保持当前售价
        item.retailPrice = if (!isDiscount(item)) {
            VipBasePriceDeal.getVipDiscountPrice(promoteParam.vipCardType, item)
        } else {
            // 18 码商品按实际售价
            if (judgePos18PriceFlag(item)) item.acturalPrice else item.retailPrice
        }
        // The barcode amount can be used only while the row still has its scanned quantity and
        // scale price. Example: a fresh item of 0.5 at 12.00 with rounding method "2" gets subAmt
        // 6.0 from getRoundingPrice.
        if (PriceNumberHelper.getQty2(item.acturalQty) == PriceNumberHelper.getQty2(item.resQty) &&
            PriceNumberHelper.getPrice2(item.retailPrice) == PriceNumberHelper.getPrice2(item.scalePrice)
        ) {
            item.subAmt = if (useBarcodeSubAmt(item)) {
                item.resAmt
            } else if (DetailBeanHelper.isFresh(item)) {
                PriceNumberHelper.displayAmt(getRoundingPrice(DoubleUtils.mul(item.acturalQty, item.retailPrice)))
            } else {
                PriceNumberHelper.amt(item.retailPrice, item.acturalQty)
            }
        } else {
            item.subAmt = if (DetailBeanHelper.isFresh(item)) {
                PriceNumberHelper.displayAmt(getRoundingPrice(DoubleUtils.mul(item.acturalQty, item.retailPrice)))
            } else {
                PriceNumberHelper.amt(item.retailPrice, item.acturalQty)
            }
        }
        item.setLazyKey()
        // Matching rows (same id and subno, same price string, not a giveaway, not priced from a
        // barcode amount) are folded into this one. Example: an existing row of qty 2 at 3.50 plus
        // a new qty 1 becomes one row of qty 3, with subAmt recomputed as 3.50 × 3.
        val samesAndQty = getSameListAndQty(item)
        val sames = samesAndQty.first
        val totalQty = samesAndQty.second
        if (sames.isNotEmpty()) {
            goodItems.removeAll(sames)
            item.acturalQty = PriceNumberHelper.sumQty(totalQty, item.acturalQty)
            item.subAmt = PriceNumberHelper.amt(item.retailPrice, item.acturalQty)
        }
        // The combined row goes to the given index, not to the position of the rows it replaced.
        goodItems.add(index, item)
        _findZero.value = this.findZero.value.copy(
            show = false
        )
    }

    /** 清空当前订单所有数据（商品、开单信息、会员、统计信息） */
    fun clearSaleData() {
        // Unlike cancelOrder, this also resets clerk and memo by replacing orderState with a fresh
        // instance.
        goodItems.clear()
        _orderState.value = SalePromoteOrderState()
        updateBottom()
        updateVipInfo(null)
    }

    /** 取消订单：清空商品和会员，保留开单信息 */
    fun cancelOrder() {
        goodItems.clear()
        updateVipInfo(null)
        updateBottom()
    }

    /**
     * After the row is removed, other rows of the same goods at the same price are gathered.
     * Example: rows A (qty 2) and B (qty 1) of one item; deleting A leaves total 1. The removed
     * object is reused as the carrier: it is reset to originalPrice, B is removed, and promotion
     * returns the rows that are inserted for qty 1.
     */
    fun deleteItem(item: DetailBean) {
        goodItems.remove(item)
        val sameListAndQty = getSameListAndQty(item)
        val sames = sameListAndQty.first
        val totalQty = sameListAndQty.second
        if (totalQty > 0.0) {
            item.acturalQty = PriceNumberHelper.getQty(totalQty)
            item.specFlag = ""
            item.retailPrice = item.originalPrice
            goodItems.removeAll(sames)
            promotion.getPromotionPrice(item, promoteParam).forEach {
                addItemToList(it)
            }
        }
        updateBottom()
    }

    /**
     * Three cases. If price and quantity are both unchanged, only the clerk is updated. If only
     * the quantity changed, gift and discount rows take the given amounts as they are, and other
     * rows are merged and promoted again. If the price changed, the row becomes a manual-price
     * "SZ" row.
     */
    fun updateItem(
        goodItem: DetailBean, num: Double, price: Double, subAmount: Double, clerkNo: String?, clerkName: String?
    ) {
        if (price == PriceNumberHelper.getPrice2(goodItem.retailPrice)) {
            if (num == PriceNumberHelper.getPrice2(goodItem.acturalQty)) {
                goodItem.clerNo = clerkNo
                goodItem.clerName = clerkName
            } else {
                goodItem.clerNo = clerkNo
                goodItem.clerName = clerkName

                if (isGiveAway(goodItem) || isDiscount(goodItem)) {
                    goodItem.acturalQty = PriceNumberHelper.getQty(num)
                    goodItem.subAmt = PriceNumberHelper.getAmt(subAmount)

                    val position = goodItems.indexOf(goodItem)
                    if (position >= 0) {
                        goodItems[position] = goodItem.clone()
                    }
                } else {
                    // The new quantity is set before sameListOrSelf runs, because the row is still
                    // in goodItems and its quantity is counted in the sum. Example: this row goes
                    // from 1 to 3 and a matching row has 2, so the total is 5.
                    goodItem.acturalQty = PriceNumberHelper.getQty(num)
                    val qtyList = sameListOrSelf(goodItem)
                    goodItem.acturalQty = PriceNumberHelper.getQty(qtyList.second)
                    goodItem.specFlag = ""
                    goodItem.originalPrice = goodItem.acturalPrice
                    goodItem.retailPrice = goodItem.originalPrice

                    // The matching rows (this one included) are removed, then the promotion output
                    // for the combined quantity is inserted at the top.
                    goodItems.removeAll(qtyList.first)

                    val item = goodItem.clone()
                    val promotionList = promotion.getPromotionPrice(item, promoteParam)
                    promotionList.forEach {
                        addItemToList(it, 0)
                    }
                }
            }
        } else {
            if (ErpVersionType.isXiaoWaOrSaas()) {
                // 改价不能超过收银员的折扣权限
                val discountLimit = PriceNumberHelper.mulQty(posCashier.prodDctLimitedGrant, goodItem.originalPrice)
                if (price < discountLimit.toDouble()) {
                    showToast("超过用户折扣权限：" + PriceNumberHelper.getQty(posCashier.prodDctLimitedGrant) + "，不能打折")
                    return
                }
            }
            goodItem.specFlag = "SZ"
            goodItem.acturalQty = PriceNumberHelper.getQty(num)
            goodItem.retailPrice = PriceNumberHelper.getPrice(price)
            goodItem.subAmt = PriceNumberHelper.getAmt(subAmount)
            goodItem.clerNo = clerkNo
            goodItem.clerName = clerkName

            // indexOf depends on DetailBean equality. If the row is not found, only the object
            // itself is edited and the list records no change.
            val position = goodItems.indexOf(goodItem)
            if (position >= 0) {
                goodItems[position] = goodItem.clone()
            }
        }
        updateBottom()
    }

    /** 整单折扣：按折扣率对可打折商品重新定价，并合并相同商品 */
    fun orderDiscount(discount: Double) {
        // Each row goes into a new list as a clone. Bargaining rows ("1"), gift rows on
        // XiaoWa/SaaS, and rows for which noPermitOrderDiscount returns false are copied
        // unchanged. Only the remaining rows are repriced from originalPrice.
        launch("正在计算折扣...") {
            val mGoodItems = mutableListOf<DetailBean>()
            var toastMsg = ""
            for (item in goodItems) {
                val discountItem = item.clone()
                if ("1" == item.posBargainingFlag) {
                    mGoodItems.add(discountItem)
                } else if (isGiveAway(item) && ErpVersionType.isXiaoWaOrSaas()) {
                    mGoodItems.add(discountItem)
                } else if (!noPermitOrderDiscount(item)) {
                    // 不参与整单折扣，保持原样
                    mGoodItems.add(discountItem)
                } else {
                    // 原价可折扣：计算折扣价，不满足最低售价则保持原价并提示
                    var price: String = PriceNumberHelper.discountPrice(item.originalPrice, discount)
                    // Example: a discounted price of 4.50 against a minimum of 5.00 keeps the
                    // row's current retailPrice and adds a line to the message. The row is still
                    // flagged "ZD".
                    if (!judgeMinPrc(item.minSalePrice, PriceNumberHelper.getPrice2(price))) {
                        toastMsg += "商品【" + item.itemName + "】不能低于最低销售价【" + PriceNumberHelper.getPrice(item.minSalePrice) + "】\n"
                        price = item.retailPrice
                    }
                    discountItem.retailPrice = price
                    discountItem.specFlag = "ZD"
                    discountItem.subAmt = PriceNumberHelper.amt(discountItem.retailPrice, discountItem.acturalQty)
                    mGoodItems.add(discountItem)
                }
            }
            // 折扣后同商品多行需合并
            val mergedItems = mergeSameItems(mGoodItems)
            goodItems.clear()
            goodItems.addAll(mergedItems)
            updateBottom()
            if (toastMsg.isNotEmpty()) {
                _message.emit(toastMsg)
            }
        }
    }

    fun clearMessage() {
        launch("请稍等...") {
            _message.emit("")
        }
    }

    /**
     * detachAll clears the DAO's cached entities before counting. The label is "取单" for an empty
     * cart and "挂单" otherwise, and pending is allowed when the cart is empty or the cashier has
     * the pending-order grant.
     */
    fun operatePopupWindow(show: Boolean) {
        launch {
            val dbManager = GlobeUtil.dbManager
            dbManager.session.pendingTakeBeanDao.detachAll()
            val count = dbManager.session.pendingTakeBeanDao.count()
            val pendingText = if (goodItems.isEmpty()) "取单" else "挂单"
            _menuUiState.value = MenuUiState(
                show,
                count,
                goodItems.isEmpty() || CashierGrantUtils.checkPendingOrder(),
                pendingText,
                _checkWholeDiscount
            )
        }
    }

    /** 按商品 ID+SubNo+优惠后单价 做 key，同 key 多行汇总为一行 */
    private fun mergeSameItems(items: List<DetailBean>): List<DetailBean> {
        // LinkedHashMap keeps groups in first-seen order. The key uses the raw price string, so
        // "5.0" and "5.00" form separate groups. This merge does not check trimming, gifts or
        // barcode amounts, unlike sameGood.
        val grouped: MutableMap<String, MutableList<DetailBean>> = LinkedHashMap()
        for (item in items) {
            val key = item.itemId + "_" + item.itemSubno + "_" + item.retailPrice
            val group = grouped.getOrPut(key) { mutableListOf() }
            group.add(item)
        }
        return grouped.map { entry ->
            val group = entry.value
            if (group.size == 1) return@map group[0]
            // Example: two rows with the same id, subno and price "9.00", with qty 1 and 2, become
            // a clone of the first row with qty 3 and subAmt 9.00 × 3. The input rows are not
            // modified.
            val mergedItem = group[0].clone()
            var mergedQty = 0.0
            for (g in group) {
                mergedQty += PriceNumberHelper.sumQty2(g.acturalQty, 0.0)
            }
            mergedItem.acturalQty = PriceNumberHelper.getQty(mergedQty)
            mergedItem.subAmt = PriceNumberHelper.amt(mergedItem.retailPrice, mergedItem.acturalQty)
            mergedItem
        }
    }

    /** 切换会员后按会员价重新计算所有商品 */
    fun refreshPrice(vip: VipInfoResp?) {
        // Takes a snapshot of the rows, clears the cart and feeds the rows back through addItem.
        // Rows are walked in reverse because each addItem inserts at index 0, so if the calls run
        // in that order the former order is restored.
        launch("正在计算促销...") {
            updateVipInfo(vip)

            val oldGoodItems = mutableListOf<DetailBean>()
            oldGoodItems.addAll(goodItems)
            goodItems.clear()
            for (item in oldGoodItems.asReversed()) {
                // 重置非折扣商品
                if (!isDiscount(item)) {
                    // Rows that are not discounted drop their promotion id and flag and return to
                    // acturalPrice, so they are priced again for the new member.
                    item.specFlowId = ""
                    item.specFlag = ""
                    item.originalPrice = item.acturalPrice
                    item.retailPrice = item.originalPrice
                }
                addItem(item, false)
            }
        }
    }

    /** 修改商品数量并重新计算促销 */
    fun operateGoodItemQty(index: Int, arithmetic: Arithmetic) {
        // index must be a valid position in goodItems.
        val newQty: String = if (arithmetic is Arithmetic.Plus) {
            PriceNumberHelper.sumQty(goodItems[index].acturalQty, 1.0)
        } else {
            PriceNumberHelper.subQty(goodItems[index].acturalQty, 1.0)
        }
        val goodItem = goodItems[index]
        goodItem.acturalQty = newQty
        // 已改价或折扣的商品只重算小计
        if (isDiscount(goodItem)) {
            goodItem.subAmt = PriceNumberHelper.amt(goodItem.retailPrice, goodItem.acturalQty)
            goodItems[index] = goodItem.clone()
            updateBottom()
            return
        }
        //非折扣商品
        goodItem.specFlag = ""
        // A zero-price row without a discount flag only has its quantity changed. Its subAmt and
        // its place in the list are left as they are.
        if (isGiveAway(goodItem)) {
            updateBottom()
            return
        }
        goodItem.originalPrice = goodItem.acturalPrice
        goodItem.retailPrice = goodItem.originalPrice
        // pos is the first matching row. Example: with pos 2 and two promotion rows returned, they
        // are inserted at 2 and 3, which keeps the item near where it was.
        val list = sameListOrSelf(goodItem)
        val sames = list.first
        val qty = list.second
        val pos = list.third
        goodItem.acturalQty = PriceNumberHelper.getQty(qty)

        goodItems.removeAll(sames)

        val newItem = promotion.getPromotionPrice(goodItem, promoteParam)
        var i = 0
        for (it in newItem) {
            addItemToList(it, i + pos)
            i++
        }
        updateBottom()
    }

    /** 对商品赠送 */
    fun giveItem(goodItem: DetailBean) {
        // Marked "SZ" so the zero price is treated as a discount row and survives repricing.
        // isGiveAway detects it by the zero price.
        goodItem.specFlag = "SZ"
        goodItem.retailPrice = "0.0"
        goodItem.subAmt = "0.0"

        val index = goodItems.indexOf(goodItem)
        if (index >= 0) {
            goodItems[index] = goodItem.clone()
        }
        updateBottom()
    }

    /**
     * Built fresh from the current member on every read. It is null-safe, so with no member both
     * fields are null.
     */
    val promoteParam: PromoteParam
        get() = PromoteParam(vipCardType = vipInfo.value?.cardType, vipMsg = vipInfo.value)

    /** 是否为专柜模式 */
    fun isShoppe() = shoppe != null

    fun resetShoppeItem() {
        _shoppeItem.value = null
    }

    fun updateFindZero(show: Boolean, money: Double) {
        _findZero.value = SaleFindZero(show, money)
    }

    fun updateClerkMsg(clerkNo: String?, clerkName: String?) {
        _orderState.value = this.orderState.value.copy(
            clerkNo = clerkNo, clerkName = clerkName
        )
    }

    /**
     * When stock checking is disabled, call receives an empty string and no request is sent. The
     * lists are comma-joined in cart order, so the i-th id, subno, quantity and price all describe
     * the same row.
     */
    fun checkStockQuantity(aty: AppCompatActivity, call: (String) -> Unit) {
        if (StockCheck.isDisabled()) {
            call("")
            return
        }
        val req = GetPosItemDetailListReq()
        req.branchNo = AppSettings.getSaleOutBranchId()
        req.itemSubno = goodItems.joinToString(",") { it.itemSubno }
        req.itemId = goodItems.joinToString(",") { it.itemId }
        req.saleQty = goodItems.joinToString(",") { it.acturalQty }
        req.salePrice = goodItems.joinToString(",") { it.retailPrice }
        req.sellWay = "A"
        if (isShoppe()) {
            req.counterNo = shoppe?.counterNo
        }
        req.vipNo = vipInfo.value?.cardNo
        req.preferentialType = vipInfo.value?.preferentialType
        req.discount = vipInfo.value?.discount
        req.vipType = vipInfo.value?.cardType
        req.gradeId = vipInfo.value?.gradeId
        val url = NetUrl.finalNetUrl() + "merchantassistant2/GetPosItemDetailList"
        GlobeUtil.api.apiService.getPosItemDetailList(url, req)
            .compose(RxNetUtils.ioMainMap())
            .doOnSubscribe {
                // 新的校验开始前取消上一次未完成的请求
                if (disposable != null && disposable?.isDisposed == false) {
                    disposable?.dispose()
                }
                disposable = it
            }
            .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(aty)))
            .subscribe(ProgressSubscriber(aty, "库存校验中...", true, StockQuantityCheckListener(call, this)))
    }

    /** 查询专柜详情后判断商品能否加入 */
    fun toJudgeShoppeItem(detail: DetailBean?, activity: SalePromoteActivity, addItemSuccess: (Boolean) -> Unit) {
        // With a null detail, outside shoppe mode, or with no counterNo, nothing is requested and
        // addItemSuccess is not called.
        if (detail == null) return
        shoppe?.let { shoppe ->
            shoppe.counterNo?.let { counterNo ->
                val req = GetCounterDetailReq.newBuilder().CounterNo(counterNo).build()
                CommonUtils.bindToLifecycle(shoppeModel.getCounterDetail(req), activity)
                    .subscribe(ProgressSubscriber(activity, ShoppeItemJudgeListener(detail, this, activity, addItemSuccess)))
            }
        }
    }

    /** 查询专柜详情 */
    fun getShoppeItem(activity: SalePromoteActivity, toGetShoppeItem: (Boolean, String?, String?, String?) -> Unit) {
        // Same guards as toJudgeShoppeItem: without a shoppe or counterNo, toGetShoppeItem is not
        // called.
        shoppe?.let { shoppe ->
            shoppe.counterNo?.let { counterNo ->
                val req = GetCounterDetailReq.newBuilder().CounterNo(counterNo).build()
                CommonUtils.bindToLifecycle(shoppeModel.getCounterDetail(req), activity)
                    .subscribe(ProgressSubscriber(activity, ShoppeItemQueryListener(toGetShoppeItem, this)))
            }
        }
    }

    /**
     * Trimming removes spaces and control characters from id and subno before comparing. Prices
     * are compared as raw strings. Only the cart-side row is checked for being a gift; rows priced
     * from barcode amounts are excluded on either side.
     */
    private fun sameGood(item: DetailBean, source: DetailBean): Boolean {
        return item.itemId.trim { it <= ' ' } == source.itemId.trim { it <= ' ' } &&
                item.itemSubno.trim { it <= ' ' } == source.itemSubno.trim { it <= ' ' } && !isGiveAway(item) &&
                (item.retailPrice == source.retailPrice) && !useBarcodeSubAmt(item) && !useBarcodeSubAmt(source)
    }

    /** 获取在购物车中与目标商品匹配的所有商品行，并计算当前总数量和首个匹配位置 */
    internal fun getSameListAndQty(item: DetailBean): Triple<List<DetailBean>, Double, Int> {
        val sames = mutableListOf<DetailBean>()
        var totalQty = 0.0
        var curIndex = -1
        // Example: rows [X qty 1, Y, X qty 2] searched for X return both X rows, a total of 3.0
        // and index 0. With no match, the index stays -1.
        goodItems.forEachIndexed { index, itemQty ->
            if (sameGood(itemQty, item)) {
                sames.add(itemQty)
                totalQty = PriceNumberHelper.sumQty2(itemQty.acturalQty, totalQty)
                if (curIndex == -1) {
                    curIndex = index
                }
            }
        }
        return Triple(sames, totalQty, curIndex)
    }

    /** 无可合并的行时（如按条码金额计价的商品），以商品自身所在行为准 */
    private fun sameListOrSelf(item: DetailBean): Triple<List<DetailBean>, Double, Int> {
        val result = getSameListAndQty(item)
        if (result.first.isNotEmpty()) return result
        // Used when sameGood excludes the item itself, for example a gift or a barcode-amount row.
        // Its own index is -1 if it is not in the cart.
        return Triple(listOf(item), PriceNumberHelper.getQty2(item.acturalQty), goodItems.indexOf(item))
    }

    /**
     * Any price string that parses to zero, such as "0.0" or "0.00", counts as a giveaway.
     */
    private fun isGiveAway(item: DetailBean) = PriceNumberHelper.getPrice2(item.retailPrice) == 0.0

    private fun itemPermitDiscount(item: DetailBean) = item.posDiscount == "1"

    /** 判断 18 码商品是否未开启 18 码价格标识 */
    fun judgePos18PriceFlag(goodItem: DetailBean): Boolean {
        // In addItemToShop, a discounted row for which this returns true takes acturalPrice
        // instead of keeping retailPrice.
        return !goodItem.resItem.isNullOrEmpty() && goodItem.resItem.length == 18 &&
                !SysSettingHelper.pos18PriceFlag
    }

    /** 是否允许参与整单折扣：售价与原价一致时看商品折扣权限，否则还须允许特价商品打折 */
    private fun noPermitOrderDiscount(goodItem: DetailBean): Boolean {
        // Despite the name, this returns true when the row may take the whole-order discount.
        // Versions other than XiaoWa/SaaS allow every row. Example: a row with posDiscount "0" is
        // allowed only if the operator setting is on, and if it is already specially priced,
        // SpecPriceItemDis must also be on.
        if (!ErpVersionType.isXiaoWaOrSaas()) return true
        val permitDiscount = if (!itemPermitDiscount(goodItem)) retailForbidDiscountDiscount else true
        return if (PriceNumberHelper.getPrice2(goodItem.retailPrice) == PriceNumberHelper.getPrice2(goodItem.originalPrice)) {
            permitDiscount
        } else {
            specialDiscountDiscount && permitDiscount
        }
    }

    /** 按生鲜取整方式处理金额 */
    private fun getRoundingPrice(price: Double): Double {
        // Example with 6.37: method "1" gives 6.4, "2" gives 6.0, "3" gives 6.3, "4" gives 6.37.
        // Method "0" rounds to two decimals only on YunFan. Any other value leaves the price
        // unchanged.
        val roundingMethod = SysSettingHelper.retailFreshRoundingMethod
        var result = price
        when (roundingMethod) {
            "1" -> result = DoubleUtils.divNotRound(Math.round(DoubleUtils.mul(result, 10.0)).toDouble().toString(), "10")
            "2" -> result = Math.round(result).toDouble()
            "3" -> result = DoubleUtils.divNotRound(Math.floor(DoubleUtils.mul(result, 10.0)), 10.toDouble())
            "4" -> result = DoubleUtils.divNotRound(Math.floor(DoubleUtils.mul(result, 100.0)), 100.toDouble())
            "0" -> if (ErpVersionType.isYunFan()) {
                result = DoubleUtils.divNotRound(Math.round(DoubleUtils.mul(result, 100.0)).toDouble().toString(), "100")
            }
        }
        return result
    }

    private fun flatMap(response: List<GetVipListResp>, pendingOrder: PendingTakeBean): Observable<VipInfoResp> {
        // An empty list and a list with no record matching on all four fields both end in
        // CodeException, so the subscriber never receives a member for them.
        if (response.isEmpty()) throw CodeException("未查询到该会员信息")
        for (vip in response) {
            if (TextUtils.equals(vip.cardId, pendingOrder.vipCardNo) &&
                TextUtils.equals(vip.vipTel, pendingOrder.vipTel) &&
                TextUtils.equals(vip.vipName, pendingOrder.vipName) &&
                TextUtils.equals(vip.cardTypeName, pendingOrder.cardTypeName)
            ) {
                val saleOutBrandId = AppSettings.getSaleOutBranchId()
                return GlobeUtil.api.getVipPayDetail(vip.cardId, "2", "0", saleOutBrandId)
            }
        }
        throw CodeException("未查询到该会员信息")
    }

    fun toTipDialog(title: String, activity: SalePromoteActivity) {
        // Only one prompt is open at a time. The new dialog has no cancel button.
        if (tipDialog != null && tipDialog!!.isShowing) {
            tipDialog!!.dismiss()
        }
        tipDialog = PromptDialog(activity)
        tipDialog!!.setPromptText(title)
        tipDialog!!.hideCancel()
        tipDialog!!.show()
    }

    /** 汇总商品列表的累计数量和总金额 */
    fun updateBottom() {
        // Sums every row's parsed quantity and subAmt. Example: rows (2, "7.00") and (1.5, "3.30")
        // give totalQty 3.5 and totalMoney 10.3.
        var totalQty = 0.0
        var totalAmount = 0.0
        goodItems.forEach { goodItem ->
            totalQty += PriceNumberHelper.getQty2(goodItem.acturalQty)
            totalAmount = totalAmount.plus(PriceNumberHelper.getAmt2(goodItem.subAmt))
        }
        val summary = SalePromoteSummary(
            totalQty = totalQty, totalMoney = totalAmount
        )
        _summary.value = summary
    }
}
