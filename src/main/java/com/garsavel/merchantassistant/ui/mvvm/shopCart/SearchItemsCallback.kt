/*
 * Writes the outcome of one keyword search into the view model's product state.
 * ShopCartViewModel.searchItems creates one instance per search and passes it to SearchItemsUtil,
 * which calls back here. On success the hits may first be priced through an API call. They are
 * then prepared and sorted by ShopCartViewModel.processShopCartItems and merged according to
 * currentPage. Every update also sets searchText, priceGrant (true when no param is set) and
 * showStock from stockGrant, so the screen always reflects the search it shows.
 */
package com.garsavel.merchantassistant.ui.mvvm.shopCart

import android.annotation.SuppressLint
import android.content.Context

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.helper.ShopCartHelper
import com.garsavel.merchantassistant.util.search.SearchItemsUtil

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlinx.coroutines.flow.update

class SearchItemsCallback(
    private val viewModel: ShopCartViewModel,
    private val context: Context,
    private val shopCartHelper: ShopCartHelper,
    private val isGetPriceByApi: Boolean,
    private val text: String,
    private val searchText: String
) : SearchItemsUtil.SearchCallback {

    /**
     * 搜索关键字为空
     */
    override fun onEmptyKey() {
        // An empty key restores cacheItems, the unfiltered product list, and reopens paging with
        // hasMore set to true.
        viewModel._productState.update {
            it.copy(
                products = it.cacheItems,
                isLoading = false,
                hasMore = true,
                searchText = searchText,
                priceGrant = viewModel.param?.priceGrant ?: true,
                showStock = viewModel.stockGrant(viewModel.param?.orderKind)
            )
        }
    }

    /**
     * 搜索结果为空
     */
    override fun onEmptyResult() {
        viewModel._productState.update {
            // On a later page, an empty result only ends paging and keeps what is shown. On the
            // first page it clears the list. For example, page 2 with no hits keeps the 20
            // products from page 1.
            if (viewModel.currentPage > 1)
                it.copy(
                    isLoading = false,
                    hasMore = false,
                    searchText = searchText,
                    priceGrant = viewModel.param?.priceGrant ?: true,
                    showStock = viewModel.stockGrant(viewModel.param?.orderKind)
                )
            else it.copy(
                products = emptyList(),
                isLoading = false,
                hasMore = false,
                searchText = searchText,
                priceGrant = viewModel.param?.priceGrant ?: true,
                showStock = viewModel.stockGrant(viewModel.param?.orderKind)
            )
        }
    }

    /**
     * 搜索出错
     */
    override fun onSearchError(throwable: Throwable) {
        viewModel._productState.update {
            // The error text goes into the state and paging stops. Products already shown are
            // kept.
            it.copy(
                isLoading = false,
                error = throwable.message,
                hasMore = false,
                searchText = searchText,
                priceGrant = viewModel.param?.priceGrant ?: true,
                showStock = viewModel.stockGrant(viewModel.param?.orderKind)
            )
        }
    }

    /**
     * 搜索成功
     */
    @SuppressLint("CheckResult")
    override fun onSearchSuccess(items: List<DetailBean>?, hasMoreData: Boolean) {
        // 需要通过接口取价时先取配送价，否则直接使用搜索结果
        val observable = if (isGetPriceByApi) {
            // Delivery prices come from an API call using the param's branch, delivery centre and
            // sheet type, each falling back to an empty string when param is null. A null items
            // list becomes an empty mutable list in both branches.
            shopCartHelper.setDeliveryPrice(
                items.orEmpty().toMutableList(),
                viewModel.param?.branch ?: "",
                viewModel.param?.deliveryCenter ?: "",
                viewModel.param?.sheetType ?: ""
            )
        } else {
            Observable.just(items.orEmpty().toMutableList())
        }
        // Success goes to updateProductState. A failure in the pricing call goes to
        // handleSearchFailure.
        observable.subscribe(
            Consumer {
                updateProductState(it, searchText, hasMoreData)
            },
            Consumer {
                handleSearchFailure(
                    viewModel, searchText, it
                )
            }
        )

    }

    /**
     * 更新产品状态
     */
    private fun updateProductState(
        list: List<DetailBean>,
        searchText: String,
        hasMoreData: Boolean
    ) {
        // Items are trimmed, priced locally when not priced by API, and sorted by closeness to the
        // text. When currentPage is above 1 they are appended, so a second page of 20 hits yields
        // 40 products.
        val processed = viewModel.processShopCartItems(list, context, shopCartHelper, isGetPriceByApi, text)
        viewModel._productState.update {
            // 翻页时追加到已有商品之后
            it.copy(
                products = if (viewModel.currentPage > 1) it.products + processed else processed,
                isLoading = false,
                hasMore = hasMoreData,
                searchText = searchText,
                priceGrant = viewModel.param?.priceGrant ?: true,
                showStock = viewModel.stockGrant(viewModel.param?.orderKind)
            )
        }
    }
}

/**
 * 处理搜索失败
 */
private fun handleSearchFailure(
    viewModel: ShopCartViewModel,
    searchText: String,
    throwable: Throwable
) {
    //更新产品状态
    viewModel._productState.update {
        // Sets the same state as onSearchError. It is used when the pricing step fails after the
        // search itself succeeded.
        it.copy(
            isLoading = false,
            error = throwable.message,
            hasMore = false,
            searchText = searchText,
            priceGrant = viewModel.param?.priceGrant ?: true,
            showStock = viewModel.stockGrant(viewModel.param?.orderKind)
        )
    }
}
