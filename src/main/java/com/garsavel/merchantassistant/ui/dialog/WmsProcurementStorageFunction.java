/*
 * Presents two WmsProcurementStorageDialog handlers as one Kotlin function whose argument type
 * depends on the index. Index 0 casts the argument to TextView and calls k; any other index casts
 * it to Disposable and calls n. invoke returns the handler's result, and a wrong argument type
 * throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;

public final class WmsProcurementStorageFunction implements Function1 {
   public final int index;
   public final WmsProcurementStorageDialog dialog;

   public WmsProcurementStorageFunction(WmsProcurementStorageDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      switch (this.index) {
         case 0:
            result = WmsProcurementStorageDialog.k(this.dialog, (TextView)value);
            break;
         default:
            result = WmsProcurementStorageDialog.n(this.dialog, (Disposable)value);
      }

      return result;
   }
}
