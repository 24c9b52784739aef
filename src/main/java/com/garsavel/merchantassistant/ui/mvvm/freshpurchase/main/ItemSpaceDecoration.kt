/*
 * Adds spacing around list items and can paint a thin divider between neighbouring rows.
 * getItemOffsets reserves the gaps, and onDraw paints each line in the middle of the gap below an
 * item, so the two use the same verticalSpace.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garsavel.merchantassistant.R

/**
 * 设置 item 间距
 */
class ItemSpaceDecoration(
    private val verticalSpace: Int,
    private val horizontalSpace: Int = 0,
    private val showDivider: Boolean = true
) :
    RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        outRect.left = horizontalSpace
        outRect.right = horizontalSpace
        // Only the first item gets top space. Every item gets bottom space, so with verticalSpace
        // 20 the gap above row 0 is 20 and each gap between rows is also 20, not 40.
        if (position == 0) {
            outRect.top = verticalSpace
        }
        outRect.bottom = verticalSpace
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (showDivider) {
            val dividerColor = ContextCompat.getColor(parent.context, R.color.divider_color)
            dividerPaint.color = dividerColor
            // The divider is inset 24 px from each padded edge.
            val px = 24
            val left = parent.paddingLeft + px
            val right = parent.width - parent.paddingRight - px
            val childCount = parent.childCount
            // The loop stops one short of childCount, so the last visible child gets no line below
            // it.
            for (i in 0 until childCount - 1) {
                val view = parent.getChildAt(i)
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                // This centres the line in the bottom gap. For example, view.bottom 100, margin 0
                // and verticalSpace 20 give top 110, and the rect spans 109 to 111.
                val top = view.bottom + layoutParams.bottomMargin + (verticalSpace / 2)
                val bottom = top + 1
                canvas.drawRect(left.toFloat(), top - 1f, right.toFloat(), bottom.toFloat(), dividerPaint)
            }
        }
    }
}
