/*
 * Drives the fresh weigh-in receiving screen: it reloads the receipt rows whenever the
 * repository's sheet number or selected wave changes, keeps one row that is not yet received
 * selected, and derives a live net weight from the scale reading minus an accumulated tare string.
 * Tare is built up from basket, carton or per-item unit tare weights, replaced wholesale by
 * resetTareWeight, and cleared by clearTareWeight. Saving sends the selected row with its tare and
 * quantity through the model, then patches that row in the local list so the screen updates
 * without a reload. Per-item tare, tare reset and save actions need a selected row and otherwise
 * only show a toast.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt

import androidx.lifecycle.LiveData
import app.util.CommonUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighRepository
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleUtils
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.FreshPurchaseUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import calc.parseDoubleSafe
import app.config.AppSettings
import logging.AppLog
import toast.ToastUtils2
import kotlin.math.abs

/**
 * 生鲜称重收货的ViewModel
 * 负责数据管理、状态维护和数据传递
 */
class FreshWeighPurchaseReceiptViewModel(
    private val repository: FreshWeighRepository,
    private val freshWeighPurchaseReceiptModel: FreshWeighPurchaseReceiptModel,
    val freshPurchaseUtils: FreshPurchaseUtils
) : BaseViewModel() {

    private val _receiptDataList = MutableStateFlow<List<FreshPurchaseReceiptResponse>>(emptyList())
    val receiptDataList: StateFlow<List<FreshPurchaseReceiptResponse>> = _receiptDataList

    private val _selectedItem = MutableLiveData<FreshPurchaseReceiptResponse?>(null)
    val selectedItem: LiveData<FreshPurchaseReceiptResponse?> = _selectedItem

    /**
     * -1 means nothing is selected; every reload sets it back to -1 before a row is selected again.
     */
    private val _selectedIndex = MutableStateFlow<Int>(-1)
    val selectedIndex: StateFlow<Int> = _selectedIndex

    /**
     * Total tare as a display string; it starts at "0" and is what the net weight subtracts and
     * what a save sends as TareQty.
     */
    private val _tareWeight = MutableStateFlow<String?>("0")
    val tareWeight: LiveData<String?> = _tareWeight.asLiveData()

    /**
     * Count of unit tares applied, raised by addTareWeightSingle and overwritten by
     * resetTareWeight.
     */
    private val _tareNum = MutableStateFlow(0.0)
    val tareNum: StateFlow<Double> = _tareNum

    // 秤重量换算后减去皮重得到的净重
    val weight = combine(ScaleUtils.weight, _tareWeight) { rawWeight, weight ->
        var weightValue = rawWeight
        // The scale reading is divided by 1000 before any other conversion.
        weightValue = weightValue / 1000
        // 删除整单模式且是负数，转成正数
        if (ScaleUtils.isScaleDelMode()) {
            weightValue = abs(weightValue)
        }
        // When the weight unit setting is "1" the value is doubled through multiply2; any other
        // setting keeps it as is.
        val newRealWeight = if (AppSettings.getWeightUnit() == "1") {
            CommonUtils.multiply2(weightValue, 2.0)
        } else {
            weightValue
        }
        // Net weight is the converted reading minus the tare string, e.g. a converted 2.4 with
        // tare "0.4" gives about 2.0 before displayQty formats it.
        val qty = PriceNumberHelper.displayQty(newRealWeight - weight.parseDoubleSafe())
        qty
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val stableState = ScaleUtils.stable
    /**
     * True only while the raw scale reading is exactly 0.0.
     */
    val scaleState = ScaleUtils.weight.map {
        it == 0.0
    }
    /**
     * Lazily starts collecting the scale state with the first subscriber and keeps sharing it for
     * the life of viewModelScope.
     */
    val weightState = ScaleUtils.state.shareIn(viewModelScope, SharingStarted.Lazily)
    /**
     * These getters ask the repository each time they are read rather than caching a flow.
     */
    val basketWeight get() = repository.getBasketWeightFlow()
    val cartonWeight get() = repository.getCartonWeightFlow()

    init {
        launch {
            // Any new sheet number or wave reloads the list; an empty sheet number skips the
            // reload and leaves the old list in place.
            combine(
                repository.getSheetNoFlow(),
                repository.getSelectedWaveFlow()
            ) { sheetNo, wave ->
                if (sheetNo.isNotEmpty()) {
                    loadReceiptData(
                        sheetNo = sheetNo,
                        waveNo = wave?.WaveNo
                    )
                }
            }.collect()
        }
    }

    /**
     * 加载收货数据
     */
    fun loadReceiptData(itemClsNo: String? = null, collectNo: String? = null, supNo: String? = null) {
        // Reads the current sheet and wave from the repository so callers only supply the optional
        // filters.
        launch {
            val sheetNo = repository.getCurrentSheetNo()
            val waveNo = repository.getCurrentSelectedWave()?.WaveNo
            loadReceiptData(sheetNo, waveNo, itemClsNo, collectNo, supNo)
        }
    }

    /**
     * 加载收货数据（内部方法）
     */
    private suspend fun loadReceiptData(sheetNo: String?, waveNo: String?, itemClsNo: String? = null, collectNo: String? = null, supNo: String? = null) {
        // A null sheet number is sent as an empty string.
        val list = freshWeighPurchaseReceiptModel.loadFreshWeighReceiptList(sheetNo.orEmpty(), waveNo, itemClsNo, collectNo, supNo)
        _receiptDataList.value = list
        
        // 根据当前选中的商品ID进行匹配和选中
        if (list.isNotEmpty()) {
            val currentSelectedItem = _selectedItem.value
            // Keeps the same product selected across reloads by matching itemId and supNo, falling
            // back to the first row. If the chosen row has receiveFlag "1", selectItem ignores it
            // and nothing stays selected.
            val matchedIndex = if (currentSelectedItem != null) {
                // 通过 itemId 和 supNo 进行匹配
                list.indexOfFirst { item ->
                    item.itemId == currentSelectedItem.itemId && item.SupNo == currentSelectedItem.SupNo
                }.takeIf { it >= 0 } ?: 0 // 没有匹配到，默认选中第一项
            } else {
                0 // 没有选中的商品，默认选中第一项
            }
            // Selection is cleared after the previous item has been used for matching, so a
            // rejected selectItem call leaves no stale row selected.
            _selectedItem.value = null
            _selectedIndex.value = -1
            selectItem(matchedIndex)
        } else {
            // 数据为空，清空选中状态
            _selectedItem.value = null
            _selectedIndex.value = -1
        }
    }

    /**
     * 选择商品
     */
    fun selectItem(index: Int) {
        val list = _receiptDataList.value
        // Out-of-range indexes and rows with receiveFlag "1" are ignored and the previous
        // selection is kept.
        if (index >= 0 && index < list.size && list[index].receiveFlag != "1") {
            _selectedIndex.value = index
            _selectedItem.value = list[index]
        }
    }

    /**
     * 添加皮重
     */
    private fun addWeight(weight: Double) {
        // Adds to the running tare, e.g. tare "1.5" plus a basket weight of 0.5 gives 2.0 before
        // displayQty formats it.
        val totalWeight = _tareWeight.value.parseDoubleSafe().plus(weight)
        val formattedWeight = PriceNumberHelper.displayQty(totalWeight).also {
            AppLog.log("总皮重：$it")
        }
        _tareWeight.value = formattedWeight
    }

    /**
     * 添加筐重到皮重
     */
    fun addBasketWeight() {
        val weight = repository.getBasketWeightFlow().value.parseDoubleSafe()
        addWeight(weight)
    }

    /**
     * 添加箱重到皮重
     */
    fun addCartonWeight() {
        val weight = repository.getCartonWeightFlow().value.parseDoubleSafe()
        addWeight(weight)
    }

    /**
     * 清零
     */
    fun zero() {
        // Zero, tare and clearTare act on the scale itself and do not change the tare string kept
        // here.
        ScaleUtils.getScale().zero()
    }

    /**
     * 去皮
     */
    fun tare() {
        ScaleUtils.getScale().tare()
    }

    /**
     * 清除去皮数据
     */
    fun clearTare() {
        ScaleUtils.getScale().clearTare()
    }

    /**
     * 添加单个皮重
     */
    fun addTareWeightSingle() {
        val selectedItem = _selectedItem.value
        if (selectedItem == null) {
            ToastUtils2.show("请先选择商品")
            return
        }
        val unitTareQty = selectedItem.UnitTareQty.parseDoubleSafe()
        if (unitTareQty == 0.0) return
        // The count goes up only when the item has a non-zero unit tare.
        _tareNum.value++
        addWeight(unitTareQty)
    }

    /**
     * 按当前净重收货（累加模式）
     */
    fun takeWeigh() {
        // Receives the current net weight as one piece in accumulate mode ("1").
        saveReceiptData("1", (weight.value ?: "").parseDoubleSafe(), "1")
    }

    /**
     * 保存商品重量
     */
    fun saveReceiveData(addType: String, receiveQty: String, receivePcs: String) {
        saveReceiptData(receivePcs, receiveQty.parseDoubleSafe(), addType)
    }

    /**
     * 保存收货数据（内部方法）
     */
    private fun saveReceiptData(pcs: String, receiveQty: Double, addType: String) {
        val selectedItem = _selectedItem.value
        if (selectedItem == null) {
            ToastUtils2.show("请先选择要收货的商品")
            return
        }
        // A zero piece count becomes "1" in accumulate mode, or in replace mode ("0") when a
        // positive quantity is given; e.g. mode "0", pcs "0", qty 3.2 gives "1", but qty 0 keeps
        // "0".
        val pcs = if ((addType == "0" && pcs.parseDoubleSafe() == 0.0 && receiveQty > 0) || (addType == "1" && pcs.parseDoubleSafe() == 0.0)) "1" else pcs
        val realWeight = PriceNumberHelper.displayQty(_tareWeight.value)
        // WeightQty is tare plus received quantity, e.g. tare "0.5" and quantity 3.2 give about
        // 3.7.
        val gdiQty = PriceNumberHelper.getQty(PriceNumberHelper.sumQty2(realWeight, receiveQty))

        val sheetNo = repository.getCurrentSheetNo()
        val waveNo = repository.getCurrentSelectedWave()?.WaveNo
        val supNo = selectedItem.SupNo
        val itemId = selectedItem.itemId ?: ""
        val userId = UserSession.getOperId()

        val request = SaveFreshPurchaseReceiptRequest(
            SheetNo = sheetNo,
            SupNo = supNo,
            ItemId = itemId,
            Pcs = pcs,
            ReceiveQty = receiveQty,
            TareQty = realWeight,
            OperId = userId,
            WaveNo = waveNo,
            AddType = addType,
            WeightQty = gdiQty
        )

        // The toast and local update run only after saveFreshWeighReceipt returns; if it throws,
        // both are skipped.
        launch {
            freshWeighPurchaseReceiptModel.saveFreshWeighReceipt(request)
            ToastUtils2.show("收货成功")
            val displayQty = pcs
            updateLocalReceiptData(displayQty, receiveQty, realWeight, addType)
        }
    }

    /**
     * 更新本地收货数据
     */
    private fun updateLocalReceiptData(pcs: String, receiveQty: Double, tareQty: String, addType: String) {
        // Uses the index selected when the save finishes, then returns without change if it is out
        // of range.
        val selectedIndex = _selectedIndex.value
        val currentItem = _receiptDataList.value.toMutableList()
        if (selectedIndex < 0 || selectedIndex >= currentItem.size) return
        val item = currentItem[selectedIndex]
        val isAdd = addType == "1" // 1累加模式
        // Accumulate mode adds to the stored values, e.g. Pcs "2" plus "1" gives 3 before
        // round3Zero; replace mode overwrites them.
        item.Pcs = if (isAdd) CommonUtils.add2(item.Pcs.parseDoubleSafe(), pcs.parseDoubleSafe()).round3Zero() else pcs
        item.receiveQty = if (isAdd) CommonUtils.add2(item.receiveQty, receiveQty) else receiveQty
        // receivePcs is only kept for items where openDoubleUnit is true.
        if (item.openDoubleUnit()) item.receivePcs = if (isAdd) CommonUtils.add2(item.receivePcs, pcs.parseDoubleSafe()) else pcs.parseDoubleSafe()
        // The row was changed in place, so the copied list equals the old one and StateFlow would
        // not emit it; setting an empty list first forces observers to get the update.
        _receiptDataList.value = listOf()
        _receiptDataList.value = currentItem
        // Reassigning the same mutated object makes LiveData notify observers again.
        _selectedItem.value = item
    }

    /**
     * 更新皮重
     */
    fun resetTareWeight(unitTareQty: String, num: Double, totalTareQty: String) {
        val selectedItem = _selectedItem.value
        if (selectedItem == null) {
            ToastUtils2.show("请先选择商品")
            return
        }

        // The unit tare is persisted only when it differs in value from the item's current one.
        if (unitTareQty.parseDoubleSafe() != selectedItem.UnitTareQty.parseDoubleSafe()){
            freshPurchaseUtils.updateFreshPrBillItemTareQty(unitTareQty,selectedItem.itemId ?: "")
        }
        // The item is changed in place and reassigned so observers see the new unit tare.
        selectedItem.UnitTareQty = unitTareQty
        _selectedItem.value = selectedItem
        // Unlike addWeight, count and total tare are replaced rather than added to.
        _tareNum.value = num
        val displayWeight = PriceNumberHelper.displayQty(totalTareQty)
        _tareWeight.value = displayWeight
    }

    /**
     * 清空皮重和皮数
     */
    fun clearTareWeight() {
        // Only the locally kept tare is reset; any tare held by the scale stays.
        _tareWeight.value = "0"
        _tareNum.value = 0.0
    }

}
