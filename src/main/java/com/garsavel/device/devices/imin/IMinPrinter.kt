/*
 * Sends receipt content to a printer service bound through PrinterHelper. initInApplication stores
 * the Application and binds the service. The append methods then set parameters and send text,
 * bitmaps and line spacing, and startPrint feeds paper and starts the job. Each step reads
 * PrinterHelper.service again, casts it to PrinterServiceProxy and passes
 * PrinterHelper.instance.status. A step is skipped when the service is null, so calls made before
 * binding completes print nothing. Line layout assumes a width of 32 characters.
 */
package com.garsavel.device.devices.imin

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.RemoteException
import android.util.Log
import com.galvedex.printer.PrinterHelper
import com.galvedex.printer.PrinterCallbackStub
import com.galvedex.printer.PrinterServiceProxy
import com.garsavel.device.abs.IPrinter
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.device.util.printFormat
import logging.AppLog

class IMinPrinter : IPrinter() {

    /**
     * Only initInApplication sets this field, so calling initPrint before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var app: Application

    /**
     * The number of characters per printed line. appendLabel and the two-column appendText split
     * it into equal columns.
     */
    private val pagerWidth = 32

    override fun initInActivity(context: Activity) {
    }

    /**
     * When PrinterHelper.service is null this returns silently. Throughout this class a RemoteException
     * is only printed, never rethrown.
     */
    override fun appendBarCode(content: String) {
        val printHelper = PrinterHelper.instance
        if (PrinterHelper.service == null) {
            return;
        }
        try {
            (PrinterHelper.service as PrinterServiceProxy).printText(printHelper.status, content)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun appendLabel(
        contents: Array<String>,
        fontSize: FontSizeEnum,
        align: AlignEnum
    ) {
        // Each entry gets an equal share by integer division, so three entries get 10 characters
        // each, 30 in total. contents must not be empty, because zero entries would divide by
        // zero.
        val size = pagerWidth / contents.size
        val sb = StringBuilder()
        for (item in contents) {
            sb.append(item.printFormat(size))
        }
        appendText(sb.toString())
    }

    /**
     * Two steps run in order, and each is skipped on its own if PrinterHelper.service is null.
     */
    override fun appendQRCode(content: String) {
        val printHelper = PrinterHelper.instance
        if (PrinterHelper.service != null) {
            try {
                (PrinterHelper.service as PrinterServiceProxy).setAlignment(printHelper.status)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        if (PrinterHelper.service != null) {
            try {
                (PrinterHelper.service as PrinterServiceProxy).printLine(
                    printHelper.status,
                    content
                )
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    override fun appendText(
        left: String?,
        right: String?,
        fontSize: FontSizeEnum,
        align: AlignEnum
    ) {
        // Each column is formatted to 16 characters with printFormat, and the two are joined into
        // one line ending in a newline. The font size is sent before the text.
        val fontSize2 = getTextSize(fontSize)
        val width = pagerWidth / 2
        val printHelper = PrinterHelper.instance
        val leftLine = left.printFormat(width)
        val rightLine = right.printFormat(width)
        val text = leftLine + rightLine + "\n"
        if (PrinterHelper.service != null) {
            try {
                (PrinterHelper.service as PrinterServiceProxy).setPrintParam(
                    printHelper.status,
                    fontSize2
                )
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        if (PrinterHelper.service != null) {
            // The alignment argument here is the fixed value 2, the same value the single-text
            // overload uses for AlignEnum.RIGHT.
            try {
                (PrinterHelper.service as PrinterServiceProxy).printTextAt(
                    printHelper.status,
                    2,
                    text
                )
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

    }

    override fun appendText(
        content: String?,
        fontSize: FontSizeEnum,
        align: AlignEnum
    ) {
        // Maps alignment to the integer codes passed to printTextAt: LEFT 0, CENTER 1, RIGHT 2.
        val alignInt = when (align) {
            AlignEnum.LEFT -> 0
            AlignEnum.CENTER -> 1
            AlignEnum.RIGHT -> 2
        }
        val printHelper = PrinterHelper.instance
        val fontSize2 = getTextSize(fontSize)
        // The size call and the text call each have their own null check and catch, so a
        // RemoteException on the size call still lets the text be sent.
        if (PrinterHelper.service != null) {
            try {
                (PrinterHelper.service as PrinterServiceProxy).setPrintParam(
                    printHelper.status,
                    fontSize2
                )
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        // A newline is appended so that each call ends its own line.
        val printText = content + "\n"
        if (PrinterHelper.service != null) {
            try {
                (PrinterHelper.service as PrinterServiceProxy).printTextAt(
                    printHelper.status,
                    alignInt,
                    printText
                )
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

    }

    override fun cutPage() {
    }

    override fun initInApplication(context: Application) {
        app = context
        initPrinter(context)
    }

    override fun initPrint() {
        initPrinter(app)
    }

    override fun lineWrap(line: Int) {
        val printHelper = PrinterHelper.instance
        if (PrinterHelper.service == null) {
            return;
        }
        // The line argument is passed through unchanged as the service's line spacing.
        try {
            (PrinterHelper.service as PrinterServiceProxy).setLineSpacing(printHelper.status, line)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun printBitmap(bitmap: Bitmap?, align: AlignEnum) {
        // A null bitmap returns here, before the bitmap, spacing or start steps run.
        if (bitmap == null) return
        val printHelper = PrinterHelper.instance
        if (PrinterHelper.service != null)
            try {
                (PrinterHelper.service as PrinterServiceProxy).printBitmap(printHelper.status, bitmap)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        // After the bitmap, line spacing is set to 1 and startPrint runs at once, so every
        // printBitmap call also feeds paper and starts a job.
        lineWrap(1)
        startPrint()

    }

    override fun startPrint() {
        val printHelper = PrinterHelper.instance
        // Paper is fed before the job starts, and each of the two steps checks the service
        // separately.
        if (PrinterHelper.service != null) {
            try {
                (PrinterHelper.service as PrinterServiceProxy).feedPaper(printHelper.status)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        if (PrinterHelper.service != null) {
            // Only onPrintResult does anything: it logs the result code and message. The other
            // callbacks are empty.
            try {
                (PrinterHelper.service as PrinterServiceProxy).startPrint(
                    printHelper.status,
                    object : PrinterCallbackStub() {
                        override fun onRunResult(isSuccess: Boolean) {}
                        override fun onReturnString(value: String?) {
                        }

                        override fun onRaiseException(code: Int, msg: String?) {}
                        override fun onPrintResult(code: Int, msg: String?) {
                            AppLog.log(
                                "iMin 打印事务打印结果 ===== 》onPrintResult ====>  事务打印的 code=> $code , 事务打印的描述==》 $msg"
                            )
                        }
                    })
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    private fun initPrinter(context: Context?) {
        val printHelper = PrinterHelper.instance
        // The context is stored on the shared PrinterHelper even when it is null.
        printHelper.context = context
        val serviceConnection = printHelper.handler
        var bdResult = false
        // Binding needs both a context and the helper's ServiceConnection. If either is missing,
        // only an error is logged and bdResult stays false.
        if (context != null && serviceConnection != null) {
            Log.d(
                "NeoPrinterLibrary_NeoPrinterManager",
                context.packageName + " bindService!"
            )
            val intent = Intent()
            intent.action = "com.galvedex.printerservice.NeoPrinterService"
            intent.component = ComponentName(
                "com.galvedex.printerservice",
                "com.galvedex.printerservice.core.ApiAdapterManager.NeoPrinterService"
            )
            // Binding through the application context ties the connection to the application
            // rather than to one activity. BIND_AUTO_CREATE starts the service if it is not
            // running. A true result only means the request was accepted, and the connection
            // arrives later.
            bdResult = context.applicationContext.bindService(
                intent,
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        } else {
            Log.e(
                "NeoPrinterLibrary_NeoPrinterManager",
                "bindService parameter must be not null!"
            )
        }
        Log.d(
            "NeoPrinterLibrary_PrinterHelper",
            if (bdResult) "绑定服务成功" else "绑定服务失败"
        )

        // PrinterHelper.bindService runs whether or not the explicit bind above succeeded. Its
        // callback only logs whether it reported success.
        printHelper.bindService("com.example.pos.ceshi", object : PrinterCallbackStub() {
            override fun onRunResult(isSuccess: Boolean) {
                AppLog.log("iMin Print", if (isSuccess) "00000 绑定服务成功" else "uuuuu 绑定服务失败")
            }

            override fun onReturnString(value: String) {}
            override fun onRaiseException(code: Int, msg: String) {}
            override fun onPrintResult(code: Int, msg: String) {}
        })
    }

    /**
     * 根据字体大小获取文字的大小
     */
    private fun getTextSize(fontSize: FontSizeEnum): Int {
        // These are the sizes passed to setPrintParam: SMALL 18, NORMAL 24, LARGE 36.
        return when (fontSize) {
            FontSizeEnum.NORMAL -> 24
            FontSizeEnum.LARGE -> 36
            FontSizeEnum.SMALL -> 18
        }

    }
}
