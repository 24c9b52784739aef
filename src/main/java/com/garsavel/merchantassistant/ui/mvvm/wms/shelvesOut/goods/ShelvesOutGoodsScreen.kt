/*
 * Renders the shelves-out detail page in Compose: a title bar, a three-tab header with count
 * badges, a swipeable list of detail rows and a batch button that appears only in some cases.
 * ShelvesOutGoodsScreen collects tab, batch, UI-event and navigation flows from
 * ShelvesOutGoodsViewModel. It passes the tab data down to the tab row and the list, and sends
 * user actions back to the view model or the hosting activity. List rows share one remembered
 * opened-item id, so opening one row's swipe menu closes any other. judgePutOff and formatDecimal
 * turn quantity and status into the row's label and quantity text.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import app.util.CommonUtils

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseBottomButton
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.util.ktExpand.formatBadgeQty

import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Root screen composable. It reacts to one-shot UI and navigation events through keyed
 * LaunchedEffects and builds the page top to bottom: title, tabs, list, then the batch button.
 */
@Composable
fun ShelvesOutGoodsScreen(model: ShelvesOutGoodsViewModel = viewModel()){
    // The cast requires the composable to be hosted in ShelvesOutGoodsAty; any other host throws
    // ClassCastException. The activity is used for dialogs, for setResult/finish and for rePutOff.
    val mContext = LocalContext.current as ShelvesOutGoodsAty
    val tabState = model.tabState.collectAsState().value
    // A local copy of the collected index; onTabClick writes it only so the launched switchTab
    // call gets the tapped index. The selection shown on the next recomposition still comes from
    // the view model flow.
    var tabIndex = model.tabIndex.collectAsState().value
    val batchState = model.batchState.collectAsState().value
    // The permission result only decides whether the batch button is shown. The list and the swipe
    // actions do not depend on it.
    val operGrant = GrantUtils.getInstance().checkOperGrantOrder(OrderKind.WMS_XIA_JIA.orderName,6)
    val uiEvent = model.uiEvent.collectAsState().value
    val navigationEvent = model.navigationEvent.collectAsState().value
    // Holds the coroutine of the last tab switch so a newer tap can cancel it; remember keeps it
    // across recompositions.
    var refreshJob by remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()

    // Keyed on the event, so a dialog is shown once per distinct event value, not on every
    // recomposition.
    LaunchedEffect(uiEvent) {
        if (uiEvent is ShelvesOutGoodsUIEvent.ShowPromptDialog) {
            val dialog = PromptDialog(mContext, uiEvent.message)
                .setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        // Only the OK button resets the event here. Cancelling leaves the event in
                        // the model untouched.
                        model.resetUiEvent()
                    }
                })
            // Events can ask for an OK-only dialog, for messages that need no choice.
            if (uiEvent.hideCancel) {
                dialog.hideCancel()
            }
            dialog.show()
        }
    }

    // On Finish, the page returns RESULT_OK to its caller, closes the activity and then resets the
    // navigation event. The back arrow in the title bar does the same without going through the
    // model.
    LaunchedEffect(navigationEvent) {
        if (navigationEvent == ShelvesOutGoodsNavigationEvent.Finish) {
            mContext.setResult(Activity.RESULT_OK)
            mContext.finish()
            model.resetNavigation()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(
            color = colorResource(id = R.color.default_page_bg),
            shape = RectangleShape
        )
    ) {
        // 标题栏
        BaseTitleBar(
            onBack = {
                mContext.setResult(Activity.RESULT_OK)
                mContext.finish()
            },
            title = "下架明细"
        )

        // tab 标题
        ShelvesOutGoodsTab(tabState,selectedTabIndex = tabIndex,
            onTabClick = { index ->
                tabIndex = index
                // 取消上一次未完成的刷新
                refreshJob?.cancel()
                refreshJob = scope.launch {
                    // The previous refreshJob is cancelled first, so after fast taps only the
                    // latest switchTab is still running in this scope.
                    model.switchTab(tabIndex)
                }
            })
        Spacer(modifier = Modifier.height(10.dp))
        //内容
        ShelvesOutGoodsList(
            tabState = tabState,
            onRePutOff = { id ->
                PromptDialog(mContext, "确认要重新下架该商品吗？")
                    .setCallBack(object : PromptDialog.OkCallBack() {
                        override fun btnOk() {
                            // The re-put-off request goes to the activity, not the view model, and
                            // only after the user confirms.
                            mContext.rePutOff(id)
                        }
                    })
                    .show()
            },
            onRePrint = { item -> model.toPrintLabel(mContext, item) }
        )

        // 按钮 批量下架
        val pendingCount = tabState?.totalList?.count { it.status == "0" } ?: 0
        // Pending means status "0" in the unfiltered totalList, whatever tab is shown. For
        // example, statuses "0","3","0" give pendingCount 2.
        val isBatchEnable = !batchState.isRunning && pendingCount >0

        // The button is composed only when there is pending work and the grant check passed. While
        // a batch runs it stays visible with the running label.
        if (pendingCount >0 && operGrant) {
            BaseBottomButton(
                Modifier.fillMaxWidth(),
                if (batchState.isRunning) "批量下架中..." else "批量下架",
                Color.White,
                colorResource(id = R.color.mainColor)
            ) {
                // Taps during a running batch do nothing, so a second batchPutOff cannot be
                // started from this button.
                if (isBatchEnable) {
                    PromptDialog(mContext, "是否批量下架？")
                        .setCallBack(object : PromptDialog.OkCallBack() {
                            override fun btnOk() {
                                model.batchPutOff()
                            }
                        })
                        .show()
                }
            }
        }
    }
}

