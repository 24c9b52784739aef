/*
 * Builds the Compose pieces of an order screen: a totals block with a discount, a right-aligned
 * summary row, a memo row, two button styles and a vertical button bar. OrderCenterBarView reads
 * an OrderNavigationState. It draws its normalButtons through LandMainButton or LandSecondButton
 * depending on each button's type, then draws every moreButtons entry through LandSecondButton.
 * Each click is handed back as the IOrderButton itself. The functions keep no state of their own:
 * text, enabled flags and click callbacks all arrive as parameters, and colours come from app
 * resources or the current theme.
 */
@file:JvmName("OrderCenterViewKt")

package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.PrintButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderNavigationState
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * Shows two stacked lines: an item count, then a bold red price with the discount beside it. All
 * values are preformatted strings and are not parsed, so with the defaults the lines read "共 0 项"
 * and "总金额 ¥0  折让¥0".
 */
@Composable
fun LandDiscountTotal(total: String = "0", price: String = "0", discount: String = "0") {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(start = 20.dp, top = 5.dp, bottom = 5.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val colorText = colorResource(id = R.color.main_text_color)
            Text(text = "共 ", color = colorText, fontSize = 14.sp)
            Text(text = total, color = colorText, fontSize = 14.sp)
            Text(text = " 项", color = colorText, fontSize = 14.sp)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val colorText = colorResource(id = R.color.main_text_color)
            Text(text = "总金额 ", color = colorText, fontSize = 14.sp)
            // The currency sign is joined in the string template, so price "18" shows as "¥18" at
            // 18sp, larger than the 14sp labels around it.
            Text(
                text = "¥$price",
                modifier = Modifier.padding(start = 5.dp),
                color = colorResource(id = R.color.red),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // The two leading spaces add to the 10dp start padding, so the discount stands visibly
            // apart from the price.
            Text(
                text = "  折让¥$discount",
                modifier = Modifier.padding(start = 10.dp),
                color = colorText,
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * The caller's modifier sets the size, and OrderCenterBarView passes 40x69dp. Zero content padding
 * keeps the text from being squeezed by Material's default button insets in such a narrow button.
 */
@Composable
fun LandMainButton(
    modifier: Modifier,
    enabled: Boolean,
    content: String,
    onClick: () -> Unit = {}
) {
    // Context is needed because the fill colour is looked up from a theme attribute, and the
    // resolved resource id depends on the Activity's theme.
    val context = LocalContext.current;
    // When disabled, the fill switches to item_disabled_bg while the text stays opaque white.
    // Elevation is zero both at rest and when pressed, so the button never casts a shadow.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = ThemeUtil.getThemeCustomResId(context, R.attr.theme_main_color)),
            contentColor = colorResource(id = R.color.white),
            disabledContainerColor = colorResource(id = R.color.item_disabled_bg),
            disabledContentColor = Color(0xFFFFFFFF)
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = content,
            fontSize = 15.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
            lineHeight = 23.sp,
        )
    }
}

/**
 * The row is 52dp tall in total. The bottom padding comes before the background, so only 44dp is
 * filled with the rounded colour and 8dp of empty gap sits below it. The later horizontal padding
 * comes after the background and insets only the text inside the fill.
 */
@Composable
fun LandMemo(
    enabled: Boolean = false,
    content: String,
    title: String = "",
    hint: String = "请填写备注信息",
    expanded: Boolean = false,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(bottom = 8.dp)
            .background(
                colorResource(id = R.color.third_bg_color),
                RoundedCornerShape(8.dp)
            )
            .padding(start = 10.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title appears only when expanded is true. Its default is false, so the preview rows
        // set a title that never shows.
        if (expanded) {
            Text(
                text = title,
                color = Color(0xFF31353C),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                lineHeight = 23.sp
            )
        }
        // Without any memo text the hint is shown instead
        if (content.isBlank()) {
            // An empty or whitespace-only memo shows the hint in the explanatory colour.
            // weight(1f) lets the text take all the width left after the title, so the whole
            // remaining area receives the tap.
            Text(
                text = hint,
                modifier = Modifier
                    .weight(1f)
                    .clickableNoBackground {
                        onClick()
                    },
                color = colorResource(id = R.color.explanatory_text),
                fontSize = 15.sp,
                fontWeight = FontWeight(400),
                lineHeight = 23.sp,
            )
        } else {
            // Real memo text is capped at two lines in the main text colour. Both branches call
            // the same onClick, so tapping works the same whether or not a memo exists.
            Text(
                text = content,
                modifier = Modifier
                    .weight(1f)
                    .clickableNoBackground {
                        onClick()
                    },
                color = colorResource(id = R.color.main_text_color),
                fontSize = 15.sp,
                fontWeight = FontWeight(400),
                lineHeight = 23.sp,
                maxLines = 2,
            )
        }
    }
}

/**
 * An outlined white button used as the secondary style. When disabled, only the text colour
 * changes, to color_A3. The fill stays white and the 1dp border keeps its colour.
 */
@Composable
fun LandSecondButton(
    modifier: Modifier,
    enabled: Boolean,
    content: String,
    onClick: () -> Unit = {}
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.white),
            contentColor = colorResource(id = R.color.main_text_color),
            disabledContainerColor = colorResource(id = R.color.white),
            disabledContentColor = colorResource(id = R.color.color_A3)
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        border = BorderStroke(
            width = 1.dp,
            color = colorResource(id = R.color.secondary_line_text)
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = content,
            fontSize = 15.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
            lineHeight = 23.sp,
        )
    }
}

