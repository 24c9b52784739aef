/*
 * Shows the shelves-out (下架) order list as a Compose screen with two tabs: pending orders and
 * orders finished today. ShelvesOutListScreen collects the list, search text, current query
 * parameters and UI events from ShelvesOutListViewModel as state. It passes them, with callbacks,
 * into the stateless ShelvesOutListPage, and maps tab changes to reload requests. Each row is a
 * swipeable item that reveals a cancel button and, for all-piece orders, a print-box-label button.
 * The page keeps the opened rows in a shared list so that opening one row collapses the others. A
 * prompt dialog is composed on top while the view model's event is ShowPromptDialog.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.ListEmpty
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.NoMoreContent
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.NormalPromptDialog
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.Tab
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsAty
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 下架首页
 */

@Preview(showBackground = true)
@Composable
private fun PreviewShelvesOutList() {
    // Sample data for the preview: two items, one with status "0" and one with status "1", plus a
    // tab-1 style query covering a single day.
    ShelvesOutListPage(
        list = listOf(
            ShelvesOutData.ListItem(
                businessCode = "1001", businessId = "1001", businessName = "张三", createTime = "2024-06-01",
                memo = "优先处理", pickingPersonCode = "ZS001", pickingPersonId = "1", pickingPersonName = "张三",
                sheetId = 1L, sheetNo = "XJ20240601001", status = "0", storeCode = "ZCK001", storeId = 101L, storeName = "主仓库",
                pickingGroupId = null, pickingGroupCode = null, pickingGroupName = null, approveTime = "2024-06-01 10:00:00",
                collectLocationCode = "A通道", channel = null
            ),
            ShelvesOutData.ListItem(
                businessCode = "1002", businessId = "1002", businessName = "李四", createTime = "2024-06-01",
                memo = null, pickingPersonCode = "LS002", pickingPersonId = "2", pickingPersonName = "李四",
                sheetId = 2L, sheetNo = "XJ20240601002", status = "1", storeCode = "DQ002", storeId = 102L, storeName = "东区仓库",
                pickingGroupId = null, pickingGroupCode = null, pickingGroupName = null, approveTime = "2024-06-01 14:30:00",
                collectLocationCode = "B通道", channel = null
            )
        ),
        search = "",
        additionalParams = ShelvesOutData.GetList(beginDate = "2024-06-01 00:00:00", endDate = "2024-06-01 23:59:59", queryType = "1"),
        openGoodsDetail = {},
        onBack = {},
        navigateToBusiness = {},
        setSearchText = {},
        onTabChange = {},
        handleItemClick = {},
        handleDeleteClick = {},
    )
}

/**
 * Must be hosted by ShelvesOutListAty, because the context is cast to it directly; any other host
 * makes the cast throw a ClassCastException.
 */
@Composable
fun ShelvesOutListScreen() {
    val aty = LocalContext.current as ShelvesOutListAty
    // viewModel() resolves the view model from the current ViewModelStoreOwner, so the same
    // instance is returned on every recomposition.
    val viewModel: ShelvesOutListViewModel = viewModel()
    val list by viewModel.shelvesOutList.collectAsState()
    // The event stream starts as None until it emits, so the first composition never shows a
    // dialog.
    val uiEvent by viewModel.uiEvent.collectAsState(initial = ShelvesOutUIEvent.None)
    val search by viewModel.searchText.collectAsState()
    // The active query parameters are read back here only so that the tab-1 footer can show the
    // date range that was actually requested.
    val additionalParams by viewModel.currentSearchParams.collectAsState()

    Box(modifier = Modifier.fillMaxSize()) {
        ShelvesOutListPage(
            list = list,
            search = search,
            additionalParams = additionalParams,
            openGoodsDetail = {
                ShelvesOutGoodsAty.startActivity(aty, it.sheetId, it, true, true)
            },
            onBack = {
                aty.finish()
            },
            openSearch = {
                aty.openSearch(it)
            },
            navigateToBusiness = {
                viewModel.navigateToBusiness()
            },
            setSearchText = {
                viewModel.setSearchText(it)
            },
            onTabChange = { index ->
                when (index) {
                    // The pending tab reloads by calling getList with no explicit query, leaving
                    // the parameters to the view model.
                    0 -> {
                        viewModel.getList()
                    }

                    1 -> {
                        // Tab 1 loads only today's finished orders, using the device's default
                        // time zone and locale. On 2024-06-01 the range is "2024-06-01 00:00:00"
                        // to "2024-06-01 23:59:59", and queryType is "1".
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val currentDate = format.format(Date(System.currentTimeMillis()))
                        val startDate = "$currentDate 00:00:00"
                        val endDate = "$currentDate 23:59:59"
                        // The explicit query replaces whatever parameters were used before, so
                        // currentSearchParams then holds this day range for the footer.
                        viewModel.getList(ShelvesOutData.GetList(beginDate = startDate, endDate = endDate, queryType = "1"))
                    }
                }
            },
            handleItemClick = { data ->
                viewModel.handleItemClick(data)
            },
            handleDeleteClick = { data ->
                viewModel.handleDeleteClick(data)
            },
            toPrintAllPieceBoxLabel = { data ->
                viewModel.toPrintAllPieceBoxLabel(data, aty)
            },
        )

        // 在组件内部处理UI事件
        when (uiEvent) {
            // None composes nothing, so no dialog is on screen.
            ShelvesOutUIEvent.None -> {}
            is ShelvesOutUIEvent.ShowPromptDialog -> {
                // uiEvent is a delegated property, which Kotlin cannot smart-cast, so the explicit
                // cast is needed even inside the is-branch.
                val showDialog = uiEvent as ShelvesOutUIEvent.ShowPromptDialog
                // Only onDismiss calls resetUiEvent here. The dialog stays composed for as long as
                // uiEvent remains a ShowPromptDialog.
                ShowPromptDialog(
                    message = showDialog.message,
                    onConfirm = {
                        showDialog.onConfirm()
                    },
                    onDismiss = {
                        viewModel.resetUiEvent()
                    }
                )
            }
        }
    }
}

