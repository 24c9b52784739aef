/*
 * Runs a shelf-location stock count screen. It builds the order view, loads or creates the count
 * sheet header, and lets the user scan a location code first and then goods into the detail list.
 * Scanned or searched goods pass through the goods interceptor and the inventory interceptor; when
 * no matching row exists, the view model is asked for a stock check. Results come back through
 * vm.state, and dealInventoryState hands them to the list, save, audit or error handlers.
 * inventoryMaster is the shared header that save, audit, draft writes and the scan gates all read,
 * and its status "1" marks an audited sheet that turns off swipe, editing and scanning. Rows are
 * keyed by matchSamePriceBean, so a repeated item at the same location adds quantity instead of
 * adding a line.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.defaults.AppHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.adapter.DetailAdapter
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.db.bean.DraftMasterDao
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.DetailBeanDao
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.ShelvesInventoryDialog
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BillsSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.ChangeType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsInterceptorHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryMaster
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.toShelvesInventory
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint
import app.util.CommonUtils.isNotBlank
import app.util.CommonUtils.isNullOrBlank
import logging.AppLog
import com.blankj.utilcode.util.TimeUtils
import util.JsonUtil
import java.util.Date

/**
 * 货位盘点
 */
@AndroidEntryPoint
class ShelvesInventoryDetailAty : Hilt_ShelvesInventoryDetailAty() {

    override val orderKind: OrderKind
        get() = OrderKind.WMS_HUO_WEI_PAN_DIAN

    /**
     * Prefix for sheet numbers generated in REFERENCE mode, and the key restoreDraft uses to find
     * this screen's draft masters and detail rows.
     */
    override val transNo: String
        get() = "WMS_PD"

    private val vm: ShelvesInventoryDetailViewModel by viewModels()

    /**
     * Built with this activity; both the scan path and the search path run goods through it before
     * filterGoods sees them.
     */
    private val wmsGoodsInterceptorHelper = WMSGoodsInterceptorHelper(this)

    /**
     * Holds checkRange, locationCode and goodRangeList, which are filled by initOrderData and
     * dealOriginalDetails; filterGoods and updateLocationInfoIfValid both route through it.
     */
    private val interceptor = WmsInventoryInterceptor()

    /**
     * Null until initOrderData reads it from the intent or restoreDraft rebuilds it from a draft;
     * save, audit and the header callback treat null as "no sheet".
     */
    private var inventoryMaster: ShelvesInventoryMaster? = null

    /**
     * Lazy, so the base class's uiState exists on first use; it maps create type, status and list
     * emptiness onto the bottom buttons.
     */
    private val inventorySate: WmsInventoryDetailState by lazy { WmsInventoryDetailState(uiState) }


    override fun initView() {
        orderView.apply {

            addTitle(
                "货位盘点",
                { backPressed() },
                settingClick = { jumpSetting() }
            )

            // Toggling recheck stores the flag in the header entity, disables the audit button,
            // and enables save only when the list has rows; the flag reaches the server only
            // through saveSheet.
            addSwitch(uiState.recheck, "复盘") {
                controller.updateEntityData(controller.entityData.copy(recheckState = it))

                val bottomButtons = uiState.bottomButtons

                bottomButtons.firstOrNull { button -> button is AuditButton }?.enable = false

                bottomButtons.firstOrNull { button -> button is SaveButton }?.enable =
                    listManager.getList().isNotEmpty()

                uiState.updateBottomState(bottomButtons)
            }

            addHorizontalLine(uiState.orderHeadState)

            addInventoryRange(
                uiState.inventoryRange,
                title = "盘点范围",
                hint = "暂无盘点信息"
            )

            addHorizontalLine(uiState.orderHeadState)

            addInventoryLocation(
                uiState.location,
                title = "货位",
                hint = "请扫码录入"
            )
            addDetailToolView(
                state = uiState.orderToolState,
                searchGoodsClick = { searchLocalClick() }
            )

            // The list view shares listManager with every add, change and delete path below.
            addDetailListView(listManager)

            addWmsInventoryNavigationView(
                this@ShelvesInventoryDetailAty.orderKind,
                uiState.orderSummaryState,
                uiState.orderNavigationState,
                { toolMenuClick(it) },
            )

        }.also { detailView ->
            setContentView(detailView.contentView)
        }

        // Installs the adapter, merge strategy and header callback before initOrderData may load a
        // master or details.
        customController()

        initCollected()

        initOrderData()
    }


