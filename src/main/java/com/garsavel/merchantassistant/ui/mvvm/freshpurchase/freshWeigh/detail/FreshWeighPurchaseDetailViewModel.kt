/*
 * Keeps the rows of one fresh-weigh sorting page, lets the user change their quantities, and saves
 * them. A load replaces totalData and stores clones in originalData at the same indices. showData
 * then orders and filters the rows into adapterData and recomputes the totals LiveData. totalData
 * and adapterData hold the same PsDetail objects, so scale weighing, the quantity dialog, spec
 * selection and one-click sorting edit rows in place. Each edit is followed by dataChanged, which
 * republishes the list. changedRows compares rows with the clones by index, and that drives the
 * validations and the save list. Labels and receipts are emitted one LiveData value per page for
 * the activity to print.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import android.hardware.usb.UsbDevice
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.config.AppSettings
import app.util.CommonUtils
import app.util.bindLifecycle
import calc.parseDoubleSafe
import cn.calmebex.yoyocore.YoYoCoreAIContentBean
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.db.helper.OperationLogHelper
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPipsRequest
import com.garsavel.merchantassistant.net.request.InsertFreshPrBillCustomerItemReq
import com.garsavel.merchantassistant.net.request.MultipleGenerateInStorageRequest
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq.PsDetail
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetBranchAreaDetailResponse
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.dialog.MorePsSpecForRequestDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptTemplate
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighDeliveryQtyHelper
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighRepository
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighStoredQuantities
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter.FreshWeighPurchaseDetailListAdapter
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.FreshWeighDeliveryQtyDialog
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleUtils
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingRepository
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseDeliveryViewModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.FreshPurchaseUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import logging.AppLog
import toast.ToastUtils2

private const val DETAIL_POLLING_LOG_TAG = "FreshWeighDetailPolling"

/**
 * 生鲜称重分拣详情的ViewModel：按商品分拣（deliveryType 0，列表为门店）或按门店分拣（deliveryType 1，列表为商品）
 */
