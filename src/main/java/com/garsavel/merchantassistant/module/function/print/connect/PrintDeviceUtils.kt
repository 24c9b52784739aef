/*
 * Keeps a process-wide registry of Bluetooth printers and sends print jobs to them by template
 * type. Two concurrent maps work together: _DEVICES maps a MAC address to its IDeviceFun
 * connection, and _TEMPLATES maps each DeviceType to the MAC address that serves it. Every lookup
 * by type goes through _TEMPLATES first and then _DEVICES. connect is the only method that fills
 * both maps; it runs either from connectBluetDevice or from the reconnect path in
 * isPrinterConnected, which uses the address cached in SPUtils. Print and test-print methods find
 * the device the same way and pass bytes to sendData, and the disconnect methods remove entries
 * from both maps.
 */
package com.garsavel.merchantassistant.module.function.print.connect

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import android.util.Base64
import com.gprinter.command.EscCommand
import com.gprinter.command.EscCommand.ENABLE
import com.gprinter.command.EscCommand.FONT
import com.gprinter.command.EscCommand.JUSTIFICATION
import com.gprinter.command.LabelCommand
import com.gprinter.command.LabelCommand.BARCODETYPE
import com.gprinter.command.LabelCommand.DIRECTION
import com.gprinter.command.LabelCommand.EEC
import com.gprinter.command.LabelCommand.FONTMUL
import com.gprinter.command.LabelCommand.FONTTYPE
import com.gprinter.command.LabelCommand.FOOT
import com.gprinter.command.LabelCommand.MIRROR
import com.gprinter.command.LabelCommand.READABEL
import com.gprinter.command.LabelCommand.RESPONSE_MODE
import com.gprinter.command.LabelCommand.ROTATION
import com.garsavel.device.devices.sunmi.SunmiDevice
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import com.blankj.utilcode.util.SPUtils

/**
 * 打印机设备
 */
object PrintDeviceUtils {
    /**
     * Connections keyed by MAC address. An entry is added only after a successful connect and is
     * removed by the disconnect methods. Being present here does not prove the link is still up,
     * so callers also check isConnected().
     */
    private val _DEVICES = ConcurrentHashMap<String, IDeviceFun>()

    // 模版 key 为<DeviceType, macAddress>
    private val _TEMPLATES = ConcurrentHashMap<DeviceType, String>()

    /**
     * Result of the latest connect attempt for any type other than TEMPLATE_LABEL. It starts true
     * so the first isPrinterConnected call may try a cached reconnect. A failed attempt sets it
     * false, which stops further retries until a connect succeeds.
     */
    private var receiptConnected = true
    /**
     * Same retry gate as receiptConnected, but only for TEMPLATE_LABEL connect attempts.
     */
    private var labelConnected = true

    /**
     * 异步连接设备，结果在主线程回调
     */
    fun connectBluetDevice(
        macAddress: String,
        deviceName: String,
        type: DeviceType,
        call: ((ConnectResult) -> Unit)?
    ) {
        // The value 1 only seeds the chain, so that the blocking connect call inside flatMap runs
        // on the io scheduler instead of the caller's thread.
        Observable.just(1)
            .flatMap {
                Observable.just(connect(macAddress, deviceName, type))
            }
            .subscribeOn(Schedulers.io())
            .observeOn((AndroidSchedulers.mainThread()))
            .subscribe({
                // Runs on the main thread with connect's boolean as the success flag. When call is
                // null the result is dropped, but connect has still updated both maps.
                call?.invoke(
                    ConnectResult(
                        macAddress,
                        it,
                        type,
                        deviceName
                    )
                )
            }, {
                // An exception thrown by connect is turned into a failed ConnectResult and does
                // not reach the caller.
                it.printStackTrace()
                call?.invoke(ConnectResult(macAddress, false, type, deviceName))
            })
    }

    /**
     * 判断模版是否已连接，未连接模版时看商米设备是否支持标签打印
     */
    @JvmStatic
    fun isConnected(type: DeviceType): Boolean {
        // A template that points at an address no longer in _DEVICES counts as not connected.
        if (_TEMPLATES.containsKey(type)) {
            if (_DEVICES[_TEMPLATES[type]] == null) {
                return false
            }
            return _DEVICES[_TEMPLATES[type]]!!.isConnected()
        }
        // With no template for the type, only a label request can return true, and only when
        // SunmiDevice.supportLabelPrint() is true. Receipt requests return false.
        return type == DeviceType.TEMPLATE_LABEL && SunmiDevice.supportLabelPrint()
    }

