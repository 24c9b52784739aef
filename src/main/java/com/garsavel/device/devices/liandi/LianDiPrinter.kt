/*
 * Drives the LANDI printer by queuing Printer.Step lambdas in stepList. startPrint then moves the
 * queued steps into a new Printer.Progress and starts it. Text, two-column text, labels, QR codes,
 * barcodes and line feeds only queue steps. printBitmap queues an image plus a line feed and
 * starts printing at once, so it also sends everything queued before it. initInApplication must
 * come first: it stores app, creates stepList and logs in to DeviceService. initPrint later
 * recreates the list, dropping any steps not yet printed. Results and errors are reported only
 * through AppLog.
 */
package com.garsavel.device.devices.liandi

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import com.garsavel.device.abs.IPrinter
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.device.util.printFormat
import com.landicorp.android.eptapi.DeviceService
import com.landicorp.android.eptapi.device.Printer
import com.landicorp.android.eptapi.exception.ReloginException
import com.landicorp.android.eptapi.exception.RequestException
import com.landicorp.android.eptapi.exception.ServiceOccupiedException
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess
import com.landicorp.android.eptapi.utils.QrCode
import logging.AppLog
import java.io.ByteArrayOutputStream

class LianDiPrinter : IPrinter() {
    /**
     * Null until initPrinter runs. Callers using !! throw NullPointerException before that, while
     * the appendText overloads skip the step silently.
     */
    private var stepList: ArrayList<Printer.Step>? = null
    /**
     * Holds the job most recently built by startPrint and is replaced on every call.
     */
    private var progress: Printer.Progress? = null
    /**
     * Set only by initInApplication. Calling initPrint first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var app: Application

    /**
     * Character columns per line, used to split two-column text and labels.
     */
    private val pagerWidth = 32

    companion object {
        @JvmStatic
        fun printBarCode(data: String, printer: Printer) {
            printer.printBarCode(data)
        }

        @JvmStatic
        fun printQrCode(data: String, printer: Printer) {
            printer.printQrCode(
                Printer.Alignment.CENTER,
                QrCode(data, 2), 200
            )
        }

        /**
         * A new Format is built on each call. LARGE keeps NORMAL's dot sizes but doubles the
         * scale, while SMALL uses the smaller 16-dot fonts. The trailing newline ends each call on
         * its own line, and a null text prints as "null" through the string template.
         */
        @JvmStatic
        fun printText(fontSize: FontSizeEnum, align: AlignEnum, text: String?, printer: Printer) {
            val formatter = Printer.Format()
            when (fontSize) {
                FontSizeEnum.LARGE -> {
                    formatter.setAscScale(Printer.Format.ASC_SC2x2)
                    formatter.setAscSize(Printer.Format.ASC_DOT24x12)
                    formatter.setHzScale(Printer.Format.HZ_SC2x2)
                    formatter.setHzSize(Printer.Format.HZ_DOT24x24)
                }

                FontSizeEnum.SMALL -> {
                    formatter.setAscScale(Printer.Format.ASC_SC1x1)
                    formatter.setAscSize(Printer.Format.ASC_DOT16x8)
                    formatter.setHzScale(Printer.Format.HZ_SC1x1)
                    formatter.setHzSize(Printer.Format.HZ_DOT16x16)
                }

                FontSizeEnum.NORMAL -> {
                    formatter.setAscScale(Printer.Format.ASC_SC1x1)
                    formatter.setAscSize(Printer.Format.ASC_DOT24x12)
                    formatter.setHzScale(Printer.Format.HZ_SC1x1)
                    formatter.setHzSize(Printer.Format.HZ_DOT24x24)
                }

            }
            val alignment = when (align) {
                AlignEnum.CENTER -> Printer.Alignment.CENTER
                AlignEnum.LEFT -> Printer.Alignment.LEFT
                AlignEnum.RIGHT -> Printer.Alignment.RIGHT
            }
            printer.setFormat(formatter)
            printer.printText(alignment, "$text\n")
        }

    }

    /**
     * Failures are only printed, so initialisation carries on even if login fails.
     */
    private fun bindDeviceService(context: Context) {
        try {
            DeviceService.login(context)
        } catch (e: RequestException) {
            e.printStackTrace()
        } catch (e: ServiceOccupiedException) {
            e.printStackTrace()
        } catch (e: ReloginException) {
            e.printStackTrace()
        } catch (e: UnsupportMultiProcess) {
            e.printStackTrace()
        }
    }

