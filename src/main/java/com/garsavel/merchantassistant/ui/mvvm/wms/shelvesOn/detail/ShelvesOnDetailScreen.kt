/*
 * Builds the put-away detail screen for one ShelvesOnListItem: the item summary, a quantity field,
 * the auxiliary quantities derived from it, the target location and a confirm button. The entered
 * quantity and the chosen location live in ShelvesOnDetailViewModel StateFlows. The field writes
 * through vm.updateBePutAwayQty, and the location picker's result goes to vm.updateLocation. The
 * auxiliary quantities are kept in local state and handed to loadAssistantQty whenever the
 * quantity text changes. Confirming checks only that the quantity is above zero and passes a click
 * guard, then calls the caller's onConfirm.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.CommonUtils
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.MainButton
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantityDataClass
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListItem
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListAtyBean
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper

/**
 * 上架明细 Compose 页面：商品信息、上架数量、辅助数量、上架货位与确认按钮。
 */
@Composable
fun ShelvesOnDetailScreen(
    item: ShelvesOnListItem,
    vm: ShelvesOnDetailViewModel,
    onConfirm: () -> Unit
) {
    // The screen must be hosted in a BaseActivity; the cast fails otherwise. The activity is
    // needed for finishing and for launching the location picker.
    val activity = LocalContext.current as BaseActivity
    val quantity by vm.bePutAwayQty.collectAsState()
    val location by vm.locationState.collectAsState()
    // This list is local to the composition rather than held in the ViewModel. It starts empty,
    // and ShelvesOnDetailAssistantQty draws nothing for an empty list, so the row stays hidden
    // until a non-empty list is written to it.
    val assistantQty = remember { mutableStateOf(emptyList<AuxiliaryQuantityDataClass>()) }
    val focusRequester = remember { FocusRequester() }
    // The quantity field takes focus once the screen is composed.
    LaunchedEffect(Unit) { requestFocusAfterDelay(focusRequester) }
    // Keyed on the text only, so cursor or selection moves in the TextFieldValue do not rerun it.
    // Each text change cancels the running call and starts a new one with the new quantity; a
    // missing unitNo is passed as an empty string.
    LaunchedEffect(quantity.text) {
        loadAssistantQty(item.itemId, item.itemSubno, quantity, item.unitNo.orEmpty(), assistantQty)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.default_page_bg))
    ) {
        BaseTitleBar("上架", { activity.finish() })
        ShelvesOnDetailGoodDesc(item)
        HorizontalLine()
        // The effect above uses the same focusRequester to focus this field, and vm.onFocusChanged
        // is called every time the field gains focus.
        ShelvesOnDetailInput(
            quantity,
            item.unitName ?: item.unitNo.orEmpty(),
            focusRequester = focusRequester,
            onFocused = vm::onFocusChanged,
            onValueChange = vm::updateBePutAwayQty
        )
        HorizontalLine()
        ShelvesOnDetailAssistantQty(assistantQty.value)
        HorizontalLine()
        // selected stays empty until a location is chosen, and while it is empty the row shows its
        // prompt instead.
        ShelvesOnDetailLocation(
            suggested = item.locationCode.orEmpty(),
            selected = location?.locationCode.orEmpty()
        ) {
            // The picker gets the item's identifiers and store. Its returned location is handed to
            // vm.updateLocation, and the row shows it once locationState emits.
            CargoLocationListAty.startAtyForResult(
                activity,
                CargoLocationListAtyBean(
                    item.itemId,
                    item.itemSubno,
                    item.itemName,
                    item.storeCode,
                    item.storeId.orEmpty()
                )
            ) { vm.updateLocation(it) }
        }
        // The weighted spacer pins the confirm button to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        MainButton(
            Modifier.fillMaxWidth().padding(vertical = 8.dp),
            true,
            "确认上架"
        ) {
            // A quantity at or below zero shows a toast and never reaches onConfirm.
            if (CommonUtils.parseDoubleSafe(quantity.text) <= 0) {
                showToast("请输入上架数量！")
            } else if (!ButtonUtils.isLongFastClick()) {
                onConfirm()
            }
        }
    }
}

