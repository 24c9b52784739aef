/*
 * Shows and saves the setting items of one category, where the category comes from saved
 * navigation state. Items are loaded once at creation, reordered so that each parent is followed
 * by its children, and held in a snapshot list that the screen edits in place. After an edit,
 * notifyItemChanged rebuilds that list and recomputes the changed items, which drives
 * itemsChanged. saveChanges checks the save grant, validates changed text items, saves only those
 * items, clears every changed flag and can signal the page to close.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingType
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingsRepository
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlin.text.Regex

class SettingDetailViewModel(
    private val settingsRepository: SettingsRepository,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * If the key is absent, categoryId is empty and loadCategoryItems returns without loading
     * anything.
     */
    private val settingCategory: SettingCategory? = savedStateHandle["KEY_SETTING_CATEGORY"]
    val categoryId: String = settingCategory?.id ?: ""

    val uiState = SnapshotStateList<SettingItem>()
    private val _refreshTrigger = MutableStateFlow(0)
    private val refreshTrigger = _refreshTrigger.asStateFlow()
    /**
     * changedItems and _changedItems are always assigned together; save and validation read the
     * plain list, while the flow feeds itemsChanged.
     */
    private val changedItems = MutableStateFlow(emptyList<SettingItem>())
    private var _changedItems: List<SettingItem> = emptyList()
    /**
     * This is true when at least one item is changed, and false until a subscriber starts
     * collection.
     */
    val itemsChanged: StateFlow<Boolean> = changedItems.map { it.isNotEmpty() }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = false
    )
    private val _finishPage = MutableStateFlow(false)
    val finishPage: StateFlow<Boolean> = _finishPage

    init {
        loadCategoryItems()
    }

    /**
     * The copy turns a null id or categoryId into an empty string; mutable fields are set after
     * construction.
     */
    private fun copySettingItem(item: SettingItem): SettingItem {
        return SettingItem(
            id = item.id ?: "",
            categoryId = item.categoryId ?: "",
            name = item.name,
            type = item.type,
            description = item.description,
            isStatic = item.isStatic,
            modifyFlag = item.modifyFlag,
            otherDesc = item.otherDesc,
            sysVarId = item.sysVarId,
            parentColumnNo = item.parentColumnNo,
            parentColumnValue = item.parentColumnValue
        ).also {
            it.value = item.value
            it.changed = item.changed
            it.format = item.format
            it.hint = item.hint
            it.oldValueMemo = item.oldValueMemo
            it.newValueMemo = item.newValueMemo
            it.inputExtra = item.inputExtra
        }
    }


    private fun loadCategoryItems() {
        launch {
            val category = settingCategory ?: return@launch
            val details = settingsRepository.loadCombinedSettingDetails(category)
            // Children whose parentColumnNo matches no parent id are dropped here.
            uiState.addAll(sortChildToEndParent(details))
        }
    }

    /**
     * 完全清除所有 changed 状态（提交成功后调用）
     */
    private fun clearChangedStateAfterSave() {
        // Flags are cleared before the lists are emptied and the trigger is bumped, so a later
        // notifyItemChanged finds no stale changed items.
        uiState.forEach { it.changed = false }
        _changedItems = emptyList()
        changedItems.value = _changedItems
        _refreshTrigger.value += 1
    }

    fun saveChanges(
        closeAfterSave: Boolean = true,
        onSaved: (() -> Unit)? = null
    ) {
        // The grant check runs only for this edition; when the grant is denied, the method returns
        // without any toast from this code.
        if (ErpVersionType.isYunFan()) {
            val kind = OrderKind.SYSTEM_SETTING
            if (!OperatorGrantHelper.checkSaveGrant(kind, kind.orderName)) {
                return
            }
        }
        launch {
            // When validation fails, the changed state is kept so the user can correct the input
            // and save again.
            if (!validateInput()) return@launch
            settingsRepository.saveSetting(_changedItems)
            showToast(getKMString(R.string.save_success))

            clearChangedStateAfterSave()

            if (closeAfterSave) {
                _finishPage.value = true
            }

            // ✅ 通知外部保存完成
            onSaved?.invoke()
        }
    }

    // 每个父项之后紧跟其子项
    private fun sortChildToEndParent(list: List<SettingItem>): List<SettingItem> {
        // For example, parents A and B with children c1 (parent A) and c2 (parent X) become A, c1,
        // B; c2 is dropped, and children keep their input order.
        val parents = list.filter { it.parentColumnNo.isNullOrEmpty() }
        val children = list.filter { !it.parentColumnNo.isNullOrEmpty() }
            .groupBy { it.parentColumnNo }

        return buildList {
            parents.forEach { parent ->
                add(parent)
                children[parent.id]?.let { addAll(it) }
            }
        }
    }

    /**
     * The screen calls this after mutating items; every element is replaced by a fresh copy, so
     * the list itself records a change.
     */
    fun notifyItemChanged() {
        val newItems = uiState.map {
            copySettingItem(it)
        }
        uiState.clear()
        uiState.addAll(newItems)

        val changed = newItems.filter { it.changed }
        _changedItems = changed
        changedItems.value = changed
        _refreshTrigger.value += 1
    }

    private fun validateInput(): Boolean {
        // Only changed TEXT items are checked; an empty or null format is skipped, and a null
        // value is tested as "".
        val textTypeItems = _changedItems.filter {
            it.type == SettingType.TEXT.columnType
        }
        if (textTypeItems.isEmpty()) {
            return true
        }

        for (item in textTypeItems) {
            val pattern = item.format
            val inputText = item.value.orEmpty()
            if (pattern.isNullOrEmpty()) continue

            try {
                // matches requires the whole text to match: the pattern \d+ accepts "123" but
                // rejects "12a".
                if (!Regex(pattern).matches(inputText)) {
                    showToast("${item.name}的输入格式不正确")
                    return false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("正则表达式格式错误: ${e.message}")
                return false
            }
        }
        return true
    }
}
