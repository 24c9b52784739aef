/*
 * Combines XddCallback and ShopInitCallback; shop-init and face-init hooks are no-ops unless a
 * subclass overrides them.
 */
package com.jalsafen.pay.service

import com.jalsafen.pay.bean.XddPayBean

abstract class AbsInitXddCallback : XddCallback, ShopInitCallback {

    open fun onFaceInitSuccess(any: Any?) {}
    //人工确认入口
   override fun onArtificialConfirmPayList(payList: MutableList<XddPayBean>) {}
    //开关状态
    override fun onWmSwitch(isOpen: Boolean) {}
}
