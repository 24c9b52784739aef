package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state

/**
 * @property enable Boolean 是否开启输入框或选择框
 */
class HeaderItemState(
        val enable: Boolean = false,
        val editedEnable: Boolean = false,
        val showCenterView: Boolean = false,
        val changeTab: Boolean = false
)
