/*
 * Shows one category of settings for editing, with a tablet layout or a phone layout chosen by
 * DeviceUtils.isTablet(). SettingDetailScreen takes the SettingItem list from a Hilt view model.
 * Each item is routed by its type column to an editor composable. Every editor writes the new
 * value straight into the shared SettingItem object and then calls onItemChanged, which calls
 * viewModel.notifyItemChanged(). The view model's itemsChanged flow then shows the save action and
 * makes back navigation ask before leaving. Saving always goes through viewModel.saveChanges, and
 * closeAfterSave is false whenever the tablet layout is used.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.ComposeListSelectBottomDialog
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.DeprecatedComposePromptDialog
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine15dpPadding
import com.garsavel.merchantassistant.ui.mvvm.common.ShoppePaymentSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.MulCheckSetting
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.MulCheckSettingLand
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SelectItemSetting
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SelectItemSettingLand
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SettingTitleBar
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SettingTitleBarLand
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SingleCheckSetting
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SingleCheckSettingLand
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.TextInputSetting
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.TextInputSettingLand
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.ToggleSetting
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.ToggleSettingLand
import com.garsavel.merchantassistant.ui.mvvm.setting.model.OtherDesc
import com.garsavel.merchantassistant.ui.mvvm.setting.model.RemoteSettingsDataSource
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingType
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import com.blankj.utilcode.util.DeviceUtils

/**
 * 设置详情页面（Compose 版本）
 * 用于在 Compose 环境中显示和编辑设置项
 *
 * @param onBack 返回回调
 */
@Composable
fun SettingDetailScreen(
    onBack: () -> Unit = {}
) {
    // The view model is obtained through Hilt and supplies the title (categoryId), the item list,
    // the change flag and the save and notify actions used below.
    val viewModel: SettingDetailViewModel = hiltViewModel()
    // The editors below mutate the SettingItem objects held in this list, so the view model sees
    // the edits without any copy being passed back.
    val uiState = viewModel.uiState
    // This is held as a MutableState because the prompt dialog takes the state object itself as
    // its visibility switch.
    val showExitConfirmDialog = remember { mutableStateOf(false) }
    // Recomposes whenever itemsChanged emits, and drives both the save text in the title bar and
    // the back-press decision.
    val hasChanges by viewModel.itemsChanged.collectAsState()
    // Evaluated on every composition, and used for two things: picking the layout, and deciding
    // whether a save confirmed in the exit dialog also closes the screen.
    val isPad = DeviceUtils.isTablet()

    // 有未保存的修改时先弹出确认框
    val onBackClick = {
        if (hasChanges) {
            // With pending edits the screen stays open, and the confirm dialog decides between
            // saving and discarding.
            showExitConfirmDialog.value = true
        } else {
            // Nothing was edited, so the screen is left at once without a prompt.
            onBack()
        }
    }

    // The title bar sits on top, and the settings list takes the space below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Tablet branch: the title bar has no left icon, uses larger text and colours the save
        // text with the theme's main colour. Saving here keeps the page open.
        if (isPad) {
            // 平板适配
            BaseTitleBar(
                backgroundColor = colorResource(R.color.transparent),
                leftIcon = null,
                onBack = onBackClick,
                title = viewModel.categoryId,
                titleTextColor = colorResource(R.color.main_text_color),
                hasBottomLine = true,
                rightText = if (hasChanges) "保存" else null,
                rightTextColor = colorResource(
                    ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
                ),
                isLand = true,
                rightTextSize = 16.sp,
                titleTextSize = 23.sp,
                onRightClick = {
                    viewModel.saveChanges(closeAfterSave = false)
                },
            )

            // weight(1f) lets the list fill only the height left under the title bar inside this
            // Column.
            SettingDetailPageLand(
                modifier = Modifier.weight(1f),
                items = uiState,
                onItemChanged = { viewModel.notifyItemChanged() }
            )
        } else {
            // 手机适配
            BaseTitleBar(
                onBack = onBackClick,
                title = viewModel.categoryId,
                rightText = if (hasChanges) "保存" else null,
                onRightClick = {
                    viewModel.saveChanges()
                },
            )
            // Phone branch: the save button here uses saveChanges' default argument, and the list
            // sizes itself with fillMaxSize.
            SettingDetailPage(
                items = uiState,
                onItemChanged = { viewModel.notifyItemChanged() }
            )
        }
    }

    // Routes the system back gesture through the same unsaved-changes check as the title bar's
    // back action.
    BackHandler {
        onBackClick()
    }

    // Cancel leaves through onBack without calling saveChanges, so the edits already written into
    // the items are not saved. Confirm saves; on a phone closeAfterSave is true, on a tablet it is
    // false. The dialog cannot be dismissed by the back key or by a touch outside it.
    DeprecatedComposePromptDialog(
        dialogVisible = showExitConfirmDialog,
        title = "是否保存修改？",
        onCancel = {
            onBack()
        },
        onConfirm = {
            viewModel.saveChanges(closeAfterSave = !isPad)
        },
        cancelable = false,
        cancelOnTouchOutside = false
    )
}

