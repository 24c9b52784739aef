/*
 * Shows one picking (sorting) sheet's goods lines, lets the operator change picked quantities by
 * tapping a row or scanning a barcode, and saves or finishes the sheet through SortViewModel. The
 * launching intent supplies the order, the group index and a mode: "0" edits quantities here,
 * while "1" hands each line to a sowing screen and saves whatever it returns. Each detail load
 * from the view model replaces originalDataList, which the current filter narrows into the
 * adapter. Save and Done are enabled in turn: any edit enables Save and disables Done, a
 * successful save reverses that, and finishing disables both.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import android.content.Intent
import android.media.MediaPlayer
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityGoodsPickingOrderDetailBinding
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.MathDiffDialog
import com.garsavel.merchantassistant.ui.dialog.PickingFilterPopupWindow
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.SortGoodsDialog
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BillsSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelPrintActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderRow
import com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard.SowingGoodsByBoardAty
import com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods.SowingGoodsAty
import com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods.SowingPickingTimeHelper
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.ui.view.popwindow.MoreMenuWindow
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.ktExpand.addDividerMargin15
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import com.library.base.base.BaseAdapter
import io.reactivex.exceptions.UserSession

/**
 * Screen state is split between the full detail lists and the adapter's list; the adapter holds a
 * filtered subset, so adapter positions and list positions can differ while a filter is active.
 */
class GoodsPickingOrderDetailActivity : BaseVMActivity<SortViewModel, ActivityGoodsPickingOrderDetailBinding>() {

    /**
     * Read from the "intent_selected" extra in initView; its SheetNo is overwritten with the
     * selected group row's SheetNo.
     */
    lateinit var mSortOrder: SortOrder
    /**
     * The group row picked by the "intent_int" index; its SheetNo, GatherId and Status drive every
     * load, save and finish call.
     */
    lateinit var mSortOrderRow: SortOrderRow
    /**
     * "1" means the sowing mode, and any other value takes the direct-edit path; a missing extra
     * defaults to "0".
     */
    private lateinit var mPuType: String
    /**
     * Unfiltered copy of the last loaded details, used to locate the row named in a finish error.
     */
    private val mGoodsList: MutableList<SortOrderDetail> = mutableListOf()
    private lateinit var mScanGoodsView: ScanGoodsView
    lateinit var goodsAdapter: BaseQuickAdapter<SortOrderDetail, BaseViewHolder>
    /**
     * Prepared once with the "nothing found" sound and played when a scanned barcode matches no
     * row.
     */
    val mediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * Set after a save or finish so that leaving the screen reports result code 400 to the caller.
     */
    private var isRefreshList: Boolean = false

    /** 当前选中位置 */
    private var selectedPos = -1

    /** 当前筛选类型 */
    private var currentFilterType = PickingFilterPopupWindow.FilterType.ALL

    /** 原始数据列表（用于筛选） */
    private val originalDataList: MutableList<SortOrderDetail> = mutableListOf()

    /** 筛选弹窗 */
    private lateinit var filterPopupWindow: PickingFilterPopupWindow

    /**
     * SharedPreferences key for the scan-quantity switch; it is also passed to the settings screen
     * so that screen edits the same key.
     */
    val mKeyScanSetting = "GoodsPickingOrderDetailActivityScan"

    override fun needFocusable(): Boolean {
        return false
    }

