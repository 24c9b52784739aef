/*
 * Pairs an EditText with a TextWatcher and, on each focus change, hands the field, its watcher,
 * the focused view and the focus flag to a handler chosen by id. Ids 0 to 6 go to seven separate
 * handlers of the expandable goods pricing adapter, and any other id goes to the shop-cart detail
 * adapter.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final int switchId;
    public final EditText text;
    public final TextWatcher watcher;

    public EditTextFocusListener(EditText editText, TextWatcher textWatcher, int i) {
        this.switchId = i;
        this.text = editText;
        this.watcher = textWatcher;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        // Each case passes the field and watcher captured in the constructor, not anything read
        // from v, so every field needs its own instance.
        switch (this.switchId) {
            case 0:
                ExpandableGoodsPricingAdapter.toggleWatcherOnFocus1(this.text, this.watcher, v, hasFocus);
                return;
            case 1:
                ExpandableGoodsPricingAdapter.toggleWatcherOnFocus2(this.text, this.watcher, v, hasFocus);
                return;
            case 2:
                ExpandableGoodsPricingAdapter.toggleWatcherOnFocus3(this.text, this.watcher, v, hasFocus);
                return;
            case 3:
                ExpandableGoodsPricingAdapter.toggleWatcherOnFocus4(this.text, this.watcher, v, hasFocus);
                return;
            case 4:
                ExpandableGoodsPricingAdapter.toggleWatcherOnFocus5(this.text, this.watcher, v, hasFocus);
                return;
            case 5:
                ExpandableGoodsPricingAdapter.toggleWatcherOnFocus6(this.text, this.watcher, v, hasFocus);
                return;
            case 6:
                ExpandableGoodsPricingAdapter.toggleWatcherOnFocus7(this.text, this.watcher, v, hasFocus);
                return;
            // Any id outside 0 to 6 lands here, not only 7.
            default:
                ShopCartDetailAdapter.toggleTextWatcher(this.text, this.watcher, v, hasFocus);
                return;
        }
    }
}
