/*
 * Shows the list of shelf-inventory batches for the user to choose from, with a search box that
 * filters the list. The screen reads the filtered list from the view model's batchList state and
 * passes it to the list composable. Search typing is debounced in SearchTextField and then calls
 * filterInventoryBatchList. Tapping a batch asks the WMS service for a recheck flag, then opens
 * the detail screen for a record derived from that batch. The batch screen closes itself when the
 * detail screen returns, passing RESULT_OK back only when the detail screen returned it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryMaster
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailAty
import com.garsavel.merchantassistant.util.theme.ThemeUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/***
 * 盘单选择编辑模块
 */
@Composable
fun ShelvesInventoryBatchScreen(model: ShelvesInventoryBatchViewModel = viewModel()) {

    // The composable must be hosted in ShelvesInventoryBatchAty; in any other context this cast
    // throws ClassCastException, which is why the preview builds its own layout instead of calling
    // this screen.
    val aty = LocalContext.current as ShelvesInventoryBatchAty
    // Reading value here subscribes this composable to the state flow, so each emission from the
    // view model recomposes the screen with the new filterList.
    val batchListState = model.batchList.collectAsState().value

    //上部分，页面标题
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The right-hand title action only closes the activity, with no result set.
        BaseTitleBar(rightText = "选择盘点批次", onRightClick = { aty.finish() })

        //搜索控件
        SearchTextField({ model.filterInventoryBatchList(it) })

        Spacer(modifier = Modifier.height(10.dp))

        //批次列表
        val list = batchListState.filterList
        // The list composable is a ColumnScope extension, so it has to be called inside this
        // Column; that lets its empty state use weight to fill the remaining height.
        ShelvesInventoryBatchList(list)
    }
}

/***
 * 搜索框
 */
@Composable
fun SearchTextField(searchCall: (String) -> Unit = {}) {

    //搜索内容
    var searchContent by remember { mutableStateOf("") }

    // Kept in remember so the pending delayed search survives recomposition and the next keystroke
    // can cancel it.
    var searchJob by remember { mutableStateOf<Job?>(null) }

    //启动协程
    val coroutineScope = rememberCoroutineScope()

    // A 52dp white strip with a 36dp rounded bar centred in it; CircleShape on the row gives the
    // bar fully rounded ends.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .padding(horizontal = 16.dp)
                .background(colorResource(R.color.click_color), CircleShape),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.dp, end = 5.dp)
                    .size(16.dp)
            )

            // 内容区
            BasicTextField(
                value = searchContent,
                onValueChange = { content ->
                    searchContent = content

                    //延时搜索逻辑
                    searchJob?.cancel()
                    searchJob = coroutineScope.launch {
                        // Debounce: each keystroke cancels the previous job, so only a pause of
                        // 500 ms triggers a search. Typing "1", "12", "123" at 200 ms intervals
                        // runs one search, 500 ms after the last key.
                        delay(500)
                        // searchContent is read when the job runs, so the search always uses the
                        // latest text, not the text captured at launch.
                        if (isActive) searchCall(searchContent)
                    }
                },
                textStyle = TextStyle(
                    color = colorResource(R.color.main_text_color),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                ),
                cursorBrush = SolidColor(
                    colorResource(
                        ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
                    )
                ),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The hint is drawn only while the field is empty and disappears on the
                        // first character.
                        if (searchContent.isEmpty()) {
                            Text(
                                text = "请输入单号后四位",
                                color = colorResource(R.color.disable_text_color),
                                fontSize = 16.sp
                            )
                        }
                        // Drawn after the hint so the editable text and cursor sit on top of it
                        // within the same Box.
                        innerTextField()
                    }
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/***
 * 盘点批次列表
 */