    /**
     * Order matters: the intent is read first, initSaveAndDoneBtn sets mSortOrderRow, and getData
     * runs last because it needs that row's SheetNo and GatherId.
     */
    override fun initView() {
        mSortOrder = intent.getSerializableExtra("intent_selected") as SortOrder
        mPuType = intent.getStringExtra("intent_type") ?: "0"
        vBinding.top.ivRight.setImageResource(R.mipmap.more)
        vBinding.top.ivRight.visibility = View.VISIBLE
        vBinding.top.ivRight.click { showMoreMenuWindow() }
        // In sowing mode the receiving-branch row is hidden; otherwise it shows the order's
        // BranchName.
        if (mPuType == "1") {
            vBinding.rowOrder.hideRoot = true
        } else {
            vBinding.rowOrder.labelName = "收货门店"
            vBinding.rowOrder.labelText = mSortOrder.BranchName
        }
        // An unstarted sheet (Status "0") shows the current operator; any other status shows the
        // operator who did the gathering.
        vBinding.rowOperator.labelText = if (mSortOrder.Status == "0") UserSession.getOperName() else mSortOrder.GatherOperName
        initAdapter()
        initMediaPlayer()
        initSaveAndDoneBtn()
        initScanGoodsView()
        initFilterPopup()
        getData()
    }

    /**
     * 初始化筛选弹窗
     */
    private fun initFilterPopup() {
        // Picking a filter stores the type and re-filters at once, so the next data load keeps the
        // same filter.
        filterPopupWindow = PickingFilterPopupWindow(this).apply {
            setOnFilterSelectedListener(object : PickingFilterPopupWindow.OnFilterSelectedListener {
                override fun onFilterSelected(type: PickingFilterPopupWindow.FilterType) {
                    currentFilterType = type
                    applyFilter()
                }
            })
        }
    }

    /** 只有单据明细商品有分货明细时才显示筛选 */
    private fun checkFilterEnabled(list: List<SortOrderDetail>) {
        // The filter icon appears if at least one line has a non-empty branchSortOrderDetails
        // list; with an empty list it is hidden.
        val hasBranchSortOrderDetails = list.any { !it.branchSortOrderDetails.isNullOrEmpty() }
        vBinding.filterRow.ivFilter.visibility = if (hasBranchSortOrderDetails) View.VISIBLE else View.GONE
    }

    override fun observeData() {
        // Each load replaces the filter source, re-evaluates the filter icon, redraws through
        // applyFilter and then refreshes the unfiltered mGoodsList.
        vModel.sortOrderDetail.observe(this) { data ->
            val list = data.list!!
            // 保存原始数据用于筛选
            originalDataList.clear()
            originalDataList.addAll(list)
            checkFilterEnabled(list)
            applyFilter()
            mGoodsList.clear()
            mGoodsList.addAll(list)
        }
        // After a save in board-loading mode Save stays enabled and Done disabled; otherwise Done
        // is enabled and isModify is cleared on the shown rows so onBackPressed stops prompting.
        // Data is then reloaded.
        vModel.mSaveSortOrderQty.observe(this) {
            showToast(getKMString(R.string.save_success))
            if (SysSettingHelper.isDeliveryLoadingByBoard()) {
                vBinding.tvSave.isEnabled = true
                vBinding.tvDone.isEnabled = false
            } else {
                vBinding.tvSave.isEnabled = false
                vBinding.tvDone.isEnabled = true
                for (detail in goodsAdapter.data) {
                    detail.isModify = false
                }
            }
            getData()
            isRefreshList = true
        }
        // Marking the row Status "2" blocks further quantity dialogs in onClickItem and keeps the
        // finished state if the row is read again.
        vModel.mFinishSortOrder.observe(this) {
            showToast("已完成")
            isRefreshList = true
            vBinding.tvSave.isEnabled = false
            vBinding.tvDone.isEnabled = false
            mSortOrderRow.Status = "2"
        }
        // The helper matches the error message against mGoodsList and reports the offending row's
        // position for scrolling and highlighting.
        vModel.mFinishSortError.observe(this) { result ->
            CheckErrorMsgHelper.get().checkError(this, mGoodsList, result.message) { position ->
                // 定位并高亮出错的商品
                vBinding.rvList.scrollToPosition(position)
                // The previous highlighted row is redrawn first so that only one row keeps the
                // highlight colour.
                if (selectedPos != -1 && selectedPos <= mGoodsList.size) {
                    goodsAdapter.notifyItemChanged(selectedPos)
                }
                selectedPos = position
                goodsAdapter.notifyItemChanged(position)
            }
        }
        /**拣货筛选*/
        vBinding.filterRow.ivFilter.click {
            showFilterPopup(vBinding.filterRow.ivFilter)
        }
    }

