/*
 * Fetches item delivery prices through a newer endpoint that takes spec numbers and an older one
 * that does not. Each endpoint has a single-item form and a batch form. The single-item form wraps
 * its arguments in one-element lists and calls the batch form. It then picks the matching row, or
 * builds a DeliveryPrice from the barcode, item id, "0" and an empty string when none matches. The
 * batch forms send sheet type, source branch, item ids and spec numbers only for YunFan or YuYun,
 * and null otherwise.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.response.DeliveryPrice
import com.garsavel.merchantassistant.util.GlobeUtil

object DeliveryPriceDataSource {
    /**
     * Read once when the object is first initialized, so this keeps whatever reference
     * GlobeUtil.api held then.
     */
    private val api = GlobeUtil.api
    /**
     * 获取单品配送价格
     */
    @JvmStatic
    fun getYunFanDeliveryPriceNew(
        sheetType: String?, branchId: String, branchIdDb: String?, barcode: String, itemId: String,psSpecNo: String?
    ): io.reactivex.Observable<DeliveryPrice> {
        // A null psSpecNo becomes "0" both here in the request and in the match below, so the two
        // agree.
        return getYunFanDeliveryPriceNew(
            sheetType, branchId, branchIdDb, listOf(barcode), listOf(itemId), listOf(psSpecNo?:"0")
        )
            .map { deliveryResp ->
                deliveryResp.firstOrNull {
                    // Item sub number must always equal itemId. YunFan also needs the barcode to
                    // match, and YuYun also needs PsSpecNo to match, e.g. psSpecNo null matches a
                    // row whose PsSpecNo is "0".
                    var aimRet = it.ItemSubno == itemId
                    if (ErpVersionType.isYunFan()) {
                        aimRet = aimRet && (it.ItemCode == barcode)
                    }else if(ErpVersionType.isYuYun()){
                        aimRet = aimRet && (it.ItemCode == barcode) && (it.PsSpecNo == (psSpecNo ?: "0"))
                    }
                    aimRet
                } ?: DeliveryPrice(barcode, itemId, "0", "")
            }
    }
    @JvmStatic
    fun getYunFanDeliveryPriceNew(
        sheetType: String?, branchId: String, branchIdDb: String?, barcodes: List<String>, itemIds: List<String>,psSpecNos:List<String>
    ): io.reactivex.Observable<List<DeliveryPrice>> {
        // For other ERP versions only branchId and barcodes carry values.
        return api.getItemDeliveryPriceNew(
            if (ErpVersionType.isYunFanOrYuYun()) sheetType else null, branchId, if (ErpVersionType.isYunFanOrYuYun()) branchIdDb else null,
            barcodes, if (ErpVersionType.isYunFanOrYuYun()) itemIds else null,
            if (ErpVersionType.isYunFanOrYuYun())psSpecNos else null
        )
    }

    /**
     * 获取单品配送价格
     */
    @JvmStatic
    fun getYunFanDeliveryPrice(
        sheetType: String?, branchId: String, branchIdDb: String?, barcode: String, itemId: String
    ): io.reactivex.Observable<DeliveryPrice> {
        // Same wrapping as above but without spec numbers.
        return getYunFanDeliveryPrice(
            sheetType, branchId, branchIdDb, listOf(barcode), listOf(itemId)
        )
            .map { deliveryResp ->
                deliveryResp.firstOrNull {
                    // Here YuYun adds no extra condition, matching on item sub number alone.
                    var aimRet = it.ItemSubno == itemId
                    if (ErpVersionType.isYunFan()) {
                        aimRet = aimRet && (it.ItemCode == barcode)
                    }
                    aimRet
                } ?: DeliveryPrice(barcode, itemId, "0", "")
            }
    }

    /**
     * 请求批量商品接口
     */
    @JvmStatic
    fun getYunFanDeliveryPrice(
        sheetType: String?, branchId: String, branchIdDb: String?, barcodes: List<String>, itemIds: List<String>
    ): io.reactivex.Observable<List<DeliveryPrice>> {
        // The same YunFan/YuYun gating as the newer call, minus spec numbers.
        return api.getItemDeliveryPrice(
            if (ErpVersionType.isYunFanOrYuYun()) sheetType else null, branchId, if (ErpVersionType.isYunFanOrYuYun()) branchIdDb else null,
            barcodes, if (ErpVersionType.isYunFanOrYuYun()) itemIds else null
        )
    }
}