/**
 * Tab header with three equal-width items. The tapped index is reported through onTabClick;
 * selection is driven only by selectedTabIndex.
 */
@Composable
fun ShelvesOutGoodsTab(tabState: ShelvesOutData.TabState?, selectedTabIndex: Int, onTabClick: (Int) -> Unit = {}){
    Row(modifier = Modifier
        .background(
            color = Color.White,
            shape = RectangleShape
        ).fillMaxWidth().height(48.dp)) {

        val tabTitles = listOf("全部","已下架","待下架")
        // A null tabState gives zero for every count, which hides all badges. The order of
        // tabCounts must match tabTitles index by index.
        val tabCounts = listOf(
            tabState?.totalCount ?: 0 ,
            tabState?.noAuditedCount ?: 0,
            tabState?.auditedCount ?: 0
        )

        // weight(1f) splits the row width evenly between the three items. Each item's click passes
        // its own index.
        tabTitles.forEachIndexed { index, title ->
            ShelvesOutGoodsTabItem(modifier = Modifier.weight(1f),text = title,count = tabCounts[index],
                isSelected = selectedTabIndex == index,
                onClick = { onTabClick(index) }
            )
        }

    }
}

/**
 * One tab cell: bold main-colour text with an underline when selected, secondary colour otherwise,
 * plus a red count badge.
 */
@Composable
fun ShelvesOutGoodsTabItem(modifier: Modifier = Modifier,text: String,count: Int,isSelected: Boolean = false,onClick: () -> Unit = {}){
    val textColorId = if (isSelected) R.color.main_text_color else R.color.secondary_text
    val fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
    // The caller's modifier is appended after the fixed height, fill and click, so the weight
    // passed by the row still applies.
    Box(
        modifier = Modifier.height(48.dp).fillMaxWidth().clickableNoBackground { onClick() }.then(modifier),
        contentAlignment = Alignment.Center
    ) {
        Row(modifier = Modifier.align(Alignment.Center)) {
            // The indicator is drawn inside the same box as the text, aligned to its bottom, so it
            // stays centred under the label.
            Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                Text(
                    text = text,
                    fontWeight = fontWeight,
                    color = colorResource(id = textColorId),
                    fontSize = 16.sp
                )
                // 选中指示条
                if (isSelected) {
                    Spacer(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 4.5.dp)
                            .width(28.dp)
                            .height(2.dp)
                            .background(
                                color = colorResource(id = R.color.mainColor),
                                shape = RoundedCornerShape(50)
                            )
                    )
                }
            }
            Spacer(modifier = Modifier.width(3.dp))
            // 数量角标
            if (count != 0) {
                // The top padding pushes the badge down next to the label. widthIn(min = 22.dp)
                // keeps short counts round while longer ones widen.
                Box(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .widthIn(min = 22.dp)
                        .padding(2.dp)
                        .background(color = colorResource(id = R.color.red), shape = CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = count.formatBadgeQty(),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                }
            }
        }
    }
}

/**
 * This is a ColumnScope extension so it can use weight(1f) to take the height left between the tab
 * spacer and the bottom button. A null tabState or an empty filterList shows the empty state
 * instead.
 */
