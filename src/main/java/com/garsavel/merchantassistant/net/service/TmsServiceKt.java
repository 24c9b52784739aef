/*
 * Fills in omitted arguments for TmsService delivery-task calls and then forwards them. Each
 * bridge takes the caller's values plus an int mask, where bit value 1 marks an omitted url and
 * bit value 2 an omitted request. A flagged url becomes NetUrl.finalNetUrl() joined through
 * ComposeUtils.concatStrings with a fixed "tms/..." path, and that default is rebuilt on every
 * call rather than stored. The service method then runs with the original continuation, and its
 * result is returned as is. In every bridge, a non-null marker makes the call throw
 * UnsupportedOperationException instead of reaching the service.
 */
package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.net.url.NetUrl;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.BranchUnLoadItemRequest;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryCenterLoadItemRequest;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskHistoryReq;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskReq;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DriverPositionUploadRequest;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.GetExceptionTypeRequest;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.UpdateBranchTaskStatusRequest;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.UpdateDeliveryCenterTaskStatusRequest;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.UploadExceptionRequest;
import kotlin.coroutines.Continuation;
import app.text.ComposeUtils;

/**
 * Default-argument bridges for {@link TmsService}; each bit set in {@code mask} marks an omitted argument.
 */
public abstract class TmsServiceKt {
   /**
    * Works for the branch unload call. With mask 1, url becomes the base from NetUrl.finalNetUrl()
    * combined with "tms/branchUnLoadItem". With mask 0, the caller's url is kept, and the request
    * is never replaced.
    */
   public static Object branchUnLoadItemDefaults(
      TmsService service, String url, BranchUnLoadItemRequest request, Continuation continuation, int mask, Object marker
   ) {
      // Only a null marker lets defaults apply; any other value ends in the exception below, so
      // callers must pass null here.
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "tms/branchUnLoadItem");
         }

         return service.branchUnLoadItem(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: branchUnLoadItem"
         );
      }
   }

   /**
    * Returns whatever TmsService.Companion.create() produces; this class keeps no instance of its
    * own.
    */
   public static TmsService createTmsService() {
      return TmsService.Companion.create();
   }

   /**
    * Works for the delivery-center load call. A set low bit swaps url for the base joined with
    * "tms/deliveryCenterLoadItem", and the request always comes from the caller.
    */
   public static Object deliveryCenterLoadItemDefaults(
      TmsService service, String url, DeliveryCenterLoadItemRequest request, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "tms/deliveryCenterLoadItem");
         }

         return service.deliveryCenterLoadItem(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: deliveryCenterLoadItem"
         );
      }
   }

   /**
    * Works for the driver position upload. Only the url can be defaulted, to the base joined with
    * "tms/driverPositionUpload". The position request must be supplied.
    */
   public static Object driverPositionUploadDefaults(
      TmsService service, String url, DriverPositionUploadRequest request, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "tms/driverPositionUpload");
         }

         return service.driverPositionUpload(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: driverPositionUpload"
         );
      }
   }

   /**
    * Works for getDeliveryTasks. With mask 1, url becomes the base joined with
    * "tms/getDeliveryTask", which is singular even though the method name is plural.
    */
   public static Object getDeliveryTasksDefaults(
      TmsService service, String url, DeliveryTaskReq request, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "tms/getDeliveryTask");
         }

         return service.getDeliveryTasks(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getDeliveryTasks"
         );
      }
   }

   /**
    * The default path here is "tms/queryDeliveryCenterTask", not a path derived from the method
    * name. Callers that rely on the default therefore reach that endpoint.
    */
   public static Object getDeliveryTasksHistoryDefaults(
      TmsService service, String url, DeliveryTaskHistoryReq request, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "tms/queryDeliveryCenterTask");
         }

         return service.getDeliveryTasksHistory(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getDeliveryTasksHistory"
         );
      }
   }

   /**
    * This is the only TMS bridge that can default its request as well as its url. It is the one
    * with two flag bits.
    */
   public static Object getExceptionTypeDefaults(
      TmsService service, String url, GetExceptionTypeRequest request, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "tms/getExceptionType");
         }

         // Bit value 2 marks the request, the second parameter. For example, mask 3 yields both
         // the default url and a freshly built GetExceptionTypeRequest(), while mask 2 keeps the
         // caller's url but still builds a new request.
         if ((mask & 2) != 0) {
            request = new GetExceptionTypeRequest();
         }

         return service.getExceptionType(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getExceptionType"
         );
      }
   }

   /**
    * Works for updating a branch task's status. Only url can be defaulted, to the base joined with
    * "tms/updateBranchTaskStatus".
    */
   public static Object updateBranchTaskStatusDefaults(
      TmsService service, String url, UpdateBranchTaskStatusRequest request, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "tms/updateBranchTaskStatus");
         }

         return service.updateBranchTaskStatus(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: updateBranchTaskStatus"
         );
      }
   }

   /**
    * Works for updating a delivery-center task's status. A set low bit gives the base joined with
    * "tms/updateDeliveryCenterTaskStatus", and the request is always the caller's.
    */
   public static Object updateDeliveryCenterTaskStatusDefaults(
      TmsService service, String url, UpdateDeliveryCenterTaskStatusRequest request, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "tms/updateDeliveryCenterTaskStatus");
         }

         return service.updateDeliveryCenterTaskStatus(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: updateDeliveryCenterTaskStatus"
         );
      }
   }

   /**
    * Works for the exception upload. With mask 1, url becomes the base joined with
    * "tms/uploadException", and the UploadExceptionRequest is passed through untouched.
    */
   public static Object uploadExceptionDefaults(
      TmsService service, String url, UploadExceptionRequest request, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "tms/uploadException");
         }

         return service.uploadException(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: uploadException"
         );
      }
   }

   static {
      // Reading the static Companion field makes TmsService initialize whenever this class is
      // initialized.
      TmsService.Companion companion = TmsService.Companion;
   }
}
