/*
 * Renders the shelf-inventory query page in Jetpack Compose: a title bar, a two-tab switch (goods
 * stock or shelf stock), a warehouse selector, a second selector whose label and action follow the
 * active tab, and then a result area. ShelfInventoryQueryScreen collects a
 * ShelfInventoryQueryViewModel's uiState and hands it to the stateless ShelfInventoryQueryLayout.
 * It turns the layout's callbacks into view-model calls, activity finish, or the caller's lambdas.
 * On tab 0 only the first result is drawn, as a goods header followed by its shelf rows; on any
 * other tab every result is drawn as a goods row. Each goods or shelf row loads its auxiliary
 * quantities in a coroutine through loadAssistantQty, and every move-shelf button reports a goods
 * entry together with one ShelfItem to transferShelfClick.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query

import android.app.Activity
import android.content.Intent

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.request.ShelfItem
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderHeadSelectorView
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.TabViews
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.TabItem
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantity
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantityDataClass
import com.garsavel.merchantassistant.ui.mvvm.wms.loadAssistantQty
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListActivity
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.util.theme.ThemeUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.defaults.AppHelper

/**
 * Stateful entry point. It collects uiState, so every emission recomposes the layout. banner and
 * onClick are forwarded unchanged as the goods and shelf selector actions, so the host decides
 * what those pickers open. The composition's LocalContext must be an Activity, because the cast
 * below throws otherwise.
 */
@Composable
fun ShelfInventoryQueryScreen(
    banner: () -> Unit = {},
    onClick: () -> Unit = {},
    transferShelfClick: (WMSGoodsShelfInventorySearchResponse, ShelfItem) -> Unit
) {
    // viewModel() returns the instance already held by the current ViewModelStoreOwner, so state
    // survives recomposition; a new instance is created only on first use.
    val model: ShelfInventoryQueryViewModel = viewModel()
    val uiState by model.uiState.collectAsState()
    // Both the back action (finish) and the branch picker need a real Activity, which is why the
    // context is cast rather than used as a plain Context.
    val activity = LocalContext.current as Activity
    // Branch selection opens StoreListActivity with the current shop code under the extra key
    // BranchNo. singleSelected then hands the WMSStoreInfo returned under the key branch to
    // replaceBranch, which updates uiState and with it the warehouse label.
    ShelfInventoryQueryLayout(
        uiState = uiState,
        onBack = { activity.finish() },
        tabSwitch = { model.tabSwitch(it) },
        onBranchClick = {
            val intent = Intent(activity, StoreListActivity::class.java)
            intent.putExtra("BranchNo", AppHelper.getShopCode())
            activity.singleSelected<WMSStoreInfo>(intent, "branch") { info -> model.replaceBranch(info!!) }
        },
        onGoodsClick = banner,
        onShelfClick = onClick,
        goodsListLazyContent = transferShelfClick
    )
}

/**
 * Renders the layout with a default ShelfInventoryQueryUiState and no-op callbacks, so it needs no
 * view model or Activity; the result area shows whichever branch the default goodsList selects.
 */
@Preview(showBackground = true)
@Composable
private fun ShelfInventoryQueryScreenPreview() {
    val state = ShelfInventoryQueryUiState()
    ShelfInventoryQueryLayout(
        uiState = state,
        onBack = {},
        tabSwitch = {},
        onBranchClick = {},
        onGoodsClick = {},
        onShelfClick = {},
        goodsListLazyContent = { _, _ -> }
    )
}

/**
 * Stateless layout: everything shown comes from uiState and every interaction leaves through a
 * callback. The selector and result sections both switch on tabCheckIndex: 0 means goods, 1 means
 * shelf, and any other value falls back to goods labelling.
 */
