/*
 * Builds the Compose screen for choosing a fresh-produce scale model and its connection settings.
 * ScaleSettingScreen collects the view model's UI state and hands it to the stateless
 * ScaleSettingPage. Every callback from the page goes back to the view model. The page shows a
 * model selector and then, based on the state's selected model, either an IP/port form or a serial
 * port/baud rate form. Each form keeps its own remembered copies of the values, seeded from that
 * state, and reports every accepted edit upward with both of its current values.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.navigation.NavController

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.DeprecatedEditText
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine15dpPadding
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleType
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleUtils
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * Connects the view model to the page; the page never touches the view model directly.
 */
@Composable
fun ScaleSettingScreen(
    navController: NavController,
    vm: FreshWeighScaleSettingViewModel,
    onBack: () -> Unit = {},
) {
    // The cast yields null when the composition's context is not an Activity, and then the
    // setResult calls below are skipped through the safe call.
    val activity = (LocalContext.current as? Activity)
    // collectAsState recomposes the page each time the view model emits a new UI state.
    val scaleSettingUiState by vm.scaleSettingUiState.collectAsState()

    // Each callback updates the view model first and then sets result code 110, so the result is
    // set on every individual change, not only when the screen closes.
    ScaleSettingPage(
        state = scaleSettingUiState,
        onBack = onBack,
        onScaleTypeChanged = {
            vm.updateScaleType(it)
            activity?.setResult(110)
        },
        onSerialPortAndBaudRateChanged = { serialPort, baudRate ->
            vm.updateSerialPortAndBaudRate(serialPort, baudRate)
            activity?.setResult(110)
        },
        onIpAndPortChanged = { ip, port ->
            vm.updateIpAndPort(ip, port)
            activity?.setResult(110)
        },
    )
}

// region UI

