package com.garsavel.merchantassistant.ui.mvvm.shopCart

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garsavel.merchantassistant.net.response.DetailBean

@Composable
private fun observeLoadMore(
    listState: LazyGridState,
    isLoading: Boolean,
    hasMore: Boolean,
    onLoadMore: () -> Unit
) {
    // Keyed only on listState, so the collector keeps running across recompositions until the grid
    // state itself is replaced.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo } // 监听整个布局信息
            .collect { layoutInfo ->
                val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
                // With 20 items, this fires once index 17 is visible. With fewer than 3 items, any
                // visible item qualifies. It re-checks on every layout change, not just once.
                if (lastVisibleItem != null && lastVisibleItem.index >= layoutInfo.totalItemsCount - 3) { // 最后3个item时触发
                    if (!isLoading && hasMore) {
                        onLoadMore() // 触发加载更多回调
                    }
                }
            }
    }
}

// Grid cells: search bar, loading footer and products, each 120dp high
fun LazyGridScope.ProductGridItemContent(
    items: List<Any>,
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
    searchEnabled: Boolean,
    isLoading: Boolean,
    hasMore: Boolean,
    showStock: Boolean,
    isAdjustPrc: Boolean,
    showPrice: Boolean,
    onProductClick: (DetailBean) -> Unit
) {
    // Items that are not Search, Loading or DetailBean match no branch and render nothing.
    items(items) { item ->
        when (item) {
            is Search -> {
                SearchBarItem(
                    searchText,
                    onSearchTextChanged,
                    Modifier.height(120.dp),
                    searchEnabled
                )
            }
            is Loading -> {
                LoadingItem(
                    isLoading,
                    hasMore,
                    Modifier.height(120.dp)
                )
            }
            is DetailBean -> {
                ProductItem(
                    item,
                    Modifier.height(120.dp),
                    isAdjustPrc,
                    showPrice,
                    showStock && !item.isLandOrderSearch,
                    onProductClick
                )
            }
        }
    }
}
