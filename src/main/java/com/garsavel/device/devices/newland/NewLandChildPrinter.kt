/*
 * Buffers receipt lines as PrintItemObj items and sends them to the printer handed out by
 * NewLandDeviceService. initPrint must run first: it fetches aidlPrinter and empties the buffer,
 * and while aidlPrinter is null the QR, bitmap and print calls send nothing. startPrint passes
 * every buffered item to b() with a bundle carrying its alignment, clears the buffer, then makes a
 * binder call that carries listener. QR codes skip the buffer and go to a() at once. printBitmap
 * sends the image over binder before flushing the buffer through startPrint.
 */
package com.garsavel.device.devices.newland

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import com.garsavel.device.abs.IPrinter
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.device.devices.newland.ext.NewLandDeviceService
import com.garsavel.device.util.printFormat
import com.newland.aidl.printer.AidlPrinter
import com.newland.aidl.printer.a_2
import com.newland.aidl.printer.e_2
import com.welvovan.cloudpos.aidl.printer.PrintItemObj

class NewLandChildPrinter : IPrinter() {

    companion object {
        internal const val TAG = "NewLandChildPrinter"
        /**
         * Column width used to split text: two-column rows give each side 32 / 2 = 16.
         */
        private const val PAPER_SIZE_58 = 32
    }

    // 符合 newland sdk 的打印机
    private var aidlPrinter: AidlPrinter? = null

    // 打印内容
    private val printContent = mutableListOf<PrintItemObj>()

    init {
        Log.i(TAG, "初始化完毕")
    }

    override fun initPrint() {
        aidlPrinter = NewLandDeviceService.getPrinter()
        if (aidlPrinter != null) {
            val `proxy` = aidlPrinter as a_2
            // A non-zero result from c() is only logged; initialisation carries on and the buffer
            // is still cleared.
            if (`proxy`.c() != 0) {
                Log.i(TAG, "initPrint: 打印机异常，状态码：${`proxy`.c()}")
            }
        }

        printContent.clear()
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
        // Integer division: three labels get 10 columns each, leaving 2 unused; an empty array
        // throws ArithmeticException.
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
        try {
            val bundle = Bundle().apply {
                putString("font", "normal")
                putString("align", "CENTER")
            }
            aidlPrinter?.a(bundle, content)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun lineWrap(line: Int) {
        val bj = PrintItemObj()
        // Adds two entries per requested line, all the same instance; zero or negative counts add
        // nothing.
        repeat(2 * line) {
            printContent.add(bj)
        }
    }

    override fun cutPage() {}

    override fun printBitmap(bitmap: Bitmap?, align: AlignEnum) {
        // A null bitmap is ignored, and the buffer is not flushed either.
        if (bitmap != null) {
            val aidlPrinter = this.aidlPrinter
            if (aidlPrinter != null) {
                // 直接经 binder 发送位图
                val proxy: a_2 = aidlPrinter as a_2
                val _data: Parcel = Parcel.obtain()
                val _reply: Parcel = Parcel.obtain()
                try {
                    _data.writeInterfaceToken("com.newland.aidl.printer.AidlPrinter")
                    _data.writeInt(0)
                    _data.writeInt(1)
                    bitmap.writeToParcel(_data, 0)
                    proxy.a.transact(2, _data, _reply, 0)
                    // readException rethrows a failure reported by the service; there is no catch
                    // here, so it reaches the caller after the parcels are recycled.
                    _reply.readException()
                } finally {
                    _reply.recycle()
                    _data.recycle()
                }
            }

            // This runs even when aidlPrinter is null, in which case startPrint sends nothing and
            // leaves the buffer as it is.
            lineWrap(1)
            startPrint()
        }
    }

    override fun startPrint() {
        try {
            aidlPrinter?.apply {
                val bundle = Bundle()
                printContent.forEach {
                    // The font size stored in each item is not read; every line is sent with font
                    // "normal".
                    bundle.putString("font", "normal")
                    bundle.putString("align", it.align.name)
                    b(bundle, it.text)
                }
                // Cleared before the binder call, so a failure there does not resend the same
                // lines on the next startPrint.
                printContent.clear()
                // 经 binder 注册监听并开始打印
                val proxy = this as a_2
                val _data: Parcel = Parcel.obtain()
                val _reply: Parcel = Parcel.obtain()
                try {
                    _data.writeInterfaceToken("com.newland.aidl.printer.AidlPrinter")
                    _data.writeStrongBinder(listener.asBinder())
                    proxy.a.transact(7, _data, _reply, 0)
                    _reply.readException()
                } finally {
                    _reply.recycle()
                    _data.recycle()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only logs; it is passed to the service by startPrint's binder call.
     */
    private val listener: e_2 = object : e_2() {
        override fun onError(err: Int, msg: String?) {
            Log.e(TAG, "NewLandChildPrinter onError: $err")
        }

        override fun onFinish() {
            Log.e(TAG, "NewLandChildPrinter onPrintFinish")
        }
    }

    private fun FontSizeEnum.convertFontSize(): Int {
        return when (this) {
            FontSizeEnum.SMALL -> 1
            FontSizeEnum.NORMAL -> 1
            FontSizeEnum.LARGE -> 4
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
