/*
 * Adapts a Kotlin callback to View.OnClickListener. It keeps the view the listener belongs to and
 * a type code chosen at construction.
 */
package com.garsavel.merchantassistant.util.ktExpand;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickListener implements View.OnClickListener {

    //决定点击时分派到哪一种处理
    public final int type;

    public final View $this_onClick;

    public final Function1 $callback;

    public ClickListener(int type, View $this_onClick, Function1 $callback) {
        this.type = type;
        this.$this_onClick = $this_onClick;
        this.$callback = $callback;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes through ClickUtilsKt.handleClick; any other value, not only 1, goes to
        // performClick.
        switch (type) {
            case 0:
                ClickUtilsKt.handleClick($this_onClick, $callback, view);
                return;
            default:
                ClickUtilsKt.performClick($this_onClick, $callback, view);
                return;
        }
    }
}