/**
 * Phone list, built by index so that a divider can be left off after the final position.
 */
@Composable
private fun SettingDetailPage(
    items: SnapshotStateList<SettingItem> = SnapshotStateList(),
    onItemChanged: () -> Unit = {}
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        items(items.size) { index ->
            val item = items[index]
            // Items for which childIsView(items) returns false produce no row and no divider. The
            // whole list is passed in, so whether an item shows can depend on other items.
            if (item.childIsView(items)) {
                DetailItem(item = item, onItemChanged = onItemChanged)

                // The check uses the position in the full list, not among shown items. With 5
                // items, indexes 0 to 3 get a divider and index 4 does not.
                if (index < items.size - 1) {
                    // The divider is drawn on a full-width white row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                    ) {
                        HorizontalLine15dpPadding()
                    }
                }
            }
        }
    }
}

/**
 * 设置详情页面 横屏版本
 * @param modifier 外部传入的修饰符，包含权重
 * @param items 设置项列表
 * @param onItemChanged 设置项变化回调
 */
@Composable
private fun SettingDetailPageLand(
    modifier: Modifier = Modifier,
    items: SnapshotStateList<SettingItem> = SnapshotStateList(),
    onItemChanged: () -> Unit = {},
) {
    // 按标题栏拆分：标题栏各自成组，相邻标题栏之间的设置项合为一组
    val groupedItems = groupSettingItemsByTypeMinusOne(items)
    // Remembering the list state keeps the scroll position across recompositions.
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = listState
    ) {
        // Each group becomes one lazy item, and its group index (0 for the first group) is passed
        // down to every row in that group.
        itemsIndexed(groupedItems) { index, group ->
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Title-bar items go to ShowTitleBarLand together with the group index; every
                // other type goes to DetailItemLand.
                group.forEach { item ->
                    if (item.type == SettingType.TITLE_BAR.columnType) {
                        ShowTitleBarLand(
                            item = item,
                            index = index
                        )
                    } else {
                        DetailItemLand(
                            item = item,
                            onItemChanged = onItemChanged,
                            index = index
                        )
                    }
                }
            }
        }
        // A 16dp spacer after the last group.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * 按标题栏对设置项分组：每个标题栏单独成为一组，标题栏之间的其余设置项合并为一组
 * @param items 设置项列表
 */
fun groupSettingItemsByTypeMinusOne(items: SnapshotStateList<SettingItem>): List<List<SettingItem>> {
    // Example: [T1, a, b, T2, T3, c] becomes [[T1], [a, b], [T2], [T3], [c]]. Each title stands
    // alone, consecutive titles give consecutive single groups, and an empty input gives an empty
    // result.
    val result: MutableList<List<SettingItem>> = ArrayList()
    // A reusable buffer that never holds more than one title at a time.
    val titleGroup: MutableList<SettingItem> = ArrayList()
    val currentGroup = ArrayList<SettingItem>()
    for (item in items) {
        if (item.type == SettingType.TITLE_BAR.columnType) {
            if (currentGroup.isNotEmpty()) {
                // Copied with toList before clear(), so the group already added is not emptied by
                // the reuse of the buffer.
                result.add(currentGroup.toList())
                currentGroup.clear()
            }
            titleGroup.add(item)
            result.add(titleGroup.toList())
            titleGroup.clear()
            // Skips the add below, so a title is never merged into a run of ordinary items.
            continue
        }
        currentGroup.add(item)
    }
    // Flushes the ordinary items that follow the last title, such as [c] in the example above.
    if (currentGroup.isNotEmpty()) {
        result.add(currentGroup.toList())
    }
    return result
}

