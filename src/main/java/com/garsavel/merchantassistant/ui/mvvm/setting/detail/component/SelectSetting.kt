/*
 * Declares a composable that takes a SettingItem and a callback receiving a single String.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component

import androidx.compose.runtime.Composable
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem

@Composable
fun SelectSetting(item: SettingItem, onValueChanged: (String) -> Unit) {
}
