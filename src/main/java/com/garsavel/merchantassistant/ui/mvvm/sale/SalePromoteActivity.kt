/*
 * Runs one retail sale screen. Goods reach the cart from the scanner view, the search screen or
 * the goods picker. Each one passes the interceptor helper and is then handed to the view model,
 * which owns the item list, totals, member and order state. Compose draws the screen and the popup
 * menu, whose callbacks come back here to pick a clerk, hold or retrieve an order in the local
 * pending-order table, set a whole-order discount or edit the remark. Paying clones the items,
 * runs settlement promotions on the copies, totals them and opens the payment screen, and EventBus
 * events from payment then clear the sale. initData must run first, since it registers for events
 * and builds mScanGoodsView, which the shoppe lookup later uses.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

import com.garsavel.merchantassistant.net.response.ShopGuideResp
import android.content.Intent
import android.text.TextUtils
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.config.AppSettings
import app.config.SettingsHolder
import app.defaults.AppHelper
import logging.AppLog
import util.StringUtil
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.create.OrderKindGoodsLifeCycleHelper
import com.garsavel.merchantassistant.base.promotion.PromotionFactory
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.db.bean.PendingTakeBean
import com.garsavel.merchantassistant.db.bean.PendingTakeBeanDao
import com.garsavel.merchantassistant.db.helper.CashierGrantUtils
import com.garsavel.merchantassistant.event.CancleOrderEvent
import com.garsavel.merchantassistant.event.PaySucEvent
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog
import com.garsavel.merchantassistant.ui.dialog.PosNumDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PaymentActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RemarkActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SelectGoodsActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ShopGuideActivity
import com.garsavel.merchantassistant.ui.mvvm.pendingOrder.PendingOrderListActivity
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registered with EventBus from initData until onDestroy, so the payment events below reach it.
 */
class SalePromoteActivity : Hilt_SalePromoteActivity() {

    /**
     * Built in initScan, and toGetShoppeItem may call itemSearch on it, so initData creates it
     * before the first shoppe lookup.
     */
    private lateinit var mScanGoodsView: ScanGoodsView

    /**
     * Set by paySucceed. onResume clears it only when the view model is in shoppe mode, after it
     * has fetched the next shoppe item.
     */
    private var isPaySuccessBack = false //付款成功后返回

    internal val vm: SalePromoteViewModel by viewModels()

    /**
     * Created on first use because it takes this activity as its argument.
     */
    internal val interceptorHelper by lazy { SalePromoteInterceptorHelper(this) }


    /**
     * 处理售价为0是否输入数量
     */
    fun dealItemPrcZero(goodItem: DetailBean, cleanSpec: Boolean = true) {
        // A zero retail price opens the quantity dialog with the quantity preset to 1, and that
        // dialog also sets the price. Any other price adds the item directly. For example,
        // retailPrice "0" parses to 0.0 and opens the dialog, while "12.5" goes to addItem with
        // cleanSpec as given.
        if (PriceNumberHelper.getPrice2(goodItem.retailPrice) == 0.0) {
            goodItem.acturalQty = "1"
            showNumDialog(goodItem)
        } else {
            vm.addItem(goodItem, cleanSpec)
        }
    }

