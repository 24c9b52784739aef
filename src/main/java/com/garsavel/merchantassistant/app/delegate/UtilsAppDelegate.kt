package com.garsavel.merchantassistant.app.delegate

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.Gravity

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.util.UploadErrorFileUtils

import com.blankj.utilcode.util.ToastUtils
import utils.CrashHandler
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import logging.AppLog

import app.config.AppSettings

class UtilsAppDelegate : ApplicationDelegate {

    companion object {
        const val LOG_TAG = "MerchantAssistant"

        @JvmStatic
        fun printBasicInfo() {
            // Nothing is printed on first use, matching the first-use check in onCreate.
            if (!AppSettings.isFirstUse()) {
                val screenW = Resources.getSystem().displayMetrics.widthPixels // 分辨率宽度
                val screenH = Resources.getSystem().displayMetrics.heightPixels // 分辨率高度
                val screenDpi = Resources.getSystem().displayMetrics.densityDpi // 密度
                val density = Resources.getSystem().displayMetrics.density // dpi 1为基准,
                val sysVer = Build.VERSION.RELEASE // 安卓系统版本
                val brand = Build.BRAND // 系统定制商
                val hardwareName = Build.HARDWARE // 硬件名称
                val hardwareManufactory = Build.MANUFACTURER // 硬件厂商
                val hardwareVersion = Build.MODEL // 硬件版本
                val usedProduct = Build.PRODUCT // 使用产品

                // trimIndent strips the common leading whitespace, so each line starts at column
                // zero. The app version is fixed text, not read from the build.
                AppLog.logWithTag(
                    LOG_TAG,
                    """
            ===============================
            APP版本：V6.2.0
            系统版本：$sysVer
            分辨率：$screenW*$screenH
            dpi：$screenDpi
            density：$density
            系统定制商：$brand
            硬件名称：$hardwareName
            硬件制造商：$hardwareManufactory
            版本：$hardwareVersion
            手机制造商：$usedProduct
            ===============================
        """.trimIndent()
                )
            }
        }
    }

    private fun initCrash() {
        CrashHandler.init(UploadErrorFileUtils.CRASH_LOG_PATH)
    }

    private fun initLog() {
        LogUtils.getConfig().apply {
            setLogHeadSwitch(false)
            setBorderSwitch(false)
            setDir(UploadErrorFileUtils.LOG_PATH) // 日志写入
            setLog2FileSwitch(true)
            setFileFilter(LogUtils.D)
            // A blank prefix or tag falls back to "util" and no tag.
            setFilePrefix("dwt")
            setGlobalTag("MerchantAssistant")
            setSaveDays(60)
        }
    }

    private fun initToast(app: MyApplication) {
        // #cc000000 is black at alpha 0xCC (204/255, about 80% opaque); the -1 below is
        // 0xFFFFFFFF, opaque white. The default toast view already has round corners.
        // dp50 converted to whole pixels with the fraction dropped, e.g. 150 px at density
        // 3.0.
        val yCoord = app.resources.getDimensionPixelOffset(R.dimen.dp50) // 获取对应的尺寸

        ToastUtils.getDefaultMaker()
            .setBgColor(Color.parseColor("#cc000000")) // 背景色
            .setTextColor(Color.WHITE) // 文本颜色
            //自定义吐司偏移位置
            .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, yCoord)
    }

    override fun onCreate(app: MyApplication) {
        Utils.init(app)
        initToast(app)

        // Log setup, crash handling and the info dump wait until first use is over. initLog runs
        // before printBasicInfo so the dump goes through the configured log.
        if (!AppSettings.isFirstUse()) {
            initLog()
            initCrash()
            printBasicInfo()
        }
    }
}
