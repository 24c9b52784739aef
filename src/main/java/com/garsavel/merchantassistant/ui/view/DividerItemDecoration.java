/*
 * Reserves a gap after every list item and paints a drawable into it, using the same thickness for
 * the offset and the painted strip. The constructor settles the drawable and thickness once.
 * getItemOffsets then opens the gap below each row (vertical) or to the right of each column
 * (horizontal). onDraw fills that gap for every attached child.
 */
package com.garsavel.merchantassistant.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：orientation 为 LinearLayoutManager.VERTICAL（1）时画在每行下方，HORIZONTAL（0）时画在每列右侧。
 * 未给图片时用主题的 listDivider；size 为分割线的粗细（px），未给时取图片本身的大小。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Drawable divider;
    private final int size;

    public DividerItemDecoration(Context context, int orientation) {
        // A null drawable and -1 size mean the theme's divider at its own intrinsic thickness.
        this(context, orientation, null, -1);
    }

    public DividerItemDecoration(Context context, int orientation, Drawable drawable, int size) {
        this.orientation = orientation;
        if (drawable == null) {
            // The TypedArray is recycled straight after reading because it comes from a shared
            // pool.
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            drawable = a.getDrawable(0);
            a.recycle();
        }
        this.divider = drawable;
        // Drawable reports -1 when it has no intrinsic size, so the max(…, 0) below turns that
        // into 0. For example, a ColorDrawable with no size given gives thickness 0, and nothing
        // is drawn.
        int intrinsic = drawable == null ? 0
                : (orientation == LinearLayoutManager.VERTICAL ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth());
        // Only a negative size falls back to the intrinsic one. An explicit 0 keeps a zero gap.
        this.size = size >= 0 ? size : Math.max(intrinsic, 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The last item gets the gap too, because no position check is made.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With thickness 0 the offsets are also 0, so skipping drawing leaves nothing behind. With
        // no drawable, only an explicit size leaves a blank gap.
        if (divider == null || size == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts below the child's bottom margin, which is where RecyclerView
                // puts the offset added in getItemOffsets.
                int top = child.getBottom() + lp.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + lp.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
