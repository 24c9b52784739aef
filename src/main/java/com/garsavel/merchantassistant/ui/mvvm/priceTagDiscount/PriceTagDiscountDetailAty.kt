/*
 * Drives a price-tag discount order screen. The user picks a branch, finds goods by scan or
 * search, and confirms a discount in a dialog; each confirmed item is saved through the view model
 * and then printed as one or more labels. Data moves from a scanned or searched DetailBean to a
 * PriceTagDiscountDetailRes, then through showItemDialog, a printer-connection check and addItem,
 * which builds an InsertDiscountReq. The save result comes back on vm.state to orderSaved, which
 * prepends the row, recomputes totals and prints. The shared discountMode string ("0" temporary,
 * "1" time-slot) selects the row layout, dialog, label template, totals formula and print path.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import app.defaults.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.device.devices.sunmi.SunmiDevice
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.base.create.LifeCycle
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ItemDao
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.module.function.label.LabelProperty
import com.garsavel.merchantassistant.module.function.print.PrinterUtils
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils
import com.garsavel.merchantassistant.net.request.InsertDiscountReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.PriceTagDiscountDetailRes
import com.garsavel.merchantassistant.net.response.PriceTagDiscountTime
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.dialog.PriceTagDiscountDialog
import com.garsavel.merchantassistant.ui.dialog.PriceTagDiscountNewDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RemarkActivity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ext.toSearchGoodsAty
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.HeaderItemState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.SummaryState
import com.garsavel.merchantassistant.ui.view.ReceiptPreview
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.BeanUtils
import com.garsavel.merchantassistant.util.DisposableObserver1
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import com.garsavel.merchantassistant.util.ktExpand.round4Zero
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import com.garsavel.merchantassistant.util.ktExpand.toDouble
import com.uber.autodispose.AutoDispose
import toast.ToastUtils2
import common.isNE
import app.config.CartPrefs
import dagger.hilt.android.AndroidEntryPoint
import ext.isNotBlank
import ext.scopeProvider
import ext.scopeUntilEvent
import kotlinx.coroutines.flow.MutableStateFlow
import app.settings.SysSettingUtil

/**
 * Holds the discount-specific state (mode, sheet number, time-slot list, label template) that the
 * dialog callbacks, addItem and the save handler must agree on; layout, uiState and controller
 * come from the base order detail screen.
 */
@AndroidEntryPoint
class PriceTagDiscountDetailAty : Hilt_PriceTagDiscountDetailAty() {
    /**
     * Its state LiveData feeds dealPriceTagDiscountState, and the same instance is handed to the
     * time-slot dialog.
     */
    private val vm: PriceTagDiscountDetailViewModel by viewModels()

    /**
     * Lazy so it wraps uiState only when initOrderData first calls initState, after the base
     * screen has set it up.
     */
    private val discountSate by lazy {
        PriceTagDiscountDetailState(uiState)
    }

    /**
     * 标签模板类型
     */
    private val mType = "7"

    /**
     * 商品明细
     */
    private lateinit var discountDetailAdapter: PriceTagDiscountDetailAdapter

    /**
     * discountMode is a var so discountModeChanged can switch how rows render without recreating
     * the adapter; rows pick up the new mode when they are next bound.
     */
    class PriceTagDiscountDetailAdapter(var discountMode: String) :
        BaseQuickAdapter<PriceTagDiscountDetailRes, BaseViewHolder>(R.layout.item_price_tag_discount_detail, emptyList()) {
        /**
         * Fills one row. The subtotal formula depends on the mode. The discount text gets a "¥"
         * prefix when CartPrefs.screenOrientation is set, and "折 ¥" otherwise.
         */
        override fun convert(helper: BaseViewHolder, item: PriceTagDiscountDetailRes) {
            helper.setText(R.id.tv_title, item.ItemName)
                .setText(R.id.tv_itemNo, item.ItemSubNo)
                .setText(
                    R.id.tv_subAmt,
                    "¥" + if (discountMode == "0") {
                        // In mode "0", fresh items show Amount as is, while other items show
                        // OriginalQty × Amount; for example, quantity 3 at 2.5 passes 7.5 to
                        // displayAmt.
                        if (item.isFresh()) PriceNumberHelper.displayAmt(item.Amount)
                        else PriceNumberHelper.displayAmt(
                            DoubleUtils.mul(
                                item.OriginalQty,
                                item.Amount
                            )
                        )
                    } else {
                        // In every mode other than "0", the subtotal is OriginalAmount ×
                        // PrintNumber; for example, 4 × 3 copies gives 12.
                        PriceNumberHelper.displayAmt(
                            DoubleUtils.mul(
                                item.OriginalAmount,
                                item.PrintNumber
                            )
                        )
                    }

                )
                .setText(R.id.tv_print_date, "打印时间 ${item.PrintDate}")
                .setText(
                    R.id.tv_discount,
                    (if (CartPrefs.screenOrientation) "¥" else "折 ¥") + PriceNumberHelper.displayAmt(
                        item.DisAmount
                    )
                )
            // Builds the size line. Mode "1" with OriginalPrice 10, OriginalQty 1, PrintNumber 3
            // and UnitNo "kg" gives "¥10*1*3 kg". Mode "0" with DiscountPrice 8 gives "¥8*1 kg".
            val price = if (discountMode == "1") item.OriginalPrice else item.DiscountPrice
            val qty = item.OriginalQty
            val printNumber = if (discountMode == "1") "*${item.PrintNumber}" else ""
            val unitNo =
                if (isNotBlank(item.UnitNo)) " ${item.UnitNo}" else ""
            helper.setText(R.id.tv_item_size, "¥$price*$qty$printNumber$unitNo")
        }
    }