@Composable
private fun ShelfInventoryQueryLayout(
    uiState: ShelfInventoryQueryUiState,
    onBack: () -> Unit,
    tabSwitch: (Int) -> Unit,
    onBranchClick: () -> Unit,
    onGoodsClick: () -> Unit,
    onShelfClick: () -> Unit,
    goodsListLazyContent: (WMSGoodsShelfInventorySearchResponse, ShelfItem) -> Unit
) {
    // 页面布局
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.default_page_bg))
    ) {
        // 标题栏
        BaseTitleBar("货位库存查询", onBack)
        // tab切换栏
        TabSelector(uiState.tabCheckIndex, tabSwitch)
        // 10dp gaps separate the tab bar, the selector block and the result area against the page
        // background colour.
        Spacer(modifier = Modifier.height(10.dp))
        // 仓库货位选择区域
        Column(
            modifier = Modifier.background(colorResource(R.color.white))
        ) {
            // 仓库站点
            OrderHeadSelectorView(true, true, "仓库", uiState.branchName ?: "") {
                // 用户点击仓库 展示仓库页面
                if (!ButtonUtils.isLongFastClick()) {
                    // The tap reaches onBranchClick only when ButtonUtils.isLongFastClick()
                    // returns false; otherwise it is dropped.
                    onBranchClick.invoke()
                }
            }

            // The label and value follow the tab: tab 0 shows the item name, tab 1 the shelf
            // number, and null values become empty strings. For a tabCheckIndex of 2, for example,
            // the label falls back to the goods text but the value is empty.
            OrderHeadSelectorView(
                true,
                true,
                when (uiState.tabCheckIndex) {
                    0 -> "商品"
                    1 -> "货位"
                    else -> "商品"
                },
                when (uiState.tabCheckIndex) {
                    0 -> uiState.itemName ?: ""
                    1 -> uiState.shelfNo ?: ""
                    else -> ""
                }
            ) {
                // Same gating as the warehouse row. After it, tab 0 calls onGoodsClick, tab 1
                // calls onShelfClick, and any other index does nothing because this when has no
                // else branch.
                if (!ButtonUtils.isLongFastClick()) {
                    when (uiState.tabCheckIndex) {
                        0 -> onGoodsClick.invoke()
                        1 -> onShelfClick.invoke()
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // 商品/货位清单
        val goodsList = uiState.goodsList
        // A null list and an empty list both lead to the empty-state branch; comparing the safe
        // call with true turns null into false.
        if (goodsList?.isNotEmpty() == true) {
            // Tab 0 shows only the first result, as a header with its shelves (SingleGoods). Any
            // other tab lists every result as a goods row. For example, three results on tab 0
            // display results[0] alone.
            when (uiState.tabCheckIndex) {
                0 -> {
                    val item = goodsList.firstOrNull()
                    if (item == null) {

                    } else {
                        SingleGoods(goodsList = item, goodsListLazyContent)
                    }
                }
                else -> GoodsList(goodsList = goodsList, goodsListLazyContent)
            }
        } else {
            // The empty state fills the remaining space and centres an image above the app's
            // standard empty-view text.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.shopcar_no),
                    contentDescription = "",
                )
                Text(
                    text = getKMString(R.string.empty_view_normal),
                    modifier = Modifier.padding(top = 5.dp),
                    color = colorResource(R.color.secondary_text),
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * Previews GoodsList with four rows that share item fields but differ in frozen, available and
 * made-date values, with a no-op move callback.
 */
@Preview(showBackground = true)
@Composable
private fun GoodsListPreview() {
    val goodsList: MutableList<WMSGoodsShelfInventorySearchResponse> = mutableListOf()
    goodsList.add(
        WMSGoodsShelfInventorySearchResponse(
            itemId = "010001",
            itemName = "商品名称",
            itemSize = "190*3瓶",
            itemSubno = "1239847",
            stockQty = "39",
            unitNo = "包",
            frozenQty = "100",
            availableQty = "300",
            madeDate = "2025-01-01",
        )
    )
    goodsList.add(
        WMSGoodsShelfInventorySearchResponse(
            itemId = "010001",
            itemName = "商品名称",
            itemSize = "190*3瓶",
            itemSubno = "1239847",
            stockQty = "39",
            frozenQty = "10",
            availableQty = "30",
            madeDate = "2025-01-01",
        )
    )
    goodsList.add(
        WMSGoodsShelfInventorySearchResponse(
            itemId = "010001",
            itemName = "商品名称",
            itemSize = "190*3瓶",
            itemSubno = "1239847",
            stockQty = "39",
            frozenQty = "1",
            availableQty = "3",
            madeDate = "2025-03-01",
        )
    )
    goodsList.add(
        WMSGoodsShelfInventorySearchResponse(
            itemId = "010001",
            itemName = "商品名称",
            itemSize = "190*3瓶",
            itemSubno = "1239847",
            stockQty = "39",
            frozenQty = "6",
            availableQty = "10",
            madeDate = "2025-05-01",
        )
    )
    GoodsList(goodsList, { _, _ -> })
}

/**
 * Lazy list with one GoodsItem2 per result. Nullable text fields fall back to empty strings, while
 * the dates and the lock/usable quantities stay nullable so GoodsItem2 can hide those lines.
 */
@Composable
private fun GoodsList(
    goodsList: List<WMSGoodsShelfInventorySearchResponse>,
    goodsListLazyContent: (WMSGoodsShelfInventorySearchResponse, ShelfItem) -> Unit
) {
    // 商品列表
    LazyColumn(
        modifier = Modifier.background(Color.White)
    ) {
        // With no key given, each row's remembered state is tied to its position. A row reloads
        // its breakdown through its LaunchedEffect keys when the values at that position change.
        itemsIndexed(goodsList) { _, goods ->
            GoodsItem2(
                goods.itemId,
                goods.itemSubno,
                goods.itemName ?: "",
                goods.itemSize ?: "",
                goods.unitNo ?: "",
                goods.stockQty ?: "",
                goods.lastPutAwayDate,
                goods.madeDate,
                goods.frozenQty,
                goods.availableQty
            ) {
                // The move button passes the goods with its first shelf entry only; if shelfList
                // is null or empty, the tap does nothing.
                goods.shelfList?.firstOrNull()?.let { goodsListLazyContent.invoke(goods, it) }
            }
        }
    }
}

/**
 * Goods header used on the goods tab: name, then sub-number and specification, then the total with
 * its unit on the left and the auxiliary breakdown on the right. It has no move button, date line
 * or lock/usable line. It also shows AuxiliaryQuantity without the showAssistantQty check.
 */
@Composable
private fun GoodsItem1(
    itemId: String?,
    itemSubno: String,
    itemName: String,
    itemSize: String,
    unitNo: String,
    inventoryQty: String
) {
    // A scope from rememberCoroutineScope is cancelled when this composable leaves the
    // composition, so a pending load dies with the row.
    val scope = rememberCoroutineScope()
    // job holds the last launched load so the next one can cancel it; assistantQty starts as an
    // empty list and is replaced when a load completes.
    var job by remember { mutableStateOf<Job?>(null) }
    var assistantQty by remember { mutableStateOf<List<AuxiliaryQuantityDataClass>>(ArrayList()) }
    // 商品变化时取消上一次计算，重新计算辅助数量
    LaunchedEffect(itemId, inventoryQty) {
        // The load runs in the remembered scope, not in the effect's own coroutine, so the effect
        // returns at once. The explicit cancel is what stops an older load from writing
        // assistantQty after a newer one. Only itemId and inventoryQty restart it.
        job?.cancel()
        job = scope.launch {
            // Assigning the returned list to state recomposes the row with the breakdown.
            assistantQty = loadAssistantQty(itemId, itemSubno, inventoryQty, unitNo)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(15.dp, 12.dp)
    ) {
        Text(
            text = itemName,
            color = colorResource(R.color.main_text_color),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween puts the sub-number at the left edge and the specification at the right
            // edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = itemSubno,
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 13.sp
                )
                Text(
                    text = "规格：$itemSize",
                    color = colorResource(R.color.secondary_text),
                    fontSize = 12.sp
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the total take the free width, pushing AuxiliaryQuantity to the
            // right edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = "共",
                    modifier = Modifier.padding(bottom = 3.dp),
                    color = colorResource(R.color.secondary_text),
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.width(2.dp))
                // round3Zero formats the raw quantity string; every quantity shown in this file
                // goes through it.
                Text(
                    text = inventoryQty.round3Zero(),
                    color = colorResource(R.color.red),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = unitNo,
                    modifier = Modifier.padding(bottom = 3.dp),
                    color = colorResource(R.color.secondary_text),
                    fontSize = 12.sp
                )
            }
            // Shown unconditionally here, so a single breakdown equal to the total still appears,
            // unlike in the rows that consult showAssistantQty.
            AuxiliaryQuantity(assistantQty)
        }
    }
}

/**
 * Goods row for the shelf tab: name, then sub-number with the quantity block, then specification
 * with a move button, then optional date and lock/usable lines. The date line prefers the
 * production date. For example, a null prodDate with a lastShelfDate of 2024-01-01 shows the last
 * put-away label.
 */
@Composable
private fun GoodsItem2(
    itemId: String?,
    itemSubno: String,
    itemName: String,
    itemSize: String,
    unitNo: String,
    inventoryQty: String,
    lastShelfDate: String?,
    prodDate: String?,
    lockQty: String?,
    usableQty: String?,
    onMoveShelfClick: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    var job by remember { mutableStateOf<Job?>(null) }
    var assistantQty by remember { mutableStateOf<List<AuxiliaryQuantityDataClass>>(ArrayList()) }
    // Here itemSubno is also a key, so a change in itemId, itemSubno or inventoryQty restarts the
    // load; unitNo is read but does not restart it.
    LaunchedEffect(itemId, itemSubno, inventoryQty) {
        job?.cancel()
        job = scope.launch {
            assistantQty = loadAssistantQty(itemId, itemSubno, inventoryQty, unitNo)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(15.dp, 12.dp)
    ) {
        Text(
            text = itemName,
            color = colorResource(R.color.main_text_color),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // SpaceBetween keeps the sub-number on the left and pushes the quantity block to the
        // right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = itemSubno,
                color = colorResource(R.color.explanatory_text),
                fontSize = 13.sp
            )
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                // The breakdown and its trailing comma appear only when showAssistantQty says they
                // add information; otherwise only the total and unit are shown.
                if (showAssistantQty(assistantQty, inventoryQty, unitNo)) {
                    AuxiliaryQuantity(assistantQty)
                    Text(
                        text = "，",
                        modifier = Modifier.padding(bottom = 3.dp),
                        color = colorResource(R.color.secondary_text),
                        fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                }
                Text(
                    text = inventoryQty.round3Zero(),
                    color = colorResource(R.color.red),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = unitNo,
                    modifier = Modifier.padding(bottom = 3.dp),
                    color = colorResource(R.color.secondary_text),
                    fontSize = 12.sp
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "规格：$itemSize",
                color = colorResource(R.color.explanatory_text),
                fontSize = 12.sp
            )
            // GoodsList wires this button to the goods entry plus its first shelf entry.
            MoveShelfButton(onMoveShelfClick)
        }
        // The line appears when either date is non-empty; the production date wins when both are
        // set.
        if (!prodDate.isNullOrEmpty() || !lastShelfDate.isNullOrEmpty()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = if (prodDate.isNullOrEmpty()) "最后上架日期：$lastShelfDate" else "生产日期：$prodDate",
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 12.sp
                )
            }
        }
        // Shown when at least one of the two quantities is non-empty, with the unit printed after
        // each.
        if (!lockQty.isNullOrEmpty() || !usableQty.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp)
            ) {
                Text(
                    text = "锁定库存$lockQty$unitNo,  可用库存$usableQty$unitNo",
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 12.sp
                )
            }
        }
    }
}

// 辅助数量只有一条且与库存数量、单位完全一致时不重复显示
private fun showAssistantQty(assistantQty: List<AuxiliaryQuantityDataClass>, inventoryQty: String, unitNo: String): Boolean {
        // An empty list means there is nothing to show, so both the breakdown and its comma are
        // hidden.
        if (assistantQty.isEmpty()) return false
        // Two or more entries always show. A single entry is compared with == against the raw
        // strings, so qty "39" with unit "包" against an inventory of "39" 包 is hidden, while
        // "39.000" differs textually and is shown.
        return if (assistantQty.size == 1) {
            val element = assistantQty.first()
                if (element.qty == inventoryQty && element.unitNo == unitNo){
                    false
                }else{
                    true
                }
        } else {
            true
        }
    }

/**
 * Flat, pill-shaped outline button, 52 by 24dp with zero content padding. The border, the label
 * and the content colour all resolve the theme's main-colour attribute through ThemeUtil during
 * composition.
 */
@Composable
private fun MoveShelfButton(onClick: () -> Unit) {
    // Zero default and pressed elevation keep the button flat even while it is held down.
    val elevation = ButtonDefaults.buttonElevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp
    )
    val colors = ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.white),
        contentColor = colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)),
        disabledContainerColor = colorResource(R.color.white),
        disabledContentColor = Color(0xFFB8BABE)
    )
    // RoundedCornerShape(50) is a percentage of the size, which gives fully rounded ends on the
    // 24dp height.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(top = 4.dp)
            .height(24.dp)
            .width(52.dp),
        shape = RoundedCornerShape(50),
        colors = colors,
        elevation = elevation,
        border = BorderStroke(
            1.dp,
            colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Text(
            text = "移动货位",
            fontSize = 15.sp,
            color = colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))
        )
    }
}


