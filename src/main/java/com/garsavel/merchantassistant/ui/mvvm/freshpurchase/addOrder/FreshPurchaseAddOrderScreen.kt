/*
 * Compose screen that lists purchase request bills taken from a ViewModel's state, above a pair of
 * bottom buttons. FreshPurchaseAddOrderScreen collects the ViewModel's uiState, copies the list
 * from a ShowAddOrderList state into a locally remembered list, and hands it to OrderList. A
 * tapped row goes back to the ViewModel as a ToRequestDetail event. The bottom buttons call the
 * caller's toTopScreen and toBottomScreen callbacks directly, without going through the ViewModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.CancelButton
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OkButton
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import androidx.compose.ui.res.colorResource

@Composable
fun FreshPurchaseAddOrderScreen(
    onBack: () -> Unit = {},
    toTopScreen: () -> Unit = {},
    toBottomScreen: () -> Unit = {}
) {
    val vm = viewModel<FreshPurchaseAddOrderViewModel>()
    val uiState = vm.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        BaseTitleBar("追加采购", onBack)
        // Held in remember so the collected bills survive recomposition; it is a snapshot state
        // list, so appending to it redraws OrderList.
        val orderList = remember { mutableStateListOf<GetfreashPrBillCheckNewRequestBillResponse>() }
        when (val state = uiState.value) {
            is UiState.ShowAddOrderList -> {
                // Keyed on the state object, so the copy runs only when a different
                // ShowAddOrderList value arrives, not on every recomposition. addAll appends to
                // what the list already holds and nothing here clears it, so two distinct states
                // add both their lists. Any other state leaves the list as it is.
                LaunchedEffect(state) {
                    orderList.addAll(state.list)
                }
            }
            else -> {}
        }
        // weight(1f) gives the list all the height left between the title bar and the bottom line
        // and buttons, so the buttons stay pinned to the bottom.
        OrderList(
            modifier = Modifier.weight(1f), list = orderList,
            itemClick = { vm.pushUiEvent(UiEvent.ToRequestDetail(it)) })
        HorizontalLine()
        BottomButton(toTopScreen, toBottomScreen)
    }
}

@Composable
private fun OrderList(
    modifier: Modifier = Modifier,
    list: List<GetfreashPrBillCheckNewRequestBillResponse> = emptyList(),
    itemClick: (GetfreashPrBillCheckNewRequestBillResponse) -> Unit = {}
) {
    LazyColumn(modifier = modifier) {
        items(list) { item ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        itemClick.invoke(item)
                    }
                    .padding(horizontal = 15.dp)
                    .padding(vertical = 12.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.BranchName.erpTrim(),
                        modifier = Modifier.weight(1f),
                        color = colorResource(id = R.color.main_text_color), fontSize = 16.sp
                    )
                    // With weights 1 and 0.1, the branch name gets 1/1.1 (about 91%) of the row
                    // width and the arrow about 9%, whatever the text length.
                    Icon(
                        painter = painterResource(id = R.mipmap.new_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.weight(0.1f)
                    )
                }
                Text(
                    text = item.SheetNo.erpTrim(),
                    modifier = Modifier.padding(top = 10.dp),
                    color = colorResource(id = R.color.explanatory_text), fontSize = 14.sp
                )
                // Shows operator name, the fixed label, then operation date on one line, separated
                // by 6dp spacers.
                Row(modifier = Modifier.padding(top = 2.dp)) {
                    Text(
                        text = item.OperName.erpTrim(),
                        color = colorResource(id = R.color.explanatory_text), fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = "创建于",
                        color = colorResource(id = R.color.explanatory_text), fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = item.OperDate.erpTrim(),
                        color = colorResource(id = R.color.explanatory_text), fontSize = 14.sp
                    )
                }
            }
            // Drawn after each item, including the last, inset 15dp on both sides to line up with
            // the item text.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 15.dp),
                color = colorResource(R.color.divider_color)
            )
        }
    }
}

@Composable
private fun BottomButton(onCancel: () -> Unit = {}, onOk: () -> Unit = {}) {
    // Each button has weight 1f, so both take half the row width. The left button runs onCancel
    // and the right one runs onOk.
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        CancelButton(
            modifier = Modifier.weight(1f),
            text = "不追加",
            onClick = onCancel
        )
        OkButton(
            modifier = Modifier.weight(1f),
            text = "追加",
            onClick = onOk
        )
    }
}

@Composable
private fun TestOrderList() {
    // Renders the list from model data with a no-op click handler, with no ViewModel involved.
    OrderList(list = FreshPurchaseAddOrderModel().loadOrderList())
}