    /**
     * Builds the views first, then runs customController, initCollected and initOrderData in that
     * order. initOrderData reads the lateinit adapter and discountModeStr, and customController is
     * what sets both.
     */
    override fun initView() {
        // Must be set before the views are built, because it decides below whether the mode radio
        // group is added.
        if (ErpVersionType.isYunFan()) {
            showTimeDiscount = true
        }
        orderView.apply {
            addTitle("价签折扣") {
                onBackPressed()
            }
            addBranchView("门店", uiState.branch) {
                selectBranchInfo()
            }
            if (showTimeDiscount) {
                addRadioButtonView(
                    uiState.discountMode,
                    "模式",
                    listOf("临时折扣", "时段折扣")
                ) {
                    // Each pick in the radio group passes its label text, which is mapped back to
                    // "0" or "1".
                    discountModeChanged(it)
                }
            }
            addHorizontalLine(uiState.orderHeadState)
            addDetailToolView(
                state = uiState.orderToolState,
                searchGoodsClick = {
                    searchGoods()
                }
            )
            addReasonView(
                uiState.inventoryRange, "原因", "请输入打折原因"
            ) {
                jumpMemoDialog()
            }
            // The extra separator is added only when the screenOrientation preference is set.
            if (CartPrefs.screenOrientation) {
                addHorizontalLine(uiState.orderHeadState)
            }
            addDetailListView(
                listManager
            )
            addDiscountTotal(uiState.orderSummaryState)
        }
        setContentView(orderView.contentView)

        // Creates discountDetailAdapter and reads the mode from the intent; later steps depend on
        // both.
        customController()

        initCollected()

        initOrderData()
    }

    /**
     * Takes the mode from the "intent_str" extra; a missing or empty value falls back to "0". Only
     * "1" switches discountModeStr to the time-slot label.
     */
    private fun customController() {
        discountMode = intent.getStringExtra("intent_str").orEmpty()
        if (TextUtils.isEmpty(discountMode)) {
            discountMode = "0"
        }
        if (discountMode == "1") {
            discountModeStr = "时段折扣"
        }
        discountDetailAdapter = PriceTagDiscountDetailAdapter(discountMode)
        listManager.getRecyclerView()?.adapter = discountDetailAdapter
        // Tapping a row opens the mode's dialog with isAdd false. In that mode, OK copies the
        // dialog's PrintNumber onto the clicked row and closes the dialog.
        discountDetailAdapter.setOnItemClickListener { adapter, _, position ->
            val res = adapter.getItem(position) as PriceTagDiscountDetailRes
            showItemDialog(false, res, {
                res.PrintNumber = it.PrintNumber
                addItem(it)
            })
        }
    }

    /**
     * Maps the radio label to "0" or "1", with any label other than the time-slot one giving "0".
     * Only discountMode and the adapter's copy change; discountModeStr and entityData keep their
     * earlier values.
     */
    private fun discountModeChanged(discountModeStr: String) {
        val mode = if (discountModeStr == "时段折扣") {
            "1"
        } else {
            "0"
        }
        discountMode = mode
        discountDetailAdapter.discountMode = mode
    }

    /** 时段打折 */
    var priceTagDiscountDialog: PriceTagDiscountNewDialog? = null

    /** 临时打折 */
    var saleSaleDialog: PriceTagDiscountDialog? = null

    /**
     * Comes from the "SheetNo" extra in detail mode and is replaced by the SheetNo of each
     * successful save; it is also handed to the time-slot dialog.
     */
    private var sheetNo: String? = null