    override fun detailItemClick(position: Int) {
        // Ignores a tap within 500 ms of the previous one, so a double tap cannot open two edit
        // dialogs for the same row.
        if (ButtonUtils.isFastDoubleClick(500L)) {
            return
        }
        val bean = listManager.getList()[position]
        // On confirm, the dialog's edited copy is written back onto the row and changeItem reports
        // the edit; on cancel, the row is only redrawn.
        showEditDialog(bean, {
            initItem(bean, it)
            listManager.changeItem(position)

        }, {
            listManager.notifyItemChanged(position)
        })
    }

    override fun detailItemDelete(position: Int) {
        listManager.removeIndex(position)
    }


    /**
     * 初始化Item
     */
    private fun initItem(it: DetailBean, targetDetail: DetailBean) {
        // Stamps checkDate with the current time and copies the user-editable fields from the
        // dialog result; itemId is not copied, so the row keeps the item it was created for.
        it.checkDate = TimeUtils.date2String(Date())
        it.unitFactor = targetDetail.unitFactor
        it.unitNo = targetDetail.unitNo
        it.itemName = targetDetail.itemName
        it.itemSubno = targetDetail.itemSubno
        it.acturalQty = targetDetail.acturalQty
        it.retailPrice = targetDetail.retailPrice
        it.stockQty = targetDetail.stockQty

        it.locationCode = targetDetail.locationCode

        it.productDate = targetDetail.productDate
        it.memo = targetDetail.memo
    }

    private fun customController() {
        // 列表Item展示,
        val detailAdapter = object : DetailAdapter<DetailBean, BaseViewHolder>(
            R.layout.item_inventory_order_detail,
            emptyList()
        ) {
            // Binds one row; unitNo and itemSize fall back to an empty string so a null never
            // prints as text.
            override fun onConvert(helper: BaseViewHolder, item: DetailBean) {
                helper.setText(R.id.tvName, item.itemName)
                helper.setText(R.id.tvCode, item.itemSubno)
                helper.setText(R.id.tvUnitNo, item.unitNo ?: "")
                helper.setText(R.id.tvLocationCode, item.locationCode)
                helper.setText(R.id.tvQty, PriceNumberHelper.displayQty(item.acturalQty))
                helper.setText(R.id.tvItemSize, "规格：${item.itemSize ?: ""}")

                // The error icon is visible only when errorMsg, set by checkErrorDetail, is
                // non-blank, and tapping it shows the full message.
                if (isNotBlank(item.errorMsg)) {
                    helper.setGone(R.id.iv_error_msg, true)
                        .setOnClickListener(R.id.iv_error_msg, View.OnClickListener {
                            PromptDialog(
                                this@ShelvesInventoryDetailAty,
                                item.errorMsg
                            ).hideCancel().show()
                        })
                } else {
                    // Hides the icon and clears its listener so a recycled view holder does not
                    // keep the previous row's handler.
                    helper.setGone(R.id.iv_error_msg, false)
                        .setOnClickListener(R.id.iv_error_msg,null)
                }
            }
        }

        controller.setAdapter(detailAdapter)

        // 盘点需要一直添加数量
        val listMerge = object : ItemMergeStrategy<DetailBean, DetailBean> {
            override fun isMerge(
                otherItem: DetailBean,
                willAddOrChangeItem: DetailBean
            ): Boolean {
                // Uses the same key as matchSamePriceBean, so merging inside the list agrees with
                // the duplicate checks in filterGoods and addItem.
                return matchSamePriceBean(
                    otherItem,
                    willAddOrChangeItem
                )
            }

            override fun doMerge(
                mergedItem: DetailBean,
                willAddOrChangeItem: DetailBean
            ) {
                // A zero incoming quantity counts as one unit; for example, an existing "3" plus
                // an incoming "0" becomes 4, while an incoming "2.5" becomes 5.5.
                val qty = if (PriceNumberHelper.getQty2(willAddOrChangeItem.acturalQty) == 0.0) {
                    "1"
                } else {
                    willAddOrChangeItem.acturalQty
                }
                mergedItem.acturalQty = PriceNumberHelper.sumQty(mergedItem.acturalQty, qty)
            }

        }
        controller.setMergeStrategy(listMerge)

        controller.setHeaderItemChange(
            call = { entity ->
                inventoryMaster?.let {
                    // Copies the header's range text into the master, and nulls details so the
                    // serialized header carries no rows.
                    it.checkRangeDescribe = entity.batchInfo ?: ""
                    it.details = null
                    // The draft header is rewritten only while the sheet is not audited; an
                    // audited sheet's draft was already deleted in dealAuditOrder.
                    if ("1" != it.status) {
                        draftUtil.updateOrderHeader(JsonUtil.toJson(it))
                    }
                }
            }
        )
    }

