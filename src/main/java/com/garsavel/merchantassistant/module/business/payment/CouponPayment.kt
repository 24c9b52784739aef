/*
 * Settles the coupon part of a sale and turns the chosen coupons into payment records. The
 * behaviour forks on payBean.couponPlatform. For 2, pay() locks the coupons through YouShuService,
 * asks it to price them against goodItems, and spreads the returned deductions over the amount
 * still owed before reporting success. For 0, useTicket() runs a pre-use step and then a use step
 * with the wechatService, and cancelPreTicket() undoes a pre-use; any other value succeeds at once
 * with payAmt. Results reach the caller only through the PayCallback as a CouponPayResult, while
 * getPayWayBeanList() builds the stored records from couponBeans and mOweAmt alone.
 */
package com.garsavel.merchantassistant.module.business.payment

import app.util.CommonUtils
import com.google.gson.Gson
import com.garsavel.merchantassistant.bean.ItemsCheckTicketBean
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean
import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi
import com.garsavel.merchantassistant.net.httpResult.HttpYSResult
import com.garsavel.merchantassistant.net.request.BaseYSRequest
import com.garsavel.merchantassistant.net.request.GetCheckTicketReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.net.youshu.bean.CalcCouponsMoneyReq
import com.garsavel.merchantassistant.net.youshu.bean.CouponUserList
import com.garsavel.merchantassistant.net.youshu.bean.GoodsDetails
import com.garsavel.merchantassistant.net.youshu.bean.KPosLockCouponListItem
import com.garsavel.merchantassistant.net.youshu.bean.MultiConsumeCouponAfterReq
import com.garsavel.merchantassistant.net.youshu.bean.OrderPrePayReq
import com.garsavel.merchantassistant.net.youshu.service.YouShuService
import com.garsavel.merchantassistant.net.youshu.utils.CouponDetail
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.net.youshu.bean.CalcCouponsMoneyResp
import com.garsavel.merchantassistant.net.response.UseTicketRespBean
import app.defaults.AppHelper
import app.config.AppSettings
import logging.AppLog

/**
 * The constructor items feed goodItems only when couponPlatform is 2, and sellWay is stamped on
 * every record from getPayWayBeanList; sheetNo and payBean go to the Payment base and are read
 * back here under those names.
 */
