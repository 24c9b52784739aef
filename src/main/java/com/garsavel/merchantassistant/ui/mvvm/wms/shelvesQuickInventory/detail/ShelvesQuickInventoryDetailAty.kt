/*
 * Runs the shelf-location quick stock count screen: a header with warehouse, scanned location and
 * memo, a list of counted rows, and save and audit buttons. initView builds the views,
 * initCollected subscribes to the view model's state, and initOrderData decides whether this is a
 * new, opened or draft sheet. A scan or search passes through WMSGoodsInterceptorHelper into
 * filterGoods, which needs a location and warehouse first. A new row goes to the server stock
 * check and comes back through dealStockQty into addItem; an existing row has its quantity
 * increased. Save and audit go through the view model and return as state handled by dealSaveOrder
 * and dealAuditOrder. The shared inventoryMaster holds the sheet header, and a status of "1" locks
 * scanning, swiping and editing.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.component1
import androidx.activity.result.component2
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.adapter.DetailAdapter
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.config.ShopConfig
import com.garsavel.merchantassistant.db.bean.DraftMasterDao
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.DetailBeanDao
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.ShelvesQuickInventoryDialog
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BillsSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RemarkActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.ChangeType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsInterceptorHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.toShelvesInventory
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.InventorySaveResp
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.WmsInventoryDetailState
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryMaster
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.AppHelper
import com.blankj.utilcode.util.TimeUtils
import util.JsonUtil
import logging.AppLog
import java.util.Date

/**
 * Activity for one quick-count sheet; the header entity lives in controller.entityData and the
 * rows in listManager, while inventoryMaster is written from them when saving or when the header
 * changes.
 */
@AndroidEntryPoint
class ShelvesQuickInventoryDetailAty : Hilt_ShelvesQuickInventoryDetailAty() {

    /**
     * Sheet header; null until initOrderData or restoreDraft sets it, and its status "1" is
     * treated throughout as audited.
     */
    private var inventoryMaster: ShelvesQuickInventoryMaster? = null

    private val vm : ShelvesQuickInventoryDetailViewModel by viewModels()

    override val orderKind: OrderKind
        get() = OrderKind.WMS_HUO_WEI_KUAI_SU_PAN_DIAN

    /**
     * Also used as the sheet type and detail OrderKind key when draft rows are looked up and
     * deleted in restoreDraft.
     */
    override val transNo: String
        get() = "LQ"

    /**
     * Views are added in display order; customController installs the adapter before initOrderData
     * calls listManager.getAdapter() to set swiping.
     */
    override fun initView() {
        orderView.addTitle("货位快速盘点", { onBackPressed() }, settingClick = { jumpSetting() })
        orderView.addWmsBranchView("仓库", uiState.branch) { selectBranch() }
        orderView.addInventoryLocation(uiState.location, "货位", "请扫码录入")
        orderView.addDetailToolView(state = uiState.orderToolState, searchGoodsClick = { searchLocalClick() })
        orderView.addDetailListView(listManager)
        orderView.addMemoView(uiState.orderHeadState) {
            jumpMemoDialog()
        }
        orderView.addWmsInventoryNavigationView(orderKind, uiState.orderSummaryState, uiState.orderNavigationState) {
            toolMenuClick(it)
        }
        setContentView(orderView.contentView)
        customController()
        //收集view发送的操作动作
        initCollected()
        initOrderData()
    }

    /**
     * A null master is not "1", so the scan view is shown until the sheet is known to be audited.
     */
    override fun needScanView(): Boolean = "1" != inventoryMaster?.status

