/*
 * Builds the replenishment task list screen in Compose. RestockScreen reads RestockViewModel's
 * state: the paged task list, the storage-location and picking-location filter text, and the
 * selected item id. It passes these values and callbacks to the stateless RestockPage. RestockPage
 * lays out a title bar, two filter rows, a goods-search header, the paged list of RestockTaskItem
 * rows and a footer with a total. Typing updates view model state, search icons ask the view model
 * to search, and tapping a row opens the detail activity, whose OK result triggers refreshData.
 * The previews use static PagingData built from sampleItem.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock

import android.app.Activity
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.EditText
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderHeadSelectorView
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.PagingLazyColumn
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsInterceptorHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import kotlinx.coroutines.flow.flowOf

/**
 * Sample task used only by the previews; they call copy on it to make distinct rows. Every field
 * is a string, so quantities such as replenishQty are kept as text.
 */
private val sampleItem = QueryReplenishItemListResponse(
    id = "1001L",
    deliveryBranchCode = "DC001",
    deliveryBranchId = "1",
    deliveryBranchName = "北京配送中心",
    itemId = "2001",
    goodsId = "ITEM001",
    itemName = "可口可乐",
    itemSize = "330ml",
    itemSubno = "6901234567890",
    locationCode = "A-01-01",
    pickingLocationCode = "P-01-01",
    locationId = "3001",
    productDate = "2024-12-20",
    replenishDate = "2024-12-27",
    replenishQty = "50.000",
    storeCode = "WH001",
    storeId = "WH001",
    storeName = "主仓库",
    unReplenishQty = "100",
    unitName = "瓶",
    urgentFlag = "1",
    url = "https://example.com/cola.jpg"
)

/**
 * Draws one task row. The left column holds the badge, name, item code, warehouse and date. A
 * second column, pinned to the bottom-right of the same Box, holds the quantity still to restock
 * and both location codes. The whole row is clickable and forwards taps to onClick.
 */
@Composable
private fun RestockTaskItem(
    response: QueryReplenishItemListResponse,
    selected: Boolean = false,
    onClick: () -> Unit = {},
){
    // A selected row uses the highlight colour resource, and any other row uses plain white, so
    // the caller decides the highlight just by passing selected.
    val bg= if (selected) colorResource(R.color.select_item_color) else Color.White
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(bg)
        .clickableNoBackground(onClick)
        .padding(horizontal = 15.dp, vertical = 12.dp)){

        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                //标签
                if(response.viewUrgentFlag()){
                    // The square red badge is drawn only when viewUrgentFlag() returns true on the
                    // response. The Spacer after it then keeps the name 4dp away from the badge;
                    // without a badge the name starts at the left edge.
                    Box(
                        modifier = Modifier
                            .size(18.dp, 18.dp)
                            .background(colorResource(R.color.red), RoundedCornerShape(4.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("急",
                            color = colorResource(R.color.white),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp
                        )
                    }
                    Spacer(modifier=Modifier.width(4.dp))
                }

                //商品名称
                Text(response.itemName?:"",
                    modifier = Modifier.padding(top = 2.dp),
                    color = colorResource(R.color.main_text_color),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            //商品编码
            Text(response.itemSubno?:"",
                modifier = Modifier.padding(top = 2.dp),
                color = colorResource(R.color.explanatory_text),
                fontSize = 13.sp
            )

            //仓库
            Text("仓库："+response.storeName,
                modifier = Modifier.padding(top = 2.dp),
                color = colorResource(R.color.explanatory_text),
                fontSize = 12.sp
            )

            //补货日期
            Text(text = "日期：" + response.replenishDate,
                modifier = Modifier.padding(top = 2.dp),
                color = colorResource(R.color.explanatory_text),
                fontSize = 12.sp
            )
        }

        // Aligning this column to BottomEnd places the quantity and location lines against the
        // right edge, level with the bottom of the left column, instead of below it.
        Column(modifier = Modifier.align(Alignment.BottomEnd)) {
            Row(verticalAlignment = Alignment.Bottom) {
                //存待补：透明的“存”字用于和下方“存货位”对齐
                Text(
                    buildAnnotatedString {
                        withStyle(SpanStyle(color = colorResource(R.color.transparent), fontSize = 12.sp)) {
                            append("存")
                        }
                        withStyle(SpanStyle(color = colorResource(R.color.explanatory_text), fontSize = 12.sp)) {
                            append("待补：")
                        }
                    },
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 12.sp
                )

                //待补货数
                Text(response.unReplenishQty.round3Zero(),
                    color = colorResource(R.color.red),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                //单位名称
                Text(response.unitName?:"",
                    color = colorResource(R.color.red),
                    fontSize = 12.sp
                )
            }

            // Both location codes take their colour from the theme attribute resolved through
            // ThemeUtil with the current context, so they follow the active theme rather than a
            // fixed colour resource.
            Row(verticalAlignment = Alignment.Bottom) {
                //存货为
                Text("存货位：",
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 12.sp
                )

                //存储位编码
                Text(response.locationCode?:"",
                    color = colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current,R.attr.theme_main_color)),
                    fontSize = 14.sp
                )
            }

            Row(verticalAlignment = Alignment.Bottom) {
                Text("拣货位：",
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 12.sp
                )

                //拣货位编码
                Text(response.pickingLocationCode?:"",
                    color = colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current,R.attr.theme_main_color)),
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * A single filter row whose text is owned by the caller. onCallback receives every edit and
 * onChange requests a search. The defaults give the storage-location variant; the picking-location
 * row passes its own hint and placeholder.
 */
@Composable
private fun AreaSearchBar(
    text:String = "",
    onCallback:(String) -> Unit = {},
    onChange:()->Unit = {},
    hint:String = "存货位",
    placeholder:String = "请输入存货位"
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = hint,
            modifier = Modifier.width(64.dp),
            color = colorResource(R.color.main_text_color),
            fontSize = 16.sp
        )

        // The entered text and the placeholder are passed positionally, and each change goes
        // straight to onCallback, so the field shows whatever the caller feeds back as text.
        EditText(
            modifier = Modifier
                .weight(1f)
                .padding(start = 20.dp),
            text, placeholder,
            limitLength = 10,
            onValueChange = onCallback
        )

        // The clear icon appears only while the field has content, so an empty filter shows just
        // the search icon.
        if (text.isNotEmpty()) {
            // 清空输入并重新搜索
            Icon(
                painter = painterResource(R.mipmap.clear),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .clickableNoBackground {
                        // The text is emptied through onCallback before onChange runs, so the
                        // search is requested after the caller has been told the field is blank.
                        onCallback("")
                        onChange()
                    }
                    .padding(5.dp),
                tint = Color.Unspecified
            )
        }

        // Tapping the search icon calls onChange with no argument; the search reads the filter
        // from the caller's state, not from this row.
        Icon(
            painter = painterResource(R.drawable.title_bar_search),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 10.dp)
                .size(30.dp)
                .clickableNoBackground(onChange)
                .padding(5.dp),
            tint = Color.Gray
        )
    }
}

