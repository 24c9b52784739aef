/*
 * Renders a goods-property screen in Compose that either manages single or double units or lists
 * several specifications, depending on whether title equals "31". MainPage owns the screen state:
 * it reads specs from the passed dataList or from the view model's flow, keeps a swipe state per
 * row, and tracks which spec is being edited. Tapping a row or the add icon sets currentItem and
 * isEditMode, which opens EditSpecificationDialog. Its confirmed copy goes back to MainPage, which
 * asks the view model to add or change the spec and clears edit mode in the completion callback.
 * The unit switch and row deletion go through activity-hosted prompt dialogs, and the OK button
 * saves through the view model and hands the response back as an activity result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.CancelButton
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.ComposePromptDialog
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.OkButton
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.SwitchButton
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import kotlin.math.roundToInt

/**
 * 商品属性明细界面入口
 */
@Composable
fun PurchaseGoodsPropertyDetailScreen(
    onBack: () -> Unit = {},
    title: String = "",
    response: GetPriceMarkupGoodsListResponse? = null,
    activity: PurchaseGoodsPropertyDetailActivity? = null,
    viewModel: PurchaseGoodsPropertyViewModel? = null
) {
    // Passes no dataList, so MainPage takes its specifications from the view model's
    // productSpecificationList flow.
    MainPage(onBack, title, response, activity, viewModel)
}

/**
 * 显示包装组件 - 使用模拟数据进行预览
 */
@Preview
@Composable
fun ShowPage() {
    // The preview passes a non-null dataList with no activity or view model, so the spec rows
    // render from local data. Because title is empty, the double-unit row and bottom buttons also
    // render. The edit dialog never opens here, because it also requires title "31".
    MainPage(
        title = "",
        response = GetPriceMarkupGoodsListResponse(
            "苹果", "ITEM001", "6920123456789", "0", "10", "50",
            "0", "0", "500g/袋", "袋", null, "CLS001", "水果类"
        ),
        activity = null,
        viewModel = null,
        dataList = mutableListOf(
            GetProductSpecificationData(
                "001", "SPEC001", "UNIT001", "1*12", "一级", "25.50", "优质苹果", true, "ITEM001"
            ),
            GetProductSpecificationData(
                "001", "SPEC002", "UNIT002", "1*24", "特级", "45.80", "精选苹果", false, "ITEM001"
            ),
            GetProductSpecificationData(
                "002", "SPEC003", "UNIT003", "1*6", "二级", "15.20", "普通苹果", false, "ITEM001"
            )
        )
    )
}

