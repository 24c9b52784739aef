package com.jalsafen.pay.service

import android.app.Activity

/**
 * Both entry points accept a null Activity, so implementations must handle that case.
 */
interface IXddPayService {
    /**
     * @param context activity上下文
     */
    fun startPay(context : Activity?)

    /**
     * @param context activity上下文
     */
    fun startCameraPay(context : Activity?)
}
