/*
 * Adapts a two-argument callback plus fixed text into a one-argument Kotlin function that hands
 * its string argument to the wholesale class editor's name validation.
 */
package com.garsavel.merchantassistant.ui.adapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClassNameCallback implements Function1 {
    public final Function2 callback;
    public final String text;

    public ClassNameCallback(String str, Function2 twoArgFunction) {
        this.callback = twoArgFunction;
        this.text = str;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument is cast to String, so any other type throws.
        return WholesaleClassEditorAdapter.validateClassName(this.callback, this.text, (String) arg);
    }
}
