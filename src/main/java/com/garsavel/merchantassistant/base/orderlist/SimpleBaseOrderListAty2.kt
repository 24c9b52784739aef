/*
 * Fixes items to MasterBean but leaves the view model type, any BaseViewModel subclass, to
 * subclasses.
 */
package com.garsavel.merchantassistant.base.orderlist

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.MasterBean

abstract class SimpleBaseOrderListAty2<P : BaseViewModel>: BaseOrderListAty<MasterBean, P>()
