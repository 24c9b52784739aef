/*
 * Declares the single method through which the Hilt component injects
 * WmsContainerCodePrintActivity's fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint;

public interface WmsContainerCodePrintActivity_GeneratedInjector {
    void injectWmsContainerCodePrintActivity(WmsContainerCodePrintActivity activity);
}
