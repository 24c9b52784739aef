/*
 * A Compose form for creating or editing one cost entry with a code, a name and a memo. Three
 * remembered string states, seeded from the optional bean, hold the input, and each field's change
 * handler trims and length-checks the text before writing it back. The title-bar back button and
 * the system back key both pass the bean and the current values to the view model's finishClick.
 * The save action calls editCost with a flag that tells a new cost from an existing one. EditText
 * and SameText are local helpers that give the single-line fields and the labels a shared style.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.request.FreshCostBean
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.util.theme.ThemeUtil

@Composable
fun CostDetailScreen(bean: FreshCostBean? = null) {
    val viewModel: FreshPurchaseCostViewModel = viewModel()
    // With no bean, all three fields start empty, and a null bean also marks the form as adding a
    // new cost when saving.
    val costCode = remember { mutableStateOf(bean?.Id ?: "") }
    val costName = remember { mutableStateOf(bean?.Name ?: "") }
    val memo = remember { mutableStateOf(bean?.Memo ?: "") }
    // The system back key is handled like the title bar's back button
    val callback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.finishClick(bean, costCode.value, costName.value, memo.value)
            }
        }
    }
    val activity = LocalContext.current as ComponentActivity
    // Passing the activity as the lifecycle owner ties the callback to that activity's lifecycle.
    activity.onBackPressedDispatcher.addCallback(activity, callback)
    Column {
        BaseTitleBar(
            onBack = { viewModel.finishClick(bean, costCode.value, costName.value, memo.value) },
            title = "费用信息",
            rightText = "保存",
            onRightClick = {
                // "1" adds a new cost, "0" edits the given one
                viewModel.editCost(costCode.value, costName.value, memo.value, if (bean == null) "1" else "0")
            }
        )
        Row(Modifier.padding(14.dp)) {
            // The 0.3 and 0.7 weights give the label 30% of the row width and the input 70%, the
            // same in every row.
            Row(Modifier.weight(0.3f)) {
                SameText("费用编码")
                Text("*", color = colorResource(R.color.red))
            }
            Row(Modifier.weight(0.7f)) {
                // An existing cost keeps its code
                EditText(
                    costCode,
                    "请输入费用编码",
                    bean != null,
                    KeyboardOptions(keyboardType = KeyboardType.Number)
                ) {
                    // Text is accepted only if, after trimming, it has at most five characters and
                    // all of them are digits; otherwise the state keeps its old value and the
                    // field shows no change. For example, " 123 " is stored as "123", and "12a" is
                    // rejected. An empty string passes isDigitsOnly, so the field can be cleared.
                    if (it.trim().length <= 5 && TextUtils.isDigitsOnly(it.trim())) {
                        costCode.value = it.trim()
                    }
                }
            }
        }
        HorizontalLine(14.dp)
        Row(Modifier.padding(14.dp)) {
            Row(Modifier.weight(0.3f)) {
                SameText("费用名称")
                Text("*", color = colorResource(R.color.red))
            }
            Row(Modifier.weight(0.7f)) {
                // The name takes up to 20 characters after trimming. Because the trimmed value is
                // stored, a space typed at either end is dropped at once.
                EditText(costName, "请输入费用名称", onValueChange = {
                    if (it.trim().length <= 20) {
                        costName.value = it.trim()
                    }
                })
            }
        }
        HorizontalLine(14.dp)
        Row(Modifier.padding(14.dp)) {
            Row(Modifier.weight(0.3f)) {
                SameText("备注")
            }
            Row(Modifier.weight(0.7f)) {
                // The memo uses its own BasicTextField rather than EditText, so it is not
                // single-line. It also has a 17sp style, different colors and a 99-character limit
                // after trimming.
                BasicTextField(
                    value = memo.value,
                    onValueChange = {
                        if (it.trim().length <= 99) {
                            memo.value = it.trim()
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = colorResource(R.color.color_3), fontSize = 17.sp),
                    cursorBrush = SolidColor(
                        colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))
                    ),
                    decorationBox = { innerTextField ->
                        Box(Modifier.weight(1f)) {
                            // The hint shows only while the memo is empty. innerTextField is drawn
                            // after it, so the cursor and text sit over the hint in the same Box.
                            if (memo.value.isEmpty()) {
                                Text(
                                    "请输入备注",
                                    color = colorResource(R.color.color_9),
                                    style = TextStyle(fontSize = 17.sp)
                                )
                            }
                            innerTextField()
                        }
                    }
                )
            }
        }
    }
}

/**
 * Draws a single-line field whose displayed text is read from the given state. Edits reach the
 * state only through onValueChange, so the caller decides what is stored; with the default no-op,
 * typing changes nothing. readOnly stops editing, as the form does for an existing cost's code.
 */
@Composable
private fun EditText(
    text: MutableState<String>,
    placeholder: String = "",
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit = {}
) {
    Row {
        BasicTextField(
            value = text.value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            readOnly = readOnly,
            textStyle = TextStyle(color = colorResource(R.color.main_text_color), fontSize = 16.sp),
            keyboardOptions = keyboardOptions,
            singleLine = true,
            cursorBrush = SolidColor(
                colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))
            ),
            decorationBox = { innerTextField ->
                Box(Modifier.weight(1f)) {
                    // The placeholder is shown only when the bound state is empty and disappears
                    // with the first accepted character.
                    if (text.value.isEmpty()) {
                        Text(
                            placeholder,
                            color = colorResource(R.color.disable_text_color),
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
 * Styles each form label with the same color and 17sp size as the memo text.
 */
@Composable
private fun SameText(text: String = "") {
    Text(text, color = colorResource(R.color.color_3), fontSize = 17.sp)
}