/**
 * 主界面组件
 * title 为 "31" 时显示多规格管理，否则显示双单位管理；dataList 为空时从 ViewModel 获取规格数据
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MainPage(
    onBack: () -> Unit = {},
    title: String = "",
    response: GetPriceMarkupGoodsListResponse? = null,
    activity: PurchaseGoodsPropertyDetailActivity? = null,
    viewModel: PurchaseGoodsPropertyViewModel? = null,
    dataList: List<GetProductSpecificationData>? = null
) {
    // 开关状态由代码设置时跳过回调处理
    val isSwitchInit = remember { mutableStateOf(true) }
    // 状态管理 - 双单位开关 （单/双单位）
    val doubleFlag by remember { mutableStateOf(response?.DoubleUnit == "1") }
    // Both doubleFlag and uintNo are remembered without keys, so they are read from response only
    // on first composition. uintNo later labels the price field of the edit dialog.
    val uintNo by remember { mutableStateOf(response?.UintNo) }
    // Scope tied to this composition, used to run suspending swipe animations from plain callbacks
    // such as dialog buttons and row clicks.
    val coroutineScope = rememberCoroutineScope()
    // Starts on when DoubleUnit was "1". The animateTo calls in the dialog callbacks below move it
    // back when the user cancels.
    val switchState = rememberSwipeableState(doubleFlag)

    // 规格数据，未传入时从ViewModel获取
    val specificationList = dataList ?: viewModel?.productSpecificationList?.collectAsState()?.value

    // 编辑模式状态
    var isEditMode by remember { mutableStateOf(false) }

    // 当前选中的规格项
    var currentItem by remember { mutableStateOf<GetProductSpecificationData?>(null) }

    // 计算当前选中项的索引
    val currentItemIndex = remember(currentItem, specificationList) {
        // Recomputed whenever currentItem or the list changes. It matches rows by PsSpecNo, so
        // with rows SPEC001 and SPEC002 and SPEC002 selected the result is 1. It is -1 with no
        // selection or no match, and null when the list itself is null. Index 0 is what locks the
        // default checkbox in the dialog.
        if (currentItem != null) {
            specificationList?.indexOfFirst {
                it.PsSpecNo == currentItem?.PsSpecNo
            }
        } else {
            -1
        }
    }

    // 获取屏幕宽度信息
    val displayMetrics = LocalContext.current.resources.displayMetrics
    // Converts pixels to dp by dividing by density, e.g. 1080 px at density 2.75 gives about 392.7
    // dp. Each row's content box uses this width, so the delete button starts just past the right
    // edge.
    val screenWidth = (displayMetrics.widthPixels / displayMetrics.density).dp

    // 每个规格项的滑动状态
    val swipeStates = remember { WeakHashMap<GetProductSpecificationData, SwipeableState<Boolean>>() }

    Column(
        modifier = Modifier.background(colorResource(R.color.white))
    ) {
        // 顶部标题栏
        BaseTitleBar(
            onBack = onBack,
            title = "商品属性管理"
        )

        // 商品名称和编码
        Column(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .fillMaxWidth()
                .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
        ) {
            // Falls back to empty text when response is null, as in the preview.
            Text(
                text = response?.ItemName ?: "",
                color = colorResource(R.color.main_text_color),
                fontSize = 18.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold,
                lineHeight = 25.sp
            )
            Text(
                text = response?.ItemSubno ?: "",
                color = colorResource(R.color.secondary_text),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 25.sp
            )
        }

        // 双单位开关 (单/双单位) - 非规格编辑模式下显示
        if (title != "31") {
            // Shown only outside "31" mode, the same condition that shows the bottom button row.
            Row(
                modifier = Modifier
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
                    .background(colorResource(R.color.white)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "双单位管理",
                        color = colorResource(R.color.main_text_color),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 25.sp
                    )
                    Text(
                        text = "记录商品件数，同步管理",
                        color = colorResource(R.color.secondary_text),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 25.sp
                    )
                }
                // isSwitchInit marks state changes made by code. The callback does nothing while
                // the flag is true and then always clears it, so only the first stateChange after
                // the flag is set is ignored and later user toggles are handled.
                SwitchButton(
                    state = switchState,
                    stateChange = { isChecked ->
                        if (!isSwitchInit.value) {
                            // Turning on sets DoubleUnit to "1" at once, then asks for the opening
                            // stock. The dialog ignores touches outside, so it ends only through
                            // its callback or its cancel button.
                            if (isChecked) {
                                response?.DoubleUnit = "1"
                                // The input dialog is pre-filled with the current StockPcs as
                                // formatted by PriceNumberHelper.displayQty.
                                InputTextDialog(activity!!, "期初库存")
                                    .setCallback { input ->
                                        Log.e("test", "Page: $input")
                                        // An empty entry shows a toast and returns false without
                                        // storing anything. Any other entry is stored in StockPcs
                                        // and true is returned.
                                        if (input.isEmpty()) {
                                            showToast("请填写期初库存")
                                            return@setCallback false
                                        }
                                        response?.StockPcs = input
                                        true
                                    }
                                    .setBtnCancel {
                                        // Cancelling reverts DoubleUnit to "0" and animates the
                                        // switch off. isSwitchInit is set first, so the resulting
                                        // stateChange is skipped instead of opening the turn-off
                                        // prompt.
                                        coroutineScope.launch {
                                            isSwitchInit.value = true
                                            response?.DoubleUnit = "0"
                                            switchState.animateTo(false)
                                        }
                                        true
                                    }
                                    .setCancelableOnTouchOutside(false)
                                    .setContent(PriceNumberHelper.displayQty(response?.StockPcs))
                                    .show()
                            } else {
                                // Turning off asks for confirmation. DoubleUnit becomes "0" only
                                // when OK is pressed.
                                PromptDialog(activity, "确认不管理件的库存吗?")
                                    .setBtn("取消", "确定")
                                    .setCancelableOnTouchOutside(false)
                                    .setCallBack(object : PromptDialog.CallBack {
                                        override fun btnOk() {
                                            response?.DoubleUnit = "0"
                                        }

                                        // Cancel sets isSwitchInit before animating the switch
                                        // back on, so this programmatic change does not reopen the
                                        // opening-stock dialog.
                                        override fun btnCancel() {
                                            coroutineScope.launch {
                                                isSwitchInit.value = true
                                                switchState.animateTo(true)
                                            }
                                        }
                                    })
                                    .show()
                            }
                        }
                        isSwitchInit.value = false
                    }
                )
            }
        }

        // 多规格列表
        if (title == "31" || dataList != null) {
            // The add icon marks the view model as adding (isAdd = 1) and opens the dialog with a
            // blank spec, though the dialog itself shows only in "31" mode.
            SpecificationTitle(
                title = "多规格",
                onClick = {
                    viewModel?.isAdd = 1
                    currentItem = GetProductSpecificationData()
                    isEditMode = true
                }
            )

            if (specificationList != null) {
                // rememberSwipeableState called inside this loop is remembered by call position,
                // so each index keeps its own state across recompositions. Each state is also
                // stored in swipeStates so that a tap can close every open row.
                specificationList.forEachIndexed { index, specification ->
                    val swipeState = rememberSwipeableState(false)
                    // The WeakHashMap key is the spec object, compared by equals and hashCode. An
                    // equal spec therefore replaces the earlier entry, and entries can be dropped
                    // once their spec object is no longer referenced.
                    swipeStates[specification] = swipeState
                    SpecificationItem(
                        data = specification,
                        width = screenWidth,
                        response = response,
                        swipeState = swipeState,
                        onClick = { key ->
                            coroutineScope.launch {
                                // 收起已滑开的规格项后进入编辑
                                swipeStates.values.forEach { it.animateTo(false) }
                                // Each animateTo above suspends until that row is closed, so this
                                // runs only after all rows are back. It then sets isAdd = 0,
                                // meaning edit, and opens the dialog for the tapped spec.
                                viewModel?.isAdd = 0
                                currentItem = key
                                isEditMode = true
                            }
                        },
                        onDelete = {
                            PromptDialog(activity, "是否确定删除该规格项?")
                                .setBtn("取消", "确定")
                                .setCancelableOnTouchOutside(false)
                                .setCallBack(object : PromptDialog.CallBack {
                                    // Deletes by ItemId and the PsSpecNo of the row at the
                                    // captured index. The completion lambda is empty, so this
                                    // screen takes no further step after deleting.
                                    override fun btnOk() {
                                        viewModel?.delProductSpecification(
                                            response?.ItemId,
                                            specificationList[index].PsSpecNo
                                        ) {}
                                    }

                                    override fun btnCancel() {}
                                })
                                .show()
                        }
                    )
                    Divider(
                        modifier = Modifier
                            .height(0.5.dp)
                            .background(colorResource(R.color.divider_color))
                            .padding(start = 15.dp, end = 15.dp)
                    )
                }
            }
        }

        // The weighted spacer takes the column's leftover height, which pushes the button row to
        // the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // 底部按钮区域 - 非规格编辑模式
        if (title != "31") {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // Cancel finishes the activity without setting any result.
                CancelButton(
                    modifier = Modifier.weight(1f),
                    onClick = { activity?.finish() }
                )
                // Only a true return from saveAddPriceMarkup sets RESULT_OK and finishes. A false
                // return, or a null view model giving null, leaves the screen open.
                OkButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        val result = viewModel?.saveAddPriceMarkup(
                            response?.ItemId ?: "",
                            response?.DoubleUnit,
                            response?.CalibrateItem,
                            response?.StockPcs,
                            response?.PriceType,
                            response?.PriceAdd
                        )
                        if (result == true) {
                            // The caller reads the response from this extra. It carries any
                            // DoubleUnit and StockPcs values set earlier by the switch dialogs.
                            val intent = Intent().putExtra("DeliveryPriceStrategySetDetailKey", response)
                            activity?.setResult(Activity.RESULT_OK, intent)
                            activity?.finish()
                        }
                    }
                )
            }
        }
    }

    // 规格编辑对话框
    if (isEditMode && currentItem != null && title == "31") {
        // Shown only in "31" mode with an item selected. defaultUnit falls back to "kg" when
        // UintNo was null and is used only in the price field's title.
        EditSpecificationDialog(
            data = currentItem!!,
            defaultUnit = uintNo ?: "kg",
            onDismiss = {
                isEditMode = false
                currentItem = null
            },
            dataListSize = specificationList?.size,
            currentItemIndex = currentItemIndex,
            onConfirm = { updatedItem ->
                if (viewModel != null && viewModel.isAdd == 1) {
                    // updatedItem always carries PsSpec from the dialog's text state, which must
                    // be non-empty before the dialog confirms. Edit mode is cleared only when the
                    // view model calls the completion lambda, so the dialog stays open until then.
                    viewModel.addProductSpecification(
                        response?.ItemId,
                        updatedItem.PsUnitNo,
                        updatedItem.PsSpec!!,
                        updatedItem.GoodsGrade,
                        updatedItem.InPrice,
                        updatedItem.Memo,
                        updatedItem.IsDefault
                    ) {
                        isEditMode = false
                        currentItem = null
                    }
                } else {
                    // 内容未修改时直接关闭
                    if (updatedItem.PsSpecNo == currentItem?.PsSpecNo &&
                        updatedItem.PsUnitNo == currentItem?.PsUnitNo &&
                        updatedItem.PsSpec == currentItem?.formattedPsSpec &&
                        updatedItem.GoodsGrade == currentItem?.GoodsGrade &&
                        updatedItem.InPrice == currentItem?.formattedInPrice &&
                        updatedItem.Memo == currentItem?.Memo &&
                        updatedItem.IsDefault == currentItem?.IsDefault
                    ) {
                        isEditMode = false
                        currentItem = null
                        return@EditSpecificationDialog
                    }
                    // Reached for edits, and also whenever the view model is null, once some field
                    // differs. The unchanged check above compares against formattedPsSpec and
                    // formattedInPrice because the dialog was seeded from those values, so an
                    // untouched dialog closes without a request.
                    viewModel?.changeProductSpecification(
                        updatedItem.PsSpecNo,
                        response?.ItemId,
                        updatedItem.PsUnitNo,
                        updatedItem.PsSpec,
                        updatedItem.GoodsGrade,
                        updatedItem.InPrice,
                        updatedItem.Memo,
                        updatedItem.IsDefault
                    ) {
                        isEditMode = false
                        currentItem = null
                    }
                }
            }
        )
    }
}

/**
 * 规格标题栏
 * @param modifier 修饰符
 * @param title 标题文本
 * @param onClick 添加按钮点击回调
 */
