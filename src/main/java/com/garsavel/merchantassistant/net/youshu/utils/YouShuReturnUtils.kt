/*
 * Sends a goods return to the YouShu service in up to two steps: an optional member refund through
 * orderReturn, then an upload of the return order through uploadReturnOrder. The constructor turns
 * the returned goods and payment lines into upload lists once, and every upload attempt reuses
 * them. The entry point is returnOrder. With no payment bean it uploads at once. Otherwise it
 * uploads only after the member refund succeeds, and the refund's per-user amounts collect in
 * vipPayDetailList. Every upload outcome reports true, including failures. A member refund failure
 * reports false with an empty list and skips the upload.
 */
package com.garsavel.merchantassistant.net.youshu.utils

import androidx.fragment.app.FragmentActivity

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean
import com.garsavel.merchantassistant.net.httpResult.HttpYSResult
import com.garsavel.merchantassistant.net.exception.SubscriberErrorException
import com.garsavel.merchantassistant.net.request.BaseYSRequest
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.net.youshu.bean.OrderReturnReq
import com.garsavel.merchantassistant.net.youshu.bean.OrderReturnResp
import com.garsavel.merchantassistant.net.youshu.bean.UploadReturnOrderDetail
import com.garsavel.merchantassistant.net.youshu.bean.UploadReturnOrderPay
import com.garsavel.merchantassistant.net.youshu.bean.UploadReturnOrderReq
import com.garsavel.merchantassistant.net.youshu.bean.UploadReturnOrderResp
import com.garsavel.merchantassistant.net.youshu.service.YouShuService
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.logFile

import java.io.IOException
import java.util.ArrayList


