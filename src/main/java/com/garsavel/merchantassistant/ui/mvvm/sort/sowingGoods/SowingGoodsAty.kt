/*
 * Shows one item of a sorting order split across branch rows, lets the user enter a picked
 * quantity per row, and hands the edited rows back to the caller. initData sets the layout, fills
 * the header and the adapter, then starts two coroutines: one loads stock for the header, and the
 * other loads the rows, shows the picked and remaining totals and moves selection to the next
 * unpicked row. Every adapter edit recomputes the totals through updateFJQty. Saving validates the
 * rows, stores the list in DataTransUtil under "list" and finishes with RESULT_OK, which the
 * launcher in the companion object reads back; any BaseEvent from EventBus reloads the stock.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivitySowingGoodsBinding
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.event.BaseEvent
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfManagerActivity
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.DataTransUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util.CommonUtils.parseDoubleSafe

@AndroidEntryPoint
class SowingGoodsAty : Hilt_SowingGoodsAty() {

    /**
     * Inflated lazily on first access, so initData must call setContentView with its root before
     * any view is touched.
     */
    private val vBinding: ActivitySowingGoodsBinding by lazy {
        ActivitySowingGoodsBinding.inflate(LayoutInflater.from(this))
    }

    private val viewModel by viewModels<SowingGoodsViewModel>()

    /**
     * Read from the launching Intent under the keys set by startAtyForResult; when it is absent,
     * the header stays unfilled and the shelf click does nothing.
     */
    private val orderDetail by lazy {
        intent.getSerializableExtra("DetailBean") as SortOrderDetail?
    }
    private val sortOrder by lazy {
        intent.getSerializableExtra("intent_selected") as SortOrder?
    }
    /**
     * True unless the Status extra equals "2", so a null Status, which the launcher allows, counts
     * as editable; it drives both the done button and the adapter.
     */
    private val isEditAble by lazy {
        (intent.getStringExtra("Status") != "2")
    }
    private val gatherId by lazy {
        intent.getStringExtra("ID")
    }

    /**
     * Created in initAdapter, which must run before the row-loading coroutine or back handling
     * reads its data.
     */
    private lateinit var goodsAdapter: SowingGoodsAdapt

    /**
     * initView runs before the loads because the row coroutine writes into goodsAdapter; the
     * EventBus registration here is paired with the unregister in onDestroy.
     */
    override fun initData() {
        setContentView(vBinding.root)
        val vTitle = vBinding.title
        vTitle.tvTitle.text = "编辑拣货单商品"
        vTitle.ivBack.click(this::handleBackClick)
        initView()

        getStock()
        getSortSowingDetail()

        EventBus.getDefault().register(this)
    }

    override fun onBackPressed() {
        // Asks only when the view model reports the rows as changed. The cancel button leaves
        // without saving, while the ok button runs the same checks as the done button, which may
        // stop on an over-quantity row instead of closing.
        if (viewModel.isEdited(goodsAdapter.data)) PromptDialog(
            this, ("数据有变动，是否保存?")
        ).setBtn("否", "是").setCallBack(object : PromptDialog.CallBack {
            override fun btnCancel() {
                finish()
            }

            override fun btnOk() {
                checkDataBeforeSave()
            }
        }).show() else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onDialogEvent(event: BaseEvent) {
        getStock()
    }

    private fun initView() {
        // Fills the header from the passed detail; the shelf text set here is replaced once
        // getStock returns.
        orderDetail?.let { _sortOrderDetail ->
            vBinding.tvName.text = _sortOrderDetail.itemName
            vBinding.tvBarcode.text = _sortOrderDetail.itemSubNo
            AdapterHelpers.concatenatedText(
                "规格：",
                ItemSizeHelper.getDisplayItemSize(
                    _sortOrderDetail.itemSize, parseDoubleSafe(_sortOrderDetail.unitFactor)
                ),
                vBinding.tvSize
            )
            AdapterHelpers.concatenatedText("货位：", _sortOrderDetail.shelfNo, vBinding.tvShelf)
        }
        vBinding.tvDone.isEnabled = isEditAble
        initAdapter()
        initOnClick()
    }

    private fun initAdapter() {
        vBinding.rvGoods.layoutManager = LinearLayoutManager(this)
        // The callback runs on adapter edits and calls updateFJQty with no arguments, so the
        // totals are recomputed from the adapter rows.
        goodsAdapter = SowingGoodsAdapt(isEditAble) { updateFJQty() }
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            selectGoodsItem(adapter, view, position)
        }
        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            onGoodsChildClick(adapter, view, position)
        }
        goodsAdapter.bindToRecyclerView(vBinding.rvGoods)
    }

    //自动定位下一个未拣货的分店
    private fun selectNextUnpickedBranch(list: List<SortOrderDetail>) {
        // Picks the first row after the current selection that has psQty above zero and fjQty at
        // or below zero. Example: with selectPos 0 and rows with (psQty, fjQty) of (5,0), (0,0),
        // (4,0), the result is index 2, because row 1 is skipped for having no psQty. With no
        // match the selection is left unchanged.
        val nextIndex = list.withIndex().find {
            it.index > goodsAdapter.selectPos && parseDoubleSafe(
                it.value.psQty
            ) > 0 && parseDoubleSafe(
                it.value.fjQty
            ) <= 0
        }?.index ?: -1
        if (nextIndex == -1) return
        goodsAdapter.selectPos = nextIndex
        goodsAdapter.showKeyboardAfter400MillSeconds(nextIndex)
    }

    private fun onGoodsChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // Rapid repeated taps are dropped before anything changes.
        if (ButtonUtils.isShortFastClick()) return
        //雨商版且商品未分配分店时不允许输入数量
        if (ErpVersionType.isYuShang() && goodsAdapter.data[position].branchId.isNullOrEmpty()) {
            // Returning here also means the tapped row is not selected.
            return
        }
        // Any child tap selects the row, but only the quantity field opens the keyboard.
        goodsAdapter.selectPos = position
        when (view.id) {
            R.id.etQty -> {
                goodsAdapter.showKeyboardAfter400MillSeconds(position)
            }
        }
    }

    private fun selectGoodsItem(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        goodsAdapter.selectPos = position
    }

    private fun handleBackClick(button: ImageButton) {
        onBackPressed()
    }

    private fun initOnClick() {
        vBinding.tvShelf.click(this::onShelfClick)
        vBinding.tvDone.click(this::onDoneClick)
    }

    private fun onShelfClick(view: TextView) {
        orderDetail?.let { detail ->
            goShelfManager(detail)
        }
    }

    private fun onDoneClick(view: TextView) {
        checkDataBeforeSave()
    }

    private fun goShelfManager(detail: SortOrderDetail) {
        GoodsShelfManagerActivity.startShelfManager(
            this,
            detail.itemId,
            detail.itemName,
            detail.branchId,
            detail.branchName
        )
    }

    private fun checkDataBeforeSave() {
        //检查数据：拣货数量超过配送数量（受系统设置控制）就提示，并标记该行
        //未填拣货数量的行会被标记，并询问是否完成
        var unpickedCount = 0
        // Rows with a blank or zero fjQty are set to "0", flagged and counted. When
        // SysSettingHelper.isPsCheckQty is false, a row whose fjQty exceeds psQty is flagged,
        // scrolled to and reported. Rows that pass both checks have their flag cleared.
        run {
            goodsAdapter.data.forEachIndexed { index, detail ->
                if (detail.fjQty.isNullOrBlank() || detail.fjQty.toFloat() == 0F) {//没数量
                    unpickedCount++
                    detail.fjQty = "0"
                    detail.isNumDiff = true
                    goodsAdapter.notifyItemChanged(index)
                } else if (SysSettingHelper.isPsCheckQty.not() && detail.fjQty.toDouble() > detail.psQty.toDouble()) {//检查配送数量
                    detail.isNumDiff = true
                    goodsAdapter.notifyItemChanged(index)
                    vBinding.rvGoods.scrollToPosition(index)
                    showToastWithVibrator("拣货数量不能大于配送数量")
                    // This return leaves checkDataBeforeSave itself, not just the lambda, because
                    // run and forEachIndexed are inline; rows after this one are not visited and
                    // nothing is saved.
                    return
                } else {
                    detail.isNumDiff = false
                }
            }
        }
        // Unpicked rows only trigger a confirmation, and confirming saves them with fjQty "0".
        if (unpickedCount > 0) {
            PromptDialog(this, "有商品未拣货，是否完成？").setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    finishAty(goodsAdapter.data)
                }
            }).show()
            return
        }
        finishAty(goodsAdapter.data)
    }

    private fun finishAty(saveData: List<SortOrderDetail>) {
        // The list is stored before finish so that the launcher's result callback can fetch it
        // under the same key.
        DataTransUtil.put("list", saveData)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun getSortSowingDetail() {
        launch {
            val list =
                viewModel.getSortSowingDetail(
                    sortOrder?.SheetNo, gatherId, orderDetail?.itemId?.trim(), orderDetail?.itemSubNo?.trim()
                )
            // Totals come from the freshly loaded list rather than the adapter, since the adapter
            // is filled only afterwards. Example: rows with psQty 5 and 3 and fjQty 2 and 0 give 2
            // picked and 6 still to pick. If the picked quantity exceeded the total, the remaining
            // count is clamped to 0.
            if (list.isEmpty().not()) {
                val hasPickedQty = list.sumOf { parseDoubleSafe(it.fjQty) }//已拣货
                val totalPsQty = list.fold(0.0) { sum, item ->
                    PriceNumberHelper.sumQty2(sum, parseDoubleSafe(item.psQty))
                }
                val bePickQty = max(
                    0.0, PriceNumberHelper.subQty(totalPsQty, hasPickedQty).toDouble()
                )//待拣货
                updateFJQty(hasPickedQty, bePickQty)
                goodsAdapter.setNewData(list)
                // Runs after setNewData so the found index refers to the new rows.
                selectNextUnpickedBranch(list)
            }
        }
    }

    /**
     * Uses the given totals only when both are passed. Otherwise both are recomputed from the
     * adapter rows, with the same clamping to zero as the load path.
     */
    private fun updateFJQty(hasPickedQty: Double? = null, bePickQty: Double? = null) {
        val hasPicked: Double
        val bePick: Double
        if (hasPickedQty != null && bePickQty != null) {
            hasPicked = hasPickedQty
            bePick = bePickQty
        } else {
            hasPicked = calculateHasPickedQty()
            bePick = calculateBePickQty(hasPicked)
        }
        vBinding.apply {
            tvHasPickedValue.text = PriceNumberHelper.displayQty(hasPicked)
            tvBePickValue.text = PriceNumberHelper.displayQty(bePick)
        }
    }

    private fun calculateHasPickedQty(): Double {
        return goodsAdapter.data.sumOf { detail -> parseDoubleSafe(detail.fjQty) }
    }

    private fun calculateBePickQty(hasPicked: Double): Double {
        val total = goodsAdapter.data.sumOf { detail -> parseDoubleSafe(detail.psQty) }
        return max(0.0, PriceNumberHelper.subQty(total, hasPicked).toDouble())
    }

    private fun getStock() {
        launch {
            val stockInfo =
                viewModel.getItemStockInfo(orderDetail?.branchId, orderDetail?.itemId)
            // A missing stock result shows zero stock and an empty shelf number.
            AdapterHelpers.concatenatedText("库存", PriceNumberHelper.displayQty(stockInfo?.stockQty ?: 0.0), vBinding.tvStock)
            vBinding.tvShelf.setText("货位：${stockInfo?.shelfNo?.trim() ?: ""}")
        }
    }

    companion object {

        /**
         * The request code is fixed at 1. onDone receives the list stored by finishAty only on
         * RESULT_OK, and it is not called when nothing is stored under "list".
         */
        fun startAtyForResult(
            aty: BaseActivity,
            sortOrder: SortOrder,
            gatherId: String,
            status: String?,
            orderDetail: SortOrderDetail,
            onDone: (MutableList<SortOrderDetail>) -> Unit
        ) {
            ActivityResultUtil(aty).startForResult(
                1,
                Intent(aty, SowingGoodsAty::class.java).apply {
                    // These keys must match the ones the lazy fields read.
                    putExtra("intent_selected", sortOrder)
                    putExtra("ID", gatherId)
                    putExtra("Status", status)
                    putExtra("DetailBean", orderDetail)
                }
            ) { requestCode, resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    (DataTransUtil.get("list") as MutableList<SortOrderDetail>?)?.let(onDone)
                }
            }
        }
    }
}
