/*
 * Sends label-dialog confirmations, picture selections and template location changes to static
 * handlers on PrinterEditActivity, passing the activity given at construction as the first
 * argument. A selector fixed at construction picks which handler btnOk calls. location and
 * onPictureSelected ignore the selector, so one instance can be registered for all three
 * interfaces at once.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import android.graphics.Bitmap;
import android.net.Uri;

import com.garsavel.merchantassistant.module.function.label.LabelProperty;
import com.garsavel.merchantassistant.module.function.label.TemplateView;
import com.garsavel.merchantassistant.module.function.label.TextLabelDialog;
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper;

/** Lambda/método referenciado para callbacks de TextLabelDialog.CallBack, PictureSelectHelper.OnPictureSelectedListener, TemplateView.OnSelectedViewLocationListener.*/
public final class PrinterEditCallback implements TextLabelDialog.CallBack,
	PictureSelectHelper.OnPictureSelectedListener, TemplateView.OnSelectedViewLocationListener {
	
	/** selector. */
	public final int selector;
	
	/** activity. */
	public final PrinterEditActivity activity;
	
	/**
	 * Instantiates a new Printer edit callback.
	 *
	 * @param activity the activity
	 * @param selector the selector
	 */
	public PrinterEditCallback(final PrinterEditActivity activity, final int selector) {
		// The selector is stored once and never reassigned, so each instance keeps one btnOk
		// branch for its whole life.
		this.selector = selector;
		this.activity = activity;
	}
	
	@Override
	public void btnOk(final LabelProperty labelProperty) {
		// Selectors 0 and 3 each have their own handler. Every other value, for example 1 or 2,
		// falls to addSelectedColumnLabel.
		switch (selector) {
			case 0:
				PrinterEditActivity.addLabelCallback(activity, labelProperty);
				return;
			case 3:
				PrinterEditActivity$initOnClick$2$3.addSelectedLabel(activity, labelProperty);
				return;
			default:
				PrinterEditActivity$initOnClick$2$3.addSelectedColumnLabel(activity, labelProperty);
				return;
		}
	}

	@Override
	public void location(final float x1, final float y1, final float x2, final float y2) {
		// The four coordinates are forwarded unchanged and in the same order.
		PrinterEditActivity.updateLabelBounds(activity, x1, y1, x2, y2);
	}

	@Override
	public void onPictureSelected(final Uri imgUri, final Bitmap bitmap) {
		PrinterEditActivity.addImageLabel(activity, imgUri, bitmap);
	}
}
