/*
 * Gives a signed scroll speed that grows linearly as the pointer moves into the top or bottom edge
 * band of a viewport.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

object FreshPurchaseBranchAutoScrollLogic {

    fun autoScrollDelta(
        pointerY: Float,
        viewportStart: Int,
        viewportEnd: Int,
        edgeThreshold: Float,
        maxDelta: Float
    ): Float {
        if (viewportEnd <= viewportStart || edgeThreshold <= 0f || maxDelta <= 0f) return 0f

        val topBoundary = viewportStart + edgeThreshold
        val bottomBoundary = viewportEnd - edgeThreshold
        return when {
            // Example: viewport 0 to 1000, threshold 100, max 20. A pointer at 50 gives -10, and a
            // pointer above the viewport clamps to -20.
            pointerY < topBoundary ->
                -maxDelta * ((topBoundary - pointerY) / edgeThreshold).coerceIn(0f, 1f)
            pointerY > bottomBoundary ->
                maxDelta * ((pointerY - bottomBoundary) / edgeThreshold).coerceIn(0f, 1f)
            else -> 0f
        }
    }
}
