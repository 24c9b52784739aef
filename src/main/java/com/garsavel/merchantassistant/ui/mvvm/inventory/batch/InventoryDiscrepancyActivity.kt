/*
 * Shows one stocktake discrepancy sheet as two side-by-side lists (item names with checkboxes, and
 * item figures), plus a totals row beneath them. initData builds both lists, then reads the sheet
 * number from the intent and loads its items. The loaded list is handed to both adapters as the
 * one shared mItemNameList, so ticking a row changes the same object either list shows. From the
 * bottom bar, the user can approve the whole sheet or send the ticked items to a new recount
 * entry. Both actions end the screen with RESULT_OK once they succeed.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityInventoryDiscrepancyBinding
import com.garsavel.merchantassistant.net.inventory.GetInventoryDiscrepancyBean
import com.garsavel.merchantassistant.net.request.BatchNoReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.InventoryBatchBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailActivity
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.RecycleViewUtil
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.TimeUtils
import app.defaults.AppHelper
import app.util.bindLifecycle
import java.util.Date
import javax.inject.Inject

/**盘点差异单
 * */
@AndroidEntryPoint
class InventoryDiscrepancyActivity : Hilt_InventoryDiscrepancyActivity() {

    /**
     * Inflated lazily, so the first use in initData builds the view hierarchy before any listener
     * or adapter touches it.
     */
    private val binding by lazy { ActivityInventoryDiscrepancyBinding.inflate(layoutInflater) }

    /**
     * Supplied by Hilt before initData runs; every network call on this screen goes through it.
     */
    @Inject
    lateinit var repository: InventoryRepository

    /**
     * Set only when the list is loaded by sheet number; approval does nothing while it is still
     * null.
     */
    internal var inventoryDiscrepancySheetNo: String? = null
    /**
     * Kept only so it can be passed on to the search screen.
     */
    private var inventoryDiscrepancyBranchNo: String? = null
    private var mItemDetailAdapter: InventoryDiscrepancyItemDetailAdapter? = null
    /**
     * The single list shared by both adapters and all selection logic; each load replaces it.
     */
    private var mItemNameList: List<InventoryDiscrepancyItem> = listOf()
    private var mItemNameAdapter: InventoryDiscrepancyItemNameAdapter? = null
    /**
     * A value of "1" hides the bottom action bar and the checkboxes; any other value leaves them
     * visible.
     */
    private var inventoryBatchStatus: String = "0"//盘点批次单状态

    /**
     * The order matters: the content view must be set before the views are used. The batch status
     * is read in initItemNameRecycleView, which must run before dealBottomOPView. getSheetNo comes
     * last because it may finish the screen or fill the adapters.
     */
    override fun initData() {
        setContentView(binding.root)
        initViewListener()
        initItemNameRecycleView()
        initItemDetailRecycleView()
        dealBottomOPView()
        getSheetNo()
    }

    private fun getSheetNo() {
        // With no sheet number in the extras the screen cannot load anything, so it closes itself
        // further down.
        val sheetNo = intent.extras?.getString("InventoryDiscrepancySheetNo", null)
        // Falls back to the current shop code when the caller passed no branch.
        val branchNo = intent.extras?.getString("InventoryDiscrepancyBranchNo", AppHelper.getShopCode())
        if (sheetNo == null || branchNo == null) {
            finish()
        } else {
            inventoryDiscrepancyBranchNo = branchNo
            getDiscrepancyItemList(sheetNo)
        }
    }

