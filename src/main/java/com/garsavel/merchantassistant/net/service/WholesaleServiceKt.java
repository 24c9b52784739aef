/*
 * Fills in omitted arguments for WholesaleService calls and then forwards them. Parameter n of
 * each service method maps to mask bit value 2^n, so url is 1, the next parameter 2, then 4, 8,
 * and so on. Default urls mostly come from getters on WholesaleService.Companion, and a few use
 * NetUrl.getCommonUrl(). Omitted custId and shopCode values are read from AppHelper at call time,
 * so a call picks up whatever AppHelper holds at that moment. Some optional strings default to
 * null, and one bridge chooses a version string from ErpVersionType checks. Suspend variants
 * forward their continuation, and the others return an RxJava Observable from the service.
 */
package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.ApproveClientInfo;
import com.garsavel.merchantassistant.net.request.BatchUpdateItemInfosReq;
import com.garsavel.merchantassistant.net.request.DelCategoryItemsReq;
import com.garsavel.merchantassistant.net.url.NetUrl;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import kotlin.coroutines.Continuation;

/**
 * Default-argument bridges for {@link WholesaleService}; each bit set in {@code mask} marks an omitted argument.
 */
public abstract class WholesaleServiceKt {
   /**
    * Non-suspending delete of a category item. Only url has a default, taken from
    * WholesaleService.Companion.getDelCategoryItem(). Both string arguments must be supplied.
    */
   public static Observable DelCategoryItemDefaults(WholesaleService service, String url, String first, String second, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getDelCategoryItem();
         }