    private fun initHeaderData() {
        // Seeds the header from the master, where recheckFlag "1" means on; a null master gives a
        // null batchInfo and recheck off.
        controller.updateEntityData(
            OrderHeadEntity(
                batchInfo = inventoryMaster?.checkRangeDescribe,
                recheckState = "1" == inventoryMaster?.recheckFlag
            )
        )
    }

    private fun initCollected() {
        // Observation is bound to this activity's lifecycle, and vm.showDialog drives the loading
        // indicator.
        vm.state.observe(this) {
            dealInventoryState(it)
        }

        subscribeShowLoading(vm.showDialog)
    }

    /**
     * 初始化数据
     */
    private fun initOrderData() {
        // Set to false when details must come from the server; initState then waits for
        // dealOrderDetails, which has the real list emptiness.
        var loadData = true

        when (createType) {

            CreateType.REFERENCE -> {
                // REFERENCE starts a new sheet: the number is transNo plus a timestamp string, and
                // status "0" keeps it editable.
                inventoryMaster = intent.getParcelableExtra("masterBean")
                inventoryMaster?.sheetNo =
                    transNo + FilterBean.longToString(System.currentTimeMillis())// 生成单据号
                inventoryMaster?.status = "0"
            }

            // DRAFT needs nothing here because restoreDraft already set the master and the list.
            CreateType.DRAFT -> {
            }

            else -> {
                // Any other type opens an existing sheet: it switches to DETAIL and fetches its
                // rows. Without a masterBean extra the master stays null and nothing is loaded.
                inventoryMaster = intent.getParcelableExtra("masterBean")
                if (inventoryMaster != null) {
                    createType = CreateType.DETAIL

                    vm.loadInventoryDetails(
                        inventoryMaster?.sheetId,
                        inventoryMaster?.sheetNo
                    )

                    loadData = false
                }

            }
        }

        // The interceptor gets the range mode and range text before any scan can reach it.
        interceptor.checkRange = inventoryMaster?.checkRange

        interceptor.locationCode = inventoryMaster?.checkRangeDescribe

        // 盘点范围拍单,获取原始范围
        if ("1" == inventoryMaster?.checkRange) {
            // With checkRange "1", the original plan items are fetched by plan sheet id and
            // number; they arrive later through GetOriginalDetail.
            inventoryMaster?.let {
                vm.loadCheckRangeList(
                    it.checkPlanSheetId,
                    it.checkPlanSheetNo
                )
            }
        }


        initHeaderData()

        // Swipe-to-delete is turned off only for an audited sheet opened in DETAIL mode; REFERENCE
        // and DRAFT sheets stay swipeable.
        inventoryMaster?.let { master ->
            listManager.getAdapter().setSwipeAble(createType != CreateType.DETAIL || "1" != master.status)

            if (loadData) {
                inventorySate.initState(
                    createType,
                    master.status,
                    allocateFlag = null,
                    isEmptyList = listManager.getList().isEmpty()
                )
            }
        }

        // getDrawable returns the audited stamp or -1 for no image.
        orderView.addHeadImage(getDrawable())
    }


    override fun listChanged(type: ChangeType, target: DetailBean?) {
        // Every list change re-evaluates the buttons from list emptiness alone; the change type
        // and target are not used.
        inventorySate.listChanged(listManager.getList().isEmpty())
    }

