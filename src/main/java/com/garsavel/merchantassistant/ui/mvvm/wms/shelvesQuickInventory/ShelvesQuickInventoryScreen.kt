/*
 * Lists quick stock-count sheets under tabs and opens the detail screen to add or edit one. Tab
 * counts and the list come from view-model flows; a tab click stores the index locally and tells
 * the view model to filter. The search screen is opened with its batch condition hidden, and only
 * an OK result that carries a request refreshes the list with it. Returning OK from the detail
 * refreshes with a null request, and deleting a sheet first asks for confirmation before calling
 * the view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.InventoryMasterItem
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.InventoryTabs
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListReq
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailAty

/**
 * 货位快速盘点单列表：搜索（无批次条件）、新增、Tab 过滤，点击进入详情，长按删除未审核单据。
 */
@Composable
fun ShelvesQuickInventoryScreen(vm: ShelvesQuickInventoryListViewModel = viewModel()) {
    // The host must be a BaseActivity, since its startActivityForResult overload taking a result
    // callback is used below; under another context this cast throws.
    val aty = LocalContext.current as BaseActivity
    val tabState by vm.tabState.collectAsState()
    val list by vm.list.collectAsState()
    // The selected tab is kept only in this composable and starts at the first tab; it is not read
    // back from the view model.
    val tabIndex = remember { mutableIntStateOf(0) }
    // Opens the detail; a saved sheet reloads the list.
    val openDetail: (ShelvesQuickInventoryMaster?) -> Unit = { master ->
        val intent = Intent(aty, ShelvesQuickInventoryDetailAty::class.java)
        master?.let { intent.putExtras(Bundle().apply { putParcelable("masterBean", it) }) }
        aty.startActivityForResult(intent) {
            // Opening from the add link passes null, so no masterBean extra is put; any OK result
            // from the detail reloads with a null request.
            if (it.resultCode == Activity.RESULT_OK) vm.refreshList(null)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.default_page_bg))
    ) {
        BaseTitleBar(
            title = "货位快速盘点",
            onBack = { aty.finish() },
            rightIcon = painterResource(R.drawable.title_bar_search),
            onRightClick = {
                val intent = Intent(aty, ShelvesInventorySearchAty::class.java)
                intent.putExtra(ShelvesInventorySearchAty.INTENT_HIDE_BATCH, true)
                aty.startActivityForResult(intent) { result ->
                    val req = result.data?.getParcelableExtra<ShelvesInventoryListReq>(ShelvesInventorySearchAty.INTENT_ITEM)
                    // A cancelled search, or an OK result without a ShelvesInventoryListReq extra,
                    // leaves the list unchanged.
                    if (result.resultCode == Activity.RESULT_OK && req != null) vm.refreshList(req)
                }
            }
        )
        // Each tab label is paired with its count in the order 0 = all, 1 = not audited, 2 =
        // audited, and that position is the index handed to switchTab.
        InventoryTabs(
            titles = listOf(
                "全部" to tabState.totalCount,
                "未审核" to tabState.noAuditedCount,
                "已审核" to tabState.auditedCount
            ),
            selected = tabIndex.intValue
        ) {
            // The local index is updated first so the highlight moves at once, then the view model
            // is asked to filter.
            tabIndex.intValue = it
            vm.switchTab(it)
        }
        Text(
            text = "新增快速盘点单",
            color = colorResource(R.color.mainColor),
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .clickableNoBackground { openDetail(null) }
                .padding(horizontal = 15.dp, vertical = 10.dp)
        )
        HorizontalLine()
        // weight(1f) gives the list the height left under the tabs and the add link.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // A status of "1" is shown as audited; any other value, null included, is shown as not
            // audited.
            items(list) { master ->
                InventoryMasterItem(
                    sheetNo = master.sheetNo,
                    audited = master.status == "1",
                    lines = listOf(
                        "盘点点：" + master.storeName,
                        "制单人：" + master.creatorName + "  " + master.createTime
                    ),
                    onClick = { openDetail(master) },
                    onDelete = {
                        PromptDialog(aty).setPromptText("确定删除盘点单【${master.sheetNo}】？")
                            .setCallBack(object : PromptDialog.OkCallBack() {
                                override fun btnOk() {
                                    // A null sheetId is sent as an empty string.
                                    vm.deleteSheetOrder(master.sheetNo, master.sheetId ?: "")
                                }
                            }).show()
                    }
                )
                HorizontalLine(15.dp)
            }
            // The end-of-list footer is always appended after the rows, even when the list is
            // empty.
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