    private fun initScan() {
        // Every scanned item first goes through the interceptor, and the rest of the handling runs
        // inside its callback.
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun onResult(detail: DetailBean) {
                interceptorHelper.interceptGoods(detail) { _ ->
                    if (vm.isShoppe()) {
                        vm.resetShoppeItem()
                        totoJudgeShoppeItem(detail)
                    } else {
                        // For items with a resItem, the scanned subtotal and quantity go into
                        // resAmt and resQty, the actual price is saved as scalePrice, and the
                        // actual and retail prices are swapped. For example, acturalPrice "8.00"
                        // with retailPrice "10.00" becomes acturalPrice "10.00" with retailPrice
                        // "8.00".
                        if (!StringUtil.isBlank(detail.resItem)) {
                            detail.resAmt = detail.subAmt
                            detail.resQty = detail.acturalQty
                            detail.scalePrice = detail.acturalPrice
                            val p = detail.acturalPrice
                            detail.acturalPrice = detail.retailPrice
                            detail.retailPrice = p
                            detail.specFlag = "SZ"
                            // When judgePos18PriceFlag holds, the flag is cleared and the retail
                            // price is reset to the swapped actual price, so in the example both
                            // end as "10.00".
                            if (vm.judgePos18PriceFlag(detail)) {
                                detail.specFlag = ""
                                detail.retailPrice = detail.acturalPrice
                            }
                        }
                        // cleanSpec is true only when resItem is empty, so items that carried a
                        // resItem keep their spec data when added.
                        dealItemPrcZero(detail, TextUtils.isEmpty(detail.resItem))
                    }
                }
            }
        }.apply {
            showNoResultDialog(true)
        }
        // Returns a new SearchBean each time it is invoked, limited to the current shop and to the
        // lifecycle filter for LING_SHOU_KAI_DAN.
        mScanGoodsView.searchCondition { SearchBean().apply {
            filterTemplate = false
            branchId = AppHelper.getShopCode()
            lifecycle = OrderKindGoodsLifeCycleHelper.getFilterSearchByLifecycle(OrderKind.LING_SHOU_KAI_DAN)
        } }
    }

    /**
     * 插入一条挂单记录
     */
    private fun insertPendingOrder() {
        // At most nine held orders are allowed. With nine stored, nothing is written and the
        // current cart stays as it is.
        if (GlobeUtil.dbManager.session.pendingTakeBeanDao.count() >= 9) {
            showToast("当前已达到最大挂单数，请处理当前挂单商品")
            return
        }
        // The row is built and inserted inside launch, and the UI steps switch back to Main
        // afterwards.
        launch {
            val pendingOrder = PendingTakeBean()
            vm.vipInfo.value?.let {
                pendingOrder.vipCardNo = it.cardNo
                pendingOrder.vipName = it.vipName
                pendingOrder.vipTel = it.vipMobile
                pendingOrder.cardTypeName = it.vipCardTypeName
            }
            // The view model's item list is stored by reference, and the cart is cleared only
            // after insertOrReplace has written the row.
            pendingOrder.detailBeanList = vm.goodItems
            pendingOrder.totalMoney = PriceNumberHelper.getAmt(vm.summary.value.totalMoney)
            pendingOrder.pendingDate = DateUtil.getCurDateStr("yyyy-MM-dd HH:mm")
            GlobeUtil.dbManager.session.pendingTakeBeanDao.insertOrReplace(pendingOrder)

            withContext(Dispatchers.Main) {
                vm.cancelOrder()
                showToast("挂单成功")
            }
        }
    }

    /**
     * 处理整单折扣
     */
    private fun orderDiscount() {
        // Needs goods in the cart and the whole-order discount grant. If no cashier record exists,
        // it returns without any prompt.
        if (vm.goodItems.isEmpty()) {
            showMessageDialog("请先添加商品再操作！")
            return
        }
        if (!CashierGrantUtils.checkWholeDiscount()) {
            showMessageDialog("没有整单折扣权限！")
            return
        }

        val cashier = CashierGrantUtils.getCashier() ?: return

        InputTextDialog(this, "", "请输入折扣0.1~10").setCallback { inputText ->
            val discount = DoubleUtils.valueOf(inputText)
            // Input is on a 0–10 scale. It accepts 0.1 up to but not including 10, and returning
            // false rejects the input.
            if (discount < 0.1 || discount >= 10) {
                showToast("请输入0.1~10之间的折扣比例")
                return@setCallback false
            }
            println("discount:$discount")
            // Turns the input into a fraction with two decimals, for example 8.5 becomes 0.85 and
            // 0.1 becomes 0.01.
            val newDis = DoubleUtils.div(discount, 10.0, 2)
            println("discount:$newDis")
            // pri is the total after the discount, and curCost is its difference from the current
            // total, which the amount limit below checks.
            val pri = PriceNumberHelper.discountPrice2(vm.summary.value.totalMoney, newDis)
            val curCost = PriceNumberHelper.subAmt2(vm.summary.value.totalMoney, pri)
            val amtLimitedGrant = PriceNumberHelper.getAmt2(cashier.amtLimitedGrant)
            // For these edition types only the product discount floor is checked, so a floor of
            // 0.8 rejects 0.75. Other types check that the amount taken off stays within
            // amtLimitedGrant and that the rate does not go below dctLimitedGrant. A limit of zero
            // or less turns its check off.
            if (ErpVersionType.isXiaoWaOrSaas()) {
                val prodDctLimitedGrant = PriceNumberHelper.getAmt2(cashier.prodDctLimitedGrant)
                if (prodDctLimitedGrant > 0 && newDis < prodDctLimitedGrant) {
                    showToast("超过用户折扣权限：$prodDctLimitedGrant，不能打折")
                    return@setCallback false
                }
            } else {
                if (amtLimitedGrant > 0 && curCost > amtLimitedGrant) {
                    showToast("折扣金额不能大于最高折扣金额")
                    return@setCallback false
                }
                val dctLimGrant = DoubleUtils.valueOf(cashier.dctLimitedGrant)
                if (dctLimGrant > 0 && newDis < dctLimGrant) {
                    showToast("折扣金额不能大于最高折扣比例")
                    return@setCallback false
                }
            }
            AppLog.log("整单折扣比例：$newDis")
            // Returns true only after the view model has applied the rate.
            vm.orderDiscount(newDis)
            return@setCallback true
        }.show()
    }

    /**
     * 挂单或者取挂单
     */
    private fun pendingOrTakeOrder() {
        // The same menu entry holds the cart when it has goods and retrieves a held order when it
        // is empty.
        if (vm.goodItems.isNotEmpty()) {
            //挂单
            insertPendingOrder()
        } else {
            //取挂单
            val dbManager = GlobeUtil.dbManager
            // detachAll empties the DAO's identity scope, so the count and loads read the current
            // rows instead of cached entities.
            dbManager.session.pendingTakeBeanDao.detachAll()
            val count = dbManager.session.pendingTakeBeanDao.count()
            if (count == 0L) {
                showToast("当前暂无挂单")
            } else if (count == 1L) {
                //只有一个挂单记录，直接取这个就行了
                val loadAll = dbManager.session.pendingTakeBeanDao.loadAll()
                val pendingOrder = loadAll[0] as PendingTakeBean
                dbManager.session.pendingTakeBeanDao.delete(pendingOrder)
                takePendingOrder(pendingOrder)
            } else {
                //弹出挂单列表
                val intent = Intent(this, PendingOrderListActivity::class.java)
                startActivityForResult(intent) {
                    // The list screen returns the chosen row id in EXTRA_LONG. If there is no
                    // result data the id is null and nothing happens. If the extra is absent the
                    // id is -1, no row matches, and the failure toast shows.
                    val id = runBlocking { it.data?.getLongExtra("EXTRA_LONG", -1L) }
                    if (id != null) {
                        val dbManager = GlobeUtil.dbManager
                        val pendingOrder = dbManager.session.pendingTakeBeanDao.queryBuilder().where(
                            PendingTakeBeanDao.Properties.Id.eq(id)
                        ).unique()
                        if (pendingOrder != null) {
                            // The row is deleted before its items are restored, as in the
                            // single-order path.
                            dbManager.session.pendingTakeBeanDao.delete(pendingOrder)
                            takePendingOrder(pendingOrder)
                        } else {
                            showToast("取单失败，未找到订单信息")
                        }
                    }
                }
            }
        }
    }

    /**
     * 消息提示弹窗
     * @param message 提示内容
     * @param hideCancel 是否隐藏取消按钮
     * @param okCall 确认回调，取消不回调
     */
    private fun showMessageDialog(
        message: String,
        hideCancel: Boolean = true,
        okCall: () -> Unit = {}
    ) {
        // Blank messages show nothing, including empty messages from the view model flow, and
        // okCall runs only on OK.
        if (message.isBlank()) return
        PromptDialog(this, message)
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    okCall.invoke()
                }
            })
            .run {
                if (hideCancel) {
                    hideCancel()
                }
                show()
            }
    }

    /**
     * 输入数量弹窗
     */
    private fun showNumDialog(detail: DetailBean) {
        // The listener writes the entered price, clerk and quantity onto the item, marks specFlag
        // "SZ" and adds it with cleanSpec false.
        PosNumDialog(
            this@SalePromoteActivity,
            false,
            true,
            CashierGrantUtils.checkSingleDiscount(),
            detail
        ).setListener { qty, price, _, clerNo, clerName ->
            detail.retailPrice = PriceNumberHelper.getPrice(price)
            detail.clerNo = clerNo
            detail.clerName = clerName
            detail.acturalQty = PriceNumberHelper.getQty(qty)
            detail.specFlag = "SZ"
            vm.addItem(detail, false)
        }.show()
    }

    /**
     * 显示退出挂单提示
     */
    private fun showPendingTip() {
        // With held orders left, the user must confirm before leaving. Otherwise the screen closes
        // at once.
        if (GlobeUtil.dbManager.session.pendingTakeBeanDao.count() > 0) {
            // 还有挂单，提示是否继续退出
            showMessageDialog("还有未处理的挂单，是否继续退出？", false) {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * 跳转至营业员列表
     */
    private fun startShopGuideActivity() {
        // Preselects the current clerk. After a pick, the view model's clerk is updated first,
        // because the loop then copies orderState's clerk onto every cart item.
        val intent = Intent(activity, ShopGuideActivity::class.java)
        intent.putExtra("intent_key_selectedPeopleNo", vm.orderState.value.clerkNo)
        singleSelected<ShopGuideResp>(intent, "ShopGuideResp") {
            vm.updateClerkMsg(it.clerNo, it.clerName)
            vm.goodItems.forEach {
                it.clerNo = vm.orderState.value.clerkNo
                it.clerName = vm.orderState.value.clerkName
            }
        }
    }

    private fun startToPay() {
        //是否有必填营业员
        if (AppSettings.isRequiredAssistant()) {
            vm.goodItems.forEach {
                if (it.clerNo.isNullOrBlank()) {
                    showMessageDialog("请选择营业员")
                    return
                }
            }
        }
        // The stock check passes back a message, and an empty one means payment may go ahead.
        vm.checkStockQuantity(this) {
            if (it.isNotEmpty()) {
                showMessageDialog(it)
            } else {
                vm.launch("计算促销中...") {
                    //打包金额和数量
                    var totalCount = 0.0
                    var totalAmount = 0.0
                    var unTotalAmount = 0.0
                    var totalAmount_share = 0.0
                    val itemBeans = ArrayList<DetailBean>()
                    // Promotions run on clones, so the settlement changes only the copies sent to
                    // payment and not vm.goodItems.
                    vm.goodItems.forEach { itemBeans.add(it.clone()) }
                    AppLog.log("拷贝前商品总数：${vm.goodItems.size}，拷贝后商品总数：${itemBeans.size}")

                    val promoInst = PromotionFactory.create()
                    promoInst.getSettlementPromote(itemBeans, vm.promoteParam)
                    // Per copy: count adds up quantities, totalAmount adds up promoted subtotals,
                    // unTotalAmount adds up retail price × quantity, and the share total adds up
                    // sharingAmt. For example, 3 × 5.00 with subAmt 14.00 plus 1 × 2.00 with
                    // subAmt 2.00 gives count 4, totalAmount 16.00 and unTotalAmount 17.00.
                    for (e in itemBeans) {
                        totalCount = PriceNumberHelper.sumQty2(e.acturalQty, totalCount)
                        totalAmount = PriceNumberHelper.sumAmt2(e.subAmt, totalAmount)
                        unTotalAmount = PriceNumberHelper.sumQty2(
                            PriceNumberHelper.mulQty(
                                PriceNumberHelper.getPrice2(e.retailPrice),
                                PriceNumberHelper.getQty2(e.acturalQty)
                            ), unTotalAmount
                        )
                        totalAmount_share = PriceNumberHelper.sumAmt2(e.sharingAmt, totalAmount_share)
                        // In these editions each copy's unit price becomes subAmt ÷ quantity,
                        // computed before subAmt drops by sharingAmt. For example, subAmt 14 and
                        // quantity 3 with sharing 1 give a price of about 4.67 and subAmt 13.
                        if (ErpVersionType.isXiaoWaOrSaas()) {
                            e.retailPrice = PriceNumberHelper.divQty(
                                PriceNumberHelper.getPrice2(e.subAmt), PriceNumberHelper.getPrice2(e.acturalQty)
                            ).toString()
                            e.subAmt = PriceNumberHelper.subAmt(
                                PriceNumberHelper.getPrice2(e.subAmt), PriceNumberHelper.getPrice2(e.sharingAmt)
                            )
                        }
                    }
                    // In these editions the total sent to payment is the undiscounted sum rounded
                    // by roundString2Up, not the promoted subtotal sum.
                    if (ErpVersionType.isXiaoWaOrSaas()) {
                        totalAmount = DoubleUtils.roundString2Up(unTotalAmount.toString()).toDouble()
                    }

                    val intent = Intent(this@SalePromoteActivity, PaymentActivity::class.java)
                    intent.putExtra("remark", vm.orderState.value.memo)
                    intent.putExtra("intent_pos_total_amount", totalAmount)
                    intent.putExtra("intent_pos_total_count", totalCount)
                    intent.putExtra("intent_pos_share_amount", totalAmount_share)
                    intent.putExtra("intent_pos_goods", itemBeans)
                    intent.putExtra("intent_pos_vipinfo", vm.vipInfo.value)
                    // The shoppe item is reset before leaving, so a new one can be fetched after
                    // payment.
                    vm.resetShoppeItem()
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * 取单
     */
    private fun takePendingOrder(pendingOrder: PendingTakeBean) {
        //清空会员数据
        vm.updateVipInfo(null)

        // Items are restored by index in their stored order, the bottom totals are refreshed once,
        // and the member, cleared above, is queried again only if the held order has a card
        // number.
        for (i in 0 until pendingOrder.detailBeanList.size) {
            val goodItem = pendingOrder.detailBeanList[i]
            vm.addItemToList(goodItem, i)
        }
        vm.updateBottom()
        //设置会员信息
        //获取其会员信息
        if (!StringUtil.isBlank(pendingOrder.vipCardNo)) {
            vm.queryVipInfo(pendingOrder)
        }
    }

    private fun backFinished() {
        // A non-empty cart needs a confirmation first, and both paths then pass the held-order
        // check.
        if (vm.goodItems.isNotEmpty()) {
            showMessageDialog("是否退出？", false) {
                showPendingTip()
            }
        } else {
            showPendingTip()
        }
    }

    private fun checkSaleParam() {
        // A blank cash id shows a prompt without a cancel button that closes the screen on OK.
        if (AppSettings.getCashId().isBlank()) {
            showMessageDialog(
                "机器编码不能为空",
                true,
                { finish() }
            )
        }
    }


    override fun initData() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        setContent {
            val state by vm.menuUiState.collectAsState()
            SalePromoteScreen(
                { backFinished() },
                {
                    // Pay ignores clicks that come within 800 ms of the last one.
                    if (!ButtonUtils.isFastDoubleClick(800)) {
                        startToPay()
                    }
                }
            )
            CustomPopupScreen(
                state,
                {
                    startShopGuideActivity()
                },
                {
                    pendingOrTakeOrder()
                },
                {
                    orderDiscount()
                },
                {
                    val intent = Intent(activity, RemarkActivity::class.java)
                    intent.putExtra("remark", vm.orderState.value.memo)
                    singleSelected<String>(intent, "remark") {
                        vm.updateMemo(it)
                    }
                }
            )
        }
        // System back goes through the same confirmation as the on-screen back button.
        onBackPressedDispatcher.addCallback { backFinished() }
        subscribeShowLoading(vm.showDialog)
        // Each message is shown, and confirming it clears it from the view model.
        vm.message.collectIn(this) { showMessageDialog(it) { vm.clearMessage() } }
        // Every non-null shoppe item the view model emits goes through the shoppe check.
        vm.shoppeItem.collectIn(this) { it?.let { item -> totoJudgeShoppeItem(item) } }
        // initScan must come before toGetShoppeItem, which may call itemSearch on the scanner
        // view.
        initScan()
        checkSaleParam()
        toGetShoppeItem()
    }

    @Subscribe
    fun payCanceled(event: CancleOrderEvent?) {
        // A cancelled payment clears the sale and resets the change display to false with 0.0.
        event ?: return
        vm.clearSaleData()
        vm.updateFindZero(false, 0.0)
    }

    @Subscribe
    fun paySucceed(event: PaySucEvent?) {
        if (event == null) return
        // Recharge payments are ignored. Others clear the sale, record the change to give back and
        // set the flag that onResume reads.
        if (event.isRecharge) return
        vm.clearSaleData()
        vm.updateFindZero(true, event.giveChangePrice)
        isPaySuccessBack = true
    }

    override fun onResume() {
        super.onResume()
        val settings = SettingsHolder.settings
        if (settings.mode == 2) settings.mode = 1

        // The flag stays set until a resume in shoppe mode uses it.
        if (isPaySuccessBack) {
            if (vm.isShoppe()) {
                toGetShoppeItem()
                isPaySuccessBack = false
            }
        }
    }

    // 跳转至搜索商品
    fun toSearchItemAty() {
        // Searches the same shop and order kind as the scanner, and results follow the scanner's
        // handling path.
        val params = SearchItemAty.Params()
        params.setBranchNo(AppHelper.getShopCode())
        params.setOrderKind(OrderKind.LING_SHOU_KAI_DAN)
        SearchItemAty.startActivityForSearchGoods(this, params) { item ->
            interceptorHelper.interceptGoods(item) { _ ->
                if (vm.isShoppe()) {
                    vm.resetShoppeItem()
                    totoJudgeShoppeItem(item)
                } else {
                    // Same resItem price swap as the scanner path in initScan, so changes to one
                    // usually belong in both.
                    if (!TextUtils.isEmpty(item.resItem)) {
                        item.resAmt = item.subAmt
                        item.resQty = item.acturalQty
                        item.scalePrice = item.acturalPrice
                        val p = item.acturalPrice
                        item.acturalPrice = item.retailPrice
                        item.retailPrice = p
                        item.specFlag = "SZ"
                        if (vm.judgePos18PriceFlag(item)) {
                            item.specFlag = ""
                            item.retailPrice = item.acturalPrice
                        }
                    }
                    dealItemPrcZero(item, TextUtils.isEmpty(item.resItem))
                }
            }
        }
    }

    // 跳转至商品车
    fun toShopCart() {
        val intent = Intent(this, SelectGoodsActivity::class.java)
        // Uses request code 10. No data or no extra returns with the cart unchanged. One pick goes
        // through the zero-price check, while several are added in bulk without it.
        ActivityResultUtil(this).startForResult(
            10,
            intent,
            object : ActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    val goodsList =
                        data?.extras?.getSerializable("intent_select_goods") as List<DetailBean>?
                            ?: return
                    val currentItems = goodsList.toMutableList()

                    if (currentItems.isNotEmpty()) {
                        if (currentItems.size == 1) {
                            dealItemPrcZero(currentItems[0])
                        } else if (currentItems.isNotEmpty()) {
                            vm.addGoodItems(goodsList.toMutableList())
                        }
                    }
                }
            }
        )    }

    /**
     * index must lie within vm.goodItems, otherwise the lookup throws. The dialog's values are
     * passed unchanged to the view model's updateItem.
     */
    fun updateItem(index: Int) {
        val goodItem = vm.goodItems[index]
        PosNumDialog(
            this@SalePromoteActivity,
            false,
            false,
            CashierGrantUtils.checkSingleDiscount(),
            goodItem
        ).setListener { qty, price, discount, clerNo, clerName ->
            vm.updateItem(goodItem,qty,price,discount,clerNo,clerName)
        }.show()
    }

    private fun toGetShoppeItem() {
        // When judgeGood is true the scanner searches the item id, using empty if it is null.
        // Otherwise the goods picker opens.
        vm.getShoppeItem(this) { judgeGood, itemId, itemName, itemSubNo ->
            if (judgeGood) {
                mScanGoodsView.itemSearch(itemId.orEmpty())
            } else {
                toShopCart()
            }
        }
    }

    internal fun totoJudgeShoppeItem(item: DetailBean) {
        // After the check, unless isZoom is true, the edit dialog opens for the first cart item if
        // there is one.
        vm.toJudgeShoppeItem(item,this) { isZoom ->
            val inx = 0
            val dBean = vm.goodItems.getOrNull(inx)
            if (dBean != null && !isZoom) {
                updateItem(inx)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this)
    }
}
