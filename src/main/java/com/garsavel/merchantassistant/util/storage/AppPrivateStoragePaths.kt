/*
 * Builds app-private directory paths: logs, with crash and legacy subdirectories, under the files
 * directory, and the log upload and print template directories under the cache directory. It only
 * composes File objects and creates nothing on disk, and @JvmStatic lets Java call these as static
 * methods.
 */
package com.garsavel.merchantassistant.util.storage

import java.io.File

internal object AppPrivateStoragePaths {
    private const val LOG_DIR_NAME = "logs"
    private const val CRASH_LOG_DIR_NAME = "crash"
    private const val LEGACY_LOG_DIR_NAME = "legacy"
    private const val LOG_UPLOAD_DIR_NAME = "log_upload"
    private const val TEMPLATE_DIR_NAME = "print_template"

    @JvmStatic
    fun logDir(filesDir: File): File = File(filesDir, LOG_DIR_NAME)

    @JvmStatic
    fun crashLogDir(filesDir: File): File = File(logDir(filesDir), CRASH_LOG_DIR_NAME)

    @JvmStatic
    fun legacyLogDir(filesDir: File): File = File(logDir(filesDir), LEGACY_LOG_DIR_NAME)

    @JvmStatic
    fun logUploadDir(cacheDir: File): File = File(cacheDir, LOG_UPLOAD_DIR_NAME)

    @JvmStatic
    fun templateDir(cacheDir: File): File = File(cacheDir, TEMPLATE_DIR_NAME)
}