    /**
     * 处理盘点相关逻辑
     */
    private fun dealInventoryState(value: WmsInventoryState) {
        // Each view-model result state goes to exactly one handler; AccountLogout sends the user
        // to the login page with the server message.
        when (value) {

            is WmsInventoryState.GetOrderDetail -> dealOrderDetails(value.list)


            is WmsInventoryState.GetOriginalDetail -> dealOriginalDetails(value.list)

            is WmsInventoryState.CheckLocation -> {
                dealStockQty(value.detailBean, value.stockQty, value.error)
            }
            is WmsInventoryState.AccountLogout -> {
                ApiResultUtils.startLoginPage(value.message)
            }

            is WmsInventoryState.SaveOrder -> {
                dealSaveOrder(value.sheet, value.throwable, value.finish)
            }

            is WmsInventoryState.AuditOrder -> {
                dealAuditOrder(value.success, value.message, value.throwable)
            }
        }
    }

    /**
     * 处理原始范围
     */
    private fun dealOriginalDetails(list: List<InventoryPlanItem>) {
        // Hands the plan's item list to the interceptor that filterGoods calls.
        interceptor.goodRangeList = list.toMutableList()
    }

    /**
     * 处理详情
     *
     */
    private fun dealOrderDetails(list: List<DetailBean>) {
        // The loaded rows replace the list before initState runs, so isEmptyList reflects the
        // server data.
        listManager.setList(list)

        inventorySate.initState(
            createType,
            inventoryMaster?.status,
            allocateFlag = null,
            isEmptyList = listManager.getList().isEmpty()
        )
    }

    /**
     * 处理保存结果
     */
    private fun dealSaveOrder(resp: InventorySaveResp?, error: Throwable?, autoFinish: Boolean) {
        if (error == null) {
            // The success toast comes first; a missing sheet number is reported afterwards, but
            // the save still counts as done.
            showToast(getKMString(R.string.save_success))

            if (resp == null || resp.sheetNo == null) {
                showToastWithVibrator("返回单据号空")
            }

            if (isNullOrBlank(resp?.sheetNo) || isNullOrBlank(resp?.sheetNo)) {
                showToastWithVibrator("返回单据号空")

            } else {

                // The server's sheetNo and sheetId replace the local ones, and the header is
                // rewritten to the draft so a restore carries the server numbers.
                inventoryMaster?.run {
                    sheetNo = resp!!.sheetNo!!
                }

                inventoryMaster?.sheetId = resp?.sheetId

                inventoryMaster?.run { draftUtil.updateOrderHeader(JsonUtil.toJson(this)) }


            }

            // Clears error marks left by an earlier failed save or audit and redraws every row.
            CheckErrorMsgHelper.get().clearError(listManager.getList())

            listManager.notifyDataChange()

            // RESULT_OK tells the caller that data changed; autoFinish is true only when the save
            // came from the back-press prompt.
            inventorySate.updateSavedState()
            setResult(RESULT_OK)

            if (autoFinish) {
                finish()
            }

        } else {
            // On failure the screen stays open and the error is parsed for a row-level message.
            checkErrorDetail(error)
        }

    }

    /**
     * 库存不足,是否继续添加
     * @param detailBean
     * @param stockQty
     * @param error
     */
    private fun dealStockQty(detailBean: DetailBean, stockQty: String?, error: Boolean) {
        // 货位不存在
        if (error) {
            // The location does not exist, so it is cleared and the next scan must be a valid
            // location.
            controller.updateEntityData(controller.entityData.copy(locationInfo = null))
            return
        }

        // 库存不足,也可以添加
        if (PriceNumberHelper.getQty2(stockQty) <= 0.0) {
            // 库存不足是否继续？
            PromptDialog(
                this@ShelvesInventoryDetailAty, "货位${detailBean.locationCode}没有存放此商品，录入是否正确？"
            )
                .setBtn("错误", "正确")
                .setCallBack(object : PromptDialog.OkCallBack() {
                    // A stock of 0 or below, for example "0" or "-2", asks whether the entry is
                    // correct; only the confirm button adds the row.
                    override fun btnOk() {
                        addItem(detailBean)
                    }
                })
                .show()

        } else {
            // Stock above zero adds the row without asking.
            addItem(detailBean)
        }

    }