/** 商品显示区 */
@Composable
private fun ShelvesOnDetailGoodDesc(item: ShelvesOnListItem) {
    val context = LocalContext.current
    // The same drawable serves as both placeholder and error image, so an item image that is still
    // loading looks the same as one that failed.
    val imagePainter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .placeholder(R.mipmap.shopcar_no)
            .error(R.mipmap.shopcar_no)
            .data(item.url)
            .build()
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 12.dp)
    ) {
        Row {
            Image(
                painter = imagePainter,
                contentDescription = null,
                modifier = Modifier
                    .size(76.dp)
                    .clip(RoundedCornerShape(3.dp)),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column {
                Text(
                    text = item.itemName,
                    color = colorResource(R.color.main_text_color),
                    fontSize = 18.sp,
                    lineHeight = 25.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.height(2.dp))
                Row {
                    Text(
                        text = item.itemSubno,
                        color = colorResource(R.color.explanatory_text),
                        fontSize = 13.sp,
                        lineHeight = 18.sp
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = "规格：" + (item.itemSize ?: ""),
                        color = colorResource(R.color.explanatory_text),
                        fontSize = 13.sp,
                        lineHeight = 18.sp
                    )
                }
                // The production-date line is left out when the date is null or blank, which makes
                // the block one line shorter.
                if (!item.productDate.isNullOrBlank()) {
                    Text(
                        text = "生产日期：" + item.productDate,
                        color = colorResource(R.color.explanatory_text),
                        fontSize = 13.sp,
                        lineHeight = 18.sp
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                // Bottom alignment, with 2 dp of bottom padding on the small labels, lines them up
                // roughly with the foot of the larger red number.
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        text = "待上架：",
                        color = colorResource(R.color.secondary_text),
                        fontSize = 12.sp,
                        lineHeight = 17.sp,
                        modifier = Modifier.padding(bottom = 2.dp)
                    )
                    Text(
                        text = PriceNumberHelper.displayQty(item.unPutAwayQuantity),
                        color = colorResource(R.color.red),
                        fontSize = 18.sp,
                        lineHeight = 25.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(horizontal = 2.dp)
                    )
                    Text(
                        text = item.unitName ?: item.unitNo.orEmpty(),
                        color = colorResource(R.color.secondary_text),
                        fontSize = 12.sp,
                        lineHeight = 17.sp,
                        modifier = Modifier.padding(bottom = 2.dp)
                    )
                }
            }
        }
    }
}

/** 数量输入行：左侧标题，中间输入框，右侧单位。 */
@Composable
fun ShelvesOnDetailInput(
    quantity: TextFieldValue,
    unitName: String,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocused: () -> Unit = {},
    onValueChange: (TextFieldValue) -> Unit
) {
    // When a caller passes no focusRequester, the default is remembered here. The field then keeps
    // one requester across recompositions, but nothing outside can focus it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "数量",
            color = colorResource(R.color.main_text_color),
            fontSize = 16.sp,
            modifier = Modifier.width(84.dp)
        )
        // The field is controlled and shows only what quantity holds, so typed text appears only
        // after onValueChange leads the caller to pass a new value. The decimal keyboard type only
        // chooses the soft keyboard; it does not filter pasted or hardware-keyed text.
        BasicTextField(
            value = quantity,
            onValueChange = onValueChange,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            textStyle = TextStyle(color = colorResource(R.color.red), fontSize = 18.sp),
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .onFocusChanged { if (it.isFocused) onFocused() }
        )
        Text(
            text = unitName,
            color = colorResource(R.color.secondary_text),
            fontSize = 14.sp
        )
    }
}

/** 辅助数量：按单位拆分的数量，逐行显示。 */
@Composable
fun ShelvesOnDetailAssistantQty(assistantQuantities: List<AuxiliaryQuantityDataClass>) {
    // With no auxiliary quantities nothing is composed, not even the label.
    if (assistantQuantities.isEmpty()) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 10.dp)
    ) {
        Text(
            text = "辅助数量",
            color = colorResource(R.color.main_text_color),
            fontSize = 16.sp,
            modifier = Modifier.width(84.dp)
        )
        Column {
            assistantQuantities.forEach {
                // Each value is formatted by displayQty, and its unitNo is appended directly with
                // no space between them.
                Text(
                    text = PriceNumberHelper.displayQty(it.qty) + it.unitNo,
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
            }
        }
    }
}

/** 上架货位：显示建议货位，点击选择实际货位。 */
@Composable
private fun ShelvesOnDetailLocation(suggested: String, selected: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 10.dp)
    ) {
        // The suggested-location line and its gap appear only when the item carries a non-empty
        // locationCode.
        if (suggested.isNotEmpty()) {
            Text(
                text = "建议货位：$suggested",
                color = colorResource(R.color.explanatory_text),
                fontSize = 13.sp,
                lineHeight = 18.sp
            )
            Spacer(modifier = Modifier.height(6.dp))
        }
        // The whole row, label and arrow included, opens the picker.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableNoBackground { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "货位",
                color = colorResource(R.color.main_text_color),
                fontSize = 16.sp,
                modifier = Modifier.width(84.dp)
            )
            // With nothing selected, the prompt text appears in the disabled colour; a selected
            // code uses the normal text colour.
            Text(
                text = selected.ifEmpty { "请选择或扫描货位" },
                color = colorResource(if (selected.isEmpty()) R.color.disable_text_color else R.color.main_text_color),
                fontSize = 16.sp,
                modifier = Modifier.weight(1f)
            )
            Image(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
