/*
 * Runs one of three background jobs chosen by kind, casting target to the type that job needs.
 * Kind 0 makes one search call and posts its outcome to a handler as a message. Kind 1 drains a
 * TaskRunner's queue on the current thread, timing each task and reporting its completion back
 * under the runner's lock. Any other kind polls a serial port for status replies until
 * LabelJSONSDK.d becomes true.
 */
package app.task

import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.i4_2
import app.concurrent.PoiSearchTask
import app.concurrent.TaskRunner
import app.device.SerialPort2
import app.location.PoiLocation
import app.logging.TaskLogger
import com.amap.api.services.core.AMapException
import com.garsavel.merchantassistant.ui.mvvm.locationSelect.LocationSelectActivity
import com.zqprintersdk.LabelJSONSDK
import java.util.logging.Level
import org.json.JSONException

/**
 * target is untyped and each branch casts it, so a kind paired with the wrong target fails with
 * ClassCastException.
 */
class BackgroundTask(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val core = target as i4_2
                val handler = (core.g_2 as CallbackHandler)
                val message = handler.obtainMessage().apply {
                    arg1 = 6
                    what = 600
                }
                val bundle = Bundle()
                var result: PoiLocation? = null
                try {
                    result = core.o()
                    // errorCode is 1000 only when o() returns normally, and an AMapException
                    // supplies its own code. Any other exception leaves the bundle without
                    // errorCode; the message is still sent and the exception propagates.
                    bundle.putInt("errorCode", 1000)
                } catch (e: AMapException) {
                    bundle.putInt("errorCode", e.errorCode)
                } finally {
                    // The result is delivered even when the search failed
                    val payload = LocationPayload()
                    payload.activity = core.d as LocationSelectActivity
                    payload.location = result
                    message.obj = payload
                    message.data = bundle
                    handler.sendMessage(message)
                }
            }
            1 -> {
                val runner = target as TaskRunner
                var task: PoiSearchTask? = null
                // Counting the run and claiming the first task share one lock, so no other worker
                // can claim the same task. With no task, the thread returns at once.
                synchronized(runner) {
                    runner.noCompletedTasks++
                    task = runner.nextTask()
                }
                var currentTask = task ?: return
                val currentThread = Thread.currentThread()
                // Kept so the thread's own name can be restored after each task renames it.
                val threadName = currentThread.name

                // Runs queued tasks on this thread until the runner has none left
                try {
                    while (true) {
                        currentThread.name = currentTask.name
                        val logger = runner.logger
                        val queue = currentTask.queue!!
                        // Start time is measured only when FINE logging is on, so durations are
                        // logged only then.
                        val loggable = logger.isLoggable(Level.FINE)
                        var startNanos = -1L
                        if (loggable) {
                            startNanos = System.nanoTime()
                            TaskLogger.log(logger, currentTask, queue, "starting")
                        }
                        val completedDelayNanos = try {
                            currentTask.runOnce()
                        } catch (e: Throwable) {
                            if (loggable) {
                                TaskLogger.log(
                                    logger,
                                    currentTask,
                                    queue,
                                    "failed a run in " + TaskLogger.formatDuration(System.nanoTime() - startNanos)
                                )
                            }
                            throw e
                        }
                        if (loggable) {
                            TaskLogger.log(
                                logger,
                                currentTask,
                                queue,
                                "finished run in " + TaskLogger.formatDuration(System.nanoTime() - startNanos)
                            )
                        }
                        // Completing the current task and fetching the next happen under one lock,
                        // so no other thread sees the runner between the two steps.
                        val nextTask = synchronized(runner) {
                            runner.completeTask(currentTask, completedDelayNanos, true)
                            runner.nextTask()
                        }
                        if (nextTask == null) {
                            currentThread.name = threadName
                            return
                        }
                        currentTask = nextTask
                    }
                } catch (e: Throwable) {
                    // On any failure the task is completed with -1 and false before the throwable
                    // is rethrown. The finally restores the thread name even if completeTask
                    // itself throws.
                    try {
                        synchronized(runner) {
                            runner.completeTask(currentTask, -1L, false)
                        }
                        throw e
                    } finally {
                        currentThread.name = threadName
                    }
                }

            }
            else -> {
                // Marks the polling loop as running; it is cleared only on the exit through
                // LabelJSONSDK.d.
                LabelJSONSDK.e = true
                val labelJSONSDK = target as LabelJSONSDK
                val byteArray = ByteArray(4)
                while (true) {
                    if (LabelJSONSDK.d) {
                        LabelJSONSDK.e = false
                        return
                    }

                    // A null port logs and yields -1, so the loop keeps polling without reading
                    // anything.
                    val size: Int = (LabelJSONSDK.b.a as SerialPort2?)?.read(3, 500, byteArray) ?: -1.also {
                        Log.e(
                            "ZQLabel",
                            "port is null"
                        )
                    }
                    // Status reply: 0x02, status byte, inverted status byte
                    if (size == 3 && byteArray[0].toInt() and 255 == 2) {
                        val aNumber = byteArray[1].toInt() and 255
                        val bNumber = byteArray[2].toInt() and 255
                        // The third byte must be the bitwise complement of the second, as with
                        // 0x05 and 0xFA; otherwise the reply is ignored.
                        if (aNumber == bNumber.inv() and 255) {
                            // Status bits are remapped: bit 0 gives 2, bit 1 adds 1, bit 2 adds 4
                            // and bit 4 adds 32. For 0x05 the result is 2 + 4 = 6.
                            var intValue = 0
                            if (aNumber and 1 == 1)
                                intValue = 2
                            if (aNumber and 2 == 2)
                                intValue += 1
                            if (aNumber and 4 == 4)
                                intValue += 4
                            if (aNumber and 16 == 16)
                                intValue += 32
                            LabelJSONSDK.c = intValue
                            try {
                                // A JSONException from a() is only printed, so polling continues.
                                labelJSONSDK.a()
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }

                }
            }
        }
    }


}
