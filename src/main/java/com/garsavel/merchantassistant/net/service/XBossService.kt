/*
 * Declares the upgrade-version query, which emits a QueryUpgradeVersionResponse through an RxJava
 * Observable, and holds the external-storage folders for saved APKs.
 */
package com.garsavel.merchantassistant.net.service

import android.os.Environment
import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionRequest
import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionResponse
import app.util2.AppUtils
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface XBossService {

    @POST()
    fun queryUpgrade(
        @Url url: String = QUERY_UPGRADE_VERSION,
        @Body requestBody: QueryUpgradeVersionRequest
    ): io.reactivex.Observable<QueryUpgradeVersionResponse>

    companion object {
        val DOMAIN = "https://iot-api.oc.vendor.example/api/"
        const val QUERY_UPGRADE_VERSION = "queryUpgradeVersion"

        fun create(): XBossService {
            val okHttpClient = AppUtils.createHttpClient()
            return AppUtils.createRetrofit(okHttpClient).create(XBossService::class.java)
        }

        // Read when the companion is first initialized, which any non-const member access such as
        // create() triggers; TEMP_SAVE_DIR is the temp subfolder beneath this path.
        val SAVE_DIR = Environment.getExternalStorageDirectory().path + "/merchantassistant/apk/"

        val TEMP_SAVE_DIR = Environment.getExternalStorageDirectory().path + "/merchantassistant/apk/temp/"
    }
}
