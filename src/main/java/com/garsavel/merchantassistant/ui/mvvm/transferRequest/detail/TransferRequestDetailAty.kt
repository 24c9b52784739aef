/*
 * Runs the detail screen of a transfer request order. initView builds the whole form through
 * orderView: the title, both store pickers, the goods toolbar, the detail list, the summary, the
 * memo and the bottom buttons. It then calls customController, initCollected and initOrderData in
 * that order. Goods from the scanner, local search and shopping cart pass through addItem, which
 * can open the item dialog first. The header (out-store, in-store, memo) lives in
 * controller.entityData and is copied into masterBean only in save. The view model reports audit,
 * detail-load and save results through vm.state, and orderSate is refreshed after each list or
 * header change so the buttons stay current.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.adapter.DetailAdapter
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.base.create.LifeCycle
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.create.SearchItemFrom
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy
import com.garsavel.merchantassistant.base.orderdetail.SpecifiedActivityForResultUtil
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper
import com.garsavel.merchantassistant.module.function.download.helper.DownloadTemplateHelper
import com.garsavel.merchantassistant.net.request.MasterReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.ui.helper.ShareHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BillsSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RemarkActivity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ISummary
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.ChangeType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog.BaseOrderDialog
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SettingButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.ShareButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ext.toSearchGoodsAty
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ext.toShopCartAty
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.AppHelper
import util.StringUtil
import util.JsonUtil
import com.blankj.utilcode.util.SizeUtils
import toast.ToastUtils2
import java.util.Date

/**
 * des 调拨申请
 */
@AndroidEntryPoint
class TransferRequestDetailAty : Hilt_TransferRequestDetailAty() {

    companion object {
        /**
         * Passed to BillsSettingActivity as the "ScanQuantityControl" extra in jumpSetting.
         */
        const val Scan = "TransferRequestScan"
    }

    /**
     * Scoped to this activity. It issues detail loads, audits and saves, and publishes their
     * outcomes through vm.state.
     */
    private val vm: TransferRequestDetailViewModel by viewModels()

    /**
     * Lazy, so it wraps uiState on first use rather than at construction. It is first touched
     * through initOrderData.
     */
    private val orderSate: TransferRequestDetailState by lazy {
        TransferRequestDetailState(uiState)
    }

    /**
     * customController runs before initOrderData, so the adapter, merge rule and summary converter
     * are in place before any detail rows are loaded or added. The views appear in the order they
     * are added, and setContentView comes only after all of them exist.
     */
    override fun initView() {
        orderView.addTitle(
            "调拨申请", { onBackPressed() }, isOpenWeight(),
            orderKind
        ) { jumpSetting() }
        // The in-store picker is added above the out-store picker. selectBranch(1) edits the
        // in-store and selectBranch(0) edits the out-store.
        orderView.addBranchDBView(
            "调入门店", uiState.branchDB
        ) { selectBranch(1) }
        orderView.addBranchView(
            "调出门店", uiState.branch
        ) { selectBranch(0) }
        // drawable resolves to -1 unless the order is opened as CreateType.DETAIL with a matching
        // approve flag.
        orderView.addHeadImage(drawable)
        orderView.addDetailToolView(
            if (isLandscape()) "商品" else "商品明细",
            uiState.orderToolState,
            shopCartClick = { shopCartClick() },
            searchGoodsClick = { searchLocalClick() }
        )
        orderView.addDetailListView(listManager)
        orderView.addSummaryView(uiState.orderSummaryState, false)
        orderView.addMemoView(
            uiState.orderHeadState
        ) { jumpMemoDialog() }
        orderView.addNavigationView(
            orderKind, createType, uiState.orderNavigationState
        ) { toolMenuClick(it) }
        setContentView(orderView.contentView)

        customController()
        initCollected()
        initOrderData()
    }

    /**
     * Opens the item dialog only when scan recheck is on, the item is not a landscape weighed
     * item, and the item came from manual search or the scanner. Shopping-cart items always go
     * straight into the list.
     */
    private fun addItem(item: DetailBean, from: SearchItemFrom) {
        if (vm.scanRecheck() && !item.isLandOrderWeight() &&
            (from == SearchItemFrom.Manual || from == SearchItemFrom.Scanner)
        ) {
            showItemDialog(item)
        } else {
            listManager.addItem(item)
        }
    }

