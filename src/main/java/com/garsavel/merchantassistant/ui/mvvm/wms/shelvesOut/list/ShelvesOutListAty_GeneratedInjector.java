/*
 * Hilt_ShelvesOutListAty.inject casts its component to this type and calls it once.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

public interface ShelvesOutListAty_GeneratedInjector {
    void injectShelvesOutListAty(ShelvesOutListAty aty);
}