/**
 * Stateless page: title and onAction/onSecondAction drive the storage-location row, and query and
 * onFirstFilter/onFourth drive the picking-location row. subtitle is compared with each row id to
 * decide the highlight. onThirdAction opens goods search, onFifth handles a row tap and onSixth
 * handles the title bar's back action.
 */
@Composable
private fun RestockPage(
    pagingItems: LazyPagingItems<QueryReplenishItemListResponse>,
    title:String = "",
    subtitle:String? = null,
    onAction:(String)->Unit = {},
    onSecondAction:()->Unit = {},
    onThirdAction:()->Unit = {},
    query:String = "",
    onFirstFilter:(String)->Unit = {},
    onFourth:()->Unit = {},
    onFifth:(QueryReplenishItemListResponse)->Unit = {},
    onSixth:()->Unit = {},
){
    Column(modifier=Modifier
        .fillMaxSize()
        .background(colorResource(R.color.default_page_bg))) {
        BaseTitleBar("补货",onSixth)
        Column(modifier=Modifier
            .background(Color.White)
            .fillMaxWidth()) {
            AreaSearchBar(title,onAction,onSecondAction)
            HorizontalLine(15.dp)
            AreaSearchBar(query,onFirstFilter,onFourth,"拣货位","请输入拣货位")
            HorizontalLine(15.dp)
            // The header's left text is set, needSelector is off, and its click runs
            // onThirdAction, which starts the goods search.
            OrderHeadSelectorView(true, true, leftText = "商品", needSelector = false, click = onThirdAction)
        }

        Spacer(modifier=Modifier.height(10.dp))

        // weight(1f) lets the list take all height left between the filter block and the footer,
        // so the footer stays pinned at the bottom however many rows load.
        PagingLazyColumn(modifier=Modifier.fillMaxWidth().weight(1f), lazyParam=pagingItems){response->
            val selected = response.id == subtitle
            RestockTaskItem(response, selected, onClick = { onFifth(response) })
        }

        Row (
            modifier=Modifier
                .fillMaxWidth()
                .height(36.dp)
                .background(colorResource(R.color.tips_bg_color))
                .padding(horizontal=15.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            Text(text="共",
                color = colorResource(R.color.main_text_color),
                fontSize = 14.sp
            )
            // itemCount counts the items the paging source has loaded so far, including any
            // placeholders, so this total can grow as further pages arrive.
            Text(pagingItems.itemCount.toString(),
                modifier = Modifier.padding(horizontal = 2.dp),
                color = colorResource(R.color.red),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(text="个补货任务",
                color = colorResource(R.color.main_text_color),
                fontSize = 14.sp
            )
        }

    }
}

@Preview
@Composable
fun RestockPagePreview() {
    // Wraps a fixed two-item PagingData in a flow so the preview can use the same LazyPagingItems
    // path as the real screen without a view model.
    val pagingItems = flowOf(
        PagingData.from(
            listOf(
                sampleItem,
                sampleItem.copy(
                    id = "1002L",
                    itemName = "百事可乐",
                    itemSubno = "6901234567891",
                    locationCode = "B-02-02",
                    replenishQty = "30.000"
                ),
            )
        )
    ).collectAsLazyPagingItems()

    // A non-empty title fills the storage-location field, so the preview also shows that row's
    // clear icon.
    RestockPage(pagingItems,title="A-01", onAction={}, onSecondAction={}, onThirdAction ={}, onFifth = {},
        onSixth={})
}

@Composable
fun RestockScreen() {
    // The cast requires the screen to be hosted in a BaseActivity; the activity is needed to start
    // the search and detail screens and to finish on back.
    val activity = LocalContext.current as BaseActivity
    val model: RestockViewModel = viewModel()
    val pagingItems = model.posts.collectAsLazyPagingItems()
    val selectedArea by model.selectedArea.collectAsState()
    val pickingLocationCode by model.pickingLocationCode.collectAsState()

    val selectedItemId by model.selectedItemId.collectAsState()

    // Keying on itemCount re-runs the effect each time the loaded count changes. For example,
    // after a scan search the count goes from 0 to 1 once loading finishes, the effect sees
    // exactly one item and opens its detail page.
    LaunchedEffect(pagingItems.itemCount) {
        // 从扫描搜索跳转过来时，如果列表只有一条数据，直接跳转到详情页面
        // When coming from scanner search and there's exactly one item, navigate to detail page directly
        if (model.isFromScanSearch() && pagingItems.itemCount == 1) {
            // The item can be null while the page is still a placeholder, in which case no
            // navigation happens. The flag is reset anyway, so a later refresh that again yields
            // one item does not reopen the detail page.
            val item = pagingItems[0]
            if (item != null) {
                toDetailAty(activity, item,model)
            }
            // 重置搜索来源标记
            // Reset search source flag
            model.resetSearchSource()
        }
    }

    // Connects each generic RestockPage callback to a view model action, and feeds the two filter
    // fields from selectedArea and pickingLocationCode, with empty text when either is null.
    RestockPage(
        pagingItems = pagingItems,
        title = selectedArea ?: "",
        subtitle = selectedItemId,
        onAction = { model.updateSelectedArea(it) },
        onSecondAction = { model.doShelfSearch() },
        onThirdAction = {
            // 启动商品搜索页面
            // Launch search page
            val params = SearchItemAty.Params().apply {
                // Sets up the goods search with OrderKind.PICIPANDIAN, sheet type "PD" and the
                // lifecycle filter array from WMSGoodsInterceptorHelper.
                setOrderKind(OrderKind.PICIPANDIAN)
                setSheetType("PD")
                setLifeCycles(WMSGoodsInterceptorHelper.getLifeCycleFilterArray())
            }
            SearchItemAty.startActivityForSearchGoods(activity, params) { bean ->
                // 调用 ViewModel 的搜索方法
                // Call search method from ViewModel
                model.goodsSearch(bean!!)
            }
        },
        query = pickingLocationCode ?: "",
        onFirstFilter = { model.updatePickingLocationCode(it) },
        onFourth = { model.doPickCodeSearch() },
        onFifth = { item->
            // 更新选中项ID
            // Update selected item ID
            model.updateSelectedItem(item.id)

            // 进入详细界面
            // Navigate to detail page
            toDetailAty(activity, item,model)
        },
        onSixth = {
            activity.finish()
        }
    )
}

/**
 * Shared by row taps and by the single-result shortcut. It starts the detail activity for a
 * result; only RESULT_OK triggers refreshData, and any other result leaves the loaded list
 * unchanged.
 */
private fun toDetailAty(context: BaseActivity,item: QueryReplenishItemListResponse,viewModel: RestockViewModel){
    RestockDetailActivity.startActivityForResult(context, item) {
        // 处理详情页返回结果
        // Handle result from detail page
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.refreshData()
        }
    }
}

@Preview
@Composable
fun RestockTaskItemPreview(){
    Column {
        // Shows an unselected row above a selected copy, so both background colours can be
        // compared.
        RestockTaskItem(sampleItem, false)
        Spacer(modifier=Modifier.height(8.dp))
        RestockTaskItem(
            sampleItem.copy(
                itemName = "百事可乐",
                itemSubno = "6901234567891",
                locationCode = "B-02-02",
                replenishQty = "30.000",
                urgentFlag = "1"
            ),
            true
        )
    }
}
