/*
 * Order-detail state for the adjust-price button, defaulting to type 1, enabled, with its fixed
 * label as content.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

/**
 *   desc   : 调价按钮
 */
data class AdjustPriceButton(override var type: Int = 1, override var enable: Boolean = true, override var content: String = "调价") : IOrderButton {
    /**
     * Returns a separate instance with the same three values, so editing its vars leaves this one
     * unchanged.
     */
    override fun copy(): AdjustPriceButton {
        return AdjustPriceButton(type,enable,content)
    }

}