    /**
     * Picks one of three start-up paths. With a "branch" extra, the screen opens in detail mode,
     * restores the memo, and loads existing lines when a SheetNo is given. Otherwise, unless this
     * is the YunFan version logged in at the head branch, it defaults to the login shop and syncs
     * that shop's item data. In the remaining case the branch stays empty until the user picks
     * one.
     */
    private fun initOrderData() {
        var branchInfo = BranchInfo()
        if (intent.hasExtra("branch")) {
            createType = CreateType.DETAIL
            // The cast throws a ClassCastException if the extra holds another type.
            branchInfo = intent.getSerializableExtra("branch") as BranchInfo
            controller.updateEntityData(controller.entityData.copy(reason = intent.getStringExtra("memo")))
            sheetNo = intent.getStringExtra("SheetNo").orEmpty()
            if (!TextUtils.isEmpty(sheetNo)) {
                // sheetNo was just set through orEmpty(), so it is non-null here.
                vm.getPricetagDiscountDetails(sheetNo!!)
            }
        } else if (!ErpVersionType.isYunFan() || !BranchInfoHelper.loginBranchIsHeadBranch()) {
            branchInfo.branchId = AppHelper.getShopCode()
            branchInfo.branchName = AppHelper.getShopName()
            downloadData(branchInfo.branchId)
        }
        // Detail mode passes "1" and manual entry passes "0". The last argument reflects what the
        // adapter holds at this moment.
        discountSate.initState(
            createType,
            if (createType == CreateType.DETAIL) "1" else "0",
            null,
            discountDetailAdapter.data.isEmpty()
        )
        controller.updateEntityData(controller.entityData.copy(branchInfo = branchInfo))
        controller.updateEntityData(controller.entityData.copy(discountMode = discountModeStr))
        // The interceptor predicate is true only for details whose lifecycleFlag maps to
        // LifeCycle.TT.
        addItemInterceptor(true) { detail: DetailBean ->
            LifeCycle.create(detail.lifecycleFlag) == LifeCycle.TT
        }
    }

    /**
     * Becomes true only on the YunFan ERP version, which is the only case where the mode selector
     * is shown.
     */
    private var showTimeDiscount = false
    /**
     * "0" means temporary discount and "1" means time-slot discount. It is compared in the
     * adapter, addItem, showItemDialog, orderSaved and upDiscountTotal.
     */
    private var discountMode: String = "0"
    /**
     * Display label matching discountMode. It is stored into entityData once, during
     * initialization.
     */
    private var discountModeStr = "临时折扣"

    /**
     * 时段折扣时间列表
     */
    private var discountTimeList: List<PriceTagDiscountTime>? = null

    /**
     * True exactly when the screen was opened in detail mode, which is the same check as in
     * initOrderData.
     */
    override fun isOrderAudit(): Boolean {
        return intent.hasExtra("branch")
    }

    /**
     * Registering the observer with this activity ties it to the activity's lifecycle; the loading
     * dialog follows vm.showDialog.
     */
    private fun initCollected() {
        vm.state.observe(this) {
            dealPriceTagDiscountState(it)
        }
        subscribeShowLoading(vm.showDialog)
    }

    /**
     * Routes each view-model result: loaded lines replace the list, a save result goes to
     * orderSaved, and a logout state opens the login page with the server message.
     */
    private fun dealPriceTagDiscountState(it: PriceTagDiscountState) {
        when (it) {
            is PriceTagDiscountState.GetOrderDetail -> {
                val list = it.list
                dealOrderDetails(list)
            }
            is PriceTagDiscountState.SaveOrder -> {
                orderSaved(it.map, it.throwable)
            }
            is PriceTagDiscountState.Logout -> {
                ApiResultUtils.startLoginPage(it.message)
            }
        }
    }

    /**
     * Creates a fresh helper on each call. It runs on the default branch at start-up and again
     * after every branch selection.
     */
    private fun downloadData(branchNo: String) {
        val helper = DeltaUpdatesHelper()
        helper.syncItemRelation(this, branchNo)
    }

