package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Lambda/método referenciado para callbacks de resultado de actividad, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener.*/
public final class ReceiptTemplateCallback implements androidx.activity.result.ActivityResultCallback, BaseQuickAdapter.OnItemClickListener {
	
	/** activity. */
	public final ReceiptTemplateActivity activity;
	
	/**
	 * Instantiates a new Receipt template callback.
	 *
	 * @param activity the activity
	 */
	public ReceiptTemplateCallback(final ReceiptTemplateActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The activity result arrives as an Object and is cast to androidx.activity.result.ActivityResult. Having no selector, each
	 * instance serves both this callback and item clicks.
	 */
	@Override
	public void onActivityResult(final Object o) {
		ReceiptTemplateActivity.onActivityResult(activity, (androidx.activity.result.ActivityResult) o);
	}

	@Override
	public void onItemClick(final BaseQuickAdapter o, final View v, final int i) {
		ReceiptTemplateActivity.onTypeItemClick(activity, o, v, i);
	}
}
