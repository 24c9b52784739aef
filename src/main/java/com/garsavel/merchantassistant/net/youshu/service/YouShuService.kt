/*
 * Declares the Retrofit contract for the YouShu member, coupon, order, gift-card and recharge
 * endpoints, all sent as POST with a request body. Every payload is wrapped in BaseYSRequest and
 * every reply is decoded into HttpYSResult, so the envelope format lives in those two types rather
 * than here. Calls come in two forms: RxJava Observable methods, which send nothing until
 * subscribed, and suspend methods, which must run inside a coroutine. Paths come from the
 * companion constants or inline literals and resolve against the base URL of YouShuApi.retrofit,
 * and create() is how an implementation is obtained.
 */
package com.garsavel.merchantassistant.net.youshu.service

import com.garsavel.merchantassistant.net.httpResult.HttpYSResult
import com.garsavel.merchantassistant.net.request.BaseYSRequest
import com.garsavel.merchantassistant.net.request.BatchRechargeRequest
import com.garsavel.merchantassistant.net.request.CheckBatchRechargeRequest
import com.garsavel.merchantassistant.net.request.CheckRechargeReqBean
import com.garsavel.merchantassistant.net.request.InsertYSVipInfoReq
import com.garsavel.merchantassistant.net.request.YSVipRechargePackageBean
import com.garsavel.merchantassistant.net.request.YsRechargeReqBean
import com.garsavel.merchantassistant.net.response.AddYSMemberResp
import com.garsavel.merchantassistant.net.response.YSBatchRechargeResponse
import com.garsavel.merchantassistant.net.response.YSRechargeResponse
import com.garsavel.merchantassistant.net.response.YSVipMemberGrade
import com.garsavel.merchantassistant.net.youshu.YouShuApi
import com.garsavel.merchantassistant.net.youshu.bean.CalcCouponsMoneyReq
import com.garsavel.merchantassistant.net.youshu.bean.CalcCouponsMoneyResp
import com.garsavel.merchantassistant.net.youshu.bean.CardExVoResp
import com.garsavel.merchantassistant.net.youshu.bean.CheckMemberPwdReq
import com.garsavel.merchantassistant.net.youshu.bean.DelOrderPrePayReq
import com.garsavel.merchantassistant.net.youshu.bean.GiftCardReq
import com.garsavel.merchantassistant.net.youshu.bean.GiftCardResp
import com.garsavel.merchantassistant.net.youshu.bean.ListCouponUserRes
import com.garsavel.merchantassistant.net.youshu.bean.LoginReq
import com.garsavel.merchantassistant.net.youshu.bean.LoginResp
import com.garsavel.merchantassistant.net.youshu.bean.OrderPayReq
import com.garsavel.merchantassistant.net.youshu.bean.OrderPayResp
import com.garsavel.merchantassistant.net.youshu.bean.OrderPrePayReq
import com.garsavel.merchantassistant.net.youshu.bean.OrderPrePayResp
import com.garsavel.merchantassistant.net.youshu.bean.OrderReturnReq
import com.garsavel.merchantassistant.net.youshu.bean.OrderReturnResp
import com.garsavel.merchantassistant.net.youshu.bean.SelectCouponReq
import com.garsavel.merchantassistant.net.youshu.bean.UploadOrderReq
import com.garsavel.merchantassistant.net.youshu.bean.UploadOrderResp
import com.garsavel.merchantassistant.net.youshu.bean.UploadReturnOrderReq
import com.garsavel.merchantassistant.net.youshu.bean.UploadReturnOrderResp
import com.garsavel.merchantassistant.net.youshu.bean.VipQueryReq
import com.garsavel.merchantassistant.net.youshu.bean.VipQueryResp
import com.garsavel.merchantassistant.net.youshu.bean.YouShuSelectCouponResp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit implements this interface as a runtime proxy, so each method needs one HTTP method
 * annotation and every parameter needs a Retrofit annotation; a parameter without one makes that
 * method throw when it is first invoked.
 */
interface YouShuService {

    /**
     * The path is written inline here and equals the private LOGIN constant, so editing one leaves
     * the other unchanged; the nullable LoginReq lets the envelope be sent with no data.
     */
    @POST("/epr/plugin/common/login/mLoginAndSyn")
    fun login(
        @Body request: BaseYSRequest<LoginReq?>
    ): Observable<HttpYSResult<LoginResp>>