    /**
     * 判断打印机是否已连接，未连接时按缓存的设备信息重新连接
     */
    @JvmStatic
    fun isPrinterConnected(type: DeviceType): Observable<Boolean> {
        // isConnected1 looks only at the registered template. The Sunmi label shortcut is applied
        // after it.
        if (!isConnected1(type)) {
            if (type == DeviceType.TEMPLATE_LABEL && SunmiDevice.supportLabelPrint()) {
                return Observable.just(true)
            }
            val connected: Boolean
            val cache: String?
            when (type) {
                DeviceType.TEMPLATE_LABEL -> {
                    connected = labelConnected
                    cache = SPUtils.getInstance("").getString("KEY_PRINTER_LABEL")
                }
                else -> {
                    connected = receiptConnected
                    cache = SPUtils.getInstance("").getString("KEY_PRINTER_RECEIPT")
                }
            }
            // The reconnect is skipped when the last attempt for this kind failed or when nothing
            // is cached.
            if (!connected or TextUtils.isEmpty(cache)) {
                return Observable.just(false)
            }
            // 缓存格式为 macAddress>>deviceName
            val parts = cache!!.split(">>")
            // For a cached value "X>>Y", this reconnects address X with name Y. A value without
            // the separator, or with more than one, splits into a size other than 2 and gives
            // false.
            if (parts.size == 2) {
                LogUtils.i("蓝牙重连接")
                // There is no subscribeOn here, so connect blocks whichever thread subscribes.
                // polling is passed as false for this reconnect.
                return Observable.create<Boolean> { emitter ->
                    emitter.onNext(connect(parts[0], parts[1], type, false))
                    emitter.onComplete()
                }
            }
            return Observable.just(false)
        }
        return Observable.just(true)
    }

    /**
     * 判断模版是否已连接
     */
    fun isConnected1(type: DeviceType): Boolean {
        // Same two-step lookup as isConnected(type), but without the Sunmi fallback. The &&
        // short-circuit stops the !! dereferences from running when a key is absent.
        val connected =
            _TEMPLATES.containsKey(type) && _DEVICES.containsKey(_TEMPLATES[type]!!) && (_DEVICES[_TEMPLATES[type]!!]!!.isConnected())
        return connected
    }


    /**
     * 获取设备的发送命令类型
     */
    fun getPrinterCommand(type: DeviceType): Observable<PrinterCommand> {
        // Passes on the device's own printerCommand stream, or NONE when no template exists. The
        // mapped address must still be present in _DEVICES for the !! to succeed.
        return if (_TEMPLATES.containsKey(type)) {
            _DEVICES[_TEMPLATES[type]]!!.printerCommand
        } else {
            Observable.just(PrinterCommand.NONE)
        }
    }

    /**
     * 获取模版设备
     */
    fun getDevice(type: DeviceType): IDeviceFun? {
        // Gives null both when the type has no template and when its address has no device.
        return if (_TEMPLATES.containsKey(type)) {
            _DEVICES[_TEMPLATES[type]]
        } else {
            null
        }
    }

    /**
     * 断开单个模版
     */
    fun disconnectDevice(type: DeviceType) {
        // Only this type's template is removed. Another type mapped to the same address keeps its
        // template, but afterwards finds no device and reads as disconnected.
        if (_TEMPLATES.containsKey(type)) {
            val device = _DEVICES[_TEMPLATES[type]]
            device?.disconnect()
            _DEVICES.remove(key = _TEMPLATES[type],)
            _TEMPLATES.remove(type)
        }
    }

    /**
     * Disconnects every stored device, then empties both maps, so every type reads as
     * unregistered.
     */
    fun disAllDevice() {
        for ((k, v) in _DEVICES) {
            v.disconnect()
        }
        _DEVICES.clear()
        _TEMPLATES.clear()
    }

    /**
     * 获取已连接的设备模版
     */
    fun deviceTypes(): Map<String, DeviceType> {
        // Builds a reverse view keyed by MAC address. If two types share an address, the one seen
        // later in iteration replaces the earlier one.
        val map = HashMap<String, DeviceType>()
        for (k in _TEMPLATES) {
            if (_DEVICES.containsKey(k.value)) {
                if (_DEVICES[k.value]!!.isConnected()) map[k.value] = k.key
            }
        }
        return map
    }

