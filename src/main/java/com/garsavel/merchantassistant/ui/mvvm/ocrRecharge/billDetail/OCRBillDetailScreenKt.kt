/*
 * Renders a two-tab bill history screen for OCR recharges: a tab strip, a scrolling list of
 * records, and a totals footer. OCRBillDetailScreen keeps the selected tab index in remembered
 * state, passes it to OCRBillDetailTabView, and reports each tab click upward through
 * onIndexChanged. The records and totals come only from the OCRBillDetailState it is given. Each
 * list entry is drawn according to its loadViewState, so bill rows, an end marker and a
 * tap-to-load-more row can share one list. TabItem draws a single tab, and the preview feeds in
 * the sample data from queryByPageRespList.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail

import android.content.Context
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.business.bean.LoadViewState
import com.garsavel.merchantassistant.net.business.bean.OCRRecordItem
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.TabViews
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import androidx.compose.ui.res.colorResource

/**
 * The caller supplies the records and decides what onIndexChanged and onLoadMore do; only the tab
 * index and the scroll position are held here. Both callbacks default to no-ops, so the preview
 * can call this with state alone.
 */
@Composable
fun OCRBillDetailScreen(
    state: OCRBillDetailState,
    onIndexChanged: (Int) -> Unit = {},
    onLoadMore: () -> Unit = {},
) {

    //0 充值记录  1使用明细
    var checkedPosition by remember {
        mutableStateOf(0)
    }
    // The list state is remembered across recompositions and is not reset on a tab change, so the
    // scroll position carries over from one tab to the other.
    val lazyListState = rememberLazyListState()
    // 渲染UI
    val bgColor = colorResource(R.color.white)


    Column(
        modifier = Modifier
            .background(bgColor)
            .fillMaxSize()
    ) {
        // The local index is set before the caller is notified, so the tab highlight, row labels
        // and footer switch at once, even before any new state arrives.
        OCRBillDetailTabView(
            index = checkedPosition,
            onTabClick = {
                checkedPosition = it
                onIndexChanged.invoke(it)
            }
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(colorResource(R.color.line)))
        // When the list is empty, the placeholder takes the remaining height through weight(1f).
        // The totals footer is not drawn at all, because it lives only in the else branch.
        if (state.list.isEmpty()) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 10.dp, vertical = 5.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.have_not_goods),
                    contentDescription = null
                )
                Text(text = "暂无数据", color = Color(0xCC999999))
            }
        }else{

            // weight(1f) gives the list all the height left after the tab strip and the footer,
            // which keeps the footer pinned to the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(colorResource(R.color.default_page_bg))) {
                LazyColumn(state = lazyListState) {
                    // Each entry picks its layout from loadViewState; index is used only to decide
                    // whether a divider follows.
                    itemsIndexed(state.list) { index, item ->


                        when (item.loadViewState) {
                            LoadViewState.BillState -> {
                                // In a bill row, the left column grows with weight(1f) and the
                                // right column is sized to its content and aligned to the end.
                                Row(modifier = Modifier.fillMaxWidth().background(
                                    Color.White).padding(16.dp,12.dp)) {
                                    Column(modifier = Modifier.weight(1f)) {
                                        Text(
                                            text =item.thirdBillNo,
                                            fontSize = 18.sp
                                        )

                                        Spacer(modifier = Modifier.height(6.dp))
                                        // The line is the creator name, a space, a verb chosen by
                                        // the tab, then the formatted createTime; tab 0 uses "支付于"
                                        // and tab 1 uses "使用于".
                                        Text(text =  item.createUserName+" "+
                                                (if (checkedPosition==0)"支付于" else "使用于") +
                                                DateUtil.timeStamp2Date(item.createTime),
                                            color = colorResource(
                                                R.color.color_9
                                            )
                                        )
                                    }
                                    Column(horizontalAlignment = Alignment.End) {
                                        if (checkedPosition==0){
                                            // addMoney goes through toLong() before formatting,
                                            // which drops any fraction: 100.00 becomes 100, and
                                            // the string "100" is what PriceNumberHelper.amtFtoY
                                            // receives.
                                            Text(
                                                text = "￥"+ PriceNumberHelper.amtFtoY(item.addMoney.toLong().toString()),
                                                fontSize = 18.sp,
                                                color =  colorResource(R.color.orange)
                                            )
                                            Spacer(modifier = Modifier.height(4.dp))
                                            Text(
                                                text = "次数："+item.changeAmount,
                                                color =  colorResource(R.color.color_9)
                                            )
                                        }else{
                                            // On tab 1 an empty 18sp text fills the slot that the
                                            // amount uses on tab 0, so the count line sits at the
                                            // same offset in both tabs.
                                            Text(
                                                text = "",
                                                fontSize = 18.sp,
                                                color =  colorResource(R.color.orange)
                                            )
                                            Spacer(modifier = Modifier.height(4.dp))
                                            // Usage rows prefix the count with a minus sign: a
                                            // changeAmount of 3 shows as "次数：-3".
                                            Text(
                                                text = "次数：-"+item.changeAmount,
                                                color =  colorResource(R.color.color_9)
                                            )
                                        }
                                    }

                                }
                            }

                            // The end marker is plain text and has no click handler.
                            LoadViewState.LoadEnd -> {
                                Text(
                                    text = "暂无更多数据",
                                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                                    color = colorResource(R.color.textHint),
                                    textAlign = TextAlign.Center
                                )
                            }

                            // This is the only place onLoadMore fires, on a tap of this row.
                            // Paging is reachable only if the caller puts a LoadMore entry in the
                            // list.
                            LoadViewState.LoadMore -> {
                                Text(
                                    text = "点加加载" ,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(8.dp)
                                        .clickable {
                                            onLoadMore.invoke()
                                        },
                                    color = colorResource(R.color.textHint),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                        // A divider is drawn only between consecutive entries; the lastIndex check
                        // skips the one after the final entry, so a single-entry list has no
                        // divider.
                        if (index != state.list.lastIndex){
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(colorResource(R.color.line))
                            )
                        }


                    }
                }
            }

            // The footer follows the same local tab index as the rows: tab 0 shows the money total
            // and the count, while tab 1 shows the count only.
            if (checkedPosition == 0) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.tips_bg_color))
                    .padding(12.dp)) {
                    Text(
                        text = "共充值：")
                    // The total is truncated the same way as a row amount: the preview's
                    // totalMoney of 3000.00 becomes 3000, and "3000" is passed to amtFtoY.
                    Text(
                        text = "￥${PriceNumberHelper.amtFtoY(state.totalMoney.toLong().toString())}",
                        color = colorResource(R.color.orange))
                    Spacer(modifier = Modifier.width(32.dp))
                    Text(
                        text = "次数：")
                    Text(
                        text = "${state.totalCount}",
                        color = colorResource(R.color.orange))
                }
            } else {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.tips_bg_color))
                    .padding(12.dp)) {
                    Text(
                        text = "次数：")
                    Text(
                        text = "${state.totalCount}",
                        color = colorResource(R.color.orange))
                }
            }
        }
    }
}

