/*
 * Forwards events from the label dialog, the template view, a tab layout and the picture picker to
 * static ReceiptEditActivity handlers, passing the activity given at construction. A selector
 * fixed at construction chooses between two handlers in btnOk and between two in location. Tab
 * changes and picture selections ignore the selector. btnOk and location test different values, so
 * one selector picks a pair of handlers. Selector 0 gives addLabelFromProperty with
 * updateTemplateInfo, and 1 gives addColumnLabel with updateFieldTemplateInfo.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import android.graphics.Bitmap;
import android.net.Uri;

import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;
import com.garsavel.merchantassistant.module.function.label.LabelProperty;
import com.garsavel.merchantassistant.module.function.label.TemplateView;
import com.garsavel.merchantassistant.module.function.label.TextLabelDialog;
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper;

/** Lambda/método referenciado para callbacks de TextLabelDialog.CallBack, TemplateView.OnSelectedViewLocationListener, TabViewLayout.CheckListener, PictureSelectHelper.OnPictureSelectedListener.*/
public final class ReceiptEditCallback implements TextLabelDialog.CallBack, TemplateView.OnSelectedViewLocationListener,
	TabViewLayout.CheckListener, PictureSelectHelper.OnPictureSelectedListener {
	
	/** selector. */
	public final int selector;
	
	/** activity. */
	public final ReceiptEditActivity activity;
	
	/**
	 * Instantiates a new Receipt edit callback.
	 *
	 * @param activity the activity
	 * @param selector the selector
	 */
	public ReceiptEditCallback(final ReceiptEditActivity activity, final int selector) {
		this.selector = selector;
		this.activity = activity;
	}
	
	@Override
	public void btnOk(final LabelProperty labelProperty) {
		// Only selector 0 adds a label from the property. Every other value, including 1, adds a
		// column label.
		switch (selector) {
			case 0:
				ReceiptEditActivity.addLabelFromProperty(activity, labelProperty);
				return;
			default:
				ReceiptEditActivity.addColumnLabel(activity, labelProperty);
				return;
		}
	}

	@Override
	public void location(final float x1, final float y1, final float x2, final float y2) {
		// This switch tests 1, not 0. Selector 1 updates field template info, while 0 or any other
		// value calls updateTemplateInfo. Renumbering one switch without the other changes which
		// handler pair an instance gets.
		switch (selector) {
			case 1:
				ReceiptEditActivity.updateFieldTemplateInfo(activity, x1, y1, x2, y2);
				return;
			default:
				ReceiptEditActivity.updateTemplateInfo(activity, x1, y1, x2, y2);
				return;
		}
	}

	@Override
	public void onCheckListener(final TabViewLayout tabView, final Tab tab, final int index) {
		// The tab view, tab and index pass through unchanged.
		ReceiptEditActivity.onTabChanged(activity, tabView, tab, index);
	}

	@Override
	public void onPictureSelected(final Uri imgUri, final Bitmap bitmap) {
		ReceiptEditActivity.addImageLabel(activity, imgUri, bitmap);
	}
}
