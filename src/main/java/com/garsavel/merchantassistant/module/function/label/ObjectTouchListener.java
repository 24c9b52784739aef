/*
 * Routes a view's touch events to a handler picked by the construction index, casting the stored
 * object to that branch's type. Indices 0 to 3 return whatever their screen handler returns, which
 * decides whether the event is consumed. Index 4 and the default branch always return false, so
 * the view still handles the event. The default branch tracks repeated taps on a TouchStateHolder
 * using the recentlyTouched flag and the time of the last release.
 */
package com.garsavel.merchantassistant.module.function.label;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.PrinterEditActivity;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptEditActivity;
import com.garsavel.merchantassistant.ui.view.PriceEditText;

import inputstate.TouchStateHolder;

public final /* synthetic */ class ObjectTouchListener implements View.OnTouchListener {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ Object target;

    public ObjectTouchListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.caseIndex) {
            case 0:
                return TextLabelDialog.onEditTouched((TextLabelDialog) this.target, view, motionEvent);
            case 1:
                return PrinterEditActivity.handleTouch((PrinterEditActivity) this.target, view, motionEvent);
            case 2:
                return ReceiptEditActivity.handleTouch((ReceiptEditActivity) this.target, view, motionEvent);
            case 3:
                return PriceEditText.handleTouch((PriceEditText) this.target, view, motionEvent);
            case 4:
                SearchView searchView = (SearchView) this.target;
                int i = SearchView.N;
                // Both paths return false, so this branch never consumes the event.
                if (searchView.g()) {
                    searchView.f();
                    return false;
                }
                return false;
            default:
                TouchStateHolder touchStateHolder = (TouchStateHolder) this.target;
                // Action 1 is MotionEvent.ACTION_UP, so only the finger's release counts as a
                // touch here.
                if (motionEvent.getAction() == 1) {
                    // A touch more than 300 ms after the previous one is not treated as a repeat.
                    long currentTimeMillis = System.currentTimeMillis() - touchStateHolder.lastTouchTime;
                    // With lastTouchTime at 1000 ms, a release at 1250 gives 250 and keeps the
                    // flag, while a release at 1400 gives 400 and clears it. A negative gap, which
                    // the wall clock can produce if it is set back, also clears it.
                    if (currentTimeMillis < 0 || currentTimeMillis > 300L) {
                        touchStateHolder.recentlyTouched = false;
                    }
                    // handleTouch runs before the flag is set true, so it still sees whether the
                    // previous release was recent.
                    touchStateHolder.handleTouch();
                    touchStateHolder.recentlyTouched = true;
                    // The timestamp is taken after handleTouch, so the next gap is measured from
                    // the end of this handling.
                    touchStateHolder.lastTouchTime = System.currentTimeMillis();
                    return false;
                }
                return false;
        }
    }
}