@Composable
private fun ScaleSettingPage(
    state: ScaleSettingUiState = ScaleSettingUiState(),
    onBack: () -> Unit = {},
    onScaleTypeChanged: (ScaleType) -> Unit = {},
    onSerialPortAndBaudRateChanged: (serialPort: String, baudRate: String) -> Unit = { _, _ -> },
    onIpAndPortChanged: (ip: String, port: String) -> Unit = { _, _ -> },
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(R.color.default_page_bg))
    ) {
        BaseTitleBar("生鲜秤设置", onBack)

        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(10.dp)
            .background(colorResource(R.color.whiteTransparent90), RoundedCornerShape(10.dp))
        ) {
            // Choosing a type only reports it upward; the form below switches only once the view
            // model's state carries the new defaultScaleType.
            ScaleTypeSelector(defaultType = state.defaultScaleType, onTypeSelected = {
                onScaleTypeChanged(it)
            })

            HorizontalLine15dpPadding()

            // A null type means nothing is chosen yet, so no connection form is shown.
            when (state.defaultScaleType) {
                // This model is configured over the network, so it gets the IP/port form.
                ScaleType.SCALE_TAIHANG_A13 -> IpAndPort(
                    defaultIp = state.ip,
                    defaultPort = state.port,
                    onChanged = { ip, port -> onIpAndPortChanged(ip, port) }
                )

                // These models are configured over a serial line, so they share the serial
                // port/baud rate form.
                ScaleType.SCALE_ACLAS_PS1X,
                ScaleType.SCALE_TAIHANG_XK3109,
                ScaleType.SCALE_ONE_PLUS_ONE_CF1A,
                ScaleType.SCALE_HDIGI_T300,
                ScaleType.SCALE_HDIGI_T300L -> SerialPortAndBaudRate(
                    defaultSerialPort = state.serialPort,
                    defaultBaudRate = state.baudRate,
                    onChanged = { serialPort, baudRate ->
                        onSerialPortAndBaudRateChanged(serialPort, baudRate)
                    }
                )

                null -> {}
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ScaleSettingPagePreview() {
    // apply sets defaultScaleType on a fresh state so the preview renders the IP/port branch.
    val state = ScaleSettingUiState().apply {
        defaultScaleType = ScaleType.SCALE_TAIHANG_A13
    }
    ScaleSettingPage(state)
}

// endregion

// region 生鲜秤类型选择

@Composable
private fun ScaleTypeSelector(defaultType: ScaleType? = null, onTypeSelected: (ScaleType) -> Unit) {
    // Display names go into the menu, and a picked name is mapped back to the first enum entry
    // with that scaleTypeName. If no entry matches, the callback is not invoked.
    SettingItem(title = "生鲜秤型号") {
        Selector(
            selected = defaultType?.scaleTypeName,
            options = ScaleType.entries.map { it.scaleTypeName },
            onSelect = { scaleTypeName ->
                val scaleType = ScaleType.entries.find { it.scaleTypeName == scaleTypeName }
                if (scaleType != null) {
                    onTypeSelected(scaleType)
                }
            }
        )
    }
}

// endregion

// region 触发式下拉菜单选择器

/**
 * A simple popup menu selector
 */
@Composable
fun Selector(
    modifier: Modifier = Modifier,
    selected: String? = null,
    options: List<String> = emptyList(),
    onSelect: (String) -> Unit = {},
) {
    // Seeded from selected only on first composition; after that it changes only through menu
    // clicks in this composable.
    var selectedText by remember { mutableStateOf(selected ?: "") }
    var expanded by remember { mutableStateOf(false) }

    // Modifier order matters here: clickable comes first, so the whole padded, rounded area opens
    // the menu, and the 140dp width applies inside the 12dp horizontal padding.
    Box(
        modifier = modifier
            .clickable { expanded = true }
            .background(colorResource(R.color.default_page_bg), RoundedCornerShape(4.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .width(140.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = if (selectedText.isBlank()) "请选择" else selectedText,
                fontSize = 15.sp,
                color = colorResource(R.color.main_text_color)
            )

            Icon(
                Icons.Filled.ArrowDropDown,
                contentDescription = "Dropdown",
                modifier = Modifier.size(24.dp)
            )
        }

        // The menu is anchored to the enclosing Box and closes when the user taps outside it.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // A click stores the option locally, closes the menu and only then notifies onSelect.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option, fontSize = 15.sp, color = colorResource(R.color.main_text_color)) },
                    onClick = {
                        selectedText = option
                        expanded = false
                        onSelect(option)
                    }
                )
            }
        }
    }
}

// endregion

// region 串口与波特率

@Composable
private fun SerialPortAndBaudRate(defaultSerialPort: String? = null, defaultBaudRate: String? = null, onChanged: (serialPort: String, baudRate: String) -> Unit = { _, _ -> }) {
    Column {
        var serialPort by remember { mutableStateOf(defaultSerialPort ?: "") }
        // The baud rate is held as a TextFieldValue whose selection spans the whole text, for
        // example TextRange(0, 4) for "9600", so the initial value comes up fully selected.
        val baudRate = remember {
            mutableStateOf(
                TextFieldValue(
                    text = defaultBaudRate ?: "",
                    selection = TextRange(0, defaultBaudRate?.length ?: 0)
                )
            )
        }

        // Reset both fields whenever the defaults change
        LaunchedEffect(defaultBaudRate, defaultSerialPort) {
            // Rebuilds the value with a full selection again, so a new default such as "115200"
            // gets TextRange(0, 6).
            baudRate.value = TextFieldValue(
                text = defaultBaudRate ?: "",
                selection = TextRange(0, defaultBaudRate?.length ?: 0)
            )
            serialPort = defaultSerialPort ?: ""
        }

        // 串口
        SettingItem(title = "串口（COM口）") {
            // Device paths are fetched from ScaleUtils on each recomposition. A new port is
            // reported together with the current baud rate text.
            Selector(
                selected = serialPort,
                options = ScaleUtils.getAllDevicePaths(),
                onSelect = { newSerialPort ->
                    serialPort = newSerialPort
                    onChanged(serialPort, baudRate.value.text)
                }
            )
        }

        HorizontalLine15dpPadding()

        // 波特率
        SettingItem(title = "波特率") {
            // The field is passed the MutableState itself. The text changes only when
            // onValueChanged writes to it, so rejected input leaves the previous text on screen.
            BaudRateEditText(
                value = baudRate,
                modifier = Modifier.width(200.dp),
                hint = "请输入波特率",
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                alignment = Alignment.CenterEnd,
                onValueChanged = {
                    val text = it.text.trim()
                    if (text.all { c -> c.isDigit() } && text.length <= 8) {
                        baudRate.value = it
                        onChanged(serialPort, baudRate.value.text)
                    }
                }
            )
        }

        HorizontalLine15dpPadding()
    }
}

