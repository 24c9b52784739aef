/*
 * RadioGroup that lays its buttons out left to right and wraps to a new row when the next one
 * would pass the right padding. onMeasure walks the children once to find the widest row and the
 * total height of all rows. onLayout then walks them again in the same order to place them. Both
 * methods cast each child's layoutParams to MarginLayoutParams.
 */
package com.garsavel.merchantassistant.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

class FlowRadioGroup: RadioGroup {
    constructor(context:Context): super(context){
    }
     constructor(context:Context,attrs:AttributeSet): super(context,attrs){
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var customPaddingLeft = paddingLeft
        var customPaddingTop = paddingTop
        var lineHeight = 0
        val count = childCount
        (0 until count).forEach {
            val child = getChildAt(it)
            val params = child.layoutParams as MarginLayoutParams

            val childWidth = child.measuredWidth + params.leftMargin + params.rightMargin
            val childHeight = child.measuredHeight + params.topMargin + params.bottomMargin

            // A child that would pass the right padding starts a new row at paddingLeft, moved
            // down by the height of the row it closes. With width 200, no padding and children 80
            // wide, the third child would end at 240, so it moves to the next row at x 0.
            if (childWidth + customPaddingLeft + paddingRight > r - l) {
                customPaddingLeft = paddingLeft
                customPaddingTop += lineHeight
                lineHeight = childHeight
            } else {
                lineHeight = lineHeight.coerceAtLeast(childHeight)
            }

            // The child is drawn inside its margins, while the row advances by the full width
            // including margins.
            val lc = customPaddingLeft + params.leftMargin

            val rc = customPaddingTop + params.topMargin

            val left = lc

            val top = rc

            val right = left + child.measuredWidth

            val bottom = rc + child.measuredHeight

            child.layout(left, top, right, bottom)

            customPaddingLeft += childWidth
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var customPaddingLeft = 0
        var customPaddingTop = 0
        var lineHeight = 0
        var lineWidth = 0

        val count = childCount
        (0 until count).forEach {
            val child = getChildAt(it)
            // Each child is measured against the group's full specs, not against the space left in
            // the row.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)

            val lp = child.layoutParams as MarginLayoutParams

            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

            val maxWidth: Int
            // A row wraps when the child plus the current row width and both paddings exceed the
            // available width.
            if (childWidth  + lineWidth + paddingLeft + paddingRight > width) {
                // customPaddingLeft holds the widest finished row between iterations, not an x
                // position, and maxWidth carries that value forward.
                maxWidth = lineWidth.coerceAtLeast(customPaddingLeft)
                customPaddingTop += lineHeight
                lineWidth = childWidth
                lineHeight = childHeight
            } else {
                maxWidth = customPaddingLeft
                lineWidth = childWidth + lineWidth
                lineHeight = lineHeight.coerceAtLeast(childHeight)
            }

            // On the last child, the open row's height is added and its width compared with the
            // widest row, since no later child will close that row.
            if (it == count - 1) {
                customPaddingTop += lineHeight
                customPaddingLeft = lineWidth.coerceAtLeast(maxWidth)
            } else {
                customPaddingLeft = maxWidth
            }
        }

        val wantedWidth = customPaddingLeft + paddingLeft + paddingRight

        val wantedHeight = customPaddingTop + paddingTop + paddingBottom

        // EXACTLY specs keep the given size. AT_MOST and UNSPECIFIED use the computed size, which
        // is not clamped to the AT_MOST limit.
        setMeasuredDimension(
            if (widthMode == MeasureSpec.EXACTLY) width else wantedWidth,
            if (heightMode == MeasureSpec.EXACTLY) height else wantedHeight
        )
    }
}
