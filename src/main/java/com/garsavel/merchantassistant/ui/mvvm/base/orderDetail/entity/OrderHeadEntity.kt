package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity

import com.garsavel.merchantassistant.bean.OrderHeadItem
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.response.WMSStoreInfo

//主表
data class OrderHeadEntity(
    var clientInfo: ClientInfo? = null,//客户信息
    var salesManInfo: OrderHeadItem? = null,//业务员信息
    var originalInfo: OrderHeadItem? = null,//原单号信息
    var wmsBranchInfo: WMSStoreInfo? = null,//wms主仓库信息
    var supInfo: SupInfo? = null,//供应商信息
    var branchInfo: BranchInfo? = null,//仓库信息
    var branchDBInfo: BranchInfo? = null,//仓库信息(数据库查询)
    var itemDptInfo: OrderHeadItem? = null,//费用计算-用来生成商品列表的部门信息
    var memo: String? = null,//备注
    var reason: String? = null,//审核不通过原因
    var batchInfo: String? = null,//批号
    var locationInfo: String? = "",//库位
    var recheckState: Boolean = false,//复核状态（true-通过  false-不通过）
    var bomInfo: OrderHeadItem? = null,//客户BOM:商品配方(配送单时使用)
    var bomQty: Int? = null,//bom数量
    var promotionName: String? = null,//订单活动id
    var promotionDesc: String? = null,//订单活动 名称
    var car: OrderHeadItem? = null,
    var driver: OrderHeadItem? = null,
    //订单折扣模式
    var discountMode: String? = null,
)
