/*
 * Packs a log directory into one ZIP archive and posts it in a single request to an append-upload
 * endpoint, reporting the result through an RxJava Observable. zipErrorFile builds the archive
 * name once, zips on the io scheduler through mapResponse, getZipFile and zipFile, uploads through
 * createAppendUpload and subscribeUpload, and delivers the Boolean on the main thread. Each upload
 * gets a new OkHttpClient whose interceptor logs headers and buffers the response body. The
 * archive is deleted however the call ends. The path fields are computed when the object is first
 * used, so MyApplication's context must be ready by then.
 */
package com.garsavel.merchantassistant.util

import android.os.Environment
import com.blankj.utilcode.util.CloseUtils
import android.util.Log
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

object UploadErrorFileUtils {
    /**
     * Used twice per upload: as the prefix of the Key header and as the ProductCode header.
     */
    private const val CURR_PROJECT_CODE = "NEW_DWT"
    private const val TAG = "UploadErrorFileUtils"

    /**
     * Chunk size for copying each file into the ZIP stream in zipFile.
     */
    private const val BUFFER_LEN = 8192
    private const val TEST_APPEND_UPLOAD =
        "https://upload-test.example/Boss_Api/api/FileTrans/FileUploadAliyun/AppendUpload"
    private const val APPEND_UPLOAD =
        "https://upload.example/api/FileTrans/FileUploadAliyun/AppendUpload"

    /**
     * Must stay the first path field: LOG_PATH_SUFFIX and getExternalStorageAddress read FILE_SEP
     * during the object's initialisation and would see null if it came later.
     */
    @JvmField
    val FILE_SEP: String = System.getProperty("file.separator")

    @JvmField
    val LOG_PATH_SUFFIX = "${getAppName()}$FILE_SEP"

    // 日志文件路径
    @JvmField
    val LOG_PATH = getExternalStorageAddress() + LOG_PATH_SUFFIX

    // 崩溃日志文件路径
    @JvmField
    val CRASH_LOG_PATH_SUFFIX = "${LOG_PATH_SUFFIX}新店务通崩溃日志${FILE_SEP}"
    /**
     * Built from the storage root chosen by getExternalStorageAddress plus the crash-log suffix,
     * which nests the crash folder under the app-name folder.
     */
    @JvmField
    val CRASH_LOG_PATH = getExternalStorageAddress() + CRASH_LOG_PATH_SUFFIX

