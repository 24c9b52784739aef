/*
 * Shows a scrollable list of items that failed a search check, under a title bar with a back
 * action. SearchExceptionScreen places BaseTitleBar above a LazyColumn, and buildSearchErrorList
 * fills that list with one two-row block per SearchErrorItem. The intentType string chooses
 * between showing each row's 1-based position and showing the item's line number. Called with no
 * arguments, the screen renders the built-in sample list.
 */
package com.garsavel.merchantassistant.ui.mvvm.searchException

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.bean.SearchErrorItem
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar

/**
 * Sample data used as the default list. It is built on first access and then reused.
 */
private val mockSearchExceptionData: List<SearchErrorItem> by lazy {
    listOf(
        SearchErrorItem(
            "黄鹤楼（硬装）",
            "123454566",
            "不具备供货资格",
            ""
        ),
        SearchErrorItem(
            "小鹿妈妈",
            "1234545634232",
            "商品状态异常",
            "20"
        ),
        SearchErrorItem(
            "铁棍山药粉",
            "1234545634232",
            "不属于单据指定部门",
            "21"
        ),
        SearchErrorItem(
            "芙蓉王（硬装）",
            "12345423131566",
            "不在授权供应商范围",
            "22"
        ),
        SearchErrorItem(
            "燕窝银耳豆浆粉",
            "123454544632366",
            "价格异常",
            "23"
        ),
        SearchErrorItem(
            "燕窝银耳豆浆粉（箱）",
            "123454544632366",
            "不在商品经营范围内",
            "24"
        ),
    )
}

/**
 * Callers pass the real list and the back handler. Any intentType other than "2" gives the
 * line-number layout, so the default "1" shows line numbers and hides positions.
 */
@Composable
fun SearchExceptionScreen(
    list: List<SearchErrorItem> = mockSearchExceptionData,
    onBack: () -> Unit = {},
    intentType: String = "1"
) {
    Column(modifier = Modifier.fillMaxSize()) {
        BaseTitleBar(title = "异常数据", onBack = onBack)
        LazyColumn {
            buildSearchErrorList(list, intentType)
        }
    }
}

private fun LazyListScope.buildSearchErrorList(data: List<SearchErrorItem>, intentType: String) {
    // With key = null, items are keyed by position, so if the list is reordered, row state follows
    // the index rather than the item.
    itemsIndexed(
        items = data,
        key = null
    ) { index, searchErrorItem ->
        Column(
            modifier = Modifier.fillMaxWidth()
        ){
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 6.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Positions start at 1, so index 0 shows "1".
                    if (intentType == "2") {
                        Text(text = "${index + 1}", modifier = Modifier.padding(horizontal = 5.dp), fontSize = 14.sp)
                    }
                    // weight(1f) gives the name all the width left after the optional position and
                    // line-number texts. This pushes the line number to the right edge.
                    Text(
                        text = searchErrorItem.name,
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        fontSize = 19.sp
                    )
                    // The line number appears only outside mode "2", and only when it is not null,
                    // empty or whitespace. The first sample item has "" and gets no label, while
                    // the second shows "20" after the prefix.
                    if (!searchErrorItem.number.isNullOrBlank() && intentType != "2") {
                        Text(text = "行号${searchErrorItem.number}", fontSize = 14.sp)
                    }
                }
                Spacer(modifier = Modifier.height(6.dp))
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The second row splits its width 60/40 between code and message, and the
                    // message is aligned to the end.
                    Text(
                        text = searchErrorItem.code,
                        modifier = Modifier.weight(0.6f),
                        color = Color(0xFF656565),
                        fontSize = 14.sp
                    )
                    Text(
                        text = searchErrorItem.message,
                        modifier = Modifier.weight(0.4f),
                        color = Color.Black,
                        fontSize = 14.sp,
                        textAlign = TextAlign.End
                    )
                }
            }
            // A divider is drawn only between items. With six items, indices 0 to 4 get one and
            // the last gets none.
            if (index < data.size - 1) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 4.dp, end = 0.dp, bottom = 4.dp)
                        .height(0.5.dp)
                )
            }
        }
    }
}

/**
 * Preview renders the sample data in the default line-number layout.
 */
@Preview
@Composable
fun PreviewSearchExceptionScreen() {
    SearchExceptionScreen()
}
