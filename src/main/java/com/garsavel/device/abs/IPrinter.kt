/*
 * An abstract printer that callers fill with text, two-column rows, labels, QR codes and feed
 * lines. Optional steps default to doing nothing, so a subclass overrides only what its hardware
 * supports. These steps are initPrint, startPrint, bitmaps, barcodes, raw bytes, cutting aside,
 * and label positioning. Text defaults to normal size and left alignment.
 */
package com.garsavel.device.abs

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.RemoteException
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum

abstract class IPrinter: Init {
    override fun initInActivity(context: Activity) {
    }

    override fun initInApplication(context: Application) {
    }

    abstract fun appendText(content: String?, fontSize: FontSizeEnum = FontSizeEnum.NORMAL, align: AlignEnum = AlignEnum.LEFT)

    abstract fun appendText(left: String?, right: String?, fontSize: FontSizeEnum = FontSizeEnum.NORMAL, align: AlignEnum = AlignEnum.LEFT)

    abstract fun appendQRCode(content: String)

    @Throws(RemoteException::class)
    open fun appendBarCode(content: String){
    }

    abstract fun appendLabel(contents: Array<String>, fontSize: FontSizeEnum = FontSizeEnum.NORMAL, align: AlignEnum = AlignEnum.LEFT)

    // 多列一行的简写：appendLabel("名称", "数量")
    fun appendLabel(vararg contents: String) = appendLabel(arrayOf(*contents))

    open fun initPrint(){
    }

    open fun startPrint(){
    }

    open fun printBitmap(bitmap: Bitmap?, align: AlignEnum){
    }

    /**
     * Feeds one line unless a count is given.
     */
    abstract fun lineWrap(line: Int = 1)

    abstract fun cutPage()

    open fun sendRawData(command: ByteArray){
    }

    open fun labelOutput(){
    }

    open fun labelLocate(){
    }

    /**
     * Subclasses that do not override this report mode 0.
     */
    open fun getPrinterMode(): Int {
        return 0;
    }
}
