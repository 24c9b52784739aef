/*
 * Picks a scale driver from the configured scale type, keeps it in mScale, and mirrors its weight,
 * stability and state flows into this object's own StateFlows using coroutines in GlobalScope.
 * initScale runs on first access to the object. reInit closes the current driver, builds a new one
 * the same way, then opens it and starts reading. Each driver swap goes through setScale, which
 * cancels the previous mirroring job before starting a new one. ScaleDataStatusModel subscribes to
 * the mirrored flows and merges the latest weight, stability and state into a single
 * ScaleDataHolder, with the weight divided by 1000.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale

import android.text.TextUtils
import com.aill.androidserialport.SerialPortFinder
import com.garsavel.device.KMDeviceManager
import com.garsavel.device.abs.IScaler
import com.garsavel.device.config.ScaleConfig
import com.garsavel.device.devices.aclas.AclasScale
import com.garsavel.device.devices.hengding.HdigiScale
import com.garsavel.device.devices.onePlusOne.OnePlusOneDevice
import com.garsavel.device.devices.scale.SerialPortScaleCF1A
import com.garsavel.device.devices.scale.SerialPortScaleT300L
import com.garsavel.device.devices.scale.SerialPortScaleXK3109Y10
import com.garsavel.device.devices.scale.SocketScale
import com.garsavel.merchantassistant.base.provider.ScaleDataHolder
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import logging.AppLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.util.Vector

/**
 * 电子称工具
 */
object ScaleUtils {
    // 持续收集的job
    private var job: Job? = null

    /**
     * Starts as the device manager's scaler. It stays that driver only when the configured scale
     * type matches no branch in initScale.
     */
    private var mScale: IScaler = KMDeviceManager.device.scaler

    //暴露给UI层的StateFlow
    private val _weight = MutableStateFlow(0.0)
    val weight: StateFlow<Double> = _weight

        private val _stable = MutableStateFlow(false)
    val stable: StateFlow<Boolean> = _stable

        private val _state = MutableStateFlow("")
    val state: StateFlow<String> = _state

    /**
     * This block must stay below the three MutableStateFlow fields: object initializers run in
     * source order, and the collectors started by initCollect write into those fields.
     */
    init {
        initScale()
    }

    //ScaleDataStatusModel实例
    val scaleDataStatusModel = ScaleDataStatusModel()

    //返回配置的串口，未配置时按秤型号给出默认串口并保存
    private fun getSerialPort(): String {
        // When no port is saved, a default is chosen by scale type and written back to
        // ScaleConfig, so later calls return the same value. For example, T300L gives "dev/ttyS3",
        // and an unlisted type gives "dev/ttyS4".
        val serialPort =
            if (TextUtils.isEmpty(ScaleConfig.serialPort)) {
                val defaultPort = when (FreshWeighConfig.scaleType) {
                    ScaleType.SCALE_HDIGI_T300, ScaleType.SCALE_HDIGI_T300L -> "dev/ttyS3"
                    ScaleType.SCALE_ONE_PLUS_ONE_CF1A -> "dev/ttyS0"
                    else -> "dev/ttyS4"
                }
                ScaleConfig.serialPort = defaultPort
                defaultPort
            } else {
                ScaleConfig.serialPort
            }
        AppLog.info("ScaleUtils-->getSerialPort()-->serialPort=$serialPort")
        return serialPort
    }
    /**
     * Lists /dev and keeps each entry whose absolute path starts with /dev/ttyS. An empty list is
     * returned when listFiles yields null, which happens when /dev is not a readable directory.
     */
    private fun getTTySDevicePaths(): List<String> {
        val vector = Vector<File>()
        val devDir = File("/dev")
        val files = devDir.listFiles()
        if (files == null) {
            return ArrayList<String>()
        }
        // 遍历所有文件，查找 "ttyS" 设备
        for (file in files) {
            // 检查路径是否以 "/dev/ttyS" 开头
            if (file.absolutePath.startsWith("/dev/ttyS")) {
                vector.add(file)
            }
        }
        // 将文件列表转换为路径列表
        val filePaths = ArrayList<String>(vector.size)
        for (file in vector) {
            filePaths.add(file.absolutePath)
        }
        return filePaths.toList()
    }
    private fun initCollect() {
        AppLog.info("ScaleUtils-->initCollect()")
        // Cancelling the old job stops the previous driver's collectors, so two drivers never feed
        // the same flows at once.
        job?.cancel()
        // Each source flow gets its own child coroutine because collect suspends for as long as
        // the flow runs, so a second collect in the same coroutine would never start.
        job = kotlinx.coroutines.GlobalScope.launch {
            launch {
                mScale.weight.collect {
                    // The casts assume the driver emits Double for weight and Boolean for
                    // stability; any other element type throws inside that collector.
                    _weight.emit(it as Double)
                }
            }
            launch {
                mScale.stable.collect {
                    _stable.emit(it as Boolean)

                }
            }
            launch {
                mScale.state.collect {
                    _state.emit(it.toString())
                }
            }
        }
    }

