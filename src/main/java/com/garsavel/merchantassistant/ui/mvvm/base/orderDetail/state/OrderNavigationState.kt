package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state

/**
 * insert order 页面底部导航
 */
data class OrderNavigationState(
        var normalButtons: List<IOrderButton> = mutableListOf(),
        var moreButtons: List<IOrderButton> = mutableListOf(),
        var showCheckAll: Boolean = false,
        var isCheckAll: Boolean = false
)
