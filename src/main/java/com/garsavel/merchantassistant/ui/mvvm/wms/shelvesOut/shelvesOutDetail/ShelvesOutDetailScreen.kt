/*
 * Shows one item of a pick-down sheet at a time. On first composition for a sheetId it asks the
 * view model to load, then collects its ui state, detail list, current item and stock flows and
 * redraws whenever any of them emits. Loading leaves the area under the title bar empty, an error
 * shows a tappable retry line, and a null current item shows an empty message. Otherwise the item
 * card, a barcode field held in view-model state and a local quantity field sit above a bottom bar
 * whose skip, give-up, reorder, collect and put-off actions all go through the view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.MainButton
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.util.PriceNumberHelper

/**
 * 下架明细：逐个显示待拣商品（货位、条码、应拣数量、辅助数量、库存），扫码或输入条码后录入数量下架；
 * 可跳过、不拣、重新排序，进入商品列表或集货。
 */
@Composable
fun ShelvesOutDetailScreen(vm: ShelvesOutDetailViewModel, sheetId: Long) {
    // This screen must be hosted by ShelvesOutDetailAty, because its navigation methods are called
    // below; under any other context this cast throws ClassCastException.
    val aty = LocalContext.current as ShelvesOutDetailAty
    val uiState by vm.uiState.collectAsState()
    val details by vm.shelvesOutDetail.collectAsState()
    val detail by vm.currentDetail.collectAsState()
    val stock by vm.itemStock.collectAsState()
    val keyboard = LocalSoftwareKeyboardController.current
    // Keyed on sheetId, so the load runs when the screen enters composition and again only if
    // sheetId changes, not on every recomposition.
    LaunchedEffect(sheetId) { vm.initLoad(sheetId) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.default_page_bg))
    ) {
        BaseTitleBar(
            title = "下架",
            onBack = { aty.finish() },
            rightText = "商品列表",
            onRightClick = { aty.goToShelvesOutGoodsAty() }
        )
        // Copies the delegated state into a local val so the when branches can smart-cast it to
        // non-null; a delegated property cannot be smart-cast.
        val current = detail
        when {
            // While loading, nothing is drawn below the title bar, so the previous item and the
            // inputs disappear until isLoading is cleared.
            uiState.isLoading -> Unit
            // The error branch is checked before the current item, so a leftover current item is
            // hidden while an error is set; tapping the message calls initLoad again for the same
            // sheet.
            uiState.error != null -> Text(
                text = uiState.error + "，点击重试",
                color = colorResource(R.color.red),
                fontSize = 14.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableNoBackground { vm.initLoad(sheetId) }
                    .padding(15.dp)
            )
            current == null -> Text(
                text = "暂无待下架商品",
                color = colorResource(R.color.explanatory_text),
                fontSize = 14.sp,
                modifier = Modifier.padding(15.dp)
            )
            else -> {
                // The entered quantity starts empty for each item.
                val qty = remember(current.id) { mutableStateOf("") }
                // weight(1f) gives this scroll area all the height left after the title bar and
                // the bottom action row, so the buttons stay pinned at the bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // nextPosition is shown 1-based against the list size, e.g. a position of
                        // 0 with 5 details reads 1/5.
                        Text(
                            text = "进度：${vm.nextPosition + 1}/${details.size}",
                            color = colorResource(R.color.secondary_text),
                            fontSize = 13.sp,
                            modifier = Modifier.weight(1f)
                        )
                        Text(
                            text = "重新排序",
                            color = colorResource(R.color.mainColor),
                            fontSize = 13.sp,
                            modifier = Modifier.clickableNoBackground { vm.toResetSort() }
                        )
                    }
                    // Stock is nullable; a null value hides the stock line inside the card.
                    ShelvesOutDetailGoods(current, vm, stock?.stockQty)
                    HorizontalLine()
                    // The barcode text lives in the view model state rather than locally, so
                    // unlike the quantity below it is not reset when the current item changes.
                    ShelvesOutDetailInputRow("条码", uiState.barcode, KeyboardType.Text) {
                        vm.updateBarcodeState(it)
                    }
                    HorizontalLine()
                    ShelvesOutDetailInputRow("下架数量", qty.value, KeyboardType.Decimal) {
                        // Accepts only an empty string or digits with at most one dot, which may
                        // be trailing: "12", "12." and "12.5" pass, while ".5", "1.2.3" or "-1"
                        // are rejected and the field keeps its old text.
                        if (it.isEmpty() || it.matches(Regex("^\\d+\\.?\\d*$"))) qty.value = it
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ShelvesOutTextButton("跳过") { vm.jumpItem() }
                    // The dialog only asks for confirmation; the give-up action itself runs in
                    // ShelvesOutItemDetailCallback with the view model.
                    ShelvesOutTextButton("不拣了") {
                        PromptDialog(aty, "确定不拣【${current.itemName}】吗？")
                            .setCallBack(ShelvesOutItemDetailCallback(vm)).show()
                    }
                    ShelvesOutTextButton("集货") {
                        // Asks the view model for a number for this sheet first; only when its
                        // callback fires is the collect screen opened, with the item's collect
                        // location, that number passed through getQty2 then getQty, and a callback
                        // that reloads the sheet's detail.
                        vm.toGetShelvesOutAssembleItemCodeNum(sheetId) { num ->
                            aty.jumpToShelvesOutAssembleItem(
                                current.collectLocationCode,
                                PriceNumberHelper.getQty(PriceNumberHelper.getQty2(num))
                            ) { vm.getDetail(sheetId) }
                        }
                    }
                    // weight(1f) lets the main button take the row width left after the three
                    // bordered text buttons.
                    MainButton(Modifier.weight(1f), true, "下架") {
                        // Hides the soft keyboard before submitting; the raw quantity text, which
                        // may be empty or end in a dot, is passed to putOff unparsed.
                        keyboard?.hide()
                        vm.putOff(qty.value)
                    }
                }
            }
        }
    }
}