    /**
     * 显示筛选弹窗
     */
    private fun showFilterPopup(anchor: View) {
        filterPopupWindow.setCurrentFilter(currentFilterType)
        filterPopupWindow.showAsDropDown(anchor)
    }

    /**
     * 应用筛选
     */
    private fun applyFilter() {
        // PICKED keeps only fully picked lines, while NOT_PICKED keeps both unpicked and partly
        // picked lines; ALL passes the list through unchanged.
        val filteredList = when (currentFilterType) {
            PickingFilterPopupWindow.FilterType.ALL -> originalDataList
            PickingFilterPopupWindow.FilterType.PICKED ->
                originalDataList.filter { it.pickingStatus == PickingStatus.ALL_PICKED }

            PickingFilterPopupWindow.FilterType.NOT_PICKED ->
                originalDataList.filter {
                    val status = it.pickingStatus
                    status == PickingStatus.NOT_PICKED || status == PickingStatus.PARTIAL_PICKED
                }
        }
        goodsAdapter.setNewData(filteredList)
        // The count and the total both reflect the filtered rows, because updateAmount sums the
        // adapter's current data.
        vBinding.tvCount.text = "共 ${filteredList.size} 项"
        updateAmount()
    }


    private fun initMediaPlayer() {
        // The asset is prepared synchronously here, so start() can later play it without further
        // setup.
        val afd = assets.openFd("voice_scan_nothing.mp3")
        mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        mediaPlayer.prepare()
    }