@Composable
private fun SpecificationTitle(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit = {}
) {
    // A strip in the page-background colour, 48 dp tall, where the title takes all width left of
    // the 24 dp add icon.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.default_page_bg))
    ) {
        Row(
            modifier = Modifier
                .height(48.dp)
                .padding(start = 15.dp, end = 15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.color_31353C),
                fontSize = 16.sp
            )
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(0.5.dp)
                    .width(24.dp)
                    .height(24.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * 规格项列表项，左滑显示删除按钮
 * @param data 规格数据
 * @param width 内容区域宽度
 * @param onClick 点击事件回调
 * @param onDelete 删除事件回调
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SpecificationItem(
    data: GetProductSpecificationData,
    width: Dp,
    scope: CoroutineScope = rememberCoroutineScope(),
    response: GetPriceMarkupGoodsListResponse? = null,
    swipeState: SwipeableState<Boolean> = rememberSwipeableState(false),
    onClick: (GetProductSpecificationData) -> Unit = {},
    onDelete: () -> Unit = {}
) {
    // The open anchor lies 80 dp to the left, which matches the delete box's width, so opening
    // exposes the whole button.
    val swipeDistance = with(LocalDensity.current) { (-80).dp.toPx() }
    val scrollState = rememberScrollState()
    // Maps pixel offsets to states, e.g. at density 3 -240 px means open and 0 means closed. With
    // FractionalThreshold(0.7f), a drag must cover 70% of that gap, 168 px, to settle at the other
    // anchor.
    val anchors = mapOf(swipeDistance to true, 0f to false)

    // The row holds a screen-width content box followed by the 80 dp delete box. Both are offset
    // by the same swipe value, so they move together. horizontalScroll lets the row lay out wider
    // than the screen so the delete box has room beyond the edge.
    Row(
        modifier = Modifier
            .horizontalScroll(scrollState)
            .swipeable(
                state = swipeState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                thresholds = { _, _ -> FractionalThreshold(0.7f) }
            )
            .height(52.dp)
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧内容区域
        Box(
            modifier = Modifier
                .offset { IntOffset(swipeState.offset.value.roundToInt(), 0) }
                .clickable { onClick(data) }
                .width(width)
                .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 规格信息 - 包含配送因子和配送单位
                val specText = data.formattedPsSpec + response?.UintNo + "/" + data.PsUnitNo +
                        if (data.GoodsGrade != "") "，" + data.GoodsGrade else ""

                // specText joins formattedPsSpec, the goods' UintNo, "/" and PsUnitNo, and adds
                // the grade after a full-width comma only when it is non-empty. For example, "12",
                // "kg", "箱" and "A" give "12kg/箱，A". Default specs are drawn in blue.
                Text(
                    text = specText,
                    modifier = Modifier.weight(2.5f),
                    color = colorResource(if (data.IsDefault) R.color.text_select_blue else R.color.color_31353C),
                    fontSize = 16.sp,
                    lineHeight = 25.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // 参考进价 - 如果有进价则显示
                val priceText = if (data.formattedInPrice != "") "￥" + data.formattedInPrice else ""

                // Shows ￥ before the formatted price, or nothing when the formatted price is
                // empty. Weights 2.5 and 2 split the width left after the 24 dp marker.
                Text(
                    text = priceText,
                    modifier = Modifier.weight(2f),
                    color = colorResource(if (data.IsDefault) R.color.text_select_blue else R.color.color_31353C),
                    fontSize = 16.sp,
                    lineHeight = 25.sp
                )

                // 默认标识
                if (data.IsDefault) {
                    Image(
                        painter = painterResource(R.drawable.ic_fresh_purchase_check_box_checked),
                        contentDescription = "选中",
                        modifier = Modifier
                            .width(24.dp)
                            .height(32.dp)
                    )
                } else {
                    // A spacer the size of the default marker keeps the columns aligned on
                    // non-default rows.
                    Spacer(
                        modifier = Modifier
                            .width(24.dp)
                            .height(32.dp)
                    )
                }
            }
        }

        // 删除按钮
        Box(
            modifier = Modifier
                .offset { IntOffset(swipeState.offset.value.roundToInt(), 0) }
                .clickable {
                    // animateTo suspends, so the row finishes sliding closed before onDelete opens
                    // its prompt.
                    scope.launch {
                        swipeState.animateTo(false)
                        onDelete()
                    }
                }
                .width(80.dp)
                .fillMaxHeight()
                .background(colorResource(R.color.red)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "删除",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * 编辑规格对话框
 * @param data 规格数据
 * @param defaultUnit 默认单位
 * @param onDismiss 取消事件回调
 * @param dataListSize 数据列表大小
 * @param currentItemIndex 当前项索引
 * @param onConfirm 确认事件回调
 */
@Composable
private fun EditSpecificationDialog(
    data: GetProductSpecificationData,
    defaultUnit: String,
    onDismiss: () -> Unit,
    dataListSize: Int?,
    currentItemIndex: Int?,
    onConfirm: (GetProductSpecificationData) -> Unit
) {
    // 状态管理
    var specification by remember { mutableStateOf(data.formattedPsSpec) }
    // Each field is remembered without keys, so it is seeded from data only when the dialog enters
    // composition. MainPage removes the dialog when edit mode ends, so each opening starts from
    // the chosen spec.
    var unit by remember { mutableStateOf(data.PsUnitNo ?: "") }
    var referencePrice by remember { mutableStateOf(data.formattedInPrice) }
    var grade by remember { mutableStateOf(data.GoodsGrade ?: "") }
    var memo by remember { mutableStateOf(data.Memo ?: "") }
    var defaultFlag by remember { mutableStateOf(data.IsDefault) }

    // With no list size, nothing is composed for the dialog.
    if (dataListSize == null) return

    // 第一项默认是选中
    if (dataListSize < 1) {
        // With an empty list, the first spec is forced to be the default on every composition. The
        // checkbox handler below cannot clear it, because both of its conditions are false once
        // the flag is true.
        defaultFlag = true
    }

    // 使用统一的ComposePromptDialog
    ComposePromptDialog(
        title = "多规格",
        contentView = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = colorResource(R.color.divider_color)
                )

                // 配送单位输入区域
                EditSpecificationInfo(
                    title = "配送单位",
                    value = unit,
                    isRequired = true,
                    onValueChanged = { unit = it },
                    requestFocus = unit == ""
                )

                // 配送因子输入区域
                EditSpecificationInfo(
                    title = "配送因子",
                    value = specification,
                    isRequired = true,
                    onValueChanged = { specification = it }
                )

                // 货品等级输入区域
                EditSpecificationInfo(
                    title = "货品等级",
                    value = grade,
                    isRequired = false,
                    onValueChanged = { grade = it }
                )

                // 参考进价输入区域
                EditSpecificationInfo(
                    title = "参考进价(元/$defaultUnit)",
                    value = referencePrice,
                    isRequired = false,
                    onValueChanged = { referencePrice = it }
                )

                // 备注输入区域
                EditSpecificationInfo(
                    title = "备注",
                    value = memo,
                    isRequired = false,
                    onValueChanged = { memo = it }
                )

                // 设为默认
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // At index 0 any tap only shows a toast and leaves the flag unchanged.
                    // Otherwise, with a non-empty list, every toggle is taken, so editing the
                    // third of three specs (index 2) toggles freely.
                    Checkbox(
                        checked = defaultFlag,
                        onCheckedChange = { isChecked ->
                            if (currentItemIndex == 0) {
                                Toast.makeText(
                                    MyApplication.getApplication(),
                                    "默认规格不能取消，如需调整请直接修改其他规格为默认规格",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else if (dataListSize >= 1 || !defaultFlag) {
                                defaultFlag = isChecked
                            }
                        },
                        modifier = Modifier
                            .weight(1f)
                            .graphicsLayer(scaleX = 1f, scaleY = 1f),
                        colors = CheckboxDefaults.colors(
                            checkedColor = colorResource(
                                ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
                            ),
                            uncheckedColor = Color.Gray,
                            checkmarkColor = Color.White
                        )
                    )
                    Text(
                        text = "设为默认",
                        modifier = Modifier.weight(10f),
                        color = colorResource(R.color.main_text_color),
                        fontSize = 14.sp
                    )
                }

                Text(
                    text = "门店要货会优先使用该规格",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 28.dp),
                    color = colorResource(R.color.disable_text_color),
                    fontSize = 14.sp
                )
            }
        },
        onCancel = onDismiss,
        onConfirm = {
            if (unit.isEmpty() || specification.isEmpty()) {
                // An empty unit or specification shows a toast and onConfirm is not called.
                // Otherwise a copy of data keeps PsSpecNo and its other fields and takes the
                // edited values.
                Toast.makeText(
                    MyApplication.getApplication(),
                    "请填写配送单位和配送因子",
                    Toast.LENGTH_SHORT
                ).show()
                return@ComposePromptDialog
            }
            onConfirm(
                data.copy(
                    PsUnitNo = unit,
                    PsSpec = specification,
                    GoodsGrade = grade,
                    InPrice = referencePrice,
                    Memo = memo,
                    IsDefault = defaultFlag
                )
            )
        }
    )
}

/**
 * 编辑规格信息输入组件
 * @param title 输入项标题
 * @param value 输入值
 * @param isRequired 是否为必填项
 * @param onValueChanged 值变化回调
 * @param requestFocus 是否自动获取焦点
 */
@Composable
private fun EditSpecificationInfo(
    title: String,
    value: String,
    isRequired: Boolean,
    onValueChanged: (String) -> Unit,
    requestFocus: Boolean = false
) {
    // Each field has its own FocusRequester, attached to its text field and used only when
    // requestFocus is true.
    val focusRequester = remember { FocusRequester() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 16.dp, end = 16.dp)
            .defaultMinSize(minHeight = 40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.wrapContentWidth(),
            color = colorResource(R.color.main_text_color),
            fontSize = 14.sp
        )

        Text(
            text = if (isRequired) "*" else " ",
            modifier = Modifier.wrapContentWidth(),
            color = Color.Red,
            fontSize = 10.sp
        )

        // The filter is picked by the title text. A rejected edit is dropped by not calling
        // onValueChanged, and the shown text comes from the caller's state, so the field keeps its
        // old value.
        BasicTextField(
            value = value,
            onValueChange = { newValue ->
                // 按输入项限制输入内容
                when {
                    // The price title carries the unit suffix, so contains is used. For example,
                    // "12.50" is accepted, while "123456789" (9 characters) and "1.2.3" are
                    // rejected.
                    title.contains("参考进价") -> {
                        if (newValue.length <= 8) {
                            if (isValidPositiveNumber(newValue)) {
                                onValueChanged(newValue)
                            }
                        }
                    }
                    // Grade is free text, capped at 20 characters.
                    title == "货品等级" -> {
                        if (newValue.length <= 20) {
                            onValueChanged(newValue)
                        }
                    }
                    // Spec has no length cap but must be digits with an optional decimal part, so
                    // "12" and "1." pass while "1*12" is rejected.
                    title == "配送因子" -> {
                        if (isValidPositiveNumber(newValue)) {
                            onValueChanged(newValue)
                        }
                    }
                    else -> {
                        // Delivery unit and memo reach state unfiltered.
                        onValueChanged(newValue)
                    }
                }
            },
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp)
                .focusRequester(focusRequester),
            textStyle = TextStyle(
                fontSize = 14.sp,
                lineHeight = 23.sp,
                fontWeight = FontWeight(400),
                color = colorResource(R.color.main_text_color)
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions {},
            singleLine = true,
            cursorBrush = SolidColor(
                colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))
            ),
            decorationBox = { innerTextField -> innerTextField() }
        )
    }

    // A divider under each field, inset to match the row's 16 dp padding.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        thickness = 1.dp,
        color = colorResource(R.color.divider_color)
    )

    // LaunchedEffect(Unit) runs once each time this branch enters composition, not on every
    // keystroke. For the unit field that happens when the unit is empty, both on opening and after
    // the user clears it.
    if (requestFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * 验证输入是否为有效的正数，空输入视为有效
 */
private fun isValidPositiveNumber(input: String): Boolean {
    // Empty input is accepted, so the numeric fields can be cleared completely.
    if (input.isEmpty()) return true

    // Digits, then optionally a dot and any number of digits. So "5", "5." and "5.25" match, while
    // ".5", "-1" and "1e3" do not.
    val pattern = "^\\d+(\\.\\d*)?$"
    // The value is parsed only after the pattern matches. For example, "5." parses to 5.0 and
    // passes.
    return if (input.matches(pattern.toRegex())) {
        try {
            input.toDouble() >= 0
        } catch (e: NumberFormatException) {
            false
        }
    } else {
        false
    }
}
