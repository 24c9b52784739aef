/*
 * Reports shop initialisation: a switch state and payments awaiting manual confirmation.
 */
package com.jalsafen.pay.service

import com.jalsafen.pay.bean.XddPayBean

interface ShopInitCallback {
    //开关状态
    fun onWmSwitch(isOpen: Boolean)
    //人工确认入口
    fun onArtificialConfirmPayList(payList: MutableList<XddPayBean>)
}
