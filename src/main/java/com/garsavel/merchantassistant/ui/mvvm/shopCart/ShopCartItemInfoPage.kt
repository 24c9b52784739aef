/*
 * Merges one page of item info into product state: a fresh load replaces the list, a load-more
 * appends to it, and both refresh the flags and move the page counter.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import com.garsavel.merchantassistant.net.response.DetailBean
import kotlinx.coroutines.flow.update

fun ShopCartViewModel.applyItemInfoPage(response: Pair<List<DetailBean>, Int>, loadMore: Boolean) {
    val beans = response.first
    val totalRecord = response.second
    // Each update recomputes isEdit, grantPrc and grantStrockQty from param; a null param gives no
    // price adjustment and a granted price.
    _productState.update { state ->
        val isEdit = param?.isAdjustPrc ?: false
        val grantPrc = param?.priceGrant ?: true
        val grantStrockQty = stockGrant(param?.orderKind)
        // More pages are assumed only when the response's count equals loadPageSize exactly, e.g.
        // page size 20 with count 20 gives true.
        if (loadMore) {
            state.copy(
                products = state.products + beans,
                isEdit = isEdit,
                enterMask = "",
                enterFocus = false,
                hasMore = totalRecord == loadPageSize,
                grantPrc = grantPrc,
                grantStrockQty = grantStrockQty,
                rawProducts = state.products + beans,
            )
        } else {
            state.copy(
                products = beans,
                isEdit = isEdit,
                enterMask = "",
                enterFocus = false,
                hasMore = totalRecord == loadPageSize,
                grantPrc = grantPrc,
                grantStrockQty = grantStrockQty,
                rawProducts = beans,
            )
        }
    }
    // currentPage names the next page to fetch: a fresh load leaves it at 2, and each appended
    // page adds one.
    if (loadMore) {
        currentPage++
    } else {
        currentPage = 2
    }
}