/**
 * Both previews feed the mock item list from RemoteSettingsDataSource into a fresh
 * SnapshotStateList, with no view model involved.
 */
@Preview
@Composable
private fun SettingDetailPagePreview() {
    SettingDetailPage(
        items = SnapshotStateList<SettingItem>().apply {
            addAll(RemoteSettingsDataSource.mockSettingItemList)
        }
    )
}

@Preview
@Composable
private fun SettingDetailPageLandPreview() {
    SettingDetailPageLand(
        items = SnapshotStateList<SettingItem>().apply {
            addAll(RemoteSettingsDataSource.mockSettingItemList)
        }
    )
}

/**
 * 渲染单个设置项 横屏版本
 * @param item 设置项数据
 * @param onItemChanged 设置项变化回调
 * @param index 所在分组的下标
 */
@Composable
private fun DetailItemLand(
    item: SettingItem,
    onItemChanged: () -> Unit,
    index: Int
) {
    // Dispatch for the tablet layout. The same item types are handled as in DetailItem, but with
    // tablet components or isLand = true, and any unknown type draws nothing.
    when (item.type) {
        SettingType.TITLE_BAR.columnType -> {
            ShowTitleBar(
                item = item
            )
        }

        SettingType.TOGGLE.columnType -> {
            ShowToggleSettingLand(
                item = item,
                onItemChanged = onItemChanged
            )
        }

        SettingType.TEXT.columnType -> {
            ShowTextSettingLand(
                item = item,
                onTextChanged = onItemChanged
            )
        }

        // The select editors are shared with the phone layout and switch components through
        // isLand.
        SettingType.SINGLE_SELECT.columnType -> {
            ShowSingleSelectSetting(
                isLand = true,
                item = item,
                onItemChanged = onItemChanged
            )
        }

        SettingType.MULTI_SELECT.columnType -> {
            // 多选
            ShowMultiSelectSetting(
                isLand = true,
                item = item,
                onItemChanged = onItemChanged
            )
        }

        // 弹框的单选框
        SettingType.SINGLE_SELECT_BOTTOM_DIALOG.columnType -> {
            // 单选
            ShowSingleSelectBottomDialogSetting(
                isLand = true,
                item = item,
                onItemChanged = onItemChanged
            )
        }
        SettingType.MULTI_SELECT_BOTTOM_DIALOG.columnType -> {
            // 多选
            ShowMulSelectBottomDialogSetting(
                isLand = true,
                item = item,
                onItemChanged = onItemChanged
            )
        }

        // This row only opens another screen and never edits item.value.
        SettingType.RETAIL_CHECKOUT_PAYMENT_ENABLED.columnType -> {
            // 跳转结账支付方式设置页
            ShowCheckOutPaymentEnabledSetting(
                isLand = true,
                item = item,
                onItemChanged = onItemChanged
            )
        }

        else -> {
        }
    }
}

/**
 * 渲染单个设置项
 * @param item 设置项数据
 * @param onItemChanged 设置项变化回调
 */
