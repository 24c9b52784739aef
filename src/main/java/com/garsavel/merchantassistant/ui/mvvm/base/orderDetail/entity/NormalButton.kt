/*
 * Generic order-detail button state: type and enable default to 1 and true, but the caller must
 * always supply content.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

/**
 *   desc   : 其他普通按钮
 */
data class NormalButton(override var type: Int = 1, override var enable: Boolean = true, override var content: String) : IOrderButton {
    /**
     * Rebuilds the button from its current values, keeping the caller-given content, so the copy
     * can be edited on its own.
     */
    override fun copy(): NormalButton {
        return NormalButton(type,enable,content)
    }

}
