package com.garsavel.merchantassistant.net.request

import com.garsavel.merchantassistant.bean.ItemsCheckTicketBean

/**
 * 验票接口需要的入参
 */
data class GetCheckTicketReq(
    var ticket_no : String? = null,//券号（操作类型为激活时，此字段无需重传送;）
    var custid : String? = null,//会员id
    var sheetno : String? = null,//ticket_no不为空不需要传值，ticket_no为空时需要传入此字段(如果有单据code直接传单据code,没有的传UUID)
    var branchno : String? = null,//门店编号
    var useBranchNo : String? = null,//应用门店
    var useCost : String? = null,//消费金额
    var items : List<ItemsCheckTicketBean>? =null,//商品集合
    var fromOnlineOrOffline : String? = null,//从什么离线出来，“”，代表从离线出来，“online”代表从在线出来
    var ticketAmt : String? = null,//核销金额（分）
    var goodlist : List<ItemsCheckTicketBean>? = null,//核销商品集合
    var seller_no : String? = null,//收银员编号

    /**
     * 会员卡正式开卡的时候回传true
     */
    var isSpecialHandle : Boolean = false

)
