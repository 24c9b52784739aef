/*
 * Forwards view clicks to DiscountCodeListActivity's static handlers, picked by the kind fixed at
 * construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.discountCode;

/** Adapter —— 将 OnClickListener 接口调用按 kind 转发到 Activity 的处理方法。 */
public final class DiscountCodeListClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final DiscountCodeListActivity activity;
    public DiscountCodeListClickListener(DiscountCodeListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override public final void onClick(android.view.View v) {
        // Kind 0 selects onFirstViewClick; all other values, such as 2 or -1, fall to
        // onSecondViewClick.
        switch (kind) {
            case 0: DiscountCodeListActivity.onFirstViewClick(activity, v); return;
            default: DiscountCodeListActivity.onSecondViewClick(activity, v); return;
        }
    }
}