    /**
     * This inline path equals VIP_QUERY, which the suspend queryVipList uses, so both forms reach
     * the same endpoint with the same request type.
     */
    @POST("/epr/plugin/fans/member/queryMemberPager")
    fun queryVipListSync(
        @Body req: BaseYSRequest<VipQueryReq>
    ): Observable<HttpYSResult<VipQueryResp>>

    /**
     * Typing the payload as Any leaves its shape to the caller; nothing at compile time ties it to
     * what the endpoint expects, and getMemberGrade below works the same way.
     */
    @POST(QUERY_RECHARGE_LIST)
    fun getRechargeList(
        @Body payload: BaseYSRequest<Any>
    ): Observable<HttpYSResult<MutableList<YSVipRechargePackageBean>>>

    @POST(SYNC_MEMBER_GRADE)
    fun getMemberGrade(
        @Body payload: BaseYSRequest<Any>
    ) : Observable<HttpYSResult<MutableList<YSVipMemberGrade>>>

    @POST
    fun checkPwd(
        @Url url: String,
        @Body payload: BaseYSRequest<CheckMemberPwdReq>
    ) : Observable<HttpYSResult<Boolean>>

    /**
     * Shares the SelectCouponReq request type with selectCouponListSync but posts to a different
     * path and decodes a single ListCouponUserRes instead of a list.
     */
    @POST(COUPON_PRE_CONSUME)
    fun queryCouponListSync(
        @Body payload: BaseYSRequest<SelectCouponReq>
    ) : Observable<HttpYSResult<ListCouponUserRes>>

    @POST(CALC_COUPONS_DEDUCTION_MONEY)
    fun calcCouponsMoney(
        @Body payload: BaseYSRequest<CalcCouponsMoneyReq>
    ) : Observable<HttpYSResult<CalcCouponsMoneyResp>>

    /**
     * prePayOrder and prePayCouponOrder post the same OrderPrePayReq to PRE_PAY and differ only in
     * decoding: this one types the data as OrderPrePayResp, while the coupon variant leaves it as
     * Any for the caller to inspect.
     */
    @POST(PRE_PAY)
    fun prePayOrder(
        @Body payload: BaseYSRequest<OrderPrePayReq>
    ) : Observable<HttpYSResult<OrderPrePayResp>>

    @POST(PRE_PAY)
    fun prePayCouponOrder(
        @Body payload: BaseYSRequest<OrderPrePayReq>
    ) : Observable<HttpYSResult<Any>>

    @POST(DEL_PAY)
    fun delRePay(
        @Body payload: BaseYSRequest<DelOrderPrePayReq>
    ) : Observable<HttpYSResult<Boolean>>

    @POST(UPLOAD_ORDER)
    fun uploadOrder(
        @Body payload: BaseYSRequest<UploadOrderReq>
    ) : Observable<HttpYSResult<UploadOrderResp>>

    @POST(PAY)
    fun payOrder(
        @Body payload: BaseYSRequest<OrderPayReq>
    ) : Observable<HttpYSResult<OrderPayResp>>

    /**
     * Both body and result are lists, so several returns travel in one request and come back as a
     * list of OrderReturnResp.
     */
    @POST(ORDER_RETURN)
    fun orderReturn(
        @Body payload: BaseYSRequest<MutableList<OrderReturnReq>>
    ) : Observable<HttpYSResult<MutableList<OrderReturnResp>>>

    @POST(UPLOAD_RETURN_ORDER)
    fun uploadReturnOrder(
        @Body payload: BaseYSRequest<UploadReturnOrderReq>
    ) : Observable<HttpYSResult<UploadReturnOrderResp>>

    @POST(SELECT_COUPON)
    fun selectCouponListSync(
        @Body payload: BaseYSRequest<SelectCouponReq>
    ) : Observable<HttpYSResult<MutableList<YouShuSelectCouponResp>>>

    @POST(GIFT_CARD_QUERY)
    fun queryGiftCardSync(
        @Body request: BaseYSRequest<GiftCardReq?>
    ): Observable<HttpYSResult<GiftCardResp>>

    @POST(ADD_MEMBER)
    fun addMember(
        @Body req: BaseYSRequest<InsertYSVipInfoReq>
    ) : Observable<HttpYSResult<AddYSMemberResp>>

    @POST(GET_CARD_EX_VO)
    fun getCardExVo(
        @Body req: BaseYSRequest<Any>
    ) : Observable<HttpYSResult<CardExVoResp>>



    /*******************
     * 异步
     */

    @POST(GIFT_CARD_QUERY)
    suspend fun queryGiftCard(
        @Body request: BaseYSRequest<GiftCardReq?>
    ): HttpYSResult<GiftCardResp>