class CouponPayment(
    sheetNo: String,
    payBean: PayBean,
    private val sellWay: String,
    items: List<DetailBean>,
) :
    Payment<PosPayssDetailBean, CouponPayment.CouponPayResult>
        (
        payBean,
        sheetNo
    ) {

    // 预核销成功后置为 true，正式核销时随请求提交
    private var isSpecialHandle = false
    /**
     * Line items in the shape the coupon calculation request expects. init fills them once for
     * platform 2 and calcCouponsDeductionMoney sends them unchanged; they stay empty for other
     * platforms.
     */
    private val goodItems: ArrayList<GoodsDetails> = arrayListOf<GoodsDetails>()

    /**
     * First of two chained calls for platform 2. It locks every selected coupon with a pre-pay
     * request and, only when the reply code is 0, continues with calcCouponsDeductionMoney, which
     * then owns the final callback. A non-zero code or an error ends in payFailed with a null
     * payment and the server or exception message, or a fixed text when that is blank.
     */
    private fun youShuCouponPay(callBack: PayCallback<@kotlin.jvm.JvmSuppressWildcards PosPayssDetailBean, @kotlin.jvm.JvmSuppressWildcards CouponPayResult>?) {
        // With no coupons it returns without touching callBack, so the caller gets neither success
        // nor failure.
        if (couponBeans.size == 0) {
            return
        }
        val orderPrePayReq = OrderPrePayReq()

        val list = arrayListOf<KPosLockCouponListItem>()
        couponBeans.forEach {
            // Each lock entry carries the coupon value converted with amtYToF from its string
            // form, the ticket code, the user id as a Long (0 when userId is null) and the coupon
            // type.
            list.add(
                KPosLockCouponListItem(
                    PriceNumberHelper.amtYToF(
                        it.ticketCostAmount.toString()
                    ),
                    it.ticketCode,
                    userId?.toLong() ?: 0L,
                    it.couponType
                )
            )
        }
        // One lock entry per coupon, in selection order.
        orderPrePayReq.kposLockCouponReqList = list

        val observable =
            YouShuService.create().prePayCouponOrder(BaseYSRequest.create(orderPrePayReq))
                .compose(RxNetUtils.rxSchedulerHelper())

        observable.subscribe(
            ProgressSubscriber(
                iView.activity,
                "",
                true,
                false,
                true,
                object : AbstractOnNextListener<HttpYSResult<Any>>() {
                    override fun onNext(response: HttpYSResult<Any>) {
                        if (response.code == 0) {
                            calcCouponsDeductionMoney(callBack)
                        } else {
                            callBack?.payFailed(
                                null,
                                if (CommonUtils.isNullOrBlank(response.msg)) "优惠券预核销失败！" else response.msg
                            )
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        throwable.printStackTrace()
                        callBack?.payFailed(
                            null,
                            if (CommonUtils.isNullOrBlank(throwable.message)) "优惠券预核销失败！" else throwable.message
                        )
                    }
                })
        )


    }


    /**
     * Own copy of payBean.couponBeans, filled in init. Every request, record and result in this
     * class reads from it, and the platform-0 paths use only its first element.
     */
    private val couponBeans = arrayListOf<PayBean.CouponBean>()
    /**
     * These values are read from payBean once at construction, so later changes to payBean are not
     * seen by this class.
     */
    private var payWay: String = payBean.payWay
    private var payName: String = payBean.payName
    /**
     * Caps the deductions spread in calcCouponsDeductionMoney and triggers the balancing row in
     * getPayWayBeanList.
     */
    private var mOweAmt = payBean.getmOweAmt() //结算欠款额
    private var userId = payBean.vipNo
    private var iView = payBean.getiView()
    private var goods: List<DetailBean> = payBean.goods
    private var totalAmt = payBean.totalAmt


    /**
     * Runs after the property initializers declared above it, so goodItems and couponBeans already
     * exist when it fills them.
     */
    init {
        couponBeans.clear()
        couponBeans.addAll(payBean.couponBeans)
        if (payBean.couponPlatform == 2) {
            initCalCouponItems(items)
        }
    }


    private fun initCalCouponItems(items: List<DetailBean>) {
        items.forEachIndexed { index, detailBean ->
            val goodsDetails = GoodsDetails(
                index + 1,
                PriceNumberHelper.getQty2(detailBean.acturalQty),
                detailBean.itemSubno,
                PriceNumberHelper.amtYToF(detailBean.retailPrice),
                PriceNumberHelper.amtYToF(detailBean.subAmt),
                if ("0" == detailBean.isDiscout || (detailBean.isDiscout == null)) 0 else 1,
                0
            )
            goodItems.add(goodsDetails)
        }
    }

    /**
     * 已选择优惠券，计算所有优惠券优惠金额，将优惠金额按照商品明细返回
     */
    private fun calcCouponsDeductionMoney(callBack: PayCallback<@kotlin.jvm.JvmSuppressWildcards PosPayssDetailBean, @kotlin.jvm.JvmSuppressWildcards CouponPayResult>?) {
        //计算优惠券的抵扣金额

        val couponList = arrayListOf<CouponUserList>()
        // Coupons are numbered from 1 in selection order. Their codes are also collected for the
        // consume request, which goes into the result rather than being sent here.
        val multiConsumeCouponAfterList = arrayListOf<String>()
        couponBeans.forEachIndexed { index, couponBean ->
            couponList.add(
                CouponUserList(
                    couponBean.couponType,
                    couponBean.ticketCode,
                    index + 1,
                    null
                )
            )
            multiConsumeCouponAfterList.add(couponBean.ticketCode)
        }

        // Built before the calculation so the success result can carry it. The 1 and sheetNo are
        // passed as they stand, and a null userId becomes an empty string.
        val multiConsumeCouponAfter =
            MultiConsumeCouponAfterReq(multiConsumeCouponAfterList, 1, sheetNo, userId ?: "")

        val calcCouponsMoneyReq = CalcCouponsMoneyReq(
            couponList,
            goodItems, userId ?: ""
        )


        val observable =
            YouShuService.create().calcCouponsMoney(BaseYSRequest.create(calcCouponsMoneyReq))
                .compose(RxNetUtils.rxSchedulerHelper())
        observable.subscribe(
            ProgressSubscriber(
                iView.activity,
                "",
                true,
                false,
                true,
                object : AbstractOnNextListener<HttpYSResult<CalcCouponsMoneyResp>>() {
                    override fun onNext(response: HttpYSResult<CalcCouponsMoneyResp>) {
                        // Only a successful reply yields a per-item breakdown. A failed reply,
                        // like an error below, still reports success with payAmt and an empty
                        // detail list, so this step never fails the coupon payment.
                        if (response.isSuccess) {

                            val detailList = arrayListOf<CouponDetail>()

                            // A null data leaves detailList empty and still goes on to the success
                            // callback.
                            response.data?.let { data ->

                                val oweDeductionAmt = PriceNumberHelper.amtYToF(mOweAmt.toString()).toInt() //可用于抵扣的总金额
                                var deductionLeftAmt = oweDeductionAmt//剩余未计算进去的优惠抵扣金额
                                var sumDeductionAmt = 0 //总共抵扣金额
                                var tempDeductionAmt = 0 //临时计算没项抵扣金额

                                // The total of the server's deductions must be known before the
                                // loop so each item's share can be scaled against it.
                                for (i in data.goodsDetails.indices) {
                                    val goodsDetail = data.goodsDetails[i]
                                    sumDeductionAmt += goodsDetail.couponDeductionMoney
                                }


                                data.goodsDetails.forEachIndexed { position, goodsDetail ->

                                    val goodsCouponDeductionMoney = goodsDetail.couponDeductionMoney

                                    // When the debt covers the whole discount, each item keeps its
                                    // server deduction. Otherwise each item but the last gets debt
                                    // × (its deduction / sum), with the ratio cut to four places
                                    // and the product truncated, and the last gets what remains,
                                    // so the shares add up exactly to the debt. Example: debt 100
                                    // with deductions 50, 50, 50 (sum 150) gives a ratio of
                                    // 0.3333, so 33 and 33, leaving 34 for the last.
                                    if (oweDeductionAmt >= sumDeductionAmt) {
                                        //此时吧优惠额度全部计算在内，
                                        tempDeductionAmt = goodsCouponDeductionMoney
                                    } else {
                                        if (position == data.goodsDetails.size - 1) {
                                            //此处是最后一项商品了，直接把剩余优惠额度给它，别再分配
                                            tempDeductionAmt = deductionLeftAmt
                                            deductionLeftAmt = 0
                                        } else {
                                            val result = CommonUtils.divideWithScale(
                                                goodsCouponDeductionMoney.toDouble(),
                                                sumDeductionAmt.toDouble(),
                                                4
                                            )

                                            tempDeductionAmt =
                                                CommonUtils.multiply2(oweDeductionAmt.toDouble(), result).toInt()
                                            deductionLeftAmt -= tempDeductionAmt
                                        }
                                    }

                                    // The truncated share is converted back with amtFtoY and kept
                                    // as text next to the integer deductionMoney.
                                    val pirce = PriceNumberHelper.amtFtoY(tempDeductionAmt.toString())
                                    // Lines with the same upc merge into one CouponDetail, and
                                    // their deductions and quantities accumulate. discountPrice is
                                    // recomputed from the accumulated amount divided by the
                                    // accumulated quantity.
                                    val promotionDetail = detailList.firstOrNull {
                                        it.upc == goodsDetail.upc
                                    }

                                    if (promotionDetail == null) {
                                        detailList.add(
                                            CouponDetail(
                                                upc = goodsDetail.upc,
                                                quantity = goodsDetail.quantity.toDouble(),
                                                deductionMoneyDouble = pirce,
                                                deductionMoney = tempDeductionAmt.toString(),
                                                discountPrice = CommonUtils.divideWithScale(
                                                    java.lang.Double.valueOf(pirce),
                                                    goodsDetail.quantity.toDouble(),
                                                    4
                                                ).toString(),
                                                discountId = "",
                                                discountNo = "",
                                            )
                                        )
                                    } else {

                                        // Missing earlier amounts count as 0 so the sums below
                                        // still work.
                                        val olddeductionMoneyDouble =
                                            if (promotionDetail.deductionMoneyDouble != null) java.lang.Double.valueOf(
                                                promotionDetail.deductionMoneyDouble
                                            ) else 0.0
                                        val olddeductionMoney =
                                            if (promotionDetail.deductionMoney != null) promotionDetail.deductionMoney!!.toInt() else 0

                                        promotionDetail.deductionMoneyDouble =
                                            CommonUtils.add2(
                                                olddeductionMoneyDouble,
                                                java.lang.Double.valueOf(pirce)
                                            ).toString()
                                        promotionDetail.deductionMoney =
                                            (olddeductionMoney + tempDeductionAmt).toString()
                                        // Example: two lines of the same upc with quantities 1 and
                                        // 2 and shares 50 and 100 end with deductionMoney "150",
                                        // quantity 3, and discountPrice equal to the summed
                                        // deductionMoneyDouble divided by 3 to four places.
                                        val totalQuantity =
                                            promotionDetail.quantity + goodsDetail.quantity.toDouble()
                                        promotionDetail.quantity = totalQuantity
                                        promotionDetail.discountPrice = CommonUtils.divideWithScale(
                                            if (promotionDetail.deductionMoneyDouble != null) java.lang.Double.valueOf(
                                                promotionDetail.deductionMoneyDouble
                                            ) else 0.0,
                                            totalQuantity,
                                            4
                                        ).toString()
                                    }
                                }
                            }


                            // The result carries payAmt, the merged per-upc deductions and the
                            // consume request built before the call.
                            callBack?.paySucceed( this@CouponPayment,
                                    CouponPayResult(payAmt, detailList, multiConsumeCouponAfter)
                                )
                        } else {
                            callBack?.paySucceed(this@CouponPayment, CouponPayResult(payAmt))
                        }
                    }

                    // Calls super.onError before reporting. An error in the calculation still ends
                    // in paySucceed with payAmt only.
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        callBack?.paySucceed(this@CouponPayment, CouponPayResult(payAmt))
                    }
                })
        )
    }


    //取消已选择的优惠券时，优惠券预核销回退
    fun cancelPreTicket() {

        // Only platform 0 has a pre-use to roll back; other platforms do nothing. It targets the
        // first coupon's ticketId on this sheet, and the outcome is only logged, so callers learn
        // nothing of a failed rollback.
        if(payBean.couponPlatform == 0){
            val getCheckTicketReq = GetCheckTicketReq()
            getCheckTicketReq.ticket_no = couponBeans[0].ticketId
            getCheckTicketReq.custid = AppSettings.getWxCodeCustId()
            getCheckTicketReq.useBranchNo = AppHelper.getShopCode()
            getCheckTicketReq.sheetno = sheetNo
            // JSON数据
            val jsonData = Gson().toJson(getCheckTicketReq);
            val url =
                "https://retail.shop.example/api/Basic/TicketInfo/CancelPreUseTicket"
            AppLog.debug("url:$url$jsonData".trimIndent())

            GlobeUtil.api.wechatService.cancelPreUseTicket(url, getCheckTicketReq).compose(
                RxNetUtils.ioMainWithSucceedStatus()
            ).subscribe(
                ProgressSubscriber(iView.activity, object :
                    AbstractOnNextListener<HttpResultWeixi<Boolean, String?>>() {
                    // isOk only decides which log line is written.
                    override fun onNext(response: HttpResultWeixi<Boolean, String?>) {
                        if (response.isOk) {
                            AppLog.info("券退回成功")
                        } else {
                            AppLog.info("券退回失败：券号 = " + couponBeans[0].ticketId)
                        }
                    }
                })
            )
        }

    }

    //优惠券支付结果
    class CouponPayResult(
        @JvmField val ticketCostAmount: Double,
        @JvmField val couponDetailList:List<CouponDetail>,
        @JvmField val multiConsumeCouponAfter: MultiConsumeCouponAfterReq
    ) {
        /**
         * Used wherever no per-item breakdown exists. It carries an empty detail list and a
         * MultiConsumeCouponAfterReq from its no-argument constructor.
         */
        constructor(ticketCostAmount: Double):this(
            ticketCostAmount,arrayListOf(),MultiConsumeCouponAfterReq()
        )
    }

    /**
     * Returns an empty record; the per-coupon records come from getPayWayBeanList.
     */
    override fun getPayWayBean(): PosPayssDetailBean {
        return PosPayssDetailBean()
    }

    /**
     * Builds one record per coupon in couponBeans. Each pays its ticketCostAmount, with the ticket
     * code as couponCode and ticketId as tradeNo, while couponAmt sums those values for the check
     * below.
     */
    override fun getPayWayBeanList(): MutableList<PosPayssDetailBean>? {
        val posPayssDetailBeans = ArrayList<PosPayssDetailBean>()
        var couponAmt = 0.0
        for (couponBean in couponBeans) {
            couponAmt += couponBean.ticketCostAmount
            val posPayssDetailBean = PosPayssDetailBean()
            posPayssDetailBean.payAmt = couponBean.ticketCostAmount
            posPayssDetailBean.sheetNo = sheetNo
            posPayssDetailBean.coinNo = "RMB"
            posPayssDetailBean.couponName = couponBean.couponName
            posPayssDetailBean.payWay = payWay
            posPayssDetailBean.payName = payName
            posPayssDetailBean.sellWay = sellWay
            posPayssDetailBean.isCouponPay = true
            posPayssDetailBean.couponCode = couponBean.ticketCode
            posPayssDetailBean.tradeNo = couponBean.ticketId
            posPayssDetailBean.userId = userId
            posPayssDetailBean.ticketPrice = couponBean.ticketCostAmount
            posPayssDetailBean.couponType = couponBean.couponType
            posPayssDetailBean.couponUseType = couponBean.couponUseType
            posPayssDetailBean.payType = 0
            posPayssDetailBeans.add(posPayssDetailBean)
        }
        //平台1、2的优惠券金额超过欠款额时，补一条负数记录冲减超出部分
        if ((payBean.couponPlatform == 2 || payBean.couponPlatform == 1) && couponAmt > mOweAmt) {
            val posPayssDetailBean = PosPayssDetailBean()
            // Example: coupons of 30 and 30 against a debt of 50 give rows of 30, 30 and -10, so
            // the rows sum to the debt. Platform 0 never gets this row.
            posPayssDetailBean.payAmt = mOweAmt - couponAmt
            posPayssDetailBean.sheetNo = sheetNo
            posPayssDetailBean.coinNo = "RMB"
            posPayssDetailBean.couponName = ""
            posPayssDetailBean.payWay = payWay
            posPayssDetailBean.payName = payName
            posPayssDetailBean.sellWay = sellWay
            posPayssDetailBean.isCouponPay = true
            posPayssDetailBean.couponCode = ""
            posPayssDetailBean.tradeNo = ""
            posPayssDetailBean.userId = userId
            posPayssDetailBean.ticketPrice = 0.0
            posPayssDetailBean.couponType = 0
            posPayssDetailBean.couponUseType = 0
            posPayssDetailBean.payType = 0
            posPayssDetailBeans.add(posPayssDetailBean)
        }
        // Empty when there are no coupons.
        return posPayssDetailBeans
    }

    /**
     * Platform 2 defers the callback to the lock and calculation chain. Every other platform
     * reports success at once with payAmt, so platform 0 does its server work only through
     * useTicket.
     */
    override fun pay(callBack: PayCallback<@kotlin.jvm.JvmSuppressWildcards PosPayssDetailBean, @kotlin.jvm.JvmSuppressWildcards CouponPayResult>?) {
        AppLog.debug("优惠券支付 payAmt:$payAmt");
        when {
            payBean.couponPlatform == 2 -> youShuCouponPay(callBack)
            else -> callBack?.paySucceed(this, CouponPayResult(payAmt))
        }
    }


    //微信优惠券核销
    public fun useTicket(isPaySucceed:Boolean,callBack: PayCallback<@kotlin.jvm.JvmSuppressWildcards PosPayssDetailBean, @kotlin.jvm.JvmSuppressWildcards CouponPayResult>?){

        // For platform 0 the order matters. A first call with isPaySucceed false pre-uses the
        // coupon and sets isSpecialHandle on success; a later call with true sends the final use
        // carrying that flag, which is false if no pre-use succeeded.
        when(payBean.couponPlatform){
            0 ->{
                val useTicketList = arrayListOf<ItemsCheckTicketBean>()
                // Every sale line is sent with its class, id, discount flag and a total of price ×
                // quantity × 100 passed through getAmt. For example, price 2.5 and quantity 3 give
                // 2.5 × 300 = 750 before getAmt.
                goods.forEach {

                    val bean = ItemsCheckTicketBean()
                    bean.itemClsNo = it.itemClsId
                    bean.offlineItemNo = it.itemId
                    bean.itemTotalAmount = PriceNumberHelper.getAmt(
                        CommonUtils.multiply2(
                            PriceNumberHelper.getPrice2(it.retailPrice),
                            PriceNumberHelper.getQty2(it.acturalQty) * 100
                        )
                    )
                    bean.isDiscount = it.isDiscout
                    useTicketList.add(bean)
                }

                // ticketAmt is the sale total scaled by 100 the same way. Only the first coupon's
                // ticketId is sent.
                val getCheckTicketReq = GetCheckTicketReq(
                    ticket_no = couponBeans[0].ticketId,
                    sheetno = sheetNo,
                    useBranchNo = AppHelper.getShopCode(),
                    ticketAmt = PriceNumberHelper.getAmt(totalAmt * 100),
                    goodlist = useTicketList,
                    custid = AppSettings.getWxCodeCustId(),
                    seller_no = "1"
                )

                val url: String
                if (isPaySucceed) {
                    getCheckTicketReq.isSpecialHandle = isSpecialHandle
                    url = "https://retail.shop.example/api/Basic/TicketInfo/UseTicket"
                    GlobeUtil.api.wechatService.useTicket(url, getCheckTicketReq).
                    compose(RxNetUtils.ioMainWithSucceedStatus()).subscribe(ProgressSubscriber(iView.activity,object:AbstractOnNextListener<UseTicketRespBean>(){
                        override fun onNext(response: UseTicketRespBean) {
                            // The final use succeeds only on code "0000"; any other code fails
                            // with the server's message.
                            if ("0000" == response.code) {
                                if (callBack != null) {
                                    // Both platform-0 success paths report the first coupon's
                                    // ticketCostAmount rather than payAmt.
                                    callBack.paySucceed(this@CouponPayment,CouponPayResult(couponBeans[0].ticketCostAmount))
                                }
                            } else {
                                callBack?.payFailed(this@CouponPayment, response.message)
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            callBack?.payFailed(
                                this@CouponPayment,
                                if (CommonUtils.isNullOrBlank(throwable.message)) "用券失败" else throwable.message
                            )
                        }
                    }))
                } else {
                    url = "https://retail.shop.example/api/Basic/TicketInfo/PreUseTicket"
                    GlobeUtil.api.wechatService.preUseTicket(url, getCheckTicketReq).
                    compose(RxNetUtils.rxSchedulerHelper()).subscribe(ProgressSubscriber(iView.activity,object:AbstractOnNextListener<HttpResultWeixi<Boolean, String?>>(){
                        override fun onNext(response: HttpResultWeixi<Boolean, String?>) {
                            if (response.isOk) {
                                // Read by the final use request in the branch above; nothing in
                                // this class resets it.
                                isSpecialHandle = true
                                if (callBack != null) {
                                    callBack.paySucceed(this@CouponPayment,CouponPayResult(couponBeans[0].ticketCostAmount))
                                }
                            } else {
                                callBack?.payFailed(this@CouponPayment, "用券失败")
                                AppLog.debug("微平台优惠券预核销失败")
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            callBack?.payFailed(
                                this@CouponPayment,
                                if (CommonUtils.isNullOrBlank(throwable.message)) "用券失败" else throwable.message
                            )
                        }
                    }))
                }
                // Both branches assign url before this line. It logs the request that was just
                // subscribed.
                AppLog.debug("url:$url${Gson().toJson(getCheckTicketReq)}".trimIndent())

            }

            else -> {
                // Other platforms have no use step and report success with payAmt immediately.
                callBack?.paySucceed(this, CouponPayResult(payAmt))
            }
        }
    }


}
