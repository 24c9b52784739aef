/*
 * Pure helpers for the picking screen that classify a row's style from its quantity texts, move
 * the row highlight as focus changes, and choose the picker name to show.
 */
@file:JvmName("CrossDockAllocationRowStyleKt")

package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import java.math.BigDecimal

internal fun crossDockAllocationRowStyle(
    selected: Boolean,
    required: String,
    picked: String
): CrossDockAllocationRowStyle {
    if (selected) return CrossDockAllocationRowStyle.Selected
    val pickedValue = if (picked.isEmpty()) {
        BigDecimal.ZERO
    } else {
        // Empty picked text counts as zero, and unparseable picked text counts as unpicked.
        picked.toBigDecimalOrNull() ?: return CrossDockAllocationRowStyle.Unpicked
    }
    return when {
        pickedValue.signum() <= 0 -> CrossDockAllocationRowStyle.Unpicked
        else -> {
            // Example: picked 3 with required 5 gives Partial, picked 5 or 6 gives Completed, and
            // an unparseable required value gives Unpicked.
            val requiredValue = required.toBigDecimalOrNull()
                ?: return CrossDockAllocationRowStyle.Unpicked
            if (pickedValue < requiredValue) {
                CrossDockAllocationRowStyle.Partial
            } else {
                CrossDockAllocationRowStyle.Completed
            }
        }
    }
}

internal fun crossDockHighlightedRowAfterFocus(
    highlightedId: String?,
    rowId: String,
    focused: Boolean,
    wasFocused: Boolean
): String? = when {
    focused -> rowId
    // Losing focus clears the highlight only when this row held it.
    wasFocused && highlightedId == rowId -> null
    else -> highlightedId
}

internal fun crossDockPickerDisplay(pickerName: String?, loginUserName: String?): String? =
    pickerName?.takeIf { it.isNotBlank() } ?: loginUserName?.takeIf { it.isNotBlank() }
