/*
 * Draws one settings row with a title, an optional subtitle and a SwitchButton, in two layouts: a
 * padded white version and a compact transparent one. Each layout keeps its own remembered copy of
 * the checked value and passes it to the switch as the initial value of a swipeable state. When
 * the switch reports a value, it is compared with that copy, and onCheckedChange runs only when
 * the value differs. The preview at the end stacks both layouts, with and without a long subtitle,
 * separated by HorizontalLine.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.rememberSwipeableState
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.SwitchButton

/**
 * Padded white row with a 16sp title and a 12sp subtitle. The switch sits at the right end and the
 * text takes the rest of the width.
 */
@Composable
fun ToggleSetting(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean = false,
    enabled: Boolean = true,
    subtitle: String = "",
    onCheckedChange: (Boolean) -> Unit = { },
) {
    // remember has no key, so this copy and the swipeable state below keep their first value if a
    // later recomposition passes a different checked.
    var checkedState by remember {
        mutableStateOf(checked)
    }
    Row(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all width not used by the switch, so a long subtitle
        // wraps instead of pushing the switch out of the row.
        Column(
            Modifier
                .weight(1f)
                .padding(end = 15.dp)
        ) {
            Text(
                text = title,
                color = colorResource(id = R.color.main_text_color),
                fontSize = 16.sp,
            )

            // With the default empty subtitle only the title is drawn, and it is centred
            // vertically against the switch.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(
                        top = 6.5.dp,
                    ),
                    color = colorResource(id = R.color.explanatory_text),
                    fontSize = 12.sp
                )
            }
        }
        SwitchButton(
            cannotBeClick = enabled,
            state = rememberSwipeableState(initialValue = checked),
            stateChange = {
                // SwitchButton also reports its first value; only a real flip is passed on.
                if (it != checkedState) {
                    // For example, with checked = true, a first report of true matches and is
                    // ignored, while a later false updates the copy and calls
                    // onCheckedChange(false) once.
                    checkedState = it
                    onCheckedChange(checkedState)
                }
            }
        )
    }
}

/**
 * Same behaviour as ToggleSetting, but with a transparent background, no horizontal padding, 15sp
 * and 13sp text, no gap above the subtitle and a 44×24 dp switch.
 */
@Composable
fun ToggleSettingLand(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean = false,
    enabled: Boolean = true,
    subtitle: String = "",
    onCheckedChange: (Boolean) -> Unit = { _ -> },
) {
    var checkedState by remember {
        mutableStateOf(checked)
    }
    // heightIn keeps the row between 50 and 300 dp tall, whatever the subtitle length.
    Row(
        Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.transparent)
            )
            .heightIn(min = 50.dp, max = 300.dp)
            .padding(
                vertical = 10.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Column(
            Modifier
                .weight(1f)
                .padding(end = 15.dp)
        ) {
            Text(
                text = title,
                color = colorResource(id = R.color.main_text_color),
                fontSize = 15.sp,
            )

            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    color = colorResource(id = R.color.explanatory_text),
                    fontSize = 13.sp
                )
            }
        }
        SwitchButton(
            spuWidth = 44.dp,
            spuHeight = 24.dp,
            cannotBeClick = enabled,
            state = rememberSwipeableState(initialValue = checked),
            stateChange = {
                // SwitchButton also reports its first value; only a real flip is passed on.
                if (it != checkedState) {
                    checkedState = it
                    onCheckedChange(checkedState)
                }
            }
        )
    }
}

@Preview
@Composable
private fun ToggleSettingPreview() {
    // The first and last rows repeat one phrase eight times so that subtitle wrapping can be
    // checked in each layout.
    Column {
        ToggleSetting(
            title = "网络设置",
            checked = true,
            subtitle = "配置您的网络连接选项" +
                    "配置您的网络连接选项" +
                    "配置您的网络连接选项" +
                    "配置您的网络连接选项" +
                    "配置您的网络连接选项" +
                    "配置您的网络连接选项" +
                    "配置您的网络连接选项" +
                    "配置您的网络连接选项",
        )
        //添加分割线
        HorizontalLine()
        // Rows built from defaults only show the unchecked, title-only case.
        ToggleSetting(title = "网络设置")
        HorizontalLine()
        ToggleSettingLand(title = "网络设置")
        HorizontalLine()
        ToggleSettingLand(
            title = "网络设置",
            checked = true,
            subtitle = "配置您的网络连接选项" +
                    "配置您的网络连接选项" +
                    "配置您的网络连接选项" +
                    "配置您的网络连接选项" +
                    "配置您的网络连接选项" +
                    "配置您的网络连接选项" +
                    "配置您的网络连接选项" +
                    "配置您的网络连接选项",
        )
    }
}
