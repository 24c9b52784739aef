/*
 * Edits one shelf-facing adjustment sheet for a branch: users add goods by scanning or searching,
 * set each item's facing, layer and depth in a dialog, then save, approve, transfer the sheet or
 * print price tags for it. The activity builds requests from its own state and the view model's
 * LiveData. Loaded detail, save results and approval results come back through `observeData`, and
 * most callbacks are companion functions that receive the activity and work inside `run`. Shared
 * flags drive the buttons: `isModify` marks unsaved edits, `isRefreshList` tells the caller to
 * reload, and `ApproveFlag == "1"` locks editing, branch change and swipe-to-delete.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsArrange

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.adapter.DetailAdapter
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderdetail.OrderEditInterceptorFactory
import com.garsavel.merchantassistant.base.orderdetail.SpecifiedActivityForResultUtil
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.databinding.ActivityGoodsArrangeDetailBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.GoodsArrangeDialog
import com.garsavel.merchantassistant.ui.dialog.ItemSelectDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PriceTagPrintDetailActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import io.reactivex.exceptions.UserSession
import app.defaults.AppHelper
import java.util.Date

class GoodsArrangeDetailActivity : BaseVMActivity<GoodsArrangeModel, ActivityGoodsArrangeDetailBinding>() {
    /**
     * Scanner hook created in `initView`; `onKeyDown` forwards key events to it, so it must exist
     * before any key reaches the activity.
     */
    private lateinit var mScanGoodsView: ScanGoodsView

    /**
     * Set after a successful save or approval so that leaving the screen reports result code 400
     * to the caller.
     */
    private var isRefreshList = false
    private var mBranchInfo: BranchInfo? = null
    /**
     * Sheet header: null for a new sheet until the first save creates it. Its SheetNo, ApproveFlag
     * and TransferFlag are updated in place by the result callbacks.
     */
    private var mArrangeListItem: GoodsArrangeData.ListItem? = null

    /**
     * True while rows have changed since the last save; the back key checks it to offer saving
     * first.
     */
    private var isModify: Boolean = false
    /**
     * Row index the open arrange dialog works on, or -1 when the item is not yet in the list;
     * `showArrangeDialog` resets it on each call.
     */
    private var selectedPos = -1

    /**
     * Editing is blocked when the sheet is approved or no branch is chosen; only the
     * missing-branch case shows a toast.
     */
    private fun isEditDisable(): Boolean {
        if (mArrangeListItem?.ApproveFlag == "1") {
            return true
        } else if (mBranchInfo == null) {
            showToastWithVibrator("请选择门店")
            return true
        }
        return false
    }

    /**
     * Save and approve are the inverse of the approved state, while transfer and tag printing need
     * approval. Transfer also stays off once TransferFlag is "9", meaning both transfer kinds are
     * done.
     */
    private fun resetButtonStatus(isApproved: Boolean) {
        vBinding.btnSave.isEnabled = !isApproved
        vBinding.btnApprove.isEnabled = !isApproved
        //已审核才可以转单
        vBinding.btnTransfer.isEnabled = mArrangeListItem?.TransferFlag != "9" && isApproved
        vBinding.btnTagApply.isEnabled = isApproved
    }

    override fun initView() {
        // A missing extra means a new sheet; otherwise the header passed by the list screen is
        // reused and later mutated here.
        mArrangeListItem = intent.getSerializableExtra("intent_selected") as GoodsArrangeData.ListItem?
        vBinding.goodsAdd.tvCart.visibility = View.GONE
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun isScanEnable(): Boolean {
                // Scans are ignored whenever `isEditDisable` would block editing, for example
                // after approval.
                return !isEditDisable()
            }

            override fun onResult(detail: DetailBean) {
                //大包装不能调整排面
                if (DetailBeanHelper.isMultiplePackage(detail.unitFactor)) {
                    showToastWithVibrator("大包装商品不能做排面调整")
                    return
                }
                showArrangeDialog(GoodsArrangeData.DetailItem(detail.itemId, detail.itemName, detail.itemSubno))
            }
        }
        // The scanner searches within the current branch, or the shop's own code when none is set.
        mScanGoodsView.searchCondition { createSearchBean(this) }

        initAdapter()
        initOnClick()
        // For an existing sheet, the branch comes from the header and the rows load asynchronously
        // into `onArrangeDetailLoaded`. A new sheet defaults to the logged-in shop.
        if (mArrangeListItem != null) {
            mBranchInfo = BranchInfo(mArrangeListItem!!.BranchId, mArrangeListItem!!.BranchName)
            vBinding.rowBranch.setLabelText(mArrangeListItem!!.BranchName)
            resetButtonStatus(mArrangeListItem!!.ApproveFlag == "1")

            vModel.getArrangeDetail(mArrangeListItem!!.SheetNo)
        } else {
            mBranchInfo = BranchInfo(AppHelper.getShopCode(), AppHelper.getShopName())
            vBinding.rowBranch.setLabelText(AppHelper.getShopName())
        }
    }

    fun initOnClick() {
        vBinding.rowBranch.clIndex.click { branchClick() }
        vBinding.goodsAdd.tvSearch.click { searchGoodsClick() }
        vBinding.btnSave.click { saveClick() }
        vBinding.btnApprove.click { approveClick() }
        vBinding.btnTransfer.click { transferClick() }
        vBinding.btnTagApply.click { tagApplyClick() }
    }

    override fun observeData() {
        vModel.arrangeDetail.observe(this) { onArrangeDetailLoaded(this, it) }
        vModel.arrangeSave.observe(this) { onSaveResult(this, it) }
        vModel.arrangeApprove.observe(this) { onApproveResult(this, it) }
    }

    /**
     * With unsaved edits, OK triggers a save and stays on the screen, while cancel finishes
     * without setting a result, so changes are dropped.
     */
    override fun onBackPressed() {
        if (isModify) {
            val backPromptDialog = PromptDialog(this, "单据没有保存是否需要保存？")
            backPromptDialog.setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    vBinding.btnSave.performClick()
                }

                override fun btnCancel() {
                    finish()
                }
            }).show()
        } else {
            if (isRefreshList) {
                setResult(400)
            }
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner sees every key first, then normal handling continues; the return value is
        // the default one.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    lateinit var goodsAdapter: DetailAdapter<GoodsArrangeData.DetailItem, BaseViewHolder>
    fun initAdapter() {
        // Each row shows name, barcode, min/max stock and the facing × layer × depth triple.
        goodsAdapter = object : DetailAdapter<GoodsArrangeData.DetailItem, BaseViewHolder>(R.layout.item_goods_arrange_detail, ArrayList()) {
            override fun onConvert(helper: BaseViewHolder, item: GoodsArrangeData.DetailItem) {
                helper.setText(R.id.tv_name, item.ItemName)
                helper.setText(R.id.tv_barcode, item.ItemSubNo)
                helper.setText(R.id.tv_min_stock, "最小库存：${item.MinStockQty.round2Zero()}")
                helper.setText(R.id.tv_max_stock, "最大库存：${item.MaxStockQty.round2Zero()}")
                helper.setText(R.id.tv_arrange, "${item.Facing.round2Zero()} * ${item.LayerNo.round2Zero()} * ${item.Deep.round2Zero()}")
                // Swipe-to-delete is offered only while the sheet is unapproved; `onApproveResult`
                // rebinds all rows so this takes effect at once.
                openSwipe(mArrangeListItem?.ApproveFlag != "1")
            }
        }
        // Delete taps and row-content taps both go to `onAdapterChildClick`.
        goodsAdapter.setOnItemChildClickListener { adapter, view, position -> onAdapterChildClick(this, adapter, view, position) }
        goodsAdapter.setEmptyView(EmptyViewFactory.create())
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
        vBinding.rvList.addItemDecoration(DividerItemDecoration(this, 1))
        vBinding.rvList.adapter = goodsAdapter
    }

    /**
     * The branch can change only while the sheet is unapproved and has no rows, because each row's
     * position data was fetched for the branch that was current then.
     */
    private fun branchClick() {
        if (mArrangeListItem?.ApproveFlag == "1") {
            return
        }
        if (goodsAdapter.data.isNotEmpty()) {
            showToastWithVibrator("不能修改门店")
            return
        }
        SpecifiedActivityForResultUtil.startActivityForBranch(activity, 10001, "选择门店",
            vModel.getOrderType(), null, null, null,
            null, object : ActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    // Only a non-null "branch" extra replaces the branch; cancelling the picker
                    // leaves it unchanged.
                    if (data != null) {
                        val branchInfo: BranchInfo? = data.getSerializableExtra("branch") as BranchInfo?
                        if (branchInfo != null) {
                            mBranchInfo = branchInfo
                            vBinding.rowBranch.setLabelText(branchInfo.branchName)
                        }
                    }
                }
            })
    }

    private fun searchGoodsClick() {
        if (isEditDisable()) {
            return
        }
        // The goods search is limited to this sheet kind, type and branch, with no department
        // filter. Picked goods go through `onOrderEditIntercepted`.
        val params = SearchItemAty.Params()
        params.setOrderKind(vModel.getOrderKind())
        params.setBranchNo(mBranchInfo?.branchId)
        params.setDeptNo("")
        params.setSheetType(vModel.getOrderType())
        SearchItemAty.startActivityForSearchGoods(this, params) { onOrderEditIntercepted(this, it) }
    }

    private fun saveClick() {
        // Without save permission for this order kind the tap does nothing.
        if (OperatorGrantHelper.checkSaveGrant(vModel.getOrderKind())) {
            if (goodsAdapter.data.isEmpty()) {
                showToastWithVibrator("没有商品数据")
                return
            }
            // A new sheet gets a number made of the order type plus the current time formatted by
            // `FilterBean.longToString`. The header is built here with operator, branch and
            // today's date before the request is sent.
            val sheetNo = if (mArrangeListItem?.SheetNo.isNullOrEmpty()) {
                val sheetNo = vModel.getOrderType() + FilterBean.longToString(System.currentTimeMillis())
                mArrangeListItem = GoodsArrangeData.ListItem(UserSession.getOperId(), mBranchInfo!!.branchId, DateUtil.date2Str(Date()), sheetNo)
                sheetNo
            } else {
                mArrangeListItem?.SheetNo!!
            }
            // Rows are stamped with the sheet number and a 1-based FlowId in list order. For three
            // rows, the one inserted last at the top gets FlowId 1 and the oldest gets 3.
            for (index in 0 until goodsAdapter.data.size) {
                goodsAdapter.data[index].SheetNo = sheetNo
                goodsAdapter.data[index].FlowId = index + 1
            }
            vModel.saveArrange(mArrangeListItem!!, goodsAdapter.data)
        }
    }

    private fun approveClick() {
        if (!OperatorGrantHelper.checkAuditGrant(vModel.getOrderKind())) {
            return
        }
        // An unsaved sheet has no number yet, so approval is silently skipped.
        if (!mArrangeListItem?.SheetNo.isNullOrEmpty()) {
            vModel.approveArrange(mArrangeListItem!!.SheetNo)
        }
    }

    private fun transferClick() {
        // TransferFlag "1" means transferred to a quick stock count, "2" to a return plan, and "9"
        // to both; a done kind gets a suffix on its label. The dialog map is keyed by display
        // name.
        if (!mArrangeListItem?.SheetNo.isNullOrEmpty()) {
            val transferD = mArrangeListItem?.TransferFlag == "1"
            val transferT = mArrangeListItem?.TransferFlag == "2"
            val transferDisable = mArrangeListItem?.TransferFlag == "9"
            val itemName1 = if (!transferD && !transferDisable) "转快速盘点单" else "转快速盘点单(已转单)"
            val itemName2 = if (!transferT && !transferDisable) "转退货计划单" else "转退货计划单(已转单)"
            ItemSelectDialog(this, "请选择转单类型", listOf(
                    ItemSelectDialog.ItemSelectBean("1", itemName1),
                    ItemSelectDialog.ItemSelectBean("2", itemName2)
            ).associateBy { it.name }, object : ItemSelectDialog.OnItemSelectCall<ItemSelectDialog.ItemSelectBean> {
                override fun onItemSelected(selectedBean: ItemSelectDialog.ItemSelectBean) {
                    // Picking a kind already recorded in TransferFlag, or any kind once both are
                    // done, does nothing.
                    if (mArrangeListItem?.TransferFlag == selectedBean.id || transferDisable) {
                        return
                    }
                    // Permission is checked against the target order kind: id "1" maps to
                    // KUAISUPANDIAN and anything else to TUIHUOJIHUA.
                    if (OperatorGrantHelper.checkAddGrant(if (selectedBean.id == "1") OrderKind.KUAISUPANDIAN else OrderKind.TUIHUOJIHUA)) {
                        val mResult = vModel.transferArrange(mArrangeListItem!!.SheetNo, selectedBean.id)
                        // Each transfer observes its own LiveData, tied to the activity's
                        // lifecycle.
                        mResult.observe(activity) {
                            onTransferResult(this@GoodsArrangeDetailActivity, selectedBean, it)
                        }
                    }
                }
            }).show()
        }
    }

    private fun tagApplyClick() {
        if (OperatorGrantHelper.checkAddGrant(OrderKind.JIAQIANDAYIN)) {
            // Every row becomes a price-tag line with quantity "1" and the retail price looked up
            // for this branch; `unitNo` is whatever a fresh DetailBean holds.
            val list = ArrayList<DetailBean>()
            for (index in 0 until goodsAdapter.data.size) {
                val goods = goodsAdapter.data[index]
                val detailBean = DetailBean()
                detailBean.itemId = goods.ItemId.trim()
                detailBean.itemSubno = goods.ItemSubNo
                detailBean.itemName = goods.ItemName
                detailBean.acturalQty = "1"
                detailBean.acturalPrice = ProductFactory.instance(this).createBasePriceGet().getBasePrice(detailBean.itemId, detailBean.itemSubno, detailBean.unitNo, mBranchInfo?.branchId).retailPrice
                list.add(detailBean)
            }
            val intent = Intent(this@GoodsArrangeDetailActivity, PriceTagPrintDetailActivity::class.java)
            intent.putExtra("intent_bool", true)
            intent.putExtra("branch", mBranchInfo)
            intent.putExtra("DetailBean", list)
            startActivity(intent)
        }
    }

    fun showArrangeDialog(goodsArrange: GoodsArrangeData.DetailItem) {
        if (isEditDisable()) {
            return
        }
        // Matching is by trimmed ItemId, so one item appears at most once. A repeat scan edits the
        // existing row instead of adding a duplicate.
        selectedPos = -1
        for (index in 0 until goodsAdapter.data.size) {
            if (goodsAdapter.data[index].ItemId.trim() == goodsArrange.ItemId.trim()) {
                selectedPos = index
                break
            }
        }
        if (selectedPos == -1) {
            // A new item first fetches its current position and stock for this branch; the dialog
            // opens in `onArrangePositionLoaded`.
            vModel.getArrangePosition(mBranchInfo!!.branchId, goodsArrange.ItemId).observe(this) {
                onArrangePositionLoaded(goodsArrange, this, it)
            }
        } else {
            // The dialog gets the list row itself, so confirming edits it in place. The callback
            // only flags the change, and approval stays off until the sheet is saved again.
            object : GoodsArrangeDialog(this@GoodsArrangeDetailActivity, goodsAdapter.data[selectedPos]) {
                override fun onConfirm(detail: GoodsArrangeData.DetailItem) {
                    isModify = true
                    vBinding.btnSave.isEnabled = true
                    vBinding.btnApprove.isEnabled = false
                    goodsAdapter.setSelected(selectedPos)
                }
            }.show()
        }
    }

    companion object {
        /**
         * 转单回调
         */
        private fun onTransferResult(activity: GoodsArrangeDetailActivity, selectedBean: ItemSelectDialog.ItemSelectBean, it: BaseData1<Boolean>) = activity.run {
            showToast("已转单")
            //更新转单状态
            when {
                mArrangeListItem?.TransferFlag == null -> {
                }
                mArrangeListItem?.TransferFlag == "0" -> {
                    mArrangeListItem?.TransferFlag = selectedBean.id
                }
                else -> {
                    mArrangeListItem?.TransferFlag = "9"
                }
            }
            resetButtonStatus(true)
        }

        /**
         * 获取详情回调
         */
        private fun onArrangeDetailLoaded(activity: GoodsArrangeDetailActivity, it: BaseData1<GoodsArrangeData.DetailItem>) = activity.run {
            // Replaces all rows with the server list; save starts disabled because nothing is
            // modified yet.
            goodsAdapter.setNewData(it.list!!)
            vBinding.btnSave.isEnabled = false
        }

        /**
         * 保存回调
         */
        private fun onSaveResult(activity: GoodsArrangeDetailActivity, it: CommonData.SheetNo) = activity.run {
            // The number returned by the server overwrites the local one on the header and every
            // row. Save is then off and approve on until the next edit.
            showToast(R.string.save_success.getKMString())
            mArrangeListItem?.SheetNo = it.SheetNo
            for (index in 0 until goodsAdapter.data.size) {
                goodsAdapter.data[index].SheetNo = it.SheetNo
            }
            isModify = false
            isRefreshList = true
            vBinding.btnSave.isEnabled = false
            vBinding.btnApprove.isEnabled = true
        }

        /**
         * 审核回调
         */
        private fun onApproveResult(activity: GoodsArrangeDetailActivity, it: BaseData1<Boolean>) = activity.run {
            // Setting ApproveFlag to "1" makes `isEditDisable`, `branchClick` and the swipe check
            // treat the sheet as locked.
            showToast("已审核")
            isRefreshList = true
            mArrangeListItem?.ApproveFlag = "1"
            resetButtonStatus(true)
            goodsAdapter.notifyDataSetChanged()
        }

        /**
         * 跳转商品选择的创建条件
         */
        private fun createSearchBean(activity: GoodsArrangeDetailActivity): SearchBean {
            // Falls back to the shop code only if no branch is set.
            activity.run {
                return if (mBranchInfo == null) {
                    SearchBean().apply {
                        branchId = AppHelper.getShopCode()
                    }
                } else {
                    SearchBean().apply {
                        branchId = mBranchInfo!!.branchId
                    }
                }
            }
        }

        /**
         * 获取商品详情并拦截回调
         */
        private fun onOrderEditIntercepted(activity: GoodsArrangeDetailActivity, it: DetailBean) = activity.run  {
            // The interceptor is built for this sheet type. The dialog path runs only when
            // `interceptor` returns true; otherwise the picked item is dropped.
            val orderEditInterceptor = OrderEditInterceptorFactory<DetailBean>(this, vModel.getOrderType())
            if (orderEditInterceptor.interceptor(it)) {
                orderEditInterceptor.interceptorWithDialog(it) { confirmed -> onOrderEditConfirmed(it, this, confirmed) }
            }
        }

        /**
         *拦截回调并弹出排面调整dialog
         */
        private fun onOrderEditConfirmed(it: DetailBean, activity: GoodsArrangeDetailActivity, it1: Boolean) {
            activity.run {
                // Search results get the same multi-pack check as scans; `return` inside the
                // inline `run` leaves the whole function.
                if (it1) {
                    //大包装不能调整排面
                    if (DetailBeanHelper.isMultiplePackage(it.unitFactor)) {
                        showToastWithVibrator("大包装商品不能做排面调整")
                        return
                    }
                    val goods = GoodsArrangeData.DetailItem(it.itemId, it.itemName, it.itemSubno)
                    showArrangeDialog(goods)
                }
            }
        }

        /**
         *获取排面信息回调并弹出排面调整dialog
         */
        private fun onArrangePositionLoaded(it1: GoodsArrangeData.DetailItem, activity: GoodsArrangeDetailActivity, it: BaseData1<GoodsArrangeData.Position>) = activity.run  {
            // A null position yields no dialog and no row. Otherwise the fetched facing, layers,
            // depth and stock are copied onto the new item before it is shown.
            val goodsArrange = it.single as GoodsArrangeData.Position?
            if (goodsArrange != null) {
                //新增
                it1.Facing = goodsArrange.Facing
                it1.LayerNo = goodsArrange.LayerNo
                it1.Deep = goodsArrange.Deep
                it1.MinStockQty = goodsArrange.MinStockQty
                it1.MaxStockQty = goodsArrange.MaxStockQty
                it1.SysStockQty = goodsArrange.SysStockQty
                object : GoodsArrangeDialog(this, it1, true) {
                    override fun onConfirm(detail: GoodsArrangeData.DetailItem) {
                        isModify = true
                        vBinding.btnSave.isEnabled = true
                        vBinding.btnApprove.isEnabled = false
                        // The row is inserted at the top only on confirm, and index 0 is then
                        // highlighted.
                        goodsAdapter.addData(0, it1)
                        selectedPos = 0
                        goodsAdapter.setSelected(selectedPos)
                    }
                }.show()
            }
        }

        /**
         * 列表子组件点击回调
         */
        private fun onAdapterChildClick(activity: GoodsArrangeDetailActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = activity.run {
            when {
                // Deleting removes the row straight from the adapter's list and marks the sheet
                // modified, so it must be saved before approval.
                view.id == R.id.tv_delete -> {
                    goodsAdapter.data.removeAt(position)
                    goodsAdapter.notifyItemRemoved(position)
                    isModify = true
                    vBinding.btnSave.isEnabled = true
                    vBinding.btnApprove.isEnabled = false
                }
                view.tag === "tag_item_content" -> showArrangeDialog(goodsAdapter.data[position])
                else -> {
                }
            }
        }
    }


}
