/*
 * Reserves space after each RecyclerView item and paints one divider drawable into it, below items
 * when orientation is 1 and to their right when orientation is 0. getItemOffsets sizes the gap
 * from the drawable's intrinsic height or width. onDraw dispatches to drawVertical or
 * drawHorizontal, which place the drawable at the trailing edge of each child's decorated bounds.
 * Without a drawable, no space is reserved and nothing is drawn.
 */
package com.garsavel.merchantassistant.ui.view.itemDecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Stays null until a non-null drawable is passed to a constructor or to setDrawable.
     */
    private Drawable mDivider;
    /**
     * Only 0 or 1, as enforced by setOrientation. 1 puts dividers below items and 0 puts them to
     * the right.
     */
    private int mOrientation;
    /**
     * A scratch rectangle refilled for each child during drawing, so no Rect is allocated per
     * child.
     */
    private final Rect mBounds = new Rect();
    /**
     * Delegates with a null drawable, so setDrawable has to be called before any divider appears.
     */
    public LinearDividerItemDecoration(int orientation) {
        this(orientation, null);
    }

    private void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        int bottom;
        int top;
        canvas.save();
        // When the list clips to its padding, the canvas is clipped to the padded area so dividers
        // do not paint over the padding; otherwise they span the full height.
        if (recyclerView.getClipToPadding()) {
            top = recyclerView.getPaddingTop();
            bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            canvas.clipRect(recyclerView.getPaddingLeft(), top, recyclerView.getWidth() - recyclerView.getPaddingRight(), bottom);
        } else {
            bottom = recyclerView.getHeight();
            top = 0;
        }
        int childCount = recyclerView.getChildCount();
        // No divider after the last visible child
        for (int i = 0; i < childCount - 1; i++) {
            View childAt = recyclerView.getChildAt(i);
            if (recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(childAt, this.mBounds);
            }
            // Adding the rounded translation makes the divider follow a child that is shifted
            // sideways. For example, bounds.right 200 with translation 4.6 gives 205, and the
            // divider then extends back from 205 by its intrinsic width.
            int round = this.mBounds.right + Math.round(childAt.getTranslationX());
            int intrinsicWidth = round - this.mDivider.getIntrinsicWidth();
            this.mDivider.setBounds(intrinsicWidth, top, round, bottom);
            this.mDivider.draw(canvas);
        }
        canvas.restore();
    }

    private void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        int left;
        int right;
        canvas.save();
        if (recyclerView.getClipToPadding()) {
            left = recyclerView.getPaddingLeft();
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            right = recyclerView.getWidth();
            left = 0;
        }
        int childCount = recyclerView.getChildCount();
        // No divider after the last visible child
        for (int i = 0; i < childCount - 1; i++) {
            View childAt = recyclerView.getChildAt(i);
            recyclerView.getDecoratedBoundsWithMargins(childAt, this.mBounds);
            // The same rule applies vertically: the divider ends at the bottom of the decorated
            // bounds plus the rounded translationY, and extends upward by its intrinsic height.
            int round = this.mBounds.bottom + Math.round(childAt.getTranslationY());
            int intrinsicHeight = round - this.mDivider.getIntrinsicHeight();
            this.mDivider.setBounds(left, intrinsicHeight, right, round);
            this.mDivider.draw(canvas);
        }
        canvas.restore();
    }

    public Drawable getDrawable() {
        return this.mDivider;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Offsets are zero when no drawable is set. Once one is set, every item gets a gap,
        // including the last, even though the drawing loops skip the last visible child.
        if (this.mDivider == null) {
            rect.set(0, 0, 0, 0);
        } else if (this.mOrientation == 1) {
            rect.set(0, 0, 0, this.mDivider.getIntrinsicHeight());
        } else {
            rect.set(0, 0, this.mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Both a layout manager and a drawable are required, so drawHorizontal and drawVertical
        // are only reached with both present.
        if (recyclerView.getLayoutManager() == null || this.mDivider == null) {
            return;
        }
        if (this.mOrientation == 1) {
            drawVertical(canvas, recyclerView);
        } else {
            drawHorizontal(canvas, recyclerView);
        }
    }

    public void setDrawable(Drawable drawable) {
        this.mDivider = drawable;
    }

    public void setOrientation(int orientation) {
        // Any value other than 0 or 1 is rejected before the field changes, so a failed call keeps
        // the previous orientation, and a constructor given such a value throws.
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.mOrientation = orientation;
    }

    /**
     * Defaults to orientation 1. A null drawable leaves mDivider null, which disables both offsets
     * and drawing.
     */
    public LinearDividerItemDecoration(Drawable drawable) {
        setOrientation(1);
        if (drawable != null) {
            setDrawable(drawable);
        }
    }

    public LinearDividerItemDecoration(int orientation, Drawable drawable) {
        setOrientation(orientation);
        if (drawable != null) {
            setDrawable(drawable);
        }
    }
}
