package com.garsavel.merchantassistant.util.Shake

import android.hardware.SensorManager

/**
 * 摇一摇配置类
 * 使用data class定义配置参数
 */
data class ShakeConfig(
    /** 判定摇动的加速度阈值，单位 m/s^2；默认 13 约等于用力点几下 */
    val threshold: Float = 13f,
    /** 两次摇动事件的冷却时间（毫秒），避免频繁触发；默认 1000ms */
    val coolDownMs: Long = 1000L,
    /** 检测窗口时间（毫秒），在此时间内需要达到指定摇动次数；默认 500ms */
    val windowMs: Long = 500L,
    /** 在窗口时间内需要达到的摇动次数；默认 2 次 */
    val shakeCount: Int = 2,
    /** 传感器采样频率，影响耗电；默认 SENSOR_DELAY_UI */
    val sensorDelay: Int = SensorManager.SENSOR_DELAY_UI,
    /** 低通过滤系数（0~1），用于过滤传感器噪音；默认 0.8f */
    val alpha: Float = 0.8f,
    /** 是否优先使用线性加速度传感器（如果设备支持）；默认 true */
    val useLinearAccelerationIfAvailable: Boolean = true,
    /** 是否启用陀螺仪传感器进行光速摇一摇检测；默认 true */
    val useGyroscopeIfAvailable: Boolean = true,
    /** 陀螺仪峰值阈值（rad/s），用于判定快速旋转；默认 10f */
    val gyroThreshold: Float = 10f,
    /** 陀螺仪检测窗口时间（毫秒），在此时间内需要达到指定峰值次数；默认 500ms */
    val gyroWindowMs: Long = 500L,
    /** 陀螺仪在窗口时间内需要达到的峰值次数；默认 2 次 */
    val gyroShakeCount: Int = 2,
    /** 陀螺仪峰值最小时间间隔（毫秒），避免连续抖动误判；默认 80ms */
    val gyroMinPeakIntervalMs: Long = 80L
)
