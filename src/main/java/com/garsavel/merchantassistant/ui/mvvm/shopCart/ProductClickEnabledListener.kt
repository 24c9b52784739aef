/*
 * Functional interface, usable as a lambda, taking one Boolean enabled flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

fun interface ProductClickEnabledListener {
    fun onChanged(enabled: Boolean)
}
