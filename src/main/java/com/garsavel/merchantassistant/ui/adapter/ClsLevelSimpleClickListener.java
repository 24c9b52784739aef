/*
 * Forwards a click on a level item to the expandable level adapter, selecting either the label
 * handler or the item handler by the id fixed at construction.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;

import com.garsavel.merchantassistant.bean.ClsLevelItem;

public final class ClsLevelSimpleClickListener implements View.OnClickListener {
    public final int switchId;
    public final ExpandableClsLevelAdapter adapter;
    public final ClsLevelItem item;

    public ClsLevelSimpleClickListener(ExpandableClsLevelAdapter adapter, ClsLevelItem item, int i) {
        this.switchId = i;
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View v) {
        // Only 0 selects the label; every other id is treated as an item selection.
        switch (this.switchId) {
            case 0:
                ExpandableClsLevelAdapter.selectClsLabel(this.adapter, this.item, v);
                return;
            default:
                ExpandableClsLevelAdapter.selectClsItem(this.adapter, this.item, v);
                return;
        }
    }
}
