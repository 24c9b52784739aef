package com.jalsafen.pay.iview

import com.jalsafen.pay.adapter.PayWayAdapter

/**
 * barCode defaults to null, so callers without a scanned code can leave it out.
 */
internal interface IPayView {

    fun setAdapter(payWayAdapter: PayWayAdapter)

    /**
     * @param type      类型
     * @param payType   支付类型
     * @param channel   通道
     * @param money     付款金额
     * @param barCode   条码值
     * */
    fun initPaySuccess(type: String, payType: String, channel: String, money: String, barCode: String? = null)

    fun showPayCode(payCode: String)

    fun finishPay()

    /**
     * 查询订单
     *
     * @param xddOrder 订单号
     */
    fun searchXddOrder(xddOrder: String)

    fun payViewOrientation(port: Boolean): Boolean

    /***
     * 创建支付二维码
     */
    fun createPayCode()
}
