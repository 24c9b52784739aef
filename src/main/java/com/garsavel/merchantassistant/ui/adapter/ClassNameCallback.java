package com.garsavel.merchantassistant.ui.adapter;

import wh.k_2;
import wh.n_2;

/**
 * Passes the fixed text and callback, plus the single String argument, to validateClassName.
 */
public final class ClassNameCallback implements k_2 {
    public final n_2 callback;
    public final String text;

    public ClassNameCallback(String str, n_2 twoArgFunction) {
        this.callback = twoArgFunction;
        this.text = str;
    }

    @Override
    public final Object invoke(Object arg) {
        return WholesaleClassEditorAdapter.validateClassName(this.callback, this.text, (String) arg);
    }
}
