/*
 * Drives the wholesale sales order detail screen. Each public call starts a request through
 * BaseViewModel.launch, unwraps the response with handlerResultValue and posts one
 * WholeSaleOrderState subtype to state, which the screen observes. The three detail queries share
 * detailReq and orderDetail, so they hit the same endpoint and differ only in sheet number, sheet
 * type and branch. Every request sends its errors to onFailure, which only turns an expired login
 * into a logout state. Save and audit also post a failed result, and they check operator grants
 * first.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.AppSettings
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.create.SearchItemFrom
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.exception.LoginExpiredException
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.AuditOrderReq
import com.garsavel.merchantassistant.net.request.GetWholesalePriceReq
import com.garsavel.merchantassistant.net.request.MasterReq
import com.garsavel.merchantassistant.net.request.OrderCheckReq
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.request.WholeSaleOrderMasterReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.service.YunFanService
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.net.wholeSale.WholeSaleService
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.util.PriceNumberHelper
import prefs.SpHelper

/**
 * 批发销售单(单据详情)：查单、原单明细、校验、保存、审核与云帆批发价。结果都经 state 送给界面。
 */
class WholeSaleOrderDetailViewModel : BaseViewModel() {

    /**
     * Private backing for state. Every write uses postValue, so the coroutine bodies can post from
     * any thread, and several quick posts may be merged into the last one.
     */
    private val _state = MutableLiveData<WholeSaleOrderState>()
    val state: LiveData<WholeSaleOrderState> = _state

    /**
     * Created on first use and then reused by every request of this view model.
     */
    private val service: WholeSaleService by lazy { WholeSaleService.create() }

    /** 是否有查看价格的权限 */
    fun priceGranted(): Boolean = GrantUtils.getInstance().checkOperGrant(5)

    /** 扫码或手动添加商品时是否弹窗确认 */
    fun scanRecheck(): Boolean = SpHelper.getInstance("").preferences.getBoolean("WholeSaleOrdersScan", true)

    /** 审核通过后是否直接收款 */
    fun auditPay(): Boolean = SpHelper.getInstance("").preferences.getBoolean("WholeSaleOrdersAuditPay", false)

    /**
     * True only when the helper returns exactly true for the app setting. A null result counts as
     * false because of the == true comparison.
     */
    fun isPsFactorNoUseUnitNum(): Boolean =
        DeliverySheetTypeHelper.getInstance().isPsFactorNoUseUnitNum(AppSettings.getPsFactorNoUseUnitNum()) == true

    /** 多包装单位或不按单位数量时配送规格为 1，否则取批发包装数 */
    fun getPsSpec(bean: DetailBean, psFactorNoUseUnitNum: Boolean): Double =
        if (DetailBeanHelper.isMultiplePackage(bean.unitFactor) || psFactorNoUseUnitNum) 1.0 else PriceNumberHelper.getQty2(bean.pfFactor)

    /**
     * Builds the request shared by the three detail queries. branchId defaults to null, so callers
     * that omit it leave BranchNo null.
     */
    private fun detailReq(sheetNo: String?, sheetType: String, branchId: String? = null) = OrderDetaiReq().apply {
        SheetNo = sheetNo
        SheetType = sheetType
        BranchNo = branchId
    }

    /**
     * Posts to the sales-order info endpoint under the current base URL. A null result value
     * becomes an empty list, so observers never receive null details.
     */
    private suspend fun orderDetail(req: OrderDetaiReq): List<DetailBean> =
        service.getWholeSaleOrderDetail(NetUrl.finalNetUrl() + "MerchantAssistant/GetSalesOrderInfo", req).handlerResultValue() ?: emptyList()

    /**
     * Only an expired login reaches the screen through state from here. Any other error posts
     * nothing from this method.
     */
    private fun onFailure(throwable: Throwable) {
        if (throwable is LoginExpiredException) _state.postValue(WholeSaleOrderState.WholeSaleOrderLogout(throwable.message))
    }

    /** 单据明细 */
    fun getOrderDetail(master: MasterBean) {
        // Looks up the order's own details by its sheet number, with the fixed sheet type "SO" and
        // no branch.
        launch(errorBlock = ::onFailure) {
            _state.postValue(WholeSaleOrderState.GetOrderDetail(orderDetail(detailReq(master.sheetNo, "SO"))))
        }
    }

    /** 原单明细，用于带出商品和计算差异量 */
    fun getOriginalOrderDetail(transNo: String, sheetNo: String?, master: MasterBean, branchId: String?) {
        // Unlike getOrderDetail, the sheet type here is the caller's transNo and the branch is
        // passed on, so the lookup targets the source order.
        launch(errorBlock = ::onFailure) {
            _state.postValue(WholeSaleOrderState.GetOrderOriginal(orderDetail(detailReq(sheetNo, transNo, branchId))))
        }
    }

