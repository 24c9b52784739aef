/*
 * Renders the rows of a settings list as clickable Compose items in three layouts:
 * SelectItemSetting for a white portrait row, SelectItemSettingLand for a transparent landscape
 * row, and SelectLandItemSetting for a landscape navigation entry. The two detail rows share one
 * layout: a weighted title, an optional one-line selected value, an arrow icon, and an optional
 * description below. The navigation entry chooses its leading icon by passing its title to
 * getLandSettingResource and fills a rounded highlight when isSelect is true. Each row passes taps
 * straight to the caller's onClick and keeps no state of its own.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 * Shows both detail-row variants, once with a long description and once with a long selected
 * value, so the description wrapping and the single-line ellipsis can be checked in each style.
 */
@Composable
private fun SettingItemPreview() {
    Column {
        SelectItemSetting(
            title = "零售设置",
            desc = "\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0"
        )
        SelectItemSetting(
            title = "选择门店",
            select = "A店，B店，A店，B店，A店，B店，A店，B店，"
        )
        SelectItemSettingLand(
            title = "零售设置",
            desc = "\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0"
        )
        SelectItemSettingLand(
            title = "选择门店",
            select = "A店，B店，A店，B店，A店，B店，A店，B店，"
        )
    }
}

/**
 * 设置列表项
 * @param title 标题
 */
@Composable
fun SelectItemSetting(
    modifier: Modifier = Modifier,
    title: String = "",
    select: String? = null,
    desc: String? = null,
    onClick: () -> Unit = {}
) {
    // Order matters here: the background comes after the click modifier and before padding(15.dp),
    // so the white fill and the tap area both include the 15dp inset around the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickableNoBackground(onClick)
            .background(color = colorResource(R.color.white), shape = RectangleShape)
            .padding(15.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Title and select split the row width left after the arrow icon in a 1.7 to 1
                    // ratio. For example, 270dp left over gives the title about 170dp and the
                    // value about 100dp, so a long value is cut off before it can push the title
                    // out.
                    Column(modifier = Modifier.weight(1.7f)) {
                        Text(
                            text = title,
                            style = TextStyle(
                                fontSize = 16.sp,
                                color = colorResource(R.color.main_text_color)
                            )
                        )
                    }
                    // isNotEmpty here is the project's ktExpand extension called on a nullable
                    // String, and the elvis below still guards against null when the text is
                    // passed in.
                    if (select.isNotEmpty()) {
                        // End alignment keeps a short value against the arrow, and maxLines = 1
                        // with Ellipsis trims a long comma-joined list, such as the preview's shop
                        // list, to one line.
                        Text(
                            text = select ?: "",
                            modifier = Modifier.weight(1f),
                            style = TextStyle(
                                fontSize = 16.sp,
                                color = colorResource(R.color.main_text_color)
                            ),
                            textAlign = TextAlign.End,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // Because size(16.dp) comes before padding(start = 10.dp), the icon keeps a
                    // 16dp box and the 10dp gap is taken from inside it, which leaves a 6 by 16dp
                    // area for the arrow image.
                    Icon(
                        painter = painterResource(id = R.mipmap.img_arrow_right),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .padding(start = 10.dp),
                        tint = Color.Unspecified
                    )
                }
                // The description is shown only when the text is non-null and non-empty, and its
                // 6.5dp top padding spaces it from the title row. If it is absent, the row's
                // height comes from the title line alone.
                if (!desc.isNullOrEmpty()) {
                    Text(
                        text = desc,
                        modifier = Modifier.padding(top = 6.5.dp),
                        style = TextStyle(
                            fontSize = 12.sp,
                            color = colorResource(id = R.color.explanatory_text)
                        )
                    )
                }
            }
        }
    }
}

/**
 * 设置列表项横屏
 * @param title 标题
 */
