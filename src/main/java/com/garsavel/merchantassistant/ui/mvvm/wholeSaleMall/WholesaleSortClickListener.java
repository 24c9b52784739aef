/*
 * Supplies WholesaleSortAty with item-click listeners for four kinds of item (goods, sub-classes,
 * search goods, big classes) from one BaseQuickAdapter.OnItemClickListener class.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

// Routes each item click to the WholesaleSortAty handler picked by selector.
public final class WholesaleSortClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final WholesaleSortAty sortActivity;
    public final int selector;

    public WholesaleSortClickListener(WholesaleSortAty wholesaleSortAty, int i) {
        this.selector = i;
        this.sortActivity = wholesaleSortAty;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // 0 selects goods, 1 a sub-class and 2 search goods, and any other value, such as 3 or -1,
        // reaches onBigClassClick. The adapter, clicked view and position are passed through
        // unchanged.
        switch (this.selector) {
            case 0:
                WholesaleSortAty.selectGoods(this.sortActivity, baseQuickAdapter, view, i);
                return;
            case 1:
                WholesaleSortAty.selectSubClass(this.sortActivity, baseQuickAdapter, view, i);
                return;
            case 2:
                WholesaleSortAty.selectSearchGoods(this.sortActivity, baseQuickAdapter, view, i);
                return;
            default:
                WholesaleSortAty.onBigClassClick(this.sortActivity, baseQuickAdapter, view, i);
                return;
        }
    }
}
