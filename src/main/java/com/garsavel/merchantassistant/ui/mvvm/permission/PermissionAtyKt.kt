/*
 * Renders a permission checklist screen with Jetpack Compose: a themed title bar with a back
 * button above a white panel that holds a lazy list of permission entries. PermissionScreen is
 * stateless. It takes the list plus two callbacks, sending the back press through TitleBar to
 * action and a tap on an entry's status link to itemClick with that entry's type. Each entry shows
 * its name, a granted/not-granted label and a description. Because granted status is read only
 * from the items passed in, the caller must supply a new list for the labels to change. Layout is
 * chosen per call from DeviceUtils.isTablet().
 */
package com.garsavel.merchantassistant.ui.mvvm.permission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import com.blankj.utilcode.util.DeviceUtils

@Composable
fun PermissionItem(item: PermissionItem, itemClick: (PermissionType) -> Unit) {
    // Tablets colour the status label with main_text_color and phones with color_3; the permission
    // name keeps the default text colour.
    val colorId = if (DeviceUtils.isTablet()) R.color.main_text_color else R.color.color_3
    val titleColor = colorResource(colorId)
    // Tablet entries pad only the top and sides by 12dp and rely on the description's 12dp bottom
    // padding below. Phone entries pad 10dp horizontally and 12dp vertically.
    val modifier = if (DeviceUtils.isTablet()) {
        Modifier.padding(top = 12.dp, start = 12.dp, end = 12.dp)
            .background(Color.Transparent, RectangleShape)
    } else {
        Modifier.padding(horizontal = 10.dp, vertical = 12.dp)
            .background(Color.Transparent, RectangleShape)
    }

    Column(modifier = modifier) {
        // 标题行
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                item.name,
                modifier = Modifier.weight(1f),
                fontSize = 15.sp
            )
            // Only the status label and arrow take taps, not the whole row. The callback receives
            // item.type, so the caller chooses which setting to open.
            Row(
                modifier = Modifier.clickableNoBackground {
                    itemClick.invoke(item.type)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label reads "enabled" when granted and "go to settings" otherwise. It stays
                // clickable in both states.
                Text(
                    if (item.granted) "已开启" else "去设置",
                    color = titleColor
                )
                Image(
                    painterResource(R.drawable.arrow_right_98), "",
                    modifier = Modifier.padding(start = 10.dp)
                )
            }
        }

        // 描述行
        Text(
            item.description, modifier = Modifier.padding(bottom = 12.dp),
            color = colorResource(R.color.secondary_color),
            fontSize = 13.sp
        )

        // The divider is dropped only for the entry whose name exactly matches the phone-state
        // title, which is the last entry in the preview list. Changing that title text would bring
        // the line back.
        if (item.name != "允许店务通访问您的手机状态权限") {
            // A height of 0.1dp draws a hairline separator across the full entry width.
            Divider(
                modifier = Modifier.height(0.1.dp).fillMaxWidth(),
                color = colorResource(id = R.color.divider_color)
            )
        }
    }


}

/**
 * Both callbacks default to no-ops, so the screen can be shown with just a list, as the preview
 * does.
 */
@Composable
fun PermissionScreen(
    permissionList: List<PermissionItem>,
    action: () -> Unit = {},
    itemClick: (PermissionType) -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize()
            .background(colorResource(R.color.default_page_bg), RectangleShape)
    ) {
        TitleBar(action)
        // On a tablet the list sits in a white card inset by 10dp with 10dp rounded corners. On a
        // phone it fills the page edge to edge.
        Column(
            modifier = if (DeviceUtils.isTablet()) {
                Modifier.fillMaxSize().padding(10.dp)
                    .background(colorResource(R.color.white), RoundedCornerShape(10.dp))
            } else {
                Modifier.fillMaxSize().background(colorResource(R.color.white), RectangleShape)
            }
        ) {
            LazyColumn {
                // Entries are identified by position because no key is given, and each one is
                // drawn by the PermissionItem composable.
                items(permissionList) {
                    PermissionItem(it, itemClick)
                }
            }
        }
    }
}

@Composable
@Preview
private fun PreviewPermissionScreen() {
    PermissionScreen(permissionsList)
}

/**
 * The sample data mixes granted and ungranted entries so the preview shows both status labels.
 */
private val permissionsList = listOf(
    PermissionItem(
        "允许店务通访问您的读写手机存储权限", PermissionType.STORAGE,
        description = "使用自定义小票模板和标签打印同步自定义模板到本地、记录应用操作日志和反馈问题时上传日志用来更方便定位和分析问题、单据附件上传时用于选择本地文件",
        granted = false
    ),
    PermissionItem(
        "允许店务通访问您的相机",
        PermissionType.CAMERA,
        description = "做单时扫码商品条码快速新增商品、商品管理时实时拍照上传更新档案信息",
        granted = true
    ),
    PermissionItem(
        "允许店务通访问您的手机状态权限", PermissionType.PHONE_STATE,
        description = "获取设备唯一标识用于设备授权检测",
        granted = false
    )
)

@Composable
private fun TitleBar(action: () -> Unit = {}) {
    // The bar colour is resolved at composition time from the theme attribute theme_main_color.
    // Zero elevation and zero content padding put the back button flush against the bar's left
    // edge.
    TopAppBar(
        modifier = Modifier.height(46.dp),
        backgroundColor = colorResource(
            ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
        ),
        contentColor = Color.White,
        elevation = 0.dp,
        contentPadding = PaddingValues(0.dp)
    ) {
        // fillMaxHeight stretches the button to the bar's full 46dp height.
        IconButton(onClick = action, modifier = Modifier.fillMaxHeight()) {
            Icon(Icons.Default.ArrowBack, contentDescription = null, tint = Color.White)
        }
        // The title box takes whatever width is left between the back button and the trailing
        // spacer.
        Box(contentAlignment = Alignment.Center, modifier = Modifier.weight(1f)) {
            Text(
                "系统权限与使用清单", color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        // 与左侧返回按钮等宽，使标题居中
        Spacer(Modifier.width(46.dp))
    }
}
