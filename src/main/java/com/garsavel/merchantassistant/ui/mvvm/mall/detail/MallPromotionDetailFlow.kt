/*
 * Adapts a flow of promotion detail HTTP results into a flow of PromotionColumnResult by mapping
 * each item through MallPromotionDetailCollector.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MallPromotionDetailFlow(
    private val source: Flow<HttpResult<PromotionDetailResponse>>,
    private val repository: MallPromotionListRepository
) : Flow<PromotionColumnResult> {
    override suspend fun collect(collector: FlowCollector<PromotionColumnResult>) {
        // Each call collects source again with a new collector, and any exception thrown by source
        // passes to the caller.
        source.collect(MallPromotionDetailCollector(collector, repository))
    }
}
