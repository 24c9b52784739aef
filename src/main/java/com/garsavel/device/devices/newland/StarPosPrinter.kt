/*
 * Buffers receipt lines and an optional QR code, then prints them on the printer from the
 * StarPOSDeviceService singleton. Printing runs as Runnables on a single-thread executor, so jobs
 * leave the caller's thread and run one at a time in submission order. initPrint must run first to
 * load aidlPrinter; a job that finds it null does nothing. Each print job calls d(), sends the
 * item list in one binder call, passes any QR code to f(), and registers listener through g().
 */
package com.garsavel.device.devices.newland

import android.graphics.Bitmap
import android.os.Parcel
import android.util.Log
import com.garsavel.device.abs.IPrinter
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.device.devices.newland.ext.StarPOSDeviceService
import com.garsavel.device.util.printFormat
import com.welvovan.cloudpos.aidl.printer.AidlPrinter
import com.welvovan.cloudpos.aidl.printer.PrintItemObj
import com.welvovan.cloudpos.aidl.printer.a_2
import com.welvovan.cloudpos.aidl.printer.e_2
import java.util.concurrent.Executors

class StarPosPrinter : IPrinter() {

    companion object {
        internal const val TAG = "StarPosPrinter"
        private const val PAPER_SIZE_58 = 32
    }

    // 符合 newland sdk 的打印机
    private var aidlPrinter: AidlPrinter? = null

    // 二维码内容
    private var qrCode: String? = null

    // 打印内容
    private val printContent = mutableListOf<PrintItemObj>()

    /**
     * One worker thread, so bitmap jobs and text jobs never overlap and run in the order they were
     * submitted.
     */
    private val executorService = Executors.newSingleThreadExecutor()

    init {
        Log.i(TAG, "初始化完毕")
    }

    override fun initPrint() {
        aidlPrinter = StarPOSDeviceService.getInstance().printer
        if (aidlPrinter != null) {
            val `proxy` = aidlPrinter as a_2
            if (`proxy`.c() != 0) {
                Log.i(TAG, "initPrint: 打印机异常，状态码：${`proxy`.c()}")
            }
        }
        printContent.clear()
        qrCode = null
    }

    override fun appendText(left: String?, right: String?, fontSize: FontSizeEnum, align: AlignEnum) {
        val charsWidth = PAPER_SIZE_58 / 2
        val content = left.printFormat(charsWidth) + right.printFormat(charsWidth)
        printContent.add(PrintItemObj(content, fontSize.convertFontSize(), align.convertAlign()))
    }

    override fun appendText(content: String?, fontSize: FontSizeEnum, align: AlignEnum) {
        printContent.add(PrintItemObj(content, fontSize.convertFontSize(), align.convertAlign()))
    }

    override fun appendLabel(contents: Array<String>, fontSize: FontSizeEnum, align: AlignEnum) {
        // Integer division: 32 / 3 gives 10 columns per label; an empty array throws
        // ArithmeticException.
        val charsWidth = PAPER_SIZE_58 / contents.size
        val content = StringBuilder()
        contents.forEach {
            content.append(it.printFormat(charsWidth))
        }
        printContent.add(
            PrintItemObj(
                content.toString(), fontSize.convertFontSize(), align.convertAlign()
            )
        )
    }

    override fun appendQRCode(content: String) {
        qrCode = content
    }

    override fun lineWrap(line: Int) {
        val bj = PrintItemObj()
        // Two entries per line, all the same instance; zero or negative counts add nothing.
        repeat(2 * line) {
            printContent.add(bj)
        }
    }

    override fun cutPage() {

    }

    override fun printBitmap(bitmap: Bitmap?, align: AlignEnum) {
        if (bitmap != null) {
            // initPrint reloads aidlPrinter and discards any buffered text and QR code before the
            // image is queued.
            initPrint()
            executorService.execute(
                printBitmapTask(this@StarPosPrinter, bitmap)
            )
        }
    }

    override fun startPrint() {
        executorService.execute(
            startPrintTask(this@StarPosPrinter)
        )
    }

    private fun printBitmapTask(printer: StarPosPrinter, bitmap: Bitmap): Runnable {
        return Runnable {
            // aidlPrinter is read when the job runs, not when it is queued, so a later initPrint
            // can change which printer it uses.
            val aidlPrinter = printer.aidlPrinter ?: return@Runnable
            try {
                val `proxy` = aidlPrinter as a_2
                `proxy`.d()
                `proxy`.e(bitmap)
                proxy.g(printer.listener)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun startPrintTask(printer: StarPosPrinter): Runnable {
        // Content and QR code are copied now, at submit time, so appends or an initPrint after
        // startPrint do not change this job.
        val printItems = printer.printContent.toList()
        val qrCodeSnapshot = printer.qrCode
        return Runnable {
            val aidlPrinter = printer.aidlPrinter ?: return@Runnable
            try {
                val `proxy` = aidlPrinter as a_2
                `proxy`.d()

                val printItemObj = printItems
                // 直接经 binder 提交打印内容列表
                val _data: Parcel = Parcel.obtain()
                val _reply: Parcel = Parcel.obtain()
                try {
                    _data.writeInterfaceToken("com.welvovan.cloudpos.aidl.printer.AidlPrinter")
                    _data.writeTypedList(printItemObj)
                    // readException rethrows a service-side failure, which the outer catch prints;
                    // f() and g() are then skipped.
                    proxy.a.transact(4, _data, _reply, 0)
                    _reply.readException()
                } finally {
                    _reply.recycle()
                    _data.recycle()
                }

                qrCodeSnapshot?.apply {
                    proxy.f(this)
                }
                proxy.g(printer.listener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only logs; it is registered through g() after each job's content is sent.
     */
    private val listener: e_2 = object : e_2() {
        override fun onError(err: Int) {
            Log.e(StarPosPrinter.TAG, "StarPosPrinter onError: $err")
        }

        override fun onPrintFinish() {
            Log.e(StarPosPrinter.TAG, "StarPosPrinter onPrintFinish")
        }
    }

    private fun FontSizeEnum.convertFontSize(): Int {
        return when (this) {
            FontSizeEnum.SMALL -> 1
            FontSizeEnum.NORMAL -> 1
            // LARGE maps to 2 here, unlike the value of 4 used by NewLandChildPrinter.
            FontSizeEnum.LARGE -> 2
        }
    }

    private fun AlignEnum.convertAlign(): PrintItemObj.ALIGN {
        return when (this) {
            AlignEnum.LEFT -> PrintItemObj.ALIGN.LEFT
            AlignEnum.CENTER -> PrintItemObj.ALIGN.CENTER
            AlignEnum.RIGHT -> PrintItemObj.ALIGN.RIGHT
        }
    }
}