    private fun initCollected() {
        vm.state.observe(this) { state ->
            when (state) {
                is QuickInventoryState.GetOrderDetail -> {
                    // For an opened sheet, initOrderData skips initState because the rows arrive
                    // asynchronously, so it is done here once the list is in place.
                    listManager.setList(state.list)
                    //初始化盘点状态
                    inventorySate.initState(createType, inventoryMaster?.status, null, state.list.isEmpty())
                }
                is QuickInventoryState.CheckLocation -> {
                    dealStockQty(state.detailBean, state.stockQty, state.error)
                }
                is QuickInventoryState.SaveOrder -> {
                    dealSaveOrder(state.sheet, state.throwable, state.finish)
                }
                is QuickInventoryState.AuditOrder -> {
                    dealAuditOrder(state.success, state.message, state.throwable)
                }
            }
        }
        // Binds the view model's loading flag to the shared loading dialog.
        subscribeShowLoading(vm.showDialog)
    }

    /**
     * Lazy so that it is built from uiState on first use rather than during construction.
     */
    private val inventorySate by lazy {
        WmsInventoryDetailState(uiState)
    }

    private fun initOrderData() {
        // Cleared when the rows will be loaded from the server, leaving state initialisation to
        // the GetOrderDetail branch.
        var initSate = true
        when (createType) {
            // createType is set to DRAFT only by restoreDraft, which has already filled
            // inventoryMaster and the list, so nothing is loaded here.
            CreateType.DRAFT -> {

            }
            else -> {
                // A "masterBean" extra means an existing sheet is being opened, and its rows are
                // fetched by sheetId and sheetNo.
                inventoryMaster = intent.getParcelableExtra("masterBean")
                if (inventoryMaster != null) {
                    createType = CreateType.DETAIL
                    vm.loadInventoryDetails(inventoryMaster?.sheetId, inventoryMaster?.sheetNo)
                    initSate = false
                } else {
                    // With no extra, a new manual sheet is started for the current shop with
                    // status "0" and no warehouse yet.
                    createType = CreateType.MANUAL
                    inventoryMaster = ShelvesQuickInventoryMaster()
                    inventoryMaster!!.branchName = AppHelper.getShopName()
                    inventoryMaster?.branchId = ShopConfig.branchId ?: ""
                    inventoryMaster?.branchCode = AppHelper.getShopCode()
                    inventoryMaster?.status = "0"
                }
            }
        }
        //头部单据的一些数据初始化
        initHeaderData()

        // Rows can be swiped away unless this is an opened sheet with status "1"; for example, a
        // MANUAL sheet or a DETAIL sheet with status "0" both allow it.
        inventoryMaster?.run {
            //可以滑动删除单行
            listManager.getAdapter()?.setSwipeAble(
                createType != CreateType.DETAIL || "1" != status)
            if (initSate) {
                val isListEmpty = listManager.getList().isEmpty()
                inventorySate.initState(createType, status, null, isListEmpty)
            }
        }
        // drawable is -1 except for an opened, audited sheet, which gets the audited stamp.
        orderView.addHeadImage(drawable)
    }

    private fun initHeaderData() {
        // The configured default store is used only when the sheet has neither storeId nor
        // storeCode; an opened sheet keeps its own store even if a default exists.
        val storeInfo = if (inventoryMaster?.storeId.isNullOrEmpty() && inventoryMaster?.storeCode.isNullOrEmpty() && WMSConfig.defaultStoreBean != null) {
            WMSConfig.defaultStoreBean!!
        } else {
            WMSStoreInfo(
                inventoryMaster?.storeId,
                inventoryMaster?.storeCode ?: "",
                inventoryMaster?.storeName ?: ""
            )
        }
        // Updating the header entity also fires the setHeaderItemChange callback, which copies the
        // warehouse back into inventoryMaster.
        controller.updateEntityData(OrderHeadEntity(wmsBranchInfo = storeInfo, memo = inventoryMaster?.memo ?: ""))
    }