/**
 * Right-aligned totals bar. isOrder has no default, so every caller must choose it. When it is
 * false, only the item and piece counts appear and the price argument is not shown.
 */
@Composable
fun LandSummary(
    total: String = "0",
    count: String = "0",
    price: String = "0",
    isOrder: Boolean
) {
    Row(
        modifier = Modifier
            .height(40.dp)
            .background(colorResource(id = R.color.white))
            .padding(end = 10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "共 ", color = colorResource(id = R.color.main_text_color), fontSize = 14.sp)
        // The numbers are 15sp bold against 14sp labels, so the values stand out from the
        // surrounding text.
        Text(
            text = total,
            color = colorResource(id = R.color.main_text_color),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(text = " 项，", color = colorResource(id = R.color.main_text_color), fontSize = 14.sp)
        Text(
            text = count,
            color = colorResource(id = R.color.main_text_color),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(text = " 件", color = colorResource(id = R.color.main_text_color), fontSize = 14.sp)
        if (isOrder) {
            Text(
                text = "合计",
                modifier = Modifier.padding(start = 10.dp),
                color = colorResource(id = R.color.main_text_color),
                fontSize = 14.sp,
            )
            // Bottom alignment puts the 13sp currency sign and the 18sp price on a shared bottom
            // edge instead of centring them, which makes the sign sit like a price prefix.
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                // offset moves only where the sign is drawn, lifting it 1.5dp, without changing
                // the row's measured layout.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontSize = 13.sp)) {
                            append("¥")
                        }
                    },
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .offset(y = (-1.5).dp),
                    color = colorResource(id = R.color.red),
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontSize = 18.sp)) {
                            append(price)
                        }
                    },
                    color = colorResource(id = R.color.red),
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/**
 * Lays the buttons out in one centred column, each 40dp by 69dp and followed by a 10dp spacer.
 * Because the last button also gets a spacer, the column always ends with a 10dp gap.
 */
@Composable
fun OrderCenterBarView(
    navigationState: OrderNavigationState,
    onButtonClick: (IOrderButton) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color.White
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Type 0 gives the themed main style and type 1 the outlined style. Any other type draws
        // no button, but the spacer after it still adds 10dp.
        navigationState.normalButtons.forEach { button ->
            when (button.type) {
                0 -> {
                    LandMainButton(
                        modifier = Modifier
                            .height(40.dp)
                            .width(69.dp),
                        enabled = button.enable,
                        content = button.content,
                        onClick = { onButtonClick(button) })
                }

                1 -> {
                    LandSecondButton(
                        modifier = Modifier
                            .height(40.dp)
                            .width(69.dp),
                        enabled = button.enable,
                        content = button.content,
                        onClick = { onButtonClick(button) })
                }

                else -> {}
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
        // Extra buttons ignore their type and always use the outlined style. They come after the
        // normal buttons in list order.
        navigationState.moreButtons.forEach { button ->
            LandSecondButton(
                modifier = Modifier
                    .height(40.dp)
                    .width(69.dp),
                enabled = button.enable,
                content = button.content,
                onClick = { onButtonClick(button) })
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewOrderCenterBarView() {
    // Two normal buttons and one extra button. Their type, label and enabled values come from
    // those entity classes.
    val list = arrayListOf<IOrderButton>(AuditButton(), SaveButton())
    val list2 = arrayListOf<IOrderButton>(PrintButton())
    OrderCenterBarView(
        navigationState = OrderNavigationState(
            normalButtons = list,
            moreButtons = list2,
        )
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewLandSummary() {
    // isOrder is passed positionally as true, so the preview shows the price block: "共 10 项，18 件
    // 合计 ¥18".
    LandSummary(total = "10", count = "18", price = "18", true)
}

@Preview(showBackground = true)
@Composable
fun PreviewLandMemo() {
    Column(
        Modifier
            .padding(horizontal = 15.dp)
    ) {
        // Empty content, so this row renders the default hint in the explanatory colour.
        LandMemo(
            enabled = false,
            content = "",
            title = "备注",
            onClick = {}
        )
        // The content is the same text as the default hint, but because it is non-blank it renders
        // in the main text colour with the two-line cap, not in the hint colour.
        LandMemo(
            enabled = true,
            content = "请填写备注信息",
            title = "备注",
            onClick = {}
        )
    }
}