/**
 * Previews the goods-tab layout: one goods entry with two shelf rows whose stockQty strings carry
 * decimals, so round3Zero's formatting is visible.
 */
@Preview(showBackground = true)
@Composable
private fun SingleGoodsPreview() {
    val goodsList: MutableList<WMSGoodsShelfInventorySearchResponse> = mutableListOf()
    val shelfList: MutableList<ShelfItem> = mutableListOf()
    shelfList.add(
        ShelfItem(
            lastPutAwayDate = "2024-01-01",
            locationCode = "A-1919",
            stockQty = "349.12",
            storeCode = "",
            storeName = "机构A",
            madeDate = "2025-01-01",
            frozenQty = "100",
            availableQty = "300",
        )
    )
    shelfList.add(
        ShelfItem(
            lastPutAwayDate = "2024-01-01",
            locationCode = "A-1919",
            stockQty = "349.0000",
            storeCode = "",
            storeName = "机构A",
            madeDate = "2025-01-01",
            frozenQty = "10",
            availableQty = "30",
        )
    )

    goodsList.add(
        WMSGoodsShelfInventorySearchResponse(
            itemId = "9010003",
            itemName = "极度百事500ml",
            itemSize = "null",
            itemSubno = "6925788301467",
            stockQty = "149",
            unitNo = "瓶",
            shelfList = shelfList,
        )
    )

    SingleGoods(goodsList = goodsList[0], { _, _ -> })
}

