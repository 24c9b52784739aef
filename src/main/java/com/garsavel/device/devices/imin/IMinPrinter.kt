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
import com.galvedex.printer.a_2
import com.galvedex.printer.b_2
import com.garsavel.device.abs.IPrinter
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.device.util.printFormat
import logging.AppLog

class IMinPrinter : IPrinter() {

    private lateinit var app: Application

    /**
     * Line width in characters, used to split the columns below.
     */
    private val pagerWidth = 32

    override fun initInActivity(context: Activity) {
    }

    /**
     * When PrinterHelper.e is null this returns silently. Throughout this class a RemoteException
     * is only printed, never rethrown.
     */
    override fun appendBarCode(content: String) {
        val printHelper = PrinterHelper.d
        if (PrinterHelper.e == null) {
            return;
        }
        try {
            (PrinterHelper.e as b_2).e(printHelper.c, content)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun appendLabel(
        contents: Array<String>,
        fontSize: FontSizeEnum,
        align: AlignEnum
    ) {
        // Integer division: three contents get 10 characters each, using 30 of the 32. An empty
        // array throws ArithmeticException.
        val size = pagerWidth / contents.size
        val sb = StringBuilder()
        for (item in contents) {
            sb.append(printFormat(item, size))
        }
        appendText(sb.toString())
    }

    /**
     * Two steps run in order, and each is skipped on its own if PrinterHelper.e is null.
     */
    override fun appendQRCode(content: String) {
        val printHelper = PrinterHelper.d
        if (PrinterHelper.e != null) {
            try {
                (PrinterHelper.e as b_2).i(printHelper.c)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        if (PrinterHelper.e != null) {
            try {
                (PrinterHelper.e as b_2).g(
                    printHelper.c,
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
        val fontSize2 = getTextSize(fontSize)
        // The text is split into two columns of 16 characters each, followed by a newline.
        val width = pagerWidth / 2
        val printHelper = PrinterHelper.d
        val leftLine = printFormat(left, width)
        val rightLine = printFormat(right, width)
        val text = leftLine + rightLine + "\n"
        if (PrinterHelper.e != null) {
            try {
                (PrinterHelper.e as b_2).j(
                    printHelper.c,
                    fontSize2
                )
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        if (PrinterHelper.e != null) {
            try {
                (PrinterHelper.e as b_2).h(
                    printHelper.c,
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
        // These are the alignment codes sent with the text: LEFT 0, CENTER 1, RIGHT 2.
        val alignInt = when (align) {
            AlignEnum.LEFT -> 0
            AlignEnum.CENTER -> 1
            AlignEnum.RIGHT -> 2
        }
        val printHelper = PrinterHelper.d
        val fontSize2 = getTextSize(fontSize)
        if (PrinterHelper.e != null) {
            try {
                (PrinterHelper.e as b_2).j(
                    printHelper.c,
                    fontSize2
                )
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        // A null content is printed as the text "null", because string concatenation renders it
        // that way.
        val printText = content + "\n"
        if (PrinterHelper.e != null) {
            try {
                (PrinterHelper.e as b_2).h(
                    printHelper.c,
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
        // The context is stored so initPrint can bind again later. Calling initPrint before this
        // throws UninitializedPropertyAccessException.
        app = context
        initPrinter(context)
    }

    override fun initPrint() {
        initPrinter(app)
    }

    override fun lineWrap(line: Int) {
        val printHelper = PrinterHelper.d
        if (PrinterHelper.e == null) {
            return;
        }
        try {
            (PrinterHelper.e as b_2).d(printHelper.c, line)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun printBitmap(bitmap: Bitmap?, align: AlignEnum) {
        // A null bitmap prints nothing and sends no line feed.
        if (bitmap == null) return
        val printHelper = PrinterHelper.d
        if (PrinterHelper.e != null)
            try {
                (PrinterHelper.e as b_2).f(printHelper.c, bitmap)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        // This feeds one line and starts printing at once, so anything appended earlier prints
        // together with the bitmap.
        lineWrap(1)
        startPrint()

    }

    override fun startPrint() {
        val printHelper = PrinterHelper.d
        if (PrinterHelper.e != null) {
            try {
                (PrinterHelper.e as b_2).b(printHelper.c)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        // In this second step the callback only logs onPrintResult, and the other results are
        // ignored.
        if (PrinterHelper.e != null) {
            try {
                (PrinterHelper.e as b_2).a(
                    printHelper.c,
                    object : a_2() {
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
        val printHelper = PrinterHelper.d
        printHelper.a = context
        val serviceConnection = printHelper.b
        var bdResult = false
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
            // Binding through the application context keeps the binding from being tied to an
            // activity. A false result is only logged.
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

        // This runs whether or not bindService succeeded.
        printHelper.a("com.example.pos.ceshi", object : a_2() {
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
        return when (fontSize) {
            FontSizeEnum.NORMAL -> 24
            FontSizeEnum.LARGE -> 36
            FontSizeEnum.SMALL -> 18
        }

    }
}
