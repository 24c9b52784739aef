/*
 * Callback reporting a list change of a given ChangeType, with an optional target item.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.ChangeType

interface IListChange<T> {
    fun listChanged(type: ChangeType, target: T?)
}