    /**
     * Fixed to false for this order kind.
     */
    override val priceGrant: Boolean get() = false

    /**
     * Ignores the change type and target. Only whether the list is empty is passed on to the
     * button state.
     */
    override fun listChanged(type: ChangeType, target: DetailBean?) {
        orderSate.listChanged(listManager.getList().isEmpty())
    }

    /**
     * True only when masterBean has both an out-store and an in-store id. These masterBean fields
     * are filled from entityData in save.
     */
    override fun loadingShopCartItems(): Boolean {
        val branchOut = masterBean.getBranchId()
        var result = !branchOut.isNullOrEmpty()
        if (result) {
            val branchIn = masterBean.getBranchIdDb()
            result = !branchIn.isNullOrEmpty()
        }
        return result
    }

    /**
     * Asks before leaving only when an enabled SaveButton exists and the list has rows. "是" calls
     * save(true), which closes the activity in orderSaved once the save succeeds. "否" leaves with
     * result code 100 without saving.
     */
    override fun backPressed() {
        val button = uiState.bottomButtons?.find { it is SaveButton && it.enable }
        val listNotEmpty = listManager.getList().isNotEmpty()
        if (button != null && listNotEmpty) {
            PromptDialog(this, "单据没有保存是否需要保存").setBtn("否", "是")
                .setCallBack(object : PromptDialog.CallBack {
                    override fun btnCancel() {
                        setResult(100)
                        finish()
                    }

                    override fun btnOk() {
                        save(true)
                    }
                }).show()
        } else {
            setResult(100)
            finish()
        }
    }

    /**
     * Ignores repeat taps within 1000 ms. The audit result comes back as
     * TransferRequestState.AuditOrder.
     */
    private fun audit() {
        if (ButtonUtils.isFastDoubleClick(1000) || !checkHeader()) return
        if (listManager.getList().isEmpty()) {
            showToastWithVibrator("单据没有明细，不能审核")
            return
        }
        vm.auditDeliveryCarOrder(masterBean.getSheetNo())
    }

    /**
     * The dialog's values are copied into the existing bean instead of replacing it, so the row
     * object stays the same. changeItem then refreshes that one position.
     */
    override fun detailItemClick(position: Int) {
        val bean = listManager.getList()[position] as DetailBean
        showItemDialog(bean) {
            bean.setItemName(it.getItemName())
            bean.setItemSubno(it.getItemSubno())
            bean.setActuralQty(it.getActuralQty())
            bean.setRetailPrice(it.getRetailPrice())
            bean.setUnitNo(it.getUnitNo())
            bean.setUnitFactor(it.getUnitFactor())
            bean.setMemo(it.getMemo())
            listManager.changeItem(position)
        }
    }

    /**
     * Removes the row, then refreshes the whole list so the position numbers shown in the rows are
     * redrawn.
     */
    override fun detailItemDelete(position: Int) {
        listManager.removeIndex(position)
        listManager.notifyDataChange()
    }

    override val orderKind: OrderKind
        get() = OrderKind.DIAO_BO_SHEN_QING

    /**
     * Written into masterBean as both sheetType and transNo in save. It is also passed to the
     * store picker and the shopping cart.
     */
    override val transNo: String get() = "TA"

    /**
     * Works on a copy of the list. The callback scrolls to and highlights the row that the error
     * refers to.
     */
    private fun checkErrorDetail(throwable: Throwable) {
        val list = listManager.getList().toMutableList()
        CheckErrorMsgHelper.get().checkError(this, list, throwable) { position ->
            listManager.getRecyclerView()?.scrollToPosition(position) // 滑动适配器到指定位置
            listManager.getAdapter().setSelected(position)            // 高亮该Item
            listManager.notifyItemChanged(position)
        }
    }

    /*检查头部*/
    private fun checkHeader(): Boolean {
        // Both stores are required only while the approve flag is "0"; any other flag passes. The
        // in-store is checked first, so only its message shows when both stores are missing.
        if ("0" == masterBean.getApproveFlag()) {
            if (controller.entityData.branchDBInfo?.branchId.isNullOrEmpty()) {
                ToastUtils2.show("请先选择调入门店")
                return false
            }
            if (controller.entityData.branchInfo?.branchId.isNullOrEmpty()) {
                ToastUtils2.show("请先选择调出门店")
                return false
            }
        }
        return true
    }

