/*
 * Adapts a view model and activity pair to a one-argument Kotlin function whose argument type
 * depends on kind; both branches pass model and aty on to a CargoLocationListScreenKt function
 * together with the cast argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation;

import com.garsavel.merchantassistant.net.request.ShelfItem;
import com.garsavel.merchantassistant.net.response.GoodsLocation;

import kotlin.jvm.functions.Function1;

public final
class CargoLocationListItemHandler implements Function1 {
  public final CargoLocationListViewModel model;

  public final CargoLocationListAty aty;

  public final int kind;


  public CargoLocationListItemHandler(CargoLocationListViewModel model, CargoLocationListAty aty, int kind) { this.kind = kind; this.model = model; this.aty = aty; }

  @Override
  public final Object invoke(Object lambdaParam0) {
    // kind 0 expects a ShelfItem and any other value expects a GoodsLocation; an argument of the
    // wrong type throws ClassCastException at the cast.
    switch (kind) {
      case 0:
        return CargoLocationListScreenKt.returnShelfItemResult(model, aty, (ShelfItem) lambdaParam0);

      default:
        return CargoLocationListScreenKt.returnGoodsLocationResult(model, aty, (GoodsLocation) lambdaParam0);

    }
  }
}
