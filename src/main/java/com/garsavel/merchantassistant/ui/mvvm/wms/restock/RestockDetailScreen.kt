/*
 * Builds the restock detail page in Jetpack Compose. The page has a product header, the storage
 * location stock is taken from, quantity entry with auxiliary quantities, a picking-location
 * selector and a confirm button. RestockDetailScreen collects uiState from RestockDetailViewModel
 * and passes it, with callbacks, to stateless content composables. A quantity edit reaches
 * updateQuantity only if isValidQuantity accepts the text, and confirm calls onConfirm. Picking a
 * location opens CargoLocationListAty for a result and hands the returned location code to
 * updateLocation, and the selector then shows whatever selectedLocation the next uiState carries.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.MainButton
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantityDataClass
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListAty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListAtyBean
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailAssistantQty
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailInput
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper
import kotlin.text.Regex

/**
 * 补货详情 Compose 页面
 */
@Composable
fun RestockDetailScreen(
    viewModel: RestockDetailViewModel = viewModel()
) {
    // The hard cast throws if the screen is hosted by a context that is not a BaseActivity; the
    // activity is needed both to finish the page and to launch the location picker for a result.
    val activity = LocalContext.current as BaseActivity
    // Each new value emitted by uiState triggers recomposition, so the lambdas below are rebuilt
    // with the latest state.
    val uiState by viewModel.uiState.collectAsState()
    // onPick captures the uiState of the current composition, so the picker always receives the
    // goods detail being shown.
    RestockDetailContent(
        state = uiState,
        onValueChange = viewModel::updateQuantity,
        onBack = {activity.finish()},
        onPick = { onLocationPickerClick(activity, uiState, viewModel) },
        onConfirm = viewModel::onConfirm
    )
}


/**
 * Null goods fields are passed to the picker bean as empty strings, and the two trailing "2"
 * arguments are passed as they stand; the picker's result callback forwards only its locationCode
 * to the ViewModel.
 */
private fun onLocationPickerClick(
    activity: BaseActivity,
    state: RestockDetailUiState,
    viewModel: RestockDetailViewModel
) {
    CargoLocationListAty.startAtyForResult(
        activity,
        CargoLocationListAtyBean(
            state.goodsDetail.itemId ?: "",
            state.goodsDetail.itemSubno ?: "",
            state.goodsDetail.itemName ?: "",
            state.goodsDetail.storeCode ?: "",
            state.goodsDetail.storeId ?: "",
            "2",
            "2"
        )
    ) { viewModel.updateLocation(it.locationCode) }
}

/** 商品显示区 */
@Composable
private fun ShelvesOnDetailGoodDesc(goodsDetail: QueryReplenishItemListResponse) {
    val context = LocalContext.current
    // Coil loads goodsDetail.url asynchronously; the same mipmap serves as placeholder and error
    // image, so a null or failing url still shows a fallback picture.
    val imagePainter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .placeholder(R.mipmap.shopcar_no)
            .error(R.mipmap.shopcar_no)
            .data(goodsDetail.url)
            .build()
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 12.dp)
    ) {
        Row {
            // A fixed 76dp square with ContentScale.Crop keeps every product image the same size
            // whatever its aspect ratio, and the clip rounds its corners.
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
                    text = goodsDetail.itemName ?: "",
                    color = colorResource(R.color.main_text_color),
                    fontSize = 18.sp,
                    lineHeight = 25.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.height(2.dp))
                Row {
                    Text(
                        text = goodsDetail.itemSubno ?: "",
                        color = colorResource(R.color.explanatory_text),
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = "规格：" + (goodsDetail.itemSize ?: ""),
                        color = colorResource(R.color.explanatory_text),
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                // The production date line is added only when the date is non-blank, so goods
                // without one take no extra height.
                if (!goodsDetail.productDate.isNullOrBlank()) {
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = "生产日期：" + goodsDetail.productDate,
                        color = colorResource(R.color.explanatory_text),
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                Row(
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = "待补：",
                        color = colorResource(R.color.secondary_text),
                        fontSize = 12.sp,
                        lineHeight = 17.sp,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.padding(bottom = 2.dp)
                    )
                    // unReplenishQty is kept as a string, and PriceNumberHelper.displayQty formats
                    // it for display in bold red between the label and the unit name.
                    Text(
                        text = PriceNumberHelper.displayQty(goodsDetail.unReplenishQty),
                        color = colorResource(R.color.red),
                        fontSize = 18.sp,
                        lineHeight = 25.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(horizontal = 2.dp)
                    )
                    Text(
                        text = goodsDetail.unitName ?: "",
                        color = colorResource(R.color.secondary_text),
                        fontSize = 12.sp,
                        lineHeight = 17.sp,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.padding(bottom = 2.dp)
                    )
                }
            }
        }
    }
}

