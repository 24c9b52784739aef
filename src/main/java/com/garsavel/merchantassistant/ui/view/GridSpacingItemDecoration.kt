/*
 * Gives each grid cell left and right offsets so all columns end up the same width with equal
 * gaps. The column comes from the adapter position modulo spanCount, which matches the grid only
 * when each item spans one column.
 */
package com.garsavel.merchantassistant.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表的等分间距：spanCount 列之间留 spacing 像素，includeEdge 时四周边缘也留同样的间距
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items being removed can report NO_POSITION, and they keep the offsets they were given.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right of 30/10, 20/20 and
            // 10/30. Every cell gives up 40, and neighbours add up to 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // Without edges, the same grid gets 0/20, 10/10 and 20/0: every cell gives up 20 and
            // the gaps between cells are 30. Only rows after the first get a top gap.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
