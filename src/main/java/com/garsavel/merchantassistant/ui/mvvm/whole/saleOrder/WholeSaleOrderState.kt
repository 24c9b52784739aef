package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder

import com.garsavel.merchantassistant.base.create.SearchItemFrom
import com.garsavel.merchantassistant.bean.WholesalePriceResponse
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.SaveRespBean

/**
 * 描述：批采订单状态
 **/
sealed interface WholeSaleOrderState {

    //原ordered数据
    data class GetOrderOriginal(val list: List<DetailBean>) : WholeSaleOrderState
    //差异化del原ordered数据
    data class GetOrderOriginalDiff(val list: List<DetailBean>) : WholeSaleOrderState
    //主表
    data class GetOrderMaster(val master: MasterBean?) : WholeSaleOrderState
    //detail单据
    data class GetOrderDetail(val list: List<DetailBean>) : WholeSaleOrderState
    //云饭价格
    data class YunFanPrice(val items: List<DetailBean>, val wholePrices: List<WholesalePriceResponse>, val from: SearchItemFrom) : WholeSaleOrderState
    //保存订单状态
    data class SaveOrder(val sheetNo: String?, val list: List<SaveRespBean.RelationItem>?, val throwable: Throwable?, val finish: Boolean) : WholeSaleOrderState
    //检查订单状态
    data class CheckOrderStatus(val sheetNo: String, val master: MasterBean) : WholeSaleOrderState

    //审核订单
    data class AuditOrder(val success: Boolean, val message: String?, val throwable: Throwable?) : WholeSaleOrderState

    //失效状态
    data class WholeSaleOrderLogout(val message: String?) : WholeSaleOrderState
}
