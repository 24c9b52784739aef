/*
 * Member injector that Hilt_BOrderSelectedAty casts its generated component to.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder;

public interface BOrderSelectedAty_GeneratedInjector {
   void injectBOrderSelectedAty(BOrderSelectedAty activity);
}
