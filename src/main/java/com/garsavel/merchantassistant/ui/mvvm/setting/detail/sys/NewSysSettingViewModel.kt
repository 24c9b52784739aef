/*
 * Backs the merchant settings screen: the key/value settings calls pass straight through to the
 * repository as Observables, while the customer profile is loaded and saved in coroutines started
 * by launch. Loading fills custInfo. Saving first settles the logo URL, either by reusing the
 * stored logo or by uploading a newly picked image. It then sends the update, stores the trimmed
 * name locally and publishes custInfo and saveSuccess.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.defaults.AppHelper
import io.reactivex.Observable
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.GetYunShangSettingRequest
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse
import com.garsavel.merchantassistant.net.response.CustInfoSetting
import com.garsavel.merchantassistant.net.service.WholesaleService
import com.garsavel.merchantassistant.net.service.YunShangApiService
import com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyViewModel
import com.garsavel.merchantassistant.util.UploadImageUtils
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import prefs.SpHelper

class NewSysSettingViewModel(
    private val ysRepository: YsSettingRepository,
) : BaseViewModel() {

    /**
     * Holds the last loaded or saved profile; updateCustInfo reads it to keep the existing logo
     * without a second request.
     */
    private val _custInfo = MutableLiveData<CustInfoSetting>()
    val custInfo: LiveData<CustInfoSetting> = _custInfo

    /**
     * Emits once per successful save only; failures leave it untouched.
     */
    private val _saveSuccess = MutableLiveData<Unit>()
    val saveSuccess: LiveData<Unit> = _saveSuccess

    fun getYsSetting(values: List<String>): Observable<MutableList<GetYunShangSettingResponse>> =
        ysRepository.getYsSettingAndSave(values)

    fun updateYsSetting(
        key: String,
        value: String,
    ): Observable<Any> =
        ysRepository.updateYsSetting(key, value)

    fun getCustInfo() {
        launch {
            val result = YunShangApiService.create()
                .getCustExtInfo(requestBody = GetYunShangSettingRequest(AppHelper.getCustId()))
            // The toast fires when the call fails or when it succeeds with null data, using
            // result.msg or the fallback text.
            result.takeIf { it.success() }?.data?.let {
                _custInfo.value = it
            } ?: showToast(result.msg ?: "网络异常")
        }
    }

    fun updateCustInfo(custName: String, contactPhone: String, imagePath: String?) {
        launch {
            // Keep the current logo when no new image was picked
            val logoUrl = if (imagePath.isNullOrEmpty()) {
                // If custInfo was never loaded, load it first so the existing logo is kept;
                // stop the save only when that request fails. No stored info means no logo.
                val current: CustInfoSetting? = _custInfo.value ?: run {
                    val loaded = YunShangApiService.create()
                        .getCustExtInfo(requestBody = GetYunShangSettingRequest(AppHelper.getCustId()))
                    if (!loaded.success()) {
                        showToast(loaded.msg ?: "网络异常")
                        // Aborts the whole save, so no update is sent with a blank logo after a
                        // failed load.
                        return@launch
                    }
                    loaded.data
                }
                // Falls back to an empty string when there is no stored profile or it has no logo.
                current?.logoUrl ?: ""
            } else {
                // The uploaded path is turned into a usable URL by getImageUrl before being saved.
                val imageUrl = upLoadImageCoroutine(File(imagePath))
                WholesaleClassifyViewModel.getImageUrl(imageUrl, false)
            }

            // Inputs are trimmed, so " Shop " is saved as "Shop".
            val custInfoSetting = CustInfoSetting(
                custName = custName.trim(),
                contactPhone = contactPhone.trim(),
                logoUrl = logoUrl,
            )
            val result = YunShangApiService.create()
                .updateCustExtInfo(request = custInfoSetting)
            if (result.success()) {
                showToast(getKMString(R.string.save_success))
                // Persists the trimmed name under key custName.
                SpHelper.getInstance("").put("custName", custInfoSetting.custName)
                // Later saves without a new image reuse this logo instead of fetching it again.
                _custInfo.value = custInfoSetting
                _saveSuccess.value = Unit
            } else {
                showToast(result.msg ?: "网络异常")
            }
        }
    }

    private suspend fun upLoadImageCoroutine(file: File): String {
        val map: HashMap<String, String> = hashMapOf()
        map["Key"] = UploadImageUtils.getValueEncoded()
        map["FileName"] = UploadImageUtils.getValueEncoded()
        // Hex string of the file's MD5 digest.
        map["FileMd5"] =
            UploadImageUtils.bytes2HexString(UploadImageUtils.encryptMD5File(file))
        map["ProductCode"] = "IMG_DWT"
        map["Type"] = "2"
        // Describes the whole file as one range; a 1000-byte file gives "bytes 0-999/1000".
        map["Content-Range"] = "bytes 0-" + (file.length() - 1) + "/" + file.length()
        val requestFile = file.asRequestBody("image/jpg".toMediaType())
        val result = WholesaleService.service.upLoadImageCoroutine(
            WholesaleService.barcodeImgAppendUploadOSS,
            map,
            requestFile
        )
        // extInfo carries the uploaded image path; the !! throws if the response lacks it.
        return result.extInfo!!
    }
}
