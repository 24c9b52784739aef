/*
 * Builds upload requests for images, attachments, receipts and generic files and hands them to the
 * shared Api, which returns Observables that carry out the request. Receipt and generic uploads
 * use the same multipart layout: FileType, CustId and AccessToken form fields followed by a file
 * part. The parts list of that layout is passed to api.upLoadFile along with a relative path. Only
 * uploadFile checks the file beforehand, and it streams the file through a custom RequestBody that
 * logs a percentage for each chunk.
 */
package com.garsavel.merchantassistant.util

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import app.config.AuthInfo
import app.defaults.AppHelper
import com.garsavel.merchantassistant.bean.AttachmentData
import com.garsavel.merchantassistant.bean.UploadBean
import com.garsavel.merchantassistant.net.Api
import java.io.File
import java.io.FileNotFoundException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source

open class FileUploadHelper {
    /**
     * Taken from GlobeUtil when the helper is constructed, so every instance uses the same Api.
     */
    private val api: Api = GlobeUtil.api


    /**
     * 上传图片
     */
    open fun uploadImage(TypeId: String, RelationId: String, CreateBy: String, path: String): io.reactivex.Observable<UploadBean> {
        val file = File(path)
        // The body is declared as image/jpg whatever the file's real format, and OkHttp reads the
        // file only when the request is written.
        val requestFile = file.asRequestBody("image/jpg".toMediaTypeOrNull())
        return api.upLoadImage(TypeId, RelationId, CreateBy, requestFile)
    }

    open fun uploadAttachment(TypeId: String, RelationId: String, info: AttachmentData.Info): io.reactivex.Observable<AttachmentData.Info> {
        return api.uploadAttachment(TypeId, info, RelationId)
    }

    open fun uploadReceipt(path: String, isReceiptImage: Boolean): io.reactivex.Observable<String> {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // FileType is empty for receipt images and "json" otherwise, matching the ReceiptImage or
        // ReceiptTemplate path chosen below.
        builder.addFormDataPart("FileType", if (isReceiptImage) "" else "json")
        builder.addFormDataPart("CustId", AppHelper.getCustId())
        // A missing token is sent as an empty field; the part itself is still included.
        builder.addFormDataPart("AccessToken", AuthInfo.getAccessToken() ?: "")

        val file = File(path)
        val fileBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val fileName = file.name
        // The file part comes after the three form fields, so it is the last part.
        builder.addFormDataPart("file", fileName, fileBody)

        val requestBody = builder.build()
        val url = "FileUpload" + if (isReceiptImage) "/ReceiptImage" else "/ReceiptTemplate"
        return api.upLoadFile(requestBody.parts, url)
    }

    open fun uploadFile(path: String, isXml: Boolean): io.reactivex.Observable<String> {
        val file = File(path)
        // Both checks fail the Observable instead of throwing, so callers get the error through
        // onError. The empty-file check also keeps totalLength above zero for the percentage
        // division in writeTo.
        if (!file.exists()) {
            return io.reactivex.Observable.error(FileNotFoundException("File not found: $path"))
        }
        if (file.length() == 0L) {
            return io.reactivex.Observable.error(IllegalArgumentException("File is empty"))
        }

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        builder.addFormDataPart("FileType", if (isXml) "xml" else "")
        builder.addFormDataPart("CustId", AppHelper.getCustId())
        builder.addFormDataPart("AccessToken", if (!TextUtils.isEmpty(AuthInfo.getAccessToken())) AuthInfo.getAccessToken() else "")

        val fileRequestBody = object : RequestBody() {
            override fun contentType(): MediaType? = "multipart/form-data".toMediaTypeOrNull()
            // Reporting the exact size lets OkHttp compute the multipart length in advance, so
            // this value must equal the number of bytes writeTo writes.
            override fun contentLength(): Long = file.length() // 直接返回文件大小

            override fun writeTo(sink: BufferedSink) {
                file.source().use { source ->
                    val totalLength = contentLength()
                    val sourceBuffer = Buffer()
                    var uploadedBytes = 0L
                    while (true) {
                        // read appends at most 2048 bytes to sourceBuffer and returns -1 at end of
                        // file; writing readBytes to the sink moves them out, so the buffer is
                        // empty again before the next read.
                        val readBytes = source.read(sourceBuffer, 2048L)
                        if (readBytes == -1L) break

                        // 直接写入已读取数据
                        uploadedBytes += readBytes
                        sink.write(sourceBuffer, readBytes)

                        // Integer percentage: a 5,000-byte file logs 40, 81 and 100 after chunks
                        // of 2048, 2048 and 904 bytes.
                        val progress = (uploadedBytes * 100 / totalLength).toInt()
                        LogUtils.i("FileUploadHelper-->文件名：${file.name}，上传文件进度：$progress%")
                    }
                }
            }
        }

        val fileName = file.name
        builder.addFormDataPart("file", fileName, fileRequestBody)

        val requestBody = builder.build()
        // Unlike uploadReceipt, the path here is plain FileUpload with no suffix.
        return api.upLoadFile(requestBody.parts, "FileUpload")
    }
}
