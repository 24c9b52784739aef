/*
 * Turns a photographed or picked purchase-bill table into product detail lines through a remote
 * OCR service. selectPictureToOCR loads the header-to-field mapping and then either replays the
 * cached last table or gets a new picture. performOCR checks the deduction endpoint first, then
 * uploads the picture with a signature from createPerformORCReq. The signature uses SESSION_ID and
 * MD5_KEY, which authorize() stores beforehand. dealOCRResult trims total rows and finds column
 * indexes. searchDetailBean then looks up one row at a time and reports all matches and failures
 * in a single callback.
 */
package com.garsavel.merchantassistant.net.architecture.utils

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.reflect.TypeToken
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.create.OrderKindGoodsLifeCycleHelper
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.bean.SearchErrorItem
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.architecture.bean.AuthorizeDTO
import com.garsavel.merchantassistant.net.architecture.bean.AuthorizeParam
import com.garsavel.merchantassistant.net.architecture.bean.AuthorizeReq
import com.garsavel.merchantassistant.net.architecture.bean.PerformORCReq
import com.garsavel.merchantassistant.net.architecture.service.ArchitectureService
import com.garsavel.merchantassistant.net.business.bean.BusinessReq
import com.garsavel.merchantassistant.net.business.bean.DeductionMoneyReq
import com.garsavel.merchantassistant.net.business.bean.DeductionMoneyResp
import com.garsavel.merchantassistant.net.business.service.BusinessService
import com.garsavel.merchantassistant.net.httpResult.HttpBMResult
import com.garsavel.merchantassistant.net.httpResult.HttpYSResult
import com.garsavel.merchantassistant.net.request.BaseBMRequest
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.service.FieldMappingService
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.dialog.OCRDialog
import com.garsavel.merchantassistant.ui.dialog.PromptClickDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingAty
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.bean.FieldMappingItem
import com.garsavel.merchantassistant.util.ACacheUtil
import com.garsavel.merchantassistant.util.AesEcbUtils
import com.garsavel.merchantassistant.util.ByteUtil
import com.garsavel.merchantassistant.util.algorithm.RSAUtil
import com.garsavel.merchantassistant.util.exception.SearchItemException
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor
import com.garsavel.merchantassistant.util.ktExpand.logFile
import io.reactivex.Observable
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID
import com.uber.autodispose.AutoDispose
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import util.JsonUtil
import prefs.SpHelper
import util.StringUtil
import cn.calmebex.yoyocore.utils.log.logD
import cn.calmebex.yoyocore.utils.log.logI

/**
 * Singleton holder; the clsInterceptor field is shared by every run, so two OCR runs at once would
 * share it.
 */
object ArchitectureUtils {

    /**
     * ACache key under which the last successful OCR table is stored, so LastIdentify can process
     * it again without a new upload.
     */
    private const val CacheKey = "OCR_Cache"

    /**
     * Entry point. call receives the number of processed data rows, the matched details and the
     * per-row errors. It is invoked only when row processing reaches the end; early exits show a
     * dialog, a toast or nothing.
     */
    fun selectPictureToOCR(
        aty: AppCompatActivity,
        type:OCRDialog.ClickType,
        branchId:String,
        call:(resultCount:Int,detailBeans: List<DetailBean>, errorList: ArrayList<SearchErrorItem>)->Unit){
        // The mapping list from this request supplies the header text for price, name, quantity,
        // barcode and amount, which dealOCRResult uses to find columns.
        val requestBean = CommonRequest("ma_pr_get_PrBill_Ocr", Any())
        FieldMappingService.create().loadFieldMappingDataSync(requestBean.realUrl(), requestBean)
            .compose(RxNetUtils.ioData1ListMap())
            .subscribe(ProgressSubscriber(aty,"",true,true,true,object :AbstractOnNextListener<List<FieldMappingItem>>(){
                override fun onNext(response: List<FieldMappingItem>) {
                    if(type is OCRDialog.ClickType.LastIdentify){
                        val json = ACacheUtil.getInstance().getAsObject(CacheKey)
                        val data = json as Array<Array<String>>?
                        dealOCRResult(aty,data,branchId,response,call)
                    }else{
                        // The listener is registered before takePhoto or pickFromGallery is
                        // started, so the selected Uri reaches performOCR.
                        val selectHelper = PictureSelectHelper.newBuilder().activity(aty).build()
                        selectHelper.setOnPictureSelectedListener { uri, _ ->
                            if (uri.path != null) {
                                performOCR(aty, response, branchId, uri.path!!, call)
                            } else {
                                showToast("文件路径为空！")
                            }
                        }.let {
                            // Any click type other than TakePhoto or LastIdentify falls through to
                            // the gallery.
                            if (type is OCRDialog.ClickType.TakePhoto) {
                                it.takePhoto()
                            }else{
                                it.pickFromGallery()
                            }
                        }
                    }
                }
            }))
    }

