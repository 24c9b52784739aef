/*
 * Declares two suspend Retrofit POST calls that add and delete an item brand, each sending an
 * ItemBrandBean in CommonRequest and returning an untyped HttpResult; create() builds the
 * implementation through AppUtils.
 */
package com.garsavel.merchantassistant.net.service

import app.util2.AppUtils
import com.garsavel.merchantassistant.bean.ItemBrandBean
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.url.NetUrl
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ItemBrandService {
    companion object {
        fun create(): ItemBrandService = AppUtils.createRetrofit(AppUtils.createHttpClient()).create(ItemBrandService::class.java)

        const val addBrand = "ma_pr_insert_brand"
        const val MA_PR_DELETE_ITEM_BRAND = "ma_pr_delete_item_brand"
    }

    /**
     * Unlike deleteItemBrand, this URL has no default and must be passed.
     */
    @POST
    suspend fun addBrandBean(
        @Url url: String,
        @Body request: CommonRequest<ItemBrandBean>
    ): HttpResult<Any>

    @POST
    suspend fun deleteItemBrand(
        @Url url: String = NetUrl.finalNetUrl(),
        @Body request: CommonRequest<ItemBrandBean>
    ): HttpResult<Any>

}
