/*
 * Draws a titled row of checkbox options where the caller owns the selection. Each composable
 * takes the current selected list, and a tap hands a new list to onSelect without changing
 * anything locally. MulCheckSetting and MulCheckSettingLand differ only in background, padding,
 * font size and how the grid is placed. Both pass their inputs to OptionsGrid, which lays out one
 * MultiOptionItem per option and builds the new list. The caller must store the list it receives
 * and pass it back as selected, as the preview functions do with remembered state, or the
 * checkboxes will not change.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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

/**
 * Multi-select settings list (Compose).
 *
 * Functional behaviors:
 * - Multi-select checkbox list with options from parameters.
 * - Scrollable grid layout with configurable columns (default 3).
 * - Header with title.
 * - Calls onSelect callback when selection changes.
 */
@Composable
fun MulCheckSetting(
    title: String,
    selected: List<String> = mutableListOf(),
    options: List<String> = mutableListOf(),
    columns: Int = 3,
    onSelect: (List<String>) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .padding(horizontal = 15.dp, vertical = 15.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // 标题
            Text(
                title,
                color = colorResource(R.color.main_text_color),
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 23.sp,
                    fontWeight = FontWeight(400)
                )
            )
            // With no options, only the title is drawn. The weight(1f) lets the grid take all the
            // width left after the title, and the 20dp start padding keeps it apart from the
            // title.
            if(options.isNotEmpty()){
                OptionsGrid(
                    selectedOptions = selected,
                    options = options,
                    columns = columns,
                    onOptionsSelected = onSelect,
                    modifier = Modifier.padding(start = 20.dp).weight(1f)
                )
            }
        }
    }
}

@Composable
fun MulCheckSettingLand(
    title: String,
    selected: List<String> = mutableListOf(),
    options: List<String> = mutableListOf(),
    columns: Int = 3,
    onSelect: (List<String>) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.transparent))
            .padding(vertical = 10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // 标题
            Text(
                title,
                color = colorResource(R.color.main_text_color),
                style = TextStyle(
                    fontSize = 15.sp,
                    lineHeight = 23.sp,
                    fontWeight = FontWeight(400)
                )
            )
            if(options.isNotEmpty()){
                // Unlike the portrait version, the weight sits on a Box that aligns its content to
                // the end, and the grid itself gets only the start padding.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    OptionsGrid(
                        selectedOptions = selected,
                        options = options,
                        columns = columns,
                        onOptionsSelected = onSelect,
                        modifier = Modifier.padding(start = 20.dp)
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true, widthDp = 1050, heightDp = 1280)
@Composable
private fun MultiCheckSettingPreview() {
    Column {
        val options = listOf("选项一", "选项二", "选项三", "选项四", "选项五", "选项六")
        // The selection lives in remembered state and onSelect writes the new list back, which is
        // what makes taps show up; the first option starts checked.
        var selected by remember { mutableStateOf(listOf(options[0])) }
        MulCheckSetting(
            title = "多选设置",
            selected = selected,
            options = options,
            onSelect = { selected = it }
        )
    }
}

@Preview(showBackground = true, widthDp = 1050, heightDp = 1280)
@Composable
private fun MultiCheckSettingPreview2() {
    Column {
        // Two options with the default three columns leave the third column of the single row
        // empty.
        val options = listOf("选项一", "选项二")
        var selected by remember { mutableStateOf(listOf(options[0])) }
        MulCheckSetting(
            title = "多选设置",
            selected = selected,
            options = options,
            onSelect = { selected = it }
        )
    }
}

@Preview(showBackground = true, widthDp = 1920, heightDp = 1200)
@Composable
private fun MultiCheckSettingLandPreview() {
    Column {
        val options = listOf("选项一", "选项二")
        var selected by remember { mutableStateOf(listOf(options[0])) }
        // The landscape variant is shown at a wider canvas to check how the end-aligned grid sits
        // beside the title.
        MulCheckSettingLand(
            title = "多选设置",
            selected = selected,
            options = options,
            onSelect = { selected = it }
        )
    }
}

@Composable
private fun OptionsGrid(
    modifier: Modifier = Modifier,
    options: List<String>,
    selectedOptions: List<String>,
    columns: Int,
    onOptionsSelected: (List<String>) -> Unit
) {
    // Height is capped at 300dp, so a long option list scrolls inside the grid. GridCells.Fixed
    // splits the width into exactly columns equal cells, so columns must be above zero.
    LazyVerticalGrid(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = 300.dp),
        columns = GridCells.Fixed(columns),
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.End
    ) {
        // Each option string is its own item key, so options must not repeat; a repeated key makes
        // the lazy grid throw. A string counts as checked when selectedOptions contains it.
        items(options, key = { it }) { option ->
            val isSelected = selectedOptions.contains(option)

            MultiOptionItem(
                title = option,
                selected = isSelected,
                onSelect = { checked ->
                    val newList = if (checked) {
                        // The new option goes to the end, so the list follows tap order, not
                        // options order. With selected [A] and options [A, B, C], tapping C gives
                        // [A, C].
                        selectedOptions + option
                    } else {
                        // List minus removes only the first match, so [A, C] minus A gives [C].
                        // Entries in selectedOptions that are not in options pass through
                        // untouched.
                        selectedOptions - option
                    }
                    onOptionsSelected(newList)
                }
            )
        }
    }
}

@Composable
private fun MultiOptionItem(
    title : String,
    selected : Boolean,
    onSelect : (Boolean) -> Unit,
) {
    // The source is remembered so the same one survives recomposition; with indication set to null
    // the tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The whole row, icon and label, is the tap target. It reports the opposite of the current
    // state rather than toggling anything itself, so the box only changes once the parent passes
    // back a new selected value.
    Row(
        modifier = Modifier
            .clickable(
                indication = null,
                interactionSource = interactionSource,
                onClick = { onSelect(!selected) }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified leaves the checked and unchecked drawables in their own colors instead
        // of tinting them.
        Icon(
            modifier = Modifier
                .width(24.dp)
                .height(24.dp),
            painter = painterResource(
                id = if (selected) R.drawable.ic_box_check else R.drawable.ic_box_uncheck
            ),
            contentDescription = if (selected) "Checked" else "Unchecked",
            tint = Color.Unspecified
        )
        Text(
            modifier = Modifier
                .padding(start = 4.dp),
            text = title,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 20.sp,
                fontWeight = FontWeight(400),
                color = colorResource(R.color.main_text_color)
            )
        )
    }
}