@Composable
fun ColumnScope.ShelvesOutGoodsList(tabState: ShelvesOutData.TabState?,onRePutOff: (String) -> Unit = {},onRePrint: (ShelvesOutData.Detail) -> Unit = {}){

    // openedItemId is remembered inside this branch, so it is dropped when the list becomes empty
    // and starts as null when rows return.
    if(tabState !=null && tabState.filterList.isNotEmpty()){
        // 当前展开侧滑菜单的条目 id
        var openedItemId by remember { mutableStateOf<String?>(null) }

        LazyColumn(modifier = Modifier.weight(1f)) {
            itemsIndexed(tabState.filterList){ _, item ->
                val itemId = item.id.toString()
                ShelvesOutGoodsListItem(
                    item = item,
                    isOpened = openedItemId == itemId,
                    swipeEnabled = true,
                    onSwipeStateChanged = { opened, id ->
                        if (opened) {
                            openedItemId = id
                        } else if (openedItemId == id) {
                            openedItemId = null
                        }
                    },
                    onRePutOff = { onRePutOff(itemId) },
                    onRePrint = { onRePrint(item) }
                )
            }
        }
    }else{
        // 空状态
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(id = R.mipmap.shopcar_no), contentDescription = null)
                Text(text = "暂无数据", color = colorResource(id = R.color.explanatory_text), fontSize = 12.sp)
            }
        }
    }
}

/**
 * One swipeable row. A white card sits over an action menu that is revealed by dragging left.
 * isOpened comes from the parent and decides whether the menu buttons respond and when the row is
 * closed from outside.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShelvesOutGoodsListItem(
    item: ShelvesOutData.Detail,
    isOpened: Boolean,
    swipeEnabled: Boolean,
    onlyPrint: Boolean = false,
    onSwipeStateChanged: (Boolean, String) -> Unit,
    onRePutOff: () -> Unit,
    onRePrint: () -> Unit
) {

    // 实拣/应拣数量
    val qtyText = buildAnnotatedString {
        append("实拣/应拣：")
        withStyle(style = SpanStyle(color = colorResource(id = R.color.red), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)) {
            // Both quantities are shown with at most three decimals and no trailing zeros, e.g.
            // qty 2.5 and sourceQty 3 give "2.5/3", followed by the unit.
            append("${item.qty.toDouble().formatDecimal(3)}/${item.sourceQty.toDouble().formatDecimal(3)}")
            append(item.unitNo)
        }
    }

    val swipeState = rememberSwipeableState(SwipeState.CLOSED)

    // 待下架或只需打印时，仅显示打印按钮
    val printOnly = item.status == "0" || onlyPrint
    val menuWidth = if (printOnly) 100.dp else 200.dp

    // Anchors need pixels. At density 2, a 200dp menu gives 400px, so the OPEN anchor is at -400.
    val menuWidthPx = with(LocalDensity.current) { menuWidth.toPx() }

    // Offset 0 is closed and the negative menu width is open. With the 0.5 fractional threshold, a
    // release past half that distance settles on the other anchor.
    val anchors = mapOf(0f to SwipeState.CLOSED, -menuWidthPx to SwipeState.OPEN)

    // Every settled state change is reported upward. This also runs once on first composition,
    // reporting closed.
    LaunchedEffect(swipeState.currentValue) {
        onSwipeStateChanged(swipeState.currentValue == SwipeState.OPEN, item.id.toString())
    }

    // 外部要求收起时，关闭已展开的菜单
    LaunchedEffect(isOpened) {
        // When the parent marks a different row as opened, this row's isOpened turns false and it
        // animates itself closed.
        if (!isOpened && swipeState.currentValue == SwipeState.OPEN) {
            swipeState.animateTo(SwipeState.CLOSED)
        }
    }

    // IntrinsicSize.Min makes the box as tall as the card content, so the menu row's fillMaxHeight
    // matches the card height.
    Box(
        modifier = Modifier
            .swipeable(
                state = swipeState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                enabled = swipeEnabled,
                thresholds = { _, _ -> FractionalThreshold(0.5f) }
            )
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        // 右侧操作按钮（仅展开时可点击）
        Row(modifier = Modifier.align(Alignment.CenterEnd).width(menuWidth).fillMaxHeight()) {
            if (!printOnly) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(color = Color(0xFFFF4444), shape = RectangleShape)
                        .clickableNoBackground { if (isOpened) onRePutOff() },
                    contentAlignment = Alignment.Center
                ) {
                    Text("重新\n下架", color = Color.White, fontSize = 14.sp)
                }
            }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(color = colorResource(id = R.color.color_mark), shape = RectangleShape)
                    .clickableNoBackground { if (isOpened) onRePrint() },
                contentAlignment = Alignment.Center
            ) {
                Text("打印\n箱标签", color = Color.White, fontSize = 14.sp)
            }
        }

        // 前景：商品信息（随滑动偏移）
        Box(
            modifier = Modifier
                .offset { IntOffset(swipeState.offset.value.roundToInt(), 0) }
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = Color.White, shape = RectangleShape)
        ) {
            Column(modifier = Modifier.padding(horizontal = 15.dp, vertical = 12.dp).fillMaxHeight().fillMaxWidth()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        item.itemName,
                        modifier = Modifier.weight(1f),
                        color = colorResource(id = R.color.main_text_color),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(judgePutOff(item))
                }
                Spacer(modifier = Modifier.height(2.dp))
                Text(item.itemSubno, color = colorResource(id = R.color.explanatory_text), fontSize = 13.sp)
                Spacer(modifier = Modifier.height(2.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "规格：" + (item.itemSize ?: ""),
                        modifier = Modifier.weight(1f),
                        color = colorResource(id = R.color.explanatory_text),
                        fontSize = 12.sp
                    )
                    // A blank or null location code is shown as the empty-location text.
                    val locationText = if (CommonUtils.isNotBlank(item.locationCode)) {
                        item.locationCode ?: ""
                    } else {
                        "空货位"
                    }
                    Text(locationText, color = colorResource(id = R.color.secondary_text), fontSize = 14.sp)
                }
                Spacer(modifier = Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.Bottom) {
                    // 优先显示生产日期，否则显示最后上架日期
                    val dateText = if (item.productDate.isNullOrEmpty() && item.lastInDate.isNullOrEmpty()) {
                        ""
                    } else if (!item.productDate.isNullOrEmpty()) {
                        "生产日期：${item.productDate}"
                    } else {
                        "最后上架日期：${item.lastInDate}"
                    }
                    Text(
                        dateText,
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        color = colorResource(id = R.color.explanatory_text),
                        fontSize = 12.sp
                    )
                    Text(qtyText, color = colorResource(id = R.color.secondary_text), fontSize = 12.sp)
                }
            }
        }
    }
}

/**
 * Builds the coloured status label from quantities compared as floats. Because && binds tighter
 * than ||, qty 5 of 5 and qty 0 with status "3" both give the put-off label, qty 2 of 5 gives the
 * partial label, and qty 0 with any other status gives the not-put-off label.
 */
