/*
 * Renders the loading screen for one delivery task: a list of per-stop cards where the user enters
 * the quantity actually loaded, a totals bar, and cancel/load buttons.
 * TodayDeliveryTaskOnLoadScreen keeps a local copy of the task. Each card's text field passes
 * edits up through onLoadPiecesChange, the screen rebuilds the task with the changed detail, and a
 * LaunchedEffect reports the new details list to the caller. isValidQuantity filters every
 * keystroke, and calculateTotals turns the details into strings for the totals bar. The confirm
 * button checks all quantities before calling onLoad, asking first through a PromptDialog when any
 * stop is loaded beyond its item count.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.background
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import colors.ComposeColorHelper

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.dialog.PromptDialog

import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

/**
 * The screen edits only its own copy of the task and never mutates deliveryTask. The caller learns
 * of edits through onDetailsChanged and is told to proceed through onLoad. onBack serves both the
 * title bar and the cancel button.
 */
@Composable
fun TodayDeliveryTaskOnLoadScreen(
    onBack: () -> Unit = {},
    deliveryTask: DeliveryTask,
    onDetailsChanged: (List<DeliveryTaskDetail>) -> Unit = {},
    onLoad: () -> Unit = {},
) {
    // 同步父传入的order数据（确保父传子同步）
    var modifiedDeliveryTask by remember { mutableStateOf(deliveryTask) }
    // Runs on first composition and again whenever the caller passes a task that is not equal to
    // the previous one. The new task replaces the local copy, so any unsaved local edits are
    // discarded at that point.
    LaunchedEffect(deliveryTask) {
        modifiedDeliveryTask = deliveryTask
    }

    // Keyed on the details list, so it fires once on first composition with the initial details.
    // After that it fires only when an edit produces a list that differs by value. For example,
    // typing "1" into a field that already shows "1" never reaches here, because the text field
    // reports no change.
    LaunchedEffect(modifiedDeliveryTask.details) {
        onDetailsChanged(modifiedDeliveryTask.details)
    }

    val context = LocalContext.current
    // The screen must be hosted in TodayDeliveryTaskOnLoadActivity, since this cast throws
    // otherwise. The activity is needed to construct the PromptDialog on confirm.
    val activity = context as TodayDeliveryTaskOnLoadActivity

    val listState = rememberLazyListState()
    Column(
        modifier = Modifier.fillMaxSize()
    ) {

        BaseTitleBar(
            title = "装车",
            onBack = onBack
        )

        Box(
            modifier = Modifier
                .weight(1f) // 权重1，表示占用剩余空间
                .background(ComposeColorHelper.color(R.color.default_page_bg))
        ) {

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                // Higher sequence numbers are shown first, so details with sequences 1 to 9
                // display 9 at the top. Every sequence must be an integer string, because toInt
                // throws on anything else.
                val list = modifiedDeliveryTask.details.sortedByDescending { it.sequence.toInt() }
                // Each edit maps over the full unsorted details list and replaces every entry with
                // the same detailId through copy. This yields a new list and a new task, which is
                // what triggers recomposition and the details LaunchedEffect above.
                items(list) { item ->
                    TodayDeliveryTaskOnLoadItem(
                        detail = item,
                        onLoadPiecesChange = { newValue ->
                            // 更新本地详情数据
                            val newDetails =
                                modifiedDeliveryTask.details.map { if (it.detailId == item.detailId) it.copy(loadPieces = newValue) else it }
                            // 更新订单列表
                            val newTask = modifiedDeliveryTask.copy(details = newDetails)
                            // 更新本地状态
                            modifiedDeliveryTask = newTask
                        }
                    )

                    // Draws the 10dp page-coloured gap that separates one card from the next.
                    Spacer(
                        modifier = Modifier
                            .height(10.dp)
                            .background(ComposeColorHelper.color(R.color.default_page_bg))
                    )
                }
                // The totals bar and buttons are drawn over the bottom of this list inside the
                // same Box. This trailing 100dp space lets the last card scroll clear of them.
                item {
                    Spacer(modifier = Modifier.height(100.dp))
                }
            }

            // The type codes "0", "1" and "2" select volume, weight and load pieces. Volume and
            // weight come from the fixed waitLoad totals, so only the pieces total changes as the
            // user types.
            val totalVolume = calculateTotals(modifiedDeliveryTask.details, "0")
            val totalWeight = calculateTotals(modifiedDeliveryTask.details, "1")
            val totalPieces = calculateTotals(modifiedDeliveryTask.details, "2")

            // 底部总计区域：直接跟随底部，无圆角
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
            ) {
                // The row has a fixed 36dp height with 8dp top and bottom padding, which leaves
                // 20dp for the labels. The label lineHeight is set to match.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .background(
                            color = ComposeColorHelper.color(R.color.tips_bg_color)
                        ) // 直接背景色
                        .padding(start = 15.dp, top = 8.dp, end = 15.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "总体积",
                        modifier = Modifier.height(20.dp),
                        style = TextStyle(
                            color = ComposeColorHelper.color(R.color.main_text_color),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                    )

                    Spacer(modifier = Modifier.width(5.dp))
                    // Totals of four or more characters drop from 16sp to 13sp so all three totals
                    // fit on one line. For example, "1.3" stays at 16sp while "35.5" uses 13sp.
                    // The weight and pieces values below follow the same rule.
                    Text(
                        text = totalVolume,
                        style = TextStyle(
                            color = ComposeColorHelper.color(R.color.text_color_sort_red),
                            fontSize = if (totalVolume.length >= 4) 13.sp else 16.sp,
                            fontWeight = FontWeight(500)
                        )
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = "m³",
                        style = TextStyle(
                            color = ComposeColorHelper.color(R.color.main_text_color),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                    )

                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = "总重量",
                        style = TextStyle(
                            color = ComposeColorHelper.color(R.color.main_text_color),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                    )

                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = totalWeight,
                        style = TextStyle(
                            color = ComposeColorHelper.color(R.color.text_color_sort_red),
                            fontSize = if (totalWeight.length >= 4) 13.sp else 16.sp,
                            fontWeight = FontWeight(500)
                        )
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = "kg",
                        style = TextStyle(
                            color = ComposeColorHelper.color(R.color.main_text_color),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                    )

                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = "装车件数",
                        style = TextStyle(
                            color = ComposeColorHelper.color(R.color.main_text_color),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = totalPieces,
                        style = TextStyle(
                            color = ComposeColorHelper.color(R.color.text_color_sort_red),
                            fontSize = if (totalPieces.length >= 4) 13.sp else 16.sp,
                            fontWeight = FontWeight(500)
                        )
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = "件",
                        style = TextStyle(
                            color = ComposeColorHelper.color(R.color.main_text_color),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                    )
                }

                // 全局底部按钮：绑定唯一的order和details状态
                BottomActionButtons(
                    onCancelClick = onBack,
                    onConfirmClick = {
                        val list = modifiedDeliveryTask.details
                        if (list.isNotEmpty()){
                            // A loadPieces that is empty or does not parse as a number shows a
                            // toast. return@BottomActionButtons then leaves only this click
                            // lambda, so onLoad is not called. An empty details list skips this
                            // check and goes straight to onLoad.
                            list.forEach {
                                if (it.loadPieces.isEmpty() || it.loadPieces.toDoubleOrNull() == null) {
                                    showToast("请填写所有实际数量")
                                    return@BottomActionButtons
                                }
                            }
                        }

                        var isMore = false
                        var moreId = ""
                        modifiedDeliveryTask.details.forEach {
                            // Values that fail to parse count as 0.0 on either side. For example,
                            // loadPieces "30.5" against itemPieces "30" counts as over. The names
                            // of the stops that are over are joined with "|", giving something
                            // like "A|B" when two stops exceed their counts.
                            if ((it.loadPieces.toDoubleOrNull()?: 0.0) > (it.itemPieces.toDoubleOrNull()?: 0.0)){
                                moreId = if (moreId.isBlank()) it.businessName
                                        else "$moreId|${it.businessName}"
                                isMore = true
                            }
                        }

                        if (isMore){
                            // The dialog lists the over-loaded stop names. onLoad runs only from
                            // the OK callback, so dismissing the dialog leaves the task unloaded.
                            PromptDialog(activity).setPromptText("【$moreId】实际数量大于配送件数，请确认是否继续？")
                                .setCallBack(object : PromptDialog.OkCallBack(){
                                    override fun btnOk() {
                                        onLoad()
                                    }
                                }).show()
                        }else{
                            onLoad()
                        }
                    },
                    cancelText = "取消",
                    confirmText = "装车"
                )
            }
        }
    }

}

