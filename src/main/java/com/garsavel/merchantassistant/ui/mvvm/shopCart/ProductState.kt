/*
 * Holds the product-grid state that ShopCartScreen reads from the view model: products, search
 * text, loading and paging flags, display permissions and an error message.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import com.garsavel.merchantassistant.net.response.DetailBean

data class ProductState(
    val products: List<DetailBean> = emptyList(),
    val isAdjustPrc: Boolean = false,
    val searchText: String = "",
    val isLoading: Boolean = false,
    val hasMore: Boolean = true, // 是否还有更多数据
    val searchEnabled: Boolean = false,
    val priceGrant: Boolean = true,
    val showStock: Boolean = true,
    val error: String? = null,
    val cacheItems: List<DetailBean> = emptyList(),
)
