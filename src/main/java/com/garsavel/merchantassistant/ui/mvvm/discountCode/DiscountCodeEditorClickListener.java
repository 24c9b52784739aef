/*
 * Forwards a view click to one of two static DiscountCodeEditorActivity handlers chosen by kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.discountCode;

/** Adapter —— 将 OnClickListener 接口调用按 kind 转发到 Activity 的处理方法。 */
public final class DiscountCodeEditorClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final DiscountCodeEditorActivity activity;
    public DiscountCodeEditorClickListener(DiscountCodeEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override public final void onClick(android.view.View v) {
        // Only kind 0 reaches onFirstViewClick; every other value, such as 1 or 9, goes to
        // onSecondViewClick.
        switch (kind) {
            case 0: DiscountCodeEditorActivity.onFirstViewClick(activity, v); return;
            default: DiscountCodeEditorActivity.onSecondViewClick(activity, v); return;
        }
    }
}
