/*
 * Runs the screen for creating, viewing, saving, auditing, printing and sharing a wholesale sales
 * order of sheet type "SO". The header holds the original order, client, salesman, warehouse and
 * item department, and below it sit the detail list, summary, memo and bottom buttons. Items from
 * scanning, local search or the shopping cart go through preAddDetailList: the YunFan ERP variant
 * gets prices from the view model and takes them back in yunfanPrice, while other variants price
 * items locally in addItem before merging or appending lines. View-model results arrive as
 * WholeSaleOrderState events, which initCollected sends to handlers such as orderSaved,
 * orderAudited and dealOriginalDetail. masterBean is shared mutable state: save and print copy the
 * header into it, and its approveFlag and allocateFlag decide editing, swiping, downloads and the
 * header stamp.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.activity.viewModels
import app.defaults.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.adapter.DetailAdapter
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.base.create.LifeCycle
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.create.SearchItemFrom
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.base.product.bean.Param
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory
import com.garsavel.merchantassistant.bean.OrderHeadItem
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.bean.WholesalePriceResponse
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.db.bean.ClientInfoDao
import com.garsavel.merchantassistant.db.helper.OperatorHelper
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper
import com.garsavel.merchantassistant.module.function.download.helper.DownloadWholeHelper
import com.garsavel.merchantassistant.module.function.print.PrinterUtils
import com.garsavel.merchantassistant.net.request.GetDptListResponse
import com.garsavel.merchantassistant.net.request.MasterReq
import com.garsavel.merchantassistant.net.response.BranchBean
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.SaveRespBean
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.dialog.MathDiffDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.SaleSaleDialog
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.helper.ShareHelper
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BillsSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BusinessActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OriginalOrderActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RemarkActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleSaleCollectionActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SelectDepartmentActivity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.ChangeType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.PayButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.PrintButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SettingButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.ShareButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ext.toSearchGoodsAty
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ext.toShopCartAty
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.HeaderItemState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.PaperPrinter
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectCustomerActivity
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.CallbackOnNothing
import com.garsavel.merchantassistant.util.CommonBllModel
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.convert.Convert
import com.garsavel.merchantassistant.util.interceptor.ItemDeptInterceptorUtil
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.parcelableSelected
import com.garsavel.merchantassistant.util.ktExpand.singleSelectedOnNothing
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import app.util.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.exceptions.UserSession
import config.IpcUtil
import java.util.Date
import util.JsonUtil
import com.blankj.utilcode.util.ObjectUtils
import toast.ToastUtils2
import helper.ToStringBuilderHelper

import app.config.AppSettings
/**
 * 批发销售单(单据详情)
 */
@AndroidEntryPoint
class WholeSaleOrderDetailAty : Hilt_WholeSaleOrderDetailAty() {

    /**
     * Every network and database request is started through this Hilt-provided view model, and its
     * results come back only through vm.state, which initCollected observes.
     */
    val vm: WholeSaleOrderDetailViewModel by viewModels()

    /**
     * Created on first use around uiState. All navigation and button state changes here
     * (initState, listChanged, updateSavedState, updateAuditedSate, originalState) go through this
     * wrapper.
     */
    private val wholeSate: WholeSaleOrderDetailState by lazy {
        WholeSaleOrderDetailState(uiState)
    }

    /**
     * 需要定位的商品 ID
     */
    private val itemId: String? by lazy {
        // Read once from the launching intent. It stays null when the extra is absent, and in that
        // case dealOrderDetails skips locating a line.
        intent.getStringExtra("itemid")
    }

    /**
     * Main-thread handler for two delayed actions: opening the original-order picker after 800 ms
     * and re-enabling the print button after 5 s. onDestroy clears both.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Stays null until an original order's details have been loaded by getOrderOriginalDiff or
     * dealOriginalDetail. While it is null, preSave saves directly with no quantity comparison
     * against the original.
     */
    private var diffHelper: MathDifferenceHelper2<DetailBean>? = null

    /**
     * Used only in dealOriginalDetail, to test whether an original line is fresh by its freshFlag.
     */
    private val deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(this)

    /**
     * Turns a detail line into the quantity string used for difference comparison, combining
     * acturalQty with unitFactor through multiPackagingQty. The same converter is given to the
     * controller's difference filter and to diffHelper in preSave, so both compare quantities the
     * same way.
     */
    private val matchQtyConvert = Convert<DetailBean, String> {
        PriceNumberHelper.multiPackagingQty(
            it.acturalQty, it.unitFactor
        )
    }

    /**
     * Setting-item keys handed to BillsSettingActivity in jumpSetting: Scan for scan-quantity
     * control and Pay for go-to-pay control.
     */
    companion object {
        // 扫描数量控制的设置项
        const val Scan = "WholeSaleSaleScan"

        // 前往收款控制的设置项
        const val Pay = "WholeSaleSalePay"
    }

    override val orderKind: OrderKind get() {
        return OrderKind.PI_FA_XIAO_SHOU_DAN
    }

    /**
     * Read on every access, so it follows the view model's current price permission.
     */
    override val priceGrant: Boolean get() {
        return vm.priceGranted()
    }

    /**
     * Sheet type code. It also prefixes the sheet numbers generated in selectOriginal and is
     * passed as the sheet type to customer, branch, cart, collection and original-detail requests.
     */
    override val transNo: String get() {
        return "SO"
    }

    /**
     * Scan searches use the current warehouse from onScanInit(), and scanning is allowed only
     * while checkHeader passes (client, warehouse, plus original or department when those are
     * required).
     */
    override fun onScanInit(scanGoodsView: ScanGoodsView) {
        scanGoodsView.searchCondition { onScanInit() }
        scanGoodsView.setCheckScanAble {
            checkHeader()
        }
    }

    /**
     * Scanned items are passed on with SearchItemFrom.Manual, so they get the same pricing and
     * recheck-dialog handling as items from local search.
     */
    override fun onScanResult(result: DetailBean) {
        result.psSpec = vm.getPsSpec(result, vm.isPsFactorNoUseUnitNum())
        preAddDetailList(mutableListOf(result), SearchItemFrom.Manual)
    }

    /**
     * A 500 ms double-click guard comes first. The dialog opens with "0" as its initial number;
     * confirming copies the dialog result into the existing line and refreshes it, and cancelling
     * only redraws the row.
     */
    override fun detailItemClick(position: Int) {
        if (ButtonUtils.isFastDoubleClick(500L)) return
        val detailBean = listManager.getList()[position]
        showItemDialog(detailBean, "0", confirm = {
            initItem(detailBean, it)
            listManager.changeItem(position)
        }, cancel = {
            listManager.notifyItemChanged(position)
        })
    }

    override fun detailItemDelete(position: Int) {
        listManager.removeIndex(position)
        listManager.notifyDataChange()
    }

    /**
     * The change type and target are ignored: every list change updates navigation state from list
     * emptiness and recomputes the difference display.
     */
    override fun listChanged(type: ChangeType, target: DetailBean?) {
        wholeSate.listChanged(listManager.getList().isEmpty())
        controller.calculateDifference()
    }

    /**
     * Views are added in display order before setContentView. The view-model observer is then
     * registered in initCollected before initOrderData issues the first requests whose results it
     * handles.
     */
    override fun initView() = orderView.run {
        addTitle("批发销售", { onBackPressedDispatcher.onBackPressed() }, isOpenWeight(), orderKind) {
            jumpSetting()
        }
        addOriginalView(uiState.original) {
            selectOriginal()
        }
        addClientView(uiState.client) {
            selectClient()
        }
        addSalesManView("业务员", uiState.salesMan) {
            selectSaleMan()
        }
        addBranchView("仓库", uiState.branch) {
            selectBranchInfo()
        }

        addItemDptView(uiState.itemDpt) {
            selectItemDptInfo()
        }

        addHeadImage(getDrawable())

        addDetailToolView(
            state = uiState.orderToolState, shopCartClick = {
                shopCartClick()
            },
            searchGoodsClick = {
                searchLocalClick()
            }
        ) { view ->
            if (isLandscape()) {
                // In landscape the difference filter popup is shown with a horizontal offset of
                // 500 and no vertical offset.
                showDifferenceFilterPopup(view, 500, 0)
            } else {
                showDifferenceFilterPopup(view)
            }
        }
        addDetailListView(listManager)
        addSummaryView(uiState.orderSummaryState, vm.priceGranted())
        addMemoView(uiState.orderHeadState) {
            jumpMemoDialog()
        }
        addNavigationView(this@WholeSaleOrderDetailAty.orderKind, createType, uiState.orderNavigationState) {
            toolMenuClick(it)
        }
        setContentView(contentView)

        customController()
        initCollected()
        initOrderData()
    }

