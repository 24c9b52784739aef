/*
 * Routes a Kotlin one-argument function call to a DiscountCodeEditorActivity handler and returns
 * that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.discountCode;

import android.widget.EditText;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

/** Adapter —— 将函数接口调用按 kind 转发到 Activity 的处理方法。 */
public final class DiscountCodeEditorHandler implements Function1 {
    public final int kind;
    public final DiscountCodeEditorActivity activity;
    public DiscountCodeEditorHandler(DiscountCodeEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override public final Object invoke(Object x) {
        // Kind 0 expects an EditText and any other kind a BaseData1; a mismatched argument throws
        // ClassCastException at the cast.
        switch (kind) {
            case 0: return DiscountCodeEditorActivity.handleEditText(activity, (EditText) x);
            default: return DiscountCodeEditorActivity.handleResponse(activity, (BaseData1) x);
        }
    }
}
