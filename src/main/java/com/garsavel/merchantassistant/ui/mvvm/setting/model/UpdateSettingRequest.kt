/*
 * Carries setting ids and values as strings, with optional old and new memos.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.model

data class UpdateSettingRequest(
        val ids: String,
        val values: String,
        var oldValueMemos:String? = null,
        var newValueMemos:String? = null,
)
