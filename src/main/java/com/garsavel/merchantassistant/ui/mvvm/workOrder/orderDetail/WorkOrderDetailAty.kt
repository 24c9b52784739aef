/*
 * Runs the screen for one processing order that holds two detail tables: raw materials in
 * listManager and finished products in listManager2. initView builds the layout, binds both
 * adapters, starts observing WorkOrderState results and loads header and detail data. Items picked
 * by search or shopping cart pass through preAddDetailList, which blocks an item already in the
 * other table, splits multi-package units and then adds a row or merges it into a matching one.
 * Save and audit both go through checkHeaderAndDetail, and their results come back through
 * dealWorkOrderState, which updates masterBean, the draft and the button state.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.adapter.DetailAdapter
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.base.create.LifeCycle
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.create.SearchItemFrom
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.bean.OrderHeadItem
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.ItemHelper
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.request.SaveWorkOrderReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RemarkActivity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ISummary
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.AbsListManager
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.ChangeType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ext.toSearchGoodsAty
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ext.toShopCartAty
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.ui.mvvm.workOrder.bomList.BomListSelectAty
import com.garsavel.merchantassistant.ui.mvvm.workOrder.model.BomBean
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import util.JsonUtil
import util.StringUtil
import toast.ToastUtils2

@AndroidEntryPoint
class WorkOrderDetailAty : Hilt_WorkOrderDetailAty() {
    override fun initView() {
        orderView.apply {
            addTitle("加工单") { onBackPressed() }
            addBranchView("仓库", uiState.branch) {
                selectBranchInfo()
            }
            addBomView(uiState.bom) { selectBomOrder() }
            addBomQtyView(uiState.bomQty) { bomQty -> onBomQtyChange(bomQty) }
            // The stamp image is chosen by getDrawable, which yields -1 when no stamp applies.
            addHeadImage(getDrawable())
            //原料表
            addDetailToolView(
                "原料",
                uiState.orderToolState,
                uiState.orderSummaryState,
                shopCartClick = {
                    shopCartClick(listManagerType)
                },
                searchGoodsClick = {
                    searchLocalClick(listManagerType)
                },
            )
            // Materials table; its toolbar buttons pass listManagerType so that search and cart
            // results land in this table.
            addDetailListView(listManager)
            //成品表
            addDetailToolView(
                "成品",
                uiState.orderToolState,
                uiState.orderSummaryState2,
                uiState.orderSummaryState,
                allowMulToolBar = true,
                shopCartClick = {
                    shopCartClick(listManager2Type)
                },
                searchGoodsClick = {
                    searchLocalClick(listManager2Type)
                },
            )
            // Products table; allowMulToolBar and the second summary state are passed only for
            // this toolbar.
            addDetailListView2(listManager2)
            // The yield view reads both the material and the product summaries.
            addYieldView(uiState.orderSummaryState, uiState.orderSummaryState2)
            addMemoView(uiState.orderHeadState) {
                jumpMemoDialog()
            }
            // The navigation bar's buttons are routed to toolMenuClick, which handles only
            // SaveButton and AuditButton.
            addNavigationView(this@WorkOrderDetailAty.orderKind, createType, uiState.orderNavigationState) { s ->
                toolMenuClick(s)
            }
        }.contentView.let { contentView ->
            setContentView(contentView)
        }
        // Adapters are set up first, then the result observer is registered, then initOrderData
        // issues the detail request, so the observer already exists when results arrive.
        customController()
        initCollected()
        initOrderData()
    }

    private val vm: WorkOrderDetailViewModel by viewModels()

    /**
     * Created on first use around uiState; all navigation and bottom-button changes on this screen
     * go through this object.
     */
    private val orderSate: WorkOrderDetailState by lazy { WorkOrderDetailState(uiState) }

    private fun initCollected() {
        // Every emitted WorkOrderState is sent to dealWorkOrderState, which dispatches on its
        // subtype.
        vm.state.observe(this) { dealWorkOrderState(it!!) }
        subscribeShowLoading(vm.showDialog)
    }

    /**
     * Installs identical row bindings for the two tables and the quantity converter used by the
     * summaries.
     */
    private fun customController() {
        // Both adapters start from the same empty list; rows arrive through listManager.getList().
        val empty = emptyList<DetailBean>()
        controller.apply {
            setAdapter(object :
                DetailAdapter<DetailBean, BaseViewHolder>(R.layout.item_work_order_detail, empty) {
                override fun onConvert(helper: BaseViewHolder?, item: DetailBean) {
                    helper?.apply {
                        setText(R.id.tv_title, item.itemName)
                        setText(R.id.tv_itemNo, item.itemSubno)
                        // Retail price is shown with a yuan sign prefix, formatted by displayAmt.
                        setText(R.id.tv_sale_price, "\u00A5" + PriceNumberHelper.displayAmt(item.retailPrice))
                        // Quantity is formatted by displayQty and the unit code is appended
                        // directly, with no separator.
                        setText(R.id.tv_price_num, PriceNumberHelper.displayQty(item.acturalQty) + item.unitNo)

                    }
                }
            })
            setAdapter2(object :
                DetailAdapter<DetailBean, BaseViewHolder>(R.layout.item_work_order_detail, empty) {
                override fun onConvert(helper: BaseViewHolder?, item: DetailBean) {
                    helper?.apply {
                        setText(R.id.tv_title, item.itemName)
                        setText(R.id.tv_itemNo, item.itemSubno)
                        setText(R.id.tv_sale_price, "\u00A5" + PriceNumberHelper.displayAmt(item.retailPrice))
                        setText(R.id.tv_price_num, PriceNumberHelper.displayQty(item.acturalQty) + item.unitNo)
                    }
                }
            })

            // The summary takes each row's numeric quantity from acturalQty through getQty2.
            setSummaryConvert(object : ISummary<DetailBean> {
                override fun convertSubQty(item: DetailBean): Double {
                    return PriceNumberHelper.getQty2(item.acturalQty)
                }
            })

        }
    }

    private fun initOrderData() {
        // Only an existing order (DETAIL) fetches its details; other create types start with empty
        // tables.
        if (createType == CreateType.DETAIL) {
            vm.getOrderDetail(
                masterBean.sheetNo,
                masterBean.branchId,
                if ("0" != masterBean.approveFlag) null else masterBean.bomNo,
                "1" == masterBean.bomReversed
            )
        }
        // Header fields come from masterBean whatever the create type, so branch, BOM, BOM
        // quantity and memo are shown before any response arrives.
        initHeaderData()

        val masterBean = masterBean
        // Swipe actions are turned off on both tables.
        listManager.getAdapter().setSwipeAble(false)
        listManager2.getAdapter().setSwipeAble(false)
        // The last argument is true when either table is empty; dealOrderDetails and listChanged
        // use the same expression, so both tables must have rows for the state to treat the order
        // as complete.
        orderSate.initState(
            createType,
            masterBean.approveFlag,
            masterBean.allocateFlag,
            listManager.getList().isEmpty() || listManager2.getList().isEmpty()
        )

        // Terminated items are intercepted when added
        addItemInterceptor(true) { detail ->
            LifeCycle.create(detail.lifecycleFlag) == LifeCycle.TT
        }
    }


    /**
     * The when is exhaustive over the four result types; each one is handed to its own handler.
     */
    private fun dealWorkOrderState(state: WorkOrderState) {
        when (state) {
            is WorkOrderState.GetOrderDetail -> {
                dealOrderDetails(state.materials, state.products)
            }

            is WorkOrderState.GetBomOrderDetail -> {
                dealBomOrderDetail(state.materials, state.products)
            }

            is WorkOrderState.SaveOrder -> {
                orderSaved(state.sheetNo, state.throwable, state.finish)
            }

            is WorkOrderState.AuditOrder -> {
                orderAudited(state.success, state.message, state.throwable)
            }
        }
    }

    /**
     * Replaces both tables with the loaded order's rows and rebuilds the state from the new
     * emptiness check.
     */
    private fun dealOrderDetails(materials: List<DetailBean>, products: List<DetailBean>) {
        listManager.setList(materials)
        listManager2.setList(products)
        orderSate.initState(
            createType,
            masterBean.approveFlag,
            masterBean.allocateFlag,
            listManager.getList().isEmpty() || listManager2.getList().isEmpty()
        )
    }

    /**
     * Fills both tables from the chosen BOM, then calls initNavState, which is given only the
     * materials emptiness and true, and then originalState.
     */
    private fun dealBomOrderDetail(materials: List<DetailBean>, products: List<DetailBean>) {
        listManager.setList(materials)
        listManager2.setList(products)
        orderSate.initNavState(
            createType,
            masterBean.approveFlag,
            masterBean.allocateFlag,
            listManager.getList().isEmpty(),
            true
        )
        orderSate.originalState()
    }

    /**
     * Builds the header entity from masterBean; bomInfo holds the BOM name and number, and save
     * later reads the number back from bomInfo.value.
     */
    private fun initHeaderData() {
        val orderHeadItem = OrderHeadItem(masterBean.bomName, masterBean.bomNo)
        val branchInfo = BranchInfo().apply {
            branchId = masterBean.branchId
            branchName = masterBean.branchName
        }
        val bomQty = masterBean.bomQty
        val memo = masterBean.memo
        controller.updateEntityData(
            OrderHeadEntity(
                branchInfo = branchInfo,
                memo = memo,
                bomInfo = orderHeadItem,
                bomQty = bomQty,
            )
        )
    }

    /**
     * Leaving is allowed at once when there are no bottom buttons or none of them is an enabled
     * SaveButton.
     */
    override fun backPressed() {
        val canBack = uiState.bottomButtons.let {
            if (it.isNullOrEmpty()) {
                true
            } else {
                it.none { btn ->
                    btn is SaveButton && btn.enable
                }
            }
        }
        // Also leaves without asking when either table is empty, when the order was created
        // MANUAL, or when the operator lacks the save grant for this orderKind.
        if (canBack
            || listManager.getList().isEmpty()
            || listManager2.getList().isEmpty()
            || createType == CreateType.MANUAL
            || !OperatorGrantHelper.checkSaveGrant(orderKind)
        ) {
            // Result code 100 is set on every exit path from this screen.
            setResult(100)
            finish()
        } else {
            // Example: Save is enabled, both tables have rows, createType is DETAIL and the save
            // grant is held, so this prompt appears instead of closing.
            PromptDialog(
                this,
                "单据没有保存是否需要保存"
            ).setBtn("否", "是").setCallBack(object : PromptDialog.CallBack {
                override fun btnOk() {
                    // save(true) closes the screen only after orderSaved reports success; if
                    // validation fails, the screen stays open.
                    save(true)
                }

                override fun btnCancel() {
                    setResult(100)
                    finish()
                }
            }).show()
        }
    }


    /**
     * Opens the goods search for the header's branch and sends each chosen item to
     * preAddDetailList with the Manual source.
     */
    private fun searchLocalClick(managerType: String) {
        if (!checkHeader()) {
            return
        }
        // Unless workOrderEndProductMulti is on, the products table may hold only one row.
        // Example: the setting is off and the table has 1 row, so the toast is shown and the
        // search does not open.
        if (listManager2Type == managerType && !SysSettingHelper.workOrderEndProductMulti && getListManager(managerType).getList().size >= 1) {
            showToast("生产加工单不允许选择多个成品")
            return
        }
        toSearchGoodsAty(
            controller.entityData.branchInfo?.branchId ?: ""
        ) {
            preAddDetailList(mutableListOf(it), SearchItemFrom.Manual, managerType)
        }
    }

    /**
     * These two keys select a table; getListManager returns the materials table only for
     * listManagerType, and any other string maps to the products table.
     */
    private val listManagerType = "listManagerType"
    private val listManager2Type = "listManager2Type"

    private fun getListManager(type: String): AbsListManager {
        return if (type == listManagerType) listManager else listManager2
    }

    /**
     * Returns the table opposite to the given key, used for the cross-table duplicate check and
     * for clearing selections.
     */
    private fun getElseListManager(type: String): AbsListManager {
        return if (type == listManagerType) listManager2 else listManager
    }

    /**
     * An item may sit in only one of the two tables. Items whose trimmed itemId is found in the
     * other table are collected and reported in one dialog after the loop; the rest are added.
     */
    private fun preAddDetailList(
        items: List<DetailBean>,
        from: SearchItemFrom, managerType: String
    ) {
        val repeatedItems = mutableListOf<DetailBean>()
        items.forEach {
            val sameItem =
                getElseListManager(managerType).getList().find { item -> it.itemId.trim() == item.itemId.trim() }
            if (sameItem == null) {
                // A missing retail price falls back to acturalPrice before any amount is computed.
                it.retailPrice = it.retailPrice ?: it.acturalPrice
                // Multi-package units are converted to base units before adding; others are added
                // as they come.
                if (DetailBeanHelper.isMultiplePackage(it.unitFactor)) {
                    change2SmallPackage(it, from, managerType)
                } else {
                    addItem(it, from, managerType)
                }
            } else {
                repeatedItems.add(sameItem)
            }
        }
        if (repeatedItems.isNotEmpty()) {
            sameItemsDialog(repeatedItems, managerType)
        }
    }

    /**
     * Lists at most three clashing items as "【subno】name" joined by commas, and adds "..." when
     * there are more. Example: five clashes show the first three followed by "...".
     */
    private fun sameItemsDialog(sameList: List<DetailBean>, managerType: String) {
        val dialogMsg = StringBuilder()
        sameList.subList(0, minOf(3, sameList.size)).forEach {
            val itemSubNo = it.itemSubno.trim()
            if (dialogMsg.isNotEmpty()) {
                dialogMsg.append(",")
            }
            dialogMsg.append("【$itemSubNo】${it.itemName}")
        }
        if (sameList.size > 3) {
            dialogMsg.append("...")
        }
        // Names the other table as the one holding the item and managerType's table as the target;
        // for listManagerType the message names the products table as holding it and the materials
        // table as the target.
        dialogMsg.append(
            "在${if (managerType != listManager2Type) "成品表" else "原料表"}中已存在，不能添加到${if (managerType == listManager2Type) "成品表" else "原料表"}中"
        )
        PromptDialog(this, dialogMsg.toString()).hideCancel().show()
    }

    /**
     * Returns false with no message once approveFlag is not "0"; otherwise it requires a branch
     * and, when workOrderMustInputBom is set, a BOM number.
     */
    private fun checkHeader(): Boolean {
        if ("0" != masterBean.approveFlag) {
            return false
        }
        if (controller.entityData.branchInfo?.branchId.isNullOrEmpty()) {
            ToastUtils2.show("请选择仓库")
            return false
        }
        if (SysSettingHelper.workOrderMustInputBom && controller.entityData.bomInfo?.value.isNullOrEmpty()) {
            showToastWithVibrator("必须选择配方")
            return false
        }
        return true
    }

    /**
     * Reloads the item by itemId and scales the entered quantity by unitFactor. Example: 2
     * packages with unitFactor 12 become a quantity of 24, and subAmt is recomputed from the
     * reloaded bean's retail price.
     */
    private fun change2SmallPackage(
        item: DetailBean,
        from: SearchItemFrom,
        managerType: String
    ) {
        val defalutDetailBean = ItemHelper.getItem(item.itemId)
        val detailBean = DetailBeanHelper.asDetailBean(defalutDetailBean)
        detailBean.acturalQty = PriceNumberHelper.mulQty(item.acturalQty, item.unitFactor)
        detailBean.subAmt =
            PriceNumberHelper.amt(detailBean.acturalQty, detailBean.retailPrice)
        addItem(detailBean, from, managerType)
    }

    /**
     * Looks for a row in the same table with equal itemId, unitNo, itemSubno and price; with none
     * found the item is added as a new row.
     */
    private fun addItem(
        item: DetailBean,
        from: SearchItemFrom,
        managerType: String
    ) {
        val bean = getListManager(managerType).getList().find {
            matchSamePriceBean(it, item)
        }
        if (bean == null) {
            addNewItem(item, from, managerType)
        } else {
            // For Manual and Scanner sources a quantity dialog is shown, and the entered amount is
            // added to the existing quantity. Example: an existing 3 and an entry of 2 give 5.
            if (from == SearchItemFrom.Manual || from == SearchItemFrom.Scanner) {
                val function: (String) -> Unit = {
                    bean.acturalQty = PriceNumberHelper.sumQty(PriceNumberHelper.getQty(it), bean.acturalQty)
                    bean.subAmt = PriceNumberHelper.amt(
                        bean.acturalQty,
                        bean.retailPrice
                    )
                    getListManager(managerType).changeItem(
                        getListManager(managerType).getList().indexOf(
                            bean
                        )
                    )
                    cancelElseListSelected(managerType)
                }
                // The dialog is built from the incoming item, not from the existing row it will
                // update.
                WorkOrderDialog(item.toWorkOrderBean(), true, function).showNow(this)

            } else {
                // For other sources, such as the shopping cart, the incoming quantity replaces the
                // existing one instead of adding to it.
                bean.acturalQty = item.acturalQty
                bean.subAmt = PriceNumberHelper.amt(
                    bean.acturalQty,
                    bean.retailPrice
                )
                getListManager(managerType).changeItem(
                    getListManager(managerType).getList().indexOf(
                        bean
                    )
                )
                cancelElseListSelected(managerType)
            }
        }
    }

    /**
     * Prices are compared after getPrice2 on each side rather than as raw strings.
     */
    private fun matchSamePriceBean(source: DetailBean, target: DetailBean): Boolean {
        return source.itemId == target.itemId
                && source.unitNo == target.unitNo
                && source.itemSubno == target.itemSubno
                && PriceNumberHelper.getPrice2(source.retailPrice) == PriceNumberHelper.getPrice2(
            target.retailPrice
        )
    }

    /**
     * For Manual and Scanner sources the row is appended only inside the dialog callback, with the
     * entered quantity.
     */
    private fun addNewItem(
        item: DetailBean,
        from: SearchItemFrom,
        managerType: String
    ) {
        if (from == SearchItemFrom.Manual || from == SearchItemFrom.Scanner) {
            val function: (String) -> Unit = {
                item.acturalQty = PriceNumberHelper.getQty(it)
                item.subAmt = PriceNumberHelper.amt(
                    item.acturalQty,
                    item.retailPrice
                )
                getListManager(managerType).addItem(item)
                cancelElseListSelected(managerType)
            }
            WorkOrderDialog(item.toWorkOrderBean(), true, function).showNow(this)
        } else {
            // Other sources append the item with the quantity it arrived with.
            getListManager(managerType).addItem(item)
            cancelElseListSelected(managerType)
        }
    }

    /**
     * When the other table has a selected row, both its selected bean and its selected index are
     * cleared, so the other table no longer shows a selection after an edit here.
     */
    private fun cancelElseListSelected(managerType: String) {
        if (getElseListManager(managerType).getAdapter().selected != -1) {
            getElseListManager(managerType).getAdapter().setSelected(null as DetailBean?)
            getElseListManager(managerType).getAdapter().setSelected(-1)
        }
    }


    /**
     * Used by the navigation view and by the save-grant check in backPressed.
     */
    override val orderKind: OrderKind
        get() = OrderKind.JIA_GONG_DAN
    /**
     * The "SC" code is passed to the branch picker, the shopping cart and the BOM detail request,
     * and is written to masterBean on save.
     */
    override val transNo: String
        get() = "SC"

    override fun needScanView(): Boolean {
        return false
    }

    /**
     * Opens the memo screen only while approveFlag is "0"; editing there also needs allocateFlag
     * not "1".
     */
    private fun jumpMemoDialog() {
        if ("0" == masterBean.approveFlag) {
            val intent = Intent(this, RemarkActivity::class.java)
            intent.putExtra("remark", controller.entityData.memo ?: "")
            intent.putExtra(
                "EditEnable",
                "0" == masterBean.approveFlag && "1" != masterBean.allocateFlag
            )
            startActivityForResult(intent) { result ->
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK && null != data) {
                    controller.updateEntityData(
                        controller.entityData.copy(
                            memo = data.getStringExtra("remark")
                        )
                    )
                    // After a memo change, audit is disabled and save is enabled, so the new memo
                    // must be saved before the order can be audited.
                    uiState.let {
                        val buttons = it.bottomButtons.apply {
                            firstOrNull { btn -> btn is AuditButton }?.enable = false
                            firstOrNull { btn -> btn is SaveButton }?.enable = true
                        }
                        it.updateBottomState(buttons)
                    }
                }
            }
        }
    }

    /**
     * Ignores the change type and target and only re-checks whether either table is empty.
     */
    override fun listChanged(type: ChangeType, target: DetailBean?) {
        orderSate.listChanged(listManager.getList().isEmpty() || listManager2.getList().isEmpty())
    }


    /**
     * Position indexes the materials table; the dialog is read-only unless approveFlag is "0", and
     * an entered quantity replaces the old one.
     */
    override fun detailItemClick(position: Int) {
        val item = listManager.getList()[position]
        val canEdit = "0" == masterBean.approveFlag
        val function: (String) -> Unit = {
            item.acturalQty = PriceNumberHelper.getQty(it)
            item.subAmt = PriceNumberHelper.amt(
                item.acturalQty,
                item.retailPrice
            )
            listManager.changeItem(position)
            cancelElseListSelected(listManagerType)
        }
        WorkOrderDialog(item.toWorkOrderBean(), canEdit, function).showNow(this)
    }

    /**
     * Same as detailItemClick, but for the products table and its selection.
     */
    override fun detailItemClick2(position: Int) {
        val item = listManager2.getList()[position]
        val canEdit = "0" == masterBean.approveFlag
        val function: (String) -> Unit = {
            item.acturalQty = PriceNumberHelper.getQty(it)
            item.subAmt = PriceNumberHelper.amt(
                item.acturalQty,
                item.retailPrice
            )
            listManager2.changeItem(position)
            cancelElseListSelected(listManager2Type)
        }
        WorkOrderDialog(item.toWorkOrderBean(), canEdit, function).showNow(this)
    }


    /**
     * selectType allows multi-select in the cart: always for materials, and for products only when
     * workOrderEndProductMulti is on; otherwise the cart opens in single-select mode.
     */
    private fun shopCartClick(managerType: String) {
        if (!checkHeader()) {
            return
        }
        val selectType = listManager2Type != managerType || SysSettingHelper.workOrderEndProductMulti
        if (!selectType && getListManager(managerType).getList().size >= 1) {
            showToast("生产加工单不允许选择多个成品")
            return
        }
        val list = getListManager(managerType).getList()
        toShopCartAty(
            list,
            transNo,
            controller.entityData.branchInfo?.branchId ?: "",
            singleSelect = !selectType,
            onResult = { items ->
                val oldList = getListManager(managerType).getList().toMutableList()
                getListManager(managerType).getList().clear()
                getListManager(managerType).notifyDataChange()
                // Items no longer in the cart get a zero quantity
                oldList.forEach { bean ->
                    val find = items.find { bean.itemId.trim() == it.itemId.trim() }
                    // Old rows are matched to the cart result by trimmed itemId; unmatched ones
                    // get quantity and amount "0". The result is then re-added with the
                    // ShoppingCart source, so matching rows take the cart quantity.
                    if (null == find) {
                        bean.acturalQty = "0"
                        bean.subAmt = "0"
                    }
                }
                preAddDetailList(items.toList(), SearchItemFrom.ShoppingCart, managerType)
            }
        )
    }

    /**
     * The warehouse can be picked only while both tables are empty, since rows were added against
     * the current branch.
     */
    private fun selectBranchInfo() {
        if (listManager.getList().isEmpty() && listManager2.getList().isEmpty()) {
            SelectBranchActivity.startBranchQueryForSingle(this, "选择仓库", transNo, true) {
                controller.updateEntityData(controller.entityData.copy(branchInfo = it))
            }
            return
        }
        showToastWithVibrator("不能修改仓库")
    }

    /**
     * Choosing a BOM requires an editable order, a branch and two empty tables. The pick sets
     * bomInfo, resets bomQty to 1 and requests the BOM details, which arrive in
     * dealBomOrderDetail.
     */
    private fun selectBomOrder() {
        if ("0" != masterBean.approveFlag) {
            return
        }
        if (controller.entityData.branchInfo?.branchId.isNullOrEmpty()) {
            ToastUtils2.show("请选择仓库")
            return
        }
        if (listManager.getList().isEmpty() && listManager2.getList().isEmpty()) {
            val intent = Intent(this, BomListSelectAty::class.java)
            singleSelected(intent, "RESULT_NAME") { bean: BomBean ->
                controller.updateEntityData(
                    controller.entityData.copy(
                        bomInfo = OrderHeadItem(
                            bean.BomName,
                            bean.BomNo
                        ),
                        bomQty = 1
                    )
                )
                vm.getBomOrderDetail(
                    bean.BomNo,
                    controller.entityData.branchInfo?.branchId ?: "",
                    masterBean.sheetNo,
                    transNo,
                )
            }
        } else {
            showToast("不能修改Bom配方")
        }
    }

    /**
     * Returns false for input longer than 4 characters or not parseable as Int (toInt throws and
     * the catch returns false). An empty string returns true and changes nothing.
     */
    private fun onBomQtyChange(bomQty: String): Boolean {
        return try {
            if (bomQty.length > 4) {
                false
            } else {
                if (bomQty.isNotEmpty()) {
                    val intBomQty = bomQty.toInt()
                    controller.updateEntityData(
                        controller.entityData.copy(
                            bomQty = intBomQty
                        )
                    )
                    // Each row with an originalQty is rescaled from that base, not from its
                    // current quantity. Example: originalQty 2.5 with bomQty 4 gives 10; rows
                    // without originalQty keep their values.
                    listManager.getList().forEachIndexed { index, bean ->
                        bean.originalQty?.let {
                            bean.acturalQty = PriceNumberHelper.mulQty(it, intBomQty.toDouble())
                            bean.subAmt = PriceNumberHelper.amt(
                                bean.acturalQty,
                                bean.retailPrice
                            )
                            listManager.changeItem(index)
                        }

                    }
                    listManager2.getList().forEachIndexed { index, bean ->
                        bean.originalQty?.let {
                            bean.acturalQty = PriceNumberHelper.mulQty(it, intBomQty.toDouble())
                            bean.subAmt = PriceNumberHelper.amt(
                                bean.acturalQty,
                                bean.retailPrice
                            )
                            listManager2.changeItem(index)
                        }
                    }
                    // Both calls run, so the selection in each table is cleared.
                    cancelElseListSelected(listManagerType)
                    cancelElseListSelected(listManager2Type)
                }
                true
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun toolMenuClick(
        button: IOrderButton
    ) {
        when (button) {
            is SaveButton -> {
                save(false)
            }

            is AuditButton -> {
                audit()
            }
        }
    }


    /**
     * Checks run in order and the first failure shows its toast. Each table needs at least one row
     * and at least one row with a quantity above 0. Example: materials with quantities [0, 3]
     * pass, while [0, 0] fail.
     */
    private fun checkHeaderAndDetail(): Boolean {
        if (checkHeader().not()) {
            return false
        }
        val allItem = listManager.getList().filter {
            PriceNumberHelper.getQty2(it.acturalQty) > 0
        }
        val allItem2 = listManager2.getList().filter {
            PriceNumberHelper.getQty2(it.acturalQty) > 0
        }
        when {
            listManager.getList().isEmpty() -> {
                showToast("原料表没有明细，无法操作")
                return false
            }

            listManager2.getList().isEmpty() -> {
                showToast("成品表没有明细，无法操作")
                return false
            }

            allItem.isEmpty() -> {
                showToast("原料表商品没有设置数量，无法操作")
                return false
            }

            allItem2.isEmpty() -> {
                showToast("成品表商品没有设置数量，无法操作")
                return false
            }
        }
        return true
    }

    /**
     * Runs validation and then a 1000 ms double-click guard, numbers the rows, copies the header
     * entity into masterBean and sends both tables with it.
     */
    private fun save(finish: Boolean) {
        if (!checkHeaderAndDetail()) {
            return
        }
        if (ButtonUtils.isFastDoubleClick(1000L)) {
            return
        }
        // flowId is the row's index within its own table, so both tables start numbering at 0.
        listManager.getList().forEachIndexed { index, bean ->
            bean.flowId = FilterBean.intToString(index)
            bean.sheetNo = masterBean.sheetNo
        }
        listManager2.getList().forEachIndexed { index, bean ->
            bean.flowId = FilterBean.intToString(index)
            bean.sheetNo = masterBean.sheetNo
        }
        masterBean.let {
            it.transNo = transNo
            // The operator id is read from UserSession, and operDate is the current time formatted
            // by DateUtil.
            it.operId = io.reactivex.exceptions.UserSession.getOperId()
            it.operDate = DateUtil.date2Str(Date())
            it.bomNo = controller.entityData.bomInfo?.value ?: ""
            it.branchId = controller.entityData.branchInfo?.branchId ?: ""
            it.branchName = controller.entityData.branchInfo?.branchName ?: ""
            it.memo = controller.entityData.memo ?: ""
            it.bomQty = controller.entityData.bomQty?.toInt() ?: 0
            // The products list is passed as the first argument and the materials list as the
            // second.
            vm.saveWorkOrder(SaveWorkOrderReq(listManager2.getList(), listManager.getList(), it), finish)
        }
    }

    /**
     * Sends only sheetNo; edits not yet saved are not part of this request.
     */
    private fun audit() {
        if (!checkHeaderAndDetail()) {
            return
        }
        // Stops with no toast here when isAuditGrant returns false.
        if (!vm.isAuditGrant()) {
            return
        }
        if (ButtonUtils.isFastDoubleClick(1000L)) {
            return
        }
        vm.auditWorkOrder(masterBean.sheetNo)
    }

    /**
     * On success the returned sheetNo is stored and the draft header is rewritten as JSON. An
     * empty sheetNo only shows a warning, but errors are still cleared and the saved state is
     * still applied.
     */
    private fun orderSaved(sheetNo: String?, throwable: Throwable?, finish: Boolean): Unit {
        if (throwable == null) {
            showToast(getKMString(R.string.save_success))
            if (StringUtil.isEmpty(sheetNo)) {
                showToastWithVibrator("返回单据号空")
            } else {
                masterBean.sheetNo = sheetNo
                draftUtil.updateOrderHeader(JsonUtil.toJson(masterBean))
            }
            CheckErrorMsgHelper.get().clearError(listManager.getList())
            CheckErrorMsgHelper.get().clearError(listManager2.getList())
            listManager.notifyDataChange()
            listManager2.notifyDataChange()
            orderSate.updateSavedState()
            // The screen closes only when save was called with finish true, as from the back
            // prompt.
            if (finish) {
                setResult(100)
                finish()
            }
        } else {
            // A failed save marks the rows that caused it through checkErrorDetail.
            checkErrorDetail(throwable)
        }
    }

    /**
     * A successful audit sets approveFlag to "1". checkHeader, the memo screen, BOM selection and
     * the item dialogs all test for "0", so from then on the order is read-only here.
     */
    private fun orderAudited(success: Boolean, message: String?, throwable: Throwable?) {
        if (throwable == null) {
            if (success) {
                showShortToast("审核成功")
                masterBean.approveFlag = "1"
                // Resets the toolbar state and deletes the draft; setResult is called but the
                // screen stays open.
                uiState.toolState.value = OrderToolState()
                draftUtil.deleteDraft()
                orderSate.updateAuditedSate(false)
                setResult(100)
            } else {
                message?.let {
                    showToastWithVibrator(it)
                }
            }
            // Row error marks are cleared for any response without a throwable, successful or not.
            CheckErrorMsgHelper.get().clearError(listManager.getList())
            CheckErrorMsgHelper.get().clearError(listManager2.getList())
            listManager.notifyDataChange()
            listManager2.notifyDataChange()
        } else {
            checkErrorDetail(throwable)
        }
    }

    /**
     * Returns a stamp image only for DETAIL orders whose approveFlag is "1" or "9", and -1 in
     * every other case.
     */
    private fun getDrawable(): Int {
        if (createType == CreateType.DETAIL) {
            return when (masterBean.approveFlag) {
                "1" -> {
                    R.mipmap.yishenhe
                }

                "9" -> {
                    R.mipmap.yizuofei
                }

                else -> {
                    -1
                }
            }
        }
        return -1
    }

    /**
     * Materials and then products are joined into one list, so the helper's index refers to that
     * combined list and is mapped back to a table. Example: with 4 material rows, index 5 selects
     * product row 1.
     */
    private fun checkErrorDetail(throwable: Throwable) {
        val checkErrorList: MutableList<DetailBean> = listManager.getList().toMutableList()
        checkErrorList.addAll(listManager2.getList())
        CheckErrorMsgHelper.get().checkError(this, checkErrorList, throwable
        ) { index ->
            if (index < listManager.getList().size) {
                listManager.getRecyclerView()?.scrollToPosition(index)
                listManager.getAdapter().selected = index
                listManager.notifyItemChanged(index)
            } else {
                val index2 = index - listManager.getList().size
                listManager2.getRecyclerView()?.scrollToPosition(index2)
                listManager2.getAdapter().selected = index2
                listManager2.notifyItemChanged(index2)
            }
        }
    }
}
