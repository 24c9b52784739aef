/*
 * Fetches fresh-purchase order data from the server and records received quantities through
 * FreshPurchaseService, and builds a fixed set of sample exception groups for testing. The two
 * detail lookups wrap a request body in a CommonRequest, send it to that request's realUrl and
 * unwrap the reply with handlerResultValue. The insert call sends its request object directly and
 * returns the raw HttpResult. Every network call stamps the request with UserSession.getOperId(),
 * so it reads the current operator at call time. No state is kept between calls, so they can run
 * in any order.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order

import app.util3.BaseModel
import com.google.gson.Gson
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.GetGenerateFreshPurchaseItemDetailRequest
import com.garsavel.merchantassistant.net.request.GetGenerateFreshPurchaseRequest
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrRequest
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GetGenerateFreshPurchaseItemDetailResp
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GetGenerateFreshPurchaseResp
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GoodsBean
import io.reactivex.exceptions.UserSession

/**
 * Holds no fields of its own, so each method builds a new service and request on every call and
 * the instance can be reused freely.
 */
class GenerateFreshPurchaseModel : BaseModel() {

    /**
     * 获取生成单据中采购单数据
     */
    suspend fun getOrderDetail(sheetNo: String?, waveNo: String?): GetGenerateFreshPurchaseResp {
        // Both detail lookups send this same action name and differ only in the body object. The
        // item-detail body adds opIdS, and nullable sheetNo and waveNo are passed on unchanged.
        val requestData = CommonRequest(
            "ma_pr_get_freashPrBill_purchaseorderNew",
            GetGenerateFreshPurchaseRequest(
                sheetNo, UserSession.getOperId(),
                waveNo
            )
        )
        // A fresh service is created per call, and the URL comes from requestData itself, so the
        // action name decides the endpoint path.
        val response = FreshPurchaseService.create().getGenerateFreshPurchase(
            requestData.realUrl(),
            requestData
        )
        // The reply goes through handlerResultValue instead of being returned raw, so callers get the
        // parsed response type and never the HTTP wrapper.
        return response.handlerResultValue()
    }

    /**
     * 获取生成单据采购项商品明细
     */
    suspend fun getOrderItemDetailByOp(
        sheetNo: String?,
        waveNo: String?,
        opIdS: String?
    ): GetGenerateFreshPurchaseItemDetailResp {
        // opIdS is forwarded as given, null included, beside the same sheetNo, operator id and
        // waveNo as the order lookup.
        val requestData = CommonRequest(
            "ma_pr_get_freashPrBill_purchaseorderNew",
            GetGenerateFreshPurchaseItemDetailRequest(
                sheetNo, UserSession.getOperId(),
                waveNo, opIdS
            )
        )
        // Being a suspend call, this must run from a coroutine. Any exception thrown by the
        // service or by handlerResultValue reaches the caller unchanged.
        val response =
            FreshPurchaseService.create().getGenerateFreshPurchaseItemDetail(requestData.realUrl(), requestData)
        return response.handlerResultValue()
    }

