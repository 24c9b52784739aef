/*
 * Renders the shelf-inventory sheet list from ShelvesInventoryListViewModel.tabState and sends
 * every user action back to that ViewModel. The selected tab and the only-mine switch live in
 * local Compose state. Each change to either calls vm.switchTab with both values, so the ViewModel
 * re-filters its already loaded list without a request. Search, new-sheet and detail screens open
 * through BaseActivity's callback form of startActivityForResult. A RESULT_OK result triggers
 * vm.search or vm.refreshList, which reload from the server. Rows come from InventoryMasterItem,
 * which forwards long presses to the delete confirmation only for unaudited sheets.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.Tab
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailAty

/**
 * 货位盘点单列表：搜索、新增（选择盘点批次）、Tab 过滤、只看我的，点击进入详情，长按删除未审核单据。
 */
@Composable
fun ShelvesInventoryListScreen(vm: ShelvesInventoryListViewModel = viewModel()) {
    // The cast fails unless the screen is hosted in a BaseActivity, which also supplies the
    // callback form of startActivityForResult used below.
    val aty = LocalContext.current as BaseActivity
    val tabState by vm.tabState.collectAsState()
    // Starts at 0 to match the ViewModel's initial tabIndex, so the highlighted tab and the
    // filtered list agree before any tap.
    val tabIndex = remember { mutableIntStateOf(0) }
    // Seeded from WMSConfig.onlyViewMine, the same value the ViewModel reads when it is created,
    // so the switch and the first filter agree.
    val onlyViewMine = remember { mutableStateOf(WMSConfig.onlyViewMine) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.default_page_bg))
    ) {
        BaseTitleBar(
            title = "货位盘点",
            onBack = { aty.finish() },
            rightIcon = painterResource(R.drawable.title_bar_search),
            onRightClick = {
                val intent = Intent(aty, ShelvesInventorySearchAty::class.java)
                aty.startActivityForResult(intent) { result ->
                    val req = result.data?.getParcelableExtra<ShelvesInventoryListReq>(ShelvesInventorySearchAty.INTENT_ITEM)
                    // A cancelled search, or a result without the request extra, leaves the
                    // current query and list untouched.
                    if (result.resultCode == Activity.RESULT_OK && req != null) vm.search(req)
                }
            }
        )
        // The counts come from the ViewModel and are computed after the only-mine filter, so
        // toggling that filter changes all three badges. The order of titles fixes the index
        // meaning used by switchTab: 0 is all, 1 is unaudited and 2 is audited.
        InventoryTabs(
            titles = listOf(
                "全部" to tabState.totalCount,
                "未审核" to tabState.noAuditedCount,
                "已审核" to tabState.auditedCount
            ),
            selected = tabIndex.intValue
        ) {
            // Both updates are needed: the local index drives the highlight and is reused by the
            // switch handler, while the ViewModel call rebuilds filterList.
            tabIndex.intValue = it
            vm.switchTab(it, onlyViewMine.value)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 15.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "新增盘点单",
                color = colorResource(R.color.mainColor),
                fontSize = 14.sp,
                modifier = Modifier
                    .weight(1f)
                    .clickableNoBackground {
                        // A new sheet starts from a picked batch; the list reloads when it is saved.
                        aty.startActivityForResult(Intent(aty, ShelvesInventoryBatchAty::class.java)) {
                            if (it.resultCode == Activity.RESULT_OK) vm.refreshList()
                        }
                    }
            )
            Text(text = "只看我的", color = colorResource(R.color.secondary_text), fontSize = 14.sp)
            Spacer(modifier = Modifier.width(6.dp))
            // A toggle updates the switch state and stores the choice in WMSConfig, so the next
            // ViewModel starts with it. It then re-filters the current tab.
            Switch(checked = onlyViewMine.value, onCheckedChange = {
                onlyViewMine.value = it
                WMSConfig.onlyViewMine = it
                vm.switchTab(tabIndex.intValue, it)
            })
        }
        HorizontalLine()
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(tabState.filterList) { master ->
                InventoryMasterItem(
                    sheetNo = master.sheetNo,
                    audited = master.status == "1",
                    lines = listOf(
                        "盘点点：" + master.storeName,
                        "盘点范围：" + master.checkRangeDescribe,
                        "盘点批次：" + master.checkPlanSheetNo,
                        "制单人：" + master.creatorName + "  " + master.createTime
                    ),
                    onClick = {
                        val intent = Intent(aty, ShelvesInventoryDetailAty::class.java)
                        intent.putExtras(Bundle().apply { putParcelable("masterBean", master) })
                        aty.startActivityForResult(intent) {
                            if (it.resultCode == Activity.RESULT_OK) vm.refreshList()
                        }
                    },
                    onDelete = {
                        PromptDialog(aty).setPromptText("确定删除盘点单【${master.sheetNo}】？")
                            .setCallBack(object : PromptDialog.OkCallBack() {
                                override fun btnOk() {
                                    vm.deleteOrder(master.sheetId, master.sheetNo)
                                }
                            }).show()
                    }
                )
                HorizontalLine(15.dp)
            }
            // The end-of-list footer is always added after the rows, so it also shows when the
            // filtered list is empty.
            item {
                Box(
                    modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "已经到底啦～", color = colorResource(R.color.explanatory_text), fontSize = 14.sp)
                }
            }
        }
    }
}

/** 全部/未审核/已审核 Tab 栏，标题带数量角标。 */
@Composable
internal fun InventoryTabs(titles: List<Pair<String, Int>>, selected: Int, onSelect: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color.White)
    ) {
        // Each tab reports its position in titles, not its label, so callers must keep titles in
        // the order their index handling expects.
        titles.forEachIndexed { index, (title, qty) ->
            Tab(title, qty = qty, isSelected = index == selected) { onSelect(index) }
        }
    }
}

/** 单据行：单号与状态，下面逐行说明；未审核单据长按删除。 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun InventoryMasterItem(
    sheetNo: String,
    audited: Boolean,
    lines: List<String>,
    onClick: () -> Unit,
    onDelete: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .combinedClickable(onClick = onClick, onLongClick = { if (!audited) onDelete() })
            .padding(horizontal = 15.dp, vertical = 10.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = sheetNo,
                color = colorResource(R.color.main_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = if (audited) "已审核" else "未审核",
                color = colorResource(if (audited) R.color.secondary_text else R.color.red),
                fontSize = 14.sp
            )
        }
        // Every line, the first included, gets a 4 dp gap above it, which separates it from the
        // sheet-number row.
        lines.forEach {
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = it, color = colorResource(R.color.explanatory_text), fontSize = 13.sp)
        }
    }
}
