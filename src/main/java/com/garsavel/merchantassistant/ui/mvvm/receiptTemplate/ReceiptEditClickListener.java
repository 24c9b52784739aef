/*
 * Routes clicks on the receipt editor's buttons to eleven static ReceiptEditActivity handlers:
 * moving, copying, rotating, editing or deleting the selected label, and choosing the field or the
 * main template. Each instance holds the owning activity and a selector fixed at construction.
 * onClick passes the clicked view straight to the chosen handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import android.view.View;

/** Lambda/método referenciado para callbacks de View.OnClickListener.*/
public final class ReceiptEditClickListener implements View.OnClickListener {
	
	/** selector. */
	public final int selector;
	
	/** activity. */
	public final ReceiptEditActivity activity;
	
	/**
	 * Instantiates a new Receipt edit click listener.
	 *
	 * @param activity the activity
	 * @param selector the selector
	 */
	public ReceiptEditClickListener(final ReceiptEditActivity activity, final int selector) {
		this.selector = selector;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View view) {
		// Selectors 0 to 9 each name one handler, and 10 or any unlisted value goes to
		// selectMainTemplate. The nudges here run left, right, up, down. PrinterEditClickListener
		// orders its moves up, down, left, right, so the same number moves a label differently in
		// the two editors.
		switch (selector) {
			case 0:
				ReceiptEditActivity.toggleDirectionPanel(activity, view);
				return;
			case 1:
				ReceiptEditActivity.nudgeLabelLeft(activity, view);
				return;
			case 2:
				ReceiptEditActivity.nudgeLabelRight(activity, view);
				return;
			case 3:
				ReceiptEditActivity.nudgeLabelUp(activity, view);
				return;
			case 4:
				ReceiptEditActivity.nudgeLabelDown(activity, view);
				return;
			case 5:
				ReceiptEditActivity.copySelectedLabel(activity, view);
				return;
			case 6:
				ReceiptEditActivity.rotateSelectedLabel(activity, view);
				return;
			case 7:
				ReceiptEditActivity.editLabelProperty(activity, view);
				return;
			case 8:
				ReceiptEditActivity.deleteSelectedLabel(activity, view);
				return;
			case 9:
				ReceiptEditActivity.selectFieldTemplate(activity, view);
				return;
			default:
				ReceiptEditActivity.selectMainTemplate(activity, view);
				return;
		}
	}
}
