/*
 * Bundles a customer, branch and category with two item lists for one request.
 */
package com.garsavel.merchantassistant.net.request

data class WholesaleGoodsAddReq(
    val custId:String,
    val branchNo:String,
    val categoryId:String,
    val iteminfos:List<WholesaleGoodsAddItem>,
    val itemRankings:List<ItemRankings>

)
