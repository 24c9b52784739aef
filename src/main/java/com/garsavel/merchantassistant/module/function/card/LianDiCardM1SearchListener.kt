/*
 * Passes contactless search events to a LianDiCard. A detected card type sets the driver name,
 * then activeCard is posted to a Handler on the current thread's looper so it runs later. Failures
 * are only logged.
 */
package com.garsavel.merchantassistant.module.function.card

import android.os.Handler

import com.landicorp.android.eptapi.device.RFCardReader

class LianDiCardM1SearchListener(
    private val owner: LianDiCard
) : RFCardReader.OnSearchListener() {
    override fun onCardPass(cardType: Int) {
        owner.displayInfo("卡片类型：$cardType")
        owner.setDriverName(cardType)
        Handler().post(owner::activeCard)
    }

    override fun onFail(error: Int) {
        owner.displayInfo("检测卡片失败：$error")
    }

    override fun onCrash() {
        owner.onDeviceServiceCrash()
    }
}
