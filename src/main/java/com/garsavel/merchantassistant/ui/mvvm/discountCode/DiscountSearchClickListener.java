/*
 * Maps a view click to one of eight static DiscountSearchActivity handlers by the kind fixed at
 * construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.discountCode;

/** Adapter —— 将 OnClickListener 接口调用按 kind 转发到 Activity 的处理方法。 */
public final class DiscountSearchClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final DiscountSearchActivity activity;
    public DiscountSearchClickListener(DiscountSearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override public final void onClick(android.view.View v) {
        // Kinds 0 through 6 each pick their own handler in order; any other value, such as 7, 12
        // or a negative number, reaches onEighthViewClick, so an out-of-range kind is not rejected
        // here.
        switch (kind) {
            case 0: DiscountSearchActivity.onFirstViewClick(activity, v); return;
            case 1: DiscountSearchActivity.onSecondViewClick(activity, v); return;
            case 2: DiscountSearchActivity.onThirdViewClick(activity, v); return;
            case 3: DiscountSearchActivity.onFourthViewClick(activity, v); return;
            case 4: DiscountSearchActivity.onFifthViewClick(activity, v); return;
            case 5: DiscountSearchActivity.onSixthViewClick(activity, v); return;
            case 6: DiscountSearchActivity.onSeventhViewClick(activity, v); return;
            default: DiscountSearchActivity.onEighthViewClick(activity, v); return;
        }
    }
}
