/*
 * Carries a print id, code, activity, item list, sequence, label profile and one shelves-out list
 * item into a Function1 that takes a Boolean print result, then passes all of them plus that
 * result to one WmsPrintUtil callback. The two constructors take the same values, but their order
 * of profile and sequence differs, and that order alone sets the kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.utils;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Adapts the two WmsPrintUtil shelves-out print result callbacks to Function1. The kind is not
 * passed in but fixed by which constructor is called.
 */
public final class PrintOutcomeBooleanFunction implements Function1 {
    // Set by the chosen constructor; selects which WmsPrintUtil callback invoke() forwards to.
    public final int kind;

    public final long printId;

    public final String code;

    public final BaseActivity activity;

    public final List items;

    public final long sequence;

    public final LabelProfile profile;

    public final ShelvesOutData.ListItem item;

    /**
     * Putting sequence before profile in the parameter list selects kind 1, the second callback.
     */
    public PrintOutcomeBooleanFunction(long printId, String code, BaseActivity activity, List items, long sequence, LabelProfile profile, ShelvesOutData.ListItem item) {
        this.kind = 1;
        this.printId = printId;
        this.code = code;
        this.activity = activity;
        this.items = items;
        this.sequence = sequence;
        this.profile = profile;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument is unboxed before dispatch, so a null result throws NullPointerException
        // and a non-Boolean throws ClassCastException for either kind.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return WmsPrintUtil.onFirstShelvesOutPrintResult(this.printId, this.code, this.activity, this.items, this.sequence, this.profile, this.item, booleanValue);
            default:
                return WmsPrintUtil.onSecondShelvesOutPrintResult(this.printId, this.code, this.activity, this.items, this.sequence, this.profile, this.item, booleanValue);
        }
    }

    /**
     * Putting profile before sequence selects kind 0, so a call such as (id, code, activity, list,
     * profile, 5L, item) reaches the first callback.
     */
    public PrintOutcomeBooleanFunction(long printId, String code, BaseActivity activity, List items, LabelProfile profile, long sequence, ShelvesOutData.ListItem item) {
        this.kind = 0;
        this.printId = printId;
        this.code = code;
        this.activity = activity;
        this.items = items;
        this.sequence = sequence;
        this.profile = profile;
        this.item = item;
    }
}
