/*
 * A process-wide holder of one callback and the current order. miniProgramPay stores the order and
 * reports result code 1 at once. A later payResult value reports code 0 for that order, and
 * xddOrderPoll reports code 2. Every report goes through callBack and is dropped while it is null,
 * so setCallBack must come first.
 */
package com.garsavel.merchantassistant.util.wx

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.net.business.bean.ProductMessageItem
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.entity.MiniProgramPayResult

/**
 * Stand-in for the WeChat mini-program payment of the app's own recharge packages (a billing
 * service). No payment is made here and every order answers unpaid, so rechargeOCR is never
 * called from here.
 */
object MiniProgramPayUtils {

    /** The extMsg that the mini program hands back through WXEntryActivity. */
    @JvmStatic
    val payResult = MutableLiveData<String>()

    private var callBack: PayCall? = null
    private var item: ProductMessageItem? = null

    /**
     * Each reply of the mini program to an order of this screen starts a poll of that order, as
     * result code 0 asks; a reply left from an earlier screen is ignored.
     */
    @JvmStatic
    fun initState(owner: LifecycleOwner) {
        // item is cleared before observing because LiveData hands its current value to a new
        // active observer. With item null, that old value ends in handlePayReturn's early return.
        item = null
        payResult.observe(owner) { handlePayReturn(it) }
    }

    @JvmStatic
    fun handlePayReturn(extMsg: String?) {
        val current = item ?: return
        callBack?.call(MiniProgramPayResult(0, extMsg.orEmpty(), current.payBillNo.orEmpty(), afterChangeAmount = 0), current)
    }

    @JvmStatic
    fun setCallBack(call: PayCall) {
        callBack = call
    }

    @JvmStatic
    fun miniProgramPay(item: ProductMessageItem) {
        this.item = item
        callBack?.call(MiniProgramPayResult(1, "小程序支付不可用", item.payBillNo.orEmpty(), afterChangeAmount = 0), item)
    }

    @JvmStatic
    fun xddOrderPoll(context: Context) {
        // item is null when no order was started, and the result then carries an empty order
        // number.
        callBack?.call(MiniProgramPayResult(2, "未支付", item?.payBillNo.orEmpty(), afterChangeAmount = 0), item)
    }
}
