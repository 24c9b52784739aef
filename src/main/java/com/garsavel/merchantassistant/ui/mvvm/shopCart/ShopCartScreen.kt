/*
 * Builds the shopping-cart screen. ShopCartScreen collects the ShopCartViewModel's product state,
 * category lists and selected categories, wraps the categories in a CategorySelectionState for
 * CategorySelectionUI, and feeds the product state into ProductGridWithSearch. That grid is a
 * four-column LazyVerticalGrid whose first cell is a Search marker drawn as SearchBarItem, with
 * ProductItem cards in the remaining cells. Search text travels up through onSearchTextChanged to
 * the view model and comes back down as productState.searchText, which SearchBarItem copies into
 * its own editable field. Scrolling the last cell into view calls onLoadMore, but only while
 * nothing is loading and more pages remain.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import notice.NoticeHelper

/**
 * Calls onLoadMore on a layout whose last visible item is within the final three positions,
 * provided nothing is loading and more data exists.
 */
@Composable
private fun observeLoadMore(
    listState: LazyGridState,
    isLoading: Boolean,
    hasMore: Boolean,
    onLoadMore: () -> Unit
) {
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo } // 监听整个布局信息
            .collect { layoutInfo ->
                val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
                // With totalItemsCount 20 the threshold is 17, so indices 17, 18 and 19 pass. With
                // three or fewer items the threshold is zero or below, so any visible item passes.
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
    // Cells are matched by runtime type. An item of any other type falls through the when and
    // draws nothing.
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
                // LoadingItem picks a spinner, a load-more hint or an empty card from these two
                // flags.
                LoadingItem(
                    isLoading,
                    hasMore,
                    Modifier.height(120.dp)
                )
            }
            is DetailBean -> {
                // isAdjustPrc is passed positionally into ProductItem's isSelected slot, so in
                // price-adjust mode the stock line is blanked. Stock is also hidden for items
                // flagged isLandOrderSearch.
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

/**
 * Draws one product card: a name clipped to two lines in a fixed 42dp box, a stock line, and a
 * price held at the bottom by a weighted spacer. A tap anywhere on the card hands the same
 * DetailBean back through onProductClick.
 */
@Composable
fun ProductItem(
    detailBean: DetailBean,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    showPrice: Boolean = true,   //是否显示价格
    showStock: Boolean = true,  //是否显示库存
    onProductClick: (DetailBean) -> Unit = {}   //商品点击回调
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                colorResource(R.color.white),
                shape = RoundedCornerShape(10.dp)
            )
            .clickableNoBackground {
                onProductClick(detailBean)
            }
    ) {
        // When a fixed height is passed in, as with the 120dp cells, this column fills it, and the
        // weighted spacer below takes the leftover space so the price sits at the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp)
        ) {
            // 商品名称
            Text(
                text = detailBean.getItemName().toString(),
                color = colorResource(R.color.main_text_color),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                lineHeight = 20.sp,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
            )

            // The stock text below is empty when isSelected is true or showStock is false.
            // Otherwise it shows the quantity formatted by PriceNumberHelper.displayQty.
            Spacer(modifier = Modifier.height(6.dp))

            // 库存
            Text(
                text = if (!isSelected && showStock) {
                    "库存：" + PriceNumberHelper.displayQty(detailBean.getDCStockQty())
                } else {
                    ""
                },
                fontSize = 12.sp,
                color = colorResource(R.color.explanatory_text),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.fillMaxWidth()
            )

            // 价格
            Spacer(modifier = Modifier.weight(1f))
            // A unit of "件" becomes "/件", while a null or empty unit gives no suffix at all rather
            // than a bare slash.
            val unitText = detailBean.getUnitNo()?.takeIf { it.isNotEmpty() }?.let { "/$it" } ?: ""
            // Three spans: a 12sp currency sign, the bold 16sp amount from displayPrice, then the
            // unit suffix in the explanatory colour. It is a var because the next step may replace
            // it.
            var priceText = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontSize = 12.sp,
                        color = colorResource(id = R.color.secondary_text)
                    )
                ) {
                    append("¥")
                }
                withStyle(
                    style = SpanStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(id = R.color.secondary_text)
                    )
                ) {
                    append(PriceNumberHelper.displayPrice(detailBean.getActuralPrice()))
                }

                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.explanatory_text)
                    )
                ) {
                    append(unitText)
                }
            }
            // With showPrice false the built price is swapped for an empty string, leaving the row
            // blank. In the grid, priceGrant from the state arrives here as showPrice.
            if (!showPrice) {
                priceText = buildAnnotatedString {
                    append("")
                }
            }
            Text(
                text = priceText,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * Renders two 300dp cards side by side. The second has a long name, so the two-line ellipsis can
 * be checked.
 */
@Preview(showBackground = true)
@Composable
fun ProductItemPreview() {
    Row {
        val bean = DetailBean()
        bean.setItemId("1")
        bean.setItemName("商品1")
        bean.setStockQty(10.0)
        bean.setActuralPrice("10.00")
        bean.setUnitNo("件")
        ProductItem(bean, modifier = Modifier.width(300.dp))
        val bean1 = DetailBean()
        bean1.setItemId("1")
        bean1.setItemName("\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11\u5546\u54c11")
        bean1.setStockQty(10.0)
        bean1.setActuralPrice("10.00")
        bean1.setUnitNo("件")
        ProductItem(bean1, modifier = Modifier.width(300.dp))
    }
}

/**
 * Search cell. When enabled it holds an editable single-line field; when disabled it shows only a
 * tinted icon and a label. It keeps its own TextFieldValue so the cursor and selection survive
 * typing.
 */
@Composable
fun SearchBarItem(
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
){
    // remember has no key, so this value is seeded only once. Later outside changes reach it only
    // through the effect below.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(text = searchText)) }
    // 同步外部传入的 searchText 变化到 textFieldValue
    LaunchedEffect(searchText) {
        // Typed text already equals searchText when it comes back from the caller, so this check
        // stops the echo from resetting the cursor. A differing outside value, such as a reset to
        // an empty string, replaces the field and puts the cursor at its end.
        if (textFieldValue.text != searchText) {
            textFieldValue = TextFieldValue(text = searchText, selection = TextRange(searchText.length))
        }
    }
    // Shared by the clickable column and the text field, so a tap anywhere in the cell focuses the
    // input.
    val focusRequester = remember { FocusRequester() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                colorResource(R.color.white),
                shape = RoundedCornerShape(10.dp)
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp)
                .then(
                    if (enabled) {
                        // The click handler exists only when enabled because the requester is
                        // bound only to the BasicTextField in that branch. Requesting focus
                        // through an unattached FocusRequester throws.
                        Modifier.clickableNoBackground {
                            // 点击时获取焦点
                            focusRequester.requestFocus()
                        }
                    } else {
                        Modifier
                    }
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 图标
            Icon(
                painter = painterResource(R.drawable.ic_land_search),
                contentDescription = "搜索",
                tint = if (enabled) {
                    // Unspecified keeps the drawable's own colours; the disabled state tints it
                    // with explanatory_text.
                    Color.Unspecified
                } else {
                    colorResource(R.color.explanatory_text)
                },
                modifier = Modifier.size(28.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Disabled mode shows a plain label instead of a field, so nothing can be typed and
            // onSearchTextChanged is never called.
            if (enabled) {
                // 搜索输入框
                androidx.compose.foundation.text.BasicTextField(
                    value = textFieldValue,
                    onValueChange = { newValue ->
                        if (enabled) {
                            // The local value is set before notifying, so the keystroke shows at
                            // once without waiting for the view model round trip.
                            textFieldValue = newValue
                            onSearchTextChanged(newValue.text)
                        }
                    },
                    singleLine = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    cursorBrush = androidx.compose.ui.graphics.SolidColor(
                        colorResource(
                            ThemeUtil.getThemeCustomResId(
                                LocalContext.current,
                                R.attr.theme_main_color
                            )
                        )
                    ),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // The placeholder is drawn under the inner field in the same centred
                            // Box and only while the text is empty, so it vanishes with the first
                            // character.
                            if (textFieldValue.text.isEmpty()) {
                                Text(
                                    text = "搜索",
                                    fontSize = 15.sp,
                                    color = colorResource(R.color.secondary_text),
                                    textAlign = TextAlign.Center,
                                )
                            }
                            innerTextField()
                        }
                    }
                )
            } else {
                // 占位文本
                Text(
                    text = "搜索",
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Shows the enabled, empty state, where the placeholder label is visible.
 */
@Preview(showBackground = true)
@Composable
fun SearchItemPreview() {
    SearchBarItem(
        searchText = "",
        onSearchTextChanged = {}
    )
}

/**
 * 带搜索功能的产品列表组件
 * 包含搜索框和产品网格
 * @param products 产品列表
 * @param searchText 搜索文本
 * @param modifier Modifier
 * @param onSearchTextChanged 搜索文本变化回调
 * @param onProductClick 商品点击回调
 * @param isLoading 是否正在加载
 * @param hasMore 是否有更多数据
 * @param searchEnabled 是否允许点击搜索框（true允许点击显示输入框，false只显示"搜索"文本）
 * @param onLoadMore 加载更多回调（当滚动到底部时调用）
 */
@Composable
fun ProductGridWithSearch(
    products: List<DetailBean>,
    searchText: String,
    modifier: Modifier = Modifier,
    onSearchTextChanged: (String) -> Unit,
    onProductClick: (DetailBean) -> Unit = {},
    isLoading: Boolean = false,
    isAdjustPrc: Boolean = false,   //是否调价
    hasMore: Boolean = true,
    priceGrant: Boolean = true,   //是否显示价格
    showStock: Boolean = true,   //是否显示库存
    searchEnabled: Boolean = true, // 是否允许点击搜索框
    onLoadMore: () -> Unit = {}  //加载更多回调
) {
    // Supplies the scroll layout that the end-of-list check below reads. The effect is keyed on
    // this object, so it starts once for the grid.
    val gridState = rememberLazyGridState()
    // The collector below outlives recompositions, so it reads the latest values through these.
    val loading by rememberUpdatedState(isLoading)
    val more by rememberUpdatedState(hasMore)

    // 加载更多数据（检测滚动到底部）
    LaunchedEffect(gridState) {
        // Reduces each layout to one Boolean: true when the last visible cell is the last cell.
        // With the search cell plus 10 products, totalItemsCount is 11 and index 10 gives true; an
        // empty grid gives false. snapshotFlow emits only when the Boolean changes, so onLoadMore
        // runs once per arrival at the end, not on every scroll frame.
        snapshotFlow {
            val layoutInfo = gridState.layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            val totalItemsCount = layoutInfo.totalItemsCount
            visibleItemsInfo.isNotEmpty() && totalItemsCount > 0 &&
                visibleItemsInfo.last().index >= totalItemsCount - 1
        }.collect { reachedEnd ->
            if (reachedEnd && !loading && more) {
                // When a page is appended the total grows and the value drops back to false. The
                // next arrival at the end then asks for the following page.
                onLoadMore()
            }
        }
    }

    // 搜索框作为第一个格子，后面是商品
    val gridItems = remember(isLoading, products, hasMore) {
        // The search marker is always index 0, so product i sits at grid index i + 1, and every
        // total counts that extra cell. The list is rebuilt when products, isLoading or hasMore
        // change.
        mutableListOf<Any>().apply {
            add(Search())
            addAll(products)
        }
    }

    // Four fixed columns, with the search bar taking one ordinary cell, so the first row holds it
    // plus three products.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = modifier.padding(8.dp),
        state = gridState,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items carry no keys, so cells are identified by position. This grid has no Loading
        // branch, so no footer cell is drawn.
        items(gridItems) { item ->
            when (item) {
                is Search -> SearchBarItem(
                    searchText = searchText,
                    onSearchTextChanged = onSearchTextChanged,
                    enabled = searchEnabled
                )
                is DetailBean -> ProductItem(
                    detailBean = item,
                    onProductClick = { product ->   //销售
                        if (!isAdjustPrc) {
                            // In price-adjust mode taps stop here and never reach the caller.
                            onProductClick(product)
                        }
                    },
                    showPrice = priceGrant,
                    showStock = showStock
                )
            }
        }
    }
}
//preview起始👇👇👇

@Preview(showBackground = true)
@Composable
fun ProductGridWithSearchPreview() {
    // Stacks CategorySelectionUI over the grid, using two mock categories for both levels and two
    // mock products, so the layout can be checked without a view model.
    Column {  //分类
        val mockCates = mutableListOf<ItemCls>().apply {
            add(ItemCls("1", "热门推荐").apply { itemCount = 10 })
            add(ItemCls("2", "手机数码").apply { itemCount = 100 })
        }
        //商品
        val mockProducts = mutableListOf<DetailBean>().apply {
            val bean1 = DetailBean()
            bean1.setItemId("1")
            bean1.setItemName("商品1")
            bean1.setStockQty(10.0)
            bean1.setActuralPrice("10.00")
            bean1.setUnitNo("件")
            add(bean1)
            val bean2 = DetailBean()
            bean2.setItemId("2")
            bean2.setItemName("商品2")
            bean2.setStockQty(20.0)
            bean2.setActuralPrice("20.00")
            bean2.setUnitNo("袋")
            add(bean2)
        }

        // 分类选择
        CategorySelectionUI(
            categorySelectionState = CategorySelectionState(
                primaryCategories = mockCates,
                secondaryCategories = mockCates,
                selectedPrimaryCategoryId = "1",
                selectedSecondaryCategoryId = "2"
            ),
            onCategorySelected = { },
            onSmallCategorySelected = { }
        )

        ProductGridWithSearch(
            products = mockProducts,
            searchText = "",
            onSearchTextChanged = { },
            onProductClick = { }
        )
    }


}
//preview结束👆👆👆
@Composable
fun LoadingItem(
    isLoading: Boolean,
    hasMore: Boolean,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Branches are tried in order. isLoading wins with a spinner; otherwise hasMore shows
            // a refresh icon and hint; with both false the card stays empty.
            when {
                // 显示加载中
                isLoading -> {
                    androidx.compose.material3.CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        strokeWidth = 3.dp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    androidx.compose.material3.Text(
                        text = "加载中...",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // 显示加载更多
                hasMore -> {
                    androidx.compose.material3.Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = "加载更多",
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.size(32.dp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    androidx.compose.material3.Text(
                        text = "加载更多",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun LoadingItemPreview() {
    // Shows the spinner branch, since isLoading true takes precedence over hasMore.
    LoadingItem(isLoading = true, hasMore = true)
}

/**
 * Grey strip with a loading label. It takes no flags, so the caller alone decides when it appears.
 */
@Composable
fun LoadingMoreItem(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.LightGray)
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "加载中...",
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LoadingMoreItemPreview() {
    LoadingMoreItem()
}
/**
 * 购物车主页面
 */
@Composable
fun ShopCartScreen() {
    // viewModel() returns the instance owned by the current ViewModelStoreOwner, so the state
    // outlives recomposition and configuration changes.
    val viewModel: ShopCartViewModel = viewModel()
    // Each StateFlow becomes Compose state, so every new emission recomposes the screen.
    val productState by viewModel.productState.collectAsState()
    val bigClsListState by viewModel.bigClsList.collectAsState()
    val smallClsListState by viewModel.smallClsList.collectAsState()
    val bigCurClsState by viewModel.bigCurCls.collectAsState()
    val smallCurClsState by viewModel.smallCurCls.collectAsState()
    // This context is passed to every view model call below.
    val context = LocalContext.current

    // 显示错误信息
    val productError = productState.error
    // The effect is keyed on the message, so each distinct error is shown once. If error goes "A"
    // then "A" it shows once; if it goes "A", null, "A" it shows twice, because null removes the
    // effect and the second "A" starts it afresh.
    if (productError != null) {
        LaunchedEffect(productError) {
            NoticeHelper.show(productError)
        }
    }

    // 分类选择状态：分类数据变化时重新创建
    val categorySelectionState = remember(
        bigClsListState,
        smallClsListState,
        bigCurClsState,
        smallCurClsState
    ) {
        // Rebuilt only when one of the four category values changes. A null current category gives
        // a null selected id.
        CategorySelectionState(
            primaryCategories = bigClsListState,
            secondaryCategories = smallClsListState,
            selectedPrimaryCategoryId = bigCurClsState?.itemClsNo,
            selectedSecondaryCategoryId = smallCurClsState?.itemClsNo,
        )
    }

    // A category tap first sends an empty search text to the view model, then the category click.
    // The grid's searchText is read from productState, so the search bar follows whatever the view
    // model stores. Load-more requests go to viewModel.loadMore with the same context.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.default_page_bg))
    ) {
        // 分类选择
        CategorySelectionUI(
            categorySelectionState = categorySelectionState,
            onCategorySelected = {
                // 切换大类
                viewModel.onSearchTextChanged("",context)
                viewModel.onBigClsClick(context, it)
            },
            onSmallCategorySelected = {
                viewModel.onSearchTextChanged("",context)
                viewModel.onSmallClsClick(context, it)
            },
        )


        // 商品列表（带加载更多支持）
        ProductGridWithSearch(
            products = productState.products,
            searchText = productState.searchText,
            modifier = Modifier.fillMaxSize(),
            onSearchTextChanged = { newText ->
                viewModel.onSearchTextChanged(newText, context)
            },
            onProductClick = { product ->
                if (productState.searchEnabled) {
                    // A tap reaches onItemClicked only when searchEnabled is true and, because
                    // ProductGridWithSearch filters first, isAdjustPrc is false.
                    viewModel.onItemClicked(context, product)
                }
            },
            isLoading = productState.isLoading,
            hasMore = productState.hasMore,
            searchEnabled = productState.searchEnabled,
            isAdjustPrc = productState.isAdjustPrc,
            priceGrant = productState.priceGrant,
            showStock = productState.showStock,
            onLoadMore = { viewModel.loadMore(context) }
        )
    }
}