    /**
     * Two chained requests. The deduction call must succeed with data before the file is uploaded,
     * and a failed OCR response or an error triggers addOCRCount.
     */
    private fun performOCR(
        aty: AppCompatActivity,
        list: List<FieldMappingItem>,
        branchId: String,
        path: String,
        call: (
            resultCount: Int,
            detailBeans: List<DetailBean>,
            errorList: ArrayList<SearchErrorItem>
        ) -> Unit
    ) {
        // Built from a default DeductionMoneyReq; addOCRCount uses createAddReq instead on the
        // same endpoint.
        val requestBean = BusinessReq(BaseBMRequest.create(DeductionMoneyReq()))
        "deductionMoney请求参数 $requestBean".logI()
        BusinessService.create().deductionMoneySync(requestBean)
            .compose(RxNetUtils.rxSchedulerHelper())
            .map {
                // Anonymous TypeToken subclass keeps the generic argument, so decryptData can
                // parse into HttpBMResult<DeductionMoneyResp>.
                val type = object : TypeToken<HttpBMResult<DeductionMoneyResp>>() {}.type
                it.decryptData(type) as HttpBMResult<DeductionMoneyResp>
            }
            .subscribe(
                ProgressSubscriber(aty, "", true, true, true,
                    object : AbstractOnNextListener<HttpBMResult<DeductionMoneyResp>>() {
                        @Throws(FileNotFoundException::class)
                        override fun onNext(response: HttpBMResult<DeductionMoneyResp>) {
                            // Both a zero code and non-null data are needed; otherwise only a
                            // toast is shown and no upload happens.
                            if (response.code == 0 && response.data != null) {
                                val file = File(path)
                                val requestBody =
                                    file.asRequestBody("multipart/form-data".toMediaType())
                                val part =
                                    MultipartBody.Part.createFormData("file", file.name, requestBody)
                                // Reads the whole file synchronously inside onNext; the signed
                                // request is then fed into performORC through flatMap together
                                // with the multipart part.
                                val authorize = createPerformORCReq(file)
                                authorize.flatMap { ArchitectureService.create().performORC(it, part) }
                                    .compose(RxNetUtils.rxSchedulerHelper())
                                    .subscribe(ProgressSubscriber(aty, "", true, true, true,
                                        object :
                                            AbstractOnNextListener<HttpYSResult<Array<Array<String>>>>() {
                                            override fun onNext(response: HttpYSResult<Array<Array<String>>>) {
                                                "识别结果：${response.code}".logD()
                                                // A zero code with null data only shows a toast, and
                                                // nothing is cached.
                                                if (response.code == 0) {
                                                    if (response.data == null) {
                                                        showToast("未识别到有用信息")
                                                    } else {
                                                        // The cache is written before processing, so
                                                        // LastIdentify can replay this table even if the
                                                        // later lookups fail.
                                                        ACacheUtil.getInstance()
                                                            .put(CacheKey, response.data)
                                                        dealOCRResult(
                                                            aty,
                                                            response.data,
                                                            branchId,
                                                            list,
                                                            call
                                                        )
                                                    }
                                                } else {
                                                    // Only a non-zero response code and onError reach
                                                    // addOCRCount; success and an empty result do not.
                                                    showToast(response.msg ?: "OCR识别出错")
                                                    addOCRCount(aty)
                                                }
                                            }

                                            // Overrides the subscriber's error handling with only
                                            // this request, so no toast is shown here.
                                            override fun onError(e: Throwable) {
                                                addOCRCount(aty)
                                            }
                                        }))
                            } else {
                                showToast(response.msg ?: "接口异常！")
                            }
                        }
                    }))
    }