/**
 * Shows one stop's name, its waiting volume, weight and item count, and an input for the quantity
 * actually loaded. The text in the field is local state, and accepted edits are reported upward
 * through onLoadPiecesChange.
 */
@Composable
fun TodayDeliveryTaskOnLoadItem(
    detail: DeliveryTaskDetail,
    onLoadPiecesChange: (String) -> Unit
) {
    // 本地状态：跟随父组件数据同步
    var localLoadPieces by remember(detail.detailId) { mutableStateOf(detail.loadPieces) }
    val loadPieces = detail.loadPieces
    // 同步父组件数据
    LaunchedEffect(loadPieces) {
        // When the parent's value for this detail changes, for example after a new task arrives,
        // the field is overwritten to match it. Echoes of the user's own edits set the same value
        // that is already shown.
        localLoadPieces = detail.loadPieces
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ComposeColorHelper.color(R.color.white))
            .padding(
                start = 15.dp,
                top = 12.dp,
                end = 15.dp
            ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 25.dp, max = 50.dp)
        ) {
            // Long business names are cut to two lines with an ellipsis. The row height is bounded
            // between 25dp and 50dp to fit them.
            Text(
                text = detail.businessName,
                color = ComposeColorHelper.color(R.color.main_text_color),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }

        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(17.dp)
        ) {
            // These figures are shown exactly as the strings arrive, without the rounding that
            // calculateTotals applies to the totals bar.
            Text(
                text = "体积：${detail.waitLoadItemVolumeTotal}m³",
                style = TextStyle(
                    color = ComposeColorHelper.color(R.color.secondary_text),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 17.sp
                )
            )
            Spacer(modifier = Modifier.width(20.dp))
            Text(
                text = "重量：${detail.waitLoadItemWeightTotal}kg",
                style = TextStyle(
                    color = ComposeColorHelper.color(R.color.secondary_text),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 17.sp
                )
            )
            Spacer(modifier = Modifier.width(20.dp))
            Text(
                text = "件数：${detail.itemPieces}件",
                style = TextStyle(
                    color = ComposeColorHelper.color(R.color.secondary_text),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 17.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(11.5.dp))

        VerticalDivider(modifier = Modifier.fillMaxWidth(), thickness = 0.5.dp)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            verticalAlignment = Alignment.CenterVertically // 垂直居中
        ) {
            // 实际数量输入框 + 件
            Text(
                text = "实际数量",
                modifier = Modifier.width(64.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 23.sp,
                color = ComposeColorHelper.color(R.color.main_text_color)
            )
            Spacer(modifier = Modifier.width(20.dp))
            // The decimal keyboard is only an input hint, so every change still passes through
            // isValidQuantity. A rejected change is simply dropped, and the field keeps its
            // previous text.
            BasicTextField(
                value = localLoadPieces,
                onValueChange = { newValue ->
                    // 本地校验：正数/0，三位小数
                    if (isValidQuantity(newValue)) {
                        // The local state is updated first so the field shows the new text at
                        // once. Then the parent is told, which rebuilds the task and later feeds
                        // the same value back through loadPieces.
                        localLoadPieces = newValue
                        onLoadPiecesChange(newValue)
                    }
                },
                modifier = Modifier.weight(1f), // 输入框占满剩余空间
                textStyle = TextStyle(
                    color = ComposeColorHelper.color(R.color.main_text_color),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 23.sp
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // 未输入时显示提示文字（可选）
                        if (localLoadPieces.isEmpty()) {
                            // The grey hint is drawn in the same Box beneath innerTextField, and
                            // only while the field is empty.
                            Text(
                                "请输入",
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 23.sp,
                                color = ComposeColorHelper.color(R.color.disable_text_color)
                            )
                        }
                        innerTextField()
                    }
                }
            )
            // The unit label sits after the text field, which fills the rest of the row through
            // weight(1f).
            Text(
                text = "件",
                fontSize = 16.sp,
                color = ComposeColorHelper.color(R.color.main_text_color)
            )
        }
    }
}


