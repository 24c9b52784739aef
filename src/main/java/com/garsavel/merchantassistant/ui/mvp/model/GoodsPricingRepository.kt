/*
 * Decides which goods price-adjustment actions the current user may take. It combines numbered
 * operation grants and order-level grants from the GrantUtils singleton, and the rules change with
 * the ERP version and the fresh-pricing flag. getGoodsPricingState passes one freshPricing value
 * to the four price checks and packs the results into a GoodsPricingState. The companion also
 * keeps seven on/off option flags in shared preferences. It also forwards one list request to the
 * API service.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import app.defaults.AppHelper
import io.reactivex.Observable
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.ShengxianOrderListReq
import com.garsavel.merchantassistant.net.request.ShengxianOrderListResp
import prefs.SpHelper

/**
 * mApi is used only by getShengxianOrderList, and every grant check goes through grantUtils.
 */
class GoodsPricingRepository(private val mApi: Api) {
    companion object {
        private const val DeliveryOptions = "DeliveryOptions"
        private const val PurchaseOptions = "PurchaseOptions"
        private const val RetailOptions = "RetailOptions"
        private const val SalesOptions = "SalesOptions"
        private const val Vip2Options = "Vip2Options"
        private const val Vip3Options = "Vip3Options"
        private const val VipOptions = "VipOptions"

        /**
         * haveApproveGrant, haveSaveGrant (when not in fresh mode), haveAddGrant and
         * haveDeleteGrant scan these five kinds, and a grant on any one of them is enough.
         */
        private val ADJUSTMENT_ORDER = listOf(
            OrderKind.ZONG_HE_TIAO_JIA, OrderKind.TIAO_JIN_HUO_JIA,
            OrderKind.TIAO_PI_FA_JIA, OrderKind.TIAO_LING_SHOU_JIA, OrderKind.TIAO_PEI_SONG_JIA
        )

        /**
         * These flags live in the preferences file from SpHelper.getInstance(""). An unset key reads
         * as true, except vip2 and vip3, which default to false.
         */
        @JvmStatic
        var purchaseOptions: Boolean
            get() = SpHelper.getInstance("").preferences.getBoolean(PurchaseOptions, true)
            set(value) {
                // Each getter reads the preference on every access with no cached copy, so a value
                // written here is seen by the next read.
                SpHelper.getInstance("").putBoolean(PurchaseOptions, value)
            }


        @JvmStatic
        var salesOptions: Boolean
            get() = SpHelper.getInstance("").preferences.getBoolean(SalesOptions, true)
            set(value) {
                SpHelper.getInstance("").putBoolean(SalesOptions, value)
            }

        @JvmStatic
        var vipOptions: Boolean
            get() = SpHelper.getInstance("").preferences.getBoolean(VipOptions, true)
            set(value) {
                SpHelper.getInstance("").putBoolean(VipOptions, value)
            }


        @JvmStatic
        var vip2Options: Boolean
            get() = SpHelper.getInstance("").preferences.getBoolean(Vip2Options, false)
            set(value) {
                SpHelper.getInstance("").putBoolean(Vip2Options, value)
            }

        @JvmStatic
        var vip3Options: Boolean
            get() = SpHelper.getInstance("").preferences.getBoolean(Vip3Options, false)
            set(value) {
                SpHelper.getInstance("").putBoolean(Vip3Options, value)
            }

        @JvmStatic
        var deliveryOptions: Boolean
            get() = SpHelper.getInstance("").preferences.getBoolean(DeliveryOptions, true)
            set(value) {
                SpHelper.getInstance("").putBoolean(DeliveryOptions, value)
            }

        @JvmStatic
        var retailOptions: Boolean
            get() = SpHelper.getInstance("").preferences.getBoolean(RetailOptions, true)
            set(value) {
                SpHelper.getInstance("").putBoolean(RetailOptions, value)
            }
    }

    /**
     * The instance is fetched once, when the repository is built, and every check reuses it.
     */
    private val grantUtils = GrantUtils.getInstance()

    /**
     * isFreshPricing records which rule set produced the four flags, so whoever reads the state
     * can tell the fresh and standard results apart.
     */
    fun getGoodsPricingState(freshPricing: Boolean): GoodsPricingState {
        return GoodsPricingState(
            havePurchasePriceGrant(freshPricing),
            haveWholesalePriceGrant(freshPricing),
            haveDeliveryPriceGrant(freshPricing),
            haveSalePriceGrant(freshPricing),
            freshPricing
        )
    }

    /**
     * The url and request are passed through unchanged, and the Observable is returned
     * unsubscribed, so errors reach the caller's subscriber.
     */
    fun getShengxianOrderList(
        url: String,
        commonReq: CommonRequest<ShengxianOrderListReq>
    ): Observable<HttpResult<ShengxianOrderListResp>> = mApi.getApiService().getShengxianOrderList(url, commonReq)


