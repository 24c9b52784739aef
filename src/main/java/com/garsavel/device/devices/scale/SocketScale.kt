/*
 * Drives a network scale over UDP. open() takes a Wi-Fi multicast lock and binds a reusable
 * datagram socket on ScaleConfig.port. readWeight() starts a ListenerThread that reads packets
 * from that socket, and close() stops the thread, closes the socket and releases the lock. The
 * listener treats each packet either as a command response, which it reports as a debounced toast,
 * or as a six-field text reading, which it turns into a weight, a stability flag and a state
 * string pushed to shared flows. tare(), zero() and clearTare() build framed commands with
 * getSaleCMD and send them from the same socket, so they need DEVICE_SN, which the listener fills
 * in from the first reading that carries it.
 */
package com.garsavel.device.devices.scale

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.garsavel.device.abs.IScaler
import com.garsavel.device.config.ScaleConfig
import com.garsavel.device.util.DoubleUtils
import com.garsavel.device.util.logFile
import logging.AppLog
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.Utils
import toast.ToastUtils2
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.charset.Charset
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

class SocketScale : IScaler {

    private var socket: DatagramSocket? = null
    /**
     * These flows have no replay or buffer, so values emitted while nobody collects are dropped,
     * and an emit waits until the current collectors have received it.
     */
    private val _weight = MutableSharedFlow<Double?>()
    override val weight: Flow<Double?> = _weight
    private val _stable = MutableSharedFlow<Boolean?>()
    override val stable: Flow<Boolean?> = _stable
    private val _target = MutableSharedFlow<Double?>()
    override val tareWeight: Flow<Double?> = _target
    private val _state = MutableSharedFlow<String?>()
    override val state: Flow<String?> = _state
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Must run before readWeight(), because startListenerTask refuses to start while socket is
     * null.
     */
    override fun open() {
        initMulticastLock()
        initDatagramPacket()
    }

    override fun support(): Boolean {
        return true
    }

    override fun clearTare() {
        AppLog.info("SocketScale-->clearTare()-->开始-->DEVICE_SN=$DEVICE_SN")
        // Commands embed DEVICE_SN, so nothing is sent until a reading has supplied the serial;
        // the same check guards tare() and zero().
        if (!TextUtils.isEmpty(DEVICE_SN)) {
            val cmd: ByteArray = getSaleCMD(0x35) //清皮
            AppLog.info("SocketScale-->clearTare()-->cmd=$cmd")
            sendCMD(cmd)
        } else {
            ToastUtils2.showShort("电子秤SN为空，无法清皮操作")
        }
        AppLog.info("SocketScale-->clearTare()-->结束")
    }

    override fun close() {
        stopListenerTask()
        mHandler.removeCallbacksAndMessages(null)
        releaseMulticastLock()
    }

    override fun readWeight() {
        startListenerTask()
    }

    override fun tare() {
        AppLog.info("SocketScale-->tare()-->开始-->DEVICE_SN=$DEVICE_SN")
        if (!TextUtils.isEmpty(DEVICE_SN)) {
            val cmd: ByteArray = getSaleCMD(0x31) //去皮
            AppLog.info("SocketScale-->tare()-->cmd=$cmd")
            sendCMD(cmd)
        } else {
            ToastUtils2.showShort("电子秤SN为空，无法去皮操作")
        }
        AppLog.info("SocketScale-->tare()-->结束")
    }

    override fun zero() {
        if (!TextUtils.isEmpty(DEVICE_SN)) {
            val cmd: ByteArray = getSaleCMD(0x32) //置零
            sendCMD(cmd)
        } else {
            ToastUtils2.showShort("电子秤SN为空，无法置零操作")
        }
    }

    private var lock: WifiManager.MulticastLock? = null
    private fun initMulticastLock() {
        Log.e("zgy", "initMulticastLock")
        try {
            val wifiManager =
                Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // The multicast lock lets the Wi-Fi interface pass multicast and broadcast packets
            // that Android otherwise filters, so scale broadcasts can reach the socket.
            val lock = wifiManager.createMulticastLock("received scalar udp")
            lock.acquire()
            this.lock = lock
        } catch (e: Exception) {
            e.printStackTrace()
            e.logFile()
        }
    }

