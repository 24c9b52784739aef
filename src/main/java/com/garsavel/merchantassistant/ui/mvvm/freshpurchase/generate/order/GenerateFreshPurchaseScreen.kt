/*
 * Draws parts of the fresh purchase-order screen from GenerateFreshPurchaseViewModel state.
 * HeadView reads the view model's flows through collectAsState and recomposes when they change.
 * The smaller rows and the exception cards take plain values. Taps are handed back as callbacks or
 * open GenerateGoodsListActivity directly, and nothing here changes the view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.config.AppSettings
import calc.parseDoubleSafe
import colors.ThemeColor
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateGoodsListActivity
import com.garsavel.merchantassistant.util.ktExpand.erpTrim

/**
 * Rounded white card of the purchase-order screen: the generated sheets, the cost row while fresh
 * costs are on, and the purchase counts, with the done marker over it once the sheet is finished.
 */
@Composable
fun HeadView(
    sheetNo: String,
    onSheetNosClick: (String) -> Unit = { },
    toFreshCostActivityClick: () -> Unit,
) {
    val context = LocalContext.current
    // viewModel() returns the instance owned by the surrounding ViewModelStoreOwner, so this card
    // shows the same state as the screen that hosts it.
    val viewModel: GenerateFreshPurchaseViewModel = viewModel()
    Box(Modifier.fillMaxWidth()) {
        // The background comes before the paddings, so the padding lies inside the white rounded
        // card.
        Column(
            Modifier
                .fillMaxWidth()
                .background(color = ThemeColor(R.color.white), RoundedCornerShape(10.dp))
                .padding(vertical = 15.dp)
                .padding(horizontal = 12.dp)
        ) {
            val purchaseSheetState = viewModel.purchaseSheetState.collectAsState().value
            // The sheet row shows only when BillCount parses to a non-zero number. Its label is
            // the trimmed count, and a tap passes the SheetNos string on.
            if (purchaseSheetState.BillCount.parseDoubleSafe() != 0.0) {
                GenerateSheetSituation("生成采购订单", purchaseSheetState.BillCount.erpTrim(), true) {
                    onSheetNosClick(purchaseSheetState.SheetNos)
                }
            }
            // The cost row exists only while AppSettings.isShowFreshCost() is true, and its amount
            // follows the subAmtCost flow.
            if (AppSettings.isShowFreshCost()) {
                FreshCost(viewModel.subAmtCost.collectAsState().value.subAmt, toFreshCostActivityClick)
            }
            val purchaseState = viewModel.purchaseState.collectAsState().value
            // Padding on an empty Spacer acts as a 10dp gap above and below the divider.
            Spacer(modifier = Modifier.padding(top = 10.dp))
            HorizontalLine()
            Spacer(modifier = Modifier.padding(top = 10.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // An empty original goods list makes the row inert, so the list screen is
                        // not opened with nothing to show.
                        if (purchaseState.originalGoodsList.isNotEmpty()) {
                            GenerateGoodsListActivity.startActivity(context, sheetNo, purchaseState.originalGoodsList)
                        }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "待采购: ${purchaseState.waitPurchaseCount}  部分采购: ${purchaseState.partPurchaseCount}  已采购: ${purchaseState.purchaseDoneCount}",
                    color = ThemeColor(R.color.secondary_text),
                    fontSize = 14.sp
                )
                Image(painter = painterResource(R.drawable.ic_arrow_right), contentDescription = null)
            }
        }
        // The marker is a later child of the Box, so it draws over the card's top-right corner,
        // 20dp in from the end.
        if (viewModel.sheetState.collectAsState().value.sheetDone) {
            DoneImg(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 20.dp)
            )
        }
    }
}

/** "title count张" row of the generated sheets; with [clickable] set a tap opens them. */
@Composable
fun GenerateSheetSituation(title: String, count: String, clickable: Boolean, onClick: () -> Unit) {
    // With clickable set to false the row ignores taps and drops the arrow.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .clickable(enabled = clickable, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // For example, title 生成采购订单 with count "3" reads 生成采购订单3张.
        Text(
            text = "$title${count}张",
            modifier = Modifier.weight(1f),
            color = ThemeColor(R.color.main_text_color),
            fontSize = 14.sp
        )
        if (clickable) {
            Image(painter = painterResource(R.drawable.ic_arrow_right), contentDescription = null)
        }
    }
}

/** Cost row: the sheet's cost subtotal; a tap opens the cost detail. */
@Composable
fun FreshCost(subAmt: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // subAmt is shown as given, so "12.50" reads 费用: 12.50 元; any rounding is up to the
        // caller.
        Text(
            text = "费用: $subAmt 元",
            modifier = Modifier.weight(1f),
            color = ThemeColor(R.color.main_text_color),
            fontSize = 14.sp
        )
        Image(painter = painterResource(R.drawable.ic_arrow_right), contentDescription = null)
    }
}

/** Marker of a finished sheet. */
@Composable
fun DoneImg(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_fresh_purchase_step_done),
        contentDescription = null,
        modifier = modifier
    )
}

/** Each exception of the sheet: its name, what it means and how many goods it holds. */
@Composable
fun ExceptionList(sheetNo: String, exceptionList: List<ExceptionModel>?) {
    Column(Modifier.fillMaxWidth()) {
        // A null list draws no cards. In each card the top padding comes before the background,
        // leaving a 10dp gap outside the white shape, while the 12dp padding after it lies inside.
        exceptionList.orEmpty().forEach { exception ->
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .background(color = ThemeColor(R.color.white), RoundedCornerShape(10.dp))
                    .padding(12.dp)
            ) {
                // A null name shows as empty text, and the count is the size of that exception's
                // goods list; a name with 4 goods reads name(4).
                Text(
                    text = "${exception.name.orEmpty()}(${exception.goodsBeanList.size})",
                    color = ThemeColor(R.color.main_text_color),
                    fontSize = 15.sp
                )
                // introduce is shown as given under the title, 5dp lower.
                Text(
                    text = exception.introduce,
                    modifier = Modifier.padding(top = 5.dp),
                    color = ThemeColor(R.color.secondary_text),
                    fontSize = 13.sp
                )
            }
        }
    }
}