    /**
     * Fresh mode looks only at operation grant 3. Under ZhiHaiJing, a branch property of "3" or
     * "5" also needs view rights on ZONG_HE_TIAO_JIA, while any other property falls through to
     * grant 3 alone. For example, property "4" with grant 3 returns true without any view right.
     * Under new-pricing versions, view of the combined or purchase adjustment order is also
     * required.
     */
    fun havePurchasePriceGrant(freshPricing: Boolean = false): Boolean {
        val havePriceGrant = grantUtils.checkOperGrant(3)
        if (freshPricing) {
            return havePriceGrant
        }
        if (ErpVersionType.isZhiHaiJing()) {
            val branchInfo = BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode())
            // If queryBranchInfo returns null, both comparisons are false, so the code falls
            // through to the plain grant.
            val priceGrant = branchInfo?.property == "3" || branchInfo?.property == "5"
            if (priceGrant) {
                return havePriceGrant && grantUtils.checkOrderView(OrderKind.ZONG_HE_TIAO_JIA.orderName)
            }
        } else if (isSupportNewPricing()) {
            return (grantUtils.checkOrderView(OrderKind.ZONG_HE_TIAO_JIA.orderName)
                    || grantUtils.checkOrderView(OrderKind.TIAO_JIN_HUO_JIA.orderName)
                    ) && havePriceGrant

        }
        return havePriceGrant
    }

    /**
     * Follows the same pattern as the purchase check but uses operation grant 5 and
     * TIAO_PI_FA_JIA, and it has no branch-property case.
     */
    fun haveWholesalePriceGrant(freshPricing: Boolean = false): Boolean {
        val havePriceGrant = grantUtils.checkOperGrant(5)

        if (freshPricing || !isSupportNewPricing()) {
            return havePriceGrant
        }
        return (grantUtils.checkOrderView(OrderKind.ZONG_HE_TIAO_JIA.orderName)
                || grantUtils.checkOrderView(OrderKind.TIAO_PI_FA_JIA.orderName)) && havePriceGrant
    }

    /**
     * Uses operation grant 6, and view of the combined or delivery adjustment order is needed only
     * under new-pricing versions.
     */
    fun haveDeliveryPriceGrant(freshPricing: Boolean = false): Boolean {
        val havePriceGrant = grantUtils.checkOperGrant(6)
        if (freshPricing || !isSupportNewPricing()) {
            return havePriceGrant
        }
        return (grantUtils.checkOrderView(OrderKind.ZONG_HE_TIAO_JIA.orderName)
                || grantUtils.checkOrderView(OrderKind.TIAO_PEI_SONG_JIA.orderName))
                && (havePriceGrant)
    }


    /**
     * ZhiHaiJing is not one of these three versions, and in havePurchasePriceGrant its branch is
     * tested first anyway.
     */
    private fun isSupportNewPricing() = (ErpVersionType.isYuShang() ||
            ErpVersionType.isYunDing() ||
            ErpVersionType.isYunFan())

    /**
     * No operation grant is checked here. Versions without new pricing always get true outside
     * fresh mode, while new-pricing versions need view of the combined or retail adjustment order.
     */
    fun haveSalePriceGrant(freshPricing: Boolean = false): Boolean {
        if (freshPricing) {
            return grantUtils.checkOrderView(OrderKind.SHENGXIAN_TIAO_JIA.orderName)
        }
        return (!isSupportNewPricing()
                || grantUtils.checkOrderView(OrderKind.ZONG_HE_TIAO_JIA.orderName)
                || grantUtils.checkOrderView(OrderKind.TIAO_LING_SHOU_JIA.orderName))
    }

    /**
     * Fresh mode checks only SHENGXIAN_TIAO_JIA. Otherwise any() stops at the first adjustment
     * kind that passes check 5.
     */
    fun haveApproveGrant(freshPricing: Boolean = false): Boolean {
        if (freshPricing) {
            return grantUtils.checkOperGrantOrder(
                GrantUtils.mapFuncId(OrderKind.SHENGXIAN_TIAO_JIA),
                5
            )
        }

        return ADJUSTMENT_ORDER.any {
            grantUtils.checkOperGrantOrder(
                GrantUtils.mapFuncId(it),
                5
            )
        }
    }

    /**
     * Add and delete take no freshPricing argument, so SHENGXIAN_TIAO_JIA is never consulted for
     * them.
     */
    fun haveAddGrant(): Boolean = ADJUSTMENT_ORDER.any {
        grantUtils.checkOperGrantOrder(
            GrantUtils.mapFuncId(it),
            2
        )
    }

    fun haveDeleteGrant(): Boolean = ADJUSTMENT_ORDER.any {
        grantUtils.checkOperGrantOrder(
            GrantUtils.mapFuncId(it),
            3
        )
    }

    /**
     * Has the same shape as haveApproveGrant but uses operation code 4.
     */
    fun haveSaveGrant(freshPricing: Boolean = false): Boolean {
        if (freshPricing) {
            return grantUtils.checkOperGrantOrder(
                GrantUtils.mapFuncId(OrderKind.SHENGXIAN_TIAO_JIA),
                4
            )
        }

        return ADJUSTMENT_ORDER.any {
            grantUtils.checkOperGrantOrder(
                GrantUtils.mapFuncId(it),
                4
            )
        }
    }

}
