package com.garsavel.merchantassistant.util

import android.text.TextUtils
import app.config.AuthInfo
import app.defaults.AppHelper
import com.garsavel.merchantassistant.bean.AttachmentData
import com.garsavel.merchantassistant.bean.UploadBean
import com.garsavel.merchantassistant.net.Api
import java.io.File
import java.io.FileNotFoundException

/**
 * The class and its methods are open, so a subclass can replace any single upload.
 */
open class FileUploadHelper {
    private val api: Api = GlobeUtil.api


    /**
     * 上传图片
     */
    open fun uploadImage(TypeId: String, RelationId: String, CreateBy: String, path: String): ng.g<UploadBean> {
        val file = File(path)
        // There is no existence check here, unlike uploadFile.
        val requestFile = sj.g0_2.create(f1.c.r("image/jpg"), file)
        return api.upLoadImage(TypeId, RelationId, CreateBy, requestFile)
    }

    open fun uploadAttachment(TypeId: String, RelationId: String, info: AttachmentData.Info): ng.g<AttachmentData.Info> {
        return api.uploadAttachment(TypeId, info, RelationId)
    }

    open fun uploadReceipt(path: String, isReceiptImage: Boolean): ng.g<String> {
        val builder = n.g0_2(7)
        // Receipt images send an empty FileType, and templates send "json".
        builder.b("FileType", if (isReceiptImage) "" else "json")
        builder.b("CustId", AppHelper.getCustId())
        builder.b("AccessToken", AuthInfo.getAccessToken())

        val file = File(path)
        val fileBody = sj.g0_2.create(f1.c.r("multipart/form-data"), file)
        val fileName = file.name
        // The file part goes straight into the builder's part list, after the three form fields,
        // so it is the last part.
        val filePart = f5.d_2.h("file", fileName, fileBody)

        (builder.d as ArrayList<sj.u_2>).add(filePart)

        val requestBody = builder.e()
        // For example, "FileUpload/ReceiptImage" or "FileUpload/ReceiptTemplate".
        val url = "FileUpload" + if (isReceiptImage) "/ReceiptImage" else "/ReceiptTemplate"
        return api.upLoadFile(requestBody.b, url)
    }

    open fun uploadFile(path: String, isXml: Boolean): ng.g<String> {
        val file = File(path)
        // Problems with the file are returned as an error result, not thrown.
        if (!file.exists()) {
            return ng.g.i(FileNotFoundException("File not found: $path"))
        }
        // An empty file is rejected here, which keeps totalLength above zero for the progress
        // division below.
        if (file.length() == 0L) {
            return ng.g.i(IllegalArgumentException("File is empty"))
        }

        val builder = n.g0_2(7)

        builder.b("FileType", if (isXml) "xml" else "")
        builder.b("CustId", AppHelper.getCustId())
        // An empty or null token is sent as "".
        builder.b("AccessToken", if (!TextUtils.isEmpty(AuthInfo.getAccessToken())) AuthInfo.getAccessToken() else "")

        val fileRequestBody = object : sj.g0_2() {
            override fun contentType(): sj.t_2 = f1.c.r("multipart/form-data")
            override fun contentLength(): Long = file.length() // 直接返回文件大小

            override fun writeTo(sink: ik.j_2) {
                w6.e_2.w(file).use { source ->
                    val totalLength = contentLength()
                    val sourceBuffer = ik.i_2()
                    var uploadedBytes = 0L
                    while (true) {
                        // Reads at most 2048 bytes per pass. A result of -1 ends the loop.
                        val readBytes = source.i(sourceBuffer, 2048L)
                        if (readBytes == -1L) break

                        // 直接写入已读取数据
                        uploadedBytes += readBytes
                        sink.u(sourceBuffer, readBytes)

                        // Long arithmetic before toInt, for example 1024 of 4096 bytes gives 25.
                        val progress = (uploadedBytes * 100 / totalLength).toInt()
                        k7.j_2.f("FileUploadHelper-->文件名：${file.name}，上传文件进度：$progress%")
                    }
                }
            }
        }

        val fileName = file.name
        val filePart = f5.d_2.h("file", fileName, fileRequestBody)
        (builder.d as ArrayList<sj.u_2>).add(filePart)

        val requestBody = builder.e()
        return api.upLoadFile(requestBody.b, "FileUpload")
    }
}
