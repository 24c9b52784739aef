/*
 * Drives the Urovo SDK printer behind the IPrinter interface. The application context is stored
 * and used to bind the shared UrovoSdkPrinter instance. Each append call first runs ensureInit,
 * which opens and prepares the printer when needed, then sends a text, code, image or feed command
 * inside a lock. startPrint runs the job, then closes the printer and clears the initialized flag,
 * so the next append opens it again. SDK calls are wrapped in runCatching, so their failures are
 * logged rather than thrown to the caller.
 */
package com.garsavel.device.devices.urovo

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import logging.AppLog
import com.garsavel.device.abs.IPrinter
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.device.util.printFormat
import urovosdk.UrovoSdkPrinter
import java.io.ByteArrayOutputStream
import kotlin.math.max

internal class UrovoPrinter : IPrinter() {

    /**
     * Monitor object for the synchronized blocks around SDK calls.
     */
    private val lock = Any()
    private var app: Application? = null
    private var printer: UrovoSdkPrinter? = null
    /**
     * Set after open and prepare succeed. Cleared by a failed init or by closePrinter, which makes
     * ensureInit reopen the printer on the next command.
     */
    private var initialized = false

    override fun initInApplication(context: Application) {
        app = context
        initPrinter(context)
    }

    override fun initInActivity(context: Activity) = Unit

    override fun initPrint() {
        // Rebinds printer from the stored application context before opening. If initInApplication
        // never ran, app is null and printer keeps its current value.
        app?.let { initPrinter(it) }
        runCatching {
            printer?.open()
            printer?.prepare()
            initialized = true
            AppLog.info("Urovo printer init status=${printer?.getStatus()?.describeStatus()}")
        }.onFailure {
            initialized = false
            AppLog.error("Urovo printer init failed", it)
        }
    }

    /**
     * Logs the status before and after printing. The printer is closed even when printing throws,
     * so each job starts a fresh open and prepare.
     */
    override fun startPrint() {
        synchronized(lock) {
            ensureInit()
            runCatching {
                AppLog.info("Urovo printer before startPrint status=${printer?.getStatus()?.describeStatus()}")
                AppLog.info("Urovo printer startPrint status=${printer?.startPrint().describeStatus()}")
            }.onFailure {
                AppLog.error("Urovo printer print failed", it)
            }
            closePrinter()
        }
    }

    override fun appendText(content: String?, fontSize: FontSizeEnum, align: AlignEnum) {
        ensureInit()
        synchronized(lock) {
            runCatching { printer?.printText(textFormat(fontSize, align), content.orEmpty()) }
                .onFailure { AppLog.error("Urovo printer command failed", it) }
        }
    }

    override fun appendText(left: String?, right: String?, fontSize: FontSizeEnum, align: AlignEnum) {
        ensureInit()
        synchronized(lock) {
            runCatching { printer?.printTextPair(left.orEmpty(), right.orEmpty(), textFormat(fontSize, align)) }
                .onFailure { AppLog.error("Urovo printer command failed", it) }
        }
    }

    override fun appendLabel(contents: Array<String>, fontSize: FontSizeEnum, align: AlignEnum) {
        ensureInit()
        // Splits the 32 columns evenly among the cells, and printFormat fits each cell to that
        // width. For example, three labels get 32 / 3 = 10 columns each. max(1, ...) keeps an
        // empty array from dividing by zero; it then prints an empty string.
        val width = PAGE_WIDTH / max(1, contents.size)
        val printContent = buildString { contents.forEach { append(it.printFormat(width)) } }
        synchronized(lock) {
            runCatching { printer?.printText(textFormat(fontSize, align), printContent) }
                .onFailure { AppLog.error("Urovo printer command failed", it) }
        }
    }

    override fun appendQRCode(content: String) {
        ensureInit()
        synchronized(lock) {
            runCatching {
                printer?.let { value ->
                    val format = Bundle().apply {
                        // The value 1 is the same code convertAlign uses for CENTER, so QR codes
                        // are always centered at QR_CODE_SIZE height.
                        putInt("align", 1)
                        putInt("offset", -1)
                        putInt("expectedHeight", QR_CODE_SIZE)
                    }
                    value.printQrCode(format, content)
                }
            }.onFailure { AppLog.error("Urovo printer command failed", it) }
        }
    }

    override fun appendBarCode(content: String) {
        ensureInit()
        synchronized(lock) {
            runCatching {
                printer?.let { value ->
                    val format = Bundle().apply {
                        // This is also fixed at center, whatever alignment the caller uses
                        // elsewhere.
                        putInt("align", 1)
                        putInt("width", BAR_CODE_WIDTH)
                        putInt("height", BAR_CODE_HEIGHT)
                    }
                    value.printBarCode(format, content)
                }
            }.onFailure { AppLog.error("Urovo printer command failed", it) }
        }
    }

