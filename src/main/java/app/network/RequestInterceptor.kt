package app.network

import android.os.Build
import android.text.TextUtils
import androidx.compose.foundation.lazy.grid.w_2
import app.config.AuthInfo
import app.defaults.AppHelper
import app.httputil.TimeZoneConstants
import prefs.SpHelper
import app.util.CommonUtils
import cn.calmebex.yoyocore.model.AppUpdateModel
import com.amap.api.mapcore2d.l4_2
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.config.ShopConfig
import com.garsavel.merchantassistant.util.DevicesUtils
import com.garsavel.merchantassistant.util.UploadErrorFileUtils
import net.jalvovia.Chain
import net.jalvovia.Interceptor
import net.jalvovia.Request
import net.jalvovia.Response
import java.util.concurrent.TimeUnit

/**
 * type selects the behaviour. 0 adds session, token and device headers, 1 lengthens timeouts for
 * the listed paths, and 2 and every other value hand the chain to other interceptors.
 */
class RequestInterceptor(@JvmField val type: Int) : Interceptor {
    override fun intercept(interceptor: Chain): Response {
        return when (type) {
            0 -> {
                val chain = interceptor as w_2
                val request = chain.i as Request
                val builder: l4_2 = request.newBuilder()

                if (ErpVersionType.isYunFan()) {
                    if (!TextUtils.isEmpty(SpHelper.getInstance("yunFanSP").getString("session_key")))
                        builder.n("sessionKey", SpHelper.getInstance("yunFanSP").getString("session_key"))


                    if (!TextUtils.isEmpty(ShopConfig.getBranchId())) {
                        builder.n("shopAdminId", ShopConfig.getBranchId())

                    }
                }

                if (ErpVersionType.isYuYun() && !TextUtils.isEmpty(SpHelper.getInstance("yuYunSP").getString("session_key")))
                    builder.n("Authorization", "Bearer " + SpHelper.getInstance("yuYunSP").getString("session_key"))

                // A non-blank token already on the request is kept. Otherwise it is built as
                // custId#suffix: custId C1 with shop code S9 gives C1#S9, a blank custId gives
                // #S9, and if both are blank an empty token is still sent.
                if (CommonUtils.isNullOrBlank(request.headers.get("token"))) {
                    val token = StringBuilder()
                    token.append(if (CommonUtils.isNotBlank(AppHelper.getCustId())) AppHelper.getCustId() else "")
                    if (ErpVersionType.isYunFanOrYuYun()) {
                        token.append(if (CommonUtils.isNotBlank(AppHelper.getShopCode())) "#" + AppHelper.getShopCode() else "")
                    } else if (ErpVersionType.isXiaoWaSaas()) {
                        token.append(if (CommonUtils.isNotBlank(AppHelper.getCustId())) "#" + AppHelper.getShopCode() else "")
                    } else {
                        token.append(if (CommonUtils.isNotBlank(AuthInfo.getTokenSuffix())) "#" + AuthInfo.getTokenSuffix() else "")
                    }
                    builder.n("token", token.toString())
                }

                builder.n("appVersion", "6.2.0")
                builder.n("loginOperId", io.reactivex.exceptions.UserSession.getOperId())

                // Only this one manufacturer and model pair reads the hardware serial. Every other
                // device uses the stored EquipmentId, and a blank result sends no deviceId header.
                val deviceId = if ("SUNMI" == Build.MANUFACTURER && "L2s" == Build.MODEL) {
                    DevicesUtils.getDeviceSN(MyApplication.getContext())
                } else {
                    SpHelper.getInstance("EquipmentId").preferences.getString("EquipmentId", "")
                }


                if (!CommonUtils.isNullOrBlank(deviceId))
                    builder.n("deviceId", deviceId)

                chain.f(Request(builder))
            }
            // Upload and document-submission endpoints get longer timeouts
            1 -> {
                val chain = interceptor as w_2
                val path = (chain.i as Request).url.toUri().path
                // Paths match by substring, so any path containing a listed fragment gets the
                // longer timeouts. For example, InsertPurchaseOrderPlan already matches
                // InsertPurchaseOrder.
                val proceed: Chain = if (path.contains("FileUpload") || path.contains("InsertRequest") || path.contains("InsertTransferOut") || path.contains("InsertDeliveryReturnReceiving") || path.contains("InsertDeliveryReceiving") || path.contains("InsertReceivingNote") || path.contains("InsertPurchaseOrder") || path.contains("InsertPurchaseOrderPlan") || path.contains("InsertReceivingReturn") || path.contains("InsertTicketOrder") || path.contains("InsertTicketReturn") || path.contains("InsertTicket") || path.contains("InsertFastStocktaking3") || path.contains("InsertStocktaking3") || path.contains("merchantassistant2/PayOrder2") || path.contains("merchantassistant2/InsertFlowData") || path.contains("merchantassistant/GetBranchListForSetting") || path.contains("merchantassistant/PdaRestfulConfig") || path.contains("merchantassistant/GetAccessToken") || path.contains("merchantAssistant/GetAppVersionStatus") || path.contains("wms/saveLocationCheckOrder") || path.contains("wms/auditLocationCheckOrder") || path.contains("wms/quickCheck/save") || path.contains("wms/quickCheck/audit")) {
                    val unit = TimeUnit.SECONDS
                    // A set h means this chain runs as a network interceptor, where timeouts are
                    // fixed. Each derived chain is checked again before its next change.
                    if (chain.h != null) {
                        throw IllegalStateException("Timeouts can't be adjusted in a network interceptor")
                    }
                    // Each a() call returns a new chain with one timeout changed, so the steps
                    // must run in sequence: connect 5 s, then read 45 s, then write 45 s.
                    val withConnect = w_2.a(chain, 0, null, null, TimeZoneConstants.checkDuration("connectTimeout", 5L, unit), 0, 0, 55)
                    if (withConnect.h != null) {
                        throw IllegalStateException("Timeouts can't be adjusted in a network interceptor")
                    }
                    val timeout = 45L
                    val withRead = w_2.a(withConnect, 0, null, null, 0, TimeZoneConstants.checkDuration("readTimeout", timeout, unit), 0, 47)
                    if (withRead.h != null) {
                        throw IllegalStateException("Timeouts can't be adjusted in a network interceptor")
                    }
                    w_2.a(withRead, 0, null, null, 0, 0, TimeZoneConstants.checkDuration("writeTimeout", timeout, unit), 31)
                } else {
                    interceptor
                }
                val next = proceed as w_2
                // The request goes on unchanged. Only the chain's timeouts may differ.
                next.f(next.i as Request)
            }

            2 -> AppUpdateModel.intercept(interceptor as w_2)
            else -> UploadErrorFileUtils.intercept(interceptor as w_2)
        }
    }
}