@Composable
private fun DetailItem(item: SettingItem, onItemChanged: () -> Unit) {
    // Phone dispatch, covering the same types as DetailItemLand. isLand keeps its false default,
    // and any unlisted type renders nothing.
    when (item.type) {
        SettingType.TITLE_BAR.columnType -> {
            ShowTitleBar(item = item)
        }

        SettingType.TOGGLE.columnType -> {
            ShowToggleSetting(
                item = item,
                onItemChanged = onItemChanged
            )
        }

        SettingType.TEXT.columnType -> {
            ShowTextSetting(
                item = item,
                onTextChanged = onItemChanged
            )
        }

        SettingType.SINGLE_SELECT.columnType -> {
            ShowSingleSelectSetting(
                item = item,
                onItemChanged = onItemChanged
            )
        }

        SettingType.MULTI_SELECT.columnType -> {
            // 多选
            ShowMultiSelectSetting(
                item = item,
                onItemChanged = onItemChanged
            )
        }

        // 弹框的单选框
        SettingType.SINGLE_SELECT_BOTTOM_DIALOG.columnType -> {
            // 单选
            ShowSingleSelectBottomDialogSetting(
                item = item,
                onItemChanged = onItemChanged
            )
        }
        SettingType.MULTI_SELECT_BOTTOM_DIALOG.columnType -> {
            // 多选
            ShowMulSelectBottomDialogSetting(
                item = item,
                onItemChanged = onItemChanged
            )
        }

        SettingType.RETAIL_CHECKOUT_PAYMENT_ENABLED.columnType -> {
            // 跳转结账支付方式设置页
            ShowCheckOutPaymentEnabledSetting(
                item = item,
                onItemChanged = onItemChanged
            )
        }

        else -> {
        }
    }
}

/**
 * Both layouts start ShoppePaymentSettingActivity on click. onItemChanged is accepted but never
 * called, so opening that page does not mark the screen as changed.
 */
@Composable
private fun ShowCheckOutPaymentEnabledSetting(
    item: SettingItem,
    isLand: Boolean = false,
    onItemChanged: () -> Unit = {}
) {
    // The context is read during composition because the click lambda runs outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    if (isLand) {
        SelectItemSettingLand(
            title = item.name,
            desc = item.description,
            onClick = {
                context.startActivity(Intent(context, ShoppePaymentSettingActivity::class.java))
            }
        )
    } else {
        SelectItemSetting(
            title = item.name,
            desc = item.description,
            onClick = {
                context.startActivity(Intent(context, ShoppePaymentSettingActivity::class.java))
            }
        )
    }
}

@Composable
private fun ShowMulSelectBottomDialogSetting(
    item: SettingItem,
    isLand: Boolean = false,
    onItemChanged: () -> Unit = {}
) {
    // If parseOtherDesc returns null, this setting draws nothing, neither the row nor the dialog.
    val options = item.parseOtherDesc() ?: return
    // Visibility switch for the bottom dialog: the row click opens it and a selection closes it.
    val selectedOptionState = remember { mutableStateOf(false) }
    val savedValue = item.value
    // Recomputed on every composition from item.value and matched after trimming, so a stored " 2"
    // selects an option whose value is "2". A null value means no option is selected.
    val selectedOption =
        if (savedValue != null) {
            options.find { it.value.trim() == savedValue.trim() }
        } else {
            null
        }

    if (isLand) {
        SelectItemSettingLand(
            title = item.name,
            desc = item.description,
            onClick = {
                selectedOptionState.value = true
            }
        )
    } else {
        SelectItemSetting(
            title = item.name,
            desc = item.description,
            onClick = {
                selectedOptionState.value = true
            }
        )
    }

    // Only one OtherDesc is ever picked here. It overwrites item.value, notifies, and hides the
    // dialog. item.modify() controls whether the choices are enabled, and the row itself shows no
    // current selection.
    ComposeListSelectBottomDialog(
        title = item.name,
        items = options,
        isShow = selectedOptionState,
        enabled = item.modify(),
        selected = selectedOption,
        onItemSelected = { selected: OtherDesc ->
            // 处理选中的选项
            item.value = selected.value
            onItemChanged()
            selectedOptionState.value = false
        }
    )
}

