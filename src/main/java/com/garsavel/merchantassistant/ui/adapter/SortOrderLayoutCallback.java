/*
 * Wraps a sub-item action of the sort-order group adapter as a one-argument Kotlin function. The
 * adapter, holder, position and sort order are fixed at construction, and the invoke argument is
 * the view being acted on.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder;

import kotlin.jvm.functions.Function1;

public final class SortOrderLayoutCallback implements Function1 {
    public final SortOrderByGroupAdapter adapter;
    public final BaseViewHolder holder;
    public final SortOrder order;
    public final int position;
    public final int switchId;

    public SortOrderLayoutCallback(SortOrderByGroupAdapter sortOrderByGroupAdapter, BaseViewHolder baseViewHolder, int i, SortOrder sortOrder, int i2) {
        this.switchId = i2;
        this.adapter = sortOrderByGroupAdapter;
        this.holder = baseViewHolder;
        this.position = i;
        this.order = sortOrder;
    }

    @Override
    public final Object invoke(Object arg) {
        // For id 0 the argument must be a LinearLayout, and for any other id a TextView; a wrong
        // type throws at the cast. The handler's return value becomes the function's result.
        switch (this.switchId) {
            case 0:
                return SortOrderByGroupAdapter.handleSubItemClick(this.adapter, this.holder, this.position, this.order, (LinearLayout) arg);
            default:
                return SortOrderByGroupAdapter.handleSubItemDelClick(this.adapter, this.holder, this.position, this.order, (TextView) arg);
        }
    }
}
