/*
 * Adds gaps between the cells of a RecyclerView grid and draws divider drawables in them.
 * getItemOffsets reserves space below each cell outside the last row and beside each cell outside
 * the last column. onDraw paints the drawables into those gaps using the same row and column
 * tests, so the two methods must stay in step. A positive width set through a setter overrides the
 * drawable's intrinsic size, and the default of -1 means the intrinsic size is used.
 */
package com.garsavel.merchantassistant.ui.view.itemDecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * When this is true and a horizontal gap width is known, getItemOffsets splits each gap across
     * both sides of the cells instead of putting it only on the right.
     */
    private boolean enableEqualWidth;
    /**
     * Drawn in the gap to the right of each cell that is not in the last column.
     */
    private Drawable horizontalDividerDrawable;
    /**
     * Overrides the horizontal drawable's intrinsic width when it is greater than zero, and is -1
     * after construction.
     */
    private int horizontalDividerWidth;
    /**
     * Drawn in the gap below each cell that is not in the last row.
     */
    private Drawable verticalDividerDrawable;
    private int verticalDividerWidth;

    public GridDividerItemDecoration() {
        this(null, null);
    }

    /**
     * Any layout manager other than GridLayoutManager, including none, counts as one column, so
     * every cell is in the last column and gets no right gap.
     */
    private int getSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private boolean isLastColumn(int spanCount, int column) {
        return column == spanCount - 1;
    }

    // The last row holds the remainder of the items, or a full row when they divide evenly
    private boolean isLastRow(int itemCount, int spanCount, int position) {
        // For example, 10 items in 3 columns leave a remainder of 1, so only position 9 is in the
        // last row; with 9 items the remainder is 0 and positions 6 to 8 are.
        int remainder = itemCount % spanCount;
        if (remainder != 0) {
            spanCount = remainder;
        }
        return position >= itemCount - spanCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int dividerWidth;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int spanCount = getSpanCount(recyclerView);
        // A missing adapter counts as zero items, which makes isLastRow true for every
        // non-negative position, so no bottom gap is added.
        int itemCount = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        int column = childAdapterPosition % spanCount;
        if (isLastRow(itemCount, spanCount, childAdapterPosition)) {
            rect.bottom = 0;
        } else {
            Drawable drawable = this.verticalDividerDrawable;
            // No bottom gap is reserved without a vertical drawable, even if a width has been
            // configured.
            if (drawable != null) {
                int width = this.verticalDividerWidth;
                rect.bottom = width <= 0 ? drawable.getIntrinsicHeight() : width;
            }
        }
        // Right-hand spacing is skipped entirely when there is neither a horizontal drawable nor a
        // positive width.
        if (this.horizontalDividerDrawable == null && this.horizontalDividerWidth <= 0) {
            return;
        }
        int configuredWidth = this.horizontalDividerWidth;
        if (configuredWidth <= 0) {
            Drawable horizontalDrawable = this.horizontalDividerDrawable;
            dividerWidth = horizontalDrawable != null ? horizontalDrawable.getIntrinsicWidth() : 0;
        } else {
            dividerWidth = configuredWidth;
        }
        if (this.enableEqualWidth && dividerWidth > 0) {
            // Spread the total divider space evenly so every column ends up the same width
            int lastColumn = spanCount - 1;
            // For example, a width of 30 in 3 columns gives 60 / 3 = 20. Column 0 gets right 20,
            // column 1 gets left 10 and right 10, and column 2 gets left 20. Each gap totals 30,
            // and every cell loses 20.
            int spacePerItem = (dividerWidth * lastColumn) / spanCount;
            if (column == 0) {
                rect.left = 0;
                rect.right = spacePerItem;
                return;
            } else if (column == lastColumn) {
                rect.left = spacePerItem;
                rect.right = 0;
                return;
            } else {
                rect.left = (column * spacePerItem) / lastColumn;
                rect.right = spacePerItem - rect.left;
                return;
            }
        }
        // Here each column except the last gets the full width on its right, which leaves the last
        // column's cells wider than the others by that width.
        if (isLastColumn(spanCount, column)) {
            rect.right = 0;
        } else {
            rect.right = dividerWidth;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int childCount = recyclerView.getChildCount();
        int spanCount = getSpanCount(recyclerView);
        int itemCount = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        // Only attached children are visited, but their adapter positions index the full item
        // count for the last-row test.
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            int column = childAdapterPosition % spanCount;
            if (!isLastRow(itemCount, spanCount, childAdapterPosition) && this.verticalDividerDrawable != null) {
                int bottom = childAt.getBottom();
                // The strip runs down from the child's bottom by the same height that
                // getItemOffsets reserved below it.
                int intrinsicHeight = (this.verticalDividerWidth <= 0 ? this.verticalDividerDrawable.getIntrinsicHeight() : this.verticalDividerWidth) + bottom;
                int left = childAt.getLeft();
                int right = childAt.getRight();
                this.verticalDividerDrawable.setBounds(left, bottom, right, intrinsicHeight);
                this.verticalDividerDrawable.draw(canvas);
            }
            if (!isLastColumn(spanCount, column) && this.horizontalDividerDrawable != null) {
                int right2 = childAt.getRight();
                // The strip starts at the child's right edge and spans the configured or intrinsic
                // width.
                int intrinsicWidth = (this.horizontalDividerWidth <= 0 ? this.horizontalDividerDrawable.getIntrinsicWidth() : this.horizontalDividerWidth) + right2;
                int top = childAt.getTop();
                int bottom2 = childAt.getBottom();
                this.horizontalDividerDrawable.setBounds(right2, top, intrinsicWidth, bottom2);
                this.horizontalDividerDrawable.draw(canvas);
            }
        }
    }

    public void setEnableEqualWidth(boolean enableEqualWidth) {
        this.enableEqualWidth = enableEqualWidth;
    }

    public void setHorizontalDividerDrawable(Drawable drawable) {
        this.horizontalDividerDrawable = drawable;
    }

    public void setHorizontalDividerWidth(int horizontalDividerWidth) {
        this.horizontalDividerWidth = horizontalDividerWidth;
    }

    public void setVerticalDividerDrawable(Drawable drawable) {
        this.verticalDividerDrawable = drawable;
    }

    public void setVerticalDividerWidth(int verticalDividerWidth) {
        this.verticalDividerWidth = verticalDividerWidth;
    }

    /**
     * Either drawable may be null. A null drawable stops drawing on that side, and a null vertical
     * drawable also removes the bottom gaps.
     */
    public GridDividerItemDecoration(Drawable horizontalDividerDrawable, Drawable verticalDividerDrawable) {
        this.horizontalDividerWidth = -1;
        this.verticalDividerWidth = -1;
        this.enableEqualWidth = false;
        this.horizontalDividerDrawable = horizontalDividerDrawable;
        this.verticalDividerDrawable = verticalDividerDrawable;
    }
}
