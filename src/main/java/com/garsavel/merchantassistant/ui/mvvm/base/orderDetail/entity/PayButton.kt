/*
 * Holds the order page's pay button as an IOrderButton: type 1, enabled, labelled 收款 by default.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

data class PayButton(
    override var type: Int = 1,
    override var enable: Boolean = true,
    override var content: String = "收款",
) : IOrderButton {
    /**
     * Builds a new PayButton from the three current values, so changing the copy leaves this one
     * untouched.
     */
    override fun copy(): PayButton = PayButton(type, enable, content)
}