    private fun displayInfo(info: String) {
        AppLog.log(info)
    }

    /**
     * A RequestException yields 0xFF, which is absent from getDescribe's table and so is described
     * as "ff".
     */
    private fun getPrinterStatus(): Int {
        try {
            return Printer.getInstance().status
        } catch (e: RequestException) {
            e.printStackTrace()
        }
        return 0xFF
    }

    /**
     * Known codes map to fixed descriptions, and any other code is shown in lowercase hex: for
     * example, 300 becomes "12c". onFinish passes non-zero error codes here.
     */
    private fun getDescribe(status: Int): String {
        when (status) {
            0 -> return "正常状态"
            176 -> return "切纸刀卡刀"
            177 -> return "纸仓被打开"
            178 -> return "纸仓堵纸，需清理纸仓"
            179 -> return "切纸刀故障"
            182 -> return "底层通信超时"
            184 -> return "未识别到打印机模块"
            224 -> return "打印头抬起"
            225 -> return "低压保护"
            226 -> return "切纸刀不在原位"
            227 -> return "低温保护或AD出错"
            229 -> return "手座机状态正常，但通讯失败"
            230 -> return "打印机电源处于打开状态"
            233 -> return "打印结束"
            238 -> return "卡纸"
            240 -> return "缺纸，不能打印"
            242 -> return "硬件错误"
            243 -> return "打印头过热"
            244 -> return "纸张将要用尽"
            245 -> return "缓冲模式下所操作的位置超出范围 "
            246 -> return "没有找到黑标"
            247 -> return "打印机处于忙状态"
            248 -> return "黑标探测器检测到黑色信号"
            251 -> return "打印机芯故障(过快或者过慢)"
            252 -> return "自动定位没有找到对齐位置,纸张回到原来位置"
            else -> return Integer.toHexString(status)
        }
    }

    override fun initInActivity(context: Activity) {}

    override fun initInApplication(context: Application) {
        app = context
        initPrinter(context)
    }

    override fun initPrint() {
        initPrinter(app)
    }

    override fun startPrint() {
        // A new Progress is made on each call, and every step queued so far moves into it, so a
        // later call or append starts a new job instead of printing these steps again.
        val queued = ArrayList(stepList!!)
        stepList!!.clear()
        // doPrint is empty because all printing work lives in the added steps. onFinish treats 0
        // as success and describes any other code.
        progress = object : Printer.Progress() {
            override fun doPrint(p: Printer) {}

            override fun onFinish(error: Int) {
                if (error == 0) {
                    displayInfo("print success")
                } else {
                    val desc = getDescribe(error)
                    displayInfo("print failed：$desc")
                }
            }

            override fun onCrash() {
                displayInfo("device service crash")
            }
        }
        for (step in queued) {
            progress?.addStep(step)
        }

        // If start fails, the error is only logged, and the steps have already been cleared from
        // stepList, so they are not retried.
        try {
            progress?.start()
        } catch (e: RequestException) {
            e.printStackTrace()
            displayInfo("request exception has ocurred")
        }
    }

    override fun lineWrap(line: Int) {
        // The feed is deferred like every other step and runs only when startPrint sends it.
        stepList!!.add(Printer.Step { p -> p.feedLine(line) })
    }

    override fun cutPage() {

    }

    /**
     * Runs inside a step, at print time. When validWidth is zero or negative, 384 is used instead.
     */
    private fun getPrinterWidth(): Int {
        val validPrintWidth = Printer.getInstance().validWidth
        return if (validPrintWidth <= 0) 384 else validPrintWidth
    }

