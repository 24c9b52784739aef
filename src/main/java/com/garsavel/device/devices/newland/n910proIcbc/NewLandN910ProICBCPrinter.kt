/*
 * Turns generic IPrinter calls into Binder transactions on the device service's printer interface.
 * Each call resolves the printer again through the printer getter, which depends on the
 * transService held by the shared service connection. When no service is bound, the printing calls
 * do nothing. Hand-built calls follow one pattern: write the interface token and arguments,
 * transact, call readException, then recycle both parcels in finally. printBitmap ends by calling
 * startPrint, which registers a listener that only logs completion or errors.
 */
package com.garsavel.device.devices.newland.n910proIcbc

import android.graphics.Bitmap
import android.os.Bundle
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import com.icbc.smartpos.deviceservice.aidl.DeviceInterfaceProxy
import com.icbc.smartpos.deviceservice.aidl.DeviceInterfaceStub
import com.icbc.smartpos.deviceservice.aidl.PrinterListenerStub
import com.icbc.smartpos.deviceservice.aidl.PrinterProxy
import com.icbc.smartpos.deviceservice.aidl.PrinterStub
import com.icbc.smartpos.deviceservice.aidl.Printer2
import com.garsavel.device.abs.IPrinter
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.device.util.printFormat
import java.io.ByteArrayOutputStream

class NewLandN910ProICBCPrinter : IPrinter() {
    companion object {
        private const val TAG = "N910ProICBCPrinter"
        /**
         * Width argument given to printFormat for every column in appendLabel and the two-column
         * appendText.
         */
        private const val PaperWidth = 8

        /**
         * Bundle keys under which appendText stores the converted font and alignment codes.
         */
        private const val FONT = "font"
        private const val ALIGN = "align"
    }


    /**
     * Each access encodes the bitmap again as JPEG at quality 100 into a new in-memory stream.
     * JPEG is lossy, so the bytes sent may not reproduce every pixel exactly.
     */
    private val Bitmap.bytes: ByteArray
        get() = ByteArrayOutputStream().let { out ->
            compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.toByteArray()
        }

    /**
     * Maps to 0..2 in declaration order, so CENTER sends 1. The when is exhaustive, so a new enum
     * constant will not compile until it is mapped here.
     */
    private fun AlignEnum.convert() = when (this) {
        AlignEnum.LEFT -> 0
        AlignEnum.CENTER -> 1
        AlignEnum.RIGHT -> 2
    }

    /**
     * Same scheme for font size: SMALL 0, NORMAL 1, LARGE 2.
     */
    private fun FontSizeEnum.convert() = when (this) {
        FontSizeEnum.SMALL -> 0
        FontSizeEnum.NORMAL -> 1
        FontSizeEnum.LARGE -> 2
    }

    // Asks the device service (transaction 9) for the printer binder
    private val printer: Printer2?
        get() {
            // Null whenever the connection holds no service. Otherwise every read costs one
            // transaction to fetch the printer binder.
            NewLandN910ProICBCServiceConnection.transService?.run {
                var p: Printer2? = null
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    // The remote stub checks this descriptor before it handles the call, so it
                    // must match the interface name exactly.
                    data.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IDeviceService")
                    if (!(this as DeviceInterfaceProxy).remote.transact(9, data, reply, 0)) {
                        DeviceInterfaceStub.RESULT_OK
                    }
                    // Rethrows any exception that the remote side wrote into the reply, before the
                    // binder is read.
                    reply.readException()
                    val binder = reply.readStrongBinder()
                    PrinterStub.RESULT_OK
                    if (binder != null) {
                        // A non-null local interface appears only when the binder lives in this
                        // process; a remote binder is wrapped in a PrinterProxy instead.
                        val ii: IInterface? = binder.queryLocalInterface("com.icbc.smartpos.deviceservice.aidl.IPrinter")
                        if (null != ii && ii is Printer2) {
                            p = ii
                        } else {
                            val proxy = PrinterProxy()
                            p = proxy
                            proxy.remote = binder
                        }
                    }
                } finally {
                    // Recycling in finally returns the pooled parcels even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return p
            }
            return null
        }

    override fun appendText(content: String?, fontSize: FontSizeEnum, align: AlignEnum) {
        // A mutable copy, so that a null content can be replaced by an empty string before it is
        // marshalled.
        var p0 = content
        val printStyle = Bundle()
        printStyle.putInt(FONT, fontSize.convert())
        printStyle.putInt(ALIGN, align.convert())
        printer?.apply {
            if (null == p0) {
                p0 = ""
            }
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IPrinter")
                // Under the AIDL convention, 1 marks a non-null Parcelable, and its fields follow.
                data.writeInt(0x00000001)
                printStyle.writeToParcel(data, 0)
                data.writeString(p0)
                // Style bundle and text travel in one transaction, in this argument order.
                if (!(this as PrinterProxy).remote.transact(3, data, reply, 0)) {
                    PrinterStub.RESULT_OK
                }
                reply.readException()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
    }

    override fun appendLabel(contents: Array<String>, fontSize: FontSizeEnum, align: AlignEnum) {
        // Formats each column and joins them with no separator, so ["A","B"] becomes
        // printFormat("A", 8) followed by printFormat("B", 8). The result is printed as one line
        // with the given font and alignment.
        contents.joinToString("") {
            it.printFormat(PaperWidth)
        }.let {
            appendText(it, fontSize, align)
        }
    }

    override fun appendText(left: String?, right: String?, fontSize: FontSizeEnum, align: AlignEnum) {
        // Builds a two-column line the same way as appendLabel and passes it to the
        // single-argument appendText overload.
        appendText(left.printFormat(PaperWidth) + right.printFormat(PaperWidth))
    }

    override fun appendQRCode(content: String) {
        try {
            val printStyle = Bundle()
            printStyle.putInt("offset", 0)
            (printer as PrinterProxy?)?.printText(printStyle, content)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun initPrint() {
    }

    override fun printBitmap(bitmap: Bitmap?, align: AlignEnum) {
        // A null bitmap returns before anything runs, so startPrint is not reached either.
        if (null == bitmap) {
            return
        }
        val printStyle = Bundle()
        printStyle.putInt("offset", 0)
        // Width and height are pixel sizes of the bitmap, sent beside its JPEG bytes.
        printStyle.putInt("width", bitmap.width)
        printStyle.putInt("height", bitmap.height)
        try {
            (printer as PrinterProxy?)?.printBitmap(printStyle, bitmap.bytes)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        // Runs after every non-null bitmap, even when the printer is missing or the bitmap call
        // threw and was caught.
        startPrint()

    }

    override fun cutPage() {
    }

    override fun lineWrap(line: Int) {
        try {
            printer?.run {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IPrinter")
                    // The line count is the only argument and is sent unchecked, so zero or a
                    // negative number goes through as given.
                    data.writeInt(line)
                    if (!(this as PrinterProxy).remote.transact(7, data, reply, 0)) {
                        PrinterStub.RESULT_OK
                    }
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * A single listener instance is shared by every startPrint call. attachInterface lets its
     * binder resolve to this object inside the process.
     */
    private val listener = object : PrinterListenerStub() {
        init {
            attachInterface(this, "com.icbc.smartpos.deviceservice.aidl.PrinterListener")
        }

        override fun onFinish() {
            Log.d(TAG, "onFinish: ")
        }

        override fun onError(p0: Int) {
            Log.d(TAG, "onError: p0=$p0")
        }
    }

    override fun startPrint() {
        try {
            (printer as PrinterProxy?)?.setPrinterListener(listener)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}
