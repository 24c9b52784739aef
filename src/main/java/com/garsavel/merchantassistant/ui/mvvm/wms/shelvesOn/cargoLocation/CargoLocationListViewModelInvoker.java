/*
 * Adapts a CargoLocationListViewModel to a no-argument Kotlin function: kind 0 returns
 * CargoLocationListViewModel.getLocationListSource(model) and any other kind returns
 * buildLocationListRequest(model).
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation;

import kotlin.jvm.functions.Function0;

public final
class CargoLocationListViewModelInvoker implements Function0 {
  public final CargoLocationListViewModel model;

  public final int kind;


  public CargoLocationListViewModelInvoker(CargoLocationListViewModel model, int kind) { this.kind = kind; this.model = model; }

  @Override
  public final Object invoke() {
    // Only 0 is matched explicitly, so every nonzero kind, negative ones included, falls to the
    // default branch.
    switch (kind) {
      case 0:
        return CargoLocationListViewModel.getLocationListSource(model);

      default:
        return CargoLocationListViewModel.buildLocationListRequest(model);

    }
  }
}
