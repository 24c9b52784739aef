/*
 * Provides two Compose setting rows, each with a title on the left and a right-aligned single-line
 * text field on the right, plus an optional suffix and an optional error line below. Each row
 * keeps its own TextFieldValue copy of the caller's value and reports every accepted edit through
 * onValueChange. Focus changes add two steps: gaining focus moves the caret to the end, and losing
 * focus strips a trailing dot and reports the result again. Two private previews render both
 * variants with sample titles, values, errors, placeholders and a one-character limit.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.view.HorizontalLine
import com.garsavel.merchantassistant.util.theme.ThemeUtil

import kotlinx.coroutines.delay

/**
 * Edits live in local state and are reported through onValueChange. A different value passed in by
 * the caller replaces the local text. The field itself applies the enabled and maxLength checks,
 * so callers receive only accepted strings or the cleaned text produced on blur.
 */
@Composable
fun TextInputSetting(
    title: String,
    value: String = "",
    error: String? = null,
    placeholder: String = "",
    enabled: Boolean = true,
    suffix: String? = null,
    maxLength: Int = Int.MAX_VALUE,
    onValueChange: (String) -> Unit = {}
) {
    // Keyed on value, so a new value from the caller discards the local state and starts over with
    // the caret after the last character; for example, value "12.5" gives selection 4..4.
    var textFieldValue by remember(value) { mutableStateOf(TextFieldValue(value, selection = androidx.compose.ui.text.TextRange(value.length))) }
    // Rewrites the local state only when its text differs from value, so an unchanged value leaves
    // the user's current selection alone.
    LaunchedEffect(value) {
        if (textFieldValue.text != value) {
            textFieldValue = TextFieldValue(value, selection = androidx.compose.ui.text.TextRange(value.length))
        }
    }
    // Holds the last focus state seen, so onFocusChanged reacts only to real transitions and the
    // effect below can be keyed on it.
    var focused by remember { mutableStateOf(false) }
    // Move the cursor to the end shortly after the field gains focus
    LaunchedEffect(focused) {
        // The effect restarts on each change of focused, and the restart cancels the running
        // coroutine, so losing focus within the 10 ms delay drops the pending caret move.
        if (focused) {
            // An empty text has no position to move past, so neither the delay nor the rewrite
            // happens.
            if (textFieldValue.text.isNotEmpty()) {
                delay(10)
                // Builds a fresh TextFieldValue from the current text, so whatever selection the
                // focusing tap produced is replaced by a caret at the end; for example, text "abc"
                // gets selection 3..3.
                textFieldValue = TextFieldValue(textFieldValue.text, selection = androidx.compose.ui.text.TextRange(textFieldValue.text.length))
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 15.dp, vertical = 10.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Title and field both take weight 1f, so they split equally the width left over after
            // the unweighted suffix is measured.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.main_text_color),
                fontSize = 16.sp
            )
            // Edits are filtered in onValueChange. When the field is disabled, every change is
            // dropped. A change whose text is longer than maxLength is rejected whole, not cut, so
            // pasting "123" into an empty field with maxLength 1 leaves it empty. Accepted changes
            // update the local state before they are reported.
            BasicTextField(
                value = textFieldValue,
                onValueChange = { newValue ->
                    if (!enabled) return@BasicTextField
                    if (newValue.text.length > maxLength) return@BasicTextField
                    textFieldValue = newValue
                    onValueChange(newValue.text)
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 5.dp)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused != focused) {
                            focused = focusState.isFocused
                            // This branch runs on every blur and calls onValueChange even when the
                            // text has not changed. substringBeforeLast removes only the final
                            // dot, since nothing follows it: "12." becomes "12", "1.2." becomes
                            // "1.2", and "." alone becomes empty.
                            if (!focused) {
                                // Drop a trailing decimal point once editing ends
                                val text = if (textFieldValue.text.endsWith("."))
                                    textFieldValue.text.substringBeforeLast('.')
                                else
                                    textFieldValue.text
                                // Built without a selection, so the caret falls back to the start
                                // of the text.
                                textFieldValue = TextFieldValue(text)
                                onValueChange(text)
                            }
                        }
                    },
                enabled = enabled,
                textStyle = TextStyle(
                    color = colorResource(
                        if (enabled) ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
                        else R.color.main_text_color
                    ),
                    fontSize = 16.sp,
                    textAlign = TextAlign.End
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                singleLine = true,
                maxLines = 1,
                cursorBrush = SolidColor(colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // The placeholder is drawn in the same Box after the inner field. It
                        // therefore sits over the empty field, right-aligned like typed text, and
                        // disappears as soon as any character is present.
                        innerTextField()
                        if (textFieldValue.text.isEmpty()) {
                            Text(
                                text = placeholder,
                                modifier = Modifier.fillMaxWidth(),
                                color = colorResource(R.color.disable_text_color),
                                fontSize = 16.sp,
                                textAlign = TextAlign.End
                            )
                        }
                    }
                }
            )
            // The suffix has no weight and keeps its natural width at the right end of the row.
            if (suffix != null) {
                Text(
                    text = suffix,
                    modifier = Modifier.padding(start = 6.dp),
                    color = colorResource(R.color.main_text_color),
                    fontSize = 16.sp
                )
            }
        }
        // isNullOrEmpty also smart-casts error to String for the Text below. An empty string shows
        // neither the spacer nor an error line.
        if (!error.isNullOrEmpty()) {
            Spacer(Modifier.height(6.5.dp))
            Text(
                text = error,
                style = TextStyle(
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 12.sp
                )
            )
        }
    }
}
/**
 * Same input behavior as TextInputSetting, including value sync, cursor placement, maxLength
 * rejection and trailing-dot removal on blur. Only the layout and styling differ: a transparent
 * background, a minimum 50dp height, no horizontal padding, 15sp text, and an enabled text color
 * taken from a fixed color instead of the theme attribute.
 */
