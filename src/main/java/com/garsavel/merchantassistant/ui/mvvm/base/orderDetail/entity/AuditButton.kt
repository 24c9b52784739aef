/*
 * Order-detail state for the audit button, whose defaults are type 1, enabled and its fixed label.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

/**
 *   desc   : 审核按钮
 */
data class AuditButton(override var type: Int = 1, override var enable: Boolean = true, override var content: String = "审核") : IOrderButton {
    /**
     * A field-by-field copy lets callers change enable or content without altering this button.
     */
    override fun copy(): AuditButton {
        return AuditButton(type,enable,content)
    }

}
