/*
 * Holds the save button's state: type 0, enabled by default, labelled 保存. copy() builds a fresh
 * instance carrying the same three values.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

/**
 * @Describe 保存按钮
 */
data class SaveButton(
    override var type: Int = 0,
    override var enable: Boolean = true,
    override var content: String = "保存"
) : IOrderButton {
    override fun copy(): SaveButton {
        return SaveButton(type, enable, content)
    }
}
