/*
 * Order-detail button state whose type, enabled flag and label all have defaults, so it can be
 * built with no arguments.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

data class MoreButton(override var type: Int = 1, override var enable: Boolean = true, override var content: String = "更多") : IOrderButton {
    /**
     * Copies all three fields into a new MoreButton, so the two instances change independently.
     */
    override fun copy(): MoreButton {
        return MoreButton(type,enable,content)
    }

}