@Composable
private fun ShowSingleSelectBottomDialogSetting(
    item: SettingItem,
    isLand: Boolean = false,
    onItemChanged: () -> Unit = {}
) {
    // An empty options list still draws the row; only a null parse result skips it.
    val options = item.parseOtherDesc() ?: return
    val selectedOptionState = remember { mutableStateOf(false) }
    // Computed only on the first composition and then kept, so a later outside change to
    // item.value is not reflected. Only onItemSelected updates it.
    val selectedOption =
        remember {
            val savedValue = item.value
            val value =
                if (savedValue != null) {
                    options.find { it.value.trim() == savedValue.trim() }
                } else {
                    null
                }
            mutableStateOf(value)
        }

    // Unlike the variant above, the row also shows the showValue of the current choice.
    if (isLand) {
        SelectItemSettingLand(
            title = item.name,
            select = selectedOption.value?.showValue,
            desc = item.description,
            onClick = {
                selectedOptionState.value = true
            }
        )
    } else {
        SelectItemSetting(
            title = item.name,
            select = selectedOption.value?.showValue,
            desc = item.description,
            onClick = {
                selectedOptionState.value = true
            }
        )
    }

    // The local state is updated first so that the row label changes, then the value is written,
    // the dialog is hidden and the change is reported.
    ComposeListSelectBottomDialog(
        title = item.name,
        items = options,
        isShow = selectedOptionState,
        enabled = item.modify(),
        selected = selectedOption.value,
        onItemSelected = { selected: OtherDesc ->
            // 处理选中的选项
            selectedOption.value = selected
            item.value = selected.value
            selectedOptionState.value = false
            onItemChanged()
        }
    )
}

@Composable
private fun ShowMultiSelectSetting(
    item: SettingItem,
    isLand: Boolean = false,
    onItemChanged: () -> Unit = {}
) {
    // A null or empty option list means the control is not drawn.
    val options = item.parseOtherDesc() ?: return
    if (options.isEmpty()) return
    // Selected values are stored as one comma-separated string.
    val selectedOption1 = item.value

    val optionNames = options.map { it.showValue }

    // Built once and remembered. Example: with value "a,c" and options a→"Cash", c→"Card", the
    // list becomes ["Cash", "Card"]. Matching is exact, without trimming, and a value with no
    // matching option becomes an empty name.
    val optionSelectName =
        remember {
            val optionSelectName1 =
                if (selectedOption1 != null) {
                    // 将多个value转换为对应的显示名称
                    val values = selectedOption1.split(",")
                    values.map { value ->
                        options.find { it.value == value }?.showValue ?: ""
                    }
                } else {
                    emptyList()
                }
            mutableStateListOf<String>().apply {
                addAll(optionSelectName1)
            }
        }

    // Replaces the remembered names and maps each name back to its value by showValue, taking the
    // first match. ["Cash", "Card"] is stored as "a,c". It notifies even when the new selection
    // equals the old one.
    val onOptionSelected: (List<String>) -> Unit = { optionSelectNameList ->
        optionSelectName.clear()
        if (optionSelectNameList.isNotEmpty()) {
            optionSelectName.addAll(optionSelectNameList)
            // 根据选中的显示名称找到对应的 OtherDesc
            val selectedValues =
                optionSelectNameList.map { selectedName ->
                    options.find {
                            otherDesc ->
                        otherDesc.showValue == selectedName
                    }?.value ?: ""
                }
            // 将多个 value 用逗号拼接
            item.value = if (selectedValues.isNotEmpty()) selectedValues.joinToString(",") else ""
        } else {
            item.value = ""
        }
        onItemChanged()
    }

    // Both variants share the same mutable list, so edits made inside the component and the
    // remembered state stay the same object.
    if (isLand) {
        MulCheckSettingLand(
            title = item.name,
            selected = optionSelectName,
            options = optionNames,
            onSelect = onOptionSelected
        )
    } else {
        MulCheckSetting(
            title = item.name,
            selected = optionSelectName,
            options = optionNames,
            onSelect = onOptionSelected
        )
    }
}

@Composable
private fun ShowSingleSelectSetting(
    item: SettingItem,
    isLand: Boolean = false,
    onItemChanged: () -> Unit = {}
) {
    // Returns early for a null or empty option list.
    val options = item.parseOtherDesc()
    if (options == null || options.isEmpty()) return
    val selectedOption1 = item.value
    // Recomputed on every composition from an exact match on item.value. A value with no matching
    // option makes the default the empty name.
    val selectedOption = options.find { it.value == selectedOption1 }?.showValue ?: ""
    val optionNames = options.map { it.showValue }

    // Maps the chosen name back to its option, and writes and notifies only when the value differs
    // from the one read in this composition. Picking the option that is already selected does
    // nothing.
    val onOptionSelected: (String) -> Unit = { selectedOptionName ->
        // 根据选中的显示名称找到对应的 OtherDesc
        val selectedOtherDesc = options.find { otherDesc -> otherDesc.showValue == selectedOptionName }
        // 检查值是否改变
        if (selectedOtherDesc != null && selectedOption1 != selectedOtherDesc.value) {
            item.value = selectedOtherDesc.value
            onItemChanged()
        }
    }

    // Both layouts lay the options out in two columns.
    if (isLand) {
        SingleCheckSettingLand(
            title = item.name,
            defaultOption = selectedOption,
            options = optionNames,
            columns = 2,
            onOptionSelected = onOptionSelected
        )
    } else {
        SingleCheckSetting(
            title = item.name,
            defaultOption = selectedOption,
            options = optionNames,
            columns = 2,
            onOptionSelected = onOptionSelected
        )
    }
}