@Composable
fun TextInputSettingLand(
    title: String,
    value: String = "",
    error: String? = null,
    placeholder: String = "",
    enabled: Boolean = true,
    suffix: String? = null,
    maxLength: Int = Int.MAX_VALUE,
    onValueChange: (String) -> Unit = {}
) {
    // State, cursor and focus handling match TextInputSetting exactly, including the value-keyed
    // remember, the 10 ms caret move and the blur cleanup.
    var textFieldValue by remember(value) { mutableStateOf(TextFieldValue(value, selection = androidx.compose.ui.text.TextRange(value.length))) }
    LaunchedEffect(value) {
        if (textFieldValue.text != value) {
            textFieldValue = TextFieldValue(value, selection = androidx.compose.ui.text.TextRange(value.length))
        }
    }
    var focused by remember { mutableStateOf(false) }
    // Move the cursor to the end shortly after the field gains focus
    LaunchedEffect(focused) {
        if (focused) {
            if (textFieldValue.text.isNotEmpty()) {
                delay(10)
                textFieldValue = TextFieldValue(textFieldValue.text, selection = androidx.compose.ui.text.TextRange(textFieldValue.text.length))
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(colorResource(R.color.transparent))
            .heightIn(min = 50.dp)
            .padding(vertical = 10.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title uses a fixed color resource, while the cursor brush below still resolves
            // the theme attribute through ThemeUtil.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.color_31353C),
                fontSize = 15.sp
            )
            // The same filtering applies: input is ignored while disabled, and any change that
            // would exceed maxLength is rejected whole before the caller is notified.
            BasicTextField(
                value = textFieldValue,
                onValueChange = { newValue ->
                    if (!enabled) return@BasicTextField
                    if (newValue.text.length > maxLength) return@BasicTextField
                    textFieldValue = newValue
                    onValueChange(newValue.text)
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 5.dp)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused != focused) {
                            focused = focusState.isFocused
                            if (!focused) {
                                // Drop a trailing decimal point once editing ends
                                val text = if (textFieldValue.text.endsWith("."))
                                    // Same cleanup as in TextInputSetting: only a final dot is
                                    // removed, and the caller is notified on every blur.
                                    textFieldValue.text.substringBeforeLast('.')
                                else
                                    textFieldValue.text
                                textFieldValue = TextFieldValue(text)
                                onValueChange(text)
                            }
                        }
                    },
                enabled = enabled,
                textStyle = TextStyle(
                    color = colorResource(if (enabled) R.color.color_31353C else R.color.main_text_color),
                    fontSize = 15.sp,
                    textAlign = TextAlign.End
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                singleLine = true,
                maxLines = 1,
                cursorBrush = SolidColor(colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        innerTextField()
                        // The placeholder uses a different color resource from TextInputSetting
                        // but keeps the same rule of showing only while the text is empty.
                        if (textFieldValue.text.isEmpty()) {
                            Text(
                                text = placeholder,
                                modifier = Modifier.fillMaxWidth(),
                                color = colorResource(R.color.tips_text_bg_color),
                                fontSize = 15.sp,
                                textAlign = TextAlign.End
                            )
                        }
                    }
                }
            )
            if (suffix != null) {
                Text(
                    text = suffix,
                    modifier = Modifier.padding(start = 6.dp),
                    color = colorResource(R.color.main_text_color),
                    fontSize = 15.sp
                )
            }
        }
        if (!error.isNullOrEmpty()) {
            Spacer(Modifier.height(6.5.dp))
            // The error text here is 13sp, one size larger than the 12sp used in TextInputSetting.
            Text(
                text = error,
                style = TextStyle(
                    color = colorResource(R.color.explanatory_text),
                    fontSize = 13.sp
                )
            )
        }
    }
}
/**
 * Renders TextInputSetting and then TextInputSettingLand with the same five sample setups: two
 * plain rows, a row with an error, an empty row showing its placeholder, and a one-character row
 * with a suffix.
 */
