package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import android.widget.ImageButton;

import com.garsavel.merchantassistant.net.response.BaseData1;

import java.util.List;

/** Lambda/método referenciado para callbacks de función de un argumento.*/
public final class ReceiptTemplateFunction implements kotlin.jvm.functions.Function1 {
	
	/** selector. */
	public final int selector;
	
	/** activity. */
	public final ReceiptTemplateActivity activity;
	
	/**
	 * Instantiates a new Receipt template function.
	 *
	 * @param activity the activity
	 * @param selector the selector
	 */
	public ReceiptTemplateFunction(final ReceiptTemplateActivity activity, final int selector) {
		this.selector = selector;
		this.activity = activity;
	}
	
	@Override
	public final Object invoke(final Object o) {
		// Selector 0 takes the loaded sheet type data, 1 the template list and any other value an
		// ImageButton. The List cast is unchecked, so element types are not verified here.
		switch (selector) {
			case 0:
				return ReceiptTemplateActivity.onSheetTypeLoaded(activity, (BaseData1) o);
			case 1:
				return ReceiptTemplateActivity.onTemplateListChanged(activity, (List) o);
			default:
				return ReceiptTemplateActivity.onAddClick(activity, (ImageButton) o);
		}
	}
}
