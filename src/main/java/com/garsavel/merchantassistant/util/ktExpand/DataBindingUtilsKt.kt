/*
 * Maps false to View.GONE and true to View.VISIBLE, never INVISIBLE.
 */
@file:JvmName("DataBindingUtilsKt")

package com.garsavel.merchantassistant.util.ktExpand

import android.view.View

fun convertBoolean2Visible(visible: Boolean): Int {

    return when{
        !visible -> View.GONE
        else -> View.VISIBLE
    }

}
