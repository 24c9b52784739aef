/*
 * Base ViewGroup that gives subclasses extension helpers for measuring and placing children by
 * hand. A subclass measures each child with autoMeasure, which builds specs from the child's
 * layout params and this group's own measured size. It then places the child with the layout(x, y)
 * overload, which uses the child's measured size. The size properties add margins, padding or both
 * to a child's measured size when a subclass sums up space.
 */
package com.garsavel.merchantassistant.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

abstract class CustomViewGroup : ViewGroup {

    class LayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    /**
     * Scales by half the screen density, so at density 3.0, 10.dp gives 15 pixels. The sp property
     * uses the same factor but skips the truncation to Int.
     */
    val Int.dp: Int
        get() = (this.toFloat() * resources.displayMetrics.density*0.5F).toInt()

    val Int.sp: Float
        get() = this.toFloat() * resources.displayMetrics.density*0.5F

    /**
     * MATCH_PARENT children get this group's current measured size, so that size must already be
     * set, or the spec uses a stale or zero value.
     */
    fun View.autoMeasure() {
        this.measure(this.defaultWidthMeasureSpec(this@CustomViewGroup), this.defaultHeightMeasureSpec(this@CustomViewGroup))
    }

    /**
     * Places the child at its measured size. With fromRight, x is the gap from this group's right
     * edge: group width 300, child width 50 and x 10 give left 240.
     */
    fun View.layout(x: Int, y: Int, fromRight: Boolean = false): Unit {
        if (!fromRight) {
            this.layout(x, y, x + this.measuredWidth, y + this.measuredHeight)
        } else {
            this.layout(this@CustomViewGroup.measuredWidth - x - this.measuredWidth, y, false)
        }
    }

    fun View.defaultWidthMeasureSpec(parentView: ViewGroup): Int {
        if (this.layoutParams.width==ViewGroup.LayoutParams.WRAP_CONTENT){
            return this.layoutParams.width.toAtMostMeasureSpec()
        } else if (this.layoutParams.width==-1){
            return parentView.measuredWidth.toExactlyMeasureSpec()
        }else{
            return this.layoutParams.width.toExactlyMeasureSpec()
        }
    }

    fun View.defaultHeightMeasureSpec(parentView: ViewGroup): Int {
        if (this.layoutParams.height==ViewGroup.LayoutParams.WRAP_CONTENT){
            return this.layoutParams.height.toAtMostMeasureSpec()
        } else if (this.layoutParams.height==-1){
            return parentView.measuredHeight.toExactlyMeasureSpec()
        }else{
            return this.layoutParams.height.toExactlyMeasureSpec()
        }
    }

    fun Int.toAtMostMeasureSpec() = View.MeasureSpec.makeMeasureSpec(this, View.MeasureSpec.AT_MOST)

    fun Int.toExactlyMeasureSpec() = View.MeasureSpec.makeMeasureSpec(this, View.MeasureSpec.EXACTLY)

    /**
     * Margins count only when layoutParams is a MarginLayoutParams; otherwise they add zero.
     */
    val View.measureWidthMarginsAndPaddings: Int
        get() = this.measuredWidth + ((this.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)+((this.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)+this.paddingLeft +this.paddingRight
    val View.measureHeightMarginsAndPaddings: Int
        get() = this.measuredHeight + ((this.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)+((this.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)+this.paddingTop +this.paddingBottom

    val View.measureWidthMargins: Int
        get() = this.measuredWidth + ((this.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)+((this.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)

    val View.measureHeightMargins: Int
        get() = this.measuredHeight + ((this.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)+((this.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)

    val View.measureWidthPaddings : Int
        get() = this.measuredWidth + this.paddingLeft+ this.paddingRight

    val View.measureHeightPaddings: Int
        get() = this.measuredHeight + this.paddingTop+ this.paddingBottom
}
