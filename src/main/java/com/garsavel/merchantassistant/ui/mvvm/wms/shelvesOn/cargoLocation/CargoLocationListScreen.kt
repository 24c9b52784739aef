/*
 * Lets the user pick a goods storage location. CargoLocationListScreen reads UI state and a paging
 * flow from CargoLocationListViewModel and passes them to CargoLocationListPage as plain values
 * and callbacks. The page shows a title bar and a search field, then one of two lists. When not in
 * search mode it shows the shelf list held in state (FirstList); otherwise it shows the paged
 * search results (SecondList). A tap on a row of either list goes to viewModel.returnResult
 * together with the hosting activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.request.ShelfItem
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.PagingLazyColumn
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantity
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantityDataClass
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsQtyHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.GoodsLocationItem
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.SearchEditText
import app.util.CommonUtils
import kotlinx.coroutines.flow.flowOf

/**
 * Connects the view model to the stateless page, so the page itself can be previewed with fake
 * data.
 */
@Composable
fun CargoLocationListScreen() {
    val viewModel: CargoLocationListViewModel = viewModel()
    val state by viewModel.uiState.collectAsState()
    // The cast assumes the screen is hosted by CargoLocationListAty; any other host context fails
    // at runtime. The activity is both the back target and the receiver of the chosen result.
    val aty = LocalContext.current as CargoLocationListAty
    val initialState = state
    // The paging items are collected whatever the mode, but only SecondList reads them.
    val itemList = viewModel.loadLocationList().collectAsLazyPagingItems()

    CargoLocationListPage(
        state = initialState,
        itemList = itemList,
        onSearchTextChange = viewModel::updateSearchText,
        onConfirm = viewModel::search,
        onBack = aty::finish,
        onShelfClick = { item -> viewModel.returnResult(aty, item) },
        onSecondClick = { item -> viewModel.returnResult(aty, item) },
    )
}

/**
 * Preview in browse mode with two sample shelves, so FirstList is what renders.
 */
@Preview
@Composable
private fun PreviewCargoLocationListPage() {
    val state = CargoLocationUiState(
        isSearchMode = false,
        searchText = "",
        itemId = "001",
        itemSubno = "1",
        itemName = "测试商品",
        shelfList = listOf(
            ShelfItem("2024-02-26", "A-01-01", stockQty = "100.0", storeCode = "WH001", storeName = "主仓库", locationType = "2"),
            ShelfItem("2024-02-25", "A-01-02", stockQty = "50.0", storeCode = "WH001", storeName = "主仓库", locationType = "1")
        )
    )

    // Empty paging data only satisfies the itemList parameter, because SecondList is never shown
    // while isSearchMode is false.
    val lazyPagingItems = flowOf(PagingData.from(emptyList<GoodsLocation>())).collectAsLazyPagingItems()

    CargoLocationListPage(
        state = state,
        itemList = lazyPagingItems,
        onSearchTextChange = {},
        onConfirm = {},
        onBack = {},
        onShelfClick = {},
        onSecondClick = {}

    )

}

/**
 * Stateless page: everything shown comes from state and itemList, and every user action leaves
 * through the callbacks.
 */
@Composable
private fun CargoLocationListPage(
    state: CargoLocationUiState,
    itemList: LazyPagingItems<GoodsLocation>,
    onSearchTextChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onBack: () -> Unit,
    onShelfClick: (ShelfItem) -> Unit,
    onSecondClick: (GoodsLocation) -> Unit
) {

    Column(modifier = Modifier.fillMaxSize()) {

        BaseTitleBar(onBack = onBack, title = "选择商品货位")

        // Each keystroke goes to onSearchTextChange, and the field shows state.searchText back.
        // Only the search action calls onConfirm.
        SearchEditText(
            searchKey = state.searchText,
            onValueChanged = onSearchTextChange,
            searchClick = { onConfirm() }
        )

        // A 1dp gap separates the search field from the list below it.
        Spacer(modifier = Modifier.height(1.dp))

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {

            // isSearchMode alone decides which list is shown. The two lists use different item
            // types (ShelfItem versus GoodsLocation) and so different click callbacks.
            if (!state.isSearchMode) {
                FirstList(
                    shelfList = state.shelfList,
                    itemId = state.itemId,
                    itemSubno = state.itemSubno,
                    itemName = state.itemName,
                    onItemClick = onShelfClick,
                )
            } else {
                SecondList(
                    pagingItemLis = itemList,
                    onItemClick = onSecondClick
                )
            }
        }

    }
}

