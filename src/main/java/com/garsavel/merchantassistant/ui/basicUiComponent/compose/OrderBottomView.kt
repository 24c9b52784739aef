/*
 * Reusable Compose pieces for the bottom area of order screens: button bars driven by an
 * OrderNavigationState, and summary strips that show caller-supplied strings. Each button bar maps
 * every entry of normalButtons by its type, 0 to MainButton and 1 to SecondButton, and hands the
 * clicked button back through onButtonClick, so the caller decides what a click does. Summary
 * strips do no arithmetic or parsing. They place label and value texts in weighted columns and
 * often add a 0.5dp divider beneath. The only state kept here is the local checkbox state in
 * PromotionBottomBarView, which is resynced from the navigation state. The functions at the end
 * compose sample data for previewing.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.MoreButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.NormalButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderNavigationState
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * order layout bottom bar views
 */
@Composable
fun OrderBottomBarView(
    navigationState: OrderNavigationState,
    onButtonClick: (IOrderButton) -> Unit = {}
) {
    // The bar's height drops to 0dp whenever normalButtons is empty, whatever moreButtons holds.
    // Otherwise every rendered button takes weight 1f. For example, a More entry plus two normal
    // buttons gives each of the three a third of the width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (navigationState.normalButtons.isEmpty()) 0.dp else 56.dp)
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The More entry is drawn first, so it sits at the far left. It is always enabled and
        // appears whenever moreButtons has at least one element.
        val more = navigationState.moreButtons
        // Clicking it sends a new MoreButton() instance rather than an element of moreButtons, so
        // the caller must look up the more list itself.
        if (more.isNotEmpty()){ SecondButton(modifier = Modifier.weight(1f), enabled = true, content = "更多", onClick = { onButtonClick(MoreButton()) }) }
        // Buttons render in list order. A type other than 0 or 1 renders nothing and takes no
        // width, so the weights are shared only among the buttons actually drawn.
        navigationState.normalButtons.forEach { button ->
            when(button.type) {
                0 -> { MainButton(modifier = Modifier.weight(1f), enabled = button.enable, content = button.content, onClick = { onButtonClick(button) }) }
                1 -> { SecondButton(modifier = Modifier.weight(1f), enabled = button.enable, content = button.content, onClick = { onButtonClick(button) }) }
                else -> {}
            }
        }
    }
}

/**
 * 促销活动底部按钮
 */
@Composable
fun PromotionBottomBarView(
    navigationState: OrderNavigationState,
    onCheckedChange: ((Boolean) -> Unit)?,
    onButtonClick: (IOrderButton) -> Unit = {}
) {
    // Unlike OrderBottomBarView, this bar always keeps a 56dp height, even when there are no
    // buttons.
    Row(
        modifier = Modifier
            .background(Color.White)
            .height(56.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The select-all checkbox and its label appear only when showCheckAll is true. When it is
        // hidden, the buttons share the whole row.
        if (navigationState.showCheckAll) {
            // remember is not keyed, so this seed value is read only the first time the block
            // enters composition. Later changes to isCheckAll reach the box only through the
            // effect below.
            var checked by remember { mutableStateOf(navigationState.isCheckAll) }

            // The effect restarts whenever isCheckAll changes and copies the new value in. An
            // update pushed from outside, such as after a list change, therefore overrides what
            // the user last tapped.
            LaunchedEffect(navigationState.isCheckAll) {
                checked = navigationState.isCheckAll
            }
            Row(
                modifier = Modifier
                    .background(Color.White)
                    .padding(end = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // On a tap the box flips locally first and then reports the new value. If
                // onCheckedChange is null, the tap changes only this local state and nothing
                // upstream.
                Checkbox(
                    checked = checked,
                    onCheckedChange = { it: Boolean ->
                        checked = it
                        onCheckedChange?.invoke(it)
                    },
                    modifier = Modifier.padding(end = 5.dp),
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(
                            ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
                        ),
                        uncheckedColor = Color.Gray,
                        checkmarkColor = Color.White
                    )
                )
                Text(text = "全选")
            }
        }
        // The checkbox group has no weight, so it keeps its natural width. The buttons, at weight
        // 1f each, split whatever width remains.
        navigationState.normalButtons.forEach { button ->
            when(button.type) {
                0 -> { MainButton(modifier = Modifier.weight(1f), enabled = button.enable, content = button.content, onClick = { onButtonClick(button) }) }
                1 -> { SecondButton(modifier = Modifier.weight(1f), enabled = button.enable, content = button.content, onClick = { onButtonClick(button) }) }
                else -> {}
            }
        }
    }
}

/**
 * 采购单据 批量采购 -> 底部合计
 */
@Composable
fun FreshPurchaseBulkPurchaseTotal(
    title: String,
    content1: String?,
    content2: String?
) {
    // The title column is always present. content1 and content2 each add a column only when
    // non-null. With all three present, each gets a third of the row. With content1 null, the
    // title and content2 split the row in half.
    Column {
        Row(
            modifier = Modifier
                .height(36.dp)
                .background(colorResource(id = R.color.white))
                .padding(horizontal = 15.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The color and sizes are shared by all three texts. Contents use 18sp against the
            // title's 14sp, but all share a 20sp line height, so they align vertically in the 36dp
            // row.
            val textColor = colorResource(id = R.color.main_text_color)
            val titleSize = 14.sp
            val contentSize = 18.sp
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = title, color = textColor, fontSize = titleSize, lineHeight = 20.sp)
            }
            // A null content1 leaves no empty slot. That is why content2 can end up directly after
            // the title and still sit right-aligned by Arrangement.End.
            content1?.let {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = it, color = textColor, fontSize = contentSize, lineHeight = 20.sp)
                }
            }
            if (content2 != null) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = content2, color = textColor, fontSize = contentSize, lineHeight = 20.sp)
                }
            }
        }
        // A 0.5dp divider in the divider color separates this strip from the content below.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(colorResource(id = R.color.divider_color))
        )
    }
}

