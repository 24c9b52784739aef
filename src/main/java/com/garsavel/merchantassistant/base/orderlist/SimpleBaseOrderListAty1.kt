/*
 * Leaves the item type open, bounded by MasterBean, while fixing the view model to BaseViewModel.
 */
package com.garsavel.merchantassistant.base.orderlist

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.MasterBean

abstract class SimpleBaseOrderListAty1<T : MasterBean> : BaseOrderListAty<T, BaseViewModel>()