class YouShuReturnUtils(
    private val aty: FragmentActivity?, private val sourceSheetNo: String?, private val refundSheetNo: String,
    payList: List<PosPayssDetailBean>, goodItems: List<DetailBean>
) {
    /**
     * Filled only by a successful member refund in returnOrder. Every upload callback passes it
     * on, so the caller gets the refund details even when the upload itself fails.
     */
    private val vipPayDetailList=ArrayList<VipPayDetail>()
    //商品
    private val uploadGoodItems = ArrayList<UploadReturnOrderDetail>()
    //订单退款明细
    private val uploadPayWayList = ArrayList<UploadReturnOrderPay>()

    /**
     * Runs once per instance, so a retried upload resends exactly the same goods and payment
     * lines.
     */
    init {
        goodItems.forEach { goodsBean ->
            val uploadReturnOrderDetail = UploadReturnOrderDetail()
            uploadReturnOrderDetail.number = PriceNumberHelper.getQty2(goodsBean.acturalQty)
            uploadReturnOrderDetail.payMoney = PriceNumberHelper.amtYToF(goodsBean.subAmt)
            uploadReturnOrderDetail.upc = goodsBean.virtualBarcode
            // Every item is sent with scatType 1, whatever the goods bean holds.
            uploadReturnOrderDetail.scatType = 1    // 散称类型
            uploadGoodItems.add(uploadReturnOrderDetail)
        }
        payList.forEach { payBean ->
            val uploadReturnOrderPay = UploadReturnOrderPay()
            uploadReturnOrderPay.payType = payBean.payType
            // The payment amount is normalized by getAmt before conversion, unlike returnOrder,
            // which converts the raw payAmt concatenated to a string.
            uploadReturnOrderPay.refundMoney = PriceNumberHelper.amtYToF(PriceNumberHelper.getAmt(payBean.payAmt))
            uploadReturnOrderPay.erpPayName = payBean.payName
            uploadReturnOrderPay.erpPayTypeCode = payBean.payWay
            // Each payment line carries zero score and an empty source refund number.
            uploadReturnOrderPay.score = 0
            uploadReturnOrderPay.sourceRefundNo = ""
            uploadPayWayList.add(uploadReturnOrderPay)
        }
    }

    /**
     * 上传商品退货信息
     * @param call YouShuReturnCall
     */
    private fun uploadRefundOrder( call: YouShuReturnCall) {
        // The request is rebuilt on each call from the same orderId, refundFlowNo and lists, so
        // the retry path sends an identical request.
        val uploadReturnOrderReq = UploadReturnOrderReq()
        uploadReturnOrderReq.orderId = sourceSheetNo ?: ""
        uploadReturnOrderReq.refundFlowNo = refundSheetNo
        uploadReturnOrderReq.goodsDetails = uploadGoodItems
        uploadReturnOrderReq.payLists = uploadPayWayList
        YouShuService.create().uploadReturnOrder(BaseYSRequest.create(uploadReturnOrderReq)).compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(ProgressSubscriber(aty, "", true, false, true, object : AbstractOnNextListener<HttpYSResult<UploadReturnOrderResp>>() {
                override fun onError(e: Throwable?) {
                    // A null error still ends the flow with result true and a fixed failure
                    // message.
                    if (e==null){
                        call.result(true,"订单流水上传失败",0.0,0.0, vipPayDetailList)
                        return
                    }
                    logFile(e)
                    // Only an IOException wrapped in SubscriberErrorException offers a retry. Any
                    // other error reports its message straight away.
                    if (e is SubscriberErrorException) {
                        if (e.realException is IOException) {
                            // Without an activity to host the prompt, the network error is
                            // reported with no prompt.
                            if (aty == null) {
                                call.result(true, e.message, 0.0, 0.0, vipPayDetailList)
                                return
                            }
                            // The prompt cannot be dismissed by back or outside touch, so the user
                            // must pick. "是" calls this method again, and another IO failure
                            // prompts again. "否" reports the error.
                            PromptDialog(aty, "上传有数订单失败，是否重新上传？").setBtn("否", "是")
                                    .setCancelable1(false).setCancelableOnTouchOutside(false).setCallBack(object : PromptDialog.CallBack {
                                        override fun btnCancel() {
                                            call.result(true, e.message, 0.0, 0.0, vipPayDetailList)
                                        }

                                        override fun btnOk() {
                                            uploadRefundOrder(call)
                                        }
                                    }).show()
                            return
                        }
                        call.result(true, e.message, 0.0, 0.0, vipPayDetailList)
                        return
                    }
                    call.result(true, e.message, 0.0, 0.0, vipPayDetailList)
                }

                override fun onNext(response: HttpYSResult<UploadReturnOrderResp>) {
                    // On code 0, curIntegral goes out as totalIntegral and returnIntegral as
                    // currentIntegral, each 0.0 when data is null.
                    if (response.code == 0) {
                        call.result(true, "",
                                response.data?.curIntegral ?: 0.0,
                                response.data?.returnIntegral ?: 0.0, vipPayDetailList)
                    } else {
                        // A non-zero code still reports true, with the server message or a fixed
                        // fallback.
                        call.result(true, response.msg ?: "上传订单失败", 0.0, 0.0, vipPayDetailList)
                    }
                }
            }))
    }

    /**
     *  会员退款接口
     * @param payBean PosPayssDetailBean
     * @param call YouShuReturnCall
     */
    fun returnOrder(payBean: PosPayssDetailBean?, call: YouShuReturnCall) {
        // Without a payment bean the member refund is skipped, and the upload callback receives
        // vipPayDetailList as it stands.
        if (payBean == null) {//没有支付方式
            uploadRefundOrder(call)
            return
        }
        val returnOrderReq = OrderReturnReq()
        returnOrderReq.returnMoney = PriceNumberHelper.amtYToF("" + payBean.payAmt)
        // A shop card sends vip_no as the card number with payType 2. Otherwise it sends userId
        // with payType 1. The type field repeats that number as a string, for example "2".
        returnOrderReq.entityCardNo = if (payBean.isShopCard) payBean.vip_no else payBean.userId
        returnOrderReq.payType = if (payBean.isShopCard) 2 else 1
        returnOrderReq.erpOrderId = sourceSheetNo ?: ""
        returnOrderReq.type = returnOrderReq.payType.toString()
        returnOrderReq.returnType = 2
        returnOrderReq.userId = payBean.userId.toLong()
        // The refund request body is a list holding this single request.
        YouShuService.create().orderReturn(BaseYSRequest.create(mutableListOf(*arrayOf(returnOrderReq)))).compose(RxNetUtils.rxSchedulerHelper())
                .subscribe(ProgressSubscriber(aty, "", true, false, true, object : AbstractOnNextListener<HttpYSResult<MutableList<OrderReturnResp>>>() {

                    override fun onError(e: Throwable?) {
                        // A failed member refund reports false with a new empty list, and no
                        // upload is attempted.
                        super.onError(e)
                        call.result(false, e?.message ?: "结算付款失败", 0.0, 0.0, ArrayList<VipPayDetail>())
                    }

                    override fun onNext(response: HttpYSResult<MutableList<OrderReturnResp>>) {
                        if (response.code == 0) {
                            // Each response entry adds one VipPayDetail, converting its
                            // returnMoney back through amtFtoY. The upload starts only after all
                            // entries are added.
                            response.data?.forEach {
                                vipPayDetailList.add(VipPayDetail(userId = it.userid,
                                        returnMoney =  PriceNumberHelper.amtFtoY("${it.returnMoney}")))
                            }
                            uploadRefundOrder(call)
                        } else {
                            // A non-zero code reports false with an empty list and skips the
                            // upload, leaving vipPayDetailList unchanged.
                            call.result(false, response.msg ?: "结算付款失败", 0.0, 0.0, ArrayList<VipPayDetail>())
                        }
                    }
                }))
    }
}