    /**
     * Sets how rows are drawn, when two rows count as the same goods, and how each row's quantity
     * feeds the summary.
     */
    private fun customController() {
        controller.setAdapter(object :
            DetailAdapter<DetailBean, BaseViewHolder>(R.layout.item_order_detail_goods, emptyList()) {
            @SuppressLint("SetTextI18n")
            override fun onConvert(helper: BaseViewHolder, item: DetailBean) {
                // The number shown is layoutPosition + 1, so the first row shows 1. The visibility
                // of the error icon depends on whether item.errorMsg is empty.
                helper.setText(R.id.tv_pos, (helper.layoutPosition + 1).toString())
                    .setText(R.id.tv_title, item.getItemName())
                    .setText(R.id.tv_itemNo, item.getItemSubno())
                    .setText(R.id.tv_item_size, ItemSizeHelper.getDisplayItemSize(item))
                    .setText(
                        R.id.tv_price_num,
                        PriceNumberHelper.displayQty(item.getActuralQty()) + item.getUnitNo()
                    )
                    .setGone(R.id.tv_pos, true)
                    .setGone(R.id.iv_error_msg, !item.errorMsg.isNullOrEmpty())
                    .setGone(R.id.tv_difference, false)
                    .setGone(R.id.tv_subAmt, false)
                if (!isLandscape()) {
                    val textView = helper.getView<TextView>(R.id.tv_pos)
                    if (textView != null) {
                        // Portrait only: a row with layoutPosition 1000 or more (shown as 1001 and
                        // up) gets 10sp text instead of 12sp, in a column fixed at 25dp.
                        textView.textSize = if (helper.layoutPosition >= 1000) 10f else 12f
                        val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.width = SizeUtils.dp2px(25f)
                        textView.layoutParams = layoutParams
                    }
                }
            }
        })
        controller.setMergeStrategy(object : ItemMergeStrategy<DetailBean, DetailBean> {
            // Quantities are added, for example 2 + 3 = 5. The memo is replaced only when the
            // incoming row has a non-empty one; otherwise the existing memo stays.
            override fun doMerge(mergedItem: DetailBean, willAddOrChangeItem: DetailBean) {
                val sum =
                    PriceNumberHelper.sumQty(mergedItem.getActuralQty(), willAddOrChangeItem.getActuralQty())
                mergedItem.setActuralQty(sum)
                if (!willAddOrChangeItem.getMemo().isNullOrEmpty()) {
                    mergedItem.setMemo(willAddOrChangeItem.getMemo())
                }
            }

            // Rows merge only when matchSameBean finds item id, unit, sub-number and unit factor
            // all equal.
            override fun isMerge(otherItem: DetailBean, willAddOrChangeItem: DetailBean): Boolean {
                return matchSameBean(otherItem, willAddOrChangeItem)
            }
        })
        controller.setSummaryConvert(object : ISummary<DetailBean> {
            // Each row adds its actual quantity, converted by PriceNumberHelper.getQty2, to the
            // summary.
            override fun convertSubQty(item: DetailBean): Double = PriceNumberHelper.getQty2(item.getActuralQty())
        })
    }

    /*商品匹配规则*/
    private fun matchSameBean(source: DetailBean, target: DetailBean): Boolean {
        // All four fields must match. For example, the same item entered once in pieces and once
        // in cases, with a different unitNo or unitFactor, stays as two rows.
        return source.getItemId().equals(target.getItemId()) && source.getUnitNo().equals(target.getUnitNo()) &&
                source.getItemSubno().equals(target.getItemSubno()) &&
                source.getUnitFactor().equals(target.getUnitFactor())
    }

    override fun onScanInit(scanGoodsView: ScanGoodsView) {
        // Scanning is blocked until checkHeader passes. Scan lookups use the in-store id, or
        // AppHelper.getShopCode() when no in-store is chosen.
        scanGoodsView.setCheckScanAble { checkHeader() }
        scanGoodsView.searchCondition {
            val bean = SearchBean()
            bean.branchId = controller.entityData.branchDBInfo?.getBranchId() ?: AppHelper.getShopCode()
            bean
        }
    }

    override fun onScanResult(result: DetailBean) {
        addItem(result, SearchItemFrom.Scanner)
    }

