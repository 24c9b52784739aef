/*
 * Declares the server calls the app can make: payment creation and status checks, refunds, coupon
 * cards, takeaway orders, food items and face-payment setup. Every method returns Unit and takes
 * an HttpCallback as its final parameter, so results come back through the callback instead of a
 * return value. Most parameters are Strings that default to empty, so callers can pass only the
 * fields they need by name.
 */
package com.jalsafen.pay.network

import com.jalsafen.pay.bean.CouponQueryRes
import com.jalsafen.pay.bean.XddBaseResBean
import com.jalsafen.pay.bean.XddConfigBean
import com.jalsafen.pay.bean.XddGoodsItemBean
import org.xutils.http.RequestParams

/**
 * The callback comes after parameters that have defaults, so a caller who skips any defaulted
 * argument must pass callback by name. Implementations inherit these default values but Kotlin
 * does not let them redeclare them.
 */
interface MyHttpCilent {
    /**
     * This is the only member that takes raw xUtils RequestParams, which may be null, instead of
     * named fields.
     */
    fun post(params: RequestParams?, showLoading: Boolean, callBack: HttpCallback<*>)
    /**
     * Here the callback fixes its response type to String, like the other String-typed callbacks.
     * The star-projected members leave the response type open at the interface.
     */
    fun loginShop(configBean: XddConfigBean, callback: HttpCallback<String>)
    fun serviceParam(posType: String = "", callback: HttpCallback<*>)
    fun upfile(image: String = "", ext: String = "", callback: HttpCallback<*>)
    fun upload(type: String = "", json: String = "", callback: HttpCallback<*>)
    fun wmFoodList(
        typeId: String = "",
        name: String = "",
        pageNo: String = "",
        pageSize: String = "",
        soldOut: String = "",
        callback: HttpCallback<*>
    )

    fun cardQuery(sn: String = "", type: String = "", callback: HttpCallback<*>)
    /**
     * Nothing here has a default, so the code, the type and the goods list must always be given.
     * This is the only callback typed with a bean result, XddBaseResBean<CouponQueryRes>.
     */
    fun cardQueryNew(
        sn: String,
        type: String,
        goodsDetails: List<XddGoodsItemBean>,
        callback: HttpCallback<XddBaseResBean<CouponQueryRes>>
    )

    fun cardConsume(sn: String = "", type: String = "", count: String = "", callback: HttpCallback<*>)
    fun orderRefundNo(orderNo: String = "", callback: HttpCallback<*>)
    fun orderRefund(
        orderNo: String = "",
        thirdNo: String = "",
        money: String = "",
        memo: String = "",
        password: String = "",
        callback: HttpCallback<*>
    )

    fun getUdpAddress(callback: HttpCallback<*>)
    fun viewPayment(oid: String = "", worker: String = "", callback: HttpCallback<*>)
    /**
     * Every parameter is required, including showLoading. By contrast, addPay below defaults all
     * its string fields and has no showLoading.
     */
    fun addViewPay(
        payType: String,
        scanCode: String,
        subject: String,
        params: String,
        noDiscount: String,
        money: String,
        thirdNo: String,
        goodsTag: String,
        productType: String,
        showLoading: Boolean,
        callback: HttpCallback<String>
    )

    fun orderPayConfig(type: String = "", callback: HttpCallback<*>)
    fun storeStatusOp(wmCode: String = "", status: String = "", callback: HttpCallback<*>)
    fun orderListWithout(ids: String = "", callback: HttpCallback<*>)
    fun orderViewSeg(date: String = "", daySeq: String = "", wmCode: String = "", callback: HttpCallback<*>)
    fun wxPayFaceAuthInfo(rawdata: String = "", callback: HttpCallback<*>)
    fun wxPayFaceAuthInfoNew(rawdata: String = "", callback: HttpCallback<*>)
    fun orderCancel(orderNo: String = "", callback: HttpCallback<*>)
    fun wmOrderOp(orderId: String = "", status: String = "", reason: String = "", callback: HttpCallback<*>)
    fun wmOrderViewNotice(extOrderId: String = "", wmCode: String = "", callback: HttpCallback<*>)
    fun wmOrderView(orderId: String = "", callback: HttpCallback<*>)
    /**
     * type is the only parameter in the interface whose default is not empty; it defaults to "1".
     */
    fun wmAbnormalList(
        erpVersion: String = "",
        mac: String = "",
        latitude: String = "",
        longitude: String = "",
        ver: String = "",
        terminalType: String = "",
        terminalId: String = "",
        type: String = "1",
        productType: String = "",
        callback: HttpCallback<*>
    )