    private fun initSaveAndDoneBtn() {
        // The index defaults to 0 when the extra is absent. Status "1" allows only Done, "2"
        // disables both, and other values keep the layout's default button states.
        val index = intent.getIntExtra("intent_int", 0)
        mSortOrderRow = mSortOrder.groupList[index]
        mSortOrder.SheetNo = mSortOrderRow.SheetNo
        if (mSortOrderRow.Status == "1") {
            vBinding.tvSave.isEnabled = false
            vBinding.tvDone.isEnabled = true
        } else if (mSortOrderRow.Status == "2") {
            vBinding.tvSave.isEnabled = false
            vBinding.tvDone.isEnabled = false
        }
        vBinding.tvSave.click {
            if (OperatorGrantHelper.checkSaveGrant(OrderKind.SORT_LIST_ORDER)) {
                // In sowing mode quantities are already saved per line by handleSowingGoods, so
                // Save only checks the differences and swaps the buttons without calling the
                // server.
                if (mPuType == "1") {
                    showDiffDialog(goodsAdapter.data) {
                        showToast(getKMString(R.string.save_success))
                        vBinding.tvSave.isEnabled = false
                        vBinding.tvDone.isEnabled = true
                    }
                    return@click
                }
                // Builds parallel comma-terminated lists, for example two modified rows with
                // flowId 11 and 12 and fjQty 3 and 5 give "11,12," and "3,5,". On YunFan every row
                // is sent, whether or not it was modified.
                var flowIds = ""
                var fjQtys = ""
                for (detail in goodsAdapter.data) {
                    if (!ErpVersionType.isYunFan() && !detail.isModify) {
                        continue
                    }
                    flowIds = flowIds + detail.flowId + ","
                    fjQtys = fjQtys + detail.fjQty + ","
                }
                // An empty result means no row qualified, so nothing is sent and the user is asked
                // to edit first.
                if (flowIds.isEmpty() || fjQtys.isEmpty()) {
                    showToast(getString(R.string.toast_modify_first))
                    return@click
                }
                showDiffDialog(goodsAdapter.data) {
                    vModel.saveSortOrderQty(mSortOrderRow.SheetNo, mSortOrderRow.GatherId, flowIds, fjQtys)
                }
            }
        }
        vBinding.tvDone.click {
            // The audit grant checked depends on the mode: the sort-list kind for "0" and the
            // sowing kind otherwise.
            if (OperatorGrantHelper.checkAuditGrant(if (mPuType == "0") OrderKind.SORT_LIST_ORDER else OrderKind.SORT_SOWING_ORDER)) {
                PromptDialog(this, "是否确认完成分拣，确定后将不能修改拣货数量！").setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        vModel.finishSortOrder(mSortOrderRow.SheetNo, mSortOrder.PsSheetNo, mSortOrderRow.GatherId)
                    }
                }).show()
            }
        }
    }

    private fun initAdapter() {
        goodsAdapter = object : BaseAdapter<SortOrderDetail, BaseViewHolder>(R.layout.item_sort_detail_goods) {
            override fun convert(helper: BaseViewHolder, item: SortOrderDetail) {
                // Background precedence: the selected row is highlighted, YunFan colours rows by
                // picking status, and all other cases use the plain selector.
                if (helper.layoutPosition == selectedPos) {//点击高亮
                    helper.itemView.setBackgroundColor(getKMColor(R.color.item_select_bg))
                } else if (ErpVersionType.isYunFan()) {
                    //根据拣货状态设置item背景色
                    when (item.pickingStatus) {
                        PickingStatus.ALL_PICKED -> helper.itemView.setBackgroundResource(R.drawable.selector_order_list_item_check)

                        PickingStatus.NOT_PICKED -> helper.itemView.setBackgroundColor(getKMColor(R.color.warning))

                        PickingStatus.PARTIAL_PICKED -> helper.itemView.setBackgroundColor(getKMColor(R.color.tips_bg_color))
                    }
                } else {
                    helper.itemView.setBackgroundResource(R.drawable.selector_order_list_item_check)
                }
                helper.setGone(R.id.tv_difference, item.isNumDiff)
                helper.setText(R.id.tvNo, (helper.layoutPosition + 1).toString())
                helper.setText(R.id.tv_name, item.itemName)
                // A pack factor above 1 shows as "1 * factor", for example "1 * 12"; otherwise the
                // item's own size text is shown.
                helper.setText(R.id.tv_spec, if (item.unitFactor.toFloat() > 1) "1 * ${item.unitFactor}" else item.itemSize)
                helper.setText(R.id.tv_barcode, item.itemSubNo)
                helper.setText(R.id.tv_shelf, "货位：${item.shelfNo}")

                helper.setText(R.id.tv_delivery_count, item.psQty.round3Zero())
                helper.setText(R.id.tv_delivery_unit, item.unitNo)

                helper.setText(R.id.tv_sort_count, item.fjQty.round3Zero())
                helper.setText(R.id.tv_sort_unit, item.unitNo)
                // The warning icon is shown only for lines whose noAgrpGather is "1".
                helper.setGone(R.id.imgWarn, item.noAgrpGather == "1")
            }
        }
        goodsAdapter.setEmptyView(EmptyViewFactory.create())
        // A tap highlights the row, redraws the list and opens editing as a manual (non-scan)
        // action with quantity 1.0.
        goodsAdapter.setOnItemClickListener { _, _, position ->
            selectedPos = position
            goodsAdapter.notifyDataSetChanged()
            onClickItem(false, position, 1.0)
        }
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
        vBinding.rvList.addDividerMargin15()
        vBinding.rvList.adapter = goodsAdapter
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Key events are forwarded to the scanner view before normal handling so that hardware
        // scanner input reaches it.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    private fun initScanGoodsView() {
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun onResult(detail: DetailBean) {
            }

            override fun beforeSearch(barcode: String) {
                // The view model searches the shown rows and calls back with a row position and a
                // scanned quantity; a position of -1 means no match.
                vModel.searchBarcode(barcode, goodsAdapter.data) { position, quantity ->
                    if (position != -1) {
                        onClickItem(true, position, quantity)
                    } else {
                        mediaPlayer.start()
                    }
                }
            }
        }
        mScanGoodsView.setSearchLocal(false)
    }

    /**
     * 扫码数量设置
     */
    private fun isScanNumSetting(): Boolean {
        // The default is true, so scan-accumulate mode is off until the switch is turned off in
        // settings.
        return SPUtils.getInstance("").getBoolean(mKeyScanSetting, true)
    }

    /**
     * 修改分货明细数量
     */
    fun onClickItem(bySearch: Boolean, position: Int, quantity: Double) {
        // Rapid repeat taps or scans are ignored.
        if (ButtonUtils.isShortFastClick()) return
        // Sowing mode opens a per-line screen (board-based if the board-loading setting is on),
        // and its returned lines are saved through handleSowingGoods.
        if (mPuType == "1") {
            if (SysSettingHelper.isDeliveryLoadingByBoard()) {//按大板位装车开关
                SowingGoodsByBoardAty.startAtyForResult(
                    this,
                    mSortOrder,
                    mSortOrderRow.GatherId!!,
                    mSortOrderRow.Status,
                    goodsAdapter.data[position]
                ) { list, delFlowIds ->
                    handleSowingGoods(list, delFlowIds)
                }
            } else {//默认装车方式
                SowingGoodsAty.startAtyForResult(
                    this,
                    mSortOrder,
                    mSortOrderRow.GatherId!!,
                    mSortOrderRow.Status,
                    goodsAdapter.data[position]
                ) {
                    handleSowingGoods(it)
                }
            }
        } else {
            // Accumulate mode: with fjQty 4, a scanned quantity of 6 and psQty 8, the sum of 10
            // exceeds 8, so the quantity dialog opens for manual entry and nothing is added. With
            // a scan of 3, fjQty becomes 7.
            if (bySearch && !isScanNumSetting()) {//扫码关闭时（累加）
                val sortOrderDetail = goodsAdapter.data[position]
                val num = sortOrderDetail.fjQty.toDouble() + quantity
                if (num > sortOrderDetail.psQty.toDouble()) {
                    SortGoodsDialog(getActivity(), goodsAdapter.data, position) { index, _ -> modifyNumber(index) }.show()
                    showToast("大包装数量大于配送数量，请手动确认")
                    return
                }
                sortOrderDetail.fjQty = (sortOrderDetail.fjQty.toDouble() + quantity).round2Zero()
                modifyNumber(position)
                sortOrderDetail.isModify = true
            } else if (mSortOrderRow.Status != "2") {
                selectedPos = position
                SortGoodsDialog(getActivity(), goodsAdapter.data, position) { index, _ -> modifyNumber(index) }.show()
            }
        }
    }

    /**
     * Each detail adds one entry to every list, and a null cardBoardNo or branchId leaves an empty
     * slot, so positions stay aligned; for example branchIds null and "B2" give ",B2,". A missing
     * oldFlowId falls back to flowId.
     */
    private fun handleSowingGoods(sowingDetail: List<SortOrderDetail>, delFlowIds: String? = null) {
        if (OperatorGrantHelper.checkSaveGrant(OrderKind.SORT_SOWING_ORDER)) {
            var flowIds = ""
            var fjQtys = ""
            var branchIds = ""
            var oldFlowIds = ""
            var cardBoardNos = ""
            for (detail in sowingDetail) {
                flowIds = flowIds + detail.flowId + ","
                oldFlowIds = oldFlowIds + (detail.oldFlowId ?: detail.flowId) + ","
                fjQtys = fjQtys + detail.fjQty + ","
                cardBoardNos = cardBoardNos + (detail.cardBoardNo ?: "") + ","
                branchIds = branchIds + (detail.branchId ?: "") + ","
            }
            vModel.saveSortOrderQty(
                mSortOrderRow.SheetNo,
                mSortOrderRow.GatherId,
                flowIds,
                fjQtys,
                SowingPickingTimeHelper.buildPickingTimes(sowingDetail),
                branchIds,
                oldFlowIds,
                delFlowIds, cardBoardNos
            )
        }
    }

    /**
     * 修改数量后刷新合计并允许保存 */
    private fun modifyNumber(position: Int) {
        // Any quantity change forces a save before Done is allowed again.
        selectedPos = position
        updateAmount()
        vBinding.tvSave.isEnabled = true
        vBinding.tvDone.isEnabled = false
        goodsAdapter.notifyDataSetChanged()
    }

    private fun getData() {
        // The result arrives asynchronously through the sortOrderDetail observer.
        vModel.getSortOrderDetail(mSortOrderRow.SheetNo, mSortOrder.PsSheetNo, mSortOrderRow.GatherId)
    }

    override fun onBackPressed() {
        // With unsaved edits, OK triggers the Save button's normal path, and Cancel closes the
        // screen without setting a result code.
        val list = goodsAdapter.data.filter { it.isModify }
        if (list.isNotEmpty()) {
            PromptDialog(this, "单据没有保存是否需要保存？").setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    vBinding.tvSave.performClick()
                }

                override fun btnCancel() {
                    finish()
                }
            }).show()
        } else {
            // Result code 400 tells the caller that this sheet changed.
            if (isRefreshList) {
                setResult(400)
            }
            super.onBackPressed()
        }
    }


    private fun showMoreMenuWindow() {
        // The settings entry opens with this screen's scan key, and the print entry passes the
        // sheet, the delivery sheet, the gather id and type "2" to label printing.
        object : MoreMenuWindow(this, vBinding.top.ivRight, false, mPuType == "0", true) {
            override fun onMenuClick(position: Int, menuText: String) {
                if ("设置" == menuText) {
                    val intent = Intent(this@GoodsPickingOrderDetailActivity, BillsSettingActivity::class.java)
                    intent.putExtra("ScanQuantityControl", mKeyScanSetting)
                    startActivity(intent)
                } else if ("打印" == menuText) {
                    LabelPrintActivity.startActivity(
                        this@GoodsPickingOrderDetailActivity,
                        LabelPrintActivity.Builder().setSheetNo(mSortOrderRow.SheetNo)
                            .setPsSheetNo(mSortOrder.PsSheetNo)
                            .setId(mSortOrderRow.GatherId)
                            .setType("2"))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released here because it is held for the whole life of the screen.
        mediaPlayer.stop()
        mediaPlayer.release()
    }


    private fun updateAmount() {
        var total = 0.0
        goodsAdapter.data.forEach {
            // The sum covers only the rows currently in the adapter and is formatted by
            // round3Zero.
            total += it.fjQty.toFloat()
        }
        vBinding.tvAmount.text = total.round3Zero()
    }

    /**
     * Flags every line whose fjQty differs from psQty, redraws rows so the difference marker
     * shows, and asks for confirmation with the count; with no differences onClick runs at once.
     * For example, one line at fjQty 4 against psQty 5 gives a count of 1.
     */
    private fun showDiffDialog(goodsList: List<SortOrderDetail>,onClick:()->Unit) {
        var count = 0
        for (i in goodsList.indices) {
            val s = goodsList[i].fjQty.toFloat() != goodsList[i].psQty.toFloat()
            if (s) {
                count++
            }
            goodsList[i].isNumDiff = s
        }
        if (count > 0) {
            goodsAdapter.notifyDataSetChanged()
            MathDiffDialog(getActivity(), count, 0, 0)
                .setCallBack(object : MathDiffDialog.CallBackAdapter() {
                    override fun btnOk() {
                        onClick.invoke()
                    }
                })
                .setTitle(resources.getString(R.string.math_diff))
                .setBtn("否", "是")
                .show()
        } else {
          onClick.invoke()
        }
    }

}
