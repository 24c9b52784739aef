/*
 * Shows the settings categories held by a Hilt-provided SettingCategoriesViewModel, whose state
 * flow is collected as Compose state so that each new list recomposes the page. The no-argument
 * entry point manages its own Activity: back finishes it, and a tapped category goes to
 * toDetailPage, which picks the screen to open. The overload with parameters hands back and click
 * handling to its caller. It renders either a full-page list with a title bar or, in landscape
 * (tablet) mode, a list that keeps a selected item.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine15dpPadding
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SelectItemSetting
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SelectLandItemSetting
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.setting.model.LocalSettingCategoryEnum
import com.garsavel.merchantassistant.ui.mvvm.setting.model.RemoteSettingsDataSource
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory

/**
 * 独立的设置分类页面：返回时关闭当前 Activity，点击分类跳转到对应页面
 */
@Composable
fun SettingCategoriesScreen() {
    // The `as` cast throws ClassCastException if the composition's context is not itself an
    // Activity.
    val activity = LocalContext.current as Activity
    // hiltViewModel ties the instance to the nearest ViewModelStoreOwner, so recomposition and
    // configuration changes reuse it instead of creating a new one.
    val settingsCategoryViewModel: SettingCategoriesViewModel = hiltViewModel()
    val settingsState by settingsCategoryViewModel.settingsState.collectAsState()

    SettingCategoriesPage(
        settingsList = settingsState,
        onBackClick = { activity.finish() },
        onCategoryClick = { toDetailPage(activity, it) }
    )
}

/**
 * 设置分类列表页面
 *
 * @param isLandEnable 是否启用横屏（平板）模式
 * @param onBackClick 返回按钮点击回调
 * @param onCategoryClick 分类项点击回调
 */
@Composable
fun SettingCategoriesScreen(
    isLandEnable: Boolean = false,
    onBackClick: () -> Unit = {},
    onCategoryClick: (SettingCategory) -> Unit = {}
) {
    val settingsCategoryViewModel: SettingCategoriesViewModel = hiltViewModel()
    val settingsState by settingsCategoryViewModel.settingsState.collectAsState()

    // The landscape page has no title bar, so onBackClick is used only in the portrait branch.
    if (isLandEnable) {
        SettingLandCategoriesPage(
            settingsList = settingsState,
            onCategoryClick = { onCategoryClick(it) }
        )
    } else {
        SettingCategoriesPage(
            settingsList = settingsState,
            onBackClick = onBackClick,
            onCategoryClick = { onCategoryClick(it) }
        )
    }
}


@Composable
private fun SettingCategoriesPage(
    settingsList: List<SettingCategory> = emptyList(),
    onBackClick: () -> Unit = {},
    onCategoryClick: (SettingCategory) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.default_page_bg))
    ) {
        BaseTitleBar(
            title = "设置",
            onBack = onBackClick
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Items are read by index so the position can decide whether a separator follows.
            items(settingsList.size) { index ->
                val settingCategory = settingsList[index]
                SelectItemSetting(
                    title = settingCategory.id,
                    desc = settingCategory.description,
                    onClick = { onCategoryClick(settingCategory) }
                )
                // Draws separators only between items. With 3 categories, indexes 0 and 1 get a
                // line below them and index 2 does not.
                if (index < settingsList.size - 1) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = Color.Transparent),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        HorizontalLine15dpPadding()
                    }
                }
            }
        }
    }
}

/**
 * Renders the portrait page with the data source's mock list, without a ViewModel.
 */
@Preview(name = "设置页面")
@Composable
private fun SettingCategoriesPagePreview() {
    SettingCategoriesPage(
        settingsList = RemoteSettingsDataSource.mockSettingCategoryList,
        onBackClick = {},
        onCategoryClick = {}
    )
}

/**
 * 横屏（平板）模式的设置列表页面
 */
@Composable
private fun SettingLandCategoriesPage(
    settingsList: List<SettingCategory> = emptyList(),
    onCategoryClick: (SettingCategory) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorResource(id = R.color.whiteTransparent90),
                shape = RoundedCornerShape(10.dp, 10.dp, 10.dp, 10.dp)
            )
            .padding(10.dp)
    ) {
        // remember has no key, so this initial value comes only from the first composition's list.
        // Later lists do not reset it; if that first list is empty, the selection starts as null.
        val selectItem = remember { mutableStateOf(settingsList.firstOrNull()) }

        // 首次加载时默认选中第一项并触发导航
        LaunchedEffect(settingsList) {
            // Runs again whenever settingsList changes, but acts only while nothing is selected.
            // For example, an empty first emission followed by a filled one selects the first item
            // and reports it through onCategoryClick. A list that already had items at first
            // composition was selected by remember, so no callback fires from here.
            if (selectItem.value == null && settingsList.isNotEmpty()) {
                selectItem.value = settingsList.first()
                selectItem.value?.let { onCategoryClick(it) }
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            items(settingsList.size) { index ->
                val settingCategory = settingsList[index]
                SelectLandItemSetting(
                    title = settingCategory.id,
                    isSelect = selectItem.value == settingCategory,
                    onClick = {
                        onCategoryClick(settingCategory)
                        selectItem.value = settingCategory
                    }
                )
            }
        }
    }
}

/**
 * Previews the landscape list with the mock categories. The empty default click handler means the
 * auto-select effect has no visible result here.
 */
@Preview(name = "设置页面")
@Composable
private fun SettingLandCategoriesPagePreview() {
    SettingLandCategoriesPage(
        settingsList = RemoteSettingsDataSource.mockSettingCategoryList
    )
}

/**
 * 跳转到对应设置的详情页或独立页面
 */
private fun toDetailPage(aty: Activity, settingCategory: SettingCategory) {
    // Static categories are sent by id to their own activities. A static id matching none of the
    // four branches opens nothing, and the early return keeps it from reaching the generic detail
    // page.
    if (settingCategory.static()) {
        when (settingCategory.id) {
            LocalSettingCategoryEnum.LocalSetting.id -> LocalSettingActivity.startAty(aty)
            // Of these four, only the system settings screen receives the category object.
            LocalSettingCategoryEnum.SystemSetting.id -> NewSysSettingActivity.startAty(aty, settingCategory)
            LocalSettingCategoryEnum.YouPiSetting.id -> YPSettingActivity.startActivity(aty)
            LocalSettingCategoryEnum.YouCaiSetting.id -> YCSettingActivity.startActivity(aty)
        }
        return
    }
    // Any category that is not static opens the shared detail activity with that category.
    SettingDetailActivity.startAty(aty, settingCategory)
}
