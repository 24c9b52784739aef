/*
 * Builds the app's reusable Compose buttons: rounded primary and secondary buttons, rectangular
 * bottom-bar buttons, and variants that split a list of labels into equal columns, plus previews.
 * The main color comes from ThemeUtil.getThemeCustomResId for R.attr.theme_main_color, looked up
 * with LocalContext.current and passed to colorResource, so each button reads it during
 * composition. CancelButton and OkButton only choose colors and delegate to BaseBottomButton. The
 * list variants share one rule: empty strings are skipped and each remaining label gets a weight
 * of 1f.
 */
@file:JvmName("ButtonKt")

package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * 主要按钮
 */
@Composable
fun MainButton(modifier: Modifier, enabled: Boolean, content: String, onClick: () -> Unit = {}) {
    // Elevation is zero in both states, so the button stays flat. The height and the 5dp
    // horizontal padding are appended after the caller's modifier, so the padding acts as an outer
    // margin: with Modifier.width(100.dp) the visible button is 90dp wide. Content padding is
    // zero, so the label is centered across the full 40dp height.
    Button(
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)),
            contentColor = colorResource(R.color.white),
            disabledContainerColor = Color(0xFFD3D7DE),
            disabledContentColor = Color.White
        ),
        onClick = onClick, modifier = modifier.then(Modifier.height(40.dp).padding(horizontal = 5.dp)), enabled = enabled, shape = RoundedCornerShape(5.dp), contentPadding = PaddingValues(0.dp),
    ) {
        // No color is set here, so the label takes the button's contentColor, which is white when
        // enabled and when disabled.
        Text(
            text = content,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 23.sp
        )
    }
}

/**
 * 次要按钮
 */
@Composable
fun SecondButton(modifier: Modifier, enabled: Boolean, content: String, onClick: () -> Unit = {}) {
    // Mirrors MainButton with inverted colors: a white container and the theme main color for the
    // label, with the same flat elevation, 40dp height and 5dp outer margin.
    Button(
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.white),
            contentColor = colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)),
            disabledContainerColor = colorResource(R.color.white),
            disabledContentColor = Color(0xFFB8BABE)
        ),
        border = BorderStroke(
            1.dp, if (enabled) {
                // The border color is picked from enabled here because the border parameter has no
                // separate disabled value of its own.
                colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))
            }else{
                // Uses the same fixed color as MainButton's disabled container, so disabled
                // buttons of both kinds share an outline tone.
                Color(0xFFD3D7DE)
            }, ),
        onClick = onClick, modifier = modifier.then(Modifier.height(40.dp).padding(horizontal = 5.dp)), enabled = enabled, shape = RoundedCornerShape(5.dp), contentPadding = PaddingValues(0.dp),
    ) {
        Text(
            text = content,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 23.sp
        )
    }
}

/**
 * 主要按钮
 */