    /**
     * 校验服务器返回错误的返回数据
     */
    private fun checkErrorDetail(error: Throwable) {

        // 清理错误信息提示
        listManager.getList().forEach {
            // Clears every row's old message first, so only the newest error is marked.
            it.errorMsg = null
        }

        val errorMes = error.message ?: return

        // 有错误信息更新,
        val messageList = errorMes.split("|")
        // Expects four '|'-separated fields: itemId, itemSubno, locationCode and message. For
        // example, "A1|S2|L3|short" marks the row with itemId A1, sub number S2 and location L3
        // with "short"; any other field count shows the raw message.
        if (messageList.size == 4) {

            val findFirst = listManager.getList().firstOrNull {
                messageList[0] == it.itemId &&
                        messageList[1] == it.itemSubno &&
                        messageList[2] == it.locationCode
            }

            // 更新单据错误信息
            if (findFirst != null) {

                findFirst.errorMsg = messageList[3]

                // Redraws only the marked row, then names the item and location in a dialog.
                listManager.notifyItemChanged(listManager.getList().indexOf(findFirst))

                val errorDialog =
                    "【${findFirst.itemName}（${messageList[2]}）】${messageList[3]}"

                PromptDialog(this@ShelvesInventoryDetailAty, errorDialog)
                    .hideCancel().show()
            } else {
                // No row matches all three keys, so the whole raw message is shown.
                PromptDialog(this@ShelvesInventoryDetailAty, error.message)
                    .hideCancel().show()
            }

        } else {
            PromptDialog(this@ShelvesInventoryDetailAty, error.message).hideCancel().show()
        }

    }

    /**
     * 审核后的处理
     */
    private fun dealAuditOrder(success: Boolean, msg: String?, error: Throwable?) {

        if (error == null) {

            if (success) {
                showShortToast("${inventorySate.getAuditText()}成功")

                // Status "1" locks the sheet: tools and swipe go off, the draft is deleted, and
                // needScanView and setCheckScanAble stop scanning.
                inventoryMaster?.status = "1"
                uiState.toolState.value = OrderToolState(false)

                listManager.getAdapter().setSwipeAble(false)

                draftUtil.deleteDraft()

                inventorySate.updateAuditedSate(false)

                setResult(RESULT_OK)

            } else {
                // The server answered without an exception but refused; only its message is shown,
                // and the sheet stays editable.
                msg?.let { showToastWithVibrator(it) }
            }

            // Both audit outcomes without an exception clear row errors and redraw.
            CheckErrorMsgHelper.get().clearError(listManager.getList())

            listManager.notifyDataChange()

        } else {
            checkErrorDetail(error)
        }

    }

    override fun onScanResult(result: DetailBean) {
        filterGoods(result)
    }

    /**
     * 过滤商品
     */
    private fun filterGoods(detailBean: DetailBean) {
        // Goods are accepted only after a location is scanned, because every row is keyed by
        // location.
        val location = controller.entityData.locationInfo
        //货位是否为空
        if (isNullOrBlank(location)) {
            showToast("请先扫货位码")
            return
        }

        // The interceptor decides whether the goods may be counted; only accepted goods reach the
        // callback, which tags them with the current location.
        interceptor.checkDetail(detailBean) { detail ->

            detail.locationCode = location
            //库存请求
            val storeId = inventoryMaster?.storeId
            val storeCode = inventoryMaster?.storeCode

            // The server stock check runs only for a key that is not yet in the list; an existing
            // key is added directly.
            val find = listManager.getList().any {
                matchSamePriceBean(it, detail)
            }

            if (listManager.getList().isEmpty() || !find) {
                // location is non-blank here because of the early return above.
                vm.checkStockQty(detail, location!!, storeId, storeCode)
            } else {
                addItem(detailBean)
            }

        }


    }

