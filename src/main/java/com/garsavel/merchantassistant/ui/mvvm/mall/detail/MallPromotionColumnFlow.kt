/*
 * Wraps an upstream of column-info HTTP results as a Flow of PromotionColumnResult; every collect
 * call collects upstream once through a new MallPromotionColumnCollector, which maps each item to
 * one result.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 活动专栏信息 Flow，借助 [MallPromotionListRepository] 的 dealResponse / getMessage 转换上游结果。
 */
class MallPromotionColumnFlow(
    private val upstream: Flow<HttpResult<PromotionColumnResponse>>,
    private val repository: MallPromotionListRepository
) : Flow<PromotionColumnResult> {
    override suspend fun collect(collector: FlowCollector<PromotionColumnResult>) {
        upstream.collect(MallPromotionColumnCollector(collector, repository))
    }
}
