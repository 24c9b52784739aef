/*
 * Single method the Hilt component implements to inject a PrinterEditActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

public interface PrinterEditActivity_GeneratedInjector {
    void injectPrinterEditActivity(PrinterEditActivity printerEditActivity);
}
