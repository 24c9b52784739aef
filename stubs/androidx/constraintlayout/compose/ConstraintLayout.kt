package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/*
 * Stand-in for Compose ConstraintLayout (androidx.constraintlayout:constraintlayout-compose, not served here), as the
 * screens call it: ConstraintLayout, createRefs, Modifier.constrainAs and the start/end/top/bottom links to the
 * parent's edges. A child linked to both edges of an axis is centred on it, to one edge it sits against that edge,
 * and to none it sits at the start/top.
 */

/** One child's handle in a ConstraintLayout. */
class ConstrainedLayoutReference internal constructor() {
    val start = HorizontalAnchor(this, isStart = true)
    val end = HorizontalAnchor(this, isStart = false)
    val top = VerticalAnchor(this, isTop = true)
    val bottom = VerticalAnchor(this, isTop = false)
}

class HorizontalAnchor internal constructor(internal val owner: ConstrainedLayoutReference, internal val isStart: Boolean)

class VerticalAnchor internal constructor(internal val owner: ConstrainedLayoutReference, internal val isTop: Boolean)

/** Hands out references, as many as destructured. */
class ConstrainedLayoutReferences internal constructor() {
    operator fun component1() = ConstrainedLayoutReference()
    operator fun component2() = ConstrainedLayoutReference()
    operator fun component3() = ConstrainedLayoutReference()
    operator fun component4() = ConstrainedLayoutReference()
}

/** The links of one child; only links to the parent's edges place it. */
class ConstrainScope internal constructor(val parent: ConstrainedLayoutReference) {
    internal var toStart = false
    internal var toEnd = false
    internal var toTop = false
    internal var toBottom = false

    val start = HorizontalLink { toStart = it.owner === parent && it.isStart }
    val end = HorizontalLink { toEnd = it.owner === parent && !it.isStart }
    val top = VerticalLink { toTop = it.owner === parent && it.isTop }
    val bottom = VerticalLink { toBottom = it.owner === parent && !it.isTop }
}

class HorizontalLink internal constructor(private val onLink: (HorizontalAnchor) -> Unit) {
    fun linkTo(anchor: HorizontalAnchor) = onLink(anchor)
}

class VerticalLink internal constructor(private val onLink: (VerticalAnchor) -> Unit) {
    fun linkTo(anchor: VerticalAnchor) = onLink(anchor)
}

class ConstraintLayoutScope internal constructor() {
    internal val parent = ConstrainedLayoutReference()

    fun createRefs() = ConstrainedLayoutReferences()

    /**
     * This stub drops ref and keeps only links to the parent's edges. A link to another child's
     * anchor therefore places nothing, whereas the library positions children relative to one
     * another.
     */
    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        this.then(ConstrainData(ConstrainScope(parent).apply(constrainBlock)))
}

private class ConstrainData(val scope: ConstrainScope) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = scope
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = ConstraintLayoutScope()
    Layout(content = { scope.content() }, modifier = modifier) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) to it.parentData }
        // This stub fills a bounded axis to its maximum. The library's ConstraintLayout wraps its
        // children unless the modifier sets a size, so centred and end-linked children here sit
        // against all of the available space.
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeables.maxOfOrNull { it.first.width } ?: 0
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else placeables.maxOfOrNull { it.first.height } ?: 0
        layout(width.coerceAtLeast(constraints.minWidth), height.coerceAtLeast(constraints.minHeight)) {
            placeables.forEach { (placeable, data) ->
                val links = data as? ConstrainScope
                val x = when {
                    links == null || !links.toEnd -> 0
                    links.toStart -> (width - placeable.width) / 2
                    else -> width - placeable.width
                }
                val y = when {
                    links == null || !links.toBottom -> 0
                    links.toTop -> (height - placeable.height) / 2
                    else -> height - placeable.height
                }
                placeable.placeRelative(x, y)
            }
        }
    }
}
