/*
 * Each public request method turns its arguments into name-value pairs for send. signed adds the
 * shop fields and the sign, and sendSigned posts the result on the IO dispatcher and reports back
 * on the main thread. post skips signing and sends a prepared body, while queryOrderToOpenApi
 * signs its own request object with a merchant key. The context is the only state, and it is read
 * at each call, so a dialog appears only for calls made after setContext.
 */
package com.jalsafen.pay.network

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalsafen.pay.bean.CouponQueryRes
import com.jalsafen.pay.bean.OpenApiReqBean
import com.jalsafen.pay.bean.XddBaseResBean
import com.jalsafen.pay.bean.XddConfigBean
import com.jalsafen.pay.bean.XddGoodsItemBean
import com.jalsafen.pay.bean.XddPayReqBean
import com.jalsafen.pay.config.XddPayConfig
import com.jalsafen.pay.dialog.Loading
import com.jalsafen.pay.utils.KmTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xutils.http.RequestParams

/**
 * Sends each request as a form POST through RetrofitManager to UrlConsts.HOST: the call's own fields
 * with the shop's cid, device id, client version and a timestamp, signed with the shop sign as
 * KmTool.getSign does. The answer text goes to the callback on the main thread, an error as
 * onFailure with its message. setContext lets showLoading open the loading dialog.
 */
class MyHttpClientImpl : MyHttpCilent {
    private var context: Context? = null

    /**
     * Returns this, so setting the context and making a request can be one chained expression.
     */
    fun setContext(context: Context): MyHttpClientImpl {
        this.context = context
        return this
    }

    /**
     * Example: fields sn=A1 and an empty type give cid, device_id, version, timestamp, sn, type
     * and then sign. type is still sent, but getSign leaves its empty value out of the hash.
     */
    private fun signed(fields: Map<String, String>): Map<String, String> {
        // linkedMapOf keeps this order in the body, though the sign does not depend on it because
        // getSign sorts by key. The timestamp is in whole seconds, e.g. 12345678 ms gives "12345".
        val map = linkedMapOf(
            "cid" to XddPayConfig.xddCid,
            "device_id" to XddPayConfig.deviceId,
            "version" to XddPayConfig.clientAppVersion,
            "timestamp" to (System.currentTimeMillis() / 1000).toString()
        )
        // The call fields go in after the shared fields, so a call field with the same name, such
        // as version, replaces the shared value.
        map.putAll(fields)
        // The hash is taken before sign is set here, so it never covers its own value. A sign
        // entry brought in by the fields counts only if it is non-empty, and is then overwritten.
        map["sign"] = KmTool.getSign(XddPayConfig.xddSign, map)
        return map
    }

    /**
     * mapOf keeps the pairs in order, and if a name repeats, the later pair wins.
     */
    private fun send(url: String, showLoading: Boolean, callback: HttpCallback<*>, vararg fields: Pair<String, String>) {
        sendSigned(url, signed(mapOf(*fields)), showLoading, callback)
    }

