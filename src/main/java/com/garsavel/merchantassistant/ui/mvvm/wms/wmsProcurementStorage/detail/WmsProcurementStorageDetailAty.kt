/*
 * Runs the detail screen of a warehouse receiving sheet: the master record arrives as a
 * serializable intent extra, its lines are loaded through the view model, and the user scans codes
 * or taps lines to enter the quantity being collected before saving. Every asynchronous result
 * comes back through vm.state, observed in initCollected, which fills the list on load, applies a
 * successful save by rolling pending quantities into collected ones, or maps server errors onto
 * lines. An unmatched scan is checked as a container code, which can be bound to the master and
 * saved at once. After a save, or from the print button, a label template is filled with the
 * container code and printed. The master object, the list held by listManager and labelProfile are
 * the state most methods read and change.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle.Event
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.device.devices.sunmi.SunmiDevice
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.adapter.DetailAdapter
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.module.function.label.LabelProperty
import com.garsavel.merchantassistant.module.function.label.LabelUtil
import com.garsavel.merchantassistant.module.function.print.PrinterUtils
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrinter
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.TemplateBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.WmsProcurementStorageDialog
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper
import com.garsavel.merchantassistant.ui.helper.ErrorMsgBean
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RemarkActivity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.ChangeType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.NormalButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.PrintButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.StorageSummaryState
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageMaster
import com.garsavel.merchantassistant.ui.view.ReceiptPreview
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.DisposableObserver1
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import com.garsavel.merchantassistant.util.ktExpand.px
import com.uber.autodispose.AutoDispose
import dagger.hilt.android.AndroidEntryPoint
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.util.CommonUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.BufferedInputStream

@AndroidEntryPoint
class WmsProcurementStorageDetailAty :
    Hilt_WmsProcurementStorageDetailAty() {

    /**
     * Null until initOrderData reads the intent extra. Its status string gates most actions: only
     * "0" allows editing lines, the memo and saving, and "1" hides the scan view, blocks scanning
     * and shows the stamp image.
     */
    private var wmsReceiveMaster: WmsProcurementStorageMaster? = null

    private val vm: WmsProcurementStorageDetailViewModel by viewModels()
    /**
     * Built lazily on uiState; it derives the tool and bottom-bar state from the create type, the
     * master status and whether anything was collected before, and is updated again on list
     * changes and after saves.
     */
    private val wmsStorageSate: WmsProcurementStorageDetailState by lazy { WmsProcurementStorageDetailState(uiState) }

    override val orderKind: OrderKind get() = OrderKind.WMS_SHOU_HUO

    /**
     * Falls back to "RS" when there is no master or no sheet type; the adapter and the summary
     * show collected counts only when this is not "RS".
     */
    override val transNo: String get() {
        return wmsReceiveMaster?.sheetType ?: "RS"
    }

    /*********************                   初始化                     ***************************/

    private val mTemplateType = "8"
    /**
     * Template that realPrint fills and renders. It starts as the cached default and is replaced
     * when a template is downloaded after the label settings screen returns; null sends
     * preparePrintLabel to that settings screen instead of printing.
     */
    private var labelProfile: LabelProfile? = null

    /**
     * Views are added to orderView before setContentView.
     */
    override fun initView() {
        val view = orderView
        view.addTitle(R.string.wms_receive_detail_title.getKMString()) { onBackPressed() }
        view.addSupView(uiState.client) {}
        view.addBranchView(R.string.branch_warehouse.getKMString(), uiState.branch, false) {}
        view.addDetailToolView(state = uiState.orderToolState)
        view.addDetailListView(listManager)
        view.addStorageSummaryView(uiState.orderStorageSummaryState)
        view.addMemoView(uiState.orderHeadState) { jumpMemoDialog() }
        view.addNavigationView(orderKind, createType, uiState.orderNavigationState) { toolMenuClick(it) }
        setContentView(view.contentView)
        // The adapter and merge strategy are set, and the state observer registered, before
        // initOrderData starts the detail load, so the loaded list is drawn by this adapter and
        // its result is not missed.
        customController()
        initCollected()
        initOrderData()
        initLabelProfile()
    }


    /*********************                   Master信息                     ***************************/

    private fun initOrderData() {
        // The extra may be absent, which leaves the master null; later uses go through safe calls
        // or, in saveOrder, stop with a toast.
        wmsReceiveMaster = intent.getSerializableExtra("masterBean") as WmsProcurementStorageMaster?
        wmsReceiveMaster?.apply { voucherNo = sheetNo }
        // With the line above, this keeps the source sheet number and id in voucherNo and
        // VoucherId, so the detail load and the reprint request still name the source sheet after
        // sheetNo and sheetId are replaced below.
        wmsReceiveMaster?.apply { VoucherId = sheetId }
        // For sheet type "PO" the master gets a freshly created sheet number and an empty id, so
        // what is saved carries those rather than the source sheet's number and id.
        if ("PO" == wmsReceiveMaster?.sheetType) {
            wmsReceiveMaster?.sheetNo = createSheetNo()
            wmsReceiveMaster?.sheetId = ""
        }

        // Asynchronous; the lines arrive later as GetOrderDetail in initCollected.
        vm.loadWMSReceiveDetails(
            wmsReceiveMaster?.VoucherId,
            wmsReceiveMaster?.voucherNo,
            wmsReceiveMaster?.sheetType
        )
        // getDrawable returns -1 when no stamp image applies.
        orderView.addHeadImage(getDrawable())

        // Seeds the supplier, branch and memo views from the master; a null memo becomes an empty
        // string.
        controller.updateEntityData(
            OrderHeadEntity(
                supInfo = SupInfo(wmsReceiveMaster?.supNo, wmsReceiveMaster?.supName),
                branchInfo = BranchInfo(
                    wmsReceiveMaster?.branchId,
                    wmsReceiveMaster?.branchName
                ),
                memo = wmsReceiveMaster?.memo ?: ""
            )
        )

        wmsReceiveMaster?.apply {
            // This runs before the asynchronous load returns, so initCollected calls initState
            // again once the loaded lines are in the list.
            wmsStorageSate.initState(createType, status, null, isOriListEmpty())
        }

    }

    /**
     * Opens the remark editor only for status "0", so EditEnable below is true whenever it is
     * reached; the editor limits the text to 50 characters.
     */
    private fun jumpMemoDialog() {
        if (ButtonUtils.isShortFastClick()) return
        if ("0" != wmsReceiveMaster?.status) return
        Intent(this, RemarkActivity::class.java)
            .apply {
                putExtra("remark", controller.entityData.memo ?: "")
                putExtra("EditEnable", "0" == wmsReceiveMaster?.status)
                putExtra("MaxLength", 50)
            }
            .run {
                // On RESULT_OK with data, the returned remark replaces the header memo, and the
                // first NormalButton is enabled again so the changed memo can be saved.
                startActivityForResult(this) { activityResult ->
                    val resultData = activityResult.data
                    if (activityResult.resultCode == Activity.RESULT_OK && resultData != null) {
                        controller.updateEntityData(
                            controller.entityData.copy(memo = resultData.getStringExtra("remark"))
                        )
                        // 备注修改后重新启用保存按钮
                        val state = uiState
                        val bottomButtons = uiState.bottomButtons
                        // Only the first NormalButton is touched; the same list is handed back to
                        // updateBottomState to redraw the bar.
                        bottomButtons.firstOrNull { it is NormalButton }?.enable = true
                        state.updateBottomState(bottomButtons)
                    }
                }
            }
    }

    /**
     * Asks before leaving only when an enabled NormalButton exists and the list has lines; a null
     * button list counts as nothing to save. "No" closes without saving. "Yes" saves with isFinish
     * true, and the screen then closes only after a successful save.
     */
    override fun backPressed() {
        val b = uiState.bottomButtons?.any { it is NormalButton && it.enable } ?: false
        if (b && listManager.getList().isNotEmpty()) {
            PromptDialog(this, R.string.order_exit_notice.getKMString())
                .setBtn(R.string.no.getKMString(), R.string.yes.getKMString())
                .setCallBack(object : PromptDialog.CallBack {
                    override fun btnCancel() {
                        finish()
                    }

                    override fun btnOk() {
                        saveOrderPre(true)
                    }
                })
                .show()
        } else {
            finish()
        }
    }


    /*********************                   图标                     ***************************/

    private fun getDrawable(): Int {
        // The stamp image applies only in DETAIL mode with status "1"; every other case returns
        // -1.
        return if (createType == CreateType.DETAIL) {
            if ("1" == wmsReceiveMaster?.status) {
                R.mipmap.yishenhe
            } else {
                -1
            }
        } else {
            -1
        }
    }

    /*********************                   列表                     ***************************/

    private fun findSameItem(checkBean: DetailBean): Int {
        // A match on the sub-number or on the scan's main barcode returns that index at once,
        // while an itemId match only records the index and the loop goes on. The result is
        // therefore the first code match, otherwise the last itemId match, otherwise -1. Example:
        // rows [sub "01", id 7] and [sub "02", id 7], scan sub "09" id 7 gives 1.
        var location = -1
        for (i in listManager.getList().indices) {
            val bean = listManager.getList()[i]
            val subNo = bean.itemSubno.trim()

            // 细码查找
            if (subNo == checkBean.itemSubno.trim())
                return i
            // 主码查找
            if (checkBean.itemMainBarcode != null && subNo == checkBean.itemMainBarcode)
                return i

            // 商品查找
            val itemId = bean.itemId.trim()
            if (itemId == checkBean.itemId.trim())
                location = i
        }
        return location
    }

    /**
     * Installs the row adapter, a merge strategy, a header-change callback, and turns off row
     * swiping.
     */
    private fun customController() {
        controller.setAdapter(object :
            DetailAdapter<DetailBean, BaseViewHolder>(R.layout.item_wms_receive_detail, emptyList()) {
            override fun onConvert(helper: BaseViewHolder?, bean: DetailBean) {
                helper?.run {
                    // For "RS" sheets the collected count and status tag are hidden; for other
                    // types the row shows "collected/ordered" and a status tag.
                    val isRs = transNo == "RS"
                    val isGone = !isRs

                    // 明细状态
                    val item = bean as? WMSReceiveDetailItem
                    // Lines that are not WMSReceiveDetailItem count as collected "0".
                    val collectNum = item?.CollectQty ?: "0"
                    setText(R.id.tv_pos, "${layoutPosition + 1}")
                    setText(R.id.tv_title, bean.itemName)
                    setText(R.id.tv_itemSubNo, bean.itemSubno)
                    setText(R.id.tv_price_num, PriceNumberHelper.displayQty(bean.acturalQty))
                    setText(R.id.tv_price_unitNo, bean.unitNo)
                    setGone(R.id.tv_collect_num, isGone)
                    setGone(R.id.tv_item_status, isGone)
                    if (!isRs) {
                        val demandNum = PriceNumberHelper.displayQty(bean.oldQty)
                        setText(R.id.tv_collect_num, "${PriceNumberHelper.displayQty(collectNum)}/${demandNum}")

                        val tag = getView<TextView>(R.id.tv_item_status)
                        (tag.background as? GradientDrawable)?.let {
                            var color = 0
                            when {
                                // Worked cases: collected 0 of ordered 5 is unreceived (red), 3 of
                                // 5 is partial (warning), 5 of 5 falls to fully received.
                                // Collected 0 with ordered 0 also falls to fully received, since 0
                                // < 0 is false.
                                CommonUtils.parseDoubleSafe(collectNum) == 0.0 && CommonUtils.parseDoubleSafe(bean.oldQty) > 0.0 -> {// 未收货
                                    tag.text = R.string.wms_receive_unreceived.getKMString()
                                    color = R.color.red.getKMColor()
                                }

                                CommonUtils.parseDoubleSafe(collectNum) < CommonUtils.parseDoubleSafe(bean.oldQty) -> {//部分收货
                                    tag.text = R.string.wms_receive_part_received.getKMString()
                                    color = R.color.warning.getKMColor()
                                }

                                else -> {// 已收货
                                    tag.text = R.string.wms_receive_fully_received.getKMString()
                                    color = R.color.explanatory_text.getKMColor()
                                }

                            }
                            it.setStroke(1.px, color)
                            tag.setTextColor(color)
                        }
                    }

                    // 错误信息
                    if (!CommonUtils.isNotBlank(bean.errorMsg)) {
                        setGone(R.id.iv_error_msg, false)
                        setOnClickListener(R.id.iv_error_msg, null)
                    } else {
                        setGone(R.id.iv_error_msg, true)
                        setOnClickListener(R.id.iv_error_msg) {
                            PromptDialog(
                                this@WmsProcurementStorageDetailAty,
                                bean.errorMsg
                            ).hideCancel().show()
                        }
                    }
                }
            }
        })

        // isMerge always returns false, so no two lines are reported as mergeable and doMerge is
        // left empty.
        controller.setMergeStrategy(object : ItemMergeStrategy<DetailBean, DetailBean> {
            override fun isMerge(otherItem: DetailBean, willAddOrChangeItem: DetailBean): Boolean {
                return false
            }
            override fun doMerge(mergedItem: DetailBean, willAddOrChangeItem: DetailBean) {

            }
        })

        // Copies supplier and branch from the header back onto the master, storing an empty string
        // when a value is null.
        controller.setHeaderItemChange { oldData ->
            wmsReceiveMaster?.apply {
                supNo = oldData.supInfo?.supId ?: ""
                supName = oldData.supInfo?.supName ?: ""
                branchId = oldData.branchInfo?.branchId ?: ""
                branchName = oldData.branchInfo?.branchName ?: ""
            }
        }
        listManager.getAdapter().setSwipeAble(false)
    }

    /**
     * The scan view is shown unless status is "1"; a null master or status still shows it.
     */
    override fun needScanView(): Boolean {
        return "1" != wmsReceiveMaster?.status
    }

    /*********************                   列表-事件                     ***************************/
    override fun detailItemClick(position: Int) {
        // Confirm copies the edited values onto the tapped line and reports the change at its
        // position; cancel only redraws that row.
        if (ButtonUtils.isShortFastClick()) return
        val bean = listManager.getList()[position]
        showEditDialog(bean, {
            changeItem(bean, it)
            listManager.changeItem(position)
        }, {
            listManager.notifyItemChanged(position)
        })
    }

    /**
     * type and target are ignored; any change recomputes the totals and tells the state whether
     * the list is now empty.
     */
    override fun listChanged(type: ChangeType, target: DetailBean?) {
        storageSummaryChange()
        wmsStorageSate.listChanged(listManager.getList().isEmpty())
    }

    private fun storageSummaryChange() {
        // Sums ordered (oldQty), collected (CollectQty) and pending (acturalQty) over all lines.
        // Example: lines (5, 2, 1) and (3, 0, 3) give ordered 8, collected 2, pending 4; collected
        // is left null for "RS" sheets.
        var orderNum = 0.0
        var collectedNum = 0.0
        var collectingNum = 0.0
        listManager.getList().forEach {
            val bean = it as WMSReceiveDetailItem
            orderNum = PriceNumberHelper.sumQty2(bean.oldQty, orderNum)
            collectedNum = PriceNumberHelper.sumQty2(bean.CollectQty, collectedNum)
            collectingNum = PriceNumberHelper.sumQty2(bean.acturalQty, collectingNum)
        }
        uiState.storageSummaryState.value = StorageSummaryState(
            PriceNumberHelper.displayQty(orderNum),
            if (transNo != "RS") PriceNumberHelper.displayQty(collectedNum) else null,
            PriceNumberHelper.displayQty(collectingNum)
        )
    }

    /*********************                   底部栏-点击                     ***************************/
    private fun toolMenuClick(order: IOrderButton) {
        // NormalButton saves without closing. PrintButton passes no code, so preparePrintData asks
        // the view model for the sheet's container code.
        when (order) {
            is NormalButton -> {
                // 暂存
                saveOrderPre(false)
            }

            is PrintButton -> {
                preparePrintData(null)
            }
        }
    }

    /*********************                   扫描-事件                     ***************************/
    override fun onScanResult(scanBean: DetailBean) {
        // A scan only ever opens an existing line; when nothing matches, a toast is shown and no
        // line is added.
        if (ButtonUtils.isShortFastClick()) return

        val hasIndex = findSameItem(scanBean)

        if (hasIndex != -1) {
            val bean = listManager.getList()[hasIndex]
            val location = hasIndex
            showEditDialog(bean, {
                changeItem(bean, it)
                listManager.changeItem(location)
            }, {
                listManager.notifyItemChanged(location)
            })
        } else {
            showToast(R.string.wms_receive_no_new_items.getKMString())
        }
    }

    /**
     * Returns silently for lines that are not WMSReceiveDetailItem. Editing is allowed only with
     * status "0". When the dialog reports back in edit mode, the edited item goes to confirm; in
     * read-only mode the report runs cancel, which only redraws the row.
     */
    private fun showEditDialog(item: DetailBean, confirm: (DetailBean) -> Unit = {}, cancel: () -> Unit = {}) {
        val detail = item as? WMSReceiveDetailItem ?: return
        val enableEdit = "0" == wmsReceiveMaster?.status
        checkOverOriginalQty(detail, enableEdit) {
            WmsProcurementStorageDialog(
                this, detail,
                wmsReceiveMaster, enableEdit
            ) { _, it ->
                if (enableEdit) {
                    confirm.invoke(it)
                } else {
                    cancel.invoke()
                }
            }.show()
        }
    }

    /**
     * In read-only mode the dialog opens directly.
     */
    private fun checkOverOriginalQty(
        modifer: WMSReceiveDetailItem,
        editable: Boolean,
        cb: () -> Unit
    ) {
        if (!editable) {
            cb.invoke()
            return
        }
        // Collected plus pending is compared with the ordered quantity. Example: collected 4,
        // pending 1, ordered 5 gives 5 >= 5, so the warning appears and the dialog opens only on
        // "yes"; with ordered 0 the warning appears even when nothing was entered.
        val collectedNum = PriceNumberHelper.sumQty2(modifer.CollectQty, modifer.acturalQty)
        if (collectedNum >= CommonUtils.parseDoubleSafe(modifer.oldQty)) {
            PromptDialog(this, R.string.wms_receive_quantity_exceeds_order.getKMString())
                .setBtn(R.string.no.getKMString(), R.string.yes.getKMString())
                .setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        cb.invoke()
                    }
                })
                .show()
        } else {
            cb.invoke()
        }

    }

    /**
     * Unmatched scans are treated as container codes and sent to the view model for a status
     * check, and the view's own no-result toast and dialog are turned off so that check takes
     * their place.
     */
    override fun onScanInit(scanGoodsView: ScanGoodsView) {
        scanGoodsView.setCheckScanAble {
            val b = "1" != wmsReceiveMaster?.status
            b
        }
        scanGoodsView.setOnNoResult { containerCode ->
            vm.checkContainerCodeStatus(containerCode)
        }
        scanGoodsView.showNoResultToast(false)
        scanGoodsView.showNoResultDialog(false)
    }

    /*********************                   API                     ***************************/
    private var printContainer = true
    /**
     * printContainer starts true and is set false only when a container is bound from the status 0
     * prompt. dealSaveOrder receives it as print, skips the label and the closing when it is
     * false, and then sets it back to true.
     */
    private fun initCollected() {
        subscribeShowLoading(vm.showDialog)
        vm.state.observe(this) {
            when (it) {
                is WmsProcurementStorageState.SaveOrder -> {
                    dealSaveOrder(it.containerCode, it.throwable, it.finish, printContainer)
                }

                is WmsProcurementStorageState.GetOrderDetail -> {
                    // The loaded lines replace the list, and the state is initialised again now
                    // that the collected quantities are known.
                    listManager.setList(it.list)
                    wmsStorageSate.initState(
                        createType,
                        wmsReceiveMaster?.status,
                        null,
                        isOriListEmpty()
                    )
                }

                is WmsProcurementStorageState.ReprintContainerCode -> {
                    preparePrintLabel(it.containerCode)
                }

                is WmsProcurementStorageState.ReceiveCheck -> {
                    showReceiveCheckTipsDialog(it)
                }

                is WmsProcurementStorageState.CheckContainerCodeStatus -> {
                    when (it.status) {
                        // For status 0 or 1 a container can be bound only when at least one line
                        // has a pending quantity above zero; otherwise a toast is shown and the
                        // observer returns before the second check, so a used code with nothing
                        // entered gets only this toast.
                        0, 1 -> {
                            val detailList = listManager.getList()
                            if (detailList != null && detailList.isEmpty()) {
                                showToast("没有录入采集数量,不能绑定托盘号")
                                return@observe
                            } else {
                                val hasMinusList = detailList.any { item -> item is WMSReceiveDetailItem && (CommonUtils.parseDoubleSafe(item.acturalQty) > 0.0) }
                                if (!hasMinusList) {
                                    showToast("没有录入采集数量,不能绑定托盘号")
                                    return@observe
                                }
                            }
                        }
                    }
                    when (it.status) {
                        0 -> {
                            var message = "托盘号 ${it.containerCode} 状态正常，是否绑定并提交数据？"
                            PromptDialog(this, message)
                                .setBtn(R.string.no.getKMString(), R.string.yes.getKMString())
                                .setCallBack(object : PromptDialog.OkCallBack() {
                                    override fun btnOk() {
                                        // The save that follows then neither prints a label nor
                                        // closes the screen.
                                        printContainer = false
                                        bindContainerCodeToMasterAndSubmit(it.containerCode)
                                    }
                                })
                                .show()
                        }

                        1 -> {
                            val message = "托盘号 ${it.containerCode} 已使用"
                            showToast(message)
                        }

                        else -> {
                            showToast(R.string.wms_receive_no_new_items.getKMString())
                        }
                    }
                }
            }
        }
    }

    /**
     * 绑定托盘号并保存提交
     */
    private fun bindContainerCodeToMasterAndSubmit(containerCode: String?) {
        // The code is stored on the master before saving so it is part of the request; the save
        // runs with isFinish true, but closing is skipped because printContainer was set false.
        wmsReceiveMaster?.ContainerCode =  containerCode
        // 绑定拖盘号后立即继续保存并提交数据
        saveOrderPre(true)
    }

    /**
     * An empty error list shows nothing. The text lists each item name on its own line, then the
     * last entry's message, e.g. items A and B with last message M give "【A】\n【B】\nM". Only
     * "continue" runs continueSave; cancel does nothing.
     */
    private fun showReceiveCheckTipsDialog(receiveCheck: WmsProcurementStorageState.ReceiveCheck) {
        val list = receiveCheck.errorList
        if (list.isEmpty()) return
        val itemName = list.joinToString("\n") { "【${it.ItemName}】" }
        val errMsg = list.last().ErrorMsg.let {
            if (itemName.isNotEmpty())
            "$itemName\n$it" else it
        }
        PromptDialog(this, "$errMsg\n是否继续收货？")
            .setBtn("取消", "继续")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    receiveCheck.continueSave.invoke()
                }
            }).show()
    }

    private fun isOriListEmpty(): Boolean {
        // Lines that are not WMSReceiveDetailItem add 0. Example: collected "2" and "0" sum to 2,
        // so the result is false; an all-zero list gives true.
        val collected = listManager.getList().sumOf {
            if (it is WMSReceiveDetailItem) {
                CommonUtils.parseDoubleSafe(it.CollectQty)
            } else {
                0.0
            }
        }
        return !(collected > 0.0)
    }

    private fun saveOrderPre(isFinish: Boolean = false) {
        // Fast repeat clicks are dropped, and nothing is saved unless status is "0".
        if (ButtonUtils.isShortFastClick()) return
        if ("0" != wmsReceiveMaster?.status) {
            showToast(R.string.wms_receive_already_completed.getKMString())
            return
        }
        // The filter clears errorMsg on every line as it runs, including lines it drops, and keeps
        // only lines whose pending quantity is above zero.
        val details = listManager.getList().filter {
            it.errorMsg = null
            CommonUtils.parseDoubleSafe(it.acturalQty) > 0.0
        }.map {
            it as WMSReceiveDetailItem
        }.toList()
        if (details.isEmpty()) {
            showToast(R.string.wms_receive_no_items_to_collect.getKMString())
            return
        }
        // When multiple receiving is off, the user always confirms first; when it is on, a confirm
        // is asked only for a plain save, and a save that closes the screen goes straight to
        // saveOrder. An empty notice means no prompt.
        val notice = if (!SysSettingHelper.allowMultipleReceiving) {
            R.string.wms_receive_no_multiple_receives.getKMString()
        } else if (!isFinish) {
            R.string.wms_receive_confirm_collection.getKMString()
        } else {
            ""
        }

        if (notice.isNotEmpty()) {
            PromptDialog(this, notice).setBtn(R.string.no.getKMString(), R.string.yes.getKMString())
                .setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        saveOrder(isFinish, details)
                    }
                })
                .show()
        } else {
            saveOrder(isFinish, details)
        }
    }

    private fun saveOrder(isFinish: Boolean, details: List<WMSReceiveDetailItem>) {
        // Without a master nothing is sent; the memo comes from the header and store fields come
        // from the default store when one is set.
        val send = wmsReceiveMaster ?: run {
            showToast(R.string.wms_receive_no_master_info.getKMString())
            return
        }
        send.memo = controller.entityData.memo ?: ""

        // 店铺信息
        WMSConfig.defaultStoreBean?.let {
            send.storeId = it.storeId
            send.storeCode = it.storeCode
            send.storeName = it.storeName
        }
        // Only the kept lines with pending quantities go into the request.
        val requestBody = WMSReceiveSaveOrderReq(details.toMutableList(), send)

        vm.saveOrder(requestBody, isFinish)
    }

    private fun dealSaveOrder(containerCode: String?, error: Throwable?, finish: Boolean, print: Boolean) {
        // On success with multiple receiving allowed, the master gets a new sheet number and an
        // empty id for the next save; otherwise status becomes "1", which blocks further edits,
        // saves and scans.
        if (error == null) {
            showToast(R.string.save_success.getKMString())
            if (SysSettingHelper.allowMultipleReceiving) {
                // 允许多次收货
                wmsReceiveMaster?.apply {
                    sheetNo = createSheetNo()
                    sheetId = ""
                }
            } else {
                wmsReceiveMaster?.status = "1"
            }

            // Moves pending into collected on every line. Example: collected "2", pending "3"
            // become collected 5 and pending "0"; old error messages are cleared.
            listManager.getList().forEach {
                it as WMSReceiveDetailItem
                it.CollectQty = PriceNumberHelper.sumQty(it.acturalQty, it.CollectQty)
                it.acturalQty = "0"
                it.errorMsg = null
            }
            // 状态改变
            storageSummaryChange()
            listManager.notifyDataChange()
            wmsStorageSate.updateSavedState()
            // The caller receives RESULT_OK whenever a save succeeds.
            setResult(Activity.RESULT_OK)

            // 打印托盘号
            if (containerCode.isNotEmpty() && print) {
                // A label is printed only when the server returned a non-empty code and printing
                // was not turned off by the container binding.
                preparePrintData(containerCode)
            }
            printContainer = true

            // Closing needs both the finish flag and print, so a save started by a container
            // binding never closes the screen.
            if (finish && print) {
                finish()
            }

        } else {
            // 错误码拦截
            checkError(error)
        }
    }

    /**
     * A blank message is ignored. A message that is a JSON array is parsed into per-item errors; a
     * JSON array that parses to nothing ends without a dialog. Any other message goes to
     * CheckErrorMsgHelper, which reports positions to redraw.
     */
    private fun checkError(it: Throwable) {
        val msg = it.message
        if (msg.isNullOrBlank())return
        if (CheckErrorMsgHelper.isValidJsonArray(msg.trim())) {
            val errorMsgList = ErrorMsgBean.parseFromJson(msg.trim())
            if (errorMsgList.isNotEmpty()) {
                val errorSb = StringBuilder()
                val list = listManager.getList()
                errorMsgList.forEach { bean ->
                    val (itemId, itemName, itemSeno, errorMsg) = bean
                    val findBean = list.find { item ->
                        TextUtils.equals(itemId, item.itemId) && TextUtils.equals(itemSeno, item.barcode)
                    }
                    if (findBean != null) {
                        if (errorSb.isNotEmpty()) {
                            errorSb.append("\n")
                        }
                        errorSb.append("【${itemName}】${errorMsg}")
                        val errMsg = findBean.errorMsg
                        // Messages pile up on a line, joined by newlines, until saveOrderPre
                        // clears them.
                        if (errMsg.isNullOrEmpty()) {
                            findBean.errorMsg = errorMsg
                        } else {
                            findBean.errorMsg = findBean.errorMsg + "\n" + errorMsg
                        }
                        val position = list.indexOf(findBean)
                        if (position >= 0) {
                            listManager.notifyItemChanged(position)
                        }
                    }
                }
                // All matched messages are shown together, one "【name】message" per line, with only
                // an OK button.
                PromptDialog(this, errorSb.toString())
                    .hideCancel().show()
                return
            }
        } else {
            CheckErrorMsgHelper.get()
                .checkError(getActivity(), listManager.getList(), it) { position ->
                    listManager.notifyItemChanged(position)
                }
        }
    }

    private fun changeItem(oldBean: DetailBean, newBean: DetailBean) {
        // Copies the edited quantity, pieces, stock, memo and dates onto the existing line object.
        // A failure such as a failed cast is only logged, and fields copied before it stay
        // changed.
        runCatching {
            val oldItem = oldBean as WMSReceiveDetailItem
            val newItem = newBean as WMSReceiveDetailItem
            oldItem.acturalQty = newItem.acturalQty
            oldItem.pcs = newItem.pcs
            oldItem.stockQty = newItem.stockQty
            oldItem.memo = newItem.memo
            oldItem.validDate = newItem.validDate
            oldItem.validDays = newItem.validDays
            oldItem.productDate = newItem.productDate

            // Size, volume and weight are copied to every line with the same itemId, so all lines
            // of one item carry the same dimensions.
            listManager.getList().forEach {
                if (it.itemId == newBean.itemId) {
                    val item = it as WMSReceiveDetailItem
                    item.ItemLength = newBean.ItemLength
                    item.ItemWidth = newBean.ItemWidth
                    item.ItemHeight = newBean.ItemHeight
                    item.ItemVolume = newBean.ItemVolume
                    item.ItemWeight = newBean.ItemWeight
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun isPrinterConnected(containerCode: String?) {
        // A connected label printer prints at once. Otherwise a USB printer is looked up: none
        // found shows a notice and opens the printer settings, a failed connection shows a toast,
        // and a successful one prints.
        PrintDeviceUtils.isPrinterConnected(DeviceType.TEMPLATE_LABEL)
            .compose(RxNetUtils.rxSchedulerHelper())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(ProgressSubscriber(this, true, true, object : OnSuccessListener<Boolean> {
                override fun onNext(result: Boolean) {
                    if (result) {
                        realPrint(containerCode)
                        return
                    }
                    UsbPrinter.getPrinter(this@WmsProcurementStorageDetailAty) { dev ->
                        if (dev == null) {
                            showToast(R.string.print_notice.getKMString())
                            startActivity(Intent(activity, PrintSettingActivity::class.java))
                        } else {
                            UsbPrinter.connectUsbDevice(
                                this@WmsProcurementStorageDetailAty,
                                dev
                            ) { isSuccess ->
                                if (isSuccess) {
                                    realPrint(containerCode)
                                } else {
                                    showToast(R.string.wms_print_usb_failure.getKMString())
                                }
                            }
                        }
                    }
                }
            }))
    }

    /**********************                   打印设置                     *****************************/
    private fun goLabelSetting() {
        // Opens label settings for this template type. On RESULT_OK with data, the chosen template
        // is downloaded; when none is returned the cached default id is used, and an empty id is
        // dropped in downloadTemplateAndShow.
        Intent(activity, LabelSettingActivity::class.java)
            .apply {
                putExtra("intent_type", mTemplateType)
            }
            .run {
                startActivityForResult(this) { activityResult ->
                    if (activityResult.resultCode == Activity.RESULT_OK) {
                        val resultData = activityResult.data
                        if (resultData != null) {
                            val templateBean = resultData.getSerializableExtra("templateBean") as TemplateBean?
                            if (templateBean != null) {
                                downloadTemplateAndShow(Observable.just(templateBean.id))
                                return@startActivityForResult
                            }
                            downloadTemplateAndShow(Observable.just(TemplateCacheUtil(mTemplateType).getDefaultTemplateId()))
                        }
                    }
                }
            }
    }

    private fun initLabelProfile() {
        val cacheUtil = TemplateCacheUtil(mTemplateType)
        // May stay null when no default template is cached.
        labelProfile = cacheUtil.getDefaultLabelTemplate()
    }

    private fun preparePrintData(containerCode: String? = null) {
        // A non-empty code prints directly. Otherwise a reprint request is sent, which is subject
        // to the fast-click check; its code returns as ReprintContainerCode and goes to
        // preparePrintLabel.
        if (!containerCode.isNullOrEmpty()) {
            preparePrintLabel(containerCode)
        } else if (!ButtonUtils.isShortFastClick()) {
            vm.reprintContainerCode(wmsReceiveMaster?.VoucherId, wmsReceiveMaster?.sheetType)
        }
    }

    private fun preparePrintLabel(containerCode: String?) {
        // An empty code only shows a toast. A missing template sends the user to label settings,
        // and the print is not resumed on return.
        if (!containerCode.isNullOrEmpty()) {
            if (labelProfile == null) {
                showToast(R.string.wms_print_template_not_set.getKMString())
                goLabelSetting()
            } else {
                isPrinterConnected(containerCode)
            }
        } else {
            showToast(R.string.wms_receive_empty_container_code.getKMString())
        }

    }

    fun realPrint(containerCode: String?) {
        // The loading dialog is dismissed in printTemplate's callbacks.
        showLoading(R.string.wms_print_in_progress.getKMString(), false)

        val labelList = ArrayList<LabelProperty>()
        val replaceMap = hashMapOf(
            "ContainerCode" to containerCode,
            "PrintDate" to DateUtil.getCurDateStr("yyyy-MM-dd HH:mm")
        )
        // Properties with a column get their data from the map, ContainerCode or PrintDate; a
        // column not in the map gets null, and properties without a column are copied unchanged.
        labelProfile!!.properties.forEach {
            val data = it.copy()
            if (!data.column.isNullOrEmpty()) {
                data.data = replaceMap[data.column]
            }
            labelList.add(data)
        }
        // The profile's property list is replaced in place, so the filled values stay in
        // labelProfile until the next print overwrites them.
        labelProfile!!.properties.clear()
        labelProfile!!.properties.addAll(labelList)

        // 把数据生成bitmap，取图打印
        val labelView = ReceiptPreview(this)
        // The label is rendered into a view whose bitmap printTemplate sends to the printer.
        labelView.createLabelPreview(labelProfile!!, labelProfile!!.sizeRate)
        printTemplate(labelView)
    }

    private fun printTemplate(labelView: ReceiptPreview) {
        // Sends the bitmap with the template's width, height, gap and black-line setting; the
        // subscription is disposed on ON_DESTROY.
        with(labelProfile!!) {
            PrinterUtils.getInstance()
                .printTemplate(this@WmsProcurementStorageDetailAty, labelView.getBitmap(), labelWidthMM, labelHeightMM, space, blackLine)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@WmsProcurementStorageDetailAty, Event.ON_DESTROY)))
                .subscribe(object : DisposableObserver1<Boolean>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        showToast(R.string.wms_print_failure_with_reason.getKMString().format(e.message))
                        dismissLoading()
                    }

                    override fun onNext(aBoolean: Boolean) {
                        // A false result shows a toast only on devices that do not support label
                        // printing; loading is dismissed on every result and on error.
                        if (!aBoolean && !SunmiDevice.supportLabelPrint()) {
                            showToast(R.string.wms_print_bluetooth_failure.getKMString())
                        }
                        dismissLoading()
                    }
                })
        }
    }

    private fun downloadTemplateAndShow(templateIdObservable: Observable<String>) {
        // Empty ids are dropped. Otherwise the attachment detail is fetched, its file is
        // downloaded and parsed, and the result is delivered on the main thread.
        templateIdObservable
            .filter {
                !TextUtils.isEmpty(it)
            }
            .flatMap {
                vm.getAttachmentDetail(it)
            }
            .flatMap {
                downloadAttachment(it.fileUrl)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<LabelProfile>() {
                override fun onNext(response: LabelProfile) {
                    // Assigned again here, on the main thread, after downloadAttachment has
                    // already stored it.
                    labelProfile = response
                }
            }))
    }

    private fun downloadAttachment(url: String): Observable<LabelProfile> {
        // The downloaded body is parsed as label XML, and labelProfile is set inside the map,
        // before the subscriber receives it.
        return vm.downloadAttachment(url)
            .map { responseBody ->
                LabelUtil.readLabelXml(BufferedInputStream(responseBody.byteStream())).also {
                    labelProfile = it
                }
            }
    }

}
