/*
 * Fetches, accepts and syncs takeaway orders from two sources: the XddPay HTTP client (the 享钱
 * orders) and the wxPlatformService online-order API (the 微新 orders). 享钱 orders are also pushed to
 * the offline ERP through api.merchantAssistant2InsertXQWMOrder. Most Rx chains run on the io
 * scheduler and deliver on the main thread, and the ones passed to addDisposable are cancelled
 * when the lifecycle owner is destroyed. The api field must be assigned before any method that
 * uses it is called. The polling path goes from getXQWMOrderList to filterUnProcessInLocalList,
 * which compares server orders with greenDAO XddRetail rows, uploads or refunds them, and records
 * sheet_status and refundIds for the next pass. A separate path reads sold-out and full flags,
 * applies each one through XddPayToolNew, and then reports it back with optFullOrSoldOut.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import app.defaults.AppHelper
import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.reflect.TypeToken
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.TakeawayAbnormalBean
import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean
import com.garsavel.merchantassistant.db.bean.TakeawayListBean
import com.garsavel.merchantassistant.module.business.takeaway.WaimaiPrinterUtil
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.GetOrderDetailForAppReq
import com.garsavel.merchantassistant.net.request.GetOrderListForAppReq
import com.garsavel.merchantassistant.net.request.RefundXQWMOrderReq
import com.garsavel.merchantassistant.net.request.UpdateOnlineOrderReq
import com.garsavel.merchantassistant.net.request.XDDFullStatesRequest
import com.garsavel.merchantassistant.net.request.XDDModifyStatesRequest
import com.garsavel.merchantassistant.net.request.XQWMOrderReq
import com.garsavel.merchantassistant.net.response.AbnormalOrderListResp
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.MerchantAssistantXQWMResp
import com.garsavel.merchantassistant.net.response.OrderListResp
import com.garsavel.merchantassistant.net.response.RefundXQWMOrderResp
import com.garsavel.merchantassistant.net.response.XQFullOrSoldOutResp
import com.garsavel.merchantassistant.net.response.XddRetail
import com.garsavel.merchantassistant.net.response.XddRetailDao
import com.garsavel.merchantassistant.net.subscriber.BaseSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.XddPayToolNew
import com.garsavel.merchantassistant.util.ktExpand.convert
import com.garsavel.merchantassistant.util.ktExpand.convertDetailBean
import com.garsavel.merchantassistant.util.ktExpand.convertListBean
import com.garsavel.merchantassistant.util.ktExpand.convertXQWMReq
import com.jalsafen.pay.XddPay
import com.jalsafen.pay.network.HttpCallback
import logging.AppLog
import utils.ByteArrayUtil
import prefs.SpHelper
import app.config.AppSettings
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Date
import org.greenrobot.greendao.query.QueryBuilder

/**
 * Registered as a lifecycle observer so that onDestroy can tear down the network subscriptions
 * this model started; the other lifecycle callbacks do nothing.
 */
class WaiMaiLoopModel : DefaultLifecycleObserver {

    /**
     * Must be set before queryOrderDetail, takeOrder, uploadOrder, the refund calls or the WSC
     * queries run, otherwise Kotlin throws UninitializedPropertyAccessException on first access.
     */
    lateinit var api: Api

    /**
     * Collects the subscriptions passed to addDisposable. After onDestroy disposes it, RxJava's
     * CompositeDisposable disposes any later addition at once, so this instance cannot be reused
     * after destruction.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Fixed values passed on every wmAbnormalList and wmAbnormalUpdate call, together with the
     * trimmed branch number.
     */
    private val PRODUCT_TYPE = "211"
    private val TERMINAL_TYPE = "dwt_control"


    /**
     * Only chains routed through here are cancelled on destroy; chains subscribed elsewhere in
     * this class keep running.
     */
    private fun addDisposable(disposable: Disposable){
        mCompositeDisposable.add(disposable)
    }


    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    /**
     * Disposing cancels pending requests, so their success lambdas do not touch callbacks or the
     * database after the owner is gone.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        AppLog.debug("清空disposable")
        if(!mCompositeDisposable.isDisposed){
            mCompositeDisposable.dispose()
        }
    }

    /**
     * 享钱异常订单
     */
    fun queryXQWMAbnormal(call: (List<TakeawayAbnormalBean>) -> Unit) {
        // Asks for the abnormal-order list of this branch; the branch number is trimmed because it
        // is sent as a request field.
        val branchNo = trimmedBranchNo()
        // http is nullable; when the XddPay client is absent the whole call is skipped and call is
        // never invoked, so a caller must not block waiting for it.
        XddPay.instant.http
            ?.wmAbnormalList("60200", "", "0", "0", "60200", TERMINAL_TYPE, branchNo, "0",
                PRODUCT_TYPE,
                object : com.jalsafen.pay.network.HttpCallback<String> {
                    override fun onSuccess(result: String) {
                        call.invoke(getXQWMAbnormalList(result))
                    }

                    // A failure is reported as an empty list, so callers cannot tell a failed
                    // request from a branch with no abnormal orders.
                    override fun onFailure(any: Any?) {
                        call.invoke(emptyList<TakeawayAbnormalBean>())
                    }
                })


    }

