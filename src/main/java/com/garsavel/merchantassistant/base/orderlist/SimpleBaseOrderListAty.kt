/*
 * Fixes BaseOrderListAty to MasterBean items and the plain BaseViewModel, so subclasses choose
 * neither type.
 */
package com.garsavel.merchantassistant.base.orderlist

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.MasterBean

abstract class SimpleBaseOrderListAty : BaseOrderListAty<MasterBean, BaseViewModel>()