    /**
     * Acts only on a successful save; when a throwable is present, nothing in this method runs. It
     * hides the mode header, adopts the returned SheetNo, converts the response map to a row and
     * prepends it. In mode "0" it prints labels from the same map; in mode "1" it prints one label
     * per discount code.
     */
    private fun orderSaved(map: HashMap<String, String>, throwable: Throwable?) {
        if (throwable == null) {
            (uiState.discountModeState as MutableStateFlow<HeaderItemState>).value =
                HeaderItemState(false)
            showToast("保存成功")
            sheetNo = map["SheetNo"]
            val res: PriceTagDiscountDetailRes =
                BeanUtils.mapToBean(map, PriceTagDiscountDetailRes::class.java)
            if (discountMode == "0") {
                // The barcode is written into the map before printing, so a label column named
                // DiscountCode can pick it up.
                map["DiscountCode"] = generateDiscountCode(res)
                if (res.isDiscount() && !TextUtils.isEmpty(res.Discount)) {
                    // For example, a Discount of "0.85" becomes 8.5 before round4Zero formats it.
                    res.Discount = (DoubleUtils.valueOf(res.Discount) * 10).round4Zero()
                }
                res.PrintNumber = map["printNumber"].toString()
                if (res.isFresh() && !res.isFreshJJ()) {
                    // Fresh items that are not JJ keep the response's DisAmount. All others
                    // multiply it by PrintNumber; for example, 1.2 with 3 copies gives 3.6.
                    res.DisAmount = map["DisAmount"].toString()
                } else {
                    res.DisAmount =
                        DoubleUtils.toString(DoubleUtils.mul(res.PrintNumber, map["DisAmount"].toString()))
                }
                var dataList = discountDetailAdapter.data
                // An empty adapter gets a new mutable list through setNewData. Otherwise the row
                // is inserted at index 0 of the existing data, so the newest save is listed first.
                if (dataList.isEmpty()) {
                    val list = mutableListOf<PriceTagDiscountDetailRes>()
                    dataList = list
                    list.add(res)
                    discountDetailAdapter.setNewData(dataList)
                } else {
                    dataList.add(0, res)
                    discountDetailAdapter.notifyItemInserted(0)
                }
                upDiscountTotal(dataList)
                // This changes only the map used to fill the label, not the row shown in the list.
                if (!res.isFresh()) map["OriginalQty"] = "1"
                // Sets the number of copies. Non-fresh and JJ items use PrintNumber, and a null
                // value counts as 1. Other fresh items always print once. A value that fails Int
                // parsing, such as "2.0", falls back to 1.
                val printNumber = try {
                    if (!res.isFresh() || res.isFreshJJ()) {
                        res.PrintNumber?.toInt() ?: 1
                    } else {
                        1
                    }
                } catch (e: NumberFormatException) {
                    1
                }
                print(map, printNumber)
            } else {
                // Time-slot rows show original price and amount, and keep the slot list captured
                // by addItem.
                res.DiscountPrice = res.OriginalPrice
                res.Amount = res.OriginalAmount
                res.TimeslotList = discountTimeList
                var dataList = discountDetailAdapter.data
                if (dataList.isEmpty()) {
                    val list = mutableListOf<PriceTagDiscountDetailRes>()
                    dataList = list
                    list.add(res)
                    discountDetailAdapter.setNewData(dataList)
                } else {
                    dataList.add(0, res)
                    discountDetailAdapter.notifyItemInserted(0)
                }
                upDiscountTotal(dataList)

                // The response's DiscountCode may hold several comma-separated codes. Each code
                // prints one label, all sharing the same ValidDays looked up once from the local
                // item table (empty when validDays is null).
                val discountCodeList = res.DiscountCode?.split(",")?.toList()
                map["ValidDays"] = GlobeUtil.dbManager.session.itemDao.queryBuilder()
                    .where(ItemDao.Properties.ItemId.eq(res.ItemId)).unique().validDays ?: ""
                // The !! throws if the response carries no DiscountCode.
                discountCodeList!!.forEach {
                    map["DiscountCode"] = it
                    val stringBuilder = StringBuilder()
                    // Rebuilds the slot text for each code. The last slot is always skipped; start
                    // times longer than 16 characters are cut to 16; slots with an empty start add
                    // nothing except the separating newline. With slots A (amount 5), B (amount 0)
                    // and C, the text is A's start plus " 折扣价:5", then a newline, then B's start
                    // plus " 免费送"; C is dropped.
                    discountTimeList?.forEachIndexed { index, time ->
                        if (index > 0) {
                            stringBuilder.append("\n")
                        }
                        if (index != discountTimeList?.size?.minus(1)) {
                            val discountPrice = time.DiscountAmount
                            var discountStartTime = time.DiscountStartTime
                            if (discountStartTime != null && discountStartTime.length > 16) {
                                discountStartTime = discountStartTime.substring(0, 16)
                            }
                            if (!discountStartTime.isNE()) {
                                if (DoubleUtils.valueOf(discountPrice) == 0.0) {
                                    stringBuilder.append("${discountStartTime ?: ""} 免费送")
                                } else {
                                    stringBuilder.append("${discountStartTime ?: ""} 折扣价:$discountPrice")
                                }
                            }
                        }
                    }
                    map["TimeslotList"] = stringBuilder.toString()
                    print(map, 1)
                }
            }
        }
    }

    /**
     * Replaces the list with the loaded lines and recomputes totals; a null list throws at the !!
     * after the adapter has already been cleared.
     */
    private fun dealOrderDetails(list: List<PriceTagDiscountDetailRes>?) {
        discountDetailAdapter.setNewData(list)
        upDiscountTotal(list!!)
    }


    /**
     * The remark is editable only outside detail mode. A returned remark becomes the reason,
     * disables the audit button and enables the save button.
     */
    private fun jumpMemoDialog() {
        val intent = Intent(this, RemarkActivity::class.java).apply {
            putExtra("intent_bool", true)
            putExtra("intent_str", "折扣原因")
            putExtra("intent_str2", "请输入原因")
            putExtra("remark", controller.entityData.reason ?: "")
            putExtra("EditEnable", createType != CreateType.DETAIL)
        }
        singleSelected(intent, "remark") { s: String ->
            controller.updateEntityData(controller.entityData.copy(reason = s))
            uiState.apply {
                val list = bottomButtons
                list.find {
                    it is AuditButton
                }?.enable = false
                list.find {
                    it is SaveButton
                }?.enable = true
                updateBottomState(list)
            }
        }
    }

