/*
 * Member injector that Hilt_ShelvesOnListAty casts its generated component to.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn;

public interface ShelvesOnListAty_GeneratedInjector {
   void injectShelvesOnListAty(ShelvesOnListAty activity);
}