/**
 * A thin wrapper that forwards the message and both callbacks to NormalPromptDialog.
 */
@Composable
private fun ShowPromptDialog(
    message: String,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    NormalPromptDialog(content = message, onConfirm = onConfirm, onDismiss = onDismiss)
}

/**
 * Holds only local UI state: the selected tab and the swipe bookkeeping. Everything else comes in
 * through parameters, which lets the preview render it with plain lambdas.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ShelvesOutListPage(
    list: List<ShelvesOutData.ListItem>,
    search: String = "",
    additionalParams: ShelvesOutData.GetList,
    openGoodsDetail: (ShelvesOutData.ListItem) -> Unit = {},
    onBack: () -> Unit = {},
    openSearch: (Int) -> Unit = {},
    navigateToBusiness: () -> Unit = {},
    setSearchText: (String) -> Unit = {},
    onTabChange: (Int) -> Unit = {},
    handleItemClick: (ShelvesOutData.ListItem) -> Unit = {},
    handleDeleteClick: (ShelvesOutData.ListItem) -> Unit = {},
    toPrintAllPieceBoxLabel: (ShelvesOutData.ListItem) -> Unit = {},
) {
    // 0 is the 未下架 tab and 1 is the 已下架 tab. The value decides whether the search box shows, what
    // an item click does, which date each row shows, and whether the date footer appears.
    var pageIndex by remember { mutableIntStateOf(0) }

    val displayMetrics = LocalContext.current.resources.displayMetrics
    // Converts the screen width from pixels to dp; for example, 1080 px at density 3.0 gives 360
    // dp. Each row body gets exactly this width, so its action buttons start off-screen to the
    // right.
    val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density

    // Holds the latest collapse-others coroutine, so that opening another row cancels a collapse
    // that is still running.
    var currentJob by remember { mutableStateOf<Job?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // 已展开的侧滑条目
    val openList by remember { mutableStateOf(ArrayList<SwipeableState<Boolean>>()) }

    // 每次重组时收起已展开的条目并清空记录
    SideEffect {
        coroutineScope.launch {
            openList.forEach { it.snapTo(false) }
        }
        openList.clear()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.default_page_bg))
    ) {
        // The search icon passes the current tab index, so the activity can tell which tab the
        // search belongs to.
        BaseTitleBar(
            onBack = onBack,
            title = "下架",
            rightIcon = painterResource(id = R.drawable.title_bar_search),
            onRightClick = { openSearch.invoke(pageIndex) }
        )
        // Tapping the tab that is already selected does nothing. Switching tabs clears the search
        // text first and then asks for the new tab's data.
        TabViews(pageIndex) {
            if (pageIndex != it) {
                pageIndex = it
                setSearchText.invoke("")
                onTabChange.invoke(pageIndex)
            }
        }
        HorizontalLine()
        // Only the pending tab has a search box. Done is a no-op here, so the only effect of
        // typing is that each change goes straight to setSearchText. The trailing icon calls
        // navigateToBusiness.
        if (pageIndex == 0) {
            ShelvesOutHeaderInput(
                text = search,
                hintText = "单号后4位/往来单位/备注",
                onKeyboardDoneAction = {},
                onValueChange = {
                    setSearchText.invoke(it)
                },
                onIconClick = navigateToBusiness
            )

            HorizontalLine()
        }
        // An empty list shows ListEmpty instead of the LazyColumn, so no date footer appears
        // either.
        if (list.isEmpty()) {
            ListEmpty()
        } else {
            LazyColumn {
                // The index is ignored; each row gets its item and the current tab.
                itemsIndexed(list) { _, item ->
                    ShelvesOutListItemSwipe(
                        width = screenWidthDp.dp,
                        item = item,
                        pageIndex = pageIndex,
                        onItemClick = {
                            if (pageIndex == 0) {
                                handleItemClick.invoke(item)
                            } else {
                                openGoodsDetail.invoke(item)
                            }
                        },
                        onCancelClick = { handleDeleteClick.invoke(item) },
                        onPrintClick = { toPrintAllPieceBoxLabel.invoke(item) },
                        onRestState = { state ->
                            // 收起其他已展开的条目，只保留当前条目
                            currentJob?.cancel()
                            currentJob = coroutineScope.launch {
                                // Animates every other recorded row closed, then leaves the list
                                // holding only the row that just opened.
                                openList.filter { it != state }.forEach { it.animateTo(false) }
                                openList.clear()
                                openList.add(state)
                            }
                        }
                    )
                }
                // The footer shows the date part before the first space of each bound. For
                // example, "2024-06-01 00:00:00" and "2024-06-01 23:59:59" become "2024-06-01 至
                // 2024-06-01". If either bound is null, NoMoreContent receives null.
                if (pageIndex == 1 && list.isNotEmpty()) {
                    item {
                        val beginTimeStr = additionalParams.beginDate
                        val endTimeStr = additionalParams.endDate
                        NoMoreContent(
                            if (beginTimeStr != null && endTimeStr != null) "${beginTimeStr.substringBefore(" ")} 至 ${endTimeStr.substringBefore(" ")}" else null,
                            modifier = Modifier.padding(vertical = 8.dp)
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
    }

}

/**
 * false means the row is closed and true means it is swiped open. The state is remembered per row
 * by default.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ShelvesOutListItemSwipe(
    width: Dp = 260.dp,
    state: SwipeableState<Boolean> = rememberSwipeableState(false),
    item: ShelvesOutData.ListItem,
    pageIndex: Int,
    onItemClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onPrintClick: () -> Unit = {},
    onRestState: (SwipeableState<Boolean>) -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    // The action area is 100 dp for the cancel button alone and 200 dp when the print button is
    // added; the two buttons share it equally by weight.
    val widthOffset = if (item.isAllPiece()) 200.dp else 100.dp
    // The offset -widthOffset in pixels maps to open and 0 maps to closed. For example, 100 dp at
    // density 3.0 gives an open anchor of -300f.
    val anchors = mapOf(
        with(LocalDensity.current) { (-widthOffset).toPx() } to true,
        0f to false
    )

    // 侧滑展开后通知外部
    LaunchedEffect(state.currentValue) {
        if (state.currentValue) {
            onRestState(state)
        }
    }

    // The row is wider than the screen by the action width, so the buttons sit past the right edge
    // until the content is offset left. Swiping is enabled only for raw status "1" and needs 70%
    // of the distance to switch anchors.
    Row(
        modifier = Modifier
            .width(width + widthOffset)
            .height(IntrinsicSize.Min)
            .horizontalScroll(rememberScrollState(), enabled = "1" == item.status)
            .swipeable(
                state = state,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                enabled = "1" == item.status,
                thresholds = { _, _ -> FractionalThreshold(0.7f) }
            )
            .offset { IntOffset(state.offset.value.roundToInt(), 0) }
            .background(Color.White)
    ) {
        // The row closes first and the click runs only after the close animation finishes, because
        // both steps run in order inside one coroutine.
        ShelvesOutListItem(width, item, pageIndex) {
            coroutineScope.launch {
                state.animateTo(false)
                onItemClick()
            }
        }
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .width(widthOffset)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(Color.Red)
                    .clickableNoBackground {
                        // Same order as the body click: the row closes, then the cancel callback
                        // runs.
                        coroutineScope.launch {
                            state.animateTo(false)
                            onCancelClick()
                        }
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "取消",
                    color = Color.White
                )
            }
            // The print-box-label button exists only for all-piece items, which matches the wider
            // action area set above.
            if (item.isAllPiece()) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .background(colorResource(id = R.color.color_mark))
                        .clickableNoBackground {
                            coroutineScope.launch {
                                state.animateTo(false)
                                onPrintClick()
                            }
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "打印箱标签",
                        color = Color.White
                    )
                }
            }
        }
    }

}

/**
 * Fixed at the given width, which the swipe row sets to the screen width, so the body alone fills
 * the screen.
 */
