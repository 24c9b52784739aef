/*
 * Shows a searchable list of business items from which the user picks one, plus a back action and
 * a design-time preview. BusinessSelectScreen keeps the search text in local Compose state and
 * derives a filtered list from it and the input list. It then removes duplicate codes and renders
 * one clickable row per item. A tap on a row passes that item to the caller's onBusinessClick; the
 * screen itself does not track a selection.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import colors.ComposeColorHelper
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.ListEmpty
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.SearchView
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.BusinessSelectActivity.BusinessItem

@Composable
fun BusinessSelectScreen(
    businessList: List<BusinessItem>,
    onBackClick: () -> Unit,
    onBusinessClick: (BusinessItem) -> Unit
) {
    // Starts empty so the full list shows first; remember keeps the text across recompositions but
    // not across a configuration change.
    val searchQuery = remember { mutableStateOf("") }

    // Keyed on both the list and the query, so filtering reruns only when either changes. A match
    // is a case-insensitive substring of the code or the name, so the query "ab" matches code
    // "XAB1". A null name never matches, because null == true is false.
    val filteredList = remember(businessList, searchQuery.value) {
        if (searchQuery.value.isEmpty()) {
            businessList
        } else {
            businessList.filter {
                it.businessCode.contains(searchQuery.value, ignoreCase = true) ||
                        it.businessName?.contains(searchQuery.value, ignoreCase = true) == true
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ComposeColorHelper.color(R.color.default_page_bg))
        ) {
            // 标题栏
            BaseTitleBar(
                title = "选择往来单位",
                onBack = onBackClick
            )

            // 搜索框
            SearchView(
                text = "请输入往来单位编码或名称",
                onValueChange = { searchQuery.value = it }
            )

            // The empty check runs on the filtered list before duplicates are removed, which is
            // safe because removing duplicates cannot empty a non-empty list.
            if (filteredList.isEmpty()) {
                // 列表为空时显示空状态
                ListEmpty()
            } else {
                // 往来单位列表
                LazyColumn(
                    modifier = Modifier
                        .background(
                            color = Color.White,
                            shape = RectangleShape
                        ),
                ) {
                    // 按往来单位编码去重
                    val uniqueBusinessList = filteredList.distinctBy { it.businessCode }

                    // Rows come from the deduplicated list, where the first item for each
                    // businessCode wins. A later item with the same code but another name is never
                    // shown or returned. A divider follows every row, including the last.
                    items(uniqueBusinessList) { item ->
                        BusinessSelectItem(
                            businessItem = item,
                            onClick = { onBusinessClick(item) }
                        )
                        // 添加分隔线
                        HorizontalLine()
                    }
                }
            }
        }
    }
}

@Composable
private fun BusinessSelectItem(
    businessItem: BusinessItem,
    onClick: () -> Unit
) {
    // The clickable modifier comes before padding, so the padded area also takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 往来单位信息
        Text(
            text = "${businessItem.businessCode} ${businessItem.businessName ?: ""}",
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = ComposeColorHelper.color(R.color.main_text_color)
        )
    }
}

/**
 * Preview only; the callbacks do nothing, so it checks layout and not selection.
 */
@Preview(showBackground = true)
@Composable
private fun BusinessSelectScreenPreview() {
    // Five items with distinct values, so the preview shows five rows and no duplicates are
    // removed.
    val sampleBusinessList = listOf(
        BusinessItem("001", "北京总店", "BJ001"),
        BusinessItem("002", "上海分店", "SH002"),
        BusinessItem("003", "广州分店", "GZ003"),
        BusinessItem("004", "深圳分店", "SZ004"),
        BusinessItem("005", "成都分店", "CD005")
    )

    BusinessSelectScreen(
        businessList = sampleBusinessList,
        onBackClick = { },
        onBusinessClick = { }
    )
}