    private fun initScale() {
        AppLog.info("ScaleUtils-->initScale()-->FreshWeighConfig.scaleModel=${FreshWeighConfig.scaleType}|mScale=$mScale")
        when (FreshWeighConfig.scaleType) {
            ScaleType.SCALE_HDIGI_T300 -> {
                setScale(HdigiScale(serialPath = getSerialPort()))
            }

            ScaleType.SCALE_TAIHANG_A13 -> {
                setScale(SocketScale())
            }

            ScaleType.SCALE_HDIGI_T300L -> {
                setScale(SerialPortScaleT300L(serialPath = getSerialPort()))
            }

            ScaleType.SCALE_TAIHANG_XK3109 -> {
                setScale(SerialPortScaleXK3109Y10(getSerialPort()))
            }

            ScaleType.SCALE_ONE_PLUS_ONE_CF1A -> {
                setScale(
                    SerialPortScaleCF1A(
                        serialPath = getSerialPort(),
                        serialBaud = ScaleConfig.baudRate.toInt()
                    )
                )
            }

            ScaleType.SCALE_ACLAS_PS1X -> {
                setScale(
                    AclasScale(getSerialPort())
                )
            }
            else -> {
                // No driver is built here, so the device manager's scaler is kept and mirrored. If
                // that scaler is an HdigiScale, the config is set to T300, so a later reInit
                // rebuilds the same kind of driver.
                if (mScale is HdigiScale) {
                    FreshWeighConfig.scaleType = ScaleType.SCALE_HDIGI_T300
                }
                initCollect()
            }
        }
    }

    /**
     * Only swaps the driver and restarts mirroring; opening the driver and reading weight happen
     * in reInit.
     */
    private fun setScale(scale: IScaler) {
        mScale = scale
        initCollect()
    }

    /**
     * On OnePlusOne hardware the /dev scan above is used; otherwise the serial port library's
     * finder supplies the paths.
     */
    fun getAllDevicePaths(): List<String> {
        //一加星空盒设备直接在/dev目录下查找ttyS串口
        if (OnePlusOneDevice.support()) {
            return getTTySDevicePaths()
        } else {
            return SerialPortFinder().allDevicesPath.toList()
        }
    }

    fun getScale(): IScaler {
        AppLog.debug("ScaleUtils-->getScale()-->当前Scale类型：${mScale.javaClass}")
        return mScale
    }

    fun isScaleDelMode(): Boolean {
        return FreshWeighConfig.scaleDelModel
    }

    fun needPrint(call: () -> Unit) {
        AppLog.debug("ScaleUtils-->needPrint() mScale=$mScale")
        // The callback runs only for the five serial driver types listed here; SocketScale and any
        // other driver skip it silently.
        when (mScale) {
            is HdigiScale -> {
                call()
            }

            is SerialPortScaleT300L -> {
                call()
            }

            is SerialPortScaleCF1A -> {
                call()
            }

            is SerialPortScaleXK3109Y10 -> {
                call()
            }

            is AclasScale -> {
                call()
            }
        }
    }

