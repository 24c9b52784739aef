/*
 * Provides single-line Compose text inputs built on one private BasicTextField wrapper, plus two
 * string checks for numeric input. EditText and DeprecatedEditText both delegate to EditTextImpl.
 * EditTextImpl keeps its own TextFieldValue so it can select all text when focus arrives, and it
 * reports the text of every edit outward. EditText passes each edit through the optional
 * onValueChanged predicate and the limitLength check before forwarding it to the caller. The
 * caller must write accepted text back into value, which EditTextImpl then syncs into its internal
 * state.
 */
@file:JvmName("EditTextKt")

package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.theme.ThemeUtil

import java.util.regex.Pattern

/**
 * 可编辑的EditText
 * 特点：初始时全选文本
 */
@Deprecated("Use EditText")
@Composable
fun DeprecatedEditText(
    text: String,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    enable : Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    alignment: Alignment = Alignment.TopStart,
    onValueChanged: (String) -> Boolean = { true }
) {
    // 初始时选中全部文本
    val textFieldValueState = remember {
        // This is remembered once per composition slot, so later changes to text reach this state
        // only through the LaunchedEffect below.
        mutableStateOf(
            TextFieldValue(text = text, selection = TextRange(start = 0, end = text.length))
        )
    }
    // text变化时重新选中全部文本
    LaunchedEffect(text) {
        if (text != textFieldValueState.value.text) {
            textFieldValueState.value = TextFieldValue(text, TextRange(0, text.length))
        }
    }
    val textFieldValue = textFieldValueState.value

    EditTextImpl(
        value = textFieldValue.text,
        onValueChange = { newText ->
            if (onValueChanged(newText)) {
                val length = newText.length
                // 光标移到文本末尾
                textFieldValueState.value = TextFieldValue(text = newText, selection = TextRange(length, length))
            }
        },
        modifier = modifier,
        placeholder = placeholder,
        enable = !enable,
        keyboardOptions = keyboardOptions,
        alignment = alignment,
    )
}
//region 文本输入框
@Composable
fun EditText(modifier: Modifier = Modifier,
             value: String,
             placeholder: String = "",
             enable : Boolean = true,
             keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
             alignment: Alignment = Alignment.TopStart,
             limitLength: Int = Integer.MAX_VALUE,
             onValueChange: (String) -> Unit,
             onValueChanged: ((String) -> Boolean)? = null,
) {
    // An edit is forwarded only if both checks pass. Otherwise the caller's value stays unchanged
    // and EditTextImpl resets its field back to it. For example, with limitLength 10, typing an
    // eleventh character gives an 11-character newText, withinLimit is false, and nothing is
    // forwarded. The predicate still runs when the length check fails.
    EditTextImpl(
        value = value,
        onValueChange = { newText ->
            // 处理onValueChanged返回值
            val shouldChange = onValueChanged?.invoke(newText) ?: true

            // 检查长度限制
            val withinLimit = newText.length <= limitLength

            if (shouldChange && withinLimit) {
                onValueChange(newText)
            }
        },
        modifier = modifier,
        placeholder = placeholder,
        enable = enable,
        keyboardOptions = keyboardOptions,
        alignment = alignment,
    )
}
/**
 * 自定义 EditText 组件，获得焦点时全选文本
 * @param value 当前输入值
 * @param onValueChange 输入变化回调
 * @param modifier 修饰符
 * @param placeholder 占位符文本
 * @param enable 是否可编辑
 * @param keyboardOptions 键盘配置
 * @param alignment 输入框内容的对齐方式
 */
