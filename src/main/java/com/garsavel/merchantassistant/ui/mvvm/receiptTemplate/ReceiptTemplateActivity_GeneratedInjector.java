/*
 * Single method the Hilt component implements to inject a ReceiptTemplateActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

public interface ReceiptTemplateActivity_GeneratedInjector {
    void injectReceiptTemplateActivity(ReceiptTemplateActivity receiptTemplateActivity);
}
