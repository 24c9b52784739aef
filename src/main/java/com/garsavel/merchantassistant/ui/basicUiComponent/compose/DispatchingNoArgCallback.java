/*
 * Wraps one Function1 so it can be handed over as a no-argument Function0. Invoke passes that
 * Function1 to a target function and returns its result. The int variant, fixed at construction,
 * alone decides the target, and there is no other state. Cases 0 to 23 match exactly, and every
 * other value, including negatives and anything above 24, reaches ShelvesOutGoodsScreenKt.i.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.LabelPrinterSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Forwards the single captured Function1 to one of 25 functions picked by variant. Cases are mostly
 * grouped by screen, but callers depend on the number alone, so the order must not shift.
 */
public final class DispatchingNoArgCallback implements Function0 {
   // selects the call made by invoke()
   public final int variant;
   /**
    * The only captured value; every branch passes it unchanged as the single argument.
    */
   public final Function1 setPromptMessage;

   /**
    * Variant is not range-checked. A value such as 99 is accepted here and later falls through to
    * the default branch.
    */
   public DispatchingNoArgCallback(Function1 setPromptMessage, int variant) {
      this.variant = variant;
      this.setPromptMessage = setPromptMessage;
   }

   @Override
   public final Object invoke() {
      // Example: variant 13 calls ShelvesInventorySearchScreenKt.z, while 14 calls
      // ShelvesInventorySearchScreenKt.g from the same screen file. Adjacent numbers can therefore
      // differ only in the function chosen.
      switch (this.variant) {
         case 0:
            return OrderBottomViewKt.c(this.setPromptMessage);
         case 1:
            return OrderBottomViewKt.M(this.setPromptMessage);
         case 2:
            return LabelPrinterSettingScreenKt.i(this.setPromptMessage);
         case 3:
            return LabelPrinterSettingScreenKt.f(this.setPromptMessage);
         case 4:
            return FreshPurchaseClsSettingActivityKt.i(this.setPromptMessage);
         case 5:
            return FreshPurchaseClsSettingActivityKt.h(this.setPromptMessage);
         case 6:
            return FreshPurchaseRequestBranchSetScreenKt.e(this.setPromptMessage);
         case 7:
            return FreshPurchaseRequestBranchSetScreenKt.k(this.setPromptMessage);
         case 8:
            return OCRBillDetailScreenKt.e(this.setPromptMessage);
         case 9:
            return OCRBillDetailScreenKt.k(this.setPromptMessage);
         case 10:
            return ShelfSequenceScreenKt.f(this.setPromptMessage);
         case 11:
            return ShelfSequenceScreenKt.j(this.setPromptMessage);
         case 12:
            // Cases 12 to 14 all go to ShelvesInventorySearchScreenKt. Likewise, 17 to 19 share
            // ShelvesInventoryListScreenKt, and 22, 23 and the default share
            // ShelvesOutGoodsScreenKt.
            return ShelvesInventorySearchScreenKt.k(this.setPromptMessage);
         case 13:
            return ShelvesInventorySearchScreenKt.z(this.setPromptMessage);
         case 14:
            return ShelvesInventorySearchScreenKt.g(this.setPromptMessage);
         case 15:
            return ShelfInventoryQueryScreenKt.s(this.setPromptMessage);
         case 16:
            return ShelfInventoryQueryScreenKt.q(this.setPromptMessage);
         case 17:
            return ShelvesInventoryListScreenKt.B(this.setPromptMessage);
         case 18:
            return ShelvesInventoryListScreenKt.E(this.setPromptMessage);
         case 19:
            return ShelvesInventoryListScreenKt.o(this.setPromptMessage);
         case 20:
            return ShelvesOnListScreenKt.onTabClick(this.setPromptMessage);
         case 21:
            return ShelvesOutAssembleListScreenKt.n(this.setPromptMessage);
         case 22:
            return ShelvesOutGoodsScreenKt.x(this.setPromptMessage);
         case 23:
            return ShelvesOutGoodsScreenKt.g(this.setPromptMessage);
         // Handles variant 24 and any value outside 0 to 23. Changing what this branch calls also
         // changes behaviour for every out-of-range number.
         default:
            return ShelvesOutGoodsScreenKt.i(this.setPromptMessage);
      }
   }
}