/**
 * Goods-tab result: a GoodsItem1 header, then, if shelfList is non-null, a lazy list of its
 * shelves. Each shelf row's move button reports this goods together with the tapped shelf. A null
 * shelfList shows only the header; an empty one adds the spacer above an empty list.
 */
@Composable
private fun SingleGoods(
    goodsList: WMSGoodsShelfInventorySearchResponse,
    goodsListLazyContent: (WMSGoodsShelfInventorySearchResponse, ShelfItem) -> Unit
) {
    Column {
        GoodsItem1(
            goodsList.itemId,
            goodsList.itemSubno,
            goodsList.itemName ?: "",
            goodsList.itemSize ?: "",
            goodsList.unitNo ?: "",
            goodsList.stockQty ?: ""
        )
        goodsList.shelfList?.run {
            Spacer(modifier = Modifier.height(10.dp))
            // 货位列表
            LazyColumn(
                modifier = Modifier.background(Color.White)
            ) {
                // this@run is the shelf list, not the goods. The shelf's lastPutAwayDate is passed as
                // lastShelfDate and its madeDate as prodDate.
                itemsIndexed(this@run) { _, shelfItem ->
                    ShelfItem(
                        goodsList.itemId,
                        goodsList.itemSubno,
                        shelfItem.locationCode ?: "",
                        shelfItem.lastPutAwayDate,
                        shelfItem.stockQty ?: "",
                        shelfItem.storeName,
                        shelfItem.madeDate,
                        shelfItem.frozenQty,
                        shelfItem.availableQty,
                        goodsList.unitNo ?: ""
                    ) {
                        // 用户点击货位列表中的移动货位
                        goodsListLazyContent.invoke(goodsList, shelfItem)
                    }
                }
            }
        }
    }
}