    /**
     * 测试打印
     */
    fun testPrint(macAddress: String): Observable<Boolean> {
        // Test printing is chosen by address, not by template type.
        return if (_DEVICES.containsKey(macAddress)) {
            val device = _DEVICES[macAddress]!!
            device.printerCommand
                .flatMap {
                    // A TSC device gets the label page and every other command type gets the ESC
                    // receipt page. Both are built as Base64 and decoded back to raw bytes before
                    // sending.
                    val base64: String = if (it == PrinterCommand.TSC) {
                        sendLabel()
                    } else {
                        sendReceipt()
                    }
                    val bytes = Base64.decode(base64, Base64.DEFAULT)
                    device.sendData(bytes, 0, bytes.size)
                    // Emits true once sendData has been called, whatever sendData returned.
                    Observable.just(true)
                }
                .subscribeOn(Schedulers.io())
        } else {
            Observable.just(false)
        }
    }

    /**
     * 根据 macAddress 断开设备
     */
    fun disconnectDevice(macAddress: String) {
        if (_DEVICES.containsKey(macAddress)) {
            val device = _DEVICES[macAddress]!!
            device.disconnect()
            _DEVICES.remove(macAddress)
            // ConcurrentHashMap iteration allows removal during the loop, so every type mapped to
            // this address is cleared.
            for((k,v) in _TEMPLATES){
                if(TextUtils.equals(v,macAddress)){
                    _TEMPLATES.remove(k)
                }
            }
        }
    }


    /**
     * 判断 macAddress 设备是否已经连接
     */
    fun isConnected(macAddress: String): Boolean =
        _DEVICES.containsKey(macAddress) && _DEVICES[macAddress]!!.isConnected()

    /**
     * 在 io 线程打印字节流
     * @param outbytes 待打印的字节
     * @param type 模版类型
     */
    fun print(outbytes: ByteArray?, type: DeviceType): Observable<Boolean> {
        // A null buffer yields false without touching any device.
        if (outbytes == null) {
            return Observable.just(false)
        }
        return Observable.create<Boolean> {
            // The device is looked up at subscription time on the io thread, not when print is
            // called.
            val device = getDevice(type)
            if (device == null) {
                it.onNext(false)
                return@create
            }
            it.onNext(device.sendData(outbytes, 0, outbytes.size))
        }.subscribeOn(Schedulers.io())
    }

    /**
     * 在订阅线程打印字节流
     * @param outBytes 待打印的字节
     * @param type 模版类型
     */
    fun printSyn(outBytes: ByteArray?, type: DeviceType): Observable<Boolean> {
        if (outBytes == null) {
            return Observable.just(false)
        }
        // Same as print, but without subscribeOn, so sendData runs on the subscriber's thread.
        return Observable.create<Boolean> {
            val device = getDevice(type)
            if (device == null) {
                it.onNext(false)
                return@create
            }
            it.onNext(device.sendData(outBytes, 0, outBytes.size))
        }
    }

    /**
     * 连接设备
     */
    private fun connect(
        macAddress: String,
        name: String,
        type: DeviceType,
        polling: Boolean = true
    ): Boolean {
        // 1.判断是否有之前连接的设备
        var conn = _DEVICES[macAddress]
        //  2.连接前先断开之前的连接
        if (conn != null) {
            // The old link for this address is dropped first, together with the requested type's
            // template. A failed reconnect therefore leaves the type unregistered.
            conn.disconnect()
            _DEVICES.remove(macAddress, conn)
            _TEMPLATES.remove(type)
        }
        //  3.建立新的连接
        conn = BluetDevice()
        //  4.连接设备
        val connected = conn.connectDevice(name, macAddress, polling)

        // Set on every attempt, whether it succeeds or fails. This is the retry gate that
        // isPrinterConnected reads.
        when (type) {
            DeviceType.TEMPLATE_LABEL -> labelConnected = connected
            else -> receiptConnected = connected
        }
        //  5.连接成功后重装倒设备集合中和模版集合
        if (connected) {
            // A success replaces any previous template for this type with the new address.
            _DEVICES[macAddress] = conn
            _TEMPLATES[type] = macAddress
        }
        return connected
    }

