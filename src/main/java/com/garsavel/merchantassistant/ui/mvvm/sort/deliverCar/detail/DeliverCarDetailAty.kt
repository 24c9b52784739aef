/*
 * Runs the screen for one loading order ("装车单") on top of the shared order-detail base activity,
 * where goods arrive one card board at a time. A card board number comes from a scan or a picker
 * and is checked against the list, and the view model fetches its rows. Those rows come back
 * through the observed state LiveData and are added to the list manager, shown grouped by branch
 * and card board under collapsible headers. initView builds the views, installs the adapter and
 * merge rule, starts observing, then loads the header and, for an existing order, its rows. Save
 * and audit send the master bean and rows through the view model, and orderSate recomputes the
 * buttons after each list or header change.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.adapter.DetailAdapter
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.base.create.LifeCycle
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy
import com.garsavel.merchantassistant.bean.OrderHeadItem
import com.garsavel.merchantassistant.net.request.MasterReq
import com.garsavel.merchantassistant.net.response.CarInfo
import com.garsavel.merchantassistant.net.response.CardBoardInfo
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.DriverInfo
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.ChangeType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectCarAty
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectCardBoardAty
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectDriverAty
import com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.move.MoveGoodsByCardBoardAty
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import io.reactivex.exceptions.UserSession
import utils.ByteArrayUtil
import app.util.CommonUtils
import viewmodel.ViewModelDelegate
import java.util.ArrayList
import java.util.Date

/**
 * Detail activity for loading orders; approveFlag "0" is the only value that lets the user scan,
 * pick card boards, drivers or cars.
 */
class DeliverCarDetailAty : BaseOrderDetailAty() {
    private val vm by ViewModelDelegate(DeliverCarDetailViewModel::class.java)
    /**
     * Created on first use, wrapping the base class's uiState, so every state update below goes to
     * the same state object.
     */
    private val orderSate by lazy { DeliverCarDetailState(uiState) }

    /**
     * Asks before leaving only when an enabled save button is showing and there are rows; "是"
     * saves with finish = true, so the screen closes after a successful save.
     */
    override fun backPressed() {
        if (uiState.bottomButtons.any { it is SaveButton && it.enable }
                && listManager.getList().isNotEmpty()) {
            PromptDialog(this, "单据没有保存是否需要保存").setBtn("否", "是")
                    .setCallBack(object : PromptDialog.CallBack {
                        override fun btnOk() {
                            save(true)
                        }

                        override fun btnCancel() {
                            setResult(100)
                            finish()
                        }
                    }).show()
            // Returns here so that only the dialog's answer decides whether the screen closes.
            return
        }
        setResult(100)
        finish()
    }

    /**
     * Written into masterBean.transNo on every save.
     */
    override val transNo: String
        get() = "ZC"
    override val orderKind: OrderKind
        get() = OrderKind.SORT_CARGO_LOADING

    override fun initView() {
        //基础信息
        orderView.apply {
            addTitle("装车单") { onBackPressed() }
            addDriverView(uiState.driver) { selectDriver() }
            addCarView(uiState.car) { selectCar() }
            // getDrawable returns -1 when no stamp image applies.
            addHeadImage(getDrawable())
            //商品列表
            addDetailToolView("装车明细", uiState.orderToolState, uiState.orderSummaryState,
                    shopCartClick = { selectCardBoard() })
            // The list manager given here is the one whose adapter customController replaces next.
            addDetailListView(listManager)
            addNavigationView(this@DeliverCarDetailAty.orderKind, createType, uiState.orderNavigationState) { toolMenuClick(it) }
        }
        setContentView(orderView.contentView)

        // Must run after the list view exists and before initOrderData, so loaded rows are drawn
        // with the card board layout and merged by its rule.
        customController()
        initCollected()
        initOrderData()
    }

