/*
 * Supplies fallback endpoint URLs for the suspending calls of WmsService, which cover receiving,
 * put-away, put-off, location checks, replenishment and stock queries. Each static $default method
 * takes a WmsService, the caller's url, a request body, a coroutine Continuation, a bit mask and a
 * handler object. It rejects a non-null handler, swaps in a default url when bit 0 of the mask is
 * set, and then forwards the call to the matching WmsService method, returning that method's
 * result untouched. All but one default join NetUrl.finalNetUrl() with a fixed path;
 * queryWMSStoreList instead takes a constant from WmsService.Companion. No method keeps any state
 * between calls.
 */
package com.garsavel.merchantassistant.net.service;

import app.text.ComposeUtils;
import com.garsavel.merchantassistant.net.httpResult.PagingData;
import com.garsavel.merchantassistant.net.request.BranchRowVersionReq;
import com.garsavel.merchantassistant.net.request.ItemStockInfoReq;
import com.garsavel.merchantassistant.net.request.QueryWMSStoreListReq;
import com.garsavel.merchantassistant.net.request.TransferLocationRequest;
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchRequest;
import com.garsavel.merchantassistant.net.url.NetUrl;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.DoReplenishRequest;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListReq;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryMaster;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchReq;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryFlagReq;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryAuditReq;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailReq;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListItem;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListReq;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderReq;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.data.GetShelvesOutAssembleItemCodeNum;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.data.UpDateShelvesOutAssembleItemCode;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryMaster;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryReq;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageReq;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.CheckContainerCodeReq;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSGenerateContainerCodeReq;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSReceiveDetailItemSizeReq;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSReceiveDetailReq;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSReceiveSaveOrderReq;
import kotlin.coroutines.Continuation;

/**
 * WMS接口的默认参数方法
 */
public abstract class WmsServiceDefaultsKt {

