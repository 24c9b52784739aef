/*
 * Builds the Jetpack Compose screen for a list of put-away (上架) tasks: a title bar, a header with
 * two selectors, a footer with the task count and a paged, selectable task list. ShelvesOnScreen
 * reads uiState and the paging flow from ShelvesOnListViewModel and hands callbacks down to the
 * smaller composables, which hold no state of their own except the list's highlighted row. Picking
 * a business order returns through BOrderSelectedAty and goes into the ViewModel, while a picked
 * goods item is passed out through onItemClick to the caller. Tapping a task opens
 * ShelvesOnDetailAty, and a RESULT_OK from it calls vm.scanGoodOrCode(). A refresh flag in the UI
 * state makes the screen refresh the paging items and then clear the flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.PagingLazyColumn
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsInterceptorHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderItem
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailAty
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.parcelableSelected
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import app.util.CommonUtils

/**
 * Calls the footer with all defaults, so it resolves a ShelvesOnListViewModel through viewModel()
 * and needs a ViewModelStoreOwner wherever it is rendered.
 */
@Composable
private fun PreviewShelvesOnFooter() {
    Column {
        ShelvesOnFooter()
    }
}

@Composable
fun PreviewShelvesOnHeaderItem() {
    Column {
        // The first row has a value and shows it with the clear icon; the second passes an empty
        // string and shows the "请选择" placeholder with the arrow icon.
        ShelvesOnHeaderItem(title = "单号", value = "DS2024022109530001")
        HorizontalLine()
        ShelvesOnHeaderItem(title = "商品", value = "")
    }
}

@Composable
private fun PreviewShelvesOnList() {
    LazyColumn(
        modifier = Modifier
            .background(Color.White)
    ) {
        // Renders the mock entries as unselected rows, so only the item layout is shown and no
        // paging or ViewModel is involved.
        items(mockShelvesList) {
            ShelvesOnListItem(item = it)
        }
    }
}

/**
 * Sample tasks built only when first read, because of lazy. Only the first entry sets urgentFlag
 * and only some set storeName or productDate, so together they cover the optional badge and the
 * optional lines of an item. Named arguments pick the ShelvesOnListItem constructor, not the
 * composable of the same name.
 */
val mockShelvesList by lazy {
    listOf(
        ShelvesOnListItem(
            itemName = "紫金绿茶",
            itemSize = "1*18包",
            itemSubno = "5484121512115",
            sheetNo = "RI2024022114590001",
            sheetType = "PO",
            sheetName = "采购订单",
            unitName = "包",
            receiveQuantity = "300",
            unPutAwayQuantity = "200",
            storeName = "wms默认仓库",
            productDate = "2024-04-05",
            urgentFlag = "1",
        ),
        ShelvesOnListItem(
            itemName = "紫金绿茶",
            itemSize = "1*18包",
            itemSubno = "5484121512115",
            sheetNo = "RI2024022114590001",
            sheetType = "PO",
            sheetName = "采购入库单",
            unitName = "包",
            receiveQuantity = "300",
            unPutAwayQuantity = "200"
        ),
        ShelvesOnListItem(
            itemName = "紫金绿茶",
            itemSize = "1*18包",
            itemSubno = "5484121512115",
            sheetNo = "RI2024022114590001",
            sheetType = "PO",
            sheetName = "采购入库单",
            unitName = "包",
            receiveQuantity = "300",
            unPutAwayQuantity = "200",
            storeName = "wms默认仓库",
            productDate = "2024-04-05",
        ),
        ShelvesOnListItem(
            itemName = "紫金绿茶",
            itemSize = "1*18包",
            itemSubno = "5484121512115",
            sheetNo = "RI2024022114590001",
            sheetType = "PO",
            sheetName = "采购退货单",
            unitName = "包",
            receiveQuantity = "300",
            unPutAwayQuantity = "200",
            storeName = "wms默认仓库",
        ),
        ShelvesOnListItem(
            itemName = "紫金绿茶",
            itemSize = "1*18包",
            itemSubno = "5484121512115",
            sheetNo = "RI2024022114590001",
            sheetType = "PO",
            sheetName = "采购退货单",
            unitName = "包",
            receiveQuantity = "300",
            unPutAwayQuantity = "200",
            storeName = "wms默认仓库",
        ),
        ShelvesOnListItem(
            itemName = "紫金绿茶",
            itemSize = "1*18包",
            itemSubno = "5484121512115",
            sheetNo = "RI2024022114590001",
            sheetType = "PO",
            sheetName = "采购退货单",
            unitName = "包",
            receiveQuantity = "300",
            unPutAwayQuantity = "200",
            storeName = "wms默认仓库",
        ),
        ShelvesOnListItem(
            itemName = "紫金绿茶",
            itemSize = "1*18包",
            itemSubno = "5484121512115",
            sheetNo = "RI2024022114590001",
            sheetType = "PO",
            sheetName = "采购退货单",
            unitName = "包",
            receiveQuantity = "300",
            unPutAwayQuantity = "200",
            storeName = "wms默认仓库",
        ),
        ShelvesOnListItem(
            itemName = "紫金绿茶",
            itemSize = "1*18包",
            itemSubno = "5484121512115",
            sheetNo = "RI2024022114590001",
            sheetType = "PO",
            sheetName = "采购退货单",
            unitName = "包",
            receiveQuantity = "300",
            unPutAwayQuantity = "200",
            storeName = "wms默认仓库",
        ),
    )
}

