/*
 * Loads the sowing rows of one item in a sort order, groups them by branch into the adapter, and
 * lets the user type picked quantities or remove board rows while the picked and still-to-pick
 * totals follow the rows. Intent extras are read lazily by the companion resolvers. initData must
 * set the content view and create goodsAdapter before the loads, because both loads and every
 * handler write into the binding or the adapter. Saving goes through checkDataBeforeSave and then
 * finishAty. The caller reads the rows and removed ids back through dispatchActivityResult.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard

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
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivitySowingGoodsByBoardBinding
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.ui.mvvm.base.SelectActivityResultHandler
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
import app.util.CommonUtils.parseDoubleSafe

/**
 * 撒货 by card board: like SowingGoodsAty, but each branch may hold several board rows, and board
 * rows can be removed. The edited rows go back through DataTransUtil "list", the removed flow ids
 * through the result extra "delFlowIds".
 */
@AndroidEntryPoint
class SowingGoodsByBoardAty : Hilt_SowingGoodsByBoardAty() {

    /**
     * setContentView in initData is the first access, so the layout is inflated there.
     */
    private val vBinding: ActivitySowingGoodsByBoardBinding by lazy { inflateVBinding(this) }

    private val viewModel by viewModels<SowingGoodsByBoardViewModel>()

    /**
     * Each extra is read only on first access, which happens after the Intent has been delivered.
     */
    private val orderDetail by lazy { resolveOrderDetail(this) }
    private val sortOrder by lazy { resolveSortOrder(this) }
    private val isEditAble by lazy { resolveEditAble(this) }
    private val gatherId by lazy { resolveGatherId(this) }

    /**
     * Created in initView. Every check, total and click handler reads the current rows from this
     * adapter's data.
     */
    private lateinit var goodsAdapter: SowingGoodsByBoardAdapt

    /**
     * Flow ids of the board rows removed so far.
     */
    private val delFlowIds = mutableListOf<String>()

    /**
     * The view setup comes first because getStock and getSortSowingDetail write into views and
     * into goodsAdapter when their results arrive.
     */
    override fun initData() {
        setContentView(vBinding.root)
        val vTitle = vBinding.title
        vTitle.tvTitle.text = "编辑拣货单商品"
        vTitle.ivBack.click { onBackClicked(this, it) }
        initView()

        getStock()
        getSortSowingDetail()
    }

