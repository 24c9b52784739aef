/*
 * Shows one promotion-termination order: it either opens an existing order passed in the
 * "promotion" extra or, without that extra, starts a picker for the original promotion order. The
 * picked or passed sheet number goes to the view model, which loads the goods rows. The view
 * model's state LiveData then sends back detail, save and audit results, which dealPromotionState
 * routes to the screen. The adapter owns those rows, and each row's IsSelect flag ("1" or "0")
 * drives the check-all box and is sent along on save. After a save or audit, approveFlag and
 * createType are changed and the bar and list are refreshed from them.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.base.create.LifeCycle
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.bean.OrderHeadItem
import com.garsavel.merchantassistant.bean.PromotionItemBean
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.PromotionListResponse
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionGoodsInfo
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import dagger.hilt.android.AndroidEntryPoint

/**
 * 促销终止单
 */
@AndroidEntryPoint
class PromotionEndDetailAty : Hilt_PromotionEndDetailAty() {

    private val vm: PromotionEndListViewModel by viewModels()
    private val promotionEndState by lazy { PromotionEndDetailState(uiState) }
    private lateinit var promotionEndDetailAdapter: PromotionEndDetailAdapter
    /**
     * An empty value means no original order has been chosen yet; selectOriginalResult and
     * backPressed both check for this.
     */
    private var originalNo = ""
    /**
     * "0" means the order is still waiting for audit, so rows can be ticked; orderAudited sets it
     * to "1", which hides the checkboxes.
     */
    private var approveFlag = "0"

    companion object {

        /**
         * These extension wrappers let the view callbacks built in initView reach the activity's
         * private members.
         */
        private fun PromotionEndDetailAty.startPromotionDetailsAction() {
            vm.startToPromotionDetails(this)
        }

        /**
         * A null result means the picker returned nothing. The screen closes only when no original
         * was chosen before, so cancelling a later re-pick keeps the current order.
         */
        private fun PromotionEndDetailAty.selectOriginalResult(result: PromotionListResponse?) {
            if (result != null) {
                // The sheet number fills both fields of the header item. The price type name
                // becomes the description, matching how initOrderData maps the fields the other
                // way round.
                controller.updateEntityData(controller.entityData.copy(
                    originalInfo = OrderHeadItem(result.SheetNo, result.SheetNo),
                    promotionName = result.PromotionName,
                    promotionDesc = result.PriceTypeName
                ))
                this.originalNo = result.SheetNo
                vm.getPromotionDetail(result.SheetNo)
                promotionEndState.upDataSaveButtonState(true)
                promotionEndState.showCheckAll(true)
            } else {
                if (TextUtils.isEmpty(this.originalNo)) {
                    finish()
                }
            }
        }

        private fun PromotionEndDetailAty.handleToolMenuClick(button: IOrderButton) {
            toolMenuClick(button)
        }

        private fun PromotionEndDetailAty.selectOriginalAction() {
            selectOriginal()
        }

        private fun PromotionEndDetailAty.onBackPressedAction() {
            onBackPressed()
        }

        private fun PromotionEndDetailAty.upDataCheckAllAction() {
            upDataCheckAll()
        }

        private fun PromotionEndDetailAty.setAllSelectedAction(isCheck: Boolean) {
            // Every row is set to the same flag and redrawn. The check-all state is still updated
            // when the list is empty.
            if (!promotionEndDetailAdapter.data.isNullOrEmpty()) {
                promotionEndDetailAdapter.data.forEach {
                    it.IsSelect = if (isCheck) "1" else "0"
                }
                promotionEndDetailAdapter.notifyDataSetChanged()
            }
            promotionEndState.upDataCheckAll(isCheck)
        }

        /**
         * This is the predicate given to addItemInterceptor; it is true only when the lifecycle
         * flag maps to LifeCycle.TT.
         */
        private fun isTTLifecycle(master: DetailBean): Boolean {
            return LifeCycle.create(master.lifecycleFlag) == LifeCycle.TT
        }
    }

    override val transNo: String get() {
        return "SO"
    }