@Composable
fun SelectItemSettingLand(
    modifier: Modifier = Modifier,
    title: String = "",
    select: String? = null,
    desc: String? = null,
    onClick: () -> Unit = {}
) {
    // The landscape row has no side padding and a transparent background, so it takes on its
    // container's inset and color. heightIn limits it to between 50dp and 300dp, and the 10dp
    // vertical padding sits inside the click area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.transparent),
                shape = RectangleShape
            )
            .heightIn(min = 50.dp, max = 300.dp)
            .wrapContentHeight()
            .clickableNoBackground(onClick)
            .padding(vertical = 10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // This uses the same 1.7 to 1 split as the portrait row, with the text 1sp
                    // smaller at 15sp.
                    Column(modifier = Modifier.weight(1.7f)) {
                        Text(
                            text = title,
                            style = TextStyle(
                                fontSize = 15.sp,
                                color = colorResource(R.color.main_text_color)
                            )
                        )
                    }
                    // This is the same nullable check as the portrait row, and it hides the value
                    // entirely when nothing is selected.
                    if (select.isNotEmpty()) {
                        Text(
                            text = select ?: "",
                            modifier = Modifier.weight(1f),
                            style = TextStyle(
                                fontSize = 15.sp,
                                color = colorResource(R.color.main_text_color)
                            ),
                            textAlign = TextAlign.End,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // The padding order here gives an outer 24dp width: 8dp of start gap plus a
                    // 16dp box, with 0.5dp inset on every side, so the arrow is drawn in 15 by
                    // 15dp.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_setting_land_arrow_right),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(16.dp)
                            .padding(0.5.dp),
                        tint = Color.Unspecified
                    )
                }
                // Unlike the portrait row, the description has no top padding here, so it sits
                // directly under the title line at 13sp.
                if (!desc.isNullOrEmpty()) {
                    Text(
                        text = desc,
                        style = TextStyle(
                            fontSize = 13.sp,
                            color = colorResource(id = R.color.explanatory_text)
                        )
                    )
                }
            }
        }
    }
}

/**
 * Draws a fixed 40dp landscape navigation entry with an icon and a title. The icon is looked up
 * from the title text, and the background depends on isSelect.
 */
@Composable
fun SelectLandItemSetting(
    modifier: Modifier = Modifier,
    title: String = "",
    isSelect: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The 40dp height minus 10dp top and bottom padding leaves exactly 20dp for content, which
    // matches the icon size. A larger font or icon would be clipped rather than making the row
    // taller.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .clickableNoBackground(onClick)
            .let {
                // let picks one of two background modifiers so that the chain stays a single
                // expression. The selected state uses the theme_select_color attribute, looked up
                // through ThemeUtil with the current context, and draws it in an 8dp rounded
                // shape.
                if (isSelect) {
                    it.background(
                        color = colorResource(
                            id = ThemeUtil.getThemeCustomResId(
                                LocalContext.current, R.attr.theme_select_color
                            )
                        ),
                        shape = RoundedCornerShape(8.dp)
                    )
                } else {
                    it.background(
                        color = colorResource(id = R.color.transparent),
                        shape = RectangleShape
                    )
                }
            }
            .padding(top = 10.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(10.dp))
                // The icon id depends only on the title string, so the same text shown in
                // different places always gets the same icon.
                Icon(
                    painter = painterResource(id = getLandSettingResource(title)),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(10.dp))
                // weight(1f) gives the title all the width left after the two 10dp spacers and the
                // 20dp icon, and a long title is cut to one line with an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        fontSize = 15.sp,
                        color = colorResource(R.color.main_text_color)
                    ),
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Shows one unselected entry and one selected entry, so the transparent and rounded theme-colored
 * backgrounds can be compared.
 */
@Composable
private fun SettingLandItemPreview() {
    Column {
        SelectLandItemSetting(title = "零售设置")
        SelectLandItemSetting(title = "选择门店", isSelect = true)
    }
}

// 根据设置标题取横屏图标，未匹配时使用系统设置图标
private fun getLandSettingResource(title: String): Int {
    // The match is exact string equality, including case, spaces and the Latin letters in the WMS
    // entry. Any title not listed, including an empty one, falls through to the last branch, so
    // renaming a setting title without updating this list changes its icon with no error.
    return when (title) {
        "零售设置" -> {
            R.drawable.ic_land_sale
        }

        "采购设置" -> {
            R.drawable.ic_land_caigou
        }

        "配送设置" -> {
            R.drawable.ic_land_peisong
        }

        "档案设置" -> {
            R.drawable.ic_land_dang_an
        }

        "本机特征" -> {
            R.drawable.ic_land_local_setting
        }

        "拣货设置" -> {
            R.drawable.ic_land_jianhuo
        }

        "批发设置" -> {
            R.drawable.ic_land_pifa
        }

        "库管设置" -> {
            R.drawable.ic_land_kuguan
        }

        "库存设置" -> {
            R.drawable.ic_land_kucun
        }

        "WMS设置" -> {
            R.drawable.ic_land_wms
        }

        "小蜜优采设置" -> {
            R.drawable.ic_land_youcai
        }

        "小蜜优批设置" -> {
            R.drawable.ic_land_youpi
        }

        else -> {
            R.drawable.ic_land_sys_setting
        }
    }
}
