/*
 * Hilt_BusinessSelectActivity.inject casts its component to this type and calls it once.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

public interface BusinessSelectActivity_GeneratedInjector {
    void injectBusinessSelectActivity(BusinessSelectActivity activity);
}
