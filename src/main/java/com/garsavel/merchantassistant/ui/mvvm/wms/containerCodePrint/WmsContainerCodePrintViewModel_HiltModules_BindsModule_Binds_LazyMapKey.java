/*
 * Holds the view model's fully qualified class name as a string key, alongside a static field
 * typed as the view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint;

public final class WmsContainerCodePrintViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint.WmsContainerCodePrintViewModel";

    static WmsContainerCodePrintViewModel keepFieldType;
}
