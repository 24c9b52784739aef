/*
 * Uploads an image file to the wholesale image service and returns the string in the result's
 * extInfo, and sends one ERP system setting to the server through the RxJava api. For the key
 * Retail_VipReaderCardFlag, the setting update also writes the new value into the local SysSetting
 * table each time the server call emits, so local reads match the server.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi

import com.garsavel.merchantassistant.db.bean.SysSetting
import com.garsavel.merchantassistant.db.bean.SysSettingDao
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.service.WholesaleService
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.UploadImageUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class YPSettingRepository(private val api: Api) {

    suspend fun upLoadImageCoroutine(file: File): String {
        val valueMap = HashMap<String, String>().apply {
            this["Key"] = UploadImageUtils.getValueEncoded()
            this["FileName"] = UploadImageUtils.getValueEncoded()
            this["FileMd5"] =
                UploadImageUtils.bytes2HexString(UploadImageUtils.encryptMD5File(file))
            this["ProductCode"] = "IMG_DWT"
            this["Type"] = "2"
            // The whole file is sent as one range. A 1000-byte file gives "bytes 0-999/1000".
            this["Content-Range"] = "bytes 0-${file.length() - 1}/${file.length()}"
        }
        val fileBody: okhttp3.RequestBody = file.asRequestBody("image/jpg".toMediaTypeOrNull())
        // 图片上传结果
        val httpResult = WholesaleService.service.upLoadImageCoroutine(
            url = WholesaleService.barcodeImgAppendUploadOSS,
            hasVal = valueMap,
            body = fileBody
        )
        // If the service returns no extInfo, this throws and the exception reaches the caller's
        // coroutine.
        return httpResult.extInfo!!
    }

    fun updateErpSetting(key: String, value: String): io.reactivex.Observable<Any> {
        val r = UpdateSystemSetRequest(SysVarId = key, SysVarValue = value)
        // doOnNext runs only after the server call emits, so the local table is left unchanged
        // when the request fails.
        return api.updateSystemSet(r).doOnNext {
            // 同步更新本地的读卡设置
            if ("Retail_VipReaderCardFlag" == key) {
                val sysSettingDao = GlobeUtil.dbManager.session.sysSettingDao
                val queryBuilder = sysSettingDao.queryBuilder()
                queryBuilder.where(SysSettingDao.Properties.SysVarId.eq("Retail_VipReaderCardFlag"))
                // The cast throws if no matching row exists. The exception then reaches the
                // subscriber as an error, even though the server update already succeeded.
                val sysSetting = queryBuilder.unique() as SysSetting
                sysSetting.sysVarValue = value
                sysSettingDao.update(sysSetting)
            }
        }
    }
}
