/*
 * Shows the setting categories Compose screen from initData, then starts a new DownloadSystem; the
 * companion holds the SETTING_CATEGORY key constant.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category

import androidx.activity.compose.setContent
import com.garsavel.merchantassistant.module.function.download.DownloadSystem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingCategoryActivity : Hilt_SettingCategoryActivity() {
    override fun initData() {
        setContent {
            SettingCategoriesScreen()
        }
        DownloadSystem().start()
    }

    companion object {
        const val SETTING_CATEGORY = "KEY_SETTING_CATEGORY"
    }
}
