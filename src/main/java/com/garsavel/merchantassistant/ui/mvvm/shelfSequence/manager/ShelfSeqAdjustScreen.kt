/*
 * Renders a Jetpack Compose screen that shows a branch and shelf location header, then the shelf
 * numbers held in ShelfSeqAdjustViewModel's uiState, then a save button. The orderType flag passes
 * through to ShelfSeqAdjList. It decides whether the scan-to-insert row sits above or below the
 * entries, which entry is highlighted and where the list scrolls. On save, a non-empty list is
 * joined with commas and handed to updateShelfOrder. The callback given to that call returns
 * shelfSeq to the calling Activity with result code 2 and finishes it.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderHeaderTextView
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.SecondButton
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * Draws the shelf list with the scan-to-insert row placed by shelfFlag. Flag "0" puts that row
 * first, and any other value, null included, puts it last. An empty list shows only that row
 * inside a Box with the caller's modifier.
 */
@Composable
private fun ShelfSeqAdjList(
    shelfNos: List<String>,
    shelfFlag: String?,
    modifier: Modifier,
) {
    if (shelfNos.isNotEmpty()) {
        val state = rememberLazyListState()
        // Scroll to the insert position: the top for flag "0", otherwise the end of the list
        LaunchedEffect(shelfNos.size) {
            state.scrollToItem(if (shelfFlag == "0") 0 else shelfNos.size)
        }
        LazyColumn(
            modifier = modifier,
            state = state,
        ) {
            // 是否展示扫码插入
            item {
                if (shelfFlag == "0") {
                    ShelfSeqAdjListItem(
                        "扫码插入",
                        textColor = Color(ThemeUtil.getCustomBackground(LocalContext.current, R.attr.theme_main_color) as Int)
                    )
                }
            }
            // Highlights the entry next to the insert row. For five entries, flag "0" marks index
            // 0 and flag "1" marks index 4, while any other flag marks none.
            itemsIndexed(shelfNos) { index, item: String ->
                ShelfSeqAdjListItem(
                    item,
                    (shelfFlag == "0" && index == 0) || (shelfFlag == "1" && index == shelfNos.size - 1)
                )
                HorizontalLine(15.dp)
            }
            item {
                // Mirrors the flag "0" check in the header item, so exactly one scan-to-insert row
                // is drawn for a non-empty list.
                if (shelfFlag != "0") {
                    ShelfSeqAdjListItem(
                        "扫码插入",
                        textColor = Color(ThemeUtil.getCustomBackground(LocalContext.current, R.attr.theme_main_color) as Int)
                    )
                }
            }
        }
    } else {
        Box(modifier) {
            ShelfSeqAdjListItem(
                "扫码插入",
                textColor = Color(ThemeUtil.getCustomBackground(LocalContext.current, R.attr.theme_main_color) as Int)
            )
        }
    }
}

/**
 * Draws one full-width row, with a selection background when startTop is true and white otherwise.
 */
@Composable
private fun ShelfSeqAdjListItem(
    text: String,
    startTop: Boolean = false,
    textColorId: Int? = null,
    textColor: Color? = null,
) {
    // An explicit textColor takes precedence over textColorId, which in turn overrides the default
    // main text color.
    val color = when {
        textColor != null -> textColor
        textColorId != null -> colorResource(id = textColorId)
        else -> colorResource(id = R.color.main_text_color)
    }
    Box(
        modifier = Modifier
            .background(colorResource(id = if (startTop) R.color.select_text_bg_color else R.color.white))
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 12.dp)
    ) {
        Text(
            text = text,
            color = color,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp,
        )
    }
}

/**
 * Renders the header rows with fixed sample warehouse and location values.
 */
@Composable
private fun TestOrderHeaderTextView() {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        OrderHeaderTextView(true, "仓库", "冷冻仓", hint = "")
        OrderHeaderTextView(true, "位置", "A-01-02", hint = "")
    }
}

/**
 * Renders the list with five sample entries and flag "0", giving the insert row on top and the
 * first entry highlighted.
 */
@Composable
private fun TestShelfSeqAdjList() {
    ShelfSeqAdjList(
        listOf("A-01-02", "A-01-03", "A-01-05", "A-02-06", "A-02-09"),
        "0",
        Modifier
            .fillMaxWidth()
            .background(Color.White)
    )
}

/**
 * Renders the save button alone with an enabled state and no click action.
 */
@Composable
private fun TestBottomBtn() {
    SecondButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 12.dp),
        enabled = true,
        content = "保存",
    )
}

@Composable
fun ShelfSeqAdjustScreen(
    branchInfo: BranchInfo?,
    shelfSeq: String?,
    orderType: String?,
    onSave: () -> Unit = {}
) {
    val shelfSeqAdjustViewModel: ShelfSeqAdjustViewModel = viewModel()
    // The cast requires the composition's context to be an Activity, because setResult and finish
    // are later called on it.
    val currentActivity = (LocalContext.current as Activity)
    // Each new list emitted by the view model recomposes the screen, and a size change retriggers
    // the list's scroll effect.
    val shelfOrderList by shelfSeqAdjustViewModel.uiState.collectAsState()

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.default_page_bg))
    ) {
        BaseTitleBar("调整货位顺序", onSave)
        Column(
            modifier = Modifier
                .background(Color.White)
        ) {
            OrderHeaderTextView(true, "仓库", branchInfo?.branchName ?: "", hint = "")
            OrderHeaderTextView(true, "位置", shelfSeq ?: "", hint = "")
        }
        Spacer(modifier = Modifier.height(12.dp))
        // weight(1f) gives the list all remaining height, which keeps the save button pinned at
        // the bottom of the column.
        ShelfSeqAdjList(
            shelfOrderList,
            orderType,
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(Color.White)
        )
        SecondButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 15.dp, vertical = 12.dp),
            enabled = true,
            content = "保存",
            onClick = {
                if (shelfOrderList.isEmpty()) {
                    showToast("请先扫码录入货位")
                } else {
                    // The order is sent as one comma-separated string, so ["A-01-02", "A-01-03"]
                    // becomes "A-01-02,A-01-03"; a null branchInfo passes a null branchId.
                    shelfSeqAdjustViewModel.updateShelfOrder(
                        branchInfo?.branchId,
                        shelfSeq,
                        shelfOrderList.joinToString(","),
                        orderType,
                    ) {
                        // The caller reads the shelf location back under the key "intent_str" from
                        // a result with code 2.
                        val bundle = Bundle()
                        bundle.putSerializable("intent_str", shelfSeq)
                        val intent = Intent()
                        intent.putExtras(bundle)
                        currentActivity.setResult(2, intent)
                        currentActivity.finish()
                    }
                }
            },
        )
    }
}