    /**
     * Sends each view-model state to the matching handler: AuditOrder to orderAudited,
     * GetOrderDetail to dealOrderDetails, SaveOrder to orderSaved.
     */
    private fun dealDeliverCarState(it: TransferRequestState) {
        when (it) {
            is TransferRequestState.AuditOrder -> orderAudited(it.success, it.message, it.throwable)
            is TransferRequestState.GetOrderDetail -> dealOrderDetails(it.list)
            is TransferRequestState.SaveOrder -> orderSaved(it.sheetNo, it.throwable, it.finish)
        }
    }

    private fun initCollected() {
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed.
        // subscribeShowLoading ties the loading dialog to vm.showDialog.
        vm.state.observe(this) { dealDeliverCarState(it) }
        subscribeShowLoading(vm.showDialog)
    }

    /**
     * Replaces the whole list with the loaded rows. The button state is then re-initialised with
     * the new empty/non-empty flag.
     */
    private fun dealOrderDetails(list: List<DetailBean>) {
        listManager.setList(list)
        orderSate.initState(
            createType, masterBean.getApproveFlag(), masterBean.getAllocateFlag(), listManager.getList().isEmpty()
        )
    }

    private fun initOrderData() {
        // Seeds the header entity from masterBean. From here on the pickers and memo edit
        // entityData, not masterBean.
        controller.updateEntityData(
            OrderHeadEntity(
                branchInfo = BranchInfo(masterBean.getBranchId(), masterBean.getBranchName()),
                branchDBInfo = BranchInfo(masterBean.getBranchIdDb(), masterBean.getBranchNameDb()),
                memo = masterBean.getMemo()
            )
        )
        // At this point the list may still be empty. For a DETAIL order, dealOrderDetails runs
        // initState again after the rows arrive.
        orderSate.initState(
            createType, masterBean.getApproveFlag(), masterBean.getAllocateFlag(), listManager.getList().isEmpty()
        )

        // Registers a predicate with the base class that matches details whose lifecycle flag maps
        // to LifeCycle.TT.
        addItemInterceptor(true) { detail ->
            LifeCycle.create(detail.getLifecycleFlag()) == LifeCycle.TT
        }
        // Only for an existing order: templates and prices are refreshed for the in-store before
        // its rows are requested by sheet number.
        if (createType == CreateType.DETAIL) {
            DownloadTemplateHelper.getInstance().download(masterBean.getBranchIdDb())
            // 同步商品价格更新
            DeltaUpdatesHelper().syncItemPrice(this, masterBean.getBranchIdDb())
            vm.getOrderDetail(masterBean.getSheetNo())
        }
    }

    private fun searchLocalClick() {
        if (checkHeader()) {
            // Searches goods under the in-store id, or an empty id if none is set. Picked goods
            // enter as Manual, so the recheck dialog may appear.
            toSearchGoodsAty(controller.entityData.branchDBInfo?.getBranchId() ?: "") {
                addItem(it, SearchItemFrom.Manual)
            }
        }
    }

    private fun shopCartClick() {
        if (!checkHeader()) return
        // The in-store id is passed twice: once positionally and once as branchDb.
        toShopCartAty(
            listManager.getList(), transNo,
            controller.entityData.branchDBInfo?.getBranchId() ?: "",
            GrantUtils.getInstance().checkOperGrant(5),
            branchDb = controller.entityData.branchDBInfo?.getBranchId() ?: ""
        ) { items ->
            listManager.getList().clear()
            // The cart result replaces the whole list. Each item goes through addItem, so the
            // merge strategy still applies, and the list is refreshed once at the end. New rows go
            // to the top, so the items are added last first and the list keeps the cart's order.
            for (item in items.asReversed()) {
                addItem(item, SearchItemFrom.ShoppingCart)
            }
            listManager.notifyDataChange()
        }
    }