@Composable
@Preview
private fun TextSettingPreview() {
    Column {
        TextInputSetting(
            title = "店铺名称",
            value = "鲜花小铺"
        )
        // HorizontalLine separates most rows but not the one before each error row, so the error
        // row sits directly under the row above it.
        HorizontalLine()
        TextInputSetting(
            title = "店铺名称",
            value = "鲜花小铺"
        )
        TextInputSetting(
            title = "价格",
            value = "12.5",
            error = "请输入商品价格"
        )
        HorizontalLine()
        TextInputSetting(
            title = "整数输入",
            placeholder = "请输入整数"
        )
        HorizontalLine()
        // maxLength 1 means a second typed character is rejected, and the "%" suffix shows how the
        // field narrows to fit it.
        TextInputSetting(
            title = "单个数字",
            maxLength = 1,
            placeholder = "请输入单个数字",
            suffix = "%"
        )
        HorizontalLine()
        TextInputSettingLand(
            title = "店铺名称",
            value = "鲜花小铺"
        )
        HorizontalLine()
        TextInputSettingLand(
            title = "店铺名称",
            value = "鲜花小铺"
        )
        TextInputSettingLand(
            title = "价格",
            value = "12.5",
            error = "请输入商品价格"
        )
        HorizontalLine()
        TextInputSettingLand(
            title = "整数输入",
            placeholder = "请输入整数"
        )
        HorizontalLine()
        TextInputSettingLand(
            title = "单个数字",
            maxLength = 1,
            placeholder = "请输入单个数字",
            suffix = "%"
        )
    }
}
/**
 * Shows only TextInputSettingLand, running the same five sample setups twice in a row on the
 * transparent background.
 */
@Composable
@Preview
private fun TextSettingPreviewLand() {
    Column {
        TextInputSettingLand(
            title = "店铺名称",
            value = "鲜花小铺"
        )
        HorizontalLine()
        TextInputSettingLand(
            title = "店铺名称",
            value = "鲜花小铺"
        )
        TextInputSettingLand(
            title = "价格",
            value = "12.5",
            error = "请输入商品价格"
        )
        HorizontalLine()
        TextInputSettingLand(
            title = "整数输入",
            placeholder = "请输入整数"
        )
        HorizontalLine()
        TextInputSettingLand(
            title = "单个数字",
            maxLength = 1,
            placeholder = "请输入单个数字",
            suffix = "%"
        )
        HorizontalLine()
        TextInputSettingLand(
            title = "店铺名称",
            value = "鲜花小铺"
        )
        HorizontalLine()
        TextInputSettingLand(
            title = "店铺名称",
            value = "鲜花小铺"
        )
        TextInputSettingLand(
            title = "价格",
            value = "12.5",
            error = "请输入商品价格"
        )
        HorizontalLine()
        TextInputSettingLand(
            title = "整数输入",
            placeholder = "请输入整数"
        )
        HorizontalLine()
        TextInputSettingLand(
            title = "单个数字",
            maxLength = 1,
            placeholder = "请输入单个数字",
            suffix = "%"
        )
    }
}
