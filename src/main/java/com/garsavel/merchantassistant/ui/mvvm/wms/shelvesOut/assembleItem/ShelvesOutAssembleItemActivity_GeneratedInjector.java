/*
 * The Hilt base class of ShelvesOutAssembleItemActivity casts its component to this to inject the
 * activity's fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem;

public interface ShelvesOutAssembleItemActivity_GeneratedInjector {
    void injectShelvesOutAssembleItemActivity(ShelvesOutAssembleItemActivity shelvesOutAssembleItemActivity);
}