    private fun sendLabel(): String {
        // The page setup commands come first, then CLS clears the image buffer, and the text, QR
        // code and barcode are drawn after it.
        val tsc = LabelCommand()
        tsc.addSize(60, 40)
        tsc.addGap(0)
        tsc.addDirection(DIRECTION.FORWARD, MIRROR.NORMAL)
        tsc.addReference(0, 0)
        tsc.addQueryPrinterStatus(RESPONSE_MODE.ON)
        tsc.addCls()
        val fonttype = FONTTYPE.SIMPLIFIED_24_CHINESE
        val rotation = ROTATION.ROTATION_0
        val fontmul = FONTMUL.MUL_1
        tsc.addText(105, 10, fonttype, rotation, fontmul, fontmul, "标签测试页")
        tsc.addQRCode(
            105, 50, EEC.LEVEL_L, 5, rotation,
            "https://www.demo-shop.example"
        )
        val barcodetype = BARCODETYPE.CODE128
        val readabel = READABEL.EANBEL
        // The barcode is written as a raw command string, using the enum values for barcode type,
        // readable flag and rotation.
        tsc.addUserCommand("BARCODE 105,200,\"" + barcodetype.value + "\",100," + readabel.value + "," + rotation.value + ",2,2,\"1234567890\"\r\n")
        tsc.addPrint()
        tsc.addSound()
        // The drawer command is added after print and sound, so it follows the printed page.
        tsc.addUserCommand("CASHDRAWER " + FOOT.F5.value + ",255,255\r\n")

        // command holds the accumulated command text, which becomes the bytes that are
        // Base64-encoded.
        val label = tsc.command.toByteArray()
        return Base64.encodeToString(label, Base64.DEFAULT)
    }

    private fun sendReceipt(): String {
        val command = EscCommand()
        // Builds a fixed sample receipt: an enlarged header block, a ruled column header, two item
        // lines, then feed and cut. Modes are set again before each block because the printer
        // keeps the last setting it received.
        command.addSetQuadrupleModeForKanji(ENABLE.ON)
        // 设置为左对齐
        command.addSelectJustification(JUSTIFICATION.LEFT)
        // 选择字体大小
        command.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON, ENABLE.ON, ENABLE.OFF)
        // 打印文字
        command.addText("小票测试页\n")
        // 设置为左对齐
        command.addSelectJustification(JUSTIFICATION.LEFT)
        command.addSetQuadrupleModeForKanji(ENABLE.ON)
        // 选择字体大小
        command.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON, ENABLE.ON, ENABLE.OFF)
        // 设置为左对齐
        command.addSelectJustification(JUSTIFICATION.LEFT)
        // 打印文字
        command.addText("----------------\n")

        // 设置为左对齐
        command.addSelectJustification(JUSTIFICATION.LEFT)
        // 打印文字
        command.addText("欢迎使用示例应用\n")

        // 设置为左对齐
        command.addSelectJustification(JUSTIFICATION.LEFT)
        // 打印文字
        command.addText("----------------\n")

        // 选择字体大小
        command.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF)
        // Quadruple kanji mode is turned off so that the 32-character ruled table lines fit at
        // normal size.
        command.addSetQuadrupleModeForKanji(ENABLE.OFF)
        // 设置为左对齐
        command.addSelectJustification(JUSTIFICATION.LEFT)
        // 打印文字
        command.addText("--------------------------------\n")
        // 打印文字
        command.addText("名称           数量         价格\n")
        // 打印文字
        command.addText("--------------------------------\n")
        // 设置为左对齐
        command.addSelectJustification(JUSTIFICATION.LEFT)
        command.addSetKanjiFontMode(
            ENABLE.OFF,
            ENABLE.ON,
            ENABLE.OFF
        )

        // Item lines use a separate print mode from the header, and the rows after them reset it
        // to all OFF.
        command.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON, ENABLE.OFF, ENABLE.OFF)
        // 打印文字
        command.addText("有机奶           1          18.9\n")
        // 打印文字
        command.addText("无机奶           1          18.9\n")
        // 设置为左对齐
        command.addSelectJustification(JUSTIFICATION.LEFT)
        // 选择大小
        command.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF)
        command.addSetKanjiFontMode(ENABLE.OFF, ENABLE.ON, ENABLE.OFF)
        command.addSetQuadrupleModeForKanji(ENABLE.OFF)
        // 打印文字
        command.addText("--------------------------------\n")
        // 选择大小
        command.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF)

        // 打印走纸
        command.addUserCommand(byteArrayOf(0x1B, 'd'.code.toByte(), 3))
        // 切刀指令
        command.addUserCommand(byteArrayOf(0x1D, 'V'.code.toByte(), 1))

        // 将命令缓存转换为字节数组
        val target = command.command as Vector<Byte>?
        val boxed = target!!.toArray(arrayOfNulls<Byte>(0))
        // Unboxes Vector<Byte> into a primitive ByteArray for Base64. A non-empty Vector always
        // reaches the last branch.
        val targetByteArray: ByteArray? = if (boxed == null) {
            null
        } else if (boxed.isEmpty()) {
            ByteArray(0)
        } else {
            ByteArray(boxed.size) { i -> boxed[i]!! }
        }

        // Returns the receipt bytes as Base64, which testPrint decodes back before sending.
        return Base64.encodeToString(targetByteArray, Base64.DEFAULT)
    }
}
