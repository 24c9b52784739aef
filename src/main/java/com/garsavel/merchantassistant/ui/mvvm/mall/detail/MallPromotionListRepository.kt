/*
 * Fetches, approves and inserts mall promotion data through PromotionService and turns each HTTP
 * result into a PromotionColumnResult emitted on a Flow. Every request method passes its response
 * to dealResponse, which picks success, logout on status "-23", or failure. A catch turns any
 * error thrown in the flow into Failure with the error's message. The picture insert uploads an
 * image first and carries the uploaded address into both the request params and the result.
 * convertList reshapes a detail response into one PromotionDetailBean per DATA_1 entry and merges
 * quantity and price columns into a single "BuyQty,SpecPrice" column.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import app.util.CommonUtils
import com.blankj.utilcode.util.GsonUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi
import com.garsavel.merchantassistant.net.request.ApprovePromotionRequest
import com.garsavel.merchantassistant.net.service.PromotionService
import com.garsavel.merchantassistant.net.service.WholesaleService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnRequest
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailResponse
import com.garsavel.merchantassistant.ui.mvvm.marketing.createPromotionDetailBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import okhttp3.RequestBody
import java.util.ArrayList
import java.util.HashMap

class MallPromotionListRepository {
  /**
   * One service instance is shared by every call; the repository keeps no other state.
   */
  val api = PromotionService.create()

  /**
   * flowOf receives a call that has already run, so the request executes when this function is
   * invoked. An exception from the call itself reaches the caller instead of the catch below. The
   * success result takes SheetNos from the first list entry, or null when the list is empty or
   * missing.
   */
  suspend fun approveMallPromotion(request: CommonRequest<ApprovePromotionRequest>): Flow<PromotionColumnResult?> =
    flowOf(api.approveMallPromotion(request.realUrl(), request))
      .map { response ->
        var result: PromotionColumnResult? = null
        dealResponse(
          response,
          { result = PromotionColumnResult.Failure(getMessage(it)) },
          { result = it },
          { result = PromotionColumnResult.ApproveResult(true, response.data.list?.firstOrNull()?.SheetNos, "") }
        )
        result
      }
      .catch { emit(PromotionColumnResult.Failure(it.message)) }

  /**
   * Unlike the other loaders, the call sits inside flow { }, so it runs only on collection, and
   * its exceptions are printed and turned into Failure by catch. The first DATA_2 row, if any,
   * becomes the map in LoadColumnSuccess.
   */
  suspend fun getMallPromotionColumn(request: CommonRequest<PromotionColumnRequest>): Flow<PromotionColumnResult?> =
    flow { emit(api.getMallPromotionColumn(request.realUrl(), request)) }
      .map { response ->
        var result: PromotionColumnResult? = null
        dealResponse(
          response,
          { result = PromotionColumnResult.Failure(getMessage(it)) },
          { result = it },
          { result = PromotionColumnResult.LoadColumnSuccess(response.data.DATA_1.toMutableList(), response.data.DATA_2?.firstOrNull()?.toMutableMap()) }
        )
        result
      }
      .catch { it.printStackTrace(); emit(PromotionColumnResult.Failure(it.message)) }

  suspend fun getMallPromotionDetail(
    request: CommonRequest<PromotionColumnRequest>
  ): Flow<PromotionColumnResult?> = flowOf(api.getMallPromotionDetail(request.realUrl(), request))
    .map { response ->
      var result: PromotionColumnResult? = null
      dealResponse(
        response,
        { result = PromotionColumnResult.Failure(getMessage(it)) },
        { result = it },
        { result = PromotionColumnResult.LoadColumnDetailSuccess(convertList(response.data).toMutableList()) }
      )
      result
    }
    .catch { emit(PromotionColumnResult.Failure(it.message)) }

  /**
   * Success carries SheetNo and Version from data.single; both are null when single is null.
   */
  suspend fun insertMallPromotion(
    request: CommonRequest<HashMap<String, String>>
  ): Flow<PromotionColumnResult?> = flowOf(api.insertMallPromotion(request.realUrl(), request))
    .map { response ->
      var result: PromotionColumnResult? = null
      dealResponse(
        response,
        { result = PromotionColumnResult.Failure(getMessage(it)) },
        { result = it },
        { result = PromotionColumnResult.InsertPromotionResult(true, response.data.single?.SheetNo, null, "", response.data.single?.Version) }
      )
      result
    }
    .catch { emit(PromotionColumnResult.Failure(it.message)) }

  suspend fun insertMallPromotionWithPic(
    request: CommonRequest<HashMap<String, String>>,
    map: MutableMap<String, String>,
    file: RequestBody
  ): Flow<PromotionColumnResult?> {
    // Set only inside flatMapConcat, so it stays null unless the upload succeeded with a non-blank
    // address.
    var remotePromotionPic: String? = null
    // A failed upload, or one without the picture address, sends no insert.
    return flowOf(api.upLoadImage(WholesaleService.barcodeImgAppendUploadOSS, map, file))
      .flatMapConcat { weixi ->
        // 图片上传成功后再提交
        if (HttpResultWeixi.isSucceed(weixi) && CommonUtils.isNotBlank(weixi.extInfo)) {
          remotePromotionPic = weixi.extInfo
          // Mutates request.params of the passed request; that same map then feeds the new insert
          // request.
          request.params["PromotionPic"] = weixi.extInfo
          // CommonRequest serialises its params when built, so the picture goes in a new request.
          flowOf(api.insertMallPromotion(request.realUrl(), CommonRequest("ma_pr_insert_promotion_WholeSale", request.params)))
        } else throw Throwable("商城优惠区展示图上传失败")
      }
      .map { response ->
        var result: PromotionColumnResult? = null
        // A failed insert still reports the uploaded picture address, while a failed upload
        // reaches catch as a plain Failure. Success passes an empty string for version, whereas
        // insertMallPromotion forwards Version.
        dealResponse(
          response,
          { result = PromotionColumnResult.InsertPromotionResult(false, null, remotePromotionPic, getMessage(it), null) },
          { result = it },
          { result = PromotionColumnResult.InsertPromotionResult(true, response.data.single?.SheetNo, remotePromotionPic, "", "") }
        )
        result
      }
      .catch { emit(PromotionColumnResult.Failure(it.message)) }
  }

  /**
   * Gives "0" for a null or blank value; otherwise gives the value.
   */
  private fun value(value: String?): String {
    return if (CommonUtils.isNullOrBlank(value)) "0" else value ?: ""
  }

  fun dealResponse(
    response: HttpResult<*>,
    failureCall: (HttpResult<*>) -> Unit,
    logOutCall: (PromotionColumnResult) -> Unit,
    successCall: () -> Unit
  ) {
    // Success is checked first, so a succeeded response is never treated as a logout. Status "-23"
    // yields Logout with the response message, and every other case hands the raw response to
    // failureCall.
    if (ApiResultUtils.isSucceeded(response)) successCall.invoke() else if ("-23" == response.StatusNo) logOutCall.invoke(
      PromotionColumnResult.Logout((response.getMessage()))
    ) else failureCall.invoke(response)
  }

  fun getMessage(response: HttpResult<*>?): String {
    var msg = R.string.exception_network
    // Falls back to the exception_network string from the application context when the response is
    // null or its message is null or blank.
    return if (response == null || response.getMessage().isNullOrBlank() == true) MyApplication.getApplication()
      .getString(msg) else response.getMessage()!!
  }

  /**
   * Builds one bean per DATA_1 entry. DATA_3 to DATA_9 fill seven slots: the first titleSize slots
   * hold item rows and the rest hold column definitions. titleSize counts DATA_1 entries whose
   * DataTitel is "1". Several steps remove rows from these lists and edit DATA_2 objects, so the
   * response itself is changed by this call.
   */
  fun convertList(res: PromotionDetailResponse): List<PromotionDetailBean> {
    var list: ArrayList<PromotionDetailBean> = ArrayList()
    var newTitle =
      res.DATA_1!!.filter { materialData -> materialData.DataTitel == "1" }
    var titleSize = newTitle.size
    var allDetailList = arrayListOf(
      res.DATA_3?.toMutableList(),
      res.DATA_4?.toMutableList(),
      res.DATA_5?.toMutableList(),
      res.DATA_6?.toMutableList(),
      res.DATA_7?.toMutableList(),
      res.DATA_8?.toMutableList(),
      res.DATA_9?.toMutableList()
    )
    res.DATA_1?.forEach { titleObj ->
      var bean = titleObj.createPromotionDetailBean()
      for (i in 0 until titleSize) {
        // A slot belongs to this title when its first row's ColumnArea matches; if several slots
        // match, the last one wins.
        if (titleObj.ColumnArea == allDetailList[i]?.firstOrNull()?.get(
            "ColumnArea"
          )
        ) {
          if ("1" == titleObj.ShowLevel){
//             组装商品配置数据
            var itemDataList = allDetailList[i]?.filter { "SpecPrice" in it && "BuyQty" in it }
           if (!itemDataList.isNullOrEmpty()){
             val newItemDataList = ArrayList<Map<String, String>>()
             // Rows are grouped by item and sub-item number; a missing number becomes the text
             // null in the key.
             val map = itemDataList.groupBy { it["ItemNo"].toString() + "," + it["ItemSubNo"].toString() }
             for (item in map){
               val newItem = item.value.first().toMutableMap()
               // Example: rows with BuyQty 10, SpecPrice 5.5 and BuyQty 20, SpecPrice blank give
               // "10-5.5,20-0" through value().
               val buyQtyPrice = if (item.value.size == 1) value(newItem["BuyQty"]) + "-" + value(newItem["SpecPrice"]) else {
                 item.value.joinToString(",") { map ->
                   value(map["BuyQty"]) + "-" + value(map["SpecPrice"])
                 }
               }
               newItem["BuyQty,SpecPrice"] = buyQtyPrice
               // The map is added before the two keys are removed; because the same object is
               // stored, the stored row ends up without them.
               newItemDataList.add(newItem)
               newItem.remove("BuyQty")
               newItem.remove("SpecPrice")
             }
             bean.ItemDataList = newItemDataList
           }else{
             // No row carries both keys, so the slot is used unchanged.
             bean.ItemDataList = allDetailList[i]
           }
          }else{
            bean.ItemDataList = allDetailList[i]
          }
        }
      }
        // Each non-null column slot rebuilds goodsInfo and overwrites GoodsInfo, so the last
        // non-null slot decides the result.
        for (i in titleSize until allDetailList.size) {
          val listData = allDetailList[i]
          if( listData == null) continue
          var goodsInfo = ArrayList<PromotionColumnInfo>()
          if ("1" == titleObj.ShowLevel) { // 数量和价格整合为一列
            var currentColumnInfo = ArrayList<Map<String, String>>()
            listData.forEach { item ->
              (item as Map<*, *>).apply {
                // containsValue checks the row's values, not its keys, so a row matches when one
                // of its fields equals SpecPrice or BuyQty.
                if (item["ColumnArea"] == titleObj.ColumnArea && (item.containsValue("SpecPrice") || item.containsValue("BuyQty"))) currentColumnInfo.add(
                  item
                )
              }
            }

            // Merging happens only when exactly two such rows exist and one holds BuyQty;
            // otherwise the rows stay as separate columns.
            if (currentColumnInfo.size == 2) {
              // 数量
              val indexQty = currentColumnInfo.indexOfFirst { item -> (item as Map<*, *>).containsValue("BuyQty") }
              // 数量索引
              if (indexQty != -1) {
                // 费数量
                var indexPrice = if (indexQty == 0) 1 else 0
                // The first row anywhere in the slot with a Memom value is moved to the end and
                // pointed at the merged column through ParentColumnNo.
                val tipsInfo = listData.firstOrNull { item -> item.containsValue("Memom") }

                tipsInfo?.apply {
                  listData.remove(this)
                  listData.add(
                    tipsInfo.toMutableMap().apply { put("ParentColumnNo", "BuyQty,SpecPrice") }
                  )
                }

                // Both source rows leave listData, so the area loop below does not add them again,
                // and the merged column comes first in goodsInfo.
                listData.remove(currentColumnInfo[0])
                listData.remove(currentColumnInfo[1])
                // This bean is the merged column and shadows the detail bean assigned after the
                // loop. A JSON round trip copies the BuyQty row into a PromotionColumnInfo.
                val bean = GsonUtils.fromJson(
                  GsonUtils.toJson(currentColumnInfo[indexQty]),
                  PromotionColumnInfo::class.java
                )
                bean.apply {
                  ColumnType = "20"
                  // Example: ColumnNo values BuyQty and SpecPrice give "BuyQty,SpecPrice", the
                  // same key used for the item rows above.
                  ColumnNo = "$ColumnNo," + (currentColumnInfo[indexPrice] as Map<*, *>)["ColumnNo"]
                  ColumnNoDesc =
                    "$ColumnNoDesc," + (currentColumnInfo[indexPrice] as Map<*, *>)["ColumnNoDesc"]
                  FormatValue =
                    "$FormatValue," + (currentColumnInfo[indexPrice] as Map<*, *>)["FormatValue"]
                  Required = "1"
                }
                goodsInfo.add(bean)

              }
            }

          }
          // 当前区域的数据转换为列信息
          listData.filter { it["ColumnArea"] == titleObj.ColumnArea }
            .forEach {
              goodsInfo.add(
                GsonUtils.fromJson(
                  GsonUtils.toJson(it),
                  PromotionColumnInfo::class.java
                )!!
              )
            }
          bean.GoodsInfo = goodsInfo.toList()
        }
        // 过滤出价格和数量,满足组一行
        var columnInfo = res.DATA_2.toMutableList()
        res.DATA_2?.run {
          var currentColumnInfo = ArrayList<PromotionColumnInfo>()
          forEach {
            it.apply {
              // Same merge as above for DATA_2, but ColumnNo is compared directly and the BuyQty
              // object itself is edited, so the change stays in res.DATA_2. FormatValue is not
              // joined here.
              if (titleObj.ColumnArea == ColumnArea && ("SpecPrice" == ColumnNo || "BuyQty" == ColumnNo)) currentColumnInfo.add(
                this
              )
            }
          }
          if (currentColumnInfo.size == 2) {
            // 数量
            val indexQty = currentColumnInfo.indexOfFirst { item -> "BuyQty" == item.ColumnNo }
            if (indexQty != -1) {
              columnInfo.remove(currentColumnInfo[0])
              columnInfo.remove(currentColumnInfo[1])
              var indexPrice = if (indexQty == 0) 1 else 0
              currentColumnInfo[indexQty].apply {
                ColumnType = "20"
                ColumnNo = "$ColumnNo," + currentColumnInfo[indexPrice].ColumnNo
                ColumnNoDesc =
                  "$ColumnNoDesc," + currentColumnInfo[indexPrice].ColumnNoDesc
                Required = "1"
              }
              // The merged column is appended after the other columns, and the list is then cut to
              // this title's area.
              columnInfo.add(currentColumnInfo[indexQty])
            }
          }
          bean.ColumnInfo = columnInfo.filter { titleObj.ColumnArea == it.ColumnArea }
        }

      list.add(bean)
    }
    return list
  }

}
