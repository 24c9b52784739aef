/*
 * A RecyclerView whose height can be limited in code, by replacing the height constraint it is
 * measured with.
 */
package com.garsavel.merchantassistant.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 限高列表：内容不超过最大高度（像素）时按内容高度显示，超过时停在最大高度并滚动。最大高度为 0 时不限高。
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * 0 or less means no limit, because onMeasure only acts when the value is positive.
     */
    private int maxHeightPx;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getMaxHeight() {
        return maxHeightPx;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeightPx = maxHeight;
        // The new limit only applies on the next measure, which requestLayout schedules.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeightPx > 0) {
            // This replaces the parent's spec even when it is EXACTLY, so a fixed or match_parent
            // height is also capped. With a limit of 600, content 400 tall measures 400 and
            // content 900 tall measures 600.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeightPx, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
