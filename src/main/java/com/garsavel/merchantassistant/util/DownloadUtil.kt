/*
 * Downloads a URL to a file in the background with OkHttp and reports progress, success or failure
 * on the main thread; it also checks whether a package is installed. download enqueues the call,
 * and the OkHttp callback thread runs parseResponse. parseResponse prepares the directory, streams
 * the body to disk in 2048-byte chunks and posts each listener call through one main-looper
 * Handler. Because every post goes through that one handler, the listener receives every progress
 * value before the success call.
 */
package com.garsavel.merchantassistant.util

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object DownloadUtil {

    /**
     * One client and one main-thread handler are shared by every download, so callbacks from
     * concurrent downloads go into the same main-thread queue.
     */
    private val okHttpClient = OkHttpClient()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * @param url 下载连接
     * @param saveDir 储存下载文件的SDCard目录
     * @param listener 下载监听
     */
    fun download(
        url: String,
        saveDir: String,
        fileName: String,
        listener: OnDownloadListener? = null
    ) {
        val request = Request.Builder().url(url).build()
        // enqueue returns at once and the callbacks run on an OkHttp worker thread, so the file
        // writing in parseResponse never blocks the caller's thread.
        okHttpClient.newCall(request).enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Connection-level IOExceptions arrive here; only the failure callback is
                    // posted, with no logging.
                    handler.post { listener?.onDownloadFailed() }
                }

                override fun onResponse(call: Call, response: Response) {
                    parseResponse(saveDir, fileName, response, listener)
                }

            }
        )
    }

    /**
     * 获取文件名称
     * @param url 下载连接
     */
    private fun getNameFromUrl(url: String): String {
        return url.substring(url.lastIndexOf("/") + 1)
    }

    /**
     * 目录是否存在，如果不存在则创建
     * @param saveDir 下载存放文件的目录
     */
    private fun isExistDir(saveDir: String): String {
        // 下载位置
        val downloadFile = File(saveDir).apply {
            // mkdirs returns false when the directory already exists, and createNewFile then
            // returns false without changing anything because the path is taken.
            val mkdirs = mkdirs()
            if (!mkdirs) {
                createNewFile()
            }
        }
        return downloadFile.absolutePath
    }

    /**
     * @param saveDir 储存下载文件的SDCard目录
     * @param response response
     * @param listener 下载监听
     */
    private fun parseResponse(
        saveDir: String, fileName: String?,
        response: Response, listener: OnDownloadListener?
    ) {
        var inputStream: InputStream? = null
        val buf = ByteArray(2048)
        var len: Int
        var fos: FileOutputStream? = null
        // 储存下载文件的目录
        val savePath = isExistDir(saveDir)
        try {
            inputStream = response.body!!.byteStream()
            // A non-2xx status is turned into an exception so that it reaches the same catch
            // block, log line and failure callback as I/O errors.
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code}")
            }
            val total = response.body!!.contentLength()
            val file = File(savePath, fileName)
            if (file.exists().not()) {
                file.createNewFile()
            }
            // FileOutputStream opened without append truncates, so an earlier file with the same
            // name is replaced.
            fos = FileOutputStream(file)
            var sum: Long = 0
            while (inputStream.read(buf).also { len = it } != -1) {
                fos.write(buf, 0, len)
                sum += len.toLong()
                // Whole percent of contentLength written so far: with a 10,000-byte body, the
                // first 2048-byte chunk gives (2048 / 10000 * 100).toInt() = 20.
                val progress = (sum * 1.0f / total * 100).toInt()
                handler.post { listener?.onDownloading(progress) }
            }
            fos.flush()

            // Posted after all progress posts on the same handler, so the listener receives it
            // last.
            handler.post(Runnable { listener?.onDownloadSuccess() })
        } catch (e: Exception) {
            LogUtils.e("DownloadUtil->parseResponse->报错了：${e.message}")
            handler.post(Runnable {
                listener?.onDownloadFailed()
            })
        } finally {
            // Each stream is closed in its own try, so a failed close of one stream does not stop
            // the other from being closed.
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * case becomes false; any other exception propagates to the caller.
     */
    fun isInstallApk(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Every method is invoked through the main-looper handler; with a null listener, all calls are
     * skipped.
     */
    interface OnDownloadListener {
        /**
         * 下载成功
         */
        fun onDownloadSuccess()

        /**
         * @param progress
         * 下载进度
         */
        fun onDownloading(progress: Int)

        /**
         * 下载失败
         */
        fun onDownloadFailed()
    }
}
