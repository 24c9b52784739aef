/*
 * Declares the one injection method that Hilt_ShelvesOutDetailAty.inject casts the generated
 * component to.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail;

public interface ShelvesOutDetailAty_GeneratedInjector {
    void injectShelvesOutDetailAty(ShelvesOutDetailAty aty);
}