    /**
     * From here on the calls are suspend functions that return HttpYSResult directly. They must be
     * called from a coroutine, unlike the Observable-wrapped variants above that share the same paths.
     */
    @POST(VIP_QUERY)
    suspend fun queryVipList(
        @Body request: BaseYSRequest<VipQueryReq>
    ): HttpYSResult<VipQueryResp>



    /**
     * Only the envelope is typed here; the data comes back as Any. This single-member check pairs
     * with memberCharge, as checkBatchRechargeV2 pairs with batchRecharge for the batch case.
     */
    @POST(CHECK_RECHARGE)
    suspend fun checkRecharge(
        @Body req: BaseYSRequest<CheckRechargeReqBean>
    ): HttpYSResult<Any>

    @POST(GIFT_CHECK_RECHARGE)
    suspend fun checkBatchRechargeV2(
        @Body request: BaseYSRequest<CheckBatchRechargeRequest>
    ): HttpYSResult<Any>

    /**
     * As a suspend function that returns the body type, a non-2xx status surfaces as a thrown
     * HttpException and a network failure as a thrown IOException, so callers need a try/catch or
     * an exception handler rather than an error callback.
     */
    @POST(MEMBER_CHARGE)
    suspend fun memberCharge(
        @Body req: BaseYSRequest<YsRechargeReqBean>
    ): HttpYSResult<YSRechargeResponse>

    @POST(GIFT_MEMBER_CHARGE)
    suspend fun batchRecharge(
        @Body req: BaseYSRequest<BatchRechargeRequest>
    ): HttpYSResult<YSBatchRechargeResponse>

    /**
     * The constants are const val because annotation arguments must be compile-time constants. The
     * public ones can also be read by callers, while the private ones are reachable only from this
     * interface.
     */
    companion object {
        const val SYNC_MEMBER_GRADE = "/epr/plugin/fans/member/syncMemberGrade"
        const val CHECK_MEMBER_PWD = "/epr/plugin/fans/member/checkMemberPwd"
        const val ADD_MEMBER = "/epr/plugin/fans/member/addMember"
        const val QUERY_RECHARGE_LIST = "/epr/plugin/fans/recharge/queryRechargeRuleListForKpos"
        const val MEMBER_CHARGE = "/epr/plugin/fans/memberPay/memberRechargeForKpos"
        const val GIFT_MEMBER_CHARGE = "/epr/plugin/fans/memberPay/batchRecharge"
        const val CHECK_RECHARGE = "/epr/plugin/fans/memberPay/checkBeforeRecharge"
        const val GIFT_CHECK_RECHARGE = "/epr/plugin/fans/memberPay/checkBatchRechargeV2"
        const val CHECK_ENTITY_PWD = "/epr/plugin/fans/entityCard/checkEntityCardPwd"
        const val GET_CARD_EX_VO = "/epr/plugin/fans/card/getCardExVoByCardId"

        private const val LOGIN = "/epr/plugin/common/login/mLoginAndSyn"
        private const val VIP_QUERY = "/epr/plugin/fans/member/queryMemberPager"
        private const val COUPON_PRE_CONSUME = "/epr/plugin/marketing/coupon/listCouponUser"
        private const val CALC_COUPONS_DEDUCTION_MONEY = "epr/plugin/marketing/coupon/calcCouponDeductionMoney"
        private const val PRE_PAY = "/epr/plugin/fans/memberPay/memberNewRePayBatch"
        private const val DEL_PAY = "/epr/plugin/fans/memberPay/memberDelNewRePayBatch"
        private const val UPLOAD_ORDER = "/epr/plugin/order/offline/uploadOrder"
        private const val PAY = "/epr/plugin/fans/memberPay/memberNewPaymentBatch"
        private const val ORDER_RETURN = "/epr/plugin/fans/memberPay/orderPreReturnMoneyBatch"
        private const val UPLOAD_RETURN_ORDER = "/epr/plugin/order/offline/uploadRefundOrder"
        private const val SELECT_COUPON = "/epr/plugin/marketing/coupon/listValidClickedCouponUser"
        private const val GIFT_CARD_QUERY = "/epr/plugin/fans/entityCard/queryEntityCardPage"

        // Every call builds a fresh proxy from the shared YouShuApi.retrofit, so all instances
        // share its base URL, HTTP client and converters.
        fun create(): YouShuService {
            return YouShuApi.retrofit.create(YouShuService::class.java)
        }
    }

}