   /**
    * Every $default method here follows this flow. A non-null handler is refused before anything
    * else. Then only bit 0 of mask decides whether url is replaced, and the call is forwarded. The
    * request and continuation are never altered or checked, so a null request reaches the service
    * as it is. The default here is the receive-order list query under wms/receive/.
    */
   public static Object getWMSReceiveList$default(WmsService service, String url, WmsProcurementStorageReq request, Continuation continuation, int mask, Object handler) {
      // Ordinary calls pass a null handler. Any non-null value, whatever its type, stops the call
      // with an exception naming the target function, and the service is never reached.
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWMSReceiveList");
      } else {
         // Only bit 0 of mask is read, so it alone decides the url. Example: mask 1 or 3 replaces
         // url with the default, while mask 0 or 2 keeps the caller's url. A null url with bit 0
         // clear is passed on as null.
         if ((mask & 1) != 0) {
            // The base is fetched from NetUrl.finalNetUrl() on every call rather than stored, so
            // the next call picks up a change to the base.
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/receive/queryList");
         }

         // The returned Object is whatever the service's suspending method gives back under the
         // Continuation convention: either the result or the suspension marker. It is passed out
         // without inspection.
         return service.getWMSReceiveList(url, request, continuation);
      }
   }

   /**
    * The default path saves a receive order under wms/receive/. WMSReceiveSaveOrderReq is also the
    * body type taken by receiveCheck, so one built request can go to either call.
    */
   public static Object saveWMSReceiveOrder$default(WmsService service, String url, WMSReceiveSaveOrderReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveWMSReceiveOrder");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/receive/save");
         }

         return service.saveWMSReceiveOrder(url, request, continuation);
      }
   }

   /**
    * The default targets wms/receive/updateVolume with a WMSReceiveDetailItemSizeReq body. If the
    * caller sets bit 0 and also passes a url, the passed url is discarded in favour of the
    * default.
    */
   public static Object updateWMSItemVolume$default(WmsService service, String url, WMSReceiveDetailItemSizeReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateWMSItemVolume");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/receive/updateVolume");
         }

         return service.updateWMSItemVolume(url, request, continuation);
      }
   }

   /**
    * Shares its request type with saveWMSReceiveOrder. With bit 0 set it posts to
    * wms/receive/check, otherwise to the caller's url, and the check result comes straight from
    * the service.
    */
   public static Object receiveCheck$default(WmsService service, String url, WMSReceiveSaveOrderReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: receiveCheck");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/receive/check");
         }

         return service.receiveCheck(url, request, continuation);
      }
   }

   /**
    * Container-code reprint takes a WMSReceiveDetailReq, the same body type that
    * getWMSReceiveDetails sends, and defaults to wms/receive/reprint.
    */
   public static Object reprintContainerCode$default(WmsService service, String url, WMSReceiveDetailReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reprintContainerCode");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/receive/reprint");
         }

         return service.reprintContainerCode(url, request, continuation);
      }
   }

   /**
    * One of three methods whose body is a plain PagingData; the others are shelfInventoryQuery and
    * queryReplenishItemList. Among the three, only the default path chooses the endpoint, here
    * wms/queryLocationList.
    */
   public static Object pagingLoadLocationList$default(WmsService service, String url, PagingData request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pagingLoadLocationList");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/queryLocationList");
         }

         return service.pagingLoadLocationList(url, request, continuation);
      }
   }

   /**
    * The default url does not vary with the request, so every call goes to
    * wms/queryLocationStockList whatever the PagingData holds.
    */
   public static Object shelfInventoryQuery$default(WmsService service, String url, PagingData request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: shelfInventoryQuery");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/queryLocationStockList");
         }

         return service.shelfInventoryQuery(url, request, continuation);
      }
   }

   /**
    * Replenish item query. It defaults to wms/queryReplenishItemList and, like the other
    * PagingData calls, adds nothing to the request.
    */
   public static Object queryReplenishItemList$default(WmsService service, String url, PagingData request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryReplenishItemList");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/queryReplenishItemList");
         }

         return service.queryReplenishItemList(url, request, continuation);
      }
   }

   /**
    * Sends a DoReplenishRequest to wms/doReplenish. The service result is returned unchanged, so
    * any failure the server reports is left to the caller.
    */
   public static Object doReplenish$default(WmsService service, String url, DoReplenishRequest request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doReplenish");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/doReplenish");
         }

         return service.doReplenish(url, request, continuation);
      }
   }

   /**
    * Put-away sends a single ShelvesOnListItem as the body to wms/itemPutAway. The item is
    * forwarded as given; no field is read or set here.
    */
   public static Object itemPutAway$default(WmsService service, String url, ShelvesOnListItem request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: itemPutAway");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/itemPutAway");
         }

         return service.itemPutAway(url, request, continuation);
      }
   }

   /**
    * Put-off counterpart of itemPutAway, with a ShelvesOutData.PutOff body and default
    * wms/itemPutOff. Other nested ShelvesOutData types (GetList, GetDetail, UseTask) serve the
    * put-off task calls further down.
    */
   public static Object itemPutOff$default(WmsService service, String url, ShelvesOutData.PutOff request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: itemPutOff");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/itemPutOff");
         }

         return service.itemPutOff(url, request, continuation);
      }
   }

   /**
    * Saves a location check order from a ShelvesInventoryMaster at wms/saveLocationCheckOrder. The
    * quick variant below uses a different master type and a path under wms/quickCheck/.
    */
   public static Object saveLocationCheckOrder$default(WmsService service, String url, ShelvesInventoryMaster request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveLocationCheckOrder");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/saveLocationCheckOrder");
         }

         return service.saveLocationCheckOrder(url, request, continuation);
      }
   }

   /**
    * Quick-check save posts a ShelvesQuickInventoryMaster to wms/quickCheck/save. All five
    * quick-check defaults (save, queryList, getDetails, audit, delete) sit under the
    * wms/quickCheck/ prefix, while the regular check calls use flat wms/ paths.
    */
   public static Object saveQuickLocationCheckOrder$default(WmsService service, String url, ShelvesQuickInventoryMaster request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveQuickLocationCheckOrder");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/quickCheck/save");
         }

         return service.saveQuickLocationCheckOrder(url, request, continuation);
      }
   }

   /**
    * Lists quick check orders with a ShelvesQuickInventoryReq at wms/quickCheck/queryList.
    */
   public static Object getQuickCheckList$default(WmsService service, String url, ShelvesQuickInventoryReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getQuickCheckList");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/quickCheck/queryList");
         }

         return service.getQuickCheckList(url, request, continuation);
      }
   }

   /**
    * Lists regular location check orders with a ShelvesInventoryListReq; the default is
    * wms/queryLocationCheckList.
    */
   public static Object queryLocationCheckList$default(WmsService service, String url, ShelvesInventoryListReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryLocationCheckList");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/queryLocationCheckList");
         }

         return service.queryLocationCheckList(url, request, continuation);
      }
   }

   /**
    * Check plan listing takes a ShelvesInventoryBatchReq and defaults to
    * wms/queryLocationCheckPlanList.
    */
   public static Object queryLocationCheckPlanList$default(WmsService service, String url, ShelvesInventoryBatchReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryLocationCheckPlanList");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/queryLocationCheckPlanList");
         }

         return service.queryLocationCheckPlanList(url, request, continuation);
      }
   }

   /**
    * Uses ShelvesInventoryDetailReq, the same body type sent by getLocationCheckDetails and
    * getQuickLocationCheckDetails. When bit 0 is set, only the default path, here
    * wms/queryLocationPlanItems, tells these three calls apart.
    */
   public static Object queryLocationPlanItems$default(WmsService service, String url, ShelvesInventoryDetailReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryLocationPlanItems");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/queryLocationPlanItems");
         }

         return service.queryLocationPlanItems(url, request, continuation);
      }
   }

   /**
    * Reads the recheck flag with a ShelvesInventoryFlagReq at wms/getRecheckFlag. The flag value
    * is whatever the service returns; it is not interpreted here.
    */
   public static Object getRecheckFlag$default(WmsService service, String url, ShelvesInventoryFlagReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecheckFlag");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/getRecheckFlag");
         }

         return service.getRecheckFlag(url, request, continuation);
      }
   }

   /**
    * Regular check-order detail at wms/getLocationCheckDetails. With bit 0 clear, the caller's url
    * is used, so the same request type can be aimed at the quick-check detail endpoint as well.
    */
   public static Object getLocationCheckDetails$default(WmsService service, String url, ShelvesInventoryDetailReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLocationCheckDetails");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/getLocationCheckDetails");
         }

         return service.getLocationCheckDetails(url, request, continuation);
      }
   }

   /**
    * Quick-check detail. It takes the same body type as getLocationCheckDetails but defaults to
    * wms/quickCheck/getDetails, so the choice between the pair decides which check family receives
    * the request.
    */
   public static Object getQuickLocationCheckDetails$default(WmsService service, String url, ShelvesInventoryDetailReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getQuickLocationCheckDetails");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/quickCheck/getDetails");
         }

         return service.getQuickLocationCheckDetails(url, request, continuation);
      }
   }

   /**
    * Audit of a regular check order. ShelvesInventoryAuditReq is the body for four calls here:
    * audit and delete, each in regular and quick form. So the method chosen, or the url passed,
    * alone decides whether an order is audited or deleted.
    */
   public static Object auditLocationCheckOrder$default(WmsService service, String url, ShelvesInventoryAuditReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: auditLocationCheckOrder");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/auditLocationCheckOrder");
         }

         return service.auditLocationCheckOrder(url, request, continuation);
      }
   }

   /**
    * Quick audit defaults to wms/quickCheck/audit, with the same body type as the regular audit.
    */
   public static Object auditQuickLocationCheckOrder$default(WmsService service, String url, ShelvesInventoryAuditReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: auditQuickLocationCheckOrder");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/quickCheck/audit");
         }

         return service.auditQuickLocationCheckOrder(url, request, continuation);
      }
   }

   /**
    * Deletes a regular check order at wms/deleteLocationCheckOrder. Because the body type matches
    * the audit calls, a caller passing its own url with bit 0 clear must keep that url consistent
    * with the intended action.
    */
   public static Object deleteLocationCheckOrder$default(WmsService service, String url, ShelvesInventoryAuditReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteLocationCheckOrder");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/deleteLocationCheckOrder");
         }

         return service.deleteLocationCheckOrder(url, request, continuation);
      }
   }

   /**
    * Quick delete defaults to wms/quickCheck/delete.
    */
   public static Object deleteQuickLocationCheckOrder$default(WmsService service, String url, ShelvesInventoryAuditReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteQuickLocationCheckOrder");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/quickCheck/delete");
         }

         return service.deleteQuickLocationCheckOrder(url, request, continuation);
      }
   }

   /**
    * The put-off task list takes a ShelvesOutData.GetList, the same body type as checkUseOut, and
    * defaults to wms/queryPutOffTaskList.
    */
   public static Object queryPutOffTaskList$default(WmsService service, String url, ShelvesOutData.GetList request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryPutOffTaskList");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/queryPutOffTaskList");
         }

         return service.queryPutOffTaskList(url, request, continuation);
      }
   }

   /**
    * Detail of one put-off task, sent as a ShelvesOutData.GetDetail to wms/queryPutOffTaskDetail.
    */
   public static Object queryPutOffTaskDetail$default(WmsService service, String url, ShelvesOutData.GetDetail request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryPutOffTaskDetail");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/queryPutOffTaskDetail");
         }

         return service.queryPutOffTaskDetail(url, request, continuation);
      }
   }

   /**
    * Task-use call at wms/useOutTask. ShelvesOutData.UseTask is the body for five calls:
    * useOutTask, getShortageItemCount, shortageFinishTask, finishTask and cancelUseOut.
    */
   public static Object useOutTask$default(WmsService service, String url, ShelvesOutData.UseTask request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: useOutTask");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/useOutTask");
         }

         return service.useOutTask(url, request, continuation);
      }
   }

   /**
    * checkUseOut sends a ShelvesOutData.GetList, not a UseTask, to wms/checkUseOut.
    */
   public static Object checkUseOut$default(WmsService service, String url, ShelvesOutData.GetList request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkUseOut");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/checkUseOut");
         }

         return service.checkUseOut(url, request, continuation);
      }
   }

   /**
    * Shortage count at wms/getShortageItemCount; the count is returned exactly as the service
    * gives it.
    */
   public static Object getShortageItemCount$default(WmsService service, String url, ShelvesOutData.UseTask request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShortageItemCount");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/getShortageItemCount");
         }

         return service.getShortageItemCount(url, request, continuation);
      }
   }

   /**
    * Defaults to wms/shortageFinishTask. It differs from finishTask only in the default path; both
    * take the same UseTask body.
    */
   public static Object shortageFinishTask$default(WmsService service, String url, ShelvesOutData.UseTask request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: shortageFinishTask");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/shortageFinishTask");
         }

         return service.shortageFinishTask(url, request, continuation);
      }
   }

   /**
    * Regular task finish at wms/finishTask.
    */
   public static Object finishTask$default(WmsService service, String url, ShelvesOutData.UseTask request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: finishTask");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/finishTask");
         }

         return service.finishTask(url, request, continuation);
      }
   }

   /**
    * Cancels task use at wms/cancelUseOut, again with a UseTask body.
    */
   public static Object cancelUseOut$default(WmsService service, String url, ShelvesOutData.UseTask request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancelUseOut");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/cancelUseOut");
         }

         return service.cancelUseOut(url, request, continuation);
      }
   }

   /**
    * Checks a container code's status with a CheckContainerCodeReq at
    * wms/receive/checkContainerCode, one of the receive-flow paths.
    */
   public static Object checkContainerCodeStatus$default(WmsService service, String url, CheckContainerCodeReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkContainerCodeStatus");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/receive/checkContainerCode");
         }

         return service.checkContainerCodeStatus(url, request, continuation);
      }
   }

   /**
    * Requests a container code from a WMSGenerateContainerCodeReq at
    * wms/receive/generateContainerCode. Nothing is cached here, so each call reaches the service
    * again.
    */
   public static Object generateContainerCode$default(WmsService service, String url, WMSGenerateContainerCodeReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: generateContainerCode");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/receive/generateContainerCode");
         }

         return service.generateContainerCode(url, request, continuation);
      }
   }

   /**
    * The method name differs from its default path, wms/doCollect, so a search by endpoint path
    * finds it only under that path.
    */
   public static Object upDateShelvesOutAssembleItemCode$default(WmsService service, String url, UpDateShelvesOutAssembleItemCode request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: upDateShelvesOutAssembleItemCode");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/doCollect");
         }

         return service.upDateShelvesOutAssembleItemCode(url, request, continuation);
      }
   }

   /**
    * Sends a GetShelvesOutAssembleItemCodeNum body to wms/goCollect, a path that differs from
    * doCollect above by one letter.
    */
   public static Object getShelvesOutAssembleItemCodeNum$default(WmsService service, String url, GetShelvesOutAssembleItemCodeNum request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShelvesOutAssembleItemCodeNum");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/goCollect");
         }

         return service.getShelvesOutAssembleItemCodeNum(url, request, continuation);
      }
   }

   /**
    * Location transfer call with a TransferLocationRequest; the default is wms/transferLocation.
    */
   public static Object transferLocation$default(WmsService service, String url, TransferLocationRequest request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: transferLocation");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/transferLocation");
         }

         return service.transferLocation(url, request, continuation);
      }
   }

   /**
    * The method name says ShelvesOn, while the default path says queryPutAwayItemList; both refer
    * to this one call with a ShelvesOnListReq body.
    */
   public static Object queryShelvesOnList$default(WmsService service, String url, ShelvesOnListReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryShelvesOnList");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/queryPutAwayItemList");
         }

         return service.queryShelvesOnList(url, request, continuation);
      }
   }

   /**
    * Put-away task list with a BOrderReq body at wms/queryPutAwayTaskList.
    */
   public static Object queryShelvesOnTaskList$default(WmsService service, String url, BOrderReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryShelvesOnTaskList");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/queryPutAwayTaskList");
         }

         return service.queryShelvesOnTaskList(url, request, continuation);
      }
   }

   /**
    * Takes a BranchRowVersionReq. Unlike the wms/ calls, its default path GetGatherManList sits
    * directly under the base url, and the forwarded method is WmsService.GetGatherManList with a
    * capital G.
    */
   public static Object getGatherManList$default(WmsService service, String url, BranchRowVersionReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: GetGatherManList");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "GetGatherManList");
         }

         return service.GetGatherManList(url, request, continuation);
      }
   }

   /**
    * The only default in this class not built from NetUrl.finalNetUrl(). The url comes from
    * WmsService.Companion.getQUERY_WMS_STORE_LIST() and is read at call time, so it is whatever
    * that getter returns.
    */
   public static Object queryWMSStoreList$default(WmsService service, String url, QueryWMSStoreListReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryWMSStoreList");
      } else {
         if ((mask & 1) != 0) {
            url = WmsService.Companion.getQUERY_WMS_STORE_LIST();
         }

         return service.queryWMSStoreList(url, request, continuation);
      }
   }

   /**
    * Item stock info defaults to MerchantAssistant2/GetItemStockInfo under the base url, outside
    * the wms/ prefix used by most calls here.
    */
   public static Object getItemStockInfo$default(WmsService service, String url, ItemStockInfoReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getItemStockInfo");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "MerchantAssistant2/GetItemStockInfo");
         }

         return service.getItemStockInfo(url, request, continuation);
      }
   }

   /**
    * Returns the same value that queryWMSStoreList$default uses as its url, so callers can read or
    * compare the store-list address without making the request.
    */
   public static String getQueryWMSStoreListName() {
      return WmsService.Companion.getQUERY_WMS_STORE_LIST();
   }

   /**
    * Receive order details at wms/receive/getDetails, sharing the WMSReceiveDetailReq body type
    * with reprintContainerCode.
    */
   public static Object getWMSReceiveDetails$default(WmsService service, String url, WMSReceiveDetailReq request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWMSReceiveDetails");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/receive/getDetails");
         }

         return service.getWMSReceiveDetails(url, request, continuation);
      }
   }

   /**
    * Goods stock lookup with a WMSGoodsShelfInventorySearchRequest at wms/getLocationStock. Unlike
    * shelfInventoryQuery, it does not take a PagingData body.
    */
   public static Object goodsInventoryQuery$default(WmsService service, String url, WMSGoodsShelfInventorySearchRequest request, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: goodsInventoryQuery");
      } else {
         if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "wms/getLocationStock");
         }

         return service.goodsInventoryQuery(url, request, continuation);
      }
   }

   static {
      // Reading the static WmsService.Companion when this class is first initialized makes the JVM
      // initialize WmsService first. Its companion is therefore set up before any method above
      // reads the store-list constant from it.
      WmsService.Companion companion = WmsService.Companion;
   }
}