/**
 * 校验数量输入合法性（非负数、最多3位小数）
 * @param value 输入的字符串
 * @return true-合法 false-非法
 */
private fun isValidQuantity(value: String): Boolean {
    // An empty value is accepted so the field can be cleared. The confirm button catches empty
    // quantities later.
    if (value.isEmpty()) return true // 允许空值（清空输入框）

    // 正则：整数，可带最多3位小数（支持 5、5.5、5.55、5.555）
    val regex = "^\\d+(\\.?\\d{0,3})$".toRegex()
    // The pattern accepts digits optionally followed by a dot and up to three more digits. So "5",
    // "5.", "5.55" and "5.555" pass, while ".5", "-1" and "5.5555" fail. Each return false inside
    // also exits isValidQuantity with a toast. If none fires, the regex result true is returned.
    return regex.matches(value).also {
        if (!it) {
            showToast("请输入有效的数字，只支持小数点后3位")
            return false
        }
        // A trailing "0" is appended to any value containing a dot before parsing. For example,
        // "5." is parsed as "5.0".
        val numValue = (if (value.contains(".")) "${value}0" else value).toDoubleOrNull()
        if (numValue == null) {
            showToast("请输入有效的数字")
            return false
        }
        if (numValue!! < 0) {
            showToast("数量不能小于0")
            return false
        }
    }
}