    override val orderKind: OrderKind get() {
        return OrderKind.CU_XIAO_END
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        orderView.run {
            addTitle("促销终止单") { onBackPressedAction() }
            addPromotionOriginalView(uiState.original,
                { startPromotionDetailsAction() },
                { selectOriginalAction() })
            addPromotionNameView(uiState.inventoryRange, "促销名称", "请填写促销名称")
            addHorizontalLine(uiState.orderHeadState)
            addPromotionDescView(uiState.inventoryRange, "促销描述", "请填写促销描述")
            addDetailToolView(state = uiState.orderToolState)
            addDetailListView(listManager)
            addPromotionNavigationView(this@PromotionEndDetailAty.orderKind, uiState.orderNavigationState,
                { isCheck: Boolean -> setAllSelectedAction(isCheck) },
                { button: IOrderButton -> handleToolMenuClick(button) })
            contentView
        }.also { setContentView(it) }

        // customController must run before initOrderData, because initOrderData calls
        // setShowSelect on the lateinit adapter and would throw if the adapter were not yet set.
        customController()
        initOrderData()
        initCollected()
    }

    private fun initCollected() {
        // Results arrive asynchronously through this observer, so the list is filled only after vm
        // answers the requests made in initOrderData.
        vm.state.observe(this, ::dealPromotionState)
        subscribeShowLoading(vm.showDialog)
    }

    private fun dealPromotionState(state: PromotionEndState) {
        when (state) {
            is PromotionEndState.GetOrderDetail -> dealOrderDetails(state.list)
            is PromotionEndState.SaveOrder -> orderSaved(state.throwable)
            is PromotionEndState.AuditOrder -> orderAudited(state.throwable)
            else -> {}
        }
    }

    private fun initOrderData() {
        // With the extra, the screen is in DETAIL mode. A non-empty promotion id loads the saved
        // termination lines. An empty id falls back to loading the original promotion's lines by
        // originalNo.
        if (intent.hasExtra("promotion")) {
            createType = CreateType.DETAIL
            val promotion = intent.getSerializableExtra("promotion") as PromotionItemBean
            val sheetNo = promotion.id
            promotion.let {
                originalNo = it.originalNo
                controller.updateEntityData(controller.entityData.copy(
                    originalInfo = OrderHeadItem(originalNo, originalNo),
                    promotionName = it.PriceTypeName ?: "",
                    promotionDesc = it.name
                ))
            }
            approveFlag = intent.getStringExtra("Approve_flag") ?: "0"
            if (!TextUtils.isEmpty(sheetNo)) {
                //获取明细
                vm.getPromotionEndDetail(sheetNo)
            } else {
                promotion.id = originalNo
                vm.getPromotionDetail(promotion.id)
            }
            vm.setOriginalNo(originalNo)
            // Checkboxes appear only for orders not yet audited; otherwise each row shows a serial
            // number.
            promotionEndDetailAdapter.setShowSelect(approveFlag == "0")
        } else {
            selectOriginal()
        }
        // The current entity data is pushed again here, so the views refresh even when the picker
        // path changed nothing.
        controller.updateEntityData(controller.entityData)
        addItemInterceptor(true) { detail: DetailBean -> isTTLifecycle(detail) }
        initState()
    }

    private fun initState() {
        promotionEndState.initState(createType, approveFlag, true)
    }

    private fun customController() {
        promotionEndDetailAdapter = PromotionEndDetailAdapter { upDataCheckAllAction() }
        listManager.getRecyclerView()?.apply {
            adapter = promotionEndDetailAdapter
        }
    }

    override fun needScanView(): Boolean {
        return false
    }

    private fun preSave() {
        // If the save permission check fails, nothing is saved. Otherwise all adapter rows are
        // sent, both ticked and unticked, each carrying its IsSelect flag.
        if (!GrantUtils.getInstance().checkOrderSave(OrderKind.CU_XIAO_END.orderName)) return
        val data = promotionEndDetailAdapter.data
        vm.savePromotionEnd(data)
    }

    /**
     * 处理订单保存结果
     */
    private fun orderSaved(error: Throwable?) {
        // On success the order becomes a DETAIL order. The nav bar is rebuilt as still waiting for
        // audit ("0"), and it is told whether any rows exist.
        if (error == null) {
            showToast(getKMString(R.string.save_success))
            createType = CreateType.DETAIL
            initState()
            promotionEndState.upDataNavState(createType, "0", promotionEndDetailAdapter.data.isNullOrEmpty())
        } else {
            showToast(error.message)
        }
    }

    /**
     * 审核
     */
    private fun audit() {
        vm.auditOrder()
    }

    /**
     * 处理订单审核结果
     */
    private fun orderAudited(error: Throwable?) {
        if (error == null) {
            showToast("审核成功")
            createType = CreateType.DETAIL
            // After a successful audit the order counts as approved, so the checkboxes are swapped
            // for serial numbers. Promotion data is then synced through DeltaUpdatesHelper with a
            // null argument.
            approveFlag = "1"
            initState()
            promotionEndState.upDataNavState(createType, approveFlag, true)
            if (!promotionEndDetailAdapter.data.isNullOrEmpty()) {
                promotionEndDetailAdapter.setShowSelect(false)
            }
            DeltaUpdatesHelper().syncPromoteData(null)
        } else {
            showToast(error.message)
        }
    }