    override fun printBitmap(bitmap: Bitmap?, align: AlignEnum) {
        // A null bitmap returns before the printer is opened.
        bitmap ?: return
        ensureInit()
        synchronized(lock) {
            runCatching {
                printer?.let { value ->
                    val source = scaleToPrinterWidth(bitmap)
                    val format = Bundle().apply {
                        putInt("align", align.convertAlign())
                        putInt("offset", -1)
                        putInt("width", source.width)
                        putInt("height", source.height)
                    }
                    value.printImage(format, source.toJpegByteArray())
                }
            }.onFailure { AppLog.error("Urovo printer command failed", it) }
        }
        // Unlike the other appends, a bitmap ends the job. It adds one blank line and prints at
        // once, which also closes the printer.
        lineWrap(1)
        startPrint()
    }

    override fun lineWrap(line: Int) {
        ensureInit()
        synchronized(lock) {
            runCatching {
                printer?.let { value ->
                    AppLog.debug("${UrovoSdkPrinter.TAG}feedLine lines:$line")
                    // Feeds paper by printing blank lines
                    repeat(line) { value.printText(null, " ") }
                    if (line == -1 || line == 0) {
                        value.feedMode = line
                    }
                }
            }.onFailure { AppLog.error("Urovo printer command failed", it) }
        }
    }

    override fun cutPage() = Unit

    private fun initPrinter(context: Context) {
        runCatching {
            // The SDK context must be set before the shared instance is created. The instance is
            // static, so every UrovoPrinter binds to the same one.
            UrovoSdkPrinter.context = context
            // Lazily creates the shared SDK instance
            if (UrovoSdkPrinter.instance == null) {
                UrovoSdkPrinter.instance = UrovoSdkPrinter()
            }
            printer = UrovoSdkPrinter.instance
        }.onFailure { AppLog.error("Urovo printer getInstance failed", it) }
    }

    private fun ensureInit() {
        if (!initialized) initPrint()
    }

    /**
     * A close error is only logged. The flag is cleared either way, so the next command always
     * reinitializes.
     */
    private fun closePrinter() {
        runCatching { printer?.close() }.onFailure { AppLog.error("Urovo printer close failed", it) }
        initialized = false
    }

    private inline fun runPrinter(block: (UrovoSdkPrinter) -> Unit) {
        synchronized(lock) {
            runCatching { printer?.let(block) }
                .onFailure { AppLog.error("Urovo printer command failed", it) }
        }
    }

    private fun textFormat(fontSize: FontSizeEnum, align: AlignEnum): Bundle {
        return Bundle().apply {
            putInt("font", fontSize.convertFont())
            putInt("align", align.convertAlign())
        }
    }

    /**
     * Only shrinks images. For example, 760x400 becomes 380x200 at scale 0.5. Narrower images pass
     * through unchanged, and the height never drops below 1.
     */
    private fun scaleToPrinterWidth(source: Bitmap): Bitmap {
        if (source.width <= MAX_IMAGE_WIDTH) return source
        val scale = MAX_IMAGE_WIDTH.toFloat() / source.width.toFloat()
        val height = (source.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(source, MAX_IMAGE_WIDTH, height, true)
    }

    private fun Bitmap.toJpegByteArray(): ByteArray {
        val buffer = ByteArrayOutputStream()
        // Uses JPEG at quality 100. The whole encoded image is held in memory before it is sent.
        compress(Bitmap.CompressFormat.JPEG, 100, buffer)
        return buffer.toByteArray()
    }

    /**
     * Turns a status code into a log label. Null gives "null", and unlisted codes still show their
     * number, followed by UNKNOWN.
     */
    private fun Int?.describeStatus(): String {
        return when (this) {
            null -> "null"
            0 -> "$this(SUCCESS)"
            242 -> "$this(HARDWARE_ERROR)"
            240 -> "$this(NO_PAPER)"
            243 -> "$this(OVER_HEAT)"
            225 -> "$this(LOW_VOLTAGE)"
            247 -> "$this(PRINTER_BUSY)"
            251 -> "$this(PRINTER_ERROR)"
            else -> "$this(UNKNOWN)"
        }
    }

    /**
     * Maps alignment to the Bundle's "align" code.
     */
    private fun AlignEnum.convertAlign(): Int {
        return when (this) {
            AlignEnum.LEFT -> 0
            AlignEnum.CENTER -> 1
            AlignEnum.RIGHT -> 2
        }
    }

    /**
     * Maps font size to the Bundle's "font" code.
     */
    private fun FontSizeEnum.convertFont(): Int {
        return when (this) {
            FontSizeEnum.SMALL -> 0
            FontSizeEnum.NORMAL -> 1
            FontSizeEnum.LARGE -> 2
        }
    }

    companion object {
        /**
         * Character columns per printed line, shared among label cells.
         */
        private const val PAGE_WIDTH = 32
        private const val QR_CODE_SIZE = 240
        private const val BAR_CODE_WIDTH = 300
        private const val BAR_CODE_HEIGHT = 100
        /**
         * Widest image in pixels sent to the SDK. Wider bitmaps are scaled down to it, keeping
         * their aspect ratio.
         */
        private const val MAX_IMAGE_WIDTH = 380
        private const val DEFAULT_GRAY = 6
    }
}
