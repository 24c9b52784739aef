/*
 * Builds the top of the stock upper/lower limit screen in Compose: a title bar whose back action
 * closes the hosting activity, a warehouse selector row, and a tappable search bar. Both rows read
 * StreamFlow-like state from StockLimitViewModel through collectAsState, so they recompose when
 * the branch or the search text changes. StockLimitHeader owns the warehouse check and hands
 * StockLimitTool only a plain click callback, so the tool row knows nothing about branches.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OrderHeadSelectorView
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar

@Composable
fun StockLimitHeader(
    model: StockLimitViewModel,
    clickSearch: () -> Unit,
    updateBranch: () -> Unit,
) = Column(
    modifier = Modifier.background(Color.White)
) {
    // The cast assumes the composition's context is an Activity itself; any other context type
    // makes this line throw.
    val activity = LocalContext.current as Activity
    // A missing branchName renders as an empty selector rather than the text "null".
    val branchInfo = model.branch.collectAsState()
    BaseTitleBar(title = "库存上下限", onBack = { activity.finish() })
    OrderHeadSelectorView(
        showLine = true,
        paddingTop = true,
        leftText = "仓库",
        content = (branchInfo.value.branchName ?: ""),
    ) {
        // Taps are only forwarded; the header never changes the branch itself, and any new value
        // reaches it through model.branch.
        updateBranch.invoke()
    }
    // The check reads branchInfo when the tap happens, so a branch selected after the last
    // recomposition still counts.
    StockLimitTool(
        selector = {
            // Searching requires a selected warehouse
            if (branchInfo.value.branchId == null) {
                showToast("请先选择仓库！")
            } else {
                clickSearch.invoke()
            }
        },
        model = model
    )
}

@Composable
private fun StockLimitTool(
    selector: () -> Unit = {},
    model: StockLimitViewModel
) = Row(
    modifier = Modifier.fillMaxWidth().height(52.dp).background(Color.White),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
) {
    val toolDetailValue = model.searchContentBar.collectAsState()
    // clickableNoBackground comes before padding, so the 16dp side gutters also respond to taps,
    // while the grey pill background is drawn inside that padding.
    Row(
        modifier = Modifier.weight(1f).height(36.dp).clickableNoBackground { selector.invoke() }
            .padding(horizontal = 16.dp).background(
                color = colorResource(id = R.color.bg_text_gray), shape = RoundedCornerShape(18.dp)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            modifier = Modifier.padding(start = 10.dp).size(18.dp),
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = null
        )
        // weight(1f) lets the text take the width left after the 18dp icon, and the 10dp end
        // padding keeps it off the pill's rounded edge.
        Text(
            modifier = Modifier.weight(1f).padding(end = 10.dp),
            text = toolDetailValue.value,
            color = Color(0xFFB8BABE),
            style = TextStyle(fontSize = 14.sp),
        )
    }
}
