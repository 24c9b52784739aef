/*
 * Fills the shared result holder with a successful insert. It pairs the response's sheet number
 * with the picture reference stored during the upload step.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo

import kotlin.jvm.internal.Ref

/**
 * 插入优惠 - 成功回调
 */
class InsertPromotionSuccessCallback(
    private val result: Ref.ObjectRef<PromotionColumnResult>,
    private val response: HttpResult<BaseData1<SheetNoInfo>>,
    private val remotePromotionPic: Ref.ObjectRef<String>
) : Function0<Unit> {
    override fun invoke() {
        // sheetNo is null when response.data.single is null, and errorMessage and version are
        // empty strings, not null.
        result.element = PromotionColumnResult.InsertPromotionResult(
            isInserted = true,
            sheetNo = response.data.single?.SheetNo,
            promotionPic = remotePromotionPic.element,
            errorMessage = "",
            version = ""
        )
    }
}
