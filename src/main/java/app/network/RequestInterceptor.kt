/*
 * OkHttp interceptor whose behaviour is chosen by the type given at construction. Type 0 adds
 * session, shop, token, version, operator and device headers for the active ERP variant. Type 1
 * lengthens timeouts for a fixed set of upload and document paths. Type 2 hands the chain to
 * AppUpdateModel.intercept, and any other value hands it to UploadErrorFileUtils.intercept, so one
 * class serves several client setups.
 */
package app.network

import android.os.Build
import android.text.TextUtils
import app.config.AuthInfo
import app.defaults.AppHelper
import prefs.SpHelper
import app.util.CommonUtils
import cn.calmebex.yoyocore.model.AppUpdateModel
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.config.ShopConfig
import com.garsavel.merchantassistant.util.DevicesUtils
import com.garsavel.merchantassistant.util.UploadErrorFileUtils
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

class RequestInterceptor(@JvmField val type: Int) : Interceptor {
    override fun intercept(interceptor: Chain): Response {
        return when (type) {
            0 -> {
                val chain = interceptor
                // header() replaces any value the caller set under the same name, so these headers
                // win over the request's own; only token is kept when already present.
                val request = chain.request()
                val builder: Request.Builder = request.newBuilder()

                // In the YunFan variant, the stored session key and ShopConfig.branchId are each
                // sent only when non-empty.
                if (ErpVersionType.isYunFan()) {
                    if (!TextUtils.isEmpty(SpHelper.getInstance("yunFanSP").getString("session_key")))
                        builder.header("sessionKey", SpHelper.getInstance("yunFanSP").getString("session_key"))


                    if (!TextUtils.isEmpty(ShopConfig.branchId)) {
                        builder.header("shopAdminId", ShopConfig.branchId)

                    }
                }

                // YuYun sends the session key from its own preferences as a bearer Authorization
                // header.
                if (ErpVersionType.isYuYun() && !TextUtils.isEmpty(SpHelper.getInstance("yuYunSP").getString("session_key")))
                    builder.header("Authorization", "Bearer " + SpHelper.getInstance("yuYunSP").getString("session_key"))

                // Built only when the request has no non-blank token: customer id, then "#" and a
                // suffix. For example, id C1 and shop code S9 give "C1#S9", a blank id with S9
                // gives "#S9", and both blank give an empty token header.
                if (CommonUtils.isNullOrBlank(request.headers.get("token"))) {
                    val token = StringBuilder()
                    token.append(if (CommonUtils.isNotBlank(AppHelper.getCustId())) AppHelper.getCustId() else "")
                    if (ErpVersionType.isYunFanOrYuYun()) {
                        token.append(if (CommonUtils.isNotBlank(AppHelper.getShopCode())) "#" + AppHelper.getShopCode() else "")
                    } else if (ErpVersionType.isXiaoWaSaas()) {
                        token.append(if (CommonUtils.isNotBlank(AppHelper.getShopCode())) "#" + AppHelper.getShopCode() else "")
                    } else {
                        // Variants other than YunFan, YuYun and XiaoWaSaas take the suffix from
                        // AuthInfo instead of the shop code.
                        token.append(if (CommonUtils.isNotBlank(AuthInfo.getTokenSuffix())) "#" + AuthInfo.getTokenSuffix() else "")
                    }
                    builder.header("token", token.toString())
                }

                builder.header("appVersion", "6.2.0")
                builder.header("loginOperId", io.reactivex.exceptions.UserSession.getOperId())

                // Only a SUNMI L2s reads its serial number; other devices use the stored
                // EquipmentId preference, which defaults to empty, and a blank id sends no
                // deviceId header.
                val deviceId = if ("SUNMI" == Build.MANUFACTURER && "L2s" == Build.MODEL) {
                    DevicesUtils.getDeviceSN(MyApplication.getContext())
                } else {
                    SpHelper.getInstance("EquipmentId").preferences.getString("EquipmentId", "")
                }


                if (!CommonUtils.isNullOrBlank(deviceId))
                    builder.header("deviceId", deviceId!!)

                chain.proceed(builder.build())
            }
            // Upload and document-submission endpoints get longer timeouts
            1 -> {
                val chain = interceptor
                // Only the URL path is tested, so the host and query string do not affect the
                // choice.
                val path = chain.request().url.toUri().path
                // Matching is by substring anywhere in the path, so InsertTicket also covers
                // InsertTicketOrder and InsertTicketReturn.
                val proceed: Chain = if (path.contains("FileUpload") || path.contains("InsertRequest") || path.contains("InsertTransferOut") || path.contains("InsertDeliveryReturnReceiving") || path.contains("InsertDeliveryReceiving") || path.contains("InsertReceivingNote") || path.contains("InsertPurchaseOrder") || path.contains("InsertPurchaseOrderPlan") || path.contains("InsertReceivingReturn") || path.contains("InsertTicketOrder") || path.contains("InsertTicketReturn") || path.contains("InsertTicket") || path.contains("InsertFastStocktaking3") || path.contains("InsertStocktaking3") || path.contains("merchantassistant2/PayOrder2") || path.contains("merchantassistant2/InsertFlowData") || path.contains("merchantassistant/GetBranchListForSetting") || path.contains("merchantassistant/PdaRestfulConfig") || path.contains("merchantassistant/GetAccessToken") || path.contains("merchantAssistant/GetAppVersionStatus") || path.contains("wms/saveLocationCheckOrder") || path.contains("wms/auditLocationCheckOrder") || path.contains("wms/quickCheck/save") || path.contains("wms/quickCheck/audit")) {
                    val unit = TimeUnit.SECONDS
                    // Each call returns a new chain with one timeout changed (and throws in a
                    // network interceptor): connect 5 s, then read 45 s, then write 45 s.
                    val timeout = 45L
                    chain.withConnectTimeout(5, unit)
                        .withReadTimeout(timeout.toInt(), unit)
                        .withWriteTimeout(timeout.toInt(), unit)
                } else {
                    // Other paths keep the client's configured timeouts.
                    interceptor
                }
                val next = proceed
                // The request is sent unchanged; only the chain's timeouts differ.
                next.proceed(next.request())
            }

            2 -> AppUpdateModel.intercept(interceptor)
            else -> UploadErrorFileUtils.intercept(interceptor)
        }
    }
}