/**
 * 采购单据 批量采购 -> 底部按钮
 */
@Composable
fun FreshPurchaseBulkPurchaseButtonView(
    navigationState: OrderNavigationState,
    onButtonClick: (IOrderButton) -> Unit = {},
) {
    // Types 0 and 1 both render SecondButton here, so the type changes nothing visually in this
    // bar. Other types are skipped. There is no More entry.
    Row(
        modifier = Modifier
            .background(Color.White)
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        navigationState.normalButtons.forEach { button ->
            when(button.type) {
                0 -> { SecondButton(enabled = button.enable, content = button.content, onClick = { onButtonClick(button) }, modifier = Modifier.weight(1f)) }
                1 -> { SecondButton(enabled = button.enable, content = button.content, onClick = { onButtonClick(button) }, modifier = Modifier.weight(1f)) }
                else -> {}
            }
        }
    }
}

/**
 * 盘点统计
 */
@Composable
fun InventoryBottomBarView(
    count: String,
    navigationState: OrderNavigationState,
    onButtonClick: (IOrderButton) -> Unit = {}
) {
    // The count label and each rendered button all take weight 1f. With the two buttons used in
    // the preview, the label and each button each get a third of the width.
    Row(
        modifier = Modifier
            .background(Color.White)
            .height(56.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val button = navigationState.normalButtons
        val more = navigationState.moreButtons
        // count is inserted exactly as given, with no number formatting. "10" becomes "共 10 项".
        val text = "共 $count 项"
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = colorResource(id = R.color.main_text_color),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 18.sp
            )
        )
        // The More entry follows the count label and precedes the normal buttons. As in
        // OrderBottomBarView, it sends a fresh MoreButton().
        if (more.isNotEmpty()){ SecondButton(modifier = Modifier.weight(1f), enabled = true, content = "更多", onClick = { onButtonClick(MoreButton()) }) }
        // The lambda parameter shadows the list named button. Inside the loop, button refers to
        // the single entry.
        button.forEach { button ->
            when(button.type) {
                0 -> { MainButton(modifier = Modifier.weight(1f), enabled = button.enable, content = button.content, onClick = { onButtonClick(button) }) }
                1 -> { SecondButton(modifier = Modifier.weight(1f), enabled = button.enable, content = button.content, onClick = { onButtonClick(button) }) }
                else -> {}
            }
        }
    }
}

/**
 * 备注
 */
