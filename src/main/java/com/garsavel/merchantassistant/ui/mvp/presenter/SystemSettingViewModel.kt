/*
 * A view model for a system settings screen that reads and writes cloud and ERP settings and keeps
 * local setting state in step with what the server accepts. Setting reads and writes use Rx
 * streams. Promotion images and customer info use coroutines started with launch and publish
 * results through LiveData. Every image change ends by reloading the whole image list. Customer
 * logos are uploaded first, and the returned path is turned into a URL before the record is saved.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.bean.SysSetting
import com.garsavel.merchantassistant.db.bean.SysSettingDao
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.httpResult.handlerResult
import com.garsavel.merchantassistant.net.request.GetYunShangSettingRequest
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse
import com.garsavel.merchantassistant.net.request.InsertOrUpdateSysSettingRequest
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.response.CustInfoSetting
import com.garsavel.merchantassistant.net.response.GetPromotionImgListResponse
import com.garsavel.merchantassistant.net.service.WholesaleService
import com.garsavel.merchantassistant.net.service.YunShangApiService
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyViewModel
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.UploadImageUtils
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.logFile

import app.defaults.AppHelper
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import prefs.SpHelper
import app.util.bindToLifecycle
import app.settings.SysSettingUtil

import java.io.File

class SystemSettingViewModel(private val api: Api) : BaseViewModel() {

    /**
     * Holds the server's promotion images plus one trailing placeholder item, so its size is
     * always one more than the server list.
     */
    private val _imgs = MutableLiveData<MutableList<GetPromotionImgListResponse>>()

    val imgs: LiveData<MutableList<GetPromotionImgListResponse>> = _imgs

    private val _custInfo = MutableLiveData<CustInfoSetting>()
    val custInfo: LiveData<CustInfoSetting> = _custInfo

    /**
     * Keys are joined with commas, so ["a","b"] becomes "a,b". The stream is returned
     * unsubscribed, and the caller must subscribe for the request to run.
     */
    fun getYsSetting(values: List<String>): Observable<List<GetYunShangSettingResponse>> {
        return getYunShangSysSettingList(
            GetYunShangSettingRequest(AppHelper.getCustId(), values.joinToString(","), null)
        )
            .doOnNext {
                // Local settings are applied for each emitted list before the subscriber receives
                // it.
                setLocalConfig(it)
            }
            .doOnError { it.logFile() }
            .compose(RxNetUtils.rxSchedulerHelper())
    }

    /**
     * The local setting changes only after the server call succeeds. Failures are only logged. The
     * subscription is bound to the owner's lifecycle.
     */
    fun updateYsSetting(owner: LifecycleOwner, key: String, value: String) {
        GlobeUtil.api.insertOrUpdateYunShangSysSetting(
            InsertOrUpdateSysSettingRequest(
                key,
                null,
                value,
                null,
                AppHelper.getCustId(),
                AppHelper.getShopCode()
            )
        )
            .bindToLifecycle(owner)
            .subscribe(
                { SysSettingUtil.applySysSetting(key, value) }, { it.logFile() }
            )
    }

    /**
     * Returned unsubscribed. On each successful emission, only the reader-card key is also written
     * to the local database.
     */
    fun updateErpSetting(key: String, value: String): Observable<Any> =
        api.updateSystemSet(UpdateSystemSetRequest(key, value))
            .doOnNext {
                // 同步更新本地数据库中的读卡设置
                if ("Retail_VipReaderCardFlag" == key) {
                    val sysSettingDao = GlobeUtil.dbManager.session.sysSettingDao
                    // Expects a row with this id to exist. If unique() returns null, the cast to
                    // SysSetting throws.
                    val sysSetting = sysSettingDao.queryBuilder()
                        .where(SysSettingDao.Properties.SysVarId.eq("Retail_VipReaderCardFlag"))
                        .unique() as SysSetting
                    sysSetting.sysVarValue = value
                    sysSettingDao.update(sysSetting)
                }
            }

    /**
     * Loads the images from the server, appends the placeholder, and posts the list from the
     * coroutine with postValue.
     */
    fun loadYouPiImgs() {
        launch {
            val imgResponse = WholesaleService.service.getPromotionImgList().handlerResult().toMutableList()
            // 末尾追加一个空的占位项
            imgResponse.add(GetPromotionImgListResponse("", "", ""))
            _imgs.postValue(imgResponse)
        }
    }

    /**
     * The position indexes the current list, which includes the placeholder. Nothing is sent if no
     * list has been loaded yet. The list is reloaded after the delete.
     */
    fun deleteImg(position: Int) {
        launch {
            _imgs.value?.let {
                WholesaleService.service.deletePromotionImg(id = it[position].id).handlerResult()
                loadYouPiImgs()
            }
        }
    }

    /**
     * Upload, register the URL, then reload, in that order; registering needs the path that the
     * upload returns.
     */
    fun uploadImage(file: File) {
        launch {
            val resPath = upLoadImageCoroutine(file)
            WholesaleService.service.insertPromotionImg(
                imgUrl = WholesaleClassifyViewModel.getImageUrl(resPath, false)
            ).handlerResult()
            loadYouPiImgs()
        }
    }


    /**
     * Data is posted only when the call succeeds and carries data. Otherwise a toast shows the
     * server message, or the fallback text if there is none.
     */
    fun getCustInfo() {
        launch {
            val result = YunShangApiService.create().getCustExtInfo(
                requestBody = GetYunShangSettingRequest(AppHelper.getCustId())
            )
            result.takeIf { it.success() }?.data?.let {
                _custInfo.postValue(it)
            } ?: showToast(result.msg ?: "网络异常")
        }
    }

    fun updateCustInfo(custName: String, contactPhone: String, imagePath: String?) {

        launch {
            // With no new image, the current logo URL is kept, or an empty string if customer info
            // was never loaded. Otherwise the image is uploaded first.
            val url = if (imagePath.isNullOrEmpty()) _custInfo.value?.logoUrl ?: "" else
                WholesaleClassifyViewModel.getImageUrl(upLoadImageCoroutine(File(imagePath)), false)

            val custInfo = CustInfoSetting(
                custName = custName.trim(), contactPhone = contactPhone.trim(), logoUrl = url
            )
            val result = YunShangApiService.create().updateCustExtInfo(request = custInfo)

            if (result.success()) {
                showToast(getKMString(R.string.save_success))
                // The name is cached in preferences only after the server confirms the save.
                SpHelper.getInstance("").put("custName", custInfo.custName)
                // The locally built object is posted, not a server response.
                _custInfo.postValue(custInfo)
            } else {
                showToast(result.msg ?: "网络异常")
            }
        }
    }

    /**
     * Builds the upload headers and sends the whole file as one image body. A missing extInfo
     * makes the !! throw a NullPointerException.
     */
    private suspend fun upLoadImageCoroutine(file: File): String {
        val map = HashMap<String, String>()
        map["Key"] = UploadImageUtils.getValueEncoded()
        map["FileName"] = UploadImageUtils.getValueEncoded()
        map["FileMd5"] = UploadImageUtils.bytes2HexString(UploadImageUtils.encryptMD5File(file))
        map["ProductCode"] = "IMG_DWT"
        map["Type"] = "2"
        // Covers the whole file. A 1000-byte file gives "bytes 0-999/1000".
        map["Content-Range"] = "bytes 0-${file.length() - 1}/${file.length()}"
        val body = file.asRequestBody("image/jpg".toMediaTypeOrNull())
        return WholesaleService.service.upLoadImageCoroutine(
            WholesaleService.barcodeImgAppendUploadOSS,
            map,
            body
        ).extInfo!!
    }

    private fun getYunShangSysSettingList(request: GetYunShangSettingRequest): Observable<List<GetYunShangSettingResponse>> {
        return GlobeUtil.api.getYunShangSysSettingList(request)
    }

    /**
     * Every response is applied as a setting, and two stock keys are also tracked. When a key
     * appears twice, the later entry wins.
     */
    private fun setLocalConfig(responses: List<GetYunShangSettingResponse>) {
        var deliverMode = "0"
        var stockValue = false
        for (response in responses) {
            if ("busDCStockInsufficGoods" == response.VarId) {
                deliverMode = response.VarValue
            } else if ("busDCStockInsufficOnlyNomal" == response.VarId) {
                stockValue = "1" == response.VarValue
            }
            SysSettingUtil.applySysSetting(response.VarId, response.VarValue)
        }
        // 仅 YunFan 版本根据缺货配置更新本地开关
        if (ErpVersionType.isYunFan()) {
            // Example: mode "1" with only-normal "1" gives Unfr false and Fr true. Any other mode,
            // including the default "0" when the key is absent, turns both on.
            if ("1" == deliverMode || "2" == deliverMode) {
                SysSettingUtil.setOvUnfr(false)
                SysSettingUtil.setOvFr(stockValue)
            } else {
                SysSettingUtil.setOvFr(true)
                SysSettingUtil.setOvUnfr(true)
            }
        }
    }


}