    private fun customController() {
        controller.setAdapter(object : DetailAdapter<DetailBean, BaseViewHolder>(R.layout.item_deliver_car_detail,
                emptyList()) {
            override fun onConvert(helper: BaseViewHolder, item: DetailBean) {
                // At position 0 this asks for index -1, and the null result marks the first row; a
                // row also opens a new group when its branch or card board differs from the row
                // above.
                val beforeBean = getItem(helper.layoutPosition - 1)
                // the card board header is shown only on the first row of each branch and card board group
                if (beforeBean === null || beforeBean.branchId != item.branchId
                        || beforeBean.cardBoardNo != item.cardBoardNo) {
                    // Sums quantities over the whole adapter data for this branch and card board,
                    // not only the adjacent rows; rows of 2 and 3.5 make the header show 5.5.
                    val total = data.filter { it.branchId == item.branchId && it.cardBoardNo == item.cardBoardNo }
                            .fold(0.0) { acc, bean -> acc + DoubleUtils.valueOf(bean.acturalQty) }
                    helper.setGone(R.id.cl_card_board, true)
                            .setGone(R.id.top_margin, helper.layoutPosition != 0)
                            .setText(R.id.tv_card_board, "卡板${item.cardBoardNo}，${item.branchName}")
                            .setText(R.id.tv_card_board_count, PriceNumberHelper.displayQty(total))
                            .addOnClickListener(R.id.cl_card_board)
                            .setImageResource(R.id.img_arrow, if (item.select) R.mipmap.ic_arrow_bottom_gray else R.mipmap.img_arrow_right)

                    // Delete and move buttons show only on an expanded group while approveFlag is
                    // not "1", the value a successful audit sets.
                    if (item.select && masterBean.approveFlag != "1") {
                        helper.setGone(R.id.ll_btn, true).setGone(R.id.btnDivider, true)
                                .addOnClickListener(R.id.btn_delete, R.id.bt_move)
                    } else {
                        helper.setGone(R.id.ll_btn, false).setGone(R.id.btnDivider, false)
                    }
                } else {
                    // Rows after the first in a group hide every header part, so each group gets
                    // one header.
                    helper.setGone(R.id.cl_card_board, false).setGone(R.id.ll_btn, false)
                            .setGone(R.id.btnDivider, false).setGone(R.id.top_margin, false)
                }

                // A collapsed group still shows its header row, but every item body is hidden.
                if (!item.select) {
                    helper.setGone(R.id.cl_item, false)
                } else {
                    helper.setGone(R.id.cl_item, true)
                            .setText(R.id.tv_pos, (helper.layoutPosition + 1).toString())
                            .setText(R.id.tv_title, item.itemName)
                            .setText(R.id.tv_itemNo, item.itemSubno)
                            .setText(R.id.tv_num, PriceNumberHelper.displayAmt(item.acturalQty))
                            .setText(R.id.tv_unitNo, item.unitNo)
                            .setText(R.id.tv_item_size, ItemSizeHelper.getDisplayItemSize(item, "ZC"))
                            .setGone(R.id.iv_error_msg, !item.errorMsg.isNullOrEmpty())
                }
            }
        })
        // Rows with the same item, unit, sub number, branch and card board are merged by adding
        // quantities: 3 plus 2 gives one row of 5.
        controller.setMergeStrategy(object : ItemMergeStrategy<DetailBean, DetailBean> {
            override fun isMerge(otherItem: DetailBean, willAddOrChangeItem: DetailBean): Boolean {
                return matchSamePriceBean(otherItem, willAddOrChangeItem)
            }

            override fun doMerge(mergedItem: DetailBean, willAddOrChangeItem: DetailBean) {
                mergedItem.acturalQty = PriceNumberHelper.sumQty(mergedItem.acturalQty, willAddOrChangeItem.acturalQty)
            }
        })
        listManager.getAdapter().setSwipeAble(false)
        // Only header rows register these child clicks in onConvert, so the position always points
        // at the first row of a group.
        listManager.getAdapter().setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_delete -> {
                    val bean = adapter.data[position] as DetailBean
                    delItemsByCardBoard(bean)
                }
                R.id.bt_move -> {
                    val bean = adapter.data[position] as DetailBean
                    moveItemsByCardBoard(bean.cardBoardNo)
                }
                R.id.cl_card_board -> {
                    val bean = adapter.data[position] as DetailBean
                    expandedItemsByCardBoard(bean.cardBoardNo)
                }
            }
        }
    }

    /**
     * Flips select on every row with this card board number, whatever the branch, so the rows stay
     * collapsed or expanded together.
     */
    private fun expandedItemsByCardBoard(cardBoardNo: String) {
        val beans = listManager.getList().filter { it.cardBoardNo == cardBoardNo }
        beans.forEach { it.select = !it.select }
        listManager.notifyDataChange()
    }

    /**
     * Asks first, then removes every row carrying this card board number, across all branches.
     */
    private fun delItemsByCardBoard(item: DetailBean) {
        PromptDialog(this, "是否删除卡板[${item.cardBoardNo}]下的所有商品？")
                .setBtn("否", "是")
                .setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        listManager.removeItemList(listManager.getList().filter { item.cardBoardNo == it.cardBoardNo })
                        listManager.notifyDataChange()
                    }
                }).show()
    }

    /**
     * Passes the sheet number, the card board number of each row (repeats included) and the chosen
     * card board's rows; the callback gets the rows that were moved.
     */
    private fun moveItemsByCardBoard(cardBoardNo: String) {
        MoveGoodsByCardBoardAty.startAtyForResult(this, masterBean.sheetNo, listManager.getList().map { it.cardBoardNo },
                listManager.getList().filter { it.cardBoardNo == cardBoardNo }) { result ->
            // subtract the moved quantities and drop the rows that are used up
            val list = listManager.getList().toMutableList()
            // For each moved row, matching list rows lose the moved quantity: 10 minus 4 keeps a
            // row of 6, while 4 minus 4 removes it.
            for (bean in result) {
                // reversed() walks a copied index list from the end, so removing an index never
                // shifts one still to be visited.
                listManager.getList().withIndex().reversed().forEach { (index, current) ->
                    if (matchSamePriceBean(current, bean)) {
                        current.acturalQty = PriceNumberHelper.subQty(current.acturalQty,
                                DoubleUtils.valueOf(bean.acturalQty))
                        if (DoubleUtils.valueOf(current.acturalQty) > 0.0) {
                            listManager.changeItem(index)
                        } else {
                            listManager.removeIndex(index)
                        }
                    }
                }
            }
            listManager.notifyDataChange()
        }
    }

    /**
     * A card board already present in the list is refused; otherwise the fetched rows arrive later
     * as a GetCardBoardDetail state.
     */
    private fun getCardBoardDetail(cardBoardNo: String) {
        if (listManager.getList().isNotEmpty()) {
            for (item in listManager.getList()) {
                if (item.cardBoardNo == cardBoardNo) {
                    showToast("卡板[$cardBoardNo]已录入本单，请勿重复录入")
                    return
                }
            }
        }
        vm.getCardBoardDetail(cardBoardNo)
    }

    /**
     * The first card board binds the order to its branch; a later card board from another branch
     * is refused and nothing is added.
     */
    private fun dealCardBoardDetails(branchIdDb: String, branchNameDb: String, list: List<DetailBean>) {
        if (!masterBean.branchId.isNullOrEmpty() && masterBean.branchId != branchIdDb) {
            showToast("录入卡板所属的配送中心[${masterBean.branchName}]与其他卡板不一致");
            return
        }
        masterBean.branchId = branchIdDb
        masterBean.branchName = branchNameDb
        listManager.addItemList(list)
        listManager.notifyDataChange()
    }

    /**
     * The five-field key shared by the merge rule and the move subtraction, so rows differing in
     * any field stay separate.
     */
    private fun matchSamePriceBean(source: DetailBean, target: DetailBean): Boolean {
        return source.itemId == target.itemId && source.unitNo == target.unitNo
                && source.itemSubno == target.itemSubno && source.branchId == target.branchId
                && source.cardBoardNo == target.cardBoardNo
    }

    /**
     * Save keeps the screen open; button types other than save and audit are ignored.
     */
    private fun toolMenuClick(button: IOrderButton) {
        if (button is SaveButton)
            save(false)
        else if (button is AuditButton) {
            audit()
        }
    }

    /**
     * Ignores a second tap within 1000 ms, then requires a driver and at least one row; the
     * outcome arrives as an AuditOrder state.
     */
    private fun audit() {
        if (ButtonUtils.isFastDoubleClick(1000)) {
            return
        }
        if (controller.entityData.driver?.name.isNullOrEmpty()) {
            showToast("请先选择司机")
            return
        }
        if (listManager.getList().isEmpty()) {
            showToastWithVibrator("单据没有明细，不能审核")
            return
        }
        vm.auditDeliveryCarOrder(masterBean.sheetNo)
    }

    private fun initCollected() {
        // Every result the view model emits is handled on the main thread through this single
        // dispatch.
        vm.state.observe(this) { state -> dealDeliverCarState(state!!) }
        subscribeShowLoading(vm.showDialog)
    }

    private fun dealDeliverCarState(state: DeliverCarState) {
        when (state) {
            is DeliverCarState.GetOrderDetail -> dealOrderDetails(state.list)
            is DeliverCarState.SaveOrder -> orderSaved(state.sheetNo, state.throwable, state.finish)
            is DeliverCarState.AuditOrder -> orderAudited(state.success, state.message, state.throwable)
            is DeliverCarState.GetCardBoardDetail -> dealCardBoardDetails(state.branchIdDb, state.branchNameDb, state.list)
        }
    }

    /**
     * Replaces the list with the loaded rows and recomputes the buttons, since initOrderData ran
     * while the list was still empty.
     */
    private fun dealOrderDetails(list: List<DetailBean>) {
        listManager.setList(list)
        orderSate.initState(createType, masterBean.approveFlag, masterBean.allocateFlag, listManager.getList().isEmpty())
    }

    /**
     * On success a blank sheet number is reported, but errors are still cleared and the saved
     * state applied; with a number it is stored in the master bean and the draft header.
     */
    private fun orderSaved(sheetNo: String?, throwable: Throwable?, finish: Boolean) {
        if (throwable == null) {
            showToast(getKMString(R.string.save_success))
            if (CommonUtils.isNullOrBlank(sheetNo)) {
                showToastWithVibrator("返回单据号空")
            } else {
                masterBean.sheetNo = sheetNo
                draftUtil.updateOrderHeader(ByteArrayUtil.toJson(masterBean))
            }
            CheckErrorMsgHelper.get().clearError(listManager.getList())
            listManager.notifyDataChange()
            orderSate.updateSavedState()
            // finish is true only on the back-press save path.
            if (finish) {
                setResult(100)
                finish()
            }
        } else {
            // A failed save marks the rows named in the error and jumps to the first one.
            checkErrorDetail(throwable)
        }
    }

    /**
     * A successful audit sets approveFlag to "1", which blocks every edit path guarded by
     * approveFlag "0", clears the tool state, hides scanning and drops the draft; the screen stays
     * open.
     */
    private fun orderAudited(success: Boolean, message: String?, throwable: Throwable?) {
        if (throwable == null) {
            if (success) {
                showShortToast("审核成功")
                masterBean.approveFlag = "1"
                uiState.toolState.value = OrderToolState()
                mScanGoodsView?.scanBtnVisibility(View.GONE)
                draftUtil.deleteDraft()
                orderSate.updateAuditedSate(false)
                setResult(100)
            } else message?.also { showToastWithVibrator(it) }
            // Runs whenever the call itself did not throw, so old row errors go away even after a
            // rejected audit.
            CheckErrorMsgHelper.get().clearError(listManager.getList())
            listManager.notifyDataChange()
        } else {
            checkErrorDetail(throwable)
        }
    }

    /**
     * Whatever the change type, only the emptiness of the list is passed on to the button state.
     */
    override fun listChanged(type: ChangeType, target: DetailBean?) {
        orderSate.listChanged(listManager.getList().isEmpty())
    }

    override fun onScanInit(scanGoodsView: ScanGoodsView) {
        // Barcodes are not looked up locally; each one is treated as a card board number.
        scanGoodsView.setSearchLocal(false)
    }

    override fun onScanBarcodeResult(barcode: String) {
        if (masterBean.approveFlag != "0") return
        getCardBoardDetail(barcode)

    }

    /**
     * Goes through the same duplicate check as scanning.
     */
    private fun selectCardBoard() {
        if (masterBean.approveFlag != "0") return
        singleSelected<CardBoardInfo>(Intent(this, SelectCardBoardAty::class.java), "RESULT_NAME") { info ->
            getCardBoardDetail(info.CardBoardNo)
        }
    }

    /**
     * Replaces the driver in a copy of the header entity, then recomputes the buttons.
     */
    private fun selectDriver() {
        if (masterBean.approveFlag != "0") return
        singleSelected<DriverInfo>(Intent(this, SelectDriverAty::class.java), "RESULT_NAME") { info ->
            controller.updateEntityData(
                    controller.entityData.copy(driver = OrderHeadItem(info.DriverName, info.DriverNo))
            )
            orderSate.listChanged(listManager.getList().isEmpty())
        }
    }

    /**
     * Same as selectDriver, for the car.
     */
    private fun selectCar() {
        if (masterBean.approveFlag != "0") return
        singleSelected<CarInfo>(Intent(this, SelectCarAty::class.java), "RESULT_NAME") { info ->
            controller.updateEntityData(
                    controller.entityData.copy(car = OrderHeadItem(info.CarName, info.CarNo))
            )
            orderSate.listChanged(listManager.getList().isEmpty())
        }
    }

    /**
     * Requires a driver first; then a missing update grant or a second tap within 1000 ms ends the
     * call without a message.
     */
    private fun save(finish: Boolean) {
        if (controller.entityData.driver?.name.isNullOrEmpty()) {
            showToast("请先选择司机")
            return
        }

        if (!vm.isUpdateGrant || ButtonUtils.isFastDoubleClick(1000))
            return

        // Numbers the rows in their current list order and ties each one to the master sheet
        // number.
        listManager.getList().forEachIndexed { index, it ->
            it.flowId = FilterBean.intToString(index)
            it.sheetNo = masterBean.sheetNo
        }
        masterBean.apply {
            masterBean.transNo = this@DeliverCarDetailAty.transNo
            masterBean.operId = UserSession.getOperId()
            masterBean.operDate = DateUtil.date2Str(Date())

            // A missing car, driver or memo is sent as an empty string.
            masterBean.carName = controller.entityData.car?.name?:""
            masterBean.carNo = controller.entityData.car?.value?:""
            masterBean.driverName = controller.entityData.driver?.name?:""
            masterBean.driverNo = controller.entityData.driver?.value?:""
            masterBean.memo = controller.entityData.memo?:""
        }
        val master = masterBean
        val detail = listManager.getList()

        // finish is carried through to the SaveOrder state, which decides whether the screen
        // closes.
        vm.saveDeliveryCarOrder(MasterReq().apply {
            this.master = master
            this.detail = detail
        }, finish)
    }

    /**
     * Hands the helper a copy of the rows; the callback scrolls to the failing row, selects it and
     * redraws it.
     */
    private fun checkErrorDetail(throwable: Throwable) {
        CheckErrorMsgHelper.get().checkError(this, ArrayList(listManager.getList()), throwable) { position ->
            listManager.getRecyclerView()?.scrollToPosition(position)
            listManager.getAdapter().setSelected(position)
            listManager.notifyItemChanged(position)
        }
    }

    /**
     * Fills the header from the master bean and sets the initial buttons with an empty list; rows
     * are fetched only when an existing order is opened.
     */
    private fun initOrderData() {
        this.controller.updateEntityData(OrderHeadEntity(car = OrderHeadItem(masterBean.carName, masterBean.carNo),
                driver = OrderHeadItem(masterBean.driverName, masterBean.driverNo), memo = masterBean.memo))
        orderSate.initState(createType, masterBean.approveFlag, masterBean.allocateFlag, listManager.getList().isEmpty())
        // The predicate is true for details whose lifecycle flag maps to LifeCycle.TT.
        addItemInterceptor(true) { detail -> LifeCycle.create(detail.lifecycleFlag) == LifeCycle.TT }
        if (createType == CreateType.DETAIL) {
            vm.getOrderDetail(masterBean.sheetNo)
        }
    }

    /**
     * Shows a stamp image only for an existing order with approveFlag "1" or "9"; every other case
     * gives -1.
     */
    private fun getDrawable(): Int {
        return when (createType) {
            CreateType.DETAIL -> {
                when (masterBean.approveFlag) {
                    "1" -> {
                        R.mipmap.yishenhe
                    }
                    "9" -> {
                        R.mipmap.yizuofei
                    }
                    else -> -1
                }
            }
            else -> -1
        }
    }
}