/**
 * Draws two equal-width tabs inside TabViews. Only 0 and 1 are ever emitted; any other index
 * highlights neither tab.
 */
@Composable
fun OCRBillDetailTabView(index: Int,onTabClick: (Int) -> Unit = {}){
    TabViews {
        TabItem(
            modifier=Modifier.weight(1f),
            text="充值记录",
            selected=index == 0,
            onClick={
                onTabClick.invoke(0)
            },
        )
        TabItem(modifier=Modifier.weight(1f),
            text="使用明细",
            selected=index == 1,
            onClick={
                onTabClick.invoke(1)
            },
        )
    }
}

@Preview
@Composable
fun PreviewOCRBillDetailScreen() {
    // The preview state pairs the sample list with fixed totals and leaves both callbacks at their
    // defaults.
    val state = OCRBillDetailState(list = queryByPageRespList, totalCount = 200, totalMoney = 3000.00)
    OCRBillDetailScreen(state)
}

/**
 * Draws one tab cell, 48dp tall. The selected flag changes the text color and weight and adds an
 * underline.
 */
@Composable
fun TabItem(
    modifier: Modifier=Modifier,
    text:String,
    selected: Boolean=false,
    onClick: () -> Unit={},
) {
    val textColor = if (selected) R.color.main_text_color else R.color.secondary_text
    val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
    Box(
        modifier=modifier
            .height(48.dp)
            .fillMaxWidth()
            .clickableNoBackground {
                onClick.invoke()
            }
    ) {
        // The ConstraintLayout links the text to all four parent edges, which centers it in the
        // cell.
        ConstraintLayout(
            modifier = Modifier.fillMaxSize(),
        ) {
            val (textRef) = createRefs()
            Text(text=text, modifier = Modifier.constrainAs(textRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }, color = colorResource(textColor), fontSize = 16.sp, fontWeight = fontWeight)
        }
        // Only the selected tab gets the underline: a 28dp by 2dp bar at the bottom center, raised
        // 4.5dp. Its color is the theme_main_color attribute resolved through
        // ThemeUtil.getThemeCustomResId, and RoundedCornerShape(50) gives it fully rounded ends.
        if (selected) {
            Spacer(
                modifier=Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = 4.5.dp)
                    .width(28.dp)
                    .height(2.dp)
                    .background(colorResource(
                        ThemeUtil.getThemeCustomResId(
                            LocalContext.current as Context,
                            R.attr.theme_main_color
                        )
                    ), RoundedCornerShape(50))
            )
        }
    }
}

/**
 * Sample data for the preview, built once on first access through by lazy. The five bill records
 * share one thirdBillNo and differ mainly in billNo; they set no loadViewState, so they rely on
 * OCRRecordItem's default. The final item sets LoadMore, so the preview shows the load-more row at
 * the bottom.
 */
val queryByPageRespList: List<OCRRecordItem> by lazy{
    listOf(OCRRecordItem(
        addMoney = 100.00,
        beforeChangeAmount = 300,
        thirdBillNo = "1700532380622",
        createUserName = "管理员",
        createTime = "9001",
        billNo = "OCR0016912190494700005",
    ),
        OCRRecordItem(
        addMoney = 200.00,
        beforeChangeAmount = 300,
        thirdBillNo = "1700532380622",
        createUserName = "张三",
        createTime = "9001",
        billNo = "OCR0016912190494700004",
    ),
        OCRRecordItem(
        addMoney = 200.00,
        beforeChangeAmount = 300,
        thirdBillNo = "1700532380622",
        createUserName = "张三",
        createTime = "9001",
        billNo = "OCR0016912190494700094",
    ),
        OCRRecordItem(
        addMoney = 200.00,
        beforeChangeAmount = 300,
        thirdBillNo = "1700532380622",
        createUserName = "张三",
        createTime = "9001",
        billNo = "OCR0016912190494700085",
    ),
        OCRRecordItem(
        addMoney = 200.00,
        beforeChangeAmount = 300,
        thirdBillNo = "1700532380622",
        createUserName = "张三",
        createTime = "9001",
        billNo = "OCR0016912190494700034",
    ),
        OCRRecordItem(
            loadViewState = LoadViewState.LoadMore
        ))
}
