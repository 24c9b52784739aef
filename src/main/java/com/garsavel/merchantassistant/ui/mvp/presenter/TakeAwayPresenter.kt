/*
 * Loads takeaway order lists and details from two backends and hands the results to the view:
 * XQWM, reached through an HttpCallback that returns raw JSON, and WSC, reached through Rx
 * observables. For each list query, queryOrderList picks XQWM, WSC or both. XQWM JSON is parsed
 * twice, once into display beans and once into ERP request objects, and the view receives both
 * lists in one updateOrderList call. Order actions go through order(), which rewrites XQWM
 * statuses before sending and, for the target statuses "10", "11" and "4", continues into
 * merchantAssistant2InsertXQWMOrder to update the offline ERP. Every Rx subscription is bound to
 * the view's activity lifecycle through AutoDispose, so it is disposed when that lifecycle ends.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import app.defaults.AppHelper
import app.util.CommonUtils
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.GsonUtils
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean
import com.garsavel.merchantassistant.db.bean.TakeawayListBean
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.GetOrderDetailForAppReq
import com.garsavel.merchantassistant.net.request.GetOrderListForAppReq
import com.garsavel.merchantassistant.net.request.GetRefundOrderDetailReq
import com.garsavel.merchantassistant.net.request.RefundXQWMOrderReq
import com.garsavel.merchantassistant.net.request.UpdateOnlineOrderReq
import com.garsavel.merchantassistant.net.request.XQWMOrderReq
import com.garsavel.merchantassistant.net.request.XQWMRefundStatus
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.MerchantAssistantXQWMResp
import com.garsavel.merchantassistant.net.response.OrderListResp
import com.garsavel.merchantassistant.net.response.RefundXQWMOrderResp
import com.garsavel.merchantassistant.net.response.UpdateWPTOrderStatusResp
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvp.contract.TakeAwayContract
import com.garsavel.merchantassistant.util.DataProtectionUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.convert
import com.garsavel.merchantassistant.util.ktExpand.convert2XddDetail
import com.garsavel.merchantassistant.util.ktExpand.convertDetailBean
import com.garsavel.merchantassistant.util.ktExpand.convertXQWMReq
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.jalsafen.pay.network.HttpCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Collections

/**
 * The Context passed in is cast to TakeAwayContract.View, so construction throws
 * ClassCastException if it does not implement the view contract.
 */
