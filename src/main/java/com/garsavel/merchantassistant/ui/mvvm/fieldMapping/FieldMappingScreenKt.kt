/*
 * Shows an editable list where each FieldMappingItem's ColumnName is a label beside a text box
 * holding its ColumnDesc, and passes every edit back to the caller. FieldMappingScreen builds one
 * row per item and keeps a per-row text state for ContentInput. Each keystroke writes that state
 * first and then calls updateCall with the item's ColumnNo and the new text. ContentInput only
 * draws the state it is given and sends changes to its callback. mockData feeds the preview.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.bean.FieldMappingItem
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * Built on first access and used only by PreviewFieldMappingScreen in this file.
 */
val mockData: List<FieldMappingItem> by lazy {
    listOf(
        FieldMappingItem("ItemSubNo", "名称", "商品、 商品名称", "1"),
        FieldMappingItem("ItemSubNo", "条码", "条码、国际编码、国际条码", "1"),
        FieldMappingItem("ActuralQty", "数量", "数量", "2"),
        FieldMappingItem("ActuralPrice", "单价", "价格、单价", "3"),
        FieldMappingItem("SubAmt", "金额", "金额", "4")
    )
}

/**
 * Text box on a white, fixed-height row with a grey placeholder. It never writes to text itself,
 * so the caller must update text in onValueChange or typing will not show.
 */
@Composable
fun ContentInput(
    text: MutableState<String>,
    placeholder: String = "",
    enabled: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit = { }
) {
    // Fixed row height of 75 dp, even though the field allows several lines.
    val ht = 75.dp
    // Context needed to resolve the theme colour for the cursor below.
    val c = LocalContext.current
    Row(
        Modifier
            .fillMaxWidth()
            .height(ht)
            .background(Color.White)
            .padding(start = 8.dp, top = 8.dp)
    ) {
        val textStyle = TextStyle(
            color = Color(0xFF31353C),
            fontSize = 17.sp
        )

        BasicTextField(
            value = text.value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            readOnly = enabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            singleLine = false,
            cursorBrush = SolidColor(colorResource(ThemeUtil.getThemeCustomResId(c, R.attr.theme_main_color))),
            decorationBox = { innerTextField ->
                Box(Modifier.weight(1f)) {
                    // Placeholder appears only while the text is empty and is drawn in the same
                    // Box before the real field.
                    if (text.value.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = Color(0xFFB8BABE),
                            style = TextStyle(fontSize = 16.sp)
                        )
                    }
                    innerTextField()
                }
            }
        )
    }
}

/**
 * updateCall receives the item's ColumnNo and the full new text after each change.
 */
@Composable
fun FieldMappingScreen(
    list: List<FieldMappingItem> = arrayListOf(),
    updateCall: (String, String) -> Unit = {_,_ -> }
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Each row's text state is seeded from item.ColumnDesc only on first composition, so later
        // changes to that item do not reset what the field shows.
        items(list) { item ->
            val columnDesc = remember { mutableStateOf(item.ColumnDesc) }
            Row(
                modifier = Modifier.padding(
                    vertical = 10.dp,
                    horizontal = 15.dp
                ).fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = item.ColumnName,
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color(0xFF31353C),
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.width(8.dp))
                ContentInput(
                    text = columnDesc,
                    placeholder = "请输入表格列名,多个字段用、隔开",
                    onValueChange = {
                        columnDesc.value = it
                        updateCall(item.ColumnNo, it)
                    }
                )
            }
        }
    }
}

/**
 * Renders the screen with mockData in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
fun PreviewFieldMappingScreen(){
    FieldMappingScreen(list = mockData)
}