    override fun onBackPressed() {
        // On unsaved edits, "否" closes without saving and "是" runs the done button's checks.
        if (delFlowIds.isNotEmpty() || viewModel.isEdited(goodsAdapter.data)) PromptDialog(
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

    /**
     * The header fields are filled only when a DetailBean extra was passed. Otherwise they keep
     * their layout defaults.
     */
    private fun initView() {
        orderDetail?.let { detail ->
            vBinding.tvName.text = detail.itemName
            vBinding.tvBarcode.text = detail.itemSubNo
            AdapterHelpers.concatenatedText(
                "规格：",
                ItemSizeHelper.getDisplayItemSize(detail.itemSize, parseDoubleSafe(detail.unitFactor)),
                vBinding.tvSize
            )
            AdapterHelpers.concatenatedText("货位：", detail.shelfNo, vBinding.tvShelf)
        }
        // A locked page (Status "2") disables the done button, and the same flag goes to the
        // adapter.
        vBinding.tvDone.isEnabled = isEditAble
        vBinding.rvGoods.layoutManager = LinearLayoutManager(this)
        // The lambda recomputes the totals whenever the adapter calls it. When that happens is up
        // to the adapter.
        goodsAdapter = SowingGoodsByBoardAdapt(isEditAble) { updateFjQtyOnInit(this) }
        val listener = SowingByBoardItemClickListener(this)
        goodsAdapter.setOnItemClickListener(listener)
        goodsAdapter.setOnItemChildClickListener(listener)
        goodsAdapter.bindToRecyclerView(vBinding.rvGoods)
        vBinding.tvShelf.click { onShelfClicked(this, it) }
        vBinding.tvDone.click { onDoneClicked(this, it) }
    }

    private fun checkDataBeforeSave() {
        // Rows without a quantity are marked and need a confirmation; a quantity above the
        // delivery quantity stops the save unless the system setting allows it.
        var unpickedCount = 0
        // forEachIndexed and run are inline, so the return below leaves checkDataBeforeSave
        // itself, not just the loop.
        run {
            goodsAdapter.data.forEachIndexed { index, detail ->
                if (detail.fjQty.isNullOrBlank() || detail.fjQty.toFloat() == 0F) {
                    unpickedCount++
                    detail.fjQty = "0"
                    detail.isNumDiff = true
                    goodsAdapter.notifyItemChanged(index)
                } else if (SysSettingHelper.isPsCheckQty.not() && branchFjQty(detail.branchId) > parseDoubleSafe(detail.psQty)) {
                    detail.isNumDiff = true
                    goodsAdapter.notifyItemChanged(index)
                    vBinding.rvGoods.scrollToPosition(index)
                    showToastWithVibrator("拣货数量不能大于配送数量")
                    // The save stops here with no dialog and no result. Rows after this one keep
                    // their previous isNumDiff.
                    return
                } else {
                    detail.isNumDiff = false
                }
            }
        }
        // The confirmation is reached only when no branch is over its quantity. Confirming saves
        // the unpicked rows with fjQty "0".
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

    /**
     * Picked quantity of one branch over all its board rows.
     */
    private fun branchFjQty(branchId: String?): Double =
        goodsAdapter.data.filter { it.branchId == branchId }.sumOf { parseDoubleSafe(it.fjQty) }

    /**
     * The rows travel through DataTransUtil rather than the Intent. With no removals the extra is
     * an empty string.
     */
    private fun finishAty(saveData: List<SortOrderDetail>) {
        DataTransUtil.put("list", saveData)
        setResult(Activity.RESULT_OK, Intent().putExtra("delFlowIds", delFlowIds.joinToString(",")))
        finish()
    }

    /**
     * The ids are trimmed before the query. An empty result leaves the adapter and totals
     * untouched.
     */
    private fun getSortSowingDetail() {
        launch {
            val list = viewModel.getSortSowingDetail(
                sortOrder?.SheetNo, gatherId, orderDetail?.itemId?.trim(), orderDetail?.itemSubNo?.trim()
            )
            if (list.isEmpty().not()) {
                // Rows without a branchId are grouped under the key "".
                goodsAdapter.setNewData(list.groupBy { it.branchId ?: "" })
                updateFjQtyOnInit(this@SowingGoodsByBoardAty)
            }
        }
    }

    private fun getStock() {
        launch {
            // Stock is looked up for the DetailBean's branch and item.
            val stockInfo = viewModel.getItemStockInfo(orderDetail?.branchId, orderDetail?.itemId)
            AdapterHelpers.concatenatedText("库存", PriceNumberHelper.displayQty(stockInfo.stockQty), vBinding.tvStock)
            // This replaces the shelf text that initView set from the DetailBean with the shelf
            // from the stock info.
            vBinding.tvShelf.setText("货位：${stockInfo.shelfNo?.trim() ?: ""}")
        }
    }

    companion object {

        @JvmStatic
        fun inflateVBinding(aty: SowingGoodsByBoardAty): ActivitySowingGoodsByBoardBinding =
            ActivitySowingGoodsByBoardBinding.inflate(LayoutInflater.from(aty))

        @JvmStatic
        fun resolveOrderDetail(aty: SowingGoodsByBoardAty): SortOrderDetail? =
            aty.intent.getSerializableExtra("DetailBean") as SortOrderDetail?

        @JvmStatic
        fun resolveSortOrder(aty: SowingGoodsByBoardAty): SortOrder? =
            aty.intent.getSerializableExtra("intent_selected") as SortOrder?

        /**
         * A missing Status also counts as editable; only "2" locks the page.
         */
        @JvmStatic
        fun resolveEditAble(aty: SowingGoodsByBoardAty): Boolean = aty.intent.getStringExtra("Status") != "2"

        @JvmStatic
        fun resolveGatherId(aty: SowingGoodsByBoardAty): String? = aty.intent.getStringExtra("ID")

        /**
         * Recomputes the picked and still-to-pick totals from the adapter rows.
         */
        @JvmStatic
        fun updateFjQtyOnInit(aty: SowingGoodsByBoardAty) {
            // Example: branch A with psQty 10 has two rows picked 4 and 3, and branch B with psQty
            // 5 has one row picked 5. That gives picked 12, total 15 and still-to-pick 3. If
            // picked were 17, the difference of -2 would be clamped to 0.
            val data = aty.goodsAdapter.data
            val hasPicked = data.sumOf { parseDoubleSafe(it.fjQty) }
            // Each branch's delivery quantity counts once, however many board rows it has.
            val total = data.filter { it.isFirstTag }.fold(0.0) { sum, item ->
                PriceNumberHelper.sumQty2(sum, parseDoubleSafe(item.psQty))
            }
            val bePick = max(0.0, PriceNumberHelper.subQty(total, hasPicked).toDouble())
            aty.vBinding.tvHasPickedValue.text = PriceNumberHelper.displayQty(hasPicked)
            aty.vBinding.tvBePickValue.text = PriceNumberHelper.displayQty(bePick)
        }

        @JvmStatic
        fun onBackClicked(aty: SowingGoodsByBoardAty, view: ImageButton) {
            aty.onBackPressed()
        }

        @JvmStatic
        fun onShelfClicked(aty: SowingGoodsByBoardAty, view: TextView) {
            aty.orderDetail?.let { detail ->
                GoodsShelfManagerActivity.startShelfManager(
                    aty, detail.itemId, detail.itemName, detail.branchId, detail.branchName
                )
            }
        }

        @JvmStatic
        fun onDoneClicked(aty: SowingGoodsByBoardAty, view: TextView) {
            aty.checkDataBeforeSave()
        }

        @JvmStatic
        fun onAdapterItemClick(aty: SowingGoodsByBoardAty, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Tapping a row selects its branch in the adapter. A null branchId selects "".
            aty.goodsAdapter.selectBranchId = aty.goodsAdapter.data[position].branchId ?: ""
        }

        @JvmStatic
        fun onAdapterChildClick(aty: SowingGoodsByBoardAty, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Taps that come too quickly after the last one are dropped for both child views.
            if (ButtonUtils.isShortFastClick()) return
            val item = aty.goodsAdapter.data[position]
            when (view.id) {
                R.id.etQty -> {
                    aty.goodsAdapter.selectBranchId = item.branchId ?: ""
                    aty.goodsAdapter.showKeyboardAfter400MillSeconds(position)
                }
                R.id.iv_delete -> {
                    // Removes the board row from its branch and keeps its flow id for the save.
                    val branchRows = aty.goodsAdapter.data.filter { it.branchId == item.branchId }.toMutableList()
                    val flowIdsBefore = branchRows.mapNotNull { it.flowId?.takeIf { id -> id.isNotEmpty() } }
                    val left = aty.viewModel.delItemBoard(branchRows, item)
                    val flowIdsAfter = left.mapNotNull { it.flowId?.takeIf { id -> id.isNotEmpty() } }
                    aty.delFlowIds.addAll(flowIdsBefore - flowIdsAfter.toSet())
                    // The LinkedHashMap keeps the branches in their current order. The touched
                    // branch gets the remaining rows, and its key stays even when none are left.
                    val groups = linkedMapOf<String, List<SortOrderDetail>>()
                    aty.goodsAdapter.data.forEach { row ->
                        val key = row.branchId ?: ""
                        if (!groups.containsKey(key)) {
                            groups[key] = if (row.branchId == item.branchId) left
                            else aty.goodsAdapter.data.filter { it.branchId == row.branchId }
                        }
                    }
                    aty.goodsAdapter.setNewData(groups)
                    // The totals are recomputed because the removed rows' quantities no longer
                    // count.
                    updateFjQtyOnInit(aty)
                }
            }
        }

        /**
         * Result of the screen: RESULT_OK hands the edited rows and the removed flow ids to onDone.
         */
        fun dispatchActivityResult(
            onDone: Function2<MutableList<SortOrderDetail>, String?, Unit>,
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
            // Only RESULT_OK is handled and requestCode is ignored. If nothing is stored under
            // "list", onDone is not called.
            if (resultCode == Activity.RESULT_OK) {
                @Suppress("UNCHECKED_CAST")
                (DataTransUtil.get("list") as MutableList<SortOrderDetail>?)?.let {
                    onDone(it, data?.getStringExtra("delFlowIds"))
                }
            }
        }

        /**
         * A null status resolves to editable in resolveEditAble. Request code 1 is used both to
         * start the page and in the result handler.
         */
        fun startAtyForResult(
            aty: BaseActivity,
            sortOrder: SortOrder,
            gatherId: String,
            status: String?,
            orderDetail: SortOrderDetail,
            onDone: (MutableList<SortOrderDetail>, String?) -> Unit
        ) {
            ActivityResultUtil(aty).startForResult(
                1,
                Intent(aty, SowingGoodsByBoardAty::class.java).apply {
                    putExtra("intent_selected", sortOrder)
                    putExtra("ID", gatherId)
                    putExtra("Status", status)
                    putExtra("DetailBean", orderDetail)
                },
                SelectActivityResultHandler(onDone, 1)
            )
        }
    }
}
