/*
 * A Flow of PromotionColumnResult built on top of the upstream insert-response flow. Each
 * collection wraps the caller's collector in a new InsertMallPromotionWithPicCollector. Every
 * upstream response then comes out as exactly one result.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 插入商城优惠（带图片上传）- 流
 */
class InsertMallPromotionWithPicFlow(
    private val upstream: Flow<HttpResult<BaseData1<SheetNoInfo>>>,
    private val repository: MallPromotionListRepository,
    private val remotePromotionPic: Ref.ObjectRef<String>
) : Flow<PromotionColumnResult> {
    override suspend fun collect(collector: FlowCollector<PromotionColumnResult>) {
        // Nothing runs until collect is called, and each call to collect collects upstream again.
        upstream.collect(
            InsertMallPromotionWithPicCollector(
                downstream = collector,
                repository = repository,
                remotePromotionPic = remotePromotionPic
            )
        )
    }
}
