package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

/** Selects the whole delivery note text while its field is focused. */
internal fun selectDeliveryNoteIfFocused(
    isFocused: State<Boolean>,
    deliveryNote: MutableState<TextFieldValue>,
) {
    // When the field is not focused, the existing selection is left untouched.
    if (isFocused.value) {
        // Assigning a new copy lets Compose observe the change; the range spans all text, so empty
        // text gets an empty selection.
        deliveryNote.value = deliveryNote.value.copy(
            selection = androidx.compose.ui.text.TextRange(0, deliveryNote.value.text.length)
        )
    }
}