    /**订单item对象点击编辑事件*/
    override fun detailItemClick(position: Int) {
        // Taps within 500 ms of the previous one are ignored, so the edit dialog does not open
        // twice.
        if (ButtonUtils.isFastDoubleClick(500)) {
            return
        }
        val bean = listManager.getList()[position]
        // On confirm, the edited values are copied into the same row object and the row is
        // re-applied; on cancel, the row is only redrawn.
        showEditDialog(bean, { targetDetail ->
            initItem(bean, targetDetail)
            listManager.changeItem(position)
        }, {
            listManager.notifyItemChanged(position)
        })
    }

    override fun detailItemDelete(position: Int) {
        listManager.removeIndex(position)
    }

    override fun listChanged(type: ChangeType, target: DetailBean?) {
        // Only the emptiness of the list feeds the count state, whatever the type of change.
        inventorySate.listChanged(listManager.getList().isEmpty())
    }

    /**订单toolbar菜单功能点击*/
    private fun toolMenuClick(button: IOrderButton) {
        if (button is SaveButton) {
            saveSheet()
        } else if (button is AuditButton) {
            auditSheet()
        }
    }

    /**设置*/
    private fun jumpSetting() {
        val intent = Intent(this, BillsSettingActivity::class.java)
        val bundle = Bundle()
        // The settings screen reads this key to load and store this screen's scan-quantity
        // options.
        intent.putExtra("ScanQuantityControl", "ShelvesQuickInventoryDetailAtyScan")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**保存单据*/
    private fun saveSheet(finish: Boolean = false) {
        if (inventoryMaster == null) {
            showToast("没有单据信息")
            return
        }
        // Memo and rows are collected from the UI only at save time, and each row is converted
        // with toShelvesInventory.
        inventoryMaster!!.memo = controller.entityData.memo ?: ""
        inventoryMaster!!.details = listManager.getList().map { bean -> bean.toShelvesInventory() }.toList()
        // finish travels through to the SaveOrder state, so a save started from the back-press
        // dialog closes the screen after it succeeds.
        vm.saveCheck(inventoryMaster!!, finish)
    }

    private fun filterGoods(detailBean: DetailBean) {
        if (!checkOrderHeader()) return
        val addLocation = controller.entityData.locationInfo
        val storeInfo = controller.entityData.wmsBranchInfo
        // The scanned item is stamped with the current location, so the lookups below compare it
        // within that location.
        detailBean.locationCode = addLocation
        val mData = listManager.getList().find {
            matchSameBean(it, detailBean)
        }
        // No row yet for this item, subno and location, so the server stock check runs first; its
        // answer returns as CheckLocation to dealStockQty.
        if (mData == null) {
            vm.checkStockQty(detailBean, addLocation!!, storeInfo?.storeId, storeInfo?.storeCode)
        } else {
            // With scan recheck on, the user confirms the quantity in a dialog, and that quantity
            // is added to the existing row.
            if (vm.scanRecheck()) {
                showEditDialog(detailBean, { targetDetail ->
                    val findBeforeData = listManager.getList().find { otherMulPackage(it, targetDetail) }
                    if (findBeforeData != null) {
                        showToast("不能同时录入大小包装商品")
                        return@showEditDialog
                    }
                    mData.checkDate = TimeUtils.date2String(Date())
                    mData.acturalQty = PriceNumberHelper.sumQty(mData.acturalQty, targetDetail.acturalQty)
                    listManager.changeItem(listManager.getList().indexOf(mData))
                })
            } else {
                val findBeforeData = listManager.getList().find { otherMulPackage(it, detailBean) }
                if (findBeforeData != null) {
                    showToast("不能同时录入大小包装商品")
                    return
                }
                // When freshFlag is "0", each scan counts as 1.0, so a row at 3 becomes 4.0;
                // otherwise the scanned quantity is added.
                val qty = if ("0" == mData.freshFlag) "1.0" else detailBean.acturalQty
                mData.acturalQty = PriceNumberHelper.sumQty(qty, mData.acturalQty)
                listManager.changeItem(listManager.getList().indexOf(mData))
            }
        }
    }

    /**货位库存校验结果*/
    private fun dealStockQty(detailBean: DetailBean, stockQty: String?, locationErr: Boolean) {
        // On a location error the location is cleared, which forces a rescan before anything else
        // can be added.
        if (locationErr) {
            controller.updateEntityData(controller.entityData.copy(locationInfo = null))
            return
        }
        // A stock of zero or less prompts for confirmation, and only the "正确" button adds the
        // item; "错误" adds nothing.
        if (PriceNumberHelper.getQty2(stockQty) <= 0.0) {
            PromptDialog(this, "货位${detailBean.locationCode}没有存放此商品，录入是否正确？").setBtn("错误", "正确")
                .setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        addItem(detailBean)
                    }
                }).show()
            return
        }
        addItem(detailBean)
    }

    /**添加商品到列表，已存在则累加数量*/
    private fun addItem(item: DetailBean) {
        // In recheck mode the duplicate checks run after the dialog; a new row is added as the
        // edited targetDetail, not as the scanned item.
        if (vm.scanRecheck()) {
            showEditDialog(item, { targetDetail ->
                val findBeforeData = listManager.getList().find { otherMulPackage(it, targetDetail) }
                if (findBeforeData != null) {
                    showToast("不能同时录入大小包装")
                    return@showEditDialog
                }
                val mData = listManager.getList().find { matchSameBean(it, item) }
                if (mData == null) {
                    listManager.addItem(targetDetail)
                    return@showEditDialog
                }
                mData.checkDate = TimeUtils.date2String(Date())
                mData.acturalQty = PriceNumberHelper.sumQty(mData.acturalQty, targetDetail.acturalQty)
                listManager.changeItem(listManager.getList().indexOf(mData))
            })
            return
        }
        val findBeforeData = listManager.getList().find { otherMulPackage(it, item) }
        if (findBeforeData != null) {
            showToast("不能同时录入大小包装")
            return
        }
        val mData = listManager.getList().find { matchSameBean(it, item) }
        if (mData == null) {
            listManager.addItem(item)
            return
        }
        // Same rule as in filterGoods: when freshFlag is "0" a scan adds 1.0, for example 2
        // becomes 3.0.
        val qty = if ("0" == mData.freshFlag) "1.0" else item.acturalQty
        mData.checkDate = TimeUtils.date2String(Date())
        mData.acturalQty = PriceNumberHelper.sumQty(qty, mData.acturalQty)
        listManager.changeItem(listManager.getList().indexOf(mData))
    }

    private fun showEditDialog(item: DetailBean, confirm: (DetailBean) -> Unit = {}, cancel: () -> Unit = {}) {
        // The dialog is opened read-only once the sheet is audited.
        val editAble = "1" != inventoryMaster?.status
        ShelvesQuickInventoryDialog(item, inventoryMaster, editAble, false) { isConfirm, targetDetail ->
            if (isConfirm) {
                confirm(targetDetail)
            } else {
                cancel()
            }
        }.showNow(this)
    }

    /**
     * A null throwable means the call returned; success then locks the sheet, and both outcomes
     * clear the per-row error marks.
     */
    private fun dealAuditOrder(success: Boolean, message: String?, throwable: Throwable?) {
        if (throwable == null) {
            if (success) {
                showShortToast(inventorySate.getAuditText() + "成功")
                inventoryMaster?.run {
                    // Marking the local copy audited makes needScanView, setCheckScanAble and
                    // showEditDialog block further edits.
                    this.status = "1"
                }
                uiState.toolState.value = OrderToolState(false)
                listManager.getAdapter().setSwipeAble(false)
                // The draft is removed because an audited sheet has nothing left to restore.
                draftUtil.deleteDraft()
                inventorySate.updateAuditedSate(false)
                // RESULT_OK tells the calling screen that the sheet changed.
                setResult(Activity.RESULT_OK)
            } else {
                message?.let { showToastWithVibrator(it) }
            }

            CheckErrorMsgHelper.get().clearError(listManager.getList())
            listManager.notifyDataChange()
        } else {
            // A failure message may name a single row; checkErrorDetail marks that row.
            checkErrorDetail(throwable)
        }
    }

    private fun dealSaveOrder(resp: InventorySaveResp?, throwable: Throwable?, finish: Boolean) {
        if (throwable == null) {
            showToast(getKMString(R.string.save_success))
            if (resp?.sheetNo == null) {
                showToastWithVibrator("返回单据号空")
            }
            if (resp?.sheetNo.isNullOrBlank() || resp?.sheetNo.isNullOrBlank()) {
                showToastWithVibrator("返回单据号空")
            } else {
                // The server's sheetNo and sheetId are stored on the master, and auditSheet later
                // sends them, so a new sheet can only be audited after a successful save.
                inventoryMaster?.sheetNo = resp!!.sheetNo!!
                inventoryMaster?.sheetId = resp?.sheetId
                inventoryMaster?.run {
                    // The draft header is refreshed so that a restored draft carries the saved
                    // sheet numbers.
                    draftUtil.updateOrderHeader(JsonUtil.toJson(this))
                }
            }
            CheckErrorMsgHelper.get().clearError(listManager.getList())
            listManager.notifyDataChange()
            // Moves the buttons to the saved state.
            inventorySate.updateSavedState()
            setResult(Activity.RESULT_OK)
            if (finish) {
                finish()
            }
        } else {
            checkErrorDetail(throwable)
        }
    }

    private fun checkErrorDetail(throwable: Throwable) {
        // All previous row errors are cleared first, so only the latest failure is marked.
        listManager.getList().forEach {
            it.errorMsg = null
        }
        if (throwable.message == null) return
        // A row error is expected as "itemId|itemSubno|locationCode|text"; for example,
        // "A|B|L1|msg" marks the row with itemId A, subno B and location L1 with "msg".
        val errorArray = throwable.message!!.split("|")
        // Any other number of parts, including a text that itself contains "|", falls back to
        // showing the whole message.
        if (errorArray.size == 4) {
            val errorBean = listManager.getList().find { errorArray[0] == it.itemId && errorArray[1] == it.itemSubno && errorArray[2] == it.locationCode }
            if (errorBean != null) {
                errorBean.errorMsg = errorArray[3]
                listManager.notifyItemChanged(listManager.getList().indexOf(errorBean))
                PromptDialog(this@ShelvesQuickInventoryDetailAty, "【${errorBean.itemName}（${errorArray[2]}）】${errorArray[3]}").hideCancel()
                    .show()
            } else {
                PromptDialog(this, throwable.message).hideCancel().show()
            }
        } else {
            PromptDialog(this, throwable.message).hideCancel().show()
        }
    }

    /**审核单据*/
    private fun auditSheet() {
        if (inventoryMaster == null) {
            showToast("获取盘点单信息，请退出重试")
            return
        }
        // sheetId and sheetNo are null for a sheet that has never been saved.
        vm.audit(inventoryMaster?.sheetId, inventoryMaster?.sheetNo)
    }

    /**
     * Rows are the same line when item, location and subno all match; TextUtils.equals treats two
     * nulls as equal.
     */
    private fun matchSameBean(source: DetailBean?, target: DetailBean?): Boolean {
        return TextUtils.equals(source?.itemId, target?.itemId) &&
                TextUtils.equals(source?.locationCode, target?.locationCode) &&
                TextUtils.equals(source?.itemSubno, target?.itemSubno)
    }

    /**
     * Same item and location but a different subno marks another package of the same item, which
     * is never allowed alongside an existing row.
     */
    private fun otherMulPackage(source: DetailBean?, target: DetailBean?): Boolean {
        return TextUtils.equals(source?.itemId, target?.itemId) &&
                TextUtils.equals(source?.locationCode, target?.locationCode) &&
                !TextUtils.equals(source?.itemSubno, target?.itemSubno)
    }

    /**
     * 编辑扫码商品
     */
    private fun initItem(source: DetailBean, targetDetail: DetailBean) {
        // Fields are copied into the existing object so that the row keeps its identity and list
        // index.
        source.run {
            checkDate = TimeUtils.date2String(Date())
            unitFactor = targetDetail.unitFactor
            unitNo = targetDetail.unitNo
            itemName = targetDetail.itemName
            itemSubno = targetDetail.itemSubno
            acturalQty = targetDetail.acturalQty
            retailPrice = targetDetail.retailPrice
            stockQty = targetDetail.stockQty
            locationCode = targetDetail.locationCode
            memo = targetDetail.memo
        }
    }

    /**
     * Every scanned or searched item passes through this helper before it reaches filterGoods.
     */
    val wmsGoodsInterceptorHelper = WMSGoodsInterceptorHelper(this)

    override fun initScanView() {
        mScanGoodsView = object : ScanGoodsView(this) {
            override fun onResult(detail: DetailBean) {
                wmsGoodsInterceptorHelper.interceptGoods(detail) {
                    onScanResult(detail)
                }
            }
        }
        // Remote goods search is limited to the WMS branch and skips the template filter.
        mScanGoodsView?.searchCondition { SearchBean().apply { filterTemplate = false; branchId = WMSConfig.finalWmsBranchId } }
        mScanGoodsView?.setSearchLocal(false)
        // Each scanned code is first checked as a shelf location, and only when it is not one is
        // it searched as goods.
        mScanGoodsView?.setOnBeforeSearch { code ->
            if (TextUtils.isEmpty(inventoryMaster?.storeId)) {
                showToast("请先选择仓库")
                return@setOnBeforeSearch
            }
            launch {
                // The shelf scope is branchCode and storeCode joined by "_", so branch "S1" with
                // store "W2" gives "S1_W2".
                val shelfCode = inventoryMaster?.run { "${branchCode}_$storeCode" }
                val isInventoryLocationCore = vm.checkShelfExist(code, shelfCode)
                if (isInventoryLocationCore) {
                    //UI随之变化
                    controller.updateEntityData(controller.entityData.copy(locationInfo = code))
                } else {
                    val shelfLocation = controller.entityData.locationInfo
                    // A goods code scanned before any location is rejected and asks for a
                    // location.
                    if (shelfLocation.isNullOrEmpty()) {
                        showToast("请扫描正确的货位")
                    } else {
                        mScanGoodsView?.itemSearch(code)
                    }
                }
            }
        }
        // A code with no goods result is taken as the location instead.
        mScanGoodsView?.setOnNoResult {
            controller.updateEntityData(controller.entityData.copy(locationInfo = it))
        }
        mScanGoodsView?.showNoResultToast(false)
        // Scanning is refused once the sheet status is "1".
        mScanGoodsView?.setCheckScanAble {
            !"1".equals(inventoryMaster?.status)
        }
    }

    /**录入备注*/
    private fun jumpMemoDialog() {
        // The memo screen opens only when approveFlag is "0".
        if ("0" != masterBean.approveFlag) {
            return
        }
        val intent = Intent(this, RemarkActivity::class.java)
        intent.putExtra("remark", controller.entityData.memo ?: "")
        // The memo is editable only while the sheet status is "0".
        intent.putExtra("EditEnable", "0" == inventoryMaster?.status)
        intent.putExtra("MaxLength", 50)
        startActivityForResult(intent) { (result, data) ->
            if (result == Activity.RESULT_OK && data != null) {
                controller.updateEntityData(controller.entityData.copy(memo = data.getStringExtra("remark")))
                // After a memo change, audit is disabled and save is enabled, so the new memo has
                // to be saved before auditing.
                uiState.updateBottomState(uiState.bottomButtons.apply {
                    find { button -> button is AuditButton }?.enable = false
                    find { button -> button is SaveButton }?.enable = true
                })
            }
        }
    }

    private fun selectBranch() {
        // The warehouse can only be changed while the list is empty.
        if (!listManager.getList().isEmpty()) {
            showToast("不允许修改仓库")
            return
        }
        val intent = Intent(this, StoreListActivity::class.java).apply {
            putExtra("TITLE", "选择仓库")
            putExtra("BranchNo", AppHelper.getShopCode())
        }

        // The chosen store is written both to the master and to the header, which triggers the
        // header-change callback.
        singleSelected<WMSStoreInfo>(intent, "branch") { storeInfo ->
            inventoryMaster?.run {
                storeId = storeInfo.storeId
                storeCode = storeInfo.storeCode
                storeName = storeInfo.storeName
            }
            controller.updateEntityData(controller.entityData.copy(wmsBranchInfo = storeInfo))
        }
    }

    /**
     * Both the location and the warehouse storeCode must be set before goods can be added or
     * searched.
     */
    private fun checkOrderHeader(): Boolean {
        if (controller.entityData.locationInfo.isNullOrBlank()) {
            showToast("请先扫货位码")
            return false
        }
        val wmsBranchInfo = controller.entityData.wmsBranchInfo
        if (wmsBranchInfo?.storeCode.isNullOrBlank()) {
            showToast("请先选择仓库")
            return false
        }
        return true
    }

    override fun onScanResult(result: DetailBean) {
        filterGoods(result)
    }

    /**货位商品查询本地搜索*/
    private fun searchLocalClick() {
        if (!checkOrderHeader()) return
        //进入检索界面，检索本地所有
        val params = SearchItemAty.Params()
        // Local search uses the PICIPANDIAN kind and the "PD" sheet type with the shop's code and
        // the helper's life-cycle filter.
        params.setOrderKind(OrderKind.PICIPANDIAN)
        params.setSheetType("PD")
        params.setBranchNo(AppHelper.getShopCode())
        params.setLifeCycles(WMSGoodsInterceptorHelper.getLifeCycleFilterArray())
        SearchItemAty.startActivityForSearchGoods(this, params) { bean ->
            wmsGoodsInterceptorHelper.interceptGoods(bean!!) {
                filterGoods(it)
            }
        }
    }

    /**
     * Loads a stored draft only when both header and detail rows exist for "LQ", deletes them from
     * the database straight away, and only logs any error, which leaves the screen as a new sheet.
     */
    override fun restoreDraft() {
        val sheetType = transNo
        try {
            val dbManager = GlobeUtil.dbManager
            // Detaching cached entities makes the queries read the rows as they are now stored.
            dbManager.session.draftMasterDao.detachAll()
            dbManager.session.detailBeanDao.detachAll()
            val masters = dbManager.session.draftMasterDao.queryBuilder()
                .where(DraftMasterDao.Properties.SheetType.eq(sheetType)).list()
            val details = dbManager.session.detailBeanDao.queryBuilder()
                .where(DetailBeanDao.Properties.OrderKind.eq(sheetType)).list()
            if (masters.isNotEmpty() && details.isNotEmpty()) {
                //取出草稿后即从草稿箱删除
                val draftDbManager = GlobeUtil.dbManager
                draftDbManager.session.draftMasterDao.deleteByKeyInTx(masters.map { it.id })
                draftDbManager.getSQLiteDatabase().execSQL("delete from DetailBean where OrderKind=?", arrayOf(sheetType))
                // Only the first stored header is used, although every matching header is deleted.
                val master = JsonUtil.fromJson(ShelvesQuickInventoryMaster::class.java, masters.first().masterContent)
                // Rows are shown in the reverse of the query order.
                val data = details.asReversed()
                createType = CreateType.DRAFT
                inventoryMaster = master
                listManager.setList(data)
            }
        } catch (e: Throwable) {
            AppLog.log("草稿机制报错了-->DraftUtil-->restoreDraft() " + e.message)
        }
    }

    private val drawable: Int
        get() {
            if (createType == CreateType.DETAIL) {
                if ("1" == inventoryMaster?.status) {
                    return R.mipmap.yishenhe
                }
            }
            // -1 means no head image.
            return -1
        }

    override fun backPressed() {
        // The screen closes straight away unless the save button is enabled and the list has rows;
        // otherwise the user is asked whether to save.
        val saveButton = uiState.bottomButtons?.find { it is SaveButton && it.enable }
        if (uiState.bottomButtons.isNullOrEmpty() || saveButton == null) {
            finish()
        } else {
            if (listManager.getList().isEmpty()) {
                finish()
            } else {
                PromptDialog(this, "单据没有保存是否需要保存").setBtn("否", "是").setCallBack(object : PromptDialog.CallBack {
                    override fun btnOk() {
                        // finish=true closes the screen only after the save succeeds; "否" closes
                        // it without saving.
                        saveSheet(true)
                    }

                    override fun btnCancel() {
                        finish()
                    }
                }).show()
            }

        }
    }

    private fun customController() {
        // Row view showing name, subno, unit, location, quantity and size.
        controller.setAdapter(object : DetailAdapter<DetailBean, BaseViewHolder>(R.layout.item_inventory_order_detail, emptyList()) {
            override fun onConvert(helper: BaseViewHolder?, item: DetailBean) {
                helper?.setText(R.id.tvName, item.itemName)
                helper?.setText(R.id.tvCode, item.itemSubno)
                helper?.setText(R.id.tvUnitNo, item.unitNo ?: "")
                helper?.setText(R.id.tvLocationCode, item.locationCode)
                helper?.setText(R.id.tvQty, PriceNumberHelper.displayQty(item.acturalQty))
                helper?.setText(R.id.tvItemSize, "规格：" + (item.itemSize ?: ""))
                // The error icon is shown with a tap-to-read dialog only when errorMsg is set;
                // otherwise it is hidden and its listener removed, because row views are recycled.
                if (!item.errorMsg.isNullOrBlank()) {
                    helper?.setGone(R.id.iv_error_msg, true)?.setOnClickListener(R.id.iv_error_msg) {
                        PromptDialog(this@ShelvesQuickInventoryDetailAty, item.errorMsg).hideCancel()
                            .show()
                    }
                } else {
                    helper?.setGone(R.id.iv_error_msg, false)?.setOnClickListener(R.id.iv_error_msg, null)
                }
            }
        })
        controller.setMergeStrategy(object : ItemMergeStrategy<DetailBean, DetailBean> {
            // Rows merge on the same key as matchSameBean.
            override fun isMerge(otherItem: DetailBean, willAddOrChangeItem: DetailBean): Boolean {
                return matchSameBean(otherItem, willAddOrChangeItem)
            }

            override fun doMerge(mergedItem: DetailBean, willAddOrChangeItem: DetailBean) {
                // An incoming quantity of zero counts as 1, so merging "0" into a row at 2 gives
                // 3.
                val qty = if (PriceNumberHelper.getQty2(willAddOrChangeItem.acturalQty) == 0.0) {
                    "1"
                } else {
                    willAddOrChangeItem.acturalQty
                }
                mergedItem.acturalQty = PriceNumberHelper.sumQty(mergedItem.acturalQty, qty)
            }
        })
        // Each header change copies the warehouse into the master and clears details, which
        // saveSheet rebuilds from the list.
        controller.setHeaderItemChange { entity ->
            inventoryMaster?.let {
                it.storeCode = entity.wmsBranchInfo?.storeCode ?: ""
                it.storeId = entity.wmsBranchInfo?.storeId
                it.storeName = entity.wmsBranchInfo?.storeName ?: ""
                it.details = null
                // The header is written to the draft only while the sheet is not audited.
                if ("1" != it.status) {  // 修改了货位更新到草稿箱
                    draftUtil.updateOrderHeader(JsonUtil.toJson(it))
                }
            }
        }
    }
}
