/*
 * Supplies two Boolean values, true then false, so an annotated preview is rendered once for each
 * value.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class SwitchStatePreviewParameterProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean>
        get() = arrayOf(
            true,
            false
        ).asSequence()
}
