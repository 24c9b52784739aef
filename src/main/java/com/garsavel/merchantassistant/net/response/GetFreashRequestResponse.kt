/*
 * Carries a request line where every field is nullable and defaults to null, so any subset can be
 * given; it is Serializable and can build a spec-only GetProductSpecificationData.
 */
package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.net.request.GetProductSpecificationData
import java.io.Serializable

data class GetFreashRequestResponse(
   val Pcs: String? =null,
   val RequestQty: String? = null,
   val GoodsGrade: String? = null,
   val PsSpecNo: String? = null,
   val InPrice: String? = null,
   val PsSpec: String? = null,
   val PsUnitNo: String? = null,
   val StockUnitNo: String? = null
): Serializable{
    /**
     * Only the spec fields are copied; Pcs, RequestQty, InPrice and StockUnitNo are dropped.
     */
    fun createProductSpecificationData():GetProductSpecificationData{
    // Named arguments keep the field mapping explicit, and nulls pass straight through, so a line
    // with no spec data gives an all-null spec.
    return GetProductSpecificationData(
        PsSpecNo = PsSpecNo,
        PsUnitNo = PsUnitNo,
        PsSpec = PsSpec,
        GoodsGrade = GoodsGrade)
}
}