@Composable
private fun ShelvesOutListItem(width: Dp, item: ShelvesOutData.ListItem, pageIndex: Int, onItemClick: (ShelvesOutData.ListItem) -> Unit = {}) {
    Column(
        modifier = Modifier
            .width(width)
            .background(Color.White)
            .clickable { onItemClick(item) }
            .padding(12.dp)
    ) {
        Row {
            Text(
                text = item.sheetNo,
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.main_text_color),
                fontSize = 14.sp
            )
            // The label and colour come from getOrderState().value, while swipe gating uses the
            // raw status field. An unknown value gives an empty label in the secondary colour.
            val statusText = when (item.getOrderState().value) {
                "0" -> "待下架"
                "1" -> "下架中"
                "2" -> "已下架"
                else -> ""
            }
            val statusColor = when (item.getOrderState().value) {
                "0" -> R.color.red
                "1" -> R.color.warning
                "2" -> R.color.disable_text_color
                else -> R.color.secondary_color
            }
            Text(
                text = statusText,
                color = colorResource(id = statusColor),
                fontSize = 14.sp
            )
        }
        Text(
            text = item.businessName ?: "",
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(id = R.color.main_text_color),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        // The pending tab shows the creation date and the finished tab shows the approve time, or
        // nothing after the label when that time is null.
        Text(
            text = if (pageIndex == 0) "日期：${item.createTime}" else "完成日期：${item.approveTime ?: ""}",
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(id = R.color.explanatory_text),
            fontSize = 12.sp
        )
        Text(
            text = "仓库：${item.storeName}",
            modifier = Modifier.padding(top = 2.dp),
            color = colorResource(id = R.color.explanatory_text),
            fontSize = 12.sp
        )
        Text(
            text = "拣货组：${item.pickingGroupName}",
            modifier = Modifier.padding(top = 2.dp),
            color = colorResource(id = R.color.explanatory_text),
            fontSize = 12.sp
        )
        // The channel, picker and memo lines are added only when their values are non-null and
        // non-empty, so rows can differ in height.
        if (!item.channel.isNullOrEmpty()) {
            Text(
                text = "通道：${item.channel}",
                modifier = Modifier.padding(top = 2.dp),
                color = colorResource(id = R.color.explanatory_text),
                fontSize = 12.sp
            )
        }
        if (!item.pickingPersonName.isNullOrEmpty()) {
            Text(
                text = "分拣员：${item.pickingPersonName}",
                modifier = Modifier.padding(top = 2.dp),
                color = colorResource(id = R.color.explanatory_text),
                fontSize = 12.sp
            )
        }
        if (!item.memo.isNullOrEmpty()) {
            Text(
                text = "备注：${item.memo}",
                modifier = Modifier.padding(top = 2.dp),
                color = colorResource(id = R.color.explanatory_text),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Both tabs always pass a quantity of 0. Selection is drawn from pageIndex, and a tap reports the
 * fixed index 0 or 1.
 */
@Composable
private fun TabViews(pageIndex: Int, onTab: (Int) -> Unit = {}) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(48.dp)
    ) {
        Tab(
            text = "未下架",
            qty = 0,
            isSelected = pageIndex == 0
        ) { onTab.invoke(0) }
        Tab(
            text = "已下架",
            qty = 0,
            isSelected = pageIndex == 1
        ) { onTab.invoke(1) }
    }
}

/**
 * A single-line search field with an optional leading label. When preText is present, it takes 64
 * dp and the field gets 20 dp of start padding.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ShelvesOutHeaderInput(
    preText: String? = null,
    text: String?,
    hintText: String = "请输入",
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    focusRequester: FocusRequester = FocusRequester(),
    onKeyboardDoneAction: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    onIconClick: () -> Unit = {},
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .height(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!preText.isNullOrEmpty()) {
            Text(
                text = preText,
                modifier = Modifier.width(64.dp),
                color = colorResource(id = R.color.main_text_color),
                fontSize = 16.sp,
                maxLines = 2
            )
        }
        // A null text is shown as an empty field.
        BasicTextField(
            value = text ?: "",
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .padding(start = if (!preText.isNullOrEmpty()) 20.dp else 0.dp)
                .imeNestedScroll()
                .weight(1f)
                .focusRequester(focusRequester),
            enabled = enabled,
            textStyle = TextStyle(
                color = colorResource(id = R.color.main_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                onKeyboardDoneAction()
            }),
            singleLine = true,
            maxLines = 1,
            decorationBox = { innerTextField ->
                if (!text.isNullOrEmpty()) {
                    innerTextField()
                } else {
                    // 无输入时显示提示文字
                    Box(contentAlignment = Alignment.CenterStart) {
                        Text(
                            text = hintText,
                            color = colorResource(id = R.color.disable_text_color),
                            fontSize = 16.sp
                        )
                        innerTextField()
                    }
                }
            },
        )
        // Tapping the icon hides the keyboard before running the callback, the same order the Done
        // action uses.
        IconButton(onClick = {
            keyboardController?.hide()
            onIconClick()
        }) {
            Icon(painter = painterResource(id = R.drawable.title_bar_search), contentDescription = "")
        }
    }
}
