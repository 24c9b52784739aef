/*
 * Lets one class act as three different Kotlin Function1 callbacks for GenerateGoodsListActivity,
 * each passing its single argument to a static method on the activity. The selector fixed at
 * construction picks the callback: 0 and 1 expect a non-null Integer index, and any other value
 * expects an ImageButton.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate;

import android.widget.ImageButton;

import kotlin.jvm.functions.Function1;

public final class GenerateGoodsListFunction implements Function1 {
    public final GenerateGoodsListActivity activity;
    // Chooses which callback of the activity this instance forwards to.
    public final int selector;

    public GenerateGoodsListFunction(GenerateGoodsListActivity generateGoodsListActivity, int i) {
        this.selector = i;
        this.activity = generateGoodsListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument of the wrong type throws ClassCastException, and a null Integer fails when
        // it is unboxed.
        switch (selector) {
            case 0:
                return GenerateGoodsListActivity.onIndexSelected(this.activity, ((Integer) obj).intValue());
            case 1:
                return GenerateGoodsListActivity.onIndexConfirmed(this.activity, ((Integer) obj).intValue());
            default:
                return GenerateGoodsListActivity.onImageButtonClick(this.activity, (ImageButton) obj);
        }
    }
}
