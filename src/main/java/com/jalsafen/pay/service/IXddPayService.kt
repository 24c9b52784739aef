package com.jalsafen.pay.service

import android.app.Activity

interface IXddPayService {
    /**
     * @param context activity上下文
     */
    fun startPay(context : Activity)

    /**
     * @param context activity上下文
     */
    fun startCameraPay(context : Activity)
}
