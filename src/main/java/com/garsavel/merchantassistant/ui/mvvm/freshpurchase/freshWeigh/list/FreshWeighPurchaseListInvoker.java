/*
 * Packs a FreshWeighPurchaseListFragment and a case number into a Kotlin Function1, so one class
 * stands in for twelve different callbacks; invoke casts its single argument to the type the
 * chosen handler takes and returns that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list;

import android.widget.RadioButton;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes a one-argument callback to the fragment handler picked by caseIndex.
public final class FreshWeighPurchaseListInvoker implements Function1 {
    public final int caseIndex;
    public final FreshWeighPurchaseListFragment fragment;

    public FreshWeighPurchaseListInvoker(FreshWeighPurchaseListFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Argument types by case: 0 and 8 TextView, 1 and 6 String, 2 DetailBean, 3
        // AddGoodsResult, 4 Boolean, 5 and 7 List, 9, 10 and default RadioButton. A wrong type
        // throws ClassCastException, and a null argument in case 4 throws NullPointerException on
        // unboxing.
        switch (this.caseIndex) {
            case 0:
                return FreshWeighPurchaseListFragment.onFirstTextViewClick(this.fragment, (TextView) obj);
            case 1:
                return FreshWeighPurchaseListFragment.onFirstTextResult(this.fragment, (String) obj);
            case 2:
                return FreshWeighPurchaseListFragment.onDetailBeanResult(this.fragment, (DetailBean) obj);
            case 3:
                return FreshWeighPurchaseListFragment.onAddGoodsResult(this.fragment, (AddGoodsResult) obj);
            case 4:
                // Unboxes before the call because this handler takes a primitive boolean.
                return FreshWeighPurchaseListFragment.onBooleanResult(this.fragment, ((Boolean) obj).booleanValue());
            case 5:
                return FreshWeighPurchaseListFragment.onFirstListResult(this.fragment, (List) obj);
            case 6:
                return FreshWeighPurchaseListFragment.onSecondTextResult(this.fragment, (String) obj);
            case 7:
                return FreshWeighPurchaseListFragment.onSecondListResult(this.fragment, (List) obj);
            case 8:
                return FreshWeighPurchaseListFragment.onSecondTextViewClick(this.fragment, (TextView) obj);
            case 9:
                return FreshWeighPurchaseListFragment.onFirstRadioButtonClick(this.fragment, (RadioButton) obj);
            case 10:
                return FreshWeighPurchaseListFragment.onSecondRadioButtonClick(this.fragment, (RadioButton) obj);
            default:
                return FreshWeighPurchaseListFragment.onThirdRadioButtonClick(this.fragment, (RadioButton) obj);
        }
    }
}