    private fun releaseMulticastLock() {
        Log.e("zgy", "releaseMulticastLock")
        try {
            if (lock != null) {
                lock!!.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.logFile()
        }
    }

    private fun initDatagramPacket() {
        try {
            if (socket != null) {
                socket!!.close()
            }
            // The socket is created unbound so that address reuse can be set before bind, which
            // lets a reopen bind the same port again.
            socket = DatagramSocket(null).apply {
                reuseAddress = true
            }
            socket?.bind(InetSocketAddress(ScaleConfig.port))
            // receive() gives up after two seconds with a timeout exception, which the listener's
            // inner catch absorbs, so the loop rechecks its stop flag at least that often.
            socket?.soTimeout = 2_000
        } catch (e: Exception) {
            e.printStackTrace()
            e.logFile()
        }
    }

    /**
     * Replaces any running listener with a new one on the same socket; the old thread is asked to
     * stop and is interrupted.
     */
    private fun startListenerTask() {
        if (mListenerThread != null) {
            mListenerThread!!.stopListener()
            mListenerThread!!.interrupt()
        }
        mListenerThread = null
        if (socket == null) {
            ToastUtils2.showLong("未建立电子秤连接，请检查")
            return
        }
        mListenerThread = ListenerThread(socket!!, _weight, _stable, _state, mHandler)
        mListenerThread!!.start()
    }

    private var mListenerThread: ListenerThread? = null

    /**
     * The stop flag is set before the socket is closed, so when the pending receive fails, the
     * loop exits instead of waiting again.
     */
    private fun stopListenerTask() {
        if (mListenerThread != null) {
            mListenerThread!!.stopListener()
        }
        try {
            if (socket != null) {
                socket!!.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mListenerThread = null
    }

    /**
     * The message is mutable so that postToastTask can keep one Runnable instance, then remove and
     * repost it by identity.
     */
    class ToastTask(private var message: String) : Runnable {

        override fun run() {
            ToastUtils2.showShort(message)
        }

        fun updateMessage(message: String) {
            this.message = message
        }
    }

    /**
     * Reads into one 1024-byte buffer that is reused for every packet and copies out only the
     * received length.
     */
    class ListenerThread(
        private val socket: DatagramSocket,
        private val weight: MutableSharedFlow<Double?>,
        private val stable: MutableSharedFlow<Boolean?>,
        private val state: MutableSharedFlow<String?>,
        private val handler: Handler
    ) : Thread() {

        private val charsetGBK: Charset = Charset.forName("GBK")
        private var stop = false
        private var respHead: ByteArray? = null

        /**
         * Counts consecutive readings within 0.001 of the previous one, capped at 5.
         */
        private var sameWeightCount = 0

        //前一次的重量
        private var lastWeight = -1.0

        override fun run() {
            try {
                val bs = ByteArray(1024)
                val datagramPacket = DatagramPacket(bs, bs.size)
                var scaleState: String
                var realWeight: Double
                while (!stop) {
                    try {
                        socket.receive(datagramPacket)
                        val data = ByteArray(datagramPacket.length)
                        System.arraycopy(datagramPacket.data, 0, data, 0, datagramPacket.length)

                        // 以包头 + SN 开头的报文是电子秤对指令的响应
                        if (!TextUtils.isEmpty(DEVICE_SN)) {
                            // The header is built once per thread, after DEVICE_SN becomes known.
                            if (respHead == null) {
                                respHead = getRespHead(DEVICE_SN)
                            }
                            // A response starts with the 0x02 0x81 header and the SN. Byte 12
                            // echoes the command code that was sent, and byte 13 is the status
                            // that getRespMessage maps; 0x30 maps to empty text, so success raises
                            // no toast.
                            if (data.size >= 18 && data
                                    .copyOfRange(0, 12)
                                    .contentEquals(respHead)
                            ) {
                                val message =
                                    getRespMessage(data[13])
                                AppLog.debug("响应指令：" + ConvertUtils.bytes2HexString(data))
                                if (!TextUtils.isEmpty(message)) {
                                    // 49 equals 0x31, the tare code that tare() sends.
                                    val err =
                                        if (data[12].toInt() == 49) "去皮" else if (data[12] == CMD_ZERO) "置零" else if (data[12] == CMD_CLEAR) "清皮" else "未知指令"
                                    Log.e("SocketScale", "$err $message")
                                    postToastTask("$err $message")
                                }
                                sleep(50)
                                continue
                            }
                        }
                        // 其余报文为逗号分隔的六段文本，如 "编号:..,重量:..,..."
                        val body = String(data, charsetGBK).trim()
                        val oneRespMsg = body.split(",")
                        // Anything that does not split into exactly six fields, such as partial
                        // text, is dropped.
                        if (oneRespMsg.size != 6) {
                            sleep(50)
                            continue
                        }
                        val size = TextUtils.isEmpty(DEVICE_SN)
                        // The serial is learned only once, from the 编号: field, and it stays in the
                        // companion object for all instances and later threads.
                        if (size && oneRespMsg[0].startsWith("编号:")) {
                            SocketScale.DEVICE_SN = oneRespMsg[0].substring(3)
                        }
                        if (oneRespMsg[1].startsWith("重量:")) {
                            // These are reset for each packet. If no kg, 斤 or lb unit is found,
                            // the weight stays 0.0 and the raw field text becomes the state, which
                            // also keeps stable false.
                            realWeight = 0.0
                            scaleState = ""
                            val stateStr =
                                oneRespMsg[1].substring(3).trim()
                            val kgIndex = stateStr.indexOf("kg")
                            if (kgIndex >= 0) {
                                // For 重量:1.250kg, the text after the prefix is 1.250kg, kgIndex is
                                // 5, and 1.250 is what gets parsed.
                                val oneWeightStr =
                                    stateStr.substring(0, kgIndex)
                                realWeight = getRealWeight(oneWeightStr)
                            } else {
                                val jinIndex = stateStr.indexOf("斤")
                                if (jinIndex >= 0) {
                                    val oneWeightStr =
                                        stateStr.substring(0, jinIndex)
                                    // 斤 and lb readings are converted through DoubleUtils, using
                                    // the factors 2.0 and 0.454 respectively.
                                    realWeight = DoubleUtils.div(
                                        getRealWeight(oneWeightStr), 2.0, 3
                                    )
                                } else {
                                    val lbIndex = stateStr.indexOf("lb")
                                    if (lbIndex >= 0) {
                                        val oneWeightStr =
                                            stateStr.substring(0, lbIndex)
                                        realWeight = DoubleUtils.roundTwo(
                                            DoubleUtils.mul(getRealWeight(oneWeightStr), 0.454)
                                        )
                                    } else {
                                        scaleState = stateStr
                                    }
                                }
                            }
                            Log.e("SocketScale", "$body  重量:$realWeight")
                            // Compares against lastWeight before lastWeight is updated below.
                            calculateCount(realWeight)
                            // runBlocking holds the listener thread until each flow has handed its
                            // value to its collectors, so a slow collector delays the next
                            // receive. The order is stable, then state, then the weight multiplied
                            // by 1000.
                            runBlocking {
                                stable.emit(sameWeightCount >= 5 && TextUtils.isEmpty(scaleState))
                                state.emit(scaleState)
                                weight.emit(DoubleUtils.mul(realWeight, 1000.0))
                            }
                            lastWeight = realWeight
                        }
                        sleep(50)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        sleep(50)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.logFile()
                handler.post {
                    ToastUtils2.showShort("无法创建电子秤链接，请检查确认")
                }
            }
        }

        /**
         * With lastWeight at -1.0 and six packets of 1.25, the first packet resets the count to 0
         * and the next five raise it to 5, so stable turns true on the sixth.
         */
        private fun calculateCount(weight: Double) {
            if (abs(weight - lastWeight) <= 0.001) {
                if (sameWeightCount < 5) {
                    sameWeightCount++
                }
            } else {
                sameWeightCount = 0
            }
        }

        fun stopListener() {
            stop = true
        }

        private var toastTask: ToastTask? = null

        /**
         * Debounces the toasts: each call cancels the pending one and reschedules it 500 ms later,
         * so a burst of responses shows only the last message.
         */
        private fun postToastTask(message: String) {
            if (toastTask == null) {
                toastTask = ToastTask(message)
            } else {
                toastTask!!.updateMessage(message)
            }
            handler.removeCallbacks(toastTask!!)
            handler.postDelayed(toastTask!!, 500L)
        }

        /**
         * A leading minus is stripped and reapplied to the parsed value, so -0.500 yields the
         * negative of the value of 0.500.
         */
        private fun getRealWeight(oneWeightStr: String): Double {
            return if (oneWeightStr.startsWith("-")) {
                -DoubleUtils.valueOf(
                    oneWeightStr.substring(1)
                )
            } else DoubleUtils.valueOf(oneWeightStr)
        }


        /**
         * For the SN AB12, the header is 0x02 0x81 followed by the bytes of AB12, six bytes in
         * all.
         */
        private fun getRespHead(deviceSN: String): ByteArray {
            val respHead = ByteArray(deviceSN.length + 2)
            respHead[0] = 0x02
            respHead[1] = 0x81.toByte()
            val devSnBytes = deviceSN.toByteArray()
            System.arraycopy(devSnBytes, 0, respHead, 2, devSnBytes.size)
            return respHead
        }

        /**
         * Bytes are signed, so the status codes 0xF1 down to 0xFB arrive as -15 through -5.
         */
        private fun getRespMessage(errNum: Byte): String {
            return when (errNum.toInt()) {
                0x30 -> ""
                0x31 -> "返回初始值"
                0x32 -> "返回标准码"
                0x33 -> "返回原始码"
                0x34 -> "返回采集值（没有滤波，没有去零点）"

                -15 -> "校验和错"
                -14 -> "命令错"
                -13 -> "调秤错（重量不够满量程 1/3 或 重量不稳定）"
                -12 -> "重量超载"
                -11 -> "调秤开关没打开"
                -10 -> "置零去皮错误"
                -9 -> "开机零点低"
                -8 -> "开机零点高"
                -7 -> "去皮命令返回重量不稳定"
                -6 -> "初始值错误（未确定零点）"
                -5 -> "下传参数错误"
                else -> "${errNum}未知错误"
            }
        }
    }

    /**
     * 指令格式：0x02 0x81 + SN + 命令代码 + 0x81 0x81 + 0x03 + 两字节校验码
     */
    private fun getSaleCMD(cmdIndex: Byte): ByteArray {
        // The length covers 2 header bytes, the SN bytes, 4 bytes of command code and trailer, and
        // 2 checksum bytes; a 10-character ASCII SN gives 18.
        val len = DEVICE_SN.length + 8
        val oneCMD = ByteArray(len)
        oneCMD[0] = 0x02.toByte()              /* 包头标志 */
        oneCMD[1] = 0x81.toByte()              /* 命令诱导码 */
        var index = 2
        val snBytes = DEVICE_SN.toByteArray()
        System.arraycopy(
            snBytes, 0,
            oneCMD, index, snBytes.size
        )          /* SN */
        index += snBytes.size
        val cmdBytes = byteArrayOf(
            cmdIndex,            /* 命令代码：0x31为去皮，0x32为置零，0x35为清皮 */
            0x81.toByte(), 0x81.toByte(),
            0x03               /* 包尾标志 */
        )
        System.arraycopy(
            cmdBytes, 0, oneCMD, index, cmdBytes.size
        )
        index += cmdBytes.size
        var checkByte1 = 0

        /**
         * 校验码：包头与包尾之间各字节之和，取其高4位与低4位分别加0x30。
         */
        val start = oneCMD.indexOfFirst {
            it == 0x02.toByte()
        } + 1
        val end = oneCMD.indexOfFirst {
            it == 0x03.toByte()
        }
        // Bytes are summed as signed values, so each 0x81 adds -127 to the sum.
        for (i in oneCMD.copyOfRange(start, end)) {
            checkByte1 += i
        }

        // A sum of 0x5A yields 0x35 and then 0x3A, because its high nibble 5 and low nibble 10 are
        // each added to 0x30.
        oneCMD[index++] = (48 + (checkByte1 and 0xF0 shr 4)).toByte()
        oneCMD[index] = (48 + (checkByte1 and 0xF)).toByte()
        AppLog.debug("SocketScale-->getSaleCMD()-->sendCMD:" + ConvertUtils.bytes2HexString(oneCMD))
        return oneCMD
    }

    /**
     * Runs on a new thread because Android forbids network I/O on the main thread. Sending from
     * the bound listening socket uses the listener's port as the source, so the scale can reply to
     * the port the listener reads.
     */
    private fun sendCMD(bs: ByteArray) {
        thread {
            try {
                AppLog.debug("发送指令：" + ConvertUtils.bytes2HexString(bs))
                // The target address is read from ScaleConfig on every send.
                val addr: InetAddress = InetAddress.getByName(ScaleConfig.ipAddress)
                val dp = DatagramPacket(bs, bs.size, addr, ScaleConfig.port)
                //socket为使用的套接字
                socket?.send(dp)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    companion object {
        private const val CMD_ZERO: Byte = 0x32 //置零
        private const val CMD_CLEAR: Byte = 0x35 //清皮

        /**
         * Shared by all instances and listener threads. It stays empty until a reading's 编号 field
         * fills it, and tare, zero and clearTare refuse to send while it is empty.
         */
        var DEVICE_SN = ""
    }
}