@Composable
private fun FirstList(
    shelfList: List<ShelfItem>,
    itemId: String,
    itemSubno: String,
    itemName: String,
    onItemClick: (ShelfItem) -> Unit
) {

    LazyColumn {

        // LazyColumn needs a distinct key for each row, so this relies on locationCode values
        // being distinct. A null code becomes an empty string, so at most one null can appear.
        items(shelfList.size, key = { shelfList[it].locationCode ?: "" }) { index ->

            val item = shelfList[index]

            ShelfListItem(
                shelfItem = item,
                itemId = itemId,
                itemSubno = itemSubno,
                itemName = itemName,
                onItemClick = onItemClick
            )

            // Draws a 1dp divider in the page background colour between rows but not after the
            // last one. The check uses == against the list's last element.
            if (item != shelfList.lastOrNull()) {
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .background(color = colorResource(R.color.default_page_bg))
                )
            }

        }
    }
}

/**
 * Wraps one shelf row with its auxiliary quantities, which are worked out from the item ids and
 * the shelf's stock.
 */
@Composable
private fun ShelfListItem(
    shelfItem: ShelfItem,
    itemId: String,
    itemSubno: String,
    itemName: String,
    onItemClick: (ShelfItem) -> Unit,
) {
    // Starts empty, so the row first appears with no auxiliary quantities until the effect below
    // fills them in.
    var assistantQty by remember { mutableStateOf<List<AuxiliaryQuantityDataClass>>(arrayListOf()) }
    // Recalculate the auxiliary quantities whenever the stock quantity changes
    LaunchedEffect(shelfItem.stockQty) {
        // stockQty is a string and is parsed before use; for example "100.0" becomes 100.0. That
        // quantity is split by WMSGoodsQtyHelper for this itemId and itemSubno.
        assistantQty = WMSGoodsQtyHelper.getItemSubQty(itemId, itemSubno, CommonUtils.parseDoubleSafe(shelfItem.stockQty)).toMutableList()
    }
    TypeOneItem(itemName, shelfItem, assistantQty, onItemClick)
}

@Composable
private fun TypeOneItem(
    itemName: String,
    item: ShelfItem,
    auxiliaryQuantity: List<AuxiliaryQuantityDataClass>,
    onClick: (ShelfItem) -> Unit = {}
) {

    // clickable comes before padding in the chain, so the padded area is also part of the tap
    // target.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.Transparent)
            .clickable(
                enabled = true,
                onClick = {
                    onClick(item)
                }
            )
            .padding(vertical = 12.dp, horizontal = 15.dp)
    ) {
        Column {
            Text(
                text = item.locationCode ?: "",
                color = colorResource(R.color.main_text_color),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 25.sp
            )

            Spacer(modifier = Modifier.height(2.dp))

            // The weighted column takes the free width, which pushes the auxiliary quantities to
            // the right edge. The item name is cut to one line with an ellipsis.
            Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = itemName,
                        fontSize = 13.sp,
                        color = colorResource(R.color.explanatory_text),
                        fontWeight = FontWeight.Normal,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    Spacer(modifier = Modifier.height(2.dp))

                    // The last put-away date is shown exactly as the string held in ShelfItem,
                    // with no formatting.
                    Text(
                        text = "最后上架日期：${item.lastPutAwayDate}",
                        fontSize = 12.sp,
                        color = colorResource(R.color.explanatory_text),
                        fontWeight = FontWeight.Normal,
                        lineHeight = 17.sp,
                    )
                }

                // toMutableList hands the component a new list each time instead of the remembered
                // state list.
                AuxiliaryQuantity(dataList = auxiliaryQuantity.toMutableList())
            }
        }
    }
}

/**
 * Shows the paged GoodsLocation search results, and each tapped row is sent to onItemClick.
 */
@Composable
private fun SecondList(
    pagingItemLis : LazyPagingItems<GoodsLocation>,
    onItemClick : (GoodsLocation) -> Unit
) {

    PagingLazyColumn(
        modifier = Modifier.fillMaxWidth(),
        lazyParam = pagingItemLis
    ) {
        // The row shows only shelfNo and shelfName, but the whole GoodsLocation is passed to
        // onItemClick.
        GoodsLocationItem(it.shelfNo, it.shelfName) {
            onItemClick(it)
        }
    }


}