    private fun customController() {
        // The difference display is switched on only for orders whose approveFlag is not "1",
        // meaning unapproved ones.
        controller.setAdapter(CustomDetailAdapter(this, R.layout.item_order_detail_goods))
        if ("1" != masterBean.approveFlag) {
            controller.enableDifferenceDisplay()
        }
    }

    /**
     * Maps each bottom-bar button type to its action. Pay takes the client from the current header
     * and passes empty strings when no client is selected.
     */
    private fun toolMenuClick(button: IOrderButton) {
        when (button) {
            is SaveButton -> {
                preSave(false)
            }
            is AuditButton -> {
                audit()
            }
            is ShareButton -> {
                share()
            }
            is PrintButton -> {
                print()
            }
            is PayButton -> {
                pay(controller.entityData.clientInfo?.custName ?: "",
                    controller.entityData.clientInfo?.custId ?: "")
            }
            is SettingButton -> {
                jumpSetting()
            }
        }
    }

    /**
     * Picks the header stamp, and only for CreateType.DETAIL. approveFlag "1" gives yishouhuo when
     * receiveStatus is "1", otherwise daishouhuo; approveFlag "9" gives yizuofei; approveFlag "0"
     * with allocateFlag "1" gives yiqueren. Every other case returns -1.
     */
    private fun getDrawable(): Int {
        if (createType == CreateType.DETAIL) {
            if ("1" == masterBean.approveFlag) {
                return if ("1" == masterBean.receiveStatus) {
                    R.mipmap.yishouhuo
                } else R.mipmap.daishouhuo
            } else if ("9" == masterBean.approveFlag) {
                return R.mipmap.yizuofei
            } else if ("0" == masterBean.approveFlag && "1" == masterBean.allocateFlag) {
                return R.mipmap.yiqueren
            }
        }
        return -1
    }

    private fun initHeaderData(clientInfo: ClientInfo?) {
        // The client's creditAmt is overwritten with the value stored on the order. The header is
        // then rebuilt from masterBean, with voucherNo as both name and value of the
        // original-order item, and the data download starts for the chosen warehouse.
        clientInfo?.creditAmt = masterBean.creditAmt
        controller.updateEntityData(
            OrderHeadEntity(
                clientInfo,
                OrderHeadItem(masterBean.orderManName, masterBean.orderMan),
                OrderHeadItem(masterBean.voucherNo, masterBean.voucherNo),
                branchInfo = BranchInfo().apply {
                    branchId = masterBean.branchId
                    branchName = masterBean.branchName
                },
                memo = masterBean.memo
            )
        )
        downloadData()
    }

    private fun initCollected() {
        // One observer dispatches every view-model state to its handler; WholeSaleOrderLogout
        // sends the user to the login page with the server message.
        vm.state.observe(this) {
            when (it) {
                is WholeSaleOrderState.CheckOrderStatus -> {
                    checkOrderStatus(it.sheetNo, it.master)
                }

                is WholeSaleOrderState.GetOrderMaster -> {
                    jumpToWholeOrderDetailPage(it.master)
                }

                is WholeSaleOrderState.GetOrderDetail -> {
                    dealOrderDetails(it.list)
                }

                is WholeSaleOrderState.SaveOrder -> {
                    orderSaved(it.sheetNo, it.list, it.throwable, it.finish)
                }

                is WholeSaleOrderState.AuditOrder -> {
                    orderAudited(it.success, it.message, it.throwable)
                }

                is WholeSaleOrderState.GetOrderOriginal -> {
                    dealOriginalDetail(it.list)
                }

                is WholeSaleOrderState.GetOrderOriginalDiff -> {
                    getOrderOriginalDiff(it.list)
                }

                is WholeSaleOrderState.YunFanPrice -> {
                    yunfanPrice(it.items, it.wholePrices, it.from)
                }

                is WholeSaleOrderState.WholeSaleOrderLogout -> {
                    ApiResultUtils.startLoginPage(it.message)
                }
            }
        }
        subscribeShowLoading(vm.showDialog)
    }

    /**
     * An empty sheetNo means the chosen original has no unapproved wholesale sales order yet. The
     * header is then filled from the original's master and its details are requested for
     * difference calculation. Otherwise the user is shown the existing order number.
     */
    private fun checkOrderStatus(sheetNo: String, master: MasterBean) {
        if (ObjectUtils.isEmpty(sheetNo)) {
            // 原单不存在未审核批发销售单
            controller.updateEntityData(OrderHeadEntity().apply {
                originalInfo = OrderHeadItem(master.sheetNo, master.sheetNo)
                val info = queryClientInfo(master.custNo)

                if (info == null) {
                    // A missing local client only warns; the header is still filled, just without
                    // clientInfo.
                    showToastWithVibrator("本地没有查询到单据客户信息，会影响商品取价")
                } else {
                    info.creditAmt = master.creditAmt
                    clientInfo = info
                }

                salesManInfo = OrderHeadItem(master.orderManName, master.orderMan)
                branchInfo = BranchInfo().apply {
                    branchId = master.branchId
                    branchName = master.branchName
                }
            })

            // 请求原单详情, 用于计算差异量
            vm.getOriginalOrderDetail(transNo, master.sheetNo, master, master.branchId)
        } else {
            // HTML text, so the blocking order number is shown in the theme's main color.
            val text = "订单存在未审核的批发销售单\r\n<font color='" +
                    ThemeUtil.getCustomBackground(this, R.attr.theme_main_color) +
                    "'>" +
                    "$sheetNo</font>"
            // "知道了" only closes the dialog and leaves the header unchanged. "前往" loads the
            // existing order, which comes back as GetOrderMaster and opens it through
            // jumpToWholeOrderDetailPage.
            val promptDialog = PromptDialog(this, text, true).setBtn("知道了", "前往")
            promptDialog.setCallBack(object : PromptDialog.CallBack {
                override fun btnOk() {
                    // 前往未审核的批发单
                    vm.getWholeSaleOrder(sheetNo)
                }

                override fun btnCancel() {
                }
            })
            promptDialog.show()
        }
    }