    fun wmAbnormalUpdate(
        orderType: String = "",
        mac: String = "",
        orderId: String = "",
        latitude: String = "",
        longitude: String = "",
        ver: String = "",
        terminalType: String = "",
        terminalId: String = "",
        erpVersion: String = "",
        productType: String = "",
        callback: HttpCallback<*>
    )

    fun wmOrderRefund(orderId: String = "", type: String = "", reason: String = "", callback: HttpCallback<*>)
    fun wmFoodSoldOut(foodCode: String = "", foodId: String = "", callback: HttpCallback<*>)
    fun wmFoodFull(foodCode: String = "", foodId: String = "", callback: HttpCallback<*>)
    fun addOrder(thirdSn: String = "", money: String = "", payType: String = "", callback: HttpCallback<*>)
    /**
     * mchCode, mchKey and orderNo have no defaults, so every call must supply all three.
     */
    fun queryOrderToOpenApi(mchCode: String, mchKey: String, orderNo: String, callback: HttpCallback<String>)
    /**
     * thirdNo has a default but showLoading does not. To leave thirdNo out, a caller must pass
     * showLoading and callback by name.
     */
    fun checkThirdStatus(thirdNo: String = "", showLoading: Boolean, callback: HttpCallback<String>)
    fun miniProgramPay(callback: HttpCallback<String>)
    fun addPayType(
        payType: String = "",
        scanCode: String = "",
        subject: String = "",
        money: String = "",
        noDiscount: String = "",
        productType: String = "",
        callback: HttpCallback<String>
    )

    /**
     * addPay takes the same fields as addPayType plus params, thirdNo and goodsTag.
     */
    fun addPay(
        payType: String = "",
        scanCode: String = "",
        subject: String = "",
        money: String = "",
        params: String = "",
        noDiscount: String = "",
        thirdNo: String = "",
        goodsTag: String = "",
        productType: String = "",
        callback: HttpCallback<String>
    )

    /**
     * This differs from checkPayStatus below only in having no showLoading parameter.
     */
    fun checkPayStatus1(orderNo: String = "", callback: HttpCallback<*>)
    fun orderNotify(oid: String = "", callback: HttpCallback<*>)
    fun orderCount(stDate: String = "", edDate: String = "", callback: HttpCallback<*>)
    fun cardOrderTotal(callback: HttpCallback<*>)
    fun orderViewExt(extOrderId: String = "", wmCode: String = "", callback: HttpCallback<*>)
    fun cardList(
        pageNo: String = "",
        pageSize: String = "",
        worker: String = "",
        stDate: String = "",
        edDate: String = "",
        couponType: String = "",
        couponCode: String = "",
        callback: HttpCallback<*>
    )

    fun wmListSearch(
        wmType: String = "",
        pay: String = "",
        ship: String = "",
        stDate: String = "",
        edDate: String = "",
        status: String = "",
        pageNo: String = "",
        pageSize: String = "",
        mobile: String = "",
        wmCode: String = "",
        orderNo: String = "",
        callback: HttpCallback<*>
    )

    fun wmGroupTotal(callback: HttpCallback<*>)
    fun wmHeart(callback: HttpCallback<*>)
    /**
     * Here showLoading has no default, while orderNo defaults to empty.
     */
    fun checkPayStatus(orderNo: String = "", showLoading: Boolean, callback: HttpCallback<*>)
    fun faceInit(zimmetainfo: String = "", callback: HttpCallback<*>)
    fun facePay(
        params: String = "",
        scanCode: String = "",
        goodsTag: String = "",
        subject: String = "",
        orderNo: String = "",
        callback: HttpCallback<*>
    )

    fun midKeyCheck(mid: String, sign: String, callback: HttpCallback<String>)
    /**
     * WmOrderOp has the same parameter list as wmOrderOp. Kotlin names are case-sensitive, so
     * these are separate members and every implementation must provide both.
     */
    fun WmOrderOp(orderId: String = "", status: String = "", reason: String = "", callback: HttpCallback<*>)
    fun foodDelete(foodcode: String = "", callback: HttpCallback<*>)
    fun wangPosOrderQuery(orderNo: String = "", callback: HttpCallback<*>)
    fun foodLoadLocal(wmCode: String = "", callback: HttpCallback<*>)
    fun foodCodeBind(json: String = "", callback: HttpCallback<*>)
    fun foodCategoryList(callback: HttpCallback<*>)
    /**
     * This call takes no input besides the callback.
     */
    fun checkStoreAppUsable(callback: HttpCallback<*>)

}