    /** 草稿单再取一次原单明细，只用来算差异 */
    fun getOriginalOrderMathDifference(master: MasterBean) {
        // Runs without the loading indicator. It queries by the master's voucherNo and branchId
        // rather than its sheetNo, and posts a separate state so the screen can tell difference
        // data from the regular detail.
        launch(showLoading = false, errorBlock = ::onFailure) {
            _state.postValue(WholeSaleOrderState.GetOrderOriginalDiff(orderDetail(detailReq(master.voucherNo, "SO", master.branchId))))
        }
    }

    /** 原单是否已有未审核的批发销售单，有则带回其单号 */
    fun checkWholeSaleOrderStatus(sheetNo: String, master: MasterBean) {
        launch(errorBlock = ::onFailure) {
            // The request carries the query name and the source sheet number, and realUrl() gives
            // the address it is posted to.
            val request = CommonRequest("ma_pr_get_sales_order_sosheet", OrderCheckReq(sheetNo))
            val rows = service.checkStatus(request.realUrl(), request).handlerResultValue()?.DATA_1.orEmpty()
            // An empty sheet number means no matching order came back. The master is passed
            // through unchanged so the screen can continue with it.
            _state.postValue(WholeSaleOrderState.CheckOrderStatus(rows.firstOrNull()?.SheetNo ?: "", master))
        }
    }

    /** 按单号取批发单主表 */
    fun getWholeSaleOrder(sheetNo: String) {
        launch(errorBlock = ::onFailure) {
            val request = CommonRequest("ma_pr_get_sales_list", WholeSaleOrderMasterReq().apply { sheet_no = sheetNo })
            val rows = service.getWholeSaleOrder(request.realUrl(), request).handlerResultValue()?.DATA_1.orEmpty()
            // Only the first returned row is used. With no rows, the state carries null.
            _state.postValue(WholeSaleOrderState.GetOrderMaster(rows.firstOrNull()))
        }
    }

    /** 云帆：按客户和仓库取批发价 */
    fun getWholeSalePriceInfo(custId: String, branchId: String, from: SearchItemFrom, list: List<DetailBean>) {
        launch(loadingMsg = "获取批发价格中...", errorBlock = ::onFailure) {
            // Item sub numbers and item ids are sent as two parallel lists in the order of list,
            // together with the fixed type "SS".
            val req = GetWholesalePriceReq(custId, branchId, list.map { it.itemSubno }, list.map { it.itemId }, "SS")
            val prices = YunFanService.create().getWholesalePriceInfoSync(req).handlerResultValue().orEmpty()
            // The original list and the from value travel back with the prices, so the screen gets
            // all three together.
            _state.postValue(WholeSaleOrderState.YunFanPrice(list, prices, from))
        }
    }

    /** 保存；over 为 true 时保存后结束界面 */
    fun saveWholeSaleOrder(req: MasterReq, over: Boolean) {
        // Returns before any request when the operator lacks the save grant for this order kind.
        // No state is posted in that case.
        if (!OperatorGrantHelper.checkSaveGrant(OrderKind.PI_FA_DING_DAN)) return
        // showErrorToast is off because a failure is reported through a SaveOrder state instead,
        // with null sheet number and relations, the throwable, and the same over flag.
        launch(loadingMsg = "保存单据中...", showErrorToast = false, errorBlock = {
            onFailure(it)
            _state.postValue(WholeSaleOrderState.SaveOrder(null, null, it, over))
        }) {
            val resp = service.saveWholeSaleOrder(NetUrl.finalNetUrl() + "MerchantAssistant/InsertTicketOrder", req).handlerResultValue()
            // A null error field marks success. over is passed through so the screen knows whether
            // to finish after saving.
            _state.postValue(WholeSaleOrderState.SaveOrder(resp.sheetNo, resp.relationList, null, over))
        }
    }

    /** 审核；没有审核权限时不发请求 */
    fun auditWholeSaleOrder(sheetNo: String?) {
        if (!OperatorGrantHelper.checkAuditGrant(OrderKind.PI_FA_DING_DAN)) return
        // Failures post AuditOrder(false) with the error's message and throwable instead of a
        // toast.
        launch(loadingMsg = "单据审核中...", showErrorToast = false, errorBlock = {
            onFailure(it)
            _state.postValue(WholeSaleOrderState.AuditOrder(false, it.message, it))
        }) {
            val result = service.auditWholeSaleOrder(NetUrl.finalNetUrl() + "MerchantAssistant/ApproveSalesOrder", AuditOrderReq().apply { this.sheetNo = sheetNo })
            // The unwrapped value is discarded. The call sits between the request and the success
            // post, so anything it throws goes to the errorBlock and the success state is never
            // posted.
            result.handlerResultValue()
            // Success reports the server's Message rather than a fixed text.
            _state.postValue(WholeSaleOrderState.AuditOrder(true, result.Message, null))
        }
    }

    companion object {
        /** 支持收订金的 ERP 版本 */
        @JvmStatic
        fun payVersionControl(): Boolean =
            ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isWaXiaoV10() || ErpVersionType.isZhiHaiJingOrYunJing() ||
                ErpVersionType.isHongBei() || ErpVersionType.isXiaoWaOrSaas() || ErpVersionType.isYunFan() || ErpVersionType.isYunDing()
    }
}
