package androidx.compose.material

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/*
 * Stand-in for Compose Material (M2) swipeable (androidx.compose.material, not served here): SwipeableState,
 * rememberSwipeableState, Modifier.swipeable, FractionalThreshold and ExperimentalMaterialApi, as the screens call them.
 * Dragging, settling and animating are handed on to foundation's AnchoredDraggableState and Modifier.anchoredDraggable.
 */

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterialApi

/** Where, between two anchors, a released drag goes on to the next one. */
interface ThresholdConfig {
    fun computeThreshold(fromValue: Float, toValue: Float): Float
}

/** A threshold at [fraction] of the way from one anchor to the next. */
data class FractionalThreshold(private val fraction: Float) : ThresholdConfig {
    override fun computeThreshold(fromValue: Float, toValue: Float): Float = fromValue + (toValue - fromValue) * fraction
}

/** State of a [swipeable]: the anchor it rests at and its offset in pixels. */
@OptIn(ExperimentalFoundationApi::class)
open class SwipeableState<T>(
    initialValue: T,
    internal val animationSpec: AnimationSpec<Float> = spring(),
    confirmStateChange: (newValue: T) -> Boolean = { true }
) {
    internal var thresholds: (T, T) -> ThresholdConfig = { _, _ -> FractionalThreshold(0.5f) }
    internal var velocityThresholdPx = 0f

    internal val draggable = AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = { distance -> thresholds(currentValue, targetValue).computeThreshold(0f, distance) },
        velocityThreshold = { velocityThresholdPx },
        snapAnimationSpec = animationSpec,
        decayAnimationSpec = exponentialDecay(),
        confirmValueChange = confirmStateChange
    )

    val currentValue: T get() = draggable.currentValue

    val targetValue: T get() = draggable.targetValue

    /** The offset, 0 until the anchors are known. */
    val offset: State<Float> = derivedStateOf { draggable.offset.let { if (it.isNaN()) 0f else it } }

    /** Slides to the anchor of [targetValue] with [anim]. */
    suspend fun animateTo(targetValue: T, anim: AnimationSpec<Float> = animationSpec) {
        draggable.anchoredDrag(targetValue) { anchors, latestTarget ->
            val to = anchors.positionOf(latestTarget)
            if (!to.isNaN()) {
                val from = draggable.offset.let { if (it.isNaN()) to else it }
                animate(from, to, animationSpec = anim) { value, velocity -> dragTo(value, velocity) }
            }
        }
    }

    /** Jumps to the anchor of [targetValue]. */
    suspend fun snapTo(targetValue: T) = draggable.snapTo(targetValue)
}

/**
 * This stub keeps the state with remember only, so the anchor is lost when the activity is
 * recreated. Material's rememberSwipeableState uses rememberSaveable and restores it.
 */
@Composable
fun <T : Any> rememberSwipeableState(
    initialValue: T,
    animationSpec: AnimationSpec<Float> = spring(),
    confirmStateChange: (newValue: T) -> Boolean = { true }
): SwipeableState<T> = remember { SwipeableState(initialValue, animationSpec, confirmStateChange) }

/**
 * Lets the content be dragged between [anchors] (offset in pixels to value); a release settles at the anchor that
 * [thresholds] and the fling's speed choose.
 */
@OptIn(ExperimentalFoundationApi::class)
fun <T : Any> Modifier.swipeable(
    state: SwipeableState<T>,
    anchors: Map<Float, T>,
    orientation: Orientation,
    enabled: Boolean = true,
    reverseDirection: Boolean = false,
    thresholds: (from: T, to: T) -> ThresholdConfig = { _, _ -> FractionalThreshold(0.5f) }
): Modifier = composed {
    // The default threshold here is half way between two anchors. Material's swipeable defaults to
    // FixedThreshold(56.dp), a fixed distance from the anchor being left.
    state.thresholds = thresholds
    state.velocityThresholdPx = with(LocalDensity.current) { 125.dp.toPx() }
    val draggableAnchors = remember(anchors) { DraggableAnchors<T> { anchors.forEach { (position, value) -> value at position } } }
    SideEffect {
        if (state.draggable.anchors != draggableAnchors) {
            // An anchor map that lacks the current value is accepted in this stub, and the state
            // settles at the target value. Material's swipeable instead throws when the map is
            // empty or the current value has no anchor.
            val target = if (draggableAnchors.hasAnchorFor(state.currentValue)) state.currentValue else state.targetValue
            state.draggable.updateAnchors(draggableAnchors, target)
        }
    }
    anchoredDraggable(
        state = state.draggable, reverseDirection = reverseDirection, orientation = orientation, enabled = enabled
    )
}
