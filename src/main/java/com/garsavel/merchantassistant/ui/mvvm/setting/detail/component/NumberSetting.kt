/*
 * Declares a composable that takes a SettingItem and a callback receiving a String and a value of
 * any type.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.component

import androidx.compose.runtime.Composable
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingItem

@Composable
fun NumberSetting(item: SettingItem, onValueChanged: (String, Any) -> Unit) {
}