/**
 * 计算代装体积/重量/件数合计
 */
private fun calculateTotals(details: List<DeliveryTaskDetail>, type: String): String {
    // Only the accumulator that matches type is filled. The other two stay at 0.0 and are never
    // read.
    var totalVolume = 0.0
    var totalWeight = 0.0
    var totalPieces = 0.0
    // Volume and weight values that do not parse count as 0.0. So a detail with
    // waitLoadItemVolumeTotal "abc" adds nothing to the sum.
    if (type == "0") {
        details.forEach { detail ->
            // 体积：累加待装总体积（支持小数）
            totalVolume += detail.waitLoadItemVolumeTotal.toDoubleOrNull() ?: 0.0
        }
    }
    if (type == "1") {
        details.forEach { detail ->
            // 重量：累加待装总重量（支持小数）
            totalWeight += detail.waitLoadItemWeightTotal.toDoubleOrNull() ?: 0.0
        }
    }
    // Pieces are summed from loadPieces, the quantity the user entered, rather than from
    // itemPieces. A cleared field counts as 0.
    if (type == "2") {
        details.forEach { detail ->
            // 件数：累加实际数量，无法解析时按0计
            val qty = detail.loadPieces.toDoubleOrNull() ?: 0.0
            totalPieces += qty
        }
    }

    if (type == "0") {
        // The sum is rounded to three decimals, then trailing zeros are stripped, and
        // toPlainString avoids exponent form. For example, 0.5 + 0.8 gives "1.300", which becomes
        // "1.3". A sum of 30.0 gives "30.000", which strips to 3E+1 but prints as "30".
        if (totalVolume == 0.0) return "0"
        // 1. 格式化为3位小数（如3.125→3.125，3.12→3.120）
        val formatted = String.format(Locale.ROOT, "%.3f", totalVolume)

        // 2. BigDecimal处理：去掉末尾多余的0和.
        val bigDecimal = BigDecimal(formatted)
        // 特殊处理0的情况
        return if (bigDecimal.signum() == 0) {
            // A nonzero sum below 0.0005 formats to "0.000". This branch returns it as plain "0"
            // instead of passing it through stripTrailingZeros.
            BigDecimal(BigInteger.ZERO, 0).toPlainString()
        } else {
            bigDecimal.stripTrailingZeros().toPlainString()
        }
    }
    if (type == "1") {
        // Weight follows the same formatting as volume. For example, 15 + 20 formats to "35.000"
        // and is shown as "35".
        if (totalWeight == 0.0) return "0"
        // 1. 格式化为3位小数（如3.125→3.125，3.12→3.120）
        val formatted = String.format(Locale.ROOT, "%.3f", totalWeight)

        // 2. BigDecimal处理：去掉末尾多余的0和.
        val bigDecimal = BigDecimal(formatted)
        // 特殊处理0的情况
        return if (bigDecimal.signum() == 0) {
            BigDecimal(BigInteger.ZERO, 0).toPlainString()
        } else {
            bigDecimal.stripTrailingZeros().toPlainString()
        }
    }
    if (type == "2") {
        // Pieces follow the same formatting. For example, 10 + 15.25 gives "25.250", which is
        // shown as "25.25".
        if (totalPieces == 0.0) return "0"
        // 1. 格式化为3位小数（如3.125→3.125，3.12→3.120）
        val formatted = String.format(Locale.ROOT, "%.3f", totalPieces)

        // 2. BigDecimal处理：去掉末尾多余的0和.
        val bigDecimal = BigDecimal(formatted)
        // 特殊处理0的情况
        return if (bigDecimal.signum() == 0) {
            BigDecimal(BigInteger.ZERO, 0).toPlainString()
        } else {
            bigDecimal.stripTrailingZeros().toPlainString()
        }
    }
    // Any type other than "0", "1" or "2" yields "0".
    return "0"
}

