/*
 * Binds an adapter, view holder and level item to a click and forwards them to one of six static
 * handlers of the expandable level adapter, chosen by the id given at construction. Each branch
 * passes the same four values in the same order. The listener holds no state beyond what it
 * captured when created.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.bean.ClsLevelItem;

public final class ClsLevelItemClickListener implements View.OnClickListener {
    public final int switchId;
    public final ExpandableClsLevelAdapter adapter;
    public final BaseViewHolder holder;
    public final ClsLevelItem item;

    public ClsLevelItemClickListener(ExpandableClsLevelAdapter adapter, BaseViewHolder holder, ClsLevelItem item, int i) {
        this.switchId = i;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    /**
     * Fills the same fields as the first constructor with the item and holder parameters swapped;
     * the two overloads differ only in parameter order.
     */
    public ClsLevelItemClickListener(ExpandableClsLevelAdapter expandableClsLevelAdapter, ClsLevelItem clsLevelItem, BaseViewHolder baseViewHolder, int i) {
        this.switchId = i;
        this.adapter = expandableClsLevelAdapter;
        this.item = clsLevelItem;
        this.holder = baseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Ids 0 to 4 map to row expand, arrow expand, modify, delete and add; any other id,
        // including negatives, falls through to the plain row click.
        switch (this.switchId) {
            case 0:
                ExpandableClsLevelAdapter.onRowExpandClick(v, this.holder, this.item, this.adapter);
                return;
            case 1:
                ExpandableClsLevelAdapter.onArrowExpandClick(v, this.holder, this.item, this.adapter);
                return;
            case 2:
                ExpandableClsLevelAdapter.modifyClick(v, this.holder, this.item, this.adapter);
                return;
            case 3:
                ExpandableClsLevelAdapter.deleteClick(v, this.holder, this.item, this.adapter);
                return;
            case 4:
                ExpandableClsLevelAdapter.addClick(v, this.holder, this.item, this.adapter);
                return;
            default:
                ExpandableClsLevelAdapter.onRowClick(v, this.holder, this.item, this.adapter);
                return;
        }
    }
}
