package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail;

/**
 * Injection entry point for {@link ShelvesOnDetailAty}.
 */
public interface ShelvesOnDetailAty_GeneratedInjector {
  /**
   * Called at most once per activity, from Hilt_ShelvesOnDetailAty.inject().
   */
  void injectShelvesOnDetailAty(ShelvesOnDetailAty aty);
}