@Composable
private fun EditTextImpl(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    enable: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    alignment: Alignment = Alignment.TopStart,
) {
    // 初始化输入框状态
    val textFieldValue = remember { mutableStateOf(TextFieldValue(text = value, selection = TextRange(0))) }
    // Holds the focus flag set by onFocusChanged, so the select-all effect below reruns only when
    // focus switches.
    val hasFocus = remember { mutableStateOf(false) }
    // 同步外部值到内部状态
    LaunchedEffect(value, textFieldValue.value.text) {
        // This effect is keyed on both the caller's value and the internal text, so it reruns
        // after every keystroke. If the caller rejected or changed an edit, value differs from the
        // internal text, and the field is reset to value while keeping the current selection.
        // After an accepted edit the two are equal and nothing happens.
        if (value != textFieldValue.value.text) {
            textFieldValue.value = TextFieldValue(text = value, selection = textFieldValue.value.selection)
        }
    }
    // 获得焦点时全选文本
    LaunchedEffect(hasFocus.value) {
        // On gaining focus the whole text is selected; for example, "123456789" gets TextRange(0,
        // 9). Losing focus leaves the selection as it is.
        if (hasFocus.value) {
            textFieldValue.value = textFieldValue.value.copy(
                selection = TextRange(0, textFieldValue.value.text.length)
            )
        }
    }

    // The internal state is updated before the callback, so the field shows the edit at once. The
    // sync effect above undoes the edit if the caller does not adopt the text.
    BasicTextField(
        value = textFieldValue.value,
        onValueChange = {
            textFieldValue.value = it
            onValueChange(it.text)
        },
        modifier = modifier.onFocusChanged {
            hasFocus.value = it.isFocused
        },
        enabled = enable,
        readOnly = false,
        textStyle = TextStyle(
            fontSize = 16.sp,
            color = colorResource(id = R.color.main_text_color),
        ),
        keyboardOptions = keyboardOptions,
        singleLine = true,
        cursorBrush = SolidColor(
            colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))
        ),
        decorationBox = { innerTextField ->
            Box(contentAlignment = alignment) {
                // 文本为空时显示占位符
                if (textFieldValue.value.text.isEmpty()) {
                    // The placeholder is drawn first in the same Box, with the inner text field on
                    // top of it, and only while the internal text is empty.
                    Text(
                        text = placeholder,
                        color = colorResource(id = R.color.disable_text_color),
                        fontSize = 16.sp
                    )
                }
                innerTextField()
            }
        }
    )
}
//endregion

@Preview
@Composable
private fun EditTextAutoSelectPreview() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {

        // Each preview field owns its text state and writes accepted input back through
        // onValueChange, as EditText requires.
        var text1 by remember { mutableStateOf("点击我试试自动全选") }
        var text2 by remember { mutableStateOf("123456789") }
        var text3 by remember { mutableStateOf("这是一个可编辑文本") }

        Text(
            fontSize = 14.sp,
            color = colorResource(id = R.color.disable_text_color),
            text = "点击下面任意输入框，文本会自动全选"
        )
        EditText(
            value = text1,
            onValueChange = { text1 = it },
            placeholder = "基本输入框"
        )
        // 数字键盘，且只允许输入数字
        EditText(
            value = text2,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = { text2 = it },
            onValueChanged = { it.all { char -> char.isDigit() } },
            placeholder = "数字输入框"
        )
        // The starting text has nine characters, so with limitLength 10 this field accepts exactly
        // one more character.
        EditText(
            value = text3,
            onValueChange = { text3 = it },
            placeholder = "最大输入10个字符",
            limitLength = 10,
        )
    }
}

/**
 * 仅允许输入一个小数点，且小数点后仅允许输入两位数字
 */
fun filter(num: String): Boolean {
    // Matches a whole string from 0 to 9999.99: either a lone 0 or a 1 to 4 digit number with no
    // leading zero, optionally followed by a point and one or two digits. The lookahead rejects
    // 10000, 10000.0 and 10000.00. For example, "12.34" and "0.5" match, while "12.345", "012" and
    // "1." do not, so a trailing point typed mid-entry fails.
    return Pattern.matches("^(?!10000(\\.0{1,2})?\$)([1-9]\\d{0,3}(\\.\\d{1,2})?|0(\\.\\d{1,2})?)\$", num)
}

/**
 * 字符串中是否恰好只有一个小数点
 */
fun String.onlyOnePoint(): Boolean {
    // Counts every '.' in the string, so "1.2" gives true, "1.2.3" and "12" give false, and an
    // empty string gives false.
    var count = 0
    forEach {
        if (it == '.') count++
    }
    return count == 1
}
