/*
 * Lays out the cashier screen over the activity's view model: summary and vipInfo are collected as
 * state, goodItems supplies the cart rows, and every tap calls either the view model or an
 * activity method. Row actions address items by index into vm.goodItems, so an index captured by a
 * button must still match the list when the button is tapped. CustomPopupScreen draws the 更多 menu
 * from a MenuUiState and closes it through operatePopupWindow(false) before running the chosen
 * action. The top-level functions at the end hold the per-row actions: changing quantity, giving
 * an item away, and deleting after confirmation.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.ComposeColorHelper
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * 开单收银页面：标题栏、会员、购物车商品行（加减数量、赠送、删除）与底部合计结算。
 * The view model is the activity's own, so the screen and the activity share one cart.
 */
@Composable
fun SalePromoteScreen(onBack: () -> Unit, onPay: () -> Unit) {
    // The cast requires the screen to be hosted directly by SalePromoteActivity; any other context
    // throws ClassCastException.
    val activity = LocalContext.current as SalePromoteActivity
    val vm = activity.vm
    // collectAsState recomposes the screen whenever summary or vipInfo changes.
    val summary by vm.summary.collectAsState()
    val vipInfo by vm.vipInfo.collectAsState()
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        BaseTitleBar(title = "开单收银", onBack = onBack, rightText = "更多",
            onRightClick = { vm.operatePopupWindow(true) })
        Row(modifier = Modifier.fillMaxWidth().padding(15.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = vipInfo?.cardNo ?: "", modifier = Modifier.weight(1f), fontSize = 14.sp)
            if (vipInfo != null) {
                Button(onClick = { vm.refreshPrice(null) }) {
                    Image(painter = painterResource(R.mipmap.icon_vip_cancel), contentDescription = null)
                }
            }
            Button(onClick = { activity.toSearchItemAty() }) {
                Image(painter = painterResource(R.mipmap.card_add), contentDescription = "", modifier = Modifier.size(20.dp))
            }
        }
        LazyColumn(modifier = Modifier.weight(1f)) {
            // itemsIndexed supplies the index that every action in the row uses to reach its item.
            itemsIndexed(vm.goodItems) { index, item ->
                Column(modifier = Modifier.fillMaxWidth().clickable { activity.updateItem(index) }.padding(15.dp, 8.dp)) {
                    Text(text = item.itemName ?: "", fontSize = 15.sp)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Price and subtotal are shown as stored, unlike the totals row, which
                        // formats through PriceNumberHelper.
                        Text(text = "￥" + item.retailPrice + "  小计 " + item.subAmt, modifier = Modifier.weight(1f), fontSize = 14.sp)
                        // Minus goes through decreaseGoodQty, which can turn into a delete prompt,
                        // while plus goes straight to the view model.
                        TextButton(onClick = { decreaseGoodQty(activity, vm, index) }) {
                            Text(text = "—", color = ComposeColorHelper.color(R.color.text33), fontSize = 14.sp)
                        }
                        Text(text = item.acturalQty ?: "", fontSize = 14.sp)
                        TextButton(onClick = { increaseGoodQty(vm, index) }) {
                            Text(text = "+", color = ComposeColorHelper.color(ThemeUtil.getThemeCustomResId(activity, R.attr.theme_main_color)), fontSize = 14.sp)
                        }
                    }
                    Row {
                        // Without giveAwayPermission the 赠送 button is not composed at all.
                        if (vm.giveAwayPermission) {
                            Button(onClick = { giveGoodItem(vm, index) }) {
                                Text(text = "赠送", color = Color.White, fontSize = 14.sp)
                            }
                        }
                        Button(onClick = { deleteGoodItem(activity, vm, index) }) {
                            Text(text = "删除", color = Color.White, fontSize = 14.sp)
                        }
                    }
                }
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(15.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "数量 " + PriceNumberHelper.getQty(summary.totalQty) + "  合计 ￥" + PriceNumberHelper.getAmt2(summary.totalMoney),
                modifier = Modifier.weight(1f), fontSize = 15.sp
            )
            Button(onClick = onPay) {
                Text(text = "结算", fontSize = 16.sp, textAlign = TextAlign.Center, lineHeight = 23.sp)
            }
        }
    }
}

/**
 * 更多菜单：导购员、挂单/取单、整单折扣、备注。Items that the state turns off are not shown.
 */
@Composable
fun CustomPopupScreen(
    state: MenuUiState,
    onShopGuide: () -> Unit,
    onPendingOrTake: () -> Unit,
    onOrderDiscount: () -> Unit,
    onRemark: () -> Unit
) {
    // The same cast as the main screen; dismiss closes the menu by setting the view model's popup
    // state to false.
    val vm = (LocalContext.current as SalePromoteActivity).vm
    val dismiss = { vm.operatePopupWindow(false) }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End) {
        DropdownMenu(expanded = state.showMenu, onDismissRequest = dismiss) {
            // Each item closes the menu before running its action, so a dialog opened by the
            // action appears with the menu already closed.
            DropdownMenuItem(text = { Text("导购员") }, onClick = { dismiss(); onShopGuide() })
            if (state.showPendingOrder) {
                // The pending count is shown beside 取单/挂单.
                DropdownMenuItem(text = { Text(state.pendingOrderTitle + "(" + state.count + ")") },
                    onClick = { dismiss(); onPendingOrTake() })
            }
            if (state.orderDiscount) {
                DropdownMenuItem(text = { Text("整单折扣") }, onClick = { dismiss(); onOrderDiscount() })
            }
            DropdownMenuItem(text = { Text("备注") }, onClick = { dismiss(); onRemark() })
        }
    }
}

/**
 * No upper bound is checked here; the view model decides what Plus does.
 */
fun increaseGoodQty(vm: SalePromoteViewModel, index: Int) {
    vm.operateGoodItemQty(index, Arithmetic.Plus)
}

/** A quantity of 1 or less is not reduced further; the row is offered for deletion instead. */
private fun decreaseGoodQty(activity: SalePromoteActivity, vm: SalePromoteViewModel, index: Int) {
    // getQty2 parses the shown quantity, e.g. 1 or 0.5 leads to the delete prompt, while 2 is
    // reduced through Subtract.
    if (PriceNumberHelper.getQty2(vm.goodItems[index].acturalQty) <= 1.0) {
        deleteGoodItem(activity, vm, index)
    } else {
        vm.operateGoodItemQty(index, Arithmetic.Subtract)
    }
}

fun deleteGoodItem(activity: SalePromoteActivity, vm: SalePromoteViewModel, index: Int) {
    // The item is removed only after the user confirms in PromptDialog; the callback carries vm
    // and the index.
    PromptDialog(activity, "确定删除该商品吗？").setCallBack(SalePromoteScreenDeleteCallback(vm, index)).show()
}

fun giveGoodItem(vm: SalePromoteViewModel, index: Int) {
    // The item is looked up by index at tap time and passed to giveItem as an object.
    vm.giveItem(vm.goodItems[index])
}