class FreshWeighPurchaseDetailViewModel(
    private val repository: FreshWeighRepository,
    private val scaleSettingRepository: FreshWeighScaleSettingRepository,
    val freshPurchaseUtils: FreshPurchaseUtils
) : BaseViewModel() {

    /** 标签打印数据 */
    data class PrintBean(val labelProfile: LabelProfile, val dataMap: HashMap<String, String>)

    /** 小票模板数据：表头、表格行、表尾 */
    data class TicketTemplateData(
        val topMap: HashMap<String, String>,
        val detailMapList: List<HashMap<String, String>>,
        val bottomMap: HashMap<String, String>
    )

    /** 小票打印数据 */
    data class TicketPrintBean(val labelProfile: ReceiptTemplate, val dataBean: TicketTemplateData)

    var SheetNo: String = ""
    var WaveNo: String? = null
    /**
     * 0 turns on area ordering, the global zero-row filter setting and the stock check in
     * validateNum; any other value uses the page-local filterNoRequestGoods flag. createAdapter
     * reads it, so set it first.
     */
    var deliveryType: Int = 0

    /** 为true时下次加载重新选中首行并重新读取线路 */
    var refresh: Boolean = false

    /** 加载的全部数据（未按线路和待配过滤） */
    val totalData: MutableList<PsDetail> = ArrayList()

    /** 加载时的数据副本，用于判断是否有未保存的修改 */
    private val originalData: MutableList<PsDetail> = ArrayList()

    /** 线路下的门店，未设置线路时为null */
    private var areaBranches: List<GetBranchAreaDetailResponse?>? = null

    /** 按门店分拣时过滤待配=0的商品，页面初始为勾选 */
    private var filterNoRequestGoods = true

    /**
     * Sent on save as fjFlag "1" or "0". It is set only by a successful one-click sort and cleared
     * on every load and after a successful save.
     */
    private var oneClickSortPerformed = false

    /**
     * Holds the filtered and ordered rows. They are the same objects as in totalData, not copies.
     */
    private val _adapterData = MutableLiveData<List<PsDetail>>(ArrayList())
    val adapterData: LiveData<List<PsDetail>> = _adapterData

    /**
     * Holds the row that weighing, tare and dialog actions apply to; null when the list is empty.
     */
    private val _curSelectData = MutableLiveData<PsDetail?>(null)
    val curSelectData: LiveData<PsDetail?> = _curSelectData

    private val _areaName = MutableLiveData<String>()
    val areaName: LiveData<String> = _areaName
    private val _beDeliveryNum = MutableLiveData<String>()
    val beDeliveryNum: LiveData<String> = _beDeliveryNum
    private val _remainNum = MutableLiveData<String>()
    val remainNum: LiveData<String> = _remainNum
    private val _totalWaitDeliveryQty = MutableLiveData<String>()
    val totalWaitDeliveryQty: LiveData<String> = _totalWaitDeliveryQty
    private val _totalPcs = MutableLiveData<String>()
    val totalPcs: LiveData<String> = _totalPcs
    private val _totalDeliveryQty = MutableLiveData<String>()
    val totalDeliveryQty: LiveData<String> = _totalDeliveryQty

    private val _finishPage = MutableLiveData<Boolean>()
    val finishPage: LiveData<Boolean> = _finishPage

    private val _takeWeighPrint = MutableLiveData<PrintBean?>()
    val takeWeighPrint: LiveData<PrintBean?> = _takeWeighPrint
    private val _receiptPrint = MutableLiveData<TicketPrintBean?>()
    val receiptPrint: LiveData<TicketPrintBean?> = _receiptPrint

    /**
     * Tare total kept as a formatted string; it is what the weight flow subtracts. _tareNum counts
     * tare pieces, and takeWeigh uses it as the piece count.
     */
    private val _tareWeight = MutableStateFlow("0")
    val tareWeight: LiveData<String> = _tareWeight.asLiveData()
    private val _tareNum = MutableStateFlow(0.0)
    val tareNum: LiveData<Double> = _tareNum.asLiveData()

    // 秤重量换算后减去皮重得到的净重
    val weight: StateFlow<String> = combine(ScaleUtils.weight, _tareWeight, WeightDisplayLambda())
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    val stableState: StateFlow<Boolean> = ScaleUtils.stable
    val scaleState: Flow<Boolean> = WeightZeroFlow(ScaleUtils.weight)
    val scaleEmptyState: StateFlow<Boolean> =
        ScaleWeightZeroFlow(combine(ScaleUtils.weight, ScaleUtils.stable, ScaleEmptyStateLambda()))
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val weightState = ScaleUtils.state.shareIn(viewModelScope, SharingStarted.Lazily)
    /**
     * Each access asks the repository again; nothing is cached here.
     */
    val basketWeight get() = repository.getBasketWeightFlow()
    val cartonWeight get() = repository.getCartonWeightFlow()

    private val _aiMatchResult = MutableStateFlow<List<YoYoCoreAIContentBean>>(emptyList())
    val aiMatchResult: StateFlow<List<YoYoCoreAIContentBean>> = _aiMatchResult

    val labelPrinterUsb: UsbDevice? get() = scaleSettingRepository.labelPrinterUsb
    val ticketPrinterUsb: UsbDevice? get() = scaleSettingRepository.ticketPrinterUsb

    /** 门店总实配：本页数据加上不在本页的其他门店 */
    val totalBranchActualDelivery: Double
        get() {
            if (totalData.isEmpty()) return 0.0
            val shown = _adapterData.value ?: emptyList()
            var actualDelivery = shown.sumOf { it.deliverQty }
            for (old in totalData) {
                if (old.BranchNo == null || shown.none { it.BranchNo == old.BranchNo }) {
                    actualDelivery += old.deliverQty
                }
            }
            return actualDelivery
        }

    //<editor-fold desc="列表">

    fun createAdapter(activity: FreshWeighPurchaseDetailActivity): FreshWeighPurchaseDetailListAdapter {
        // The adapter keeps the deliveryType it had at creation.
        val adapter = FreshWeighPurchaseDetailListAdapter(ArrayList(), deliveryType)
        adapter.setOnItemChildClickListener { _, view, position ->
            onItemChildClick(activity, view, position)
        }
        // Each emission is copied so the adapter owns its own list, separate from the LiveData
        // value.
        adapterData.observe(activity) { adapter.setNewData(ArrayList(it)) }
        return adapter
    }

    private fun onItemChildClick(activity: FreshWeighPurchaseDetailActivity, view: View, position: Int) {
        // The position indexes the current adapterData; a stale position past its end is ignored.
        val item = _adapterData.value?.getOrNull(position) ?: return
        when (view.id) {
            R.id.ll_content -> itemClick(position)
            R.id.tvEdit -> showDeliveryQtyDialog(activity, item, false)
            R.id.tvAdd -> showDeliveryQtyDialog(activity, item, true)
            R.id.tvResetEdit -> {
                // Resetting sets all four quantity fields to "0" at once; the log and the refresh
                // come after.
                applyQuantities(item, FreshWeighStoredQuantities("0", "0", "0", "0"))
                insertLog(item, "重置", "重置分拣数量")
                dataChanged()
            }
            R.id.tvPsSpec -> selectItemSpec(activity, item)
        }
    }

    fun itemClick(index: Int) {
        val item = _adapterData.value?.getOrNull(index) ?: return
        _curSelectData.value = item
    }

    /**
     * With no row selected this answers true.
     */
    fun curSelectDataCanModify(): Boolean = _curSelectData.value?.canModify() ?: true

    fun searchItem(barcode: String, activity: FreshWeighPurchaseDetailActivity) {
        val code = barcode.trim()
        // Trims the code and matches it against the trimmed itemId or ItemSubNo; the first match
        // wins. A null list gives -1.
        val index = _adapterData.value?.indexOfFirst { it.itemId?.trim() == code || it.ItemSubNo?.trim() == code } ?: -1
        if (index == -1) {
            activity.showToastWithVibrator("当前列表不存在此商品")
            return
        }
        itemClick(index)
    }

    //</editor-fold>

    //<editor-fold desc="加载">

    fun haveSetArea(): Boolean = AppSettings.getSavedAreaNo().isNotEmpty()

    /** 按商品分拣：加载商品对应的门店 */
    fun useGoodsLoadBranchList(activity: FreshWeighPurchaseDetailActivity, sheetNo: String, goodsId: String) {
        // The area branches are fetched only when an area is set and either refresh is set or
        // nothing has been fetched yet. The result is cached in areaBranches, and map(Unit) lets
        // flatMap ignore it.
        val areaSource = if (haveSetArea() && (refresh || areaBranches == null)) {
            repository.loadArea().map { areaBranches = it; Unit }
        } else {
            Observable.just(Unit)
        }
        areaSource.flatMap { repository.getFreashPrBillPsDetail(sheetNo, goodsId) }
            .compose(RxNetUtils.rxSchedulerHelper())
            .bindLifecycle(activity)
            .subscribe(ProgressSubscriber<List<PsDetail>>(activity) { onLoaded(it) })
    }

    /** 按门店分拣：加载门店对应的商品 */
    fun useBranchLoadGoodsList(
        activity: FreshWeighPurchaseDetailActivity, sheetNo: String, waveNo: String?, branchNo: String,
        custFlag: String?, clsNo: String?, colNo: String?, supNo: String?
    ) {
        // Branch mode has no area step; the rows go straight to onLoaded.
        repository.getFreashPrBillPsorderDetail(sheetNo, waveNo, branchNo, custFlag, clsNo, colNo, supNo)
            .compose(RxNetUtils.rxSchedulerHelper())
            .bindLifecycle(activity)
            .subscribe(ProgressSubscriber<List<PsDetail>>(activity) { onLoaded(it) })
    }

    private fun onLoaded(list: List<PsDetail>) {
        AppLog.log("FreshWeighPurchaseDetailViewModel-->onLoaded-->size=${list.size}|refresh=$refresh")
        val selected = _curSelectData.value
        totalData.clear()
        totalData.addAll(list)
        originalData.clear()
        // The clones must keep the order of totalData, since changedRows and surplusStockCheck
        // pair rows by index.
        originalData.addAll(list.map { it.cloneDetail() })
        oneClickSortPerformed = false
        _areaName.value = if (deliveryType == 0 && haveSetArea()) repository.getAreaName() else "全部"
        // 按商品分拣时皮重取商品的单件皮重
        _tareNum.value = 0.0
        _tareWeight.value = "0"
        val shown = showData()
        // 刷新时选中首个可修改的行，否则保持原选中行
        val keep = if (refresh || selected == null) null else shown.firstOrNull { sameRow(it, selected) }
        _curSelectData.value = keep ?: shown.firstOrNull { it.BranchNo != PsDetail.BRANCH_NO_SYKC && it.canModify() } ?: shown.firstOrNull()
        // refresh applies to one load only.
        refresh = false
    }

    /**
     * These four fields identify a row across reloads, where object identity no longer holds.
     */
    private fun sameRow(a: PsDetail, b: PsDetail): Boolean =
        a.itemId == b.itemId && a.BranchNo == b.BranchNo && a.CustFlag == b.CustFlag && a.PsSpecNo == b.PsSpecNo

    /** 按线路和待配过滤后显示 */
    private fun showData(): List<PsDetail> {
        var data: List<PsDetail> = totalData
        val branches = areaBranches
        // Area ordering applies only in goods mode with an area set and area branches loaded. Rows
        // of branches outside the area are dropped.
        if (deliveryType == 0 && haveSetArea() && branches != null) {
            // 按线路门店顺序排列，分店编号与custFlag一致，剩余库存也保留
            val areaData = ArrayList<PsDetail>()
            for (branch in branches) {
                if (branch == null) continue
                for (row in data) {
                    // BranchNo must always match. The CustFlag check is waived only for the
                    // surplus-stock row, so that row is kept only when an area branch carries its
                    // BranchNo.
                    if (row.BranchNo?.trim() == branch.BranchNo.trim() &&
                        (branch.CustFlag == row.CustFlag || PsDetail.BRANCH_NO_SYKC == row.BranchNo?.trim())
                    ) {
                        areaData.add(row)
                    }
                }
            }
            data = areaData
        }
        val filter = if (deliveryType == 0) FreshWeighConfig.isFilterNoDeliveryAndRequest else filterNoRequestGoods
        if (filter) {
            // The surplus-stock row is always kept. Any other row stays if its waiting quantity or
            // its delivered quantity is nonzero, so a row with wait 0 and delivered 0 is hidden.
            data = data.filter { PsDetail.BRANCH_NO_SYKC == it.BranchNo || it.waitDeliveryQty != 0.0 || it.deliverQty != 0.0 }
        }
        // The list is copied so the published value is a new list.
        val shown = ArrayList(data)
        _adapterData.value = shown
        updateTotals(shown)
        return shown
    }

    /** 过滤待配=0的机构（按商品分拣） */
    fun filterNoRequestBranch(activity: FreshWeighPurchaseDetailActivity, isChecked: Boolean) {
        FreshWeighConfig.isFilterNoDeliveryAndRequest = isChecked
        reshow()
    }

    /** 过滤待配=0的商品（按门店分拣） */
    fun filterNoRequestGoods(activity: FreshWeighPurchaseDetailActivity, isChecked: Boolean, branchNo: String) {
        filterNoRequestGoods = isChecked
        reshow()
    }

    private fun reshow() {
        val selected = _curSelectData.value
        val shown = showData()
        // No reload happened, so the selection is kept by identity. If the filter hid that row,
        // the selection falls to the first shown row.
        _curSelectData.value = selected?.let { s -> shown.firstOrNull { it === s } } ?: shown.firstOrNull()
    }

    /** 数据修改后刷新列表和合计 */
    private fun dataChanged() {
        // Rows were changed in place, so a fresh list object is published to make observers and
        // the adapter rebind. Re-setting the selection re-emits the same row so its edited fields
        // redraw.
        val shown = ArrayList(_adapterData.value ?: emptyList())
        _adapterData.value = shown
        updateTotals(shown)
        _curSelectData.value = _curSelectData.value
    }

    private fun updateTotals(shown: List<PsDetail>) {
        // The surplus-stock row is left out of every total.
        val rows = shown.filter { PsDetail.BRANCH_NO_SYKC != it.BranchNo }
        var beDelivery = 0.0
        var waitDelivery = 0.0
        var pcs = 0.0
        var delivery = 0.0
        for (row in rows) {
            // 可修改且未分拣的行计入待配送数
            if (row.canModify() && row.waitDeliveryQty > 0 && row.deliverQty == 0.0) {
                beDelivery = CommonUtils.add2(beDelivery, row.waitDeliveryQty)
            }
            waitDelivery = CommonUtils.add2(waitDelivery, row.waitDeliveryQty)
            pcs = CommonUtils.add2(pcs, row.Pcs.parseDoubleSafe())
            delivery = CommonUtils.add2(delivery, row.deliverQty)
        }
        _beDeliveryNum.value = PriceNumberHelper.displayQty(beDelivery)
        _totalWaitDeliveryQty.value = PriceNumberHelper.displayQty(waitDelivery)
        _totalPcs.value = PriceNumberHelper.displayQty(pcs)
        // 剩余数量 = 库存 - 门店总实配
        val stockQty = totalData.firstOrNull()?.stockQty ?: 0.0
        _remainNum.value = PriceNumberHelper.subQty(stockQty, totalBranchActualDelivery)
        _totalDeliveryQty.value = PriceNumberHelper.displayQty(delivery)
    }

    //</editor-fold>

    //<editor-fold desc="称重与皮重">

    private fun addWeight(weight: Double) {
        // The tare is kept as text, so it is parsed, increased and formatted back on each call.
        val totalWeight = _tareWeight.value.parseDoubleSafe().plus(weight)
        _tareWeight.value = PriceNumberHelper.displayQty(totalWeight).also {
            AppLog.log("总皮重：$it")
        }
    }

    fun addBasketWeight() {
        addWeight(repository.getBasketWeightFlow().value.parseDoubleSafe())
    }

    fun addCartonWeight() {
        addWeight(repository.getCartonWeightFlow().value.parseDoubleSafe())
    }

    fun tare() {
        // This acts on the scale object; tare() and clearTare() leave the _tareWeight and _tareNum
        // kept here unchanged.
        ScaleUtils.getScale().tare()
    }

    fun clearTare() {
        ScaleUtils.getScale().clearTare()
    }

    fun clearTareWeight() {
        _tareWeight.value = "0"
        _tareNum.value = 0.0
    }

    /** 累加一个单件皮重 */
    fun addTareWeightSingle() {
        val selected = _curSelectData.value
        if (selected == null) {
            ToastUtils2.show("请先选中修改项")
            return
        }
        val unitTareQty = selected.UnitTareQty.parseDoubleSafe()
        // A zero unit tare returns silently, so the piece count never rises without weight. With a
        // unit tare of 0.2, two taps give a count of 2 and a tare weight of 0.4.
        if (unitTareQty == 0.0) return
        _tareNum.value++
        addWeight(unitTareQty)
    }

    /** 修改单件皮重（按商品分拣时所有门店同一商品） */
    fun resetTareWeight(unitTareQty: String, num: Double, totalTareQty: String, isGoods: Boolean) {
        val selected = _curSelectData.value
        if (selected == null) {
            ToastUtils2.show("请先选中修改项")
            return
        }
        // The unit tare is persisted only when it differs numerically from the row's current
        // value.
        if (unitTareQty.parseDoubleSafe() != selected.UnitTareQty.parseDoubleSafe()) {
            freshPurchaseUtils.updateFreshPrBillItemTareQty(unitTareQty, selected.itemId ?: "")
        }
        // In goods mode every loaded row gets the new unit tare; otherwise only the selected row
        // does.
        if (isGoods) totalData.forEach { it.UnitTareQty = unitTareQty } else selected.UnitTareQty = unitTareQty
        _curSelectData.value = selected
        _tareNum.value = num
        _tareWeight.value = PriceNumberHelper.displayQty(totalTareQty)
    }

    /** 取重：当前净重写入选中行，并打印标签 */
    fun takeWeigh(activity: FreshWeighPurchaseDetailActivity) {
        val selected = _curSelectData.value
        if (selected == null) {
            ToastUtils2.show("请先选中修改项")
            return
        }
        if (!selected.canModify()) {
            ToastUtils2.show("当前数据不可修改")
            return
        }
        // weight already has the tare taken off, so netQty is the net weight.
        val netQty = weight.value.parseDoubleSafe()
        if (netQty <= 0.0) {
            ToastUtils2.show("重量必须大于0")
            return
        }
        val tareQty = _tareWeight.value
        // With no tare pieces counted the piece count is 1. With a count of 3 it is 3.
        val pcs = if (_tareNum.value > 0.0) _tareNum.value else 1.0
        val incoming = FreshWeighStoredQuantities(
            deliveryQty = PriceNumberHelper.displayQty(netQty),
            deliveryNum = PriceNumberHelper.displayQty(pcs),
            tareQty = PriceNumberHelper.displayQty(tareQty),
            weightQty = PriceNumberHelper.sumQty(netQty, tareQty)
        )
        val isAdd = AppSettings.isFreshScaleEditToAppend()
        // Whether the new weighing replaces or adds to the stored quantities follows the append
        // setting.
        applyQuantities(selected, FreshWeighDeliveryQtyHelper.mergeStoredQuantities(storedQuantities(selected), incoming, isAdd))
        insertLog(selected, "取重", "取重数量为: ${incoming.weightQty}，皮重：${incoming.tareQty}")
        dataChanged()
        // Only the weighed row gets a label.
        printLabels(activity, listOf(selected))
    }

    //</editor-fold>

    //<editor-fold desc="修改数量">

    private fun storedQuantities(row: PsDetail) = FreshWeighStoredQuantities(
        deliveryQty = PriceNumberHelper.displayQty(row.deliverQty),
        deliveryNum = PriceNumberHelper.displayQty(row.Pcs ?: "0"),
        tareQty = PriceNumberHelper.displayQty(row.TareQty ?: "0"),
        weightQty = PriceNumberHelper.displayQty(row.WeightQty ?: "0")
    )

    private fun applyQuantities(row: PsDetail, quantities: FreshWeighStoredQuantities) {
        // Only deliverQty is parsed back to a number; the other three are stored as strings.
        row.deliverQty = quantities.deliveryQty.parseDoubleSafe()
        row.Pcs = quantities.deliveryNum
        row.TareQty = quantities.tareQty
        row.WeightQty = quantities.weightQty
    }

    private fun insertLog(row: PsDetail, operType: String, memo: String) {
        OperationLogHelper.insertDetailOperationLog(
            row.BranchName.orEmpty(), row.itemName.orEmpty(), row.itemId.orEmpty(), operType, memo,
            OperationLogHelper.getOperQtyStr(row), row.BranchNo.orEmpty(), operType
        )
    }

    /** 修改（isAdd为false）或追加（isAdd为true）行的实配数量和件数 */
    private fun showDeliveryQtyDialog(activity: FreshWeighPurchaseDetailActivity, row: PsDetail, isAdd: Boolean) {
        val current = storedQuantities(row)
        // lateinit lets the tare listener, which is built inside the same expression, call back
        // into the dialog.
        lateinit var dialog: FreshWeighDeliveryQtyDialog
        dialog = FreshWeighDeliveryQtyDialog(
            activity,
            if (isAdd) "" else current.deliveryQty,
            if (isAdd) "" else current.deliveryNum
        ) { qty, num ->
            val incoming = FreshWeighDeliveryQtyHelper.buildStoredQuantities(qty, num, row.UnitTareQty, AppSettings.isTareQtyEnabled())
            // The merge base is the snapshot taken when the dialog opened, not the row's values
            // when the user confirms.
            applyQuantities(row, FreshWeighDeliveryQtyHelper.mergeStoredQuantities(current, incoming, isAdd))
            insertLog(row, if (isAdd) "追加" else "修改", "${if (isAdd) "追加" else "修改"}数量为: ${incoming.deliveryQty}，件数：${incoming.deliveryNum}")
            dataChanged()
        }.setItemData(row).setUnitTareQtyChangeListener { tareQty ->
            freshPurchaseUtils.updateFreshPrBillItemTareQty(tareQty, row.itemId ?: "")
            row.UnitTareQty = tareQty
            dialog.setUnitTareQtyChangeSuccess(tareQty)
        }
        dialog.show()
    }

    /** 选择行的规格，同一门店不能有相同规格 */
    private fun selectItemSpec(activity: FreshWeighPurchaseDetailActivity, row: PsDetail) {
        val detailBean = DetailBean()
        detailBean.itemId = row.itemId
        detailBean.itemName = row.itemName
        detailBean.itemSubno = ""
        // The pack count is taken from the old spec before the dialog opens. requestQty is then
        // rebuilt from that pack count and the chosen spec.
        val packs = PriceNumberHelper.divQty(row.requestQty, row.psSpec)
        val dialog = MorePsSpecForRequestDialog(activity, detailBean)
        dialog.setCallBack { spec: GetProductSpecificationData ->
            val same = _adapterData.value?.indexOfFirst {
                // A clash needs another shown row with the same non-null PsSpecNo and the same
                // non-null BranchNo. The toast gives the clashing row's 1-based number.
                it !== row && spec.PsSpecNo != null && it.PsSpecNo == spec.PsSpecNo && row.BranchNo != null && it.BranchNo == row.BranchNo
            } ?: -1
            if (same != -1) {
                ToastUtils2.show("第${same + 1}行存在相同规格(" + spec.PsUnitNo + ")！")
                return@setCallBack
            }
            row.PsSpecNo = spec.PsSpecNo
            row.psSpec = spec.PsSpec
            row.psUnitNo = spec.PsUnitNo
            row.GoodsGrade = spec.GoodsGrade
            row.requestQty = PriceNumberHelper.getQty2(PriceNumberHelper.mulQty(packs, PriceNumberHelper.getQty2(row.psSpec)))
            row.distributeQty = PriceNumberHelper.getQty(row.requestQty)
            dataChanged()
        }
        dialog.show()
    }

    /** 一键分拣：可修改的行按供应商实配数量（没有时按调整后的数量）填入 */
    fun performOneClickSort() {
        var changed = false
        for (row in _adapterData.value ?: emptyList()) {
            // Only shown rows are sorted; rows the filter hides and the surplus-stock row stay
            // untouched.
            if (!row.canModify() || PsDetail.BRANCH_NO_SYKC == row.BranchNo) continue
            val supplierDeliveryQty = CommonUtils.parseDoubleSafe(row.SupDeliveryQty)
            // A positive supplier delivery quantity wins; zero, negative or unparsable values fall
            // back to the adjusted quantity.
            row.deliverQty = if (supplierDeliveryQty > 0) supplierDeliveryQty else row.getAdjustedQuantity()
            row.Pcs = row.getFinalSupDeliveryPcs()
            row.TareQty = PriceNumberHelper.mulQty(row.Pcs, row.UnitTareQty)
            row.WeightQty = PriceNumberHelper.sumQty(row.deliverQty, row.TareQty)
            insertLog(row, "一键分拣", "一键分拣，取重数量为: ${PriceNumberHelper.getQty(row.WeightQty)}，皮重：${PriceNumberHelper.getQty(row.TareQty)}")
            changed = true
        }
        // If no row qualified, the one-click flag is not set.
        if (!changed) {
            ToastUtils2.show("没有可一键分拣的数据")
            return
        }
        oneClickSortPerformed = true
        dataChanged()
    }

    //</editor-fold>

    //<editor-fold desc="校验">

    private fun changedRows(): List<PsDetail> = totalData.filterIndexed { i, row ->
        val old = originalData.getOrNull(i) ?: return@filterIndexed true
        row.deliverQty != old.deliverQty || row.Pcs.parseDoubleSafe() != old.Pcs.parseDoubleSafe() ||
            (ErpVersionType.isYuYun() && row.PsSpecNo != old.PsSpecNo)
    }

    /** 没有未保存的修改时为true */
    fun validateSame(): Boolean = changedRows().isEmpty()

    /**
     * This is the inverse of validateSame.
     */
    fun hasDeliveryNum(): Boolean = !validateSame()

    /** 按商品分拣时门店总实配大于库存与采购之和 */
    fun validateNum(): Boolean {
        // Branch mode and a non-empty list are required, and the receive-equals-PS setting turns
        // the check off.
        if (deliveryType != 0 || totalData.isEmpty() || AppSettings.isReceiveQtyEqualPsQty()) return false
        val first = totalData[0]
        // Negative stock counts as 0. For example, stock -2, purchase 8 and a branch total of 9
        // give 9 > 0+8, so true.
        val stockQty = if (first.stockQty < 0) 0.0 else first.stockQty
        // The purchase quantity is the first row's deliverQty or receiveQty, chosen by the
        // deliver-quantity mode.
        val purchaseQty = if (AppSettings.isDeliverQtyMode()) first.deliverQty else first.receiveQty
        return totalBranchActualDelivery > stockQty + purchaseQty
    }

    fun findSurplusStockPosition(): Int = FreshPurchaseDeliveryViewModel.findSurplusStockPosition(_adapterData.value ?: emptyList())

    fun findSurplusStock(): PsDetail? = _adapterData.value?.getOrNull(findSurplusStockPosition())

    /** 剩余库存行的实配有修改时才需要检测 */
    fun surplusStockCheck(): Boolean {
        val index = totalData.indexOfFirst { PsDetail.BRANCH_NO_SYKC == it.BranchNo }
        // Without a surplus-stock row the index is -1, getOrNull returns null, and the result is
        // false.
        val old = originalData.getOrNull(index) ?: return false
        return totalData[index].deliverQty != old.deliverQty
    }

    /** 存在有要货而未拣货的行 */
    fun haveNotPurchaseBranch(): Boolean = (_adapterData.value ?: emptyList()).any {
        // This is the same condition that feeds beDelivery in updateTotals.
        PsDetail.BRANCH_NO_SYKC != it.BranchNo && it.canModify() && it.waitDeliveryQty > 0 && it.deliverQty == 0.0
    }

    //</editor-fold>

    //<editor-fold desc="保存与单据">

    private fun getUpdateList(): List<PsDetail> =
        if (AppSettings.isPsFlagFilterEnabled()) totalData.filter { "0" == it.PsFlag } else changedRows()

    fun updateFreashPrBillBranchDetail(activity: FreshWeighPurchaseDetailActivity, waveNo: String?, branchNo: String, custFlag: String?) {
        val updateList = getUpdateList()
        val fjFlag = if (oneClickSortPerformed) "1" else "0"
        if (ErpVersionType.isYunFan()) {
            // The YunFan path runs in a coroutine not bound to the activity. It calls the success
            // handler once per value the flow emits.
            launch {
                repository.updateFreashPrBillBranchDetailForYunFan(SheetNo, branchNo, waveNo, updateList, custFlag, fjFlag)
                    .collect { updateFreashPrBillBranchDetailSuccess() }
            }
            return
        }
        repository.updateFreashPrBillBranchDetail(updateList, waveNo, fjFlag)
            .compose(RxNetUtils.rxSchedulerHelper())
            .bindLifecycle(activity)
            .subscribe(ProgressSubscriber<Any>(activity) { updateFreashPrBillBranchDetailSuccess() })
    }

    fun updateFreashPrBillBranchDetailSuccess() {
        ToastUtils2.show("保存成功")
        // 保存成功的操作日志上传
        OperationLogHelper.startUploadCacheAndDeleteTask(true)
        // The flag is cleared so a later save without a new one-click sort sends fjFlag "0".
        oneClickSortPerformed = false
        // 保存后重新加载，保持当前选中行
        _finishPage.value = false
    }

    fun approveBranch(req: InsertFreashPrBillPipsRequest): Observable<Any> =
        repository.insertFreashPrBillPips(req).map<Any> { it }.compose(RxNetUtils.rxSchedulerHelper())

    fun customerAddItem(req: InsertFreshPrBillCustomerItemReq): Observable<Any> =
        repository.customerAddItem(req).compose(RxNetUtils.rxSchedulerHelper())

    fun getMultipleGenerateInStorageSuppliers(sheetNo: String, waveNo: String?, itemIds: String): Observable<List<SupInfo>> =
        repository.getMultipleGenerateInStorageSuppliers(sheetNo, waveNo, itemIds).compose(RxNetUtils.rxSchedulerHelper())

    fun multipleGenerateInStorage(request: MultipleGenerateInStorageRequest): Observable<Any> =
        repository.multipleGenerateInStorage(request).compose(RxNetUtils.rxSchedulerHelper())

    //</editor-fold>

    //<editor-fold desc="打印">

    /** 打印列表中各行的分拣标签 */
    fun deliveryLabelPrint(activity: FreshWeighPurchaseDetailActivity) {
        val rows = (_adapterData.value ?: emptyList()).filter { PsDetail.BRANCH_NO_SYKC != it.BranchNo }
        printLabels(activity, rows)
    }

    private fun printLabels(activity: FreshWeighPurchaseDetailActivity, rows: List<PsDetail>) {
        // The print maps are built before the profile request, so an empty result returns without
        // a network call.
        val maps = repository.convertDeliveryPrintMap(rows)
        if (maps.isEmpty()) {
            ToastUtils2.show("没有可打印的数据")
            return
        }
        repository.getLabelProfile()
            .compose(RxNetUtils.rxSchedulerHelper())
            .bindLifecycle(activity)
            .subscribe(ProgressSubscriber<LabelProfile>(activity) { profile ->
                // setValue hands each label to the observer at once, so none is lost
                maps.forEach { _takeWeighPrint.value = PrintBean(profile, it) }
            })
    }

    /** 打印门店的配送小票，每页一张 */
    fun deliveryReceiptPrint(activity: FreshWeighPurchaseDetailActivity, sheetNo: String, waveNo: String?, branchNo: String) {
        // The check fails early, before the print data is requested.
        if (TemplateCacheUtil("10").getDefaultReceiptTemplate() == null) {
            ToastUtils2.show("您没有设置小票模板，请在店务通APP-我的-标签打印格式中设置")
            return
        }
        repository.loadDeliveryTicketPrintData1(sheetNo, waveNo, branchNo)
            .compose(RxNetUtils.rxSchedulerHelper())
            .bindLifecycle(activity)
            .subscribe(ProgressSubscriber<List<com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2>>(activity) { list ->
                if (list.isEmpty()) ToastUtils2.show("没有可打印的数据")
                for (bill in list) {
                    for (page in repository.convertReceiptPrintMap(bill)) {
                        // each page fills its own copy of the template
                        val template = TemplateCacheUtil("10").getDefaultReceiptTemplate() ?: continue
                        _receiptPrint.value = TicketPrintBean(template, page)
                    }
                }
            })
    }

    //</editor-fold>

    fun updateAiMatchResult(list: List<YoYoCoreAIContentBean>?) {
        // Null is stored as an empty list, so the flow never holds null.
        _aiMatchResult.value = list ?: emptyList()
    }
}