    /**
     * Signs the upload with the head and tail bytes of the file instead of the whole content.
     */
    @Throws(FileNotFoundException::class)
    private fun createPerformORCReq(file:File): Observable<PerformORCReq> {
        val data = PerformORCReq()
        val content = file.readBytes()
        val contentHexStart: String
        val contentHexEnd: String
        // Example: a 250-byte file hashes the hex of bytes 0–99 and bytes 150–249. A file of 100
        // bytes or fewer uses its full hex for both parts.
        if(content.size>100){
            contentHexStart=ByteUtil.encodeHex(content,0,100)
            contentHexEnd=ByteUtil.encodeHex(content,content.size-100,100)
        }else{
            contentHexStart=ByteUtil.encodeHex(content)
            contentHexEnd=contentHexStart
        }
        // Both values come from the "ArchitectureConfig" store that authorize() fills; before that
        // call they are whatever the store returns for missing keys.
        val sessionId = SpHelper.getInstance("ArchitectureConfig").getString("SESSION_ID")
        val time = data.time
        val md5Key = SpHelper.getInstance("ArchitectureConfig").getString("MD5_KEY")
        // sign = md5(sessionId&headHex&tailHex&time&md5Key) in lower case
        data.sign = StringUtil.md5(sessionId + "&" + contentHexStart + "&" + contentHexEnd + "&" + time + "&" + md5Key).lowercase()
        // Wrapped in an Observable only so it can start the flatMap chain in performOCR.
        return Observable.just(data)
    }

