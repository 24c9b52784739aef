/*
 * Turns one finished POS sale into requests for the YouShu service and sends them. At construction
 * it maps goods lines, payment lines and coupon payments into upload lists, a coupon-consumption
 * request and a comma-joined coupon code string. A caller then invokes realYouShuPayOrder, which
 * posts the pay request and, on success, calls uploadOrder with the same callback. On a failure it
 * calls YouShuUtils.rollBack with the given delete parameters before reporting false. Every report
 * made by uploadOrder passes true, and on success it also passes the integral values from the
 * response.
 */
package com.garsavel.merchantassistant.net.youshu.utils

import androidx.fragment.app.FragmentActivity
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean
import com.garsavel.merchantassistant.module.business.payment.kpos.KPosUtils
import com.garsavel.merchantassistant.net.exception.SubscriberErrorException
import com.garsavel.merchantassistant.net.httpResult.HttpYSResult
import com.garsavel.merchantassistant.net.request.BaseYSRequest
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.VipInfoResp
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.net.youshu.bean.CouponItem
import com.garsavel.merchantassistant.net.youshu.bean.CouponUserList
import com.garsavel.merchantassistant.net.youshu.bean.DeleteRePayOrderReqVo
import com.garsavel.merchantassistant.net.youshu.bean.GoodDetailItem
import com.garsavel.merchantassistant.net.youshu.bean.MultiCouponConsumeAfterReqDto
import com.garsavel.merchantassistant.net.youshu.bean.OrderPayReq
import com.garsavel.merchantassistant.net.youshu.bean.OrderPayResp
import com.garsavel.merchantassistant.net.youshu.bean.PayWayItem
import com.garsavel.merchantassistant.net.youshu.bean.PaymentParam
import com.garsavel.merchantassistant.net.youshu.bean.UploadOrderReq
import com.garsavel.merchantassistant.net.youshu.bean.UploadOrderResp
import com.garsavel.merchantassistant.net.youshu.service.YouShuService
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.logFile
import logging.AppLog
import java.io.IOException
import java.util.Date

/**
 * aty may be null; then uploadOrder shows no dialog and retries network failures on its own, up to
 * the field limit.
 */
