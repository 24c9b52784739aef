/*
 * Processes a page of price detail beans with a Context, then publishes them to product state: a
 * fresh load replaces products, a load-more appends, and the edit and permission flags are
 * refreshed from param.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import android.content.Context
import com.garsavel.merchantassistant.net.response.DetailBean
import kotlinx.coroutines.flow.update

fun ShopCartViewModel.applyPrcPage(
    detailBeans: List<DetailBean>,
    aty: Context,
    loadMore: Boolean,
) {
    // Processing runs before the state update, so the beans enter the state already processed.
    processPrcDetailBeans(detailBeans, aty)
    // hasMore is true only for a full page: with loadPageSize 20, 20 beans gives true and 19 gives
    // false.
    _productState.update { state ->
        val isEdit = param?.isAdjustPrc ?: false
        val grantPrc = param?.priceGrant ?: true
        val grantStrockQty = stockGrant(param?.orderKind)
        if (loadMore) {
            state.copy(
                products = state.products + detailBeans,
                isEdit = isEdit,
                enterMask = "",
                enterFocus = false,
                hasMore = detailBeans.size == loadPageSize,
                grantPrc = grantPrc,
                grantStrockQty = grantStrockQty,
                rawProducts = state.products + detailBeans,
            )
        } else {
            state.copy(
                products = detailBeans,
                isEdit = isEdit,
                enterMask = "",
                enterFocus = false,
                hasMore = detailBeans.size == loadPageSize,
                grantPrc = grantPrc,
                grantStrockQty = grantStrockQty,
                rawProducts = detailBeans,
            )
        }
    }
    // As with the item info page, currentPage is reset to 2 after a fresh load and goes up by one
    // after each append.
    if (loadMore) {
        currentPage++
    } else {
        currentPage = 2
    }
}
