/*
 * Declares the Retrofit endpoints for listing, uploading, deleting and updating attachments, each
 * answering with an RxJava Observable wrapped in HttpResult. Callers get a proxy from create(),
 * which is built on the Retrofit held by AttachmentApi, and pass one of the path constants as the
 * @Url argument of each call.
 */
package com.garsavel.merchantassistant.net.attachment.service

import io.reactivex.Observable
import com.garsavel.merchantassistant.bean.AttachmentData
import com.garsavel.merchantassistant.net.attachment.AttachmentApi
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Because each path starts with a slash, Retrofit resolves it against the host of the base URL,
 * and any path segments in the base URL are dropped.
 */
interface AttachmentService{
    companion object {
        const val SAVE_FILE = "/AndroidApi/FilesUpload/SaveFiles"
        const val LOAD_FILE_LIST = "/AndroidApi/FilesUpload/Enclosure"
        const val UPLOAD_FILE = "/AndroidApi/FilesUpload/FilesUpload"
        const val DELETE_FILE = "/AndroidApi/FilesUpload/DeleteFile"
        /**
         * Each call makes a new proxy, but every proxy shares the one Retrofit instance and its
         * client.
         */
        fun create(): AttachmentService = AttachmentApi.retrofit.create(AttachmentService::class.java)
    }
    @POST
    fun getAttachmentList(@Url url:String,@Body info: AttachmentData.Info):Observable<HttpResult<AttachmentData.Info>>

    @Multipart
    @POST
    fun  upLoadAttachment(@Url url:String,@Part("info") info: AttachmentData.Info,
                          @Part file: MultipartBody.Part):Observable<HttpResult<AttachmentData.Info>>
    /**
     * Delete and update send the same body shape and both answer with an Int result.
     */
    @POST
    fun deleteAttachment(@Url url:String,@Body info: AttachmentData.Info):Observable<HttpResult<Int>>
    @POST
    fun updateAttachment(@Url url:String,@Body info: AttachmentData.Info):Observable<HttpResult<Int>>

}