    /**
     * A null master only shows a toast. Otherwise this activity is relaunched with
     * wholeSaleSaleType 1 and the found master, and the current instance finishes so Back does not
     * return to it.
     */
    private fun jumpToWholeOrderDetailPage(masterBean: MasterBean?) {
        masterBean ?: run {
            showToast("未查询到该批发销售单信息")
            return
        }

        val intent = Intent(this, WholeSaleOrderDetailAty::class.java)
        val bundle = Bundle()
        bundle.putInt("wholeSaleSaleType", 1)
        bundle.putSerializable("masterBean", masterBean)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    private fun dealOrderDetails(list: List<DetailBean>) {
        // Details loaded for an existing order replace the list. Navigation state is set here
        // rather than in initOrderData, because the DETAIL case there waits for these details.
        listManager.setList(list)
        wholeSate.initState(
            createType, masterBean.approveFlag, masterBean.allocateFlag, listManager.getList().isEmpty()
        )
        // The original-order tool flag is on whenever the order carries a voucherNo (original
        // sheet number).
        uiState.toolState.value = (uiState.toolState.value as OrderToolState).copy(
            voucherFlag = !TextUtils.isEmpty(masterBean.voucherNo)
        )

        // 定位指定商品
        itemId?.let { id ->
            val index = listManager.getList().indexOfFirst { detailBean ->
                id.equals(detailBean.itemId, ignoreCase = false)
            }
            // Refreshes the row whose itemId exactly matches the intent's itemid; the comparison
            // is case-sensitive.
            listManager.notifyItemChanged(index)
        }
    }

    private fun jumpSetting() {
        val intent = Intent(this, BillsSettingActivity::class.java)
        val bundle = Bundle()
        bundle.putString("ScanQuantityControl", Scan)
        bundle.putString("GoToPayControl", Pay)
        bundle.putString("OriginalQuantityControl", KEY_ORIGINAL_SETTING)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 带出原单
     */
    private fun selectOriginal() {
        // The picker receives the current client id and the price permission. On YunFan it also
        // gets the warehouse, or "-1" when none is chosen; other versions get an empty branch so
        // orders are not filtered by warehouse.
        val intent = Intent(this, OriginalOrderActivity::class.java).apply {
            val bundle = Bundle()
            val entityData = controller.entityData
            bundle.putInt("OriginalOrder", 1)
            bundle.putString("OriginalValue1", entityData.clientInfo?.custId ?: "")
            // 云范版本按仓库匹配订单
            val originalBranch = when {
                ErpVersionType.isYunFan() -> {
                    entityData.branchInfo?.branchId ?: "-1"
                }
                else -> {
                    ""
                }
            }
            bundle.putString("OriginalBranch", originalBranch)

            // 单价权限
            bundle.putBoolean("priceGrant", priceGrant)
            putExtras(bundle)
        }
        // When the picker returns nothing and this is a manual order under the mandatory-original
        // setting, the screen finishes; in all other cases nothing changes.
        singleSelectedOnNothing(intent, "masterBean", object : CallbackOnNothing<MasterBean> {
            override fun onNothing() {
                when {
                    createType == CreateType.MANUAL && SysSettingHelper.saleTicketCheckOrder -> {
                        finish()
                    }
                    else -> {
                        // no op
                    }
                }
            }

            // The picked order becomes this order's voucherNo. The order then gets a new sheet
            // number of "SO" plus the current time string, the current operator, and approveFlag
            // "0" (unapproved).
            override fun callBack(bean: MasterBean) {
                masterBean.voucherNo = bean.sheetNo
                masterBean.sheetNo = "SO" + FilterBean.longToString(System.currentTimeMillis())
                masterBean.operId = UserSession.getOperId()
                masterBean.approveFlag = "0"

                when {
                    // YunDing fills the header straight from the picked order and fetches its
                    // details. Other versions first ask the server whether an unapproved wholesale
                    // order already exists, which continues in checkOrderStatus.
                    ErpVersionType.isYunDing() -> {
                        // 批发销售选择订单
                        controller.updateEntityData(OrderHeadEntity().apply {
                            originalInfo = OrderHeadItem(bean.sheetNo, bean.sheetNo)
                            val info = queryClientInfo(bean.custNo)

                            if (info == null) {
                                showToastWithVibrator("本地没有查询到单据客户信息，会影响商品取价")
                            } else {
                                info.creditAmt = bean.creditAmt
                                clientInfo = info
                            }

                            salesManInfo = OrderHeadItem(bean.orderManName, bean.orderMan)
                            branchInfo = BranchInfo().apply {
                                branchId = bean.branchId
                                branchName = bean.branchName
                            }
                        })
                        vm.getOriginalOrderDetail(
                            transNo, bean.sheetNo, bean, bean.branchId
                        )
                    }
                    else -> {
                        // 批发销售从原单带出单据时，需校验该原单无未审核批发销售单
                        vm.checkWholeSaleOrderStatus(bean.sheetNo, bean)
                    }
                }
            }
        })
    }

    private fun audit() {
        // Lines whose quantity is zero or negative are dropped before auditing, and the screen
        // refuses to audit once no lines remain. The audit request sends only the sheet number.
        listManager.getList().removeAll {
            PriceNumberHelper.getQty2(it.acturalQty) <= 0.0
        }
        listManager.notifyDataChange()
        if (listManager.getList().isEmpty()) {
            showToast("单据没有明细，不能审核")
            return
        }
        vm.auditWholeSaleOrder(masterBean.sheetNo)
    }

    /**
     * 选择部门信息
     */
    private fun selectItemDptInfo() {
        // 列表有数据情况下，不能修改部门
        when {
            // The department is locked once any line exists, because lines were added under the
            // current department.
            listManager.getList().isNotEmpty() -> {
                showToastWithVibrator("不能修改部门")
                return
            }
            else -> {
                // no op
            }
        }

        val intent = Intent(this, SelectDepartmentActivity::class.java)
        intent.putExtra(
            "oldDptNo", controller.entityData.itemDptInfo?.value
        )
        // The selector gets the current department number and returns a GetDptListResponse, whose
        // name and number replace itemDptInfo.
        parcelableSelected<GetDptListResponse>(intent, "newData") { response ->
                controller.updateEntityData(
                    controller.entityData.copy(
                        itemDptInfo = OrderHeadItem(response.ItemDptName, response.ItemDptNo)
                    )
                )
            }
    }

    /**
     * 选择客户
     */
    private fun selectClient() {
        when {
            // Under the mandatory-original setting the client comes from the original order, so
            // manual client selection is refused.
            SysSettingHelper.saleTicketCheckOrder -> {
                showToastWithVibrator("必须选择原单")
                return
            }
            else -> {
                // no op
            }
        }

        // 列表有数据情况下，不能修改客户
        when {
            // The client cannot change after lines exist, because their prices were taken for that
            // client.
            listManager.getList().isNotEmpty() -> {
                showToastWithVibrator("不能修改客户")
                return
            }
            else -> {
                // no op
            }
        }

        SelectCustomerActivity.startCustomerForSingle(
            this,
            controller.entityData.branchInfo?.branchId,
            controller.entityData.clientInfo?.custId,
            "SO"
        ) { bean: ClientInfo ->
            val entity = controller.entityData.copy(clientInfo = bean)
            // YunFan takes the customer's own salesman only when both id and name are present.
            if (ErpVersionType.isYunFan() && !ObjectUtils.isEmpty(bean.orderMan) && !ObjectUtils.isEmpty(bean.orderManName)) {
                entity.salesManInfo = OrderHeadItem(bean.orderManName, bean.orderMan)
            }
            // For an operator who is not a salesman, the customer's trimmed orderMan is looked up
            // locally and, when found, becomes the salesman with that operator's name. This runs
            // after the YunFan rule, so it can overwrite it.
            if (!OperatorHelper.isSalesman && !TextUtils.isEmpty(bean.orderMan)) {
                bean.orderMan = bean.orderMan.trim()
                val operator = OperatorHelper.getOperator(bean.orderMan)
                if (operator != null) {
                    bean.orderManName = operator.operName
                    entity.salesManInfo = OrderHeadItem(bean.orderManName, bean.orderMan)
                }
            }
            controller.updateEntityData(entity)
        }
    }

    /**
     * 选择仓库
     */
    private fun selectBranchInfo() {
        when {
            // Warehouse selection follows the same two locks as client selection: mandatory
            // original and a non-empty list.
            SysSettingHelper.saleTicketCheckOrder -> {
                showToastWithVibrator("必须选择原单")
                return
            }
            else -> {
                // no op
            }
        }

        // 列表有数据情况下，不能修改仓库
        when {
            listManager.getList().isNotEmpty() -> {
                showToastWithVibrator("不能修改仓库")
                return
            }
            else -> {
                // no op
            }
        }

        SelectBranchActivity.startBranchQueryForSingle(
            this, "选择仓库", transNo, true, controller.entityData.clientInfo?.custId
        ) { branchInfo: BranchInfo ->
            controller.updateEntityData(controller.entityData.copy(branchInfo = branchInfo))
            // After the warehouse changes, item relations are synced for the newly selected
            // branch.
            DeltaUpdatesHelper().syncItemRelation(this, controller.entityData.branchInfo?.branchId)
        }
    }

    /**
     * 选择业务员
     */
    private fun selectSaleMan() {
        // A salesman change makes the order differ from what was saved: Audit is disabled and Save
        // is enabled only if there are lines to save.
        BusinessActivity.startActivityForBusiness(
            this
        ) { operator ->
            controller.updateEntityData(
                controller.entityData.copy(salesManInfo = OrderHeadItem(operator.operName, operator.operId))
            )
            val buttons = uiState.bottomButtons
            buttons.firstOrNull {
                it is AuditButton
            }?.enable = false
            buttons.firstOrNull {
                it is SaveButton
            }?.enable = listManager.getList().isNotEmpty()
            uiState.updateBottomState(buttons)
        }
    }

    /**
     * 分享单据
     */
    private fun share() {
        // The share call gets the sheet number and a price-permission value built from
        // vm.priceGranted() and 1.
        ShareHelper.newBuilder(orderKind).build()
            .share(this, masterBean.sheetNo, ShareHelper.makePriceGrant(vm.priceGranted(), 1))
    }

    /**
     * 购物车
     */
    private fun shopCartClick() {
        // The cart opens with the current lines and returns the complete new selection, which
        // replaces the list instead of being appended to it.
        if (!checkHeader()) {
            return
        }

        toShopCartAty(
            selectedList = listManager.getList(),
            sheetType = transNo,
            branchId = controller.entityData.branchInfo?.branchId ?: "",
            priceGrant = vm.priceGranted(),
            custId = controller.entityData.clientInfo?.custId,
            deptNo = controller.entityData.itemDptInfo?.value,
            onResult = { items: List<DetailBean> ->
                // 列表中已有的商品不重新取价
                for (bean in items) {
                    // Items already in the list (same item, unit and subno, any price) are flagged
                    // isNoRePrice, so yunfanPrice keeps their actual price and discount.
                    if (listManager.getList().any { matchSameBean(it, bean) }) {
                        bean.isNoRePrice = true
                    }
                }
                listManager.getList().clear()
                listManager.notifyDataChange()
                if (items.isEmpty()) {
                    // An empty cart result leaves an empty list, so only the navigation state is
                    // updated and no pricing request is made.
                    wholeSate.listChanged(true)
                } else {
                    preAddDetailList(items.toMutableList(), SearchItemFrom.ShoppingCart)
                }
            }
        )
    }

    /**
     * 仓库和客户都已选择时才可加载购物车商品
     */
    override fun loadingShopCartItems(): Boolean {
        // The check uses masterBean's stored branchId and custNo, not the header currently on
        // screen; both must be non-empty.
        return !masterBean.branchId.isNullOrEmpty() && !masterBean.custNo.isNullOrEmpty()
    }

    /**
     * 搜索本地商品
     */
    private fun searchLocalClick() {
        if (!checkHeader()) {
            return
        }

        // Searched items get their psSpec computed before entering the common add path as Manual.
        toSearchGoodsAty(controller.entityData.branchInfo?.branchId ?: "") {
            it.psSpec = vm.getPsSpec(it, vm.isPsFactorNoUseUnitNum())
            preAddDetailList(mutableListOf(it), SearchItemFrom.Manual)
        }
    }

    /**
     * 校验头部必填信息
     */
    private fun checkHeader(): Boolean {
        // 是否必须选择原单
        when {
            // Checks run in order (original when required, client, warehouse, then department on
            // YuYun when the setting requires it). The first failure shows a toast and returns
            // false.
            SysSettingHelper.saleTicketCheckOrder -> {
                if (ObjectUtils.isEmpty(
                        controller.entityData.originalInfo?.value
                    )
                ) {
                    showToastWithVibrator("必须选择原单")
                    return false
                }
            }
        }

        if (ObjectUtils.isEmpty(
                controller.entityData.clientInfo?.custId
            )
        ) {
            ToastUtils2.showShort("请选择客户")
            return false
        }
        if (ObjectUtils.isEmpty(
                controller.entityData.branchInfo?.branchId
            )
        ) {
            ToastUtils2.showShort("请选择仓库")
            return false
        }

        // 是否必须选择部门
        when {
            ErpVersionType.isYuYun() -> {
                val load = SysSettingHelper.isRequiredDepartment
                if (load && ObjectUtils.isEmpty(
                        controller.entityData.itemDptInfo?.value
                    )
                ) {
                    ToastUtils2.showShort("请选择部门")
                    return false
                }
            }
            else -> {
                // no op
            }
        }
        return true
    }

    private fun pay(custName: String?, custId: String?) {
        // The collection screen gets the sheet number, client and the credit amount stored on
        // masterBean.
        SaleSaleCollectionActivity.startActivityForResult(
            this, masterBean.sheetNo, custName, custId, masterBean.creditAmt, transNo
        )
    }

    /**
     * 添加单据明细的入口 (扫码、本地商品搜索、购物车)
     */
    private fun preAddDetailList(list: List<DetailBean>, from: SearchItemFrom) {
        // YunFan sends the whole batch to the view model for pricing with the current client and
        // warehouse; the answer returns as YunFanPrice and reaches addItem one item at a time
        // through yunfanPrice. Other versions add each item directly.
        when {
            ErpVersionType.isYunFan() -> {
                vm.getWholeSalePriceInfo(
                    controller.entityData.clientInfo?.custId ?: "",
                    controller.entityData.branchInfo?.branchId ?: "",
                    from,
                    list
                )
            }
            else -> {
                list.forEach {
                    addItem(it, from)
                }
            }
        }
    }

    /**
     * 添加商品项
     */
    private fun addItem(item: DetailBean, from: SearchItemFrom) {
        // Local pricing happens only outside YunFan, since YunFan items arrive already priced.
        if (!ErpVersionType.isYunFan()) {
            // 扫码、手动添加时取价
            when (from) {
                SearchItemFrom.Scanner, SearchItemFrom.Manual -> {
                    // Scanner and Manual items are priced by the wholesale model for the current
                    // client and warehouse.
                    val price = ProductFactory.instance(this).createWholesaleModel().getWholesalePrice(
                        item,
                        controller.entityData.clientInfo?.custId ?: "",
                        controller.entityData.branchInfo?.branchId ?: ""
                    )

                    // 列表中已有相同商品时，实际售价、零售单价取列表中的
                    val sameitem = listManager.getList().firstOrNull {
                        matchSameBean(it, item)
                    }
                    // If a line with the same item, unit and subno exists, its actual and retail
                    // price are reused so the new item merges into it. For example, an existing
                    // line at 12.00 and a model price of 11.50 give acturalPrice 12.00 but
                    // originalPrice and salesPrice 11.50.
                    item.acturalPrice = sameitem?.acturalPrice ?: price.salesPrice
                    item.retailPrice = sameitem?.retailPrice ?: price.retailPrice

                    item.originalPrice = price.salesPrice
                    item.salesPrice = price.salesPrice
                    ToStringBuilderHelper.updateSubAmt(item, item.acturalPrice)
                }
                else -> {
                    // Items from other sources, such as the cart, keep the price they came with as
                    // their original price.
                    item.originalPrice = item.acturalPrice
                }
            }
        }

        // 查找相同商品且相同价格的明细
        val bean = listManager.getList().firstOrNull {
            matchSamePriceBean(it, item)
        }
        when {
            bean == null -> {
                addNewItem(item, from)
            }
            vm.scanRecheck() && !item.isLandOrderWeight && (from == SearchItemFrom.Manual || from == SearchItemFrom.Scanner) -> {
                addSameItemWithDialog(item, bean)
            }
            else -> {
                addSameItemWithoutDialog(item, bean)
            }
        }
    }

    /**
     * 添加新的商品
     */
    private fun addNewItem(newBean: DetailBean, itemForm: SearchItemFrom) {
        when {
            // 需要重新核对且非称重商品，手工录入或扫码时弹窗确认
            vm.scanRecheck() && !newBean.isLandOrderWeight && (itemForm == SearchItemFrom.Manual || itemForm == SearchItemFrom.Scanner) -> {
                showItemDialog(newBean, "0", calcHasPickedQty(newBean), {
                    // 确定
                    initItem(newBean, it)
                    addItem(newBean)
                })
            }
            else -> {
                // Without the dialog, applyQty runs on the item's own quantity before the line is
                // appended.
                ToStringBuilderHelper.applyQty(newBean, newBean.acturalQty)
                addItem(newBean)
            }
        }
    }

    /**
     * 添加新的商品
     */
    private fun addItem(item: DetailBean?) {
        // This one-argument overload performs the actual append. It clears isNeedWeight so later
        // dialogs for this line do not ask for a weight.
        item?.isNeedWeight = false
        listManager.addItem(item)
        listManager.notifyDataChange()
    }

    /**
     * 存在相同商品时，弹窗确认后更新
     */
    private fun addSameItemWithDialog(item: DetailBean, sameItem: DetailBean) {
        // 默认取已有明细的备注
        item.memo = sameItem.memo
        // 默认取已有明细的原始数量
        item.originalQty = sameItem.originalQty
        // Before the dialog, the item takes the existing line's memo and original quantity. After
        // confirm, a changed unit or price means a line is looked up again by the new unit and
        // price; with no such line the item becomes a new line, otherwise its quantity is added to
        // that line. An unchanged unit and price adds to sameItem, and cancel only redraws
        // sameItem's row.
        showItemDialog(item, item.acturalQty, calcHasPickedQty(item), { targetDetail ->
            if (sameItem.unitNo != targetDetail.unitNo ||
                PriceNumberHelper.getPrice2(sameItem.acturalPrice) != PriceNumberHelper.getPrice2(targetDetail.acturalPrice)
            ) {
                // 单位或价格有变动时，按新的单位和价格查找明细
                val samePriceItem = listManager.getList().firstOrNull {
                    matchSamePriceBean(it, targetDetail)
                }
                if (samePriceItem == null) {
                    initItem(item, targetDetail)
                    addItem(item)
                } else {
                    updateItem(samePriceItem, targetDetail, samePriceItem.acturalQty)
                }
            } else {
                updateItem(sameItem, targetDetail, sameItem.acturalQty)
            }
        }, {
            listManager.notifyItemChanged(listManager.getList().indexOf(sameItem))
        })
    }

    /**
     * 相同商品无需弹窗确认
     */
    private fun addSameItemWithoutDialog(item: DetailBean, sameItem: DetailBean) = sameItem.run {
        // A line with freshFlag "0" grows by 1.0 on each add, whatever the incoming quantity;
        // other lines add the incoming quantity. For example, existing 3 plus incoming 2 gives 5,
        // or 4 when freshFlag is "0". pcs and subAmt are then recomputed from the new total.
        acturalQty = PriceNumberHelper.sumQty(
            if ("0" == sameItem.freshFlag) "1.0" else item.acturalQty,
            sameItem.acturalQty
        )
        pcs = PriceNumberHelper.divQty(sameItem.acturalQty, item.psSpec)
        subAmt = PriceNumberHelper.amt(sameItem.acturalQty, sameItem.acturalPrice)
        listManager.changeItem(listManager.getList().indexOf(sameItem))
    }

    /**
     * Adds up the actual quantity of every line with the same trimmed itemId, unit and unitFactor,
     * at any price. For example, lines of 2 and 3 at two prices give 5.0. The dialog shows this as
     * the quantity already picked.
     */
    private fun calcHasPickedQty(item: DetailBean): Double {
        var result = 0.0
        for (i in listManager.getList().indices) {
            val sub = listManager.getList()[i]

            when (item.itemId.trim() == sub.itemId.trim() && item.unitNo == sub.unitNo && item.unitFactor == sub.unitFactor) {
                true -> {
                    result = PriceNumberHelper.sumQty2(CommonUtils.parseDoubleSafe(sub.acturalQty), result)
                }
                else -> {
                    // no op
                }
            }
        }
        return result
    }

    /**
     * Manual orders may always be saved; other create types need the operator's save permission.
     * Only backPressed uses this, to decide whether to offer saving.
     */
    private fun checkGranted(): Boolean {
        // 批发销售单据保存权限
        return when {
            createType == CreateType.MANUAL -> {
                true
            }
            else -> {
                OperatorGrantHelper.checkSaveGrant(orderKind)
            }
        }
    }

    private fun preSave(finish: Boolean) {
        val helper = diffHelper
        when {
            helper != null -> {
                // Compares the current lines against the original. When nothing is short and
                // nothing is over, the save proceeds even if original lines are missing. Otherwise
                // MathDiffDialog shows all three counts and PreSaveCallback decides whether to
                // continue with the same finish flag.
                helper.math(listManager.getList(), matchQtyConvert) { lessCount, moreCount, missCount ->
                    listManager.notifyDataChange()
                    if (lessCount == 0 && moreCount == 0) {
                        save(finish)
                    } else {
                        MathDiffDialog(this, lessCount, moreCount, missCount)
                            .setCallBack(PreSaveCallback(this, finish))
                            .show()
                    }
                }
            }
            else -> {
                save(finish)
            }
        }
    }

    /**
     * 保存
     */
    fun save(over: Boolean) {
        // 防止重复提交点击
        if (ButtonUtils.isFastDoubleClick(1000L)) {
            return
        }
        when {
            listManager.getList().isEmpty() -> {
                showToastWithVibrator("单据没有明细，不能保存")
                return
            }
            else -> {
                // no op
            }
        }

        var allSize = 0
        for (detail in listManager.getList()) {
            allSize++
            // 明细序号
            detail.apply {
                // Line numbers start at 1 on YunFan and at 0 elsewhere, so three lines give
                // "1","2","3" or "0","1","2". Each line is also stamped with the current sheet
                // number.
                flowId = FilterBean.intToString(if (ErpVersionType.isYunFan()) allSize else allSize - 1)
                sheetNo = masterBean.sheetNo
                // 金额与单价×数量相差超过 1 时重新计算
                val amt = PriceNumberHelper.amt(acturalPrice, acturalQty)
                when {
                    // subAmt is replaced only when it differs from price × quantity by more than
                    // 1.0. For price 2.5 and quantity 4, a subAmt of 8.5 is replaced by 10, while
                    // 9.4 is kept.
                    Math.abs(CommonUtils.parseDoubleSafe(amt) - CommonUtils.parseDoubleSafe(subAmt)) > 1.0 -> { subAmt = amt }
                }
            }
        }

        // The header on screen is copied into masterBean just before sending. A missing salesman
        // defaults to empty on YuYun and to the current operator elsewhere.
        masterBean.apply {
            transNo = this@WholeSaleOrderDetailAty.transNo
            operId = UserSession.getOperId()
            operDate = DateUtil.date2Str(Date())
            totalAmt = listManager.getTotalAmt()
            voucherNo = controller.entityData.originalInfo?.value ?: ""
            branchId = controller.entityData.branchInfo?.branchId ?: ""
            branchName = controller.entityData.branchInfo?.branchName ?: ""
            custNo = controller.entityData.clientInfo?.custId ?: ""
            custName = controller.entityData.clientInfo?.custName ?: ""
            creditAmt = controller.entityData.clientInfo?.creditAmt ?: ""
            memo = controller.entityData.memo ?: ""
            orderMan = controller.entityData.salesManInfo?.value ?: when {
                ErpVersionType.isYuYun() -> ""
                else -> UserSession.getOperId()
            }
            orderManName = controller.entityData.salesManInfo?.name ?: ""
        }

        val req = MasterReq().also {
            it.setMaster(masterBean)
            it.setDetail(listManager.getList())
        }
        // over says whether the screen should close after a successful save; it is passed through
        // and comes back in the SaveOrder state.
        vm.saveWholeSaleOrder(req, over)
    }

    /**
     * 保存结果处理
     */
    private fun orderSaved(sheetNo: String?, detailIdList: List<SaveRespBean.RelationItem>?, throwable: Throwable?, over: Boolean) {
        if (throwable == null) {
            showToast(getKMString(R.string.save_success))
            // A success without a sheet number keeps the local one and only warns. Otherwise the
            // server number is adopted, server detail ids are mapped onto the lines, and the
            // header is stored in the draft.
            if (ObjectUtils.isEmpty(sheetNo)) {
                showToastWithVibrator("返回单据号空")
            } else {
                masterBean.sheetNo = sheetNo
                listManager.getList().forEach {
                    YunFanFactory.updateDetailId(detailIdList, it)
                }
                draftUtil.updateOrderHeader(JsonUtil.toJson(masterBean))
            }

            // Error markers from an earlier failed save are cleared, the difference filter is
            // reset, and the navigation state switches to saved.
            CheckErrorMsgHelper.get().clearError(listManager.getList())

            // 保存成功后重置差异筛选
            controller.resetDifferenceFilter()
            wholeSate.updateSavedState()

            // Result 100 is set and the screen closed only when saving was started with
            // finish=true, for example from the back-press prompt.
            if (over) {
                setResult(100)
                finish()
            }
        } else {
            // On failure the line named in the error is located and highlighted.
            checkErrorDetail(throwable)
        }
    }

    /**
     * 订单差异调整
     */
    private fun getOrderOriginalDiff(detailBeans: List<DetailBean>) {
        // Outside YunFan, each current line takes the quantity of the original line with the same
        // item, unit and subno as its originalQty; when several original lines match, the last one
        // wins.
        for (bean in listManager.getList()) {
            for (bean2 in detailBeans) {
                if (matchSameBean(bean, bean2) && !ErpVersionType.isYunFan()) {
                    // 原单数量取原单单据详情中的 acturalQty
                    bean.originalQty = bean2.acturalQty
                }
            }
        }

        listManager.notifyDataChange()
        // The helper is built from the original's lines, and the difference filter is configured
        // and computed. The helper is then kept, so preSave compares against this original.
        val helper = MathDifferenceHelper2(detailBeans)
        controller.configureDifferenceFilter(helper, matchQtyConvert)
        controller.calculateDifference()
        diffHelper = helper
    }

    /**
     * 审核结果处理
     */
    private fun orderAudited(auditSucceed: Boolean, successMessage: String?, throwable: Throwable?) {
        if (throwable == null) {
            if (auditSucceed) {
                showShortToast(wholeSate.getAuditText() + "成功")

                // When neither the must-allocate setting nor the must-recheck setting is on, an
                // audit approves the order (approveFlag "1"). Otherwise it only marks the order
                // allocated (allocateFlag "1") and leaves it unapproved.
                when (SysSettingHelper.isSoMustAllocate() || SysSettingHelper.isSoMustReCheck()) {
                    false -> {
                        masterBean.approveFlag = "1"
                    }
                    else -> {
                        masterBean.allocateFlag = "1"
                    }
                }

                uiState.toolState.value = OrderToolState(false)

                // 审核后不支持滑动删除
                listManager.getAdapter().setSwipeAble(false)

                // Payment is offered only when the version supports it and the audit actually
                // approved the order. vm.auditPay() then decides whether the collection screen
                // opens automatically.
                val canPay = WholeSaleOrderDetailViewModel.payVersionControl() && "1" == masterBean.approveFlag

                wholeSate.updateAuditedSate(canPay)
                // The draft is deleted and result 100 set, so the caller can refresh its list.
                draftUtil.deleteDraft()
                setResult(100)
                if (canPay && vm.auditPay()) {
                    pay(masterBean.custName ?: "", masterBean.custNo ?: "")
                }
            } else {
                // A refused audit without an exception shows the server message, if any, and
                // changes no flags.
                successMessage?.let {
                    showToastWithVibrator(it)
                }
            }
            CheckErrorMsgHelper.get().clearError(listManager.getList())
            listManager.notifyDataChange()
        } else {
            checkErrorDetail(throwable)
        }
    }

    private fun print() {
        when {
            listManager.getList().isEmpty() -> {
                showToastWithVibrator("没有商品明细!")
                return
            }
            else -> {
                // no op
            }
        }

        val header = controller.entityData
        // Before printing, the salesman phone is taken from the operator assigned to the selected
        // client.
        header.clientInfo?.let { info ->
            masterBean.orderManTel = OperatorHelper.getOperatorTel(info.orderMan)
        }

        showToast("开始打印")
        val state = uiState
        val buttons = state.bottomButtons
        // Print is disabled at once and re-enabled by the 5000 ms delayed task below, so repeated
        // taps cannot start overlapping print jobs.
        buttons.firstOrNull {
            it is PrintButton
        }?.enable = false

        state.updateBottomState(buttons)

        // Same header copy as in save, with sheetType also set to "SO", so the printout shows the
        // current on-screen values even for an unsaved order.
        masterBean.apply {
            transNo = this@WholeSaleOrderDetailAty.transNo
            sheetType = this@WholeSaleOrderDetailAty.transNo
            operId = UserSession.getOperId()
            operDate = DateUtil.date2Str(Date())
            totalAmt = listManager.getTotalAmt()
            voucherNo = header.originalInfo?.value ?: ""
            branchId = header.branchInfo?.branchId ?: ""
            branchName = header.branchInfo?.branchName ?: ""
            custNo = header.clientInfo?.custId ?: ""
            custName = header.clientInfo?.custName ?: ""
            creditAmt = header.clientInfo?.creditAmt ?: ""
            memo = header.memo ?: ""
            orderMan = header.salesManInfo?.value ?: if (ErpVersionType.isYuYun()) "" else UserSession.getOperId()
            orderManName = header.salesManInfo?.name ?: ""
        }

        when {
            (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isWaXiaoV10() || ErpVersionType.isYunFan()) && IpcUtil.isPaperPrintEnabled() -> {
                // Paper printing is used for the listed ERP versions when the paper-print switch
                // is on; it receives only the sheet type, number and price permission.
                PaperPrinter(this, masterBean.sheetType, masterBean.sheetNo, vm.priceGranted())
            }
            else -> {
                // The default printer receives the full master, lines and client, with an empty
                // ClientInfo when no client is selected.
                PrinterUtils.getInstance().WholeSalePrint(this, masterBean, listManager.getList(), header.clientInfo ?: ClientInfo(), vm.priceGranted())
            }
        }
        mHandler.postDelayed({
            val bottomButtons = uiState.bottomButtons
            bottomButtons.firstOrNull {
                it is PrintButton
            }?.enable = true
            uiState.updateBottomState(bottomButtons)
        }, 5000L)
    }

    private fun jumpMemoDialog() {
        // The memo screen opens only while approveFlag is "0", and it allows editing only if the
        // order is also not allocated.
        if ("0" != masterBean.approveFlag) {
            return
        }

        val intent = Intent(this, RemarkActivity::class.java)
        intent.putExtra("remark", controller.entityData.memo ?: "")
        intent.putExtra(
            "EditEnable",
            "0" == masterBean.approveFlag && "1" != masterBean.allocateFlag
        )
        startActivityForResult(intent) { result ->
            val data = result.data
            // A memo saved with RESULT_OK counts as an unsaved change: Audit is disabled and Save
            // enabled.
            if (result.resultCode == RESULT_OK && data != null) {
                controller.updateEntityData(controller.entityData.copy(memo = data.getStringExtra("remark")))
                val buttons = uiState.bottomButtons
                buttons.firstOrNull {
                    it is AuditButton
                }?.enable = false
                buttons.firstOrNull {
                    it is SaveButton
                }?.enable = true
                uiState.updateBottomState(buttons)
            }
        }
    }

    private fun onScanInit(): SearchBean {
        return SearchBean().also {
            // With no warehouse chosen, the scan search falls back to the shop code; fresh-grade
            // matching is enabled only on YunFan.
            it.branchId = controller.entityData.branchInfo?.branchId ?: AppHelper.getShopCode()
            it.matchFreshGrade = ErpVersionType.isYunFan()
        }
    }

    private fun initOrderData() {
        // The client is looked up from the order's stored custNo; for a new manual order this is
        // usually empty and gives null.
        val info = queryClientInfo(masterBean.custNo)

        if (createType == CreateType.DETAIL || createType == CreateType.ORIGINAL) {
            (intent.getSerializableExtra("branch") as? BranchBean)?.let {
                masterBean.branchId = it.branchId
                masterBean.branchName = it.branchName
            }
        }

        // disposeState says whether navigation state can be set now. It is false only for DETAIL,
        // whose state is set in dealOrderDetails once the details arrive.
        val disposeState: Boolean = when (createType) {
            CreateType.MANUAL -> {
                masterBean.let {
                    // A salesman operator becomes the default salesman of a new order, and the
                    // configured default warehouse, if any, is applied.
                    when (OperatorHelper.isSalesman) {
                        true -> {
                            it.orderMan = UserSession.getOperId()
                            it.orderManName = UserSession.getOperName()
                        }
                        else -> {
                            // no op
                        }
                    }

                    AppSettings.getDefaultWarehouse()?.let { warehouse ->
                        it.branchId = warehouse.branchId
                        it.branchName = warehouse.branchName
                    }
                }
                when {
                    SysSettingHelper.saleTicketCheckOrder -> {
                        // Under the mandatory-original setting the picker opens automatically
                        // after 800 ms; if it returns nothing, the screen closes in
                        // selectOriginal's onNothing.
                        mHandler.postDelayed({ selectOriginal() }, 800L)
                    }
                }
                true
            }
            CreateType.DRAFT -> {
                when (info) {
                    null -> {
                        showToastWithVibrator("本地没有查询到单据客户信息，会影响商品取价")
                    }
                    else -> {
                        // no op
                    }
                }
                // A draft immediately asks for its original order's quantities so differences can
                // be shown.
                vm.getOriginalOrderMathDifference(masterBean)
                true
            }
            CreateType.ORIGINAL -> {
                // An order created from an original fetches that original's details using
                // voucherNo.
                vm.getOriginalOrderDetail(transNo, masterBean.voucherNo, masterBean, masterBean.branchId)
                true
            }
            CreateType.DETAIL -> {
                // The missing-client warning is shown only for unapproved orders, the only ones
                // whose prices can still change.
                if (info == null && "0" == masterBean.approveFlag) {
                    showToastWithVibrator("本地没有查询到单据客户信息，会影响商品取价")
                }
                vm.getOrderDetail(masterBean)
                false
            }
            else -> {
                true
            }
        }

        initHeaderData(info)

        // Swipe-to-delete is on for every create type except DETAIL; a DETAIL order allows it only
        // while approveFlag is "0" and allocateFlag is not "1".
        listManager.getAdapter().setSwipeAble(
            createType != CreateType.DETAIL || ("0" == masterBean.approveFlag && "1" != masterBean.allocateFlag)
        )

        if (disposeState) {
            wholeSate.initState(
                createType, masterBean.approveFlag, masterBean.allocateFlag, listManager.getList().isEmpty()
            )
            uiState.toolState.value = (uiState.toolState.value as OrderToolState).copy(
                voucherFlag = !TextUtils.isEmpty(masterBean.voucherNo)
            )
        }

        if ("1" == masterBean.approveFlag) {
            initScanView()
        }

        addItemInterceptor(true) { detail ->
            LifeCycle.create(detail.lifecycleFlag) == LifeCycle.TT
        }
    }

    private fun dealOriginalDetail(detailBeans: List<DetailBean>) {
        uiState.toolState.value = (uiState.toolState.value as OrderToolState).copy(
            voucherFlag = !TextUtils.isEmpty(masterBean.voucherNo))
        // 原单带出时，按设置将数量修改成 0
        val fresh = AppSettings.isDeliveryUseOldOrderFreshNumber()
        for (detail in detailBeans) {
            // Each original line keeps its own id in sourceDetailId and drops detailId, linking
            // the new line back to its source.
            detail.sourceDetailId = detail.detailId
            detail.detailId = null
            when {
                // Quantities are kept only when the original-number setting is off and the
                // fresh-number setting is off or the line is not fresh. In every other case
                // quantity, pcs and subAmt become "0".
                isOriginalNumSetting().not() && (fresh.not() || deliverySheetTypeHelper.isFresh(detail.freshFlag).not()) -> {
                    // no op
                }
                else -> {
                    detail.acturalQty = "0"
                    detail.pcs = "0"
                    detail.subAmt = "0"
                }
            }
        }

        // The user may pick a department among the original lines. An empty selection returns
        // before the difference is recalculated. A choice fixes the department, replaces the list,
        // sets navigation and original state, and builds diffHelper from those lines.
        ItemDeptInterceptorUtil.toSelectItemDept(
            detailBeans,
            transNo,
            this
        ) { list1, selected ->
            if (selected) {
                if (list1.isEmpty()) {
                    return@toSelectItemDept
                }
                setInterceptorItemDept(list1 as MutableList<DetailBean>)
                interceptorFactory.changeInterceptorItemDept(list1[0].itemDeptno)
                listManager.setList(list1 as MutableList<DetailBean>)
                wholeSate.initNavState(
                    createType, masterBean.approveFlag, masterBean.allocateFlag, listManager.getList().isEmpty(), true
                )
                wholeSate.originalState()
                val helper = MathDifferenceHelper2(list1)
                controller.configureDifferenceFilter(helper, matchQtyConvert)
                diffHelper = helper
            } else {
                // Declining clears the original-order header item and resets its header state to
                // HeaderItemState(true, true).
                controller.updateEntityData(controller.entityData.copy(originalInfo = OrderHeadItem("", "")))
                controller.uiState.originalState.value = HeaderItemState(true, true)
            }
            controller.calculateDifference()
        }
    }

    private fun showItemDialog(
        bean: DetailBean,
        initNumber: String,
        hasPickedQty: Double = 0.0,
        confirm: (DetailBean) -> Unit = {},
        cancel: () -> Unit = {}
    ) {
        // show is false only for an editable order, meaning approveFlag "0" and allocateFlag not
        // "1".
        val show = when ("0" == masterBean.approveFlag && "1" != masterBean.allocateFlag) {
            true -> false
            else -> true
        }
        // The purchase price is the stored price times unitFactor; for example 2.0 with a factor
        // of 12 gives 24.0.
        val purchasePrice = getPurchasePrice(bean.itemId, bean.unitFactor)
        val priceLowerRate = getSalesPriceLowerRate()
        // Element 0 of the operator's limit pair is passed as the price-adjust flag and element 1
        // as the rate; both are empty strings when no limit applies.
        val priceAdjust = priceLowerRate[0]
        val upperRate = priceLowerRate[1]

        val dialog = SaleSaleDialog(
            this,
            bean,
            initNumber,
            false,
            SysSettingHelper.saleTicketPriceAdjust,
            PriceNumberHelper.getPrice(purchasePrice),
            Param(
                Param.Builder()
                    .setBranchNo(controller.entityData.branchInfo?.branchId ?: "")
                    .setBranchName(controller.entityData.branchInfo?.branchName ?: "")
                    .setCusNo(controller.entityData.clientInfo ?: ClientInfo())
            ),
            vm.priceGranted(),
            upperRate,
            priceAdjust,
            show,
            hasPickedQty
        ).apply {
            setNeedGetWeight(bean.isNeedWeight)
            setCallBack(ItemDialogCallback(confirm, cancel))
        }
        dialog.show()
    }

    private fun downloadData() {
        if ("1" != masterBean.approveFlag) { // 批发销售未审核情况下才需要下载数据
            // Data is downloaded only for unapproved orders, which can still get new lines.
            DownloadWholeHelper.getInstance().download(this, controller.entityData.branchInfo?.branchId)
        }
    }

    /**
     * 获取采购单价
     */
    private fun getPurchasePrice(itemId: String?, unitFactor: Double): Double {
        return CommonUtils.multiply2(CommonBllModel.getInstance().GetPurchasePrice(itemId), unitFactor)
    }

    /**
     * 获取当前登陆操作员的最低售价
     */
    private fun getSalesPriceLowerRate(): Array<String> {
        val info = OperatorHelper.getOperator(UserSession.getOperId())
        when {
            // The operator is looked up by the current operator id. An unknown operator or an
            // empty lower-rate flag gives the pair ["", ""].
            info == null || ObjectUtils.isEmpty(info.salesPriceLowerRateFlag) -> {
                return arrayOf("", "")
            }
            else -> {
                return arrayOf(info.salesPriceLowerRateFlag, info.salesPriceLowerRate)
            }
        }
    }

    /**
     * 添加商品时初始化ui元素
     */
    private fun initItem(item: DetailBean, needWeightBean: DetailBean) {
        // Copies the dialog's edited values (unit, quantity, prices, amounts, dates, memo, pcs and
        // barcode) onto the bean that will be added or updated.
        item.apply {
            itemName = needWeightBean.itemName
            unitNo = needWeightBean.unitNo
            itemSubno = needWeightBean.itemSubno
            unitFactor = needWeightBean.unitFactor
            acturalQty = needWeightBean.acturalQty
            originalPrice = needWeightBean.originalPrice
            retailPrice = needWeightBean.retailPrice
            salesPrice = needWeightBean.salesPrice
            acturalPrice = needWeightBean.acturalPrice
            subAmt = needWeightBean.subAmt

            productDate = needWeightBean.productDate
            validDate = needWeightBean.validDate
            sheetNo = masterBean.sheetNo
            memo = needWeightBean.memo
            discount = needWeightBean.discount
            stockQty = needWeightBean.stockQty

            pcs = needWeightBean.pcs
            psSpec = needWeightBean.psSpec
            sheetNo = needWeightBean.sheetNo
            itemBarcode = needWeightBean.itemBarcode
        }
    }

    /**
     * Matches item, unit and subno only, ignoring price. It is used to spot existing lines for
     * reuse of prices, cart repricing, and original quantities.
     */
    private fun matchSameBean(first: DetailBean, second: DetailBean): Boolean {
        return first.itemId == second.itemId && first.unitNo == second.unitNo && first.itemSubno == second.itemSubno
    }

    /**
     * Adds a price check to matchSameBean: the actual prices must be equal after getPrice2
     * conversion.
     */
    private fun matchSamePriceBean(first: DetailBean, second: DetailBean): Boolean {
        return first.itemId.equals(second.itemId) && first.unitNo.equals(second.unitNo) && first.itemSubno.equals(second.itemSubno)
                && PriceNumberHelper.getPrice2(first.acturalPrice) == PriceNumberHelper.getPrice2(
            second.acturalPrice
        )
    }

    /**
     * Adds the dialog quantity to the line's current quantity, for example 2 + 3 = 5. The line
     * then takes the dialog's price, so subAmt becomes 5 × the new price, and pcs is recomputed
     * with the line's own psSpec.
     */
    private fun updateItem(sDetailBean: DetailBean, targetDetail: DetailBean, currentActualQty: String) {
        sDetailBean.apply {
            itemName = targetDetail.itemName
            itemSubno = targetDetail.itemSubno
            unitNo = targetDetail.unitNo
            unitFactor = targetDetail.unitFactor
            acturalQty = PriceNumberHelper.sumQty(targetDetail.acturalQty, currentActualQty)
            acturalPrice = targetDetail.acturalPrice
            subAmt = PriceNumberHelper.amt(acturalQty, targetDetail.acturalPrice)
            originalPrice = targetDetail.originalPrice
            retailPrice = targetDetail.retailPrice
            salesPrice = targetDetail.salesPrice
            productDate = targetDetail.productDate
            memo = targetDetail.memo
            discount = targetDetail.discount
            stockQty = targetDetail.stockQty
            itemBarcode = targetDetail.itemBarcode
            pcs = PriceNumberHelper.divQty(acturalQty, psSpec)
            isNeedWeight = false
        }
        listManager.changeItem(listManager.getList().indexOf(sDetailBean))
    }

    private fun checkErrorDetail(error: Throwable) {
        // Scrolls to, selects and redraws the line that the error helper identifies as the cause
        // of the failure.
        CheckErrorMsgHelper.get().checkError(this, listManager.getList(), error) { position ->
            listManager.getRecyclerView()?.scrollToPosition(position)
            listManager.getAdapter().setSelected(position)
            listManager.notifyItemChanged(position)
        }
    }

    private fun queryClientInfo(custNo: String?): ClientInfo? {
        // An empty customer number gives null without querying; otherwise the trimmed id must
        // match CustId exactly.
        if (ObjectUtils.isEmpty(custNo)) {
            return null
        }
        return GlobeUtil.dbManager.session.clientInfoDao.queryBuilder()
            .where(ClientInfoDao.Properties.CustId.eq(CommonUtils.trimNullToEmpty(custNo)))
            .build()
            .unique()
    }

    override fun backPressed() {
        when {
            // Every exit here sets result 100. With no bottom buttons, or with Save disabled, the
            // screen closes at once.
            uiState.bottomButtons?.isEmpty() == false -> {
                // 保存按钮可用时，退出前提示是否保存
                when {
                    uiState.bottomButtons.firstOrNull {
                        it is SaveButton && it.enable
                    } == null -> {
                        setResult(100)
                        finish()
                    }
                    else -> {
                        when {
                            // Saving is offered only when there are lines and the operator may
                            // save. "否" leaves without saving, and "是" runs preSave(true), which
                            // closes the screen only after a successful save.
                            listManager.getList().isNotEmpty() && checkGranted() -> {
                                PromptDialog(this, "单据没有保存是否需要保存")
                                    .setBtn("否", "是")
                                    .setCallBack(object : PromptDialog.CallBack {
                                        override fun btnCancel() {
                                            this@WholeSaleOrderDetailAty.setResult(100)
                                            finish()
                                        }

                                        override fun btnOk() {
                                            preSave(true)
                                        }
                                    })
                                    .show()
                            }
                            else -> {
                                setResult(100)
                                finish()
                            }
                        }
                    }
                }
            }
            else -> {
                setResult(100)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending delayed picker and print re-enable tasks, so they do not run after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun yunfanPrice(sourceList: List<DetailBean>, wholePrices: List<WholesalePriceResponse>, from: SearchItemFrom) {
        // 取价结果数量与商品数量不一致时不处理
        if (sourceList.size != wholePrices.size) {
            showToastWithVibrator("取价异常，返回商品数量异常")
            return
        }
        for (source in sourceList) {
            // Prices are matched to items by itemSubno and itemId, and an item without a matching
            // price keeps its existing values.
            val price = wholePrices.firstOrNull {
                TextUtils.equals(source.itemSubno, it.ItemSubno) && TextUtils.equals(source.itemId, it.ItemId)
            }
            price?.let { p ->
                source.salesPrice = p.SalesPrice
                // Items flagged isNoRePrice (already in the list before a cart update) keep their
                // actual price and discount. All other items take the new sales price with
                // discount "1.0", and subAmt is recomputed from whichever actual price results.
                if (source.isNoRePrice.not()) {
                    source.acturalPrice = p.SalesPrice
                    source.discount = "1.0"
                }
                source.originalPrice = p.SalesPrice
                source.retailPrice = p.RetailPrice
                ToStringBuilderHelper.updateSubAmt(source, source.acturalPrice)
            }
        }
        // The priced items enter addItem, which skips local pricing on YunFan and only merges or
        // appends.
        for (source in sourceList) addItem(source, from)
    }
}