    /**
     * Decimal places come from settings: freshFlag "J" uses posPluJjQtyRate, anything else
     * posPluItemQty13. The rounded text loses its dot and is left-padded to 5 digits; for example,
     * "1.50" becomes "150" and then "00150". Values of 5 or more digits pass through unchanged.
     */
    private fun formatQty(freshFlag: String?, qty: String?): String {
        val qtyNum: Int =
            if ("J" == freshFlag) SysSettingHelper.posPluJjQtyRate else SysSettingHelper.posPluItemQty13
        val formatQty = DoubleUtils.round(DoubleUtils.valueOf(qty), qtyNum)
        var value = formatQty.replace(".", "")
        if (value.length < 5) {
            value = String.format("%0" + (5 - value.length) + "d%s", 0, value)
        }
        return value
    }

    /**
     * Same padding rule as formatQty, with pos_plu_freshamt decimals. For example, "9.80" becomes
     * "00980".
     */
    private fun formatAmt(amt: String): String {
        val formatAmt = DoubleUtils.round(
            DoubleUtils.valueOf(amt),
            SysSettingHelper.pos_plu_freshamt
        )
        var value = formatAmt.replace(".", "")
        if (value.length < 5) {
            value = String.format("%0" + (5 - value.length) + "d%s", 0, value)
        }
        return value
    }

    /**
     * 生成条码
     */
    private fun generateDiscountCode(item: PriceTagDiscountDetailRes): String {
        // Fresh items get the fresh prefix setting, ItemSubNo, a 5-digit quantity (OriginalQty, or
        // "1" when null), a 5-digit amount and "00". Other items get the discount-code identity
        // prefix, ItemSubNo and the 5-digit amount. Both end with a fixed "8".
        val builder = StringBuilder()
        if (item.isFresh()) {
            builder.append(SysSettingHelper.pos_plu_freshno)
                .append(item.ItemSubNo)
                .append(formatQty(item.LocalFreshFlag, item.OriginalQty ?: "1"))
                .append(formatAmt(item.Amount))
                .append("00")
        } else {
            builder.append(SysSettingUtil.getPosDiscodeIdentity())
                .append(item.ItemSubNo)
                .append(formatAmt(item.Amount))
        }
        builder.append("8")
        return builder.toString()
    }

    private fun generateDigit(sourceContent: String): String {
        var odd = 0
        var even = 0
        for ((count, ch) in sourceContent.withIndex()) {
            if (count % 2 == 0) {
                even += ch.digitToInt()
            } else {
                odd += ch.digitToInt()
            }
        }
        val checkSum = (odd + 3 * even) % 10
        return if (checkSum == 0) "0" else (10 - checkSum).toString()
    }

    /**
     * totalQty is summed from amounts. In mode "0", fresh rows add Amount and other rows add
     * Amount × OriginalQty; in mode "1", rows add OriginalAmount × PrintNumber. Discounts add
     * DisAmount in every mode. For example, a row at 2 × 3 with discount 1 plus a fresh row at 4.5
     * with discount 0.5 gives a count of 2, a total of 10.5 and a discount of 1.5.
     */
    private fun upDiscountTotal(list: List<PriceTagDiscountDetailRes>) {
        var totalQty = 0.0
        var totalDiscount = 0.0
        list.forEach {
            if (discountMode == "0") {
                totalQty += if (it.isFresh()) {
                    DoubleUtils.valueOf(it.Amount)
                } else {
                    DoubleUtils.mul(
                        it.Amount, it.OriginalQty
                    )
                }
            } else {
                totalQty +=
                    DoubleUtils.mul(it.OriginalAmount.toDouble(), it.PrintNumber.toDouble())
            }
            totalDiscount += DoubleUtils.valueOf(it.DisAmount)
        }
        (uiState.summaryState as MutableStateFlow<SummaryState>).value =
            SummaryState(
                list.size.toString(),
                "0",
                DoubleUtils.round_d(totalQty).toString(),
                DoubleUtils.round_d(totalDiscount).toString()
            )
    }

    /**
     * Scanning is allowed only while approveFlag is "0" and allocateFlag is not "1"; otherwise it
     * returns false with no message. It then also requires a chosen branch and rejects detail
     * mode.
     */
    private fun checkHeader(): Boolean {
        if ("0" == masterBean.approveFlag && "1" != masterBean.allocateFlag) {
            val branchInfo = controller.entityData.branchInfo
            if (branchInfo?.branchId.isNE()) {
                ToastUtils2.showWarning("请选择门店")
                return false
            }
            if (createType == CreateType.DETAIL) {
                showToastWithVibrator("单据已保存，不能添加商品")
                return false
            }
            return true
        }
        return false
    }

