/*
 * Draws a settings row with a title on the left and a fixed-column grid of single-choice options
 * on the right. SingleCheckSettingWidth lays out the row and hands the options to OptionsGrid.
 * OptionsGrid keeps the current choice in remembered state, seeded from defaultOption, and marks
 * the matching OptionItem as checked. A click reports the option to the caller and then moves the
 * local check, and enable is passed down to every item's click handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.ui.view.HorizontalLine

// 单选设置项：左侧标题，右侧按列排列的选项
// compact 为 true 时固定 48dp 高度、无内边距、标题垂直居中
@Composable
fun SingleCheckSettingWidth(
    enable: Boolean = true,
    title: String,
    defaultOption: String,
    options: List<String>,
    columns: Int = 3,
    compact: Boolean = false,
    onOptionSelected: (String) -> Unit
) {
    // In compact mode the Bottom arrangement pins the row to the bottom of the fixed-height
    // column. Otherwise the column wraps its content inside 15dp padding on every side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .then(if (compact) Modifier.height(48.dp) else Modifier)
            .padding(
                horizontal = if (compact) 0.dp else 15.dp,
                vertical = if (compact) 0.dp else 15.dp
            ),
        verticalArrangement = if (compact) Arrangement.Bottom else Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = if (compact) Alignment.CenterVertically else Alignment.Top
        ) {
            // Titles longer than four characters get 80dp, shorter ones 64dp. For example, "标题文字"
            // has length 4 and gets 64dp, while a five-character title gets 80dp.
            Text(
                text = title,
                modifier = Modifier.width(if (title.length > 4) 80.dp else 64.dp),
                color = colorResource(R.color.main_text_color),
                style = TextStyle(
                    fontSize = if (compact) 15.sp else 16.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 23.sp
                )
            )
            // With an empty list only the title is drawn.
            if (options.isNotEmpty()) {
                // weight(1f) gives the grid whatever row width is left after the title and the
                // 20dp start gap.
                OptionsGrid(
                    enable = enable,
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .weight(1f),
                    options = options,
                    defaultOption = defaultOption,
                    columns = columns,
                    onOptionSelected = onOptionSelected
                )
            }
        }
    }
}

@Composable
private fun OptionsGrid(
    enable: Boolean = true,
    modifier: Modifier = Modifier,
    options: List<String>,
    defaultOption: String,
    columns: Int,
    onOptionSelected: (String) -> Unit
) {
    // remember has no key, so the seed is read only on first composition. A later change to
    // defaultOption from the caller does not move the check. If defaultOption is not in options,
    // no item starts checked.
    var curSelect by remember { mutableStateOf(defaultOption) }

    // Items fill columns left to right, so 6 options in 3 columns make 2 rows and 5 options make 2
    // rows with 2 items in the last. Height is capped at 300dp, and the grid scrolls past that.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = 300.dp),
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.End
    ) {
        // Items are keyed by their own text. On click the caller's callback runs before curSelect
        // changes, and the state write then recomposes the grid with the new check.
        items(options, key = { it }) { option ->
            OptionItem(
                enable = enable,
                text = option,
                isSelected = option == curSelect,
                onClick = {
                    onOptionSelected(option)
                    curSelect = option
                }
            )
        }
    }
}

@Composable
private fun OptionItem(
    enable: Boolean = true,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Remembered so each item keeps one interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // 点击无水波纹效果
    Row(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enable,
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // tint is Unspecified so the drawables keep their own colors instead of taking the content
        // color.
        Icon(
            painter = painterResource(if (isSelected) R.drawable.ic_radio_check else R.drawable.ic_box_uncheck),
            contentDescription = if (isSelected) "Selected" else "Not selected",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp),
            tint = Color.Unspecified
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp),
            style = TextStyle(
                color = colorResource(R.color.main_text_color),
                fontSize = 14.sp,
                fontWeight = FontWeight(400)
            )
        )
    }
}

/**
 * Preview stacks three rows to compare layouts.
 */
@Preview
@Composable
private fun SingleCheckSettingPreview() {
    Column {
        val options = listOf("选项一", "选项二", "选项三", "选项四", "选项五", "选项六")
        SingleCheckSetting(
            title = "标题文字",
            defaultOption = options[0],
            options = options,
            onOptionSelected = { showToast(it) }
        )
        HorizontalLine()
        val options2 = listOf("选项一", "选项二", "选项三", "选项四", "选项五")
        // defaultOption is taken from the first list, but "选项一" is also in options2, so it still
        // matches an item.
        SingleCheckSetting(
            title = "标题文字",
            defaultOption = options[0],
            options = options2,
            onOptionSelected = { showToast(it) }
        )
        // enable = false turns off clicks on every item, so the check stays on the first option.
        SingleCheckSettingWidth(
            enable = false,
            title = "标题文字",
            defaultOption = options[0],
            options = options,
            columns = 3,
            onOptionSelected = {}
        )
    }
}