    /**
     * Row 0 of ocrResult is always treated as the header, and data rows start at index 1.
     */
    private fun dealOCRResult(
        aty: AppCompatActivity,
        ocrResult: Array<Array<String>>?,
        branchId: String,
        list: List<FieldMappingItem>,
        call: (
            resultCount: Int,
            detailBeans: List<DetailBean>,
            errorList: ArrayList<SearchErrorItem>
        ) -> Unit
    ) {
        // A null table ends silently: no dialog and no callback.
        if (ocrResult == null) return
        // One row or less means a header at most, so there is nothing to search.
        if (ocrResult.size <= 1) {
            PromptDialog(aty, "没有识别到有效的表格内容").hideCancel().setOkBtn("确认").show()
            "没有识别到有效的表格内容".logD()
            return
        }
        // leave out trailing total/subtotal rows
        var dataRow = ocrResult.size
        // Only one matching cell is needed, and break stops after the first so a row is never
        // counted twice.
        for (item in ocrResult.last()) {
            if (!StringUtil.isEmpty(item)) {
                if (item.contains("总计") || item.contains("小计") || item.contains("合计")) {
                    dataRow--
                    break
                }
            }
        }
        // Checks the second-to-last row of the untrimmed table whether or not the last row
        // matched. Example: 6 rows with "小计" in row 4 and "合计" in row 5 give dataRow 4, which
        // keeps rows 0–3.
        if (ocrResult.size >= 3) {
            for (item in ocrResult.get(ocrResult.size - 2)) {
                if (!StringUtil.isEmpty(item)) {
                    if (item.contains("总计") || item.contains("小计") || item.contains("合计")) {
                        dataRow--
                        break
                    }
                }
            }
        }
        // copyOfRange starts at 0, so the header stays at index 0 of the trimmed table.
        val ocrResultLast = ocrResult!!.copyOfRange(0, dataRow)
        // Covers tables where trimming left only the header, such as a header plus one total row.
        if (ocrResultLast.size <= 1) {
            PromptDialog(aty, "没有识别到有效的表格内容").hideCancel().setOkBtn("确认").show()
            "没有识别到有效的表格内容".logD()
            return
        }


        var barcode = "条码、国际条码、国际编码"
        var name = "商品名称"
        val jsh = "行号、序号"
        var price = ""
        var quantity = ""
        var total = ""
        // Unknown ColumnName values are ignored. A duplicate name keeps the last ColumnDesc in
        // list order.
        for (item in list) {
            when (item.ColumnName) {
                "单价" -> price = item.ColumnDesc
                "名称" -> name = item.ColumnDesc
                "数量" -> quantity = item.ColumnDesc
                "条码" -> barcode = item.ColumnDesc
                "金额" -> total = item.ColumnDesc
            }
        }

        // Line-number alternatives cannot be changed through the mapping.
        val indexJSH = getIndexOfColumn(jsh, ocrResultLast[0])
        val indexName = getIndexOfColumn(name, ocrResultLast[0])
        // Reads ocrResult[0]; it is the same header row as ocrResultLast[0] because the trim keeps
        // row 0.
        val indexBarCode = getIndexOfColumn(barcode, ocrResult[0])
        val indexQuantity = getIndexOfColumn(quantity, ocrResultLast[0])
        val indexPrice = getIndexOfColumn(price, ocrResultLast[0])
        val indexSubTotal = getIndexOfColumn(total, ocrResultLast[0])

        // Barcode is the search key, so without it no row can be looked up. Confirming the dialog
        // opens the mapping screen, and the callback is not called.
        if (indexBarCode < 0) {
            "识别结果不包含条码对应规则信息，请重新拍照识别".logD()
            PromptClickDialog(aty, "未识别到条码列！", "设置对应关系") { z, select ->
                if (z) {
                    aty.startActivity(Intent(aty,FieldMappingAty::class.java))
                    select.dismiss()
                }
            }.also {
                it.hideCancel = true
                it.confirmContent = "知道了"
            }.show()
            return
        }

        // One SearchBean is reused for every row; only key changes between lookups.
        val itemSearch = SearchBean()
        itemSearch.branchId = branchId
        itemSearch.lifecycle = OrderKindGoodsLifeCycleHelper.getFilterSearchByLifecycle(OrderKind.CAIGOURUKU)
        itemSearch.isCheckSup = SearchItemAty.isCheckSup(OrderKind.CAIGOURUKU, "PI")
        // Search failures come back to the error consumer in searchDetailBean and are recorded per
        // row.
        itemSearch.throwException = true

        val detailBeans: ArrayList<DetailBean> = ArrayList()
        val errorList: ArrayList<SearchErrorItem> = ArrayList()
        // Replaced on every run before the lookups start, since searchDetailBean reads it through
        // the shared field.
        clsInterceptor = ItemClsInterceptor(false)
        // Column order in the array is fixed: 0 name, 1 barcode, 2 quantity, 3 price, 4 amount, 5
        // line number. Index 1 skips the header.
        searchDetailBean(
            aty,
            arrayOf(indexName, indexBarCode, indexQuantity, indexPrice, indexSubTotal, indexJSH),
            1,
            detailBeans,
            errorList,
            ocrResultLast!!,
            itemSearch,
            call
        )

    }