    /**
     * 加入列表
     */
    private fun addItem(item: DetailBean) {

        // checkDate records the time of the latest scan for this row.
        item.checkDate = TimeUtils.date2String(Date())

        val sameBean = listManager.getList().firstOrNull {
            matchSamePriceBean(it, item)
        }

        if (sameBean == null) {
            addNewItem(item)

        } else {
            // In recheck mode every duplicate goes through the edit dialog instead of being added
            // silently.
            val scanRecheck = vm.scanRecheck()
            // 复盘时弹窗确认
            if (scanRecheck) {

                addSameItemWithDialog(item, sameBean)

            } else {
                // With freshFlag "0", each scan adds 1 whatever the scanned quantity, so 2 becomes
                // 3; otherwise the scanned acturalQty is added.
                val qty = if ("0" == sameBean.freshFlag) {
                    "1.0"
                } else {
                    item.acturalQty
                }
                sameBean.acturalQty = PriceNumberHelper.sumQty(qty, sameBean.acturalQty)

                listManager.changeItem(listManager.getList().indexOf(sameBean))

            }

        }

    }

    /**
     * 添加商品
     */
    private fun addNewItem(item: DetailBean) {
        // In recheck mode a new row is added only after the dialog is confirmed; cancel adds
        // nothing.
        if (vm.scanRecheck()) {
            showEditDialog(item, confirm = {
                initItem(item, it)
                listManager.addItem(item)
            })
        } else {
            listManager.addItem(item)
        }

    }

    private fun addSameItemWithDialog(item: DetailBean, sameItem: DetailBean) {
        // If the dialog changes the unit, the edited key no longer equals sameItem, so the list is
        // searched again with the edited values.
        showEditDialog(
            item,
            { targetDetail ->
                if (sameItem.unitNo != targetDetail.unitNo) {
                    // 单位不同时,查找与修改后明细相同的行
                    val sameBean = listManager.getList().firstOrNull {
                        matchSamePriceBean(it, targetDetail)
                    }
                    // 没有相同行,作为新行加入
                    if (sameBean == null) {
                        // No row has the edited key, so the scanned item takes the edited fields
                        // and becomes a new row.
                        initItem(item, targetDetail)
                        listManager.addItem(item)

                    } else {

                        // Another row already has the edited unit, so the entered quantity is
                        // added to it.
                        sameBean.checkDate = TimeUtils.date2String(Date())
                        sameBean.acturalQty =
                            PriceNumberHelper.sumQty(sameBean.acturalQty, targetDetail.acturalQty)

                        listManager.changeItem(listManager.getList().indexOf(sameBean))

                    }
                } else {

                    // 单位相同,直接叠加数量
                    sameItem.checkDate = TimeUtils.date2String(Date())
                    // Same unit, so the dialog quantity is added to the existing row; for example,
                    // 4 plus 1.5 gives 5.5.
                    sameItem.acturalQty =
                        PriceNumberHelper.sumQty(sameItem.acturalQty, targetDetail.acturalQty)

                    listManager.changeItem(listManager.getList().indexOf(sameItem))

                }
            },
            {
                // Cancel only redraws the existing row; no quantity is added.
                listManager.notifyItemChanged(listManager.getList().indexOf(sameItem))
            }
        )
    }

    /**
     * 相同货,相同批次和保质期,视作一个item
     */
    private fun matchSamePriceBean(
        oldBean: DetailBean,
        newBean: DetailBean
    ): Boolean {

        // TextUtils.equals treats two nulls as equal, and memo also treats null and "" as equal;
        // any other difference, such as a production date, keeps rows apart.
        return TextUtils.equals(oldBean.itemId, newBean.itemId) &&
                TextUtils.equals(oldBean.unitNo, newBean.unitNo) &&
                TextUtils.equals(oldBean.itemSubno, newBean.itemSubno) &&
                TextUtils.equals(oldBean.locationCode, newBean.locationCode) &&
                TextUtils.equals(oldBean.productDate, newBean.productDate) &&
                TextUtils.equals(formatString(oldBean.memo), formatString(newBean.memo))

    }

    private fun formatString(content: String?): String {
        return content ?: ""
    }

