/*
 * Returns, on each invoke, the result of one no-argument static function chosen by the single kind
 * field. Nothing is cached: every invoke calls the function again, so instances with the same kind
 * route to the same function, and a factory such as createItemSmallClsAdapter runs again on each
 * call.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailScreenKt$MainPage$2$4$3$1$1;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui.DataSelectViewKt;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the result of the no-argument static function selected by {@code kind}.
 */
public final class ScreenSupplier implements Function0 {

  /**
   * The only state of the class; values 0 through 28 each have their own case, and any other int,
   * negative or above 28, falls to the default.
   */
  public final int kind;

  public ScreenSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // Example: kind 5 returns PurchaseGoodsPropertyDetailScreenKt.emptyMainPageAction(), while
    // kind 29 or -1 returns DataSelectViewKt.emptySelectAction().
    switch (kind) {
      case 0:
        // Cases 0 and 1 reach this package's own screen and view-model classes; cases 2 to 4 reach
        // the generate-purchase screen.
        return GenerateFreshPurchaseInStorageScreenKt.emptyPageAction();
      case 1:
        return GenerateFreshPurchaseInStorageViewModel.createSheetTitleAndMsg();
      case 2:
        return GenerateFreshPurchaseScreenKt.emptyTitleAction();
      case 3:
        return GenerateFreshPurchaseScreenKt.emptyItemAction();
      case 4:
        return GenerateFreshPurchaseScreenKt.emptyPageAction();
      case 5:
        // Cases 5 to 9 belong to the property detail screen, case 9 through the class
        // PurchaseGoodsPropertyDetailScreenKt$MainPage$2$4$3$1$1, and cases 10 to 15 to the
        // property search screen.
        return PurchaseGoodsPropertyDetailScreenKt.emptyMainPageAction();
      case 6:
        return PurchaseGoodsPropertyDetailScreenKt.emptyTitleAction();
      case 7:
        return PurchaseGoodsPropertyDetailScreenKt.emptyItemAction();
      case 8:
        return PurchaseGoodsPropertyDetailScreenKt.emptyScreenAction();
      case 9:
        return PurchaseGoodsPropertyDetailScreenKt$MainPage$2$4$3$1$1.emptyAction();
      case 10:
        return PurchaseGoodsPropertySearchScreenKt.purchaseSearchEmptyAction();
      case 11:
        return PurchaseGoodsPropertySearchScreenKt.pageEmptyAction();
      case 12:
        return PurchaseGoodsPropertySearchScreenKt.pageSubmitEmptyAction();
      case 13:
        return PurchaseGoodsPropertySearchScreenKt.priceStrategyTitleBarClickEmptyAction();
      case 14:
        return PurchaseGoodsPropertySearchScreenKt.priceStrategyTitleBarEmptyAction();
      case 15:
        return PurchaseGoodsPropertySearchScreenKt.purchaseSearchSecondEmptyAction();
      case 16:
        // Kind 16 is the only case whose function lives on an activity class.
        return PurchaseGoodsPropertySetActivity.createItemSmallClsAdapter();
      case 17:
        // Cases 17 to 28 all call PurchaseGoodsPropertySetScreenKt in an order that does not
        // follow the letter suffixes, so changing a number changes which function a caller gets.
        return PurchaseGoodsPropertySetScreenKt.noOpTitleBarC();
      case 18:
        return PurchaseGoodsPropertySetScreenKt.noOpPurchaseScreenC();
      case 19:
        return PurchaseGoodsPropertySetScreenKt.noOpPurchaseScreenB();
      case 20:
        return PurchaseGoodsPropertySetScreenKt.noOpPurchaseScreenA();
      case 21:
        return PurchaseGoodsPropertySetScreenKt.noOpPurchaseScreenD();
      case 22:
        return PurchaseGoodsPropertySetScreenKt.noOpToolA();
      case 23:
        return PurchaseGoodsPropertySetScreenKt.noOpTitleBarB();
      case 24:
        return PurchaseGoodsPropertySetScreenKt.noOpTitleBarA();
      case 25:
        return PurchaseGoodsPropertySetScreenKt.noOpPageB();
      case 26:
        return PurchaseGoodsPropertySetScreenKt.noOpPageD();
      case 27:
        return PurchaseGoodsPropertySetScreenKt.noOpPageC();
      case 28:
        return PurchaseGoodsPropertySetScreenKt.noOpPageA();
      default:
        return DataSelectViewKt.emptySelectAction();
    }
  }
}
