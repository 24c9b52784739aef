package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.UserSession
import java.io.Serializable

//促销单列表请求数据类
data class PromotionListRequest(
        var SheetNo: String ? = null,
        var PromotionName: String? = null,
        var BranchNos: String? = null,
        var PromotionType: String? = null,
        var Status: String? = null,
        val StartDate:String,
        val EndDate: String,
        var ItemNo: String? = null,
        var IsSubPromotion:String = "0",
        var OperId: String = UserSession.getOperId()
): Serializable
