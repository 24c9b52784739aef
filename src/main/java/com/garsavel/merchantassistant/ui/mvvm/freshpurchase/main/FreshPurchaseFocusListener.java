/*
 * On focus change, forwards the edit text, its text watcher, the view and the focus flag to a row
 * adapter handler. Kind 0 goes to the bulk-purchase adapter and any other kind to the distribute
 * adapter.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.garsavel.merchantassistant.ui.view.KmTextWatcher;

public final class FreshPurchaseFocusListener implements View.OnFocusChangeListener {
    public final EditText editText;
    public final int kind;
    public final TextWatcher watcher;

    public FreshPurchaseFocusListener(EditText editText, TextWatcher textWatcher, int i) {
        this.kind = i;
        this.editText = editText;
        this.watcher = textWatcher;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (this.kind != 0) {
            // This branch casts the watcher to KmTextWatcher, so non-zero kinds need that
            // subclass, while kind 0 accepts any TextWatcher.
            FreshPurchaseDistributeAdapter.lambda$convert$2(this.editText, (KmTextWatcher) this.watcher, view, z);
        } else {
            FreshPurchaseBulkPurchaseAty.FreshPurchaseBulkPurchaseAdapter.lambda$convert$2(this.editText, this.watcher, view, z);
        }
    }
}