/** 当前商品：货位、名称、条码规格、应拣数量与辅助数量、库存。 */
@Composable
private fun ShelvesOutDetailGoods(
    detail: ShelvesOutData.Detail,
    vm: ShelvesOutDetailViewModel,
    stockQty: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 12.dp)
    ) {
        // Falls back from the picking location to the general location code, then to a fixed
        // no-location label when both are null.
        Text(
            text = detail.pickingLocationCode ?: detail.locationCode ?: "无货位",
            color = colorResource(R.color.red),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = detail.itemName,
            color = colorResource(R.color.main_text_color),
            fontSize = 18.sp,
            lineHeight = 25.sp,
            fontWeight = FontWeight.Medium
        )
        // A null size prints as an empty string after the size label; itemSubno is concatenated as
        // is.
        Text(
            text = detail.itemSubno + "    规格：" + (detail.itemSize ?: ""),
            color = colorResource(R.color.explanatory_text),
            fontSize = 13.sp,
            lineHeight = 18.sp
        )
        // The production date line is left out when the date is null, empty or whitespace.
        if (!detail.productDate.isNullOrBlank()) {
            Text(
                text = "生产日期：" + detail.productDate,
                color = colorResource(R.color.explanatory_text),
                fontSize = 13.sp,
                lineHeight = 18.sp
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.Bottom) {
            Text(text = "应拣：", color = colorResource(R.color.secondary_text), fontSize = 13.sp)
            // sourceQty is the quantity to pick, formatted by displayQty and followed by its unit.
            Text(
                text = PriceNumberHelper.displayQty(detail.sourceQty),
                color = colorResource(R.color.red),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Text(text = detail.unitNo, color = colorResource(R.color.secondary_text), fontSize = 13.sp)
            Spacer(modifier = Modifier.width(10.dp))
            // Each auxiliary quantity from the view model becomes its displayQty text followed by
            // its unit, with one space between entries; an empty list leaves this text blank.
            Text(
                text = vm.getAuxiliaryQty(detail).joinToString(" ") {
                    PriceNumberHelper.displayQty(it.qty) + it.unitNo
                },
                color = colorResource(R.color.explanatory_text),
                fontSize = 13.sp
            )
        }
        // When the caller passes null, the stock line is omitted rather than shown as zero.
        if (stockQty != null) {
            Text(
                text = "库存：" + PriceNumberHelper.displayQty(stockQty),
                color = colorResource(R.color.explanatory_text),
                fontSize = 13.sp
            )
        }
        // Blank memos, including whitespace-only ones, are hidden.
        if (detail.memo.isNotBlank()) {
            Text(text = "备注：" + detail.memo, color = colorResource(R.color.explanatory_text), fontSize = 13.sp)
        }
    }
}

/**
 * Labelled single-line field: the label has a fixed 84dp width so stacked rows line up, and the
 * field is fully controlled, showing only the value the caller passes back, so a caller that
 * rejects a change keeps the old text.
 */
@Composable
private fun ShelvesOutDetailInputRow(
    label: String,
    value: String,
    keyboardType: KeyboardType,
    onValueChange: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = colorResource(R.color.main_text_color),
            fontSize = 16.sp,
            modifier = Modifier.width(84.dp)
        )
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            textStyle = TextStyle(color = colorResource(R.color.main_text_color), fontSize = 16.sp),
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Bordered text button for the bottom bar; it sizes to its text with 12dp side padding, and
 * because the click is applied before that padding, the whole bordered box is tappable.
 */
@Composable
private fun ShelvesOutTextButton(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(40.dp)
            .border(1.dp, colorResource(R.color.mainColor), RoundedCornerShape(5.dp))
            .clickableNoBackground(onClick)
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = colorResource(R.color.mainColor), fontSize = 14.sp)
    }
}