/** 存货位区域 */
@Composable
private fun StorageLocationSection(
    stockLocationCode: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 64dp label width matches the base label width in OrderHeadSelectorView, so the value
        // columns of the two rows line up.
        Text(
            text = "取出\n(存货位)",
            color = colorResource(R.color.main_text_color),
            fontSize = 16.sp,
            lineHeight = 23.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier.width(64.dp)
        )
        Spacer(modifier = Modifier.width(20.dp))
        Text(
            text = stockLocationCode,
            color = colorResource(R.color.red),
            fontSize = 18.sp,
            lineHeight = 25.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/** 左侧标题、右侧选中值，点击进入选择 */
@Composable
private fun OrderHeadSelectorView(
    label: String,
    value: String? = null,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            label,
            fontSize = 16.sp,
            color = colorResource(R.color.main_text_color),
            modifier =     label.let {
                // The label width grows by 16dp when the label has more than 4 characters, and the
                // newline counts as one. For example, "存入\n(拣货位)" has 8 characters, so it gets
                // 80dp here and only 4dp start padding below, instead of 64dp and 20dp.
                val baseWidth = 64.dp
                val extraWidth = 16.dp
                val adjustedWidth = if (it.length > 4) baseWidth + extraWidth else baseWidth

                Modifier.padding(horizontal = 3.dp).width(adjustedWidth)
            }
        )
        // The whole remaining row width is the tap target, and because padding is applied after
        // the click modifier, the padded area also responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableNoBackground {
                    // 防止快速重复点击
                    if (!ButtonUtils.isLongFastClick()) onClick()
                }
                .padding(start = if (label.length > 4) 4.dp else 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null or empty value shows the greyed "请选择" prompt instead; in both branches
            // weight(1f) fills the free space so the arrow stays at the right edge.
            if (!value.isNullOrEmpty()) {
                Text(
                    value,
                    fontSize = 16.sp,
                    color = colorResource(R.color.main_text_color),
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            } else {
                Text(
                    "请选择",
                    fontSize = 16.sp,
                    color = colorResource(R.color.disable_text_color),
                    modifier = Modifier.weight(1f)
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

/**
 * Wraps the shared input field with a filter: an edit that fails validation is simply not
 * forwarded, so the field keeps showing the previous TextFieldValue from state.
 */
@Composable
private fun RestockInputSection(
    quantity: TextFieldValue,
    unitName: String,
    unReplenishQty: Double,
    isFreshProduct: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    assistantQuantities: List<AuxiliaryQuantityDataClass>,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        ShelvesOnDetailInput(
            quantity,
            unitName,
            onValueChange = { newValue ->
                if (isValidQuantity(newValue.text, unReplenishQty, isFreshProduct)) {
                    onValueChange(newValue)
                }
            }
        )
        HorizontalLine()
        ShelvesOnDetailAssistantQty(assistantQuantities)
    }
}

/** 数量输入校验：非数字或负数不接受；非生鲜商品输入小数时仅提醒 */
private fun isValidQuantity(value: String, unReplenishQty: Double, isFreshProduct: Boolean): Boolean {
    // Empty text is accepted so the user can clear the field before typing a new number.
    if (value.isEmpty()) return true
    // The pattern allows digits, an optional single dot, then optional digits. "12", "12." and
    // "12.5" pass, while ".5", "-1", "1.2.3" and "1e3" are rejected with a toast.
    if (!value.matches(Regex("^\\d+\\.?\\d*$"))) {
        showToast("请输入有效的数字")
        return false
    }
    // A trailing dot gets a "0" appended before parsing, so the intermediate text "12." is read as
    // 12.0 and the user can continue typing decimals.
    val numValue = (if (value.endsWith(".")) value + "0" else value).toDoubleOrNull()
    if (numValue == null) {
        showToast("请输入有效的数字")
        return false
    }
    if (numValue < 0) {
        showToast("数量不能小于0")
        return false
    }
    // For non-fresh goods a decimal is only a warning: the toast fires on each edit whose text
    // contains a dot, and the value is still accepted.
    if (!isFreshProduct && value.contains(".")) {
        showToast("非生鲜商品一般没有小数，建议检查输入是否合理")
    }
    return true
}

/**
 * Stacks the source location, quantity input, target location selector and confirm button in one
 * full-height column.
 */
@Composable
private fun RestockMainContent(
    state: RestockDetailUiState,
    onValueChange: (TextFieldValue) -> Unit,
    onPick: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // A missing location code shows as empty text rather than a placeholder.
        StorageLocationSection(state.goodsDetail.locationCode ?: "")
        HorizontalLine()
        RestockInputSection(
            quantity = state.quantity,
            unitName = state.goodsDetail.unitName ?: "",
            unReplenishQty = state.goodsDetail.unReplenishQty?.toDoubleOrNull() ?: 0.0,
            isFreshProduct = state.isFresh,
            onValueChange = onValueChange,
            assistantQuantities = state.assistantQuantities
        )
        HorizontalLine()
        // The selector shows state.selectedLocation, which changes only through the picker result
        // routed to updateLocation.
        OrderHeadSelectorView(label = "存入\n(拣货位)", value = state.selectedLocation, onClick = onPick)
        // The weighted spacer takes up all leftover height, pinning the confirm button to the
        // bottom of the page.
        Spacer(modifier = Modifier.weight(1f))
        // The confirm button is omitted entirely when isConfirmVisible is false, not shown
        // disabled.
        if (state.isConfirmVisible) {
            MainButton(
                modifier.fillMaxWidth().padding(vertical = 8.dp),
                true,
                "确认",
                onConfirm
            )
        }
    }
}

/**
 * Lays out the page background, the title bar whose back action is the onBack callback, the
 * product header and the main content; it holds no state of its own.
 */
@Composable
private fun RestockDetailContent(
    state: RestockDetailUiState,
    onValueChange: (TextFieldValue) -> Unit,
    onBack: () -> Unit,
    onPick: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.default_page_bg))
    ) {
        BaseTitleBar(
            "补货",
            onBack
        )
        ShelvesOnDetailGoodDesc(goodsDetail = state.goodsDetail)
        HorizontalLine()
        RestockMainContent(
            state = state,
            onValueChange = onValueChange,
            onPick = onPick,
            onConfirm = onConfirm
        )
    }
}

