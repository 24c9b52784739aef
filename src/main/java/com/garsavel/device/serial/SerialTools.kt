/*
 * Owns one serial device at a fixed path and baud rate. openSerialPort opens it and keeps its
 * streams, sendCommand queues writes on a single-thread executor, and startRead runs a ReadThread
 * that hands each chunk of input to a SerialListener. isOpened gates every operation: before a
 * successful open, calls do nothing and return false, except stopRead, which returns true.
 */
package com.garsavel.device.serial

import com.aill.androidserialport.SerialPort
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.Executors

class SerialTools(private val serialPath: String, private val baudRate: Int) {
    private var serialPort: SerialPort? = null
    private var outputStream: OutputStream? = null
    private var inputStream: InputStream? = null
    private var mReadThread: ReadThread? = null
    private var isOpened = false
    private val writeExecutor = Executors.newSingleThreadExecutor()

    // 打开串口
    fun openSerialPort() {
        if (isOpened) return

        try {
            val port = SerialPort(File(serialPath), baudRate, 0)
            outputStream = port.outputStream
            inputStream = port.inputStream
            serialPort = port
            isOpened = true
        } catch (e: Exception) {
            // Failures are only printed. isOpened stays false, and callers see this through
            // sendCommand and startRead returning false.
            e.printStackTrace()
        }
    }

    // 关闭串口
    fun closeSerialPort() {
        if (!isOpened) return

        // The reader is told to stop before the port closes, so its loop exits once its pending
        // read returns or fails.
        mReadThread?.let {
            it.stopRead()
            it.interrupt()
        }
        mReadThread = null

        serialPort?.let {
            try {
                it.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        serialPort = null
        // This is reset even if close threw, so a later openSerialPort tries a fresh port.
        isOpened = false
    }

    // 发送数据
    fun sendCommand(cmd: ByteArray): Boolean {
        if (!isOpened) return false

        // Writes run in order on one writer thread, each after a 50 ms delay; true means
        // scheduled, and write errors never reach the caller.
        writeExecutor.execute {
            try {
                Thread.sleep(50L)
                outputStream?.write(cmd)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return true
    }

    // 启动读取线程
    fun startRead(listener: SerialListener): Boolean {
        if (!isOpened) return false

        // Any earlier reader is signalled to stop and dropped before the new one is created.
        mReadThread?.let {
            it.stopRead()
            it.interrupt()
        }
        mReadThread = null

        // inputStream is set together with isOpened in openSerialPort, so the non-null assertion
        // holds after the check above.
        mReadThread = ReadThread(inputStream!!, listener).apply {
            start()
        }
        return true
    }

    // 停止数据读取
    fun stopRead(): Boolean {
        if (!isOpened) return true

        mReadThread?.let {
            it.stopRead()
            it.interrupt()
        }
        mReadThread = null
        return true
    }

    // 数据读取线程
    class ReadThread(
        private val inputStream: InputStream,
        private val listener: SerialListener?
    ) : Thread() {
        private var stop = false
        /**
         * Each callback gets at most 256 bytes, and longer input arrives across several calls.
         */
        private val buffer = ByteArray(256)

        private fun recvData() {
            try {
                val size = inputStream.read(buffer)
                // Read results of 0 or -1 deliver nothing. The copy trims the data to the bytes
                // actually read, so 10 bytes give a 10-byte array.
                if (size > 0) {
                    val data = ByteArray(size)
                    System.arraycopy(buffer, 0, data, 0, size)
                    listener?.received(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun stopRead() {
            stop = true
        }

        override fun run() {
            while (!stop) {
                recvData()
            }
        }
    }
}
