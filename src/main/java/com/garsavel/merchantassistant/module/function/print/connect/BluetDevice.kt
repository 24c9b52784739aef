/*
 * Keeps one Bluetooth printer link and picks a driver by the device name's prefix: "HM-" names use
 * the static HPRTPrinterHelper port, "M2_H-" names use JCPrintUtil, and any other name uses an
 * RFCOMM socket whose streams are held here. connectDevice must succeed before writes do anything,
 * and it stores the name and address that the send and write methods reuse to reconnect after a
 * failure. On request it probes the printer's command language: a ReadThread reads the socket
 * while a CommandThread sends probe sequences in turn. Whichever probe was last sent when a reply
 * arrives becomes currentPrinterCommand, which printerCommand exposes.
 */
package com.garsavel.merchantassistant.module.function.print.connect

import NorneZo.HPRTPrinterHelper
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import android.util.Log
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.module.function.print.bluePrint.BluetoothUtils
import com.garsavel.merchantassistant.module.function.print.bluePrint.JCPrintUtil
import io.reactivex.disposables.CompositeDisposable
import imaging.ImageDithering
import io.reactivex.Observable
import app.config.AppSettings
import threads.CommandThread
import logging.AppLog
import utils.ListUtils
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import java.util.Vector
import java.util.concurrent.TimeUnit

class BluetDevice : IDeviceFun {
    private var bluetoothSocket: BluetoothSocket? = null
    private var isConnect = false
    /**
     * True only after an "HM-" device connects; it routes sendDataImmediately and both writeData
     * overloads to HPRTPrinterHelper.WriteData instead of outputStream.
     */
    private var isHM = false
    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null
    /**
     * The reader most recently started by queryCommand; ReadThread.cancel clears isConnect only
     * when the cancelled thread is still this one.
     */
    private var mReadThread: ReadThread? = null
    private var mCompositeDisposable: CompositeDisposable? = null
    private val uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    var deviceName: String? = null
    var deviceAddress: String? = null
    /**
     * Milliseconds queryPrinterCommand waits after each of the first two probes for a reply before
     * it tries the next.
     */
    private val DELAY = 2000L
    /**
     * The last probe sent, written by the probing thread and read by ReadThread in parseData to
     * decide which language answered.
     */
    private var sendCommand: List<Byte>? = null
    private val ESC: List<Byte> =
        listOf(
            0x10.toByte(),
            4.toByte(),
            2.toByte()
        )
    private val TSC: List<Byte> =
        listOf(
            0x1B.toByte(),
            '!'.toByte(),
            '?'.toByte()
        )
    private val CPCL: List<Byte> =
        listOf(0x1B.toByte(), 'h'.toByte())
    /**
     * Starts as NONE and is reset to NONE by each queryCommand; parseData sets it to ESC, TSC or
     * CPCL, and an "M2_H-" connect sets it to JINCHENG.
     */
    private var currentPrinterCommand = PrinterCommand.NONE

    /**
     * The map lambda reads currentPrinterCommand when a subscriber receives the item, so each
     * subscription sees the value at that moment rather than when the getter ran.
     */
    override val printerCommand: Observable<PrinterCommand>
        get() = if (currentPrinterCommand != null){
            Observable.just(1).map { currentPrinterCommand }
        } else {
            Observable.just(1).delay(6000, TimeUnit.MILLISECONDS).map { currentPrinterCommand ?: PrinterCommand.NONE }
        }

    override fun getAddress(): String {
        return deviceAddress ?: ""
    }

    override fun getName(): String {
        return deviceName ?: ""
    }

    override fun sendData(outData: ByteArray, offset: Int, length: Int): Boolean {
        return writeData(outData, offset, length)
    }

    /**
     * The arguments are swapped because connectDevice takes the name first; its Boolean result is
     * dropped and no command probe is requested.
     */
    override fun connect(macAddress: String, deviceName: String) {
        connectDevice(deviceName, macAddress)
    }

    override fun disconnect() {
        try {
            if (mCompositeDisposable?.isDisposed == true) {
                mCompositeDisposable?.dispose()
            }
            mCompositeDisposable = CompositeDisposable()
            // Uses the same name prefixes as connectDevice to pick which link to close, so
            // deviceName must still hold the connected name when this runs.
            if (deviceName?.startsWith("HM-") == true) {
                HPRTPrinterHelper.PortClose()
            } else if (deviceName?.startsWith("M2_H-") == true) {
                JCPrintUtil.close()
            } else {
                if (inputStream != null) {
                    inputStream!!.close()
                }
                if (outputStream != null) {
                    outputStream!!.close()
                }
                if (bluetoothSocket != null) {
                    bluetoothSocket!!.close()
                }
            }
            isConnect = false
        } catch (e: Exception) {
            AppLog.log(e.message)
            e.printStackTrace()
        }
    }

