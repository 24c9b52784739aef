/*
 * Wraps an upstream of approval HTTP results as a Flow of PromotionColumnResult; nothing runs
 * until collect is called, and each collect call collects upstream once through a new
 * ApproveMallPromotionCollector that converts every item.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.ApprovePromotionResponse
import com.garsavel.merchantassistant.net.response.BaseData1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 商城活动提交审核结果 Flow，借助 [MallPromotionListRepository.dealResponse] 转换上游结果 */
class ApproveMallPromotionFlow(
    private val upstream: Flow<HttpResult<BaseData1<ApprovePromotionResponse>>>,
    private val repository: MallPromotionListRepository
) : Flow<PromotionColumnResult> {
    override suspend fun collect(collector: FlowCollector<PromotionColumnResult>) {
        upstream.collect(ApproveMallPromotionCollector(collector, repository))
    }
}
