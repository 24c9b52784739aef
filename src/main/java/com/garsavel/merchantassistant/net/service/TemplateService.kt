package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.entity.PostPrintData
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSheetType
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptColumnData
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptPrintData
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetTypeInfo
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * getPrintData is a suspend call: it must run in a coroutine, and Retrofit throws HttpException on
 * a non-2xx response instead of returning an HttpResult. The other two return io.reactivex.Observable.
 * getSheetPrintColumn returns ReceiptColumnData with no BaseData1 wrapper.
 */
interface TemplateService {

    /**
     * 获取单据列表
     *
     * Post {@link com.garsavel.merchantassistant.net.CommonRequest<Any?>}
     */
    @POST
    fun getSheetTypeList(@Url url: String, @Body req: CommonRequest<Any?>):
            io.reactivex.Observable<HttpResult<BaseData1<SheetTypeInfo>>>

    /**
     * 获取单据权限栏位信息
     * Post {@link com.garsavel.merchantassistant.net.CommonRequest<PostSheetType>}
     */
    @POST
    fun getSheetPrintColumn(@Url url: String, @Body req: CommonRequest<PostSheetType>):
            io.reactivex.Observable<HttpResult<ReceiptColumnData>>

    /**
     * 获取单打印据数据
     * Post {@link com.garsavel.merchantassistant.net.CommonRequest<PostPrintData>}
     */
    @POST
    suspend fun getPrintData(@Url url: String, @Body req: CommonRequest<PostPrintData>):
            HttpResult<ReceiptPrintData>

    /**
     * The mixed case in SheetBill is part of each value, so do not normalise it.
     */
    companion object {
        const val GetSheetBillList       = "ma_pr_get_SheetBill_List"
        const val GetSheetBillPrintColumn= "ma_pr_get_SheetBill_PrintColumn"
        const val GetSheetBillPrintData  = "ma_pr_get_SheetBill_PrintData"
    }

}