@Composable
fun ColumnScope.ShelvesInventoryBatchList(listState: List<ShelvesInventoryMaster>) {

    // An empty filter result shows a centred placeholder filling the rest of the column instead of
    // an empty LazyColumn.
    if (listState.isEmpty()) {
        //显示空列表
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painter = painterResource(id = R.mipmap.shopcar_no), contentDescription = null)
                Text(
                    text = "暂无数据",
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 12.sp
                )
            }
        }
    } else {
        //显示批次列表
        val aty = LocalContext.current as ShelvesInventoryBatchAty
        LazyColumn {
            items(listState) {
                // The tap handler runs inside aty.launch because the recheck-flag request is a
                // suspending call that must finish before the detail screen can be built.
                ShelvesInventoryBatchItemView(it) { item ->
                    aty.launch {
                        // 查询盘点标记后以所选批次为参考打开盘点详情
                        val flag = WmsService.service
                            .getRecheckFlag(req = ShelvesInventoryFlagReq(it.sheetId, it.sheetNo))
                            .handlerResultValue()
                        // The detail screen gets a copy, not the batch itself. The batch's sheetId
                        // and sheetNo move into the checkPlanSheet fields, and sheetId, sheetNo
                        // and memo are blanked. A null sheetId becomes "". The fetched flag fills
                        // recheckFlag.
                        val master = item.copy(
                            sheetId = "",
                            sheetNo = "",
                            checkPlanSheetId = item.sheetId ?: "",
                            checkPlanSheetNo = item.sheetNo,
                            recheckFlag = flag,
                            memo = "",
                        )
                        val intent = Intent(aty, ShelvesInventoryDetailAty::class.java)
                        val bundle = Bundle()
                        // The detail screen reads these keys: the record under "masterBean" and
                        // the reference flag set to true.
                        bundle.putParcelable("masterBean", master)
                        bundle.putBoolean("reference", true)
                        intent.putExtras(bundle)
                        // Both outcomes close this batch screen. Only RESULT_OK is passed back to
                        // this activity's caller; any other code finishes it without setting a
                        // result.
                        aty.startActivityForResult(intent) { result ->
                            if (result.resultCode == Activity.RESULT_OK) {
                                aty.setResult(Activity.RESULT_OK)
                                aty.finish()
                            } else {
                                aty.finish()
                            }
                        }
                    }
                }
                // The divider is skipped by equality with the last element, not by position, so
                // any item equal to the last one also gets no divider.
                if (it != listState.last()) {
                    HorizontalLine(15.dp)
                }
            }
        }
    }
}

/***
 * 列表项
 */
@Composable
fun ShelvesInventoryBatchItemView(
    item: ShelvesInventoryMaster,
    onClick: (ShelvesInventoryMaster) -> Unit = {}
) {
    //卡片
    Column(
        modifier = Modifier
            .background(Color.White)
            .clickable { onClick(item) }
            .fillMaxWidth()
            .padding(12.dp)

    ) {
        //门店名称
        Text(
            text = item.storeName,
            color = colorResource(R.color.main_text_color),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 23.sp
        )
        // Store name, sheet number, creation time and range are stacked with 4dp gaps. Because
        // clickable comes before padding in the card modifier, the 12dp padding is part of the tap
        // target.
        Spacer(modifier = Modifier.height(4.dp))

        //单据号
        Text(
            text = item.sheetNo,
            color = colorResource(R.color.main_text_color),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp
        )
        Spacer(modifier = Modifier.height(4.dp))

        //创建时间
        Text(
            text = "制单时间：" + item.createTime,
            color = colorResource(R.color.explanatory_text),
            fontSize = 12.sp
        )
        // The range description can be long, so it is capped at three lines and cut with an
        // ellipsis.
        Spacer(modifier = Modifier.height(4.dp))

        //盘点范围
        Text(
            text = "盘点范围：" + item.checkRangeDescribe,
            color = colorResource(R.color.explanatory_text),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )

    }
}

//region:预览区

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreViewShelvesInventoryBatchScreen() {
    // Rebuilds the screen layout from mockShelvesInventoryBatchList without the activity cast or
    // the view model, so it can render in the preview tool.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.default_page_bg))
    ) {
        //标题栏
        BaseTitleBar(rightText = "选择盘点批次", onRightClick = {})

        //搜索控件
        SearchTextField()

        Spacer(modifier = Modifier.height(10.dp))

        //批次列表
        LazyColumn {
            // Unlike the live list, the preview draws a divider after every item, including the
            // last.
            items(mockShelvesInventoryBatchList) {
                ShelvesInventoryBatchItemView(it)
                HorizontalLine()
            }
        }
    }
}

//endregion
