package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation;

/**
 * Injection entry point for {@link CargoLocationListAty}.
 */
public interface CargoLocationListAty_GeneratedInjector {
  /**
   * Called at most once per activity, from Hilt_CargoLocationListAty.inject(), which casts the
   * generated component to this interface.
   */
  void injectCargoLocationListAty(CargoLocationListAty aty);
}
