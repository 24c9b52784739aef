/*
 * Turns the picture-upload result into the promotion insert call. On success it saves the returned
 * picture reference, puts it in the request parameters and calls the repository API. On failure or
 * a blank reference it throws.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import androidx.compose.material.h0_2

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi

import app.util.CommonUtils

import kotlin.jvm.internal.Ref

/**
 * 上传图片结果 -> 构建插入商城优惠的 API 请求
 */
class InsertMallPromotionWithPicRequest(
    private val remotePromotionPic: Ref.ObjectRef<String>,
    private val baseRequest: CommonRequest<HashMap<String, String>>,
    private val repository: MallPromotionListRepository
) {
    suspend operator fun invoke(weixi: HttpResultWeixi<String, String>): h0_2 {
        return if (HttpResultWeixi.isSucceed(weixi) && CommonUtils.isNotBlank(weixi.extInfo)) {
            // Written to the shared holder so the failure and success callbacks later report this
            // picture.
            remotePromotionPic.element = weixi.extInfo
            // Changes baseRequest's own map, so the key stays on that instance after the call.
            baseRequest.params["PromotionPic"] = weixi.extInfo
            val request = CommonRequest("ma_pr_insert_promotion_WholeSale", baseRequest.params)
            h0_2(repository.api.insertMallPromotion(baseRequest.realUrl(), request), 1)
        } else {
            throw Throwable("商城优惠区展示图上传失败")
        }
    }
}