    /**
     * The branch is locked once any row exists. The sheet type sent to the picker depends on the
     * ERP version, and choosing a branch stores it and resyncs that branch's item data.
     */
    private fun selectBranchInfo() {
        val data = discountDetailAdapter.data
        if (data.isNotEmpty()) {
            showToastWithVibrator("不能修改门店")
            return
        }
        val sheetType = if (ErpVersionType.isYunFan()) "PA" else "PD"
        val intent = Intent(this, BranchActivity::class.java).apply {
            putExtra("TITLE", "选择门店")
            putExtra("SheetType", sheetType)
            putExtra("ColumnType", "BranchId")
        }
        singleSelected(intent, "branch") { info: BranchInfo ->
            controller.updateEntityData(controller.entityData.copy(branchInfo = info))
            val branchId = info.branchId
            downloadData(branchId)
        }
    }

    override val orderKind: OrderKind get() {
        return OrderKind.PRICE_TAG_DISCOUNT
    }

    /**
     * Copies the dialog result into the request. It also filters TimeslotList on targetDetail
     * itself, dropping entries with an empty start time, and the request then shares that same
     * filtered list.
     */
    private fun initItem(source: InsertDiscountReq, targetDetail: PriceTagDiscountDetailRes) {
        source.ItemId = targetDetail.ItemId
        source.ItemName = targetDetail.ItemName
        source.ItemSubNo = targetDetail.ItemSubNo
        source.SalePrice = targetDetail.SalePrice
        source.OriginalPrice = targetDetail.OriginalPrice
        source.OriginalQty = targetDetail.OriginalQty
        source.PrintNumber = targetDetail.PrintNumber
        source.OriginalAmount = targetDetail.OriginalAmount
        source.UnitNo = targetDetail.UnitNo
        source.Discount = targetDetail.Discount
        source.Amount = targetDetail.Amount
        source.PrintDate = targetDetail.PrintDate
        source.DiscountType = targetDetail.DiscountType
        source.DisAmount = targetDetail.DisAmount
        source.FreshFlag = targetDetail.FreshFlag
        source.LocalFreshFlag = targetDetail.LocalFreshFlag
        source.ProductDate = targetDetail.ProductDate
        source.ItemMemo = targetDetail.ItemMemo
        targetDetail.TimeslotList =
            targetDetail.TimeslotList?.filter { !it.DiscountStartTime.isNullOrEmpty() }
        source.TimeslotList = targetDetail.TimeslotList
    }

    /**
     * New items always open the dialog in add mode, and confirming goes straight to addItem.
     */
    private fun addNewItem(item: PriceTagDiscountDetailRes) {
        showItemDialog(true, item, { addItem(it) })
    }

    /**
     * Loads the label template for the current mode and stops with an error before saving if none
     * is set. In mode "1" it records the slot list that orderSaved attaches to the row and prints.
     * Fresh JJ items get FreshFlag "2", and fresh items with quantity 0 are rejected before the
     * save request is sent.
     */
    private fun addItem(item: PriceTagDiscountDetailRes) {
        //获取模板
        labelProfile = TemplateCacheUtil(mType).run {
            if (discountMode == "0") {
                getDefaultLabelTemplate()
            } else {
                getDiscountTimeLabelTemplate()
            }
        }
        if (labelProfile == null) {
            ToastUtils2.showError("请设置价签折扣模板")
            return
        }
        if (discountMode == "0") {
            saleSaleDialog?.dismiss()
        } else {
            priceTagDiscountDialog?.dismiss()
            discountTimeList = item.TimeslotList
        }
        val req = InsertDiscountReq(
            BranchNo = masterBean.branchId, Memo = controller.entityData.reason
                ?: "", OperId = io.reactivex.exceptions.UserSession.getOperId(), DiscountMode = discountMode
        )
        if (item.isFresh() && item.isFreshJJ()) {
            item.FreshFlag = "2"
        }
        if (item.isFresh() && DoubleUtils.valueOf(item.OriginalQty) == 0.0) {
            ToastUtils2.showError("生鲜折扣商品数量不能为0")
            return
        }
        initItem(req, item)
        vm.savePriceTagDiscount(req)
    }

    /**
     * Assigned on every addItem call and read with !! by print and printTemplate, so printing
     * depends on addItem having run first.
     */
    private var labelProfile: LabelProfile? = null

    /**
     * Copies each template property and fills those that have a column from the map by column
     * name. It then swaps the copies into the template in place, renders one preview, and sends
     * the same bitmap printNumber times; a count of 0 prints nothing.
     */
    private fun print(map: HashMap<String, String>, printNumber: Int) {
        val labelPropertyList = mutableListOf<LabelProperty>()
        labelProfile!!.properties.forEach { labelProperty: LabelProperty ->
            val prop = labelProperty.copy()
            val column = prop.column
            if (!column.isNullOrEmpty()) {
                prop.setData(map[column])
            }
            labelPropertyList.add(prop)
        }
        labelProfile!!.properties.clear()
        labelProfile!!.properties.addAll(labelPropertyList)
        val preview = ReceiptPreview(this)
        preview.createLabelPreview(labelProfile!!, labelProfile!!.sizeRate)
        repeat(printNumber) {
            printTemplate(preview)
        }
    }

