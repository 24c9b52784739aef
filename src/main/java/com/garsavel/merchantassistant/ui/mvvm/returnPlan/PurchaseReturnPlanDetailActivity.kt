/*
 * Shows and edits one purchase-return plan sheet: a branch, a list of goods lines with quantities
 * and prices, and save, approve and transfer actions. An existing plan arrives as a serialized
 * intent extra, and its lines are fetched through the view model. They come back through the
 * LiveData observers registered in observeData. Goods come from the scanner or the search screen
 * and pass through showArrangeDialog and ProcurementPlanDialog. applyArrangeResult then merges
 * them into the adapter list by short code, and updateCount refreshes the totals. The isModify and
 * isRefreshList flags track unsaved edits and whether the caller should reload. ApproveFlag "1"
 * locks all editing.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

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
import com.garsavel.merchantassistant.databinding.ActivityPurchaseReturnPlanDetailBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.module.function.download.DownloadSpecPrice
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.ProcurementPlanDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.round2Zero

import java.util.Date

import helper.ToStringBuilderHelper

/**
 * Most handlers take the activity as an explicit parameter and reach its state through it, even
 * though they are members of the activity themselves.
 */
class PurchaseReturnPlanDetailActivity :
    BaseVMActivity<PurchaseReturnPlanModel, ActivityPurchaseReturnPlanDetailBinding>() {

    /**
     * Null means a new plan; savePlanClick creates it on the first save. Its ApproveFlag is read
     * on every edit path to decide whether editing is locked.
     */
    var mListItem: PurchaseReturnPlanData.ListItem? = null                  // 调用者传过来的安排单数据，可能为空
    private lateinit var goodsAdapter: DetailAdapter<DetailBean, BaseViewHolder> // 商品
    /**
     * Taken from the incoming plan or from the branch picker. While it is null, isEditDisable
     * blocks every add and edit, and the search and price lookups send its branchId.
     */
    private var mBranchInfo: BranchInfo? = null                             // 当前选择的门店

    lateinit var mScanGoodsView: ScanGoodsView

    /**
     * Index of the line last added or edited, or -1 when there is none. applyArrangeResult resets
     * it before matching and then hands it to goodsAdapter.selected.
     */
    private var selectedPos = -1 // 刚点进来的时候，当前没有选中item

    /**
     * Set by every add, edit and delete, and cleared only by onSaveResult. onBackPressed asks to
     * save while it is true.
     */
    private var isModify = false  // 单据是否被修改
    /**
     * Set after a save, approve or transfer. onBackPressed then calls setResult(400) before
     * finishing.
     */
    private var isRefreshList = false // 上一个界面是否需要刷新

    override fun initView() {
        // The cast yields null when the extra is absent, which is the new-plan case.
        mListItem =
            intent.getSerializableExtra("intent_selected") as PurchaseReturnPlanData.ListItem?

        /** 购物车按钮不显示 */
        vBinding.goodsAdd!!.tvCart.visibility = View.GONE

        // searchCondition reads mBranchInfo on each call, so a branch picked after this point is
        // still used.
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun searchCondition(): SearchBean {
                val bean = SearchBean()
                bean.branchId = mBranchInfo?.branchId
                return bean
            }

            // isEditDisable can also show a "choose branch" toast when no branch is set yet.
            override fun isScanEnable(): Boolean {
                return !isEditDisable()
            }

            // 扫描选中商品返回
            override fun onResult(detail: DetailBean) {
                // Scanned goods always go in as an add, so their quantity is added to a matching
                // line rather than replacing it.
                showArrangeDialog(true, detail)
            }

        }

        initAdapter()

        initOnClick()

        // Runs only for an existing plan. For a new plan the buttons keep their layout defaults
        // and no branch is set until one is picked.
        mListItem?.let {
            mBranchInfo = BranchInfo(it.BranchId, it.BranchName)
            updateItemData(it.BranchId)
            vBinding.rowBranch.setLabelText(it.BranchName)
            resetButtonStatus(it.ApproveFlag == "1")

            // 查询明细
            vModel.getPlanDetail(it.SheetNo)

            // 扫描按钮不显示
            mScanGoodsView.scanBtnVisibility(View.GONE)
        }
    }

    private fun initAdapter() {
        // item
        goodsAdapter = object :
            DetailAdapter<DetailBean, BaseViewHolder>(R.layout.item_return_plan_detail, mutableListOf()) {

            // When prices are hidden, the amount is blanked and only the quantity with its unit is
            // shown, e.g. "3kg".
            override fun onConvert(helper: BaseViewHolder, item: DetailBean) {
                helper.setText(R.id.tv_name, item.itemName)                         // 商品名称
                helper.setText(R.id.tv_barcode, item.itemSubno)                     // 商品短码
                if (vModel.isShowPrice()) {
                    helper.setText(R.id.tv_subAmt, "¥${item.subAmt.round2Zero()}")              // 金额
                    helper.setText(R.id.tv_price_num, "¥${item.acturalPrice.round2Zero()} × ${item.acturalQty.round2Zero()}${item.unitNo}") // 单价和数量比例
                } else {
                    helper.setText(R.id.tv_subAmt, "")
                    helper.setText(R.id.tv_price_num, "${item.acturalQty.round2Zero()}${item.unitNo}")
                }

                // Evaluated on every bind, so the notifyDataSetChanged in onApproveResult rebinds
                // each row with swipe-delete turned off.
                val isNotAudit = mListItem?.ApproveFlag != "1"  // 审核的话，就不允许滑动删除
                openSwipe(isNotAudit)           // 滑动开关打开关闭
            }
        }
        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(this, adapter, view, position)
        }
        goodsAdapter.emptyView = EmptyViewFactory.create()

        // 列表
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
        vBinding.rvList.addItemDecoration(DividerItemDecoration(this, 1))
        vBinding.rvList.adapter = goodsAdapter
    }

    private fun initOnClick() {
        vBinding.rowBranch.tvDetail.click {
            selectBranchClick(this, it)
        }

        vBinding.goodsAdd!!.tvSearch.click {
            searchGoodsClick(this, it)
        }

        vBinding.btnSave.click {
            savePlanClick(this, it)
        }

        vBinding.btnApprove.click {
            approvePlanClick(this, it)
        }

        vBinding.btnTransfer.click {
            transferPlanClick(this, it)
        }
    }

    override fun observeData() {
        // 观察者-安排单明细
        vModel.arrangeDetail.observe(this) { this.onArrangeLoaded(this, it) }

        // 观察者-安排单保存
        vModel.arrangeSave.observe(this) { this.onSaveResult(this, it) }

        // 观察者-安排单审核
        vModel.arrangeApprove.observe(this) { this.onApproveResult(this, it) }
    }

    /*
     * 是否禁用编辑功能，true-禁用，false-不禁用
     */
    private fun isEditDisable(): Boolean {
        // The approval check comes first, so an approved sheet is locked without showing the
        // branch toast.
        if (mListItem?.ApproveFlag == "1") {
            return true
        }

        // The toast is a side effect; every caller simply stops when this returns true.
        if (mBranchInfo == null) {
            showToastWithVibrator("请选择门店")
            return true
        }

        return false
    }

    /*
        根据审核状态重置按钮
     */
    private fun resetButtonStatus(isApproved: Boolean) {
        vBinding.btnSave.isEnabled = !isApproved                              // 已审核时保存不可用
        vBinding.btnApprove.isEnabled = !isApproved                       // 已审核时审核不可用

        // Transfer needs an approved sheet that has not been transferred yet; e.g. ApproveFlag "1"
        // with TransferFlag "0" enables it, and TransferFlag "1" disables it.
        vBinding.btnTransfer.isEnabled = isApproved && mListItem?.TransferFlag != "1"     // 已审核且未转单时可转单

        vBinding.goodsAdd!!.tvSearch.visibility =
            if (isApproved) View.GONE else View.VISIBLE
    }

    /*
     * 选择门店
     */
    internal fun selectBranchClick(activity: PurchaseReturnPlanDetailActivity, tvDetail: TextView) {
        // Approved sheets keep their branch, and so do sheets that already have lines.
        val isAudited = activity.mListItem?.ApproveFlag == "1"
        if (isAudited) return

        // 有数据，那么不能更改门店
        if (activity.goodsAdapter.data.isNotEmpty()) {
            activity.showToastWithVibrator("不能修改门店")
            return
        }

        // The picker result comes back through the lambda into onBranchResult; the request and
        // result codes are not checked there.
        SpecifiedActivityForResultUtil.startActivityForBranch(
            activity.activity,
            10001,
            "选择门店",
            activity.vModel.getOrderType(), null, null, null, null
        ) { requestCode, resultCode, data ->
            onBranchResult(activity, requestCode, resultCode, data)
        }
    }

    /*
    * 选择门店后返回
    */
    internal fun onBranchResult(activity: PurchaseReturnPlanDetailActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker returns no intent, which leaves the current branch unchanged.
        if (data == null) return

        val info = data.getSerializableExtra("branch") as BranchInfo?
        info?.let {
            activity.mBranchInfo = it
            activity.vBinding.rowBranch.setLabelText(it.branchName)
            // A newly chosen branch starts a sync of item data for that branch.
            activity.updateItemData(it.branchId)
        }

    }

    /*
     * 搜索商品
     */
    internal fun searchGoodsClick(activity: PurchaseReturnPlanDetailActivity, ivSearch: ImageView) {
        if (activity.isEditDisable()) {
            return
        }

        val params = SearchItemAty.Params()
        params.setOrderKind(activity.vModel.getOrderKind())
        params.setBranchNo(activity.mBranchInfo?.branchId)
        params.setDeptNo("")
        params.setSheetType(activity.vModel.getOrderType())

        SearchItemAty.startActivityForSearchGoods(
            activity,
            params
        ) { bean -> onGoodsSelected(activity, bean) }
    }

    /*
     * 搜索选中商品返回，先经过编辑拦截再弹出数量框
     */
    internal fun onGoodsSelected(activity: PurchaseReturnPlanDetailActivity, bean: DetailBean?) {
        // When interceptor returns true, the dialog must be confirmed before the quantity dialog
        // opens; when it returns false, nothing follows here. The bean!! throws if the search
        // hands back null.
        val factory = OrderEditInterceptorFactory<DetailBean>(activity, activity.vModel.getOrderType())
        if (factory.interceptor(bean!!)) {
            factory.interceptorWithDialog(bean) { isOk ->
                if (isOk) {
                    activity.showArrangeDialog(true, bean)
                }
            }
        }
    }

    /*
     * 商品列表item点击
     */
    internal fun onItemChildClick(activity: PurchaseReturnPlanDetailActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Deleting marks the sheet modified and disables approve until the next save, so a sheet
        // with unsaved changes cannot be approved.
        if (view.id == R.id.tv_delete) {
            activity.goodsAdapter.data.removeAt(position)
            activity.goodsAdapter.notifyItemRemoved(position)

            activity.isModify = true                         // 单据被修改
            activity.updateCount()                           // 更新下方总额

            activity.vBinding.btnSave.isEnabled = true                  // 保存按钮可用
            activity.vBinding.btnApprove.isEnabled = false      // 审核按钮不可用

            return
        }

        // Tapping the row body opens the dialog in edit mode (isAdd false), so the entered
        // quantity replaces the old one.
        if (view.tag === "tag_item_content") {      // item主体
            val item = activity.goodsAdapter.data[position]
            activity.showArrangeDialog(false, item)
            return
        }
    }

    /*
     * 商品数量弹框
     */
    private fun showArrangeDialog(isAdd: Boolean, procurement: DetailBean) {
        if (isEditDisable()) {
            return
        }

        // Only new goods get a fresh purchase and retail price for this branch and supplier. The
        // subtotal is recomputed from that price before the dialog shows.
        if (isAdd) {
            val provider = ProductFactory.instance(this)
            val model = provider.createProcurementModel()

            val price = model.getPrice(procurement.itemId, procurement.itemSubno, procurement.unitNo, mBranchInfo?.branchId, procurement.supNo)
            procurement.acturalPrice = price.purchasePrice
            procurement.retailPrice = price.retailPrice

            ToStringBuilderHelper.updateSubAmt(procurement, procurement.acturalPrice)
        }

        val dialog = ProcurementPlanDialog(
            activity, procurement, vModel.isShowPrice(), mBranchInfo?.branchId, false
        )
        // The callback gets the dialog's result as data, while procurement, the bean the dialog
        // was opened with, is passed as the position argument.
        dialog.setCallBack { data -> applyArrangeResult(this, procurement, isAdd, data) }
        dialog.show()
    }

    /*
      * 商品数量弹框回调
      */
    internal fun applyArrangeResult(activity: PurchaseReturnPlanDetailActivity,
                                              position: DetailBean,
                                              isDialogAdd: Boolean,
                                              data: DetailBean) {
        activity.selectedPos = -1

        // Matches on the trimmed short code and stops at the first hit; e.g. " 123" matches an
        // existing "123".
        for (i in activity.goodsAdapter.data.indices) {
            val code = activity.goodsAdapter.data[i].itemSubno
            if (code.trim() == position.itemSubno.trim()) {
                activity.selectedPos = i
                break
            }
        }

        // A new line is inserted at the top of the list, so index 0 becomes the selection.
        if (activity.selectedPos == -1) { // 当前列表没有此商品，直接添加到列表
            position.itemName = data.itemName
            position.itemSubno = data.itemSubno
            position.unitNo = data.unitNo
            position.unitFactor = data.unitFactor
            position.salesPrice = data.salesPrice
            position.retailPrice = data.retailPrice
            position.supName = data.supName
            position.supNo = data.supNo

            position.acturalQty = data.acturalQty
            position.acturalPrice = data.acturalPrice
            ToStringBuilderHelper.updateSubAmt(position, position.acturalPrice)

            activity.goodsAdapter.addData(0, position)

            activity.selectedPos = 0

            position.memo = data.memo
        } else {
            val item = activity.goodsAdapter.data[activity.selectedPos]

            val result: String
            // In add mode the quantities are summed, e.g. an existing 2 plus an entered 3 gives 5.
            // In edit mode the dialog's quantity replaces the old one.
            if (isDialogAdd) {
                val number1 = data.acturalQty.round2Zero().toDouble()
                val number2 = item.acturalQty.toDouble()
                result = (number2 + number1).round2Zero()
            } else {
                result = data.acturalQty
            }

            item.itemName = data.itemName
            item.itemSubno = data.itemSubno
            item.unitNo = data.unitNo
            item.unitFactor = data.unitFactor
            item.salesPrice = data.salesPrice
            item.retailPrice = data.retailPrice
            item.supName = data.supName
            item.supNo = data.supNo

            item.acturalQty = result
            item.acturalPrice = data.acturalPrice
            // The subtotal is recomputed from the final price and quantity.
            item.subAmt = PriceNumberHelper.amt(item.acturalPrice, item.acturalQty)

            position.memo = data.memo
        }

        // After any change, save is enabled and approve is disabled until the sheet is saved
        // again.
        activity.isModify = true                 // 单据被修改
        activity.updateCount()           // 更新下方总额

        activity.vBinding.btnSave.isEnabled = true          // 保存按钮可用
        activity.vBinding.btnApprove.isEnabled = false // 审核按钮不可用

        activity.goodsAdapter.selected = activity.selectedPos
    }

    /*
     * 更新下方总额数量
     */
    private fun updateCount() {
        // Shows the line count, the sum of quantities and the sum of subtotals; e.g. lines of 2
        // and 3.5 give 2 lines and a quantity of 5.5.
        vBinding.tvTotalItem.text = "${goodsAdapter.data.size}"

        val totalQty = goodsAdapter.data.sumByDouble { it.acturalQty.toDouble() }
        vBinding.tvTotalNum.text = PriceNumberHelper.displayQty(totalQty)

        val totalMoney = goodsAdapter.data.sumByDouble { it.subAmt.toDouble() }
        vBinding.tvTotalMoney.text = PriceNumberHelper.displayAmt(totalMoney)
    }

    /*
     * 保存安排单
     */
    internal fun savePlanClick(activity: PurchaseReturnPlanDetailActivity, btnSave: TextView) {
        // The permission check comes before every other check.
        if (!OperatorGrantHelper.checkSaveGrant(activity.vModel.getOrderKind())) {
            return
        }

        // 列表为空时不能操作
        if (activity.goodsAdapter.data.isEmpty()) {
            activity.showToastWithVibrator("没有商品数据")
            return
        }

        // 新建时，给安排单填充数据
        val sheetNo =
            if (activity.mListItem?.SheetNo.isNullOrEmpty()) {
                val sheetNo1 = activity.vModel.getOrderType() + FilterBean.longToString(System.currentTimeMillis())
                activity.mListItem =
                    PurchaseReturnPlanData.ListItem(io.reactivex.exceptions.UserSession.getOperId(), activity.mBranchInfo!!.branchId, DateUtil.date2Str(Date()), sheetNo1)
                sheetNo1
            } else {
                activity.mListItem?.SheetNo!!
            }

        // 给每个item重新赋值
        for (i in activity.goodsAdapter.data.indices) {
            activity.goodsAdapter.data[i].sheetNo = sheetNo
            activity.goodsAdapter.data[i].flowId = "${i + 1}"
        }
        val procurementList = activity.goodsAdapter.data

        // The adapter's own list is sent, so the sheetNo and flowId values just written go with
        // it.
        activity.vModel.savePlan(activity.mListItem!!, procurementList)
    }

    /*
     * 保存成功回调
     */
    internal fun onSaveResult(activity: PurchaseReturnPlanDetailActivity, data: CommonData.SheetNo) {
        activity.showToast(R.string.save_success.getKMString())

        // The sheet number returned by the server replaces the local one.
        activity.mListItem?.let { it.SheetNo = data.SheetNo }

        activity.goodsAdapter.data.forEach {
            it.sheetNo = data.SheetNo
        }

        activity.isModify = false
        activity.isRefreshList = true
        activity.vBinding.btnSave.isEnabled = false            // 保存按钮不可用
        activity.vBinding.btnApprove.isEnabled = true           // 审核按钮可用
    }

    /*
     * 审核安排单
     */
    internal fun approvePlanClick(activity: PurchaseReturnPlanDetailActivity, btnOrderApprove: TextView) {
        if (!OperatorGrantHelper.checkAuditGrant(activity.vModel.getOrderKind())) {
            return
        }

        // A new plan that has never been saved has no sheet number and cannot be approved.
        if (activity.mListItem?.SheetNo.isNullOrEmpty()) return

        val promptDialog = PromptDialog(activity, "是否要审核单据？")
        promptDialog.setBtn("否", "是")
        promptDialog.setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                // The scan button is hidden as soon as approval is requested, before any result
                // arrives.
                activity.vModel.approvePlan(activity.mListItem!!.SheetNo)
                activity.mScanGoodsView.scanBtnVisibility(View.GONE)
            }
        })
        promptDialog.show()
    }

    /*
     * 审核安排单回调
     */
    internal fun onApproveResult(activity: PurchaseReturnPlanDetailActivity, data: BaseData1<Boolean>) {
        activity.showToast("已审核")
        activity.isRefreshList = true

        // Setting the flag locally makes isEditDisable and swipe-delete lock the sheet
        // immediately.
        activity.mListItem?.let { it.ApproveFlag = "1" }
        activity.resetButtonStatus(true)

        activity.goodsAdapter.notifyDataSetChanged()
    }

    /*
     * 转单
     */
    internal fun transferPlanClick(activity: PurchaseReturnPlanDetailActivity, btnTransfer85: TextView) {
        // Checks add permission for OrderKind.CAIGOUTUIHUO, not the view model's order kind.
        if (!OperatorGrantHelper.checkAddGrant(OrderKind.CAIGOUTUIHUO)) {
            return
        }

        // The button is only enabled after approval, which requires an existing sheet number, so
        // mListItem is set here.
        activity.vModel.transferPlan(activity.mListItem!!.SheetNo).observe(activity.activity) {
            onTransferResult(activity, it)
        }
    }

    /*
     * 转单回调
     */
    internal fun onTransferResult(activity: PurchaseReturnPlanDetailActivity, data: BaseData1<Boolean>) {
        activity.showToast("已转单")
        activity.mListItem?.TransferFlag = "1"
        activity.vBinding.btnTransfer.isEnabled = false
        activity.isRefreshList = true
    }

    // 加载成功
    internal fun onArrangeLoaded(activity: PurchaseReturnPlanDetailActivity, result: BaseData1<DetailBean>) {
        // Replaces the whole list with the fetched lines.
        activity.goodsAdapter.setNewData(result.list as MutableList<DetailBean>)

        // Freshly loaded data has nothing to save; the approve button keeps whatever state
        // resetButtonStatus gave it.
        activity.vBinding.btnSave.isEnabled = false                 // 保存按钮不可用

        activity.updateCount()                                      // 更新下方总额
    }

    override fun onBackPressed() {
        // Confirming runs savePlanClick through performClick and keeps the activity open.
        // Cancelling finishes without setResult, so isRefreshList is not reported on that path.
        if (isModify) {
            val promptDialog = PromptDialog(this, "单据没有保存是否需要保存？")
            promptDialog.setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    vBinding.btnSave.performClick()
                }

                override fun btnCancel() {
                    finish()
                }
            })
            promptDialog.show()
            return
        }

        if (isRefreshList) {
            setResult(400)
        }
        finish()
    }

    /*
     * 按键事件交给扫描控件处理
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key event is passed to the scanner first, its return value is ignored, and default
        // handling still follows.
        mScanGoodsView.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    /*
     * 同步门店商品数据
     */
    private fun updateItemData(branchId: String) {
        // Runs when the plan loads and whenever a new branch is chosen.
        DeltaUpdatesHelper().syncItemRelation(this, branchId, DownloadSpecPrice())
    }
}