    /**
     * Strips leading and trailing characters up to and including the space character, as Java's
     * String.trim does, and turns a null setting into an empty string.
     */
    private fun trimmedBranchNo(): String {
        return if (AppSettings.getXddBranchNo() != null) AppSettings.getXddBranchNo().trim { it <= ' ' } else ""

    }

    /**
     * Parses the raw JSON into AbnormalOrderListResp. A null input, a missing data field or any
     * parse exception all yield an empty list rather than an error.
     */
    fun getXQWMAbnormalList(json: String?): List<TakeawayAbnormalBean> {
        if (json == null) return emptyList<TakeawayAbnormalBean>()
        try {
            val resp = ByteArrayUtil.getGson()
                .fromJson<AbnormalOrderListResp>(json, object :
                    TypeToken<AbnormalOrderListResp>() {}.type)
            return resp.data
                ?: emptyList<TakeawayAbnormalBean>()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList<TakeawayAbnormalBean>()
    }

    /**
     * Fetches one online order's detail. The compose step turns the raw response into a
     * TakeawayDetailBean. On error only the stack trace is printed and call is not invoked.
     */
    fun queryOrderDetail(
        request: GetOrderDetailForAppReq,
        call: (TakeawayDetailBean) -> Unit,
    ) {
        addDisposable(api.wxPlatformService.getTakeAwayDetail("https://retail.shop.example/api/mall/OrderForApp/GetOrderDetailForApp",request)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxNetUtils.ioMainMapWeixin())
            .subscribeOn(Schedulers.io())
            .subscribe({ data: TakeawayDetailBean ->
                call.invoke(data)
            }, { error: Throwable ->
                queryOrderDetailError(error)
            }))
    }

    private fun queryOrderDetailError(error: Throwable) {
        error.printStackTrace()
    }

    /**
     * Public entry for pushing a 享钱 order that came from the abnormal list to the offline ERP; the
     * abnormal entry is cleared only after the push succeeds.
     */
    fun uploadOrder(xddRetail: XQWMOrderReq, abnormalBean: TakeawayAbnormalBean, takeawayListBean: TakeawayListBean) {
        merchantAssistant2InsertXQWMOrder(xddRetail, abnormalBean, takeawayListBean)
    }

    /**
     * Any response, whatever its StatusNo, counts as delivered: updateAbnormal is then called with
     * the order's id and type. On a transport error the failure is only logged, and the abnormal
     * entry is left untouched.
     */
    private fun merchantAssistant2InsertXQWMOrder(xddRetail: XQWMOrderReq,abnormalBean: TakeawayAbnormalBean,takeawayListBean: TakeawayListBean){
        addDisposable(api.merchantAssistant2InsertXQWMOrder(xddRetail)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({resp->
                AppLog.debug("享钱外卖订单同步到线下结果ID:${takeawayListBean.sheetNo}："+resp.StatusNo)
                updateAbnormal(abnormalBean.orderId.toString(),abnormalBean.orderType.toString())
            },{throwable->
                throwable.printStackTrace()
                AppLog.debug("享钱外卖订单同步到线下失败ID:${takeawayListBean.sheetNo}："+throwable.message)
            }))
    }

    /**
     * Variant used after takeOrder accepts an order: it only logs the outcome and updates no other
     * state.
     */
    private fun merchantAssistant2InsertXQWMOrder(xddRetail: XQWMOrderReq, takeawayListBean: TakeawayListBean) {
        addDisposable(api.merchantAssistant2InsertXQWMOrder(xddRetail)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({resp->
                AppLog.debug("享钱外卖订单同步到线下结果ID:${takeawayListBean.sheetNo}："+resp.StatusNo)
            },{throwable->
                throwable.printStackTrace()
                AppLog.debug("享钱外卖订单同步到线下失败ID:${takeawayListBean.sheetNo}："+throwable.message)
            }))
    }


    /**
     * 享钱更新单条异常单状态
     */
    fun updateAbnormal(orderId: String, orderType: String) {
        val branchNo = trimmedBranchNo()
        XddPay.instant.http
            ?.wmAbnormalUpdate(orderType,"",orderId,"0","0","60200", TERMINAL_TYPE, branchNo,"60200",
                PRODUCT_TYPE, object : com.jalsafen.pay.network.HttpCallback<String> {
                    override fun onSuccess(result: String) {

                    }

                    override fun onFailure(any: Any?) {

                    }
                })
    }

