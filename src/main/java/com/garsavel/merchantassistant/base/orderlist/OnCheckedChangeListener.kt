/*
 * Single-method callback that receives an option's position, or -1 when the option is cleared, and
 * its text.
 */
package com.garsavel.merchantassistant.base.orderlist

fun interface OnCheckedChangeListener {
    fun onCheckedChanged(position: Int, text: String)

}