    private fun initItemNameRecycleView() {
        // Read here rather than in initData so the value is known before dealBottomOPView checks
        // it; a missing extra counts as "0".
        inventoryBatchStatus = intent.extras?.getString(INVENTORY_INVENTORY_BATCH_STATUS, "0") ?: "0"
        with(binding.rvInventoryDetailName) {
            addItemDecoration(DividerItemDecoration(this@InventoryDiscrepancyActivity, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(this@InventoryDiscrepancyActivity, RecyclerView.VERTICAL, false)
            mItemNameAdapter = InventoryDiscrepancyItemNameAdapter()
            mItemNameAdapter!!.apply {
                // A checkbox tap flips the row's isCheck flag, redraws only that row, then
                // recolours the recount button.
                setCheckBoxListener { _, pos ->
                    with(mItemNameAdapter?.getItem(pos) as InventoryDiscrepancyItem?) {
                        this?.let {
                            it.isCheck = !it.isCheck
                            mItemNameAdapter?.notifyItemChanged(pos)
                        }
                    }
                    judgeHasSelect()
                }
            }
            // A tap on a child view of the name row toggles the selection the same way as the
            // checkbox.
            mItemNameAdapter?.setOnItemChildClickListener { _, _, position ->

                with(mItemNameAdapter?.getItem(position) as InventoryDiscrepancyItem?) {
                    this?.let {
                        it.isCheck = !it.isCheck
                        mItemNameAdapter?.notifyItemChanged(position)
                    }
                }
                judgeHasSelect()
            }
            adapter = mItemNameAdapter
        }
    }

    private fun initItemDetailRecycleView() {
        with(binding.rvInventoryDetail) {
            addItemDecoration(DividerItemDecoration(this@InventoryDiscrepancyActivity, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(this@InventoryDiscrepancyActivity, RecyclerView.VERTICAL, false)
            mItemDetailAdapter = InventoryDiscrepancyItemDetailAdapter()
            mItemDetailAdapter!!.apply {
                // A child-view tap in the detail list toggles the same shared item, because both
                // adapters hold mItemNameList.
                setOnItemChildClickListener { _, _, position ->

                    val bean = mItemDetailAdapter?.getItem(position) as InventoryDiscrepancyItem?
                    bean?.let {
                        it.isCheck = !it.isCheck
                        mItemNameAdapter?.notifyItemChanged(position)
                    }
                    judgeHasSelect()
                }
            }
            adapter = mItemDetailAdapter
        }
        // Called only after both lists have their adapters, and always passed the name list first.
        RecycleViewUtil.recycleViewLinkage(binding.rvInventoryDetailName, binding.rvInventoryDetail)
    }

    private fun initViewListener() {
        binding.run {
            titleBar.ivBack.setOnClickListener { finish() }

            btnCancel.setOnClickListener { toDoubleQuotation() }

            // Ticking select-all sets every row; unticking clears every row.
            cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
                selectAll(isChecked)
            }
            titleBar.tvTitle.text = "盘点差异单"
            val searchIcon = titleBar.imgSearch
            searchIcon.visibility = View.VISIBLE
            searchIcon.setOnClickListener { toSearch() }

            // The save button asks for approval of the whole sheet.
            btnSave.setOnClickListener {
                inventoryDiscrepancyExamine()
            }
        }
    }

    private fun inventoryDiscrepancyExamine() {
        if (inventoryDiscrepancySheetNo == null) {
            return
        }
        showInventoryDiscrepancyExamineTipsDialog(inventoryDiscrepancySheetNo!!)
    }

    /**判断是否有选中的，改变复盘的文字颜色
     * @param isCheckAllOrNot 是否全选
     * */
    private fun judgeHasSelect(isCheckAllOrNot: Boolean? = null) {
        // When the select-all state is given, the button colour follows it directly and no scan of
        // the list is made.
        if (isCheckAllOrNot != null) {
            if (isCheckAllOrNot) {
                binding.btnCancel.setTextColor(ContextCompat.getColor(this, R.color.main_text_color))
            } else {
                binding.btnCancel.setTextColor(ContextCompat.getColor(this, R.color.disable_text_color))
            }
            return
        }

        if (mItemNameList.isEmpty()) binding.btnCancel.setTextColor(ContextCompat.getColor(this, R.color.disable_text_color))
        // Stops at the first ticked item; for three items where only the second is ticked, the
        // loop returns on the second with the main colour.
        if (mItemNameList.isNotEmpty())
            mItemNameList.forEach {
                if (it.isCheck) {
                    binding.btnCancel.setTextColor(ContextCompat.getColor(this, R.color.main_text_color))
                    return
                }
            }
        // Reached when nothing is ticked or the list is empty, so the button looks disabled.
        binding.btnCancel.setTextColor(ContextCompat.getColor(this, R.color.disable_text_color))
    }

    private fun dealBottomOPView() {
        // The bar is collapsed by setting its height to 0 rather than hiding it. The layout params
        // must be assigned back for the change to take effect.
        if (inventoryBatchStatus == "1") {
            //状态为"1"时隐藏底部操作栏和勾选框
            with(binding.llBottom.layoutParams) {
                height = 0
                binding.llBottom.layoutParams = this
            }
            // mItemNameAdapter already exists here because initItemNameRecycleView ran first.
            mItemNameAdapter?.checkBoxIsView = false
        }

    }

    private fun selectAll(isChecked: Boolean) {
        if (mItemNameList.isNotEmpty()) {
            mItemNameList.forEach {
                it.isCheck = isChecked
            }
            // The same list goes back into both adapters, so both redraw with the new flags.
            mItemNameAdapter?.setNewData(mItemNameList)
            mItemDetailAdapter?.setNewData(mItemNameList)
        }
        judgeHasSelect(isCheckAllOrNot = isChecked)
    }

    private fun toDoubleQuotation() {
        // Only ticked items are sent on; with none ticked the user gets a prompt instead of the
        // dialog.
        val selectList = getSelectedItemList()
        if (selectList.isEmpty()) {
            showToast("请先选择商品")
        } else {
            showDoubleQuotationTipsDialog(selectList)
        }
    }

    private fun showInventoryDiscrepancyExamineTipsDialog(inventoryDiscrepancySheetNoStr: String) {
        PromptDialog(this).apply {
            setBtn("取消", "确认")
            setPromptText("是否确认审核？")
            setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    // After confirmation, sends the sheet number with the current operator id. On
                    // success it shows a toast, returns RESULT_OK and closes.
                    launch {
                        repository.inventoryDiscrepancyExamine(inventoryDiscrepancySheetNoStr, io.reactivex.exceptions.UserSession.getOperId())
                            .bindLifecycle(this@InventoryDiscrepancyActivity)
                            .subscribe(ProgressSubscriber<Any?>(this@InventoryDiscrepancyActivity).ktCallback {
                                showToast("审核成功")
                                setResult(RESULT_OK)
                                finish()
                            })
                    }
                }
            })
        }.show()
    }

