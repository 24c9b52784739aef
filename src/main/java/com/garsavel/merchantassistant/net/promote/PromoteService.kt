/*
 * Declares Retrofit POST calls for promotion sync, each taking its URL per call through @Url
 * rather than a fixed path, so callers supply one of the companion's path constants. Every call
 * returns an RxJava Observable of HttpResult, so nothing runs until it is subscribed. The
 * companion builds implementations from the shared AppUtils.retrofit.
 */
package com.garsavel.merchantassistant.net.promote

import io.reactivex.Observable
import app.util2.AppUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.promote.entity.PromoteMasterReq
import com.garsavel.merchantassistant.net.promote.entity.PromoteMasterResp
import com.garsavel.merchantassistant.net.promote.entity.SyncPromoteEntity
import com.garsavel.merchantassistant.net.request.RowBaseReq
import com.garsavel.merchantassistant.net.response.BaseData1
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PromoteService {

    @POST
    fun getSQLServerStatus(@Url url: String, @Body request: RowBaseReq): Observable<HttpResult<Boolean>>

    /**
     * 同步满赠满减数据
     */
    @POST
    fun downloadPromotion(@Url url: String, @Body request: CommonRequest<SyncPromoteEntity>): Observable<HttpResult<BaseData1<SyncPromoteEntity>>>

    /**
     * 下载满赠满减数据
     */
    @POST
    fun downloadPromotionMaster(@Url url: String, @Body request: CommonRequest<PromoteMasterReq>): Observable<HttpResult<PromoteMasterResp>>

    companion object {

        // Each call asks the shared Retrofit for a new implementation; nothing is cached here.
        fun create(): PromoteService {
            return AppUtils.retrofit.create(PromoteService::class.java)
        }

        // These paths are relative, so Retrofit resolves them against the shared instance's base
        // URL.
        const val GetSqlServerStatus = "merchantassistant/GetSqlServerStatus"

        const val SyncPromote = "ma_pr_get_sync_promote"
        const val DownloadPromotionMaster = "ma_pr_get_sync_promotemaster"

    }

}
