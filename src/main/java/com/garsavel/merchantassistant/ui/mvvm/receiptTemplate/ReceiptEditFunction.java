/*
 * Adapts Kotlin one-argument functions to static ReceiptEditActivity handlers, one per selector
 * fixed at construction. The argument arrives as Object and is cast to the type the chosen handler
 * takes. Whatever the handler returns is handed back unchanged to the caller.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptColumnData;

/** Lambda/método referenciado para callbacks de función de un argumento.*/
public final class ReceiptEditFunction implements kotlin.jvm.functions.Function1 {
	
	/** selector. */
	public final int selector;
	
	/** activity. */
	public final ReceiptEditActivity activity;
	
	/**
	 * Instantiates a new Receipt edit function.
	 *
	 * @param activity the activity
	 * @param selector the selector
	 */
	public ReceiptEditFunction(final ReceiptEditActivity activity, final int selector) {
		this.selector = selector;
		this.activity = activity;
	}
	
	@Override
	public final Object invoke(final Object o) {
		// Each case casts to its own type, so a selector paired with the wrong argument throws
		// ClassCastException before any handler runs. For example, selector 1 given a TextView
		// fails at the cast to ReceiptColumnData. A null argument passes every cast.
		switch (selector) {
			case 0:
				return ReceiptEditActivity.pickLabelImage(activity, (LinearLayout) o);
			case 1:
				return ReceiptEditActivity.onColumnDataChanged(activity, (ReceiptColumnData) o);
			case 2:
				return ReceiptEditActivity.setDefaultTemplateOnClick(activity, (TextView) o);
			case 3:
				return ReceiptEditActivity.hideDirectionPanelOnTap(activity, (RelativeLayout) o);
			case 4:
				return ReceiptEditActivity.hideDirectionPanel(activity, (RelativeLayout) o);
			case 5:
				return ReceiptEditActivity.openPrintSettings(activity, (ImageButton) o);
			case 6:
				return ReceiptEditActivity.openPreview(activity, (TextView) o);
			case 7:
				return ReceiptEditActivity.showTextLabelDialog(activity, (LinearLayout) o);
			case 8:
				return ReceiptEditActivity.showColumnLabelDialog(activity, (LinearLayout) o);
			case 9:
				return ReceiptEditActivity.addDividerLabel(activity, (LinearLayout) o);
			case 10:
				return ReceiptEditActivity.saveOnClick(activity, (TextView) o);
			default:
				// Selector 11 or any unlisted value takes a String and calls
				// ReceiptEditActivity$save$1 rather than a method of the activity itself.
				return ReceiptEditActivity$save$1.saveTemplateBean(activity, (String) o);
		}
	}
}
