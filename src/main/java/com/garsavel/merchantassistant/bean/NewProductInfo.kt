package com.garsavel.merchantassistant.bean

/**
 * Every property has a default, so a no-argument constructor exists and any field may stay unset.
 * Prices and day counts are kept as unparsed text. equals and hashCode cover every field, version
 * included, and change when a var is reassigned.
 */
data class NewProductInfo(
    var FlowId: String? = null,      // 同步标识
    var OperId: String? = null,      // 记账员
    var ItemId: String? = null,      // 商品编码
    var ItemSubNo: String? = null,      // 子商品编码
    var ItemName: String? = null,      // 商品名称
    var UnitNo: String? = null,      // 计量单位
    var ItemSize: String? = null,      // 商品规格
    var ProductArea: String? = null,      // 商品产地
    var ItemClsNo: String? = null,      // 大类/一级分类
    var ItemClsName: String? = null,      // 大类名称
    var ItemBrand: String? = null,      // 商品品牌
    var ItemBrandName: String? = null,      // 品牌名称
    var SupId: String? = null,      // 默认供应商
    var SupName: String? = null,      // 供应商名称
    var FreshFlag: String? = null,      // 生鲜标志
    var PyStr: String? = null,      // 拼音助记符
    var InPrice: String? = null,      // 进价
    var SalePrice: String? = null,      // 零售价
    var VipPrice: String? = null,      // 会员价 1
    var VipPrice1: String? = null,      // 会员价 2
    var VipPrice2: String? = null,      // 会员价 3
    var PfPrice: String? = null,      // 批发价
    var ValidDays: String? = null,      // 有效天数
    var Status: String? = null,      // 商品状态
    var AddType: String? = null,      // 商品来源
    var ItemType: String? = null,//商品类别
    var version: Long = 0L
)