/**
 * Shows the total task count in a fixed 39 dp row. With the defaults used by ShelvesOnScreen, the
 * viewModel() here resolves from the same owner as the screen's own default vm, so the footer
 * shows the same count.
 */
@Composable
private fun ShelvesOnFooter(
    model: ShelvesOnListViewModel = viewModel(),
    onlyOne: () -> Unit = {}
) {
    val totalCount = model.totalCount.collectAsState().value
    // Keyed on totalCount, so the effect runs again after every change of the count and calls
    // onlyOne only while the count is exactly 1. A count that stays at 1 does not fire it again.
    LaunchedEffect(totalCount) {
        if (totalCount == 1) {
            onlyOne()
        }
    }
    Row(
        modifier = Modifier
            .background(colorResource(R.color.default_page_bg))
            .fillMaxWidth()
            .height(39.dp)
    ) {
        // Three spans build "共  N  个上架任务". Each span sets its own size, so the 16 sp given to the
        // Text itself is overridden. For totalCount 5 the result is gray 13 sp "共  ", a bold 16 sp
        // "5", then gray 13 sp "  个上架任务".
        Text(
            text = buildAnnotatedString {
                val textSize = 13.sp
                val textColor = colorResource(R.color.secondary_text)
                withStyle(
                    style = SpanStyle(
                        color = textColor,
                        fontSize = textSize,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append("共  ")
                }

                withStyle(
                    style = SpanStyle(
                        fontSize = 16.sp,
                        color = colorResource(R.color.main_text_color),
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(totalCount.toString())
                }

                withStyle(
                    style = SpanStyle(
                        color = textColor,
                        fontSize = textSize,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append("  个上架任务")
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 8.dp),
            fontSize = 16.sp
        )
    }
}

/**
 * The callbacks receive true when the clear icon of a filled item was tapped,
 * false when a new selection should be started.
 */
@Composable
private fun ShelvesOnHeader(
    state: ShelvesOnListState,
    onBusinessOrderClick: (Boolean) -> Unit = {},
    onGoodsClick: (Boolean) -> Unit = {},
) {
    // The order row shows the selected business order's sheetNo, and the goods row shows the name
    // from detailBean. Either one is missing when nothing is picked, and the item row then shows
    // its placeholder.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        ShelvesOnHeaderItem("单号", state.businessOrder?.sheetNo, onBusinessOrderClick)
        HorizontalLine(15.dp)
        // A missing detailBean becomes an empty string, which ShelvesOnHeaderItem treats the same
        // as the null sheetNo above.
        val goodsName = state.detailBean?.itemName ?: ""
        ShelvesOnHeaderItem("商品", goodsName, onGoodsClick)
    }
}

/**
 * Tapping anywhere on the row calls onClick(false), so a filled row can still start a new
 * selection. Only the trailing icon passes hasValue.
 */
@Composable
private fun ShelvesOnHeaderItem(
    title: String,
    value: String?,
    onClick: (Boolean) -> Unit = {}
) {
    // Every branch below depends on this flag: the text, its color, overflow and line limit, and
    // which icon is shown.
    val hasValue = !CommonUtils.isEmpty(value)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoBackground { onClick(false) }
            .background(Color.White)
            .padding(15.dp, 10.dp)
            .height(32.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.width(64.dp),
            color = colorResource(R.color.main_text_color),
            fontSize = 16.sp,
            maxLines = 2
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A filled value is limited to two lines and ends with an ellipsis. The placeholder
            // "请选择" is shown in the disabled color with no line limit, clipped by the row's fixed
            // 32 dp height.
            Text(
                text = if (hasValue) value!! else "请选择",
                modifier = Modifier.weight(1f),
                color = colorResource(if (hasValue) R.color.main_text_color else R.color.disable_text_color),
                fontSize = 16.sp,
                overflow = if (hasValue) TextOverflow.Ellipsis else TextOverflow.Clip,
                maxLines = if (hasValue) 2 else Int.MAX_VALUE
            )
            // With a value the icon clears it, otherwise it opens the selection
            Image(
                painter = painterResource(if (hasValue) R.mipmap.img_delete else R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .clickableNoBackground { onClick(hasValue) }
                    .size(16.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Draws one task: the left column stacks the sheet number, goods name, barcode and spec, warehouse
 * and the optional production date. The sheet type name at the top right and the pending quantity
 * at the bottom right are overlaid on the Box corners and take no width from the column.
 */
@Composable
fun ShelvesOnListItem(
    item: ShelvesOnListItem,
    onItemClick: (ShelvesOnListItem) -> Unit = {},
    selected: Boolean = false
) {
    // The selected flag comes from ShelvesOnList and only changes the background color. Tapping
    // the item hands the item itself to onItemClick.
    val backgroundColor = if (selected) colorResource(R.color.select_item_color) else Color.White
    Box(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .clickable { onItemClick(item) }
            .padding(15.dp, 12.dp)
    ) {
        Column {
            Row {
                // The red "急" badge and the 4 dp gap after it are drawn only when viewUrgentFlag()
                // returns true. Otherwise the sheet number starts at the left edge.
                if (item.viewUrgentFlag()) {
                    Box(
                        modifier = Modifier
                            .size(18.dp, 18.dp)
                            .background(colorResource(R.color.red), RoundedCornerShape(4.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "急",
                            color = colorResource(R.color.white),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp
                        )
                    }
                    Spacer(Modifier.width(4.dp))
                }
                Text(
                    item.sheetNo,
                    color = colorResource(R.color.main_text_color),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp
                )
            }
            Spacer(Modifier.height(4.dp))
            // The goods name is a single span whose style repeats the Text's own 18 sp medium
            // style.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.main_text_color),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        append(item.itemName)
                    }
                },
                color = colorResource(R.color.main_text_color),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 25.sp
            )
            Spacer(Modifier.height(4.dp))
            Row {
                Text(
                    item.itemSubno,
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 18.sp
                )
                Spacer(Modifier.width(10.dp))
                // The spec line and its "规格：" label are left out when itemSize is empty, but the
                // 10 dp spacer before it is still added.
                if (CommonUtils.isNotEmpty(item.itemSize)) {
                    Text(
                        "规格：${item.itemSize!!}",
                        color = colorResource(R.color.explanatory_text),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 18.sp
                    )
                }
            }
            Spacer(Modifier.height(4.dp))
            // The warehouse line is always present, even when storeName is missing.
            Text(
                "仓库：${item.storeName}",
                color = colorResource(R.color.explanatory_text),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.sp
            )
            // The spacer sits inside the check, so no 4 dp gap is left at the bottom when there is
            // no production date.
            if (CommonUtils.isNotEmpty(item.productDate)) {
                Spacer(Modifier.height(4.dp))
                Text(
                    "生产日期：${item.productDate}",
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 18.sp
                )
            }
        }
        // The color comes from the current theme's theme_main_color attribute, read through
        // ThemeUtil with the composition's context. A missing sheetName is drawn as an empty
        // string.
        Text(
            item.sheetName ?: "",
            modifier = Modifier.align(Alignment.TopEnd),
            color = colorResource(
                ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
            ),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp
        )
        // Shows "待上", then unPutAwayQuantity formatted by PriceNumberHelper.displayQty in red,
        // then the unit name. The rows are bottom-aligned, so the smaller labels line up with the
        // larger number.
        Row(
            modifier = Modifier.align(Alignment.BottomEnd),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                "待上",
                modifier = Modifier.padding(bottom = 2.dp),
                color = colorResource(R.color.secondary_text),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 17.sp
            )
            Text(
                PriceNumberHelper.displayQty(item.unPutAwayQuantity),
                modifier = Modifier.padding(horizontal = 5.dp),
                color = colorResource(R.color.red),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 25.sp
            )
            Text(
                item.unitName ?: "",
                modifier = Modifier.padding(bottom = 2.dp),
                color = colorResource(R.color.secondary_text),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp
            )
        }
    }
}

/**
 * Connects the ViewModel to the UI. The header callbacks change the ViewModel or start selection
 * activities, and the list's item click starts the detail activity.
 */
@Composable
fun ShelvesOnScreen(
    vm: ShelvesOnListViewModel = viewModel(),
    onItemClick: (DetailBean) -> Unit = {}
) {
    // The cast requires the composable to be hosted directly by ShelvesOnListAty. It throws
    // ClassCastException for any other context, including a wrapped one.
    val aty = LocalContext.current as ShelvesOnListAty
    val state = vm.uiState.collectAsState().value
    val lazyParam: LazyPagingItems<ShelvesOnListItem> = vm.data.collectAsLazyPagingItems()
    // Runs again on every new uiState value. When refresh is set it reloads the paging data and
    // clears the flag, so the next state change does not reload again.
    LaunchedEffect(state) {
        if (state.refresh) {
            lazyParam.refresh()
            vm.updateRefreshState(false)
        }
    }
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.default_page_bg))
        ) {
            BaseTitleBar(onBack = { aty.finish() }, title = "上架")
            ShelvesOnHeader(
                state = state,
                onBusinessOrderClick = { clear ->
                    if (clear) {
                        // Clearing the order sets it to null without opening any screen.
                        vm.updateBOrderState(null)
                    } else {
                        val intent = Intent(aty, BOrderSelectedAty::class.java)
                        // Starts BOrderSelectedAty with request code 10. The result is read as a
                        // BOrderItem under "item_key" and written to the ViewModel through the
                        // same updateBOrderState used for clearing.
                        ActivityResultUtil(aty).startForResult(
                            10,
                            intent,
                            parcelableSelected<BOrderItem>("item_key") { vm.updateBOrderState(it) }
                        )
                    }
                },
                onGoodsClick = { clear ->
                    if (clear) {
                        // Clears the goods selection. The second argument, true, is passed only on
                        // this clearing path.
                        vm.updateGoodState(null, true)
                    } else {
                        // Builds the goods search request from fixed values: order kind
                        // PICIPANDIAN, sheet type "PD", the WMS branch id from WMSConfig and the
                        // life-cycle filter from WMSGoodsInterceptorHelper.
                        val params = SearchItemAty.Params()
                        params.setOrderKind(OrderKind.PICIPANDIAN)
                        params.setSheetType("PD")
                        params.setBranchNo(WMSConfig.finalWmsBranchId)
                        params.setLifeCycles(WMSGoodsInterceptorHelper.getLifeCycleFilterArray())
                        // The picked goods are not stored here but passed to the screen's
                        // onItemClick, with the !! applied to the search result.
                        SearchItemAty.startActivityForSearchGoods(aty, params) { onItemClick(it!!) }
                    }
                }
            )
            // Passes an empty onlyOne, so reaching a count of 1 has no effect on this screen.
            ShelvesOnFooter(onlyOne = {})
            // The list gets weight 1, so it fills the height left below the title bar, header and
            // footer and scrolls inside it. Each tapped item is put into the intent under
            // "item_key".
            ShelvesOnList(modifier = Modifier.weight(1f), pagingItems = lazyParam, onItemClick = {
                val intent = Intent(aty, ShelvesOnDetailAty::class.java)
                intent.putExtra("item_key", it)
                // Reload after the detail page reports a successful put-away
                aty.startActivityForResult(intent) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        vm.scanGoodOrCode()
                    }
                }
            })
        }
    }
}

/**
 * Adds row selection to the paged list. The highlight exists only in this composable and never
 * reaches the ViewModel.
 */
@Composable
private fun ShelvesOnList(
    modifier: Modifier = Modifier,
    pagingItems: LazyPagingItems<ShelvesOnListItem>,
    onItemClick: (ShelvesOnListItem) -> Unit = {}
) {
    // Held with remember, so the selection resets when this composable leaves the composition. It
    // is kept across paging refreshes.
    var selectedItem by remember { mutableStateOf<ShelvesOnListItem?>(null) }
    PagingLazyColumn(modifier, pagingItems) {
        // Records the tap before forwarding it. selected uses ==, so every loaded item that equals
        // the tapped one is highlighted, not only the row that was tapped.
        ShelvesOnListItem(it, onItemClick = {
            selectedItem = it
            onItemClick(it)
        }, selected = selectedItem == it)
    }
}
