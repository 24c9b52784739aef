/*
 * Models one setting row and derives its display text from the raw value. The type code, matched
 * against SettingType, picks how settingValueMemo renders it; select types look up a label in the
 * JSON option list parsed from otherDesc. childIsView shows the row only when its parent, found by
 * id in the full list, holds parentColumnValue.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.model

import com.garsavel.merchantassistant.util.ktExpand.logFile
import java.lang.reflect.Type
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class SettingItem(
    val id: String,
    val categoryId: String,
    val name: String,
    val type: String,
    val description: String? = null,
    val isStatic: Int = 0,
    val modifyFlag: Int = 1,
    val otherDesc: String? = null,
    val sysVarId: String? = null,
    val parentColumnNo: String? = null,
    val parentColumnValue: String? = null,
) {
    var changed = false
    var value: String? = null
        set(value) {
            // Any assignment, even of null or the same value, sets changed; nothing here resets
            // it.
            changed = true
            field = value
        }
    var format: String? = null
        get() = field?.replace("@", "?")
    var hint: String? = null
    var oldValueMemo: String? = null
    var newValueMemo: String? = null
    var inputExtra: String? = null

    fun static_(): Boolean = isStatic == 1

    fun modify(): Boolean = modifyFlag == 1

    fun childIsView(allData: List<SettingItem>): Boolean {
        if (parentColumnNo.isNullOrEmpty()) {
            return true
        }
        val parent = allData.firstOrNull { it.id == parentColumnNo }
        // A missing parent gives null, which matches only a null parentColumnValue.
        return parent?.value == parentColumnValue
    }

    fun parseOtherDesc(): List<OtherDesc>? {
        return otherDesc?.let {
            try {
                val type: Type = object : TypeToken<List<OtherDesc>>() {}.type
                Gson().fromJson<List<OtherDesc>>(it, type)
            } catch (e: Exception) {
                logFile(e)
                null
            }
        }
    }

    val settingValueMemo: String get() {
        if (type == SettingType.TOGGLE.columnType) {
            // Only "1" gets the first label; null or anything else gets the second.
            return when (value) {
                "1" -> "开启"
                else -> "关闭"
            }
        }
        if (type == SettingType.TEXT.columnType) {
            return value ?: ""
        }
        if (type == SettingType.SINGLE_SELECT.columnType ||
            type == SettingType.MULTI_SELECT.columnType ||
            type == SettingType.SINGLE_SELECT_BOTTOM_DIALOG.columnType ||
            type == SettingType.MULTI_SELECT_BOTTOM_DIALOG.columnType
        ) {
            val relation = parseOtherDesc()
            if (!relation.isNullOrEmpty()) {
                // No matching option yields an empty string.
                val cur = relation.firstOrNull { it.value == value }
                return cur?.showValue ?: ""
            }
        }
        return ""
    }
}