class YouShuSaleUtils(
    private val aty: FragmentActivity?,
    private val sheetNo: String,
    private val totalPayAmt: Long,
    private val masterVipInfo: VipInfoResp?,
    private val payList: List<PosPayssDetailBean>?,
    private val goodItems: List<DetailBean>
) {

    private val uploadPayWayList = mutableListOf<PayWayItem>()
    /**
     * Holds one entry per coupon payment with a non-empty code, except 抖音券 payments, which are
     * skipped.
     */
    private var uploadCouponItems = mutableListOf<CouponItem>()
    private val uploadGoodItems = mutableListOf<GoodDetailItem>()
    /**
     * Stays null when no coupon payment reaches the coupon branch, and is passed to OrderPayReq
     * unchanged, null included.
     */
    private var couponItems: MultiCouponConsumeAfterReqDto? = null
    /**
     * Codes are joined with commas in payment order, e.g. "A" after the first coupon and "A,B"
     * after the second.
     */
    private var couponCodes = ""
    /**
     * Shared by both calls but counted differently: uploadOrder makes at most 3 attempts without
     * an activity, while realYouShuPayOrder starting at 0 makes 4, because it retries while the
     * counter is still <= 2.
     */
    private val VIP_PAY_ORDER_MAX_TIMES = 2
    /**
     * Lives on the instance and is never reset, so it counts every automatic upload retry made by
     * this object; dialog retries do not touch it.
     */
    private var uploadRetryTimes = 0


    /**
     * Runs in the constructor, so every list is ready before either network method can be called.
     */
    init {
        initPayOrderParam()
    }
    /**
     * 初始化支付参数和上传数据
     */
    private fun initPayOrderParam() {
        // Adds one GoodDetailItem per DetailBean, keeping the order of goodItems.
        goodItems.forEach {
            uploadGoodItems.add(GoodDetailItem().apply {
                couponDeductionMoney = it.getCouponDeductionMoney()?.toLong() ?: 0
                brandCode = it.itemBrandId
                goodsCode = it.itemId
                // On the YunFan ERP a null goodsId throws here, and the object is not created.
                goodsId = if (ErpVersionType.isYunFan()) {
                    it.goodsId!!
                } else {
                    it.itemSubno
                }
                upc = if (ErpVersionType.isYunFan()) {
                    it.virtualBarcode ?: ""
                } else {
                    it.itemSubno
                }
                goodTypeId = it.itemClsId ?: ""
                goodsName = it.itemName
                // A null or "0" isDiscout gives 0; any other value gives 1.
                isSpecProduct = if ("0" == it.isDiscout || it.isDiscout == null) 0 else 1
                price = PriceNumberHelper.amtYToF(it.retailPrice)
                quantity = PriceNumberHelper.getQty2(it.acturalQty)
                salePrice = PriceNumberHelper.amtYToF(it.retailPrice)
                // Subtracts the line's coupon deduction from the converted line total, e.g. a
                // converted total of 1000 and a deduction of 200 give 800, then converts the
                // result to Long.
                payMoney = DoubleUtils.sub(
                    PriceNumberHelper.amtYToF(DoubleUtils.mul(it.retailPrice, it.acturalQty).toString())
                        .toString(),
                    it.couponDeductionMoney?.toString() ?: "0"
                ).toLong() //商品支付金额
                // The mapping is inverted: isCalScore "0" gives GoodDetailItem.isCalScore 1, and any other value
                // gives 0.
                isCalScore = if ("0" == it.isCalScore) 1 else 0
                // Only the exact flag "GC" marks a changed price.
                isChangePrice = if ("GC" == it.specFlag) 1 else 0
            })
        }
        //处理支付方式信息
        payList?.forEach {
            // Adds a PayWayItem for every payment, including 抖音券 ones that the coupon branch below
            // skips.
            uploadPayWayList.add(PayWayItem().apply {
                erpPayName = it.payName //支付方式名称
                cardNumber = it.vip_no //会员卡号
                payMoney = PriceNumberHelper.amtYToF(PriceNumberHelper.getAmt(it.getPayAmt())) //支付金额
                payType = it.payType //支付类型
                erpPayTypeCode = it.payWay //对应erp系统支付编码
                // isXddPay is checked first, so a payment that is both keeps its tradeNo and its
                // own pay name.
                if (it.isXddPay()) {
                    thirdOrderId = it.tradeNo
                } else if (it.isCouponPay) {
                    erpPayName =
                        KPosUtils.getCouponPayWay(it.couponType, it.couponUseType)[1]
                    thirdOrderId = "coupon-${it.couponCode}"
                }
            })
            //处理优惠券支付
            if (it.isCouponPay) {
                // return@forEach moves on to the next payment, so this coupon stays in the pay
                // list but not in the coupon request, the coupon list or couponCodes.
                if (it.payName == "抖音券") {
                    AppLog.warn("当前支付方式为抖音券，跳过加入有数会员券列表，pay：${it}")
                    return@forEach
                }
                // The coupon discount comes from ticketPrice, while the CouponUserList entries
                // below use payAmt.
                val discountMoney = PriceNumberHelper.amtYToF(it.ticketPrice.toString())
                // Appended before the emptiness check on couponCode, so an empty code still adds a
                // separator.
                couponCodes += if (couponCodes.isEmpty()) it.couponCode else ",${it.couponCode}"
                // The request is rebuilt whenever its list is still empty, so if the first coupon
                // had an empty code, the next coupon replaces userId and orderPayMoney.
                if (couponItems?.couponUserList.isNullOrEmpty()) {
                    couponItems = MultiCouponConsumeAfterReqDto().apply {
                        status = 1
                        thirdOrderId = sheetNo
                        userId = it.userId
                        couponUserList = mutableListOf<CouponUserList>().apply {
                            if (!it.couponCode.isNullOrEmpty()) {
                                this.add(
                                    CouponUserList(
                                        it.couponType,
                                        it.couponCode,
                                        1,
                                        PriceNumberHelper.amtYToF(it.payAmt.toString())
                                    ))
                            }
                        }
                        // Only the coupon that creates the request sets this, e.g. totalPayAmt
                        // 5000 with a first discount of 1000 gives 4000, and later coupons leave
                        // it at 4000.
                        orderPayMoney = totalPayAmt - discountMoney
                    }
                } else {
                    if (!it.couponCode.isNullOrEmpty()) {
                        // Sequence numbers continue from the list size, so entries are numbered 1,
                        // 2, 3 and so on.
                        couponItems!!.couponUserList.add(
                            CouponUserList(
                                it.couponType,
                                it.couponCode,
                                couponItems!!.couponUserList.size + 1,
                                PriceNumberHelper.amtYToF(it.payAmt.toString())
                            ))
                    }
                }
                // Every activity entry uses the fixed category "6" and the ticketPrice-based
                // discount.
                if (!it.couponCode.isNullOrEmpty()) {
                    //处理优惠券活动信息
                    uploadCouponItems.add(CouponItem().apply {
                        couponActivityCode = it.couponUseType.toString() //	优惠活动编号
                        couponActivityName =
                            KPosUtils.getCouponPayWay(it.couponType, it.couponUseType)[1] //优惠活动名称
                        couponCode = it.couponCode //	优惠券编号
                        couponTypeCode = "6" //	优惠券类别编号
                        discountAmount = discountMoney //	优惠金额
                        remark = "优惠券优惠,券码:${it.couponCode}"
                    })
                }
            }
        }
    }

    /**
     * 上传订单
     */
    internal fun uploadOrder(call: YouShuPayCall) {
        // Rebuilt on every attempt, so each retry sends a fresh createTime but the same lists
        // prepared in init.
        val uploadOrderReq = UploadOrderReq().apply {
            masterVipInfo?.let {
                // A shop card sends memberId 0; otherwise getUserId() is parsed with toLong, which
                // throws on non-numeric text. Without masterVipInfo memberId is not set here.
                memberId = (if (it.isShopCard) 0L else it.getUserId().toLong())
            }
            createTime = DateUtil.date2Str(Date())
            couponDeductionMoney = 0 //电子券扣减金额
            isCalcIntegration = 0 //不计算会员积分
            money = totalPayAmt //订单金额，单位分
            payMoney = totalPayAmt  //总支付金额，单位分
            platformType = 11
            thirdOrderId = sheetNo  //:	POS流水号
            flowNo = sheetNo  //: POS流水号
            payLists = uploadPayWayList
            couponList = uploadCouponItems
            goodsDetails = uploadGoodItems
            couponIds = couponCodes
        }
        AppLog.info("YouShuSaleUtils-->uploadOrder()-->检查aty是否为空=$aty")
        YouShuService.create().uploadOrder(BaseYSRequest.create(uploadOrderReq)).compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(ProgressSubscriber(
                aty, "", true, false, true,
                object : AbstractOnNextListener<HttpYSResult<UploadOrderResp>>() {
                    override fun onNext(response: HttpYSResult<UploadOrderResp>) {
                        AppLog.info("YouShuSaleUtils-->uploadOrder()-->onNext()-->response=${response}")
                        // Code 0 reports success with the totals from the response, using 0.0 when
                        // data or a value is null.
                        if (response.code == 0) {
                            call.result(
                                true, "",
                                response.data?.totalIntegral ?: 0.0,
                                response.data?.integral ?: 0.0
                            )
                        } else {
                            // A business error is reported with its message and is never retried.
                            call.result(true, response.msg ?: "上传订单失败", 0.0, 0.0)
                        }
                    }

                    override fun onComplete() {
                        AppLog.info("YouShuSaleUtils-->uploadOrder()-->onComplete()")
                    }

                    override fun onError(e: Throwable?) {
                        AppLog.info("YouShuSaleUtils-->uploadOrder()-->onError()-->e=${e}")
                        // A null error still ends the flow with a fixed message, so the caller
                        // always gets a result.
                        if (e == null) {
                            call.result(true, "订单流水上传失败", 0.0, 0.0)
                            return
                        }
                        e.logFile()
                        // Only an IOException wrapped in SubscriberErrorException is treated as a
                        // network error that may be retried; any other error is reported at once.
                        if (e is SubscriberErrorException && e.realException is IOException) {
                            //网络错误处理
                            if (aty == null) {
                                //无界面可弹窗时直接重新上传
                                if (uploadRetryTimes < VIP_PAY_ORDER_MAX_TIMES) {
                                    // The counter goes up before the recursive call, so values 0
                                    // and 1 allow two automatic retries.
                                    uploadRetryTimes++
                                    uploadOrder(call)
                                } else {
                                    call.result(true, e.message, 0.0, 0.0)
                                }
                                return
                            }
                            // The dialog cannot be dismissed by back or outside touch, so the user
                            // must choose; each 是 starts a new upload with no limit.
                            PromptDialog(aty, "上传有数订单失败，是否重新上传？").setBtn("否", "是")
                                .setCancelable1(false).setCancelableOnTouchOutside(false)
                                .setCallBack(object : PromptDialog.CallBack {
                                    override fun btnCancel() {
                                        call.result(true, e.message, 0.0, 0.0)
                                    }

                                    override fun btnOk() {
                                        uploadOrder(call)
                                    }
                                }).show()
                        } else {
                            call.result(true, e.message, 0.0, 0.0)
                        }
                    }
                }))

    }


    /**
     * 调支付接口
     */
    fun realYouShuPayOrder(
        hasVipPay: Boolean,
        delPayOrderParams: List<DeleteRePayOrderReqVo>,
        rePayOrderTime: Int = 0,
        call: YouShuPayCall
    ) {
        // With a VIP payment the split is keyed by sheetNo for both the old and the new ERP id;
        // otherwise no payment parameters are sent.
        val paymentParam = if (hasVipPay) {
            PaymentParam().apply {
                this.erpOrderId = sheetNo
                this.newErpOrderId = sheetNo
                this.paySplit = 1
            }
        } else {
            null
        }
        val req = OrderPayReq(paymentParam, couponItems)
        YouShuService.create().payOrder(BaseYSRequest.create(req)).compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(ProgressSubscriber(
                aty, "", true, false, true,
                object : AbstractOnNextListener<HttpYSResult<OrderPayResp>>() {
                    override fun onNext(response: HttpYSResult<OrderPayResp>) {
                        if (response.code == 0) {
                            // Success chains into uploadOrder with the same callback, so the final
                            // result comes from the upload.
                            uploadOrder(call)
                        } else {
                            //回滚
                            YouShuUtils.rollBack(aty, delPayOrderParams) {
                                call.result(false, response.msg ?: "结算付款失败", 0.0, 0.0)
                            }
                        }
                    }

                    override fun onError(e: Throwable?) {
                        e?.logFile()
                        //未超过最大次数时重试支付
                        if (rePayOrderTime <= VIP_PAY_ORDER_MAX_TIMES) {
                            realYouShuPayOrder(hasVipPay, delPayOrderParams,
                                rePayOrderTime + 1, call)
                            return
                        }
                        //回滚
                        YouShuUtils.rollBack(aty, delPayOrderParams) {
                            call.result(false, e?.message ?: "结算付款失败", 0.0, 0.0)
                        }
                    }
                }))
    }


}
