package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import android.widget.RadioButton;
import android.widget.TextView;

/** Lambda/método referenciado para callbacks de función de un argumento.*/
public final class ReceiptAddFunction implements kotlin.jvm.functions.Function1 {
	
	/** selector. */
	public final int selector;
	
	/** activity. */
	public final ReceiptAddActivity activity;
	
	/**
	 * Instantiates a new Receipt add function.
	 *
	 * @param activity the activity
	 * @param selector the selector
	 */
	public ReceiptAddFunction(final ReceiptAddActivity activity, final int selector) {
		this.selector = selector;
		this.activity = activity;
	}
	
	@Override
	public final Object invoke(final Object o) {
		// The argument is cast per branch: selectors 0 and 1 need a RadioButton and any other
		// value a TextView. A different type throws ClassCastException here.
		switch (selector) {
			case 0:
				return ReceiptAddActivity.hideSizeFields(activity, (RadioButton) o);
			case 1:
				return ReceiptAddActivity.showSizeFields(activity, (RadioButton) o);
			default:
				return ReceiptAddActivity.onConfirmClick(activity, (TextView) o);
		}
	}
}