    private fun toolMenuClick(button: IOrderButton) {
        when (button) {
            is SaveButton -> preSave()
            is AuditButton -> audit()
            else -> {}
        }
    }

    private fun selectOriginal() {
        // The picker returns its pick under "RESULT_NAME", and that pick, which may be null, goes
        // to selectOriginalResult.
        val intent = Intent(this, PromotionListSelectAty::class.java)
        singleSelected(intent, "RESULT_NAME") { response: PromotionListResponse? ->
            selectOriginalResult(response)
        }
    }

    private fun dealOrderDetails(list: List<PromotionGoodsInfo>) {
        // New rows replace the old ones. Check-all is offered only while the order is waiting for
        // audit and has rows, and the box is then recomputed from the rows' flags.
        promotionEndDetailAdapter.setNewData(list)
        //只有待审核的单据才能修改
        promotionEndState.showCheckAll(approveFlag == "0" && list.isNotEmpty())
        upDataCheckAll()
    }

    /**
     * Check-all is true only when every row's flag is "1". An empty list also gives true. For
     * example, flags ["1", "0"] give false. return@forEach skips only the current element and does
     * not stop the loop, but the result is the same.
     */
    private fun upDataCheckAll() {
        var checkAll = true
        val data = promotionEndDetailAdapter.data
        if (data.isNotEmpty()) {
            data.forEach {
                if (it.IsSelect != "1") {
                    checkAll = false
                    return@forEach
                }
            }
        }
        promotionEndState.upDataCheckAll(checkAll)
    }

    override fun backPressed() {
        super.backPressed()
        // The exit prompt appears only for a manual order that already has an original picked.
        // Confirming sets RESULT_OK and then finishes; every other case closes the screen at once.
        if (createType == CreateType.MANUAL && !TextUtils.isEmpty(originalNo)) {
            PromptDialog(this, "页面退出后就不能再修改\n是否退出？").apply {
                setBtn("否", "是")
                setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
                show()
            }
        } else {
            finish()
        }
    }

    /**
     * 促销终止明细列表适配器
     *
     */
    class PromotionEndDetailAdapter(
        private val callback: () -> Unit = {}
    ) : BaseQuickAdapter<PromotionGoodsInfo, BaseViewHolder>(
        R.layout.item_promotion_end_detail, emptyList()
    ) {

        // When true, each row shows a checkbox; when false, it shows a serial number instead.
        private var isShowSelect = true

        @SuppressLint("NotifyDataSetChanged")
        fun setShowSelect(isShow: Boolean) {
            this.isShowSelect = isShow
            notifyDataSetChanged()
        }

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: PromotionGoodsInfo) {
            // The description falls back in order: ItemDesc, then "特价：" plus SpecPrice, then an
            // empty string. For example, an empty ItemDesc and a SpecPrice of 9.9 give "特价：9.9".
            helper.setText(R.id.tv_name, item.ItemName)
                .setText(R.id.tv_subno, item.item_subno)
                .setText(R.id.tv_desc, if (!TextUtils.isEmpty(item.ItemDesc)) item.ItemDesc
                else if (!TextUtils.isEmpty(item.SpecPrice)) "特价：${item.SpecPrice}" else "")
            val cbSelect = helper.getView<CheckBox>(R.id.cb_select)
            val tvNumberNo = helper.getView<TextView>(R.id.tv_serial_no)
            if (isShowSelect) {
                cbSelect.visibility = View.VISIBLE
                tvNumberNo.visibility = View.GONE
                // The old listener is removed before isChecked is set. Otherwise a recycled view's
                // listener from an earlier item would fire, write into that item and call back.
                cbSelect.setOnCheckedChangeListener(null)
                cbSelect.isChecked = item.IsSelect == "1"
                cbSelect.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        item.IsSelect = "1"
                    } else {
                        item.IsSelect = "0"
                    }
                    // The callback lets the activity recompute the check-all box after each single
                    // toggle.
                    callback.invoke()
                }
            } else {
                // INVISIBLE keeps the checkbox's space, so row layout stays the same in both
                // modes.
                cbSelect.visibility = View.INVISIBLE
                tvNumberNo.visibility = View.VISIBLE
                // Numbers start at 1, so the row at position 0 shows "1".
                tvNumberNo.text = "${helper.bindingAdapterPosition + 1}"
            }
        }
    }
}
