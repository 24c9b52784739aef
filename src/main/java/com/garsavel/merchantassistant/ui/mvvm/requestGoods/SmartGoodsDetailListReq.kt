/*
 * Holds the paged query parameters for a goods detail list request, with defaults of query type
 * "1", accuracy rate "0", page 1 and a page size of PAGE_SIZE (100).
 */
package com.garsavel.merchantassistant.ui.mvvm.requestGoods

import com.garsavel.merchantassistant.util.DateUtil

data class SmartGoodsDetailListReq(
    var BranchId:String?=null,
    var QueryType:String?="1",
    var ForecastDate:String?=null,
    var  AccuracyRate:String?="0",
    var ItemClsId:String="",
    var  PageIndex:Int=1,
    var  PageSize: Int = PAGE_SIZE
){
    companion object {
        @JvmStatic
        val PAGE_SIZE = 100
    }

    /**
     * Overwrites every field, so a reused instance takes only the new branch, category and page,
     * while ForecastDate comes from DateUtil.getNextHour with the pattern and 24.
     */
    fun init(branchId: String,itemClsId: String,pageIndex: Int){
        BranchId=branchId
        ItemClsId=itemClsId
        PageIndex=pageIndex
        ForecastDate=DateUtil.getNextHour("yyyy-MM-dd HH:mm:ss",24)
        AccuracyRate="0"
        QueryType="1"
        PageSize = PAGE_SIZE
    }

}
