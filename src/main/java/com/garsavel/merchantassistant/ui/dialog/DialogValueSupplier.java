/*
 * Lets one class act as a no-argument Kotlin function for several dialog types. The constructor
 * stores a dialog and a selector index. Each invoke casts the dialog to the type that the index
 * names and returns what that type's static method returns.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.app.Dialog;

import kotlin.jvm.functions.Function0;

public final class DialogValueSupplier implements Function0 {
   public final int index;
   public final Dialog dialog;

   public DialogValueSupplier(Dialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.index) {
         case 0:
            result = DiscountDialog.f((DiscountDialog)this.dialog);
            break;
         case 1:
            result = FreshPurchaseShareOrPrintDialog.d((FreshPurchaseShareOrPrintDialog)this.dialog);
            break;
         case 2:
            result = MoreMiniUserInfoDialog.f((MoreMiniUserInfoDialog)this.dialog);
            break;
         case 3:
            result = PrintTypeDialog.a((PrintTypeDialog)this.dialog);
            break;
         case 4:
            result = SaleSaleDialog.z((SaleSaleDialog)this.dialog);
            break;
         case 5:
            result = SelectDeptDialog.h((SelectDeptDialog)this.dialog);
            break;
         // Every index outside 0 to 5, negatives included, lands here, so an unexpected index
         // throws ClassCastException unless the dialog really is a WmsProcurementStorageDialog.
         default:
            result = WmsProcurementStorageDialog.l((WmsProcurementStorageDialog)this.dialog);
      }

      return result;
   }
}