    /**
     * Returns the index of the first alternative found, tried in the order they are written.
     * Example: "条码、国际条码" against header ["序号","国际条码"] returns 1.
     */
    private fun getIndexOfColumn(
        barcode: String,
        arrays: Array<String>,
    ): Int {
        // Empty alternatives are skipped, so an empty spec like the default price "" always yields
        // -1.
        barcode.split("、").forEach {
            if(!StringUtil.isEmpty(it)){
                val string = it.lowercase()
                // Exact match only. The candidate is lowercased but header cells are not, and a
                // cell that only contains the text does not match.
                val indexOf = arrays.indexOf(string)
                if (indexOf >= 0) {
                    return indexOf
                }
            }
        }

        // -1 is the "column absent" marker that the later >= 0 and > 0 checks test.
        return -1
    }

    /**
     * Lookups whose strategy returns true become "不在授权类别范围内" errors instead of details.
     */
    private var clsInterceptor: ItemClsInterceptor<DetailBean>? = null

    /**
     * Processes one row, then calls itself for the next row, either directly or from the search
     * callback, so rows are looked up one after another and results keep row order. The last row
     * triggers call.
     */
    private fun searchDetailBean(
        aty: AppCompatActivity,
        ocrColumn: Array<Int>,
        ocrIndex: Int,
        detailBeans: ArrayList<DetailBean>,
        errorList: ArrayList<SearchErrorItem>,
        ocrResult: Array<Array<String>>,
        itemSearch: SearchBean,
        call: (
            resultCount: Int,
            detailBeans: List<DetailBean>,
            errorList: ArrayList<SearchErrorItem>
        ) -> Unit
    ) {
        // Rows with an empty barcode cell are recorded without any search, and the recursion goes
        // on synchronously.
        if (StringUtil.isEmpty(ocrResult[ocrIndex][ocrColumn[1]])) {
            errorList.add(
                SearchErrorItem(
                    if (ocrColumn[0] >= 0) {
                        ocrResult[ocrIndex][ocrColumn[0]] ?: "未知商品名称"
                    } else {
                        "未知商品名称"
                    },
                    "",
                    "商品无条码",
                    if (ocrColumn[5] >= 0) {
                        ocrResult[ocrIndex][ocrColumn[5]]
                    } else {
                        ""
                    }
                )
            )
            val next = ocrIndex + 1
            if (next < ocrResult.size) {
                searchDetailBean(aty, ocrColumn, next, detailBeans, errorList, ocrResult, itemSearch, call)
            } else {
                "识别结束，size：${detailBeans.size}".logD()
                call(detailBeans.size + errorList.size, detailBeans.asReversed(), errorList)
            }
            return
        }

        // Mutates the shared SearchBean; this is done safely only because the next row waits until
        // this search finishes.
        itemSearch.key = ocrResult[ocrIndex][ocrColumn[1]]
        // AutoDispose ties the search to the activity's scope, so disposal there stops both this
        // row and the rest of the chain, and call never fires.
        ProductFactory.instance(aty).createItemSearch().search(itemSearch)
            .`as`(AutoDispose.autoDisposable(app.util.CommonUtils.getAutoDisposeScope(aty)))
            .subscribe({
                // Only the first hit is used when the barcode matches several products.
                if (it.isNotEmpty()) {
                    val detail = it.first()
                    // A null interceptor gives false here, so the product is accepted.
                    if (clsInterceptor?.strategy(detail) == true) {
                        errorList.add(
                            SearchErrorItem(
                                if (ocrColumn[0] >= 0) {
                                    ocrResult[ocrIndex][ocrColumn[0]] ?: "未知商品名称"
                                } else {
                                    "未知商品名称"
                                },
                                itemSearch.key ?: "",
                                "不在授权类别范围内",
                                if (ocrColumn[5] >= 0) {
                                    ocrResult[ocrIndex][ocrColumn[5]]
                                } else {
                                    ""
                                }
                            )
                        )
                    } else {
                        // The OCR cell text is copied unchanged; no number parsing happens here.
                        detail.lineNumber = if (ocrColumn[5] >= 0) {
                            ocrResult[ocrIndex][ocrColumn[5]]
                        } else {
                            ""
                        }
                        // Uses > 0, so a price column at index 0 takes the no-price branch. An
                        // empty price cell stores "-1".
                        if (ocrColumn[3] > 0) {
                            detail.acturalPrice = if (StringUtil.isEmpty(ocrResult[ocrIndex][ocrColumn[3]])) {
                                "-1"
                            } else {
                                ocrResult[ocrIndex][ocrColumn[3]]
                            }
                            // With a price, quantity needs an index above 0, and the amount comes
                            // from its column or defaults to "0".
                            if (ocrColumn[2] > 0) {
                                detail.acturalQty = ocrResult[ocrIndex][ocrColumn[2]]
                                detail.subAmt = if (ocrColumn[4] >= 0) {
                                    ocrResult[ocrIndex][ocrColumn[4]]
                                } else {
                                    "0"
                                }
                            } else {
                                detail.acturalQty = "0"
                                detail.subAmt = "0"
                            }
                        } else {
                            // Without a price, the price is "-1" and the amount "0", and the
                            // quantity is still read if its column exists.
                            detail.acturalPrice = "-1"
                            detail.subAmt = "0"
                            detail.acturalQty = if (ocrColumn[2] >= 0) {
                                ocrResult[ocrIndex][ocrColumn[2]]
                            } else {
                                "0"
                            }
                        }

                        // Appended in row order; call later gets the list reversed, so the last
                        // row comes first.
                        detailBeans.add(detail)
                    }
                } else {
                    // An empty result list is recorded as a not-found error with the barcode kept
                    // as key.
                    errorList.add(
                        SearchErrorItem(
                            if (ocrColumn[0] >= 0) {
                                ocrResult[ocrIndex][ocrColumn[0]] ?: "未知商品名称"
                            } else {
                                "未知商品名称"
                            },
                            itemSearch.key ?: "",
                            "未找到此商品",
                            if (ocrColumn[5] >= 0) {
                                ocrResult[ocrIndex][ocrColumn[5]]
                            } else {
                                ""
                            }
                        )
                    )
                }


                // Example: rows 1–3 where 1 and 3 match and 2 is not found give call(3, [row3,
                // row1], [row2 error]).
                val next = ocrIndex + 1
                if (next < ocrResult.size) {
                    searchDetailBean(aty, ocrColumn, next, detailBeans, errorList, ocrResult, itemSearch, call)
                } else {
                    "识别结束，size：${detailBeans.size}".logD()
                    // asReversed returns a reversed view backed by detailBeans, not a separate
                    // list.
                    call(detailBeans.size + errorList.size, detailBeans.asReversed(), errorList)
                }
            }) { ex ->
                logFile(ex)
                // Search errors do not stop the chain; each becomes an error entry and processing
                // continues.
                when (ex) {
                    is SearchItemException -> {
                        "商品搜索异常：${ex.code}, ${ex.description}".logD()

                        errorList.add(
                            SearchErrorItem(
                                if (ocrColumn[0] >= 0) {
                                    ocrResult[ocrIndex][ocrColumn[0]] ?: "未知商品名称"
                                } else {
                                    "未知商品"
                                },
                                itemSearch.key ?: "",
                                ex.description,
                                if (ocrColumn[5] >= 0) {
                                    ocrResult[ocrIndex][ocrColumn[5]]
                                } else {
                                    ""
                                }
                            )
                        )
                    }
                    else -> errorList.add(
                        SearchErrorItem(
                            if (ocrColumn[0] >= 0) {
                                ocrResult[ocrIndex][ocrColumn[0]] ?: "未知商品名称"
                            } else {
                                "未知商品名称"
                            },
                            itemSearch.key ?: "",
                            ex.message ?: "商品搜索失败",
                            if (ocrColumn[5] >= 0) {
                                ocrResult[ocrIndex][ocrColumn[5]]
                            } else {
                                ""
                            }
                        )
                    )
                }

                // Continues after an error just like after a success, so every data row ends up in
                // exactly one of the two lists.
                val next = ocrIndex + 1
                if (next < ocrResult.size) {
                    searchDetailBean(aty, ocrColumn, next, detailBeans, errorList, ocrResult, itemSearch, call)
                } else {
                    "识别结束，size：${detailBeans.size}".logD()
                    call(detailBeans.size + errorList.size, detailBeans.asReversed(), errorList)
                }
            }
    }

