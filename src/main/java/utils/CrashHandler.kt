/*
 * Installs itself as the default uncaught exception handler and keeps the handler it replaced. On
 * a crash it writes a text file with the time, the thread and the stack trace, then calls that
 * earlier handler.
 */
package utils

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes each uncaught exception, with its thread and time, to a file in the crash log folder and
 * then hands it on to the handler that was installed before.
 */
object CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * Empty until init runs.
     */
    private var crashDir: String = ""
    private var previous: Thread.UncaughtExceptionHandler? = null

    @JvmStatic
    fun init(crashDirPath: String) {
        crashDir = crashDirPath
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // Skipping when already installed stops a second init from saving this handler as
        // previous, which would make it call itself forever.
        if (current !== this) {
            previous = current
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val now = Date()
            val dir = File(crashDir)
            // When the folder is missing and can't be created, no file is written.
            if (dir.exists() || dir.mkdirs()) {
                // The file name has one-second precision, so a second crash within the same second
                // replaces the file.
                val name = "crash_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(now) + ".txt"
                val trace = StringWriter()
                throwable.printStackTrace(PrintWriter(trace))
                File(dir, name).writeText(
                    "time: " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now) +
                        "\nthread: " + thread.name + "\n" + trace
                )
            }
        } catch (ignored: Exception) {
            // The crash is still handed on below.
        }
        // With no earlier handler, the crash goes no further than the file.
        previous?.uncaughtException(thread, throwable)
    }
}
