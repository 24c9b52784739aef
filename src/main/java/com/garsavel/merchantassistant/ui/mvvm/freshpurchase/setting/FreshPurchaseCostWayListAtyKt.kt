/*
 * Shows a full-screen list in Compose where the user picks one entry: a title bar, then one
 * clickable row per entry parsed from two parallel comma-separated strings. Names and values are
 * paired by position. Each row shows its value and its name, and a check mark appears on the row
 * whose value equals selectedIndex. Tapping a row passes that row's value to onItemClick, and the
 * title bar's back action calls onBack.
 */
@file:JvmName("FreshPurchaseCostWayListAtyKt")

package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * selectedIndex is compared with the entries of costWayValuesStr, not with row positions, and
 * defaults to "0".
 */
@Composable
fun FreshPurchaseCostWayScreen(
    title:String,
    costWayNamesStr: String,
    costWayValuesStr: String,
    selectedIndex: String = "0",
    onBack: () -> Unit = {},
    onItemClick: (String) -> Unit = {}
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.default_page_bg)) //整个页面背景颜色
    ) {

        BaseTitleBar(
            title = title,
            onBack = onBack,
        )

        //费用分摊方式列表
        val costWayNames = costWayNamesStr.split(",")
        // Each row reads costWayValues at the name's position, so the values string needs at least
        // as many entries as the names string, or that row throws IndexOutOfBounds. Splitting an
        // empty string yields one empty entry, so an empty names string still renders one blank
        // row.
        val costWayValues = costWayValuesStr.split(",")

        LazyColumn {
            // Rows follow the names list: for example, names "a,b" and values "0,1" give the rows
            // (0, a) and (1, b).
            itemsIndexed(costWayNames) { index, name ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.white))
                        .clickableNoBackground {
                            onItemClick(costWayValues[index])
                        }
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = costWayValues[index],
                        color = colorResource(R.color.color_3),
                        fontSize = 17.sp
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        modifier = Modifier.weight(1f),
                        text = name,
                        color = colorResource(R.color.color_3),
                        fontSize = 17.sp
                    )
                    // This is plain string equality. With selectedIndex "0", only the row whose
                    // value is "0" gets the check. If no value matches, no row is checked.
                    if (costWayValues[index] == selectedIndex) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            tint = colorResource(ThemeUtil.getThemeCustomResId(
                                LocalContext.current,
                                R.attr.theme_main_color
                            )),
                        )
                    }
                }
                // Dividers go only between rows. With two names, one line follows index 0 and none
                // follows index 1.
                if (index != costWayNames.size - 1) HorizontalLine()
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true,name = "PreviewFreshPurchaseCostWayScreen")
@Composable
private fun PreviewFreshPurchaseCostWayScreen() {
    // Renders two rows, with the check mark on the first row, whose value is "0".
    FreshPurchaseCostWayScreen(title = "费用分摊方式", costWayNamesStr = "按数量分摊,按金额分摊", costWayValuesStr = "0,1", selectedIndex = "0")
}
