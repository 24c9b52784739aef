/*
 * Adapts a flow of promotion insert HTTP results into a flow of PromotionColumnResult by
 * collecting the source through a MallPromotionInsertCollector that wraps the caller's collector.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MallPromotionInsertFlow(
    private val source: Flow<HttpResult<BaseData1<SheetNoInfo>>>,
    private val repository: MallPromotionListRepository
) : Flow<PromotionColumnResult> {
    override suspend fun collect(collector: FlowCollector<PromotionColumnResult>) {
        // Nothing runs until collect is called. Each call collects source again and emits one
        // result per source item.
        source.collect(MallPromotionInsertCollector(collector, repository))
    }
}