    /**
     * 扫货位返回
     */
    private suspend fun updateLocationInfoIfValid(code: String): Boolean {
        // The range key is "branchCode_storeCode", for example "B01_S02"; a null master passes
        // null.
        val checkRange = inventoryMaster?.let {
            "${it.branchCode}_${it.storeCode}"
        }
        // Suspends for the server check; an unknown code returns false, so the caller can treat it
        // as goods.
        val exist = vm.checkShelfExist(code, checkRange)

        if (!exist) {
            return false
        }

        // True only when the interceptor's callback ran and stored the location in the header;
        // callers use true to stop treating the code as goods.
        var refreshed = false
        interceptor.checkLocationCode(code = code) { detail ->
            controller.updateEntityData(controller.entityData.copy(locationInfo = detail))
            refreshed = true
        }
        return refreshed
    }


    override fun backPressed() {
        // A save prompt appears only when an enabled save button exists and the list has rows;
        // otherwise back simply finishes.
        val buttons = uiState.bottomButtons

        buttons?.apply {
            if (isNotEmpty()) {
                val save = firstOrNull { button -> button is SaveButton && button.enable }
                if (save != null) {

                    if (listManager.getList().isNotEmpty()) {
                        //有数据
                        PromptDialog(this@ShelvesInventoryDetailAty, "单据没有保存是否需要保存")
                            .setBtn("否", "是")
                            .setCallBack(object : PromptDialog.CallBack {
                                override fun btnCancel() {
                                    finish()
                                }

                                override fun btnOk() {
                                    // Saves with autoFinish, so the activity closes only after a
                                    // successful save; a failed save keeps it open with the error
                                    // shown.
                                    saveSheet(true)
                                }

                            }).show()
                        return
                    }
                }
            }
        }

        finish()
    }

    /**
     * 按钮操作
     */
    private fun toolMenuClick(button: IOrderButton) {
        // Only save and audit buttons act; any other button is ignored.
        if (button is SaveButton) {
            saveSheet()
        } else if (button is AuditButton) {
            auditSheet()
        }
    }

    private fun saveSheet(autoFinish: Boolean = false) {
        val master = inventoryMaster
        if (master == null) {
            showToast("没有单据信息")
            return
        }

        // The recheck flag and every row are written into the master just before sending, each row
        // converted by toShelvesInventory.
        master.recheckFlag = if (controller.entityData.recheckState) "1" else "0"
        master.details = listManager.getList().map {
            it.toShelvesInventory()
        }.toMutableList()

        master.let {
            vm.saveCheck(master, autoFinish)
        }

    }

    /**
     * 单据审核
     */
    private fun auditSheet() {
        if (inventoryMaster == null) {
            showToast("获取盘点单信息，请退出重试")
            return
        }
        // Audit uses the server identifiers stored on the master; a successful save fills sheetId
        // through dealSaveOrder.
        vm.audit(inventoryMaster?.sheetId, inventoryMaster?.sheetNo)

    }

    /**
     * 搜索列表
     */
    private fun searchLocalClick() {
        // Search has the same location-first rule as scanning.
        if (isNullOrBlank(controller.entityData.locationInfo)) {
            showToast("请先扫货位码")
            return
        }
        val params = SearchItemAty.Params().apply {
            setOrderKind(OrderKind.PICIPANDIAN)
            setSheetType("PD")
            setBranchNo(AppHelper.getShopCode())
            setLifeCycles(WMSGoodsInterceptorHelper.getLifeCycleFilterArray())
        }

        // Chosen goods go through the same interceptor and filterGoods path as scanned goods.
        SearchItemAty.startActivityForSearchGoods(this@ShelvesInventoryDetailAty, params) {
            wmsGoodsInterceptorHelper.interceptGoods(it) { detailBean ->
                filterGoods(detailBean)
            }
        }
    }

