/*
 * A Compose toggle switch: a white circular thumb slides along a rounded track between two swipe
 * anchors, moved either by dragging or by tapping. The SwipeableState holds both the settled
 * on/off value and the thumb's live pixel offset. Two effects watch that state. One reports each
 * settled value through stateChange, and the other turns the offset into a 0..1 fraction that
 * blends the track from a resource color to the theme's main color.
 */
@file:JvmName("SwitchButtonKt")

package com.garsavel.merchantassistant.ui.basicUiComponent.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import androidx.compose.ui.res.colorResource

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwitchButton(
    spuWidth: Dp = 44.dp,
    spuHeight: Dp = 22.dp,
    cannotBeClick: Boolean = true,
    state: SwipeableState<Boolean> = rememberSwipeableState(initialValue = false),
    stateChange: (Boolean) -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    val padding = 4.dp
    // The thumb is the track height minus the padding, so with the defaults 22dp − 4dp gives 18dp.
    val thumbSize = spuHeight - padding
    // Distance the thumb travels between the two anchors, in pixels
    val endWidthPx = with(LocalDensity.current) { (spuWidth - thumbSize - padding).toPx() }

    // With the defaults, the true anchor sits at 44 − 18 − 4 = 22dp (converted to pixels), and
    // offset 0 maps to false.
    val anchors = mapOf(
        0f to false,
        endWidthPx to true
    )

    // This runs whenever the settled value changes, and also on first composition, so stateChange
    // receives the initial value once.
    LaunchedEffect(state.currentValue) {
        stateChange(state.currentValue)
    }

    // This is the share of travel completed, 0 when off and 1 when on; an offset of 11dp out of
    // 22dp gives 0.5.
    var fraction by remember { mutableFloatStateOf(state.offset.value / endWidthPx) }

    // The fraction is recomputed on every offset change, so the color follows drags and animations
    // frame by frame.
    LaunchedEffect(state.offset.value) {
        fraction = state.offset.value / endWidthPx
    }

    val startColor = colorResource(R.color.secondary_line_text)
    // The end color is resolved through the current theme's attribute, so it changes with the
    // theme.
    val endColor = colorResource(
        ThemeUtil.getThemeCustomResId(LocalContext.current, R.attr.theme_main_color)
    )
    // Track color follows the thumb position
    val trackColor = lerp(startColor, endColor, fraction)

    // The 2dp padding on each side leaves a 40dp content width, so an 18dp thumb at offset 22dp
    // ends exactly at the right edge. CenterStart alignment leaves 2dp above and below the thumb.
    // On release, a drag flips the value only after passing 70% of the distance.
    Box(
        modifier = Modifier
            .size(spuWidth, spuHeight)
            .clip(RoundedCornerShape(spuHeight / 2))
            .background(trackColor)
            .padding(horizontal = 2.dp)
            .swipeable(
                state = state,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                enabled = cannotBeClick,
                thresholds = { _, _ -> FractionalThreshold(0.7f) }
            )
            .clickableNoBackground(
                onClick = {
                    if (cannotBeClick) {
                        // A tap animates to the opposite value over 400 ms. When cannotBeClick is
                        // false, both tapping and swiping are disabled.
                        coroutineScope.launch {
                            state.animateTo(!state.currentValue, tween(durationMillis = 400))
                        }
                    }
                }
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // The lambda form of offset reads the swipe offset during layout, rounding it to whole
        // pixels.
        Box(
            modifier = Modifier
                .offset { IntOffset(state.offset.value.roundToInt(), 0) }
                .size(thumbSize)
                .clip(CircleShape)
                .background(Color.White)
        )
    }
}

/**
 * The preview tool renders one preview for each value the provider supplies.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
private fun PreviewSwitchButton(
    @PreviewParameter(SwitchStatePreviewParameterProvider::class) cannotBeClick: Boolean
) {
    SwitchButton(state = rememberSwipeableState(initialValue = false))
}
