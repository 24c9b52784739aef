/*
 * Declares the contract between a takeaway order screen and its model. The view receives refreshed
 * order lists, abnormal-status updates, per-order success or failure, order detail and
 * loading-dialog toggles. The model queries order lists, refund lists and order details, updates
 * orders, and saves or refunds XQWM orders. The result types line up with the view. queryWSCList
 * yields TakeawayListBean, the element type that updateOrderList accepts. queryOrderDetail and
 * queryRefundOrderDetail yield TakeawayDetailBean, the type that orderDetail takes. Callback-based
 * model calls hand back raw strings instead of these types.
 */
package com.garsavel.merchantassistant.ui.mvp.contract

import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean
import com.garsavel.merchantassistant.db.bean.TakeawayListBean
import com.garsavel.merchantassistant.db.bean.TakeawayRefundListBean
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi
import com.garsavel.merchantassistant.net.request.GetOrderDetailForAppReq
import com.garsavel.merchantassistant.net.request.GetOrderListForAppReq
import com.garsavel.merchantassistant.net.request.GetRefundOrderDetailReq
import com.garsavel.merchantassistant.net.request.RefundXQWMOrderReq
import com.garsavel.merchantassistant.net.request.UpdateOnlineOrderReq
import com.garsavel.merchantassistant.net.request.XQWMOrderReq
import com.garsavel.merchantassistant.net.response.MerchantAssistantXQWMResp
import com.garsavel.merchantassistant.net.response.RefundXQWMOrderResp
import com.garsavel.merchantassistant.net.response.UpdateWPTOrderStatusResp
import com.library.base.base.IView
import com.library.base.base.IModel
import com.jalsafen.pay.network.HttpCallback

/**
 * Groups the View and Model interfaces so that a screen and its model refer to one contract name.
 */
interface TakeAwayContract {

    /**
     * Screen side of the contract; getActivity is declared to return FragmentActivity, so the
     * implementer must be able to supply one.
     */
    interface View : IView {
        override fun getActivity(): FragmentActivity

        /**
         * Both lists are nullable and of different types, TakeawayListBean and XQWMOrderReq, so
         * one call can carry either order source or both; implementations must handle a null in
         * either argument.
         */
        fun updateOrderList(list: List<TakeawayListBean>?, xqwmList: List<XQWMOrderReq>?)
        /**
         * 修改异常
         */
        fun updateAbnormal(orderID: String, orderType: String)
        /***
         * 订单操作失败
         */
        fun orderOperateFailure(message: String)
        /**
         * 订单操作成功
         */
        fun orderOperateSuccess(item: TakeawayListBean, currentStatus: String)
        /**
         * 显示加载框
         */
        fun showLoadingDialog()
        /**
         * 隐藏加载框
         */
        fun hideLoadingDialog()
        /**
         * 订单详情
         */
        fun orderDetail(detail: TakeawayDetailBean)

        /**
         * Takes no message, unlike orderOperateFailure, so the view gets no cause for a failed
         * detail load.
         */
        fun orderDetailFailure()
    }

    /**
     * Two call styles are mixed. Most calls return Observable. The XQWM calls deliver a raw
     * String through HttpCallback, which the caller must parse.
     */
    interface Model : IModel {

        /**
         * 查询外卖订单
         */
        fun queryWSCList(request: GetOrderListForAppReq): Observable<List<TakeawayListBean>>
        /**
         * 查询外卖退款单
         */
        fun queryWSCRefundList(request: GetOrderListForAppReq): Observable<HttpResultWeixi<List<TakeawayRefundListBean>,Any>>
        /**
         * 查询外卖订单
         */
        fun queryXQWMList(request:GetOrderListForAppReq, httpCallback: HttpCallback<String>)
        /**
         * 单个外卖订单详情
         */
        fun queryOrderDetail(request: GetOrderDetailForAppReq): Observable<TakeawayDetailBean>
        /**
         * 单个外卖订单详情
         */
        fun queryOrderDetailXQWM(orderID :String,wmCode :String,httpCallback: HttpCallback<String>)
        /**
         * 微商城外卖订单详情
         */
        fun queryRefundOrderDetail(request: GetRefundOrderDetailReq): Observable<TakeawayDetailBean>
        /**
         * 修正外卖订单
         */
        fun orderWSC(request: UpdateOnlineOrderReq): Observable<HttpResult<UpdateWPTOrderStatusResp>>
        /**
         * 修正外卖订单
         */
        fun orderXQWM(request:UpdateOnlineOrderReq,httpCallback: HttpCallback<String>)
        /**
         * 修正外卖订单
         */
        fun updateAbnormal(orderID: String, orderType: String)
        /**
         * 保存新趣外卖
         */
        fun insertXQWMOrder(request: XQWMOrderReq): Observable<MerchantAssistantXQWMResp>

        /**
         * 退款新趣外卖订单
         */
        fun refundXQWMOrder(request: RefundXQWMOrderReq): Observable<RefundXQWMOrderResp>
    }
}
