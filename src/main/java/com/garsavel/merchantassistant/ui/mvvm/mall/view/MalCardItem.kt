/*
 * Pairs a SelectItem string with a BaseCardView instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import com.garsavel.merchantassistant.ui.view.cardview.BaseCardView

data class MalCardItem(
    val SelectItem: String,
    val CardView: BaseCardView
)
