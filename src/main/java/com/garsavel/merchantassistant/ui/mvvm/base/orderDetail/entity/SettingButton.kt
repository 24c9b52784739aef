/*
 * Holds the settings button's state: type 1, enabled by default, labelled 设置. copy() returns a new
 * instance holding the same type, enable and content.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton

/**
 * @Describe 设置按钮
 */
data class SettingButton(
    override var type: Int = 1,
    override var enable: Boolean = true,
    override var content: String = "设置"
) : IOrderButton {
    override fun copy(): SettingButton {
        return SettingButton(type, enable, content)
    }
}
