/*
 * Mutable bottom navigation button contract whose copy() returns another IOrderButton.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state

/**
 * insert order 页面底部导航按钮的统一接口
 */
interface IOrderButton {
    var type: Int
    var content: String
    var enable: Boolean
    fun copy(): IOrderButton
}