@Composable
fun Memo(
    isDefaultMemo: Boolean = false,
    content: String,
    memoButtonTitle: String = "备注",
    memoContentHint: String = "请填写备注信息",
    onClick: () -> Unit = {}
) {
    // The outer column paints the page background and adds 10dp below, so the white memo row
    // stands out as a separate card. HorizontalLine(15.dp) draws above that row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.default_page_bg))
            .padding(bottom = 10.dp)
    ) {
        HorizontalLine(15.dp)
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(horizontal = 15.dp, vertical = 10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The title gets a fixed 64dp width, so the memo text starts at the same x position
            // whatever the title length.
            Text(
                text = memoButtonTitle,
                modifier = Modifier.width(64.dp),
                color = Color(0xFF31353C),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                lineHeight = 23.sp
            )
            // isBlank treats whitespace-only content as empty. In that case the hint shows only
            // when isDefaultMemo is true; otherwise an empty string is shown.
            if (content.isBlank()) {
                // Even with empty text, this Text keeps weight 1f and the click handler. The tap
                // area still covers the rest of the row, so the user can open the memo editor.
                Text(
                    text = if (isDefaultMemo) memoContentHint else "",
                    modifier = Modifier
                        .weight(1f)
                        .clickableNoBackground { onClick() },
                    color = Color(0xFFB8BABE),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 23.sp
                )
            } else {
                // Filled content is capped at two lines in the darker text color. Longer memos are
                // cut off in this row.
                Text(
                    text = content,
                    modifier = Modifier
                        .weight(1f)
                        .clickableNoBackground { onClick() },
                    color = Color(0xFF31353C),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 23.sp,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * 原因
 */
@Composable
fun Reason(
    content: String,
    onClick: () -> Unit = {},
    title: String = "原因"
) {
    // This matches Memo without the top HorizontalLine and without the isDefaultMemo switch. Blank
    // content always shows the fixed hint text, whatever title is passed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.default_page_bg))
            .padding(bottom = 10.dp)
    ) {
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(horizontal = 15.dp, vertical = 10.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                modifier = Modifier.width(64.dp),
                color = Color(0xFF31353C),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                lineHeight = 23.sp
            )
            if (content.isBlank()) {
                Text(
                    text = "请填写备注信息",
                    modifier = Modifier
                        .weight(1f)
                        .clickableNoBackground { onClick() },
                    color = Color(0xFFB8BABE),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 23.sp
                )
            } else {
                Text(
                    text = content,
                    modifier = Modifier
                        .weight(1f)
                        .clickableNoBackground { onClick() },
                    color = Color(0xFF31353C),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 23.sp,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * 商品列表表头
 */
@Composable
fun AddRecycleTitleView() {
    // The column weights 12, 8, 7 and 6 total 33. Inside the 15dp horizontal padding, the product
    // column gets 12/33 of the width and the amount column 6/33. The weights fill the row, so
    // SpaceEvenly leaves nothing extra to distribute.
    Row(
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .background(Color(0xFFF0F0F0))
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "商品", modifier = Modifier.weight(12f), fontSize = 16.sp, textAlign = TextAlign.Start)
        Text(text = "数量", modifier = Modifier.weight(8f), fontSize = 16.sp, textAlign = TextAlign.Center)
        // The unit price header is an AnnotatedString so that only the appended asterisk is drawn
        // in red. The label itself keeps the default color.
        Text(
            text = buildAnnotatedString {
                append("单价")
                withStyle(SpanStyle(color = Color.Red)) {
                    append("*")
                }
            },
            modifier = Modifier.weight(7f),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Text(text = "金额", modifier = Modifier.weight(6f), fontSize = 16.sp, textAlign = TextAlign.End)
    }
}

/**
 * 添加商品 -> 底部价格统计
 */
@Composable
fun DiscountTotal(
    number: String = "0",
    totalPrice: String = "0",
    totalDiscount: String = "0",
) {
    // The block has two stacked rows, item count then amounts. All values are shown verbatim, so
    // the caller must pass them already formatted.
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(start = 20.dp, top = 5.dp, bottom = 5.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val textColor = colorResource(R.color.main_text_color)
            val textSize = 14.sp
            // The count is split into three Texts so the number can be styled apart from its
            // surrounding words. Here all three share the same color and size.
            Text(text = "共 ", color = textColor, fontSize = textSize)
            Text(text = number, color = textColor, fontSize = textSize)
            Text(text = " 项", color = textColor, fontSize = textSize)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "总金额 ", color = colorResource(R.color.main_text_color), fontSize = 14.sp)
            // Only a ¥ prefix is added. totalPrice "18.0" appears as "¥18.0" in 18sp bold red.
            val allTotalPriceText = "¥$totalPrice"
            Text(
                text = allTotalPriceText,
                modifier = Modifier.padding(start = 5.dp),
                color = colorResource(R.color.red),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // The two leading spaces stack with the 10dp start padding to separate the discount
            // from the total. totalDiscount "18.0" becomes "  折让¥18.0".
            val totalDiscountText = "  折让¥${totalDiscount}"
            Text(
                text = totalDiscountText,
                modifier = Modifier.padding(start = 10.dp),
                color = colorResource(R.color.main_text_color),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * 添加，回收，退货
 * 底部价格统计
 */
@Composable
fun DiscountTotalLand(
    number: String = "0",
    totalPrice: String = "0",
    totalDiscount: String = "0"
) {
    // The values are the same as in DiscountTotal, but in a single 40dp row pushed to the right
    // edge by Arrangement.End. The count is shown in bold 15sp, and the discount text has a space
    // after its label.
    Row(
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 10.dp, end = 10.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textColor = colorResource(R.color.main_text_color)
        val textSize = 14.sp
        Text(text = "共 ", color = textColor, fontSize = textSize)
        Text(text = number, color = textColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(text = " 件", color = textColor, fontSize = textSize)
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = "合计 ", color = colorResource(R.color.main_text_color), fontSize = 14.sp)
        val allTotalPriceText = "¥$totalPrice"
        Text(
            text = allTotalPriceText,
            modifier = Modifier.padding(start = 5.dp),
            color = colorResource(R.color.red),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // Unlike DiscountTotal, this discount text has no leading spaces and is bold 15sp.
        val totalDiscountText = "折让 ¥$totalDiscount"
        Text(
            text = totalDiscountText,
            modifier = Modifier.padding(start = 10.dp),
            color = colorResource(R.color.main_text_color),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * 其他行为
 * 底部
 */
@Composable
fun Summary(
    number: String = "0",
    quantity: String = "0",
    totalPrice: String = "0",
    isShowTotal: Boolean
){
    // The strip shows the item count and quantity always. The total is shown only when isShowTotal
    // is true; otherwise totalPrice is ignored.
    Column {
        Row(
            modifier = Modifier
                .height(36.dp)
                .background(colorResource(R.color.tips_bg_color))
                .padding(start = 15.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val textColor = colorResource(R.color.main_text_color)
            val textSize = 14.sp
            Text(text = "共 ", color = textColor, fontSize = textSize)
            Text(text = number, color = textColor, fontSize = textSize)
            // The comma inside this literal joins the count and quantity segments. Summary("10",
            // "18", ...) reads "共 10 项，18 件".
            Text(text = " 项，", color = textColor, fontSize = textSize)
            Text(text = quantity, color = textColor, fontSize = textSize)
            Text(text = " 件", color = textColor, fontSize = textSize)
            if (isShowTotal) {
                Text(
                    text = "合计",
                    modifier = Modifier.padding(start = 10.dp),
                    color = textColor,
                    fontSize = textSize
                )
                val totalPriceText = "¥$totalPrice"
                Text(
                    text = totalPriceText,
                    modifier = Modifier.padding(start = 5.dp),
                    color = colorResource(R.color.red),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(colorResource(R.color.divider_color))
        )
    }
}

/**
 * 底部 - 出品率
 */
@Composable
fun Yield(
    rate: String
) {
    // A single-line strip, styled like Summary, that shows a yield rate. A divider sits under it.
    Column {
        Row(
            modifier = Modifier
                .height(36.dp)
                .background(colorResource(R.color.tips_bg_color))
                .padding(start = 15.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "出品率 ", color = colorResource(R.color.main_text_color), fontSize = 14.sp)
            // rate goes through PriceNumberHelper.displayQty before "%" is appended. The preview's
            // "10.6" is shown as whatever displayQty returns for it, followed by the percent sign.
            val yieldRateText = PriceNumberHelper.displayQty(rate) + "%"
            Text(
                text = yieldRateText,
                modifier = Modifier.padding(start = 5.dp),
                color = colorResource(R.color.red),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(colorResource(R.color.divider_color))
        )
    }
}

/**
 * 底部 - 订货数 - 实收数 - 采集数
 */
@Composable
fun StorageSummary(
    originalQty: String,
    receivedQty: String?,
    actualQty: String
) {
    // There are three labeled quantities. The first is anchored left and the last right, while the
    // middle one is optional.
    Column {
        Row(
            modifier = Modifier
                .height(36.dp)
                .background(colorResource(R.color.tips_bg_color))
                .padding(horizontal = 15.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val textColor = colorResource(R.color.main_text_color)
            val labelSize = 14.sp
            val valueSize = 18.sp
            // Each present group takes weight 1f. With receivedQty present, the row splits into
            // thirds aligned Start, Center and End. With it null, the two remaining groups split
            // the row in half.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "订货数 ", color = textColor, fontSize = labelSize, lineHeight = 20.sp)
                Text(text = originalQty, color = textColor, fontSize = valueSize, lineHeight = 20.sp)
            }
            // A null receivedQty drops the middle group entirely, so no centered label is drawn.
            if (receivedQty != null) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "实收数 ", color = textColor, fontSize = labelSize, lineHeight = 20.sp)
                    Text(text = receivedQty, color = textColor, fontSize = valueSize, lineHeight = 20.sp)
                }
            }
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "采集数 ", color = textColor, fontSize = labelSize, lineHeight = 20.sp)
                Text(text = actualQty, color = textColor, fontSize = valueSize, lineHeight = 20.sp)
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(colorResource(R.color.divider_color))
        )
    }
}


/**
 * The first sample renders InventoryBottomBarView with count "10" and an audit and a save button.
 * Their type values decide which button style each one gets.
 */
@Composable
fun PreviewOrderBottomBarView() {
    val button = arrayListOf<IOrderButton>(
        AuditButton(),
        SaveButton()
    )
    InventoryBottomBarView("10", OrderNavigationState(normalButtons = button))
}

@Composable
fun PreviewFreshPurchaseBulkPurchaseButtonView() {
    // Both buttons are built with explicit types 0 and 1. FreshPurchaseBulkPurchaseButtonView
    // draws both as SecondButton, so the pair looks alike.
    val button = arrayListOf<IOrderButton>(
        NormalButton(0, true, "确认"),
        NormalButton(1, true, "确认并分享")
    )
    FreshPurchaseBulkPurchaseButtonView(OrderNavigationState(normalButtons = button))
}

@Composable
fun PreviewYield() {
    // The sample rate string goes through the same displayQty path as real data.
    Yield("10.6")
}

@Composable
fun PreviewFreshPurchaseBulkPurchaseTotal() {
    // The sample values are passed pre-formatted, one with a thousands separator and one without,
    // and are displayed exactly as given.
    FreshPurchaseBulkPurchaseTotal("合计", "1,000.00", "5000.00")
}

@Composable
fun PreviewSummary() {
    // With isShowTotal true, the total segment appears after the count and quantity.
    Summary("10", "18", "18", true)
}

@Composable
fun StoragePreviewSummary() {
    // receivedQty is non-null, so all three columns appear.
    StorageSummary("10", "18", "18")
}

@Composable
fun PreviewDiscountTotalView() {
    DiscountTotal("10", "18.0", "18.0")
}

@Composable
fun PreviewDiscountTotalLandView() {
    DiscountTotalLand("10", "18.0", "18.0")
}

@Composable
fun PreviewAddRecycleTitleView() {
    AddRecycleTitleView()
}

/**
 * Despite its name, this function renders PromotionBottomBarView with showCheckAll set, so the
 * checkbox and two enabled buttons appear. No Memo is drawn.
 */
@Composable
fun PreviewMemo() {
    val bottonButton = arrayListOf<IOrderButton>(
        AuditButton(enable = true),
        SaveButton(enable = true),
    )
    val orderNavigationState = OrderNavigationState(
        normalButtons = bottonButton,
        showCheckAll = true
    )
    // onCheckedChange is null, so tapping the checkbox here only toggles its local state.
    PromotionBottomBarView(navigationState = orderNavigationState, onCheckedChange = null, onButtonClick = {})
}
