/*
 * Turns motion-sensor readings into a shake gesture and passes the held Activity to onShake. start
 * registers one acceleration sensor, and optionally the gyroscope, on this listener.
 * onSensorChanged runs two peak counters that share the cooldown in lastShakeTime: one fires on a
 * sharp direction reversal after enough strong acceleration samples, the other on enough rotation
 * peaks in a window. setCurrentActivity keeps the target Activity weakly as screens change, and
 * stop undoes start.
 */
package com.garsavel.merchantassistant.util.Shake

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.garsavel.merchantassistant.app.MyApplication
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import logging.AppLog
import kotlin.math.sqrt

class ShakeHelper(
    context: Context,
    private val config: ShakeConfig = ShakeConfig(),
    private val onShake: (Activity) -> Unit
) : SensorEventListener {

    private val appContext = context.applicationContext
    private val sensorManager = appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val linearSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
    private val accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

    /**
     * Low-pass gravity estimate used only with the raw accelerometer; it starts at zero, so early
     * samples count most of gravity as motion until it settles.
     */
    private val gravity = FloatArray(3)
    /**
     * Times of recent above-threshold acceleration samples; the gyroscope path keeps its own
     * queue.
     */
    private val peakTimestamps = ArrayDeque<Long>()
    private val gyroPeakTimestamps = ArrayDeque<Long>()

    private var lastVector: FloatArray? = null
    private var lastPeakTime = 0L
    private var lastShakeTime = 0L
    private var lastDirectionChangeTime = 0L
    private var lastGyroPeakTime = 0L

    private var currentActivityRef: WeakReference<Activity>? = null

    /**
     * A null activity drops the reference. A page resolving to NONE is ignored, so the previously
     * held Activity stays the target. A null path counts as DEFAULT, which keeps the Activity but
     * leaves smartSupportKey unchanged.
     */
    fun setCurrentActivity(activity: Activity?) {
        if (activity == null) {
            currentActivityRef = null
            return
        }
        val uiPath = ShakeActionHandler.getCurrentUIPath(activity) ?: ShakeKeys.DEFAULT
        if (uiPath == ShakeKeys.NONE) return
        if (uiPath != ShakeKeys.DEFAULT) {
            MyApplication.smartSupportKey = uiPath
        }
        currentActivityRef = WeakReference(activity)
    }

    /**
     * Uses linear acceleration when allowed and present, else the raw accelerometer; if both are
     * missing no acceleration listener exists. The gyroscope is added alongside, not instead.
     */
    fun start() {
        val sensor: Sensor? = if (config.useLinearAccelerationIfAvailable && linearSensor != null) {
            linearSensor
        } else {
            accelSensor
        }
        sensor?.let { sensorManager.registerListener(this, it, config.sensorDelay) }
        if (config.useGyroscopeIfAvailable) {
            gyroSensor?.let { sensorManager.registerListener(this, it, config.sensorDelay) }
        }
    }

    /**
     * Unregisters every sensor on this listener and forgets pending peaks; gravity, lastVector and
     * the timing fields are kept.
     */
    fun stop() {
        sensorManager.unregisterListener(this)
        peakTimestamps.clear()
        gyroPeakTimestamps.clear()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        val now = System.currentTimeMillis()
        val linearAcceleration = FloatArray(3)

        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                for (i in 0..2) {
                    // Exponential filter: with alpha 0.8 and gravity 0, a reading of 9.8 gives
                    // gravity 1.96 and acceleration 7.84, and repeated readings pull acceleration
                    // toward 0.
                    gravity[i] = config.alpha * gravity[i] + (1 - config.alpha) * event.values[i]
                    linearAcceleration[i] = event.values[i] - gravity[i]
                }
            }
            Sensor.TYPE_LINEAR_ACCELERATION -> {
                for (i in 0..2) {
                    linearAcceleration[i] = event.values[i]
                }
            }
            Sensor.TYPE_GYROSCOPE -> {
                val wx = event.values.getOrNull(0) ?: return
                val wy = event.values.getOrNull(1) ?: return
                val wz = event.values.getOrNull(2) ?: return
                val rotation = sqrt((wx * wx + wy * wy + wz * wz))
                if (rotation >= config.gyroThreshold) {
                    // Readings closer than gyroMinPeakIntervalMs to the last counted peak are
                    // skipped, so one sustained turn counts once.
                    if (now - lastGyroPeakTime >= config.gyroMinPeakIntervalMs) {
                        lastGyroPeakTime = now
                        gyroPeakTimestamps.addLast(now)
                        while (gyroPeakTimestamps.isNotEmpty() && now - gyroPeakTimestamps.first() > config.gyroWindowMs) {
                            gyroPeakTimestamps.removeFirst()
                        }
                        // Needs gyroShakeCount peaks in the window and the cooldown since either
                        // path last fired; clearing the queue makes the next shake collect fresh
                        // peaks.
                        if (gyroPeakTimestamps.size >= config.gyroShakeCount && now - lastShakeTime > config.coolDownMs) {
                            gyroPeakTimestamps.clear()
                            lastShakeTime = now
                            AppLog.log("ShakeHelper-->onSensorChanged()-->" + "检测到旋转峰值，触发摇一摇")
                            val activity = currentActivityRef?.get()
                            if (activity != null && !activity.isFinishing) onShake.invoke(activity)
                        }
                    }
                }
                return
            }
            // other sensor types fall through with a zero vector
            else -> {}
        }

        val magnitude = sqrt(
            linearAcceleration[0] * linearAcceleration[0] + linearAcceleration[1] * linearAcceleration[1] +
                    linearAcceleration[2] * linearAcceleration[2]
        )
        if (magnitude < config.threshold) return

        peakTimestamps.addLast(now)
        while (peakTimestamps.isNotEmpty() && now - peakTimestamps.first() > config.windowMs) {
            peakTimestamps.removeFirst()
        }

        if (magnitude == 0f) return
        val currentDirection = floatArrayOf(
            linearAcceleration[0] / magnitude,
            linearAcceleration[1] / magnitude,
            linearAcceleration[2] / magnitude
        )
        val lastVector = lastVector
        if (lastVector != null) {
            val dotProduct = lastVector[0] * currentDirection[0] +
                    lastVector[1] * currentDirection[1] +
                    lastVector[2] * currentDirection[2]
            val cosTheta = dotProduct / 1.0f
            // The dot product of two unit vectors is the cosine of their angle, so below -0.5
            // means a turn of more than 120 degrees.
            val isDirectionChange = cosTheta < -0.5f
            // lastDirectionChangeTime still holds the turn time from an earlier sample here, so a
            // reversal within 70 ms of that turn does not fire.
            val isWithinBurst = (now - lastDirectionChangeTime) < 70
            if (isDirectionChange && peakTimestamps.size >= config.shakeCount &&
                (now - lastPeakTime) < config.windowMs &&
                (now - lastShakeTime) > config.coolDownMs && !isWithinBurst
            ) {
                this.lastVector = null
                peakTimestamps.clear()
                lastShakeTime = now
                AppLog.log("ShakeHelper-->onSensorChanged()-->" + "检测到方向反转，触发摇一摇")
                val activity = currentActivityRef?.get()
                if (activity != null && !activity.isFinishing) onShake.invoke(activity)
            }
            // Any turn beyond about 37 degrees (cosine below 0.8) records a change time, whether
            // or not a shake fired.
            if (cosTheta < 0.8f) {
                lastDirectionChangeTime = now
            }
        }
        this.lastVector = currentDirection
        // Only strong samples reach here, so the windowMs check above measures the gap between
        // consecutive strong samples.
        lastPeakTime = now
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