    /**
     * The print subscription is disposed at ON_DESTROY. An error shows its message and hides
     * loading. A false result warns about reconnecting Bluetooth unless the Sunmi device supports
     * label printing, and a true result does nothing.
     */
    private fun printTemplate(preview: ReceiptPreview) {
        PrinterUtils.getInstance()
            .printTemplate(
                this, preview.getBitmap(), labelProfile!!.labelWidthMM,
                labelProfile!!.labelHeightMM, labelProfile!!.space, labelProfile!!.blackLine
            )
            .`as`(AutoDispose.autoDisposable(scopeUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : DisposableObserver1<Boolean>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtils2.showError("打印失败【" + e.message + "】")
                    dismissLoading()
                }

                override fun onNext(aBoolean: Boolean) {
                    if (!aBoolean) {
                        if (!SunmiDevice.supportLabelPrint()) {
                            ToastUtils2.showError("打印失败,请重新连接蓝牙")
                        }
                        dismissLoading()
                    }
                }
            })
    }

    /**
     * Checks the template-label printer through a progress subscriber and passes the boolean
     * result to call.
     */
    fun printerConnected(call: (isConnected: Boolean) -> Unit) {
        PrintDeviceUtils.isPrinterConnected(DeviceType.TEMPLATE_LABEL)
            .compose(RxNetUtils.rxSchedulerHelper())
            .`as`(AutoDispose.autoDisposable(scopeProvider(this)))
            .subscribe(ProgressSubscriber(this, true, true, object : OnSuccessListener<Boolean> {
                override fun onNext(response: Boolean) {
                    call(response)
                }
            }))
    }

    /**
     * Creates a new dialog for the current mode and keeps it in a field so addItem can dismiss it.
     * On OK, PrintNumber is copied onto item. In add mode the printer is checked first: if it is
     * not connected, print settings open and the dialog stays up; otherwise confirm runs. In edit
     * mode the dialog simply closes. The time-slot dialog also receives the view model, branch and
     * sheet number.
     */
    private fun showItemDialog(
        isAdd: Boolean = true,
        item: PriceTagDiscountDetailRes,
        confirm: (PriceTagDiscountDetailRes) -> Unit = {},
        cancel: () -> Unit = {}
    ) {
        if (discountMode == "0") {
            saleSaleDialog = PriceTagDiscountDialog(this, item, isAdd)
            saleSaleDialog?.setCallBack(object : PriceTagDiscountDialog.CallBack {
                override fun btnCancel() {
                    cancel()
                }

                override fun btnOk(targetDetail: PriceTagDiscountDetailRes) {
                    item.PrintNumber = targetDetail.PrintNumber
                    if (isAdd) {
                        printerConnected {
                            if (!it) {
                                ToastUtils2.showError("请配置标签打印机")
                                startActivity(
                                    Intent(
                                        activity,
                                        PrintSettingActivity::class.java
                                    )
                                )
                            } else {
                                confirm(targetDetail)
                            }
                        }
                    } else {
                        saleSaleDialog?.dismiss()
                    }
                }

            })
            saleSaleDialog?.show()
        } else {
            priceTagDiscountDialog =
                PriceTagDiscountNewDialog(
                    this,
                    item,
                    isAdd,
                    vm,
                    masterBean.branchId,
                    sheetNo
                )
            priceTagDiscountDialog?.setCallBack(
                object : PriceTagDiscountNewDialog.CallBack {
                    override fun btnCancel() {
                        cancel()
                    }

                    override fun btnOk(targetDetail: PriceTagDiscountDetailRes) {
                        item.PrintNumber = targetDetail.PrintNumber
                        if (isAdd) {
                            printerConnected {
                                if (!it) {
                                    ToastUtils2.showError("请配置标签打印机")
                                    startActivity(
                                        Intent(
                                            activity,
                                            PrintSettingActivity::class.java
                                        )
                                    )
                                } else {
                                    confirm(targetDetail)
                                }
                            }
                        } else {
                            priceTagDiscountDialog?.dismiss()
                        }
                    }

                })
            priceTagDiscountDialog?.show()
        }
    }

    /**
     * Requires a chosen branch. Search items with freshFlag "Z" or "J" use subAmt, falling back to
     * acturalPrice, and are marked FreshFlag "1"; the price goes through D2D and the quantity is
     * rounded to three decimals.
     */
    private fun searchGoods() {
        val branchInfo = controller.entityData.branchInfo
        val branchId = branchInfo?.branchId ?: ""
        if (branchId.isNE()) {
            ToastUtils2.showWarning("请选择门店")
            return
        }
        toSearchGoodsAty(branchId) {
            val res = updateDetailBean(it)
            val subAmt = if (res.freshFlag == "Z" || res.freshFlag == "J") {
                res.subAmt ?: res.acturalPrice
            } else {
                res.acturalPrice
            }
            val nowData = PriceTagDiscountDetailRes(
                res.itemId,
                res.itemName,
                res.itemSubno,
                res.retailPrice,
                DoubleUtils.D2D(DoubleUtils.valueOf(res.acturalPrice)).toString(),
                DoubleUtils.round_3f_s(res.acturalQty.toDouble()),
                OriginalAmount = subAmt!!,
                FreshFlag = if (res.freshFlag == "Z" || res.freshFlag == "J") "1" else "0",
                LocalFreshFlag = res.freshFlag,
                UnitNo = res.unitNo
            )
            addNewItem(nowData)
        }
    }

    /**
     * Non-fresh items, and those without resItem, are returned unchanged. Fresh barcodes matching
     * the 13-digit "A" rule or the 18-digit "A"/"C" rule with pos18PriceFlag keep the barcode's
     * subAmt. All other fresh items get subAmt = price × qty rounded by getRoundingPrice with mode
     * "4"; for example, 12.5 × 0.4 gives 5.0 before rounding.
     */
    private fun updateDetailBean(result: DetailBean): DetailBean {
        val freshNoSpecial = SysSettingHelper.posPluFreshNo13
        val freshNoFixed = SysSettingHelper.posPluFreshNo18
        //非生鲜 直接返回
        if (result.isFresh.not() || result.resItem.isNE()) {
            return result
        }
        val subAmt = result.acturalPrice
        val num = result.acturalQty
        if (("A" == freshNoSpecial && result.resItem.length == 13) || (("A" == freshNoFixed || "C" == freshNoFixed) && result.resItem.length == 18 && SysSettingHelper.pos18PriceFlag)) {
            result.subAmt = result.subAmt
        } else {
            result.subAmt =
                DoubleUtils.toString(
                    DoubleUtils.getRoundingPrice(
                        DoubleUtils.mul(
                            subAmt, num
                        ), "4"
                    )
                )
        }
        return result
    }

    /**
     * Searches use the chosen branch, or the login shop when none is set, with discount-code
     * matching on and fresh-grade matching only on YunFan. Detail mode hides the scan button, and
     * otherwise every scan must pass checkHeader.
     */
    override fun onScanInit(scanGoodsView: ScanGoodsView) {
        scanGoodsView.searchCondition {
            val searchBean = SearchBean()
            val branchInfo = controller.entityData.branchInfo
            val branchId = branchInfo?.branchId ?: AppHelper.getShopCode()
            searchBean.branchId = branchId
            searchBean.discountCode = true
            searchBean.matchFreshGrade = ErpVersionType.isYunFan()
            searchBean
        }
        if (createType == CreateType.DETAIL) {
            scanGoodsView.scanBtnVisibility(View.GONE)
        } else {
            scanGoodsView.setCheckScanAble {
                val isValid = checkHeader()
                isValid
            }
        }
    }

    /**
     * Fresh scans use a non-empty subAmt as OriginalAmount, falling back to acturalPrice.
     * Freshness here comes from DetailBeanHelper.isFresh, not the "Z"/"J" test used by
     * searchGoods.
     */
    override fun onScanResult(result: DetailBean) {
        val scanResult = updateDetailBean(result)
        val nowData = PriceTagDiscountDetailRes(
            scanResult.itemId,
            scanResult.itemName,
            scanResult.itemSubno,
            scanResult.retailPrice,
            DoubleUtils.D2D(DoubleUtils.valueOf(scanResult.acturalPrice))
                .toString(),
            DoubleUtils.round_3f_s(scanResult.acturalQty.toDouble()),
            OriginalAmount = (if (scanResult.isFresh && !scanResult.subAmt.isNE()) {
                scanResult.subAmt
            } else {
                scanResult.acturalPrice
            })!!,
            FreshFlag = if (DetailBeanHelper.isFresh(scanResult)) "1" else "0",
            LocalFreshFlag = scanResult.freshFlag,
            UnitNo = scanResult.unitNo
        )
        addNewItem(nowData)
    }

    /**
     * True only once masterBean has a branch id.
     */
    override fun loadingShopCartItems(): Boolean = !masterBean.branchId.isNullOrEmpty()

    /**
     * Runs the base handler first. Asks for confirmation only when manual entry has produced rows,
     * and returns RESULT_OK if the user confirms; otherwise it finishes directly.
     */
    override fun backPressed() {
        super.backPressed()
        val list = discountDetailAdapter.data
        if (list.isNotEmpty() && createType == CreateType.MANUAL) {
            PromptDialog(
                this, "页面退出后就不能再修改\n" + "是否退出？"
            ).setBtn("否", "是").setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }).show()
        } else {
            finish()
        }
    }

    /**
     * Always returns the fixed code "SO" for this screen.
     */
    override val transNo: String get() {
        return "SO"
    }
}