    /**
     * Accepts an order. 享钱 orders go through XddPay and, once accepted, are pushed to the ERP. 微新
     * orders are updated through UpdateOnlineOrder, with a possible second step for delivery mode
     * "0".
     */
    fun takeOrder(
        bean: TakeawayListBean,
        request: XQWMOrderReq?,
        call: () -> Unit,
    ) {
        //享钱外卖
        if (bean.isXQOrder) {
            // With a null request nothing is sent and call is never invoked, even for a 享钱 order.
            request?.let {take->
                XddPay.instant.http?.wmOrderOp(bean.sheetNo, "4", "", object : HttpCallback<String> {
                    override fun onSuccess(result: String?) {
                        if (checkResponse(result)) {
                            call.invoke()
                            merchantAssistant2InsertXQWMOrder(take, bean)
                        }
                    }

                    override fun onFailure(any: Any?) {
                    }
                })
            }
            return
        }

        //微新外卖
        val req = UpdateOnlineOrderReq.newBuilder()
            .CustId(AppSettings.getWxCodeCustId())
            .CashNo(AppSettings.getCashId())
            .BranchNo(AppHelper.getShopCode())
            .OperId(io.reactivex.exceptions.UserSession.getOperId())
            .SheetNo(bean.sheetNo)
            .Flag("0")
            .Status("1")
            .build()

        // The nested step runs only after the first update succeeds. When deliveryMode is "0" and
        // bean.status is "1", the same request object is switched to Status "2" and sent again,
        // and call waits for that second success. For example, deliveryMode "0" with status "1"
        // sends two requests, Status 1 then Status 2; any other combination sends one request and
        // then calls back.
        orderWSC(req) {
            if("0" == bean.deliveryMode) {
                if ("1" == bean.status) {
                    req.setStatus("2")
                    orderWSC(req, call)
                } else {
                    call.invoke()
                }
            }else{
                call.invoke()
            }
        }

    }