    /**
     * onSuccess always receives the raw answer text as a String, so a callback declared
     * HttpCallback<*> must read its result as text.
     */
    @Suppress("UNCHECKED_CAST")
    private fun sendSigned(url: String, fields: Map<String, String>, showLoading: Boolean, callback: HttpCallback<*>) {
        // The dialog needs a context, so without setContext it is skipped even when asked. Keeping
        // the choice in loading lets finally hide only a dialog that this call showed.
        val loading = showLoading && context != null
        if (loading) {
            Loading.show(context!!, "数据加载中...")
        }
        // A fresh scope on the main dispatcher for each request, so onSuccess, onFailure and
        // Loading.hide all run on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Only the post itself runs on the IO dispatcher; withContext suspends until it
                // returns, then resumes on main.
                val result = withContext(Dispatchers.IO) { RetrofitManager.create().postReq(url, fields) }
                (callback as HttpCallback<String>).onSuccess(result)
            } catch (e: Exception) {
                // Any exception ends here, including one thrown inside onSuccess. Its message can
                // be null, so onFailure may receive null.
                callback.onFailure(e.message)
            } finally {
                // This runs after success and failure alike, so the dialog is closed either way.
                if (loading) {
                    Loading.hide()
                }
            }
        }
    }

    /**
     * Posts the params' body as it stands to its uri: none of the shared fields and no sign are
     * added.
     */
    override fun post(params: RequestParams?, showLoading: Boolean, callBack: HttpCallback<*>) {
        val uri = params?.uri
        // A null params, or one without a uri, fails through the callback at once, with no request
        // and no dialog.
        if (params == null || uri == null) {
            callBack.onFailure("RequestParams is null")
            return
        }
        sendSigned(uri, params.bodyParams, showLoading, callBack)
    }

    /**
     * Gson turns the bean into a JSON object whose property names become form keys, e.g. storeId.
     * By default Gson leaves null properties out, so only set values, empty strings included, are
     * sent. asString works because every property is a String.
     */
    override fun loginShop(configBean: XddConfigBean, callback: HttpCallback<String>) {
        val fields = Gson().toJsonTree(configBean).asJsonObject.entrySet().map { it.key to it.value.asString }
        send(UrlConsts.shop_init, false, callback, *fields.toTypedArray())
    }

    override fun cardQueryNew(
        sn: String,
        type: String,
        goodsDetails: List<XddGoodsItemBean>,
        callback: HttpCallback<XddBaseResBean<CouponQueryRes>>
    ) {
        // goodsDetails travels as one JSON text field, and the answer is decoded before it reaches
        // the caller.
        send(UrlConsts.new_card_query, false, object : HttpCallback<String> {
            override fun onSuccess(result: String?) {
                // The anonymous TypeToken subclass keeps the generic argument that a class literal
                // loses to erasure, so Gson can build CouponQueryRes inside the wrapper. This
                // local type shadows the parameter, which is already in the request.
                val type = object : TypeToken<XddBaseResBean<CouponQueryRes>>() {}.type
                // If fromJson throws, sendSigned catches it and calls this object's onFailure,
                // which passes the message on.
                callback.onSuccess(Gson().fromJson(result, type))
            }

            override fun onFailure(error: Any?) {
                callback.onFailure(error)
            }
        }, "sn" to sn, "type" to type, "goodsDetails" to Gson().toJson(goodsDetails))
    }

    /**
     * Uses the merchant's own code and key instead of the shop sign, and passes an XddPayReqBean
     * object to postReq instead of a field map. It never shows the dialog.
     */
    override fun queryOrderToOpenApi(mchCode: String, mchKey: String, orderNo: String, callback: HttpCallback<String>) {
        val body = OpenApiReqBean().apply { this.orderNo = orderNo }
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val request = XddPayReqBean(mchCode, "order.query", timestamp = timestamp, body = body)
        // The hash covers the envelope fields with orderNo beside them, though orderNo travels
        // inside body. version and sign_type are read back from the bean, so they match what is
        // sent.
        request.sign = KmTool.getSign(
            mchKey,
            mapOf(
                "mch_code" to mchCode, "service" to request.service, "version" to request.version,
                "timestamp" to timestamp, "sign_type" to request.sign_type, "orderNo" to orderNo
            )
        )
        // The same main-thread pattern as sendSigned, without a dialog; errors reach onFailure
        // with the exception's message.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                callback.onSuccess(withContext(Dispatchers.IO) { RetrofitManager.create().postReq(UrlConsts.check_order, request) })
            } catch (e: Exception) {
                callback.onFailure(e.message)
            }
        }
    }

    override fun serviceParam(posType: String, callback: HttpCallback<*>) {
        send(UrlConsts.serviceParam, false, callback, "posType" to posType)
    }

    override fun upfile(image: String, ext: String, callback: HttpCallback<*>) {
        send(UrlConsts.upfile, false, callback, "image" to image, "ext" to ext)
    }

    override fun upload(type: String, json: String, callback: HttpCallback<*>) {
        send(UrlConsts.upload, false, callback, "type" to type, "json" to json)
    }

    /**
     * Page number and size are text like the rest; an empty filter such as name is still sent but
     * left out of the sign.
     */
    override fun wmFoodList(typeId: String, name: String, pageNo: String, pageSize: String, soldOut: String, callback: HttpCallback<*>) {
        send(UrlConsts.wm_food_list, false, callback, "typeId" to typeId, "name" to name, "pageNo" to pageNo, "pageSize" to pageSize, "soldOut" to soldOut)
    }

    override fun cardQuery(sn: String, type: String, callback: HttpCallback<*>) {
        send(UrlConsts.card_query, false, callback, "sn" to sn, "type" to type)
    }

    override fun cardConsume(sn: String, type: String, count: String, callback: HttpCallback<*>) {
        send(UrlConsts.card_consume, false, callback, "sn" to sn, "type" to type, "count" to count)
    }

    override fun orderRefundNo(orderNo: String, callback: HttpCallback<*>) {
        send(UrlConsts.order_refund_no, false, callback, "orderNo" to orderNo)
    }

    /**
     * Money goes out as text, unchanged; an empty memo is sent but not signed.
     */
    override fun orderRefund(orderNo: String, thirdNo: String, money: String, memo: String, password: String, callback: HttpCallback<*>) {
        send(UrlConsts.order_refund, false, callback, "orderNo" to orderNo, "thirdNo" to thirdNo, "money" to money, "memo" to memo, "password" to password)
    }

    /**
     * Sends only the shared fields; the answer text is what PeiSongDto describes.
     */
    override fun getUdpAddress(callback: HttpCallback<*>) {
        send(UrlConsts.getUdpAddress, false, callback)
    }

    override fun viewPayment(oid: String, worker: String, callback: HttpCallback<*>) {
        send(UrlConsts.view_payment, false, callback, "oid" to oid, "worker" to worker)
    }

    /**
     * One of four calls to UrlConsts.add2 that differ in which fields they send; only this one
     * lets the caller ask for the loading dialog.
     */
    override fun addViewPay(payType: String, scanCode: String, subject: String, params: String, noDiscount: String, money: String, thirdNo: String, goodsTag: String, productType: String, showLoading: Boolean, callback: HttpCallback<String>) {
        send(UrlConsts.add2, showLoading, callback, "payType" to payType, "scanCode" to scanCode, "subject" to subject, "params" to params, "noDiscount" to noDiscount, "money" to money, "thirdNo" to thirdNo, "goodsTag" to goodsTag, "productType" to productType)
    }

    override fun orderPayConfig(type: String, callback: HttpCallback<*>) {
        send(UrlConsts.order_pay_config, false, callback, "type" to type)
    }

    override fun storeStatusOp(wmCode: String, status: String, callback: HttpCallback<*>) {
        send(UrlConsts.store_status_op, false, callback, "wmCode" to wmCode, "status" to status)
    }

    override fun orderListWithout(ids: String, callback: HttpCallback<*>) {
        send(UrlConsts.order_list_without, false, callback, "ids" to ids)
    }

    override fun orderViewSeg(date: String, daySeq: String, wmCode: String, callback: HttpCallback<*>) {
        send(UrlConsts.order_view_seg, false, callback, "date" to date, "daySeq" to daySeq, "wmCode" to wmCode)
    }

    /**
     * wxPayFaceAuthInfo and wxPayFaceAuthInfoNew differ only in path; both send rawdata alone.
     */
    override fun wxPayFaceAuthInfo(rawdata: String, callback: HttpCallback<*>) {
        send(UrlConsts.wxPayFaceAuthInfo, false, callback, "rawdata" to rawdata)
    }

    override fun wxPayFaceAuthInfoNew(rawdata: String, callback: HttpCallback<*>) {
        send(UrlConsts.wxPayFaceAuthInfoNew, false, callback, "rawdata" to rawdata)
    }

    override fun orderCancel(orderNo: String, callback: HttpCallback<*>) {
        send(UrlConsts.order_cancel, false, callback, "orderNo" to orderNo)
    }

    override fun wmOrderOp(orderId: String, status: String, reason: String, callback: HttpCallback<*>) {
        send(UrlConsts.wm_order_op, false, callback, "orderId" to orderId, "status" to status, "reason" to reason)
    }

    /**
     * Sends the same path and field names as orderViewExt below.
     */
    override fun wmOrderViewNotice(extOrderId: String, wmCode: String, callback: HttpCallback<*>) {
        send(UrlConsts.order_view_ext, false, callback, "extOrderId" to extOrderId, "wmCode" to wmCode)
    }

    override fun wmOrderView(orderId: String, callback: HttpCallback<*>) {
        send(UrlConsts.wm_order_view, false, callback, "orderId" to orderId)
    }

    /**
     * The device data here, such as mac, latitude and longitude, comes from the caller, not from
     * XddPayConfig.
     */
    override fun wmAbnormalList(erpVersion: String, mac: String, latitude: String, longitude: String, ver: String, terminalType: String, terminalId: String, type: String, productType: String, callback: HttpCallback<*>) {
        send(UrlConsts.wm_list_abnormal, false, callback, "erpVersion" to erpVersion, "mac" to mac, "latitude" to latitude, "longitude" to longitude, "ver" to ver, "terminalType" to terminalType, "terminalId" to terminalId, "type" to type, "productType" to productType)
    }

    override fun wmAbnormalUpdate(orderType: String, mac: String, orderId: String, latitude: String, longitude: String, ver: String, terminalType: String, terminalId: String, erpVersion: String, productType: String, callback: HttpCallback<*>) {
        send(UrlConsts.wm_list_abnormal_update, false, callback, "orderType" to orderType, "mac" to mac, "orderId" to orderId, "latitude" to latitude, "longitude" to longitude, "ver" to ver, "terminalType" to terminalType, "terminalId" to terminalId, "erpVersion" to erpVersion, "productType" to productType)
    }

    override fun wmOrderRefund(orderId: String, type: String, reason: String, callback: HttpCallback<*>) {
        send(UrlConsts.wm_order_refund, false, callback, "orderId" to orderId, "type" to type, "reason" to reason)
    }

    override fun wmFoodSoldOut(foodCode: String, foodId: String, callback: HttpCallback<*>) {
        send(UrlConsts.wm_food_sold_out, false, callback, "foodCode" to foodCode, "foodId" to foodId)
    }

    override fun wmFoodFull(foodCode: String, foodId: String, callback: HttpCallback<*>) {
        send(UrlConsts.wm_food_full, false, callback, "foodCode" to foodCode, "foodId" to foodId)
    }

    override fun addOrder(thirdSn: String, money: String, payType: String, callback: HttpCallback<*>) {
        send(UrlConsts.addOrder, false, callback, "thirdSn" to thirdSn, "money" to money, "payType" to payType)
    }

    override fun checkThirdStatus(thirdNo: String, showLoading: Boolean, callback: HttpCallback<String>) {
        send(UrlConsts.check_third_order, showLoading, callback, "thirdNo" to thirdNo)
    }

    /**
     * Posts to add2 with the shared fields only and no order fields.
     */
    override fun miniProgramPay(callback: HttpCallback<String>) {
        send(UrlConsts.add2, false, callback)
    }

    /**
     * Like addPay without params, thirdNo and goodsTag; the names left out are not sent at all.
     */
    override fun addPayType(payType: String, scanCode: String, subject: String, money: String, noDiscount: String, productType: String, callback: HttpCallback<String>) {
        send(UrlConsts.add2, false, callback, "payType" to payType, "scanCode" to scanCode, "subject" to subject, "money" to money, "noDiscount" to noDiscount, "productType" to productType)
    }

    override fun addPay(payType: String, scanCode: String, subject: String, money: String, params: String, noDiscount: String, thirdNo: String, goodsTag: String, productType: String, callback: HttpCallback<String>) {
        send(UrlConsts.add2, false, callback, "payType" to payType, "scanCode" to scanCode, "subject" to subject, "money" to money, "params" to params, "noDiscount" to noDiscount, "thirdNo" to thirdNo, "goodsTag" to goodsTag, "productType" to productType)
    }

    /**
     * The same path and field as checkPayStatus, with the dialog always off.
     */
    override fun checkPayStatus1(orderNo: String, callback: HttpCallback<*>) {
        send(UrlConsts.check_order, false, callback, "orderNo" to orderNo)
    }

    override fun orderNotify(oid: String, callback: HttpCallback<*>) {
        send(UrlConsts.order_notify, false, callback, "oid" to oid)
    }

    override fun orderCount(stDate: String, edDate: String, callback: HttpCallback<*>) {
        send(UrlConsts.order_count, false, callback, "stDate" to stDate, "edDate" to edDate)
    }

    override fun cardOrderTotal(callback: HttpCallback<*>) {
        send(UrlConsts.card_today_total, false, callback)
    }

    override fun orderViewExt(extOrderId: String, wmCode: String, callback: HttpCallback<*>) {
        send(UrlConsts.order_view_ext, false, callback, "extOrderId" to extOrderId, "wmCode" to wmCode)
    }

    override fun cardList(pageNo: String, pageSize: String, worker: String, stDate: String, edDate: String, couponType: String, couponCode: String, callback: HttpCallback<*>) {
        send(UrlConsts.card_list, false, callback, "pageNo" to pageNo, "pageSize" to pageSize, "worker" to worker, "stDate" to stDate, "edDate" to edDate, "couponType" to couponType, "couponCode" to couponCode)
    }

    override fun wmListSearch(wmType: String, pay: String, ship: String, stDate: String, edDate: String, status: String, pageNo: String, pageSize: String, mobile: String, wmCode: String, orderNo: String, callback: HttpCallback<*>) {
        send(UrlConsts.wm_list_search, false, callback, "wmType" to wmType, "pay" to pay, "ship" to ship, "stDate" to stDate, "edDate" to edDate, "status" to status, "pageNo" to pageNo, "pageSize" to pageSize, "mobile" to mobile, "wmCode" to wmCode, "orderNo" to orderNo)
    }

    override fun wmGroupTotal(callback: HttpCallback<*>) {
        send(UrlConsts.order_group_total, false, callback)
    }

    /**
     * Carries only the shared fields, so each call differs from the last only in its timestamp and
     * sign.
     */
    override fun wmHeart(callback: HttpCallback<*>) {
        send(UrlConsts.wm_heart, false, callback)
    }

    override fun checkPayStatus(orderNo: String, showLoading: Boolean, callback: HttpCallback<*>) {
        send(UrlConsts.check_order, showLoading, callback, "orderNo" to orderNo)
    }

    /**
     * zimmetainfo is passed through unchanged; the answer text is what FaceInitBean reads.
     */
    override fun faceInit(zimmetainfo: String, callback: HttpCallback<*>) {
        send(UrlConsts.faceInit, false, callback, "zimmetainfo" to zimmetainfo)
    }

    override fun facePay(params: String, scanCode: String, goodsTag: String, subject: String, orderNo: String, callback: HttpCallback<*>) {
        send(UrlConsts.facePay, false, callback, "params" to params, "scanCode" to scanCode, "goodsTag" to goodsTag, "subject" to subject, "orderNo" to orderNo)
    }

    override fun midKeyCheck(mid: String, sign: String, callback: HttpCallback<String>) {
        send(UrlConsts.midKeyCheck, false, callback, "mid" to mid, "sign" to sign)
    }

    /**
     * Kotlin names are case-sensitive, so this and wmOrderOp are two separate overrides; they send
     * the same three fields to different paths.
     */
    override fun WmOrderOp(orderId: String, status: String, reason: String, callback: HttpCallback<*>) {
        send(UrlConsts.wm_order_delivery, false, callback, "orderId" to orderId, "status" to status, "reason" to reason)
    }

    override fun foodDelete(foodcode: String, callback: HttpCallback<*>) {
        send(UrlConsts.food_delete, false, callback, "foodcode" to foodcode)
    }

    override fun wangPosOrderQuery(orderNo: String, callback: HttpCallback<*>) {
        send(UrlConsts.wangPosOrderQuery, false, callback, "orderNo" to orderNo)
    }

    override fun foodLoadLocal(wmCode: String, callback: HttpCallback<*>) {
        send(UrlConsts.food_load_local, false, callback, "wmCode" to wmCode)
    }

    override fun foodCodeBind(json: String, callback: HttpCallback<*>) {
        send(UrlConsts.food_code_bind, false, callback, "json" to json)
    }

    override fun foodCategoryList(callback: HttpCallback<*>) {
        send(UrlConsts.wm_category_list, false, callback)
    }

    override fun checkStoreAppUsable(callback: HttpCallback<*>) {
        send(UrlConsts.checkStoreAppUsable, false, callback)
    }
}
