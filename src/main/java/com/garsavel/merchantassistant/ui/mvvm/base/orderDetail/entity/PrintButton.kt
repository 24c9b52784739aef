/*
 * Holds the print button's state for the order detail screen: type 1, disabled at first, labelled
 * 打印. copy() returns a new instance with the same values.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

/**
 * @Describe 打印按钮
 */
data class PrintButton(
    override var type: Int = 1,
    override var enable: Boolean = false,
    override var content: String = "打印"
) : IOrderButton {
    override fun copy(): PrintButton {
        return PrintButton(type, enable, content)
    }
}