    /**
     * Treats a null or empty body, a parse exception or any code other than 0 as failure, so only
     * a well-formed body with code 0 returns true.
     */
    private fun checkResponse(json: String?): Boolean {
        if (TextUtils.isEmpty(json)) return false
        try {
            val resp = ByteArrayUtil.getGson()
                .fromJson<OrderListResp>(
                    json,
                    object : TypeToken<OrderListResp>() {}.type
                )
            return resp.code == 0
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 获取沽清和置满情况
     */
    fun getFullOrSoldOut() {
        val request = CommonRequest("ma_wm_Pr_GetXddFullOrSoldOutByBranchId", XDDFullStatesRequest(AppHelper.getShopCode()))
        GlobeUtil.api.commonService.fullStateRequest(request.realUrl(), request)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(BaseSubscriber<BaseData1<XQFullOrSoldOutResp>>(null, { t ->
                getFullOrSoldOut(this, t)
            }))
    }

    /**
     * 沽清、置满全量上传
     */
    fun optFullOrSoldOut(itemIds : String){
        val request = CommonRequest("ma_wm_Pr_UpdateXddItemStockFlag", XDDModifyStatesRequest(AppHelper.getShopCode(), itemIds))
        GlobeUtil.api.commonService.optStateRequest(request.realUrl(), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<HttpResult<BaseData1<Any>>> {
                override fun onSuccess(t: HttpResult<BaseData1<Any>>) {
                    if (t.success){
                        AppLog.info("更新沽清/置满成功")
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                }

            })
    }


    /**
     * 获取享钱外卖订单列表
     */
    fun getXQWMOrderList(status: String,startDate: String,endDate: String,orderNo: String,call: (List<TakeawayListBean>, List<XQWMOrderReq>) -> Unit,){
         val call1 = object : com.jalsafen.pay.network.HttpCallback<String> {
                    override fun onSuccess(result: String) {
                        AppLog.info("onSuccess"+result)

                        call.invoke(getXQWMOrderList(result,status),getXQWMOrderERPList(result,status))
                    }

                    override fun onFailure(any: Any?) {
                        call.invoke(emptyList<TakeawayListBean>(),emptyList<XQWMOrderReq>(),)
                    }
                }
         XddPay.instant.http?.wmListSearch("0", "", "",
                    startDate, endDate,
                    status, "1", "2000",
                    "", "", orderNo, call1
                )

    }


    /**
     * An empty status passes an empty filter list to convert, while a status such as "3" passes
     * the one-element list ["3"]. A null data, null results or a parse exception gives an empty
     * list.
     */
    fun getXQWMOrderList(json: String?, status: String ): List<TakeawayListBean> {
        if (json == null) return emptyList<TakeawayListBean>()
        try {
            val resp = ByteArrayUtil.getGson()
                .fromJson<OrderListResp>(
                    json,
                    object : com.google.gson.reflect.TypeToken<OrderListResp?>() {}.type
                )
            if (resp.data == null) return emptyList<TakeawayListBean>()
            if (resp.data.results==null) return emptyList<TakeawayListBean>()

            return resp.data.results.convert(if (status.length==0) mutableListOf() else arrayListOf(status))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return emptyList<TakeawayListBean>()
    }

    /**
     * 解析为上传线下的订单请求列表
     */
    fun getXQWMOrderERPList(json: String?, status: String ): List<XQWMOrderReq> {
        if (json == null) return emptyList<XQWMOrderReq>()
        try {
            val resp = ByteArrayUtil.getGson()
                .fromJson<OrderListResp>(
                    json,
                    object : com.google.gson.reflect.TypeToken<OrderListResp?>() {}.type
                )
            if (resp.data == null) return emptyList<XQWMOrderReq>()
            if (resp.data.results==null) return emptyList<XQWMOrderReq>()

            return resp.data.results.convertXQWMReq(if (status.length==0) mutableListOf() else arrayListOf(status))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return emptyList<XQWMOrderReq>()
    }



    /**
     * 合并享钱订单与微新线上单
     */
    private fun queryNoProcessOrdersMerged(
        list: java.util.ArrayList<Any?>,
        i: (List<*>, List<*>) -> Unit,
                                           req: GetOrderListForAppReq,
                                           model: WaiMaiLoopModel,
                                           it: List<*>,
                                           t1: List<*>
    ) {
        if (!it.isNullOrEmpty()) {
            list.addAll(it)
        }
        val wxCodeCustId = AppSettings.getWxCodeCustId()
        if (TextUtils.isEmpty(wxCodeCustId)) {
            i.invoke(list,t1)
            return
        }
        // The request was built with an empty CustId, so the real customer id is filled in here
        // before the 微新 query is sent.
        req.setCustId(wxCodeCustId)
        // queryWSCList reports errors as an empty list, so the merged callback still fires when
        // the 微新 query fails.
        model.queryWSCList(req) { wscList ->
            if (!wscList.isNullOrEmpty()) {
                list.addAll(wscList)
            }
            i.invoke(list,t1)
        }
    }


    /**
     * Queries the 微新 online-order list. On error the trace is printed and i receives an empty
     * list, so callers always get exactly one callback.
     */
    private fun queryWSCList(req: GetOrderListForAppReq,
                             i: (List<*>) -> Unit) {
        addDisposable(api.wxPlatformService.getOrderDetailForApp("https://retail.shop.example/api/mall/OrderForApp/GetOrderListForApp",req)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(RxNetUtils.ioMainMapWeixin())
            .subscribe({ data: List<*> ->
                i.invoke(data)
            }, {
                it.printStackTrace()
                i.invoke(emptyList<Any>())
            }))
    }


    /**
     * 更新线上订单状态
     */
    private fun orderWSC(
        req: UpdateOnlineOrderReq, call: () -> Unit,
    ) {
        addDisposable(api.UpdateOnlineOrder(req)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ data : HttpResult<*> -> if (HttpResult.succeed(data)) call.invoke() }, { e: Throwable -> e.printStackTrace() }))

    }

    /**
     * 享钱外卖订单同步到线下
     */
    private fun merchantAssistant2InsertXQWMOrder(xddRetail: XddRetail){
        addDisposable(api.merchantAssistant2InsertXQWMOrder(xddRetail.convertXQWMReq())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({resp->
                insertXQWMOrderResult(xddRetail,resp)
            },{throwable->
                insertXQWMOrderFailed(xddRetail,throwable)
            }))
    }

    /**
     * Callback variant used by the refund flow. Errors are swallowed, so call, and with it the
     * refund, never runs when the insert fails. call runs on an io thread.
     */
    private fun merchantAssistant2InsertXQWMOrder(xddRetail: XddRetail, call: (MerchantAssistantXQWMResp) -> Unit) {
        addDisposable(api.merchantAssistant2InsertXQWMOrder(xddRetail.convertXQWMReq())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ resp ->
                call.invoke(resp)
            }, {
            }))
    }

    /**
     * Stores the upload outcome on the row: sheet_status 1 for success, or 2 with the server
     * message for failure. A StatusNo of "-9" then overrides either outcome with sheet_status 3
     * and status 8. filterUnProcessInLocalList skips rows with sheet_status 1 or 3 on later polls,
     * while rows with 2 are uploaded again.
     */
    private fun insertXQWMOrderResult(xddRetail: XddRetail, resp: MerchantAssistantXQWMResp) {
        //记录订单同步结果
        if(resp.Success) {
            xddRetail.sheet_status = 1
            GlobeUtil.dbManager.session.insertOrReplace(xddRetail)
        }else{
            xddRetail.sheet_status = 2
            xddRetail.uploadErrorMsg = resp.Message
            GlobeUtil.dbManager.session.insertOrReplace(xddRetail)
        }
        if ("-9" == resp.StatusNo) {
            xddRetail.sheet_status = 3
            xddRetail.status = 8
            GlobeUtil.dbManager.session.insertOrReplace(xddRetail)
        }
        AppLog.debug("享钱外卖订单同步到线下结果ID:" + xddRetail.id + "：" + resp.StatusNo)
    }

    /**
     * A transport failure is saved as sheet_status 2 with the exception text, so the next poll
     * picks the order up for another upload.
     */
    private fun insertXQWMOrderFailed(xddRetail: XddRetail, throwable: Throwable) {
        xddRetail.sheet_status = 2
        xddRetail.uploadErrorMsg = throwable.toString()
        GlobeUtil.dbManager.session.insertOrReplace(xddRetail)
        throwable.printStackTrace()
        AppLog.debug("享钱外卖订单同步到线下失败ID:" + xddRetail.id + "：" + throwable.message)
    }

    /**
     * Marks the item sold out through XddPayToolNew. Only when that succeeds is id reported to the
     * ERP as the itemIds argument of optFullOrSoldOut; a failure is ignored.
     */
    fun xqFoodSoldOut(id:String,itemId : String){
        XddPayToolNew.getInstance().wmFoodSoldOut(id,itemId,object : com.jalsafen.pay.network.HttpCallback<String> {
            override fun onSuccess(result: String?) {
                optFullOrSoldOut(id)
            }

            override fun onFailure(any: Any?) {

            }
        })
    }

    /**
     * Counterpart of xqFoodSoldOut for the full state, with the same success-only report to the
     * ERP.
     */
    fun xqFoodFull(id:String,itemId : String){
        XddPayToolNew.getInstance().wmFoodFull(id,itemId,object : com.jalsafen.pay.network.HttpCallback<String> {
            override fun onSuccess(result: String?) {
                optFullOrSoldOut(id)
            }

            override fun onFailure(any: Any?) {

            }
        })
    }

    /**
     * 处理沽清和置满的结果
     */

    private fun getFullOrSoldOut(model: WaiMaiLoopModel, response: BaseData1<*>){
        val results = response.list
        if(!results.isNullOrEmpty() && response.list != null){
            results.forEach {
                if ("1"==((it as XQFullOrSoldOutResp).Type)){
                    model.xqFoodSoldOut(it.ItemId,"")
                }else{
                    model.xqFoodFull(it.ItemId,"")
                }
            }
        }
    }

    /**
     * 订单轮询，获取享钱外卖订单
     */
    fun getXQWMOrderList(status: String, startDate: String, endDate: String, orderNo:String, call: (List<XddRetail>) -> Unit) {
        XddPay.instant.http?.wmListSearch("0", "", "",
            startDate, endDate,
            status, "1", "2000",
            "", "", orderNo, object :
            HttpCallback<String> {
            override fun onFailure(any: Any?) {
                // No callback, so the caller keeps its saved start date and asks for the span again.
            }

            override fun onSuccess(result: String) {
                call.invoke(getXddRetail(result))
            }

        })



    }


    /**
     * Returns the parsed results directly as XddRetail entities. A null input, null data, null
     * results or a parse exception all give an empty list; parse errors are also logged.
     */
    fun getXddRetail(json: String?):List<XddRetail>{
        if (json == null) return emptyList()
        try {
            val resp = ByteArrayUtil.getGson()
                .fromJson<OrderListResp>(
                    json,
                    object : com.google.gson.reflect.TypeToken<OrderListResp?>() {}.type
                )
            if (resp.data == null) return emptyList<XddRetail>()
            if (resp.data.results==null) return emptyList<XddRetail>()
            return resp.data.results
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.info("订单轮询异常==="+e)
        }

        return emptyList<XddRetail>()
    }

    /**
     * Uploads a polled order to the ERP. The outcome is written to the local row by
     * insertXQWMOrderResult or insertXQWMOrderFailed.
     */
    fun uploadOrder(request: XddRetail) {
        merchantAssistant2InsertXQWMOrder(request)
    }

    /**
     * Variant used by the refund paths so that refundOrder runs only after the ERP insert returns.
     */
    private fun uploadOrder(request: XddRetail, call: (MerchantAssistantXQWMResp) -> Unit) {
        merchantAssistant2InsertXQWMOrder(request, call)
    }

    /**
     * Runs the comparison on an io thread, because it performs greenDAO queries. The resulting
     * subscription is not stored, so destroying the owner does not cancel it.
     */
    fun filterUnProcessInLocalList(datas: List<XddRetail>) {
        oneShotOnIo()
            .map { filterUnProcessInLocalList(datas,this) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Emits a single value on the io scheduler, so that whatever is mapped onto it runs off the
     * main thread.
     */
    private fun oneShotOnIo() = Observable.just(1).subscribeOn(Schedulers.io())


    /**
     * Decides per server order, against the local row with the same id, whether to upload, refund
     * or skip. Each refund first re-uploads the order and refunds only after the ERP insert
     * responds.
     */
    private fun filterUnProcessInLocalList(datas: List<XddRetail>, model: WaiMaiLoopModel) {
        for (xddRetail in datas) {
            // Orders that carry refund records need the refund flow instead of the plain upload.
            if (xddRetail.orderRefundVoLists != null && xddRetail.orderRefundVoLists.size > 0) {   //有退款订单需要检测
                val builder: QueryBuilder<XddRetail> =
                    GlobeUtil.dbManager.session.xddRetailDao.queryBuilder()
                val xddRetailLoc = builder.where(XddRetailDao.Properties.Id.eq(xddRetail.id))
                    .unique()
                // With no local row the order was never stored, so it is uploaded and refunded
                // with isInLocal false, which keeps the partial-refund detail built by
                // refundOrder.
                if (xddRetailLoc == null) {
                    AppLog.info("服务器有在本地的退款订单同步,订单号==>"+xddRetail.id)
                    model.uploadOrder(xddRetail){
                        model.refundOrder(xddRetail,false)
                    }
                } else {

                    // refundIds holds the ids stored by refundOrderResult, joined with ";". An
                    // empty string splits into one empty entry and therefore counts as one refund.
                    val ids: MutableList<String>? =
                        xddRetailLoc.refundIds?.split(";")?.toMutableList()
                    if (ids != null) {
                        // A refund is applied again only when the server lists more refunds than
                        // were recorded. Example: stored "r1;r2" gives 2, and 3 server refunds
                        // trigger an upload and a whole-order refund, while 2 server refunds skip
                        // the order.
                        if (xddRetail.orderRefundVoLists.size > ids.size) {
                            AppLog.info("服务器有在本地的退款订单同步,订单号==>"+xddRetail.id)
                            model.uploadOrder(xddRetail){
                                model.refundOrder(xddRetail,true)
                            }
                        }
                    } else {
                        // A local row with no recorded refund ids is handled like a missing row,
                        // with isInLocal false.
                        AppLog.info("服务器有在本地的退款订单同步,订单号==>"+xddRetail.id)
                        model.uploadOrder(xddRetail){
                            model.refundOrder(xddRetail,false)
                        }
                    }
                }
            } else {
                // Orders without refunds are uploaded unless a local row already reached a final
                // state.
                val builder: QueryBuilder<XddRetail> =
                    GlobeUtil.dbManager.session.xddRetailDao.queryBuilder()
                val xddRetailLoc = builder.where(XddRetailDao.Properties.Id.eq(xddRetail.id))
                    .unique()
                if (xddRetailLoc != null){
                    // Status 1 (synced) and 3 (marked final by "-9" or a partial refund) are
                    // skipped; status 2 and any other value are uploaded again.
                    if (xddRetailLoc.sheet_status == 1 || xddRetailLoc.sheet_status == 3) continue
                    AppLog.info("有已完成且不在本地的外卖订单需要同步,订单号==>"+xddRetail.id)
                    model.uploadOrder(xddRetail)
                }else{
                    AppLog.info("有已完成且不在本地的外卖订单需要同步,订单号==>"+xddRetail.id)
                    model.uploadOrder(xddRetail)
                }
            }
        }
    }

    /**
     * 退款调用异常
     */
    private fun refundXQWMError(throwable: Throwable) {
        AppLog.debug("调用助手退款过程异常，不处理当前异常单："+throwable.message)
    }

    /**
     * 构造享钱订单退款请求并提交退款
     */
    private fun refundOrder(xddRetail: XddRetail,isInLocal: Boolean) {
        var type: String= ""

        val xqwmOrderReq = xddRetail.convertXQWMReq()
        val refundReq = RefundXQWMOrderReq.Builder()
            .Batch_no(xqwmOrderReq.batch_no)
            .Branch_no(xqwmOrderReq.branch_no)
            .Cash_no(xqwmOrderReq.cash_no)
            .Oper_id(xqwmOrderReq.oper_id)
            .Pay_way(xqwmOrderReq.pay_way)
            .Master(
                RefundXQWMOrderReq.MasterObj.Builder()
                    .Id(xqwmOrderReq.master.id)
                    .Total(xqwmOrderReq.master.total)
                    .build()
            ).build()



        //如果第三方传过来的退款单为空的话，就做全部退款处理
        if (xqwmOrderReq.orderRefundVoLists == null) {
            //ERP整单退款
            type = "2"
            // A null refund list on the converted request is refunded as the whole order.
            refundReq.type = type
        } else if (xqwmOrderReq.orderRefundVoLists.size == 1) {//请求推过来的退款单只有一个


            //该退款单中菜品列表为空，推荐为整单退款
            val od = xqwmOrderReq.orderRefundVoLists[0]

            // With exactly one refund record, the amount the shop receives comes from that record.
            refundReq.master.shopReceiptAmount = od.shopReceiptAmount


            // A refund record with no item lines is treated as a whole-order refund.
            if (od.orderItemRefundVoLists == null || od.orderItemRefundVoLists.size == 0) {
                type = "2"
                refundReq.type = type
            } else {    //该退款单内包含部分菜品
                // Each refunded item becomes a detail line with a negated quantity and the item's
                // refund price. Example: count 2 at refundPrice 5.0 gives Quantity "-2" and Price
                // "5.0".
                type = "3"
                val details = ArrayList<RefundXQWMOrderReq.DetailObj>()
                for (od1 in od.orderItemRefundVoLists) {
                    val orderDetail = RefundXQWMOrderReq.DetailObj.Builder()
                        .AppFoodCode(od1.appFoodCode)
                        .BoxNum(od1.boxNum.toString() + "")
                        .BoxPrice(od1.boxPrice.toString() + "")
                        .CartId("")
                        .FoodName(od1.foodName)
                        .FoodProperty(od1.foodProperty)
                        .Id(xqwmOrderReq.master.id)
                        .Price(od1.refundPrice.toString() + "")
                        .Quantity("-" + od1.count)
                        .Spec(od1.spec)
                        .Unit("")
                        .build()
                    details.add(orderDetail)
                }
                refundReq.type = type
                refundReq.detail = details
            }
        } else if (xqwmOrderReq.orderRefundVoLists.size > 1) { //请求推过来的退款单有多个
            // With several refund records, the detail list is built only when the WaXiao ERP type
            // is active; otherwise the whole order is refunded.
            val details = ArrayList<RefundXQWMOrderReq.DetailObj>()
            if (ErpVersionType.isWaXiao()){
                // If the order has no detail lines, neither type nor detail is set here, and only
                // an isInLocal order gets a type afterwards.
                if (xqwmOrderReq.detail != null && xqwmOrderReq.detail.size > 0) {
                    for (obj in xqwmOrderReq.detail) {
                        val orderDetail = RefundXQWMOrderReq.DetailObj.Builder()
                            .AppFoodCode(obj.appFoodCode)
                            .BoxNum(obj.boxNum)
                            .BoxPrice(obj.boxPrice)
                            .CartId("")
                            .FoodName(obj.foodName)
                            .FoodProperty(obj.foodProperty)
                            .Id(xqwmOrderReq.master.id)
                            .Price(obj.price)
                            .Quantity("-" + obj.quantity)
                            .Spec(obj.spec)
                            .Unit("")
                            .build()
                        details.add(orderDetail)
                    }
                    // Starts from every order line negated, then offsets each line by the refunded
                    // count of the item whose appSkusId matches the refund's appSkuId. Example:
                    // line quantity 3 becomes "-3"; a refund count of 1 gives 1 + (-3) = "-2"; a
                    // count of 4 exceeds 3 and drops the line.
                    for (odrv in xqwmOrderReq.orderRefundVoLists) {
                        if (odrv.orderItemRefundVoLists == null || odrv.orderItemRefundVoLists.size <= 0) continue
                        for (odrvl in odrv.orderItemRefundVoLists) {
                            for (item in details) {
                                if (TextUtils.equals(item.appSkusId,odrvl.appSkuId)){
                                    if(odrvl.count > -item.quantity.toInt() ){
                                        details.remove(item)
                                    }else{
                                        item.quantity = "" + (odrvl.count + item.quantity.toInt())
                                    }
                                    // Stopping right after the first match also ends the iteration
                                    // over details immediately after a removal, so the removal
                                    // does not disturb the loop.
                                    break
                                }
                            }
                        }
                    }
                    type = "3"
                    refundReq.setType(type)
                    refundReq.setDetail(details)
                }
            }else{
                // Non-WaXiao ERPs always get a whole-order refund when several refund records
                // exist.
                type = "2"
                refundReq.setType(type)
            }

        }

        //本地已有的订单按整单退款
        if (isInLocal){
            type = "2"
            refundReq.setType(type)
        }

        // The result is passed on whether it succeeded or not; a transport error only reaches
        // refundXQWMError.
        autoRefundXQWM(refundReq) {
            refundOrderResult(xddRetail, isInLocal, refundReq, it)
        }
    }

    /**
     * Acts only on a successful refund: it queues a receipt print and records the refund ids
     * joined with ";". Example: refunds r1, r2, r3 give "r1;r2;r3", and that count is what
     * filterUnProcessInLocalList compares on the next poll.
     */
    private fun refundOrderResult(
        xddRetail: XddRetail,
        b: Boolean,
        refundReq: RefundXQWMOrderReq,
        it: RefundXQWMOrderResp
    ){
        if (it.isSuccess) {
            // Prints a receipt by converting the order to a list bean and then to a detail bean.
            WaimaiPrinterUtil.getInstance()
                .addPrintTask(xddRetail.convertListBean().convertDetailBean())
            var ids = ""
            // b is the isInLocal flag: in that case the ids are stored on the row reloaded from
            // the database, not on the incoming order.
            if (b) {
                val builder: QueryBuilder<XddRetail> =
                    GlobeUtil.dbManager.session.xddRetailDao.queryBuilder()
                val xddRetailLoc = builder.where(XddRetailDao.Properties.Id.eq(xddRetail.id))
                    .unique()
                for (i1 in xddRetail.orderRefundVoLists.withIndex()) {
                    val i = i1.index
                    ids += if (i != xddRetail.orderRefundVoLists.size-1){
                        "${i1.value.id};"
                    }else{
                        i1.value.id
                    }
                }
                // sheet_status 1 for a whole refund ("2") and 3 otherwise; both values make later
                // polls skip this order when it has no new refunds.
                xddRetail.sheet_status = if ("2" == refundReq.type) 1 else 3
                xddRetailLoc.refundIds = ids
                GlobeUtil.dbManager.session.xddRetailDao.insertOrReplace(xddRetailLoc)
            }else{
                // For an order that was not stored locally, the incoming entity itself is saved
                // with the ids, the status and the server message.
                for (odr in xddRetail.orderRefundVoLists.withIndex()) {
                    val i=odr.index
                    ids += if (i != xddRetail.orderRefundVoLists.size-1){
                        "${odr.value.id};"
                    }else{
                        odr.value.id
                    }
                }
                xddRetail.sheet_status = if ("2" == refundReq.type) 1 else 3
                xddRetail.uploadErrorMsg = it.message
                xddRetail.refundIds = ids
                GlobeUtil.dbManager.session.xddRetailDao.insertOrReplace(xddRetail)
            }

        }
    }


    /**
     * 享钱退款，回调是否退款成功
     */
    @SuppressLint("CheckResult")
    fun refundXQWM(request: RefundXQWMOrderReq, call: (Boolean) -> Unit){

        api.refundXQWMOrder(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ data : RefundXQWMOrderResp ->
                if ("-100" == data.statusNo&&data.isSuccess() && data.isData() ){
                    call.invoke(true)
                }else{
                    call.invoke(false)
                }

                  },
                { e: Throwable -> refundXQWMError(e) })
    }


    /**
     * 享钱退款，回调退款结果
     */
    @SuppressLint("CheckResult")
    fun autoRefundXQWM(request: RefundXQWMOrderReq, call: (RefundXQWMOrderResp) -> Unit){
        api.refundXQWMOrder(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ data : RefundXQWMOrderResp ->

                if ("-100" == data.statusNo&&data.isSuccess() && data.isData() ){
                    call.invoke(data)
                }else{
                    call.invoke(data)
                }

            },
                { e: Throwable -> refundXQWMError(e) })
    }

    /**
     * 轮询获取享钱和微新线上单
     */
    fun queryNoProcessOrders(call: (List<*>, List<*>) -> Unit) {
        val sp = SpHelper.getInstance("")
        val orderXQWM: Boolean = sp.preferences.getBoolean("order_xqwm",false)     //享钱外卖
        var orderWSC: Boolean = sp.preferences.getBoolean("order_wsc",true)        //微新线上
        orderWSC = if (orderWSC) AppSettings.isEnableTakeaway() else false
        // The search window runs from 00:00 seven calendar days ago to 23:59 today, formatted as
        // "yyyy-MM-dd HH:mm".
        val startTime = DateUtil.date2Str(DateUtil.addDay(Date(), -7),"yyyy-MM-dd") + " 00:00"
        val endTime = DateUtil.date2Str(DateUtil.addDay(Date(), 0),"yyyy-MM-dd") + " 23:59"
        //获取享钱外卖状态为3的订单列表
        //仅接单享钱
        if (!orderWSC && orderXQWM){
            // 享钱 only: orders with status "3", returned as display beans plus ERP requests.
            getXQWMOrderList("3",startTime,endTime,"") { list: List<TakeawayListBean>, erpList: List<XQWMOrderReq> ->
                call.invoke(list, erpList)
            }
            return
        }
        //仅接单微新
        if(orderWSC && !orderXQWM){
            val wxCodeCustId = AppSettings.getWxCodeCustId()
            if (TextUtils.isEmpty(wxCodeCustId)) return
            val req = GetOrderListForAppReq.newBuilder()
                .BeginDate(startTime)
                .Status("0")
                .EndDate(endTime)
                .BranchNo(AppHelper.getShopCode())
                .PageIndex(1)
                .PageSize(10)     //默认10条
                .DeliveryMode("-1")
                .CustId(wxCodeCustId)
                .build()
            queryWSCList(req) { wscList ->
                call.invoke(wscList,emptyList<Any>())
            }
            return
        }
        //微新和享钱都接单
        if (orderWSC && orderXQWM) {
            val list = java.util.ArrayList<Any?>()
            val req = GetOrderListForAppReq.newBuilder()
                .BeginDate(startTime)
                .EndDate(endTime)
                .Status("0")
                .BranchNo(AppHelper.getShopCode())
                .PageIndex(1)
                .PageSize(10)     //默认10条
                .DeliveryMode("-1")
                .CustId("")
                .build()
            getXQWMOrderList("3",startTime,endTime,"") { orderList: List<TakeawayListBean>, erpList: List<XQWMOrderReq> ->
                queryNoProcessOrdersMerged(list, call, req, this@WaiMaiLoopModel, orderList, erpList)
            }
        }

    }


}
