package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import com.garsavel.merchantassistant.net.response.TemplateBean;

/** Lambda/método referenciado para callbacks de función de un argumento.*/
public final class TemplateBeanFunction implements kotlin.jvm.functions.Function1 {
	
	/** selector. */
	public final int selector;
	
	/** bean. */
	public final TemplateBean bean;
	
	/** activity. */
	public final ReceiptTemplateActivity activity;
	
	/**
	 * Instantiates a new Template bean function.
	 *
	 * @param bean    the bean
	 * @param activity the activity
	 * @param selector the selector
	 */
	public TemplateBeanFunction(final TemplateBean bean, final ReceiptTemplateActivity activity, final int selector) {
		this.selector = selector;
		this.bean = bean;
		this.activity = activity;
	}
	
	@Override
	public final Object invoke(final Object o) {
		// Both branches pass the captured bean and activity together with the String argument;
		// selector 0 calls applyDefaultTemplate and any other value openTemplateEditor.
		switch (selector) {
			case 0:
				return ReceiptTemplateActivity$initAdapter$3.applyDefaultTemplate(bean, activity, (String) o);
			default:
				return ReceiptTemplateActivity$initAdapter$3.openTemplateEditor(bean, activity, (String) o);
		}
	}
}
