/*
 * Hilt-injected view model used by both the activity and the fragment screens. getYsSetting passes
 * the requested setting keys straight to YsSettingRepository.getYsSettingAndSave and returns its
 * stream unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class YCSettingViewModel @Inject constructor(private val ysRepository: YsSettingRepository) :
    BaseViewModel() {

    fun getYsSetting(values: List<String>) = ysRepository.getYsSettingAndSave(values)
}
