/*
 * Builds the directories for log files and crash reports and hands them to the AppLog config and
 * CrashUtils. logConfig is the entry point. It picks a base directory: the app's external cache,
 * or the external storage root when enableStoragePath is set, with the internal cache as a
 * fallback. It then appends pathName and a log or crash subfolder. date2Str is a separate
 * formatting helper.
 */
package com.jalsafen.pay.utils

import android.app.Application
import android.content.Context
import android.os.Environment
import logging.AppLog
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CrashUtils
import java.text.SimpleDateFormat
import java.util.Date

class LogFileConfig {

    companion object {
        /**
         * One shared instance, created on first access under a lock.
         */
        val instance: LogFileConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LogFileConfig() }
    }

    private val FILE_SEP = System.getProperty("file.separator")
    internal val FILE_PREFIX = "KM_XDD"
    internal val PATH_NAME = "km_log"
    private val FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * External storage counts when it is mounted or is not removable. externalCacheDir can still
     * be null then, so the internal cache is the fallback. Each path ends with the separator so
     * that names can be appended.
     */
    private fun getCacheAddress(context: Context): String = when {
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                || !Environment.isExternalStorageRemovable() ->
            if (context.externalCacheDir != null) context.externalCacheDir!!.path + FILE_SEP
            else context.cacheDir.path + FILE_SEP
        else -> context.cacheDir.path + FILE_SEP
    }

    /**
     * For example, with the defaults, "/" as separator and an external cache at /x/cache, this
     * gives /x/cache/km_log/log/. getCrashLogPath differs only in the crash segment.
     */
    private fun getCommonLogPath(context: Context, pathName: String, enableStoragePath: Boolean = false): String = StringBuilder()
            .append(
                    when(enableStoragePath)  {
                        true -> getExternalStorageAddress(context)
                        else -> getCacheAddress(context)
                    }
            )
            .append(pathName)
            .append(FILE_SEP)
            .append("log")
            .append(FILE_SEP)
            .toString()

    private fun getCrashLogPath(context: Context, pathName: String, enableStoragePath: Boolean = false): String = StringBuilder()
            .append(
                    when(enableStoragePath)  {
                        true -> getExternalStorageAddress(context)
                        else -> getCacheAddress(context)
                    }
            )
            .append(pathName)
            .append(FILE_SEP)
            .append("crash")
            .append(FILE_SEP)
            .toString()

    /**
     * Uses the same storage test as getCacheAddress, but yields the storage root rather than the
     * app's cache folder.
     */
    private fun getExternalStorageAddress(context: Context): String = when {
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
                !Environment.isExternalStorageRemovable() ->
            Environment.getExternalStorageDirectory().path + FILE_SEP
        else -> context.cacheDir.path + FILE_SEP
    }

    /**
     * A null date gives null, and a null or empty format falls back to FORMAT. Each call makes a
     * new SimpleDateFormat.
     */
    fun date2Str(date: Date?, format: String?): String? = when(date) {
        null -> null
        else -> SimpleDateFormat(when {
            format.isNullOrEmpty() -> FORMAT
            else -> format
        }).format(date)
    }

    fun logConfig(
            context: Application,
            pathName: String = PATH_NAME,
            logTag: String = FILE_PREFIX,
            enableStoragePath: Boolean = false
    ) {
        // 框架日志配置开始
        AppLog.config.apply {
            log2ConsoleSwitch = false //是否在控制台输出
            logSwitch = false
            filePrefix = if (StringUtils.isSpace(FILE_PREFIX)) "util" else FILE_PREFIX
            setDir(getCommonLogPath(context, pathName, enableStoragePath)) //设置保存地址

            log2FileSwitch = true
            fileFilter = 3 // 写入文件的日志级别
            // A blank logTag leaves globalTag empty and sets tagIsSpace; otherwise logTag becomes
            // the global tag.
            if (StringUtils.isSpace(logTag)) {
                globalTag = ""
                tagIsSpace = true
            } else {
                globalTag = logTag
                tagIsSpace = false
            }
        }

        // 异常捕获类配置开始
        CrashUtils.init(getCrashLogPath(context, pathName, enableStoragePath))
    }
}
