/*
 * Holds several one-off network calls: reading the assistant sync job state into preferences,
 * fetching an item's last purchase price, downloading a template to a local file, and looking up a
 * barcode on a cloud service. Most calls go through RxNetUtils' scheduler helper and report back
 * through Kotlin lambdas. Some failure paths only log or toast and never invoke a callback.
 */
package com.garsavel.merchantassistant.net

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.defaults.AppHelper
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.module.function.label.LabelUtil
import com.garsavel.merchantassistant.net.request.GeLastInPrice
import com.garsavel.merchantassistant.net.request.PostBranchItemSubNo
import com.garsavel.merchantassistant.net.request.PostCustBranch
import com.garsavel.merchantassistant.net.response.AssistantSyncResp
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.BaseSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import java.io.IOException
import okhttp3.ResponseBody
import app.util.bindToLifecycle
import logging.AppLog
import com.blankj.utilcode.util.EncryptUtils
import prefs.SpHelper
import toast.ToastUtils2
import io.reactivex.schedulers.Schedulers

object CommonApi {

    // 查询助手同步任务状态，并保存到本地配置
    @JvmStatic
    fun getAssistantSyncStatus(activity:Activity,success:(Boolean,String?)->Unit){
        // Request body identifies the current customer and shop.
        val cust = PostCustBranch(AppHelper.getCustId(),AppHelper.getShopCode())
        GlobeUtil.api.commonService.getJobTimeInfoWithAllJob("https://shopservice.cloud.vendor.example/api/MerchantAssistantApi/merchantassistant2/GetJobTimeInfoWithAllJob", cust)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(BaseSubscriber<List<AssistantSyncResp>>(activity, { t ->
                var interval:String? = ""
                var isOpen = false
                // Only the first job of type "ErpDBTableBakAndRestoreJob" counts. Its interval and
                // id are stored, and then the loop stops.
                for(resp in t){
                    if(resp.jobType!="ErpDBTableBakAndRestoreJob"){
                        continue
                    }
                    isOpen = true
                    interval = resp.interval
                    SpHelper.getInstance("").putBoolean("PREF_IS_ASSISTANT_SYNC_OPENED", true)
                    SpHelper.getInstance("").putString("PREF_ASSISTANT_SYNC_TIME", interval)
                    SpHelper.getInstance("").putInt(resp.jobId, "PREF_ASSISTANT_SYNC_ID")
                    // The extra sync flag is set only when the job is bound to a customer and
                    // branch. These flags are only ever set true here, never cleared.
                    if(resp.custId != 0 && resp.branchId != null){
                        SpHelper.getInstance("").putBoolean("PREF_IS_ASSISTANT_SYNC", true)
                    }
                    break
                }
                // If no matching job exists, the callback gets false and an empty interval.
                success(isOpen,interval)
            }, false, false, {
                // The error path only logs, so the success callback is not invoked.
                AppLog.debug("助手同步接口暂未开启")
            }))
    }

    /**
     * 查询商品最近一次进价
     * @param branchId 门店id
     * @param itemId 商品ID
     */
    @JvmStatic
    fun queryLastInPrice(dialog: BaseDialog, branchId: String, itemId: String, itemSubNo: String, success: (String?) -> Unit) {
        val reqData = PostBranchItemSubNo(branchId, itemId, itemSubNo)
        // The procedure name and params go into a CommonRequest, whose realUrl() picks the
        // endpoint for the current ERP version.
        val request = CommonRequest("Ma_pr_get_LasterInPrice",reqData)
        // The subscription's disposable is handed to the dialog via addDispose.
        GlobeUtil.api.commonService.getLastInPrice(request.realUrl(),request)
                .compose(RxNetUtils.rxSchedulerHelper())
                .doOnSubscribe { dialog.addDispose(it) }
                .subscribe(
                        BaseSubscriber<BaseData1<GeLastInPrice>>(null, { bean ->
                            val prince = if ((bean.single as GeLastInPrice?)?.lasterInPrice.isNullOrEmpty()) "--" else PriceNumberHelper.displayNoZero((bean.single as GeLastInPrice?)?.lasterInPrice)
                            // A missing or empty price is shown as "--". Otherwise the price is
                            // formatted by displayNoZero.
                            success(prince!!)
                        }))
    }


    // 下载模板文件并保存到本地，回调文件路径
    fun getTemplatePath(activity: Activity?, fileUrl:String, onPath:(String)->Unit){
        // Works in two stages: download the body, then write it to a file named "Receipt_" plus
        // the current millis on the IO scheduler. The millis keep each file name distinct, and
        // onPath receives the written path.
        GlobeUtil.api.downloadFile(fileUrl)
            .subscribe(ProgressSubscriber<ResponseBody>(activity, false).ktCallback {
                LabelUtil.writeResponseBodyToFile(this, "Receipt_" + System.currentTimeMillis())
                    .observeOn(Schedulers.io())
                    .subscribe(ProgressSubscriber<String>(activity, false).ktCallback {
                        onPath(this)
                    })
            })
    }

    /**
     * Base lookup URL; the barcode and its hash are appended as path text.
     */
    private const val BARCODE_URL = "http://barcode.vendor.example/Service1.svc/GetBarcodeInfo/barcode="

    /**
     * 根据条码调取商品信息
     * @param activity 上下文
     * @param code 条码
     * @param success 成功返回结果的回调
     * @param fail 失败
     */
    @JvmStatic
    fun searchGoodsByBarcode(activity:FragmentActivity, code:String, success:(Any) -> Unit, fail:(String) -> Unit){
        // Rejects characters that would break the URL path. Only a toast is shown, and neither
        // callback runs.
        if (code.contains("?") || code.contains("/") || code.contains("\\")) {
            ToastUtils2.show("条码包含特殊字符")
            return
        }
        // Only codes of exactly 13 characters are looked up; anything else goes straight to fail.
        if(TextUtils.isEmpty(code) || code.length != 13){
            fail(code)
            return
        }
        val cacheKey = "YOUR_BARCODE_SALT"
        // The hashCode segment is the MD5 hex of the code followed by the fixed salt text.
        val encryptData = EncryptUtils.encryptMD5ToString(code + cacheKey)
        val url = "$BARCODE_URL$code/hashCode=$encryptData"
        val observable = GlobeUtil.api.getCloudBarcode(url)
        observable
            .bindToLifecycle(activity)
            .subscribe(ProgressSubscriber<ResponseBody>(activity, object : AbstractOnNextListener<ResponseBody>() {
                override fun onNext(response: ResponseBody) {
                    var data: StringBuffer? = null
                    try {
                        data = StringBuffer(response.string())
                    } catch (e: IOException) {
                        e.printStackTrace()
                        fail(code)
                        return
                    }
                    // "<Barcode>" is 9 characters, so start + 9 == end means an empty element, as
                    // in "<Barcode></Barcode>", which counts as not found.
                    val startIndex = data!!.indexOf("<Barcode>")
                    val endIndex = data.indexOf("</Barcode>")
                    if (startIndex + 9 != endIndex) {
                        // success receives the whole response text, not just the barcode element.
                        success(data)
                    } else {
                        fail(code)
                    }
                }

                override fun onError(e: Throwable) {
                    // Network or HTTP errors also report fail with the original code.
                    fail(code)
                }

            }))
    }
}