    override fun isConnected(): Boolean {
        return isConnect
    }

    override fun sendDataImmediately(data: Vector<Byte>) {
        try {
            val timeStart = System.currentTimeMillis()
            AppLog.info("==========蓝牙打印开始==========")
            // The socket path writes the first data.size bytes of the ImageDithering.toBytes
            // result, while the "HM-" path hands the whole converted array to WriteData.
            if (isHM) {
                AppLog.log("汉印打印机发送数据：" + HPRTPrinterHelper.WriteData(ImageDithering.toBytes(data)))
            } else if (outputStream != null) {
                outputStream?.write(ImageDithering.toBytes(data), 0, data.size)
                outputStream?.flush()
            }
            AppLog.info("==========蓝牙打印结束==========：" + (System.currentTimeMillis() - timeStart) + "ms")
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure drops the link and reconnects once with the stored name and address,
            // without a probe; the reconnect result is ignored and the caller is not told.
            disconnect()
            deviceAddress?.let { connectDevice(deviceName, it) }
        }
    }

    /**
     * Returns true only when the chosen link opened; the stored name, address and isConnect change
     * only on success, so a failed attempt leaves earlier values in place. queryCmd starts probing
     * only on the "HM-" and socket paths, while the "M2_H-" path sets JINCHENG instead.
     */
    fun connectDevice(deviceName: String?, deviceAddress: String, queryCmd: Boolean = false): Boolean {
        BluetoothUtils.stopScanBluetooth(null)
        if (deviceName?.startsWith("HM-") == true) {
            // 汉印
            try {
                val context = MyApplication.getContext()
                // 打印机帮助类只创建一次
                if (AppSettings.printerHelper == null) {
                    AppSettings.printerHelper = HPRTPrinterHelper(context, "TP801")
                }
                // PortOpen takes a "Bluetooth,<address>" string, and only a return value of 0
                // counts as an open port.
                if (HPRTPrinterHelper.PortOpen("Bluetooth,$deviceAddress") == 0) {
                    //连接汉印成功
                    this.deviceName = deviceName
                    this.deviceAddress = deviceAddress
                    isHM = true
                    isConnect = true
                    if (queryCmd) {
                        queryCommand()
                    }
                } else {
                    //连接汉印失败
                    return false
                }
            } catch (e: Exception) {
                AppLog.log("连接蓝牙设备失败：${e.message}")
                return false
            }
        } else if (deviceName?.startsWith("M2_H-") == true) {
            //精臣
            AppLog.log("精臣M2连接开始")
            JCPrintUtil.setConnectedType(-1)
            var state = JCPrintUtil.connectBluetoothPrinter(deviceAddress)
            AppLog.log("精臣M2连接状态 state：$state")
            if (state == 0) {
                // 蓝牙连接成功
                isConnect = true
                isHM = false
                this.deviceName = deviceName;
                this.deviceAddress = deviceAddress;
                currentPrinterCommand = PrinterCommand.JINCHENG
            } else {
                // 蓝牙连接失败
                return false
            }
        } else {
            // 普通
            try {
                // Opens an RFCOMM socket to the fixed service UUID; connect blocks this thread
                // until the link is up or throws, and any exception makes this method return
                // false.
                bluetoothSocket = BluetoothAdapter.getDefaultAdapter()
                    .getRemoteDevice(deviceAddress)
                    .createRfcommSocketToServiceRecord(uuid)
                if (bluetoothSocket != null) {
                    bluetoothSocket!!.connect()
                }
                inputStream = bluetoothSocket?.inputStream
                outputStream = bluetoothSocket?.outputStream
                if (outputStream != null) {
                    this.deviceName = deviceName
                    this.deviceAddress = deviceAddress
                    isHM = false
                    isConnect = true
                    if (queryCmd) {
                        queryCommand()
                    }
                } else {
                    return false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        return true
    }

    /**
     * 读取线程
     */
    inner class ReadThread(private var isRun: Boolean = true) : Thread() {
        /**
         * The reply bytes themselves are never inspected, because parseData only looks at how many
         * were read.
         */
        private val buffer = ByteArray(100)

        fun cancel() {
            // queryCommand detaches the old thread before cancelling it, so this check lets a
            // replaced reader stop without marking the new connection as disconnected.
            if (mReadThread === this) {
                isConnect = false
            }
            isRun = false
        }

        override fun run() {
            try {
                while (isRun) {
                    val len = readDataImmediately(buffer)
                    parseData(len)
                }
            } catch (e: Exception) {
                cancel()
                e.printStackTrace()
            }
        }
    }

    private fun queryCommand() {
        // mReadThread is cleared before the old thread is cancelled, so that cancel leaves
        // isConnect alone.
        val oldThread = mReadThread
        mReadThread = null
        oldThread?.cancel()
        // Reset before probing so that queryPrinterCommand can tell whether a reply has set a
        // language yet.
        currentPrinterCommand = PrinterCommand.NONE
        mReadThread = ReadThread(true)
        mReadThread!!.start()
        queryPrinterCommand()
    }

    private fun queryPrinterCommand() {
        // Probes ESC, then TSC, then CPCL on a background thread and stops once a reply has set
        // currentPrinterCommand; sendCommand is set before each send so a reply is credited to
        // that probe. Example: ESC gets no reply within 2000 ms, so TSC is sent; the reader then
        // gets bytes, currentPrinterCommand becomes TSC, and CPCL is never sent.
        CommandThread {
            sendCommand = ESC
            sendDataImmediately(Vector(ESC))
            Log.e(TAG, "sendCommand = ESC")
            Thread.sleep(DELAY)
            if (currentPrinterCommand == PrinterCommand.NONE) {
                sendCommand = TSC
                sendDataImmediately(Vector(TSC))
                Log.e(TAG, "sendCommand = TSC")
                Thread.sleep(DELAY)
                if (currentPrinterCommand == PrinterCommand.NONE) {
                    sendCommand = CPCL
                    sendDataImmediately(Vector(CPCL))
                    Log.e(TAG, "sendCommand = CPCL")
                }
            }
        }.start()
    }

    private fun parseData(len: Int) {
        // A length of zero or less changes nothing, and any positive count credits whichever probe
        // sendCommand names, whatever bytes arrived.
        if (len > 0) {
            if (ListUtils.isSameBytes(sendCommand, ESC)) {
                currentPrinterCommand = PrinterCommand.ESC
            } else if (ListUtils.isSameBytes(sendCommand, TSC)) {
                currentPrinterCommand = PrinterCommand.TSC
            } else if (ListUtils.isSameBytes(sendCommand, CPCL)) {
                currentPrinterCommand = PrinterCommand.CPCL
            }
        }
    }

    @Throws(IOException::class)
    private fun readDataImmediately(buffer: ByteArray): Int {
        // Returns 0 without blocking when there is no socket stream.
        return if (inputStream == null) 0 else {
            inputStream!!.read(buffer)
        }
    }

    /**
     * On an "HM-" link, a WriteData result of -1 drops and reconnects the link, then returns
     * false. On the socket path, a failed write returns false with no reconnect, and flush is
     * still tried in finally with its errors swallowed. Only exceptions that reach the outer catch
     * trigger a reconnect.
     */
    fun writeData(outbytes: ByteArray): Boolean {
        try {
            if (isHM) {
                if (HPRTPrinterHelper.WriteData(outbytes) != -1) {
                    return true
                } else {
                    disconnect()
                    deviceAddress?.let { connectDevice(deviceName, it) }
                    return false
                }
            } else {
                //普通蓝牙
                try {
                    outputStream?.write(outbytes)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                } finally {
                    try {
                        outputStream?.flush()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            disconnect()
            deviceAddress?.let { connectDevice(deviceName, it) }
            return false
        }
    }

    /**
     * Works like writeData(ByteArray), but on the socket path it writes the given slice and
     * flushes only after the write succeeded.
     */
    private fun writeData(outBytes: ByteArray, offset: Int, length: Int): Boolean {
        try {
            if (isHM) {
                if (HPRTPrinterHelper.WriteData(outBytes) != -1) {
                    return true
                } else {
                    disconnect()
                    deviceAddress?.let { connectDevice(deviceName, it) }
                    return false
                }
            } else {
                //普通蓝牙
                try {
                    outputStream?.write(outBytes, offset, length)
                    outputStream?.flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return false
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            disconnect()
            deviceAddress?.let { connectDevice(deviceName, it) }
            return false
        }
    }

    companion object {
        const val TAG = "BluetDeviceGarsavel"
        const val SUNMI_INNER_MAC = "00:11:22:33:44:55"
    }
}
