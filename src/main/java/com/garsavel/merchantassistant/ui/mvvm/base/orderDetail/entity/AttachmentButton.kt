/*
 * Order-detail state for the attachment button, defaulting to type 1, enabled and showing its
 * fixed label.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

/**
 *   desc   : 附件按钮
 */
data class AttachmentButton(override var type: Int = 1, override var enable: Boolean = true, override var content: String = "附件") : IOrderButton {
    /**
     * Builds a new instance from the current fields, so changing either object's vars doesn't
     * affect the other.
     */
    override fun copy(): AttachmentButton {
        return AttachmentButton(type,enable,content)
    }

}
