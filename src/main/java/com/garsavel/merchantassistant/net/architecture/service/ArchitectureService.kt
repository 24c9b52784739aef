/*
 * Declares the OCR service endpoints that Retrofit implements on ArchitectureApi's client.
 * authorize posts a converted body and yields a string result. performORC sends a multipart
 * request whose ocrReq part is the converted PerformORCReq, plus a nullable file part, and yields
 * rows of cell strings. Both return Observables, so nothing is sent until subscription.
 */
package com.garsavel.merchantassistant.net.architecture.service

import com.garsavel.merchantassistant.net.architecture.ArchitectureApi
import com.garsavel.merchantassistant.net.architecture.bean.AuthorizeReq
import com.garsavel.merchantassistant.net.architecture.bean.PerformORCReq
import com.garsavel.merchantassistant.net.httpResult.HttpYSResult
import okhttp3.MultipartBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ArchitectureService {
    /**
     * 获取识别服务sessionId
     */
    @POST(AUTHORIZE)
    fun authorize(@Body req: AuthorizeReq): Observable<HttpYSResult<String>>

    /**
     * 执行OCR识别
     */
    @Multipart
    @POST(PERFORM_OCR)
    fun performORC(@Part("ocrReq") param: PerformORCReq, @Part file: MultipartBody.Part?): Observable<HttpYSResult<Array<Array<String>>>>

    companion object {

        // The leading slash makes Retrofit resolve these paths from the host root, dropping any
        // path segment in the base URL.
        private const val AUTHORIZE = "/ocr/authorize"
        const val PERFORM_OCR = "/ocr/performOCR"

        fun create(): ArchitectureService {
            return ArchitectureApi.retrofit.create(ArchitectureService::class.java)
        }

        /**
         * 识别服务RSA公钥
         */
        const val RSA_PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCDLJXP4QQpj9lsGhYEoDbFa1SDsmWl00w+sKS/32VKOhg1xcm/C0gDfSaAFV0wzUxY8OmesETnDUmWqBHLkLIRvR0cxcpUkkDscsNH+S9H3DNnbn2PGIsFDxK07xM8eiVvamGzNJydkPgY+Ee1XLSgqb10obkyDZIUE7N30L3cDQIDAQAB"
    }
}
