/*
 * Exposes the combined setting categories from SettingsRepository as a read-only StateFlow. It
 * starts as an empty list and is replaced once the load started at construction finishes.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingCategoriesViewModel(
    private val repository: SettingsRepository,
) : BaseViewModel() {
    private val _settingsState = MutableStateFlow<List<SettingCategory>>(emptyList())

    val settingsState = _settingsState.asStateFlow()

    init {
        loadSettings()
    }

    private fun loadSettings() {
        launch {
            // The whole list is swapped in one assignment, so collectors see either the empty
            // start value or the full result.
            _settingsState.value = repository.loadCombinedSettingCategories()
        }
    }
}
