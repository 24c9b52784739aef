/*
 * Fills the shared result holder with a failed insert. It keeps any picture reference already
 * stored and takes the error text from the repository.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult

import kotlin.jvm.internal.Ref

/**
 * 插入优惠 - 失败回调
 */
class InsertPromotionFailureCallback(
    private val result: Ref.ObjectRef<PromotionColumnResult>,
    private val remotePromotionPic: Ref.ObjectRef<String>,
    private val repository: MallPromotionListRepository
) : Function1<HttpResult<*>, Unit> {
    override fun invoke(p1: HttpResult<*>) {
        // sheetNo and version stay null here, while the success path sets version to an empty
        // string.
        result.element = PromotionColumnResult.InsertPromotionResult(
            isInserted = false,
            sheetNo = null,
            promotionPic = remotePromotionPic.element,
            errorMessage = repository.getMessage(p1),
            version = null
        )
    }
}
