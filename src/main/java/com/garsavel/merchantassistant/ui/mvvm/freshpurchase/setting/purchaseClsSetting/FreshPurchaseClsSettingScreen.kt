/*
 * Draws one white section of a settings list: a header row with the title and an add icon, then
 * one row per item showing its ItemClsName and a 删除 text. It keeps no state of its own and draws
 * rows from initItems on each call, so the caller must pass a new list after an add or a delete
 * for the rows to change. Both taps only call back; nothing here changes initItems.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.ThemeColor
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * One section of the category (or branch) settings: the title with an add icon tinted with the
 * theme's main colour, which calls [callback]; then one row per item, whose delete mark calls
 * [itemCloseAction] with that item.
 */
@Composable
fun FreshPurchaseClsSettingScreen(
    title: String,
    initItems: List<FreshPurchaseItemCls>,
    callback: () -> Unit,
    itemCloseAction: (FreshPurchaseItemCls) -> Unit
) {
    // The context is used only to resolve the theme attribute into the colour resource for the add
    // icon's tint.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, modifier = Modifier.weight(1f), color = ThemeColor(R.color.main_text_color), fontSize = 15.sp)
            Icon(
                painter = painterResource(R.mipmap.add),
                contentDescription = null,
                modifier = Modifier.size(20.dp).clickable { callback() },
                tint = ThemeColor(ThemeUtil.getThemeCustomResId(context, R.attr.theme_main_color))
            )
        }
        // Rows follow the order of initItems; an empty list leaves only the header row.
        initItems.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f lets the name take all free width, keeping 删除 at the right edge.
                Text(text = item.ItemClsName, modifier = Modifier.weight(1f), color = ThemeColor(R.color.main_text_color), fontSize = 14.sp)
                Text(
                    text = "删除",
                    modifier = Modifier.clickable { itemCloseAction(item) },
                    color = ThemeColor(R.color.secondary_text),
                    fontSize = 14.sp
                )
            }
        }
    }
}