@Composable
private fun judgePutOff(item: ShelvesOutData.Detail): AnnotatedString{
    val title = buildAnnotatedString {
        // qty > 0 && qty >= sourceQty，或 qty == 0 且状态为 3
        if(item.qty.toFloat() > 0f && item.qty.toFloat() >= item.sourceQty.toFloat() ||
            item.qty.toFloat() == 0f && item.status == "3" ){
            withStyle(style = SpanStyle(fontSize = 12.sp,color = colorResource(
                id = R.color.red), fontWeight = FontWeight.SemiBold)){
                append("已下架")
            }
        }
        // qty > 0 && qty < sourceQty
        else if ( item.qty.toFloat() > 0f && item.qty.toFloat() < item.sourceQty.toFloat()) {
            withStyle(style = SpanStyle(fontSize = 12.sp,color = colorResource(
                id = R.color.color_19B959), fontWeight = FontWeight.SemiBold)){
                append("部分下架")
            }
        }

        else{
            withStyle(style = SpanStyle(fontSize = 12.sp,color = colorResource(
                id = R.color.secondary_text), fontWeight = FontWeight.SemiBold)){
                append("未下架")
            }
        }
    }
    return title
}

/**
 * Formats with a fixed Locale.US so the decimal separator is always '.', which the regex relies
 * on. The number is first rounded to decimalDigits places, e.g. 1.23456 with 3 gives "1.235".
 */
private fun Double.formatDecimal(decimalDigits: Int, locale: Locale = Locale.US): String {
    require(decimalDigits >= 0) { "decimalDigits must be non-negative" }
    val formatted = String.format(locale, "%.${decimalDigits}f", this)
    // 去掉末尾多余的 0 和小数点
    val trimmed = Regex("\\.?0+$").replace(formatted, "")
    // If trimming leaves an empty string or a bare dot, "0" is returned instead.
    return if (trimmed.isEmpty() || trimmed == ".") "0" else trimmed
}

/**
 * Preview with an empty TabState for the tabs, so no badges appear, and with demo details for the
 * list. Both swipe actions are no-ops.
 */
@Preview
@Composable
fun PreviewShelvesOutGoodsTabRow() {
    Box(modifier = Modifier.background(
        color = colorResource(id = R.color.default_page_bg),
        shape = RectangleShape
    )) {
        Column(modifier = Modifier.fillMaxSize().background(
            color = colorResource(id = R.color.default_page_bg),
            shape = RectangleShape
        )) {
            // 标题栏
            BaseTitleBar(
                onBack = {},
                title = "下架明细"
            )
            // tab 标题
            ShelvesOutGoodsTab(ShelvesOutData.TabState(), 0)
            Spacer(modifier = Modifier.height(10.dp))
            //内容
            val tabState = ShelvesOutData.TabState(
                filterList = ShelvesOutData.demoDetail.toMutableList()
            )
            ShelvesOutGoodsList(tabState = tabState)
        }
    }
}
