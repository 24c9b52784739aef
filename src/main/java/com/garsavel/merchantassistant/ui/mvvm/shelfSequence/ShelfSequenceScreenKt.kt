/*
 * Builds the Compose header and bottom bar for a shelf-order screen. The header reads the branch
 * state from ShelfSequenceViewModel and shows a title bar whose back action finishes the hosting
 * Activity. It also shows a warehouse selector that calls updateBranch, and a toolbar whose icon
 * starts a scan that passes the scanned text to searchShelf. The bottom bar offers two buttons
 * that each send a position code to startShelfSeqAdjAty, and two private composables render these
 * pieces with empty callbacks.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.MainButton
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderHeadSelectorView
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.SecondButton
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.util.ScanUtils

@Composable
fun ShelfSequenceHeader(vm: ShelfSequenceViewModel, searchShelf: (String) -> Unit, updateBranch: () -> Unit) {
    // The cast requires the composable to be hosted directly in an Activity, since finish() and
    // initScan both need that instance; any other context throws ClassCastException.
    val activity = LocalContext.current as Activity
    // collectAsState recomposes the header on each emission, so the selector label and the scan
    // guard below always read the latest branch.
    val branch by vm.branch.collectAsState()
    Column(modifier = Modifier.background(Color.White)) {
        BaseTitleBar("货位顺序", onBack = { activity.finish() })
        // A null branchName is shown as an empty label.
        OrderHeadSelectorView(true, true, "仓库", branch.branchName ?: "") { updateBranch() }
        ShelfSeqToolBar {
            // Without a branch id the tap only shows a toast and no scanner is started.
            if (branch.branchId == null) {
                showToast("请先选择仓库！")
            } else {
                // The scan result is unwrapped with !! before it reaches searchShelf, so a null
                // result throws instead of searching.
                ScanUtils.getInstance().initScan(activity) { searchShelf(it!!) }
            }
        }
    }
}

@Composable
fun ShelfSequenceBottom(startShelfSeqAdjAty: (String) -> Unit) {
    ShelfSeqBottomBtn { startShelfSeqAdjAty(it) }
}

@Composable
private fun ShelfSeqToolBar(startShelfSequenceActivity: () -> Unit) {
    Row(
        modifier = Modifier
            .height(48.dp)
            .background(colorResource(R.color.default_page_bg))
            .padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the label take the remaining row width, pushing the icon to the right
        // edge.
        Text(
            text = "货位",
            modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
            color = colorResource(R.color.main_text_color),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 23.sp
        )
        Image(
            painter = painterResource(R.drawable.ic_order_detail_search),
            contentDescription = "扫码",
            modifier = Modifier.size(24.dp).clickableNoBackground { startShelfSequenceActivity() }
        )
    }
}

@Composable
private fun ShelfSeqBottomBtn(startShelfSeqAdjAty: (String) -> Unit) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 10.dp, vertical = 8.dp)
    ) {
        // "0" inserts the shelf above, "1" inserts it below
        SecondButton(Modifier.weight(1f), true, "在上方插入货位") { startShelfSeqAdjAty("0") }
        // Both buttons use weight(1f), so they split the row width equally.
        MainButton(Modifier.weight(1f), true, "在下方插入货位") { startShelfSeqAdjAty("1") }
    }
}

/**
 * Renders the bottom bar with a no-op callback.
 */
@Composable
private fun TestShelfSeqBottomBtn() {
    ShelfSeqBottomBtn { }
}

/**
 * Repeats the header layout without a view model or Activity, using an empty warehouse name and
 * no-op callbacks.
 */
@Composable
private fun TestShelfSeqToolBar() {
    Column(modifier = Modifier.background(Color.White)) {
        BaseTitleBar("货位顺序")
        OrderHeadSelectorView(true, true, "仓库", "") { }
        ShelfSeqToolBar { }
    }
}