    /**
     * Sends the deduction request built by createAddReq and ignores its result; only the progress
     * subscriber's own handling applies.
     */
    private fun addOCRCount(aty: AppCompatActivity) {
        val requestBean = BusinessReq(BaseBMRequest.create(DeductionMoneyReq.createAddReq()))
        BusinessService.create().deductionMoneySync(requestBean)
            .compose(RxNetUtils.rxSchedulerHelper())
            .map {
                val type = object : TypeToken<HttpBMResult<DeductionMoneyResp>>() {}.type
                it.decryptData(type) as HttpBMResult<DeductionMoneyResp>
            }
            .subscribe(
                ProgressSubscriber(aty, "", true, true, true,
                    object : AbstractOnNextListener<HttpBMResult<DeductionMoneyResp>>() {
                        // Left empty on purpose so the response is consumed.
                        override fun onNext(deductionResp: HttpBMResult<DeductionMoneyResp>) {

                        }

                    }))
    }

    /**
     * Gets the session values that createPerformORCReq needs for signing and stores them in
     * "ArchitectureConfig". It must have finished before an upload can carry a valid sign.
     */
    fun authorize() {
        // 32 hex characters; this same key encrypts the request and decrypts the response, so it
        // is kept in this local variable for the callback.
        val newKey = UUID.randomUUID().toString().replace("-", "")
        // If RSA encryption fails the token becomes "", and the request is still sent.
        val btUserToken: String = try {
            RSAUtil.encryptByPublicKey(
                newKey,
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCDLJXP4QQpj9lsGhYEoDbFa1SDsmWl00w+sKS/32VKOhg1xcm/C0gDfSaAFV0wzUxY8OmesETnDUmWqBHLkLIRvR0cxcpUkkDscsNH+S9H3DNnbn2PGIsFDxK07xM8eiVvamGzNJydkPgY+Ee1XLSgqb10obkyDZIUE7N30L3cDQIDAQAB"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            "OCR功能加密AES密钥失败".logD()
            ""
        }
        // A failed AES step leaves encryptParam as "", and the request is still sent with it.
        val dto = AuthorizeParam()
        var encryptParam = ""
        try {
            // The JSON form of AuthorizeParam is encrypted with the per-call key.
            encryptParam = AesEcbUtils.encryptToken(JsonUtil.toJson(dto), newKey)
        } catch (e: Exception) {
            e.printStackTrace()
            "OCR功能加密 AuthorizeParam 失败".logD()
        }
        // This subscriber is built without an activity, unlike the other calls in this object.
        ArchitectureService.create().authorize(AuthorizeReq(btUserToken, encryptParam))
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(ProgressSubscriber(object : AbstractOnNextListener<HttpYSResult<String>>() {
                override fun onNext(response: HttpYSResult<String>) {
                    "OCR鉴权:${response.code}".logD()
                    if (response.code == 0) {
                        // A zero code with empty data leaves the stored session values unchanged.
                        if (!StringUtil.isEmpty(response.data)) {
                            val json = AesEcbUtils.decryptToken(response.data, newKey)
                            "decryptData".logD()
                            val authorizeDTO = JsonUtil.fromJson(AuthorizeDTO::class.java, json)
                            // Both keys are overwritten together, so the stored session id and MD5
                            // key always come from the same response.
                            SpHelper.getInstance("ArchitectureConfig").put("SESSION_ID", authorizeDTO.sessionId)
                            SpHelper.getInstance("ArchitectureConfig").put("MD5_KEY", authorizeDTO.md5Key)
                        }
                    }
                }

            }))
    }

}
