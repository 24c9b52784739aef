package com.garsavel.merchantassistant.net.response

/**
 * 按商品获取进价列表 请求供应商接口
 *
 * @property ItemSubNo 商品编号
 * @property InPrice 进货价格
 * @property DefsupFlag 是否是默认供应商
 * @property BranchNo 供应商分店标记
 * @property BranchName 供应商分店名称
 * @property SupId 供应商ID
 * @property SupName 供应商名称
 * @property UnitNo 单位编号
 */
data class GetMoreSupplierResponseDATA1(
    val ItemSubNo: String,
    val InPrice: String,
    val DefsupFlag: String,
    val BranchNo: String,
    val BranchName: String,
    val SupId: String,
    val SupName: String,
    val UnitNo: String
)