    /**
     * Scales both axes by one factor so that the width becomes pageWidth minus paddingPixel. For
     * example, a 576×300 bitmap with pageWidth 384 and padding 0 gives a factor of about 0.667 and
     * a 384×200 result. A non-positive target width returns null.
     */
    private fun scaleBitmap(bm: Bitmap, paddingPixel: Int, pageWidth: Int): Bitmap? {
        val srcWidth = bm.width
        val srcHeight = bm.height
        val newW = pageWidth - paddingPixel
        if (newW <= 0) return null
        val scaleWidth = newW.toFloat() / srcWidth
        val scaleHeight = scaleWidth
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bm, 0, 0, srcWidth, srcHeight, matrix, true)
    }

    /**
     * 添加打印图片，并立即开始打印。
     */
    override fun printBitmap(bitmap: Bitmap?, align: AlignEnum) {
        // A null bitmap queues nothing and does not start a print.
        if (bitmap == null) return
        stepList!!.add(Printer.Step { p ->
            val pageWidth = getPrinterWidth()
            var bm: Bitmap? = bitmap
            // Only images wider than the page are shrunk; narrower ones print at their own size.
            if (bitmap.width > pageWidth) {
                bm = scaleBitmap(bitmap, 0, pageWidth)
            }
            if (bm == null) return@Step
            val baos = ByteArrayOutputStream()
            if (!bm.compress(Bitmap.CompressFormat.PNG, 100, baos)) {
                displayInfo("compress bitmap failed")
                return@Step
            }
            val data: ByteArray = baos.toByteArray()
            p.printImage(0, bm.width, bm.height, data)
            baos.close()
            // Both the caller's bitmap and the scaled copy are recycled after printing, so the
            // caller must not reuse the bitmap it passed in.
            bitmap.recycle()
            bm.recycle()
        })
        // A one-line feed follows the image. startPrint then sends this step together with every
        // step queued before it.
        lineWrap(1)
        startPrint()
    }

    private fun initPrinter(context: Context) {
        // Replacing the list discards any steps still queued from earlier calls.
        stepList = ArrayList()
        bindDeviceService(context)
    }

    override fun appendText(content: String?, fontSize: FontSizeEnum, align: AlignEnum) {
        // The text is formatted by printText when the step runs, not when it is queued.
        stepList?.add(Printer.Step { p -> printText(fontSize, align, content, p) })
    }

    override fun appendText(
        left: String?,
        right: String?,
        fontSize: FontSizeEnum,
        align: AlignEnum
    ) {
        // The Format is built now and captured by the step, so the font size is fixed at queue
        // time.
        val formatter = Printer.Format()
        when (fontSize) {
            FontSizeEnum.LARGE -> {
                formatter.setAscScale(Printer.Format.ASC_SC2x2)
                formatter.setAscSize(Printer.Format.ASC_DOT24x12)
                formatter.setHzScale(Printer.Format.HZ_SC2x2)
                formatter.setHzSize(Printer.Format.HZ_DOT24x24)
            }

            FontSizeEnum.SMALL -> {
                formatter.setAscScale(Printer.Format.ASC_SC1x1)
                formatter.setAscSize(Printer.Format.ASC_DOT16x8)
                formatter.setHzScale(Printer.Format.HZ_SC1x1)
                formatter.setHzSize(Printer.Format.HZ_DOT16x16)
            }

            FontSizeEnum.NORMAL -> {
                formatter.setAscScale(Printer.Format.ASC_SC1x1)
                formatter.setAscSize(Printer.Format.ASC_DOT24x12)
                formatter.setHzScale(Printer.Format.HZ_SC1x1)
                formatter.setHzSize(Printer.Format.HZ_DOT24x24)
            }
        }
        // Each column gets 32 / 2 = 16 characters, formatted through printFormat, and both go out
        // as one line with RIGHT alignment.
        val charItemN = pagerWidth / 2

        stepList?.add(Printer.Step { p: Printer ->
            p.setFormat(formatter)
            p.printText(
                Printer.Alignment.RIGHT,
                left.printFormat(charItemN) + right.printFormat(charItemN) + "\n"
            )
        })
    }

    override fun appendLabel(
        contents: Array<String>,
        fontSize: FontSizeEnum,
        align: AlignEnum
    ) {
        // The integer division needs at least one item. For example, three labels get 32 / 3 = 10
        // columns each, filling 30 of the 32. The joined string then goes through the
        // single-argument appendText of IPrinter.
        val pageWidth = pagerWidth / contents.size
        val builder = StringBuilder()
        for (s in contents) {
            builder.append(s.printFormat(pageWidth))
        }
        appendText(builder.toString())
    }


    override fun appendQRCode(content: String) {
        // Like the barcode below, the QR step is only queued; it prints on the next startPrint or
        // printBitmap.
        stepList!!.add(Printer.Step { p -> printQrCode(content, p) })
    }

    // 打印 条形码
    override fun appendBarCode(content: String) {
        stepList!!.add(Printer.Step { p -> printBarCode(content, p) })
    }
}
