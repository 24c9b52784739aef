/*
 * Turns each insert response into one PromotionColumnResult for the downstream collector. The
 * repository's dealResponse fills a fresh holder through one of three callbacks. The failure and
 * success callbacks also read the shared picture reference that the request step wrote.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/**
 * 插入商城优惠（带图片上传）- 收集器
 */
class InsertMallPromotionWithPicCollector(
    private val downstream: FlowCollector<PromotionColumnResult>,
    private val repository: MallPromotionListRepository,
    private val remotePromotionPic: Ref.ObjectRef<String>
) : FlowCollector<HttpResult<BaseData1<SheetNoInfo>>> {
    override suspend fun emit(value: HttpResult<BaseData1<SheetNoInfo>>) {
        // A new holder for each value, so a result from an earlier emission never carries into
        // this one.
        val result = Ref.ObjectRef<PromotionColumnResult>()
        repository.dealResponse(
            value,
            InsertPromotionFailureCallback(
                result,
                remotePromotionPic,
                repository
            ),
            InsertPromotionResultCallback(result),
            InsertPromotionSuccessCallback(
                result,
                value,
                remotePromotionPic
            )
        )
        // Throws NullPointerException if dealResponse returns without any callback having set the
        // holder.
        downstream.emit(result.element!!)
    }
}