    /**
     * Acts only when scaleDelModel is true. In that case an AclasScale has its tare cleared, and
     * any other driver is tared.
     */
    fun needTare() {
        if (FreshWeighConfig.scaleDelModel) {
            //is AClas
            if (mScale is AclasScale) {
                //删除模式下清除皮重，否则去皮
                if (FreshWeighConfig.scaleDelModel) {
                    ScaleUtils.getScale().clearTare()
                } else {
                    ScaleUtils.getScale().tare()
                }
            } else {
                ScaleUtils.getScale().tare()
            }
        }
    }
    //尝试按照当前配置开启电子称
    fun reInit() {
        AppLog.debug("ScaleUtils-->getScale()-->reInit()：${mScale.javaClass}")
        // The current driver is closed before the new one is built, so the new driver can open a
        // port the old one may still hold. In the else branch, no new driver is built and the
        // closed driver is opened again.
        getScale().close()
        when (FreshWeighConfig.scaleType) {
            ScaleType.SCALE_HDIGI_T300 -> {
                setScale(HdigiScale(serialPath = getSerialPort()))
            }

            ScaleType.SCALE_TAIHANG_A13 -> {
                setScale(SocketScale())
            }

            ScaleType.SCALE_HDIGI_T300L -> {
                setScale(SerialPortScaleT300L(serialPath = getSerialPort()))
            }

            ScaleType.SCALE_TAIHANG_XK3109 -> {
                setScale(SerialPortScaleXK3109Y10(getSerialPort()))
            }

            ScaleType.SCALE_ONE_PLUS_ONE_CF1A -> {
                setScale(
                    SerialPortScaleCF1A(
                        serialPath = getSerialPort(),
                        serialBaud = ScaleConfig.baudRate.toInt()
                    )
                )
            }

            ScaleType.SCALE_ACLAS_PS1X -> {
                setScale(
                    AclasScale(serialPath = getSerialPort())
                )
            }


            else -> {
            }
        }
        // Runs after the when block, so it acts on whichever driver setScale left in place.
        getScale().open()
        getScale().readWeight()
    }

    fun reOpenSerialScale() {
        reInit()
    }

    fun supportPrint(): Boolean {
        // Returns false only for the CF1A driver; every other driver, including SocketScale,
        // reports true.
        return getScale() !is SerialPortScaleCF1A
    }


    /**
     * 称重数据状态信息类
     */
    class ScaleDataStatusModel() {

        //汇总后的称重数据
        private val _scaleDataHolder =
            MutableStateFlow(ScaleDataHolder(0.0, false, ""))
        /**
         * Always holds the latest value of all three sources, because each collector republishes a
         * full holder whenever its own input changes.
         */
        val scaleDataHolder: StateFlow<ScaleDataHolder> = _scaleDataHolder

        //重量
        private var weightData = 0.0

        //稳定状态
        private var statusData: Boolean = false

        //秤状态
        private var stableData: String = ""

        //保持一个协程job实例，方便取消
        private var collectionJob: Job? = null

        //开启数据接收的协程
        fun startCollecting() {
            // Stopping first means repeated calls replace the collectors instead of stacking
            // duplicates that would each publish holders.
            stopCollecting() // 防止多次收集
            collectionJob = kotlinx.coroutines.GlobalScope.launch {

                launch {
                    ScaleUtils.weight.collect {
                        // Converts grams to kilograms, for example 1250.0 becomes 1.25. The holder
                        // is then built with the last-seen stability and state.
                        weightData = it / 1000
                        AppLog.info("重量变化: $weightData kg")
                        _scaleDataHolder.value =
                            ScaleDataHolder(weightData, statusData, stableData)
                    }
                }

                launch {
                    ScaleUtils.stable.collect {
                        // statusData stores the stability flag, and stableData below stores the
                        // state text; the holder takes them in that order.
                        statusData = it
                        AppLog.info("稳定状态: ${if (it) "稳定" else "不稳定"}")
                        _scaleDataHolder.value =
                            ScaleDataHolder(weightData, statusData, stableData)
                    }
                }

                launch {
                    ScaleUtils.state.collect {
                        stableData = it
                        AppLog.info("秤状态: $it")
                        _scaleDataHolder.value =
                            ScaleDataHolder(weightData, statusData, stableData)
                    }
                }

            }
        }

        // 停止收集协程
        fun stopCollecting() {
            // Cancelling the parent job also cancels its three child collectors. Setting the field
            // to null makes a second stop call a no-op.
            collectionJob?.cancel()
            collectionJob = null

        }
    }

}
