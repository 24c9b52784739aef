/*
 * Renders a single-choice settings row: a title on the left and, when options exist, a horizontal
 * strip of radio-style items on the right. SingleCheckSetting and SingleCheckSettingLand build the
 * same title-plus-options row, differing only in background, padding and title size, and both hand
 * the options to OptionsGrid. OptionsGrid holds which label is selected and draws one OptionItem
 * per label. A tap first reports the label through onOptionSelected, then marks it selected
 * locally so the icons update without the caller feeding the value back.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.ui.view.HorizontalLine

@Composable
private fun OptionsGrid(
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    list: List<String>,
    defaultOption: String,
    columns: Int,
    onOptionSelected: (String) -> Unit
) {

    // Keyed on defaultOption, so a new default from the caller discards any local pick; if
    // defaultOption matches no label, nothing starts checked.
    var selectedOption by remember(defaultOption) { mutableStateOf(defaultOption) }
    // The scroll position is remembered even when scrolling is off, so it survives the list
    // growing past columns.
    val scrollState = rememberScrollState()
    // Only scroll when there are more options than columns
    val rowMod = modifier
        .heightIn(min = 24.dp)
        .then(
            if (list.size > columns){
                // columns is only a threshold here, not a grid width: with 6 options and columns =
                // 3 the row scrolls, while with 3 options it does not.
                Modifier.horizontalScroll(scrollState)
            }else{
                Modifier
            }
        )
    Row(
        modifier = rowMod,
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        list.forEach { option ->
            val isSelected = option == selectedOption
            OptionItem(
                enabled = enabled,
                label = option,
                checked = isSelected
            ) {
                // The callback runs before the local update, so the caller sees the new label
                // while selectedOption still holds the old one.
                onOptionSelected(option)
                selectedOption = option
            }
        }
    }

}

@Composable
fun SingleCheckSetting(
    enabled: Boolean = true,
    title: String,
    defaultOption: String,
    options: List<String>,
    columns: Int = 3,
    onOptionSelected: (String) -> Unit
) {
    // Uses a white background, 15dp padding on all sides and a 16sp title.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.white),
                shape = RectangleShape
            )
            .padding(horizontal = 15.dp, vertical = 15.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                title,
                color = colorResource(id = R.color.main_text_color),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                ),
            )
            // With no options only the title is laid out, and the row's Center arrangement then
            // centres it; otherwise the weighted Box takes the remaining width and pushes the
            // options to the right edge.
            if (options.isNotEmpty()){
                Box(modifier = Modifier.weight(1f),contentAlignment = Alignment.CenterEnd){
                    OptionsGrid(
                        enabled = enabled,
                        defaultOption = defaultOption,
                        columns = columns,
                        list = options,
                        onOptionSelected = onOptionSelected,
                        modifier = Modifier.fillMaxHeight()
                    )
                }
            }
        }
    }
}

/**
 * Lays out the same row as SingleCheckSetting with a transparent background, vertical-only 10dp
 * padding and a 15sp title, so it carries no horizontal inset of its own.
 */
@Composable
fun SingleCheckSettingLand(
    enabled: Boolean = true,
    title: String,
    defaultOption: String,
    options: List<String>,
    columns: Int = 3,
    onOptionSelected: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.transparent),
                shape = RectangleShape
            )
            .padding(vertical = 10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                title,
                color = colorResource(id = R.color.main_text_color),
                style = TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                ),
            )
            // Same empty-list rule as SingleCheckSetting: with no options, only the centred title
            // shows.
            if (options.isNotEmpty()){
                Box(modifier = Modifier.weight(1f),contentAlignment = Alignment.CenterEnd){
                    OptionsGrid(
                        enabled = enabled,
                        defaultOption = defaultOption,
                        columns = columns,
                        list = options,
                        onOptionSelected = onOptionSelected,
                        modifier = Modifier.fillMaxHeight()
                    )
                }
            }
        }
    }
}

/**
 * Draws one tappable icon-and-label pair; its checked state comes entirely from the caller, and
 * the item holds no selection of its own.
 */
@Composable
private fun OptionItem(
    enabled: Boolean = true,
    label: String,
    checked: Boolean,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // indication = null removes the press ripple, and enabled = false stops clicks while the
    // checked or unchecked icon is still drawn.
    Row(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // tint = Color.Unspecified keeps each drawable's own colours instead of applying the theme
        // tint.
        Icon(
            painter = painterResource(
                id = if (checked)
                    R.drawable.ic_radio_check
                else
                    R.drawable.ic_box_uncheck
            ),
            contentDescription = if (checked) "Selected" else "Not selected",
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )

        Text(
            modifier = Modifier.padding(start = 5.dp),
            text = label,
            style = TextStyle(
                color = colorResource(id = R.color.main_text_color),
                fontSize = 15.sp,
                fontWeight = FontWeight(400),
                )
        )
    }
}

/**
 * Shows three rows: two SingleCheckSetting rows with six and five options, then one
 * SingleCheckSettingLand row, each separated by a HorizontalLine.
 */
@Composable
@Preview(showBackground = false,backgroundColor = 16777215)
private fun SingleCheckSettingPreview() {
    Column(
        modifier = Modifier
    ) {
        val list = listOf("选项一", "选项二", "选项三", "选项四","选项五","选项六")
        // Six options against the default three columns, so this row scrolls horizontally.
        SingleCheckSetting(title = "标题文字", defaultOption = list[0], options = list) {
            showToast(it)
        }
        HorizontalLine()
        val list2 = listOf("选项一", "选项二", "选项三", "选项四","选项五")
        // The default comes from list rather than list2, but both lists start with the same label,
        // so the first option starts checked.
        SingleCheckSetting(title = "标题文字", defaultOption = list[0], options = list2) {
            showToast(it)
        }
        HorizontalLine()
        val list3 = listOf("选项一", "选项二", "选项三", "选项四","选项五")
        // The landscape variant with five options, which also exceeds three columns and scrolls.
        SingleCheckSettingLand(title = "标题文字", defaultOption = list[0], options = list3) {
            showToast(it)
        }
        
    }
}
