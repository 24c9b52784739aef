/*
 * Opens the detail page for one setting category passed in the intent extra
 * "KEY_SETTING_CATEGORY". initData copies that category into the view model's saved state before
 * composing SettingDetailScreen, then collects finishPage and closes the page when it emits true.
 * Every finish on an isYunFan build also calls DownLoadSysSettingHelper's download.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.module.function.download.helper.DownLoadSysSettingHelper
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory
import com.garsavel.merchantassistant.util.Shake.IUiPath
import com.garsavel.merchantassistant.util.Shake.ShakeKeys
import dagger.hilt.android.AndroidEntryPoint

/**
 * 模块配置详情页Activity
 */
@AndroidEntryPoint
class SettingDetailActivity : Hilt_SettingDetailActivity(), IUiPath {

    private val viewModel: SettingDetailViewModel by viewModels()

    companion object {
        @JvmStatic
        fun startAty(aty: Activity, settingCategory: SettingCategory) {
            val intent = Intent(aty, SettingDetailActivity::class.java)
            // The same key is read back in getUiPath and initData, so all three must match.
            intent.putExtra("KEY_SETTING_CATEGORY", settingCategory)
            aty.startActivity(intent)
        }
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, on every close path, including finishPage.
        if (ErpVersionType.isYunFan()) {
            DownLoadSysSettingHelper.instance.download()
        }
    }

    override fun getUiPath(): String {
        val settingCategory =
            intent.getParcelableExtra<Parcelable>("KEY_SETTING_CATEGORY") as? SettingCategory
        // A missing or wrongly typed extra passes a null id here.
        return ShakeKeys.getNameFindShakeKey(settingCategory?.id)
    }

    override fun initData() {
        // This is stored before setContent so the screen can find the category; a bad extra stores
        // null.
        viewModel.savedStateHandle["KEY_SETTING_CATEGORY"] =
            intent.getParcelableExtra<Parcelable>("KEY_SETTING_CATEGORY") as? SettingCategory
        setContent {
            SettingDetailScreen()
        }
        launch(false) {
            viewModel.finishPage.collect {
                // False values are ignored, so only a true emission closes the page.
                if (it) {
                    finish()
                }
            }
        }
    }
}
