/*
 * Draws the category tree as a flat LazyColumn: a fixed supplier row, then each item and, for
 * expanded items, their children indented one step further. Expansion state lives in each item's
 * own expanded field. Clicking a row with children flips that field and bumps a counter so the
 * rows are rebuilt, while clicking a childless row reports the item through onItemClick. Rows
 * whose GatherType is "1" carry edit and delete icons wired to onItemCheck and onItemSelect.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garsavel.merchantassistant.net.response.FreshPurchaseClsConvertItem

import com.garsavel.merchantassistant.R

// Icon shown for editing a sort group
internal val editGroupIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.modify),
        contentDescription = "编辑分组",
        modifier = Modifier.size(15.dp)
    )
}

// Icon shown for deleting a sort group
internal val deleteGroupIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.mipmap.ic_blue_delete),
        contentDescription = "删除分组",
        modifier = Modifier.size(15.dp)
    )
}

/**
 * 类别与分拣组的树形列表：点击行选中类别（有下级时展开或收起），分拣组（GatherType "1"）带编辑和删除图标，
 * 首行按供应商筛选
 */
@Composable
fun FreshPurchaseListItemFilterScreen(
    list: List<FreshPurchaseClsConvertItem>,
    onItemClick: (FreshPurchaseClsConvertItem) -> Unit,
    onItemCheck: (FreshPurchaseClsConvertItem) -> Unit,
    onItemSelect: (FreshPurchaseClsConvertItem) -> Unit,
    onAction: () -> Unit
) {
    // expanded lives in the items; the counter only forces recomposition after a toggle
    val version = remember { mutableStateOf(0) }
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // The supplier row passes no group, so it never shows icons and always sits at level 0.
        item { ClsRow("按供应商", 0, null, onClick = onAction) }
        // Reading version.value here ties this content to the counter, so the increment in
        // onToggle rebuilds the rows from the mutated expanded flags.
        version.value.let { clsRows(list, 0, onItemClick, onItemCheck, onItemSelect) { version.value++ } }
    }
}

/**
 * Depth-first, pre-order recursion: a node's row is added before its visible descendants, so list
 * order is screen order. Example: an expanded 食品 emits itself at level 0, then 休闲食品 at level 1.
 */
private fun LazyListScope.clsRows(
    list: List<FreshPurchaseClsConvertItem>,
    level: Int,
    onItemClick: (FreshPurchaseClsConvertItem) -> Unit,
    onItemCheck: (FreshPurchaseClsConvertItem) -> Unit,
    onItemSelect: (FreshPurchaseClsConvertItem) -> Unit,
    onToggle: () -> Unit
) {
    for (cls in list) {
        item {
            ClsRow(cls.ItemClsName, level, if ("1" == cls.GatherType) cls else null, onItemCheck, onItemSelect) {
                // Whether items is empty decides the action, not GatherType. A node with children
                // only expands or collapses here and is never reported as a selection.
                if (cls.items.isEmpty()) onItemClick(cls) else {
                    cls.expanded = !cls.expanded
                    onToggle()
                }
            }
        }
        // expanded is read while items are being built, so a collapsed node adds no rows at all
        // for its subtree.
        if (cls.expanded) clsRows(cls.items, level + 1, onItemClick, onItemCheck, onItemSelect, onToggle)
    }
}

@Composable
private fun ClsRow(
    name: String,
    level: Int,
    group: FreshPurchaseClsConvertItem?,
    onEdit: (FreshPurchaseClsConvertItem) -> Unit = {},
    onDelete: (FreshPurchaseClsConvertItem) -> Unit = {},
    onClick: () -> Unit
) {
    // Indent grows by 16dp per level: level 0 starts at 16dp and level 2 at 48dp.
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).clickable { onClick() }
            .padding(start = (16 + level * 16).dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name takes all spare width, which pushes the icons to the end of the row.
        BasicText(name, modifier = Modifier.weight(1f))
        if (group != null) {
            // Each icon has its own clickable, so tapping it runs edit or delete rather than the
            // row's onClick.
            Row(modifier = Modifier.clickable { onEdit(group) }) { editGroupIcon() }
            Spacer(modifier = Modifier.width(16.dp))
            Row(modifier = Modifier.clickable { onDelete(group) }) { deleteGroupIcon() }
        }
    }
}
