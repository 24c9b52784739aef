/*
 * Adapts WholesaleClassifyActivity's static handlers to three listener interfaces, so one object
 * can be registered as a result callback, an adapter item-click listener and a load-more listener.
 * Each interface reads the selector fixed at construction in its own way, so a single instance
 * pairs one result target with one item-click target.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.util.Callback;

import result.ActivityResultData;

// Routes callbacks, item clicks and load-more requests to the WholesaleClassifyActivity handler picked by selector.
public final class WholesaleClassifyCallback implements Callback, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Passed as the first argument to every handler, because the handlers are static and act on
     * this activity.
     */
    public final WholesaleClassifyActivity activity;
    /**
     * Each method reads this in its own way: callBack treats 0 as ranking, and onItemClick treats
     * 2 as sub-class. Every other value falls to the default branch.
     */
    public final int selector;

    public WholesaleClassifyCallback(WholesaleClassifyActivity wholesaleClassifyActivity, int i) {
        this.selector = i;
        this.activity = wholesaleClassifyActivity;
    }

    @Override
    public void callBack(Object obj) {
        // Example: selector 0 sends results to onRankingResult but item clicks to
        // onClassItemClick, and selector 2 sends results to onIndexResult. The argument must be an
        // ActivityResultData or null, or the cast throws ClassCastException.
        switch (this.selector) {
            case 0:
                WholesaleClassifyActivity.onRankingResult(this.activity, (ActivityResultData) obj);
                return;
            default:
                WholesaleClassifyActivity.onIndexResult(this.activity, (ActivityResultData) obj);
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.selector) {
            case 2:
                WholesaleClassifyActivity.onSubClassItemClick(this.activity, baseQuickAdapter, view, i);
                return;
            default:
                WholesaleClassifyActivity.onClassItemClick(this.activity, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Ignores the selector, so every instance registered for load-more triggers the same
        // handler.
        WholesaleClassifyActivity.onLoadMoreRequested(this.activity);
    }
}
