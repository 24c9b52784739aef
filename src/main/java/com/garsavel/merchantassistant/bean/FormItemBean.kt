/*
 * Ties an OrderKind to a mutable corner-mark count that starts at zero.
 */
package com.garsavel.merchantassistant.bean

import com.garsavel.merchantassistant.base.create.OrderKind

data class FormItemBean(val orderKind: OrderKind, var cornerMarkNum: Int = 0)
