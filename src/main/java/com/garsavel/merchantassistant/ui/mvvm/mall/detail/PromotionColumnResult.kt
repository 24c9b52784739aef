/*
 * Lists the outcomes the promotion view model emits, so a collector can handle them with an
 * exhaustive when over the sealed subclasses. Load results carry lists. Insert and approve results
 * carry a success flag, a sheet number and error text.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.detail

import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean

sealed class PromotionColumnResult {

    class Failure(val message: String?) : PromotionColumnResult()

    /**
     * Emitted for an intent that the view model does not map to any repository call.
     */
    class UnknownRequest(val message: String?) : PromotionColumnResult()

    class Logout(val message: String? = null) : PromotionColumnResult()

    class ApproveResult(val isApproved: Boolean, val sheetNo: String?, val errorMessage: String) :
        PromotionColumnResult()

    class InsertPromotionResult(val isInserted: Boolean, val sheetNo: String?,
                                val promotionPic: String?, val errorMessage: String,
                                val version: String?) : PromotionColumnResult()

    class LoadColumnSuccess(
        val list: MutableList<PromotionColumnInfo>,
        val saveMap: MutableMap<String, String>?
    ) : PromotionColumnResult()

    class LoadColumnDetailSuccess(val list: MutableList<PromotionDetailBean>) : PromotionColumnResult()
}