/**
 * One shelf row, with location code, optional date and lock/usable lines on the left and the
 * quantity block above a move button on the right. The row's content area is fixed at 65dp inside
 * 12dp vertical padding, so the left texts share that height.
 */
@Composable
private fun ShelfItem(
    itemId: String?,
    itemSubno: String,
    shelfNo: String,
    lastShelfDate: String?,
    inventoryQty: String,
    orgshelfNo: String?,
    prodDate: String?,
    lockQty: String?,
    usableQty: String?,
    unitNo: String,
    click: () -> Unit
) {
    val scope = rememberCoroutineScope()
    var job by remember { mutableStateOf<Job?>(null) }
    var assistantQty by remember { mutableStateOf<List<AuxiliaryQuantityDataClass>>(ArrayList()) }
    // The keys match GoodsItem1. Shelves of one item usually differ in inventoryQty, so each shelf
    // computes its own breakdown from its own stock.
    LaunchedEffect(itemId, inventoryQty) {
        job?.cancel()
        job = scope.launch {
            assistantQty = loadAssistantQty(itemId, itemSubno, inventoryQty, unitNo)
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(15.dp, 12.dp)
            .height(65.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            Text(
                text = shelfNo,
                modifier = Modifier.padding(top = 4.5.dp),
                color = colorResource(R.color.main_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            if (!prodDate.isNullOrEmpty() || !lastShelfDate.isNullOrEmpty()) {
                Text(
                    text = if (prodDate.isNullOrEmpty()) "最后上架日期：$lastShelfDate" else "生产日期：$prodDate",
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 12.sp
                )
            }
            if (!lockQty.isNullOrEmpty() || !usableQty.isNullOrEmpty()) {
                Text(
                    text = "锁定库存$lockQty$unitNo,  可用库存$usableQty$unitNo",
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 12.sp
                )
            }
        }
        // fillMaxHeight with central arrangement centres the quantity and button vertically within
        // the row, aligned to its end.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // Same rule as in the goods rows: the breakdown is shown only when it differs from
                // the plain total and unit.
                if (showAssistantQty(assistantQty, inventoryQty, unitNo)) {
                    AuxiliaryQuantity(assistantQty)
                    Text(
                        text = "，",
                        modifier = Modifier.padding(bottom = 3.dp),
                        color = colorResource(R.color.secondary_text),
                        fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                }
                Text(
                    text = inventoryQty.round3Zero(),
                    color = colorResource(R.color.red),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = unitNo,
                    modifier = Modifier.padding(bottom = 3.dp),
                    color = colorResource(R.color.secondary_text),
                    fontSize = 12.sp
                )
            }
            MoveShelfButton(click)
        }
    }
}

/**
 * Two equal-weight tabs that map to index 0 (goods stock) and index 1 (shelf stock). The highlight
 * follows checkIndex from state; a tap only reports its index, and the caller performs the switch.
 */
@Composable
private fun TabSelector(checkIndex: Int, click: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
    ) {
        TabViews {
            TabItem(Modifier.weight(1f), "商品库存", checkIndex == 0) { click.invoke(0) }
            TabItem(Modifier.weight(1f), "货位库存", checkIndex == 1) { click.invoke(1) }
        }
    }
}
