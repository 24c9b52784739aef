/*
 * Declares a Retrofit endpoint that fetches cook-print records, plus a catalogue of relative
 * endpoint paths kept as compile-time strings. The single method posts a GetCookPrintRequest to
 * whatever URL the caller passes and returns a cold RxJava Observable that yields one HttpResult
 * wrapping a list of CookPrint. The companion constants carry no behaviour; callers pass them as
 * the @Url argument, and Retrofit resolves them against its base URL.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.db.bean.CookPrint
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.GetCookPrintRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface DataSyncService {



    @POST
    fun getCookPrint(
        @Url url: String,
        @Body req: GetCookPrintRequest
    ): io.reactivex.Observable<HttpResult<List<CookPrint>>>




    /**
     * These strings are sent exactly as written. The prefixes differ between "MerchantAssistant/",
     * "MerchantAssistant2/", "Merchantassistant2/" and bare "ma_pr_" names, so each constant must
     * be copied as is rather than rebuilt from a pattern.
     */
    companion object{
        const val GET_ORDER = "MerchantAssistant/GetOrderManList"
        const val GET_CASHIER = "MerchantAssistant/GetCashier"
        const val GET_OPERATOR = "MerchantAssistant/GetOperatorList"
        const val GetOperGrant = "MerchantAssistant/GetOperGrant"
        const val GetSupplierList = "MerchantAssistant/GetSupplierList"
        const val GetCustomerList = "MerchantAssistant/GetCustomerList"
        const val GetItemclsList = "MerchantAssistant/GetItemclsList"
        const val GetDeliveryspecPrice = "MerchantAssistant/GetDeliveryspecPrice"
        const val GetItemList = "MerchantAssistant/GetItemList"
        const val GetItemBarcodeList = "MerchantAssistant/GetItemBarcodeList"
        // The value ends in "GetItemUnitListRe", so the constant name and the path it sends are
        // not the same text.
        const val GetItemUnitList = "MerchantAssistant/GetItemUnitListRe"
        const val GetItemUnitSubBarcodeList = "MerchantAssistant/GetItemUnitSubBarcodeList"
        const val GetSpecPrice = "MerchantAssistant/GetSpecPrice"

        const val GetItemdeliveryclasspriceList = "MerchantAssistant/GetItemdeliveryclasspriceList"
        const val GetItemdeliverypriceList = "MerchantAssistant/GetItemdeliverypriceList"
        const val GET_DOWN_STAMP = "MerchantAssistant/GetDownStamp"
        const val GetBranchList = "MerchantAssistant/GetBranchList"
        // This is a bare procedure-style name with no prefix. It is a different endpoint from
        // GetItemTemplateList on the next line, not a variant of it.
        const val GetItemTemplateListCommon = "ma_pr_get_itemtemplate_list"
        const val GetItemTemplateList = "MerchantAssistant2/GetItemTemplateList"
        const val GetSystemList = "MerchantAssistant/GetSystemList"
        const val GetCustpriceList = "MerchantAssistant/GetCustpriceList"
        const val GetItemSmPriceList = "MerchantAssistant/GetItemSmPriceList"
        const val GetItemSupList = "MerchantAssistant/GetItemSupList"
        const val GetWarehouseItemPriceList = "MerchantAssistant/GetWarehouseItemPriceList"
        const val GetWarehouseItemPriceListNew = "MerchantAssistant/GetWarehouseItemPriceListNew"
        const val DeleteItemCls = "ma_pr_delete_item_cls"
        const val UpdatePreCheckShelf = "MerchantAssistant2/UpdatePreCheckShelf"
        const val GetWarehouseItemUnitPriceList = "ma_pr_get_warehouse_itemunitprice_list"
        const val GetPreCheckListsWhenStockTaking = "MerchantAssistant2/GetPreCheckListsWhenStockTaking"
        const val GetPreCheckDetailWhenStockTaking = "MerchantAssistant2/GetPreCheckDetailWhenStockTaking"
        const val ZhongTaiCashierLogin = "MerchantAssistant2/ZhongTaiCashierLogin"
        const val GET_COOK_PRINT = "Merchantassistant2/GetCookPrint"
        const val GetBranchTemplateList = "MerchantAssistant2/GetBranchTemplateList"

    }
}
