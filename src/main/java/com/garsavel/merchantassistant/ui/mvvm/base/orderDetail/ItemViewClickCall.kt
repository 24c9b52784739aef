/*
 * Callback for taps and delete requests on list items, identified by position.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

interface ItemViewClickCall {
    fun itemClick(position: Int)
    fun itemDelete(position: Int)
}