// endregion

// region IP地址与端口

@Composable
private fun IpAndPort(defaultIp: String? = null, defaultPort: String? = null, onChanged: (ip: String, port: String) -> Unit = { _, _ -> }) {
    Column {
        // Both values are remembered without keys and there is no LaunchedEffect here, so they
        // follow the defaults only at first composition.
        var ip by remember { mutableStateOf(defaultIp ?: "") }
        var port by remember { mutableStateOf(defaultPort ?: "") }

        SettingItem(title = "IP") {
            DeprecatedEditText(modifier = Modifier.width(250.dp),
                placeholder = "请输入IP",
                text = ip,
                alignment = Alignment.CenterEnd,
                onValueChanged = {
                    val text = it.trim()
                    if (text.length <= 20) {
                        ip = text
                        onChanged(ip, port)
                        true
                    } else {
                        false
                    }
                },
            )
        }
        HorizontalLine15dpPadding()
        SettingItem(title = "端口") {
            DeprecatedEditText(modifier = Modifier.width(250.dp),
                placeholder = "请输入端口",
                text = port,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                alignment = Alignment.CenterEnd,
                onValueChanged = {
                    val text = it.trim()
                    if (text.all { c -> c.isDigit() } && text.length <= 6) {
                        port = text
                        onChanged(ip, port)
                        true
                    } else {
                        false
                    }
                },
            )
        }
    }
}


// endregion

// region 可复用组件

@Composable
private fun BaudRateEditText(
    value: MutableState<TextFieldValue>,
    modifier: Modifier = Modifier,
    hint: String = "",
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    alignment: Alignment = Alignment.TopStart,
    onValueChanged: (TextFieldValue) -> Unit = {},
) {
    // This is a controlled single-line field whose text always mirrors value.value.
    Row {
        BasicTextField(
            value = value.value,
            onValueChange = { onValueChanged(it) },
            modifier = modifier,
            readOnly = readOnly,
            textStyle = TextStyle(color = colorResource(R.color.main_text_color), fontSize = 15.sp),
            keyboardOptions = keyboardOptions,
            singleLine = true,
            cursorBrush = SolidColor(
                colorResource(ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color))
            ),
            decorationBox = { innerTextField ->
                Box(contentAlignment = alignment) {
                    // The hint is drawn only while the text is empty, in the same aligned Box
                    // underneath the inner text field.
                    if (value.value.text.isEmpty()) {
                        Text(
                            text = hint,
                            color = colorResource(R.color.disable_text_color),
                            style = TextStyle(fontSize = 15.sp)
                        )
                    }
                    innerTextField()
                }
            }
        )
    }

}


/**
 * Each row is 50dp tall with the title in a fixed 130dp column, and the content goes after it.
 */
@Composable
fun SettingItem(title: String = "", content: @Composable RowScope.() -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically
        ) {
        Text(
            modifier = Modifier.width(130.dp),
            text = title,
            fontSize = 15.sp,
            color = colorResource(R.color.main_text_color)
        )
        // The weighted spacer takes the leftover width, which pushes the content to the row's
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        content()
    }
}

// endregion
