/*
 * Draws the summary card of a fresh-purchase in-storage screen from several state flows on
 * GenerateFreshPurchaseInStorageViewModel. HeadView and
 * GenerateFreshPurchaseInStorageExceptionList each get that view model through viewModel(), so
 * they share one instance when they sit under the same ViewModelStoreOwner. Each flow value is
 * cast to a specific InStorageUiState subtype, so the view model must already hold that subtype
 * when these composables read it. The card shows the purchase and receive totals, an optional
 * sheet-count row, an optional cost row, the receive counts and a done marker, and clicks go out
 * through callbacks or an activity launch.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateGoodsListActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.DoneImg
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.ExceptionList
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.FreshCost
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateSheetSituation
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import colors.ThemeColor
import calc.parseDoubleSafe
import app.config.AppSettings

/**
 * Shows a thank-you line, then one sentence built from five styled spans, where the two amounts
 * are set in the theme's main color at 19sp bold and the text around them at 16sp. The amounts are
 * appended exactly as passed, with no number formatting.
 */
@Composable
private fun BasicInfo(purchaseAmt: String, receiveAmt: String) {
    val mainTextColor = ThemeColor(R.color.main_text_color)
    val textSize = 16.sp
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = "感谢大家的参与，",
            color = mainTextColor,
            fontSize = textSize,
        )
    }
    // Resolved from the current theme attribute rather than a fixed color resource, so the
    // highlight follows the active theme.
    val mainColor = ThemeColor(
        ThemeUtil.getThemeCustomResId(
            LocalContext.current,
            R.attr.theme_main_color
        )
    )
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = mainTextColor,
                    fontSize = textSize,
                )
            ) {
                append("本次共采购 ")
            }
            withStyle(
                style = SpanStyle(
                    color = mainColor,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                )
            ) {
                append(purchaseAmt)
            }
            withStyle(
                style = SpanStyle(
                    color = mainTextColor,
                    fontSize = textSize,
                )
            ) {
                append(" 元，收货 ")
            }
            withStyle(
                style = SpanStyle(
                    color = mainColor,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                )
            ) {
                append(receiveAmt)
            }
            withStyle(
                style = SpanStyle(
                    color = mainTextColor,
                    fontSize = textSize,
                )
            ) {
                append(" 元")
            }
        },
        modifier = Modifier.fillMaxWidth().padding(top = 5.dp),
    )
}

@Composable
fun GenerateFreshPurchaseInStorageExceptionList() {
    val viewModel: GenerateFreshPurchaseInStorageViewModel = viewModel()
    // The cast throws ClassCastException if the flow's current value is any other InStorageUiState
    // subtype.
    val inStorageState =
        viewModel.exceptionListModel.collectAsState().value as InStorageUiState.ShowExceptionList
    ExceptionList(
        inStorageState.sheetNo,
        inStorageState.exceptionList
    )
}

@Composable
@Preview
fun PreviewBasicInfo() {
    Column(modifier = Modifier) {
        // Long sample amounts show in the IDE preview how the sentence wraps.
        BasicInfo("1233123123232.2", "12313132322.1")
    }
}

/**
 * sheetNo is what the receive row passes to the goods-list activity, while the sheet-count row
 * passes the state's SheetNos string to onSheetNosClick, which does nothing by default.
 */
@Composable
fun HeadView(
    sheetNo: String,
    onSheetNosClick: (String) -> Unit = { },
    toFreshCostActivityClick: () -> Unit,
) {
    val context = LocalContext.current
    val viewModel: GenerateFreshPurchaseInStorageViewModel = viewModel()
    // A Box is used so the done marker can be drawn over the top-right of the card instead of
    // taking a place in the column.
    Box(Modifier.fillMaxWidth()) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    color = ThemeColor(R.color.white),
                    RoundedCornerShape(10.dp),
                )
                .padding(vertical = 15.dp)
                .padding(horizontal = 12.dp)
        ) {
            val inStorageSheetState =
                viewModel.inStorageSheetState.collectAsState().value as InStorageUiState.InStorageSheetState
            BasicInfo(
                purchaseAmt = inStorageSheetState.purchaseAmt,
                receiveAmt = inStorageSheetState.receiveAmt
            )
            // BillCount is a string, so it is parsed before the zero check: "3" gives 3.0 and the
            // row is shown, while "0" gives 0.0 and the whole row is left out. The shown count
            // goes through erpTrim.
            if (inStorageSheetState.BillCount.parseDoubleSafe() != 0.0) {
                GenerateSheetSituation(
                    viewModel.sheetTitleAndMsg.first,
                    inStorageSheetState.BillCount.erpTrim(),
                    viewModel.sheetTitleAndMsg.second,
                ) {
                    onSheetNosClick(inStorageSheetState.SheetNos)
                }
            }
            // The setting is read on each recomposition, and subAmtCost is only collected while it
            // is true, so that flow's value is not read when the cost row is hidden.
            if (AppSettings.isShowFreshCost()) {
                val showSubAmtCost =
                    viewModel.subAmtCost.collectAsState().value as InStorageUiState.ShowSubAmtCost
                FreshCost(
                    showSubAmtCost.subAmt,
                    toFreshCostActivityClick,
                )
            }
            val receiveState =
                viewModel.receiveState.collectAsState().value as InStorageUiState.ReceiveState
            ReceiveSituation(
                state = receiveState,
                onReceiveClick = {
                    if (receiveState.originalGoodsList.isNotEmpty()) {
                        GenerateGoodsListActivity.startActivity(
                            context,
                            sheetNo,
                            receiveState.originalGoodsList,
                        )
                    }
                },
            )
        }
        val sheetState = viewModel.sheetState.collectAsState().value as InStorageUiState.SheetState
        // Finished sheets get a marker in the top-right corner of the card
        if (sheetState.sheetDone) {
            DoneImg(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 20.dp)
            )
        }
    }
}

/**
 * Draws the divider and the waiting and received counts as one clickable row ending in an arrow.
 * The counts are strings shown as given.
 */
@Composable
private fun ReceiveSituation(
    state: InStorageUiState.ReceiveState = InStorageUiState.ReceiveState(),
    onReceiveClick: () -> Unit = {}
) {
    // A Spacer with top padding gives a 10dp gap on each side of the line.
    Spacer(modifier = Modifier.padding(top = 10.dp))
    HorizontalLine()
    Spacer(modifier = Modifier.padding(top = 10.dp))
    // The clickable modifier covers the whole row, arrow included, so any tap on it calls
    // onReceiveClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onReceiveClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row {
            Text(
                text = "待收: ",
                color = ThemeColor(R.color.secondary_text),
                fontSize = 14.sp
            )
            Text(
                text = state.waitReceiveCount,
                color = ThemeColor(R.color.secondary_text),
                fontSize = 14.sp
            )
            Text(
                text = "已收: ",
                modifier = Modifier.padding(start = 15.dp),
                color = ThemeColor(R.color.secondary_text),
                fontSize = 14.sp
            )
            Text(
                text = state.receiveDoneCount,
                color = ThemeColor(R.color.secondary_text),
                fontSize = 14.sp
            )
        }
        // The arrow has a null contentDescription, so accessibility services skip it as
        // decorative.
        Image(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
        )
    }
}