    /**
     * 跳转备注
     */
    private fun jumpMemoDialog() {
        // The current memo is prefilled. Editing is allowed only while the approve flag is "0".
        val intent = Intent(this, RemarkActivity::class.java)
        intent.putExtra("remark", controller.entityData.memo ?: "")
        // The memo limit is 99 characters on the YunFan ERP version and 80 otherwise.
        val editLength = if (ErpVersionType.isYunFan()) {
            99
        } else {
            80
        }
        intent.putExtra("MaxLength", editLength)
        intent.putExtra("EditEnable", "0" == masterBean.getApproveFlag())
        // Only a RESULT_OK with data updates the memo. listChanged then refreshes the buttons so
        // the edit can be saved.
        startActivityForResult(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val updateMemoData =
                    controller.entityData.copy(memo = result.data!!.getStringExtra("remark"))
                controller.updateEntityData(updateMemoData)
                orderSate.listChanged(listManager.getList().isEmpty())
            }
        }
    }

    private fun selectBranch(type: Int) {
        // type 0 selects the out-store (调出) and any other value selects the in-store (调入).
        val title = if (type == 0) "调出门店" else "调入门店"
        // The out-store can be picked only after an in-store exists, because the in-store id is
        // passed to the picker for type 0.
        if (type == 0 && controller.entityData.branchDBInfo?.getBranchId().isNullOrEmpty()) {
            showToastWithVibrator("请选择调入门店")
            return
        }

        // Neither store can change once goods are in the list.
        if (listManager.getList().isNotEmpty()) {
            showToastWithVibrator("不能修改$title")
            return
        }
        SpecifiedActivityForResultUtil.startActivityForBranch(
            this, 101, "选择$title", transNo,
            if (type == 0) "BranchId" else "BranchIdDb",
            if (type == 0) controller.entityData.branchDBInfo?.getBranchId() ?: "" else "",
            "",
            if (type == 0) ProductFactory.instance(
                applicationContext
            ).createITransferModel().getTransferOutFilter()
            else ProductFactory.instance(
                applicationContext
            ).createITransferModel().getTransferInFilter(AppHelper.getShopCode())
        ) { _, _, data ->
            val branch = data?.getSerializableExtra("branch") as BranchInfo?
            if (branch != null) {
                // Holds the opposite side's store: the in-store when picking the out-store, and
                // the out-store when picking the in-store.
                val oldBranchId = if (type == 0) {
                    controller.entityData.branchDBInfo?.getBranchId() // 调入门店
                } else {
                    controller.entityData.branchInfo?.getBranchId() // 调出门店
                }

                // Compared after trimming. For example, an in-store "001" and a picked out-store
                // "001 " count as the same store and are rejected.
                if (branch.getBranchId().trim() == oldBranchId?.trim()) {
                    showToastWithVibrator("调出门店与调入门店不能相同")
                    return@startActivityForBranch
                }

                // Picking an out-store only updates the header. Picking an in-store also downloads
                // templates and syncs prices for the new store before the header changes.
                if (type == 0) {
                    // 调出
                    controller.updateEntityData(
                        controller.entityData.copy(branchInfo = branch)
                    )
                } else {
                    // 调入
                    DownloadTemplateHelper.getInstance().download(branch.getBranchId())
                    // 同步商品价格更新
                    DeltaUpdatesHelper().syncItemPrice(this, branch.getBranchId())

                    controller.updateEntityData(
                        controller.entityData.copy(branchDBInfo = branch)
                    )
                }

                // Refreshes the button state after a store changes.
                orderSate.listChanged(listManager.getList().isEmpty())
            }
        }
    }

    /**
     * Ignores repeat taps within 1000 ms.
     */
    private fun share() {
        if (ButtonUtils.isFastDoubleClick(1000)) return
        ShareHelper.newBuilder(orderKind).build()
            .share(this, masterBean.getSheetNo(), "000")
    }

    private fun jumpSetting() {
        val intent = Intent(this, BillsSettingActivity::class.java)
        val bundle = Bundle()
        bundle.putString("ScanQuantityControl", Scan)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * A throwable sends the errors to the affected rows. Without one, row errors are cleared and
     * the list is redrawn, whether or not the audit succeeded.
     */
    private fun orderAudited(success: Boolean, message: String?, throwable: Throwable?) {
        if (throwable == null) {
            if (success) {
                showShortToast("审核成功")
                // A successful audit sets the approve flag to "1". That turns off the header
                // checks, the memo editing and the item dialog editing, which all require "0". The
                // toolbar is disabled, the draft is deleted and result code 100 is set, but the
                // activity stays open.
                masterBean.setApproveFlag("1")
                uiState.toolState.value = OrderToolState(false)
                draftUtil.deleteDraft()
                orderSate.updateAuditedSate(false)
                setResult(100)
            } else if (message != null) {
                showToastWithVibrator(message)
            }
            CheckErrorMsgHelper.get().clearError(listManager.getList())
            listManager.notifyDataChange()
        } else {
            checkErrorDetail(throwable)
        }
    }

    /**
     * Stops on a repeat tap within 1000 ms, a missing update grant or an incomplete header, before
     * checking that the list has rows.
     */
    private fun save(finish: Boolean) {
        if (ButtonUtils.isFastDoubleClick(1000)
            || !vm.isUpdateGrant()
            || !checkHeader()
        ) return

        if (listManager.getList().isEmpty()) {
            showToastWithVibrator("单据没有明细，不能保存")
            return
        }

        // Flow ids are renumbered from the current list order on every save, and each row is
        // stamped with the current sheet number.
        listManager.getList().forEachIndexed { index, bean ->
            bean.setFlowId(FilterBean.intToString(index))
            bean.sheetNo = masterBean.getSheetNo()
        }

        // The header is copied from entityData into masterBean only here. Any missing store or
        // memo is sent as an empty string.
        masterBean.apply {
            sheetType = this@TransferRequestDetailAty.transNo
            transNo = this@TransferRequestDetailAty.transNo
            // The operator comes from UserSession and the operation date is the current time
            // formatted by DateUtil.
            operId = io.reactivex.exceptions.UserSession.getOperId()
            operDate = DateUtil.date2Str(Date())
            branchId = controller.entityData.branchInfo?.getBranchId() ?: ""
            branchName = controller.entityData.branchInfo?.getBranchName() ?: ""
            branchIdDb = controller.entityData.branchDBInfo?.getBranchId() ?: ""
            branchNameDb = controller.entityData.branchDBInfo?.getBranchName() ?: ""
            memo = controller.entityData.memo ?: ""
        }

        val masterReq = MasterReq()
        masterReq.master = masterBean
        masterReq.detail = listManager.getList()
        vm.saveTransferRequestOrder(masterReq, finish)
    }

    /**
     * An empty returned sheet number shows a warning but keeps the old number. Errors are still
     * cleared, the draft header is rewritten from masterBean as JSON, the saved state is set, and
     * finish still applies.
     */
    private fun orderSaved(sheetNo: String?, throwable: Throwable?, finish: Boolean) {
        if (throwable == null) {
            if (StringUtil.isEmpty(sheetNo)) {
                showToastWithVibrator("返回单据号空")
            } else {
                showToast(getKMString(R.string.save_success)) // 保存成功
                masterBean.setSheetNo(sheetNo)
            }
            CheckErrorMsgHelper.get().clearError(listManager.getList())
            draftUtil.updateOrderHeader(JsonUtil.toJson(masterBean))
            orderSate.updateSavedState()
            listManager.notifyDataChange()

            // True only when save was started from the back-press prompt.
            if (finish) {
                setResult(100)
                finish()
            }
        } else {
            checkErrorDetail(throwable)
        }
    }

    /**
     * Picks a stamp image from the approve flag, and for flag "1" also from the status. This
     * happens only for CreateType.DETAIL; every other case gives -1.
     */
    private val drawable: Int
        get() {
            return if (createType == CreateType.DETAIL) {
                if ("1" == masterBean.getApproveFlag()) {
                    if ("1" == masterBean.getStatus()) {
                        R.mipmap.yifahuo
                    } else {
                        R.mipmap.daifahuo
                    }
                } else if ("9" == masterBean.getApproveFlag()) {
                    R.mipmap.yizuofei
                } else {
                    -1
                }
            } else {
                -1
            }
        }

    /*显示输入框*/
    private fun showItemDialog(
        item: DetailBean,
        confirm: (DetailBean) -> Unit = { listManager.addItem(it) }
    ) {
        // The dialog receives the in-store id and is editable only while the approve flag is "0".
        val branchId = controller.entityData.branchDBInfo?.getBranchId() ?: ""
        val canEdit = "0" == masterBean.getApproveFlag()
        // By default, confirming adds the dialog's row through listManager.addItem.
        // detailItemClick passes its own callback that edits the existing row instead.
        val dialog = TransferRequestDialog(
            this, item, branchId,
            canEdit
        )
        dialog.setCallBack(object : BaseOrderDialog.CallOKBack {
            override fun btnOk(targetDetail: DetailBean) {
                confirm.invoke(targetDetail)
            }
        }).show()
    }

    /**
     * The save button uses save(false), so the activity stays open after saving. Other button
     * types are ignored.
     */
    private fun toolMenuClick(button: IOrderButton) {
        when (button) {
            is SaveButton -> save(false)
            is AuditButton -> audit()
            is ShareButton -> share()
            is SettingButton -> jumpSetting()
        }
    }

}
