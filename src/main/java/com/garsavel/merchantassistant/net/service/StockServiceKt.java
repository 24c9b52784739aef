/*
 * Fills in omitted arguments for StockService calls and then forwards them. A caller passes its
 * explicit values along with an int mask, and each bridge swaps in the default for every flagged
 * parameter. It then calls the service's suspend method with the same continuation and returns
 * that method's result unchanged.
 */
package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.url.NetUrl;
import kotlin.coroutines.Continuation;

/**
 * Default-argument bridges for {@link StockService}; each bit set in {@code mask} marks an omitted argument.
 */
public abstract class StockServiceKt {
   public static StockService createStockService() {
      return StockService.Companion.create();
   }

   public static Object getStockListDefaults(
      StockService service,
      String url,
      CommonRequest request,
      Continuation continuation,
      int mask,
      Object marker
   ) {
      if (marker == null) {
         // Bit value 1 flags the first parameter, url. For example, mask 1 replaces url with
         // NetUrl.getCommonUrl(), while mask 0 sends the caller's url unchanged. The request has
         // no default here and is always passed through as given.
         if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
         }

         // The continuation goes straight to the service, so this bridge suspends or returns
         // exactly as getStockList does.
         return service.getStockList(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getStockList"
         );
      }
   }

   public static Object updateStockItemDefaults(
      StockService service,
      String url,
      CommonRequest request,
      Continuation continuation,
      int mask,
      Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
         }

         return service.updateStockItem(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: updateStockItem"
         );
      }
   }

   static {
      // Reading the static Companion field makes StockService initialize whenever this class is
      // initialized.
      StockService.Companion companion = StockService.Companion;
   }
}
