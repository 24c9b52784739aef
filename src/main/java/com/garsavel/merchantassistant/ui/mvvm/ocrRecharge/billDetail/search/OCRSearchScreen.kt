/*
 * Renders a white search header for receipt recognition records: a row of four period tags above a
 * divider, and a tappable row showing the current date range. Tag taps go out through onSelect as
 * an index from 0 to 3, and taps on the date row go to onSearch. The caller owns both dates and
 * must pass new ones to change the range shown. The highlighted tag lives in OCRDateIntervalView's
 * own remembered state, so the caller cannot set or clear it.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import androidx.compose.ui.res.colorResource

/**
 * 小票识别搜索栏
 */
@Composable
fun OCRSearchScreen(
    startDate: String,
    endDate: String,
    onSelect: (Int) -> Unit = {},
    onSearch: () -> Unit = {},
) {
    // This remembered interaction source, used with indication null, lets the date row take taps
    // without showing a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.fillMaxWidth().background(colorResource(R.color.white), RectangleShape)
            .padding(top = 8.dp)
    ) {
        // Picking a tag only reports its index. The range below changes only when the caller
        // recomposes with new dates.
        OCRDateIntervalView(onSelect = onSelect)
        HorizontalDivider(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp))
        Row(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onSearch
            )
        ) {
            Text(
                text = "日期", modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                fontSize = 16.sp, color = colorResource(R.color.color_3)
            )
            // Both dates must be at least 10 characters long, or substring throws. A longer value,
            // such as a date followed by a time, is cut to its first 10 characters.
            Text(
                text = startDate.substring(0, 10) + "  至  " + endDate.subSequence(0, 10),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp).weight(1f),
                fontSize = 16.sp, color = colorResource(R.color.color_3)
            )
        }
    }
}

/**
 * 小票识别筛选标签
 */
@Composable
fun OCRDateIntervalView(
    onSelect: (Int) -> Unit = {},
) {
    Row(modifier = Modifier.padding(horizontal = 8.dp)) {
        // Starts at -1, so no tag is highlighted until the first tap. The state survives
        // recomposition but resets if this view leaves the composition.
        var selectedPosition by remember { mutableStateOf(-1) }
        // Each item stores its own index before calling onSelect, so the callback gets 0 to 3 from
        // left to right. Tapping the tag that is already selected calls onSelect again with the
        // same index.
        OCRDateIntervalItemView(
            modifier = Modifier.weight(1f),
            text = "本日",
            selected = selectedPosition == 0,
            onClick = {
                selectedPosition = 0
                onSelect.invoke(selectedPosition)
            }
        )
        OCRDateIntervalItemView(
            modifier = Modifier.weight(1f),
            text = "近七天",
            selected = selectedPosition == 1,
            onClick = {
                selectedPosition = 1
                onSelect.invoke(selectedPosition)
            }
        )
        OCRDateIntervalItemView(
            modifier = Modifier.weight(1f),
            text = "近30天",
            selected = selectedPosition == 2,
            onClick = {
                selectedPosition = 2
                onSelect.invoke(selectedPosition)
            }
        )
        OCRDateIntervalItemView(
            modifier = Modifier.weight(1f),
            text = "本月",
            selected = selectedPosition == 3,
            onClick = {
                selectedPosition = 3
                onSelect.invoke(selectedPosition)
            }
        )
    }
}

@Composable
fun OCRDateIntervalItemView(
    modifier: Modifier,
    text: String = "本日",
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Selected items are filled with the theme color, others only get a thin outline
    val itemModifier = if (selected) {
        // The outer 8dp padding lies outside the fill and leaves a gap between neighbouring tags.
        // The inner 6dp padding pads the text inside the fill. RoundedCornerShape(15) rounds the
        // corners by 15 percent.
        Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
            .background(
                color = colorResource(
                    ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
                ),
                shape = RoundedCornerShape(15)
            )
            .padding(vertical = 6.dp)
            .then(modifier)
    } else {
        // Uses the same paddings as the selected branch, so a tag keeps its size when toggled. The
        // CircleShape outline is a pill rather than a rounded rectangle.
        Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
            .border(0.1.dp, colorResource(R.color.color_6), CircleShape)
            .padding(vertical = 6.dp)
            .then(modifier)
    }

    // The text turns white only when it sits on the filled background.
    Text(
        text = text,
        modifier = itemModifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        color = colorResource(if (selected) R.color.white else R.color.color_3),
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * 预览页面
 */
@Composable
@Preview
fun PreOCRDateIntervalView() {
    Row(modifier = Modifier.padding(horizontal = 8.dp)) {
        // Selection starts at 0 here, and taps only move the highlight without calling any
        // callback.
        var selectedPosition by remember { mutableStateOf(0) }
        OCRDateIntervalItemView(
            modifier = Modifier.weight(1f),
            text = "本日",
            selected = selectedPosition == 0,
            onClick = {
                selectedPosition = 0
            },
        )
        OCRDateIntervalItemView(
            modifier = Modifier.weight(1f),
            text = "近七天",
            selected = selectedPosition == 1,
            onClick = {
                selectedPosition = 1
            },
        )
        OCRDateIntervalItemView(
            modifier = Modifier.weight(1f),
            text = "近30天",
            selected = selectedPosition == 2,
            onClick = {
                selectedPosition = 2
            },
        )
        OCRDateIntervalItemView(
            modifier = Modifier.weight(1f),
            text = "本月",
            selected = selectedPosition == 3,
            onClick = {
                selectedPosition = 3
            },
        )
    }
}

@Composable
@Preview
fun PreOCRSearchScreen() {
    // Both dates are exactly 10 characters, so they show whole.
    OCRSearchScreen(
        startDate = "2023-08-23",
        endDate = "2023-09-23"
    )
}
