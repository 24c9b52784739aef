/*
 * Sets a left offset on items by adapter position, so gaps appear only between neighbours and
 * never before the first item.
 */
package com.garsavel.merchantassistant.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given size in pixels between neighbouring items of a horizontal list: every
 * item but the first is moved right by the gap.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 and NO_POSITION (-1) get no offset. With space 16 and three items, the gaps
        // are 16, 16, and none before the first.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