/**
 * 渲染 TextSettingItem 组件 平板版本
 * @param item 设置项数据
 * @param onTextChanged 输入框内容变化回调
 */
@Composable
private fun ShowTextSettingLand(
    item: SettingItem,
    onTextChanged: () -> Unit = {}
) {
    // The stored value is shown trimmed, the description is passed as the error text, and input is
    // capped at 30. Edits are stored trimmed, so typing "ab " after "ab" matches the stored "ab"
    // and does not notify.
    TextInputSettingLand(
        title = item.name,
        value = item.value?.trim() ?: "",
        error = item.description,
        placeholder = item.hint ?: "请输入",
        enabled = item.modify(),
        suffix = item.inputExtra,
        maxLength = 30,
        onValueChange = {
            if (item.value != it.trim()) {
                item.value = it.trim()
                onTextChanged()
            }
        }
    )
}

@Composable
private fun ShowTextSetting(
    item: SettingItem,
    onTextChanged: () -> Unit = {}
) {
    // Phone version, with the same trimming, the same 30 cap and notifying only on a real change.
    TextInputSetting(
        title = item.name,
        value = item.value?.trim() ?: "",
        error = item.description,
        placeholder = item.hint ?: "请输入",
        enabled = item.modify(),
        suffix = item.inputExtra,
        maxLength = 30,
        onValueChange = {
            if (item.value != it.trim()) {
                item.value = it.trim()
                onTextChanged()
            }
        }
    )
}

@Composable
private fun ShowToggleSetting(
    item: SettingItem,
    onItemChanged: () -> Unit = {}
) {
    // Only "1" shows as on. Null or any other value shows as off. When a value is null and the
    // switch is turned off, "0" differs from null, so "0" is written and the change is reported.
    ToggleSetting(
        title = item.name,
        subtitle = item.description ?: "",
        checked = item.value == "1",
        enabled = item.modify(),
        onCheckedChange = {
            if (item.value != (if (it) "1" else "0")) {
                item.value = if (it) "1" else "0"
                onItemChanged()
            }
        }
    )
}

@Composable
private fun ShowTitleBar(
    modifier: Modifier = Modifier,
    item: SettingItem
) {
    // The same title component is used whether it is reached from DetailItem or from
    // DetailItemLand.
    SettingTitleBar(
        modifier = modifier,
        title = item.name
    )
}

/**
 * 渲染开关设置组件 平板版本
 * @param item 设置项数据
 * @param onItemChanged 开关状态变化回调
 */
@Composable
private fun ShowToggleSettingLand(
    item: SettingItem,
    onItemChanged: () -> Unit = {}
) {
    // Tablet toggle, using the same "1"/"0" encoding and notify-on-difference rule as
    // ShowToggleSetting.
    ToggleSettingLand(
        title = item.name,
        subtitle = item.description ?: "",
        checked = item.value == "1",
        enabled = item.modify(),
        onCheckedChange = {
            if (item.value != (if (it) "1" else "0")) {
                item.value = if (it) "1" else "0"
                onItemChanged()
            }
        }
    )
}

/**
 * 渲染标题栏组件 平板版本
 * @param modifier 外部传入的修饰符
 * @param item 设置项数据
 * @param index 所在分组的下标
 */
@Composable
private fun ShowTitleBarLand(
    modifier: Modifier = Modifier,
    item: SettingItem,
    index: Int
) {
    // The group index from SettingDetailPageLand is passed positionally as the third argument.
    SettingTitleBarLand(
        modifier = modifier,
        title = item.name,
        index
    )
}