    private fun showDoubleQuotationTipsDialog(detailList: List<DetailBean>) {
        PromptDialog(this).apply {
            setBtn("取消", "确认")
            setPromptText("是否确认复盘？")
            setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    // The request is keyed by this screen's sheet number as CheckNo.
                    val param: BatchNoReq = BatchNoReq().also {
                        it.CheckNo = inventoryDiscrepancySheetNo
                        it.OperId = io.reactivex.exceptions.UserSession.getOperId()
                    }
                    // From the returned batches, picks the one whose sheetNo equals this sheet's
                    // number; the first match wins.
                    repository.getInventoryBatch(param).map { it ->
                        var inventoryBatchBean: InventoryBatchBean? = null
                        for (mInventoryBatchBean in it) {
                            if (mInventoryBatchBean.sheetNo == inventoryDiscrepancySheetNo) {
                                inventoryBatchBean = mInventoryBatchBean
                                break
                            }
                        }
                        inventoryBatchBean
                    }.bindLifecycle(this@InventoryDiscrepancyActivity)
                        .subscribe(ProgressSubscriber<InventoryBatchBean?>(this@InventoryDiscrepancyActivity).ktCallback {
                            // Opens recount entry with the matched batch and the selected details,
                            // passing true as its third argument. When that flow reports back,
                            // this screen returns RESULT_OK and closes.
                            InventoryEntryDetailActivity.startAtyByInsert(this@InventoryDiscrepancyActivity, this, detailList, true) {
                                setResult(RESULT_OK)
                                finish()
                            }
                        })
                }

            })
        }.show()
    }

    private fun toSearch() {
        val intent = Intent(this, InventoryDiscrepancySearchActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putString("InventoryDiscrepancyBranchNo", inventoryDiscrepancyBranchNo)
            bundle.putString("InventoryDiscrepancySheetNo", inventoryDiscrepancySheetNo)
            this.putExtras(bundle)
        }
        // A result is used only when it is RESULT_OK and carries a search bean; a cancelled search
        // leaves the current list as it is.
        startActivityForResult(intent) {
            if (it.resultCode == RESULT_OK) {
                val bean = it.data?.extras?.getSerializable("InventoryDiscrepancySearchBean")
                if (bean != null) {
                    bean as GetInventoryDiscrepancyBean
                    // Reloads by search criteria; inventoryDiscrepancySheetNo keeps its earlier
                    // value.
                    getDiscrepancyItemList(bean)
                }
            }
        }
    }

    /**
     * Loads by the search bean and updates both lists, the empty view and the totals.
     */
    private fun getDiscrepancyItemList(bean: GetInventoryDiscrepancyBean) {
        repository.getInventoryDiscrepancyList(
            bean
        ).bindLifecycle(this).subscribe(
            ProgressSubscriber<MutableList<InventoryDiscrepancyItem>>(this).ktCallback {
                // Stores the result before handing it on, so the selection and totals code read
                // the same list the adapters show.
                mItemNameList = this
                mItemDetailAdapter?.setNewData(this)
                mItemNameAdapter?.setNewData(mItemNameList)
                dealEmpty(mItemNameList.isEmpty())
            }
        )
    }

    //获取勾选的商品列表，生成复盘单新增商品列表
    private fun getSelectedItemList(): List<DetailBean> {
        if (mItemNameList.isEmpty()) return listOf()
        val selectList = mutableListOf<DetailBean>()
        // The time is taken once, so every row in one recount shares the same check date.
        val date = TimeUtils.date2String(Date())
        mItemNameList.forEach {
            if (it.isCheck) {
                with(toDetail(it)) {
                    setCheckDate(date)
                    selectList.add(this)
                }
            }
        }
        return selectList
    }

    /**
     * Maps a discrepancy row to a new entry line. Counted quantity and subtotal start at "0", and
     * the retail price copies the sale price string.
     */
    private fun toDetail(bean: InventoryDiscrepancyItem) = DetailBean().apply {
        this.itemId = bean.ItemNo
        this.itemName = bean.ItemName
        this.itemSize = bean.ItemSize
        this.itemPrice = bean.SalePrice.toString()
        this.freshFlag = bean.FreshFlag
        this.itemSubno = bean.ItemSubno
        this.retailPrice = this.itemPrice
        this.acturalQty = "0"
        this.subAmt = "0"
        this.unitNo = bean.UnitNo
        this.unitFactor = bean.UnitFactor
    }

    /**
     * The cost and retail price columns stay blank because unit prices are not summed.
     */
    private fun dealDetailTotal() {
        binding.discrepancyItemNameTotalTitle.tvItemName.text = "合计"
        binding.discrepancyItemDetailTotalTitle.tvCostPrc.text = ""
        binding.discrepancyItemDetailTotalTitle.tvRetailPrc.text = ""
        // With no items, every total shows "0.00" without calling DoubleUtils.
        if (mItemNameList.isEmpty()) {
            binding.discrepancyItemDetailTotalTitle.tvYkNum.text = "0.00"
            binding.discrepancyItemDetailTotalTitle.tvCostAmt.text = "0.00"
            binding.discrepancyItemDetailTotalTitle.tvLockNum.text = "0.00"
            binding.discrepancyItemDetailTotalTitle.tvBusinessNum.text = "0.00"
            binding.discrepancyItemDetailTotalTitle.tvInventoryNum.text = "0.00"
            binding.discrepancyItemDetailTotalTitle.tvInventoryAmt.text = "0.00"
            binding.discrepancyItemDetailTotalTitle.tvYkAmt.text = "0.00"
            binding.discrepancyItemDetailTotalTitle.tvLockAmt.text = "0.00"
            return
        }
        // Each column is summed over all items and then formatted, so BalanceQty values of 2.0 and
        // -3.5 give -1.5 before D2S.
        val balanceQtyStr = DoubleUtils.D2S(mItemNameList.sumOf { it.BalanceQty })
        val costAmtStr = DoubleUtils.D2S(mItemNameList.sumOf { it.CostAmt })
        val lockQtyStr = DoubleUtils.D2S(mItemNameList.sumOf { it.LockQty })//锁定数量
        val posSaleQtyStr = DoubleUtils.D2S(mItemNameList.sumOf { it.PosSaleQty })//业务数量
        val pdQtyStr = DoubleUtils.D2S(mItemNameList.sumOf { it.PdQty })//盘点数量
        val pdAmtStr = DoubleUtils.D2S(mItemNameList.sumOf { it.PdAmt })//盘点金额
        val balanceAmtStr = DoubleUtils.D2S(mItemNameList.sumOf { it.BalanceAmt })
        val lockAmtStr = DoubleUtils.D2S(mItemNameList.sumOf { it.LockAmt })
        binding.discrepancyItemDetailTotalTitle.tvYkNum.text = balanceQtyStr
        binding.discrepancyItemDetailTotalTitle.tvCostAmt.text = costAmtStr
        binding.discrepancyItemDetailTotalTitle.tvLockNum.text = lockQtyStr
        binding.discrepancyItemDetailTotalTitle.tvBusinessNum.text = posSaleQtyStr
        binding.discrepancyItemDetailTotalTitle.tvInventoryNum.text = pdQtyStr
        binding.discrepancyItemDetailTotalTitle.tvInventoryAmt.text = pdAmtStr
        binding.discrepancyItemDetailTotalTitle.tvYkAmt.text = balanceAmtStr
        binding.discrepancyItemDetailTotalTitle.tvLockAmt.text = lockAmtStr
    }

    /**
     * Records the sheet number first, so approval and recount can use it even before the response
     * arrives.
     */
    private fun getDiscrepancyItemList(sheetNo: String) {
        this@InventoryDiscrepancyActivity.inventoryDiscrepancySheetNo = sheetNo
        repository.getInventoryDiscrepancyList(
            sheetNo
        ).bindLifecycle(this).subscribe(
            ProgressSubscriber<MutableList<InventoryDiscrepancyItem>>(this).ktCallback {
                mItemNameList = this
                mItemDetailAdapter?.setNewData(this)
                mItemNameAdapter?.setNewData(mItemNameList)
                dealEmpty(mItemNameList.isEmpty())
            }
        )
    }

    /**
     * Runs after every load and always recomputes the totals, whether or not the list is empty.
     */
    private fun dealEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            binding.llEmpty.visibility = View.VISIBLE
            binding.emptyView.tvNoList.text = getKMString(R.string.empty_view_normal)
        } else binding.llEmpty.visibility = View.GONE
        dealDetailTotal()
    }

    companion object {
        /**
         * Writes the extras that getSheetNo and initItemNameRecycleView read. When not given,
         * branch defaults to the shop code and batch status defaults to "0". The callback receives
         * this screen's result.
         */
        fun startActivity(context: BaseActivity, sheetNo: String, branchNo: String? = AppHelper.getShopCode(), inventoryBatchStatus: String? = "0", callback: Callback<androidx.activity.result.ActivityResult>) {
            val intent = Intent(context, InventoryDiscrepancyActivity::class.java)
            val bundle = Bundle()
            bundle.putString("InventoryDiscrepancySheetNo", sheetNo)
            bundle.putString("InventoryDiscrepancyBranchNo", branchNo)
            bundle.putString(INVENTORY_INVENTORY_BATCH_STATUS, inventoryBatchStatus)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, callback)
        }

        /**
         * The extras key under which the batch status is passed in and read back.
         */
        private const val INVENTORY_INVENTORY_BATCH_STATUS = "inventory_inventory_batch_status"
    }
}