    /**
     * The time part puts ':' characters in the name. Callers turn them into '.' only for the path
     * on disk, so the upload's FileName and Key headers keep the colons.
     */
    private fun getFileName(): String {
        return "${app.defaults.AppHelper.getCustId()}_${app.defaults.AppHelper.getShopCode()}_设备号(${app.config.AuthInfo.getDeviceCode()})_(${
        DateUtil.date2Str(Date(), "yyyy-MM-dd hh:mm:ss")
        }).zip"
    }

    /**
     * 压缩日志文件
     * @param path 压缩包文件名
     * @param output 日志文件路径
     */
    internal fun zipLogFile(path: String, output: String, comment: String): File {
        // Colons become dots so the name is valid on disk, e.g. a path ending "(…10:05:30).zip" is
        // written as "(…10.05.30).zip".
        var outFullPath = "${getExternalStorageAddress()}$path".replace(":", ".")
        Log.d(TAG, "====开始压缩文件====${printNowTime()}")
        val zipFile = getZipFile(outFullPath, output)
        // 判断目标串是否为null
        if (zipFile != null && zipFile.exists()) {
            // Bytes divided by 1048576 gives MiB, e.g. 524288 bytes logs as 0.5.
            Log.d(TAG, "====压缩文件结束====${printNowTime()}|文件大小：${zipFile.length() / 1048576.0}")
            return zipFile
        } else {
            // 给出错误信息
            throw Exception("文件路径不存在或没有日志需要上传!")
        }
    }

    /**
     * Only minutes and seconds are kept, which is enough to time the zip step in the logs.
     */
    private fun printNowTime(): String {
        val now = System.currentTimeMillis()
        val sdf = SimpleDateFormat("mm:ss", Locale.getDefault())
        return sdf.format(Date(now))
    }

    /**
     * 异常信息压缩上传
     * @param srcDirPath 日志文件目录
     * @return 返回上传结果
     */
    @JvmStatic
    fun zipErrorFile(srcDirPath: String): io.reactivex.Observable<Boolean> {
        // Computed once, before the chain runs, so the on-disk archive and the upload headers
        // share one timestamp.
        val fileName = getFileName()
        // The source path is zipped on the io scheduler. A null from mapResponse fails the !! and
        // ends the stream with an error. flatMap then waits on the upload Observable, and the
        // result is moved to the main thread.
        return io.reactivex.Observable.just(srcDirPath)
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .map { path -> mapResponse(fileName, srcDirPath, path)!! }
            .flatMap({ zipFile -> mapFile(zipFile, fileName) }, Int.MAX_VALUE)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * 压缩日志目录：the zip is written beside the source directory, so it is not part of what it
     * packs. A failed zip gives null, which ends the stream with an error.
     */
    @JvmStatic
    fun mapResponse(fileName: String, srcDirPath: String, path: String): File? {
        return getZipFile(File(File(srcDirPath).parentFile, fileName.replace(":", ".")).path, path)
    }

    /**
     * 上传压缩包
     */
    @JvmStatic
    fun mapFile(zipFile: File, fileName: String): io.reactivex.Observable<Boolean> {
        return createAppendUpload(zipFile, fileName)
    }

    /**
     * 把 zipAddressPath 指向的文件或目录压缩到 srcDirPath
     */
    private fun getZipFile(srcDirPath: String, zipAddressPath: String): File? {
        // Blank or null paths give null, which the callers treat as "nothing to upload".
        if (isSpace(zipAddressPath) || isSpace(srcDirPath)) {
            return null
        }
        // Despite its name, this is the source file or directory being packed.
        val zipFile = File(zipAddressPath)
        if (!zipFile.exists()) {
            return null
        }
        // The archive being written; FileOutputStream creates or overwrites it.
        val out = File(srcDirPath)
        var zos: ZipOutputStream? = null
        try {
            zos = ZipOutputStream(FileOutputStream(out))
            zos.setLevel(Deflater.BEST_COMPRESSION)
            // An empty root path makes the source's own name the first level of every entry name.
            val res = zipFile(zipFile, "", zos, "")
            try {
                zos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // On success the stream is already closed here, so the archive on disk is complete
            // before the File is returned.
            return if (res) out else null
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            if (null != zos) {
                try {
                    zos.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            }
            // Only non-IO throwables are rethrown, after closing the stream. An IOException is
            // printed, the stream is closed below, and null is returned.
            throw e
        }

        if (null != zos) {
            try {
                zos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 递归地把文件或目录写入压缩流
     */
    private fun zipFile(
        resFile: File,
        rootpath: String, zos: ZipOutputStream, comment: String
    ): Boolean {
        var rootpath = rootpath
        // Builds the entry name by adding this file's name under its parent. For a directory
        // "logs" holding "a.txt", the root call makes "logs" and the child makes "logs/a.txt".
        rootpath += (if (isSpace(rootpath)) "" else File.separator) + resFile.name
        if (resFile.isDirectory) {
            // listFiles can return null if the directory cannot be read; that case is handled like
            // an empty directory.
            val fileList = resFile.listFiles()
            if (fileList != null && fileList.isNotEmpty()) {
                for (file in fileList) {
                    if (!zipFile(file, rootpath, zos, comment)) return false
                }
            } else {
                // The trailing slash marks a directory entry, so empty folders still appear in the
                // archive. getZipFile passes an empty comment, so no entry comment is set.
                val entry = ZipEntry("$rootpath/")
                if (!isSpace(comment)) {
                    entry.comment = comment
                }
                zos.putNextEntry(entry)
                zos.closeEntry()
            }
        } else {
            // Each file's input stream is closed in finally, even if writing the entry throws. The
            // exception then goes up to getZipFile.
            var `is`: InputStream? = null
            try {
                `is` = BufferedInputStream(FileInputStream(resFile))
                val entry = ZipEntry(rootpath)
                if (!isSpace(comment)) {
                    entry.comment = comment
                }
                zos.putNextEntry(entry)
                val buffer = ByteArray(BUFFER_LEN)
                var len: Int
                // read returns -1 at end of file. Every shorter read writes exactly len bytes, so
                // the last partial chunk is not padded.
                while ((`is`.read(buffer, 0, BUFFER_LEN).also { len = it }) != -1) {
                    zos.write(buffer, 0, len)
                }
                zos.closeEntry()
            } finally {
                if (null != `is`) {
                    try {
                        `is`.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return true
    }

    /**
     * 创建分段上传，上传zip文件接口
     */
    internal fun createAppendUpload(zipFile: File, fileName: String): io.reactivex.Observable<Boolean> {
        // 上传文件接口调用完毕后删除压缩包
        return io.reactivex.Observable.create { emitter -> subscribeUpload(zipFile, fileName, emitter) }
    }

    /**
     * 上传文件接口调用
     */
    @JvmStatic
    fun subscribeUpload(zipFile: File, fileName: String, emitter: io.reactivex.ObservableEmitter<Boolean>?) {
        Log.i(TAG, "============appendUpload接口调用开始============")
        val client = initOkHttpClient()

        // 只含压缩包一个部分的 multipart 请求体
        val fileBody = zipFile.asRequestBody("multipart/form-data; boundary=----------".toMediaTypeOrNull())
        // A random UUID is used as the multipart boundary. The body holds one part, the ZIP with
        // no part headers.
        val multipartBody = MultipartBody.Builder(UUID.randomUUID().toString())
            .setType(MultipartBody.FORM)
            .addPart(fileBody)
            .build()

        // The whole file is sent in one request, so Content-Range covers every byte, e.g. a
        // 1000-byte archive gives "bytes 0-999/1000".
        val request = Request.Builder()
            .url(getUploadUrl())
            .post(multipartBody)
            .addHeader("Key", getValueEncoded(getKey(fileName)))
            .addHeader("Content-Range", "bytes 0-" + (zipFile.length() - 1) + "/" + zipFile.length())
            .addHeader("FileName", getValueEncoded(fileName))
            .addHeader("FileMd5", bytes2HexString(encryptMD5File(zipFile)) ?: "")
            .addHeader("Type", "2")
            .addHeader("ProductCode", CURR_PROJECT_CODE)
            .build()

        // The callback runs on OkHttp's dispatcher thread; zipErrorFile moves the result to the
        // main thread afterwards.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.i(TAG, "============appendUpload接口调用失败============")
                // 上传文件调用错误后，也要删除压缩包
                deleteFile(zipFile)
                // The zip is deleted first in both callbacks, so it never outlives the request.
                // Events go out only while a subscriber is still attached.
                if (emitter != null && !emitter.isDisposed) {
                    emitter.onError(e)
                    emitter.onComplete()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                Log.i(TAG, "============appendUpload接口调用完毕============")
                // 上传文件接口调用完毕后删除压缩包
                deleteFile(zipFile)
                if (emitter != null && !emitter.isDisposed) {
                    // A missing body ends the stream with an error. The return leaves onResponse
                    // so nothing further is emitted.
                    val body = response.body ?: run {
                        emitter.onError(Exception("上传失败，请稍后重试"))
                        emitter.onComplete()
                        return
                    }
                    try {
                        // The body can be read only once.
                        val text = body.string()
                        val jsonObj = JSONObject(text)
                        // A JSON reply without both keys is treated as a failure, and its raw text
                        // becomes the error message.
                        if (jsonObj.has("Success") && jsonObj.has("StatusNo")
                        ) {
                            if (ApiResultUtils.isSucceed100(
                                    jsonObj.getBoolean("Success"),
                                    jsonObj.getString("StatusNo")
                                )
                            ) {
                                emitter.onNext(true)
                            } else {
                                // getString throws if "Message" is absent; the catch below turns
                                // that into onError as well.
                                emitter.onError(Exception(jsonObj.getString("Message")))
                            }
                        } else {
                            emitter.onError(Exception(text))
                        }
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                    // After an onError, RxJava's emitter ignores this onComplete, so only
                    // successful paths actually complete.
                    emitter.onComplete()
                }
            }
        })

    }

    private val hexDigits = charArrayOf(
        '0', '1', '2', '3', '4', '5',
        '6', '7', '8', '9', 'A', 'B',
        'C', 'D', 'E', 'F'
    )

    /**
     * A null or empty array gives null rather than "", which subscribeUpload turns into an empty
     * header.
     */
    private fun bytes2HexString(bytes: ByteArray?): String? {
        if (bytes == null) return null
        val len = bytes.size
        if (len <= 0) return null
        val ret = CharArray(len shl 1)
        var i = 0
        var j = 0
        while (i < len) {
            // ushr 4 and the mask pick the high nibble even for negative bytes, e.g. byte -1
            // (0xFF) gives 'F' then 'F'.
            ret[j++] = hexDigits[bytes[i].toInt() ushr 4 and 0x0f]
            ret[j++] = hexDigits[bytes[i].toInt() and 0x0f]
            i++
        }
        return String(ret)
    }

    private fun getUploadUrl(): String {
        return APPEND_UPLOAD
    }

    private fun getKey(fileName: String): String {
        return "$CURR_PROJECT_CODE/$fileName"
    }

    /**
     * A new client is built for every upload. Each timeout, including the whole-call timeout, is
     * five minutes, to allow for large archives.
     */
    private fun initOkHttpClient(): OkHttpClient {
        val unit = TimeUnit.MINUTES
        return OkHttpClient.Builder()
            .callTimeout(5L, unit)
            .connectTimeout(5L, unit)
            .readTimeout(5L, unit)
            .writeTimeout(5L, unit)
            // 日志拦截器
            .addInterceptor(Interceptor { chain -> intercept(chain) })
            .build()
    }

    /**
     * 日志拦截器
     */
    fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.v(TAG, "request:$request")
        val t1 = System.nanoTime()
        val headers = request.headers
        for (name in headers.names()) {
            Log.i(TAG, name + " : " + headers[name])
        }
        // The request headers have already been logged, and t1 was taken before proceed, so the
        // logged time covers the whole network exchange.
        val response = chain.proceed(request)
        val responseBody = response.body
        val t2 = System.nanoTime()
        // Nanoseconds are divided by 1e6 for milliseconds, e.g. 1,500,000 ns logs as "1.5ms".
        Log.v(
            TAG, String.format(
                Locale.getDefault(), "Received response for %s in %.1fms%n",
                response.request.url, (t2 - t1) / 1e6
            )
        )
        // string() consumes the body, so a new body with the same content type is built from the
        // text. Without it, onResponse would have nothing left to read.
        val contentType = responseBody!!.contentType()
        val body = responseBody.string()
        Log.i(TAG, "response body:$body")

        //重新构建Response
        return response.newBuilder().body(body.toResponseBody(contentType)).build()
    }

    /**
     * 删除所有文件,包括文件夹
     *
     * @param path 路径
     */
    @JvmStatic
    fun delAllFile(path: String) {
        // Empties the directory but keeps the directory itself; a missing path or a plain file is
        // left alone.
        val file = File(path)
        if (!file.exists() || !file.isDirectory) return
        val tempList = file.list()
        var temp: File
        for (i in tempList.indices) {
            temp = if (path.endsWith(File.separator)) {
                File(path + tempList[i])
            } else {
                File(path + File.separator + tempList[i])
            }
            if (temp.isFile) {
                temp.delete()
            }
            if (temp.isDirectory) {
                // The two calls recurse, so nested folders are emptied from the deepest level up
                // before each folder is removed.
                delAllFile(path + "/" + tempList[i]) //先删除文件夹里面的文件
                delFolder(path + "/" + tempList[i]) //再删除空文件夹
            }
        }
    }

    /**
     * 删除文件夹
     *
     * @param folderPath 文件夹路径及名称 如c:/fqf
     */
    @JvmStatic
    fun delFolder(folderPath: String?) {
        try {
            //删除完里面所有内容
            delAllFile(folderPath!!)
            val myFilePath = File(folderPath)
            myFilePath.delete() //删除空文件夹
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 删除文件
     */
    private fun deleteFile(file: File?) {
        if(file!=null) {
            try {
                file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * MD5对文件加密
     * @param file
     * @return
     */
    @JvmStatic
    fun encryptMD5File(file: File?): ByteArray? {
        if(file==null) {
            return null
        }
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(file)
            // Reading through DigestInputStream feeds every byte to the digest, so the loop just
            // drains the file.
            val md = MessageDigest.getInstance("MD5")
            val dis = DigestInputStream(fis, md)
            val buffer = ByteArray(256 * 1024)
            while (dis.read(buffer) > 0);
            // Gives the 16-byte MD5 of the whole file. Any failure returns null, and CloseUtils
            // closes the stream either way.
            return dis.messageDigest.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
           CloseUtils.closeIO(fis)
        }
        return null;
    }

    /**
     * 获取应用名称
     * @return
     */
    @JvmStatic
    fun getAppName(): String {
        // Called while the object's path fields are set up, so the application context must
        // already exist.
        return MyApplication.getContext().getString(R.string.app_name_release)
    }

    /**
     * 获取外部存储地址
     * @return
     */
    private fun getExternalStorageAddress(): String {
        // Uses the external storage root only if it is mounted and the app's external cache
        // directory can be resolved. Otherwise it falls back to the internal cache directory. Both
        // results end with a separator.
        val sdCardInfo: String = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
            && MyApplication.getApplication().externalCacheDir != null
        ) {
            Environment.getExternalStorageDirectory().path + FILE_SEP
        } else MyApplication.getApplication().cacheDir.toString() + FILE_SEP
        return sdCardInfo
    }

    /**
     * True for null, "" and whitespace-only strings; an empty string skips the loop and returns
     * true.
     */
    private fun isSpace(value: String?): Boolean {
        if (value == null) {
            return true
        }
        val len = value.length
        for (i in 0 until len) {
            // 有一个没空，即为非空字符串
            if (!Character.isWhitespace(value[i])) {
                return false
            }
        }
        return true
    }

    // URLEncode
    private fun getValueEncoded(value: String?): String {
        // A null value becomes the literal text "null".
        if (value == null) {
            return "null"
        }
        var value: String = value
        var flag = false
        // Newlines are dropped before the check, since they are not allowed in header values.
        value = value.replace("\n".toRegex(), "")
        val lenth = value.length
        for (i in 0 until lenth) {
            // Any control or non-ASCII character makes the whole value URL-encoded as UTF-8. The
            // archive name contains Chinese text, so it is sent percent-encoded, and spaces become
            // '+'. A plain ASCII value is sent unchanged.
            if (value[i].code <= 31 || value[i].code >= 127) {
                flag = true
                break
            } else {
                flag = false
            }
        }
        if (flag) {
            try {
                value = URLEncoder.encode(value, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return value
    }
}
