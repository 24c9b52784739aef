/*
 * Stores in the rate state the string PriceNumberHelper.divQty returns for the product summary's
 * piece count against the material summary's piece count.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.SummaryState
import com.garsavel.merchantassistant.util.PriceNumberHelper

/**
 * 出成率
 */
fun loadYieldRate(rate: MutableState<String>, productState: SummaryState, materialState:SummaryState){
    // Order matters: the product piece count is passed first, the material piece count second.
    rate.value = PriceNumberHelper.divQty(productState.piece,materialState.piece)
}
