/*
 * Resolves an integer index into one value, acting as a no-argument function that returns Any?.
 * Each invoke re-runs the selected branch, so getters are read again and branches that build
 * objects, such as the main-thread Handler or the random number, give a fresh result each time.
 * Callers must cast the result to the type their index yields.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail

import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.d1_2
import com.garsavel.merchantassistant.net.architecture.ArchitectureApi
import com.garsavel.merchantassistant.net.attachment.AttachmentApi
import com.garsavel.merchantassistant.net.business.BusinessApi
import com.garsavel.merchantassistant.net.youshu.YouShuApi
import com.garsavel.merchantassistant.net.yunfan.YunFanApi
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search.OCRSearchAtyKt
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search.OCRSearchScreenKt
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsQtyHelper
import com.garsavel.merchantassistant.ui.view.FunctionDispatcher
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.util.LooperUtils
import com.garsavel.merchantassistant.util.MapUtils
import com.garsavel.merchantassistant.util.drawable.WaterMarkUtils
import com.garsavel.merchantassistant.util.wx.MiniProgramPayUtils
import h.o
import h.p_2
import i4.b_2
import kotlin.random.Random
import app.fallback.e_2
import m1.c0

/**
 * index is never reassigned, so a given instance always selects the same branch, and indices
 * outside 0 to 28, negatives included, reach the else branch.
 */
class IndexedInvoker(val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> WmsProcurementStorageDetailAty.getGeneratePrinterDataST()
            1 -> WmsProcurementStorageDetailAty.getGenerateWMSPrintDataST()
            2 -> ScanGoodsView.getAlwaysScanEnabled()
            3 -> ScanGoodsView.getSearchBean()
            4 -> LooperUtils.getInstance()
            5 -> MapUtils.MapSelectDialog.getMapApps()
            6 -> MiniProgramPayUtils.resetWxPay()
            7 -> MiniProgramPayUtils.getWxapi()
            8 -> ArchitectureApi.getRetrofit()
            9 -> AttachmentApi.getRetrofit()
            10 -> Handler(Looper.getMainLooper())
            11 -> BusinessApi.getRetrofit()
            12 -> {
                // Looks up hidden InputMethodManager fields by reflection; falls back when they are missing.
                try {
                    // All three lookups must succeed; if any field is missing the whole result is
                    // o.a. Only NoSuchFieldException is caught, so other reflection failures, such
                    // as a SecurityException from setting accessibility, propagate to the caller.
                    val serverField = InputMethodManager::class.java.getDeclaredField("mServedView").apply { isAccessible = true }
                    val nextServerField = InputMethodManager::class.java.getDeclaredField("mNextServedView").apply { isAccessible = true }
                    val hField = InputMethodManager::class.java.getDeclaredField("mH").apply { isAccessible = true }
                    p_2(hField, serverField, nextServerField)
                } catch (e: NoSuchFieldException) {
                    o.a
                }
            }

            13 -> d1_2()
            14 -> {
                // The builder is configured before b() is called, so the returned value includes
                // the registration of b_2 with FunctionDispatcher(22).
                e_2(0).apply {
                    a(b_2::class, FunctionDispatcher(22))
                }.b()
            }


            // nextInt(2147418112) yields 0 to 2147418111; adding 65536 shifts this to 65536
            // through 2147483647, which is exactly Int.MAX_VALUE, so the sum never overflows.
            15 -> Random.Default.nextInt(2147418112) + 65536
            16 -> {
                YouShuApi.getRetrofit()
            }
            17 -> YunFanApi.getRetrofit()
            18 -> c0.d
            // Index 19 never returns a value; every invoke throws.
            19 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            20 -> OCRSearchAtyKt.getVendorDefaultOptions()
            21 -> OCRSearchAtyKt.getRechargeTypeDefaultOptions()
            22 -> OCRSearchAtyKt.getSwitchMethodDefaultOptions()
            23 -> OCRSearchScreenKt.getSearchBean()
            24 -> OCRSearchScreenKt.getDateIntervalDefaultBean()
            25 -> WMSGoodsQtyHelper.getResponseSession()
            26 -> WaterMarkUtils.getYxdbBC()
            27 -> x0.c(linkedMapOf())
            28 -> {
                // The field is read only for its side effect; the result is null.
                x0.g.a
                null
            }
            else -> {
                // As with index 28, the field is read only for its side effect and null is
                // returned.
                y0.c.a
                null
            }
        }
    }


}