/**
 * Previews the screen at 360 by 780dp with nine stops whose sequences run from 1 to 9, so sequence
 * 9 appears at the top. The callbacks do nothing here.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 780)
@Composable
fun TodayDeliveryTaskOnLoadScreenPreview() {
    // 创建测试用的网点列表
    val details = listOf(
        DeliveryTaskDetail(
            detailId = "DTD001",
            sequence = "1",
            businessId = "BUS001",
            businessCode = "BC001",
            businessName = "示例餐厅南山店",
            address = "深圳市南山区科技园南区",
            itemPieces = "25",
            waitLoadItemVolumeTotal = "0.5",
            waitLoadItemWeightTotal = "15",
            loadPieces = "10",
            memo = "请下午送达",
        ),
        DeliveryTaskDetail(
            detailId = "DTD002",
            sequence = "2",
            businessId = "BUS002",
            businessCode = "BC002",
            businessName = "示例餐厅福田店",
            address = "深圳市福田区CBD中心",
            itemPieces = "30",
            waitLoadItemVolumeTotal = "0.8",
            waitLoadItemWeightTotal = "20",
            loadPieces = "15",
            memo = "客户指定时间送达",
        ),  DeliveryTaskDetail(
            detailId = "DTD003",
            sequence = "3",
            businessId = "BUS003",
            businessCode = "BC003",
            businessName = "示例餐厅西乡店",
            address = "深圳市西乡区CBD中心",
            itemPieces = "30",
            waitLoadItemVolumeTotal = "0.8",
            waitLoadItemWeightTotal = "20",
            loadPieces = "15",
            memo = "客户指定时间送达",
        ),
        DeliveryTaskDetail(
            detailId = "DTD004",
            sequence = "4",
            businessId = "BUS004",
            businessCode = "BC004",
            businessName = "示例餐厅龙岗店",
            address = "深圳市福田区CBD中心",
            itemPieces = "30",
            waitLoadItemVolumeTotal = "0.8",
            waitLoadItemWeightTotal = "20",
            loadPieces = "15",
            memo = "客户指定时间送达",
        ),
        DeliveryTaskDetail(
            detailId = "DTD005",
            sequence = "5",
            businessId = "BUS004",
            businessCode = "BC004",
            businessName = "示例餐厅龙岗店",
            address = "深圳市福田区CBD中心",
            itemPieces = "30",
            waitLoadItemVolumeTotal = "0.8",
            waitLoadItemWeightTotal = "20",
            loadPieces = "15",
            memo = "客户指定时间送达",
        ),
        DeliveryTaskDetail(
            detailId = "DTD006",
            sequence = "6",
            businessId = "BUS004",
            businessCode = "BC004",
            businessName = "示例餐厅龙岗店",
            address = "深圳市福田区CBD中心",
            itemPieces = "30",
            waitLoadItemVolumeTotal = "0.8",
            waitLoadItemWeightTotal = "20",
            loadPieces = "15",
            memo = "客户指定时间送达",
        ),
        DeliveryTaskDetail(
            detailId = "DTD007",
            sequence = "7",
            businessId = "BUS004",
            businessCode = "BC004",
            businessName = "示例餐厅龙岗店",
            address = "深圳市福田区CBD中心",
            itemPieces = "30",
            waitLoadItemVolumeTotal = "0.8",
            waitLoadItemWeightTotal = "20",
            loadPieces = "15",
            memo = "客户指定时间送达",
        ),
        DeliveryTaskDetail(
            detailId = "DTD008",
            sequence = "8",
            businessId = "BUS003",
            businessCode = "BC003",
            businessName = "示例餐厅西乡店",
            address = "深圳市西乡区CBD中心",
            itemPieces = "30",
            waitLoadItemVolumeTotal = "0.8",
            waitLoadItemWeightTotal = "20",
            loadPieces = "15",
            memo = "客户指定时间送达",
        ),
        DeliveryTaskDetail(
            detailId = "DTD009",
            sequence = "9",
            businessId = "BUS003",
            businessCode = "BC003",
            businessName = "示例餐厅西乡店",
            address = "深圳市西乡区CBD中心",
            itemPieces = "30",
            waitLoadItemVolumeTotal = "0.8",
            waitLoadItemWeightTotal = "20",
            loadPieces = "15",
            memo = "客户指定时间送达",
        )
    )

    // The preview's task carries the nine details. The screen reads only its details list, so the
    // other fields here do not affect what is drawn.
    val task = DeliveryTask(
        id = "DT001",
        ownerUserName = "王师傅",
        lineName = "荆门15线",
        license = "鄂H00001",
        allPieces = "200",
        loadPieces = "80",
        deliveryBranchName = "上海分店",
        details = details,
        logisticsStatus = "1",
    )

    // 预览版本
    TodayDeliveryTaskOnLoadScreen(
        onBack = { /* Preview中空实现 */ },
        deliveryTask = task,
        onDetailsChanged = { /* Preview中空实现 */ },
        onLoad = { /* Preview中空实现 */ },
    )
}
