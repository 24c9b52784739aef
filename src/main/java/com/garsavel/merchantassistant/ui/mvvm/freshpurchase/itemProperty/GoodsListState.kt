/*
 * One page of price-markup goods and its load type; defaults to an empty list with Reload.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse

data class GoodsListState(
    val curPageGoodsList: List<GetPriceMarkupGoodsListResponse> = listOf(),
    val loadType: LoadType = LoadType.Reload,
)
