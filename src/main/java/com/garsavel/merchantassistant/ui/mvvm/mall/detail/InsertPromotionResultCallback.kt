/*
 * Puts a finished PromotionColumnResult from the repository straight into the shared holder,
 * replacing any earlier value.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import kotlin.jvm.internal.Ref

/**
 * 插入优惠 - 结果回调
 */
class InsertPromotionResultCallback(
    private val result: Ref.ObjectRef<PromotionColumnResult>
) : Function1<PromotionColumnResult, Unit> {
    override fun invoke(p1: PromotionColumnResult) {
        result.element = p1
    }
}
