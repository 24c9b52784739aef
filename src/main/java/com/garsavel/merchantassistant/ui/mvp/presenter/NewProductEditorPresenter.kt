/*
 * Wraps the new-product service calls. Each method builds a CommonRequest from an operation name
 * and the given NewProductInfo, sends it to the URL that request.realUrl() returns, and hands back
 * the Observable with a transformer applied. Nothing is subscribed here, so no request is sent
 * until the caller subscribes, and the class keeps no state. Approve, get and save use
 * rxSchedulerHelper, while callback, delete and submit use ioMainWithSucceedStatus. verifyCode
 * instead posts to a fixed assistant-domain URL and uses ioMainMap, which yields a plain list
 * instead of an HttpResult.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.bean.NewProductInfo
import com.garsavel.merchantassistant.bean.NewProductUpdateRes
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.VerifyCodeReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.CheckItemSubnoResp
import com.garsavel.merchantassistant.net.url.UrlConstant
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import io.reactivex.Observable

class NewProductEditorPresenter(private val mApi: Api) : BaseViewModel() {

    /**
     * The same request object supplies both the target URL and the body, so the operation name
     * decides where it is sent.
     */
    fun approveNewProduct(itemInfo: NewProductInfo): Observable<HttpResult<BaseData1<NewProductUpdateRes>>> {
        val request = CommonRequest("ma_pr_approve_newitem", itemInfo)
        return mApi.newProductService.approveNewProduct(
            request.realUrl(),
            request
        ).compose(RxNetUtils.rxSchedulerHelper())
    }

    /**
     * Differs from approve only in its operation name and in using ioMainWithSucceedStatus instead
     * of rxSchedulerHelper.
     */
    fun callBackNewProduct(itemInfo: NewProductInfo): Observable<HttpResult<BaseData1<NewProductUpdateRes>>> {
        val request = CommonRequest("ma_pr_callback_newitem_info", itemInfo)
        return mApi.newProductService.callBackNewProduct(
            request.realUrl(),
            request
        ).compose(RxNetUtils.ioMainWithSucceedStatus())
    }

    /**
     * The data type is Any, so a caller reads only the HttpResult wrapper and not a typed payload.
     */
    fun deleteNewProduct(itemInfo: NewProductInfo): Observable<HttpResult<BaseData1<Any>>> {
        val request = CommonRequest("ma_pr_delete_newitem_list", itemInfo)
        return mApi.newProductService.deleteNewProduct(
            request.realUrl(),
            request
        ).compose(RxNetUtils.ioMainWithSucceedStatus())
    }

    /**
     * Sends the NewProductInfo as the query and returns a NewProductInfo inside the usual
     * HttpResult and BaseData1 wrappers.
     */
    fun getNewProductInfo(itemInfo: NewProductInfo): Observable<HttpResult<BaseData1<NewProductInfo>>> {
        val request = CommonRequest("ma_pr_get_newitem_info", itemInfo)
        return mApi.newProductService.getNewProductInfo(
            request.realUrl(),
            request
        ).compose(RxNetUtils.rxSchedulerHelper())
    }

    /**
     * Save and submit send the same kind of body under different operation names; save returns the
     * HttpResult untouched through rxSchedulerHelper.
     */
    fun saveNewProduct(itemInfo: NewProductInfo): Observable<HttpResult<BaseData1<NewProductUpdateRes>>> {
        val request = CommonRequest("ma_pr_insert_newitem_info", itemInfo)
        return mApi.newProductService.saveNewProduct(
            request.realUrl(),
            request
        ).compose(RxNetUtils.rxSchedulerHelper())
    }

    /**
     * Uses the same transformer as callback and delete.
     */
    fun submitNewProduct(itemInfo: NewProductInfo): Observable<HttpResult<BaseData1<NewProductUpdateRes>>> {
        val request = CommonRequest("ma_pr_submit_newitem_info", itemInfo)
        return mApi.newProductService.submitNewProduct(
            request.realUrl(),
            request
        ).compose(RxNetUtils.ioMainWithSucceedStatus())
    }

    /**
     * The URL is the assistant domain from UrlConstant with "CheckItemSubno" appended, not a URL
     * built by CommonRequest, and the request body is VerifyCodeReq rather than NewProductInfo.
     */
    fun verifyCode(verifyCodeReq: VerifyCodeReq): Observable<List<CheckItemSubnoResp>> {
        return mApi.goodsFileService
            .verifyCode(
                UrlConstant.getDomainAssistant2() + "CheckItemSubno", verifyCodeReq
            )
            .compose(RxNetUtils.ioMainMap())
    }

}
