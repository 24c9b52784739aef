/*
 * Contract for ending a refresh, with or without a success flag, and for reading the current
 * SmartRefresh state.
 */
package com.garsavel.merchantassistant.base.orderlist

import com.scwang.smartrefresh.layout.constant.RefreshState

interface RefreshCallBack {
    fun finishRefresh()
    fun finishRefresh(success: Boolean)
    fun getState(): RefreshState?
}
