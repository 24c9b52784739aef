/*
 * Lets a single Function1 class carry the receipt fragment's callbacks: weight and tare text
 * changes, clicks on the tare, carton, basket, zero, weigh and class controls, scale state
 * updates, and item selection from search.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

/**
 * Routes one Function1 type to the fragment's handlers by selector. The argument type invoke
 * expects depends on the selector.
 */
public final class FreshWeighReceiptDispatcher implements Function1 {
	/**
	 * Passed as the first argument of every handler; apart from the selector, the instance keeps
	 * no other state.
	 */
	public final FreshWeighPurchaseReceiptFragment fragment;
	/**
	 * Values 0 to 19 select named handlers; 20 and any other value reach onSelectedItemChanged.
	 */
	public final int selector;

	public FreshWeighReceiptDispatcher(FreshWeighPurchaseReceiptFragment freshWeighPurchaseReceiptFragment,
			int selector) {
		this.selector = selector;
		this.fragment = freshWeighPurchaseReceiptFragment;
	}

	/**
	 * Cases 13, 15 and 16 unbox the argument, so a null Double or Boolean there throws
	 * NullPointerException. The other cases pass the cast argument through, null included.
	 */
	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		switch (this.selector) {
			case 0:
				return FreshWeighPurchaseReceiptFragment.onWeightChanged(this.fragment, (String) obj);
			case 1:
				return FreshWeighPurchaseReceiptFragment.onSearchClick(this.fragment, (TextView) obj);
			case 2:
				return FreshWeighPurchaseReceiptFragment.onTareLayoutClick(this.fragment, (ConstraintLayout) obj);
			case 3:
				return FreshWeighPurchaseReceiptFragment.onTareDialogClick(this.fragment, (TextView) obj);
			case 4:
				return FreshWeighPurchaseReceiptFragment.onClearTareIconClick(this.fragment, (ImageView) obj);
			case 5:
				return FreshWeighPurchaseReceiptFragment.onClearTareTextClick(this.fragment, (TextView) obj);
			case 6:
				return FreshWeighPurchaseReceiptFragment.onTareClick(this.fragment, (TextView) obj);
			case 7:
				return FreshWeighPurchaseReceiptFragment.onCartonClick(this.fragment, (ConstraintLayout) obj);
			case 8:
				return FreshWeighPurchaseReceiptFragment.onBasketClick(this.fragment, (ConstraintLayout) obj);
			case 9:
				return FreshWeighPurchaseReceiptFragment.onZeroClick(this.fragment, (TextView) obj);
			case 10:
				return FreshWeighPurchaseReceiptFragment.onTareTextChanged(this.fragment, (String) obj);
			case 11:
				return FreshWeighPurchaseReceiptFragment.onTakeWeighClick(this.fragment, (TextView) obj);
			case 12:
				return FreshWeighPurchaseReceiptFragment.onClsClick(this.fragment, (TextView) obj);
			case 13:
				return FreshWeighPurchaseReceiptFragment.onTareNumChanged(this.fragment, ((Double) obj).doubleValue());
			case 14:
				return FreshWeighPurchaseReceiptFragment.onScaleStateChanged(this.fragment, (String) obj);
			case 15:
				return FreshWeighPurchaseReceiptFragment.onStableStateChanged(this.fragment, ((Boolean) obj).booleanValue());
			case 16:
				return FreshWeighPurchaseReceiptFragment.onZeroStateChanged(this.fragment, ((Boolean) obj).booleanValue());
			case 17:
				return FreshWeighPurchaseReceiptFragment.onCartonWeightChanged(this.fragment, (String) obj);
			case 18:
				return FreshWeighPurchaseReceiptFragment.onBasketWeightChanged(this.fragment, (String) obj);
			case 19:
				return FreshWeighPurchaseReceiptFragment.onSearchItemSelected(this.fragment, (FreshPurchaseReceiptResponse) obj);
			// Takes the same response type as case 19, but calls the selected-item handler instead
			// of the search handler.
			default:
				return FreshWeighPurchaseReceiptFragment.onSelectedItemChanged(this.fragment, (FreshPurchaseReceiptResponse) obj);
		}
	}
}
