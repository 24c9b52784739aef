/*
 * Adds click handling to a Modifier with no visual press feedback. The one-argument form calls the
 * full form with enabled set to true.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * 无背景效果点击
 */
@Composable
fun Modifier.clickableNoBackground( onClick: () -> Unit): Modifier =
    clickableNoBackground(true, onClick)

/**
 * Setting indication to null removes the ripple. The interaction source is remembered, so it stays
 * the same across recompositions at each call site. When enabled is false, clicks are ignored.
 */
@Composable
fun Modifier.clickableNoBackground(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    this.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
