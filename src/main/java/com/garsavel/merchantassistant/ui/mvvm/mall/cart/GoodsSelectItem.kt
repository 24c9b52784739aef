/*
 * Parcelable goods selection holding item and class ids, with a deleteType flag that defaults to
 * false.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsSelectItem(
    val itemId: String,
    val itemClsId: String,
    var deleteType: Boolean? = false,
) : Parcelable