@Composable
fun MainButton(modifier: Modifier, enabled: Boolean, content: List<String>, onClick: () -> Unit = {}) {
    // Uses the same styling as the single-label MainButton; only the content differs.
    Button(
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)),
            contentColor = colorResource(R.color.white),
            disabledContainerColor = Color(0xFFD3D7DE),
            disabledContentColor = Color.White
        ),
        onClick = onClick, modifier = modifier.then(Modifier.height(40.dp).padding(horizontal = 5.dp)), enabled = enabled, shape = RoundedCornerShape(5.dp), contentPadding = PaddingValues(0.dp),
    ) {
        // fillMaxHeight lets each Box span the whole 40dp, so its label centers vertically.
        Row(modifier = Modifier.fillMaxHeight()) {
            content.forEach {
                // Empty strings get no Box and take no share: ["A", ""] gives one label across the
                // full width. An empty list, or a list of only empty strings, leaves the button
                // blank.
                if (it.isNotEmpty()) {
                    // weight(1f) on each Box splits the Row equally, so two labels in a 90dp
                    // button get 45dp each.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = it,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Flat rectangular bottom-bar button, 55dp high, with no disabled state. TextButton draws no
 * container of its own, so the background modifier supplies containerColor with square corners.
 * The default color is the theme main color, read when the caller composes.
 */
@Composable
fun BaseBottomButton(
    modifier: Modifier = Modifier,
    text: String = "",
    textColor: Color = Color.White,
    containerColor: Color = colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)),
    onClick: () -> Unit = {},
) {
    TextButton(
        onClick = onClick, modifier = modifier.height(55.dp).background(containerColor, RectangleShape),
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 18.sp,
        )
    }
}

/**
 * Full-width bottom-bar button whose height comes from ratio and whose labels share the width
 * equally; it has no enabled parameter, so it is always clickable.
 */
@Composable
fun BottomMulTextButton(
    modifier: Modifier = Modifier, content: List<String>, textColor: Color = Color.White, containerColor: Color = colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)), ratio: Dp = 55.dp, onClick: () -> Unit = {},
) {
    // The rectangular background is applied before the Button's own rounded container, so the
    // corners are filled with containerColor and the button looks square. fillMaxWidth comes after
    // the caller's modifier, so a caller width such as 100dp caps it.
    Button(
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = textColor,
            disabledContainerColor = Color(0xFFD3D7DE),
            disabledContentColor = Color.White
        ),
        onClick = onClick, modifier = modifier.height(ratio).background(containerColor, RectangleShape).fillMaxWidth(), contentPadding = PaddingValues(0.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only a list with no items shows the placeholder text; a list of only empty strings
            // passes this check and renders nothing.
            if (content.isEmpty()) {
                Text(
                    text = "No content available",
                    fontSize = 18.sp,
                    color = textColor,
                    textAlign = TextAlign.Center,
                )
            } else {
                // 非空文本项平分宽度
                content.forEach { text ->
                    if (text.isNotEmpty()) {
                        // As in the list MainButton, each non-empty label gets an equal weighted
                        // Box, so ["保存", ""] centers one label across the whole width.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = text,
                                fontSize = 18.sp,
                                color = textColor,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview(
    showBackground = true,
    name = "Header -> All Ready"
)
@Composable
private fun TestButton() {
    // Shows the bottom buttons side by side at their own widths, then stacked in a Column with
    // weight(1f) on each.
    Row {
        CancelButton()
        Spacer(modifier = Modifier.height(10.dp))
        OkButton()
        Spacer(modifier = Modifier.height(10.dp))
        HorizontalLine()
        Column {
            CancelButton(modifier = Modifier.weight(1f))
            OkButton(modifier = Modifier.weight(1f))
        }
    }
}

@Preview
@Composable
fun PreArrBaseBottomButton() {
    Column(
        Modifier.background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Two non-empty labels split the 100dp width in half each.
        BottomMulTextButton(modifier = Modifier.width(100.dp), content = arrayOf("保存", "保存").toList())
        // The empty second label is skipped, so one label fills the whole width.
        BottomMulTextButton(modifier = Modifier.width(100.dp), content = arrayOf("保存", "").toList())
    }

}

@Preview
@Composable
fun PreArrMainButton() {
    Column(
        Modifier.background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Two equal labels share the 90dp visible width left after the 5dp margins, 45dp each.
        MainButton(modifier = Modifier.width(100.dp), true, content = arrayOf("保存", "保存").toList())
    }

}

@Preview
@Composable
fun PreMainButton() {
    Column(
        Modifier.background(Color.White)
            .padding(horizontal = 2.dp, vertical = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Covers the enabled and disabled states of both rounded buttons so they can be compared
        // side by side.
        MainButton(modifier = Modifier.width(100.dp), true, "保存")
        MainButton(modifier = Modifier.width(100.dp), false, "保存")
        SecondButton(modifier = Modifier.width(100.dp), true, "保存")
        SecondButton(modifier = Modifier.width(100.dp), false, "保存")
    }

}

/**
 * 取消按钮（带默认文本“取消”）
 */
@Composable
fun CancelButton(modifier: Modifier = Modifier, text: String = "取消", onClick: () -> Unit = {}) {
    // Inverts the default colors: a white container with the theme main color for the text.
    BaseBottomButton(modifier = modifier, text = text, textColor = colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)), containerColor = Color.White, onClick = onClick)
}

/**
 * 确认按钮（带默认文本“确认”）
 */
@Composable
fun OkButton(modifier: Modifier = Modifier, text: String = "确认", onClick: () -> Unit = {}) {
    // Keeps BaseBottomButton's defaults, giving white text on the theme main color.
    BaseBottomButton(modifier = modifier, text = text, onClick = onClick)
}