class TakeAwayPresenter(view: Context, model: TakeAwayContract.Model) : BasePresenter<TakeAwayContract.Model, TakeAwayContract.View>(
    model, view as TakeAwayContract.View) {

    /**
     * Returns an empty string when the XQWM action succeeded (code 0), otherwise the server
     * message; callers treat an empty result as success, and a null body also yields an empty
     * string.
     */
    private fun checkXQWMResponse(result: String?): String {
        if (result == null) {
            return ""
        }
        return try {
            val resp: OrderListResp = GsonUtils.getGson().fromJson<OrderListResp>(result, object : TypeToken<OrderListResp>() {}.type)
            if (resp.code == 0) {
                ""
            } else {
                // A null msg throws here and is caught below, so a nonzero code without a message
                // also comes back as an empty string.
                resp.msg!!
            }
        } catch (e: Exception) {
            // Any parse failure is printed and reported as an empty string, which order() then
            // treats as success.
            e.printStackTrace()
            ""
        }
    }

    /**
     * Picks the WSC query by the requested status and reports the outcome through merge exactly
     * once per call; the refund branch passes an empty list on error, while the other two branches
     * pass null.
     */
    private fun getWSCOrderList(req: GetOrderListForAppReq, merge: (List<TakeawayListBean>?) -> Unit) {
        // For the refund tab the request is rebuilt with Status "0" and sent to the refund list
        // endpoint; all other filter fields are copied unchanged.
        if ("4" == req.status) { // 微商城退款页
            mModel.queryWSCRefundList(
                GetOrderListForAppReq.Builder().BeginDate(req.beginDate).EndDate(req.endDate).BranchNo(
                    req.branchNo).DeliveryMode(req.deliveryMode).Status("0").PageIndex(
                    req.pageIndex).PageSize(req.pageSize).CustId(req.custId).SheetNo(req.sheetNo)
                    .build()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.getActivity())))
                .subscribe({ result ->
                    merge(if (result.isOk()) result.data.convert() else Collections.emptyList())
                }, { e: Throwable ->
                    e.printStackTrace()
                    // Errors here are swallowed into an empty list, so the caller cannot tell a
                    // failed refund query from one with no results.
                    merge(Collections.emptyList())
                })
        } else if ("9" == req.status) { // 微商城“数据请求”特殊处理：状态[9]和状态[8]列表一起返回
            // zip emits only after both the status "9" and status "8" queries have answered, so
            // the view gets one combined page; if either fails, onError runs instead and neither
            // result is used.
            Observable.zip(
                mModel.queryWSCList(GetOrderListForAppReq.Builder().BeginDate(req.beginDate).EndDate(
                    req.endDate).BranchNo(req.branchNo).DeliveryMode(req.deliveryMode).Status(
                    "9").PageIndex(req.pageIndex).PageSize(req.pageSize).CustId(req.custId).SheetNo(
                    req.sheetNo).build()),
                mModel.queryWSCList(GetOrderListForAppReq.Builder().BeginDate(req.beginDate).EndDate(
                    req.endDate).BranchNo(req.branchNo).DeliveryMode(req.deliveryMode).Status(
                    "8").PageIndex(req.pageIndex).PageSize(req.pageSize).CustId(req.custId).SheetNo(
                    req.sheetNo).build()),
                BiFunction<List<TakeawayListBean>, List<TakeawayListBean>, ArrayList<TakeawayListBean>> { t1, t2 ->
                    val mergeList: ArrayList<TakeawayListBean> = ArrayList()
                    // Status "9" items come first and status "8" items follow, so the merged list
                    // keeps that order rather than being sorted.
                    mergeList.addAll(t1)
                    mergeList.addAll(t2)
                    mergeList
                })
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.getActivity())))
                .subscribe(object : ProgressSubscriber<List<TakeawayListBean>>(mRootView.getActivity(),
                    false) {
                    // The ProgressSubscriber handles the error first; merge(null) then tells the
                    // caller the WSC list is unavailable.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        merge(null)
                    }

                    override fun onNext(value: List<TakeawayListBean>) {
                        merge(value)
                    }
                })
        } else { // 其他类型状态直接同步列表即可
            // Any other status is sent with the caller's request unchanged.
            mModel.queryWSCList(req)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.getActivity())))
                .subscribe(object : ProgressSubscriber<List<TakeawayListBean>>(mRootView.getActivity(),
                    false) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        merge(null)
                    }

                    override fun onNext(result: List<TakeawayListBean>) {
                        merge(result)
                    }
                })
        }
    }

    /**
     * Maps a UI tab status to the XQWM status codes kept when converting parsed results; for
     * example "9" gives ["8", "9", "11"] and "4" gives ["12", "13", "14"]. Any other status
     * returns null, which is passed straight to convert and convertXQWMReq.
     */
    private fun getFilterStatus(status: String): List<String>? {
        when (status) {
            "0" -> return mutableListOf("3")
            "1" -> return mutableListOf("4")
            "2" -> return mutableListOf("6")
            "9" -> return mutableListOf("8", "9", "11")
            "4" -> return mutableListOf("12", "13", "14")
            else -> {
            }
        }
        return null
    }

    /**
     * Parses the same XQWM JSON as the display list, but into XQWMOrderReq objects for ERP sync; a
     * null body, missing data or results, or a parse error all yield an empty list without any
     * toast.
     */
    private fun getXQWMOrderERPList(s: String?, status: String): List<XQWMOrderReq> {
        if (s == null) {
            return Collections.emptyList()
        }
        return try {
            val resp: OrderListResp = GsonUtils.getGson().fromJson<OrderListResp>(s, object : TypeToken<OrderListResp>() {}.type)
            if (resp.data == null) {
                return Collections.emptyList()
            }
            if (resp.data.results == null) {
                return Collections.emptyList()
            }
            // Uses the same status filter as the display list, so both lists are filtered alike.
            resp.data.results.convertXQWMReq(getFilterStatus(status))
        } catch (e: Exception) {
            e.printStackTrace()
            Collections.emptyList()
        }
    }

    /**
     * Builds the display beans from XQWM JSON; unlike the ERP variant, it shows a toast with the
     * server message when data is missing and with the exception message when parsing fails.
     */
    private fun getXQWMOrderList(s: String?, status: String): List<TakeawayListBean> {
        if (s == null) {
            return Collections.emptyList()
        }
        return try {
            val resp: OrderListResp = GsonUtils.getGson().fromJson<OrderListResp>(s, object : TypeToken<OrderListResp>() {}.type)
            if (resp.data == null) {
                showShortToast("享钱外卖：" + resp.msg)
                return Collections.emptyList()
            }
            if (resp.data.results == null) {
                return Collections.emptyList()
            }
            resp.data.results.convert(getFilterStatus(status))
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast(e.message)
            Collections.emptyList()
        }
    }

    /**
     * Wraps the model's two-method callback in a single String? callback: failure becomes null,
     * which both parsers turn into an empty list.
     */
    private fun getXQWMOrderList(req: GetOrderListForAppReq, call: (String?) -> Unit) {
        mModel.queryXQWMList(req, object : HttpCallback<String> {
            override fun onSuccess(s: String?) {
                call(s)
            }

            override fun onFailure(o: Any?) {
                call(null)
            }
        })
    }

    /**
     * Without a custId only XQWM is queried. Otherwise WSC is queried first and XQWM second, and
     * the XQWM display items are appended after the WSC ones; the ERP list comes from XQWM alone.
     */
    private fun queryBothOrderList(req: GetOrderListForAppReq) {
        if (TextUtils.isEmpty(req.custId)) { // 当前用户不是微信商城用户的情况，仅拉取享钱外卖的接口
            mRootView.showLoadingDialog()
            this.getXQWMOrderList(req) { s ->
                if (s == null) {
                    mRootView.updateOrderList(Collections.emptyList(), Collections.emptyList())
                } else {
                    mRootView.updateOrderList(getXQWMOrderList(s, req.status),
                        getXQWMOrderERPList(s, req.status))
                }
            }
            return
        }
        mRootView.showLoadingDialog()
        // orderList is filled across two asynchronous callbacks and is only handed to the view
        // inside the inner one.
        val orderList: ArrayList<TakeawayListBean> = ArrayList()
        this.getWSCOrderList(req) { wscList ->
            if (wscList != null && !wscList.isEmpty()) {
                orderList.addAll(wscList)
            }
            // The XQWM request starts only after the WSC callback has fired, so the two requests
            // run one after the other, not in parallel; a null body here adds nothing and gives an
            // empty ERP list.
            this.getXQWMOrderList(req) { s ->
                orderList.addAll(getXQWMOrderList(s, req.status))
                mRootView.updateOrderList(orderList, getXQWMOrderERPList(s, req.status))
            }
        }
    }

    /**
     * Queries WSC only; without a custId the view gets empty lists at once and no loading dialog
     * is shown.
     */
    private fun queryWSCOrderList(req: GetOrderListForAppReq) {
        if (TextUtils.isEmpty(req.custId)) {
            mRootView.updateOrderList(Collections.emptyList(), Collections.emptyList())
            return
        }
        mRootView.showLoadingDialog()
        // A null list from a failed WSC query is shown as an empty list; WSC orders never carry
        // ERP request objects.
        this.getWSCOrderList(req) { list ->
            if (list == null) {
                mRootView.updateOrderList(Collections.emptyList(), Collections.emptyList())
            } else {
                mRootView.updateOrderList(list, Collections.emptyList())
            }
        }
    }

    /**
     * Runs after a successful XQWM status change. Target status "10" only updates the ERP status,
     * "11" builds and sends a refund request, and any other status (in practice "4" from order())
     * inserts the order into the ERP. A null order object stops with a toast.
     */
    private fun merchantAssistant2InsertXQWMOrder(req: UpdateOnlineOrderReq, xqwmOrderReq: XQWMOrderReq?) {
        if (xqwmOrderReq == null) {
            showToast("暂无找到订单详情")
            return
        }
        if ("10" == req.status) {
            updateERPStatus(req)
            return
        }
        if ("11" == req.status) { // 申请退款特殊处理
            // The refund request takes batch, branch, cash register, operator, pay way, and master
            // id and total from the order being refunded.
            val tempBean: RefundXQWMOrderReq = RefundXQWMOrderReq.Builder()
                .Batch_no(xqwmOrderReq.getBatch_no())
                .Branch_no(xqwmOrderReq.getBranch_no())
                .Cash_no(xqwmOrderReq.getCash_no())
                .Oper_id(xqwmOrderReq.getOper_id())
                .Pay_way(xqwmOrderReq.getPay_way())
                .Master(RefundXQWMOrderReq.MasterObj.Builder().Id(
                    xqwmOrderReq.getMaster().getId()).Total(
                    xqwmOrderReq.getMaster().getTotal()).build())
                .build()

            // With exactly one refund record, its shop receipt amount is copied; the type is "3"
            // with item lines when that record lists items, else "2" with no detail.
            if (xqwmOrderReq.getOrderRefundVoLists() != null && xqwmOrderReq.getOrderRefundVoLists().size == 1) {
                tempBean.getMaster().setShopReceiptAmount(xqwmOrderReq.getOrderRefundVoLists()
                    .get(0).getShopReceiptAmount())
                val count: Int = if (xqwmOrderReq.getOrderRefundVoLists().get(0)
                        .getOrderItemRefundVoLists() == null
                ) 0 else xqwmOrderReq.getOrderRefundVoLists().get(0)
                    .getOrderItemRefundVoLists().size
                if (count != 0) {
                    tempBean.setType("3")
                    val tempDetail: MutableList<RefundXQWMOrderReq.DetailObj> = ArrayList()
                    // Each refunded item becomes one detail line with a negated quantity and the
                    // refund price, e.g. a count of 2 becomes "-2".
                    for (orderItemRefundVoListsModel in xqwmOrderReq.getOrderRefundVoLists()
                        .get(0).getOrderItemRefundVoLists()) {
                        tempDetail.add(RefundXQWMOrderReq.DetailObj.Builder()
                            .AppFoodCode(orderItemRefundVoListsModel.getAppFoodCode())
                            .BoxNum(orderItemRefundVoListsModel.getBoxNum().toString())
                            .BoxPrice(orderItemRefundVoListsModel.getBoxPrice().toString())
                            .CartId("")
                            .FoodName(orderItemRefundVoListsModel.getFoodName())
                            .FoodProperty(orderItemRefundVoListsModel.getFoodProperty())
                            .Id(xqwmOrderReq.getMaster().getId())
                            .Price(orderItemRefundVoListsModel.getRefundPrice().toString())
                            .Quantity("-" + orderItemRefundVoListsModel.getCount())
                            .Spec(orderItemRefundVoListsModel.getSpec()).Unit("")
                            .build())
                    }
                    tempBean.setDetail(tempDetail)
                } else {
                    tempBean.setType("2")
                }
            } else {
                // WaXiao ERPs get a type "2" request built from every ordered line, and items
                // already refunded are then subtracted from those lines.
                if (ErpVersionType.isWaXiao()) {
                    val tempDetail: MutableList<RefundXQWMOrderReq.DetailObj> = ArrayList()
                    for (detailObjModel in xqwmOrderReq.getDetail()) {
                        tempDetail.add(RefundXQWMOrderReq.DetailObj.Builder()
                            .AppFoodCode(detailObjModel.getAppFoodCode())
                            .BoxNum(detailObjModel.getBoxNum().toString())
                            .BoxPrice(detailObjModel.getBoxPrice().toString())
                            .CartId("")
                            .FoodName(detailObjModel.getFoodName())
                            .FoodProperty(detailObjModel.getFoodProperty())
                            .Id(xqwmOrderReq.getMaster().getId())
                            .Price(detailObjModel.getPrice())
                            .Quantity("-" + detailObjModel.getQuantity())
                            .Spec(detailObjModel.getSpec()).Unit("")
                            .AppSkusId(detailObjModel.getAppSkusId()).build())
                    }
                    // 扣除已退款的商品数量（数量为负数），全部退完的商品移除
                    for (refundVoListsModel in xqwmOrderReq.getOrderRefundVoLists() ?: emptyList()) {
                        // Records with no item list are skipped because they carry no per-item
                        // counts to subtract.
                        if (refundVoListsModel.getOrderItemRefundVoLists() != null && refundVoListsModel.getOrderItemRefundVoLists()
                                .size > 0
                        ) {
                            for (itemListObject in refundVoListsModel.getOrderItemRefundVoLists()) {
                                for (detailObjModel in tempDetail) {
                                    if (itemListObject.getAppSkuId() == detailObjModel.getAppSkusId()) {
                                        // Quantities are negative strings, so -quantity is the
                                        // remaining count. For a line "-3" and a refunded count of
                                        // 1, 1 >= 3 is false and the line becomes -3 + 1 = "-2"; a
                                        // refunded count of 3 or more removes the line.
                                        if (itemListObject.getCount() >= -detailObjModel.getQuantity()
                                                .toInt()
                                        ) {
                                            tempDetail.remove(detailObjModel)
                                        } else {
                                            detailObjModel.setQuantity(
                                                (detailObjModel.getQuantity()
                                                    .toInt() + itemListObject.getCount()).toString())
                                        }
                                        // The break ends the inner loop right after a removal, so
                                        // iteration never continues over the list it just changed;
                                        // only the first line with a matching SKU is adjusted.
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // The remaining lines are sent as a type "2" refund.
                    tempBean.setType("2")
                    tempBean.setDetail(tempDetail)
                } else {
                    // Other ERPs use only refund records whose effective flag is "0"; if several
                    // match, each overwrites type and detail, so the last one decides the request.
                    var isMatch = false
                    for (refundVoListsModel in xqwmOrderReq.getOrderRefundVoLists() ?: emptyList()) {
                        if ("0" == refundVoListsModel.getEffective()) { // 是否有效:0有效
                            isMatch = true
                            val count: Int =
                                if (refundVoListsModel.getOrderItemRefundVoLists() == null) 0 else refundVoListsModel.getOrderItemRefundVoLists()
                                    .size
                            // As in the single-record case, a record with item lines gives type
                            // "3" with those lines, and one without items gives type "2".
                            if (count != 0) {
                                tempBean.setType("3")
                                val temp: MutableList<RefundXQWMOrderReq.DetailObj> = ArrayList()
                                for (itemListObject in refundVoListsModel.getOrderItemRefundVoLists()) {
                                    temp.add(RefundXQWMOrderReq.DetailObj.Builder()
                                        .AppFoodCode(itemListObject.getAppFoodCode())
                                        .BoxNum(itemListObject.getBoxNum().toString())
                                        .BoxPrice(itemListObject.getBoxPrice().toString())
                                        .CartId("")
                                        .FoodName(itemListObject.getFoodName())
                                        .FoodProperty(itemListObject.getFoodProperty())
                                        .Id(xqwmOrderReq.getMaster().getId())
                                        .Price(itemListObject.getRefundPrice().toString())
                                        .Quantity("-" + itemListObject.getCount())
                                        .Spec(itemListObject.getSpec()).Unit("")
                                        .build())
                                }
                                tempBean.setDetail(temp)
                            } else {
                                tempBean.setType("2")
                            }
                        }
                    }
                    // With no effective refund record, nothing is sent and the view is told the
                    // order was not found.
                    if (!isMatch) {
                        mRootView.orderOperateFailure("暂未找到订单信息")
                        return
                    }
                }
            }
            // A StatusNo of "-100" counts as success and is only logged; any other status shows
            // the ERP's message as a failure.
            mModel.refundXQWMOrder(tempBean).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.getActivity())))
                .subscribe({ tRefundXQWMOrderResp: RefundXQWMOrderResp ->
                    LogUtils.d("享钱外卖订单同步到线下结果："
                            + tRefundXQWMOrderResp.getStatusNo())
                    if ("-100" != tRefundXQWMOrderResp.getStatusNo()) {
                        mRootView.orderOperateFailure(
                            tRefundXQWMOrderResp.getMessage())
                    }
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                    // Network or parse errors show the throwable message inside the failure text.
                    mRootView.orderOperateFailure("操作失败【" + throwable.message + "】")
                })
            return
        }
        // Default path: push the accepted order into the offline ERP.
        LogUtils.d("享钱外卖订单同步到线下ERP：" + req.sheetNo)
        // item_sprice is overwritten with DataProtectionUtils output built from the shop code, the
        // master total formatted to 4 decimals, the order id and its create date; this must happen
        // before insertXQWMOrder sends the object.
        xqwmOrderReq.getMaster().setItem_sprice(
            DataProtectionUtils.encryptOrder(AppHelper.getShopCode(),
                CommonUtils.formatDecimal(xqwmOrderReq.getMaster().getTotal().toDouble(), 4),
                xqwmOrderReq.getMaster().getId(),
                xqwmOrderReq.getMaster().getCreateDate()))
        // The insert runs on the IO scheduler and its result is observed on the main thread, so
        // view callbacks are safe to touch UI.
        mModel.insertXQWMOrder(xqwmOrderReq).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.getActivity())))
            .subscribe({ resp: MerchantAssistantXQWMResp ->
                LogUtils.d(
                    "享钱外卖订单同步到线下结果ID:" + req.sheetNo + "："
                            + resp.StatusNo)
                // The local copy is saved only when Success is set; this is checked separately
                // from the StatusNo test below, so a response can be saved and still report a
                // failure.
                if (resp.Success) { // 成功后，保存订单到本地数据库
                    GlobeUtil.dbManager.getSession()
                        .insertOrReplace(xqwmOrderReq.convert2XddDetail())
                }
                // As with refunds, only a StatusNo of "-100" passes silently.
                if ("-100" != resp.StatusNo) {
                    mRootView.orderOperateFailure(resp.Message)
                }
            }, { throwable: Throwable ->
                throwable.printStackTrace()
                // The sheet number is logged so a failed sync can be matched to its order.
                LogUtils.d(
                    "享钱外卖订单同步到线下失败ID:" + req.sheetNo + "：" + throwable.message)
                mRootView.orderOperateFailure("操作失败【" + throwable.message + "】")
            })
    }

    /**
     * 申请退款时需要同步到线下ERP的状态
     */
    val specifyErpRefundState: String
        get() =
            if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isWaXiaoV10()) {
                "13"
            } else {
                "8"
            }

    /**
     * Platform 0 queries XQWM only, 1 queries WSC only and 2 queries both; any other value does
     * nothing, not even showing the loading dialog.
     */
    fun queryOrderList(orderPlatform: Int, request: GetOrderListForAppReq) {
        when (orderPlatform) {
            0 -> this.queryXQWMList(request)
            1 -> this.queryWSCOrderList(request)
            2 -> this.queryBothOrderList(request)
        }
    }

    /**
     * Loads XQWM orders only; a success fills both the display list and the ERP list from one
     * body, and a failure sends two empty lists.
     */
    private fun queryXQWMList(req: GetOrderListForAppReq) {
        mRootView.showLoadingDialog()
        mModel.queryXQWMList(req, object : HttpCallback<String> {
            override fun onSuccess(s: String?) {
                mRootView.updateOrderList(getXQWMOrderList(s, req.status),
                    getXQWMOrderERPList(s, req.status))
            }

            override fun onFailure(o: Any?) {
                mRootView.updateOrderList(Collections.emptyList(), Collections.emptyList())
            }
        })
    }

    /**
     * Sends a status change for one order, by XQWM callback or WSC observable depending on the
     * item. For XQWM the request's status is rewritten in place, so the caller's request object is
     * changed; oldStatus keeps the UI status reported back to the view.
     */
    fun order(request: UpdateOnlineOrderReq, item: TakeawayListBean, bean: XQWMOrderReq?) {
        if (item.isXQOrder()) {
            val oldStatus: String? = request.status
            // For example, UI "13" becomes "11", which after success takes the refund path, and
            // "14" becomes "10"; statuses not listed are sent unchanged.
            when (request.status) {
                "1" -> request.status = "4"
                "2" -> request.status = "6"
                "9" -> request.status = "8"
                "3" -> request.status = "9"
                "13" -> request.status = "11"
                "14" -> request.status = "10"
            }
            // The dialog is shown before the call; closing it is left to the view's success and
            // failure handlers.
            mRootView.showLoadingDialog()
            mModel.orderXQWM(request, object : HttpCallback<String> {
                override fun onSuccess(s: String?) {
                    val error: String = checkXQWMResponse(s)
                    if (TextUtils.isEmpty(error)) {
                        mRootView.orderOperateSuccess(item, oldStatus!!)
                        // Only these target statuses go on to ERP sync, after the view has already
                        // been told of success; "4" comes from UI status "1".
                        if ("10" == request.status
                            || "11" == request.status
                            || "4" == request.status) {
                            merchantAssistant2InsertXQWMOrder(request, bean)
                        }
                    } else {
                        mRootView.orderOperateFailure(error)
                    }
                }

                // The failure payload's text is shown only when it is a String; any other type
                // gets the generic message.
                override fun onFailure(o: Any?) {
                    if (o == null) {
                        mRootView.orderOperateFailure("操作失败")
                    } else if (o is String) {
                        mRootView.orderOperateFailure("操作失败[" + o + "]")
                    } else {
                        mRootView.orderOperateFailure("操作失败")
                    }
                }
            })
        } else {
            mRootView.showLoadingDialog()
            mModel.orderWSC(request)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.getActivity())))
                .subscribe(object : ProgressSubscriber<HttpResult<UpdateWPTOrderStatusResp>>(mRootView.getActivity(), false) {
                    // Only errors that carry a message reach the view; a message-less error is
                    // handled only by the ProgressSubscriber.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val message = e.message
                        if (message != null) {
                            mRootView.orderOperateFailure(message)
                        }
                    }

                    override fun onNext(respHttpResult: HttpResult<UpdateWPTOrderStatusResp>) {
                        if (HttpResult.succeed(respHttpResult)) {
                            // For delivery mode "0", a successful status "1" is resubmitted as "2"
                            // through a recursive call; that second call has status "2", so it
                            // does not recurse again, and the view hears only its outcome.
                            if ("0" == item.getDeliveryMode() && "1" == request.status) {
                                LogUtils.i("微商城接单需要提交到‘2’状态")
                                request.status = "2"
                                order(request, item, null)
                                return
                            }
                            // The view gets the online status returned by the server rather than
                            // the status that was requested.
                            mRootView.orderOperateSuccess(item, respHttpResult.Data.onlineStatus)
                        } else {
                            mRootView.orderOperateFailure(respHttpResult.message)
                        }
                    }
                })
        }
    }

    /**
     * Posts the sheet number and status through the common service; success is only logged, and an
     * error is reported as a detail failure.
     */
    private fun updateERPStatus(req: UpdateOnlineOrderReq) {
        val dataRequest = CommonRequest(
            "ma_wm_Pr_set_orderstatuss",
            XQWMRefundStatus(req.sheetNo, req.status))
        GlobeUtil.api.getCommonService()
            .updateXQWMRefundStatus(dataRequest.realUrl(), dataRequest)
            .compose(RxNetUtils.rxSchedulerHelper())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.getActivity())))
            .subscribe(
                object : ProgressSubscriber<HttpResult<BaseData1<String>>>(
                    mRootView.getActivity(), false) {
                    override fun onNext(resultDataHttpResult: HttpResult<BaseData1<String>>) {
                        LogUtils.d(req.toString())
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRootView.orderDetailFailure()
                    }
                })
    }

    /**
     * XQWM details are converted locally from the list item with no network call. For WSC, status
     * "4" fetches refund detail and order detail together, and any other status fetches the order
     * detail alone.
     */
    fun queryOrderDetail(request: GetOrderDetailForAppReq, item: TakeawayListBean) {
        if (item.isXQOrder()) {
            mRootView.orderDetail(item.convertDetailBean())
            return
        }
        if ("4" == item.status) { // 申请退款，同时拉取订单详情、退款详情，然后合并
            // Both requests must succeed; the order detail is returned carrying the refund
            // detail's status, and if either request fails the view gets orderDetailFailure.
            Observable.zip(
                mModel.queryRefundOrderDetail(
                    GetRefundOrderDetailReq(item.refundSheetNo, request.custId, "3")),
                mModel.queryOrderDetail(request),
                BiFunction<TakeawayDetailBean, TakeawayDetailBean, TakeawayDetailBean> { t1, t2 ->
                    t2.setStatus(t1.getStatus())
                    t2
                })
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.getActivity())))
                .subscribe(
                    object : ProgressSubscriber<TakeawayDetailBean>(
                        mRootView.getActivity(), false) {
                        override fun onNext(value: TakeawayDetailBean) {
                            mRootView.orderDetail(value)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            mRootView.orderDetailFailure()
                        }
                    })
        } else {
            // Order details outside the refund status need only one request.
            mModel.queryOrderDetail(request)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.getActivity())))
                .subscribe(
                    object : ProgressSubscriber<TakeawayDetailBean>(
                        mRootView.getActivity(), false) {
                        override fun onNext(value: TakeawayDetailBean) {
                            mRootView.orderDetail(value)
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            mRootView.orderDetailFailure()
                        }
                    })
        }
    }

    /**
     * Delegates to the model without reporting any result to the view.
     */
    fun updateAbnormal(orderId: String, orderType: String) {
        mModel.updateAbnormal(orderId, orderType)
    }
}
