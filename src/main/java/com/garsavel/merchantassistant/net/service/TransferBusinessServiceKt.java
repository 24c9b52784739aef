/*
 * Fills in omitted arguments for TransferBusinessService calls and then forwards them. In each
 * bridge, bit value 1 of the mask flags an omitted url, and the request is always the caller's.
 * Most bridges default to NetUrl.getCommonUrl(). The save bridge instead builds its url from
 * NetUrl.finalNetUrl() and a fixed path. The suspend variants hand their continuation straight to
 * the service, and one variant returns an RxJava Observable with no continuation.
 */
package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.url.NetUrl;
import io.reactivex.Observable;
import kotlin.coroutines.Continuation;
import app.text.ComposeUtils;

/**
 * Default-argument bridges for {@link TransferBusinessService}; each bit set in {@code mask} marks an omitted argument.
 */
public abstract class TransferBusinessServiceKt {
   /**
    * Works for auditing a transfer request. With mask 1, url is NetUrl.getCommonUrl(), and the
    * CommonRequest travels unchanged.
    */
   public static Object auditTransferRequestDefaults(
      TransferBusinessService service, String url, CommonRequest request, Continuation continuation, int mask, Object marker
   ) {
      // A null marker is the only value that leads to the service call; anything else throws.
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
         }

         return service.auditTransferRequest(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: auditTransferRequest"
         );
      }
   }

   /**
    * Returns whatever TransferBusinessService.Companion.create() builds.
    */
   public static TransferBusinessService createTransferBusinessService() {
      return TransferBusinessService.Companion.create();
   }

   /**
    * Works for deleting a transfer request, with the same common-url default as the other
    * CommonRequest bridges.
    */
   public static Object delTransferRequestDefaults(
      TransferBusinessService service, String url, CommonRequest request, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
         }

         return service.delTransferRequest(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: delTransferRequest"
         );
      }
   }

   /**
    * Works for fetching one transfer request's details. Mask 1 selects NetUrl.getCommonUrl(), and
    * mask 0 keeps the caller's url.
    */
   public static Object getTransferRequestInfoDefaults(
      TransferBusinessService service, String url, CommonRequest request, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
         }

         return service.getTransferRequestInfo(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getTransferRequestInfo"
         );
      }
   }

   /**
    * Non-suspending variant. Because there is no continuation, mask and marker follow the request
    * directly. The Observable comes from the service untouched, so nothing is sent here until
    * someone subscribes to it.
    */
   public static Observable getTransferRequestInfoFromOriDefaults(TransferBusinessService service, String url, CommonRequest request, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
         }

         return service.getTransferRequestInfoFromOri(url, request);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getTransferRequestInfoFromOri"
         );
      }
   }

   /**
    * Works for the transfer request list. Only url can be defaulted, and it defaults to the common
    * url.
    */
   public static Object getTransferRequestListDefaults(
      TransferBusinessService service, String url, CommonRequest request, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
         }

         return service.getTransferRequestList(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getTransferRequestList"
         );
      }
   }

   /**
    * Works for the "Ori" list query. The url default and the request handling are identical to
    * getTransferRequestListDefaults.
    */
   public static Object getTransferRequestOriListDefaults(
      TransferBusinessService service, String url, CommonRequest request, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
         }

         return service.getTransferRequestOriList(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getTransferRequestOriList"
         );
      }
   }

   /**
    * This is the one bridge in this class that takes a MasterReq rather than a CommonRequest. It
    * is also the only one whose default url is not the common url.
    */
   public static Object saveTransferRequestDefaults(TransferBusinessService service, String url, MasterReq request, Continuation continuation, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            // The default is built from NetUrl.finalNetUrl() and
            // "MerchantAssistant/InsertTransferRequest" through ComposeUtils.concatStrings, and it
            // is evaluated again on each call.
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "MerchantAssistant/InsertTransferRequest");
         }

         return service.saveTransferRequest(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: saveTransferRequest"
         );
      }
   }

   static {
      // Reading the static Companion field makes TransferBusinessService initialize whenever this
      // class is initialized.
      TransferBusinessService.Companion companion = TransferBusinessService.Companion;
   }
}