/**
 * The preview renders the stateless content with a fixed state, so it needs neither a ViewModel
 * nor a BaseActivity.
 */
@Preview(name = "补货详情", showSystemUi = true, showBackground = true)
@Composable
fun RestockDetailScreenPreview() {
    // Both QueryReplenishItemListResponse and RestockDetailUiState are built with positional
    // arguments, so this data must be reordered whenever either constructor's parameter order
    // changes.
    val preview = RestockDetailUiState(
        QueryReplenishItemListResponse(
            "1",
            "DC001",
            "1",
            "配送中心1",
            "ITEM001",
            "1",
            "测试商品",
            "500g",
            "6901234567890",
            "A-01-01-01",
            null,
            "1",
            "2024-12-28",
            "2024-12-28",
            "10",
            "WH001",
            "1",
            "仓库1",
            "50",
            "箱",
            "0",
            null
        ),
        TextFieldValue(text = "10"),
        false,
        "",
        true,
        listOf(
            AuxiliaryQuantityDataClass(
                "120.0",
                "个",
                12.0
            )
        )
    )
    // No-op callbacks keep the preview static; typing, picking and confirming do nothing here.
    RestockDetailContent(
        state = preview,
        onValueChange = {},
        onBack = {},
        onPick = {},
        onConfirm = {},
    )
}
