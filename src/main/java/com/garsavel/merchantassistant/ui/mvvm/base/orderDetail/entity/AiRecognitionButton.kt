/*
 * An order-detail button holding a label, a type and an enabled flag; copy builds a separate
 * instance with the same three values.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

data class AiRecognitionButton(
    override var content: String,
    override var type: Int = 1,
    override var enable: Boolean = false
) : IOrderButton {
    override fun copy(): AiRecognitionButton {
        return AiRecognitionButton(content, type, enable)
    }
}
