/*
 * Declares Retrofit POST calls for label printing and label template design: print columns, print
 * data, scale-code print data, and editing, listing, reading and deleting template attachments.
 * The companion builds each endpoint URL in a property getter, so its base is read again on every
 * access. Print endpoints hang off NetUrl.finalNetUrl(), while attachment endpoints go through
 * getURL(). Every method takes its URL explicitly, and the companion property named like a method
 * yields the matching address.
 */
package com.garsavel.merchantassistant.net.service

import app.config.AuthInfo
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.DeleteAttachmentReq
import com.garsavel.merchantassistant.net.request.FreshScaleCodePrintDataReq
import com.garsavel.merchantassistant.net.request.GetAttachmentDetailReq
import com.garsavel.merchantassistant.net.request.GetAttachmentListReq
import com.garsavel.merchantassistant.net.request.GetItemPrintDataReq
import com.garsavel.merchantassistant.net.request.RowBaseReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.ItemPrintColumnBean
import com.garsavel.merchantassistant.net.response.TemplateBean
import com.garsavel.merchantassistant.net.url.NetUrl
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

import java.util.HashMap
import java.util.List
import java.util.Map

/**
 * @Description: 标签打印-标签设计接口
 */
interface LabelService {
    companion object {

        private fun getURL(): String {
            // When ErpVersionType.isXiaoWaSaas() is true, a fixed host is used; otherwise the
            // MerchantAssistant/ path is appended to AuthInfo.getBaseUrl(true).
            return if (ErpVersionType.isXiaoWaSaas())
                "http://saas.example:7999/DWTAPI/api/MerchantAssistant/"
            else
                AuthInfo.getBaseUrl(true) + "MerchantAssistant/"
        }


        //标签打印
        val getItemPrintColumn: String
            get() = NetUrl.finalNetUrl() + "MerchantAssistant/GetItemPrintColumn"

        //标签打印
        val getItemPrintData: String
            get() = NetUrl.finalNetUrl() + "MerchantAssistant/GetItemPrintData"

        //标签打印
        val maPrGetFreshScaleCode: String
            get() = NetUrl.finalNetUrl() + "MaPrGetFreshScaleCode"

        /* 标签设计 */
        //编辑附件
        val editAttachment: String
            get() = getURL() + "EditAttachment"

        val getAttachmentList: String
            get() = getURL() + "GetAttachmentList"

        val getAttachmentDetail: String
            get() = getURL() + "GetAttachmentDetail"

        val deleteAttachment: String
            get() = getURL() + "DeleteAttachment"
    }

    /**
     * The List and Map types here come from the java.util imports at the top of the file.
     */
    @POST
    fun getItemPrintColumn(
        @Url url: String,
        @Body req: RowBaseReq
    ): Observable<HttpResult<List<ItemPrintColumnBean>>>


    @POST
    fun getItemPrintData(
        @Url url: String,
        @Body req: GetItemPrintDataReq
    ): Observable<HttpResult<List<Map<String, String>>>>

    /**
     * Unlike the two calls above, this body is wrapped in CommonRequest, and the reply arrives
     * inside BaseData1 as a string map.
     */
    @POST
    fun getFreshScaleCodePrintData(
        @Url url: String,
        @Body req: CommonRequest<FreshScaleCodePrintDataReq>
    ): Observable<HttpResult<BaseData1<HashMap<String, String>>>>

    /**
     * editAttachment sends a whole TemplateBean, and getAttachmentDetail returns the same type, so
     * one model serves both writing and reading a template.
     */
    @POST
    fun editAttachment(
        @Url url: String,
        @Body req: TemplateBean
    ): Observable<HttpResult<String>>


    @POST
    fun getAttachmentList(
        @Url url: String,
        @Body req: GetAttachmentListReq
    ): Observable<HttpResult<MutableList<TemplateBean>>>

    @POST
    fun getAttachmentDetail(
        @Url url: String,
        @Body req: GetAttachmentDetailReq
    ): Observable<HttpResult<TemplateBean>>

    @POST
    fun deleteAttachment(
        @Url url: String,
        @Body req: DeleteAttachmentReq
    ): Observable<HttpResult<Boolean>>

}
