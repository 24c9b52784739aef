/*
 * Routes clicks on the template editor's buttons to ten static PrinterEditActivity handlers, such
 * as moving, copying, rotating, editing or deleting the selected label. Each instance holds the
 * owning activity and a selector fixed at construction. onClick forwards the clicked view to
 * whichever handler that selector names.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import android.view.View;

/** Lambda/método referenciado para callbacks de View.OnClickListener.*/
public final class PrinterEditClickListener implements View.OnClickListener {
	
	/** selector. */
	public final int selector;
	
	/** activity. */
	public final PrinterEditActivity activity;
	
	/**
	 * Instantiates a new Printer edit click listener.
	 *
	 * @param activity the activity
	 * @param selector the selector
	 */
	public PrinterEditClickListener(final PrinterEditActivity activity, final int selector) {
		this.selector = selector;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View view) {
		// Selectors 0 through 8 each map to one handler, with the moves ordered up, down, left,
		// right. Any other value, such as 9 or a negative number, reaches setTemplateBorderBlue.
		switch (selector) {
			case 0:
				PrinterEditActivity.toggleDirectionPanel(activity, view);
				return;
			case 1:
				PrinterEditActivity.onMoveUpClick(activity, view);
				return;
			case 2:
				PrinterEditActivity.onMoveDownClick(activity, view);
				return;
			case 3:
				PrinterEditActivity.onMoveLeftClick(activity, view);
				return;
			case 4:
				PrinterEditActivity.onMoveRightClick(activity, view);
				return;
			case 5:
				PrinterEditActivity.onCopyClick(activity, view);
				return;
			case 6:
				PrinterEditActivity.rotateSelectedLabel(activity, view);
				return;
			case 7:
				PrinterEditActivity.editSelectedLabel(activity, view);
				return;
			case 8:
				PrinterEditActivity.onDeleteClick(activity, view);
				return;
			default:
				PrinterEditActivity.setTemplateBorderBlue(activity, view);
				return;
		}
	}
}