         return service.DelCategoryItem(url, first, second);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: DelCategoryItem"
         );
      }
   }

   /**
    * Suspend variant that deletes several category items through a DelCategoryItemsReq. Mask 1
    * swaps url for WholesaleService.Companion.getDelCategoryItems().
    */
   public static Object DelCategoryItemsDefaults(
      WholesaleService service, String url, DelCategoryItemsReq request, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getDelCategoryItems();
         }

         return service.DelCategoryItems(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: DelCategoryItems"
         );
      }
   }

   /**
    * Bits 2 and 4 (first and second) are never defaulted. Bits 8, 16, 32 and 64 map to third
    * through sixth, and each of those becomes null when flagged.
    */
   public static Observable updateCategoryItemInfoDefaults(
      WholesaleService service, String url, String first, String second, String third, String fourth, String fifth, String sixth, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getUpdateCategoryItemInfo();
         }

         // For example, mask 1|8|64 = 73 yields the default url plus null for third and sixth.
         // fourth and fifth stay as the caller passed them.
         if ((mask & 8) != 0) {
            third = null;
         }

         if ((mask & 16) != 0) {
            fourth = null;
         }

         if ((mask & 32) != 0) {
            fifth = null;
         }

         if ((mask & 64) != 0) {
            sixth = null;
         }

         return service.UpdateCategoryItemInfo(url, first, second, third, fourth, fifth, sixth);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: UpdateCategoryItemInfo"
         );
      }
   }

   /**
    * Suspend variant that sends a whole ApproveClientInfo object. Only the url can be defaulted,
    * to WholesaleService.Companion.getApproveClient().
    */
   public static Object approveClientDefaults(WholesaleService service, String url, ApproveClientInfo info, Continuation continuation, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getApproveClient();
         }

         return service.approveClient(url, info, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: approveClient"
         );
      }
   }

   /**
    * Field-by-field variant that targets the same approve-client url and the eight-argument
    * approveClient overload. first through fourth occupy bits 2 to 16 and have no default.
    */
   public static Object approveClientWithFieldsDefaults(
      WholesaleService service,
      String url,
      String first,
      String second,
      String third,
      String fourth,
      String custId,
      String shopCode,
      Continuation continuation,
      int mask,
      Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getApproveClient();
         }

         // custId is parameter 5, hence bit 32, and shopCode is parameter 6, hence bit 64. For
         // example, mask 96 fills both from AppHelper and keeps the caller's url.
         if ((mask & 32) != 0) {
            custId = AppHelper.getCustId();
         }

         if ((mask & 64) != 0) {
            shopCode = AppHelper.getShopCode();
         }

         return service.approveClient(url, first, second, third, fourth, custId, shopCode, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: approveClient"
         );
      }
   }

   /**
    * Works for the batch item-info update. With mask 1, url is
    * WholesaleService.Companion.getBatchUpdateItemInfos(), and the BatchUpdateItemInfosReq is
    * always the caller's.
    */
   public static Object batchUpdateItemInfosDefaults(
      WholesaleService service, String url, BatchUpdateItemInfosReq request, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getBatchUpdateItemInfos();
         }

         return service.batchUpdateItemInfos(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: batchUpdateItemInfos"
         );
      }
   }

   /**
    * Works for deleting an ERP customer-info entry. first and second (bits 2 and 4) must be given.
    */
   public static Object deleteErpCustInfoDefaults(
      WholesaleService service, String url, String first, String second, String custId, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getDeleteErpCustInfo();
         }

         // custId is the fourth parameter, so its flag is 8. For example, mask 9 defaults both url
         // and custId.
         if ((mask & 8) != 0) {
            custId = AppHelper.getCustId();
         }

         return service.deleteErpCustInfo(url, first, second, custId, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: deleteErpCustInfo"
         );
      }
   }

   /**
    * Works for deleting a promotion image. Only url can be defaulted, to
    * WholesaleService.Companion.getDeletePromotionImg().
    */
   public static Object deletePromotionImgDefaults(WholesaleService service, String url, String first, Continuation continuation, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getDeletePromotionImg();
         }

         return service.deletePromotionImg(url, first, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: deletePromotionImg"
         );
      }
   }

   /**
    * One of three bridges here that default url to NetUrl.getCommonUrl() rather than to a
    * WholesaleService.Companion getter. They carry a CommonRequest.
    */
   public static Object getClientListDefaults(WholesaleService service, String url, CommonRequest request, Continuation continuation, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
         }

         return service.getClientList(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getClientList"
         );
      }
   }

   /**
    * Works for the client settle-type query, using the same common-url default and a pass-through
    * request.
    */
   public static Object getClientSettleTypeDefaults(WholesaleService service, String url, CommonRequest request, Continuation continuation, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
         }

         return service.getClientSettleType(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getClientSettleType"
         );
      }
   }

   /**
    * Works for the temporary client list, with the same common-url default as
    * getClientListDefaults.
    */
   public static Object getClientTempListDefaults(WholesaleService service, String url, CommonRequest request, Continuation continuation, int mask, Object marker) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
         }

         return service.getClientTempList(url, request, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getClientTempList"
         );
      }
   }

   /**
    * Works for the ERP customer-info list. custId sits at index 2, so bit 4 marks it. For example,
    * mask 5 defaults url and custId together.
    */
   public static Object getErpCustInfoListDefaults(
      WholesaleService service, String url, String first, String custId, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getGetErpCustInfoList();
         }

         if ((mask & 4) != 0) {
            custId = AppHelper.getCustId();
         }

         return service.getErpCustInfoList(url, first, custId, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getErpCustInfoList"
         );
      }
   }

   /**
    * There is no url default. Bit 1 is never checked, so url always comes from the caller. first
    * (bit 8) and pageIndex (bit 32) also have no default and must be supplied.
    */
   public static Observable getItemListDefaults(
      WholesaleService service, String url, String custId, String shopCode, String first, int pageSize, int pageIndex, String second, String version, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 2) != 0) {
            custId = AppHelper.getCustId();
         }

         if ((mask & 4) != 0) {
            shopCode = AppHelper.getShopCode();
         }

         // An omitted pageSize becomes 5000. Because pageSize is a primitive int, the flag rather
         // than the passed value decides this.
         if ((mask & 16) != 0) {
            pageSize = 5000;
         }

         if ((mask & 64) != 0) {
            second = null;
         }

         // An omitted version becomes "5.6.0" when either ErpVersionType check returns true, and
         // null otherwise. For example, mask 16|128 = 144 sets pageSize and version but keeps the
         // caller's custId and shopCode.
         if ((mask & 128) != 0) {
            version = ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isZhiHaiJing() ? "5.6.0" : null;
         }

         return service.getItemList(url, custId, shopCode, first, pageSize, pageIndex, second, version);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getItemList"
         );
      }
   }

   /**
    * Works for the promotion image list. Bits 2 and 4 fill custId and shopCode from AppHelper.
    * With mask 7, every argument except the continuation is defaulted.
    */
   public static Object getPromotionImgListDefaults(
      WholesaleService service, String url, String custId, String shopCode, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getGetPromotionImgList();
         }

         if ((mask & 2) != 0) {
            custId = AppHelper.getCustId();
         }

         if ((mask & 4) != 0) {
            shopCode = AppHelper.getShopCode();
         }

         return service.getPromotionImgList(url, custId, shopCode, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getPromotionImgList"
         );
      }
   }

   /**
    * Works for the list awaiting approval. Only url can be defaulted, to
    * WholesaleService.Companion.getGetWaitApproveList(), and both strings are required.
    */
   public static Object getWaitApproveListDefaults(
      WholesaleService service, String url, String first, String second, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getGetWaitApproveList();
         }

         return service.getWaitApproveList(url, first, second, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getWaitApproveList"
         );
      }
   }

   /**
    * Non-suspending lookup that returns the service's Observable. Only url has a default, and all
    * four strings pass through unchanged.
    */
   public static Observable getYouPiUsersByMobileDefaults(
      WholesaleService service, String url, String first, String second, String third, String fourth, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getGetYouPiUsersByMobile();
         }

         return service.getYouPiUsersByMobile(url, first, second, third, fourth);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getYouPiUsersByMobile"
         );
      }
   }

   /**
    * Works for inserting an ERP customer-info entry, with the same parameter layout as
    * deleteErpCustInfoDefaults. Bit 8 marks custId, and first and second are required.
    */
   public static Object insertErpCustInfoDefaults(
      WholesaleService service, String url, String first, String second, String custId, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getInsertErpCustInfo();
         }

         if ((mask & 8) != 0) {
            custId = AppHelper.getCustId();
         }

         return service.insertErpCustInfo(url, first, second, custId, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: insertErpCustInfo"
         );
      }
   }

   /**
    * custId is at index 2 and shopCode at index 3, so their flags are 4 and 8. first (bit 2) has
    * no default.
    */
   public static Object insertPromotionImgDefaults(
      WholesaleService service, String url, String first, String custId, String shopCode, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getInsertPromotionImg();
         }

         if ((mask & 4) != 0) {
            custId = AppHelper.getCustId();
         }

         if ((mask & 8) != 0) {
            shopCode = AppHelper.getShopCode();
         }

         return service.insertPromotionImg(url, first, custId, shopCode, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: insertPromotionImg"
         );
      }
   }

   /**
    * custId comes right after url, so bit 2 marks it. first, second and third must always be
    * supplied.
    */
   public static Object setItemPromotionDefaults(
      WholesaleService service, String url, String custId, String first, String second, String third, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getSetItemPromotion();
         }

         if ((mask & 2) != 0) {
            custId = AppHelper.getCustId();
         }

         return service.setItemPromotion(url, custId, first, second, third, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: setItemPromotion"
         );
      }
   }

   /**
    * Bits 2 and 4 default custId and shopCode from AppHelper. first and second at bits 8 and 16
    * are passed as given.
    */
   public static Object topItemRankingDefaults(
      WholesaleService service, String url, String custId, String shopCode, String first, String second, Continuation continuation, int mask, Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getTopItemRanking();
         }

         if ((mask & 2) != 0) {
            custId = AppHelper.getCustId();
         }

         if ((mask & 4) != 0) {
            shopCode = AppHelper.getShopCode();
         }

         return service.topItemRanking(url, custId, shopCode, first, second, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: topItemRanking"
         );
      }
   }

   /**
    * Works for updating an item ranking. It defaults url, custId and shopCode the same way as
    * topItemRankingDefaults and forwards the four trailing strings untouched.
    */
   public static Object updateItemRankingDefaults(
      WholesaleService service,
      String url,
      String custId,
      String shopCode,
      String first,
      String second,
      String third,
      String fourth,
      Continuation continuation,
      int mask,
      Object marker
   ) {
      if (marker == null) {
         if ((mask & 1) != 0) {
            url = WholesaleService.Companion.getUpdateItemRanking();
         }

         if ((mask & 2) != 0) {
            custId = AppHelper.getCustId();
         }

         if ((mask & 4) != 0) {
            shopCode = AppHelper.getShopCode();
         }

         return service.updateItemRanking(url, custId, shopCode, first, second, third, fourth, continuation);
      } else {
         throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: updateItemRanking"
         );
      }
   }

   static {
      // Reading the static Companion field makes WholesaleService initialize whenever this class
      // is initialized. The default-url getters used above rely on that Companion.
      WholesaleService.Companion companion = WholesaleService.Companion;
   }
}