    /**
     * 模拟一些数据用来做测试
     */
    fun getTestData() : List<ExceptionModel>{
        // The returned list always holds three entries in a fixed order: receive, purchase-price
        // and negative-inventory groups.
        val testData = mutableListOf<ExceptionModel>()

        // One Gson instance parses all eleven sample items below.
        val gson = Gson()

        // The receive samples all share PurchaseQty 20 and vary only in ReceiveQty (17, 16 and 0).
        // The first also has a very long ItemName.
        val receiveExList = mutableListOf<GoodsBean>()
        // Quantities and prices are JSON strings, not numbers, and SubAmt is null. ItemId keeps
        // its trailing spaces.
        val item1Json = """{
                    "ItemId": "3300007             ",
                    "ItemName": "紫薯紫薯紫薯紫薯紫薯紫薯紫薯紫薯紫薯紫薯紫薯紫薯紫薯紫薯紫薯紫薯紫薯紫薯紫薯紫薯紫薯",
                    "YPurchaseQty": "20.0000000000000000000",
                    "PurchaseQty": "20.0000",
                    "ReceiveQty": "17.0000",
                    "DeliverQty": "0.0000",
                    "Status": "0",
                    "ActuralPrice": "10.2729",
                    "LastActuralPrice": "10.2729",
                    "PriceRateDesc": "0",
                    "SubAmt": null,
                    "StockQty": "0.0000",
                    "StatusName": "待采"
                }"""
        val item2Json = """{
                    "ItemId": "3300007             ",
                    "ItemName": "紫薯",
                    "YPurchaseQty": "20.0000000000000000000",
                    "PurchaseQty": "20.0000",
                    "ReceiveQty": "16.0000",
                    "DeliverQty": "0.0000",
                    "Status": "0",
                    "ActuralPrice": "10.2729",
                    "LastActuralPrice": "10.2729",
                    "PriceRateDesc": "0",
                    "SubAmt": null,
                    "StockQty": "0.0000",
                    "StatusName": "待采"
                }"""
        val item3Json = """{
                    "ItemId": "3300007             ",
                    "ItemName": "紫薯",
                    "YPurchaseQty": "20.0000000000000000000",
                    "PurchaseQty": "20.0000",
                    "ReceiveQty": "0.0000",
                    "DeliverQty": "0.0000",
                    "Status": "0",
                    "ActuralPrice": "10.2729",
                    "LastActuralPrice": "10.2729",
                    "PriceRateDesc": "0",
                    "SubAmt": null,
                    "StockQty": "0.0000",
                    "StatusName": "待采"
                }"""

        // fromJson throws a JsonSyntaxException if a literal is malformed, so editing these
        // strings can break the whole method.
        val item1 = gson.fromJson(item1Json, GoodsBean::class.java)
        val item2 = gson.fromJson(item2Json, GoodsBean::class.java)
        val item3 = gson.fromJson(item3Json, GoodsBean::class.java)

        receiveExList.add(item1)
        receiveExList.add(item2)
        receiveExList.add(item3)

        // The list is filtered before wrapping, so the group may hold fewer than the three parsed
        // items.
        val resultData = ReceiveException(receiveExList.filterReceiveException())

        val purchaseExList = mutableListOf<GoodsBean>()
        // The price samples all have PurchaseQty 0, ReceiveQty 2 and LastActuralPrice 10.2729.
        // They vary ActuralPrice (9, 12, 5, 20) and PriceRateDesc (10, 15, -3, -20), covering both
        // positive and negative rates.
        val item4Json = """{
                    "ItemId": "3300007             ",
                    "ItemName": "紫薯",
                    "YPurchaseQty": "2.0000000000000000000",
                    "PurchaseQty": "0.0000",
                    "ReceiveQty": "2.0000",
                    "DeliverQty": "0.0000",
                    "Status": "0",
                    "ActuralPrice": "9",
                    "LastActuralPrice": "10.2729",
                    "PriceRateDesc": "10",
                    "SubAmt": null,
                    "StockQty": "0.0000",
                    "StatusName": "待采"
                }"""
        val item5Json = """{
                    "ItemId": "3300007             ",
                    "ItemName": "紫薯",
                    "YPurchaseQty": "2.0000000000000000000",
                    "PurchaseQty": "0.0000",
                    "ReceiveQty": "2.0000",
                    "DeliverQty": "0.0000",
                    "Status": "0",
                    "ActuralPrice": "12",
                    "LastActuralPrice": "10.2729",
                    "PriceRateDesc": "15",
                    "SubAmt": null,
                    "StockQty": "0.0000",
                    "StatusName": "待采"
                }"""
        val item6Json = """{
                    "ItemId": "3300007             ",
                    "ItemName": "紫薯",
                    "YPurchaseQty": "2.0000000000000000000",
                    "PurchaseQty": "0.0000",
                    "ReceiveQty": "2.0000",
                    "DeliverQty": "0.0000",
                    "Status": "0",
                    "ActuralPrice": "5",
                    "LastActuralPrice": "10.2729",
                    "PriceRateDesc": "-3",
                    "SubAmt": null,
                    "StockQty": "0.0000",
                    "StatusName": "待采"
                }"""
        val item7Json = """{
                    "ItemId": "3300007             ",
                    "ItemName": "紫薯",
                    "YPurchaseQty": "2.0000000000000000000",
                    "PurchaseQty": "0.0000",
                    "ReceiveQty": "2.0000",
                    "DeliverQty": "0.0000",
                    "Status": "0",
                    "ActuralPrice": "20",
                    "LastActuralPrice": "10.2729",
                    "PriceRateDesc": "-20",
                    "SubAmt": null,
                    "StockQty": "0.0000",
                    "StatusName": "待采"
                }"""

        // Parsing order matches the add order below, so item4 through item7 keep that sequence in
        // the list.
        val item4 = gson.fromJson(item4Json, GoodsBean::class.java)
        val item5 = gson.fromJson(item5Json, GoodsBean::class.java)
        val item6 = gson.fromJson(item6Json, GoodsBean::class.java)
        val item7 = gson.fromJson(item7Json, GoodsBean::class.java)

        purchaseExList.add(item4)
        purchaseExList.add(item5)
        purchaseExList.add(item6)
        purchaseExList.add(item7)

        // Only the filtered result is wrapped, so what this group holds depends on
        // filterPurchasePriceException and not on the raw list.
        val resultData1 = PurchasePriceException(purchaseExList.filterPurchasePriceException())

        val negativeInventoryExList = mutableListOf<GoodsBean>()
        // The inventory samples all have DeliverQty 20, PurchaseQty 20 and StockQty 0. ReceiveQty
        // varies (5.5678356, 100.23245756, 10.4568, 3.34560), with more decimal places than the
        // four used elsewhere.
        val item8Json = """{
                    "ItemId": "3300007             ",
                    "ItemName": "紫薯",
                    "YPurchaseQty": "20.0000000000000000000",
                    "PurchaseQty": "20.0000",
                    "ReceiveQty": "5.5678356",
                    "DeliverQty": "20.0000",
                    "Status": "0",
                    "ActuralPrice": "10.2729",
                    "LastActuralPrice": "10.2729",
                    "PriceRateDesc": "0",
                    "SubAmt": null,
                    "StockQty": "0.0000",
                    "StatusName": "待采"
                }"""
        val item9Json = """{
                    "ItemId": "3300007             ",
                    "ItemName": "紫薯",
                    "YPurchaseQty": "20.0000000000000000000",
                    "PurchaseQty": "20.0000",
                    "ReceiveQty": "100.23245756",
                    "DeliverQty": "20.0000",
                    "Status": "0",
                    "ActuralPrice": "10.2729",
                    "LastActuralPrice": "10.2729",
                    "PriceRateDesc": "0",
                    "SubAmt": null,
                    "StockQty": "0.0000",
                    "StatusName": "待采"
                }"""
        val item10Json = """{
                    "ItemId": "3300007             ",
                    "ItemName": "紫薯",
                    "YPurchaseQty": "20.0000000000000000000",
                    "PurchaseQty": "20.0000",
                    "ReceiveQty": "10.4568",
                    "DeliverQty": "20.0000",
                    "Status": "0",
                    "ActuralPrice": "10.2729",
                    "LastActuralPrice": "10.2729",
                    "PriceRateDesc": "0",
                    "SubAmt": null,
                    "StockQty": "0.0000",
                    "StatusName": "待采"
                }"""
        val item11Json = """{
                    "ItemId": "3300007             ",
                    "ItemName": "紫薯",
                    "YPurchaseQty": "20.0000000000000000000",
                    "PurchaseQty": "20.0000",
                    "ReceiveQty": "3.34560",
                    "DeliverQty": "20.0000",
                    "Status": "0",
                    "ActuralPrice": "10.2729",
                    "LastActuralPrice": "10.2729",
                    "PriceRateDesc": "0",
                    "SubAmt": null,
                    "StockQty": "0.0000",
                    "StatusName": "待采"
                }"""

        // All four items share the same ItemId, so any logic that groups or removes duplicates by
        // ItemId would see one product here.
        val item8 = gson.fromJson(item8Json, GoodsBean::class.java)
        val item9 = gson.fromJson(item9Json, GoodsBean::class.java)
        val item10 = gson.fromJson(item10Json, GoodsBean::class.java)
        val item11 = gson.fromJson(item11Json, GoodsBean::class.java)

        negativeInventoryExList.add(item8)
        negativeInventoryExList.add(item9)
        negativeInventoryExList.add(item10)
        negativeInventoryExList.add(item11)

        // As with the other two groups, the filter runs before wrapping, so the group's contents
        // come from filterNegativeInventoryException.
        val resultData2 = NegativeInventoryException(negativeInventoryExList.filterNegativeInventoryException())

        // Add order fixes list positions 0, 1 and 2, which callers indexing the list depend on.
        testData.add(resultData)
        testData.add(resultData1)
        testData.add(resultData2)

        return testData
    }

    /**
     * 把收货数量的信息加入到仓库中
     */
    suspend fun insertFreshPrBillPr(sheetNo: String?, waveNo: String?): HttpResult<Any>? {
        // Unlike the two detail calls, this result is not passed through handlerResultValue. The raw,
        // nullable HttpResult reaches the caller, which must check both null and the result
        // itself.
        val request = InsertFreashPrBillPrRequest(sheetNo, UserSession.getOperId(), waveNo)
        // No CommonRequest wrapper or realUrl is used here, so the endpoint comes from the service
        // method itself. The request is passed by the named argument orderDetaiReq, which must
        // match that parameter's name.
        return FreshPurchaseService.create().insertFreshPrBillPr(orderDetaiReq = request)
    }


}