    private fun jumpSetting() {
        val intent = Intent(this@ShelvesInventoryDetailAty, BillsSettingActivity::class.java)
        val bundle = Bundle()
        // The settings page is opened with the key "ScanQuantityControl" set to this screen's
        // name.
        intent.putExtra("ScanQuantityControl", "ShelvesInventoryDetailAtyScan")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun showEditDialog(
        item: DetailBean,
        confirm: (DetailBean) -> Unit = {},
        cancel: () -> Unit = {},
    ) {
        // Editing is allowed unless the sheet is audited; confirm passes the dialog's edited copy,
        // and cancel or dismiss calls cancel.
        val editable = "1" != inventoryMaster?.status
        ShelvesInventoryDialog(
            item, inventoryMaster, editable,
            true
        ) { confirmed, targetDetail ->
            if (confirmed) {
                confirm(targetDetail!!)
            } else {
                cancel()
            }
        }.showNow(this)
    }

    // region 扫描区域
    override fun initScanView() {

        // Scanned goods pass the goods interceptor before onScanResult and filterGoods.
        mScanGoodsView = object : ScanGoodsView(this@ShelvesInventoryDetailAty) {
            override fun onResult(detail: DetailBean) {
                wmsGoodsInterceptorHelper.interceptGoods(detail) {
                    onScanResult(detail)
                }
            }
        }

        // 搜索过滤条件
        mScanGoodsView?.searchCondition {
            SearchBean().apply {
                filterTemplate = false
                // Goods search is limited to the WMS branch id, without the filter template.
                branchId = WMSConfig.finalWmsBranchId
            }
        }

        // Searches go to the server and not to the local list.
        mScanGoodsView?.setSearchLocal(false)

        mScanGoodsView?.setOnBeforeSearch { code ->
            launch {
                // Each scanned code is first tried as a location, and if it is one the goods
                // search is skipped.
                if (updateLocationInfoIfValid(code)) {
                    return@launch
                }

                // Not a location and none set yet, so the user is told to scan a valid location;
                // otherwise the code is searched as goods.
                if (controller.entityData.locationInfo.isNullOrEmpty()) {
                    showToast("请扫描正确的货位")

                } else {
                    mScanGoodsView?.itemSearch(code)
                }

            }
        }

        mScanGoodsView?.setOnNoResult { code ->
            launch {
                // A code with no goods match gets one more try as a location.
                updateLocationInfoIfValid(code)
            }
        }

        mScanGoodsView?.showNoResultToast(false)

        // Scanning is blocked once the sheet is audited.
        mScanGoodsView?.setCheckScanAble {
            "1" != inventoryMaster?.status
        }

    }

    override fun needScanView(): Boolean {
        // Same audited-status rule as setCheckScanAble above.
        return "1" != inventoryMaster?.status
    }

    private fun getDrawable(): Int {
        return if (createType == CreateType.DETAIL) {
            // The audited stamp appears only for status "1" in DETAIL mode; every other case
            // returns -1.
            when (inventoryMaster?.status) {
                "1" -> R.mipmap.yishenhe
                else -> -1
            }
        } else -1
    }

    override fun restoreDraft() {
        draftUtil
        val transNo = transNo
        try {
            val dbManager = GlobeUtil.dbManager
            // Detaching cached entities makes the queries below read fresh rows from the database.
            dbManager.getSession().draftMasterDao.detachAll()
            dbManager.getSession().detailBeanDao.detachAll()
            val masters = dbManager.getSession().draftMasterDao.queryBuilder()
                .where(DraftMasterDao.Properties.SheetType.eq(transNo))
                .list()
            val details = dbManager.getSession().detailBeanDao.queryBuilder()
                .where(DetailBeanDao.Properties.OrderKind.eq(transNo))
                .list()
            // A draft is restored only when both master and detail rows exist for transNo; those
            // rows are then deleted and rebuilt from the first master's JSON.
            if (masters.isNotEmpty() && details.isNotEmpty()) {
                val ids = masters.map { it.id }
                GlobeUtil.dbManager.getSession().draftMasterDao.deleteByKeyInTx(ids)
                GlobeUtil.dbManager.getSQLiteDatabase()
                    .execSQL("delete from DetailBean where OrderKind=?", arrayOf(transNo))
                val master = JsonUtil.fromJson(ShelvesInventoryMaster::class.java, masters.first().masterContent)
                // Details are restored in reversed query order, and createType DRAFT tells
                // initOrderData to keep them.
                val list = details.asReversed()
                createType = CreateType.DRAFT
                inventoryMaster = master
                listManager.setList(list)
            }
        } catch (e: Throwable) {
            // Any failure is only logged, and the screen starts without a draft.
            AppLog.e("草稿机制报错了-->DraftUtil-->restoreDraft() ${e.message}")
        }
    }

    // endregion 扫描区域
}
